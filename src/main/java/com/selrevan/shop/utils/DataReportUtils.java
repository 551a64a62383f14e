/*
 * Sends app events to Firebase Analytics through one shared instance whose constructor sets the
 * static analytics client. addToCart logs a standard add-to-cart event with its total value. Both
 * report overloads stamp the event with a local time string from gettime, which reuses one cached
 * SimpleDateFormat.
 */
package com.selrevan.shop.utils;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrevan.shop.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Desc: 数据上报
 */
public class DataReportUtils {

    private static volatile DataReportUtils instance;
    /**
     * Set only by the constructor, so every logging method depends on getInstance having been
     * called first.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;
    private static SimpleDateFormat format;

    public static DataReportUtils getInstance() {
        // The instance is created on the first call and reused afterward.
        if (instance == null) {
            instance = new DataReportUtils();
        }
        return instance;
    }

    private DataReportUtils() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getApp());
    }


    public void addToCart(String id, String name, double price, int quantity) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        bundle.putLong(FirebaseAnalytics.Param.QUANTITY, quantity);
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, price);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        // Value is price times quantity, for example 2.5 × 3 = 7.5, and the currency is always
        // "USD".
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, price * quantity);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);
    }

    /**
     * 事件上报
     *
     * @param eventName
     * @param bundle
     */
    public void report(String eventName, Bundle bundle) {
        // A null bundle is allowed. A non-null bundle from the caller is changed in place by
        // adding click_time.
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("click_time", gettime());
        mFirebaseAnalytics.logEvent(eventName, bundle);
    }

    /**
     * 统计路径
     *
     * @param from
     * @param to
     */
    public void report(String from, String to) {
        Bundle bundle = new Bundle();
        // Packs both screens and the time into one text parameter, for example "from：Home
        // --->to：Cart --->click_time：" followed by the time. The colons are full-width.
        bundle.putString(FirebaseAnalytics.Param.CONTENT, "from：" + from + " --->to：" + to + " --->click_time：" + gettime());
        mFirebaseAnalytics.logEvent("click_event", bundle);
    }

    /**
     * Caches the formatter in a static field, so the default locale from the first call is used
     * from then on.
     */
    private String gettime() {
        if (format == null) {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }
        return format.format(System.currentTimeMillis());
    }
}
