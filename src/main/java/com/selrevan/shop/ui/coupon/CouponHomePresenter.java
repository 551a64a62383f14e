/*
 * Relays each coupon request from the view to the DataSource and routes the repository's answer
 * back to the matching view callback. The constructor registers the presenter with the view
 * through setPresenter, so the view has it as soon as construction ends. Successful data of any
 * type is handed over as its toString() text, which the view then parses as JSON. Failures pass
 * the code and the message through unchanged.
 */
package com.selrevan.shop.ui.coupon;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

public class CouponHomePresenter implements CouponHomeContract.Presenter {

    private final DataSource dataRepository;
    private final CouponHomeContract.View view;

    public CouponHomePresenter(DataSource repository,
                               CouponHomeContract.View view) {
        this.dataRepository = repository;
        this.view = view;
        // The view receives this reference before the constructor returns, so the caller does not
        // need to set it separately.
        view.setPresenter(this);
    }

    @Override
    public void getCouponHomeAllList(ArrayMap map) {
        dataRepository.getCouponHomeListAll(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getCouponHomeAllListSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getCouponHomeAllListFail(code, msg);
            }
        });
    }

    @Override
    public void getCouponItem(ArrayMap map) {
        dataRepository.getCouponItem(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getCouponItemSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getCouponItemFail(code, msg);
            }
        });
    }

    @Override
    public void getShopCouponAllList(ArrayMap map) {
        dataRepository.getShopCouponAllList(map, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getShopCouponAllListSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getShopCouponAllListFail(code, msg);
            }
        });
    }
}
