/*
 * Keeps a static stack of takeaway activities. Push puts one on top, and pop removes the given
 * instance wherever it sits, not only from the top.
 */
package com.selrevan.shop.takeaway.util;

import android.app.Activity;

import java.util.Stack;

/**
 * 外卖页面栈
 */
public class ActivityManager {
    private static final Stack<Activity> activities = new Stack<>();

    public static void pushActivity(Activity activity) {
        activities.push(activity);
    }

    public static void popActivity(Activity activity) {
        activities.remove(activity);
    }
}
