/*
 * Exposes methods to page JavaScript in a WebView. Each method receives the names of JS callback
 * functions and answers by loading a "javascript:callback('...')" URL. Calls from JavaScript
 * arrive off the UI thread, so each WebView access is posted to the view's thread. Location is
 * read from the shared AppLiveData.currentLocation, and navigation is handed to an external map
 * app through a route-plan URI.
 */
package cn.alrolix.driver.user.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.inter.NotProguard;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JSBridge implements NotProguard {
    private WebView mWebView;
    private Activity activity;


    public JSBridge(WebView webView, Activity activity) {
        mWebView = webView;
        this.activity = activity;
    }

    /**
     * 获取当前地理位置的经纬度
     *
     * @param data
     * @param successCallback
     * @param failCallback
     */
    @JavascriptInterface
    public void getLocation(String data, final String successCallback, final String failCallback) {
        // Any exception while reading the location or building the JSON, such as an unset
        // currentLocation, calls failCallback instead. Example success:
        // callback('{"lng":116.4,"lat":39.9}').
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("lng", AppLiveData.currentLocation.getLongitude());
                    jsonObject.put("lat", AppLiveData.currentLocation.getLatitude());
                    jsonObject.toString();
                    String localstr = "javascript:" + successCallback + "('" + jsonObject.toString() + "')";
                    mWebView.loadUrl(localstr);
                } catch (Exception e) {
                    String localstr = "javascript:" + failCallback + "('获取经纬度失败，请稍后再试！')";
                    mWebView.loadUrl(localstr);
                }

            }
        });
    }

    @JavascriptInterface
    public void launchNav(String data, String successCallback, String failCallback) {
        try {
            // data must be JSON with fromLat, fromLng, toLat, toLng and toName; a missing key or
            // bad JSON reports "调起地图失败". Only toName is URI-encoded; the coordinates are appended
            // as given, and the start name is left empty.
            JSONObject jsonObject = new JSONObject(data);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            StringBuilder builder = new StringBuilder();
            builder.append("amapuri://route/plan/?");
            builder.append("sid=BGVIS1");
            builder.append("&slat=" + jsonObject.getString("fromLat"));
            builder.append("&slon=" + jsonObject.getString("fromLng"));
            builder.append("&sname=");
            builder.append("&did=BGVIS2");
            builder.append("&dlat=" + jsonObject.getString("toLat"));
            builder.append("&dlon=" + jsonObject.getString("toLng"));
            builder.append("&dname=" + Uri.encode(jsonObject.getString("toName")));
            builder.append("&dev=0&t=0");
            Uri uri = Uri.parse(builder.toString());
            intent.setData(uri);
            // The intent is started only when the map app's package is installed; otherwise a
            // toast is shown and failCallback is called.
            if (isInstallByread("com.autonavi.minimap")) {
                activity.startActivity(intent);
                Log.e("GasStation", "高德地图客户端已经安装");
            } else {
                MyApplication.toast("请先安装高德地图");
                String localstr = "javascript:" + failCallback + "('请先安装高德地图')";
                loadOnUiThread(localstr);
            }
        } catch (Exception e) {
            String localstr = "javascript:" + failCallback + "('调起地图失败')";
            loadOnUiThread(localstr);
        }
    }

    @JavascriptInterface
    public void setReferer(final String stringUrl) {
        // Loads the given URL with a fixed Referer header attached, posted to the WebView's
        // thread.
        final Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Referer", "https://epower.xiaojukeji.com");
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(stringUrl, extraHeaders);
            }
        });
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which maps
     * to false.
     */
    private boolean isInstallByread(String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Lets launchNav, which runs on the JavaScript thread, call loadUrl on the WebView's own
     * thread.
     */
    private void loadOnUiThread(final String url) {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(url);
            }
        });
    }

}
