/*
 * Pairs the order-confirmation screen with its presenter: each Presenter request takes an ArrayMap
 * of parameters, and the View gets either a matching Success callback with the raw response string
 * or a Fail callback with an error code and message.
 */
package com.selrevan.shop.ui.ordersure;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

public interface OrderSureContract {
    /**
     * Each Presenter operation has one Success and one Fail method here, named after it.
     */
    interface View extends Contract.BaseView<Presenter> {
        void getSelectGoodsSpecSuccess(String res);

        void getSelectGoodsSpecFail(Integer errorCode, String errorMsg);

        void getPaymentListHistorySuccess(String res);

        void getPaymentListHistoryFail(Integer errorCode, String errorMsg);

        void upCartGoodsSpecSuccess(String res);

        void upCartGoodsSpecFail(Integer errorCode, String errorMsg);

        void buyStepOneSuccess(String res);

        void buyStepOneFail(Integer errorCode, String errorMsg);

        void buyStepTwoSuccess(String res);

        void buyStepTwoFail(Integer errorCode, String errorMsg);

        void upCartGoodsNumSuccess(String res);

        void upCartGoodsNumFail(Integer errorCode, String errorMsg);

        void change_addressSuccess(String res);

        void change_addressFail(Integer errorCode, String errorMsg);

    }

    interface Presenter extends Contract.BasePresenter {
        void getSelectGoodsSpec(ArrayMap params);

        void getPaymentListHistory(ArrayMap params);

        void upCartGoodsSpec(ArrayMap params);

        void buyStepOne(ArrayMap params);

        void buyStepTwo(ArrayMap params);

        void upCartGoodsNum(ArrayMap params);

        void change_address(ArrayMap params);
    }
}
