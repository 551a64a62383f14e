/*
 * Defines the login view–presenter contract. The presenter takes a parameter map or a member id,
 * and the view receives raw response strings, or an error code and message.
 */
package com.selrevan.shop.ui.login;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

public interface LoginContract {
  interface View extends Contract.BaseView<Presenter> {
    void loginSuccess(String  loginBean);
    void loginFail(Integer code,String msg);

    void getIMUserSigSuccess(String  bean);
    void getIMUserSigFail(Integer code,String msg);
  }

  interface Presenter extends Contract.BasePresenter {
    void login(ArrayMap arrayMap);
    void getIMUserSig(String memberId);
  }
}
