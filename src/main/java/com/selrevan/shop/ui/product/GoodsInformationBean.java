/*
 * Holds one product page as a tree of plain objects: the root keeps a single DatasBean, which
 * holds the goods record, the list of spec goods rows, the store with its credit scores, the
 * platform and store coupon lists, the reviews, the recommended goods and an overseas discount. No
 * method here does more than read or replace one field, so every rule about what a value means
 * lives in the code that fills and reads the tree. Getters return the stored reference itself, not
 * a copy, so a list taken from here is shared with every other holder of the same object. Only
 * GoodsInfoBean and the classes nested in it implement Serializable; the rest of the tree does
 * not.
 */
package com.selrevan.shop.ui.product;

import com.selrevan.shop.ui.home.GuessLikeBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A product page (new_goods_detail and the older goods detail calls): goods, specs, store, coupons and reviews.
 */
public class GoodsInformationBean {

    /**
     * Null until setDatas is called, and nothing here creates a default, so every reader of the
     * page must check it before going deeper.
     */
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    /**
     * Static, so it can be created without an enclosing GoodsInformationBean. Every object field
     * starts as null and the one int starts at 0 until a setter runs.
     */
    public static class DatasBean {

        private String goods_image;
        private String categoryId;
        /**
         * An int, so a value that was never set reads as 0, the same as an explicit 0.
         */
        private int isFavorites;
        /**
         * This count and the average star below are kept as text. Showing them needs no
         * conversion, but comparing them or drawing stars from them means parsing first, and
         * parsing fails on null or on text that is not a number.
         */
        private String goods_evaluate_count;
        private String goods_evaluate_avg_star;
        private GoodsInfoBean goods_info;
        /**
         * Each row carries its own goods id, price and stock for one spec. It is separate from
         * goods_info.spec_list, whose entries pair only an id with a goods id.
         */
        private List<SpecGoodsList> spec_goods_list;
        private StoreInfoBean store_info;
        /**
         * A single object holding two lists, not a list itself, so readers check this field and
         * then each list inside it for null separately.
         */
        private CouponListBean coupon_list;
        private List<GoodsEvaluateListBean> goods_evaluate_list;
        /**
         * Entries use GuessLikeBean from the ui.home package, so any change to that class also
         * changes the items of this list.
         */
        private List<GuessLikeBean> goods_commend_list;
        /**
         * Carries only goods_off. It stays null when not set, so readers test it before calling
         * getGoods_off.
         */
        private OverseasDiscountInfoBean overseas_discount_info;

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public int getIsFavorites() {
            return isFavorites;
        }

        public void setIsFavorites(int isFavorites) {
            this.isFavorites = isFavorites;
        }

        public String getGoods_evaluate_count() {
            return goods_evaluate_count;
        }

        public void setGoods_evaluate_count(String goods_evaluate_count) {
            this.goods_evaluate_count = goods_evaluate_count;
        }

        public String getGoods_evaluate_avg_star() {
            return goods_evaluate_avg_star;
        }

        public void setGoods_evaluate_avg_star(String goods_evaluate_avg_star) {
            this.goods_evaluate_avg_star = goods_evaluate_avg_star;
        }

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(GoodsInfoBean goods_info) {
            this.goods_info = goods_info;
        }

        /**
         * Returns the stored list itself. Sorting, adding or removing entries through it changes
         * what every other holder of this DatasBean sees.
         */
        public List<SpecGoodsList> getSpec_goods_list() {
            return spec_goods_list;
        }

        /**
         * Keeps the caller's list by reference, so later changes the caller makes to that list
         * also show here.
         */
        public void setSpec_goods_list(List<SpecGoodsList> spec_goods_list) {
            this.spec_goods_list = spec_goods_list;
        }

        public StoreInfoBean getStore_info() {
            return store_info;
        }

        public void setStore_info(StoreInfoBean store_info) {
            this.store_info = store_info;
        }

        public CouponListBean getCoupon_list() {
            return coupon_list;
        }

        public void setCoupon_list(CouponListBean coupon_list) {
            this.coupon_list = coupon_list;
        }

        /**
         * Same sharing rule as the other list getters: the returned list is the stored one, and it
         * is null if never set.
         */
        public List<GoodsEvaluateListBean> getGoods_evaluate_list() {
            return goods_evaluate_list;
        }

        public void setGoods_evaluate_list(List<GoodsEvaluateListBean> goods_evaluate_list) {
            this.goods_evaluate_list = goods_evaluate_list;
        }

