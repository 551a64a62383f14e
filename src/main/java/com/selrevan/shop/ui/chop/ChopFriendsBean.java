/*
 * Holds one chop's state and its helper records. datas.chop_info describes the item, its statuses,
 * prices and remaining time, and datas.help_cut_log lists one record per helper. The types only
 * store values: prices are text that callers must parse, while the statuses and the end time are
 * numeric.
 */
package com.selrevan.shop.ui.chop;

import java.util.List;

/**
 * 砍价详情：砍价信息与好友助力记录
 */
public class ChopFriendsBean {

    /**
     * Response-level int code; it reads 0 when absent.
     */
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
         * Single block; null when absent.
         */
        private ChopInfoBean chop_info;
        /**
         * Helper records in source order; the list may be null or empty.
         */
        private List<HelpCutLogBean> help_cut_log;

        public ChopInfoBean getChop_info() {
            return chop_info;
        }

        public void setChop_info(ChopInfoBean chop_info) {
            this.chop_info = chop_info;
        }

        public List<HelpCutLogBean> getHelp_cut_log() {
            return help_cut_log;
        }

        public void setHelp_cut_log(List<HelpCutLogBean> help_cut_log) {
            this.help_cut_log = help_cut_log;
        }

        /**
         * Mixes text and numbers: ids, names and prices are Strings, the two statuses are ints and
         * the end time is a long.
         */
        public static class ChopInfoBean {

            private String goods_id;
            private String goods_name;
            /**
             * A second name next to goods_name; nothing here derives one from the other.
             */
            private String goods_short_name;
            private String goods_image;
            /**
             * Share title as received; nothing here builds it from the goods names.
             */
            private String chop_share_title;
            /**
             * The button label comes with the data rather than being chosen from chop_status here.
             */
            private String chop_btn_txt;
            /**
             * Kept as a String while chop_status and help_status are ints, so this field needs
             * equals where those two take ==.
             */
            private String chop_type;
            /**
             * Int status; it reads 0 when the key is missing, which looks the same as a real 0.
             */
            private int chop_status;
            private int help_status;
            /**
             * The original price, the total and the amount left are all text; parse them before
             * computing differences, since a null or non-numeric value makes the parse throw.
             */
            private String chop_original_price;
            private String chop_price_total;
            private String chop_price_total_left;
            /**
             * The percentage left is taken as the source gives it, not computed here from
             * chop_price_total_left and chop_original_price.
             */
            private String chop_price_percent_left;
            /**
             * A long seconds value, so it can hold counts above the int limit of 2147483647; an
             * absent key reads 0.
             */
            private long chop_end_sec;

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

            public String getGoods_short_name() {
                return goods_short_name;
            }

            public void setGoods_short_name(String goods_short_name) {
                this.goods_short_name = goods_short_name;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public String getChop_share_title() {
                return chop_share_title;
            }

            public void setChop_share_title(String chop_share_title) {
                this.chop_share_title = chop_share_title;
            }

            public String getChop_btn_txt() {
                return chop_btn_txt;
            }

            public void setChop_btn_txt(String chop_btn_txt) {
                this.chop_btn_txt = chop_btn_txt;
            }

            public String getChop_type() {
                return chop_type;
            }

            public void setChop_type(String chop_type) {
                this.chop_type = chop_type;
            }

            public int getChop_status() {
                return chop_status;
            }

            public void setChop_status(int chop_status) {
                this.chop_status = chop_status;
            }

            public int getHelp_status() {
                return help_status;
            }

            public void setHelp_status(int help_status) {
                this.help_status = help_status;
            }

            public String getChop_original_price() {
                return chop_original_price;
            }

            public void setChop_original_price(String chop_original_price) {
                this.chop_original_price = chop_original_price;
            }

            public String getChop_price_total() {
                return chop_price_total;
            }

            public void setChop_price_total(String chop_price_total) {
                this.chop_price_total = chop_price_total;
            }

            public String getChop_price_total_left() {
                return chop_price_total_left;
            }

            public void setChop_price_total_left(String chop_price_total_left) {
                this.chop_price_total_left = chop_price_total_left;
            }

            public String getChop_price_percent_left() {
                return chop_price_percent_left;
            }

            public void setChop_price_percent_left(String chop_price_percent_left) {
                this.chop_price_percent_left = chop_price_percent_left;
            }

            public long getChop_end_sec() {
                return chop_end_sec;
            }

            public void setChop_end_sec(long chop_end_sec) {
                this.chop_end_sec = chop_end_sec;
            }
        }

        /**
         * One helper record: name, amount cut, an is_new marker and an avatar.
         */
        public static class HelpCutLogBean {

            private String cuh_help_member_name;
            /**
             * The amount is text; parse it before summing records.
             */
            private String cuh_cut_price;
            /**
             * The marker is a String, not a boolean; compare it with the exact text the source
             * uses.
             */
            private String cuh_is_new;
            /**
             * Avatar reference; it may be null.
             */
            private String member_avatar;

            public String getCuh_help_member_name() {
                return cuh_help_member_name;
            }

            public void setCuh_help_member_name(String cuh_help_member_name) {
                this.cuh_help_member_name = cuh_help_member_name;
            }

            public String getCuh_cut_price() {
                return cuh_cut_price;
            }

            public void setCuh_cut_price(String cuh_cut_price) {
                this.cuh_cut_price = cuh_cut_price;
            }

            public String getCuh_is_new() {
                return cuh_is_new;
            }

            public void setCuh_is_new(String cuh_is_new) {
                this.cuh_is_new = cuh_is_new;
            }

            public String getMember_avatar() {
                return member_avatar;
            }

            public void setMember_avatar(String member_avatar) {
                this.member_avatar = member_avatar;
            }
        }
    }
}
