/*
 * A slide in the center carousel, which holds only its image path.
 */
package com.selrevan.shop.takeaway.bean.home;

/**
 * 首页中部轮播广告
 */
public class CenterCarouselAdvertListBean {
    public String imgPath;
}
