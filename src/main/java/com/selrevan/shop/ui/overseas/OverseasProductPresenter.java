/*
 * Forwards each of the three view requests to the DataSource with the same parameter map and
 * relays the result back to the view. Success callbacks receive the loaded object's toString form;
 * failures pass the error code and message through unchanged. Building the presenter is what wires
 * the pair, because the constructor registers itself with the view.
 */
package com.selrevan.shop.ui.overseas;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

public class OverseasProductPresenter implements OverseasProductContract.Presenter {
    private final DataSource dataRepository;
    private final OverseasProductContract.View view;

    public OverseasProductPresenter(DataSource dataRepository, OverseasProductContract.View view) {
        this.dataRepository = dataRepository;
        this.view = view;
        // The view receives this presenter while the constructor is still running, so setPresenter
        // should only store the reference.
        this.view.setPresenter(this);
    }

    @Override
    public void getOverseasProductAll(ArrayMap paramsMap) {
        dataRepository.getOverseasProductAll(paramsMap, new DataSource.DataCallback() {

            @Override
            public void onDataLoaded(Object objectList) {
                // onDataLoaded needs a non-null object here, since toString is called on it before
                // the view sees the result.
                view.getOverseasProductAllSuccess(objectList.toString());
            }

            @Override
            public void onDataNotAvailable(Integer err, String errorMessage) {
                // Error code and message reach the view exactly as the DataSource reported them;
                // the other two requests follow the same pattern.
                view.getOverseasProductAllFail(err, errorMessage);
            }
        });
    }

    @Override
    public void getSearchProduct(ArrayMap paramsMap) {
        dataRepository.getSearchProduct(paramsMap, new DataSource.DataCallback() {

            @Override
            public void onDataLoaded(Object objectList) {
                view.getSearchProductSuccess(objectList.toString());
            }

            @Override
            public void onDataNotAvailable(Integer err, String errorMessage) {
                view.getSearchProductAllFail(err, errorMessage);
            }
        });
    }

    @Override
    public void getProductStatus(ArrayMap paramsMap) {
        dataRepository.getProductStatus(paramsMap, new DataSource.DataCallback() {

            @Override
            public void onDataLoaded(Object objectList) {
                view.getProductStatusSuccess(objectList.toString());
            }

            @Override
            public void onDataNotAvailable(Integer err, String errorMessage) {
                view.getProductStatusAllFail(err, errorMessage);
            }
        });
    }
}
