/*
 * Cart for one shop: the per-line items plus totals and tips. Each CartItemsBean's KeyBean holds
 * the goods id, the standard id, the chosen sub-option for each option and the topping quantities,
 * which together identify one line. The nested classes are static, so they can be created without
 * an outer ShopCartBean. All fields are plain, with no logic.
 */
package com.selrevan.shop.takeaway.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 商家购物车
 */
public class ShopCartBean {
    public List<CartItemsBean> cartItems;
    /** 限购提示 */
    public String limitTips;
    /** 满减提示 */
    public String cartTips;
    public BigDecimal totalPackageFee;
    public int totalNum;
    /** 应付 */
    public BigDecimal totalPay;
    /** 原价合计 */
    public BigDecimal totalPrice;
    /** 是否达到起送价 */
    public boolean startPayMode;

    /**
     * One cart line; num is its quantity, and the total fields are amounts for the whole line.
     */
    public static class CartItemsBean {
        public KeyBean key;
        public int num;
        public BigDecimal price;
        public BigDecimal disprice;
        public BigDecimal totalPrice;
        public BigDecimal totalDisprice;
        /** 规格、属性名称 */
        public String standarOptionName;
    }

    public static class KeyBean {
        public int goodsId;
        public int standarId;
        public List<OptionIdPairListBean> optionIdPairList;
        public List<FeedingIdPairListBean> feedingIdPairList;
    }

    /**
     * Pairs an attribute id with the sub-option chosen for it.
     */
    public static class OptionIdPairListBean {
        public int optionId;
        public int subOptionId;
    }

    /**
     * Pairs a topping id with how many of it were added.
     */
    public static class FeedingIdPairListBean {
        public int feedingId;
        public int num;
    }
}
