/*
 * A second presenter for the product-detail screen, connecting the view from
 * ProductDetailContract2 to the DataSource repository. Every method passes its arguments to the
 * repository call of the same name. It wraps the reply in an anonymous callback that forwards the
 * result's toString() to a Success method, or the error code and message to a Fail method. Two
 * repository variants report through view methods without the suffix, so the view cannot tell
 * which variant answered. No state is held besides the two final references.
 */
package com.selrevan.shop.ui.product;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

public class ProductDetailPresenter2 implements ProductDetailContract2.Presenter {
    private final ProductDetailContract2.View view;
    private final DataSource dataRepository;

    /**
     * Both fields are assigned before setPresenter runs, so the view sees a fully built presenter.
     */
    public ProductDetailPresenter2(DataSource dataRepository, ProductDetailContract2.View view) {
        this.dataRepository = dataRepository;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void getStoreNotice(String shop_id) {
        // Takes a shop id string rather than a parameter map, and passes the string on as given.
        dataRepository.getStoreNotice(shop_id, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getStoreNoticeSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer error, String message) {
                view.getStoreNoticeFail(error, message);
            }
        });
    }

    @Override
    public void getGoodsInformation2(ArrayMap params) {
        // getGoodsInformation2 reports to the view's getGoodsInformationSuccess and
        // getGoodsInformationFail, the names without the 2.
        dataRepository.getGoodsInformation2(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                // Calling toString() on the loaded object means a null result throws here, and
                // neither view method is called.
                view.getGoodsInformationSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer error, String message) {
                view.getGoodsInformationFail(error, message);
            }
        });
    }

    @Override
    public void getGoodsThreeInformation2(ArrayMap params) {
        // In the same way, replies to getGoodsThreeInformation2 land in the unsuffixed
        // getGoodsThreeInformation view methods.
        dataRepository.getGoodsThreeInformation2(params, new DataSource.DataCallback() {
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
    public void getThirdGoodDetailPic(String goods_id) {
        // Goods-id requests such as this one and getGoods_detail_image forward the bare id string
        // without validation.
        dataRepository.getThirdGoodDetailPic(goods_id, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getThirdGoodDetailPicSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer error, String message) {
                view.getThirdGoodDetailPicFail(error, message);
            }
        });
    }

    @Override
    public void getCateGoodsList(ArrayMap params) {
        // The list and collect requests below match the methods of the same name in
        // ProductDetailPresenter. They call the same repository methods and route their callbacks
        // the same way.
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
    public void getGoodsListAtBottom(ArrayMap params) {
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
    public void onCollectShop(ArrayMap params) {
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
        // Collect and cancel are independent calls with their own view callbacks, and the
        // presenter tracks no collected state between them.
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
        // The only request without arguments; the repository receives just the callback.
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
    public void saveThirdGoods(ArrayMap params) {
        dataRepository.saveThirdGoods(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.saveThirdGoodsSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer error, String message) {
                // Error codes arrive as Integer and are handed to the view unchanged, without
                // unboxing, so a null code reaches the Fail method as null.
                view.saveThirdGoodsFail(error, message);
            }
        });
    }

    @Override
    public void getCouponItem(ArrayMap params) {
        // Each call creates its own callback object, so overlapping coupon requests each get their
        // own reply.
        dataRepository.getCouponItem(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getCouponItemSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer error, String message) {
                view.getCouponItemFail(error, message);
            }
        });
    }

    @Override
    public void getIMUserSig(String shop_id) {
        // Calls the same repository method as ProductDetailPresenter.getIMUserSig, though here the
        // argument is named shop_id; the string is forwarded unchanged either way.
        dataRepository.getIMUserSig(shop_id,new DataSource.DataCallback() {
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
    public void getShopChatData(String shop_id) {
        // ProductDetailPresenter passes a user id to getShopChatData, while this version passes a
        // shop id string to the same repository method.
        dataRepository.getShopChatData(shop_id,new DataSource.DataCallback() {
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
    public void getGoods_detail_image(String goods_id) {
        dataRepository.getGoods_detail_image(goods_id, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getGoods_detail_imageSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer error, String message) {
                view.getGoods_detail_imageFail(error, message);
            }
        });
    }

    @Override
    public void storeInfoAndRecommond(ArrayMap params){
        // This request returns nothing, and its outcome reaches the view only through
        // storeInfoAndRecommondSuccess or storeInfoAndRecommondFail.
        dataRepository.storeInfoAndRecommond(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.storeInfoAndRecommondSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer error, String message) {
                view.storeInfoAndRecommondFail(error, message);
            }
        });
    }
}
