/*
 * Forwards the fragment's list and banner requests to the DataSource and sends each callback to
 * the matching view method, passing the result on as a string. The constructor registers itself
 * through setPresenter, so the view has its presenter as soon as one is created. It keeps no state
 * beyond the repository and the view.
 */
package com.selrevan.shop.ui.groupbuy;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

public class GroupBuyItemPresenter implements GroupBuyItemContract.Presenter {

    private final DataSource dataRepository;
    private final GroupBuyItemContract.View view;

    public GroupBuyItemPresenter(DataSource dataRepository, GroupBuyItemContract.View view) {
        this.dataRepository = dataRepository;
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void getGroupBuyList(ArrayMap map) {
        dataRepository.getGroupBuyList(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object result) {
                // The result is passed on through toString, and the fragment parses that string as
                // JSON.
                view.getGroupBuyListSuccess(result.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String err) {
                view.getGroupBuyListFail(code, err);
            }
        });
    }

    @Override
    public void getGroupBuyHomeBanner() {
        dataRepository.getGroupBuyHomeBanner(new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object result) {
                view.getGroupBuyHomeBannerSuccess(result.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String err) {
                view.getGroupBuyHomeBannerFail(code, err);
            }
        });
    }



}
