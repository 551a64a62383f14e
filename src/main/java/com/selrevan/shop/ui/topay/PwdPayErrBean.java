/*
 * Holds a parsed reply with two int counters for payment password failures, wrapped in datas.
 * Because both are primitives, a value missing from the reply reads as 0 rather than null, so 0
 * left tries and a missing field look the same.
 */
package com.selrevan.shop.ui.topay;

/**
 * Payment password attempts left and the seconds until the next try (pwdHint).
 */
public class PwdPayErrBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private int payment_password_left_times;
        private int payment_how_soon;

        public int getPayment_password_left_times() {
            return payment_password_left_times;
        }

        public void setPayment_password_left_times(int payment_password_left_times) {
            this.payment_password_left_times = payment_password_left_times;
        }

        public int getPayment_how_soon() {
            return payment_how_soon;
        }

        public void setPayment_how_soon(int payment_how_soon) {
            this.payment_how_soon = payment_how_soon;
        }
    }
}
