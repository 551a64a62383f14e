/*
 * Owns the single OkHttpClient behind the Retrofit services, along with a shared Gson. init must
 * be called before getClient returns a usable client. It sets up Paper, a disk response cache,
 * timeouts, a cookie jar and two interceptors. TokenInterceptord runs first and stamps each
 * request with language, token and agent headers. For a few cart URLs it also swaps the body and
 * query for values kept in SharePreferenceUtil, and the logging interceptor then sees the
 * rewritten request.
 */
package com.selrevan.shop.takeaway.data;

import android.app.Application;
import android.text.TextUtils;

import com.example.supportv1.assist.netWork.CookieManger;
import com.google.gson.Gson;
import com.selrevan.shop.MyApplication;
import com.selrevan.shop.takeaway.config.Contacts;
import com.selrevan.shop.takeaway.util.SharePreferenceUtil;
import com.selrevan.shop.utils.BaseConstant;
import com.selrevan.shop.utils.CommonUtil;

import io.paperdb.Paper;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

public final class DataLayer {
    private static final String RESPONSE_CACHE_FILE = "responseCache";
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes.
     */
    private static final long RESPONSE_CACHE_SIZE = 1024 * 1024 * 10;

    /**
     * Seconds, as passed with TimeUnit.SECONDS in init.
     */
    private static final long HTTP_READ_TIMEOUT = 20;
    private static final long HTTP_CONNECT_TIMEOUT = 20;
    private static final long HTTP_WRITE_TIMEOUT = 10;

    private final Gson gson = new Gson();

    /**
     * Null until init runs.
     */
    private OkHttpClient mOkHttpClient;

    private DataLayer() {

    }

    public static DataLayer getInstance() {
        return DataLayerHolder.INSTANCE;
    }

    public static OkHttpClient getClient() {
        return DataLayer.getInstance().mOkHttpClient;
    }

    public static Gson getGson() {
        return DataLayer.getInstance().gson;
    }

