/*
 * Holds one page of the group-buy goods list: a status code, plus a datas block whose page_info
 * says whether another page follows and whose list carries one row per goods item. Objects nest as
 * GroupBuyItemBean, then DatasBean, then PageInfoBean and ListBean, and every member is a plain
 * field with a getter and setter, with no checks or derived values.
 */
package com.selrevan.shop.ui.groupbuy;

import java.util.List;

/**
 * 拼团商品列表
 */
public class GroupBuyItemBean {

    /**
     * Status code; it stays 0 when never set, since it is a primitive int.
     */
    private int code;
    /**
     * Null until setDatas is called, so callers reading getDatas().getList() must check both
     * levels for null.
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

        /**
         * Field names keep their snake_case form and the accessors follow them, so getPage_info
         * and getGoods_id carry the underscore.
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
             * Defaults to false when unset, so a missing flag reads as no further page.
             */
            private boolean hasmore;

            /**
             * The boolean getter uses the is prefix, so the property reads as hasmore.
             */
            public boolean isHasmore() {
                return hasmore;
            }

            public void setHasmore(boolean hasmore) {
                this.hasmore = hasmore;
            }
        }

        /**
         * One goods row; every value, numbers included, is held as a String, so prices and stock
         * must be parsed before any arithmetic and may be null.
         */
        public static class ListBean {

            private String goods_id;
            private String group_goods_name;
            private String group_goods_image;
            /**
             * The group price sits beside the old price below; both are text and can only be
             * compared after parsing.
             */
            private String group_price;
            private String group_price_old;
            private String group_stock;
            /**
             * Remaining stock, kept apart from group_stock; nothing in this class ties the two
             * together.
             */
            private String surplus_stock;
            private String goods_salenum;
            /**
             * End time as text, in whatever form it was set; no parsing happens here.
             */
            private String group_end_time;
            private String team_num;
            private String btn_desc;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGroup_goods_name() {
                return group_goods_name;
            }

            public void setGroup_goods_name(String group_goods_name) {
                this.group_goods_name = group_goods_name;
            }

            public String getGroup_goods_image() {
                return group_goods_image;
            }

            public void setGroup_goods_image(String group_goods_image) {
                this.group_goods_image = group_goods_image;
            }

            public String getGroup_price() {
                return group_price;
            }

            public void setGroup_price(String group_price) {
                this.group_price = group_price;
            }

            public String getGroup_price_old() {
                return group_price_old;
            }

            public void setGroup_price_old(String group_price_old) {
                this.group_price_old = group_price_old;
            }

            public String getGroup_stock() {
                return group_stock;
            }

            public void setGroup_stock(String group_stock) {
                this.group_stock = group_stock;
            }

            public String getSurplus_stock() {
                return surplus_stock;
            }

            public void setSurplus_stock(String surplus_stock) {
                this.surplus_stock = surplus_stock;
            }

            public String getGoods_salenum() {
                return goods_salenum;
            }

            public void setGoods_salenum(String goods_salenum) {
                this.goods_salenum = goods_salenum;
            }

            public String getGroup_end_time() {
                return group_end_time;
            }

            public void setGroup_end_time(String group_end_time) {
                this.group_end_time = group_end_time;
            }

            public String getTeam_num() {
                return team_num;
            }

            public void setTeam_num(String team_num) {
                this.team_num = team_num;
            }

            public String getBtn_desc() {
                return btn_desc;
            }

            public void setBtn_desc(String btn_desc) {
                this.btn_desc = btn_desc;
            }
        }
    }
}
