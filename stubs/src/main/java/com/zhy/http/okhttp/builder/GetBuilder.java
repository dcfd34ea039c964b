// Stand-in for okhttputils (com.zhy.http.okhttp.builder.GetBuilder): GET with the params in the query string.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    public RequestCall build() {
        okhttp3.Request.Builder b = start();
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder u = parsed.newBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (p.getKey() != null && p.getValue() != null) {
                u.addQueryParameter(p.getKey(), p.getValue());
            }
        }
        return new RequestCall(b.url(u.build()).get().build(), id);
    }
}
