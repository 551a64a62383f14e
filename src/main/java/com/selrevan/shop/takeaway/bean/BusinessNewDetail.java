/*
 * Plain holder for one shop's details, with no logic of its own. FoodAdapter reads isopen from it
 * to decide whether goods can be added to the cart, and EvaluateFragment reads its id to request
 * that shop's reviews.
 */
package com.selrevan.shop.takeaway.bean;

import com.selrevan.shop.takeaway.bean.home.BusinessEvent;

import java.math.BigDecimal;
import java.util.List;

/**
 * 商家详情
 */
public class BusinessNewDetail {
    public int id;
    public String name;
    public String bigImg;
    public String mini_imgPath;
    public String face_image;
    public String inner_image;
    public String address;
    public String mobile;
    public String wm_mobile;
    public String content;
    public String saleRange;
    public String mainTypeId;
    /**
     * Money fields use BigDecimal so amounts stay exact and are not rounded as binary floats.
     */
    public BigDecimal startPay;
    public BigDecimal deliveryFee;
    /**
     * Boxed Integer, unlike the int counters, so an absent value can stay null.
     */
    public Integer salesnum;
    /** 0 专送，否则商家自送 */
    public int isDeliver;
    public int deliveryDuration;
    /** 1 营业中 */
    public int isopen;
    public int statu;
    public boolean bookable;
    public boolean suportSelf;
    public boolean enshrined;
    /** 营业时间 "yyyy-MM-dd HH:mm:ss" */
    public String startwork;
    public String endwork;
    public String startwork2;
    public String endwork2;
    public String startwork3;
    public String endwork3;
    public List<BusinessEvent> activityList;
}
