/*
 * Holds one page of the user's order list: hasmore, then datas.order_group_list. Each group has an
 * order_list of store orders, and each store order carries ids, state, amounts, payment data, if_*
 * flags, spellgroup_order_info and extend_order_goods. Rows sit three list levels deep: a page
 * with groups of 1 and 3 orders gives 4 store orders, each with its own goods list. There are no
 * checks, and types are mixed: most values are strings, a few are ints, and the flags are
 * booleans.
 */
package com.selrevan.shop.ui.myorders;

import java.util.List;

/**
 * A page of the user's orders (getOrderList), grouped by payment; each group holds its store orders.
 */
public class OrderItemBean {

    /**
     * False until set, so an unset value reads as no further page.
     */
    private boolean hasmore;
    private DatasBean datas;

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
         * Null until set, so check for null as well as for an empty list before flattening the
         * groups.
         */
        private List<OrderGroupListBean> order_group_list;

        public List<OrderGroupListBean> getOrder_group_list() {
            return order_group_list;
        }

        public void setOrder_group_list(List<OrderGroupListBean> order_group_list) {
            this.order_group_list = order_group_list;
        }

        /**
         * One group of the page; it keeps only order_list.
         */
        public static class OrderGroupListBean {

            /**
             * Null until set. Groups are flattened by walking this list for each group in turn.
             */
            private List<OrderListBean> order_list;

            public List<OrderListBean> getOrder_list() {
                return order_list;
            }

            public void setOrder_list(List<OrderListBean> order_list) {
                this.order_list = order_list;
            }

            /**
             * order_state: "0" cancelled, "10" to pay, "20" paid, "35" sent (to receive).
             */
            public static class OrderListBean {

                /**
                 * order_id and order_sn are separate strings, and nothing here ties them together
                 * or checks either one.
                 */
                private String order_id;
                private String order_sn;
                private String pay_sn;
                /**
                 * Each store order carries its own store_id and store_name pair, even when it
                 * shares a group with other orders.
                 */
                private String store_id;
                private String store_name;
                /**
                 * A String, so compare it with equals on the literal, e.g.
                 * "10".equals(getOrder_state()). Using == on strings compares references and can
                 * miss an equal value.
                 */
                private String order_state;
                /**
                 * Display text kept beside the coded order_state, and the two are not checked
                 * against each other.
                 */
                private String state_desc;
                private String order_type;
                /**
                 * order_amount, oversea_discount_amount and coupon_total_price are strings.
                 * "30.00" + "5.00" gives "30.005.00", so parse them before any sum.
                 */
                private String order_amount;
                private String oversea_discount_amount;
                private String coupon_total_price;
                /**
                 * Both are strings, and nothing here maps one to the other.
                 */
                private String payment_code;
                private String payment_name;
                /**
                 * confirm_cash_pay_time and write_off_code are plain text, null until set and not
                 * parsed.
                 */
                private String confirm_cash_pay_time;
                private String write_off_code;
                /**
                 * refund and in_refund are strings at order level. ExtendOrderGoodsBean has its
                 * own refund and in_refund on each goods row, and the two levels are set
                 * independently.
                 */
                private String refund;
                private String in_refund;
                /**
                 * An int, so an unset value reads as 0 and cannot be told apart from an explicit
                 * 0.
                 */
                private int return_can;
                /**
                 * Each if_* flag is a boolean that defaults to false, so an unset flag reads as
                 * false. if_cancel and if_cancel2 are two separate flags, and each is read on its
                 * own.
                 */
                private boolean if_payment;
                private boolean if_cancel;
                private boolean if_cancel2;
                private boolean if_delete;
                private boolean if_complain;
                private boolean if_deliver;
                private boolean if_evaluation;
                /**
                 * An int flag that defaults to 0, kept apart from the spellgroup_order_info list.
                 * Nothing here links the flag to the list's contents.
                 */
                private int spellgroup_order_flag;
                /**
                 * Null until set, so check it before reading an entry.
                 */
                private List<SpellgroupOrderInfoBean> spellgroup_order_info;
                /**
                 * The goods rows of this store order; null until set.
                 */
                private List<ExtendOrderGoodsBean> extend_order_goods;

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

                public String getPay_sn() {
                    return pay_sn;
                }

                public void setPay_sn(String pay_sn) {
                    this.pay_sn = pay_sn;
                }

                public String getStore_id() {
                    return store_id;
                }

