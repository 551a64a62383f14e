/*
 * Base for request builders: it declares chained setters for a url, headers and params, keeps them
 * in protected fields for subclasses, and declares build, which produces a RequestCall.
 */
package com.selrevan.shop.network;

import androidx.collection.ArrayMap;

public abstract class RequestBuilder
{
    protected String url;
    protected ArrayMap<String, String> headers;
    protected ArrayMap<String, String> params;

    public abstract RequestBuilder url(String url);

    public abstract RequestBuilder addParams(String key, String val);

    public abstract RequestBuilder addParams(ArrayMap params);

    public abstract RequestBuilder addHeader(String key, String val);

    public abstract RequestCall build();
}
