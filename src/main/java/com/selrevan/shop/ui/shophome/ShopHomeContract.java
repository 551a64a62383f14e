/*
 * Declares the View/Presenter pair for the shop home screen: the presenter requests shop info,
 * favourite and unfavourite actions, an IM user signature and chat data. Each request answers
 * through a matching success/fail pair on the View.
 */
package com.selrevan.shop.ui.shophome;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

public interface ShopHomeContract {
    /**
     * Success callbacks receive the raw result as a string; fail callbacks receive an error code
     * and a message.
     */
    interface View extends Contract.BaseView<ShopHomeContract.Presenter> {

        //获取店铺信息
        void getShopInformationDataSuccess(String result);

        void getShopInformationDataFail(Integer code, String msg);

        //收藏店铺
        void onCollectShopSuccess(String result);

        void onCollectShopFail(Integer code, String msg);

        //取消收藏店铺
        void onCancelCollectShopSuccess(String result);

        void onCancelCollectShopFail(Integer code, String msg);

        //获取IM用户签名
        void getIMUserSigSuccess(String result);

        void getIMUserSigFail(Integer code, String msg);

        //获取店铺聊天数据
        void getShopChatDataSuccess(String result);

        void getShopChatDataFail(Integer code, String msg);


    }

    /**
     * Favourite calls take a parameter map; the other requests take a single string argument.
     */
    interface Presenter extends Contract.BasePresenter {
        //获取店铺信息
        void getShopInformationData(String data);

        //收藏店铺
        void onCollectShop(ArrayMap param);

        //取消收藏店铺
        void onCancelCollectShop(ArrayMap param);

        //获取IM用户签名
        void getIMUserSig(String usersig);

        //获取店铺聊天数据
        void getShopChatData(String usersig);


    }
}
