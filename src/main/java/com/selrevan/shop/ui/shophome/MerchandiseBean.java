/*
 * Goods rows of a store. The outer class and DatasBean have no fields, so only the nested
 * GoodsListBean holds data.
 */
package com.selrevan.shop.ui.shophome;

/**
 * Goods of a store.
 */
public class MerchandiseBean {

    public static class DatasBean {

        /**
         * One goods row; price, sales count and the own-shop flag are strings, so any arithmetic
         * or comparison needs parsing first.
         */
        public static class GoodsListBean {

            private String goods_name;
            private String goods_image;
            private String goods_price;
            private String goods_salenum;
            private String is_own_shop;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getGoods_salenum() {
                return goods_salenum;
            }

            public void setGoods_salenum(String goods_salenum) {
                this.goods_salenum = goods_salenum;
            }

            public String getIs_own_shop() {
                return is_own_shop;
            }

            public void setIs_own_shop(String is_own_shop) {
                this.is_own_shop = is_own_shop;
            }
        }
    }
}
