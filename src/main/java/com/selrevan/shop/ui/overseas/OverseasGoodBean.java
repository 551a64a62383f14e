/*
 * Models a goods listing as three nested levels. The outer object carries a numeric code, a
 * boolean more-pages flag, a page total and one DatasBean. DatasBean carries its own int status,
 * an int hasmore and the list of GoodsListBean items, and each GoodsListBean holds one product's
 * identifiers, prices, discounts, sales figures and a group of opt_ fields. All three classes are
 * mutable holders with no logic: unset references stay null, and ints, doubles and booleans start
 * at zero or false. OverseasLikeAdapter takes a list of GoodsListBean items and reads several of
 * their fields to fill each row.
 */
package com.selrevan.shop.ui.overseas;

import java.util.List;

public class OverseasGoodBean {

    /**
     * Numeric code for the whole object; nothing in these classes inspects it, so any check
     * against it is left to the caller.
     */
    private int code;
    /**
     * Boolean flag at the outer level, while DatasBean has a field of the same name typed int; the
     * two are separate values that no method here keeps in step or converts between.
     */
    private boolean hasmore;
    /**
     * Stays 0 until set, so a 0 here cannot be told apart from a value that was never supplied.
     */
    private int page_total;
    /**
     * Null until setDatas is called, so a chain like getDatas().getGoods_list() needs a null check
     * at both steps.
     */
    private DatasBean datas;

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

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    /**
     * Middle level holding the goods list together with its own status and an int-typed hasmore
     * flag.
     */
    public static class DatasBean {

        private int status;
        /**
         * Int counterpart of the outer boolean hasmore; a caller that needs both must compare them
         * itself.
         */
        private int hasmore;
        /**
         * Stored by reference as given to the setter, so changes made through the list returned by
         * getGoods_list() are seen by every holder of that same list.
         */
        private List<GoodsListBean> goods_list;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getHasmore() {
            return hasmore;
        }

