/*
 * Builds a frameless loading dialog through its Builder: the setters store a message and two
 * cancel flags, and create() inflates the layout, sets the text and applies the flags. create()
 * does not show the dialog; callers call show() on the result.
 */
package com.selrevan.shop.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.selrevan.shop.R;

/**
 * 加载中对话框
 */
public class MMLoading extends Dialog {

    public MMLoading(Context context) {
        super(context, R.style.dialog_loading_bar_no_frame);
    }

    public static class Builder {
        private final Context context;
        private String message;
        private boolean cancelable = true;
        /**
         * Both cancel flags default to true, so the back key and outside taps close the dialog
         * unless they are turned off.
         */
        private boolean cancelOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public MMLoading create() {
            MMLoading loading = new MMLoading(context);
            // The layout must be set before findViewById; a null message leaves the text view
            // empty.
            loading.setContentView(R.layout.dialog_loading);
            ((TextView) loading.findViewById(R.id.tv_loading_message)).setText(message);
            loading.setCancelable(cancelable);
            loading.setCanceledOnTouchOutside(cancelOutside);
            return loading;
        }
    }
}
