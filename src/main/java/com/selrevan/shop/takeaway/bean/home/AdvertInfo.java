/*
 * Top banner entry, which holds only the path of its image.
 */
package com.selrevan.shop.takeaway.bean.home;

/**
 * 首页顶部轮播广告
 */
public class AdvertInfo {
    public String imgPath;
}
