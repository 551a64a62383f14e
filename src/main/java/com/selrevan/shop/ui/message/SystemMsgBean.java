/*
 * Holds a paged system message reply: hasmore, then datas with new_order_log and the message_array
 * rows that SystemMsgAdapter binds. Every field is private with a plain getter and setter. Nothing
 * is checked or converted, so a null value stays null.
 */
package com.selrevan.shop.ui.message;

import java.util.List;

/**
 * A page of system messages (getSystemMsg) with the unread logistics count.
 */
public class SystemMsgBean {

    /**
     * Defaults to false until set, so a caller that pages on it treats an unset reply as the last
     * page.
     */
    private boolean hasmore;
    private DatasBean datas;

    public boolean isHasmore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        /**
         * Kept as a String. A caller that wants a number must parse it and handle null or
         * non-numeric text.
         */
        private String new_order_log;
        /**
         * Null until setMessage_array runs, which is not the same as an empty page, so check for
         * both.
         */
        private List<MessageArrayBean> message_array;

        public String getNew_order_log() {
            return new_order_log;
        }

        public void setNew_order_log(String new_order_log) {
            this.new_order_log = new_order_log;
        }

        public List<MessageArrayBean> getMessage_array() {
            return message_array;
        }

        public void setMessage_array(List<MessageArrayBean> message_array) {
            this.message_array = message_array;
        }

        /**
         * message_open: "0" unread, "1" read.
         */
        public static class MessageArrayBean {

            /**
             * Every value is text as received. SystemMsgAdapter passes message_update_time to
             * DateUtil.timeStamp2Date and matches message_open against "0".
             */
            private String message_id;
            private String message_title;
            private String message_body;
            private String message_open;
            private String message_update_time;

            public String getMessage_id() {
                return message_id;
            }

            public void setMessage_id(String message_id) {
                this.message_id = message_id;
            }

            public String getMessage_title() {
                return message_title;
            }

            public void setMessage_title(String message_title) {
                this.message_title = message_title;
            }

            public String getMessage_body() {
                return message_body;
            }

            public void setMessage_body(String message_body) {
                this.message_body = message_body;
            }

            public String getMessage_open() {
                return message_open;
            }

            public void setMessage_open(String message_open) {
                this.message_open = message_open;
            }

            public String getMessage_update_time() {
                return message_update_time;
            }

            public void setMessage_update_time(String message_update_time) {
                this.message_update_time = message_update_time;
            }
        }
    }
}
