/*
 * Carries a response with an int code and one nested goods record, reached as
 * getDatas().getGoods_info(). Each level is a plain holder with no logic, so any link in that
 * chain may be null if it was never set.
 */
package com.selrevan.shop.ui.chop;

/**
 * 砍价成功弹窗的商品信息
 */
public class ChopShopSBean {

    /**
     * Kept as a bare int; nothing here interprets its value, and it reads 0 until set.
     */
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

        private GoodsInfoBean goods_info;

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(GoodsInfoBean goods_info) {
            this.goods_info = goods_info;
        }

        public static class GoodsInfoBean {

            private String goods_id;
            private String goods_name;
            private String goods_image;
            /**
             * Stored as text like the other goods fields, so no numeric parsing or rounding
             * happens here; a caller doing arithmetic must parse it first.
             */
            private String order_amount;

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

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }
        }
    }
}