        public List<GuessLikeBean> getGoods_commend_list() {
            return goods_commend_list;
        }

        public void setGoods_commend_list(List<GuessLikeBean> goods_commend_list) {
            this.goods_commend_list = goods_commend_list;
        }

        public OverseasDiscountInfoBean getOverseas_discount_info() {
            return overseas_discount_info;
        }

        public void setOverseas_discount_info(OverseasDiscountInfoBean overseas_discount_info) {
            this.overseas_discount_info = overseas_discount_info;
        }

        /**
         * spec_list maps each spec value id list to its goods id; the page fills it from datas.spec_list.
         */
        public static class GoodsInfoBean implements Serializable {

            /**
             * The goods this record describes. SpectListBean entries carry their own goods_id, and
             * nothing here requires that to equal this value.
             */
            private String goods_id;
            private String goods_name;
            /**
             * A second name field beside goods_name. Setting one leaves the other unchanged, so
             * code that updates a name must decide which one, or both, to write.
             */
            private String goods_name_zh_cn;
            /**
             * This price, the promotion price and the pre-discount price are three independent
             * strings, and nothing here derives one from another. Setting goods_price leaves the
             * other two as they were, and any arithmetic on them needs parsing first.
             */
            private String goods_price;
            private String goods_promotion_price;
            private String goods_price_before_discount;
            private String goods_salenum;
            /**
             * Stock and sales counts are held as text. A test such as stock greater than zero
             * needs Integer.parseInt or similar, which throws on null or on text that is not
             * digits.
             */
            private String goods_storage;
            /**
             * Declared as Object, so a value of any type can be stored and callers must test its
             * runtime type before casting. Because GoodsInfoBean is Serializable, Java
             * serialization of this record throws NotSerializableException if the stored value's
             * class is not serializable.
             */
            private Object goods_spec;
            private String goods_image_primary;
            /**
             * The video address and its cover image are separate fields. Either one can be null on
             * its own, so a reader that needs both checks each.
             */
            private String goods_video;
            private String video_cover_path_full;
            private String third_goods_url;
            /**
             * Held as a String, while is_member_price below is an int. The two are tested
             * differently: this one by string equality, that one numerically, where an unset value
             * reads as 0.
             */
            private String is_fcode;
            private int is_member_price;
            /**
             * Null when not set. Its own goods_price is separate from the goods_price of this
             * record, and the two are never kept in step here.
             */
            private XianshiInfoBean xianshi_info;
            /**
             * Each entry is one spec group with its selectable values. For Java serialization to
             * succeed, the stored list object must itself be serializable, as ArrayList is.
             */
            private List<Goods_spec_info> goods_spec_info;
            private List<SpectListBean> spec_list;
            /**
             * A plain list of id strings with no link enforced to goods_id or to spec_list.
             */
            private List<String> spellgroup_goods_ids;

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

            public String getGoods_name_zh_cn() {
                return goods_name_zh_cn;
            }

