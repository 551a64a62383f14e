/*
 * Pairs the presenter and view of the overseas product screen: the presenter offers three requests
 * that each take an ArrayMap of parameters, and the view answers each with a success callback
 * carrying a string or a fail callback carrying an error code and message.
 */
package com.selrevan.shop.ui.overseas;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

public interface OverseasProductContract {
    interface Presenter extends Contract.BasePresenter {
        void getOverseasProductAll(ArrayMap paramsMap);
        void getSearchProduct(ArrayMap paramsMap);
        void getProductStatus(ArrayMap paramsMap);
    }

    interface View extends Contract.BaseView<OverseasProductContract.Presenter> {
        void getOverseasProductAllSuccess(String data);
        void getOverseasProductAllFail(Integer err, String errorMessage);
        void getSearchProductSuccess(String data);
        void getSearchProductAllFail(Integer err, String errorMessage);
        void getProductStatusSuccess(String data);
        void getProductStatusAllFail(Integer err, String errorMessage);
    }
}
