/*
 * Wraps the nearby page's carousel adverts as an int code and a datas object whose swiper list
 * holds the entries, each with adv_pic, adv_pic_url and adv_type strings. Values are kept exactly
 * as set, and the list is returned by reference. So it may be null or empty, and callers can
 * change it.
 */
package com.selrevan.shop.ui.location;

import java.util.List;

/**
 * 附近页轮播广告
 */
public class NearAdvBean {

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

        private List<SwiperBean> swiper;

        public List<SwiperBean> getSwiper() {
            return swiper;
        }

        public void setSwiper(List<SwiperBean> swiper) {
            this.swiper = swiper;
        }

        /**
         * One carousel entry; adv_type is a raw string that is given no meaning here.
         */
        public static class SwiperBean {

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
    }
}
