/*
 * Forwards each registration-screen request to a DataSource and routes the outcome back to the
 * View. Every method builds its own anonymous DataCallback. A loaded result is turned into a
 * String with toString() and passed to the matching success method. A failure passes its error
 * code and message unchanged to the matching fail method. The presenter keeps no state beyond its
 * two final references, so it imposes no call order, and overlapping requests each report through
 * their own callback.
 */
package com.selrevan.shop.ui.register;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

public class RegisterPresenter implements RegisterContract.Presenter {

    private final RegisterContract.View view;
    private final DataSource dataRepository;

    public RegisterPresenter(DataSource dataRepository, RegisterContract.View view){
        this.dataRepository = dataRepository;
        this.view = view;

        // The presenter registers itself with the View during construction, so the View has its
        // presenter as soon as this object exists; a null view makes this line throw
        // NullPointerException.
        this.view.setPresenter(this);
    }

    @Override
    public void register(ArrayMap data) {
        dataRepository.register(data, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object message) {
                // message.toString() throws NullPointerException if the DataSource reports success
                // with a null object, and the same holds in every success branch below.
                view.registerSuccess(message.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errCode, String errMsg) {
                view.registerFail(errCode, errMsg);
            }
        });
    }

    @Override
    public void sendModifyEmail(ArrayMap data) {
        dataRepository.sendModifyEmail(data, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object message) {
                view.sendModifyEmailSuccess(message.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errCode, String errMsg) {
                view.sendModifyEmailFail(errCode, errMsg);
            }
        });
    }

    @Override
    public void registerSendCode(ArrayMap data) {
        dataRepository.registerSendCode(data, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object message) {
                view.registerSendCodeSuccess(message.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errCode, String errMsg) {
                view.registerSendCodeFail(errCode, errMsg);
            }
        });
    }

    @Override
    public void checkMemberName(ArrayMap data) {
        dataRepository.checkMemberName(data, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object message) {
                view.checkMemberNameSuccess(message.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errCode, String errMsg) {
                view.checkMemberNameFail(errCode, errMsg);
            }
        });
    }

    @Override
    public void login(ArrayMap data) {
        dataRepository.login(data, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object message) {
                view.loginSuccess(message.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errCode, String errMsg) {
                view.loginFail(errCode, errMsg);
            }
        });
    }

    @Override
    public void getIMUserSig(String identifier) {
        // The identifier is passed straight through to the DataSource, and no check on it happens
        // here.
        dataRepository.getIMUserSig(identifier, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object message) {
                view.getIMUserSigSuccess(message.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errCode, String errMsg) {
                view.getIMUserSigFail(errCode, errMsg);
            }
        });
    }
}
