/*
 * Passes the main screen's three requests to the data source and reports each outcome back to the
 * view. Each request creates a callback whose success path hands the view the result's toString
 * form and whose failure path passes the error code and message through unchanged.
 */
package com.selrevan.shop;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

public class MainPresenter implements MainContract.Presenter {
    private final DataSource dataRepository;
    private final MainContract.View view;

    public MainPresenter(DataSource dataRepository, MainContract.View view) {
        this.dataRepository = dataRepository;
        this.view = view;
        // Registering with the view inside the constructor means creating the presenter is all the
        // wiring needed; the view must already be able to accept it.
        this.view.setPresenter(this);
    }

    @Override
    public void onGetShopCartNumber() {
        this.dataRepository.onGetShopCartNumber(new DataSource.DataCallback() {

            @Override
            public void onDataLoaded(Object data) {
                // The data source must deliver a non-null result, since toString is called on it
                // before the view sees it.
                view.onGetShopCartNumberSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String errorMessage) {
                view.onGetShopCartNumberFail(errorCode, errorMessage);
            }
        });
    }

    @Override
    public void getIMUserSig(String userId) {
        this.dataRepository.getIMUserSig(userId, new DataSource.DataCallback() {

            @Override
            public void onDataLoaded(Object data) {
                view.getIMUserSigSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String errorMessage) {
                view.getIMUserSigFail(errorCode, errorMessage);
            }
        });
    }

    @Override
    public void getCheckActivityGoods(ArrayMap arrayMap) {
        this.dataRepository.getCheckActivityGoods(arrayMap, new DataSource.DataCallback() {

            @Override
            public void onDataLoaded(Object data) {
                view.getCheckActivityGoodsSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String errorMessage) {
                view.getCheckActivityGoodsFail(errorCode, errorMessage);
            }
        });
    }
}
