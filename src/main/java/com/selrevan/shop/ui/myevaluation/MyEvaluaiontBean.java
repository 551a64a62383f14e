/*
 * Holds a page of the user's own reviews: hasmore, then datas.list of rows. Each row has the
 * goods' name and image, the review text, score, time, explanation and image list. It has the same
 * shape as GoodsevallistBean in GoodEvaluatesBean, with goods fields in place of the reviewer's.
 * All values are plain strings with getters and setters and nothing is parsed.
 */
package com.selrevan.shop.ui.myevaluation;

import java.util.List;

/**
 * A page of the user's own reviews (get_Evaluation).
 */
public class MyEvaluaiontBean {

    /**
     * False by default, so an unset value reads as no further page.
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
         * Null until setList, so check for null as well as for an empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * The reviewed goods are described only by name and image. No id is kept, so a row
             * cannot be linked back to a goods entry from this bean alone.
             */
            private String geval_goodsname;
            private String geval_goodsimage;
            private String geval_content;
            /**
             * Held as a string and must be parsed before numeric use; for example,
             * Integer.parseInt("4") gives 4, and null throws.
             */
            private String geval_scores;
            private String geval_addtime;
            private String geval_explain;
            /**
             * Null until set, so a picture count must treat null as zero.
             */
            private List<String> geval_image;

            public String getGeval_goodsname() {
                return geval_goodsname;
            }

            public void setGeval_goodsname(String geval_goodsname) {
                this.geval_goodsname = geval_goodsname;
            }

            public String getGeval_goodsimage() {
                return geval_goodsimage;
            }

            public void setGeval_goodsimage(String geval_goodsimage) {
                this.geval_goodsimage = geval_goodsimage;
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

            public String getGeval_explain() {
                return geval_explain;
            }

            public void setGeval_explain(String geval_explain) {
                this.geval_explain = geval_explain;
            }

            public List<String> getGeval_image() {
                return geval_image;
            }

            public void setGeval_image(List<String> geval_image) {
                this.geval_image = geval_image;
            }
        }
    }
}
