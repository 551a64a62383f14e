/*
 * Forwards the offer screen's two requests to the data source and routes each reply back to the
 * view's matching success or failure method. The view is fixed at construction, and the
 * constructor hands the presenter back to it.
 */
package com.selrevan.shop.ui.limit;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

public class LimitPresenter implements LimitContract.Presenter {
    private final DataSource dataRepository;
    private final LimitContract.View view;

    public LimitPresenter(DataSource dataRepository, LimitContract.View view) {
        this.dataRepository = dataRepository;
        this.view = view;
        // Registers this presenter with the view; in LimitActivity this overwrites the field with
        // the same object.
        view.setPresenter(this);
    }

    @Override
    public void getLimitProductAll(ArrayMap map) {
        dataRepository.getLimitProductAll(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                // The loaded object is passed on as text, which the activity parses as JSON.
                view.getLimitProductAllSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code,String error) {
                view.getLimitProductAllFail(code,error);
            }
        });
    }

    @Override
    public void getLimitBasic(ArrayMap map) {
        dataRepository.getLimitBasic(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                // Header replies take the same route as the product list, to their own view
                // callback.
                view.getLimitBasicSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code,String error) {
                view.getLimitBasicllFail(code,error);
            }
        });
    }

}
