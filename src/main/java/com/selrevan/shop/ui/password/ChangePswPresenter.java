/*
 * Forwards four account requests from the password screen to the DataSource and routes each reply
 * back to the matching view method. A loaded object reaches the view as its toString(), and a
 * failure as its code and message. The presenter keeps no state beyond its two final references,
 * and each call builds its own callback, so calls do not affect one another.
 */
package com.selrevan.shop.ui.password;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

/**
 * @detail 修改密码界面，相应的presenter
 */
public class ChangePswPresenter implements ChangePswContract.Presenter {

    private final DataSource dataRepository;

    private final ChangePswContract.View view;

    public ChangePswPresenter(DataSource dataRepository, ChangePswContract.View view) {
        this.dataRepository = dataRepository;
        this.view = view;
        // The view is given this presenter only after both fields are set, so any call the view
        // makes from setPresenter already has a repository and a view to work with.
        this.view.setPresenter(this);
    }

    @Override
    public void getUserAcountInfo() {
        dataRepository.getUserAcountInfo(new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object o) {
                // The payload is turned into a string without a null check, so DataSource must
                // deliver a non-null object on success.
                view.getUserAcountInfoSuccess(o.toString());
            }

            @Override
            public void onDataNotAvailable(Integer integer, String error) {
                view.getUserAcountInfoFail(integer,error);
            }
        });
    }

    @Override
    public void changeUserPassword(ArrayMap map) {
        // The map is passed on unchanged; its keys must be whatever the DataSource implementation
        // sends for a password change.
        dataRepository.changeUserPassword(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object o) {
                view.changeUserPasswordSuccess(o.toString());
            }

            @Override
            public void onDataNotAvailable(Integer integer, String error) {
                view.changeUserPasswordFail(integer,error);
            }
        });
    }

    @Override
    public void changepaypsw(ArrayMap map) {
        dataRepository.changepaypsw(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object o) {
                view.changepaypswSuccess(o.toString());
            }

            @Override
            public void onDataNotAvailable(Integer integer, String error) {
                view.changepaypswFail(integer,  error);
            }
        });
    }

    @Override
    public void sendSureChangePswCode(ArrayMap map) {
        dataRepository.sendSureChangePswCode(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object o) {
                view.sendSureChangePswCodeSuccess(o.toString());
            }

            @Override
            public void onDataNotAvailable(Integer integer, String error) {
                view.sendSureChangePswCodeFail(integer,error);
            }
        });
    }

}
