/*
 * Keeps app-wide page state in one eagerly created instance. BaseActivity pages push themselves
 * onto a stack when created and remove themselves when destroyed, so the top is the newest live
 * one. The splash-style page is tracked alone, and a resumed flag is kept for callers.
 */
package com.selrevan.shop.base;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 管理：BaseActivity 打开的页面入栈，BaseActivity2（启动页）单独记录
 */
public class ActivityManage {
    private static final ActivityManage instance = new ActivityManage();
    private final Stack<Activity> activityStack = new Stack<>();
    private Activity currentActivity2;
    //前台是否有页面处于 resumed 状态
    private boolean resumed;

    public static ActivityManage getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public Activity getCurrentActivity() {
        // Returns null rather than throwing when no BaseActivity page is alive.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public void setCurrentActivity2(Activity activity) {
        currentActivity2 = activity;
    }

    public Activity getCurrentActivity2() {
        return currentActivity2;
    }

    public boolean getResumed() {
        return resumed;
    }

    public void setResumed(boolean resumed) {
        this.resumed = resumed;
    }
}
