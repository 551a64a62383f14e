package com.selrevan.shop.ui.coupon;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

/**
 * Pairs three presenter requests, each taking an ArrayMap of request parameters, with view
 * callbacks. Each request answers through its Success method with the response as a string, or
 * through its Fail method with a code and a message.
 */
public interface CouponHomeContract {

    interface Presenter extends Contract.BasePresenter {

        void getCouponHomeAllList(ArrayMap map);

        void getShopCouponAllList(ArrayMap map);

        void getCouponItem(ArrayMap map);

    }

    interface View extends Contract.BaseView<Presenter> {

        void getCouponHomeAllListSuccess(String data);

        void getCouponHomeAllListFail(Integer code, String msg);

        void getShopCouponAllListSuccess(String data);

        void getShopCouponAllListFail(Integer code, String msg);

        void getCouponItemSuccess(String data);

        void getCouponItemFail(Integer code, String msg);
    }
}
