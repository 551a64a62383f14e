/*
 * Holds an order's store name and its goods lines under getDatas(). Each line carries ids, name,
 * spec, image link, paid price and quantity as strings, plus a public ispick flag for marking the
 * line as chosen. Access is only through get and set, and there is no other logic.
 */
package com.selrevan.shop.ui.complaints;

import java.util.List;

/**
 * 订单的商品列表（选择投诉、退款、取消的商品）
 */
public class SelectComplaintData {

    private int code;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private String store_name;
        /**
         * May be null or empty; nothing here guards either case, and order follows the list as
         * set.
         */
        private List<OrderGoodsListBean> order_goods_list;

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public List<OrderGoodsListBean> getOrder_goods_list() {
            return order_goods_list;
        }

        public void setOrder_goods_list(List<OrderGoodsListBean> order_goods_list) {
            this.order_goods_list = order_goods_list;
        }

        public static class OrderGoodsListBean {

            /**
             * A public field with no accessors, changed directly; it is false when the object is
             * created and is the only value here that is not a String.
             */
            public boolean ispick;
            /**
             * rec_id and order_id are separate strings; nothing here checks that all lines share
             * one order_id.
             */
            private String rec_id;
            private String order_id;
            private String goods_id;
            private String goods_name;
            private String goods_spec;
            private String goods_image_url;
            /**
             * Price and quantity are both text, so a line total needs the caller to parse them
             * first, e.g. "12.50" and "2" give 25.00.
             */
            private String goods_pay_price;
            private String goods_num;

            public String getRec_id() {
                return rec_id;
            }

            public void setRec_id(String rec_id) {
                this.rec_id = rec_id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_spec() {
                return goods_spec;
            }

            public void setGoods_spec(String goods_spec) {
                this.goods_spec = goods_spec;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }

            public void setGoods_image_url(String goods_image_url) {
                this.goods_image_url = goods_image_url;
            }

            public String getGoods_pay_price() {
                return goods_pay_price;
            }

            public void setGoods_pay_price(String goods_pay_price) {
                this.goods_pay_price = goods_pay_price;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }
        }
    }
}
