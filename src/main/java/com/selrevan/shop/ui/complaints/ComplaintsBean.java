/*
 * Holds one page of complaint listings: a code, a hasmore flag beside the data, and under
 * getDatas() two lists, one of complaint rows and one of goods rows. Each complaint row carries
 * ids, the accused name, a time, an order number and a state with its description; each goods row
 * carries a record id, a name and an image. There is no logic, so paging decisions rest on hasmore
 * as set.
 */
package com.selrevan.shop.ui.complaints;

import java.util.List;

/**
 * 投诉列表
 */
public class ComplaintsBean {

    private int code;
    /**
     * A boolean that reads false until set, so a missing value looks the same as an explicit
     * false.
     */
    private boolean hasmore;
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

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        /**
         * The two lists are independent; nothing here pairs a complaint row with a goods row or
         * requires them to have equal lengths.
         */
        private List<ListBean> list;
        private List<GoodsListBean> goods_list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public static class ListBean {

            private String complain_id;
            private String accused_name;
            /**
             * Time as raw text, neither parsed nor sorted here; rows keep the order they were set
             * in.
             */
            private String complain_datetime;
            private String order_sn;
            /**
             * Kept as text like every id in these rows; no format is checked.
             */
            private String order_goods_id;
            /**
             * complain_state and complain_state_desc are separate strings; the description is not
             * derived from the state here, so the two can disagree if set inconsistently.
             */
            private String complain_state;
            private String complain_state_desc;

            public String getComplain_id() {
                return complain_id;
            }

            public void setComplain_id(String complain_id) {
                this.complain_id = complain_id;
            }

            public String getAccused_name() {
                return accused_name;
            }

            public void setAccused_name(String accused_name) {
                this.accused_name = accused_name;
            }

            public String getComplain_datetime() {
                return complain_datetime;
            }

            public void setComplain_datetime(String complain_datetime) {
                this.complain_datetime = complain_datetime;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getOrder_goods_id() {
                return order_goods_id;
            }

            public void setOrder_goods_id(String order_goods_id) {
                this.order_goods_id = order_goods_id;
            }

            public String getComplain_state() {
                return complain_state;
            }

            public void setComplain_state(String complain_state) {
                this.complain_state = complain_state;
            }

            public String getComplain_state_desc() {
                return complain_state_desc;
            }

            public void setComplain_state_desc(String complain_state_desc) {
                this.complain_state_desc = complain_state_desc;
            }
        }

        public static class GoodsListBean {

            /**
             * rec_id is a String id; this class does not link it to ListBean.order_goods_id.
             */
            private String rec_id;
            private String goods_name;
            private String goods_image;

            public String getRec_id() {
                return rec_id;
            }

            public void setRec_id(String rec_id) {
                this.rec_id = rec_id;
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
        }
    }
}
