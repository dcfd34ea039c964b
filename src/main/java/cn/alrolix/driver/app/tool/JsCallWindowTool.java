package cn.alrolix.driver.app.tool;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.inter.NotProguard;
import cn.alrolix.driver.app.ui.BaseWebBrowseActivity;
import cn.alrolix.driver.app.util.GsonUtil;
import cn.alrolix.driver.app.util.HttpRequestUntil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.view.dialog.ProgressDialog;

/**
 * H5 调用原生的桥（BaseWebBrowseActivity 以 JsCallNativeTag 注册）。
 * 方法都在 JS 线程被调用，涉及界面的切到主线程执行。
 */
public class JsCallWindowTool implements NotProguard {
    public static final String JsCallNativeTag = "JsCallNative";

    private final Activity activity;
    private final WebView webView;
    private final ProgressDialog progressDialog;

    public JsCallWindowTool(Activity activity, WebView webView, ProgressDialog progressDialog) {
        this.activity = activity;
        this.webView = webView;
        this.progressDialog = progressDialog;
    }

    private BaseWebBrowseActivity web() {
        return activity instanceof BaseWebBrowseActivity ? (BaseWebBrowseActivity) activity : null;
    }

    private void ui(Runnable r) {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(r);
        }
    }

    /** 关闭当前页面（有回退数时按回退数关闭） */
    @JavascriptInterface
    public void closeWindow() {
        ui(() -> {
            if (web() != null) {
                web().webFinish();
            } else {
                activity.finish();
            }
        });
    }

    /** 关闭页面并把数据回传给打开它的页面 */
    @JavascriptInterface
    public void closeWindowAndSetResult(final String data) {
        ui(() -> {
            if (web() != null) {
                web().closeWindowAndSetResult(data);
            } else {
                Intent intent = new Intent();
                intent.putExtra(BaseWebBrowseActivity.FLAG_RESULT_SETDATA, data);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });
    }

    /** 设置关闭时的回退页数 */
    @JavascriptInterface
    public void setBackStackCount(final int count) {
        ui(() -> {
            if (web() != null) {
                web().backStackCount = count;
            }
        });
    }

    /** 打开一个地址：http(s) 进内置浏览器，Bus365-sw:// 进对应原生页面 */
    @JavascriptInterface
    public void skipOneURL(final String url) {
        ui(() -> UrlSkipTool.skipOneURL(activity, url));
    }

    /** 按类名打开原生页面，params 为 k=v&k=v */
    @JavascriptInterface
    public void skipOneActivity(final String className, final String params) {
        ui(() -> {
            if (StringUtil.isEmpty(params)) {
                UrlSkipTool.skipOneActivity(activity, className);
            } else {
                UrlSkipTool.skipOneActivity(activity, className, params);
            }
        });
    }

    /** 自定义标题栏左键：点击时调用该 JS 函数 */
    @JavascriptInterface
    public void setNativeBackFunction(final String functionName) {
        ui(() -> {
            if (web() != null) {
                web().setNativeBackFunction(functionName);
            }
        });
    }

    /** 把定位信息回传给 JS 函数 setLocationMsg */
    @JavascriptInterface
    public void getLocationMsg() {
        ui(() -> {
            if (web() != null) {
                web().setLocationMsg();
            }
        });
    }

    @JavascriptInterface
    public void setMessageToNative(final String json) {
        ui(() -> {
            if (web() != null) {
                web().setMessageToNative(json);
            }
        });
    }

    /** 拍照 / 选图：type 1 证件识别（结果回调 setWebImage），2 健康打卡（结果回调 appPhotoBack） */
    @JavascriptInterface
    public void callOrcFromApp(final int type) {
        ui(() -> {
            if (web() != null) {
                web().callOrcFromApp(type);
            }
        });
    }

    /** 证件识别的证件名与附加请求参数（JSON） */
    @JavascriptInterface
    public void setPhotoParam(final String photokey, final String requestparam) {
        ui(() -> {
            if (web() != null) {
                web().setPhotoParam(photokey, requestparam);
            }
        });
    }

    /** 导航到目的地（高德坐标 lat,lng / 百度坐标） */
    @JavascriptInterface
    public void gotoNavigation(final String address, final String latlng, final String bdLatlng) {
        ui(() -> UrlSkipTool.gotoNavigationChoice(activity, address, latlng, bdLatlng));
    }

    @JavascriptInterface
    public void callPhone(final String phone) {
        ui(() -> MyApplication.callTelPhone(phone));
    }

    @JavascriptInterface
    public void showToast(final String msg) {
        MyApplication.toast(msg);
    }

    @JavascriptInterface
    public void showLoading(final String msg) {
        ui(() -> {
            if (progressDialog != null) {
                progressDialog.show(StringUtil.isEmpty(msg) ? "加载中..." : msg);
            }
        });
    }

    @JavascriptInterface
    public void hideLoading() {
        ui(() -> {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        });
    }

    /** 登录令牌 */
    @JavascriptInterface
    public String getToken() {
        return HttpRequestUntil.makeToken();
    }

    /** 当前司机信息（JSON） */
    @JavascriptInterface
    public String getUserInfo() {
        return GsonUtil.GsonString(AppCacheData.getInstance().getUser());
    }
}
