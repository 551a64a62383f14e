/*
 * Middle banner entry, which holds only the path of its image.
 */
package com.selrevan.shop.takeaway.bean.home;

/**
 * 首页中部广告
 */
public class MidAdverListBean {
    public String imgPath;
}
