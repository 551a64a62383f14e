/*
 * Pairs the group-buy status screen with its presenter: the View receives the raw JSON text or an
 * error code and message for the team detail and recommendation requests, and the Presenter takes
 * each request's parameters as a string map.
 */
package com.selrevan.shop.ui.groupbuy;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

public interface GroupBuySuccessContract {

    interface View extends Contract.BaseView<Presenter> {

        void getOneGroupBuySuccess(String data);

        void getOneGroupBuyFail(Integer code, String message);

        void getRecommendGroupBuyBuySuccess(String data);

        void getRecommendGroupBuyFail(Integer code, String message);

    }

    interface Presenter extends Contract.BasePresenter{
        void getOneGroupBuy(ArrayMap<String, String> map);
        void getRecommendGroupBuy(ArrayMap<String, String> map);
    }
}
