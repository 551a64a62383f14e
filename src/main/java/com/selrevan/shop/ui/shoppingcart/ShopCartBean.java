/*
 * Models the cart as a tree: one DatasBean holds cart_list, each CartListBean pairs a StoreBean
 * with that store's GoodsListBean rows, and each row may carry a XianshiInfoBean and a list of
 * BlGoodsListBean items. Apart from the two public ispick flags, every field is private with a
 * getter and setter that store and return the value unchanged. Prices, counts and flags are mostly
 * strings, so any arithmetic or comparison needs parsing first, and nothing here recomputes one
 * field from another.
 */
package com.selrevan.shop.ui.shoppingcart;

import java.util.List;

/**
 * The user's cart (onGetShopCart): one entry per store with its goods.
 */
public class ShopCartBean {

    /**
     * Null until setDatas runs. A reader walks getDatas, getCart_list, then getStore or
     * getGoods_list, and each step can return null.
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
         * Kept in the order set, with no merging: two entries carrying the same store_id stay as
         * two entries.
         */
        private List<CartListBean> cart_list;

        public List<CartListBean> getCart_list() {
            return cart_list;
        }

        public void setCart_list(List<CartListBean> cart_list) {
            this.cart_list = cart_list;
        }

        /**
         * Pairs one store header with its goods rows. store and goods_list are set separately, so
         * either can be null while the other is filled.
         */
        public static class CartListBean {

            private StoreBean store;
            private List<GoodsListBean> goods_list;
            /**
             * Public field with no accessor, read and written directly, and false by default.
             * Nothing in this class keeps it in step with the ispick flags of the entry's goods
             * rows, so whoever toggles one must update the others.
             */
            public boolean ispick;

            public StoreBean getStore() {
                return store;
            }

