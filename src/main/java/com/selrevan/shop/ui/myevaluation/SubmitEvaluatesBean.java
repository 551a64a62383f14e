/*
 * Holds the reply after a review is sent: datas, with a msg string and a coupon that carries only
 * coupon_id.
 */
package com.selrevan.shop.ui.myevaluation;

/**
 * Reply to a sent review (comment): a message and the coupon given as a reward, if any.
 */
public class SubmitEvaluatesBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private String msg;
        /**
         * Null when no coupon is set, so check it before calling getCoupon_id.
         */
        private CouponBean coupon;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponBean coupon) {
            this.coupon = coupon;
        }

        public static class CouponBean {

            /**
             * The only coupon field. Anything else about the coupon has to be fetched using this
             * id.
             */
            private String coupon_id;

            public String getCoupon_id() {
                return coupon_id;
            }

            public void setCoupon_id(String coupon_id) {
                this.coupon_id = coupon_id;
            }
        }
    }
}
