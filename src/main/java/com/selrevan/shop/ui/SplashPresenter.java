/*
 * Passes the splash view's house-data request to the data source and sends the result back to that
 * same view. The constructor registers itself with the view through setPresenter, so creating it
 * is all the view needs. No further setup or call order is required.
 */
package com.selrevan.shop.ui;

import com.selrevan.shop.network.datas.DataSource;

public class SplashPresenter implements SplashContract.Presenter {
    private final DataSource dataRepository;
    private final SplashContract.View view;

    public SplashPresenter(DataSource dataRepository, SplashContract.View mainView) {
        this.dataRepository = dataRepository;
        this.view = mainView;
        view.setPresenter(this);
    }

    @Override
    public void onGetHouseData(String momType) {
        // momType is passed through unchanged. Success is converted with toString, and a failure
        // forwards the code and message as received.
        dataRepository.onGetHouseData(momType, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.onGetHouseDataSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.onGetHouseDataFail(code, msg);
            }
        });
    }
}
