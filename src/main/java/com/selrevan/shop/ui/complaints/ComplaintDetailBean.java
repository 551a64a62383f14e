/*
 * Holds the full record of one complaint: order number, accused party name, state, subject,
 * complaint text and times, up to three complaint pictures, an appeal message with up to three
 * pictures, and a final handling message and time. All sixteen values are Strings under
 * getDatas(), with get and set only and no checks.
 */
package com.selrevan.shop.ui.complaints;

/**
 * 投诉详情
 */
public class ComplaintDetailBean {

    /**
     * Bare int code, 0 until set; its values are not interpreted here.
     */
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

        private String order_sn;
        private String accused_name;
        /**
         * Kept as a String; no set of allowed states is defined or enforced here, so callers must
         * match the text themselves.
         */
        private String complain_state;
        private String complain_subject_content;
        private String complain_content;
        /**
         * Dates and times are plain text with no parsing, so their format is whatever was set, and
         * ordering them requires the caller to parse them first.
         */
        private String complain_datetime;
        /**
         * Separate from final_handle_datetime; the two times are not compared or ordered by this
         * class.
         */
        private String complain_handle_datetime;
        /**
         * Pictures sit in three fixed slots rather than a list, so this record holds at most
         * three; an empty slot is null, and a fourth picture has nowhere to go.
         */
        private String complain_pic1;
        private String complain_pic2;
        private String complain_pic3;
        /**
         * The appeal fields mirror the complaint ones: one message and three picture slots, each
         * null until set.
         */
        private String appeal_message;
        private String appeal_pic1;
        private String appeal_pic2;
        private String appeal_pic3;
        /**
         * final_handle_message and final_handle_datetime form the last stage; nothing here
         * requires them to be set together.
         */
        private String final_handle_message;
        private String final_handle_datetime;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getAccused_name() {
            return accused_name;
        }

        public void setAccused_name(String accused_name) {
            this.accused_name = accused_name;
        }

        public String getComplain_state() {
            return complain_state;
        }

        public void setComplain_state(String complain_state) {
            this.complain_state = complain_state;
        }

        public String getComplain_subject_content() {
            return complain_subject_content;
        }

        public void setComplain_subject_content(String complain_subject_content) {
            this.complain_subject_content = complain_subject_content;
        }

        public String getComplain_content() {
            return complain_content;
        }

        public void setComplain_content(String complain_content) {
            this.complain_content = complain_content;
        }

        public String getComplain_datetime() {
            return complain_datetime;
        }

        public void setComplain_datetime(String complain_datetime) {
            this.complain_datetime = complain_datetime;
        }

        public String getComplain_handle_datetime() {
            return complain_handle_datetime;
        }

        public void setComplain_handle_datetime(String complain_handle_datetime) {
            this.complain_handle_datetime = complain_handle_datetime;
        }

        public String getComplain_pic1() {
            return complain_pic1;
        }

        public void setComplain_pic1(String complain_pic1) {
            this.complain_pic1 = complain_pic1;
        }

        public String getComplain_pic2() {
            return complain_pic2;
        }

        public void setComplain_pic2(String complain_pic2) {
            this.complain_pic2 = complain_pic2;
        }

        public String getComplain_pic3() {
            return complain_pic3;
        }

        public void setComplain_pic3(String complain_pic3) {
            this.complain_pic3 = complain_pic3;
        }

        public String getAppeal_message() {
            return appeal_message;
        }

        public void setAppeal_message(String appeal_message) {
            this.appeal_message = appeal_message;
        }

        public String getAppeal_pic1() {
            return appeal_pic1;
        }

        public void setAppeal_pic1(String appeal_pic1) {
            this.appeal_pic1 = appeal_pic1;
        }

        public String getAppeal_pic2() {
            return appeal_pic2;
        }

        public void setAppeal_pic2(String appeal_pic2) {
            this.appeal_pic2 = appeal_pic2;
        }

        public String getAppeal_pic3() {
            return appeal_pic3;
        }

        public void setAppeal_pic3(String appeal_pic3) {
            this.appeal_pic3 = appeal_pic3;
        }

        public String getFinal_handle_message() {
            return final_handle_message;
        }

        public void setFinal_handle_message(String final_handle_message) {
            this.final_handle_message = final_handle_message;
        }

        public String getFinal_handle_datetime() {
            return final_handle_datetime;
        }

        public void setFinal_handle_datetime(String final_handle_datetime) {
            this.final_handle_datetime = final_handle_datetime;
        }
    }
}
