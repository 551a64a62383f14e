/*
 * Relays the fragment's two requests to the DataSource and hands each result back to the view.
 * Loaded objects go through toString, so the view parses the JSON text itself, and failures pass
 * the code and message on unchanged. The constructor registers this presenter with the view, so
 * creating it is enough to connect both sides.
 */
package com.selrevan.shop.ui.shophome;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

public class ShopTypePresenter implements ShopTypeContract.Presenter {
    private final DataSource dataRepository;
    private final ShopTypeContract.View view;

    public ShopTypePresenter(DataSource dataRepository,
                             ShopTypeContract.View view) {
        this.dataRepository = dataRepository;
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void getStoreBindClass(String store_id) {
        dataRepository.getStoreBindClass(store_id, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object t) {
                view.getStoreBindClassSuccess(t.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getStoreBindClassFail(code, msg);
            }
        });
    }

    @Override
    public void getBindClassGoods(ArrayMap params) {
        // params is passed through exactly as the fragment built it, including curpage.
        dataRepository.getBindClassGoods(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object t) {
                view.getBindClassGoodsSuccess(t.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getBindClassGoodsFail(code, msg);
            }
        });
    }

}
