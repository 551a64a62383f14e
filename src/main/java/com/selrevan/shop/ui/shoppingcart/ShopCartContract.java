/*
 * Defines the presenter–view pair for the cart screen. The presenter takes ArrayMap request
 * parameters for loading the cart, changing a quantity, deleting goods, loading the guess-you-like
 * list, and favouriting or unfavouriting a shop. The view gets each result back as a success
 * callback with the raw JSON, or a fail callback with an error code and message.
 */
package com.selrevan.shop.ui.shoppingcart;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

public interface ShopCartContract {
    interface Presenter extends Contract.BasePresenter {
        void onGetShopCart(ArrayMap params);

        void upCartGoodsNum(ArrayMap params);

        void delCartGoods(ArrayMap params);

        void onGetGuessLike(ArrayMap params);

        void onCollectShop(ArrayMap params);

        void onCancelCollectShop(ArrayMap params);
    }

    interface View extends Contract.BaseView<Presenter> {
        void onGetShopCartSuccess(String json);

        void onGetShopCartFail(Integer code, String msg);

        /**
         * Besides the JSON, this carries the cartId of the cart line whose quantity was updated.
         */
        void upCartGoodsNumSuccess(String json, String cartId);

        void upCartGoodsNumFail(Integer code, String msg);

        void delCartGoodsSuccess(String json);

        void delCartGoodsFail(Integer code, String msg);

        void onGetGuessLikeSuccess(String json);

        void onGetGuessLikeFail(Integer code, String msg);

        void onCollectShopSuccess(String json);
        void onCollectShopFail(Integer code, String msg);
        void onCancelCollectShopSuccess(String json);
        void onCancelCollectShopFail(Integer code, String msg);
    }
}
