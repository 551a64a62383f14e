/*
 * Shows short toasts with the application context, so callers need no Activity. One overload takes
 * text and the other a string resource id.
 */
package com.selrevan.shop.takeaway.util;

import android.widget.Toast;

import com.selrevan.shop.MyApplication;

/**
 * 短提示
 */
public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        Toast.makeText(MyApplication.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
