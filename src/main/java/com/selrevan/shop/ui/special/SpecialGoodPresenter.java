/*
 * Passes each of the three view requests to the DataSource and sends the outcome back. A loaded
 * result goes as its toString() text to the matching Success callback, and a failure's code and
 * message go to the matching Fail callback. The constructor registers itself with the view through
 * setPresenter, so creating it is enough to wire the two together. It holds no state beyond the
 * repository and the view.
 */
package com.selrevan.shop.ui.special;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.datas.DataSource;

public class SpecialGoodPresenter implements SpecialGoodContract.Presenter {
    private final DataSource dataRepository;
    private final SpecialGoodContract.View view;

    public SpecialGoodPresenter(DataSource repository, SpecialGoodContract.View view) {
        this.dataRepository = repository;
        this.view = view;
        // This runs last, so the view receives a presenter whose repository and view fields are
        // already set.
        this.view.setPresenter(this);
    }


    /**
     * 获取商品轮播图
     *
     * @param type 轮播图类型
     */
    @Override
    public void getGoodsBanner(String type) {
        dataRepository.getGoodsBanner(type, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                // The view parses this text as JSON into its bean classes.
                view.getGoodsBannerSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getGoodsBannerFail(code, msg);
            }
        });
    }


    /**
     * 获取标题类型
     */
    @Override
    public void getTitilType() {
        dataRepository.getSpecialGoodsType(new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getTitilTypeSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getTitilTypeFail(code, msg);
            }
        });
    }


    /**
     * 获取特殊商品列表
     *
     * @param params 商品列表参数
     */
    @Override
    public void getSpecialGoodsList(ArrayMap params) {
        dataRepository.getSpecialGoodsList(params, new DataSource.DataCallback() {
            @Override
            public void onDataLoaded(Object data) {
                view.getSpecialGoodsListSuccess(data.toString());
            }

            @Override
            public void onDataNotAvailable(Integer code, String msg) {
                view.getSpecialGoodsListFail(code, msg);
            }
        });
    }


}
