/*
 * Helps keep popups clear of a bottom navigation bar: one method detects the bar by comparing
 * display sizes, the other reads its height from the system dimension resource.
 */
package com.selrevan.shop.utils;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;

/**
 * 弹窗避开底部导航栏用
 */
public class PopWindowUtil {

    /**
     * 屏幕实际高度大于可用高度时说明有导航栏
     */
    public static boolean checkDeviceHasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        // getSize leaves out system decorations such as the navigation bar, while getRealSize
        // gives the whole panel; e.g. 2340 real against 2214 usable means a bar is present.
        display.getSize(size);
        display.getRealSize(realSize);
        return realSize.y > size.y;
    }

    public static int getNavigationBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // Returns 0 when the platform defines no such resource, whether or not a bar is actually
        // shown.
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
