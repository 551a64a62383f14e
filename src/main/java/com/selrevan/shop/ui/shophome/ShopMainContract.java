/*
 * Declares the View/Presenter pair for a store screen: six requests (bound-class goods, shop info,
 * store bound classes, coupon, coupon list, goods classes), each answered by one success and one
 * fail callback.
 */
package com.selrevan.shop.ui.shophome;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

public interface ShopMainContract {
    /**
     * Each success receives the raw result string; each fail receives an error code and a message.
     */
    interface View extends Contract.BaseView<ShopMainContract.Presenter> {
         void getBindClassGoodsSuccess(String result);

         void getBindClassGoodsFail(Integer code,String msg);

         void getShopInformationDataSuccess(String result);

         void getShopInformationDataFail(Integer code,String msg);

         void getStoreBindClassSuccess(String result);

         void getStoreBindClassFail(Integer code,String msg);

         void getStoreCouponSuccess(String result);

         void getStoreCouponFail(Integer code,String msg);

         void getStoreCouponListSuccess(String result);

         void getStoreCouponListFail(Integer code,String msg);

         void getStoreGoodsClassSuccess(String result);

         void getStoreGoodsClassFail(Integer code,String msg);

    }

    /**
     * The goods and coupon requests take a parameter map; the shop info and class requests take a
     * single string.
     */
    interface Presenter extends Contract.BasePresenter {
         void getBindClassGoods(ArrayMap param);

         void getShopInformationData(String data);

         void getStoreBindClass(String data);

         void getStoreCoupon(ArrayMap param);

         void getStoreCouponList(ArrayMap param);

         void getStoreGoodsClass(String data);
    }
}
