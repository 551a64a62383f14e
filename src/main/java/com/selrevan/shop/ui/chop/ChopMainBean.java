/*
 * Holds the chop main page result as plain getter and setter objects: an int code plus a datas
 * block. The datas block groups three parts: one activity info record, a paged goods list whose
 * items become ChopMainAdapter rows, and a list of in-progress records. Most values, including
 * counts, prices and times, are kept as strings; only a few flags, a status and a seconds value
 * are ints. Callers therefore parse or compare the strings themselves, as the adapter does with
 * chg_chop_type. Nothing here validates or defaults a value, so unset objects, lists and strings
 * stay null and unset ints stay 0.
 */
package com.selrevan.shop.ui.chop;

import java.util.List;

/**
 *  砍价活动主页数据
 */
public class ChopMainBean {

    /**
     * Int result code. It stays 0 if never set, so a zero cannot be told apart from a missing
     * value.
     */
    private int code;
    /**
     * Null until set. Reading any nested part through a null datas throws NullPointerException, so
     * this is the first value to check.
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

    /**
     * Groups the page's three parts. Each field is set on its own and may be null independently of
     * the others.
     */
    public static class DatasBean {

        /**
         * Single activity record, not a list. It may be null while goods are present.
         */
        private ChopInfoBean chop_info;
        /**
         * Paged goods wrapper. The rows themselves sit one level deeper, in its items list.
         */
        private ChopGoodsListBean chop_goods_list;
        /**
         * The capital P in chop_in_Progress_list is repeated in both accessor names, so any
         * name-based mapping must use this exact spelling.
         */
        private List<ChopInProgressListBean> chop_in_Progress_list;

        public ChopInfoBean getChop_info() {
            return chop_info;
        }

        public void setChop_info(ChopInfoBean chop_info) {
            this.chop_info = chop_info;
        }

        public ChopGoodsListBean getChop_goods_list() {
            return chop_goods_list;
        }

        public void setChop_goods_list(ChopGoodsListBean chop_goods_list) {
            this.chop_goods_list = chop_goods_list;
        }

        public List<ChopInProgressListBean> getChop_in_Progress_list() {
            return chop_in_Progress_list;
        }

        public void setChop_in_Progress_list(List<ChopInProgressListBean> chop_in_Progress_list) {
            // Stores the list reference as given, so later changes to that list show through the
            // getter.
            this.chop_in_Progress_list = chop_in_Progress_list;
        }

        /**
         * Activity-level record with id, title, cover image, rule text, start and end times and
         * share title, all kept as strings.
         */
        public static class ChopInfoBean {

            private String chop_id;
            private String chop_title;
            private String chop_cover_image;
            /**
             * The spelling chop_acticle_rule is carried into getChop_acticle_rule and
             * setChop_acticle_rule, and any rename must change all three together.
             */
            private String chop_acticle_rule;
            /**
             * Start and end times are plain strings that are never parsed or compared here, so
             * their format is whatever was stored.
             */
            private String chop_start_time;
            private String chop_end_time;
            private String chop_share_title;

            public String getChop_cover_image() {
                return chop_cover_image;
            }

            public void setChop_cover_image(String chop_cover_image) {
                this.chop_cover_image = chop_cover_image;
            }

            public String getChop_acticle_rule() {
                return chop_acticle_rule;
            }

            public void setChop_acticle_rule(String chop_acticle_rule) {
                this.chop_acticle_rule = chop_acticle_rule;
            }

            public String getChop_id() {
                return chop_id;
            }

            public void setChop_id(String chop_id) {
                this.chop_id = chop_id;
            }

            public String getChop_title() {
                return chop_title;
            }

            public void setChop_title(String chop_title) {
                this.chop_title = chop_title;
            }

            public String getChop_start_time() {
                return chop_start_time;
            }

            public void setChop_start_time(String chop_start_time) {
                this.chop_start_time = chop_start_time;
            }

            public String getChop_end_time() {
                return chop_end_time;
            }

            public void setChop_end_time(String chop_end_time) {
                this.chop_end_time = chop_end_time;
            }

            public String getChop_share_title() {
                return chop_share_title;
            }

            public void setChop_share_title(String chop_share_title) {
                this.chop_share_title = chop_share_title;
            }
        }

        /**
         * Paging wrapper around the goods rows: a page count, a more-pages flag and the items
         * list.
         */
        public static class ChopGoodsListBean {

            /**
             * page_total and hasmore are separate values. Nothing here keeps them consistent with
             * each other or with the size of items.
             */
            private int page_total;
            /**
             * The boolean getter is named isHasmore, following the is-prefix convention for
             * boolean properties.
             */
            private boolean hasmore;
            /**
             * The element type ItemsBean is imported directly by ChopMainAdapter, which renders
             * one row per element. This list may be null when no items were set.
             */
            private List<ItemsBean> items;

