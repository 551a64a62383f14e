/*
 * MVP contract for the nearby-stores screen. Presenter declares five requests: the store list by
 * ArrayMap parameters, the banner swiper, the category choices, and collecting or uncollecting a
 * store. View declares a success and fail callback for each, where success carries the raw
 * response string and fail carries a code and message.
 */
package com.selrevan.shop.ui.location;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

public interface LocationContract {

    /**
     * BaseView is parameterised with this Presenter, which ties a View implementation to the
     * presenter that drives it.
     */
    interface View extends Contract.BaseView<Presenter> {
        void getNearbyStoreSuccess(String beanList);

        void getNearbyStoreFail(Integer code, String msg);

        void getNearStoreSwiperSuccess(String data);

        void getNearStoreSwiperFail(Integer code, String msg);

        void onNearTypeChoiceSuccess(String data);

        void onNearTypeChoiceFail(Integer code, String msg);

        void onCollectShopSuccess(String data);

        void onCollectShopFail(Integer code, String msg);

        void onCancelCollectShopSuccess(String data);

        void onCancelCollectShopFail(Integer code, String msg);
    }

    interface Presenter extends Contract.BasePresenter {
        void getNearbyStore(ArrayMap map);

        void getNearStoreSwiper();

        void onNearTypeChoice();

        void onCollectShop(ArrayMap map);

        void onCancelCollectShop(ArrayMap map);
    }
}
