/*
 * Holds one page of a nearby-store listing: a numeric code beside a datas payload that carries a
 * paging flag and the store rows. The types only store values; nothing here parses, validates or
 * sorts them, so every check falls to the caller. A reader goes through getDatas(), then
 * getPage().isHasmore() to decide whether another page can be asked for, and getList() for the
 * rows. Any of these objects may be null when that part was never set, so each step needs its own
 * null check.
 */
package com.selrevan.shop.ui.location;

import java.util.List;

/**
 * 附近店铺列表
 */
public class NearStoresBean {

    /**
     * A primitive int, so it reads 0 when never set, and that cannot be told apart from a real 0.
     */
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

        private PageBean page;
        /**
         * Rows keep the order in which they were set; nothing here sorts them by distance.
         */
        private List<ListBean> list;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class PageBean {

            /**
             * Defaults to false when unset, which reads as "no more pages"; a missing page object
             * leaves getPage() null instead, so check that first.
             */
            private boolean hasmore;

            public boolean isHasmore() {
                return hasmore;
            }

            public void setHasmore(boolean hasmore) {
                this.hasmore = hasmore;
            }
        }

        public static class ListBean {

            private String store_id;
            private String store_name;
            private String store_label;
            private String store_zy;
            private String store_address;
            /**
             * Distance arrives as text, so sorting or arithmetic needs parsing first; compared as
             * strings, "12" sorts before "2" because '1' comes before '2'.
             */
            private String distance;
            /**
             * Stored as an int rather than a boolean, so callers compare it with explicit values;
             * it reads 0 when unset.
             */
            private int isStoreFavorites;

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

            public String getStore_label() {
                return store_label;
            }

            public void setStore_label(String store_label) {
                this.store_label = store_label;
            }

            public String getStore_zy() {
                return store_zy;
            }

            public void setStore_zy(String store_zy) {
                this.store_zy = store_zy;
            }

            public String getStore_address() {
                return store_address;
            }

            public void setStore_address(String store_address) {
                this.store_address = store_address;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public int getIsStoreFavorites() {
                return isStoreFavorites;
            }

            public void setIsStoreFavorites(int isStoreFavorites) {
                this.isStoreFavorites = isStoreFavorites;
            }
        }
    }
}
