/*
 * Classes bound to a store. Unlike the other wrappers here, datas is a list directly, and each
 * DatasBean is one class row.
 */
package com.selrevan.shop.ui.shophome;

import java.util.List;

/**
 * The classes a store is bound to (getStoreBindClass).
 */
public class ShopBindClassBean {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * Pairs gc_id and gc_name with stc_id, stc_sort, stc_state and the owning store_id, all as
     * strings.
     */
    public static class DatasBean {

        private String gc_id;
        private String gc_name;
        private String stc_id;
        /**
         * The sort value is a String, so comparing it as text puts "10" before "9"; parse it for
         * numeric order.
         */
        private String stc_sort;
        /**
         * The state is a String, and this class does not interpret its values.
         */
        private String stc_state;
        private String store_id;

        public String getGc_id() {
            return gc_id;
        }

        public void setGc_id(String gc_id) {
            this.gc_id = gc_id;
        }

        public String getGc_name() {
            return gc_name;
        }

        public void setGc_name(String gc_name) {
            this.gc_name = gc_name;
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
