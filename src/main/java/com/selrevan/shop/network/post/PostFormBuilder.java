/*
 * Builds a form POST call from a url, params, headers and an optional list of file parts. build()
 * adds the language and, when present, the session token, then logs url and params with the token
 * masked. It hands everything to PostFormRequest, which picks a plain form or a multipart body
 * from the file list.
 */
package com.selrevan.shop.network.post;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.selrevan.shop.network.FileInput;
import com.selrevan.shop.network.RequestBuilder;
import com.selrevan.shop.network.RequestCall;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.BaseConstant;
import com.selrevan.shop.utils.CommonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PostFormBuilder extends RequestBuilder {

    /**
     * addFile(key, filename, file) appends to this list, while addFile(List) swaps in the caller's
     * list, so later single adds go into that list.
     */
    private List<FileInput.FileInputs> files = new ArrayList<>();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }
     public RequestCall build() {
         addParams("lang_type", BaseConstant.CURRENTLANGUAGE);
         String token = AccountManager.getInstance().getToken();
         if(!TextUtils.isEmpty(token)){
             addParams("key",token);
         }
         // the session key is masked before the params are logged
         Map<String, String> logParams = params;
         if (params != null && params.containsKey("key")) {
             // The masked copy is used only for the log line. The params map itself keeps the real
             // token, which is sent.
             logParams = new LinkedHashMap<>(params);
             logParams.put("key", "***");
         }
         CommonUtil.loge("===POST", "URL："+url+"\t参数："+logParams);
        return new PostFormRequest(url, params, headers, files).build();
    }

    public PostFormBuilder addParams(String key, String value) {
        if (this.params == null) {
            this.params = new ArrayMap<>();
        }
        params.put(key, value);
        return this;
    }
    public PostFormBuilder addParams(ArrayMap params) {
        if (this.params == null) {
            this.params = new ArrayMap<>();
        }
        // The passed map replaces params rather than being merged. lang_type and key are then put
        // into the caller's map by build().
        this.params = params;
        return this;
    }

    public PostFormBuilder addFile(String key, String filename, File file) {
        files.add(new FileInput.FileInputs(key, filename,file));

        return this;
    }

    public PostFormBuilder addFile(List<FileInput.FileInputs> files) {
        // Replaces any files added earlier one by one.
        this.files = files;

        return this;
    }
    public PostFormBuilder addHeader(String key, String value) {
        if (this.headers == null) {
            this.headers = new ArrayMap<>();
        }
        headers.put(key, value);
        return this;
    }

}
