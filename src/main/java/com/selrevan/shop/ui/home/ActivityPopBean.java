/*
 * Carries one home-page popup response: an int code and a DatasBean whose state, type and id come
 * back exactly as they were set, with no checks or conversions.
 */
package com.selrevan.shop.ui.home;

/**
 * 首页活动弹窗（砍价、抽奖）
 */
public class ActivityPopBean {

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
         * Defaults to 0 when never set, while type and id stay null, so checking state alone
         * cannot tell an absent payload from a real zero.
         */
        private int state;
        private String type;
        private String id;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
