/*
 * Holds a code and a list of talk entries, each a css string paired with a talk string, with no
 * logic.
 */
package com.selrevan.shop.ui.complaints;

import java.util.List;

/**
 * 投诉对话记录
 */
public class ComplaintTalkBean {

    private int code;
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        /**
         * Kept as text and never applied here; it is only stored and returned.
         */
        private String css;
        private String talk;

        public String getCss() {
            return css;
        }

        public void setCss(String css) {
            this.css = css;
        }

        public String getTalk() {
            return talk;
        }

        public void setTalk(String talk) {
            this.talk = talk;
        }
    }
}
