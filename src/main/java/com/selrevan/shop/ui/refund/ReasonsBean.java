/*
 * Holds the list of refund reasons directly under datas, with no wrapper object. Each reason has
 * an id, its text and a checked flag.
 */
package com.selrevan.shop.ui.refund;

import java.util.List;

/**
 * Refund reasons (refund_reasons_list).
 */
public class ReasonsBean {

    /**
     * Unlike the other beans here, datas is itself the list. It is null until set.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private String reason_id;
        private String reason_info;
        /**
         * The checked flag sits beside the reason data and is false by default.
         */
        private boolean checked;

        public String getReason_id() {
            return reason_id;
        }

        public void setReason_id(String reason_id) {
            this.reason_id = reason_id;
        }

        public String getReason_info() {
            return reason_info;
        }

        public void setReason_info(String reason_info) {
            this.reason_info = reason_info;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * Changes only this item's flag. Clearing the other items when one is picked is up to the
         * caller.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
