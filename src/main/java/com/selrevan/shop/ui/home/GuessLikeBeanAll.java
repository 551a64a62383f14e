/*
 * Models one goods-list response: an int code wraps a DataBean that holds a count, the list of
 * goods, and an ExtendBean with a title plus attribute and brand filter options. The filter option
 * classes expose public fields with an ischoose flag that callers can flip directly, so one
 * instance can hold both the offered options and the current picks. Goods entries are
 * private-field beans with paired getters and setters. Unlike the sibling beans that use datas,
 * this payload field is named data.
 */
package com.selrevan.shop.ui.home;

import java.util.List;

/**
 * 商品列表（猜你喜欢、搜索与分类列表，含筛选条件）
 */
public class GuessLikeBeanAll {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int kept apart from goods_list; nothing here keeps it equal to goods_list.size(), so
         * a bean holding 10 goods still reads counter 0 if setCounter was never called.
         */
        private int counter;
        /**
         * Null when absent; getGoods_list() returns the stored list itself, so adding or removing
         * items through it changes this bean's contents.
         */
        private List<ListBean> goods_list;
        private ExtendBean extend;

        public int getCounter() {
            return counter;
        }

        public void setCounter(int counter) {
            this.counter = counter;
        }

        public List<ListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<ListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public ExtendBean getExtend() {
            return extend;
        }

        public void setExtend(ExtendBean extend) {
            this.extend = extend;
        }

        public static class ExtendBean {

            private String title;
            /**
             * The field shares its name with its element type, the nested class attr_list below;
             * Java keeps type names and variable names apart, so this compiles, but a rename must
             * touch both.
             */
            private List<attr_list> attr_list;
            private List<brand_list> brand_list;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<attr_list> getAttr_list() {
                return attr_list;
            }

            public void setAttr_list(List<attr_list> attr_list) {
                this.attr_list = attr_list;
            }

            public List<brand_list> getBrand_list() {
                return brand_list;
            }

            public void setBrand_list(List<brand_list> brand_list) {
                this.brand_list = brand_list;
            }

            /**
             * Public fields with no accessors; inside this class, value is again both a field name
             * and the element type declared just below.
             */
            public static class attr_list {

                public String name;
                public List<value> value;

                public static class value {

                    public String attr_value_id;
                    public String attr_value_name;
                    /**
                     * Starts false for every option created without a value, so a fresh filter
                     * list shows nothing selected until code sets the flag to true.
                     */
                    public boolean ischoose;
                }
            }

            public static class brand_list {

                public String brand_id;
                public String brand_name;
                /**
                 * The same default-false selection flag as on attribute values; brand picks and
                 * attribute picks live on separate objects and do not affect each other.
                 */
                public boolean ischoose;
            }
        }

        /**
         * One goods entry with private fields; most numeric-looking values (prices, discount rate,
         * storage, sales volume) are Strings, while promotion_type, goods_type and goods_click are
         * ints that default to 0.
         */
        public static class ListBean {

            private String goods_id;
            private String goods_commonid;
            private String goods_name;
            private String goods_image_url;
            private String goods_price;
            private String goods_promotion_price;
            private String goods_market_price;
            /**
             * This one is a String and promotion_type below is an int; they are two independent
             * fields, and setting one does not update the other.
             */
            private String goods_promotion_type;
            private int promotion_type;
            private String discount_rate;
            private String goods_storage;
            private int goods_type;
            private int goods_click;
            private String goods_sales_volume;
            private String category_name;
            /**
             * The only capitalised field; its accessors are getSearchID and setSearchID, so
             * reflection-based code sees the name SearchID exactly as written.
             */
            private String SearchID;
            private String store_id;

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

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getGoods_promotion_price() {
                return goods_promotion_price;
            }

            public void setGoods_promotion_price(String goods_promotion_price) {
                this.goods_promotion_price = goods_promotion_price;
            }

            public String getGoods_market_price() {
                return goods_market_price;
            }

            public void setGoods_market_price(String goods_market_price) {
                this.goods_market_price = goods_market_price;
            }

            public String getGoods_promotion_type() {
                return goods_promotion_type;
            }

            public void setGoods_promotion_type(String goods_promotion_type) {
                this.goods_promotion_type = goods_promotion_type;
            }

            public int getPromotion_type() {
                return promotion_type;
            }

            public void setPromotion_type(int promotion_type) {
                this.promotion_type = promotion_type;
            }

            public String getDiscount_rate() {
                return discount_rate;
            }

            public void setDiscount_rate(String discount_rate) {
                this.discount_rate = discount_rate;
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

            public int getGoods_click() {
                return goods_click;
            }

            public void setGoods_click(int goods_click) {
                this.goods_click = goods_click;
            }

            public String getGoods_sales_volume() {
                return goods_sales_volume;
            }

            public void setGoods_sales_volume(String goods_sales_volume) {
                this.goods_sales_volume = goods_sales_volume;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public String getSearchID() {
                return SearchID;
            }

            public void setSearchID(String SearchID) {
                this.SearchID = SearchID;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }
        }
    }
}
