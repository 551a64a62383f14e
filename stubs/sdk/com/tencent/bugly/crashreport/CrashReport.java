// Stand-in for Tencent Bugly crash reporting (served, but it loads a native library and uploads
// to Tencent's servers, so it is left off the class path). Nothing is reported.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
