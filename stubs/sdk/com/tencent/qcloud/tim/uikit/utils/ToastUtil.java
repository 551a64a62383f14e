// Stand-in for TUIKit, Tencent's IM UI kit (not served; it runs on the Tencent IM SDK and its servers):
// toasts through the application context.
package com.tencent.qcloud.tim.uikit.utils;

import android.widget.Toast;

public class ToastUtil {

    public static void toastShortMessage(String message) {
        Toast.makeText(CommonModule.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void toastLongMessage(String message) {
        Toast.makeText(CommonModule.getAppContext(), message, Toast.LENGTH_LONG).show();
    }
}
