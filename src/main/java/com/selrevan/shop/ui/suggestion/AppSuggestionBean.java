/*
 * Holds a parsed reply listing feedback types, each carrying only its name in fdt_name. datas
 * stays null when the reply has no such field, so callers must check before iterating.
 */
package com.selrevan.shop.ui.suggestion;

import java.util.List;

/**
 * Feedback types (feedback_typeList).
 */
public class AppSuggestionBean {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private String fdt_name;

        public String getFdt_name() {
            return fdt_name;
        }

        public void setFdt_name(String fdt_name) {
            this.fdt_name = fdt_name;
        }
    }
}
