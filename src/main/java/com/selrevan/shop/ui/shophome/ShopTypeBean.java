/*
 * Lists a store's goods classes: the top bean holds a list of DatasBean, each a class with name,
 * image, id, sort key, state and owning store id, all as strings. It only stores what its setters
 * receive and does no ordering or filtering.
 */
package com.selrevan.shop.ui.shophome;

import java.util.List;

/**
 * A store's goods classes (getStoreGoodsClass).
 */
public class ShopTypeBean {

    /**
     * Null until setDatas runs. getDatas returns this same list, so changes made through it show
     * up here.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private String stc_name;
        private String stc_image;
        private String stc_id;
        /**
         * stc_sort is a string, so ordering by it with String.compareTo puts "10" before "9".
         * Parse it first when numeric order matters.
         */
        private String stc_sort;
        private String stc_state;
        private String store_id;

        public String getStc_name() {
            return stc_name;
        }

        public void setStc_name(String stc_name) {
            this.stc_name = stc_name;
        }

        public String getStc_image() {
            return stc_image;
        }

        public void setStc_image(String stc_image) {
            this.stc_image = stc_image;
        }

        public String getStc_id() {
            return stc_id;
        }

        public void setStc_id(String stc_id) {
            this.stc_id = stc_id;
        }

        public String getStc_sort() {
            return stc_sort;
        }

        public void setStc_sort(String stc_sort) {
            this.stc_sort = stc_sort;
        }

        public String getStc_state() {
            return stc_state;
        }

        public void setStc_state(String stc_state) {
            this.stc_state = stc_state;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }
    }
}
