/*
 * Sets a locale on the context's resource configuration and pushes it back through
 * updateConfiguration, and reads the current language code from that configuration.
 */
package com.selrevan.shop.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * 切换应用语言
 */
public class ChangeLauguageUtils {

    public static void changeAppLanguage(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static String getCurrLanguage(Context context) {
        // Returns only the lowercase language code, e.g. "zh", without any region.
        return context.getResources().getConfiguration().locale.getLanguage();
    }
}
