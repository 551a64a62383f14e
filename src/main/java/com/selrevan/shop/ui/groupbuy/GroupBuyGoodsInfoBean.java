/*
 * Holds group-buy details for one goods item. A status code wraps a data object with a single
 * goods_info, which carries the goods fields, a spellgroup_info object for the offer and
 * spellgroupList, a list of groups in which each group holds its participants. GroupBuyScuessBean
 * extends this class without adding members, so any change here also changes that type. Every
 * class is a plain mutable holder with no logic: unset references are null and numeric fields
 * start at 0.
 */
package com.selrevan.shop.ui.groupbuy;

import java.util.List;

/**
 * 拼团商品详情（拼团信息与正在拼的团）
 */
public class GroupBuyGoodsInfoBean {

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
         * The data object's only field. Everything else hangs off it, so a null goods_info means
         * no details at all.
         */
        private GoodsInfoBean goods_info;

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(GoodsInfoBean goods_info) {
            this.goods_info = goods_info;
        }

        /**
         * Combines the plain goods fields with the offer and the open groups for one item.
         */
        public static class GoodsInfoBean {

            private String goods_name;
            private String goods_image_primary;
            private String goods_spec;
            /**
             * Elements are typed as Object, so callers must check and cast each one.
             * GroupBuySuccessBean models a field of the same name as a typed Goods_spec_info list
             * instead.
             */
            private List<Object> goods_spec_info;
            /**
             * is_fcode is a String, not a boolean, so tests on it compare text.
             */
            private String is_fcode;
            /**
             * Defaults to 0.0 when unset, which cannot be told apart from a stored rate of zero.
             */
            private double discount_rate;
            /**
             * spellgroupCount is separate from spellgroupList, and nothing keeps them equal. A
             * count of 3 beside a list of 2 can be stored, so a view sized by the count can differ
             * from one sized by the list.
             */
            private int spellgroupCount;
            /**
             * Written in camelCase, unlike its neighbours. With no mapping annotation, a binder
             * that works by name needs exactly spellgroupList.
             */
            private List<SpellgroupListBean> spellgroupList;
            private SpellgroupInfoBean spellgroup_info;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_image_primary() {
                return goods_image_primary;
            }

            public void setGoods_image_primary(String goods_image_primary) {
                this.goods_image_primary = goods_image_primary;
            }

            public String getGoods_spec() {
                return goods_spec;
            }

            public void setGoods_spec(String goods_spec) {
                this.goods_spec = goods_spec;
            }

            public List<Object> getGoods_spec_info() {
                return goods_spec_info;
            }

            public void setGoods_spec_info(List<Object> goods_spec_info) {
                this.goods_spec_info = goods_spec_info;
            }

            public String getIs_fcode() {
                return is_fcode;
            }

            public void setIs_fcode(String is_fcode) {
                this.is_fcode = is_fcode;
            }

            public double getDiscount_rate() {
                return discount_rate;
            }

            public void setDiscount_rate(double discount_rate) {
                this.discount_rate = discount_rate;
            }

            public int getSpellgroupCount() {
                return spellgroupCount;
            }

            public void setSpellgroupCount(int spellgroupCount) {
                this.spellgroupCount = spellgroupCount;
            }

            public List<SpellgroupListBean> getSpellgroupList() {
                return spellgroupList;
            }

            public void setSpellgroupList(List<SpellgroupListBean> spellgroupList) {
                this.spellgroupList = spellgroupList;
            }

            public SpellgroupInfoBean getSpellgroup_info() {
                return spellgroup_info;
            }

            public void setSpellgroup_info(SpellgroupInfoBean spellgroup_info) {
                this.spellgroup_info = spellgroup_info;
            }

            public static class SpellgroupInfoBean {

                private String goods_id;
                private String group_id;
                /**
                 * group_stock is a String while surplus_stock is an int, so comparing them needs
                 * group_stock parsed first.
                 */
                private String group_stock;
                /**
                 * surplus_stock is an int here but a String in GroupBuyItemBean's list entries, so
                 * values moved between the two must be converted.
                 */
                private int surplus_stock;
                private String goods_salenum;
                private String group_price;
                private String group_price_old;
                /**
                 * group_end_time is raw text; any countdown built on it needs parsing into a time
                 * first.
                 */
                private String group_end_time;
                /**
                 * Reads 0 when unset, which a caller cannot tell apart from a stored limit of 0.
                 */
                private int max_buy_num;

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getGroup_id() {
                    return group_id;
                }

                public void setGroup_id(String group_id) {
                    this.group_id = group_id;
                }

                public String getGroup_stock() {
                    return group_stock;
                }

                public void setGroup_stock(String group_stock) {
                    this.group_stock = group_stock;
                }

                public int getSurplus_stock() {
                    return surplus_stock;
                }

                public void setSurplus_stock(int surplus_stock) {
                    this.surplus_stock = surplus_stock;
                }

                public String getGoods_salenum() {
                    return goods_salenum;
                }

                public void setGoods_salenum(String goods_salenum) {
                    this.goods_salenum = goods_salenum;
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

                public String getGroup_end_time() {
                    return group_end_time;
                }

                public void setGroup_end_time(String group_end_time) {
                    this.group_end_time = group_end_time;
                }

                public int getMax_buy_num() {
                    return max_buy_num;
                }

                public void setMax_buy_num(int max_buy_num) {
                    this.max_buy_num = max_buy_num;
                }
            }

            public static class SpellgroupListBean {

                private String spellgroup_sn;
                /**
                 * close_time is text held apart from the counts, so any expiry check needs it
                 * parsed.
                 */
                private String close_time;
                /**
                 * max_num, left_num, need_num and total_num are four independent ints. Nothing
                 * here derives one from another, so max_num 5 with left_num 2 does not force
                 * need_num to any value.
                 */
                private int max_num;
                private int left_num;
                private int need_num;
                private int total_num;
                /**
                 * Can be null, or of any length compared with max_num; nothing ties its size to
                 * the counts above.
                 */
                private List<ParticipantInfoBean> participant_info;

                public String getSpellgroup_sn() {
                    return spellgroup_sn;
                }

                public void setSpellgroup_sn(String spellgroup_sn) {
                    this.spellgroup_sn = spellgroup_sn;
                }

                public String getClose_time() {
                    return close_time;
                }

                public void setClose_time(String close_time) {
                    this.close_time = close_time;
                }

                public int getMax_num() {
                    return max_num;
                }

                public void setMax_num(int max_num) {
                    this.max_num = max_num;
                }

                public int getLeft_num() {
                    return left_num;
                }

                public void setLeft_num(int left_num) {
                    this.left_num = left_num;
                }

                public int getNeed_num() {
                    return need_num;
                }

                public void setNeed_num(int need_num) {
                    this.need_num = need_num;
                }

                public int getTotal_num() {
                    return total_num;
                }

                public void setTotal_num(int total_num) {
                    this.total_num = total_num;
                }

                public List<ParticipantInfoBean> getParticipant_info() {
                    return participant_info;
                }

                public void setParticipant_info(List<ParticipantInfoBean> participant_info) {
                    this.participant_info = participant_info;
                }

                public static class ParticipantInfoBean {

                    /**
                     * member_id is a String, so identity checks between participants use equals.
                     */
                    private String member_id;
                    private String member_name;
                    /**
                     * avatar is stored as given, with no format check.
                     */
                    private String avatar;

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

                    public String getAvatar() {
                        return avatar;
                    }

                    public void setAvatar(String avatar) {
                        this.avatar = avatar;
                    }
                }
            }
        }
    }
}
