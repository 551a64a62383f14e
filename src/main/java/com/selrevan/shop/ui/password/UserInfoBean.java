/*
 * Holds the account's contact details: datas carries the mobile with its member_mobile_code, the
 * email, a numeric bind flag for each, and member_old_login_time. Values are stored and returned
 * unchanged through plain getters and setters.
 */
package com.selrevan.shop.ui.password;

/**
 * The user's bound mobile and email (getUserAcountInfo); a bind flag of 1 means bound.
 */
public class UserInfoBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private String member_mobile;
        /**
         * Stored apart from member_mobile as its own string; both stay null until set.
         */
        private String member_mobile_code;
        /**
         * A primitive int, so an unset flag reads 0, which counts as not bound under the rule that
         * only 1 means bound.
         */
        private int member_mobile_bind;
        private String member_email;
        private int member_email_bind;
        /**
         * Stored as a string with no parsing, so any date handling is up to the caller.
         */
        private String member_old_login_time;

        public String getMember_mobile() {
            return member_mobile;
        }

        public void setMember_mobile(String member_mobile) {
            this.member_mobile = member_mobile;
        }

        public String getMember_mobile_code() {
            return member_mobile_code;
        }

        public void setMember_mobile_code(String member_mobile_code) {
            this.member_mobile_code = member_mobile_code;
        }

        public int getMember_mobile_bind() {
            return member_mobile_bind;
        }

        public void setMember_mobile_bind(int member_mobile_bind) {
            this.member_mobile_bind = member_mobile_bind;
        }

        public String getMember_email() {
            return member_email;
        }

        public void setMember_email(String member_email) {
            this.member_email = member_email;
        }

        public int getMember_email_bind() {
            return member_email_bind;
        }

        public void setMember_email_bind(int member_email_bind) {
            this.member_email_bind = member_email_bind;
        }

        public String getMember_old_login_time() {
            return member_old_login_time;
        }

        public void setMember_old_login_time(String member_old_login_time) {
            this.member_old_login_time = member_old_login_time;
        }
    }
}
