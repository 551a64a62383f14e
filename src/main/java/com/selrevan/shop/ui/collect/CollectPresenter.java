/*
 * Sends collect-list and cancel-favorite requests from the view to the data source and reports
 * each result back to the view. The constructor registers itself through view.setPresenter, so
 * creating it wires both sides. Successful data reaches the view as its toString() text, and
 * failures pass the code and message through unchanged.
 */
package com.selrevan.shop.ui.collect;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

public class CollectPresenter implements CollectContract.Presenter {

    private final DataSource dataRepository;
    private final CollectContract.View view;

    public CollectPresenter(DataSource dataRepository, CollectContract.View view) {
        this.dataRepository = dataRepository;
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void onGetCollectData(ArrayMap arrayMap) {

        dataRepository.onGetCollectData(arrayMap, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                // data must be non-null here, since calling toString on null throws a
                // NullPointerException.
                view.onGetCollectDataSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {

                view.onGetCollectDataFail(code,msg);

            }
        });
    }

    @Override
    public void cancelCollect(String goods_id) {

        dataRepository.cancelCollect(goods_id, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.cancelCollectSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.cancelCollectFail(code,msg);
            }
        });

    }
}
