/*
 * Holds one saved store as five string fields (id, name, avatar, store_zy and area_info) with
 * plain get and set access and no validation.
 */
package com.selrevan.shop.ui.collect;

/**
 * 收藏的店铺
 */
public class CollectStoreBean {

    /**
     * Each field starts null and stays null until its setter runs, so callers showing these values
     * must handle that case.
     */
    private String store_id;
    private String store_name;
    private String store_avatar;
    private String store_zy;
    private String area_info;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public void setStore_avatar(String store_avatar) {
        this.store_avatar = store_avatar;
    }

    public String getStore_zy() {
        return store_zy;
    }

    public void setStore_zy(String store_zy) {
        this.store_zy = store_zy;
    }

    public String getArea_info() {
        return area_info;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }
}
