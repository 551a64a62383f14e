package com.selrevan.shop.takeaway.bean;

/**
 * 商家优惠券/红包
 */
public class BusinessCouponInfo {
    public int id;
    /** 所属商家 */
    public int busId;
    /** 活动类型，10 为商家领券 */
    public int ptype;
    /** 金额，可为 "10"、"10,50" 或 "5/20" */
    public String redAmount;
    /** 是否已领取 */
    public boolean picked;
}
