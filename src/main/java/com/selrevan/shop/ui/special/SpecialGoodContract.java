package com.selrevan.shop.ui.special;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

public interface SpecialGoodContract {
    /**
     * Success callbacks get the raw response text, and the view parses it with fastjson.
     */
    interface View extends Contract.BaseView<SpecialGoodContract.Presenter> {

        /**
         * 视图方法，用于获取商品轮播图的成功回调。
         *
         * @param success 获取成功的商品轮播图数据
         */
        void getGoodsBannerSuccess(String success);


        /**
         * 获取商品轮播图失败的回调
         *
         * @param code 错误码
         * @param msg  错误信息
         */
        void getGoodsBannerFail(Integer code, String msg);


        /**
         * 获取标题类型成功时的回调方法
         *
         * @param success 标题类型的结果
         */
        void getTitilTypeSuccess(String success);


        /**
         * 获取标题失败时的回调方法。
         *
         * @param code 错误码
         * @param msg  错误消息
         */
        void getTitilTypeFail(Integer code, String msg);


        /**
         * 获取特殊商品列表成功的回调方法
         *
         * @param success 商品列表数据
         */
        void getSpecialGoodsListSuccess(String success);


        /**
         * 获取特殊商品列表失败时的回调方法
         *
         * @param code 错误码
         * @param msg  错误信息
         */
        void getSpecialGoodsListFail(Integer code, String msg);

    }


    /**
     * getSpecialGoodsList receives the map built by SpecialGoodActivity: cg_id, curpage and, for
     * cg_id "0", order_by and sort.
     */
    interface Presenter extends Contract.BasePresenter {
        /**
         * 获取商品的轮播图片信息
         *
         * @param type 商品轮播图片的类型
         */
        void getGoodsBanner(String type);

        /**
         * 获取特殊商品列表
         *
         * @param params 商品列表参数
         */
        void getSpecialGoodsList(ArrayMap params);

        /**
         * 获取标题类型
         */
        void getTitilType();
    }

}
