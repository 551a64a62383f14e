/*
 * Holds a coupon listing grouped by store. A status code wraps a data object whose list has one
 * entry per store, each pairing that store's details with its coupons, beside a template_img_urls
 * object holding two platform strings. Every class is a plain mutable holder with a getter and
 * setter per field and no logic, so nothing is validated, defaulted or copied: unset object and
 * list fields stay null and the int code stays 0. Field names keep snake_case, and with no mapping
 * annotations any binding by field or property name depends on those exact spellings.
 */
package com.selrevan.shop.ui.coupon;

import java.util.List;

/**
 * 我的优惠券（按店铺分组）
 */
public class CouponUserBean {

    /**
     * Stays 0 until set, so a stored 0 cannot be told apart from a code that was never filled.
     */
    private int code;
    /**
     * Null until set; every store group is reached through it, so check it before calling getList.
     */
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

        private TemplateImgUrlsBean template_img_urls;
        /**
         * One element per store group. It is null rather than empty when never set, and getList
         * returns this same instance, so adding or removing through the result changes the bean.
         */
        private List<ListBean> list;

        public TemplateImgUrlsBean getTemplate_img_urls() {
            return template_img_urls;
        }

        public void setTemplate_img_urls(TemplateImgUrlsBean template_img_urls) {
            this.template_img_urls = template_img_urls;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class TemplateImgUrlsBean {

            private PlatformBean platform;

            public PlatformBean getPlatform() {
                return platform;
            }

            public void setPlatform(PlatformBean platform) {
                this.platform = platform;
            }

            public static class PlatformBean {

                /**
                 * usable and disabled are plain strings with no format check; whatever is stored
                 * is returned unchanged.
                 */
                private String usable;
                private String disabled;

                public String getUsable() {
                    return usable;
                }

                public void setUsable(String usable) {
                    this.usable = usable;
                }

                public String getDisabled() {
                    return disabled;
                }

                public void setDisabled(String disabled) {
                    this.disabled = disabled;
                }
            }
        }

        public static class ListBean {

            /**
             * Pairs one store's info with that store's coupons. item can be null while store_info
             * is set, and the other way round, so each needs its own check.
             */
            private StoreInfoBean store_info;
            private List<ItemBean> item;

            public StoreInfoBean getStore_info() {
                return store_info;
            }

            public void setStore_info(StoreInfoBean store_info) {
                this.store_info = store_info;
            }

            public List<ItemBean> getItem() {
                return item;
            }

            public void setItem(List<ItemBean> item) {
                this.item = item;
            }

            public static class StoreInfoBean {

                /**
                 * store_id is a String, so comparing two ids must use equals, not ==.
                 */
                private String store_id;
                private String store_name;
                private String store_avatar;

                public String getStore_id() {
                    return store_id;
                }

                public void setStore_id(String store_id) {
                    this.store_id = store_id;
                }

                public String getStore_name() {
                    return store_name;
                }

                public void setStore_name(String store_name) {
                    this.store_name = store_name;
                }

                public String getStore_avatar() {
                    return store_avatar;
                }

                public void setStore_avatar(String store_avatar) {
                    this.store_avatar = store_avatar;
                }
            }

            public static class ItemBean {

                /**
                 * Every coupon field is held as text, price and limit included. Callers must parse
                 * them before doing arithmetic, and a non-numeric value only fails at that parse,
                 * not when it is stored.
                 */
                private String coupon_type;
                private String coupon_price;
                private String coupon_limit;
                private String coupon_desc;
                /**
                 * coupon_tpl_url is stored exactly as given; nothing checks that it is well
                 * formed.
                 */
                private String coupon_tpl_url;
                private String coupon_valid_type;
                /**
                 * Start and end dates are raw strings with no format enforced. Comparing them as
                 * strings only orders them correctly if both use the same fixed-width layout;
                 * otherwise they must be parsed first.
                 */
                private String coupon_start_date;
                private String coupon_end_date;

                public String getCoupon_type() {
                    return coupon_type;
                }

                public void setCoupon_type(String coupon_type) {
                    this.coupon_type = coupon_type;
                }

                public String getCoupon_price() {
                    return coupon_price;
                }

                public void setCoupon_price(String coupon_price) {
                    this.coupon_price = coupon_price;
                }

                public String getCoupon_limit() {
                    return coupon_limit;
                }

                public void setCoupon_limit(String coupon_limit) {
                    this.coupon_limit = coupon_limit;
                }

                public String getCoupon_desc() {
                    return coupon_desc;
                }

                public void setCoupon_desc(String coupon_desc) {
                    this.coupon_desc = coupon_desc;
                }

                public String getCoupon_tpl_url() {
                    return coupon_tpl_url;
                }

                public void setCoupon_tpl_url(String coupon_tpl_url) {
                    this.coupon_tpl_url = coupon_tpl_url;
                }

                public String getCoupon_valid_type() {
                    return coupon_valid_type;
                }

                public void setCoupon_valid_type(String coupon_valid_type) {
                    this.coupon_valid_type = coupon_valid_type;
                }

                public String getCoupon_start_date() {
                    return coupon_start_date;
                }

                public void setCoupon_start_date(String coupon_start_date) {
                    this.coupon_start_date = coupon_start_date;
                }

                public String getCoupon_end_date() {
                    return coupon_end_date;
                }

                public void setCoupon_end_date(String coupon_end_date) {
                    this.coupon_end_date = coupon_end_date;
                }
            }
        }
    }
}
