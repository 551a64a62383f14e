/*
 * Wraps one private SharedPreferences file and picks the typed getter or setter from the runtime
 * type of the value passed in. Writes use apply(), so the in-memory store is updated at once and
 * disk is written asynchronously; reads go through the same store.
 */
package com.selrevan.shop.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写：按默认值的类型存取 String、boolean、int、long、float
 */
public class SharePreferencesHelper {
    private final SharedPreferences sharedPreferences;

    public SharePreferencesHelper(Context context, String fileName) {
        sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void put(String key, Object object) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Boxed types are matched in order; anything else, including null and Double, is stored as
        // its String.valueOf text, so null becomes "null".
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public <T> T getSharePreference(String key, T defaultObject) {
        Object value;
        if (defaultObject instanceof Boolean) {
            value = sharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            value = sharedPreferences.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            value = sharedPreferences.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            value = sharedPreferences.getFloat(key, (Float) defaultObject);
        } else {
            // A null or String default lands here; any default that is neither a String nor one of
            // the four types above fails this cast.
            value = sharedPreferences.getString(key, (String) defaultObject);
        }
        // T must match what was stored: reading a key written as an int with a Long default makes
        // SharedPreferences throw ClassCastException.
        return (T) value;
    }

    public void remove(String key) {
        sharedPreferences.edit().remove(key).apply();
    }

    public boolean contain(String key) {
        return sharedPreferences.contains(key);
    }

    public void clear() {
        sharedPreferences.edit().clear().apply();
    }
}
