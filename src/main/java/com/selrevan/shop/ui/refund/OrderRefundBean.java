/*
 * Carries the one amount of the order a refund is asked for. It is reached as
 * getDatas().getOrder().getOrder_amount(), and each step returns null until set.
 */
package com.selrevan.shop.ui.refund;

/**
 * The order a whole-order refund is asked for (refund_info).
 */
public class OrderRefundBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public static class OrderBean {

            /**
             * The order total is a string, so checking an entered refund against it means parsing
             * it first.
             */
            private String order_amount;

            public String getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }
        }
    }
}
