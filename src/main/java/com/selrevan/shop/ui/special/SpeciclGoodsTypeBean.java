/*
 * Holds a parsed reply as a list of goods classes, each with an id and a display name, read back
 * through plain getters. Nothing here checks the list, so data stays null when the reply lacks it
 * and callers must check before iterating.
 */
package com.selrevan.shop.ui.special;

import java.util.List;

/**
 * Goods classes of a special page, one tab each (getSpecialGoodsType).
 */
public class SpeciclGoodsTypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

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
