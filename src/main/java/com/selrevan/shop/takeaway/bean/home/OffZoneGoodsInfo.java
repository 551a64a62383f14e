/*
 * A discount-zone product; businessId names the shop it belongs to.
 */
package com.selrevan.shop.takeaway.bean.home;

/**
 * 首页折扣专区商品
 */
public class OffZoneGoodsInfo {
    public int businessId;
    public String name;
    public String mini_imgPath;
}
