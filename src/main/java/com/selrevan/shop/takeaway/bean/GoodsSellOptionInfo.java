/*
 * Serializable because FoodBean holds a list of these; a non-empty list makes FoodAdapter show the
 * spec button.
 */
package com.selrevan.shop.takeaway.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品属性（如温度、甜度），每个属性选一个子规格
 */
public class GoodsSellOptionInfo implements Serializable {
    public int id;
    public String name;
    public ArrayList<SubOptionInfo> subOptionList;
}
