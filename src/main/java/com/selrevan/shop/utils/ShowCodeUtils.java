/*
 * Turns a request failure into user text: a network-failure code gets a fixed message, otherwise
 * the server message is used, falling back to a generic text when that message is empty.
 */
package com.selrevan.shop.utils;

import android.content.Context;
import android.text.TextUtils;

import com.selrevan.shop.R;

/**
 * 请求错误码转成提示文字：网络异常提示检查网络，服务器无消息时提示操作失败
 */
public class ShowCodeUtils {

    public static String getErrorMessage(Context context, Integer code, String msg) {
        // code is boxed and may be null; checking it first keeps the comparison from unboxing
        // null.
        if (code != null && code == Constant.OKHTTP_ERROR) {
            return context.getString(R.string.tx_qjcwl);
        }
        if (TextUtils.isEmpty(msg)) {
            return context.getString(R.string.tx_czsb);
        }
        return msg;
    }

    public static void checkedErrorCodeCenter(Context context, Integer code, String msg) {
        CommonUtil.showToastCust(context, getErrorMessage(context, code, msg));
    }
}
