/*
 * Carries one page of logistics notices as nested data holders. LogisticsMsgBean wraps a
 * DatasBean, which holds the paging flag and the list of OrderLogListBean rows; each row is one
 * order's notice with its goods name, image, time and read state. No member checks or changes
 * values: every getter returns what was last set, or null or 0 if nothing was.
 */
package com.selrevan.shop.ui.message;

import java.util.List;

/**
 * A page of logistics notices (getLogisticsNotifice); is_nextpage is 1 while more pages exist.
 */
public class LogisticsMsgBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        /**
         * Stays 0 when never set, which reads as no further page, since only 1 signals more.
         */
        private int is_nextpage;
        /**
         * The same list reference is stored and returned, so changes made through the getter
         * change this object; it is null until set.
         */
        private List<OrderLogListBean> order_log_list;

        public int getIs_nextpage() {
            return is_nextpage;
        }

        public void setIs_nextpage(int is_nextpage) {
            this.is_nextpage = is_nextpage;
        }

        public List<OrderLogListBean> getOrder_log_list() {
            return order_log_list;
        }

        public void setOrder_log_list(List<OrderLogListBean> order_log_list) {
            this.order_log_list = order_log_list;
        }

        /**
         * is_read: "2" read, any other value unread.
         */
        public static class OrderLogListBean {

            private String order_id;
            private String goods_name;
            private String goods_image;
            private String log_time;
            /**
             * Kept as a String, so the read check compares text: "2" means read, while null, "" or
             * "1" all count as unread.
             */
            private String is_read;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public String getLog_time() {
                return log_time;
            }

            public void setLog_time(String log_time) {
                this.log_time = log_time;
            }

            public String getIs_read() {
                return is_read;
            }

            public void setIs_read(String is_read) {
                this.is_read = is_read;
            }
        }
    }
}
