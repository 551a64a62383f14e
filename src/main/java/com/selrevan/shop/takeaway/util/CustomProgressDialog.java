/*
 * Shows a spinner dialog and keeps at most one through a static field: starting a new one first
 * dismisses the previous one.
 */
package com.selrevan.shop.takeaway.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * 请求中的加载框，同一时间只显示一个
 */
public class CustomProgressDialog extends Dialog {
    /**
     * Holds the shown dialog, and so its Context, until `stopProgressDialog` clears it.
     */
    private static CustomProgressDialog progressDialog;

    public CustomProgressDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }

    public static void startProgressDialog(Context context) {
        stopProgressDialog();
        progressDialog = new CustomProgressDialog(context);
        progressDialog.show();
    }

    public static void stopProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was no longer showing, so a repeated stop call does
        // nothing.
        progressDialog = null;
    }
}
