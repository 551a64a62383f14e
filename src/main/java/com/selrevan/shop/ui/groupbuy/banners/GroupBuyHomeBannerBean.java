/*
 * Holds one group-buy home response as plain mutable objects: a top-level int code, plus a
 * DatasBean that carries the carousel advertisement list and the category tab list. Nothing here
 * checks or copies a value; each setter stores the reference it is given, and each getter hands
 * that reference straight back.
 */
package com.selrevan.shop.ui.groupbuy.banners;

import java.util.List;

/**
 * 拼团首页：轮播广告与分类标签
 */
public class GroupBuyHomeBannerBean {

    /**
     * A primitive int, so it reads 0 until setCode runs; a zero here cannot be told apart from a
     * value that was never set.
     */
    private int code;
    /**
     * Null until setDatas is called; both lists are reached through this object, so callers must
     * check it first.
     */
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
         * Both lists start null, not empty, and the getter returns that null, so iterating over
         * getAdv_list() without a check throws NullPointerException.
         */
        private List<AdvListBean> adv_list;
        private List<ClassListBean> class_list;

        public List<AdvListBean> getAdv_list() {
            return adv_list;
        }

        public void setAdv_list(List<AdvListBean> adv_list) {
            this.adv_list = adv_list;
        }

        public List<ClassListBean> getClass_list() {
            return class_list;
        }

        public void setClass_list(List<ClassListBean> class_list) {
            this.class_list = class_list;
        }

        public static class AdvListBean {

            private String adv_pic;
            private String adv_pic_url;
            private String adv_type;

            public String getAdv_pic() {
                return adv_pic;
            }

            public void setAdv_pic(String adv_pic) {
                this.adv_pic = adv_pic;
            }

            public String getAdv_pic_url() {
                return adv_pic_url;
            }

            public void setAdv_pic_url(String adv_pic_url) {
                this.adv_pic_url = adv_pic_url;
            }

            public String getAdv_type() {
                return adv_type;
            }

            public void setAdv_type(String adv_type) {
                this.adv_type = adv_type;
            }
        }

        public static class ClassListBean {

            /**
             * The category id is kept as a String, so two ids must be compared with equals(), not
             * ==.
             */
            private String gc_id;
            private String gc_name;

            public String getGc_id() {
                return gc_id;
            }

            public void setGc_id(String gc_id) {
                this.gc_id = gc_id;
            }

            public String getGc_name() {
                return gc_name;
            }

            public void setGc_name(String gc_name) {
                this.gc_name = gc_name;
            }
        }
    }
}
