/*
 * Holds a single name string with plain get and set access and no checks.
 */
package com.selrevan.shop.ui.chop;

/**
 * 幸运卡片
 */
public class ChopListBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
