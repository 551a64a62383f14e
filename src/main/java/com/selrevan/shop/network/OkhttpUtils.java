/*
 * Runs requests on one shared client. execute calls onBefore on the caller's thread, enqueues the
 * call, parses a successful response on the okhttp thread, and posts onResponse then onAfter to
 * the main thread. A network failure, a non-2xx status or a parsing exception instead posts
 * onError then onAfter.
 */
package com.selrevan.shop.network;

import android.os.Handler;
import android.os.Looper;

import com.selrevan.shop.network.get.GetBuilder;
import com.selrevan.shop.network.post.PostFormBuilder;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * okhttp 封装：请求在 okhttp 的线程池执行，回调都转到主线程
 */
public class OkhttpUtils {
    private static OkhttpUtils instance;
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so that two threads cannot create two instances.
     */
    public static synchronized OkhttpUtils getInstance() {
        if (instance == null) {
            instance = new OkhttpUtils();
        }
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public Handler getHandler() {
        return handler;
    }

    public <T> void execute(final Request request, Callback<T> callback) {
        // A null callback falls back to Callback.CALLBACK_DEFAULT, so the later calls need no null
        // checks.
        final Callback<T> cb = callback == null ? Callback.CALLBACK_DEFAULT : callback;
        cb.onBefore(request);
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(request, e, cb);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Codes outside 200–299 become an IOException naming the code; for example, a
                    // 404 reports "response code is 404".
                    if (!response.isSuccessful()) {
                        sendFail(request, new IOException("request failed, response code is " + response.code()), cb);
                        return;
                    }
                    // Parsing happens here on the background thread, before finally closes the
                    // response, so parseNetworkResponse must read the whole body itself.
                    final T result = cb.parseNetworkResponse(response);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            cb.onResponse(result);
                            cb.onAfter();
                        }
                    });
                } catch (Exception e) {
                    sendFail(request, e, cb);
                } finally {
                    // Also runs after the early return, so every response is closed.
                    response.close();
                }
            }
        });
    }

    private void sendFail(final Request request, final Exception e, final Callback<?> cb) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                cb.onError(request, e);
                cb.onAfter();
            }
        });
    }
}
