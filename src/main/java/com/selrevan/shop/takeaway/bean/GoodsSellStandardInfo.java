package com.selrevan.shop.takeaway.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 商品规格
 */
public class GoodsSellStandardInfo implements Serializable {
    public int id;
    public String name;
    public BigDecimal price;
    /** 折扣价，空或 0 表示无折扣 */
    public BigDecimal disprice;
    /** 库存，0 不可选 */
    public int num;
    /** 1 为限购 */
    public Integer isLimited;
    public Integer limitNum;
    /** 2 折扣，4 特价 */
    public Integer activityType;
    /** 折扣，0.85 即 8.5 折 */
    public BigDecimal discount;
}
