/*
 * Base for one request. generateRequest starts a builder from url and adds each header, then asks
 * the subclass for a body and lets it finish the builder with its method. build wraps the request
 * in a RequestCall for execution.
 */
package com.selrevan.shop.network;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 一次请求的地址、参数和请求头；子类给出请求体和请求方法
 */
public abstract class OkHttpRequest {
    protected String url;
    protected Map<String, String> params;
    protected Map<String, String> headers;

    protected OkHttpRequest(String url, Map<String, String> params, Map<String, String> headers) {
        this.url = url;
        this.params = params;
        this.headers = headers;
    }

    protected abstract RequestBody buildRequestBody();

    protected abstract Request buildRequest(Request.Builder builder, RequestBody requestBody);

    public RequestCall build() {
        return new RequestCall(this);
    }

    public Request generateRequest() {
        Request.Builder builder = new Request.Builder().url(url);
        // Null headers means none are added.
        if (headers != null) {
            for (String key : headers.keySet()) {
                builder.addHeader(key, headers.get(key));
            }
        }
        return buildRequest(builder, buildRequestBody());
    }
}
