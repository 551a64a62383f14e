/*
 * Holds the parsed payment-screen reply: datas nests an order total, a list of payment methods and
 * a spellgroup_sn string, and each method nests member balance info and extra display params.
 * Almost every value stays a string as received, so callers parse amounts themselves; only
 * order_amount is a double and select a boolean. select starts false and changes only through
 * setSelect, which lets a list screen mark the chosen method.
 */
package com.selrevan.shop.ui.topay;

import java.util.List;

/**
 * Payment methods on the payment screen (getPaymentList_new) and the reply to a payment.
 */
public class SurePayBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        /**
         * Kept as text; nothing here reads or checks it.
         */
        private String spellgroup_sn;
        private InfoBean info;
        /**
         * Keeps the order received; nothing here sorts the list or limits how many entries are
         * selected.
         */
        private List<PaymentBean> payment;

        public String getSpellgroup_sn() {
            return spellgroup_sn;
        }

        public void setSpellgroup_sn(String spellgroup_sn) {
            this.spellgroup_sn = spellgroup_sn;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<PaymentBean> getPayment() {
            return payment;
        }

        public void setPayment(List<PaymentBean> payment) {
            this.payment = payment;
        }

        public static class InfoBean {

            /**
             * Stored as a double, so it can carry binary rounding; CommonUtil.haveTwoDouble turns
             * it into two-decimal text, e.g. 12.5 becomes "12.50".
             */
            private double order_amount;

            public double getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(double order_amount) {
                this.order_amount = order_amount;
            }
        }

        /**
         * handling_fee is a percentage.
         */
        public static class PaymentBean {

            private String payment_id;
            private String payment_code;
            private String payment_name;
            private String payment_image;
            private String payment_recommend;
            /**
             * Percentage as text, e.g. "1.5" for 1.5%; turning it into a charge (1.5% of 100.00 is
             * 1.50) is left to callers, which must parse it first.
             */
            private String handling_fee;
            /**
             * View state rather than reply data in practice; setting one method true does not
             * clear the others, so keeping a single choice is up to the caller.
             */
            private boolean select;
            /**
             * available_predeposit arrives as text and has to be parsed before it can be compared
             * with order_amount.
             */
            private MemberInfoBean member_info;
            /**
             * Extra display text and images for a method; images is a single string, not a list.
             */
            private ExtraParamsBean extra_params;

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

            public String getPayment_recommend() {
                return payment_recommend;
            }

            public void setPayment_recommend(String payment_recommend) {
                this.payment_recommend = payment_recommend;
            }

            public String getHandling_fee() {
                return handling_fee;
            }

            public void setHandling_fee(String handling_fee) {
                this.handling_fee = handling_fee;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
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

            public static class MemberInfoBean {

                private String available_predeposit;

                public String getAvailable_predeposit() {
                    return available_predeposit;
                }

                public void setAvailable_predeposit(String available_predeposit) {
                    this.available_predeposit = available_predeposit;
                }
            }

            public static class ExtraParamsBean {

                private String text;
                private String images;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getImages() {
                    return images;
                }

                public void setImages(String images) {
                    this.images = images;
                }
            }
        }
    }
}
