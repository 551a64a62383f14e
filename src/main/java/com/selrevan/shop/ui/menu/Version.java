/*
 * Holds the reply about the latest app version as a plain data holder. The outer class only wraps
 * one DatasBean, and every field lives in that nested object, read and written through getters and
 * setters with no checks.
 */
package com.selrevan.shop.ui.menu;

/**
 * Latest app version: number, whether the update is forced (1), download address and notes.
 */
public class Version {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    /**
     * Static nested class, so it can be built without an outer Version instance; its fields stay
     * null or 0 until set.
     */
    public static class DatasBean {

        private String version;
        /**
         * An int rather than a boolean, so an unset value stays 0 and counts as not forced.
         */
        private int is_force;
        private String download_address;
        private String msg;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getIs_force() {
            return is_force;
        }

        public void setIs_force(int is_force) {
            this.is_force = is_force;
        }

        public String getDownload_address() {
            return download_address;
        }

        public void setDownload_address(String download_address) {
            this.download_address = download_address;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
