/*
 * Holds one page of limited discount goods: an int code, a boolean hasmore and a list of goods
 * entries. Unlike HotPromitionBean, the list sits directly on the outer object with no wrapping
 * object, and the more-pages flag is a top-level boolean. Each entry pairs its normal price with
 * an xianshi price and discount, all kept as strings.
 */
package com.selrevan.shop.ui.limit;

import java.util.List;

/**
 * 限时折扣商品列表
 */
public class LimitBean {

    private int code;
    /**
     * Reads false when unset, the same as an explicit false, so a page built without calling
     * setHasmore looks like the last one.
     */
    private boolean hasmore;
    /**
     * Named datas but holds a list of entries, not an object as the datas field does in the other
     * beans here.
     */
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isHasmore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private String goods_id;
        private String goods_name;
        private String goods_image;
        private String goods_price;
        private String goods_storage;
        /**
         * The only int among the entry fields, so it reads 0 when unset, while every other field
         * reads null.
         */
        private int goods_type;
        private String xianshi_type;
        /**
         * Prices, the discount and the storage are strings. Comparing or computing with them needs
         * parsing by the caller, and that parsing fails on null or non-numeric text.
         */
        private String xianshi_price;
        private String xianshi_discount;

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

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_storage() {
            return goods_storage;
        }

        public void setGoods_storage(String goods_storage) {
            this.goods_storage = goods_storage;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public String getXianshi_type() {
            return xianshi_type;
        }

        public void setXianshi_type(String xianshi_type) {
            this.xianshi_type = xianshi_type;
        }

        public String getXianshi_price() {
            return xianshi_price;
        }

        public void setXianshi_price(String xianshi_price) {
            this.xianshi_price = xianshi_price;
        }

        public String getXianshi_discount() {
            return xianshi_discount;
        }

        public void setXianshi_discount(String xianshi_discount) {
            this.xianshi_discount = xianshi_discount;
        }
    }
}
