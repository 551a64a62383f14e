/*
 * Plain holder for the charity event data: a status code and a nested payload. The payload holds a
 * total amount, the event's basic info, one member's own ranking entry and a list of ranking
 * entries. The getters and setters only read and store values, with no validation or copying.
 * Unset fields stay at their Java defaults: 0 for numbers and null for objects and lists. Most
 * values, including prices, times and counts, are kept as Strings and must be parsed before use.
 */
package com.selrevan.shop.ui.charityevent;

import java.util.List;

public class CharityDataBean {

    /**
     * Defaults to 0 until set; nothing here gives any value a meaning.
     */
    private int code;
    /**
     * Null until set, so callers of getDatas must check before reading nested fields.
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
         * Stored as a double, so sums carry binary rounding (0.1 + 0.2 gives 0.30000000000000004);
         * format the value before showing it.
         */
        private double money_all;
        private BasicInfoBean basic_info;
        private MemberShareRankingBean member_share_ranking;
        /**
         * The setter stores the list reference it receives, so later changes to that list show
         * through here. An unset list is null, not empty.
         */
        private List<ShareRankingsBean> share_rankings;

        public BasicInfoBean getBasic_info() {
            return basic_info;
        }

        public void setBasic_info(BasicInfoBean basic_info) {
            this.basic_info = basic_info;
        }

        public double getMoney_all() {
            return money_all;
        }

        public void setMoney_all(double money_all) {
            this.money_all = money_all;
        }

        public MemberShareRankingBean getMember_share_ranking() {
            return member_share_ranking;
        }

        public void setMember_share_ranking(MemberShareRankingBean member_share_ranking) {
            this.member_share_ranking = member_share_ranking;
        }

        public List<ShareRankingsBean> getShare_rankings() {
            return share_rankings;
        }

        public void setShare_rankings(List<ShareRankingsBean> share_rankings) {
            this.share_rankings = share_rankings;
        }


        /**
         * Entry in the ranking list. Its share count is text here, while the single-member ranking
         * below holds its position as an int.
         */
        public static class ShareRankingsBean {
            private String member_name;
            private String member_mobile;
            private String member_email;
            private String member_avatar;
            /**
             * To compare entries, parse this value; Integer.parseInt throws NumberFormatException
             * on an empty or non-numeric string such as "".
             */
            private String share_num;

            public String getShare_num() {
                return share_num;
            }

            public void setShare_num(String share_num) {
                this.share_num = share_num;
            }

            public String getMember_name() {
                return member_name;
            }

            public void setMember_name(String member_name) {
                this.member_name = member_name;
            }

            public String getMember_mobile() {
                return member_mobile;
            }

            public void setMember_mobile(String member_mobile) {
                this.member_mobile = member_mobile;
            }

            public String getMember_email() {
                return member_email;
            }

            public void setMember_email(String member_email) {
                this.member_email = member_email;
            }

            public String getMember_avatar() {
                return member_avatar;
            }

            public void setMember_avatar(String member_avatar) {
                this.member_avatar = member_avatar;
            }
        }

        /**
         * One member's own ranking. Its position defaults to 0 when never set, so 0 cannot be told
         * apart from a missing value.
         */
        public static class MemberShareRankingBean {
            private int share_rankings;
            private String share_num;
            /**
             * Typed as Object, so callers must check the actual type, for example with instanceof
             * String, before casting; a wrong cast throws ClassCastException.
             */
            private Object member_name;
            private String member_avatar;

            public String getShare_num() {
                return share_num;
            }

            public void setShare_num(String share_num) {
                this.share_num = share_num;
            }

            public int getShare_rankings() {
                return share_rankings;
            }

            public void setShare_rankings(int share_rankings) {
                this.share_rankings = share_rankings;
            }

            public String getMember_avatar() {
                return member_avatar;
            }

            public void setMember_avatar(String member_avatar) {
                this.member_avatar = member_avatar;
            }

            /**
             * Returns whatever object was stored, possibly null, without any conversion.
             */
            public Object getMember_name() {
                return member_name;
            }

            public void setMember_name(Object member_name) {
                this.member_name = member_name;
            }
        }

        /**
         * Event and product details. Every field is a String except buy_can, so numeric and time
         * values need parsing.
         */
        public static class BasicInfoBean {

