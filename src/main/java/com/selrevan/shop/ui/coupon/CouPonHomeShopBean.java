/*
 * Holds a code and a list of store entries; each entry joins one store's id and name, one coupon,
 * and a list of that store's goods with image and price. Values are reached through
 * getDatas().get(i) and its getters with no logic, so any level may be null.
 */
package com.selrevan.shop.ui.coupon;

import java.util.List;

/**
 * 领券中心：店铺优惠券与店铺商品
 */
public class CouPonHomeShopBean {

    private int code;
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private StoreInfoBean storeInfo;
        /**
         * One coupon per store entry; a store offering several coupons would need several entries.
         */
        private CouponBean coupon;
        /**
         * Goods rows hold only an image and a price, with no id or name, so they can be told apart
         * only by position.
         */
        private List<GoodslistBean> goodslist;

        public StoreInfoBean getStoreInfo() {
            return storeInfo;
        }

        public void setStoreInfo(StoreInfoBean storeInfo) {
            this.storeInfo = storeInfo;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponBean coupon) {
            this.coupon = coupon;
        }

        public List<GoodslistBean> getGoodslist() {
            return goodslist;
        }

        public void setGoodslist(List<GoodslistBean> goodslist) {
            this.goodslist = goodslist;
        }

        public static class StoreInfoBean {

            /**
             * Store id and name as Strings; nothing here ties the store to the coupon or goods
             * beyond sharing one entry.
             */
            private String store_id;
            private String store_name;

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
        }

        public static class CouponBean {

            private String coupon_id;
            /**
             * coupon_type is kept here but has no counterpart in the coupon rows of
             * CouponHomeBean.
             */
            private String coupon_type;
            /**
             * Both price and limit are text; nothing here parses them or checks that coupon_price
             * is below coupon_limit.
             */
            private String coupon_price;
            private String coupon_limit;
            /**
             * An int that reads 0 until set; its values are not interpreted here, unlike the
             * String fields around it.
             */
            private int is_received;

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

            public int getIs_received() {
                return is_received;
            }

            public void setIs_received(int is_received) {
                this.is_received = is_received;
            }
        }

        public static class GoodslistBean {

            private String goods_image;
            private String goods_price;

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
        }
    }
}
