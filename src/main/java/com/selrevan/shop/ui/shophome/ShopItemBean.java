/*
 * Describes one goods tile of a store grid. Only the innermost GoodsListBean holds data (a name,
 * an image and two prices), while the enclosing ShopItemBean and DatasBean carry no fields and
 * only scope it.
 */
package com.selrevan.shop.ui.shophome;

/**
 * Goods of a store in a grid.
 */
public class ShopItemBean {

    public static class DatasBean {

        public static class GoodsListBean {

            private String goods_name;
            private String goods_image;
            /**
             * Both prices are strings with no numeric check, so a caller must parse them before
             * comparing market and promotion price. Double.parseDouble throws
             * NumberFormatException on an empty or non-numeric value.
             */
            private String goods_marketprice;
            private String goods_promotion_price;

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

            public String getGoods_marketprice() {
                return goods_marketprice;
            }

            public void setGoods_marketprice(String goods_marketprice) {
                this.goods_marketprice = goods_marketprice;
            }

            public String getGoods_promotion_price() {
                return goods_promotion_price;
            }

            public void setGoods_promotion_price(String goods_promotion_price) {
                this.goods_promotion_price = goods_promotion_price;
            }
        }
    }
}
