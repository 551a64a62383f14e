/*
 * Holds one response listing the saved delivery addresses, as plain nested data: an int code, then
 * a datas wrapper whose address_list has one AddressListBean per address. The classes only store
 * and return values and check nothing, so any field, the wrapper and the list itself may be null
 * when the source leaves them out. Fields and accessors keep the snake_case keys, so a mapper that
 * binds by JavaBean property name, such as the fastjson parser used in this package, can fill them
 * without extra mapping.
 */
package com.selrevan.shop.ui.address;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表
 */
public class AddressManageBean {

    /**
     * Response-level int code, separate from AddressListBean's String field of the same name.
     */
    private int code;
    /**
     * Wrapper for the list; null if the response had no datas, so check it before calling
     * getAddress_list.
     */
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

    /**
     * Static nested, so it can be created without an AddressManageBean instance, which a
     * reflective mapper needs.
     */
    public static class DatasBean {

        /**
         * Entries keep the order the source gave; nothing here sorts them or removes duplicates.
         */
        private List<AddressListBean> address_list;

        public List<AddressListBean> getAddress_list() {
            return address_list;
        }

        public void setAddress_list(List<AddressListBean> address_list) {
            this.address_list = address_list;
        }

        /**
         * Implements Serializable so a single address can go into an Intent or Bundle as a
         * Serializable extra. Being static, it carries no outer instance with it, and every field
         * is a String or int, so default serialization covers it.
         */
        public static class AddressListBean implements Serializable {

            /**
             * Kept as text, so ids must be compared with equals, not ==.
             */
            private String address_id;
            private String true_name;
            private String country_id;
            private String province_id;
            private String city_id;
            private String area_id;
            private String area_info;
            private String address;
            private String house_number;
            /**
             * Two separate phone fields are kept, and nothing here copies one into the other, so
             * callers choose which one to show.
             */
            private String mob_phone;
            private String mobile;
            /**
             * A String, unlike the outer response's int code; the two are unrelated fields that
             * share a name.
             */
            private String code;
            private String points;
            /**
             * The default flag is kept as a String, not a boolean; nothing here converts it, so a
             * check must compare it with the exact text the source uses.
             */
            private String is_default;
            private String address_label;
            /**
             * The only int among the address fields, so it reads 0, not null, when the source
             * omits it.
             */
            private int address_label_id;
            private String to_delivery_remark;

            public String getAddress_id() {
                return address_id;
            }

            public void setAddress_id(String address_id) {
                this.address_id = address_id;
            }

            public String getTrue_name() {
                return true_name;
            }

            public void setTrue_name(String true_name) {
                this.true_name = true_name;
            }

            public String getCountry_id() {
                return country_id;
            }

            public void setCountry_id(String country_id) {
                this.country_id = country_id;
            }

            public String getProvince_id() {
                return province_id;
            }

            public void setProvince_id(String province_id) {
                this.province_id = province_id;
            }

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public String getArea_id() {
                return area_id;
            }

            public void setArea_id(String area_id) {
                this.area_id = area_id;
            }

            public String getArea_info() {
                return area_info;
            }

            public void setArea_info(String area_info) {
                this.area_info = area_info;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getHouse_number() {
                return house_number;
            }

            public void setHouse_number(String house_number) {
                this.house_number = house_number;
            }

            public String getMob_phone() {
                return mob_phone;
            }

            public void setMob_phone(String mob_phone) {
                this.mob_phone = mob_phone;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getPoints() {
                return points;
            }

            public void setPoints(String points) {
                this.points = points;
            }

            public String getIs_default() {
                return is_default;
            }

            public void setIs_default(String is_default) {
                this.is_default = is_default;
            }

            public String getAddress_label() {
                return address_label;
            }

            public void setAddress_label(String address_label) {
                this.address_label = address_label;
            }

            public int getAddress_label_id() {
                return address_label_id;
            }

            public void setAddress_label_id(int address_label_id) {
                this.address_label_id = address_label_id;
            }

            public String getTo_delivery_remark() {
                return to_delivery_remark;
            }

            public void setTo_delivery_remark(String to_delivery_remark) {
                this.to_delivery_remark = to_delivery_remark;
            }
        }
    }
}
