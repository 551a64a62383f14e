/*
 * Store search results: datas wraps store_list, and each StoreListBean pairs a store id with its
 * display name.
 */
package com.selrevan.shop.ui.search;

import java.util.List;

/**
 * Stores found by a search (searchStore).
 */
public class SearchStoreBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    /**
     * Inner object so the store list sits one level down, under datas; store_list stays null until
     * set.
     */
    public static class DatasBean {

        private List<StoreListBean> store_list;

        public List<StoreListBean> getStore_list() {
            return store_list;
        }

        public void setStore_list(List<StoreListBean> store_list) {
            this.store_list = store_list;
        }

        /**
         * Both the id and the name are strings, and this class does no conversion of either.
         */
        public static class StoreListBean {

            private String store_id;
            private String store_name;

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
        }
    }
}
