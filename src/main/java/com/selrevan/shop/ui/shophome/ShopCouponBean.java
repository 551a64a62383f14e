/*
 * A store's coupons: datas wraps list, and each ListBean holds a coupon id, its description and a
 * received flag.
 */
package com.selrevan.shop.ui.shophome;

import java.util.List;

/**
 * A store's coupons (getStoreCouponList).
 */
public class ShopCouponBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String coupon_id;
            private String coupon_desc;
            /**
             * is_received is an int, unlike the string fields, and reads 0 until set.
             */
            private int is_received;

            public String getCoupon_id() {
                return coupon_id;
            }

            public void setCoupon_id(String coupon_id) {
                this.coupon_id = coupon_id;
            }

            public String getCoupon_desc() {
                return coupon_desc;
            }

            public void setCoupon_desc(String coupon_desc) {
                this.coupon_desc = coupon_desc;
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
