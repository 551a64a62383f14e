/*
 * Holds two parts for a goods refund or return: order-level data (state and shipping) and the
 * goods line (quantity and paid price). order_data is read through getters and setters, while
 * goods exposes public fields directly. The two parts are therefore accessed in different ways.
 */
package com.selrevan.shop.ui.refund;

/**
 * The order and goods a goods refund or return is asked for (refund2_info).
 */
public class OrederReturnBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private OrderDataBean order_data;
        private GoodsBean goods;

        public OrderDataBean getOrder_data() {
            return order_data;
        }

        public void setOrder_data(OrderDataBean order_data) {
            this.order_data = order_data;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public static class OrderDataBean {

            /**
             * The order state is stored as given. Nothing here maps its values.
             */
            private String order_state;
            /**
             * The shipping total is text. Nothing here adds it to the goods price or compares the
             * two.
             */
            private String shipping_all;

            public String getOrder_state() {
                return order_state;
            }

            public void setOrder_state(String order_state) {
                this.order_state = order_state;
            }

            public String getShipping_all() {
                return shipping_all;
            }

            public void setShipping_all(String shipping_all) {
                this.shipping_all = shipping_all;
            }
        }

        /**
         * Has no accessors. Callers read and write goods_num and goods_pay_price directly on the
         * instance.
         */
        public static class GoodsBean {

            /**
             * The quantity and the paid price are strings and must be parsed for any calculation.
             */
            public String goods_num;
            public String goods_pay_price;
        }
    }
}
