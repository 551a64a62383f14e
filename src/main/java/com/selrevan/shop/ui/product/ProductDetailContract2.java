/*
 * Pairs a second product-detail Presenter with its View, in the same shape: void requests whose
 * results return as a raw string to a Success method or as an error code and message to a Fail
 * method. Beside the goods, cart, chat and favourite calls shared with ProductDetailContract, it
 * adds getGoods_detail_image, getThirdGoodDetailPic, saveThirdGoods, getCouponItem, getStoreNotice
 * and storeInfoAndRecommond, and it has no getFoot request.
 */
package com.selrevan.shop.ui.product;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

public interface ProductDetailContract2 {
    interface Presenter extends Contract.BasePresenter {

        /**
         * Answers through getGoodsInformationSuccess and getGoodsInformationFail, whose names drop
         * the 2.
         */
        void getGoodsInformation2(ArrayMap map);//商品详情

        /**
         * Like getThirdGoodDetailPic and getStoreNotice, this takes a single string rather than an
         * ArrayMap.
         */
        void getGoods_detail_image(String map);//详情图片

        void getThirdGoodDetailPic(String map);//独立站

        void saveThirdGoods(ArrayMap map);

        void getCouponItem(ArrayMap map);//优惠券

        void getStoreNotice(String map);//店铺公告

        void getCateGoodsList(ArrayMap map);

        void getGoodsListAtBottom(ArrayMap map);

        void getIMUserSig(String id);

        void getShopChatData(String id);

        /**
         * Answers through getGoodsThreeInformationSuccess and getGoodsThreeInformationFail, again
         * without the 2.
         */
        void getGoodsThreeInformation2(ArrayMap map);

        void addGoodsToCard(ArrayMap map);

        void onGetShopCartNumber();

        void onCollectShop(ArrayMap map);//收藏商家商品

        void onCancelCollectShop(ArrayMap map);//取消收藏商家商品

        /**
         * Results return through storeInfoAndRecommondSuccess or storeInfoAndRecommondFail.
         */
        void storeInfoAndRecommond(ArrayMap map);//店铺信息和推荐
    }

    interface View extends Contract.BaseView<Presenter> {

        /**
         * For the first six requests all Success callbacks come first and their Fail callbacks
         * follow as a group; from getCateGoodsList on, each Success is followed directly by its
         * Fail.
         */
        void getGoodsInformationSuccess(String result);

        void getGoods_detail_imageSuccess(String result);

        void getThirdGoodDetailPicSuccess(String result);

        void saveThirdGoodsSuccess(String result);

        void getCouponItemSuccess(String result);

        void getStoreNoticeSuccess(String result);

        void getGoodsInformationFail(Integer errCode, String errMsg);

        void getGoods_detail_imageFail(Integer errCode, String errMsg);

        void getThirdGoodDetailPicFail(Integer errCode, String errMsg);

        void saveThirdGoodsFail(Integer errCode, String errMsg);

        void getCouponItemFail(Integer errCode, String errMsg);

        void getStoreNoticeFail(Integer errCode, String errMsg);

        void getCateGoodsListSuccess(String result);//商品分类商品

        void getCateGoodsListFail(Integer errCode, String errMsg);

        void getGoodsListAtBottomSuccess(String result);

        void getGoodsListAtBottomFail(Integer errCode, String errMsg);

        void getIMUserSigSuccess(String result);

        void getIMUserSigFail(Integer errCode, String errMsg);

        void getShopChatDataSuccess(String result);

        void getShopChatDataFail(Integer errCode, String errMsg);

        void getGoodsThreeInformationSuccess(String result);

        void getGoodsThreeInformationFail(Integer errCode, String errMsg);

        void addGoodsToCardSuccess(String result);

        void addGoodsToCardFail(Integer errCode, String errMsg);

        void onGetShopCartNumberSuccess(String result);

        void onGetShopCartNumberFail(Integer errCode, String errMsg);

        void onCollectShopSuccess(String result);

        void onCollectShopFail(Integer errCode, String errMsg);

        void onCancelCollectShopSuccess(String result);

        void onCancelCollectShopFail(Integer errCode, String errMsg);

        void storeInfoAndRecommondSuccess(String result);

        void storeInfoAndRecommondFail(Integer errCode, String errMsg);
    }
}
