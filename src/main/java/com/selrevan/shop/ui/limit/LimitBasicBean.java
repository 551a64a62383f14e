/*
 * Holds the header data of the limited discount page: an int code and a datas object carrying a
 * title, a background image and a list of banner entries, each tied to a goods id. Values are
 * stored and returned as given, so the title or image may be null and the banner list may be null
 * or empty.
 */
package com.selrevan.shop.ui.limit;

import java.util.List;

/**
 * 限时折扣页基础信息（标题、背景、轮播）
 */
public class LimitBasicBean {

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

        private String title;
        private String background_image;
        /**
         * The getter returns this list itself, so a caller that edits it changes this bean's
         * contents.
         */
        private List<BannerInfoBean> banner_info;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBackground_image() {
            return background_image;
        }

        public void setBackground_image(String background_image) {
            this.background_image = background_image;
        }

        public List<BannerInfoBean> getBanner_info() {
            return banner_info;
        }

        public void setBanner_info(List<BannerInfoBean> banner_info) {
            this.banner_info = banner_info;
        }

        /**
         * One banner. Its goods_id, banner_img_url and xianshi_type all stay raw strings, and
         * xianshi_type is not interpreted here.
         */
        public static class BannerInfoBean {

            private String goods_id;
            private String banner_img_url;
            private String xianshi_type;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getBanner_img_url() {
                return banner_img_url;
            }

            public void setBanner_img_url(String banner_img_url) {
                this.banner_img_url = banner_img_url;
            }

            public String getXianshi_type() {
                return xianshi_type;
            }

            public void setXianshi_type(String xianshi_type) {
                this.xianshi_type = xianshi_type;
            }
        }
    }
}
