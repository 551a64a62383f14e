/*
 * Wraps the member record shown on the account page in a datas holder. The record holds profile
 * fields, wallet amounts and a count for each order state, all as strings. There is no code field
 * here, so response status is not part of this object. Nothing is converted: amounts and counts
 * reach the caller as the exact text that was set, so formatting and arithmetic are the caller's
 * job, and any field may be null.
 */
package com.selrevan.shop.ui.menu;

/**
 * Account page data (onGetSettingData): member info with balances and order counts per state.
 */
public class MenuBean {

    /**
     * Null until set, so getDatas().getMember_info() needs two null checks.
     */
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private MemberInfoBean member_info;

        public MemberInfoBean getMember_info() {
            return member_info;
        }

        public void setMember_info(MemberInfoBean member_info) {
            this.member_info = member_info;
        }

        public static class MemberInfoBean {

            private String user_name;
            /**
             * Holds whatever image reference was set, as a string; no image loading happens here.
             */
            private String avator;
            /**
             * Also a string reference; nothing here checks or loads it.
             */
            private String personal_bg;
            private String member_mobile;
            private String member_email;
            /**
             * Amounts are text: adding "10.5" and "2" as strings gives "10.52", not 12.5, so parse
             * them before any sum such as predepoit plus freeze_predeposit.
             */
            private String predepoit;
            private String freeze_predeposit;
            /**
             * Text as well; whether it is a rate or an amount is not fixed in this class.
             */
            private String withdraw_handling_fee;
            /**
             * Order counts per state, stored as text; a badge that hides at zero must compare
             * against "0" or parse, and an unset field is null rather than "0".
             */
            private String ORDER_STATE_NEW;
            private String ORDER_STATE_PAY;
            private String ORDER_STATE_SEND;
            private String ORDER_STATE_SUCCESS;
            private String ORDER_STATE_EVAL;

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getAvator() {
                return avator;
            }

            public void setAvator(String avator) {
                this.avator = avator;
            }

            public String getPersonal_bg() {
                return personal_bg;
            }

            public void setPersonal_bg(String personal_bg) {
                this.personal_bg = personal_bg;
            }

            public String getMember_mobile() {
                return member_mobile;
            }

            public void setMember_mobile(String member_mobile) {
                this.member_mobile = member_mobile;
            }

            public String getMember_email() {
                return member_email;
            }

            public void setMember_email(String member_email) {
                this.member_email = member_email;
            }

            public String getPredepoit() {
                return predepoit;
            }

            public void setPredepoit(String predepoit) {
                this.predepoit = predepoit;
            }

            public String getFreeze_predeposit() {
                return freeze_predeposit;
            }

            public void setFreeze_predeposit(String freeze_predeposit) {
                this.freeze_predeposit = freeze_predeposit;
            }

            public String getWithdraw_handling_fee() {
                return withdraw_handling_fee;
            }

            public void setWithdraw_handling_fee(String withdraw_handling_fee) {
                this.withdraw_handling_fee = withdraw_handling_fee;
            }

            /**
             * Getter and setter names keep the upper-case field names as they stand, so callers
             * use getORDER_STATE_NEW and its siblings.
             */
            public String getORDER_STATE_NEW() {
                return ORDER_STATE_NEW;
            }

            public void setORDER_STATE_NEW(String ORDER_STATE_NEW) {
                this.ORDER_STATE_NEW = ORDER_STATE_NEW;
            }

            public String getORDER_STATE_PAY() {
                return ORDER_STATE_PAY;
            }

            public void setORDER_STATE_PAY(String ORDER_STATE_PAY) {
                this.ORDER_STATE_PAY = ORDER_STATE_PAY;
            }

            public String getORDER_STATE_SEND() {
                return ORDER_STATE_SEND;
            }

            public void setORDER_STATE_SEND(String ORDER_STATE_SEND) {
                this.ORDER_STATE_SEND = ORDER_STATE_SEND;
            }

            public String getORDER_STATE_SUCCESS() {
                return ORDER_STATE_SUCCESS;
            }

            public void setORDER_STATE_SUCCESS(String ORDER_STATE_SUCCESS) {
                this.ORDER_STATE_SUCCESS = ORDER_STATE_SUCCESS;
            }

            public String getORDER_STATE_EVAL() {
                return ORDER_STATE_EVAL;
            }

            public void setORDER_STATE_EVAL(String ORDER_STATE_EVAL) {
                this.ORDER_STATE_EVAL = ORDER_STATE_EVAL;
            }
        }
    }
}
