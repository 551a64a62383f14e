/*
 * Holds a store's customer-service accounts as a three-level tree: the top bean wraps one
 * DatasBean, which lists StoreCallcenterBean entries, each listing CallcenterListBean accounts
 * with a type and a num. Every level is a plain field with a getter and setter, and nothing is
 * filled in or checked here.
 */
package com.selrevan.shop.ui.shophome;

import java.util.List;

/**
 * A store's customer service accounts (getShopChatData).
 */
public class ShopHomeChatBean {

    /**
     * Null until setDatas runs. Reaching an account means calling getDatas, getStore_callcenter
     * and getCallcenter_list in turn, and any of the three may return null.
     */
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private List<StoreCallcenterBean> store_callcenter;

        public List<StoreCallcenterBean> getStore_callcenter() {
            return store_callcenter;
        }

        public void setStore_callcenter(List<StoreCallcenterBean> store_callcenter) {
            this.store_callcenter = store_callcenter;
        }

        public static class StoreCallcenterBean {

            private List<CallcenterListBean> callcenter_list;

            public List<CallcenterListBean> getCallcenter_list() {
                return callcenter_list;
            }

            public void setCallcenter_list(List<CallcenterListBean> callcenter_list) {
                this.callcenter_list = callcenter_list;
            }

            /**
             * type "im" is a chat account whose identifier is num.
             */
            public static class CallcenterListBean {

                private String type;
                private String num;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }
            }
        }
    }
}
