/*
 * Turns params and files into an OkHttp POST body. With no files it builds a url-encoded form.
 * With files it builds a multipart form with each non-empty parameter as a text part, then one
 * part per file typed from its file name. buildRequest posts whichever body buildRequestBody
 * returned.
 */
package com.selrevan.shop.network.post;

import android.text.TextUtils;

import com.selrevan.shop.network.FileInput;
import com.selrevan.shop.network.OkHttpRequest;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormRequest extends OkHttpRequest {

    private List<FileInput.FileInputs> files = new ArrayList<>();

    public PostFormRequest(String url, Map<String, String> params, Map<String, String> headers, List<FileInput.FileInputs> files) {
        super(url, params, headers);
        this.files=files;
    }

    @Override
    protected RequestBody buildRequestBody() {
        // A null list and an empty list both take the plain form path.
        if (files==null||files.size()==0) {

            FormBody.Builder builder = new FormBody.Builder();
            addParams(builder);
            return builder.build();

        } else {

            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            addParams(builder);
            for (int i = 0; i < files.size(); i++) {
                FileInput.FileInputs fileInput = files.get(i);
                // The media type comes from the file name given for the part, not from the file's
                // contents.
                RequestBody fileBody = RequestBody.create(MediaType.parse(guessMimeType(fileInput.filename)), fileInput.file);
                builder.addFormDataPart(fileInput.key, fileInput.filename, fileBody);
            }

            return builder.build();
        }
    }

    private String guessMimeType(String path) {

        // The JVM's file-name map decides by extension. A name it does not know yields null, which
        // falls back to octet-stream.
        String contentTypeFor = URLConnection.getFileNameMap().getContentTypeFor(path);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    private void addParams(MultipartBody.Builder builder) {
        if (params != null && !params.isEmpty()) {
            Set<String> keys = params.keySet();
            for (String key:keys) {
                // TextUtils.isEmpty is true for null as well as "", so {"a":"1","b":""} sends only
                // a=1. An unset token never reaches the body.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(params.get(key)))
                builder.addFormDataPart(key, params.get(key));
            }
        }
    }

    private void addParams(FormBody.Builder builder) {
        if (params != null && !params.isEmpty()) {
            Set<String> keys = params.keySet();
            for (String key:keys) {
                // Same filter as the multipart version, so both body types drop the same entries.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(params.get(key))) {
                    builder.add(key, params.get(key));
                }
            }
        }
    }

    @Override
    protected Request buildRequest(Request.Builder builder, RequestBody requestBody) {
        return builder.post(requestBody).build();
    }
}
