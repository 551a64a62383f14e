/*
 * Holds one page of the wallet log: a hasmore flag for paging plus datas, which nests the member's
 * available and frozen balances and the list of log entries. A list screen can append list_log to
 * what it already shows and ask for the next page while hasmore is true. Every amount and time
 * stays a string as received, so callers parse before doing arithmetic.
 */
package com.selrevan.shop.ui.wallet;

import java.util.List;

/**
 * A page of the wallet log (deposit_info).
 */
public class MyMoneyBean {

    /**
     * false, which is also the default when the reply omits it, marks the last page, so loading
     * more should stop.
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
         * Member-level balances, not tied to any single entry in list_log.
         */
        private MemberInfoBean member_info;
        private List<ListLogBean> list_log;

        public MemberInfoBean getMember_info() {
            return member_info;
        }

        public void setMember_info(MemberInfoBean member_info) {
            this.member_info = member_info;
        }

        public List<ListLogBean> getList_log() {
            return list_log;
        }

        public void setList_log(List<ListLogBean> list_log) {
            this.list_log = list_log;
        }

        public static class MemberInfoBean {

            private String available_predeposit;
            /**
             * Frozen balance, kept apart from available_predeposit; both are text, so compare them
             * only after parsing, e.g. with BigDecimal.
             */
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

        public static class ListLogBean {

            /**
             * Time of the entry as sent; no parsing or formatting happens here.
             */
            private String lg_add_time;
            /**
             * Change to the available balance for this entry, as text; any sign comes from the
             * reply.
             */
            private String lg_av_amount;
            /**
             * Change to the frozen balance for this entry, kept separate from lg_av_amount.
             */
            private String lg_freeze_amount;
            private String order_sn;
            /**
             * Plain text rather than an enum, so a new state value from the reply needs no change
             * here.
             */
            private String state;

            public String getLg_add_time() {
                return lg_add_time;
            }

            public void setLg_add_time(String lg_add_time) {
                this.lg_add_time = lg_add_time;
            }

            public String getLg_av_amount() {
                return lg_av_amount;
            }

            public void setLg_av_amount(String lg_av_amount) {
                this.lg_av_amount = lg_av_amount;
            }

            public String getLg_freeze_amount() {
                return lg_freeze_amount;
            }

            public void setLg_freeze_amount(String lg_freeze_amount) {
                this.lg_freeze_amount = lg_freeze_amount;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }
        }
    }
}
