/*
 * Holds a code and one nested int result under getData(), a field named data rather than datas as
 * in the neighbouring beans.
 */
package com.selrevan.shop.ui.complaints;

/**
 * 售后申请资格检查结果（result 为 1 时可申请）
 */
public class SelectComplaintBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Reads 0 until set, so an unset result equals 0 and is never 1.
         */
        private int result;

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }
    }
}
