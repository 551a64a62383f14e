/*
 * Passes the view's two requests to the data source and relays each outcome back to the view. The
 * constructor registers itself through setPresenter, so creating it is enough to connect the pair.
 */
package com.selrevan.shop.ui.special;

import com.selrevan.shop.network.datas.DataSource;

public class SpecialStorePresenter implements SpecialStoreContract.Presenter {

    private final DataSource dataRepository;
    private final SpecialStoreContract.View view;

    public SpecialStorePresenter(DataSource dataRepository, SpecialStoreContract.View view) {
        this.dataRepository = dataRepository;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void getStoreBanner(String type) {
        // The type string goes through untouched; the activity asks with "2".
        dataRepository.getGoodsBanner(type, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                // The loaded object is passed on as text via toString, which the activity parses
                // as JSON; failures pass code and message through unchanged.
                view.getStoreBannerSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getStoreBannerFail(code, msg);
            }
        });
    }

    @Override
    public void getStoreList() {
        dataRepository.getSpecialStoreList(new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getStoreListSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getStoreListFail(code, msg);
            }
        });
    }

}
