/*
 * Passes dp-to-pixel conversion straight through to CommonUtil.dp2px.
 */
package com.selrevan.shop.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class SystemUtil {

    public static int dp2px(Context context, float dp) {
        return CommonUtil.dp2px(context, dp);
    }
}
