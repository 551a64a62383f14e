/*
 * Search history wrapper: datas holds a DatasBean whose history list keeps past search terms as
 * strings.
 */
package com.selrevan.shop.ui.search;

import java.util.List;

/**
 * The user's search history (get_history_new).
 */
public class SHistoryBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    /**
     * Inner object that places the history list one level down, under datas.
     */
    public static class DatasBean {

        private List<String> history;

        public List<String> getHistory() {
            return history;
        }

        public void setHistory(List<String> history) {
            this.history = history;
        }
    }
}
