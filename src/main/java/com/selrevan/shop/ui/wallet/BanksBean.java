/*
 * Holds a parsed reply of bank names nested as datas.bank_list, each entry carrying one bank
 * string. Callers walk both levels, and either level stays null when the reply omits it.
 */
package com.selrevan.shop.ui.wallet;

import java.util.List;

/**
 * Banks a withdrawal can go to.
 */
public class BanksBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private List<BankListBean> bank_list;

        public List<BankListBean> getBank_list() {
            return bank_list;
        }

        public void setBank_list(List<BankListBean> bank_list) {
            this.bank_list = bank_list;
        }

        public static class BankListBean {

            /**
             * Name only; no account or card data is kept here, unlike BankNameBean.
             */
            private String bank;

            public String getBank() {
                return bank;
            }

            public void setBank(String bank) {
                this.bank = bank;
            }
        }
    }
}
