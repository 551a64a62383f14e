/*
 * Wraps a page of hot promotion goods as an int code and a datas object holding a more-pages flag
 * and the goods list. Unlike LimitBean, the flag sits inside datas and is an int, not a boolean.
 * The outer field is named datas, not data as in the home beans.
 */
package com.selrevan.shop.ui.home;

import java.util.List;

/**
 * 热门促销商品
 */
public class HotPromitionBean {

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

        /**
         * An int, not a boolean, so callers compare it to a number themselves. It reads 0 when
         * unset, and this class gives no value a meaning.
         */
        private int hasmore;
        private List<GoodsListBean> goods_list;

        public int getHasmore() {
            return hasmore;
        }

        public void setHasmore(int hasmore) {
            this.hasmore = hasmore;
        }

        /**
         * Returns the stored list reference, not a copy; it is null when never set.
         */
        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * One promoted goods entry. Every field, including the price and is_third, is a String, so
         * numeric or flag use needs parsing by the caller, which must cope with null or text that
         * does not parse.
         */
        public static class GoodsListBean {

            private String goods_id;
            private String goods_commonid;
            private String is_third;
            private String goods_image;
            private String goods_price;
            private String goods_off;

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

            public String getIs_third() {
                return is_third;
            }

            public void setIs_third(String is_third) {
                this.is_third = is_third;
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

            public String getGoods_off() {
                return goods_off;
            }

            public void setGoods_off(String goods_off) {
                this.goods_off = goods_off;
            }
        }
    }
}
