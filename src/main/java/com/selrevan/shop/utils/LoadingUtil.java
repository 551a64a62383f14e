/*
 * Keeps one loading dialog in a static field shared by the whole app. Each showLoading dismisses
 * any dialog it still holds, builds a new one for the given context that back and outside touches
 * can cancel, and shows it. hideLoading dismisses the dialog if it is showing and drops the
 * reference, so the next showLoading starts fresh.
 */
package com.selrevan.shop.utils;

import android.content.Context;

import com.selrevan.shop.R;

public class LoadingUtil {
    /**
     * Holds a dialog built from a caller's context until hideLoading or the next showLoading
     * replaces it.
     */
    private static MMLoading mmLoading;

    public static void showLoading(Context context) {
        if (mmLoading == null) {
            // The default message comes from the tx_jzz string resource.
            String message = context.getString(R.string.tx_jzz);
            mmLoading = new MMLoading.Builder(context)
                    .setMessage(message)
                    .setCancelable(true)
                    .setCancelOutside(true)
                    .create();
        } else {
            mmLoading.dismiss();
            String message = context.getString(R.string.tx_jzz);
            mmLoading = new MMLoading.Builder(context)
                    .setMessage(message)
                    .setCancelable(true)
                    .setCancelOutside(true)
                    .create();
        }
        mmLoading.show();
    }

    /**
     * Same as showLoading(Context), but with the caller's message text instead of the default
     * string.
     */
    public static void showLoading(Context context,String message) {
        if (mmLoading == null) {
            mmLoading = new MMLoading.Builder(context)
                    .setMessage(message)
                    .setCancelable(true)
                    .setCancelOutside(true)
                    .create();
        } else {
            mmLoading.dismiss();
            mmLoading = new MMLoading.Builder(context)
                    .setMessage(message)
                    .setCancelable(true)
                    .setCancelOutside(true)
                    .create();
        }
        mmLoading.show();
    }

    /**
     * Dismisses only when a dialog exists and is still showing, then drops the held dialog. The
     * dialog is cancelable by back and by outside touch, so it may already be gone.
     */
    public static void hideLoading() {
        if (mmLoading != null && mmLoading.isShowing()) {
            mmLoading.dismiss();
        }
        mmLoading = null;
    }
}
