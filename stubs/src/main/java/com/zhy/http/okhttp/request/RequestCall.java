// Stand-in for okhttputils (com.zhy.http.okhttp.request.RequestCall): one built request; execute() enqueues it on
// OkHttp and hands the result to the Callback on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;
    private final int id;
    private long readTimeOut;
    private long writeTimeOut;
    private long connTimeOut;
    private Call call;
    private volatile boolean canceled;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    public Request getRequest() {
        return request;
    }

    public Call getCall() {
        return call;
    }

    public Call buildCall() {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        if (readTimeOut > 0 || writeTimeOut > 0 || connTimeOut > 0) {
            OkHttpClient.Builder b = client.newBuilder();
            if (readTimeOut > 0) {
                b.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            }
            if (writeTimeOut > 0) {
                b.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            }
            if (connTimeOut > 0) {
                b.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            }
            client = b.build();
        }
        call = client.newCall(request);
        return call;
    }

    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        final Call c = buildCall();
        if (canceled) {
            c.cancel();
        }
        c.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        fail(call, new IOException("Canceled!"));
                        return;
                    }
                    if (!response.isSuccessful()) {
                        fail(call, new IOException("request failed , reponse's code is : " + response.code()));
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    utils.post(() -> {
                        callback.onResponse(result, id);
                        callback.onAfter(id);
                    });
                } catch (Exception e) {
                    fail(call, e);
                } finally {
                    response.close();
                }
            }

            private void fail(Call call, Exception e) {
                utils.post(() -> {
                    callback.onError(call, e, id);
                    callback.onAfter(id);
                });
            }
        });
    }

    public void cancel() {
        canceled = true;
        if (call != null) {
            call.cancel();
        }
    }

    public boolean isCanceled() {
        return canceled || (call != null && call.isCanceled());
    }
}
