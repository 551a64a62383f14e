/*
 * Connects the product-detail view to the DataSource repository: each request method passes its
 * arguments to the repository method of the same name, along with an anonymous callback. On
 * success the callback gives the view the result's toString(). On failure it passes the error code
 * and message to the matching Fail method. The presenter holds no state beyond the view and
 * repository references, and replies reach the view in whatever order the repository delivers
 * them.
 */
package com.selrevan.shop.ui.product;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

public class ProductDetailPresenter implements ProductDetailContract.Presenter {
    private final ProductDetailContract.View view;
    private final DataSource dataRepository;

    /**
     * Both collaborators are fixed at construction and never replaced.
     */
    public ProductDetailPresenter(DataSource dataRepository, ProductDetailContract.View view) {
        this.dataRepository = dataRepository;
        this.view = view;
        // Registration happens last, after both fields are set, so the view already sees a fully
        // built presenter when setPresenter runs.
        view.setPresenter(this);
    }


    @Override
    public void getGoodsInformation(ArrayMap params) {
        // Each call builds a fresh callback, so concurrent requests of the same kind share no
        // state.
        dataRepository.getGoodsInformation(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                // The result object is converted with toString() before it reaches the view, so a
                // null result would throw a NullPointerException here instead of calling either
                // view method.
                view.getGoodsInformationSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer error, String message) {
                // The error code and message are forwarded unchanged; the Integer code may be
                // null, since nothing here unboxes it.
                view.getGoodsInformationFail(error, message);
            }
        });
    }

    @Override
    public void getGoodsThreeInformation(ArrayMap params) {
        dataRepository.getGoodsThreeInformation(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getGoodsThreeInformationSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer error, String message) {
                view.getGoodsThreeInformationFail(error, message);
            }
        });
    }

    @Override
    public void onCollectShop(ArrayMap params) {
        // Collecting and cancelling go through separate repository calls and report to separate
        // view methods; this presenter keeps no record of which state is current.
        dataRepository.onCollectShop(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.onCollectShopSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer error, String message) {
                view.onCollectShopFail(error, message);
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
            public void onDataNotAvailable(Integer error, String message) {
                view.onCancelCollectShopFail(error, message);
            }
        });
    }

    @Override
    public void addGoodsToCard(ArrayMap params) {
        dataRepository.addGoodsToCard(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.addGoodsToCardSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer error, String message) {
                view.addGoodsToCardFail(error, message);
            }
        });
    }

    @Override
    public void onGetShopCartNumber() {
        // The only request here that takes no arguments; the repository call receives just the
        // callback.
        dataRepository.onGetShopCartNumber(new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.onGetShopCartNumberSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer error, String message) {
                view.onGetShopCartNumberFail(error, message);
            }
        });
    }

    @Override
    public void getIMUserSig(String goods_id) {
        // The goods id string is passed straight through, with no check for null or empty values.
        dataRepository.getIMUserSig(goods_id,new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getIMUserSigSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer error, String message) {
                view.getIMUserSigFail(error, message);
            }
        });
    }

    @Override
    public void getShopChatData(String user_id) {
        // Same forwarding pattern, with a user id string instead of a parameter map.
        dataRepository.getShopChatData(user_id,new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getShopChatDataSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer error, String message) {
                view.getShopChatDataFail(error, message);
            }
        });
    }


    @Override
    public void getGoodsListAtBottom(ArrayMap params) {
        // The raw-typed ArrayMap arguments in these list requests are passed on untouched, so key
        // names and value types are defined only on the repository side.
        dataRepository.getGoodsListAtBottom(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getGoodsListAtBottomSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer error, String message) {
                view.getGoodsListAtBottomFail(error, message);
            }
        });
    }

    @Override
    public void getCateGoodsList(ArrayMap params) {
        dataRepository.getCateGoodsList(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getCateGoodsListSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer error, String message) {
                view.getCateGoodsListFail(error, message);
            }
        });
    }

    @Override
    public void getFoot(ArrayMap params) {
        // Like the others, this request returns nothing, and its outcome reaches the view only
        // through the getFoot view callbacks.
        dataRepository.getFoot(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getFootSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer error, String message) {
                view.getFootFail(error, message);
            }
        });
    }
}