            private String charity_id;
            private String charity_goods_id;
            private String charity_goods_commonid;
            /**
             * Prices are text such as "12.50"; for arithmetic, parse with Double.parseDouble or
             * new BigDecimal, both of which throw NumberFormatException on malformed text.
             */
            private String charity_goods_price;
            /**
             * Text like the other counts here; parse it before comparing with a quantity.
             */
            private String charity_limited_quantity;
            private String charity_free_shipping;
            private String charity_video;
            private String charity_video_cover_path;
            /**
             * The start and end times are raw strings; this class fixes no format or time zone, so
             * the parsing code must agree with whatever the source sends.
             */
            private String charity_start_time;
            private String charity_end_time;
            private String charity_add_time;
            private String charity_status;
            private String charity_share_img;
            private String charity_lang_share_title;
            private String store_id;
            private String goods_image;
            private String goods_price;
            private String goods_name;
            private String charity_rules;
            /**
             * The only primitive field in this class; it reads 0 when never set.
             */
            private int buy_can;
            /**
             * A count held as text, like share_num above.
             */
            private String member_number_all;

            public String getMember_number_all() {
                return member_number_all;
            }

            public void setMember_number_all(String member_number_all) {
                this.member_number_all = member_number_all;
            }

            public String getCharity_id() {
                return charity_id;
            }

            public void setCharity_id(String charity_id) {
                this.charity_id = charity_id;
            }

            public String getCharity_goods_id() {
                return charity_goods_id;
            }

            public void setCharity_goods_id(String charity_goods_id) {
                this.charity_goods_id = charity_goods_id;
            }

            public String getCharity_goods_commonid() {
                return charity_goods_commonid;
            }

            public void setCharity_goods_commonid(String charity_goods_commonid) {
                this.charity_goods_commonid = charity_goods_commonid;
            }

            public String getCharity_goods_price() {
                return charity_goods_price;
            }

            public void setCharity_goods_price(String charity_goods_price) {
                this.charity_goods_price = charity_goods_price;
            }

            public String getCharity_limited_quantity() {
                return charity_limited_quantity;
            }

            public void setCharity_limited_quantity(String charity_limited_quantity) {
                this.charity_limited_quantity = charity_limited_quantity;
            }

            public String getCharity_free_shipping() {
                return charity_free_shipping;
            }

            public void setCharity_free_shipping(String charity_free_shipping) {
                this.charity_free_shipping = charity_free_shipping;
            }

            public String getCharity_video() {
                return charity_video;
            }

            public void setCharity_video(String charity_video) {
                this.charity_video = charity_video;
            }

            public String getCharity_video_cover_path() {
                return charity_video_cover_path;
            }

            public void setCharity_video_cover_path(String charity_video_cover_path) {
                this.charity_video_cover_path = charity_video_cover_path;
            }

            public String getCharity_start_time() {
                return charity_start_time;
            }

            public void setCharity_start_time(String charity_start_time) {
                this.charity_start_time = charity_start_time;
            }

            public String getCharity_end_time() {
                return charity_end_time;
            }

            public void setCharity_end_time(String charity_end_time) {
                this.charity_end_time = charity_end_time;
            }

            public String getCharity_add_time() {
                return charity_add_time;
            }

            public void setCharity_add_time(String charity_add_time) {
                this.charity_add_time = charity_add_time;
            }

            public String getCharity_status() {
                return charity_status;
            }

            public void setCharity_status(String charity_status) {
                this.charity_status = charity_status;
            }

            public String getCharity_share_img() {
                return charity_share_img;
            }

            public void setCharity_share_img(String charity_share_img) {
                this.charity_share_img = charity_share_img;
            }

            public String getCharity_lang_share_title() {
                return charity_lang_share_title;
            }

            public void setCharity_lang_share_title(String charity_lang_share_title) {
                this.charity_lang_share_title = charity_lang_share_title;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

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

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getCharity_rules() {
                return charity_rules;
            }

            public void setCharity_rules(String charity_rules) {
                this.charity_rules = charity_rules;
            }

            /**
             * Returns the stored int directly, 0 by default.
             */
            public int getBuy_can() {
                return buy_can;
            }

            public void setBuy_can(int buy_can) {
                this.buy_can = buy_can;
            }
        }
    }
}
