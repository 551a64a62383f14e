/*
 * Defines the request and response contract between the password-recovery screen and its
 * presenter. The presenter takes a parameter map for each of three requests, and for each one the
 * view receives either a success string or an error code and message.
 */
package com.selrevan.shop.ui.forgetpsw;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

public interface FindPswContract {

    interface Presenter extends Contract.BasePresenter {
        void find_password(ArrayMap arrayMap);
        void  sendModifyEmail(ArrayMap arrayMap);
        void  retrievePasswordSendCode(ArrayMap arrayMap);
    }

    interface  View extends Contract.BaseView<Presenter>{

        void find_passwordSuccess(String supplierInfo);

        void find_passwordFail(Integer errorCode, String errorMsg);

        void sendModifyEmailSuccess(String supplierInfo);

        void sendModifyEmailFail(Integer errorCode, String errorMsg);

        void retrievePasswordSendCodeSuccess(String supplierInfo);

        void retrievePasswordSendCodeFail(Integer errorCode, String errorMsg);
    }
}
