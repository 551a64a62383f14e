package com.selrevan.shop.network;

/**
 * 接口请求回调
 */

public interface RequestCallBack {

    /**
     * datas is a JSONObject, or a String for HTML responses to GET requests.
     */
    interface DataCallback {
        /**
         * 接口请求成功返回的数据
         *
         * @param datas
         */
        void onDataScuess(Object datas);

        /**
         *接口请求失败的错误码和消息
         *
         * @param code
         * @param message
         */
        void onErrors(Integer code, String message);

    }
}
