/*
 * Holds one page of top-up records together with the member's current deposit balances. hasmore
 * sits beside datas at the top level, so paging code can read it without touching the list. datas
 * then gives member_info and the list of ListBean rows. Every amount and time is a string, and
 * every object reference is null until set.
 */
package com.selrevan.shop.ui.recharge;

import java.util.List;

/**
 * A page of the user's top-ups (getRechargeDetailsList).
 */
public class RechargeDetailBean {

    /**
     * A primitive that defaults to false. A reply that never sets it therefore reads as the last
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
         * The balances and the record list are separate. Either may be null while the other is
         * set.
         */
        private MemberInfoBean member_info;
        private List<ListBean> list;

        public MemberInfoBean getMember_info() {
            return member_info;
        }

        public void setMember_info(MemberInfoBean member_info) {
            this.member_info = member_info;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class MemberInfoBean {

            /**
             * The available and frozen balances are two separate strings. Nothing here adds them
             * or checks their values.
             */
            private String available_predeposit;
            private String freeze_predeposit;

            public String getAvailable_predeposit() {
                return available_predeposit;
            }

            public void setAvailable_predeposit(String available_predeposit) {
                this.available_predeposit = available_predeposit;
            }

            public String getFreeze_predeposit() {
                return freeze_predeposit;
            }

            public void setFreeze_predeposit(String freeze_predeposit) {
                this.freeze_predeposit = freeze_predeposit;
            }
        }

        public static class ListBean {

            /**
             * The record number is text and is stored unchanged. No uniqueness is enforced across
             * rows.
             */
            private String pdr_sn;
            /**
             * The amount is a string, so summing rows needs parsing and must cope with null.
             */
            private String pdr_amount;
            private String pdr_add_time;
            /**
             * The payment state is stored as given. This class gives no meaning to its values.
             */
            private String pdr_payment_state;
            /**
             * The transfer time is independent of the add time. A row can have one set without the
             * other.
             */
            private String pdr_transfer_time;

            public String getPdr_sn() {
                return pdr_sn;
            }

            public void setPdr_sn(String pdr_sn) {
                this.pdr_sn = pdr_sn;
            }

            public String getPdr_amount() {
                return pdr_amount;
            }

            public void setPdr_amount(String pdr_amount) {
                this.pdr_amount = pdr_amount;
            }

            public String getPdr_add_time() {
                return pdr_add_time;
            }

            public void setPdr_add_time(String pdr_add_time) {
                this.pdr_add_time = pdr_add_time;
            }

            public String getPdr_payment_state() {
                return pdr_payment_state;
            }

            public void setPdr_payment_state(String pdr_payment_state) {
                this.pdr_payment_state = pdr_payment_state;
            }

            public String getPdr_transfer_time() {
                return pdr_transfer_time;
            }

            public void setPdr_transfer_time(String pdr_transfer_time) {
                this.pdr_transfer_time = pdr_transfer_time;
            }
        }
    }
}
