/*
 * Holds the goods of one order that are up for review, as datas: a list of rows with ids, name,
 * price, spec and two image strings. Each row also has public score and context fields with no
 * getters or setters, so input views write them directly on the row objects.
 */
package com.selrevan.shop.ui.myevaluation;

import java.util.List;

/**
 * The goods of an order to review (evaluate_goods_list); score and context hold what the user enters.
 */
public class GoodsEvaluationBean {

    /**
     * Null until setDatas is called.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private String rec_id;
        private String goods_id;
        private String goods_name;
        private String goods_price;
        private String goods_image;
        private String goods_image_url;
        private String goods_spec;
        /**
         * Defaults to 0f, so a row whose score was never set reads as 0 rather than as missing.
         */
        public float score;
        /**
         * Null until written, so a row with no text entered holds null, not an empty string.
         */
        public String context;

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

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getGoods_image_url() {
            return goods_image_url;
        }

        public void setGoods_image_url(String goods_image_url) {
            this.goods_image_url = goods_image_url;
        }

        public String getGoods_spec() {
            return goods_spec;
        }

        public void setGoods_spec(String goods_spec) {
            this.goods_spec = goods_spec;
        }
    }
}
