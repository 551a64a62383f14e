/*
 * Declares the main screen's contract: the presenter exposes three requests, and for each the view
 * has a success callback taking the result as a string and a failure callback taking an error code
 * and message.
 */
package com.selrevan.shop;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

public interface MainContract {

    interface Presenter extends Contract.BasePresenter {
        void onGetShopCartNumber();

        void getIMUserSig(String userId);

        void getCheckActivityGoods(ArrayMap arrayMap);
    }

    interface View extends Contract.BaseView<Presenter> {
        void onGetShopCartNumberSuccess(String data);

        void onGetShopCartNumberFail(Integer errorCode, String errorMessage);

        void getIMUserSigSuccess(String data);

        void getIMUserSigFail(Integer errorCode, String errorMessage);

        void getCheckActivityGoodsSuccess(String data);

        void getCheckActivityGoodsFail(Integer errorCode, String errorMessage);

    }

}
