/*
 * Pairs a product-detail Presenter with the View it reports to. Each Presenter request returns
 * nothing; its outcome comes back through a matching View pair, a Success method carrying the raw
 * response string or a Fail method carrying an error code and message. Most requests take their
 * parameters in an ArrayMap; the chat and user-signature calls take only an id, and the cart-count
 * query takes nothing.
 */
package com.selrevan.shop.ui.product;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

public interface ProductDetailContract {
    interface Presenter extends Contract.BasePresenter {

        void getGoodsInformation(ArrayMap map);//商品详情

        void getCateGoodsList(ArrayMap map);

        void getGoodsListAtBottom(ArrayMap map);

        /**
         * Reports back through getFootSuccess and getFootFail.
         */
        void getFoot(ArrayMap map);

        void getIMUserSig(String id);

        void getShopChatData(String id);

        void getGoodsThreeInformation(ArrayMap map);

        void addGoodsToCard(ArrayMap map);

        /**
         * The outcome arrives at onGetShopCartNumberSuccess or onGetShopCartNumberFail.
         */
        void onGetShopCartNumber();

        void onCollectShop(ArrayMap map);//收藏商家商品

        void onCancelCollectShop(ArrayMap map);//取消收藏商家商品
    }

    interface View extends Contract.BaseView<Presenter> {

        /**
         * Results arrive unparsed, so each View implementation decodes the string itself.
         */
        void getGoodsInformationSuccess(String result);

        void getGoodsInformationFail(Integer errCode, String errMsg);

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

        void getFootSuccess(String result);

        void getFootFail(Integer errCode, String errMsg);

        void onCollectShopSuccess(String result);

        void onCollectShopFail(Integer errCode, String errMsg);

        void onCancelCollectShopSuccess(String result);

        void onCancelCollectShopFail(Integer errCode, String errMsg);
    }
}
