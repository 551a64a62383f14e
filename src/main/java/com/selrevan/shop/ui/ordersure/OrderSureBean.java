/*
 * Models the order confirmation reply as nested plain beans. datas holds the address, the payment
 * parameters, the per-store cart entries and two coupon lists, each reached through getters and
 * setters. Store entries nest goods, a store_mansong_rule_list bean and coupon beans, and they
 * also carry public fields that other code reads and writes directly. No method computes anything:
 * every getter returns the stored reference, so a list a caller gets back is the bean's own
 * object. Most prices arrive as Strings and must be parsed before arithmetic, while the page
 * totals are doubles.
 */
package com.selrevan.shop.ui.ordersure;

import com.selrevan.shop.ui.shoppingcart.ShopCartBean;

import java.util.List;

/**
 * Order confirmation data (buy_step1): address, goods per store, coupons and the hashes buy_step2 needs.
 */
public class OrderSureBean {

    /**
     * Every piece of order data sits beneath this one object, so when it is null none of the
     * address, store or coupon data is reachable.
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
         * The hash fields are opaque Strings; nothing in this class reads, checks or builds them.
         */
        private String freight_hash;
        private String vat_hash;
        /**
         * all_goods_ids is a single String rather than a list, so its separator format is settled
         * by whatever code splits or builds it.
         */
        private String all_goods_ids;
        /**
         * There is at most one address object per reply, and it stays null if none was set, so
         * screens reading it need a null check.
         */
        private AddressInfoBean address_info;
        private PaymentParamBean payment_param;
        /**
         * The 2 in the name is part of the field as written, and the accessors keep that spelling.
         * If the reply is mapped onto fields by name, renaming this field stops it from being
         * filled.
         */
        private List<StoreCartList2Bean> store_cart_list2;
        /**
         * Platform coupons are a flat list of coupon beans, while the store coupons on the next
         * line are wrapped in StoreCouponListBean objects, so the two lists need different
         * traversal.
         */
        private List<PlatformCouponListBean> platform_coupon_list;
        /**
         * This is a different field and type from the store_coupon_list inside each
         * StoreCartList2Bean, which is a single StoreCouponListBeanXX. Code handling store coupons
         * must say which of the two it means.
         */
        private List<StoreCouponListBean> store_coupon_list;

        public String getFreight_hash() {
            return freight_hash;
        }

        public void setFreight_hash(String freight_hash) {
            this.freight_hash = freight_hash;
        }

        public String getVat_hash() {
            return vat_hash;
        }

        public void setVat_hash(String vat_hash) {
            this.vat_hash = vat_hash;
        }

        public String getAll_goods_ids() {
            return all_goods_ids;
        }

        public void setAll_goods_ids(String all_goods_ids) {
            this.all_goods_ids = all_goods_ids;
        }

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public void setAddress_info(AddressInfoBean address_info) {
            this.address_info = address_info;
        }

        public PaymentParamBean getPayment_param() {
            return payment_param;
        }

