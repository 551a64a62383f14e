/*
 * Suggested goods names, nested as data and then goods_list, each entry carrying only a goods
 * name.
 */
package com.selrevan.shop.ui.search;

import java.util.List;

/**
 * Goods names suggested while typing a search (GetGoodsName).
 */
public class SearchBeanNew {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the list of suggestion entries; the list stays null until setGoods_list is called.
     */
    public static class DataBean {

        private List<GoodsListBean> goods_list;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * One suggestion, whose goods_name string is its only field.
         */
        public static class GoodsListBean {

            private String goods_name;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }
        }
    }
}
