/*
 * Sends one HTTP request per call through OkHttpUtils and reports the outcome to a NetDataHandle.
 * netBefore runs first; netSuccessHanle then receives the raw body, or noDataHanle is called on a
 * network error, a build failure or an account-status reply. Common parameters and headers come
 * from HttpRequestUntil, and the type argument picks POST, PUT or GET. Each built call that is not
 * cancelled is added weakly to okNetlist, so cancelAll can stop this instance's outstanding
 * requests. The requestCall field holds only the latest call.
 */
package cn.alrolix.driver.app.dataoperate;

import android.net.Uri;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.bean.SealAccountBean;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.util.HttpRequestUntil;
import cn.alrolix.driver.app.util.Logger;
import cn.alrolix.driver.app.util.NetDataHandle;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.netcar.util.NetworkUtils;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口请求model，归类了部分异步请求方法
 */
public class NetDataInteraction extends EndHanle {
    public static ArrayList<WeakReference<Future<?>>> list = new ArrayList();//弱引用防止内存溢出
    protected RequestCall requestCall;


    public RequestCall sendRequestRunnable(final int type, final String url, final Map<String, String> params, final NetDataHandle netDataHandler) {
        // Defaults showToast to true, so network errors show a toast.
        return sendRequestRunnable(type, url, params, netDataHandler, true);
    }
    /**
     * 接口请求方法
     *
     * @param url
     * @param params
     * @param netDataHandler
     */
    public RequestCall sendRequestRunnable(final int type, final String url, final Map<String, String> params, final NetDataHandle netDataHandler, final boolean showToast) {
        // netDataHandler must be non-null, because netBefore is called on it before any check.
        // This runs even if building the request fails later.
        netDataHandler.netBefore();
        try {
            // Reset so that the catch block and the registration below can tell a failed build
            // from a built call.
            requestCall = null;
            Map<String, String> params1 = HttpRequestUntil.getParams(params);
            Map<String, String> header = HttpRequestUntil.getHttpHeader();
            switch (type) {
                // Type 1 is POST and is the only method that adds deviceid, and only when the
                // merged params are non-null. Type 2 is PUT, and any other value, such as 0, falls
                // through to GET.
                case 1:
                    if (params1 != null) {
                        params1.put("deviceid", MyApplication.devicId);
                    }
                    requestCall = OkHttpUtils.post()
                            .url(url)
                            .headers(header)
                            .params(params1)
                            .build();
                    break;
                case 2:
                    requestCall = OkHttpUtils.put()
                            .url(url)
                            .headers(header)
                            .params(params1)
                            .build();
                    break;

                default:
                    requestCall = OkHttpUtils.get()
                            .url(url)
                            .headers(header)
                            .params(params1)
                            .build();
                    break;
            }

            if (!StringUtil.getString(url).contains("heartbeat")) {//解决心跳广播刷屏
                // appendParams only renders the parameters as a query string for this log line.
                // The request itself sends params1 as given.
                Logger.d("httpRequest 请求参数" + type, " \n" + appendParams(url, params1));
            }

            requestCall.execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (netDataHandler != null) {
                        netDataHandler.noDataHanle();
                    }
                    if (!StringUtil.getString(url).contains("heartbeat")) {//解决心跳广播刷屏
                        Logger.i("httpResult:", url + ":\n" + e.getMessage());
                    }
                    // The toast text depends on whether the device reports a network connection at
                    // the moment of the error.
                    if (showToast) {
                        if (NetworkUtils.isNetworkConnected(MyApplication.getApplication()))
                            MyApplication.toast("服务器异常,请稍后重试");
                        else MyApplication.toast("没有网络连接");
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    if (StringUtil.isNotEmpty(response)) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.optString("status");
                            // A reply whose status is "FH" or "403" is broadcast as a
                            // SealAccountBean on EventBus and ends in noDataHanle. netSuccessHanle
                            // is not called for it, and the reply is not logged.
                            if ("FH".equals(status) || "403".equals(status)) {
                                AppLiveData.showUpdate = false;
                                SealAccountBean bean = new SealAccountBean();
                                bean.status = status;
                                bean.msg = jsonObject.optString("message");
                                EventBus.getDefault().post(bean);
                                if (netDataHandler != null) {
                                    netDataHandler.noDataHanle();
                                }
                                return;
                            }
                        } catch (JSONException e) {
                            // A body that is not a JSON object only prints the error and still
                            // goes to netSuccessHanle below, as does an empty body.
                            e.printStackTrace();
                        }
                    }
                    //请求成功
                    if (netDataHandler != null) {
                        netDataHandler.netSuccessHanle(response);
                    }
                    if (!StringUtil.getString(url).contains("heartbeat")) {//解决心跳广播刷屏
                        Logger.i("httpResult:", url + ":\n" + response);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // If building the request failed, requestCall is null and noDataHanle is still called.
            if (requestCall == null || !requestCall.isCanceled()) {
                if (netDataHandler != null) {
                    netDataHandler.noDataHanle();
                }
            }
        }
        // Cleared weak entries are pruned at each registration, so okNetlist does not keep growing
        // with collected calls.
        if (requestCall != null && !requestCall.isCanceled()) {
            for (Iterator<WeakReference<RequestCall>> iterator = okNetlist.iterator(); iterator.hasNext(); ) {
                if (iterator.next().get() == null) {
                    iterator.remove();
                }
            }
            okNetlist.add(new WeakReference<>(requestCall));
        }
        return requestCall;
    }

    /**
     * 停止okhttp联网
     */
    public void cancelAll(boolean mayInterruptIfRunning) {
        if (okNetlist != null && okNetlist.size() > 0) {
            // Each live call is cancelled and every entry is removed, leaving the list empty.
            for (Iterator<WeakReference<RequestCall>> iterator = okNetlist.iterator(); iterator.hasNext(); ) {//弱引用防止内存溢出
                WeakReference<RequestCall> weakReference = iterator.next();
                RequestCall call = weakReference.get();
                if (call != null) {
                    call.cancel();
                }
                iterator.remove();
            }
        }
    }

    public boolean isCancelled() {
        // Reports only the Future's state, so calls cancelled through cancelAll are not reflected.
        // With no Future set it returns false.
        if (future != null) {
            return future.isCancelled();
        }
        return false;
    }

    protected String appendParams(String url, Map<String, String> params) {
        // Keys are added in the map's iteration order and encoded by Uri.Builder: url "/p" with
        // {a=1} gives "/p?a=1". A null url or empty params returns url unchanged.
        if (url != null && params != null && !params.isEmpty()) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            Set<String> keys = params.keySet();
            for (String key : keys) {
                builder.appendQueryParameter(key, params.get(key));
            }
            return builder.build().toString();
        }
        return url;
    }
}
