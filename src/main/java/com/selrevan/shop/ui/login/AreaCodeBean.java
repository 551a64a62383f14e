/*
 * Describes one area-code entry as plain text fields. The outer class has no fields of its own and
 * only groups ListBean. AreaCodeAdapter reads area_name, code and icon from each entry.
 */
package com.selrevan.shop.ui.login;

/**
 * 国家区号
 */
public class AreaCodeBean {

    public static class ListBean {

        private String area_id;
        private String area_name;
        private String area_code;
        /**
         * Separate from area_code; AreaCodeAdapter displays this one.
         */
        private String code;
        /**
         * Must match a mipmap resource name exactly, because AreaCodeAdapter resolves it by name
         * at bind time.
         */
        private String icon;

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
