/*
 * Holds a special page's banners as a list of DataBean, each with a title, picture URL, a type
 * with its type_content, and a gc_id and gc_name pair, all strings kept as set.
 */
package com.selrevan.shop.ui.special;

import java.util.List;

/**
 * Banners of a special page (getSpecialBanner).
 */
public class SpecialBannerBean {

    /**
     * Null until setData runs; getData returns the same list object, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String pic_url;
        /**
         * type and type_content are stored as two loose strings, and nothing here checks that a
         * given type comes with the content it needs.
         */
        private String type;
        private String type_content;
        private String gc_id;
        private String gc_name;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType_content() {
            return type_content;
        }

        public void setType_content(String type_content) {
            this.type_content = type_content;
        }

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
    }
}
