/*
 * Models a failed spin: an int code, an int type and a datas object carrying the error text.
 */
package com.selrevan.shop.ui.lottery;

/**
 * 幸运转盘抽奖失败（type 为 1 时次数已用完）
 */
public class LotteryFailBean {

    private int code;
    /**
     * Both ints read 0 when unset, which differs from the value 1 named in the class comment.
     */
    private int type;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        /**
         * Null when no message was set.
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
