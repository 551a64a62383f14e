/*
 * Forwards the two category requests to a DataSource and relays each callback to the view. A
 * loaded object is passed on as its toString form, which the view parses. The constructor
 * registers itself with the view, so creating it is enough to wire the pair.
 */
package com.selrevan.shop.ui.choices;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

public class AmClassifyPresenter implements AmClassifyContract.Presenter {
    private final DataSource dataRepository;
    private final AmClassifyContract.View view;

    public AmClassifyPresenter(DataSource dataRepository, AmClassifyContract.View view) {
        this.dataRepository = dataRepository;
        this.view = view;
        // The view receives its presenter before the constructor returns, so the caller does not
        // need to keep the reference.
        this.view.setPresenter(this);
    }

    @Override
    public void getCategory() {
        dataRepository.getCategory(new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object object) {
                view.getCategorySuccess(object.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String errorMsg) {
                // Error codes and messages pass through unchanged, and the view decides how to
                // show them.
                view.getCategoryFail(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void getClassifyTwo(ArrayMap arrayMap) {
        dataRepository.getClassifyTwo(arrayMap, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object object) {
                view.getClassifyTwoSuccess(object.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String errorMsg) {
                view.getClassifyTwoFail(errorCode, errorMsg);
            }
        });
    }
}
