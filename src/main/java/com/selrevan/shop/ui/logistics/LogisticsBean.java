/*
 * Holds a logistics response: a code and a datas payload naming the delivery staff member and
 * listing tracking entries, each a time string with a text line. Values are kept exactly as set;
 * entries are not reordered, so readers get whatever order the list has. The nested objects may be
 * null when absent, so a reader checks getDatas() and getDelivery_staff_info() before using them.
 */
package com.selrevan.shop.ui.logistics;

import java.util.List;

/**
 * 物流信息：配送员与物流轨迹
 */
public class LogisticsBean {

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

        private DeliveryStaffInfoBean delivery_staff_info;
        /**
         * List order is kept as set; nothing here sorts the entries by time.
         */
        private List<DeliverInfoBean> deliver_info;

        public DeliveryStaffInfoBean getDelivery_staff_info() {
            return delivery_staff_info;
        }

        public void setDelivery_staff_info(DeliveryStaffInfoBean delivery_staff_info) {
            this.delivery_staff_info = delivery_staff_info;
        }

        public List<DeliverInfoBean> getDeliver_info() {
            return deliver_info;
        }

        public void setDeliver_info(List<DeliverInfoBean> deliver_info) {
            this.deliver_info = deliver_info;
        }

        public static class DeliveryStaffInfoBean {

            private String staff_name;
            /**
             * Kept as text, so any leading plus sign or spacing survives unchanged.
             */
            private String staff_phone;

            public String getStaff_name() {
                return staff_name;
            }

            public void setStaff_name(String staff_name) {
                this.staff_name = staff_name;
            }

            public String getStaff_phone() {
                return staff_phone;
            }

            public void setStaff_phone(String staff_phone) {
                this.staff_phone = staff_phone;
            }
        }

        public static class DeliverInfoBean {

            /**
             * Kept as a String, so ordering by it needs parsing unless the text is already in a
             * sortable format.
             */
            private String time;
            /**
             * A plain text field holding one tracking line; it has nothing to do with Android's
             * Context.
             */
            private String context;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }
        }
    }
}
