/*
 * Holds a parsed reply as a list of bank accounts, each carrying the bank, the card and the
 * holder's name as strings, read back through plain getters. datas stays null when the reply omits
 * it.
 */
package com.selrevan.shop.ui.topay;

import java.util.List;

/**
 * Bank accounts an offline transfer can be sent to (getOffline).
 */
public class BankNameBean {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        /**
         * All three values are kept as text as received, so a card number is not parsed or
         * reformatted here.
         */
        private String bank;
        private String card;
        private String name;

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
