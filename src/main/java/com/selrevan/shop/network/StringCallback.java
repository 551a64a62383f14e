/*
 * Callback that reads the whole response body as one string; errors are only logged with the
 * request URL and the exception.
 */
package com.selrevan.shop.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 以字符串返回响应体
 */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response) throws IOException {
        return response.body().string();
    }

    @Override
    public void onError(Request request, Exception e) {
        Log.e("StringCallback", request.url() + " " + e);
    }
}
