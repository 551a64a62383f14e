/*
 * Concrete GET request: it passes url, params and headers to the base class and sends no body, so
 * the parameters must already be in the url.
 */
package com.selrevan.shop.network.get;

import com.selrevan.shop.network.OkHttpRequest;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public class GetRequest extends OkHttpRequest {

    public GetRequest(String url, Map<String, String> params, Map<String, String> headers) {
        super(url,params,headers);
    }


    @Override
    protected RequestBody buildRequestBody() {
        return null;
    }

    @Override
    protected Request buildRequest(Request.Builder builder, RequestBody requestBody) {
        // The requestBody argument is ignored here.
        return builder.get().build();
    }

}
