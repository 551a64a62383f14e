/*
 * Holds one saved goods entry as strings (id, name, price, image link, promotion type, store id)
 * plus an optional nested group price reached through
 * getExtend().getSpellgroup_info().getGroup_price(). There is no logic beyond get and set, and
 * each level of that chain can be null.
 */
package com.selrevan.shop.ui.collect;

/**
 * 收藏的商品
 */
public class CollectGoodsBean {

    private String goods_id;
    private String goods_name;
    /**
     * Text, not a number, so no formatting or rounding is applied here.
     */
    private String goods_price;
    private String goods_image_url;
    /**
     * Kept as raw text; nothing here maps its values, so callers compare the string as stored.
     */
    private String goods_promotion_type;
    private String store_id;
    private ExtendBean extend;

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

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_image_url() {
        return goods_image_url;
    }

    public void setGoods_image_url(String goods_image_url) {
        this.goods_image_url = goods_image_url;
    }

    public String getGoods_promotion_type() {
        return goods_promotion_type;
    }

    public void setGoods_promotion_type(String goods_promotion_type) {
        this.goods_promotion_type = goods_promotion_type;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public ExtendBean getExtend() {
        return extend;
    }

    public void setExtend(ExtendBean extend) {
        this.extend = extend;
    }

    public static class ExtendBean {

        private SpellgroupInfoBean spellgroup_info;

        public SpellgroupInfoBean getSpellgroup_info() {
            return spellgroup_info;
        }

        public void setSpellgroup_info(SpellgroupInfoBean spellgroup_info) {
            this.spellgroup_info = spellgroup_info;
        }

        public static class SpellgroupInfoBean {

            /**
             * A price held apart from goods_price; this class never chooses between the two, so
             * which one is shown is decided by the caller.
             */
            private String group_price;

            public String getGroup_price() {
                return group_price;
            }

            public void setGroup_price(String group_price) {
                this.group_price = group_price;
            }
        }
    }
}
