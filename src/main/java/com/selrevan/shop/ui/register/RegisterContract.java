/*
 * Defines the registration screen's View and Presenter pair, covering registration, email,
 * verification-code, member-name check, login and IM user-signature requests. Each Presenter
 * request has one success and one fail callback on the View. A success callback receives the
 * response as a String. A fail callback receives an error code and a message.
 */
package com.selrevan.shop.ui.register;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

/**
 * 契约类, 用于统一管理View和Presenter的接口
 */

public interface RegisterContract {
    interface View extends Contract.BaseView<Presenter>{
        void registerSuccess(String response);
        void registerFail(Integer errCode, String errMsg);

        void sendModifyEmailSuccess(String response);
        void sendModifyEmailFail(Integer errCode, String errMsg);

        void registerSendCodeSuccess(String response);
        void registerSendCodeFail(Integer errCode, String errMsg);

        void checkMemberNameSuccess(String response);
        void checkMemberNameFail(Integer errCode, String errMsg);

        void loginSuccess(String response);
        void loginFail(Integer errCode, String errMsg);

        void getIMUserSigSuccess(String userSig);
        void getIMUserSigFail(Integer errCode, String errMsg);

    }

    interface Presenter extends Contract.BasePresenter{
        void register(ArrayMap data);
        void sendModifyEmail(ArrayMap data);
        void registerSendCode(ArrayMap data);
        void checkMemberName(ArrayMap data);
        void login(ArrayMap data);
        /**
         * Unlike the other requests, this one takes a bare identifier string rather than an
         * ArrayMap of parameters, and its success callback receives the signature text.
         */
        void getIMUserSig(String identifier);
    }
}
