/*
 * A home category entry, with its label and icon image path.
 */
package com.selrevan.shop.takeaway.bean.home;

/**
 * 首页分类入口
 */
public class HomeCategory {
    public String name;
    public String imgPath;
}