        public void setPayment_param(PaymentParamBean payment_param) {
            this.payment_param = payment_param;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * bean. It is null if the field was never set.
         */
        public List<StoreCartList2Bean> getStore_cart_list2() {
            return store_cart_list2;
        }

        public void setStore_cart_list2(List<StoreCartList2Bean> store_cart_list2) {
            this.store_cart_list2 = store_cart_list2;
        }

        public List<PlatformCouponListBean> getPlatform_coupon_list() {
            return platform_coupon_list;
        }

        public void setPlatform_coupon_list(List<PlatformCouponListBean> platform_coupon_list) {
            this.platform_coupon_list = platform_coupon_list;
        }

        public List<StoreCouponListBean> getStore_coupon_list() {
            return store_coupon_list;
        }

        public void setStore_coupon_list(List<StoreCouponListBean> store_coupon_list) {
            this.store_coupon_list = store_coupon_list;
        }

        /**
         * Every address field, the ids included, is a String, so ids compare as text and need
         * parsing before any numeric use.
         */
        public static class AddressInfoBean {

            private String address_id;
            private String true_name;
            private String mob_phone;
            private String area_info;
            private String address;
            private String city_id;
            private String area_id;

            public String getAddress_id() {
                return address_id;
            }

            public void setAddress_id(String address_id) {
                this.address_id = address_id;
            }

            public String getTrue_name() {
                return true_name;
            }

            public void setTrue_name(String true_name) {
                this.true_name = true_name;
            }

            public String getMob_phone() {
                return mob_phone;
            }

            public void setMob_phone(String mob_phone) {
                this.mob_phone = mob_phone;
            }

            public String getArea_info() {
                return area_info;
            }

            public void setArea_info(String area_info) {
                this.area_info = area_info;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public String getArea_id() {
                return area_id;
            }

            public void setArea_id(String area_id) {
                this.area_id = area_id;
            }
        }

        /**
         * is_third and order_type are ints while store_ids and the province id are Strings. An int
         * that was never set reads 0, which cannot be told apart from a reply that sent 0.
         */
        public static class PaymentParamBean {

            private int is_third;
            private int order_type;
            private String store_ids;
            /**
             * "reciver" is spelled as written; the accessors, and any name-based mapping of the
             * reply, rely on this exact spelling.
             */
            private String reciver_province_id;

            public int getIs_third() {
                return is_third;
            }

            public void setIs_third(int is_third) {
                this.is_third = is_third;
            }

            public int getOrder_type() {
                return order_type;
            }

            public void setOrder_type(int order_type) {
                this.order_type = order_type;
            }

            public String getStore_ids() {
                return store_ids;
            }

            public void setStore_ids(String store_ids) {
                this.store_ids = store_ids;
            }

            public String getReciver_province_id() {
                return reciver_province_id;
            }

            public void setReciver_province_id(String reciver_province_id) {
                this.reciver_province_id = reciver_province_id;
            }
        }

        /**
         * The public fields hold what the user picks and the totals worked out on the page.
         */
        public static class StoreCartList2Bean {

            private String store_id;
            private String store_name;
            /**
             * The store totals stay Strings as received, so they must be parsed before they are
             * combined with the double totals kept below. For example, "88.00" becomes 88.0 before
             * it is added to deliveryPrice.
             */
            private String store_goods_total;
            private String store_goods_discount_total;
            private StoreMansongRuleListBean store_mansong_rule_list;
            private StoreCouponListBeanXX store_coupon_list;
            private List<GoodsListBeanX> goods_list;
            /**
             * prices, totalPrice and deliveryPrice are private doubles with accessors, yet nothing
             * in this class fills them. They start at 0.0 until a caller sets them.
             */
            private double prices;
            private double totalPrice;
            private double deliveryPrice;
            /**
             * The fields from here on have no accessors and are used directly. strotPrice is a
             * double while lessPrice is a String, so combining the two needs a parse step.
             */
            public String freight_message;
            public String leaveamessage;
            public String lessPrice;
            public double strotPrice;
            /**
             * vouchersBeans reuses the CouponsBeanXX type, so it can hold the same objects as
             * store_coupon_list.coupons. In that case a change to an isIspick flag shows through
             * both lists.
             */
            public List<StoreCouponListBeanXX.CouponsBeanXX> vouchersBeans;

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

            public String getStore_goods_total() {
                return store_goods_total;
            }

            public void setStore_goods_total(String store_goods_total) {
                this.store_goods_total = store_goods_total;
            }

            public String getStore_goods_discount_total() {
                return store_goods_discount_total;
            }

            public void setStore_goods_discount_total(String store_goods_discount_total) {
                this.store_goods_discount_total = store_goods_discount_total;
            }

            public StoreMansongRuleListBean getStore_mansong_rule_list() {
                return store_mansong_rule_list;
            }

            public void setStore_mansong_rule_list(StoreMansongRuleListBean store_mansong_rule_list) {
                this.store_mansong_rule_list = store_mansong_rule_list;
            }

            /**
             * Returns a single StoreCouponListBeanXX rather than a list, unlike the list-typed
             * store_coupon_list on DatasBean. It is null when the store has no such object.
             */
            public StoreCouponListBeanXX getStore_coupon_list() {
                return store_coupon_list;
            }

            public void setStore_coupon_list(StoreCouponListBeanXX store_coupon_list) {
                this.store_coupon_list = store_coupon_list;
            }

            public List<GoodsListBeanX> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBeanX> goods_list) {
                this.goods_list = goods_list;
            }

            public double getPrices() {
                return prices;
            }

            public void setPrices(double prices) {
                this.prices = prices;
            }

            public double getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(double totalPrice) {
                this.totalPrice = totalPrice;
            }

            public double getDeliveryPrice() {
                return deliveryPrice;
            }

            public void setDeliveryPrice(double deliveryPrice) {
                this.deliveryPrice = deliveryPrice;
            }

            /**
             * Despite the _list in its name, this is a single object, so one store entry holds at
             * most one of these; an array in that place would not fit this type.
             */
            public static class StoreMansongRuleListBean {

                private String desc;
                /**
                 * discount is a String like the other text values here, so it needs parsing before
                 * arithmetic.
                 */
                private String discount;
                private String goods_image_url;

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getDiscount() {
                    return discount;
                }

                public void setDiscount(String discount) {
                    this.discount = discount;
                }

                public String getGoods_image_url() {
                    return goods_image_url;
                }

                public void setGoods_image_url(String goods_image_url) {
                    this.goods_image_url = goods_image_url;
                }
            }

            /**
             * Groups the per-store coupons: the full coupons list plus one first_coupon object
             * that holds only a description and a price.
             */
            public static class StoreCouponListBeanXX {

                private List<CouponsBeanXX> coupons;
                private FirstCouponBeanX first_coupon;

                public List<CouponsBeanXX> getCoupons() {
                    return coupons;
                }

                public void setCoupons(List<CouponsBeanXX> coupons) {
                    this.coupons = coupons;
                }

                public FirstCouponBeanX getFirst_coupon() {
                    return first_coupon;
                }

                public void setFirst_coupon(FirstCouponBeanX first_coupon) {
                    this.first_coupon = first_coupon;
                }

                public static class CouponsBeanXX {

                    private String id;
                    private String coupon_id;
                    private String coupon_store_id;
                    private String coupon_desc;
                    /**
                     * coupon_price and coupon_limit are Strings, so compare them only after
                     * parsing them as numbers. As text, "100" sorts before "20".
                     */
                    private String coupon_price;
                    private String coupon_limit;
                    /**
                     * A public flag with no accessor; each new instance starts with false.
                     */
                    public boolean isIspick;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getCoupon_id() {
                        return coupon_id;
                    }

                    public void setCoupon_id(String coupon_id) {
                        this.coupon_id = coupon_id;
                    }

                    public String getCoupon_store_id() {
                        return coupon_store_id;
                    }

                    public void setCoupon_store_id(String coupon_store_id) {
                        this.coupon_store_id = coupon_store_id;
                    }

                    public String getCoupon_desc() {
                        return coupon_desc;
                    }

                    public void setCoupon_desc(String coupon_desc) {
                        this.coupon_desc = coupon_desc;
                    }

                    public String getCoupon_price() {
                        return coupon_price;
                    }

                    public void setCoupon_price(String coupon_price) {
                        this.coupon_price = coupon_price;
                    }

                    public String getCoupon_limit() {
                        return coupon_limit;
                    }

                    public void setCoupon_limit(String coupon_limit) {
                        this.coupon_limit = coupon_limit;
                    }
                }

                /**
                 * Holds only the description and price, without the ids the entries in coupons
                 * carry, so it cannot by itself identify a coupon.
                 */
                public static class FirstCouponBeanX {

                    private String coupon_desc;
                    private String coupon_price;

                    public String getCoupon_desc() {
                        return coupon_desc;
                    }

                    public void setCoupon_desc(String coupon_desc) {
                        this.coupon_desc = coupon_desc;
                    }

                    public String getCoupon_price() {
                        return coupon_price;
                    }

                    public void setCoupon_price(String coupon_price) {
                        this.coupon_price = coupon_price;
                    }
                }
            }

            public static class GoodsListBeanX {

                private String store_id;
                private String goods_name;
                private String goods_image;
                private String goods_image_url;
                /**
                 * goods_price is a String while goods_num is an int, so a line total needs the
                 * price parsed first. For example, "12.50" with goods_num 3 gives 37.5.
                 */
                private String goods_price;
                private int goods_num;
                private String goods_spec_bak;
                private String cart_id;
                private String goods_id;
                private String goods_commonid;
                /**
                 * goods_storage and is_temp are Strings while is_selected and is_third are ints,
                 * so a check on the first pair compares text and a check on the second compares
                 * numbers.
                 */
                private String goods_storage;
                private String is_temp;
                private int is_selected;
                private int is_third;
                /**
                 * third_freight is a double, unlike the String prices in this bean, and reads 0.0
                 * when it was never set.
                 */
                private double third_freight;
                private XianshiInfoBean xianshi_info;
                private List<GiftListBeanX> gift_list;
                /**
                 * The public fields from here on have no accessors. bl_goods_list borrows its
                 * nested bean type from ShopCartBean, so any change to that class's nesting
                 * changes this field's type.
                 */
                public boolean ispick;
                public List<ShopCartBean.DatasBean.CartListBean.GoodsListBean.BlGoodsListBean> bl_goods_list;
                /**
                 * down_price is a String and promotions_type a String, while premiums is a boolean
                 * that starts false on a new instance.
                 */
                public String down_price;
                public boolean premiums;
                public String promotions_type;

                public String getStore_id() {
                    return store_id;
                }

                public void setStore_id(String store_id) {
                    this.store_id = store_id;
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

                public String getGoods_image_url() {
                    return goods_image_url;
                }

                public void setGoods_image_url(String goods_image_url) {
                    this.goods_image_url = goods_image_url;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }

                public int getGoods_num() {
                    return goods_num;
                }

                public void setGoods_num(int goods_num) {
                    this.goods_num = goods_num;
                }

                public String getGoods_spec_bak() {
                    return goods_spec_bak;
                }

                public void setGoods_spec_bak(String goods_spec_bak) {
                    this.goods_spec_bak = goods_spec_bak;
                }

                public String getCart_id() {
                    return cart_id;
                }

                public void setCart_id(String cart_id) {
                    this.cart_id = cart_id;
                }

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

                public String getGoods_storage() {
                    return goods_storage;
                }

                public void setGoods_storage(String goods_storage) {
                    this.goods_storage = goods_storage;
                }

                public String getIs_temp() {
                    return is_temp;
                }

                public void setIs_temp(String is_temp) {
                    this.is_temp = is_temp;
                }

                public int getIs_selected() {
                    return is_selected;
                }

                public void setIs_selected(int is_selected) {
                    this.is_selected = is_selected;
                }

                public int getIs_third() {
                    return is_third;
                }

                public void setIs_third(int is_third) {
                    this.is_third = is_third;
                }

                public double getThird_freight() {
                    return third_freight;
                }

                public void setThird_freight(double third_freight) {
                    this.third_freight = third_freight;
                }

                public XianshiInfoBean getXianshi_info() {
                    return xianshi_info;
                }

                public void setXianshi_info(XianshiInfoBean xianshi_info) {
                    this.xianshi_info = xianshi_info;
                }

                public List<GiftListBeanX> getGift_list() {
                    return gift_list;
                }

                public void setGift_list(List<GiftListBeanX> gift_list) {
                    this.gift_list = gift_list;
                }

                /**
                 * Wraps only xianshi_type, a String. xianshi_info stays null when this object is
                 * never set.
                 */
                public static class XianshiInfoBean {

                    private String xianshi_type;

                    public String getXianshi_type() {
                        return xianshi_type;
                    }

                    public void setXianshi_type(String xianshi_type) {
                        this.xianshi_type = xianshi_type;
                    }
                }

                /**
                 * gift_amount is a String, so a gift quantity needs parsing before arithmetic, and
                 * the name and image URL are plain text.
                 */
                public static class GiftListBeanX {

                    private String gift_goodsname;
                    private String gift_goodsimage_url;
                    private String gift_amount;

                    public String getGift_goodsname() {
                        return gift_goodsname;
                    }

                    public void setGift_goodsname(String gift_goodsname) {
                        this.gift_goodsname = gift_goodsname;
                    }

                    public String getGift_goodsimage_url() {
                        return gift_goodsimage_url;
                    }

                    public void setGift_goodsimage_url(String gift_goodsimage_url) {
                        this.gift_goodsimage_url = gift_goodsimage_url;
                    }

                    public String getGift_amount() {
                        return gift_amount;
                    }

                    public void setGift_amount(String gift_amount) {
                        this.gift_amount = gift_amount;
                    }
                }
            }
        }

        /**
         * Has the same fields as CouponsBeanXX but is a separate type, so code treating platform
         * and store coupons alike needs two paths or a conversion. isIspick starts false.
         */
        public static class PlatformCouponListBean {

            private String id;
            private String coupon_id;
            private String coupon_store_id;
            private String coupon_desc;
            private String coupon_price;
            private String coupon_limit;
            public boolean isIspick;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCoupon_id() {
                return coupon_id;
            }

            public void setCoupon_id(String coupon_id) {
                this.coupon_id = coupon_id;
            }

            public String getCoupon_store_id() {
                return coupon_store_id;
            }

            public void setCoupon_store_id(String coupon_store_id) {
                this.coupon_store_id = coupon_store_id;
            }

            public String getCoupon_desc() {
                return coupon_desc;
            }

            public void setCoupon_desc(String coupon_desc) {
                this.coupon_desc = coupon_desc;
            }

            public String getCoupon_price() {
                return coupon_price;
            }

            public void setCoupon_price(String coupon_price) {
                this.coupon_price = coupon_price;
            }

            public String getCoupon_limit() {
                return coupon_limit;
            }

            public void setCoupon_limit(String coupon_limit) {
                this.coupon_limit = coupon_limit;
            }
        }

        /**
         * Wraps a first_coupon list, whereas first_coupon in StoreCouponListBeanXX is a single
         * object, so the same name has a different shape in the two places.
         */
        public static class StoreCouponListBean {

            private List<FirstCouponBean> first_coupon;

            public List<FirstCouponBean> getFirst_coupon() {
                return first_coupon;
            }

            public void setFirst_coupon(List<FirstCouponBean> first_coupon) {
                this.first_coupon = first_coupon;
            }

            public static class CouponsBean {
            }

            /**
             * Unlike the other coupon beans in this file, this one has no coupon_limit, so the
             * threshold for using the coupon cannot be read from it.
             */
            public static class FirstCouponBean {

                private String id;
                private String coupon_id;
                private String coupon_store_id;
                private String coupon_desc;
                private String coupon_price;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCoupon_id() {
                    return coupon_id;
                }

                public void setCoupon_id(String coupon_id) {
                    this.coupon_id = coupon_id;
                }

                public String getCoupon_store_id() {
                    return coupon_store_id;
                }

                public void setCoupon_store_id(String coupon_store_id) {
                    this.coupon_store_id = coupon_store_id;
                }

                public String getCoupon_desc() {
                    return coupon_desc;
                }

                public void setCoupon_desc(String coupon_desc) {
                    this.coupon_desc = coupon_desc;
                }

                public String getCoupon_price() {
                    return coupon_price;
                }

                public void setCoupon_price(String coupon_price) {
                    this.coupon_price = coupon_price;
                }
            }
        }
    }
}
