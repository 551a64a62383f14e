/*
 * Passes login and instant-messaging signature requests from the login view to the DataSource.
 * Each asynchronous result comes back to the view: a successful payload is turned into a string,
 * and a failure is passed on with its code and message. The constructor registers itself with the
 * view, so the view has its presenter as soon as this object exists.
 */
package com.selrevan.shop.ui.login;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

/**
 * 功能描述：登录页面逻辑处理类
 *
 */
public class LoginPresenter implements LoginContract.Presenter {

    private final DataSource dataRepository;

    private final LoginContract.View view;

    public LoginPresenter(DataSource dataRepository,
                          LoginContract.View view) {
        this.dataRepository = dataRepository;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void login(ArrayMap data) {
        // The callback may fire after this method has returned; it always reports to the view
        // captured at construction.
        dataRepository.login(data, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object obj) {
                view.loginSuccess(obj.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String errorMsg) {
                view.loginFail(code, errorMsg);
            }
        });
    }

    @Override
    public void getIMUserSig(String userId) {
        dataRepository.getIMUserSig(userId, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object obj) {
                view.getIMUserSigSuccess(obj.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String errorMsg) {
                view.getIMUserSigFail(code, errorMsg);
            }
        });
    }
}
