/*
 * Wraps the two cart-tab counts in one DatasBean: cart_goods_num as an int and order_topay_num as
 * a string.
 */
package com.selrevan.shop.ui.shoppingcart;

/**
 * Counts shown on the cart tabs (getCartTotal): goods in the cart and orders waiting for payment.
 */
public class ShopCartTotalBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private int cart_goods_num;
        /**
         * The types differ: cart_goods_num reads 0 when never set, while order_topay_num reads
         * null and must be parsed before use as a number.
         */
        private String order_topay_num;

        public int getCart_goods_num() {
            return cart_goods_num;
        }

        public void setCart_goods_num(int cart_goods_num) {
            this.cart_goods_num = cart_goods_num;
        }

        public String getOrder_topay_num() {
            return order_topay_num;
        }

        public void setOrder_topay_num(String order_topay_num) {
            this.order_topay_num = order_topay_num;
        }
    }
}
