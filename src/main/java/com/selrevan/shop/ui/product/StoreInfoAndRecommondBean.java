/*
 * Models one reply with two parts: the selling store's profile with three credit scores, and a
 * list of goods the store recommends. The store side nests DatasBean, then StoreInfoBean, then
 * StoreCreditInfoBean, then three CreditBean values. The other side is a list of
 * GoodsCommendListBean. Each level is null until set, so a chain such as
 * getDatas().getStore_info().getStore_credit_info() can hit null at any of its three steps. No
 * method does more than store or return a reference.
 */
package com.selrevan.shop.ui.product;

import java.util.List;

/**
 * The store of a product page and the goods it recommends (storeInfoAndRecommond).
 */
public class StoreInfoAndRecommondBean {

    /**
     * The one wrapper for both parts. If it is null, neither the store nor the recommended list
     * can be reached.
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
         * Store profile. It is independent of the recommended list, so one can be present while
         * the other is null.
         */
        private StoreInfoBean store_info;
        /**
         * Null and an empty list are different states here. The getter returns the list itself, so
         * a caller that edits it edits this bean.
         */
        private List<GoodsCommendListBean> goods_commend_list;

        public StoreInfoBean getStore_info() {
            return store_info;
        }

        public void setStore_info(StoreInfoBean store_info) {
            this.store_info = store_info;
        }

        public List<GoodsCommendListBean> getGoods_commend_list() {
            return goods_commend_list;
        }

        public void setGoods_commend_list(List<GoodsCommendListBean> goods_commend_list) {
            this.goods_commend_list = goods_commend_list;
        }

        /**
         * Store header data. Every field is a string except the credit group, including the id and
         * both credit percentages.
         */
        public static class StoreInfoBean {

            /**
             * The store id is text, so matching it against another id means string equality, not
             * numeric comparison.
             */
            private String store_id;
            private String store_name;
            private String avatar;
            private String background_img;
            /**
             * Shipping time is kept as given. Nothing here parses it into a duration or a date.
             */
            private String shipping_time;
            private StoreCreditInfoBean store_credit_info;
            /**
             * The overall credit percentage and its star form are two separate strings. Nothing
             * links them, so they can disagree if they are set separately.
             */
            private String store_credit_percent;
            private String store_credit_percent_stars;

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

            public String getBackground_img() {
                return background_img;
            }

            public void setBackground_img(String background_img) {
                this.background_img = background_img;
            }

            public String getShipping_time() {
                return shipping_time;
            }

            public void setShipping_time(String shipping_time) {
                this.shipping_time = shipping_time;
            }

            public StoreCreditInfoBean getStore_credit_info() {
                return store_credit_info;
            }

            public void setStore_credit_info(StoreCreditInfoBean store_credit_info) {
                this.store_credit_info = store_credit_info;
            }

            public String getStore_credit_percent() {
                return store_credit_percent;
            }

            public void setStore_credit_percent(String store_credit_percent) {
                this.store_credit_percent = store_credit_percent;
            }

            public String getStore_credit_percent_stars() {
                return store_credit_percent_stars;
            }

            public void setStore_credit_percent_stars(String store_credit_percent_stars) {
                this.store_credit_percent_stars = store_credit_percent_stars;
            }

            /**
             * Groups three scores of the same CreditBean type, for description, service and
             * delivery. Code written for one of them therefore works for any of the three.
             */
            public static class StoreCreditInfoBean {

                /**
                 * Each of the three scores may be null on its own. Set or check them one by one.
                 */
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
                 * One score: a label, a credit value, a second percentage text and a colour, all
                 * as strings.
                 */
                public static class CreditBean {

                    private String text;
                    /**
                     * The credit value is text, so comparing or averaging scores needs parsing
                     * first.
                     */
                    private String credit;
                    /**
                     * The trailing 2 is part of the name. This class has no field called
                     * percent_text.
                     */
                    private String percent_text2;
                    /**
                     * The colour is stored as text. Converting it to a colour value, and handling
                     * null or malformed text, is left to whoever reads it.
                     */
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
         * One recommended item. Unlike PdBottomBean's item, it holds both goods_id and
         * goods_commonid, but no market price and no state text.
         */
        public static class GoodsCommendListBean {

            private String goods_id;
            /**
             * Both ids are kept side by side. This class does not relate one to the other.
             */
            private String goods_commonid;
            private String goods_name;
            private String goods_image_url;
            private String goods_price;
            /**
             * The sales count is a string, like the price, and must be parsed before any numeric
             * use.
             */
            private String goods_salenum;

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

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getGoods_salenum() {
                return goods_salenum;
            }

            public void setGoods_salenum(String goods_salenum) {
                this.goods_salenum = goods_salenum;
            }
        }
    }
}
