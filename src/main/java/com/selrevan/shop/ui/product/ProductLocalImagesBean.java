/*
 * Carries one product's image list, plus an optional video link and cover, under a single datas
 * wrapper. Callers read getDatas() first, which is null until set, and then read the list and the
 * two strings.
 */
package com.selrevan.shop.ui.product;

import java.util.ArrayList;
import java.util.List;

/**
 * A product's images and video (goods_detail_image).
 */
public class ProductLocalImagesBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        /**
         * Declared as ArrayList rather than List. The getter returns this same list object, so
         * changes a caller makes to it also show up in this bean.
         */
        private ArrayList<String> images;
        /**
         * The video link and its cover are two separate strings. Either may be null regardless of
         * whether images are present.
         */
        private String goods_video;
        private String video_cover_path_full;

        public ArrayList<String> getImages() {
            return images;
        }

        public void setImages(ArrayList<String> images) {
            this.images = images;
        }

        public String getGoods_video() {
            return goods_video;
        }

        public void setGoods_video(String goods_video) {
            this.goods_video = goods_video;
        }

        public String getVideo_cover_path_full() {
            return video_cover_path_full;
        }

        public void setVideo_cover_path_full(String video_cover_path_full) {
            this.video_cover_path_full = video_cover_path_full;
        }
    }
}
