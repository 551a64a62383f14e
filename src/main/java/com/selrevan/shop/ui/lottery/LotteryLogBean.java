/*
 * Holds the lucky-spin prize record list: each entry has a record id, a goods id and name, a
 * button caption and an int state. The button caption comes with the data, so the label shown for
 * a record follows what was set rather than being derived from state. Nothing here links btn_txt
 * to state, so a screen that acts on taps must decide from one or the other itself.
 */
package com.selrevan.shop.ui.lottery;

import java.util.List;

/**
 * 幸运转盘中奖记录
 */
public class LotteryLogBean {

    private int code;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        /**
         * Null when no list was set, which differs from an empty list for code that iterates it.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String rec_id;
            private String goods_id;
            private String goods_name;
            /**
             * Caption text used as given; nothing here localises or defaults it.
             */
            private String btn_txt;
            /**
             * An int that reads 0 when unset; its values are not defined in this class.
             */
            private int state;

            public String getRec_id() {
                return rec_id;
            }

            public void setRec_id(String rec_id) {
                this.rec_id = rec_id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getBtn_txt() {
                return btn_txt;
            }

            public void setBtn_txt(String btn_txt) {
                this.btn_txt = btn_txt;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
