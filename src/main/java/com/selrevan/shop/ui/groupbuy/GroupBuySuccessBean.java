/*
 * Holds one group-buy team's details. A status code wraps a flat data object with goods and store
 * fields, the team's state, timing and size counters, its participants and a goods_detail carrying
 * the spec structure. Inside goods_detail, goods_spec_info lists spec names with their values,
 * spec_list holds id pairs, and spellgroup_info holds only a stock count. Every class is a plain
 * mutable holder with getters and setters, except that Spec_value also exposes a public ispick
 * field. Unset references are null and ints start at 0.
 */
package com.selrevan.shop.ui.groupbuy;

import java.util.List;

/**
 * 拼团详情（团队状态、参团成员与商品规格）
 */
public class GroupBuySuccessBean {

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
         * All goods and store fields of the team are strings, price included, so arithmetic on
         * goods_price needs a parse first.
         */
        private String goods_id;
        private String goods_name;
        private String goods_image;
        private String goods_price;
        private String store_name;
        private String spellgroup_sn;
        /**
         * No codes for team_state are defined here, and 0 is also the unset default, so an unset
         * state reads the same as a stored 0.
         */
        private int team_state;
        /**
         * left_time is an int and close_time a String, held separately. Nothing keeps them
         * consistent, so a countdown from left_time and a display of close_time can disagree.
         */
        private int left_time;
        private String close_time;
        /**
         * Nothing ties left_num to max_num or to the size of participant_info. A caller deriving
         * one from another must guard against mismatches, such as left_num above max_num.
         */
        private int max_num;
        private int left_num;
        /**
         * Reads 0 when unset, the same as a stored 0.
         */
        private int max_buy_num;
        /**
         * ParticipantInfoBeanX has the same fields as GroupBuyGoodsInfoBean's ParticipantInfoBean
         * but is a separate type, so a list of one cannot be passed as the other.
         */
        private List<ParticipantInfoBeanX> participant_info;
        /**
         * Null until set. Every spec lookup goes through goods_detail and then its goods_info, so
         * both need a null check.
         */
        private GoodsDetailBean goods_detail;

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

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getSpellgroup_sn() {
            return spellgroup_sn;
        }

        public void setSpellgroup_sn(String spellgroup_sn) {
            this.spellgroup_sn = spellgroup_sn;
        }

        public int getTeam_state() {
            return team_state;
        }

        public void setTeam_state(int team_state) {
            this.team_state = team_state;
        }

        public int getLeft_time() {
            return left_time;
        }

