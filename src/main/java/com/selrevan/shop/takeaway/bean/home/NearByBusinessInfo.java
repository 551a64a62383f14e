/*
 * Summary card for a nearby shop. Its amounts use BigDecimal to stay exact, and its sales and
 * duration counts are plain ints.
 */
package com.selrevan.shop.takeaway.bean.home;

import java.math.BigDecimal;

/**
 * 附近商家
 */
public class NearByBusinessInfo {
    public int id;
    public String name;
    public String mini_imgPath;
    public BigDecimal startPay;
    public BigDecimal deliveryFee;
    public int salesnum;
    /** 配送时长（分钟） */
    public int deliveryDuration;
}
