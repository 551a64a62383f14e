/*
 * Wraps one result in two nested parts: cut_info with an avatar string and a cut price, and
 * self_recent_chop with order, goods and price fields. Both are reached through getDatas(), and
 * either may be null since nothing here fills or checks them. Every value is a plain field with
 * get and set only.
 */
package com.selrevan.shop.ui.chop;

/**
 * 帮好友砍价结果：本次砍掉的金额与自己最近的砍价
 */
public class CutHelpInfoBean {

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

        private CutInfoBean cut_info;
        private SelfRecentChopBean self_recent_chop;

        public CutInfoBean getCut_info() {
            return cut_info;
        }

        public void setCut_info(CutInfoBean cut_info) {
            this.cut_info = cut_info;
        }

        public SelfRecentChopBean getSelf_recent_chop() {
            return self_recent_chop;
        }

        public void setSelf_recent_chop(SelfRecentChopBean self_recent_chop) {
            this.self_recent_chop = self_recent_chop;
        }

        public static class CutInfoBean {

            private String member_avatar;
            /**
             * Kept as a String, so the amount is not parsed, rounded or validated here.
             */
            private String cut_price;

            public String getMember_avatar() {
                return member_avatar;
            }

            public void setMember_avatar(String member_avatar) {
                this.member_avatar = member_avatar;
            }

            public String getCut_price() {
                return cut_price;
            }

            public void setCut_price(String cut_price) {
                this.cut_price = cut_price;
            }
        }

        /**
         * Every field except chop_is_free is a String, so ids and prices are held as text.
         */
        public static class SelfRecentChopBean {

            /**
             * order_id and order_sn are separate string fields; nothing here ties one to the
             * other.
             */
            private String order_id;
            private String order_sn;
            private String goods_id;
            private String goods_name;
            /**
             * The only int in this record; it reads 0 when never set, so an unset value cannot be
             * told from an explicit 0.
             */
            private int chop_is_free;
            private String chop_goods_price;
            /**
             * Kept as text with no range check, so callers must parse it before using it as a
             * number.
             */
            private String chop_price_percent_left;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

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

            public int getChop_is_free() {
                return chop_is_free;
            }

            public void setChop_is_free(int chop_is_free) {
                this.chop_is_free = chop_is_free;
            }

            public String getChop_goods_price() {
                return chop_goods_price;
            }

            public void setChop_goods_price(String chop_goods_price) {
                this.chop_goods_price = chop_goods_price;
            }

            public String getChop_price_percent_left() {
                return chop_price_percent_left;
            }

            public void setChop_price_percent_left(String chop_price_percent_left) {
                this.chop_price_percent_left = chop_price_percent_left;
            }
        }
    }
}
