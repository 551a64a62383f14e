/*
 * A menu category; its name is matched against FoodBean type and used as the badge map key.
 */
package com.selrevan.shop.takeaway.bean;

/**
 * 商品分类
 */
public class TypeBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
