/*
 * Presenter for the store home screen: each public method forwards a store id or parameter map to
 * the DataSource and relays the outcome to the bound View. Every success callback hands the view
 * data.toString() rather than a parsed object, so the view does its own parsing. Every failure
 * callback passes the code and message through unchanged. The presenter keeps no state besides its
 * two final references.
 */
package com.selrevan.shop.ui.shophome;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

public class ShopMainPresenter implements ShopMainContract.Presenter {

    private final DataSource dataRepository;
    private final ShopMainContract.View view;

    public ShopMainPresenter(DataSource repository, ShopMainContract.View view) {
        dataRepository = repository;
        this.view = view;
        // Registering here means the view receives its presenter as soon as the constructor runs,
        // before any request method can be called.
        view.setPresenter(this);
    }

    /**
     * 获取店铺信息数据
     */
    @Override
    public void getShopInformationData(String store_id) {
        dataRepository.getShopInformationData(store_id, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                // data is assumed non-null: a null payload would throw here from toString rather
                // than reach the failure callback.
                view.getShopInformationDataSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getShopInformationDataFail(code, msg);
            }
        });
    }

    /**
     * 获取店铺商品分类
     */
    @Override
    public void getStoreGoodsClass(String store_id) {
        dataRepository.getStoreGoodsClass(store_id, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getStoreGoodsClassSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getStoreGoodsClassFail(code, msg);
            }
        });
    }

    /**
     * 获取店铺自定义商品分类
     */
    @Override
    public void getStoreBindClass(String store_id) {
        dataRepository.getStoreBindClass(store_id, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getStoreBindClassSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getStoreBindClassFail(code, msg);
            }
        });
    }

    /**
     * 获取店铺自定义分类下商品列表
     */
    @Override
    public void getBindClassGoods(ArrayMap params) {
        // The ArrayMap is passed to the data source as given, so callers decide which keys the
        // request carries.
        dataRepository.getBindClassGoods(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getBindClassGoodsSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getBindClassGoodsFail(code, msg);
            }
        });
    }

    /**
     * 获取店铺优惠券数据
     */
    @Override
    public void getStoreCoupon(ArrayMap params) {
        // The coupon summary and coupon list calls follow the same pattern, but they reach
        // separate DataSource methods and separate view callbacks.
        dataRepository.getStoreCoupon(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getStoreCouponSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getStoreCouponFail(code, msg);
            }
        });
    }

    /**
     * 获取店铺优惠券列表数据
     */
    @Override
    public void getStoreCouponList(ArrayMap params) {
        dataRepository.getStoreCouponList(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getStoreCouponListSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getStoreCouponListFail(code, msg);
            }
        });
    }
}
