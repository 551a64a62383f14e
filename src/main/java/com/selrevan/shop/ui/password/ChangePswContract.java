/*
 * Pairs the four presenter requests with view callbacks. For each request the view has a Success
 * method that takes the response string and a Fail method that takes a code and a message.
 */
package com.selrevan.shop.ui.password;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

public interface ChangePswContract {
    
    interface Presenter extends Contract.BasePresenter {
        void getUserAcountInfo();

        void changeUserPassword(ArrayMap map);

        void changepaypsw(ArrayMap params);

        void sendSureChangePswCode(ArrayMap params);
    }
    
    interface View extends Contract.BaseView<Presenter> {

        void getUserAcountInfoSuccess(String msg);

        void getUserAcountInfoFail(Integer code, String msg);

        void changeUserPasswordSuccess(String s);

        void changeUserPasswordFail(Integer code, String msg);

        void changepaypswSuccess(String s);

        void changepaypswFail(Integer code, String msg);

        void sendSureChangePswCodeSuccess(String s);

        void sendSureChangePswCodeFail(Integer code, String msg);
    }
}
