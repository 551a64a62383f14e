/*
 * A filter option with a display name, a type code and whether it is currently checked.
 */
package com.selrevan.shop.takeaway.bean;

/**
 * 筛选条目
 */
public class FilterInfo {
    public String name;
    public int type;
    public boolean isCheck;
}
