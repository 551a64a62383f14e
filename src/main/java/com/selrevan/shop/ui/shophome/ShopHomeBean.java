/*
 * Store home page data wrapped in datas: name, avatar, mobile banner path, favorites count,
 * whether the store is favorited, and two slide lists. MbSwiperBean pairs a mobile slide image
 * with its link, and AdSwiperBean pairs an ad image with its link.
 */
package com.selrevan.shop.ui.shophome;

import java.util.List;

/**
 * A store's home page (getShopInformationData).
 */
public class ShopHomeBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private String store_name;
        private String store_avatar;
        private String store_mb_banner_path;
        /**
         * favorites_count is a String while isStoreFavorites is an int; this class derives neither
         * value from the other.
         */
        private String favorites_count;
        /**
         * An int that stays 0 if never set, so a missing value reads the same as 0.
         */
        private int isStoreFavorites;
        /**
         * Both slide lists stay null until set, so code that loops over them must handle null.
         */
        private List<MbSwiperBean> mb_swiper;
        private List<AdSwiperBean> ad_swiper;

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getStore_avatar() {
            return store_avatar;
        }

        public void setStore_avatar(String store_avatar) {
            this.store_avatar = store_avatar;
        }

        public String getStore_mb_banner_path() {
            return store_mb_banner_path;
        }

        public void setStore_mb_banner_path(String store_mb_banner_path) {
            this.store_mb_banner_path = store_mb_banner_path;
        }

        public String getFavorites_count() {
            return favorites_count;
        }

        public void setFavorites_count(String favorites_count) {
            this.favorites_count = favorites_count;
        }

        public int getIsStoreFavorites() {
            return isStoreFavorites;
        }

        public void setIsStoreFavorites(int isStoreFavorites) {
            this.isStoreFavorites = isStoreFavorites;
        }

        public List<MbSwiperBean> getMb_swiper() {
            return mb_swiper;
        }

        public void setMb_swiper(List<MbSwiperBean> mb_swiper) {
            this.mb_swiper = mb_swiper;
        }

        public List<AdSwiperBean> getAd_swiper() {
            return ad_swiper;
        }

        public void setAd_swiper(List<AdSwiperBean> ad_swiper) {
            this.ad_swiper = ad_swiper;
        }

        /**
         * One mobile slide: the image and the link that goes with it, both strings.
         */
        public static class MbSwiperBean {

            private String store_mb_slide_img;
            private String store_mb_slide_url;

            public String getStore_mb_slide_img() {
                return store_mb_slide_img;
            }

            public void setStore_mb_slide_img(String store_mb_slide_img) {
                this.store_mb_slide_img = store_mb_slide_img;
            }

            public String getStore_mb_slide_url() {
                return store_mb_slide_url;
            }

            public void setStore_mb_slide_url(String store_mb_slide_url) {
                this.store_mb_slide_url = store_mb_slide_url;
            }
        }

        /**
         * One ad slide; its fields are image_path and url rather than MbSwiperBean's names, so the
         * two types are not interchangeable.
         */
        public static class AdSwiperBean {

            private String image_path;
            private String url;

            public String getImage_path() {
                return image_path;
            }

            public void setImage_path(String image_path) {
                this.image_path = image_path;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
