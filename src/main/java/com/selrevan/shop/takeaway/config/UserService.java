/*
 * Stores the logged-in UserInfo as one Gson JSON string under a single preferences key.
 * getUserInfo parses it back, and clearUserInfo writes an empty string, which getUserInfo then
 * treats as logged out.
 */
package com.selrevan.shop.takeaway.config;

import android.content.Context;
import android.text.TextUtils;

import com.selrevan.shop.takeaway.bean.user.UserInfo;
import com.selrevan.shop.takeaway.data.DataLayer;
import com.selrevan.shop.takeaway.util.SharePreferenceUtil;

/**
 * 外卖登录用户的保存、读取和清除
 */
public class UserService {
    /**
     * All three methods share this key, so saving again replaces the previous user.
     */
    private static final String KEY_USER_INFO = "userInfo";

    public static void saveUserInfo(UserInfo userInfo) {
        SharePreferenceUtil.getInstance().putStringValue(KEY_USER_INFO, DataLayer.getGson().toJson(userInfo));
    }

    /**
     * 未登录时返回 null
     */
    public static UserInfo getUserInfo(Context context) {
        String json = SharePreferenceUtil.getInstance().getStringValue(KEY_USER_INFO);
        // TextUtils.isEmpty covers both null and the empty string, so after clearUserInfo this
        // returns null rather than trying to parse.
        return TextUtils.isEmpty(json) ? null : DataLayer.getGson().fromJson(json, UserInfo.class);
    }

    public static void clearUserInfo() {
        SharePreferenceUtil.getInstance().putStringValue(KEY_USER_INFO, "");
    }
}
