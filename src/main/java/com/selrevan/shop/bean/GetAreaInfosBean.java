/*
 * Holds area data for a position in data, which carries country, province and city entries. All
 * three share the AreaInfo shape of an id and a name. Any level left unset is null, so callers
 * should check each one before reading its id or name.
 */
package com.selrevan.shop.bean;

/**
 * 按定位取得的国家、省、市信息
 */
public class GetAreaInfosBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private AreaInfo country_info;
        private AreaInfo province_info;
        private AreaInfo city_info;

        public AreaInfo getCountry_info() {
            return country_info;
        }

        public void setCountry_info(AreaInfo country_info) {
            this.country_info = country_info;
        }

        public AreaInfo getProvince_info() {
            return province_info;
        }

        public void setProvince_info(AreaInfo province_info) {
            this.province_info = province_info;
        }

        public AreaInfo getCity_info() {
            return city_info;
        }

        public void setCity_info(AreaInfo city_info) {
            this.city_info = city_info;
        }
    }

    /**
     * The id and the name are both plain strings; the id is not parsed into a number here.
     */
    public static class AreaInfo {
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
