/*
 * Wraps one store notice in a datas object whose four fields are plain strings, read and written
 * only through getters and setters.
 */
package com.selrevan.shop.ui.product;

/**
 * A store's notice shown on a product page (get_store_notice); notice_type "1" is text.
 */
public class NoticeBean {

    /**
     * Null until setDatas runs, so a reader checks it before showing any notice.
     */
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        /**
         * A String, so the check for text uses equals("1") rather than a numeric comparison. It is
         * null when unset, so "1".equals(type) avoids a NullPointerException.
         */
        private String notice_type;
        private String notice_title;
        private String notice_content;
        private String notice_image;

        public String getNotice_type() {
            return notice_type;
        }

        public void setNotice_type(String notice_type) {
            this.notice_type = notice_type;
        }

        public String getNotice_title() {
            return notice_title;
        }

        public void setNotice_title(String notice_title) {
            this.notice_title = notice_title;
        }

        public String getNotice_content() {
            return notice_content;
        }

        public void setNotice_content(String notice_content) {
            this.notice_content = notice_content;
        }

        public String getNotice_image() {
            return notice_image;
        }

        public void setNotice_image(String notice_image) {
            this.notice_image = notice_image;
        }
    }
}
