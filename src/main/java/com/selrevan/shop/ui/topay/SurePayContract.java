/*
 * Pairs a payment screen with its presenter. Each Presenter request has a matching pair of View
 * callbacks: a Success callback that receives the raw JSON reply and a Fail callback that receives
 * an error code and message. Requests take an order pay serial number, an amount, or an ArrayMap
 * of request parameters, and some take nothing. The View receives its Presenter through
 * Contract.BaseView.
 */
package com.selrevan.shop.ui.topay;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

public interface SurePayContract {
    interface View extends Contract.BaseView<Presenter> {

        void payWithPaymentCashSuccess(String json);

        void payWithPaymentCashFail(Integer errorCode, String errorMsg);

        void payWithaeon_paySuccess(String json);

        void payWithaeon_payFail(Integer errorCode, String errorMsg);

        void onSureHasPayCardPasSuccess(String json);

        void onSureHasPayCardPasFail(Integer errorCode, String errorMsg);

        void getPaymentList_newSuccess(String json);

        void getPaymentList_newFail(Integer errorCode, String errorMsg);

        void getPdPaymentListSuccess(String json);

        void getPdPaymentListFail(Integer errorCode, String errorMsg);

        void getPayPipaySuccess(String json);

        void getPayPipayFail(Integer errorCode, String errorMsg);

        void getPayPipay2Success(String json);

        void getPayPipay2Fail(Integer errorCode, String errorMsg);


        void getABAUrlSuccess(String json);

        void getABAUrlFail(Integer errorCode, String errorMsg);

        void getABABackSuccess(String json);

        void getABABackFail(Integer errorCode, String errorMsg);

        void getPayMoneyCardSuccess(String json);

        void getPayMoneyCardFail(Integer errorCode, String errorMsg);
    }

    interface Presenter extends Contract.BasePresenter {
        /**
         * Answered through payWithPaymentCashSuccess or payWithPaymentCashFail.
         */
        void payWithPaymentCash(String order_pay_sn);

        void payWithaeon_pay(String order_pay_sn);

        void onSureHasPayCardPas();

        void getPaymentList_new(String amount);

        void getPdPaymentList(String amount);

        /**
         * The parameter map is a raw ArrayMap, so keys and values are not type-checked at the call
         * site.
         */
        void getPayPipay(ArrayMap arrayMap);

        void getPayPipay2(ArrayMap arrayMap);

        void getPayMoneyCard(ArrayMap arrayMap);

        void getABAUrl(ArrayMap arrayMap);

        void getABABack(ArrayMap arrayMap);


    }
}
