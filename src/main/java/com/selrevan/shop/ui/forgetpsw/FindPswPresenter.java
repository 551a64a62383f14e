/*
 * Presenter for the password-recovery screen that turns each view request into a repository call.
 * Each method passes the parameter map through unchanged. It supplies a callback that routes the
 * result to the matching success or failure method on the view, converting the loaded object with
 * toString().
 */
package com.selrevan.shop.ui.forgetpsw;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

public class FindPswPresenter implements FindPswContract.Presenter {

    private final DataSource dataRepository;
    private final FindPswContract.View view;

    public FindPswPresenter(DataSource dataRepository, FindPswContract.View view){
        this.dataRepository=dataRepository;
        this.view=view;
        // Registers itself with the view here, so callers can construct the presenter without
        // keeping the result.
        view.setPresenter(this);
    }

    @Override
    public void find_password(ArrayMap arrayMap) {
        // Success and failure reach the view only through this callback, so each view method runs
        // on whichever thread the repository invokes the callback from.
        dataRepository.find_password(arrayMap, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object response) {
                view.find_passwordSuccess(response.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String errorMsg) {
                view.find_passwordFail(errorCode,errorMsg);
            }
        });
    }

    @Override
    public void sendModifyEmail(ArrayMap arrayMap) {
        dataRepository.sendModifyEmail(arrayMap, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object response) {
                view.sendModifyEmailSuccess(response.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String errorMsg) {
                view.sendModifyEmailFail(errorCode,errorMsg);
            }
        });
    }

    @Override
    public void retrievePasswordSendCode(ArrayMap arrayMap) {
        dataRepository.retrievePasswordSendCode(arrayMap, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object response) {
                view.retrievePasswordSendCodeSuccess(response.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String errorMsg) {
                view.retrievePasswordSendCodeFail(errorCode,errorMsg);
            }
        });
    }
}
