/*
 * Gives takeaway code the device identifier by passing the caller's context straight to
 * `CommonUtil.getIMEI`.
 */
package com.selrevan.shop.takeaway.util;

import android.content.Context;

import com.selrevan.shop.utils.CommonUtil;

/**
 * 设备信息
 */
public class SystemUtil {

    /**
     * 设备标识，与商城部分共用 CommonUtil.getIMEI
     */
    public static String getIMEI(Context context) {
        return CommonUtil.getIMEI(context);
    }
}