            public boolean isHasmore() {
                return hasmore;
            }

            public void setHasmore(boolean hasmore) {
                this.hasmore = hasmore;
            }

            public int getPage_total() {
                return page_total;
            }

            public void setPage_total(int page_total) {
                this.page_total = page_total;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                // Keeps the caller's list reference, not a copy.
                this.items = items;
            }

            /**
             * One goods entry. ChopMainAdapter reads only the image, name, both button texts, the
             * success count and the chop type. The remaining fields are not used by the adapter.
             */
            public static class ItemsBean {

                private String chg_id;
                private String chg_chop_id;
                private String chg_goods_id;
                private String chg_goods_commonid;
                private String chg_goods_name;
                private String chg_goods_short_name;
                private String chg_goods_image;
                /**
                 * Price is a string, so any arithmetic on it needs parsing first.
                 */
                private String chg_goods_price;
                private String chg_goods_salenum;
                private String chg_goods_clicknum;
                private String chg_add_time;
                private String chg_invitation_rules;
                private String chg_join_limit_num;
                /**
                 * Int flag that defaults to 0 when unset. It is not read by the adapter.
                 */
                private int is_multiple_spec;
                /**
                 * Int flag, separate from the string chg_chop_type that drives the button
                 * background.
                 */
                private int chg_is_free;
                /**
                 * String substituted into the adapter's tx_deal format.
                 */
                private String chg_success_num;
                /**
                 * chg_btn_txt_1 and chg_btn_txt_2 are joined with a newline into one button label,
                 * first text on top.
                 */
                private String chg_btn_txt_1;
                private String chg_btn_txt_2;
                /**
                 * The adapter treats only the exact string "1" specially, and every other value,
                 * including null, gets the other background.
                 */
                private String chg_chop_type;

                public String getChg_chop_type() {
                    // Returned as stored. The adapter guards this value against null and empty
                    // before comparing it with "1".
                    return chg_chop_type;
                }

                public void setChg_chop_type(String chg_chop_type) {
                    this.chg_chop_type = chg_chop_type;
                }

                public String getChg_success_num() {
                    return chg_success_num;
                }

                public void setChg_success_num(String chg_success_num) {
                    this.chg_success_num = chg_success_num;
                }

                public String getChg_id() {
                    return chg_id;
                }

                public void setChg_id(String chg_id) {
                    this.chg_id = chg_id;
                }

                public String getChg_chop_id() {
                    return chg_chop_id;
                }

                public void setChg_chop_id(String chg_chop_id) {
                    this.chg_chop_id = chg_chop_id;
                }

                public String getChg_goods_id() {
                    return chg_goods_id;
                }

                public void setChg_goods_id(String chg_goods_id) {
                    this.chg_goods_id = chg_goods_id;
                }

                public String getChg_goods_commonid() {
                    return chg_goods_commonid;
                }

                public void setChg_goods_commonid(String chg_goods_commonid) {
                    this.chg_goods_commonid = chg_goods_commonid;
                }

                public String getChg_goods_name() {
                    return chg_goods_name;
                }

                public void setChg_goods_name(String chg_goods_name) {
                    this.chg_goods_name = chg_goods_name;
                }

                public String getChg_goods_short_name() {
                    return chg_goods_short_name;
                }

                public void setChg_goods_short_name(String chg_goods_short_name) {
                    this.chg_goods_short_name = chg_goods_short_name;
                }

                public String getChg_goods_image() {
                    return chg_goods_image;
                }

                public void setChg_goods_image(String chg_goods_image) {
                    this.chg_goods_image = chg_goods_image;
                }

                public String getChg_goods_price() {
                    return chg_goods_price;
                }

                public void setChg_goods_price(String chg_goods_price) {
                    this.chg_goods_price = chg_goods_price;
                }

                public String getChg_goods_salenum() {
                    return chg_goods_salenum;
                }

                public void setChg_goods_salenum(String chg_goods_salenum) {
                    this.chg_goods_salenum = chg_goods_salenum;
                }

                public String getChg_goods_clicknum() {
                    return chg_goods_clicknum;
                }

                public void setChg_goods_clicknum(String chg_goods_clicknum) {
                    this.chg_goods_clicknum = chg_goods_clicknum;
                }

                public String getChg_add_time() {
                    return chg_add_time;
                }

                public void setChg_add_time(String chg_add_time) {
                    this.chg_add_time = chg_add_time;
                }

                public String getChg_invitation_rules() {
                    return chg_invitation_rules;
                }

