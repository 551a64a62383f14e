/*
 * Presenter that forwards each group-buy request to the DataSource and hands the result back to
 * the view. A loaded response reaches the view's success method as its toString() text, and a
 * failure passes its code and message to the matching fail method. The constructor registers
 * itself through view.setPresenter, so the view holds its presenter as soon as the presenter is
 * built.
 */
package com.selrevan.shop.ui.groupbuy;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

public class GroupBuySuccessPresenter implements GroupBuySuccessContract.Presenter {
    private final DataSource dataRepository;
    private final GroupBuySuccessContract.View view;
    public GroupBuySuccessPresenter(DataSource dataSource, GroupBuySuccessContract.View view) {
        this.dataRepository = dataSource;
        this.view=view;
        view.setPresenter(this);
    }

    @Override
    public void getOneGroupBuy(ArrayMap<String, String> data) {
       dataRepository.getOneGroupBuy(data, new DataSource.DataCallback() {
           @Override
           public void onDataLoaded(Object requestBack) {
               view.getOneGroupBuySuccess(requestBack.toString());
           }

           @Override
           public void onDataNotAvailable(Integer code, String msg) {
                view.getOneGroupBuyFail(code,msg);
           }
       });

    }

    @Override
    public void getRecommendGroupBuy(ArrayMap<String, String> data) {
        // Same pattern as getOneGroupBuy, routed to the view's recommend-list success and fail
        // methods.
        dataRepository.getRecommendGroupBuy(data, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object requestBack) {
                view.getRecommendGroupBuyBuySuccess(requestBack.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getRecommendGroupBuyFail(code,msg);
            }
        });

    }
}
