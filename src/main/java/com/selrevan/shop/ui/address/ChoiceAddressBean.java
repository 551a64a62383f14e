/*
 * Holds one reply to the area list request as nested data: code, then datas with area_list, each
 * entry an area_id and an area_name. ChoiceAddressActivity parses the reply into it with fastjson
 * and calls getDatas().getArea_list(), so datas must be present for that call to succeed.
 */
package com.selrevan.shop.ui.address;

import java.util.List;

/**
 * 地区列表（某一级地区的下级地区）
 */
public class ChoiceAddressBean {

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

        /**
         * Null or empty means the area has no lower level; ChoiceAddressActivity then ends the
         * choice instead of showing a list.
         */
        private List<AreaListBean> area_list;

        public List<AreaListBean> getArea_list() {
            return area_list;
        }

        public void setArea_list(List<AreaListBean> area_list) {
            this.area_list = area_list;
        }

        public static class AreaListBean {

            /**
             * The id is sent as the area_id of the next request and is also returned under that
             * level's key.
             */
            private String area_id;
            private String area_name;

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
        }
    }
}
