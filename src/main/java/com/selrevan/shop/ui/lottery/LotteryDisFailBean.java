/*
 * Models a failed lucky-spin display response: a code, remaining count and points as text, a rules
 * article URL, and a datas object that holds only an error message. Unlike LuckySpinBean,
 * count_left and points_left sit at the top level here rather than inside datas.
 */
package com.selrevan.shop.ui.lottery;

/**
 * 幸运转盘展示失败（活动不可用时的返回）
 */
public class LotteryDisFailBean {

    private int code;
    /**
     * Text, so showing it needs no formatting, but comparing or subtracting needs parsing first.
     */
    private String count_left;
    private String points_left;
    /**
     * Only a URL string; opening or loading it is left to the caller.
     */
    private String rule_article_url;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCount_left() {
        return count_left;
    }

    public void setCount_left(String count_left) {
        this.count_left = count_left;
    }

    public String getPoints_left() {
        return points_left;
    }

    public void setPoints_left(String points_left) {
        this.points_left = points_left;
    }

    public String getRule_article_url() {
        return rule_article_url;
    }

    public void setRule_article_url(String rule_article_url) {
        this.rule_article_url = rule_article_url;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        /**
         * Error text for display; null when none was set.
         */
        private String error;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }
    }
}