            public void setStore(StoreBean store) {
                this.store = store;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            /**
             * Store-level fields shared by every goods row of the enclosing CartListBean.
             */
            public static class StoreBean {

                private String store_id;
                private String store_name;
                /**
                 * is_delivery_fee and delivery_low_fee are strings with no format check. A numeric
                 * use of delivery_low_fee needs parsing, and Double.parseDouble throws
                 * NumberFormatException on an empty or non-numeric value.
                 */
                private String is_delivery_fee;
                private String delivery_low_fee;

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

                public String getIs_delivery_fee() {
                    return is_delivery_fee;
                }

                public void setIs_delivery_fee(String is_delivery_fee) {
                    this.is_delivery_fee = is_delivery_fee;
                }

                public String getDelivery_low_fee() {
                    return delivery_low_fee;
                }

                public void setDelivery_low_fee(String delivery_low_fee) {
                    this.delivery_low_fee = delivery_low_fee;
                }
            }

            /**
             * One cart row: identifiers, display data, price and quantity strings, optional
             * xianshi and bl data, and the row's own ispick flag.
             */
            public static class GoodsListBean {

                /**
                 * cart_id, goods_id and goods_commonid are three separate string identifiers, and
                 * nothing here derives one from another or checks that they agree.
                 */
                private String cart_id;
                private String goods_id;
                private String goods_commonid;
                private String goods_name;
                private String goods_image_url;
                /**
                 * is_third is a string here but an int in BlGoodsListBean, so checks on the two
                 * must differ: text comparison here, numeric comparison there. An unset value
                 * reads null here but 0 there.
                 */
                private String is_third;
                private String opt_id;
                /**
                 * discount_price_new, goods_sum, goods_price, goods_num and down_price are
                 * independent strings. goods_sum is not computed from goods_price and goods_num,
                 * so changing goods_num from "2" to "3" leaves goods_sum at its old value until
                 * setGoods_sum runs.
                 */
                private String discount_price_new;
                private String goods_sum;
                private String goods_price;
                private String goods_num;
                private String goods_spec;
                /**
                 * goods_storage is a string as well. Compared to goods_num as text, "10" is less
                 * than "9", so both must be parsed before any stock check.
                 */
                private String goods_storage;
                private String down_price;
                private String promotions_type;
                /**
                 * An int, so a value never set reads 0.
                 */
                private int isFavorites;
                /**
                 * ifxianshi and xianshi_info are set independently: ifxianshi can be true while
                 * xianshi_info is still null, so read the info only after a null check.
                 */
                private boolean ifxianshi;
                private XianshiInfoBean xianshi_info;
                /**
                 * Null until set, which differs from an empty list, so iterate only after a null
                 * check.
                 */
                private List<BlGoodsListBean> bl_goods_list;
                /**
                 * Public flag with no accessor, false by default, and independent of the
                 * store-level ispick.
                 */
                public boolean ispick;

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

                public String getIs_third() {
                    return is_third;
                }

                public void setIs_third(String is_third) {
                    this.is_third = is_third;
                }

                public String getOpt_id() {
                    return opt_id;
                }

                public void setOpt_id(String opt_id) {
                    this.opt_id = opt_id;
                }

                public String getDiscount_price_new() {
                    return discount_price_new;
                }

                public void setDiscount_price_new(String discount_price_new) {
                    this.discount_price_new = discount_price_new;
                }

                public String getGoods_sum() {
                    return goods_sum;
                }

                public void setGoods_sum(String goods_sum) {
                    this.goods_sum = goods_sum;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public void setGoods_price(String goods_price) {
                    this.goods_price = goods_price;
                }

                public String getGoods_num() {
                    return goods_num;
                }

                public void setGoods_num(String goods_num) {
                    this.goods_num = goods_num;
                }

                public String getGoods_spec() {
                    return goods_spec;
                }

                public void setGoods_spec(String goods_spec) {
                    this.goods_spec = goods_spec;
                }

                public String getGoods_storage() {
                    return goods_storage;
                }

                public void setGoods_storage(String goods_storage) {
                    this.goods_storage = goods_storage;
                }

                public String getDown_price() {
                    return down_price;
                }

                public void setDown_price(String down_price) {
                    this.down_price = down_price;
                }

                public String getPromotions_type() {
                    return promotions_type;
                }

                public void setPromotions_type(String promotions_type) {
                    this.promotions_type = promotions_type;
                }

                public int getIsFavorites() {
                    return isFavorites;
                }

                public void setIsFavorites(int isFavorites) {
                    this.isFavorites = isFavorites;
                }

                /**
                 * The boolean getter puts the is prefix on the property name, giving isIfxianshi
                 * rather than getIfxianshi.
                 */
                public boolean isIfxianshi() {
                    return ifxianshi;
                }

                public void setIfxianshi(boolean ifxianshi) {
                    this.ifxianshi = ifxianshi;
                }

                public XianshiInfoBean getXianshi_info() {
                    return xianshi_info;
                }

                public void setXianshi_info(XianshiInfoBean xianshi_info) {
                    this.xianshi_info = xianshi_info;
                }

                /**
                 * Returns the stored list itself, so adding or removing through it changes this
                 * row.
                 */
                public List<BlGoodsListBean> getBl_goods_list() {
                    return bl_goods_list;
                }

                public void setBl_goods_list(List<BlGoodsListBean> bl_goods_list) {
                    this.bl_goods_list = bl_goods_list;
                }

                /**
                 * Holds the row's xianshi details. Its goods_price is a separate field from the
                 * enclosing GoodsListBean.goods_price, and the two may hold different strings.
                 */
                public static class XianshiInfoBean {

                    private String xianshi_type;
                    private String xianshi_price;
                    private String xianshi_discount;
                    private String goods_price;
                    /**
                     * limited_quantity and buy_goods_count are strings, and as text "10" is less
                     * than "9", so parse both before checking one against the other.
                     */
                    private String limited_quantity;
                    private String buy_goods_count;

                    public String getXianshi_type() {
                        return xianshi_type;
                    }

                    public void setXianshi_type(String xianshi_type) {
                        this.xianshi_type = xianshi_type;
                    }

                    public String getXianshi_price() {
                        return xianshi_price;
                    }

                    public void setXianshi_price(String xianshi_price) {
                        this.xianshi_price = xianshi_price;
                    }

                    public String getXianshi_discount() {
                        return xianshi_discount;
                    }

                    public void setXianshi_discount(String xianshi_discount) {
                        this.xianshi_discount = xianshi_discount;
                    }

                    public String getGoods_price() {
                        return goods_price;
                    }

                    public void setGoods_price(String goods_price) {
                        this.goods_price = goods_price;
                    }

                    public String getLimited_quantity() {
                        return limited_quantity;
                    }

                    public void setLimited_quantity(String limited_quantity) {
                        this.limited_quantity = limited_quantity;
                    }

                    public String getBuy_goods_count() {
                        return buy_goods_count;
                    }

                    public void setBuy_goods_count(String buy_goods_count) {
                        this.buy_goods_count = buy_goods_count;
                    }
                }

                /**
                 * Item of bl_goods_list. It names its picture goods_image and its price
                 * bl_goods_price, unlike goods_image_url and goods_price on the enclosing row.
                 */
                public static class BlGoodsListBean {

                    private String goods_id;
                    private String goods_commonid;
                    private String goods_name;
                    private String goods_image;
                    private String goods_spec;
                    private String bl_goods_price;
                    /**
                     * Primitive int: a value never set reads 0, while the row's is_third reads
                     * null.
                     */
                    private int is_third;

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

                    public String getGoods_image() {
                        return goods_image;
                    }

                    public void setGoods_image(String goods_image) {
                        this.goods_image = goods_image;
                    }

                    public String getGoods_spec() {
                        return goods_spec;
                    }

                    public void setGoods_spec(String goods_spec) {
                        this.goods_spec = goods_spec;
                    }

                    public String getBl_goods_price() {
                        return bl_goods_price;
                    }

                    public void setBl_goods_price(String bl_goods_price) {
                        this.bl_goods_price = bl_goods_price;
                    }

                    public int getIs_third() {
                        return is_third;
                    }

                    public void setIs_third(int is_third) {
                        this.is_third = is_third;
                    }
                }
            }
        }
    }
}
