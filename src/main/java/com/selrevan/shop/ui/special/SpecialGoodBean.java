/*
 * Models one page of a special's goods. The top bean wraps a DataBean that pairs a PageInfoBean,
 * whose hasmore flag says whether another page follows, with a list of ListBean goods. All fields
 * are plain holders filled through setters, and nothing here merges pages or counts them.
 */
package com.selrevan.shop.ui.special;

import java.util.List;

/**
 * A page of a special's goods (getSpecialGoodsList).
 */
public class SpecialGoodBean {

    /**
     * Null until setData runs. Read data, then page_info or list, checking each for null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * page_info can be null even when list is set, so check it for null before calling
         * isHasmore on it.
         */
        private PageInfoBean page_info;
        private List<ListBean> list;

        public PageInfoBean getPage_info() {
            return page_info;
        }

        public void setPage_info(PageInfoBean page_info) {
            this.page_info = page_info;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class PageInfoBean {

            /**
             * A primitive boolean, so a PageInfoBean whose setter never ran reports false, the
             * same as a last page.
             */
            private boolean hasmore;

            public boolean isHasmore() {
                return hasmore;
            }

            public void setHasmore(boolean hasmore) {
                this.hasmore = hasmore;
            }
        }

        public static class ListBean {

            private String goods_id;
            private String goods_name;
            private String goods_image_url;
            /**
             * goods_price and goods_promotion_price are separate strings, and neither is derived
             * here from the other or from discount_rate.
             */
            private String goods_price;
            private String goods_promotion_price;
            /**
             * goods_sales_volume, goods_storage and views are counts held as strings, so "100"
             * compares below "20" as text. Parse them before sorting or comparing.
             */
            private String goods_sales_volume;
            private String goods_storage;
            private String discount_rate;
            private String promotion_type;
            private String views;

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

            public String getGoods_sales_volume() {
                return goods_sales_volume;
            }

            public void setGoods_sales_volume(String goods_sales_volume) {
                this.goods_sales_volume = goods_sales_volume;
            }

            public String getGoods_storage() {
                return goods_storage;
            }

            public void setGoods_storage(String goods_storage) {
                this.goods_storage = goods_storage;
            }

            public String getDiscount_rate() {
                return discount_rate;
            }

            public void setDiscount_rate(String discount_rate) {
                this.discount_rate = discount_rate;
            }

            public String getPromotion_type() {
                return promotion_type;
            }

            public void setPromotion_type(String promotion_type) {
                this.promotion_type = promotion_type;
            }

            public String getViews() {
                return views;
            }

            public void setViews(String views) {
                this.views = views;
            }
        }
    }
}
