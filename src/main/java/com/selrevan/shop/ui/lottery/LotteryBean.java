/*
 * Holds a lottery response as plain data: an outer object with an int code and one DatasBean,
 * which groups a PrizewheelBean, two lists of nested beans and a few loose values. Every getter
 * returns its field as stored and every setter overwrites it, with no checks, parsing or copying,
 * so whatever fills the setters decides the contents. No call order is needed. A field never set
 * keeps its Java default: null for each String, list and nested bean, and 0 for each int, so a
 * caller reading datas should expect null if it was never set.
 */
package com.selrevan.shop.ui.lottery;

import java.util.List;

public class LotteryBean {

    /**
     * Stored as given with no range imposed; an unset value reads as 0, which a caller cannot tell
     * apart from an explicit 0.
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

    /**
     * Static nested, so it can be built without a LotteryBean instance and then attached through
     * setDatas. It carries the wheel, its prize and winner lists, and the remaining-count and sign
     * fields.
     */
    public static class DatasBean {

        private PrizewheelBean prizewheel;
        /**
         * count_left and points_left are kept as String, so any arithmetic or comparison needs the
         * caller to convert them and handle null or text that does not convert.
         */
        private String count_left;
        private String points_left;
        /**
         * is_sign is an int while the nearby sign_continuous_days is a String; LotterySignBean
         * holds sign_continuous_days as an int, so moving the value between the two beans needs a
         * conversion.
         */
        private int is_sign;
        private String sign_continuous_days;
        /**
         * Both lists are held by reference: getPrize_list and getWinning_list return the same list
         * that was set, so changes a caller makes to it show up in this bean, and an unset list is
         * null rather than empty.
         */
        private List<PrizeListBean> prize_list;
        private List<WinningListBean> winning_list;

        public PrizewheelBean getPrizewheel() {
            return prizewheel;
        }

        public void setPrizewheel(PrizewheelBean prizewheel) {
            this.prizewheel = prizewheel;
        }

        public String getCount_left() {
            return count_left;
        }

        public void setCount_left(String count_left) {
            this.count_left = count_left;
        }

        public String getPoints_left() {
            return points_left;
        }

