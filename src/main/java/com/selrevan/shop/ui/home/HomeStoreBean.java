/*
 * Wraps a recommended-store response in the same code-and-data layout as HomeGoodsBean. The
 * difference is that DataBean.list here is a List of store entries directly, not a wrapper object,
 * so the path is getData().getList(). The theme name and each store's id and avatar are plain
 * strings that may be null.
 */
package com.selrevan.shop.ui.home;

import java.util.List;

/**
 * 首页推荐店铺（them_store）
 */
public class HomeStoreBean {

    /**
     * Reads 0 when unset, like every int field in these beans.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private ThemInfoBean them_info;
        private List<ListBean> list;

        public ThemInfoBean getThem_info() {
            return them_info;
        }

        public void setThem_info(ThemInfoBean them_info) {
            this.them_info = them_info;
        }

        /**
         * Returns the stored reference, which is null when never set or set to null, and may also
         * be an empty list.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ThemInfoBean {

            private String ac_name;

            public String getAc_name() {
                return ac_name;
            }

            public void setAc_name(String ac_name) {
                this.ac_name = ac_name;
            }
        }

        public static class ListBean {

            private String store_id;
            private String store_avatar;

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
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
