/*
 * Holds a list of goods grouped by date. A status code wraps a data object with a hasmore flag and
 * a list of date groups, each pairing a date object with the goods under it. Each goods entry also
 * carries an extend object with two more strings. Every class is a plain mutable holder with no
 * logic: unset object and list fields stay null and hasmore starts false.
 */
package com.selrevan.shop.ui.foot;

import java.util.List;

/**
 * 我的足迹（按日期分组）
 */
public class FootBean {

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
         * The flag sits directly on the data object here, unlike LoseCouponBean, where it is
         * nested in a page object. An unset flag reads as false.
         */
        private boolean hasmore;
        private List<ListBean> list;

        public boolean isHasmore() {
            return hasmore;
        }

        public void setHasmore(boolean hasmore) {
            this.hasmore = hasmore;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * date and goods_list are set independently, so a group can carry a date with a null
             * goods list.
             */
            private DateBean date;
            private List<GoodsListBean> goods_list;

            public DateBean getDate() {
                return date;
            }

            public void setDate(DateBean date) {
                this.date = date;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<GoodsListBean> goods_list) {
                this.goods_list = goods_list;
            }

            public static class DateBean {

                /**
                 * date and date_txt are separate strings, and nothing checks that they agree.
                 */
                private String date;
                private String date_txt;

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public String getDate_txt() {
                    return date_txt;
                }

                public void setDate_txt(String date_txt) {
                    this.date_txt = date_txt;
                }
            }

            public static class GoodsListBean {

                /**
                 * goods_id and goods_commonid are both stored; nothing here links or checks one
                 * against the other.
                 */
                private String goods_id;
                private String goods_commonid;
                private String goods_name;
                private String goods_image;
                /**
                 * The promotion price is text. Parse it before any arithmetic; a non-numeric value
                 * fails only at that parse.
                 */
                private String goods_promotion_price;
                /**
                 * Null until set, so extend must be checked before reading opt_id or
                 * spellgroup_goods_ids.
                 */
                private ExtendBean extend;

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

                public String getGoods_promotion_price() {
                    return goods_promotion_price;
                }

                public void setGoods_promotion_price(String goods_promotion_price) {
                    this.goods_promotion_price = goods_promotion_price;
                }

                public ExtendBean getExtend() {
                    return extend;
                }

                public void setExtend(ExtendBean extend) {
                    this.extend = extend;
                }

                public static class ExtendBean {

                    private String opt_id;
                    /**
                     * Held as one String, whereas GroupBuySuccessBean keeps spellgroup_goods_ids
                     * as a List. Splitting it into ids, if needed, is left to the caller.
                     */
                    private String spellgroup_goods_ids;

                    public String getOpt_id() {
                        return opt_id;
                    }

                    public void setOpt_id(String opt_id) {
                        this.opt_id = opt_id;
                    }

                    public String getSpellgroup_goods_ids() {
                        return spellgroup_goods_ids;
                    }

                    public void setSpellgroup_goods_ids(String spellgroup_goods_ids) {
                        this.spellgroup_goods_ids = spellgroup_goods_ids;
                    }
                }
            }
        }
    }
}
