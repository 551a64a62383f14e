/*
 * Pairs the coupon screen's view with its presenter: the presenter requests current or expired
 * user coupons with a parameter map, and the view receives either raw JSON or an error code and
 * message for each request.
 */
package com.selrevan.shop.ui.coupon;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

public interface CouponUserContract {

    interface View extends Contract.BaseView<Presenter> {

        void getUserCouponListSuccess(String json);

        void getUserCouponListFail(Integer code, String msg);

        void getUserLoseListSuccess(String json);

        void getUserLoseListFail(Integer code, String msg);
    }

    interface Presenter extends Contract.BasePresenter {
        void getUserCouponList(ArrayMap params);

        void getUserLoseList(ArrayMap params);

    }
}
