/*
 * Defines the contract between the takeaway payment screen and its presenter. Each Presenter
 * method starts one request, and the View gets the outcome through a matching pair of callbacks.
 * The Success callback receives the raw JSON string, and the Fail callback receives an error code
 * and message. Contract.BaseView ties the View to this Presenter type.
 */
package com.selrevan.shop.takeaway.activity;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

/**
 * 外卖支付页的 MVP 契约：Presenter 的每个请求对应 View 里同名的 Success / Fail 回调
 */
public interface SurePayContractTW {

    interface View extends Contract.BaseView<Presenter> {

        void payWithPaymentCashSuccess(String json);

        void payWithPaymentCashFail(Integer errorCode, String errorMsg);

        void payWithaeon_paySuccess(String json);

        void payWithaeon_payFail(Integer errorCode, String errorMsg);

        void onSureHasPayCardPasSuccess(String json);

        void onSureHasPayCardPasFail(Integer errorCode, String errorMsg);

        void getPaymentList_newSuccess(String json);

        void getPaymentList_newFail(Integer errorCode, String errorMsg);

        void getPayPipaySuccess(String json);

        void getPayPipayFail(Integer errorCode, String errorMsg);

        void getABAUrlSuccess(String json);

        void getABAUrlFail(Integer errorCode, String errorMsg);

        void getABABackSuccess(String json);

        void getABABackFail(Integer errorCode, String errorMsg);

        void getPayMoneyCardSuccess(String json);

        void getPayMoneyCardFail(Integer errorCode, String errorMsg);
    }

    interface Presenter extends Contract.BasePresenter {

        void payWithPaymentCash(String order_pay_sn);

        void payWithaeon_pay(String order_pay_sn);

        /**
         * The only request here that takes no input.
         */
        void onSureHasPayCardPas();

        void getPaymentList_new(String pay_sn);

        /**
         * This one and the remaining requests take their parameters as an untyped map that the
         * caller builds.
         */
        void getPayPipay(ArrayMap arrayMap);

        void getPayMoneyCard(ArrayMap arrayMap);

        void getABAUrl(ArrayMap arrayMap);

        void getABABack(ArrayMap arrayMap);
    }
}
