/*
 * Carries the checkout's payment choices: datas holds a payment list, and each entry has
 * identifying strings, a handling fee kept as text, nested member_info and extra_params objects,
 * and a feePrice number. All values are stored exactly as set, with no parsing or checks, so any
 * numeric reading of handling_fee or available_predeposit is left to the caller. feePrice is the
 * one field typed as a number; it starts at 0.0 and changes only through setFeePrice.
 */
package com.selrevan.shop.ui.ordersure;

import java.util.List;

/**
 * Payment methods offered at checkout (getPaymentList_history).
 */
public class PaymentHistoryBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        /**
         * The list keeps the order passed to setPayment and is held by reference, so changes made
         * through getPayment show up in the bean.
         */
        private List<PaymentBean> payment;

        public List<PaymentBean> getPayment() {
            return payment;
        }

        public void setPayment(List<PaymentBean> payment) {
            this.payment = payment;
        }

        /**
         * handling_fee is a percentage; feePrice is the fee worked out for the order on the page.
         */
        public static class PaymentBean {

            private String payment_id;
            private String payment_code;
            private String payment_name;
            private String payment_image;
            /**
             * Kept as a string, so it may be null or non-numeric; callers must parse it before
             * using it in a fee sum.
             */
            private String handling_fee;
            private MemberInfoBean member_info;
            private ExtraParamsBean extra_params;
            /**
             * A primitive double, so an entry whose fee was never set reads 0.0 rather than null,
             * which looks the same as a zero fee.
             */
            private double feePrice;

            public String getPayment_id() {
                return payment_id;
            }

            public void setPayment_id(String payment_id) {
                this.payment_id = payment_id;
            }

            public String getPayment_code() {
                return payment_code;
            }

            public void setPayment_code(String payment_code) {
                this.payment_code = payment_code;
            }

            public String getPayment_name() {
                return payment_name;
            }

            public void setPayment_name(String payment_name) {
                this.payment_name = payment_name;
            }

            public String getPayment_image() {
                return payment_image;
            }

            public void setPayment_image(String payment_image) {
                this.payment_image = payment_image;
            }

            public String getHandling_fee() {
                return handling_fee;
            }

            public void setHandling_fee(String handling_fee) {
                this.handling_fee = handling_fee;
            }

            public MemberInfoBean getMember_info() {
                return member_info;
            }

            public void setMember_info(MemberInfoBean member_info) {
                this.member_info = member_info;
            }

            public ExtraParamsBean getExtra_params() {
                return extra_params;
            }

            public void setExtra_params(ExtraParamsBean extra_params) {
                this.extra_params = extra_params;
            }

            public double getFeePrice() {
                return feePrice;
            }

            public void setFeePrice(double feePrice) {
                this.feePrice = feePrice;
            }

            public static class MemberInfoBean {

                /**
                 * Held as text, like handling_fee, and null until its setter is called.
                 */
                private String available_predeposit;

                public String getAvailable_predeposit() {
                    return available_predeposit;
                }

                public void setAvailable_predeposit(String available_predeposit) {
                    this.available_predeposit = available_predeposit;
                }
            }

            public static class ExtraParamsBean {

                /**
                 * Stored and returned unchanged, with no checks on length or content.
                 */
                private String text;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
        }
    }
}
