package com.selrevan.shop.takeaway.config;

/**
 * 外卖全局参数
 */
public class Contacts {
    /** 当前代理（区域）id，随定位由 getAgent 更新，作为请求头 agentId 发送 */
    public static String AGENTID = "5160";
}
