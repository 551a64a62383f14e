/*
 * Sends a getOffline request to the data source and passes the result to the view, as text via
 * toString on success or as the code and message on failure. It registers itself with the view
 * during construction.
 */
package com.selrevan.shop.ui.lottery;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

public class SpinCodelPresenter implements SpinCodelContract.Presenter {

    private final DataSource dataRepository;
    private final SpinCodelContract.View view;

    public SpinCodelPresenter(DataSource dataRepository, SpinCodelContract.View view) {
        this.dataRepository = dataRepository;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void getOffline(ArrayMap map) {
        dataRepository.getOffline(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getOfflineSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getOfflineFail(code, msg);
            }
        });
    }
}
