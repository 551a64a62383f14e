// Stand-in for the private module com.example.supportv1 (never published): debug logging.
package com.example.supportv1.utils;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