        public void setPoints_left(String points_left) {
            this.points_left = points_left;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        public String getSign_continuous_days() {
            return sign_continuous_days;
        }

        public void setSign_continuous_days(String sign_continuous_days) {
            this.sign_continuous_days = sign_continuous_days;
        }

        public List<PrizeListBean> getPrize_list() {
            return prize_list;
        }

        public void setPrize_list(List<PrizeListBean> prize_list) {
            this.prize_list = prize_list;
        }

        public List<WinningListBean> getWinning_list() {
            return winning_list;
        }

        public void setWinning_list(List<WinningListBean> winning_list) {
            this.winning_list = winning_list;
        }

        /**
         * Describes one wheel. Every field is a String, including the times, counts and status, so
         * ordering times or comparing counts needs conversion by the caller; empty strings and
         * null both pass through untouched.
         */
        public static class PrizewheelBean {
            private String wheel_id;
            private String wheel_start_time;
            private String wheel_end_time;
            private String wheel_receive_start_time;
            private String wheel_receive_end_time;
            private String wheel_status;
            private String wheel_number_participants;
            private String wheel_number_winners;
            private String wheel_add_time;
            private String wheel_type_list_quantity;
            private String rule_article_url;

            /**
             * The accessors appear above the share_title_content field; Java lets method bodies
             * use a field declared later in the class, so this order has no effect.
             */
            public String getShare_title_content() {
                return share_title_content;
            }

            public void setShare_title_content(String share_title_content) {
                this.share_title_content = share_title_content;
            }

            private String share_title_content;

            public String getRule_article_url() {
                return rule_article_url;
            }

            public void setRule_article_url(String rule_article_url) {
                this.rule_article_url = rule_article_url;
            }

            public String getWheel_id() {
                return wheel_id;
            }

            public void setWheel_id(String wheel_id) {
                this.wheel_id = wheel_id;
            }

            public String getWheel_start_time() {
                return wheel_start_time;
            }

            public void setWheel_start_time(String wheel_start_time) {
                this.wheel_start_time = wheel_start_time;
            }

            public String getWheel_end_time() {
                return wheel_end_time;
            }

            public void setWheel_end_time(String wheel_end_time) {
                this.wheel_end_time = wheel_end_time;
            }

            public String getWheel_receive_start_time() {
                return wheel_receive_start_time;
            }

            public void setWheel_receive_start_time(String wheel_receive_start_time) {
                this.wheel_receive_start_time = wheel_receive_start_time;
            }

            public String getWheel_receive_end_time() {
                return wheel_receive_end_time;
            }

            public void setWheel_receive_end_time(String wheel_receive_end_time) {
                this.wheel_receive_end_time = wheel_receive_end_time;
            }

            public String getWheel_status() {
                return wheel_status;
            }

            public void setWheel_status(String wheel_status) {
                this.wheel_status = wheel_status;
            }

            public String getWheel_number_participants() {
                return wheel_number_participants;
            }

            public void setWheel_number_participants(String wheel_number_participants) {
                this.wheel_number_participants = wheel_number_participants;
            }

            public String getWheel_number_winners() {
                return wheel_number_winners;
            }

            public void setWheel_number_winners(String wheel_number_winners) {
                this.wheel_number_winners = wheel_number_winners;
            }

            public String getWheel_add_time() {
                return wheel_add_time;
            }

            public void setWheel_add_time(String wheel_add_time) {
                this.wheel_add_time = wheel_add_time;
            }

            public String getWheel_type_list_quantity() {
                return wheel_type_list_quantity;
            }

            public void setWheel_type_list_quantity(String wheel_type_list_quantity) {
                this.wheel_type_list_quantity = wheel_type_list_quantity;
            }
        }

        /**
         * One winner entry with three String fields and no logic; an element read from
         * winning_list may itself hold null fields if they were never set.
         */
        public static class WinningListBean {

            private String member_name;
            private String goods_name;
            private String add_time;

            public String getMember_name() {
                return member_name;
            }

            public void setMember_name(String member_name) {
                this.member_name = member_name;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }
        }

        /**
         * One prize entry. Apart from pos, each field is a String, gift_probability included, so
         * any weighting or sum across prize_list must parse each value first.
         */
        public static class PrizeListBean {
            private String gift_id;
            private String gift_wheel_id;
            private String gift_common_id;
            private String gift_goods_id;
            private String gift_stock;
            private String gift_receive_num;
            private String gift_clicks;
            private String gift_probability;
            private String gift_type;
            private String gift_add_time;
            private String award_img;
            private String award_text;
            /**
             * pos is the only int in this class and is changed only through setPos; unset, it
             * reads as 0, the same as an explicit 0, so 0 cannot signal that it was never set.
             */
            private int pos;

            public String getGift_id() {
                return gift_id;
            }

            public void setGift_id(String gift_id) {
                this.gift_id = gift_id;
            }

            public String getGift_wheel_id() {
                return gift_wheel_id;
            }

            public void setGift_wheel_id(String gift_wheel_id) {
                this.gift_wheel_id = gift_wheel_id;
            }

            public String getGift_common_id() {
                return gift_common_id;
            }

            public void setGift_common_id(String gift_common_id) {
                this.gift_common_id = gift_common_id;
            }

            public String getGift_goods_id() {
                return gift_goods_id;
            }

            public void setGift_goods_id(String gift_goods_id) {
                this.gift_goods_id = gift_goods_id;
            }

            public String getGift_stock() {
                return gift_stock;
            }

            public void setGift_stock(String gift_stock) {
                this.gift_stock = gift_stock;
            }

            public String getGift_receive_num() {
                return gift_receive_num;
            }

            public void setGift_receive_num(String gift_receive_num) {
                this.gift_receive_num = gift_receive_num;
            }

            public String getGift_clicks() {
                return gift_clicks;
            }

            public void setGift_clicks(String gift_clicks) {
                this.gift_clicks = gift_clicks;
            }

            public String getGift_probability() {
                return gift_probability;
            }

            public void setGift_probability(String gift_probability) {
                this.gift_probability = gift_probability;
            }

            public String getGift_type() {
                return gift_type;
            }

            public void setGift_type(String gift_type) {
                this.gift_type = gift_type;
            }

            public String getGift_add_time() {
                return gift_add_time;
            }

            public void setGift_add_time(String gift_add_time) {
                this.gift_add_time = gift_add_time;
            }

            public String getAward_img() {
                return award_img;
            }

            public void setAward_img(String award_img) {
                this.award_img = award_img;
            }

            public String getAward_text() {
                return award_text;
            }

            public void setAward_text(String award_text) {
                this.award_text = award_text;
            }

            public int getPos() {
                return pos;
            }

            public void setPos(int pos) {
                this.pos = pos;
            }
        }
    }
}
