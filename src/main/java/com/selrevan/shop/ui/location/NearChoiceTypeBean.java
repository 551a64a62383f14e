/*
 * Holds the category choices for nearby stores as an int code and a datas object whose class_list
 * gives id and name pairs. The list is returned by reference and is null if never set.
 */
package com.selrevan.shop.ui.location;

import java.util.List;

/**
 * 附近店铺的分类筛选项
 */
public class NearChoiceTypeBean {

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

        private List<ClassListBean> class_list;

        public List<ClassListBean> getClass_list() {
            return class_list;
        }

        public void setClass_list(List<ClassListBean> class_list) {
            this.class_list = class_list;
        }

        /**
         * One choice. gc_id and gc_name are separate strings, and nothing here ties one to the
         * other or rules out duplicates.
         */
        public static class ClassListBean {

            private String gc_id;
            private String gc_name;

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
}
