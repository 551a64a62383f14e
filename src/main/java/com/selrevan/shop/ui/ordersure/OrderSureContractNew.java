/*
 * Declares the two halves of the order-confirmation screen's view–presenter contract. The
 * presenter side lists the requests the screen can make: two buy steps, address change, cart
 * quantity and spec updates, spec lookup, several payment-list queries, and calls to individual
 * payment channels. The view side gives each request a matching pair of callbacks. A presenter
 * implementation sends each request and then calls exactly one callback of its pair when the
 * result arrives.
 */
package com.selrevan.shop.ui.ordersure;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

public interface OrderSureContractNew {
    /**
     * Every request has a Success callback that receives the response as a String, and a Fail
     * callback that receives a numeric code and a message.
     */
    interface View extends Contract.BaseView<OrderSureContractNew.Presenter> {

        void buyStepOneSuccess(String data);

        void buyStepOneFail(Integer code, String msg);

        void buyStepTwoSuccess(String data);

        void buyStepTwoFail(Integer code, String msg);


        void change_addressSuccess(String data);

        void change_addressFail(Integer code, String msg);


        void upCartGoodsNumSuccess(String data);

        void upCartGoodsNumFail(Integer code, String msg);


        void getSelectGoodsSpecSuccess(String data);

        void getSelectGoodsSpecFail(Integer code, String msg);


        void upCartGoodsSpecSuccess(String data);

        void upCartGoodsSpecFail(Integer code, String msg);


        void getPaymentListHistorySuccess(String data);

        void getPaymentListHistoryFail(Integer code, String msg);

        void onSureHasPayCardPasSuccess(String data);

        void onSureHasPayCardPasFail(Integer code, String msg);

        void getPayPipay2Success(String data);

        void getPayPipay2Fail(Integer code, String msg);

        void getPayPipaySuccess(String data);

        void getPayPipayFail(Integer code, String msg);



        void getPayMoneyCardSuccess(String data);

        void getPayMoneyCardFail(Integer code, String msg);

        void getPdPaymentListSuccess(String data);

        void getPdPaymentListFail(Integer code, String msg);

        void getPaymentList_newSuccess(String data);

        void getPaymentList_newFail(Integer code, String msg);

        void getABAUrlSuccess(String data);

        void getABAUrlFail(Integer code, String msg);

        void getABABackSuccess(String data);

        void getABABackFail(Integer code, String msg);

        void  payWithPaymentCashSuccess(String data);

        void payWithPaymentCashFail(Integer code, String msg);

        void payWithaeon_paySuccess(String data);

        void payWithaeon_payFail(Integer code, String msg);


    }

    /**
     * Most requests take an ArrayMap of request parameters that is handed on unchanged. The two
     * pay calls and the two payment-list calls take a single String instead, and
     * onSureHasPayCardPas takes nothing.
     */
    interface Presenter extends Contract.BasePresenter {

        void buyStepOne(ArrayMap map);

        void buyStepTwo(ArrayMap map);

        void change_address(ArrayMap map);

        void upCartGoodsNum(ArrayMap map);

        void getSelectGoodsSpec(ArrayMap map);

        void upCartGoodsSpec(ArrayMap map);

        void getPaymentListHistory(ArrayMap map);

        void onSureHasPayCardPas();

        void getPayPipay2(ArrayMap map);

        void getPayPipay(ArrayMap map);

        /**
         * The parameter is a String despite its name, so callers build the request body themselves
         * instead of passing a map.
         */
        void payWithPaymentCash(String map);

        void payWithaeon_pay(String map);

        void getPayMoneyCard(ArrayMap map);

        /**
         * The String argument is passed through to the data layer as given, with no checks here.
         */
        void getPdPaymentList(String directBuy);

        void getPaymentList_new(String directBuy);
        void getABAUrl(ArrayMap map);

        void getABABack(ArrayMap map);
    }
}
