/*
 * Holds one order's detail as a chain of nested classes: datas, then order_info. order_info
 * carries the order's number, time, payment name, amounts and fees as strings. It links to
 * extend_order_common for the receiver, extend_store for the store, and two lists,
 * spellgroup_order_info and extend_order_goods. Nothing is parsed or checked, so reaching a value
 * means walking the chain, e.g.
 * getDatas().getOrder_info().getExtend_order_common().getReciver_info().getPhone(), and any link
 * left unset is null.
 */
package com.selrevan.shop.ui.myorders;

import java.util.List;

/**
 * One order's details (show_order): goods, receiver, store, amounts and fees.
 */
public class OrderInforBean {

    /**
     * Null until setDatas, so the first step of every read chain needs a check.
     */
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        /**
         * Holds the single order. Only the two list fields inside it can hold more than one entry.
         */
        private OrderInfoBean order_info;

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public void setOrder_info(OrderInfoBean order_info) {
            this.order_info = order_info;
        }

        /**
         * Mixes flat strings with three nested object types and two lists.
         */
        public static class OrderInfoBean {

            /**
             * order_sn and add_time are kept as text, and add_time is not converted to a date
             * here.
             */
            private String order_sn;
            private String add_time;
            private String payment_name;
            /**
             * Every money value in this class is a String, so + joins rather than adds: "10.00" +
             * "5.00" gives "10.005.00". Parse each value first, for example with new BigDecimal,
             * before summing.
             */
            private String goods_amount;
            private String order_amount;
            /**
             * shipping_fee, delivery_fee, handling_fee and handling_fee_s are separate strings and
             * no total is kept. Any sum must be computed by the caller after parsing.
             */
            private String shipping_fee;
            private String delivery_fee;
            /**
             * Held as a string like the fees, with no unit stored beside it.
             */
            private String delivery_distance;
            private String handling_fee;
            private String handling_fee_s;
            /**
             * oversea_discount_amount, store_coupon_price and platform_coupon_price are strings
             * too. A null one makes new BigDecimal throw, and so does an empty one, so callers
             * must guard them before subtracting.
             */
            private String oversea_discount_amount;
            private String store_coupon_price;
            private String platform_coupon_price;
            /**
             * Null until set. Holds the receiver's name, province id, order message and nested
             * contact info.
             */
            private ExtendOrderCommonBean extend_order_common;
            /**
             * Null until set. Holds only the store's name, phone and area text.
             */
            private ExtendStoreBean extend_store;
            /**
             * Kept as a list even though each entry has only state_desc. It is null until set, and
             * null is not the same as an empty list.
             */
            private List<SpellgroupOrderInfoBean> spellgroup_order_info;
            /**
             * The order's goods rows. Null until set, so loops over it need a null check.
             */
            private List<ExtendOrderGoodsBean> extend_order_goods;

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getPayment_name() {
                return payment_name;
            }

            public void setPayment_name(String payment_name) {
                this.payment_name = payment_name;
            }

            public String getGoods_amount() {
                return goods_amount;
            }

            public void setGoods_amount(String goods_amount) {
                this.goods_amount = goods_amount;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }

            public String getShipping_fee() {
                return shipping_fee;
            }

            public void setShipping_fee(String shipping_fee) {
                this.shipping_fee = shipping_fee;
            }

            public String getDelivery_fee() {
                return delivery_fee;
            }

            public void setDelivery_fee(String delivery_fee) {
                this.delivery_fee = delivery_fee;
            }

            public String getDelivery_distance() {
                return delivery_distance;
            }

            public void setDelivery_distance(String delivery_distance) {
                this.delivery_distance = delivery_distance;
            }

            public String getHandling_fee() {
                return handling_fee;
            }

            public void setHandling_fee(String handling_fee) {
                this.handling_fee = handling_fee;
            }

            public String getHandling_fee_s() {
                return handling_fee_s;
            }

            public void setHandling_fee_s(String handling_fee_s) {
                this.handling_fee_s = handling_fee_s;
            }

            public String getOversea_discount_amount() {
                return oversea_discount_amount;
            }

            public void setOversea_discount_amount(String oversea_discount_amount) {
                this.oversea_discount_amount = oversea_discount_amount;
            }

            public String getStore_coupon_price() {
                return store_coupon_price;
            }

            public void setStore_coupon_price(String store_coupon_price) {
                this.store_coupon_price = store_coupon_price;
            }

            public String getPlatform_coupon_price() {
                return platform_coupon_price;
            }

            public void setPlatform_coupon_price(String platform_coupon_price) {
                this.platform_coupon_price = platform_coupon_price;
            }

            public ExtendOrderCommonBean getExtend_order_common() {
                return extend_order_common;
            }

            public void setExtend_order_common(ExtendOrderCommonBean extend_order_common) {
                this.extend_order_common = extend_order_common;
            }

            public ExtendStoreBean getExtend_store() {
                return extend_store;
            }

