/*
 * Wraps one private preferences file in a lazily created, process-wide singleton with typed
 * getters and setters. When a key is absent, the getters return an empty string, 0 or 0L. Writes
 * use `apply`, so they change the in-memory values at once and reach disk later.
 */
package com.selrevan.shop.takeaway.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.selrevan.shop.MyApplication;

/**
 * 外卖偏好存储（文件 "takeaway"）：token、定位、购物车请求体等
 */
public class SharePreferenceUtil {
    private static SharePreferenceUtil instance;
    private final SharedPreferences sp;

    private SharePreferenceUtil(Context context) {
        sp = context.getSharedPreferences("takeaway", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that simultaneous first calls create only one instance. It always uses the
     * application context from `MyApplication`, not a caller's Activity.
     */
    public static synchronized SharePreferenceUtil getInstance() {
        if (instance == null) {
            instance = new SharePreferenceUtil(MyApplication.getContext());
        }
        return instance;
    }

    public String getStringValue(String key) {
        return sp.getString(key, "");
    }

    public void putStringValue(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public int getIntValue(String key) {
        return sp.getInt(key, 0);
    }

    public void putIntValue(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public long getLongValue(String key) {
        return sp.getLong(key, 0);
    }

    public void putLongValue(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    /**
     * The boolean getter is the only one that takes a caller-chosen default.
     */
    public boolean getBooleanValue(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBooleanValue(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
