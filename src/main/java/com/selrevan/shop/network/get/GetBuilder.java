/*
 * Builds a GET call. Parameters collect in the inherited params map, and build() adds the language
 * and, when a session token exists, the token. It then encodes every parameter into the url's
 * query string, logs the url with the token masked, and passes url, params and headers to
 * GetRequest for the RequestCall.
 */
package com.selrevan.shop.network.get;

import android.net.Uri;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.RequestBuilder;
import com.selrevan.shop.network.RequestCall;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.BaseConstant;
import com.selrevan.shop.utils.CommonUtil;

import java.util.Map;
import java.util.Set;

public class GetBuilder extends RequestBuilder {


    @Override
    public RequestCall build() {
        // Added on every build, so a value the caller put under lang_type or key is overwritten.
        addParams("lang_type", BaseConstant.CURRENTLANGUAGE);
        String token = AccountManager.getInstance().getToken();
        if(!TextUtils.isEmpty(token)){
            addParams("key",token);
        }

        if (params != null) {
            url = appendParams(url, params);
        }

        // the session key is masked before the url is logged
        String logUrl = url;
        if (logUrl != null && !TextUtils.isEmpty(token)) {
            // appendQueryParameter percent-encodes values, so the encoded token is what appears in
            // the url. A token with characters that need escaping would not match a raw replace.
            logUrl = logUrl.replace(Uri.encode(token), "***");
        }
        CommonUtil.loge("===URL", logUrl);
        return new GetRequest(url,params, headers).build();
    }

    private String appendParams(String url,Map<String, String> params) {
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        // Any query already in url is kept and the new pairs follow it, e.g. "/list?x=1" with
        // lang_type=en becomes "/list?x=1&lang_type=en".
        Uri.Builder builder = Uri.parse(url).buildUpon();
        Set<String> keys = params.keySet();
        for (String key:keys) {
            builder.appendQueryParameter(key, params.get(key));
        }
        return builder.build().toString();
    }

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public GetBuilder addParams(String key, String value) {
        if (this.params == null) {
            this.params = new ArrayMap<>();
        }
        params.put(key, value);
        return this;
    }

    public RequestBuilder addParams(ArrayMap params) {
        if (this.params == null) {
            this.params = new ArrayMap<>();
        }
        // The caller's map itself becomes params, so the puts made later in build() write
        // lang_type and key into that same map.
        this.params = params;
        return this;
    }


    public GetBuilder addHeader(String key, String value) {
        if (this.headers == null) {
            this.headers = new ArrayMap<>();
        }
        headers.put(key, value);
        return this;
    }

}
