/*
 * Carries one guess-you-like goods item. The outer GuessLikeBean holds no fields, and its nested
 * DatasBean keeps the name, image, current and market price, sales count and a state text, each as
 * a string set through a plain setter.
 */
package com.selrevan.shop.ui.shoppingcart;

/**
 * A goods of the guess-you-like list under the cart.
 */
public class GuessLikeBean {

    public static class DatasBean {

        private String goods_name;
        private String goods_image;
        /**
         * goods_price and goods_marketprice are independent strings with no numeric check, so
         * comparing them needs parsing first.
         */
        private String goods_price;
        private String goods_marketprice;
        /**
         * goods_salenum is a string too, so "10" sorts before "9" when compared as text.
         */
        private String goods_salenum;
        private String goods_state_txt;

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

        public String getGoods_marketprice() {
            return goods_marketprice;
        }

        public void setGoods_marketprice(String goods_marketprice) {
            this.goods_marketprice = goods_marketprice;
        }

        public String getGoods_salenum() {
            return goods_salenum;
        }

        public void setGoods_salenum(String goods_salenum) {
            this.goods_salenum = goods_salenum;
        }

        public String getGoods_state_txt() {
            return goods_state_txt;
        }

        public void setGoods_state_txt(String goods_state_txt) {
            this.goods_state_txt = goods_state_txt;
        }
    }
}
