// Stand-in for okhttputils (com.zhy.http.okhttp.OkHttpUtils.put() builder): PUT with the params as a form body.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

public class PutBuilder extends OkHttpRequestBuilder<PutBuilder> {
    @Override
    public RequestCall build() {
        return new RequestCall(start().url(url).put(formBody()).build(), id);
    }
}
