/*
 * Forwards coupon list requests from the view to the data source and relays each result back.
 * Loaded data reaches the view as its toString() text, and failures pass on their code and message
 * unchanged. The constructor registers the presenter with the view, so creating it wires both
 * sides.
 */
package com.selrevan.shop.ui.coupon;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

public class CouponUserPresenter implements CouponUserContract.Presenter {

    private final DataSource dataRepository;
    private final CouponUserContract.View view;

    public CouponUserPresenter(DataSource dataRepository, CouponUserContract.View view) {
        this.dataRepository = dataRepository;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void getUserCouponList(ArrayMap params) {
        dataRepository.getUserCouponList(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object str) {
                // The result is converted to a string before it reaches the view; a null result
                // would throw here.
                view.getUserCouponListSuccess(str.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getUserCouponListFail(code, msg);
            }
        });
    }

    @Override
    public void getUserLoseList(ArrayMap params) {
        // Expired coupons go through getUserLoseCouponList and the matching lose-list callbacks.
        dataRepository.getUserLoseCouponList(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object str) {
                view.getUserLoseListSuccess(str.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getUserLoseListFail(code, msg);
            }
        });
    }

}
