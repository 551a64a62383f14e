/*
 * Bridges the shopping-cart screen and the data layer. Each presenter method hands the caller's
 * parameter map to the matching DataSource call along with an anonymous callback, and that
 * callback forwards the outcome to the matching success or failure method on the view. Results
 * reach the view as strings made by calling toString on the loaded object. Errors pass through as
 * the code and message the data layer reported. Apart from its two final references the presenter
 * keeps no state, so once it is built its methods can be called in any order.
 */
package com.selrevan.shop.ui.shoppingcart;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

/**
 * Listens to user actions from the UI, retrieves the data and updates the
 * UI as required.
 */
public class ShopCartPresenter implements ShopCartContract.Presenter {

    private final DataSource dataRepository;
    private final ShopCartContract.View view;

    /**
     * Both fields are assigned before setPresenter runs, so a view that starts a request from
     * inside setPresenter already finds a fully wired presenter.
     */
    public ShopCartPresenter(DataSource dataRepository, ShopCartContract.View view) {
        this.dataRepository = dataRepository;
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void onGetShopCart(ArrayMap params) {
        // The same pattern repeats in every method below: nothing is returned here, and the
        // outcome arrives later through the callback. If the data layer delivers a null data
        // object, toString throws a NullPointerException.
        dataRepository.onGetShopCart(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.onGetShopCartSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String errorMsg) {
                view.onGetShopCartFail(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void onGetGuessLike(ArrayMap params) {
        dataRepository.onGetGuessLike(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.onGetGuessLikeSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String errorMsg) {
                view.onGetGuessLikeFail(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void upCartGoodsNum(ArrayMap params) {
        dataRepository.upCartGoodsNum(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                // The cart_id entry is read from params when the response arrives, not when the
                // request is sent. If the key is missing, String.valueOf turns the null into the
                // text "null".
                view.upCartGoodsNumSuccess(data.toString(), String.valueOf(params.get("cart_id")));
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String errorMsg) {
                view.upCartGoodsNumFail(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void delCartGoods(ArrayMap params) {
        dataRepository.delCartGoods(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.delCartGoodsSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String errorMsg) {
                view.delCartGoodsFail(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void onCollectShop(ArrayMap params) {
        dataRepository.onCollectShop(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.onCollectShopSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String errorMsg) {
                view.onCollectShopFail(errorCode, errorMsg);
            }
        });

    }

    @Override
    public void onCancelCollectShop(ArrayMap params) {
        dataRepository.onCancelCollectShop(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.onCancelCollectShopSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer errorCode, String errorMsg) {
                view.onCancelCollectShopFail(errorCode, errorMsg);
            }
        });
    }

}
