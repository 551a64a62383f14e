package com.selrevan.shop.takeaway.bean;

/**
 * 商品全部规格选择的容器（BusinessActivityNew.specSelectAllMap 的值类型）
 */
public class SpecSelectInfoAll {
}
