/*
 * Contract that pairs the home screen presenter with its view. Each presenter request has a
 * matching success callback, which receives the raw response string, and a failure callback, which
 * receives a code and a reason. The requests cover product data from a request map, store and
 * goods recommendations, home floors, the unread message count and the popup coupon claim.
 */
package com.selrevan.shop.ui.home;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

public interface HomeContract {
    interface Presenter extends Contract.BasePresenter {
        /**
         * The ArrayMap is a raw type, so its key and value types are not checked.
         */
        void getGoodData(ArrayMap reqmap);
        void getStoreRecommend();
        void getGoodsRecommend();

        /**
         * 首页楼层
         */
        void onGetHouseData(String is_city);
        /**
         * 未读消息
         */
        void onGetMsgNum();
        /**
         * 领取弹窗优惠券
         */
        void lotteryPop(String city_id);
    }

    interface View extends Contract.BaseView<Presenter> {
        void getGoodDataSuccess(String t);

        void getGoodDataFail(Integer code, String reason);

        void getStoreRecommendSuccess(String t);

        void getStoreRecommendFail(Integer code, String reason);
        void getGoodsRecommendSuccess(String t);

        void getGoodsRecommendFail(Integer code, String reason);

        /**
         * 首页楼层
         */
        void onGetHouseDataSuccess(String t);

        void onGetHouseDataFail(Integer code, String reason);
        /**
         * 未读消息
         */
        void onGetMsgNumSuccess(String t);

        void onGetMsgNumFail(Integer code, String reason);
        /**
         * 领取弹窗优惠券
         */
        void lotteryPopSuccess(String t);

        void lotteryPopFail(Integer code, String reason);
    }
}