    public static void init(Application app) {
        Paper.init(app);
        File respCacheFile = new File(app.getCacheDir(), RESPONSE_CACHE_FILE);
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                try {
                    // Drops header lines and end markers, so mainly the request and status lines
                    // and the bodies reach the log.
                    if (!TextUtils.isEmpty(message) && !message.contains("Content-Type:") && !message.contains("Content-Length:") && !message.contains("--> END")
                            &&!message.contains("Date:") && !message.contains("<-- END HTTP")) {
                        // URLDecoder throws on a "%" that is not followed by two hex digits, so
                        // such signs are escaped first. For example, "50%off" becomes "50%25off"
                        // and decodes back to "50%off". The decoder also turns "+" into a space.
                        String text = URLDecoder.decode(message.replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "UTF-8");
                        CommonUtil.loge("===OkHttp===Message", text);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
        // At NONE the interceptor passes traffic through without calling the logger, so the filter
        // above only acts once the level is raised.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Application interceptors run in the order they are added, so the token interceptor
        // rewrites the request before the logger sees it.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(new Cache(respCacheFile, RESPONSE_CACHE_SIZE))
                .connectTimeout(HTTP_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(HTTP_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(HTTP_READ_TIMEOUT, TimeUnit.SECONDS)
                .cookieJar(new CookieManger(app.getApplicationContext()))
                .addInterceptor(new TokenInterceptord())
                .addInterceptor(httpLoggingInterceptor);
        // Stored on the singleton; getClient and ApiServiceFactory read it from here.
        getInstance().mOkHttpClient = builder.build();
    }

    private static class DataLayerHolder {
        private static final DataLayer INSTANCE = new DataLayer();
    }

    //携带token的拦截器
    public static class TokenInterceptord implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = addParam(chain.request());
            Response response = chain.proceed(request);
            // bytes() reads the whole body into memory and consumes the original, so the response
            // is rebuilt around the copied bytes. The new body carries no media type.
            byte[] bytes = response.body().bytes();
            try {
                response = response.newBuilder().body(ResponseBody.create(null, bytes)).build();
            } catch (Exception e) { }
            return response;
        }

        /**
         * Returns a copy of the request with extra headers and, for cart endpoints matched by URL
         * substring, a replaced body and query. Branches are tested in order, so a URL containing
         * "wm/cart/add" or "wm/cart/delete" is handled by the first branch whatever else it
         * contains.
         */
        private Request addParam(final Request request) {
            Headers headers = request.headers();
            Headers.Builder headersBuilder = headers.newBuilder();
            // Headers.Builder.add appends, so a header of the same name already on the request is
            // kept as a second value.
            headersBuilder.add("lange", BaseConstant.CURRENTLANGUAGE);
            // The token header is sent only when a non-empty token is stored.
            if (!TextUtils.isEmpty(SharePreferenceUtil.getInstance().getStringValue("token"))) {
                headersBuilder.add("token", SharePreferenceUtil.getInstance().getStringValue("token"));
            }
            headersBuilder.add("agentId", Contacts.AGENTID);
            Request newRequest;
            if (request.url().toString().contains("wm/cart/add") || request.url().toString().contains("wm/cart/delete")) {
                MediaType mediaType = MediaType.parse("application/json");
                String shopCart = SharePreferenceUtil.getInstance().getStringValue("shopCart");
                RequestBody body = RequestBody.create(mediaType,shopCart);
                int businessId = SharePreferenceUtil.getInstance().getIntValue("businessId");
                // The query is joined on with "?", which assumes the URL has no query yet, and the
                // values are sent unencoded. The later post(body) overrides method(), making this
                // a POST whose body is the stored "shopCart" JSON. headers() replaces all headers
                // with the built set before Content-Type is added.
                newRequest = request.newBuilder()
                        .url(request.url().toString()+"?businessId="+businessId+"&deviceId="+ MyApplication.IMEI)
                        .method(request.method(), request.body())
                        .headers(headersBuilder.build())
                        .addHeader("Content-Type","application/json")
                        .post(body).build();
            } else if (request.url().toString().contains("wm/cart/chooseCartItem")) {
                /** 批量挑选购物车商品**/
                MediaType mediaType = MediaType.parse("application/json");
                int businessId = SharePreferenceUtil.getInstance().getIntValue("businessId");
                String pointLat = SharePreferenceUtil.getInstance().getStringValue("pointLat");
                String pointLon = SharePreferenceUtil.getInstance().getStringValue("pointLon");
                String businessShopCart = SharePreferenceUtil.getInstance().getStringValue("BusinessShopCart");
                RequestBody body = RequestBody.create(mediaType,businessShopCart);
                // Same pattern as the cart branch, but the body is the stored "BusinessShopCart"
                // JSON and the stored coordinates go in as userLng and userLat.
                newRequest = request.newBuilder()
                        .url(request.url().toString()+"?businessId="+businessId+"&userLng="+pointLon
                                +"&userLat="+pointLat)
                        .method(request.method(), request.body())
                        .headers(headersBuilder.build())
                        .addHeader("Content-Type","application/json")
                        .post(body).build();
            } else if (request.url().toString().contains("wm/cart/fillInDiy")) {
                MediaType mediaType = MediaType.parse("application/json");
                int businessId = SharePreferenceUtil.getInstance().getIntValue("businessId");
                String pointLat = SharePreferenceUtil.getInstance().getStringValue("pointLat");
                String pointLon = SharePreferenceUtil.getInstance().getStringValue("pointLon");
                String businessShopCart = SharePreferenceUtil.getInstance().getStringValue("BusinessShopCart");
                RequestBody body = RequestBody.create(mediaType,businessShopCart);
                // Kept as the fallback: if paramJson fails to parse, each optString below returns
                // "" and every field is sent empty.
                JSONObject jsonObject = new JSONObject();
//                toAddressId、bookTime、userRedId、suportSelf、eatInBusiness、selfTime、selfMobile、userCouponId
                String paramJson = SharePreferenceUtil.getInstance().getStringValue("paramJson");
                try {
                    jsonObject = new JSONObject(paramJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Unlike the branches above, HttpUrl.Builder encodes each value and keeps any
                // existing query. String.valueOf on a null coordinate yields the text "null".
                newRequest = request.newBuilder()
                        .url(request.url().newBuilder()
                                .addQueryParameter("businessId", String.valueOf(businessId))
                                .addQueryParameter("userLng", String.valueOf(pointLon))
                                .addQueryParameter("userLat", String.valueOf(pointLat))
                                .addQueryParameter("toAddressId", jsonObject.optString("toAddressId"))
                                .addQueryParameter("bookTime", jsonObject.optString("bookTime"))
                                .addQueryParameter("userRedId", jsonObject.optString("userRedId"))
                                .addQueryParameter("suportSelf", jsonObject.optString("suportSelf"))
                                .addQueryParameter("eatInBusiness", jsonObject.optString("eatInBusiness"))
                                .addQueryParameter("selfTime", jsonObject.optString("selfTime"))
                                .addQueryParameter("selfMobile", jsonObject.optString("selfMobile"))
                                .addQueryParameter("userCouponId", jsonObject.optString("userCouponId"))
                                .build())
                        .method(request.method(), request.body())
                        .headers(headersBuilder.build())
                        .addHeader("Content-Type","application/json")
                        .post(body).build();
            } else {
                // All other requests keep their method and body; only the headers change.
                newRequest = request.newBuilder()
                        .method(request.method(), request.body())
                        .headers(headersBuilder.build())
                        .build();
            }

            return newRequest;
        }
    }
}
