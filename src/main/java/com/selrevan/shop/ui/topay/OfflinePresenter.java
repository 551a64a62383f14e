/*
 * A presenter that passes three offline-payment requests to the DataSource and relays each outcome
 * back to the view. A success is handed on as the string form of the payload, and a failure as the
 * code and message unchanged. No state is kept apart from the two final references.
 */
package com.selrevan.shop.ui.topay;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

import java.io.File;

public class OfflinePresenter implements OfflineContract.Presenter {

    private final DataSource dataRepository;
    private final OfflineContract.View view;

    /**
     * Registers itself with the view during construction, so the view already holds this presenter
     * before it can start any request.
     */
    public OfflinePresenter(DataSource dataRepository, OfflineContract.View view) {
        this.dataRepository = dataRepository;
        this.view = view;
        this.view.setPresenter(this);

    }

    @Override
    public void onPostPayUserList() {
        dataRepository.onPostPayUserList(new DataSource.DataCallback() {

            @Override
            public void onDataLoaded(Object object) {
                // The view receives only the toString form of the loaded object, never the object
                // itself.
                view.onPostPayUserListSuccess(object.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.onPostPayUserListFail(code,msg);

            }
        });

    }

    @Override
    public void onPostOfflinePayInfo(ArrayMap map, File file) {
        dataRepository.onPostOfflinePayInfo(map, file, new DataSource.DataCallback() {

            @Override
            public void onDataLoaded(Object object) {
                view.onPostOfflinePayInfoSuccess(object.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.onPostOfflinePayInfoFail(code,msg);
            }
        });
    }

    @Override
    public void onPostOfflinePayInfoActual(ArrayMap map, File file) {
        dataRepository.onPostOfflinePayInfoActual(map, file, new DataSource.DataCallback() {

            @Override
            public void onDataLoaded(Object object) {
                view.onPostOfflinePayInfoActualSuccess(object.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.onPostOfflinePayInfoActualFail(code,msg);
            }
        });
    }

}
