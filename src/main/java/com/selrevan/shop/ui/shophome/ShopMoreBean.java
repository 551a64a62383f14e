/*
 * Describes one goods entry in a page of a store's goods, and only the nested GoodsListBean
 * carries data. Unlike ShopItemBean it stores the picture under goods_image_url rather than
 * goods_image, so the two beans are not interchangeable even though their other three fields
 * match.
 */
package com.selrevan.shop.ui.shophome;

/**
 * A page of a store's goods (get_more_goods).
 */
public class ShopMoreBean {

    public static class DatasBean {

        public static class GoodsListBean {

            private String goods_name;
            private String goods_image_url;
            /**
             * Prices stay strings, and nothing here checks that goods_promotion_price is lower
             * than goods_marketprice.
             */
            private String goods_marketprice;
            private String goods_promotion_price;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }

            public void setGoods_image_url(String goods_image_url) {
                this.goods_image_url = goods_image_url;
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