        public void setLeft_time(int left_time) {
            this.left_time = left_time;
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

        public int getMax_buy_num() {
            return max_buy_num;
        }

        public void setMax_buy_num(int max_buy_num) {
            this.max_buy_num = max_buy_num;
        }

        public List<ParticipantInfoBeanX> getParticipant_info() {
            return participant_info;
        }

        public void setParticipant_info(List<ParticipantInfoBeanX> participant_info) {
            this.participant_info = participant_info;
        }

        public GoodsDetailBean getGoods_detail() {
            return goods_detail;
        }

        public void setGoods_detail(GoodsDetailBean goods_detail) {
            this.goods_detail = goods_detail;
        }

        public static class ParticipantInfoBeanX {

            private String member_id;
            private String member_name;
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

        public static class GoodsDetailBean {

            /**
             * This goods_image is separate from DatasBean.goods_image and from
             * goods_info.goods_image_primary, and nothing here links the three.
             */
            private String goods_image;
            private GoodsInfoBean goods_info;

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public GoodsInfoBean getGoods_info() {
                return goods_info;
            }

            public void setGoods_info(GoodsInfoBean goods_info) {
                this.goods_info = goods_info;
            }

            public static class GoodsInfoBean {

                /**
                 * goods_id and goods_price here are separate from the DatasBean fields of the same
                 * names, and nothing keeps them equal.
                 */
                private String goods_id;
                private String goods_price;
                private String goods_image_primary;
                private String goods_spec;
                private String is_fcode;
                /**
                 * Typed, unlike the List<Object> of the same name in GroupBuyGoodsInfoBean, so its
                 * elements can be read without casting.
                 */
                private List<Goods_spec_info> goods_spec_info;
                /**
                 * Finding an entry is a linear scan that compares ids with equals. For example, an
                 * entry built as ("12", "305") answers goods id "305" for id "12". Nothing
                 * prevents two entries with the same id, and a scan that stops at its first match
                 * returns the earlier one.
                 */
                private List<SpectListBean> spec_list;
                /**
                 * Held as a List<String>, so testing whether a goods id is present is a contains
                 * check using String equals.
                 */
                private List<String> spellgroup_goods_ids;
                /**
                 * This SpellgroupInfoBean holds only surplus_stock and is a different type from
                 * the fuller one in GroupBuyGoodsInfoBean, so the two cannot be swapped.
                 */
                private SpellgroupInfoBean spellgroup_info;

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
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

                public String getIs_fcode() {
                    return is_fcode;
                }

                public void setIs_fcode(String is_fcode) {
                    this.is_fcode = is_fcode;
                }

                public List<Goods_spec_info> getGoods_spec_info() {
                    return goods_spec_info;
                }

                public void setGoods_spec_info(List<Goods_spec_info> goods_spec_info) {
                    this.goods_spec_info = goods_spec_info;
                }

                public List<SpectListBean> getSpec_list() {
                    return spec_list;
                }

                public void setSpec_list(List<SpectListBean> spec_list) {
                    this.spec_list = spec_list;
                }

                public List<String> getSpellgroup_goods_ids() {
                    return spellgroup_goods_ids;
                }

                public void setSpellgroup_goods_ids(List<String> spellgroup_goods_ids) {
                    this.spellgroup_goods_ids = spellgroup_goods_ids;
                }

                public SpellgroupInfoBean getSpellgroup_info() {
                    return spellgroup_info;
                }

                public void setSpellgroup_info(SpellgroupInfoBean spellgroup_info) {
                    this.spellgroup_info = spellgroup_info;
                }

                public static class SpellgroupInfoBean {

                    /**
                     * An unset surplus_stock reads 0, the same as a stored 0.
                     */
                    private int surplus_stock;

                    public int getSurplus_stock() {
                        return surplus_stock;
                    }

                    public void setSurplus_stock(int surplus_stock) {
                        this.surplus_stock = surplus_stock;
                    }
                }

                public static class Goods_spec_info {

                    private String spec_name;
                    /**
                     * The values for this spec name. The list is null if unset, so iterating it
                     * needs a check.
                     */
                    private List<Spec_value> spec_value;

                    public String getSpec_name() {
                        return spec_name;
                    }

                    public void setSpec_name(String spec_name) {
                        this.spec_name = spec_name;
                    }

                    public List<Spec_value> getSpec_value() {
                        return spec_value;
                    }

                    public void setSpec_value(List<Spec_value> spec_value) {
                        this.spec_value = spec_value;
                    }

                    public static class Spec_value {

                        /**
                         * ispick is a public field with no getter or setter, read and written
                         * directly. Every new Spec_value starts with it false, and nothing here
                         * clears the other values when one is set to true, so keeping a single
                         * value true within a spec is up to the caller.
                         */
                        public boolean ispick;
                        private String id;
                        private String value;

                        public String getId() {
                            return id;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public String getValue() {
                            return value;
                        }

                        public void setValue(String value) {
                            this.value = value;
                        }
                    }
                }

                /**
                 * Declaring only the two-argument constructor removes the implicit no-arg one, so
                 * every instance needs both values when created; the setters can still change them
                 * afterwards.
                 */
                public static class SpectListBean {

                    private String id;
                    private String goods_id;

                    /**
                     * spec_list 的一项：键为规格值 id，值为对应的商品 id
                     */
                    public SpectListBean(String id, String goods_id) {
                        this.id = id;
                        this.goods_id = goods_id;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getGoods_id() {
                        return goods_id;
                    }

                    public void setGoods_id(String goods_id) {
                        this.goods_id = goods_id;
                    }
                }
            }
        }
    }
}
