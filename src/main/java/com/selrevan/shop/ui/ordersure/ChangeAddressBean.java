/*
 * Holds the reply to an address change as plain fields with getters and setters. datas carries two
 * hash strings and a list of per-store fee entries. Nothing here computes or checks values;
 * callers read the stores list and hashes once the reply has been mapped onto these fields.
 */
package com.selrevan.shop.ui.ordersure;

import java.util.List;

/**
 * Reply to an address change (change_address): payment hashes and each store's fees for the new address.
 */
public class ChangeAddressBean {

    /**
     * Stays null until it is set, so callers should check it before reading the hashes or the
     * stores list.
     */
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        /**
         * Both hashes are kept as opaque Strings; nothing in this class parses or compares them.
         */
        private String offpay_hash;
        private String offpay_hash_batch;
        /**
         * The getter returns this same list object, so a caller that changes it changes the bean.
         * It is null if never set.
         */
        private List<StoresBean> stores;

        public String getOffpay_hash() {
            return offpay_hash;
        }

        public void setOffpay_hash(String offpay_hash) {
            this.offpay_hash = offpay_hash;
        }

        public String getOffpay_hash_batch() {
            return offpay_hash_batch;
        }

        public void setOffpay_hash_batch(String offpay_hash_batch) {
            this.offpay_hash_batch = offpay_hash_batch;
        }

        public List<StoresBean> getStores() {
            return stores;
        }

        public void setStores(List<StoresBean> stores) {
            this.stores = stores;
        }

        /**
         * content: other freight; delivery: delivery fee; number_days: days needed.
         */
        public static class StoresBean {

            /**
             * Fees are doubles while number_days stays a String, so a day count needs parsing
             * before arithmetic. A fee that was never set stays at 0.0, the default for a double
             * field, and cannot be told apart from a real zero fee.
             */
            private double content;
            private double delivery;
            private String number_days;

            public double getContent() {
                return content;
            }

            public void setContent(double content) {
                this.content = content;
            }

            public double getDelivery() {
                return delivery;
            }

            public void setDelivery(double delivery) {
                this.delivery = delivery;
            }

            public String getNumber_days() {
                return number_days;
            }

            public void setNumber_days(String number_days) {
                this.number_days = number_days;
            }
        }
    }
}