                public void setStore_id(String store_id) {
                    this.store_id = store_id;
                }

                public String getStore_name() {
                    return store_name;
                }

                public void setStore_name(String store_name) {
                    this.store_name = store_name;
                }

                public String getOrder_state() {
                    return order_state;
                }

                public void setOrder_state(String order_state) {
                    this.order_state = order_state;
                }

                public String getState_desc() {
                    return state_desc;
                }

                public void setState_desc(String state_desc) {
                    this.state_desc = state_desc;
                }

                public String getOrder_type() {
                    return order_type;
                }

                public void setOrder_type(String order_type) {
                    this.order_type = order_type;
                }

                public String getOrder_amount() {
                    return order_amount;
                }

                public void setOrder_amount(String order_amount) {
                    this.order_amount = order_amount;
                }

                public String getOversea_discount_amount() {
                    return oversea_discount_amount;
                }

                public void setOversea_discount_amount(String oversea_discount_amount) {
                    this.oversea_discount_amount = oversea_discount_amount;
                }

                public String getCoupon_total_price() {
                    return coupon_total_price;
                }

                public void setCoupon_total_price(String coupon_total_price) {
                    this.coupon_total_price = coupon_total_price;
                }

                public String getPayment_code() {
                    return payment_code;
                }

                public void setPayment_code(String payment_code) {
                    this.payment_code = payment_code;
                }

                public String getPayment_name() {
                    return payment_name;
                }

                public void setPayment_name(String payment_name) {
                    this.payment_name = payment_name;
                }

                public String getConfirm_cash_pay_time() {
                    return confirm_cash_pay_time;
                }

                public void setConfirm_cash_pay_time(String confirm_cash_pay_time) {
                    this.confirm_cash_pay_time = confirm_cash_pay_time;
                }

                public String getWrite_off_code() {
                    return write_off_code;
                }

                public void setWrite_off_code(String write_off_code) {
                    this.write_off_code = write_off_code;
                }

                public String getRefund() {
                    return refund;
                }

                public void setRefund(String refund) {
                    this.refund = refund;
                }

                public String getIn_refund() {
                    return in_refund;
                }

                public void setIn_refund(String in_refund) {
                    this.in_refund = in_refund;
                }

                public int getReturn_can() {
                    return return_can;
                }

                public void setReturn_can(int return_can) {
                    this.return_can = return_can;
                }

                public boolean isIf_payment() {
                    return if_payment;
                }

                public void setIf_payment(boolean if_payment) {
                    this.if_payment = if_payment;
                }

                public boolean isIf_cancel() {
                    return if_cancel;
                }

                public void setIf_cancel(boolean if_cancel) {
                    this.if_cancel = if_cancel;
                }

                public boolean isIf_cancel2() {
                    return if_cancel2;
                }

                public void setIf_cancel2(boolean if_cancel2) {
                    this.if_cancel2 = if_cancel2;
                }

                public boolean isIf_delete() {
                    return if_delete;
                }

                public void setIf_delete(boolean if_delete) {
                    this.if_delete = if_delete;
                }

                public boolean isIf_complain() {
                    return if_complain;
                }

                public void setIf_complain(boolean if_complain) {
                    this.if_complain = if_complain;
                }

                public boolean isIf_deliver() {
                    return if_deliver;
                }

                public void setIf_deliver(boolean if_deliver) {
                    this.if_deliver = if_deliver;
                }

                public boolean isIf_evaluation() {
                    return if_evaluation;
                }

                public void setIf_evaluation(boolean if_evaluation) {
                    this.if_evaluation = if_evaluation;
                }

                public int getSpellgroup_order_flag() {
                    return spellgroup_order_flag;
                }

                public void setSpellgroup_order_flag(int spellgroup_order_flag) {
                    this.spellgroup_order_flag = spellgroup_order_flag;
                }

                public List<SpellgroupOrderInfoBean> getSpellgroup_order_info() {
                    return spellgroup_order_info;
                }

                public void setSpellgroup_order_info(List<SpellgroupOrderInfoBean> spellgroup_order_info) {
                    this.spellgroup_order_info = spellgroup_order_info;
                }

                public List<ExtendOrderGoodsBean> getExtend_order_goods() {
                    return extend_order_goods;
                }

                public void setExtend_order_goods(List<ExtendOrderGoodsBean> extend_order_goods) {
                    this.extend_order_goods = extend_order_goods;
                }

