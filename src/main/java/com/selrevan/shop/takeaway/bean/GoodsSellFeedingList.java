/*
 * Add-on topping with id, name and price. It has getters only, so its fields can be filled only
 * reflectively, for example by a JSON parser or by deserialization.
 */
package com.selrevan.shop.takeaway.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 商品加料
 */
public class GoodsSellFeedingList implements Serializable {
    private int id;
    private String name;
    private BigDecimal price;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }
}
