/*
 * One choice within an attribute; optionId links it back to its GoodsSellOptionInfo.
 */
package com.selrevan.shop.takeaway.bean;

import java.io.Serializable;

/**
 * 子规格（属性选项）
 */
public class SubOptionInfo implements Serializable {
    public int id;
    /** 所属属性 */
    public int optionId;
    public String name;
}
