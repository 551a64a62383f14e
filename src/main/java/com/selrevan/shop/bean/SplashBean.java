/*
 * Describes the splash advert: datas holds the list of image paths plus the countdown and skip
 * times.
 */
package com.selrevan.shop.bean;

import java.util.List;

/**
 * 启动页广告：图片列表、倒计时秒数、可跳过秒数
 */
public class SplashBean {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        private List<UploadImagesBean> upload_images;
        /**
         * Stored as a string, so callers must parse it into a number of seconds and handle a null
         * or non-numeric value.
         */
        private String count_down_sec;
        /**
         * Also a string of seconds, parsed by callers in the same way as count_down_sec.
         */
        private String skip_sec;

        /**
         * Null if the list was not set; each entry holds only an image path.
         */
        public List<UploadImagesBean> getUpload_images() {
            return upload_images;
        }

        public void setUpload_images(List<UploadImagesBean> upload_images) {
            this.upload_images = upload_images;
        }

        public String getCount_down_sec() {
            return count_down_sec;
        }

        public void setCount_down_sec(String count_down_sec) {
            this.count_down_sec = count_down_sec;
        }

        public String getSkip_sec() {
            return skip_sec;
        }

        public void setSkip_sec(String skip_sec) {
            this.skip_sec = skip_sec;
        }

        public static class UploadImagesBean {
            private String img_path;

            public String getImg_path() {
                return img_path;
            }

            public void setImg_path(String img_path) {
                this.img_path = img_path;
            }
        }
    }
}
