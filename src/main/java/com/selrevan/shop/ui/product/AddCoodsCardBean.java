/*
 * Holds the add-to-cart reply: datas carries a temp_cart string and storeCartList, whose entries
 * each give a cart_id, a goods_num and the is_temp marker. All values, counts included, are kept
 * as strings and returned as set. Callers must parse goods_num and compare is_temp against "1" or
 * "0" themselves.
 */
package com.selrevan.shop.ui.product;

import java.util.List;

/**
 * Reply to putting goods in the cart (addGoodsToCard): the store's cart lines and the temporary cart for buying now.
 */
public class AddCoodsCardBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private String temp_cart;
        /**
         * Held by reference as set; it is null until setStoreCartList is called and may be empty.
         */
        private List<StoreCartListBean> storeCartList;

        public String getTemp_cart() {
            return temp_cart;
        }

        public void setTemp_cart(String temp_cart) {
            this.temp_cart = temp_cart;
        }

        public List<StoreCartListBean> getStoreCartList() {
            return storeCartList;
        }

        public void setStoreCartList(List<StoreCartListBean> storeCartList) {
            this.storeCartList = storeCartList;
        }

        /**
         * is_temp: "1" the line was added for buying now, "0" it was in the cart already.
         */
        public static class StoreCartListBean {

            private String cart_id;
            /**
             * A count stored as text, so a null or non-numeric value has to be handled wherever it
             * is parsed.
             */
            private String goods_num;
            private String is_temp;

            public String getCart_id() {
                return cart_id;
            }

            public void setCart_id(String cart_id) {
                this.cart_id = cart_id;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public String getIs_temp() {
                return is_temp;
            }

            public void setIs_temp(String is_temp) {
                this.is_temp = is_temp;
            }
        }
    }
}
