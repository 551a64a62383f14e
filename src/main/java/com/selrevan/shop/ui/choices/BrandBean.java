/*
 * Groups brands under headings: datas is a list of DatasBean, each with a title and its own list
 * of ListBean brands, and each brand has an id, a name and a picture. Unlike the other response
 * types here, datas is a list rather than a single wrapper object.
 */
package com.selrevan.shop.ui.choices;

import java.util.List;

/**
 * 品牌列表（按首字母分组）
 */
public class BrandBean {

    private int code;
    /**
     * Because this is a list, an empty response gives an empty or null list rather than a wrapper
     * with empty fields.
     */
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        /**
         * Group heading; nothing here checks that the brands under it match it.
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

            private String brand_id;
            private String brand_name;
            /**
             * Picture reference as text; it may be null when a brand has none.
             */
            private String brand_pic;

            public String getBrand_id() {
                return brand_id;
            }

            public void setBrand_id(String brand_id) {
                this.brand_id = brand_id;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            public String getBrand_pic() {
                return brand_pic;
            }

            public void setBrand_pic(String brand_pic) {
                this.brand_pic = brand_pic;
            }
        }
    }
}