                public void setChg_invitation_rules(String chg_invitation_rules) {
                    this.chg_invitation_rules = chg_invitation_rules;
                }

                public String getChg_join_limit_num() {
                    return chg_join_limit_num;
                }

                public void setChg_join_limit_num(String chg_join_limit_num) {
                    this.chg_join_limit_num = chg_join_limit_num;
                }

                public int getIs_multiple_spec() {
                    return is_multiple_spec;
                }

                public void setIs_multiple_spec(int is_multiple_spec) {
                    this.is_multiple_spec = is_multiple_spec;
                }

                public int getChg_is_free() {
                    return chg_is_free;
                }

                public void setChg_is_free(int chg_is_free) {
                    this.chg_is_free = chg_is_free;
                }

                public String getChg_btn_txt_1() {
                    return chg_btn_txt_1;
                }

                public void setChg_btn_txt_1(String chg_btn_txt_1) {
                    this.chg_btn_txt_1 = chg_btn_txt_1;
                }

                public String getChg_btn_txt_2() {
                    return chg_btn_txt_2;
                }

                public void setChg_btn_txt_2(String chg_btn_txt_2) {
                    this.chg_btn_txt_2 = chg_btn_txt_2;
                }
            }
        }

        /**
         * One in-progress record that bundles order, member, goods, price and status fields.
         * Numeric-looking values other than chop_status, chop_is_free and chop_end_sec are
         * strings.
         */
        public static class ChopInProgressListBean {

            private String chop_id;
            private String order_id;
            /**
             * Payment serial kept apart from order_id and order_sn, all as strings.
             */
            private String pay_sn;
            private String goods_id;
            private String order_sn;
            private String member_id;
            private String member_name;
            private String order_amount;
            private String chop_original_price;
            private String goods_name;
            private String goods_image;
            /**
             * Int status with a separate display text in chop_status_txt. Nothing here keeps the
             * two in step.
             */
            private int chop_status;
            /**
             * Price totals and the percentage are strings, and no arithmetic is done on them here.
             */
            private String chop_price_total;
            private String chop_price_total_left;
            private String chop_price_percent_left;
            private int chop_is_free;
            /**
             * Seconds held as an int that defaults to 0 when unset. Like the other fields it is
             * stored as given, with no conversion.
             */
            private int chop_end_sec;
            /**
             * Round count stored as a string even though it is a count.
             */
            private String cut_round_num;
            private String chop_status_txt;
            /**
             * Button text for this record, stored like the goods button texts but in a single
             * field.
             */
            private String chop_btn_txt;
            /**
             * String type field, separate from chg_chop_type on goods items. Nothing links the
             * two.
             */
            private String chop_type;

            public String getChop_type() {
                return chop_type;
            }

            public void setChop_type(String chop_type) {
                this.chop_type = chop_type;
            }

            public String getPay_sn() {
                return pay_sn;
            }

            public void setPay_sn(String pay_sn) {
                this.pay_sn = pay_sn;
            }

            public String getChop_id() {
                return chop_id;
            }

            public void setChop_id(String chop_id) {
                this.chop_id = chop_id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getMember_id() {
                return member_id;
            }

            public void setMember_id(String member_id) {
                this.member_id = member_id;
            }

            public String getMember_name() {
                return member_name;
            }

            public void setMember_name(String member_name) {
                this.member_name = member_name;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }

            public String getChop_original_price() {
                return chop_original_price;
            }

            public void setChop_original_price(String chop_original_price) {
                this.chop_original_price = chop_original_price;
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

            public int getChop_status() {
                return chop_status;
            }

            public void setChop_status(int chop_status) {
                this.chop_status = chop_status;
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

            public int getChop_is_free() {
                return chop_is_free;
            }

            public void setChop_is_free(int chop_is_free) {
                this.chop_is_free = chop_is_free;
            }

            public int getChop_end_sec() {
                // Returns the stored int unchanged; any countdown from it is left to the caller.
                return chop_end_sec;
            }

            public void setChop_end_sec(int chop_end_sec) {
                this.chop_end_sec = chop_end_sec;
            }

            public String getCut_round_num() {
                return cut_round_num;
            }

            public void setCut_round_num(String cut_round_num) {
                this.cut_round_num = cut_round_num;
            }

            public String getChop_status_txt() {
                return chop_status_txt;
            }

            public void setChop_status_txt(String chop_status_txt) {
                this.chop_status_txt = chop_status_txt;
            }

            public String getChop_btn_txt() {
                return chop_btn_txt;
            }

            public void setChop_btn_txt(String chop_btn_txt) {
                // Setters in this class store what they are given with no trimming or checks, so
                // null is accepted everywhere.
                this.chop_btn_txt = chop_btn_txt;
            }
        }
    }
}
