/*
 * The logged-in user; UserService stores it as a JSON string in preferences.
 */
package com.selrevan.shop.takeaway.bean.user;

/**
 * 外卖登录用户
 */
public class UserInfo {
    public int id;
    public String mobile;
}
