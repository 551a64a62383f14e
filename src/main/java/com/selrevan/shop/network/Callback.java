package com.selrevan.shop.network;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求回调
 */

public abstract class Callback<T> {
    /**
     * UI Thread
     *  网络请求开始之前
     * @param request 网络请求
     */
    public void onBefore(Request request) {
    }

    /**
     * UI Thread
     * 网络请求结束之后
     */
    public void onAfter() {
    }

    /**
     * UI Thread
     *  网络请求过程progress更新进行回调
     * @param progress 网络请求过程进度
     */
    public void inProgress(float progress) {

    }

    /**
     * Thread Pool Thread
     * 请求网络返回之后进行解析
     * @param response 请求网络的response
     * @return response
     * @throws IOException IO解析异常
     */
    public abstract T parseNetworkResponse(Response response) throws IOException;

    /**
     * UI Thread
     * 主线程请求返回数据异常，进行处理
     * @param request okhttp的请求参数
     * @param e okhttp的异常
     */
    public abstract void onError(Request request, Exception e);

    /**
     * UI Thread
     * @param response 回调的结果
     */
    public abstract void onResponse(T response);

    /**
     * 默认CALLBACK,该CALLBACK什么都不做
     */
    public static Callback CALLBACK_DEFAULT = new Callback() {

        // Shared no-op instance. Parsing returns null without reading the body.
        @Override
        public Object parseNetworkResponse(Response response) throws IOException {
            return null;
        }

        // Errors and responses are both dropped here, and nothing is logged.
        @Override
        public void onError(Request request, Exception e) {
        }

        @Override
        public void onResponse(Object response) {
        }
    };
}