        public void setHasmore(int hasmore) {
            this.hasmore = hasmore;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * One product entry, the item type that OverseasLikeAdapter binds to each row of its list.
         */
        public static class GoodsListBean {

            private String overseas_goods_id;
            private String overseas_commonid;
            private String overseas_gc_id;
            /**
             * Market price is kept as a String while the selling price below is a double, so
             * comparing the two needs the string parsed first.
             */
            private String overseas_market_price;
            private double overseas_selling_price;
            /**
             * Sales volume as text; OverseasLikeAdapter compares it with the exact string "0" to
             * choose its label, so "00" or "0.0" take the sold branch, and a null value makes that
             * comparison throw during binding.
             */
            private String overseas_sales_volume;
            private String overseas_self_sales_volume;
            /**
             * Passed unchanged to ImageLoad.load by OverseasLikeAdapter to fill the row's image
             * view.
             */
            private String overseas_image;
            private String overseas_goods_type;
            /**
             * Shown as the row title by OverseasLikeAdapter.
             */
            private String overseas_lang_name;
            /**
             * Typed Object, like og_vr_discount, so it can hold any value, and callers must check
             * or cast its type before use.
             */
            private Object overseas_lang_short_title;
            private String og_top_discount;
            private Object og_vr_discount;
            private String og_real_discount;
            private String opt_lang_opt_id;
            private String opt_lang_language_id;
            private String opt_lang_name;
            private String opt_id;
            /**
             * Start, end and add times are all raw strings; nothing here parses, compares or
             * orders them.
             */
            private String opt_start_time;
            private String opt_end_time;
            private String opt_add_time;
            private String opt_status;
            private String opt_gcs;
            /**
             * Kept as a String rather than a boolean, so any test of it is a string comparison
             * made by the caller.
             */
            private String opt_is_default;
            /**
             * Price text that OverseasLikeAdapter prefixes with "$" as it stands, with no rounding
             * or formatting.
             */
            private String overseas_goods_price;
            private String overseas_og_id;
            /**
             * Discount text that OverseasLikeAdapter parses with Double.valueOf; it must be
             * numeric, since non-numeric text throws NumberFormatException and null throws
             * NullPointerException while a row is bound.
             */
            private String goods_off;
            private String og_opt_id;
            /**
             * Click count, defaulting to 0; OverseasLikeAdapter shows it only when the sales
             * volume is exactly "0".
             */
            private int overseas_click;

            public int getOverseas_click() {
                return overseas_click;
            }

            public void setOverseas_click(int overseas_click) {
                this.overseas_click = overseas_click;
            }

            public String getOverseas_og_id() {
                return overseas_og_id;
            }

            public void setOverseas_og_id(String overseas_og_id) {
                this.overseas_og_id = overseas_og_id;
            }

            public String getOg_opt_id() {
                return og_opt_id;
            }

            public void setOg_opt_id(String og_opt_id) {
                this.og_opt_id = og_opt_id;
            }

            public String getOverseas_goods_id() {
                return overseas_goods_id;
            }

            public void setOverseas_goods_id(String overseas_goods_id) {
                this.overseas_goods_id = overseas_goods_id;
            }

            public String getOverseas_commonid() {
                return overseas_commonid;
            }

            public void setOverseas_commonid(String overseas_commonid) {
                this.overseas_commonid = overseas_commonid;
            }

            public String getOverseas_gc_id() {
                return overseas_gc_id;
            }

            public void setOverseas_gc_id(String overseas_gc_id) {
                this.overseas_gc_id = overseas_gc_id;
            }

            public String getOverseas_market_price() {
                return overseas_market_price;
            }

            public void setOverseas_market_price(String overseas_market_price) {
                this.overseas_market_price = overseas_market_price;
            }

            public double getOverseas_selling_price() {
                return overseas_selling_price;
            }

            public void setOverseas_selling_price(double overseas_selling_price) {
                this.overseas_selling_price = overseas_selling_price;
            }

            public String getOverseas_sales_volume() {
                return overseas_sales_volume;
            }

            public void setOverseas_sales_volume(String overseas_sales_volume) {
                this.overseas_sales_volume = overseas_sales_volume;
            }

            public String getOverseas_self_sales_volume() {
                return overseas_self_sales_volume;
            }

            public void setOverseas_self_sales_volume(String overseas_self_sales_volume) {
                this.overseas_self_sales_volume = overseas_self_sales_volume;
            }

            public String getOverseas_image() {
                return overseas_image;
            }

            public void setOverseas_image(String overseas_image) {
                this.overseas_image = overseas_image;
            }

            public String getOverseas_goods_type() {
                return overseas_goods_type;
            }

            public void setOverseas_goods_type(String overseas_goods_type) {
                this.overseas_goods_type = overseas_goods_type;
            }

            public String getOverseas_lang_name() {
                return overseas_lang_name;
            }

            public void setOverseas_lang_name(String overseas_lang_name) {
                this.overseas_lang_name = overseas_lang_name;
            }

            public Object getOverseas_lang_short_title() {
                return overseas_lang_short_title;
            }

            public void setOverseas_lang_short_title(Object overseas_lang_short_title) {
                this.overseas_lang_short_title = overseas_lang_short_title;
            }

            public String getOg_top_discount() {
                return og_top_discount;
            }

            public void setOg_top_discount(String og_top_discount) {
                this.og_top_discount = og_top_discount;
            }

            public Object getOg_vr_discount() {
                return og_vr_discount;
            }

            public void setOg_vr_discount(Object og_vr_discount) {
                this.og_vr_discount = og_vr_discount;
            }

            public String getOg_real_discount() {
                return og_real_discount;
            }

            public void setOg_real_discount(String og_real_discount) {
                this.og_real_discount = og_real_discount;
            }

            public String getOpt_lang_opt_id() {
                return opt_lang_opt_id;
            }

            public void setOpt_lang_opt_id(String opt_lang_opt_id) {
                this.opt_lang_opt_id = opt_lang_opt_id;
            }

            public String getOpt_lang_language_id() {
                return opt_lang_language_id;
            }

            public void setOpt_lang_language_id(String opt_lang_language_id) {
                this.opt_lang_language_id = opt_lang_language_id;
            }

            public String getOpt_lang_name() {
                return opt_lang_name;
            }

            public void setOpt_lang_name(String opt_lang_name) {
                this.opt_lang_name = opt_lang_name;
            }

            public String getOpt_id() {
                return opt_id;
            }

            public void setOpt_id(String opt_id) {
                this.opt_id = opt_id;
            }

            public String getOpt_start_time() {
                return opt_start_time;
            }

            public void setOpt_start_time(String opt_start_time) {
                this.opt_start_time = opt_start_time;
            }

            public String getOpt_end_time() {
                return opt_end_time;
            }

            public void setOpt_end_time(String opt_end_time) {
                this.opt_end_time = opt_end_time;
            }

            public String getOpt_add_time() {
                return opt_add_time;
            }

            public void setOpt_add_time(String opt_add_time) {
                this.opt_add_time = opt_add_time;
            }

            public String getOpt_status() {
                return opt_status;
            }

            public void setOpt_status(String opt_status) {
                this.opt_status = opt_status;
            }

            public String getOpt_gcs() {
                return opt_gcs;
            }

            public void setOpt_gcs(String opt_gcs) {
                this.opt_gcs = opt_gcs;
            }

            public String getOpt_is_default() {
                return opt_is_default;
            }

            public void setOpt_is_default(String opt_is_default) {
                this.opt_is_default = opt_is_default;
            }

            public String getOverseas_goods_price() {
                return overseas_goods_price;
            }

            public void setOverseas_goods_price(String overseas_goods_price) {
                this.overseas_goods_price = overseas_goods_price;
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
