// Stand-in for the private module com.example.supportv1 (never published): screen unit helpers.
package com.example.supportv1.utils;

import android.content.Context;

public class DeviceUtil {

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
