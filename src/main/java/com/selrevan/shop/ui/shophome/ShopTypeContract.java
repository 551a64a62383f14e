/*
 * Contract between the store category screen and its presenter. The presenter starts the two
 * requests, and the view receives each result as a raw string on success, or as a code and message
 * on failure.
 */
package com.selrevan.shop.ui.shophome;

import androidx.collection.ArrayMap;

import com.selrevan.shop.base.Contract;

public interface ShopTypeContract {
    interface View extends Contract.BaseView<Presenter> {

        // 获取店铺自定义商品分类
        void getStoreBindClassSuccess(String  storeBindClassDatas);
        void getStoreBindClassFail(Integer code, String msg);

        // 获取店铺自定义分类下商品列表
        void getBindClassGoodsSuccess(String  bindClassGoodsDatas);
        void getBindClassGoodsFail(Integer code, String msg);
    }

    interface Presenter extends Contract.BasePresenter {

        // 获取店铺自定义商品分类
        void getStoreBindClass(String store_id);

        // 获取店铺自定义分类下商品列表
        void getBindClassGoods(ArrayMap params);
    }
}
