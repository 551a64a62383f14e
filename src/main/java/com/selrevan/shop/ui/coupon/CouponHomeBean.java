/*
 * Holds a code, a background image link and a list of coupon rows under getDatas(); each row
 * carries an id, price, limit and an int received flag. These are plain holders, so datas, the
 * list or any field may be null.
 */
package com.selrevan.shop.ui.coupon;

import java.util.List;

/**
 * 领券中心：平台优惠券
 */
public class CouponHomeBean {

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

        private String bg_image_url;
        /**
         * Rows keep the order they were set in; nothing here removes rows with a repeated
         * coupon_id.
         */
        private List<ListBean> list;

        public String getBg_image_url() {
            return bg_image_url;
        }

        public void setBg_image_url(String bg_image_url) {
            this.bg_image_url = bg_image_url;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String coupon_id;
            /**
             * Price and limit are text; no check ties one to the other or parses either.
             */
            private String coupon_price;
            private String coupon_limit;
            /**
             * Reads 0 until set; the meaning of other values is not defined here.
             */
            private int is_received;

            public String getCoupon_id() {
                return coupon_id;
            }

            public void setCoupon_id(String coupon_id) {
                this.coupon_id = coupon_id;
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

            public int getIs_received() {
                return is_received;
            }

            public void setIs_received(int is_received) {
                this.is_received = is_received;
            }
        }
    }
}
