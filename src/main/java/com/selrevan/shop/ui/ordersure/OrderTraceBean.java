/*
 * Holds a nested reply: datas wraps a trace_data list, and each entry pairs a module_id with a
 * data object carrying an opt_id. Callers walk datas, then trace_data, then each entry's data
 * through the getters. Every level is a plain reference that stays null until its setter is
 * called, so each step needs a null check.
 */
package com.selrevan.shop.ui.ordersure;

import java.util.List;

/**
 * Trace data of the goods in an order (cardGoodsTraceInfo / getPaySnGoodsInfo), sent with the order and pay traces.
 */
public class OrderTraceBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        /**
         * The list is held by reference exactly as passed to the setter, not copied. It may be
         * null or empty, and entries keep the list's order.
         */
        private List<TraceDataBean> trace_data;

        public List<TraceDataBean> getTrace_data() {
            return trace_data;
        }

        public void setTrace_data(List<TraceDataBean> trace_data) {
            this.trace_data = trace_data;
        }

        public static class TraceDataBean {

            private String module_id;
            private DataBean data;

            public String getModule_id() {
                return module_id;
            }

            public void setModule_id(String module_id) {
                this.module_id = module_id;
            }

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public static class DataBean {

                private String opt_id;

                public String getOpt_id() {
                    return opt_id;
                }

                public void setOpt_id(String opt_id) {
                    this.opt_id = opt_id;
                }
            }
        }
    }
}
