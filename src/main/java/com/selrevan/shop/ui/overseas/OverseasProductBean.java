/*
 * Holds the overseas topic response as nested plain objects: a top-level code and datas, which
 * wraps opt_info. opt_info carries the topic fields, a list of banner entries, a list of menu
 * categories, and share and theme values. Nothing here validates or derives anything: each getter
 * returns the stored field as it was set, so unset object fields stay null and unset int fields
 * stay 0. The lists are returned by reference, not copied, so a caller that changes a returned
 * list changes the bean.
 */
package com.selrevan.shop.ui.overseas;

import java.util.List;

public class OverseasProductBean {

    /**
     * Stored as an int, so an absent value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int code;
    /**
     * Null until set; callers must check it before reaching opt_info.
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

    /**
     * Exists only to wrap opt_info one level below the response root.
     */
    public static class DatasBean {

        private OptInfoBean opt_info;

        public OptInfoBean getOpt_info() {
            return opt_info;
        }

        public void setOpt_info(OptInfoBean opt_info) {
            this.opt_info = opt_info;
        }

        /**
         * Topic data; OverseasProductBannerAdapter reads its banner entries from opt_banners.
         */
        public static class OptInfoBean {
            /**
             * opt_id : 专题id
             * opt_banners : 专题banner图
             * opt_gcs : 专题菜单
             */

            private String opt_id;
            /**
             * opt_deadline_time and opt_end_time are kept as unparsed strings; opt_left_sec is the
             * only int in this block and reads 0 when unset.
             */
            private String opt_deadline_time;
            private String opt_status;
            private String opt_title;
            private int opt_left_sec;
            private String opt_end_time;
            /**
             * Both lists stay null when unset, so reading their size without a check fails.
             */
            private List<OptBannersBean> opt_banners;
            private List<OptGcsBean> opt_gcs;
            private String opt_share_img;
            private String opt_share_title;
            private String theme_bg_img;
            /**
             * Colors are kept as text; any parsing into a color value has to happen where they are
             * used.
             */
            private String theme_menu_color;
            private String theme_time_color;

            public String getOpt_share_title() {
                return opt_share_title;
            }

            public void setOpt_share_title(String opt_share_title) {
                this.opt_share_title = opt_share_title;
            }

            public String getTheme_time_color() {
                return theme_time_color;
            }

            public void setTheme_time_color(String theme_time_color) {
                this.theme_time_color = theme_time_color;
            }

            public String getTheme_menu_color() {
                return theme_menu_color;
            }

            public void setTheme_menu_color(String theme_menu_color) {
                this.theme_menu_color = theme_menu_color;
            }

            public String getOpt_share_img() {
                return opt_share_img;
            }

            public void setOpt_share_img(String opt_share_img) {
                this.opt_share_img = opt_share_img;
            }

            public String getTheme_bg_img() {
                return theme_bg_img;
            }

            public void setTheme_bg_img(String theme_bg_img) {
                this.theme_bg_img = theme_bg_img;
            }

            public String getOpt_id() {
                return opt_id;
            }

            public void setOpt_id(String opt_id) {
                this.opt_id = opt_id;
            }

            public String getOpt_deadline_time() {
                return opt_deadline_time;
            }

            public void setOpt_deadline_time(String opt_deadline_time) {
                this.opt_deadline_time = opt_deadline_time;
            }

            public String getOpt_status() {
                return opt_status;
            }

            public void setOpt_status(String opt_status) {
                this.opt_status = opt_status;
            }

            public String getOpt_title() {
                return opt_title;
            }

            public void setOpt_title(String opt_title) {
                this.opt_title = opt_title;
            }

            public int getOpt_left_sec() {
                return opt_left_sec;
            }

            public void setOpt_left_sec(int opt_left_sec) {
                this.opt_left_sec = opt_left_sec;
            }

            public String getOpt_end_time() {
                return opt_end_time;
            }

            public void setOpt_end_time(String opt_end_time) {
                this.opt_end_time = opt_end_time;
            }

            /**
             * Returns the stored list itself, which is the same list object a caller could then
             * hand to the banner adapter.
             */
            public List<OptBannersBean> getOpt_banners() {
                return opt_banners;
            }

            public void setOpt_banners(List<OptBannersBean> opt_banners) {
                this.opt_banners = opt_banners;
            }

            public List<OptGcsBean> getOpt_gcs() {
                return opt_gcs;
            }

            public void setOpt_gcs(List<OptGcsBean> opt_gcs) {
                this.opt_gcs = opt_gcs;
            }

            /**
             * One banner entry; OverseasProductBannerAdapter reads only banner_img_url from it.
             */
            public static class OptBannersBean {

                private String banner_id;
                private String banner_img_url;
                private String banner_goods_url;
                private String type;

                public String getBanner_id() {
                    return banner_id;
                }

                public void setBanner_id(String banner_id) {
                    this.banner_id = banner_id;
                }

                public String getBanner_img_url() {
                    return banner_img_url;
                }

                public void setBanner_img_url(String banner_img_url) {
                    this.banner_img_url = banner_img_url;
                }

                public String getBanner_goods_url() {
                    return banner_goods_url;
                }

                public void setBanner_goods_url(String banner_goods_url) {
                    this.banner_goods_url = banner_goods_url;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * One menu category; gc_id is an int here while banner_id above is a String, so the
             * two ids are not compared directly.
             */
            public static class OptGcsBean {
                /**
                 * gc_id : 分类id
                 */

                private int gc_id;
                private String gc_name;

                public int getGc_id() {
                    return gc_id;
                }

                public void setGc_id(int gc_id) {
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
}
