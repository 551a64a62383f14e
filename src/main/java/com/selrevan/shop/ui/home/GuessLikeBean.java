/*
 * A flat holder for one recommended item: two ids, an image address and a price, all Strings that
 * are stored and returned unchanged.
 */
package com.selrevan.shop.ui.home;

/**
 * 商品推荐
 */
public class GuessLikeBean {

    private String goods_id;
    private String goods_commonid;
    private String goods_image_url;
    /**
     * The price is text; parse it (for example "12.50" with new BigDecimal) before doing any
     * arithmetic, and expect null when it was never set.
     */
    private String goods_price;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_commonid() {
        return goods_commonid;
    }

    public void setGoods_commonid(String goods_commonid) {
        this.goods_commonid = goods_commonid;
    }

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public void setGoods_image_url(String goods_image_url) {
        this.goods_image_url = goods_image_url;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }
}
