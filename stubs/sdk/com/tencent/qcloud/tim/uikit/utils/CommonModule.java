// Stand-in for TUIKit, Tencent's IM UI kit (not served; it runs on the Tencent IM SDK and its servers):
// keeps the application context for the kit's toasts.
package com.tencent.qcloud.tim.uikit.utils;

import android.app.Application;
import android.content.Context;

public class CommonModule {
    private static Context appContext;

    public static void init(Application application) {
        appContext = application;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /** The stand-in shows no texts of its own in other languages, so nothing changes. */
    public static void initLanguage(String language) {
    }
}