                /**
                 * Here order_state is an int, while OrderListBean.order_state is a String. So
                 * compare with == here, e.g. 20, but with "20".equals(...) there.
                 */
                public static class SpellgroupOrderInfoBean {

                    /**
                     * spellgroup_sn is text and is null until set.
                     */
                    private String spellgroup_sn;
                    /**
                     * Defaults to 0 when unset, which cannot be told apart from a 0 that was sent.
                     */
                    private int team_state;
                    private int order_state;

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

                    public int getOrder_state() {
                        return order_state;
                    }

                    public void setOrder_state(int order_state) {
                        this.order_state = order_state;
                    }
                }

                /**
                 * One goods line of a store order. It mixes string and int fields, so the type
                 * matters when comparing values.
                 */
                public static class ExtendOrderGoodsBean {

                    /**
                     * goods_id and goods_commonid are two separate id strings, both null until
                     * set.
                     */
                    private String goods_id;
                    private String goods_commonid;
                    private String goods_name;
                    /**
                     * This row carries goods_image_url, while the goods rows in OrderInforBean
                     * carry goods_image.
                     */
                    private String goods_image_url;
                    private String goods_spec_bak;
                    /**
                     * goods_num and goods_price are strings. Integer.parseInt("3") *
                     * Double.parseDouble("2.50") gives 7.5, while null input throws.
                     */
                    private String goods_num;
                    private String goods_price;
                    /**
                     * goods_type is a string, while is_third and opt_id are ints that read 0 when
                     * unset.
                     */
                    private String goods_type;
                    private int is_third;
                    private int opt_id;
                    /**
                     * The cancel time and refund text are strings and are not parsed here.
                     */
                    private String buyer_cancle_time;
                    private String refund_state_msg;
                    private String refund;
                    private String in_refund;
                    /**
                     * goods_only_refund and goods_only_return are separate strings, each read on
                     * its own and null until set.
                     */
                    private String goods_only_refund;
                    private String goods_only_return;

                    public String getGoods_id() {
                        return goods_id;
                    }

                    public void setGoods_id(String goods_id) {
                        this.goods_id = goods_id;
                    }

                    public String getGoods_commonid() {
                        return goods_commonid;
                    }

                    public void setGoods_commonid(String goods_commonid) {
                        this.goods_commonid = goods_commonid;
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

                    public String getGoods_spec_bak() {
                        return goods_spec_bak;
                    }

                    public void setGoods_spec_bak(String goods_spec_bak) {
                        this.goods_spec_bak = goods_spec_bak;
                    }

                    public String getGoods_num() {
                        return goods_num;
                    }

                    public void setGoods_num(String goods_num) {
                        this.goods_num = goods_num;
                    }

                    public String getGoods_price() {
                        return goods_price;
                    }

                    public void setGoods_price(String goods_price) {
                        this.goods_price = goods_price;
                    }

                    public String getGoods_type() {
                        return goods_type;
                    }

                    public void setGoods_type(String goods_type) {
                        this.goods_type = goods_type;
                    }

                    public int getIs_third() {
                        return is_third;
                    }

                    public void setIs_third(int is_third) {
                        this.is_third = is_third;
                    }

                    public int getOpt_id() {
                        return opt_id;
                    }

                    public void setOpt_id(int opt_id) {
                        this.opt_id = opt_id;
                    }

                    public String getBuyer_cancle_time() {
                        return buyer_cancle_time;
                    }

                    public void setBuyer_cancle_time(String buyer_cancle_time) {
                        this.buyer_cancle_time = buyer_cancle_time;
                    }

                    public String getRefund_state_msg() {
                        return refund_state_msg;
                    }

                    public void setRefund_state_msg(String refund_state_msg) {
                        this.refund_state_msg = refund_state_msg;
                    }

                    public String getRefund() {
                        return refund;
                    }

                    public void setRefund(String refund) {
                        this.refund = refund;
                    }

                    public String getIn_refund() {
                        return in_refund;
                    }

                    public void setIn_refund(String in_refund) {
                        this.in_refund = in_refund;
                    }

                    public String getGoods_only_refund() {
                        return goods_only_refund;
                    }

                    public void setGoods_only_refund(String goods_only_refund) {
                        this.goods_only_refund = goods_only_refund;
                    }

                    public String getGoods_only_return() {
                        return goods_only_return;
                    }

                    public void setGoods_only_return(String goods_only_return) {
                        this.goods_only_return = goods_only_return;
                    }
                }
            }
        }
    }
}
