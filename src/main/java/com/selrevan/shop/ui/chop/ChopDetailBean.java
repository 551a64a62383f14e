/*
 * Holds the detail of one chop item in nested form. datas carries goods_info for the item itself,
 * an image, a review count, goods_evaluate_list with the reviews, and spec_goods_list with one
 * entry per spec. Every type only stores and returns values without checks, so any reference may
 * be null when the source omits it. SpecGoodsListBean.ispick is the one public field with no
 * accessors.
 */
package com.selrevan.shop.ui.chop;

import java.util.List;

/**
 * 砍价商品详情（规格、评价）
 */
public class ChopDetailBean {

    /**
     * Response-level int code; it reads 0 when absent.
     */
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
         * Single item block; check it for null before reading its fields.
         */
        private GoodsInfoBean goods_info;
        /**
         * Separate from goods_info.goods_image_primary; both are plain text and nothing here keeps
         * them the same.
         */
        private String goods_image;
        /**
         * The review total is a String and may differ from the size of goods_evaluate_list;
         * nothing here ties the two together.
         */
        private String goods_evaluate_count;
        /**
         * Reviews in source order; the list may be null rather than empty.
         */
        private List<GoodsEvaluateListBean> goods_evaluate_list;
        /**
         * One entry per spec; the ispick flag on each new entry starts false.
         */
        private List<SpecGoodsListBean> spec_goods_list;

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(GoodsInfoBean goods_info) {
            this.goods_info = goods_info;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getGoods_evaluate_count() {
            return goods_evaluate_count;
        }

        public void setGoods_evaluate_count(String goods_evaluate_count) {
            this.goods_evaluate_count = goods_evaluate_count;
        }

        public List<GoodsEvaluateListBean> getGoods_evaluate_list() {
            return goods_evaluate_list;
        }

        public void setGoods_evaluate_list(List<GoodsEvaluateListBean> goods_evaluate_list) {
            this.goods_evaluate_list = goods_evaluate_list;
        }

        public List<SpecGoodsListBean> getSpec_goods_list() {
            return spec_goods_list;
        }

        public void setSpec_goods_list(List<SpecGoodsListBean> spec_goods_list) {
            this.spec_goods_list = spec_goods_list;
        }

        /**
         * Static nested, so a reflective mapper can build it on its own.
         */
        public static class GoodsInfoBean {

            private String goods_id;
            private String goods_name;
            private String goods_image_primary;
            /**
             * The price is kept as text; parse it before arithmetic, since a null or non-numeric
             * value makes the parse throw.
             */
            private String goods_price;
            /**
             * A count kept as text, not an int; parse it before comparing.
             */
            private String chop_success_num;
            /**
             * The element type is Object, so entries come in as whatever the parser builds for
             * them, and callers must cast or inspect each one.
             */
            private List<Object> goods_spec_info;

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

            public String getGoods_image_primary() {
                return goods_image_primary;
            }

            public void setGoods_image_primary(String goods_image_primary) {
                this.goods_image_primary = goods_image_primary;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getChop_success_num() {
                return chop_success_num;
            }

            public void setChop_success_num(String chop_success_num) {
                this.chop_success_num = chop_success_num;
            }

            public List<Object> getGoods_spec_info() {
                return goods_spec_info;
            }

            public void setGoods_spec_info(List<Object> goods_spec_info) {
                this.goods_spec_info = goods_spec_info;
            }
        }

        /**
         * One review entry: author, text, score, time, reply count and images.
         */
        public static class GoodsEvaluateListBean {

            private String geval_member_avatar;
            private String geval_frommembername;
            private String geval_content;
            /**
             * The score is kept as a String; convert it before using it as a number.
             */
            private String geval_scores;
            /**
             * The time is text in the source's own format; nothing here parses it.
             */
            private String geval_addtime;
            /**
             * The only int in the review, so it reads 0 rather than null when absent.
             */
            private int geval_answer_count;
            /**
             * Review images; the list may be null or empty.
             */
            private List<String> geval_image;

            public String getGeval_member_avatar() {
                return geval_member_avatar;
            }

            public void setGeval_member_avatar(String geval_member_avatar) {
                this.geval_member_avatar = geval_member_avatar;
            }

            public String getGeval_frommembername() {
                return geval_frommembername;
            }

            public void setGeval_frommembername(String geval_frommembername) {
                this.geval_frommembername = geval_frommembername;
            }

            public String getGeval_content() {
                return geval_content;
            }

            public void setGeval_content(String geval_content) {
                this.geval_content = geval_content;
            }

            public String getGeval_scores() {
                return geval_scores;
            }

            public void setGeval_scores(String geval_scores) {
                this.geval_scores = geval_scores;
            }

            public String getGeval_addtime() {
                return geval_addtime;
            }

            public void setGeval_addtime(String geval_addtime) {
                this.geval_addtime = geval_addtime;
            }

            public int getGeval_answer_count() {
                return geval_answer_count;
            }

            public void setGeval_answer_count(int geval_answer_count) {
                this.geval_answer_count = geval_answer_count;
            }

            public List<String> getGeval_image() {
                return geval_image;
            }

            public void setGeval_image(List<String> geval_image) {
                this.geval_image = geval_image;
            }
        }

        /**
         * One selectable spec; the accessor fields come from the data, while ispick is kept apart
         * from them.
         */
        public static class SpecGoodsListBean {

            /**
             * Public with no getter or setter, so code sets and reads it directly; a new instance
             * starts at false.
             */
            public boolean ispick;
            private String goods_id;
            private String goods_name;
            private String goods_spec;
            /**
             * Stock is kept as text; parse it before comparing it with a wanted quantity.
             */
            private String goods_storage;
            /**
             * Image reference for this spec, separate from the item-level images.
             */
            private String goods_image_url;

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

            public String getGoods_spec() {
                return goods_spec;
            }

            public void setGoods_spec(String goods_spec) {
                this.goods_spec = goods_spec;
            }

            public String getGoods_storage() {
                return goods_storage;
            }

            public void setGoods_storage(String goods_storage) {
                this.goods_storage = goods_storage;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }

            public void setGoods_image_url(String goods_image_url) {
                this.goods_image_url = goods_image_url;
            }
        }
    }
}
