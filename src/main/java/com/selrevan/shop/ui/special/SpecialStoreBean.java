/*
 * Groups a special page's stores under titles: the top bean holds a list of DataBean, each a title
 * with its own list of ListBean stores carrying id, name and avatar. Groups and stores keep
 * exactly the order set, and nothing here sorts or regroups them.
 */
package com.selrevan.shop.ui.special;

import java.util.List;

/**
 * Stores of a special page grouped under a title letter (getSpecialStoreList).
 */
public class SpecialStoreBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Nothing links title to the stores' names, so a store stays in whatever group it was
         * placed in, whatever letter its name starts with.
         */
        private String title;
        private List<ListBean> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String store_id;
            private String store_name;
            private String store_avatar;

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

            public String getStore_avatar() {
                return store_avatar;
            }

            public void setStore_avatar(String store_avatar) {
                this.store_avatar = store_avatar;
            }
        }
    }
}
