/*
 * Holds two lists from the product information bean: the per-specification goods entries and the
 * goods' specification definitions. It only stores the list references it is given and hands the
 * same references back; each list is null until its setter runs.
 */
package com.selrevan.shop.bean;

import com.selrevan.shop.ui.product.GoodsInformationBean;

import java.util.List;

/**
 * 库存管理
 */

public class Sku {
    private List<GoodsInformationBean.DatasBean.SpecGoodsList> skuBeans;//所有商品的结果
    private List<GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info> goodsSpecInfoBeans;//商品规格

    public List<GoodsInformationBean.DatasBean.SpecGoodsList> getSkuBeans() {
        return skuBeans;
    }

    public void setSkuBeans(List<GoodsInformationBean.DatasBean.SpecGoodsList> skuBeans) {
        this.skuBeans = skuBeans;
    }

    public List<GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info> getGoodsSpecInfoBeans() {
        return goodsSpecInfoBeans;
    }

    public void setGoodsSpecInfoBeans(List<GoodsInformationBean.DatasBean.GoodsInfoBean.Goods_spec_info> goodsSpecInfoBeans) {
        this.goodsSpecInfoBeans = goodsSpecInfoBeans;
    }

}