            public void setGoods_name_zh_cn(String goods_name_zh_cn) {
                this.goods_name_zh_cn = goods_name_zh_cn;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getGoods_promotion_price() {
                return goods_promotion_price;
            }

            public void setGoods_promotion_price(String goods_promotion_price) {
                this.goods_promotion_price = goods_promotion_price;
            }

            public String getGoods_price_before_discount() {
                return goods_price_before_discount;
            }

            public void setGoods_price_before_discount(String goods_price_before_discount) {
                this.goods_price_before_discount = goods_price_before_discount;
            }

            public String getGoods_salenum() {
                return goods_salenum;
            }

            public void setGoods_salenum(String goods_salenum) {
                this.goods_salenum = goods_salenum;
            }

            public String getGoods_storage() {
                return goods_storage;
            }

            public void setGoods_storage(String goods_storage) {
                this.goods_storage = goods_storage;
            }

            /**
             * Hands back whatever object was stored, so the caller carries the casting risk
             * described at the field.
             */
            public Object getGoods_spec() {
                return goods_spec;
            }

            public void setGoods_spec(Object goods_spec) {
                this.goods_spec = goods_spec;
            }

            public String getGoods_image_primary() {
                return goods_image_primary;
            }

            public void setGoods_image_primary(String goods_image_primary) {
                this.goods_image_primary = goods_image_primary;
            }

            public String getGoods_video() {
                return goods_video;
            }

            public void setGoods_video(String goods_video) {
                this.goods_video = goods_video;
            }

            public String getVideo_cover_path_full() {
                return video_cover_path_full;
            }

            public void setVideo_cover_path_full(String video_cover_path_full) {
                this.video_cover_path_full = video_cover_path_full;
            }

            public String getThird_goods_url() {
                return third_goods_url;
            }

            public void setThird_goods_url(String third_goods_url) {
                this.third_goods_url = third_goods_url;
            }

            public String getIs_fcode() {
                return is_fcode;
            }

            public void setIs_fcode(String is_fcode) {
                this.is_fcode = is_fcode;
            }

            public int getIs_member_price() {
                return is_member_price;
            }

            public void setIs_member_price(int is_member_price) {
                this.is_member_price = is_member_price;
            }

            public XianshiInfoBean getXianshi_info() {
                return xianshi_info;
            }

            public void setXianshi_info(XianshiInfoBean xianshi_info) {
                this.xianshi_info = xianshi_info;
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

            /**
             * Serializable so that a GoodsInfoBean holding one can be serialized; a
             * non-serializable type here would make that throw NotSerializableException. Every
             * field is text, so discount and quantity checks parse first.
             */
            public static class XianshiInfoBean implements Serializable {

                private String xianshi_type;
                private String xianshi_price;
                private String xianshi_discount;
                /**
                 * Shares its name with GoodsInfoBean.goods_price but is a different field. Which
                 * price a reader gets depends on which object it calls.
                 */
                private String goods_price;
                /**
                 * Text like the limited_quantity in SpecGoodsList. The two are stored separately,
                 * and nothing here keeps them equal.
                 */
                private String limited_quantity;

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
            }

            /**
             * One spec group: spec_name labels the group and spec_value holds its options. Both
             * start null, so a group that is shown must be checked before its values are listed.
             */
            public static class Goods_spec_info implements Serializable {

                private String spec_id;
                private String spec_name;
                private List<Spec_value> spec_value;

                public String getSpec_id() {
                    return spec_id;
                }

                public void setSpec_id(String spec_id) {
                    this.spec_id = spec_id;
                }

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

                /**
                 * Mixes public fields with getters and setters for id and value only. image,
                 * isSelect and ispick have no accessors, so code reads and writes them directly.
                 */
                public static class Spec_value implements Serializable {

                    public String id;
                    public String value;
                    public String image;
                    /**
                     * Both booleans start false, and nothing here keeps them in step. Setting
                     * isSelect leaves ispick unchanged, so code that changes a selection must
                     * update each flag it relies on.
                     */
                    public boolean isSelect;
                    public boolean ispick;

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
             * The only constructor takes both values, so code that builds an entry must supply id
             * and goods_id together. There is no no-argument constructor.
             */
            public static class SpectListBean implements Serializable {

                private String id;
                private String goods_id;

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

        /**
         * Not Serializable, unlike GoodsInfoBean. Price, stock, promotion type, discount rate and
         * limit are repeated as text on every row, so switching spec means reading the chosen row
         * rather than the top-level goods record.
         */
        public static class SpecGoodsList {

            private String goods_id;
            private String goods_name;
            private String goods_image_url;
            private String goods_price;
            /**
             * This origin price and the before-discount price are separate strings. Neither is
             * computed from goods_price here.
             */
            private String goods_origin_price;
            private String goods_price_before_discount;
            private String goods_storage;
            /**
             * The promotion type and discount rate are text. Checks against them use string
             * equality or parsing, and a row where they were never set returns null.
             */
            private String goods_promotion_type;
            private String discount_rate;
            private String limited_quantity;
            /**
             * A single string per row. Nothing here splits or checks it, so any structure inside
             * it is up to the reader.
             */
            private String properties_value;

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

            public String getGoods_origin_price() {
                return goods_origin_price;
            }

            public void setGoods_origin_price(String goods_origin_price) {
                this.goods_origin_price = goods_origin_price;
            }

            public String getGoods_price_before_discount() {
                return goods_price_before_discount;
            }

            public void setGoods_price_before_discount(String goods_price_before_discount) {
                this.goods_price_before_discount = goods_price_before_discount;
            }

            public String getGoods_storage() {
                return goods_storage;
            }

            public void setGoods_storage(String goods_storage) {
                this.goods_storage = goods_storage;
            }

            public String getGoods_promotion_type() {
                return goods_promotion_type;
            }

            public void setGoods_promotion_type(String goods_promotion_type) {
                this.goods_promotion_type = goods_promotion_type;
            }

            public String getDiscount_rate() {
                return discount_rate;
            }

            public void setDiscount_rate(String discount_rate) {
                this.discount_rate = discount_rate;
            }

            public String getLimited_quantity() {
                return limited_quantity;
            }

            public void setLimited_quantity(String limited_quantity) {
                this.limited_quantity = limited_quantity;
            }

            public String getProperties_value() {
                return properties_value;
            }

            public void setProperties_value(String properties_value) {
                this.properties_value = properties_value;
            }
        }

        /**
         * All fields are text except the float star score, and the credit details sit one level
         * down in StoreCreditInfoBean.
         */
        public static class StoreInfoBean {

            private String store_id;
            private String store_name;
            private String avatar;
            private String shipping_time;
            /**
             * A float, so a store that never had it set reads as 0.0 stars, not null, unlike the
             * text fields beside it.
             */
            private float store_credit_percent_stars;
            private StoreCreditInfoBean store_credit_info;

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

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getShipping_time() {
                return shipping_time;
            }

            public void setShipping_time(String shipping_time) {
                this.shipping_time = shipping_time;
            }

            public float getStore_credit_percent_stars() {
                return store_credit_percent_stars;
            }

            public void setStore_credit_percent_stars(float store_credit_percent_stars) {
                this.store_credit_percent_stars = store_credit_percent_stars;
            }

            public StoreCreditInfoBean getStore_credit_info() {
                return store_credit_info;
            }

            public void setStore_credit_info(StoreCreditInfoBean store_credit_info) {
                this.store_credit_info = store_credit_info;
            }

            /**
             * Three fields of the same CreditBean type, so one piece of display code can serve
             * description, service and delivery alike. Each can be null independently.
             */
            public static class StoreCreditInfoBean {

                private CreditBean store_desccredit;
                private CreditBean store_servicecredit;
                private CreditBean store_deliverycredit;

                public CreditBean getStore_desccredit() {
                    return store_desccredit;
                }

                public void setStore_desccredit(CreditBean store_desccredit) {
                    this.store_desccredit = store_desccredit;
                }

                public CreditBean getStore_servicecredit() {
                    return store_servicecredit;
                }

                public void setStore_servicecredit(CreditBean store_servicecredit) {
                    this.store_servicecredit = store_servicecredit;
                }

                public CreditBean getStore_deliverycredit() {
                    return store_deliverycredit;
                }

                public void setStore_deliverycredit(CreditBean store_deliverycredit) {
                    this.store_deliverycredit = store_deliverycredit;
                }

                /**
                 * Every field is text. percent_color must be turned into a color value by the
                 * reader, and nothing here checks its format.
                 */
                public static class CreditBean {

                    private String text;
                    private String credit;
                    private String percent_text2;
                    private String percent_color;

                    public String getText() {
                        return text;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }

                    public String getCredit() {
                        return credit;
                    }

                    public void setCredit(String credit) {
                        this.credit = credit;
                    }

                    public String getPercent_text2() {
                        return percent_text2;
                    }

                    public void setPercent_text2(String percent_text2) {
                        this.percent_text2 = percent_text2;
                    }

                    public String getPercent_color() {
                        return percent_color;
                    }

                    public void setPercent_color(String percent_color) {
                        this.percent_color = percent_color;
                    }
                }
            }
        }

        /**
         * Groups coupons by issuer into two lists of the same ListBean type. Either list stays
         * null when not set, independently of the other.
         */
        public static class CouponListBean {

            private List<ListBean> platform_coupon;
            private List<ListBean> store_coupon;

            public List<ListBean> getPlatform_coupon() {
                return platform_coupon;
            }

            public void setPlatform_coupon(List<ListBean> platform_coupon) {
                this.platform_coupon = platform_coupon;
            }

            public List<ListBean> getStore_coupon() {
                return store_coupon;
            }

            public void setStore_coupon(List<ListBean> store_coupon) {
                this.store_coupon = store_coupon;
            }

            /**
             * coupon_valid_type: 1 never expires, 0 valid between the start and end dates.
             */
            public static class ListBean {

                private String coupon_id;
                private String coupon_desc;
                /**
                 * The price and its spending limit are strings. A check such as whether an order
                 * meets coupon_limit must parse both first.
                 */
                private String coupon_price;
                private String coupon_limit;
                private String coupon_type;
                /**
                 * An int that defaults to 0. Under the class rule, a coupon whose type was never
                 * set reads as date-bounded, while its start and end date strings are still null.
                 */
                private int coupon_valid_type;
                private String coupon_start_date;
                private String coupon_end_date;
                private String coupon_store_id;
                private String coupon_tpl_url;
                private String goods_id;
                private String goods_commonid;
                private String goods_type;
                private String goods_click;
                private String goods_sales_volume;
                /**
                 * Despite the name, a single String rather than a list. Nothing here splits it.
                 */
                private String goods_list;
                /**
                 * An int that defaults to 0, so a coupon whose received state was never set reads
                 * the same as one explicitly marked 0.
                 */
                private int is_received;

                public String getCoupon_id() {
                    return coupon_id;
                }

                public void setCoupon_id(String coupon_id) {
                    this.coupon_id = coupon_id;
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

                public String getCoupon_type() {
                    return coupon_type;
                }

                public void setCoupon_type(String coupon_type) {
                    this.coupon_type = coupon_type;
                }

                public int getCoupon_valid_type() {
                    return coupon_valid_type;
                }

                public void setCoupon_valid_type(int coupon_valid_type) {
                    this.coupon_valid_type = coupon_valid_type;
                }

                public String getCoupon_start_date() {
                    return coupon_start_date;
                }

                public void setCoupon_start_date(String coupon_start_date) {
                    this.coupon_start_date = coupon_start_date;
                }

                public String getCoupon_end_date() {
                    return coupon_end_date;
                }

                public void setCoupon_end_date(String coupon_end_date) {
                    this.coupon_end_date = coupon_end_date;
                }

                public String getCoupon_store_id() {
                    return coupon_store_id;
                }

                public void setCoupon_store_id(String coupon_store_id) {
                    this.coupon_store_id = coupon_store_id;
                }

                public String getCoupon_tpl_url() {
                    return coupon_tpl_url;
                }

                public void setCoupon_tpl_url(String coupon_tpl_url) {
                    this.coupon_tpl_url = coupon_tpl_url;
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

                public String getGoods_type() {
                    return goods_type;
                }

                public void setGoods_type(String goods_type) {
                    this.goods_type = goods_type;
                }

                public String getGoods_click() {
                    return goods_click;
                }

                public void setGoods_click(String goods_click) {
                    this.goods_click = goods_click;
                }

                public String getGoods_sales_volume() {
                    return goods_sales_volume;
                }

                public void setGoods_sales_volume(String goods_sales_volume) {
                    this.goods_sales_volume = goods_sales_volume;
                }

                public String getGoods_list() {
                    return goods_list;
                }

                public void setGoods_list(String goods_list) {
                    this.goods_list = goods_list;
                }

                public int getIs_received() {
                    return is_received;
                }

                public void setIs_received(int is_received) {
                    this.is_received = is_received;
                }
            }
        }

        /**
         * One review. The score and add time are strings, so sorting by either needs parsing
         * first.
         */
        public static class GoodsEvaluateListBean {

            private String geval_frommembername;
            private String geval_member_avatar;
            private String geval_content;
            private String geval_scores;
            private String geval_addtime;
            /**
             * Typed as ArrayList rather than List, so the setter accepts only an ArrayList. An
             * immutable list from List.of cannot be passed.
             */
            private ArrayList<String> geval_image;

            public String getGeval_frommembername() {
                return geval_frommembername;
            }

            public void setGeval_frommembername(String geval_frommembername) {
                this.geval_frommembername = geval_frommembername;
            }

            public String getGeval_member_avatar() {
                return geval_member_avatar;
            }

            public void setGeval_member_avatar(String geval_member_avatar) {
                this.geval_member_avatar = geval_member_avatar;
            }

            public String getGeval_content() {
                return geval_content;
            }

            public void setGeval_content(String geval_content) {
                this.geval_content = geval_content;
            }

            public String getGeval_scores() {
                return geval_scores;
            }

            public void setGeval_scores(String geval_scores) {
                this.geval_scores = geval_scores;
            }

            public String getGeval_addtime() {
                return geval_addtime;
            }

            public void setGeval_addtime(String geval_addtime) {
                this.geval_addtime = geval_addtime;
            }

            public ArrayList<String> getGeval_image() {
                return geval_image;
            }

            public void setGeval_image(ArrayList<String> geval_image) {
                this.geval_image = geval_image;
            }
        }

        /**
         * Wraps a single goods_off string. Any percentage or amount shown from it is parsed by the
         * reader.
         */
        public static class OverseasDiscountInfoBean {

            private String goods_off;

            public String getGoods_off() {
                return goods_off;
            }

            public void setGoods_off(String goods_off) {
                this.goods_off = goods_off;
            }
        }
    }
}
