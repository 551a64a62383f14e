/*
 * A shop in a home zone, with its id, name and thumbnail path.
 */
package com.selrevan.shop.takeaway.bean.home;

/**
 * 首页专区商家
 */
public class AgentZoneBusinessInfo {
    public int id;
    public String name;
    public String mini_imgPath;
}
