/*
 * Formats epoch milliseconds in the device's default locale and time zone.
 */
package com.selrevan.shop.takeaway.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class DateFormatUtils {

    /**
     * 毫秒时间转字符串，withTime 为 true 时带时分秒
     */
    public static String long2Str(long millis, boolean withTime) {
        String pattern = withTime ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        // A new `SimpleDateFormat` is made on each call, because that class is not safe to share
        // between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
