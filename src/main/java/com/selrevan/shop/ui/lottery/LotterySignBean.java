/*
 * Holds a sign response as plain data: an int code and status on the outer object plus one
 * DatasBean of sign fields, each with a getter and setter that store and return values unchanged.
 * Unset ints read as 0, and unset Strings and datas read as null.
 */
package com.selrevan.shop.ui.lottery;

public class LotterySignBean {

    private int code;
    private DatasBean datas;
    /**
     * status sits beside code with no rule linking them in this class; both default to 0 when
     * unset.
     */
    private int status;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        /**
         * The member and wheel ids are Strings, matching the String wheel_id in
         * LotteryBean.PrizewheelBean, so they can be compared with equals directly.
         */
        private String sign_member_id;
        private int sign_add_time;
        private String sign_date;
        /**
         * Here the continuous-day count, like sign_add_time, sign_sum_days and times, is an int,
         * unlike the String sign_continuous_days in LotteryBean.DatasBean, so a value copied
         * across needs Integer.parseInt or String.valueOf.
         */
        private int sign_continuous_days;
        private int sign_sum_days;
        private String member_id;
        private String wheel_id;
        private int times;

        public String getSign_member_id() {
            return sign_member_id;
        }

        public void setSign_member_id(String sign_member_id) {
            this.sign_member_id = sign_member_id;
        }

        public int getSign_add_time() {
            return sign_add_time;
        }

        public void setSign_add_time(int sign_add_time) {
            this.sign_add_time = sign_add_time;
        }

        public String getSign_date() {
            return sign_date;
        }

        public void setSign_date(String sign_date) {
            this.sign_date = sign_date;
        }

        public int getSign_continuous_days() {
            return sign_continuous_days;
        }

        public void setSign_continuous_days(int sign_continuous_days) {
            this.sign_continuous_days = sign_continuous_days;
        }

        public int getSign_sum_days() {
            return sign_sum_days;
        }

        public void setSign_sum_days(int sign_sum_days) {
            this.sign_sum_days = sign_sum_days;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getWheel_id() {
            return wheel_id;
        }

        public void setWheel_id(String wheel_id) {
            this.wheel_id = wheel_id;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }
    }
}
