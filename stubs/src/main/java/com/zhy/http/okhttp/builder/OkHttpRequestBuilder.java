// Stand-in for okhttputils (com.zhy.http.okhttp.builder.OkHttpRequestBuilder): common url/header/param setters.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected Object tag;
    protected int id;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public T id(int id) {
        this.id = id;
        return (T) this;
    }

    public T headers(Map<String, String> headers) {
        if (headers != null) {
            this.headers.putAll(headers);
        }
        return (T) this;
    }

    public T addHeader(String key, String val) {
        headers.put(key, val);
        return (T) this;
    }

    public T params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return (T) this;
    }

    public T addParams(String key, String val) {
        params.put(key, val);
        return (T) this;
    }

    protected okhttp3.Request.Builder start() {
        if (url == null) {
            throw new IllegalArgumentException("url can not be null.");
        }
        okhttp3.Request.Builder b = new okhttp3.Request.Builder().tag(tag);
        for (Map.Entry<String, String> h : headers.entrySet()) {
            if (h.getKey() != null && h.getValue() != null) {
                b.addHeader(h.getKey(), h.getValue());
            }
        }
        return b;
    }

    protected okhttp3.FormBody formBody() {
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (p.getKey() != null && p.getValue() != null) {
                form.add(p.getKey(), p.getValue());
            }
        }
        return form.build();
    }

    public abstract RequestCall build();
}