            public void setExtend_store(ExtendStoreBean extend_store) {
                this.extend_store = extend_store;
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
             * Receiver data for the order. Only reciver_info is a nested object; the rest are flat
             * strings.
             */
            public static class ExtendOrderCommonBean {

                /**
                 * reciver_province_id is an id string, and it is not looked up to a name here.
                 */
                private String reciver_name;
                private String reciver_province_id;
                private String order_message;
                /**
                 * Another nested object, so the phone sits two levels below extend_order_common
                 * and may be null at either level.
                 */
                private ReciverInfoBean reciver_info;

                public String getReciver_name() {
                    return reciver_name;
                }

                public void setReciver_name(String reciver_name) {
                    this.reciver_name = reciver_name;
                }

                public String getReciver_province_id() {
                    return reciver_province_id;
                }

                public void setReciver_province_id(String reciver_province_id) {
                    this.reciver_province_id = reciver_province_id;
                }

                public String getOrder_message() {
                    return order_message;
                }

                public void setOrder_message(String order_message) {
                    this.order_message = order_message;
                }

                public ReciverInfoBean getReciver_info() {
                    return reciver_info;
                }

                public void setReciver_info(ReciverInfoBean reciver_info) {
                    this.reciver_info = reciver_info;
                }

                public static class ReciverInfoBean {

                    /**
                     * Both are kept as single strings, and the address is not split into parts.
                     */
                    private String phone;
                    private String address;

                    public String getPhone() {
                        return phone;
                    }

                    public void setPhone(String phone) {
                        this.phone = phone;
                    }

                    public String getAddress() {
                        return address;
                    }

                    public void setAddress(String address) {
                        this.address = address;
                    }
                }
            }

            public static class ExtendStoreBean {

                /**
                 * Three strings only, and store_phone is not checked for format.
                 */
                private String store_name;
                private String store_phone;
                private String area_info;

                public String getStore_name() {
                    return store_name;
                }

                public void setStore_name(String store_name) {
                    this.store_name = store_name;
                }

                public String getStore_phone() {
                    return store_phone;
                }

                public void setStore_phone(String store_phone) {
                    this.store_phone = store_phone;
                }

                public String getArea_info() {
                    return area_info;
                }

                public void setArea_info(String area_info) {
                    this.area_info = area_info;
                }
            }

            public static class SpellgroupOrderInfoBean {

                /**
                 * The only value in each entry. A caller that wants one state must pick an entry,
                 * e.g. index 0, after checking that the list is not empty.
                 */
                private String state_desc;

                public String getState_desc() {
                    return state_desc;
                }

                public void setState_desc(String state_desc) {
                    this.state_desc = state_desc;
                }
            }

            /**
             * One goods line of the order. Every field is a string, so counts and prices both need
             * parsing.
             */
            public static class ExtendOrderGoodsBean {

                private String goods_name;
                private String goods_image;
                /**
                 * goods_num and the price fields are strings, so multiplying needs both parsed;
                 * for example, Integer.parseInt("2") * Double.parseDouble("9.90") gives 19.8.
                 */
                private String goods_num;
                private String goods_price;
                private String goods_pay_price;
                /**
                 * Spec text as stored on the order row, kept apart from goods_name.
                 */
                private String goods_spec_bak;
                /**
                 * discount_price and oversea_discount_price sit on each goods row, next to the
                 * order-level amounts on OrderInfoBean. The two levels are not reconciled here.
                 */
                private String discount_price;
                private String oversea_discount_price;
                /**
                 * refund_state_msg and buyer_cancle_time are plain text, and buyer_cancle_time is
                 * not parsed to a time.
                 */
                private String refund_state_msg;
                private String buyer_cancle_time;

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

                public String getGoods_pay_price() {
                    return goods_pay_price;
                }

                public void setGoods_pay_price(String goods_pay_price) {
                    this.goods_pay_price = goods_pay_price;
                }

                public String getGoods_spec_bak() {
                    return goods_spec_bak;
                }

                public void setGoods_spec_bak(String goods_spec_bak) {
                    this.goods_spec_bak = goods_spec_bak;
                }

                public String getDiscount_price() {
                    return discount_price;
                }

                public void setDiscount_price(String discount_price) {
                    this.discount_price = discount_price;
                }

                public String getOversea_discount_price() {
                    return oversea_discount_price;
                }

                public void setOversea_discount_price(String oversea_discount_price) {
                    this.oversea_discount_price = oversea_discount_price;
                }

                public String getRefund_state_msg() {
                    return refund_state_msg;
                }

                public void setRefund_state_msg(String refund_state_msg) {
                    this.refund_state_msg = refund_state_msg;
                }

                public String getBuyer_cancle_time() {
                    return buyer_cancle_time;
                }

                public void setBuyer_cancle_time(String buyer_cancle_time) {
                    this.buyer_cancle_time = buyer_cancle_time;
                }
            }
        }
    }
}
