package cn.alrolix.driver.zdd.util;

import android.os.Handler;
import android.os.Looper;

import cn.alrolix.driver.app.config.GlobalUrlConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import wendu.dsbridge.CompletionHandler;

/**
 * 代 H5 页面发起网络请求（DSBridge 的 onAjaxRequest）。
 * 请求参数：url（相对地址拼在 MAIN_HOST 后）、method/type（GET、POST…，默认 GET）、headers、data、
 * contentType、timeout（毫秒）。
 * 回调 JSON：statusCode、responseText、headers；网络错误时 statusCode 为 0，responseText 为错误信息。
 */
public class AjaxHandler {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void onAjaxRequest(final JSONObject requestData, final CompletionHandler handler) {
        String url = requestData.optString("url");
        if (!url.startsWith("http")) {
            url = GlobalUrlConfig.MAIN_HOST + (url.startsWith("/") ? "" : "/") + url;
        }
        String method = requestData.optString("method", requestData.optString("type", "GET")).toUpperCase();
        String contentType = requestData.optString("contentType", "application/x-www-form-urlencoded; charset=UTF-8");
        Object data = requestData.opt("data");

        Request.Builder builder = new Request.Builder().url(url);
        JSONObject headers = requestData.optJSONObject("headers");
        if (headers != null) {
            Iterator<String> keys = headers.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if ("content-type".equalsIgnoreCase(key)) {
                    contentType = headers.optString(key);
                } else {
                    builder.header(key, headers.optString(key));
                }
            }
        }
        if ("GET".equals(method) || "HEAD".equals(method)) {
            builder.method(method, null);
        } else {
            String body = data == null || data == JSONObject.NULL ? "" : data.toString();
            builder.method(method, RequestBody.create(MediaType.parse(contentType), body));
        }

        OkHttpClient client = CLIENT;
        int timeout = requestData.optInt("timeout", 0);
        if (timeout > 0) {
            client = CLIENT.newBuilder().callTimeout(timeout, TimeUnit.MILLISECONDS).build();
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                complete(handler, 0, e.getMessage(), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject responseHeaders = new JSONObject();
                try {
                    for (String name : response.headers().names()) {
                        responseHeaders.put(name, response.header(name));
                    }
                } catch (JSONException ignored) {
                }
                String text = response.body() == null ? "" : response.body().string();
                complete(handler, response.code(), text, responseHeaders);
                response.close();
            }
        });
    }

    private static void complete(final CompletionHandler handler, int code, String text, JSONObject headers) {
        final JSONObject result = new JSONObject();
        try {
            result.put("statusCode", code);
            result.put("responseText", text);
            result.put("headers", headers == null ? new JSONObject() : headers);
        } catch (JSONException ignored) {
        }
        // 回到主线程回调页面
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                handler.complete(result.toString());
            }
        });
    }
}
