/*
 * Holds one page of coupons that can no longer be used. A status code wraps a data object with a
 * page object carrying hasmore and a flat coupon list, without the per-store grouping of
 * CouponUserBean. Every class is a plain mutable holder with no logic: unset lists and objects are
 * null and hasmore starts false.
 */
package com.selrevan.shop.ui.coupon;

import java.util.List;

/**
 * 失效优惠券
 */
public class LoseCouponBean {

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
         * Paging state sits in its own object, so the flag is read as getPage().isHasmore(); check
         * that page is not null first.
         */
        private PageBean page;
        private List<ListBean> list;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class PageBean {

            /**
             * Reads false both when false was stored and when it was never set, so a loader that
             * stops on false also stops on an unset flag.
             */
            private boolean hasmore;

            public boolean isHasmore() {
                return hasmore;
            }

            public void setHasmore(boolean hasmore) {
                this.hasmore = hasmore;
            }
        }

        /**
         * Has the same coupon fields as CouponUserBean's ItemBean plus coupon_id, yet it is a
         * separate class, so one cannot be passed where the other is expected, and code shared
         * between them cannot rely on an id.
         */
        public static class ListBean {

            private String coupon_id;
            private String coupon_type;
            /**
             * Price and limit stay strings, so any arithmetic needs a parse, which throws on null
             * or non-numeric text.
             */
            private String coupon_price;
            private String coupon_limit;
            private String coupon_desc;
            private String coupon_tpl_url;
            private String coupon_valid_type;
            private String coupon_start_date;
            private String coupon_end_date;

            public String getCoupon_id() {
                return coupon_id;
            }

            public void setCoupon_id(String coupon_id) {
                this.coupon_id = coupon_id;
            }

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
