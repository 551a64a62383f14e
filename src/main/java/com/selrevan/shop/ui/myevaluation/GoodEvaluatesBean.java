/*
 * Holds one page of a goods' reviews: hasmore, then datas with evaluate_statistics and the
 * goodsevallist rows. The statistics carry avg_score, total and an evaluate_score_list of nums and
 * percent pairs. Each row carries the reviewer's name and avatar, the review text, score, time,
 * explanation and an image list. All values are plain fields with getters and setters and no
 * parsing, so numbers arrive as strings.
 */
package com.selrevan.shop.ui.myevaluation;

import java.util.List;

/**
 * A page of a goods' reviews (goodsevaluate_list_new) with the score statistics.
 */
public class GoodEvaluatesBean {

    private boolean hasmore;
    private DatasBean datas;

    /**
     * This boolean getter is named getHasmore, not isHasmore as in the other page beans here, and
     * callers must use this name.
     */
    public boolean getHasmore() {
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
         * Null until set, so a caller must check it before reading avg_score.
         */
        private EvaluateStatisticsBean evaluate_statistics;
        /**
         * Null until set, so check for null as well as for an empty list before listing rows.
         */
        private List<GoodsevallistBean> goodsevallist;

        public EvaluateStatisticsBean getEvaluate_statistics() {
            return evaluate_statistics;
        }

        public void setEvaluate_statistics(EvaluateStatisticsBean evaluate_statistics) {
            this.evaluate_statistics = evaluate_statistics;
        }

        public List<GoodsevallistBean> getGoodsevallist() {
            return goodsevallist;
        }

        public void setGoodsevallist(List<GoodsevallistBean> goodsevallist) {
            this.goodsevallist = goodsevallist;
        }

        /**
         * evaluate_score_list: one entry per star, 1 to 5; percent is a fraction such as "0.25".
         */
        public static class EvaluateStatisticsBean {

            /**
             * avg_score and total are strings and need parsing before arithmetic; for example,
             * Float.parseFloat("4.5") gives 4.5f, while null or non-numeric text throws.
             */
            private String avg_score;
            private String total;
            /**
             * An entry has no star field of its own, so the star it counts can only come from its
             * position in this list.
             */
            private List<EvaluateScoreListBean> evaluate_score_list;

            public String getAvg_score() {
                return avg_score;
            }

            public void setAvg_score(String avg_score) {
                this.avg_score = avg_score;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public List<EvaluateScoreListBean> getEvaluate_score_list() {
                return evaluate_score_list;
            }

            public void setEvaluate_score_list(List<EvaluateScoreListBean> evaluate_score_list) {
                this.evaluate_score_list = evaluate_score_list;
            }

            public static class EvaluateScoreListBean {

                /**
                 * Both values are strings. To show percent "0.25" as a percentage, a caller
                 * computes Float.parseFloat("0.25") * 100, which gives 25.
                 */
                private String nums;
                private String percent;

                public String getNums() {
                    return nums;
                }

                public void setNums(String nums) {
                    this.nums = nums;
                }

                public String getPercent() {
                    return percent;
                }

                public void setPercent(String percent) {
                    this.percent = percent;
                }
            }
        }

        public static class GoodsevallistBean {

            /**
             * Every row value is a string except geval_image, so geval_scores must be parsed
             * before any numeric use.
             */
            private String geval_frommembername;
            private String geval_frommemberavatar;
            private String geval_content;
            private String geval_scores;
            private String geval_addtime;
            private String geval_explain;
            /**
             * Null until set, so a count of pictures must treat null as zero.
             */
            private List<String> geval_image;

            public String getGeval_frommembername() {
                return geval_frommembername;
            }

            public void setGeval_frommembername(String geval_frommembername) {
                this.geval_frommembername = geval_frommembername;
            }

            public String getGeval_frommemberavatar() {
                return geval_frommemberavatar;
            }

            public void setGeval_frommemberavatar(String geval_frommemberavatar) {
                this.geval_frommemberavatar = geval_frommemberavatar;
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
