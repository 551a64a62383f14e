/*
 * Pairs a presenter with its view for the charity event screen. Each presenter request takes
 * string key/value parameters and answers through a matching View callback pair. The success
 * callback receives the raw response string, and the fail callback receives a code and a message.
 */
package com.selrevan.shop.ui.charityevent;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

public interface CharityContract {
    /**
     * None of these methods returns data; each outcome arrives only through the View callbacks
     * named after the request.
     */
    interface Presenter extends Contract.BasePresenter {
        // presenter方法
        void onGetCharityData(ArrayMap<String, String> params);

        void buyStepOne(ArrayMap<String, String> params);

        void buyStepTwo(ArrayMap<String, String> params);

        void goods_addShare(ArrayMap<String, String> params);

        void onGetEvaluateData(ArrayMap<String, String> params);

        void change_address(ArrayMap<String, String> params);
    }

    // 需要实现的View接口
    interface View extends Contract.BaseView<Presenter> {
        // view接口方法
        void onGetCharityDataSuccess(String response);

        /**
         * The code is a boxed Integer, unlike the primitive code in the response bean.
         */
        void onGetCharityDataFail(Integer code, String msg);

        void buyStepOneSuccess(String response);

        void buyStepOneFail(Integer code, String msg);

        void buyStepTwoSuccess(String response);

        void buyStepTwoFail(Integer code, String msg);

        void goods_addShareSuccess(String response);

        void goods_addShareFail(Integer code, String msg);

        void onGetEvaluateDataSuccess(String response);

        void onGetEvaluateDataFail(Integer code, String msg);

        void change_addressSuccess(String response);

        void change_addressFail(Integer code, String msg);
    }
}
