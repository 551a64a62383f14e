/*
 * Holds one built request; each execute generates a fresh okhttp Request and hands it, with the
 * callback, to the shared OkhttpUtils.
 */
package com.selrevan.shop.network;

/**
 * 由 RequestBuilder.build() 得到，execute 时生成请求并交给 OkhttpUtils 异步执行
 */
public class RequestCall {
    private final OkHttpRequest okHttpRequest;

    public RequestCall(OkHttpRequest okHttpRequest) {
        this.okHttpRequest = okHttpRequest;
    }

    public void execute(Callback callback) {
        OkhttpUtils.getInstance().execute(okHttpRequest.generateRequest(), callback);
    }
}
