/*
 * Hosts a web page in a WebView and bridges it to native screens: the page's links, JS dialogs,
 * title, load progress and file-upload requests are all routed through the WebView clients set up
 * here. `onCreateFinish` must run `initDataBase` before `initView`, because the view setup and the
 * progress callback depend on the intent extras read first. A page's file chooser, or a
 * `callOrcFromApp` call, opens a bottom sheet. That sheet leads through permission checks to an
 * album, camera or crop activity. `onActivityResult` then uses the shared fields `type`,
 * `needOrc`, `path` and `takePhoneUri` to pick the next step. Results go back to the page through
 * the stored upload callback, or as `javascript:` calls built by `makeCallString`, sometimes after
 * an upload via `UserServer`.
 */
package cn.alrolix.driver.app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.amap.AMapUtil;
import cn.alrolix.driver.app.bean.AgreementMessageCode;
import cn.alrolix.driver.app.bean.LocationMsg;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.tool.ActivityManagerTool;
import cn.alrolix.driver.app.tool.JsCallWindowTool;
import cn.alrolix.driver.app.util.GsonUtil;
import cn.alrolix.driver.app.util.Logger;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.Util;
import cn.alrolix.driver.user.bussiness.UserServer;
import cn.alrolix.driver.user.ui.ClipImageActivity;
import cn.alrolix.driver.user.ui.PreTakePhotoActivity;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.wyc.driver.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Subclasses must supply `loadURL` and `titleRightClick`. They may override `loadBefore`,
 * `loadFinsish` and `customGoback` to hook into loading and back navigation.
 */
public abstract class BaseWebBrowseActivity extends BaseTranslucentActivity {
    protected LinearLayout ll_parent;
    protected WebView mWebView;
    /**
     * Makes `endLoadJs` run only on the first time progress reaches 100. The shown code never sets
     * it back to true.
     */
    protected boolean isFirst = true;
    private ProgressBar index_progressBar;
    /**
     * The page's pending file-chooser callback. It is a raw type because it holds either a
     * `ValueCallback<Uri>` from the older `openFileChooser` paths or a `ValueCallback<Uri[]>` from
     * `onShowFileChooser`. `receiveWebValue` picks the matching argument shape.
     */
    private ValueCallback mUploadMessage;
    public static final String FLAG_WEBTITLE_STYLE = "titlestyle";
    public static final String FLAG_RESULT_SETDATA = "setjsdata";
    protected String webTitleStyle;
    /**
     * When greater than zero, `webFinish` asks `ActivityManagerTool` to pop that many activities
     * instead of finishing only this one.
     */
    public int backStackCount = 0;//返回栈时的回退数
    /**
     * Read from the `endloadjs` extra and passed straight to `loadUrl`, so it is expected to be a
     * `javascript:` URL.
     */
    private String endLoadJs;
    /**
     * Once set by `loadError`, the back paths in `goback` finish the activity directly instead of
     * walking web history. Only `initDataBase` clears it.
     */
    protected boolean hasLoadedErr;//加载页面错误时 点击左侧按钮直接finish
    protected ProgressDialog mProgressDialog;
    /**
     * When non-empty, the left title button calls this page function through `makeCallString`
     * instead of running `goback`.
     */
    private String nativeBackFunctionName;// 自定义头部左侧按钮点击。

    /**
     * Request code whose return reloads the page, whatever the result code.
     */
    public static final int MSG_SKIP_RESULT_RELOAD = 501;
    /**
     * Request code whose OK result carries `FLAG_RESULT_SETDATA`, which is handed to the page's
     * `setContentObject`.
     */
    public static final int MSG_SKIP_RESULT_SETDATA = 502;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        // Extras must be read first: `initView`'s progress callback reads `endLoadJs`, and
        // `hasLoadedErr` starts false before any load.
        initDataBase();
        initView();
    }

    /**
     * Checks run in priority order: error page first, then the subclass hook, then web history,
     * then leaving the web flow. After stepping back in history the second left button is shown,
     * which lets the user leave without walking the whole history.
     */
    protected void goback() {
        if (hasLoadedErr) {
            finish();
            return;
        }
        if (customGoback()) return;
        if (mWebView != null&&mWebView.canGoBack()) {
            mWebView.goBack();
            if(btn_secondLeft!=null){
                btn_secondLeft.setVisibility(View.VISIBLE);
            }
        } else {
            webFinish();
        }
    }

    /**
     * web页面退出
     */
    public void webFinish() {
        // With `backStackCount` 2, two activities are popped together, so a chain of web screens
        // can close at once.
        if (backStackCount > 0)
            ActivityManagerTool.getInstance().popCountOnlyFinish(backStackCount);
        else
            finish();
    }

    /**
     * 加载出错
     */
    protected void loadError() {
        // The flag is set before the asset page loads, so pressing back on the error page finishes
        // the activity instead of returning to the failed page.
        hasLoadedErr = true;
        setFitsSystemWindows(true);
        setTitle( "网络异常", R.drawable.new_back,0);
        mWebView.loadUrl("file:///android_asset/loaderror.html");
    }

    private void initDataBase() {
        hasLoadedErr = false;
        Intent intent = getIntent();
        // The script runs once, after the first full load, from `onProgressChanged`.
        endLoadJs = intent.getStringExtra("endloadjs");//加载成功后运行的js脚本,启动时自动执行
        webTitleStyle = intent.getStringExtra(FLAG_WEBTITLE_STYLE);
    }

    /**
     * The WebView is built in code and added to `ll_parent`. Adding it gives it
     * `LinearLayout.LayoutParams`, which makes the cast below valid before the size is set to fill
     * the parent.
     */
    private void initView() {
        setContentView(R.layout.webbrowse);

        mProgressDialog = new ProgressDialog(this);
        ll_parent = (LinearLayout) findViewById(R.id.ll_parent);
        index_progressBar = (ProgressBar) findViewById(R.id.index_progressBar);
        mWebView = new WebView(mContext);
        ll_parent.addView(mWebView);
        mWebView.setVerticalScrollBarEnabled(false);//垂直滚动条
        mWebView.setHorizontalScrollBarEnabled(false); //水平滚动条
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mWebView.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        mWebView.setLayoutParams(params);
        // Colour 0 is fully transparent, so the background set through `setBackground` on
        // `ll_parent` shows behind the page.
        mWebView.setBackgroundColor(0);//透明背景

        mWebView.setLayerType(View.LAYER_TYPE_NONE, null);

        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mWebView.requestFocus();

        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setJavaScriptEnabled(true);//设置JS可用
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);//打开本地数据库存储
        mWebView.getSettings().setSavePassword(false);//无明文保存
        mWebView.getSettings().setAllowFileAccess(true);//设置可以访问文件
        // On API levels below 19 the Web SQL database is given an explicit path under the app's
        // data directory.
        if (Build.VERSION.SDK_INT < 19) {
            mWebView.getSettings().setDatabasePath("/data/data/" + mWebView.getContext().getPackageName() + "/databases/");
        }
        // The geolocation database path only takes effect up to API 23. It points at the app's
        // private `database` directory.
        if (Build.VERSION.SDK_INT <= 23) {
            //设置数据库路径API 23以下适用
            String databasePath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
            mWebView.getSettings().setGeolocationDatabasePath(databasePath);
        }
        mWebView.getSettings().setGeolocationEnabled(true);//启用地理定位

        // Every load bypasses the cache and goes to the network.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= 19) {//文字图片适应
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // File-scheme pages may not reach other origins or other file URLs. Plain file access
        // stays on for the bundled error page loaded by `loadError`.
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setUseWideViewPort(true);//设置此属性，可任意比例缩放
        mWebView.getSettings().setLoadWithOverviewMode(true);//自动缩放
        // On a 160 dpi screen this gives `MEDIUM`; on 240 dpi and above it gives `FAR` (see
        // `getZoomDensity`).
        mWebView.getSettings().setDefaultZoom(getZoomDensity());//按屏幕密度设置默认缩放
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.LOAD_NORMAL);
        }

        //添加JavascriptInterface接口
        mWebView.addJavascriptInterface(new JsCallWindowTool(this, mWebView, mProgressDialog), JsCallWindowTool.JsCallNativeTag);

        // Navigation is decided by `MyWebViewClient`. The page is also given the
        // `JsCallWindowTool` object under `JsCallNativeTag`, so its scripts can call native code.
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }

            /**
             * 允许网页使用定位
             */
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Location is granted to every origin without asking the user. The `false` third
                // argument means the grant is not remembered across requests.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            /**
             * 显示加载进度条 100完成
             */
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar tracks 0–100. At 0 the `loadBefore` hook runs. At 100 the bar is hidden
                // and `loadFinsish` runs on every completed load, while `endLoadJs` runs only on
                // the first.
                index_progressBar.setProgress(newProgress);
                if (newProgress <= 0) {
                    loadBefore();
                }
                if (newProgress >= 100) {
                    index_progressBar.setVisibility(View.GONE);
                    try {
                        // Example: on the first load, progress reaches 100, `isFirst` is cleared
                        // and the `endloadjs` script runs. A later navigation reaching 100 only
                        // calls `loadFinsish`.
                        if (isFirst && !StringUtil.isEmpty(endLoadJs)) {
                            isFirst = false;
                            mWebView.loadUrl(endLoadJs);
                        }
                        loadFinsish();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }

            // Returning true tells the WebView the alert is handled. The dialog is not cancelable,
            // so OK is the only way out, and `result.confirm()` is always called, which releases
            // the page's blocked script.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                //web alert不支持 创建android view
                AlertDialog.Builder builder = new AlertDialog.Builder(BaseWebBrowseActivity.this);
                builder.setTitle("提示");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
                return true;
            }

            // All three exits resolve the page's `confirm()`: OK gives true, while Cancel and the
            // back key both give false. Without the cancel listener, dismissing with back would
            // leave the script waiting.
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(BaseWebBrowseActivity.this);
                builder.setTitle("确认");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                builder.setNegativeButton(android.R.string.cancel, new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                });
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                return true;
            }

            // Prompts keep the WebView's default handling.
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title fills the bar only when it is still empty, so a title set
                // natively (for example by `loadError`) is kept.
                if(StringUtil.isEmpty(tv_title.getText().toString().trim())) {
                    tv_title.setText(title);
                }
                // A page whose title is exactly `404`, `500`, `504` or `error` (any case) is
                // treated as a failed load and replaced by the error page.
                if ("404".equals(title) || "500".equals(title) || "504".equals(title) || "error".equalsIgnoreCase(title)) {
                    loadError();
                }

            }



            // For Android < 3.0 //调用图库或者拍照
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                if (null != mUploadMessage) {
                    mUploadMessage.onReceiveValue(null);
                }
                mUploadMessage = valueCallback;
                showBottomCameraDialog(null);
            }

            // For Android 3.0+
            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                if (null != mUploadMessage) {
                    mUploadMessage.onReceiveValue(null);
                }
                mUploadMessage = valueCallback;
                showBottomCameraDialog(acceptType);
            }

            //For Android > 4.1.1
            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                if (null != mUploadMessage) {
                    mUploadMessage.onReceiveValue(null);
                }
                mUploadMessage = valueCallback;
                showBottomCameraDialog(acceptType);
            }

            //For  Android 5.0+
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (null != mUploadMessage) {
                    mUploadMessage.onReceiveValue(null);
                }
                mUploadMessage = filePathCallback;

                String acceptType = "";
                if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0
                        && !"".equals(fileChooserParams.getAcceptTypes()[0])) {
                    acceptType = fileChooserParams.getAcceptTypes()[0];
                } else {
                    acceptType = "*/*";
                }
                showBottomCameraDialog(acceptType);
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (ll_parent != null)
            ll_parent.removeAllViews();
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Keeps pages from the main host in this WebView. Phone, mail and foreign-host links go to
     * other apps, and `sendIntent` URLs are swallowed.
     */
    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Returning true for an empty URL cancels the navigation outright.
            if (StringUtil.isEmpty(url)) return true;
            // `tel:` and `mailto:` links are handed to the system. If no app can handle them the
            // exception is printed and the navigation is still consumed.
            if (url.startsWith("tel:") || url.startsWith("mailto:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else if (url.contains("sendIntent")) {
                return true;
            } else if (url.startsWith("http") && !String.valueOf(Uri.parse(url).getHost()).equalsIgnoreCase(Uri.parse(GlobalUrlConfig.MAIN_HOST).getHost())) {
                //非本应用主机的网页交给系统浏览器打开，不在带原生接口的页面中加载
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Same-host pages, and any URL not caught above, are loaded here explicitly. True is
            // then returned so the WebView does not load the URL a second time.
            webView.loadUrl(url);

            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        /**
         * Every HTTP authentication challenge is cancelled, so pages needing it fail instead of
         * prompting.
         */
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
            //http认证 忽略
            handler.cancel();
        }

        /**
         * Errors for URLs containing `sendIntent` are ignored, matching how
         * `shouldOverrideUrlLoading` drops them. Any other failing URL switches to the error page.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (!StringUtil.isEmpty(failingUrl) && !failingUrl.contains("sendIntent")) {
                loadError();
            }
        }

        /**
         * Cancelling stops loading of any page with a certificate error, without prompting the
         * user.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //证书无效时不继续加载
            handler.cancel();
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }

    /**
     * Subclasses decide how and what to load first.
     */
    protected abstract void loadURL(String url);

    /**
     * Hook called when load progress reports 0.
     */
    protected void loadBefore() {

    }

    /***
     * 真实网页已加载完成
     */
    protected void loadFinsish() {

    }

    public void setListenerAction(View v) {
    }

    @Override
    protected void titleLeftonClick(TextView view) {
        // A page that registered a back handler through `setNativeBackFunction` takes over the
        // left button, and native back navigation is skipped.
        if (StringUtil.isNotEmpty(nativeBackFunctionName)) {
            mWebView.loadUrl(makeCallString(nativeBackFunctionName));
        } else {
            goback();
        }
    }

    @Override
    protected void titleSecondLeftonClick(TextView view) {
        // Leaves the web flow at once, ignoring web history.
        webFinish();
    }

    @Override
    protected void titleCityLeftonClick(TextView view) {
        // Same as the second left button: the whole web flow closes.
        webFinish();
    }

    @Override
    public void onBackPressed() {
        // The hardware back key follows the same rules as the left title button's `goback` path,
        // but never calls the page's registered back function.
        goback();
    }

    public void setBackground(int id) {
        // The same resource goes on `ll_parent` and on the inherited `contentView` and `rootView`,
        // so no layer behind the transparent WebView shows a different colour.
        ll_parent.setBackgroundResource(id);
        contentView.setBackgroundResource(id);
        rootView.setBackgroundResource(id);
    }


    public void setMessageToNative(String json) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == MSG_SKIP_RESULT_RELOAD && mWebView != null) {
            mWebView.reload();//刷新当前页面
        }
        if (requestCode == START_ALBUM_REQUESTCODE) {
            Uri selectedUri = intent != null ? intent.getData() : null;
            receiveWebValue(selectedUri);
        }
        if (requestCode == TAKEPHOTO_RESULTCODE) {
            // `takePhoneUri` names the file the camera app wrote, so it is the chooser's answer
            // when the shot succeeds.
            receiveWebValue(resultCode == RESULT_OK ? takePhoneUri : null);
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == TAKEPHOTO_RESULTCODE) {
            // The camera path comes from `photoName`. When `needOrc` is set, the photo comes from
            // `PreTakePhotoActivity` instead, and its returned `RESULT_PATH` wins.
            path = Util.getRealPathFromURI(this, photoName);
            if (needOrc && intent != null && intent.hasExtra(ClipImageActivity.RESULT_PATH)) path = intent.getStringExtra(ClipImageActivity.RESULT_PATH);//证件识别的照片由PreTakePhotoActivity返回
        } else {
            // Album and crop results carry their data in the intent, so with no intent there is
            // nothing to process.
            if (intent == null) return;

            if (intent != null) path = intent.getStringExtra(ClipImageActivity.RESULT_PATH);
        }
        switch (requestCode) {
            case START_ALBUM_REQUESTCODE:
                // With `type` 1 the album pick is cropped only when `needOrc` is set. With `type`
                // 2 it is always cropped. Any other `type`, such as 0 for a plain page upload,
                // ends after `receiveWebValue`.
                if (type == 1) {
                    if (needOrc) {
                        if (intent != null) {
                            Uri selectedUri = intent.getData();
                            startCropImageActivity(selectedUri);
                        } else {
                            needOrc = false;
                            MyApplication.toast("选取照片失败");
                        }

                    }
                } else if (type == 2) {
                    if (intent != null) {
                        Uri selectedUri = intent.getData();
                        startCropImageActivity(selectedUri);
                    } else {
                        needOrc = false;
                        MyApplication.toast("选取照片失败");
                    }
                }
                break;
            case TAKEPHOTO_RESULTCODE:
                if (type == 1) {
                    if (needOrc) {
                        // `PreTakePhotoActivity` may report OK with a `cancel` extra. That ends
                        // the flow and clears `needOrc`.
                        boolean cancel = intent.getBooleanExtra("cancel", false);
                        if (cancel) {
                            needOrc = false;
                            return;
                        }
                        if (StringUtil.isEmpty(path)) {
                            MyApplication.toast("获取图片信息失败!");
                            needOrc = false;
                            return;
                        }

                        getUserAction(path);
                    }
                } else if (type == 2) {
                    // For `type` 2 the camera shot goes to the crop screen, whose result returns
                    // as `CROP_RESULT_CODE`.
                    startCropImageActivity(takePhoneUri);
                }
                break;
            // `path` here is the cropped image from `RESULT_PATH`. `type` 1 sends it for
            // recognition; `type` 2 uploads it through `getHealthClockIn`.
            case CROP_RESULT_CODE:
                if (type == 1) {
                    if (needOrc) {

                        getUserAction(path);
                    }
                } else if (type == 2) {
                    getHealthClockIn(path);
                }
                break;
            case MSG_SKIP_RESULT_SETDATA:
                Logger.i("setContentObject", "setContentObject");
                if (Activity.RESULT_OK == resultCode && mWebView != null && intent != null) {
                    String data = intent.getStringExtra(FLAG_RESULT_SETDATA);
                    // The data is inserted between single quotes without escaping, unlike
                    // `makeCallString`. It must therefore contain no quote, backslash or line
                    // break for the script to stay valid.
                    String url = "javascript:setContentObject('" + data + "')";
                    Logger.i("setContentObject", data);
                    mWebView.loadUrl(url);
                }

                break;
            default:
                break;
        }
    }

    private void startCropImageActivity(Uri path) {
        // A null URI, for example when the album returned no data, starts no crop.
        if (path == null) {
            return;
        }
        Intent intent = new Intent(this, ClipImageActivity.class);
        intent.putExtra("uri", path);
        startActivityForResult(intent, CROP_RESULT_CODE);
    }

    public void getUserAction(String url) {
        // The `UserServer` is created on first use and reused. `paramMap` is replaced by the JSON
        // in `requestparam` when one was set through `setPhotoParam`. If parsing throws, the
        // previous map is kept.
        if (userServer == null) {
            userServer = new UserServer();
        }
        if (paramMap == null) paramMap = new HashMap<>();
        try {
            if (requestparam != null) {
                paramMap = GsonUtil.GsonToBean(requestparam, HashMap.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The image file is sent as Base64. The progress dialog shows while the request runs. On
        // success the response goes to the page's `setWebImage`. Both outcomes clear `needOrc`, so
        // the next camera tap takes the plain camera path unless recognition is requested again.
        userServer.getuseractionForWeb(Util.imageToBase64(url), paramMap, new BaseHandler<String>() {
            @Override
            protected void showDialog(String msg) {
                showBaseProgress("识别中");
            }

            @Override
            protected void dismissDialog(String msg) {
                hideBaseProgress();
            }

            @Override
            protected void handleSuccessMessage(String object) {
                if (mWebView != null) mWebView.loadUrl(makeCallString("setWebImage", object));
                needOrc = false;
            }

            @Override
            protected void handleFailMessage(String msg) {
                MyApplication.toast(msg);
                needOrc = false;
            }
        });

    }

    /**
     * Same parameter handling as `getUserAction`, but the image is uploaded as a `File`. The
     * response is passed to the page's `appPhotoBack`.
     */
    public void getHealthClockIn(String url) {
        if (userServer == null) {
            userServer = new UserServer();
        }
        if (paramMap == null) paramMap = new HashMap<>();
        try {
            if (requestparam != null) {
                paramMap = GsonUtil.GsonToBean(requestparam, HashMap.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        File img = new File(url);
        userServer.getClockInPicture(img, paramMap, new BaseHandler<String>() {
            @Override
            protected void showDialog(String msg) {
                showBaseProgress("识别中");
            }

            @Override
            protected void dismissDialog(String msg) {
                hideBaseProgress();
            }

            @Override
            protected void handleSuccessMessage(String object) {
                // Unlike `getUserAction`, there is no null check here. If the activity was
                // destroyed first, `mWebView` is null at this point.
                mWebView.loadUrl(makeCallString("appPhotoBack", object));
                Log.e("webview", makeCallString("appPhotoBack", object));
                needOrc = false;
            }

            @Override
            protected void handleFailMessage(String msg) {
                MyApplication.toast(msg);
                needOrc = false;
            }
        });

    }


    /**
     * Builds a `javascript:` call with every argument as a single-quoted JS string. Backslash,
     * single quote, CR and LF are escaped first. Example: `("f", "a'b", "c")` gives
     * `javascript:f('a\'b','c')`. A null argument becomes the text `'null'`, and no arguments
     * gives `javascript:f()`.
     */
    public static String makeCallString(String functionName, String... parMeters) {
        StringBuilder sb = new StringBuilder("javascript:");
        sb.append(functionName);
        sb.append("(");
        if (parMeters != null && parMeters.length > 0)
            for (int i = 0; i < parMeters.length; i++) {
                String sjson = parMeters[i];
                if (sjson != null)
                    sjson = sjson.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
                sb.append("'");
                sb.append(sjson);
                sb.append("'");
                if (i < parMeters.length - 1)
                    sb.append(",");
            }
        sb.append(")");
        return sb.toString();
    }

    /*
     * 设置定位相关信息
     */
    public void setLocationMsg() {
        // The coordinate and city are filled only when known; otherwise those fields are left at
        // their defaults. The message is sent to the page's `setLocationMsg` as a JSON string.
        LocationMsg msg = new LocationMsg();
        if (AMapUtil.hasLocationInfo()) msg.coordinate = AMapUtil.getLocLatlonString();
        if (AppLiveData.currentLocation != null && AppLiveData.currentLocation.getCity() != null)
            msg.city = AppLiveData.currentLocation.getCity();
        mWebView.loadUrl(makeCallString("setLocationMsg", GsonUtil.GsonString(msg)));
    }

    public void setNativeBackFunction(String btnleft) {
        // An empty or null name restores the default back behaviour in `titleLeftonClick`.
        nativeBackFunctionName = btnleft;
    }

    /**
     * 接收web的value  相册和拍照取到的
     *
     * @param selectedUri
     */
    private void receiveWebValue(Uri selectedUri) {
        // Each stored callback is answered exactly once and then cleared, so later results with no
        // pending chooser are ignored. From API 21 a selected URI is wrapped in a one-element
        // array for the `Uri[]` callback. Null is passed through as is.
        if (mUploadMessage == null) return;
        if (selectedUri != null && Build.VERSION.SDK_INT >= 21) {
            Uri[] results = new Uri[]{selectedUri};
            mUploadMessage.onReceiveValue(results);

        } else {
            mUploadMessage.onReceiveValue(selectedUri);
        }
        mUploadMessage = null;
    }

    /**
     * 获取手机像素，进行对应
     *
     * @return
     */
    private WebSettings.ZoomDensity getZoomDensity() {
        // Maps screen density to a default zoom: 120 dpi gives `CLOSE`, 160 gives `MEDIUM`, and
        // 240 or any other value gives `FAR`. For example, a 480 dpi phone falls to `default` and
        // gets `FAR`.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int densityDpi = metrics.densityDpi;
        WebSettings.ZoomDensity mDensity = WebSettings.ZoomDensity.MEDIUM;
        switch (densityDpi) {
            case DisplayMetrics.DENSITY_LOW://120
                mDensity = WebSettings.ZoomDensity.CLOSE;
                break;
            case DisplayMetrics.DENSITY_MEDIUM://160
                mDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_HIGH://240
                mDensity = WebSettings.ZoomDensity.FAR;
                break;
            default:
                mDensity = WebSettings.ZoomDensity.FAR;
        }
        return mDensity;
    }

    // 写入数据到intent并关闭页面
    public void closeWindowAndSetResult(String data) {
        // Returns the data as an OK result under `FLAG_RESULT_SETDATA`. When the caller is a
        // `BaseWebBrowseActivity` that used `MSG_SKIP_RESULT_SETDATA`, it passes the data to its
        // page's `setContentObject`.
        Intent intent = new Intent();
        intent.putExtra(FLAG_RESULT_SETDATA, data);
        mContext.setResult(Activity.RESULT_OK, intent);
        mContext.finish();

    }

    /**
     * 重写可点击右侧的侧滑栏按钮 或者隐藏
     */
    public abstract void titleRightClick();

    /**
     * H5点击右侧 回调调用此方法
     */
    @Override
    protected void titleRightonClick(TextView view) {
        // Title styles `3` and `4` handle the right button natively through the subclass. Every
        // other style, including none, calls the page's `rightButtonClick()`.
        if ("3".equals(webTitleStyle) || "4".equals(webTitleStyle))
            titleRightClick();
        else
            mWebView.loadUrl("javascript:rightButtonClick()");
    }

    /**
     * 子类自定义Goback
     *
     * @return true 表示自定义控制 无需默认处理 返回完成 false 表示执行父类默认的处理方案
     */
    protected boolean customGoback() {
        // The default returns false, so `goback` goes on to web history or `webFinish`.
        return false;
    }


    /**
     * These request codes differ from 501 and 502, so one `onActivityResult` can tell every flow
     * apart.
     */
    private static final int TAKEPHOTO_RESULTCODE = 10001;
    private static final int START_ALBUM_REQUESTCODE = 10002;
    private static final int CROP_RESULT_CODE = 10003;
    /**
     * Set by `takePhotoFromPhone` to the file the camera writes. It is used to answer the chooser
     * and as the crop input for `type` 2.
     */
    private Uri takePhoneUri = null;
    /**
     * 点击网页中指定class的第一个元素
     */
    protected void clickOneWebClass(String btnclassrefresh) {
        // The class name is placed inside single quotes unescaped, so it must not contain a quote.
        // If no element has the class, the script fails inside the page and nothing happens
        // natively.
        String jsStr = "javascript:document.getElementsByClassName('" + btnclassrefresh + "')[0].click();";
        if (mWebView != null) {
            mWebView.loadUrl(jsStr);
        }
    }

    /**
     * 点击网页中指定id的元素
     */
    protected void clickOneWebId(String btnsubmit) {
        // The id is placed inside single quotes unescaped. If no element has that id, the script
        // fails inside the page.
        String jsStr = "javascript:document.getElementById('" + btnsubmit + "').click();";
        if (mWebView != null) {
            mWebView.loadUrl(jsStr);
        }
    }

    private UserServer userServer;
    /**
     * Built on the first `showBottomCameraDialog` call and reused afterwards.
     */
    private BottomSheetDialog dialog;
    private String path, photoName;
    /**
     * Chooses the post-photo flow: 1 means recognition via `getUserAction`, 2 means crop and then
     * `getHealthClockIn`. It stays at 0 for plain page uploads.
     */
    private int type;
    /**
     * When true, the camera button opens `PreTakePhotoActivity` and results go to recognition. It
     * is cleared when a flow ends.
     */
    private boolean needOrc = false;
    /**
     * Passed to `PreTakePhotoActivity` as the `name` extra.
     */
    private String photokey = null;
    private HashMap<String, String> paramMap;
    /**
     * JSON text turned into `paramMap` before each upload.
     */
    private String requestparam = null;

    public void callOrcFromApp(int type) {
        // Only `type` 1 turns on `needOrc`. Other values leave whatever it was. The empty accept
        // type is ignored by the album picker.
        this.type = type;
        if (type == 1) needOrc = true;
        showBottomCameraDialog("");
    }


    public void showBottomCameraDialog(String acceptType) {

        // The sheet and its buttons are built once. The album button keeps the `acceptType`
        // captured by that first build. The cancel listener and flags are set again on every call.
        if (dialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_bottomsheet_dialog2, null);
            dialog = new BottomSheetDialog(this);
            view.findViewById(R.id.btn_select).setOnClickListener(v -> {
                dialog.dismiss();
                // 相片
                selectByAlbum(acceptType);
            });
            view.findViewById(R.id.btn_take).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // 拍照
                    if (needOrc) {
                        // The recognition camera opens without the camera permission check used
                        // for the plain camera.
                        takePhotoForOrc(photokey);
                    } else {
                        checkCameraPermission();
                    }
                }
            });
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //需要调用web告知一下没选择照片
                    receiveWebValue(null);
                    dialog.dismiss();
                }
            });
            dialog.setContentView(view);
        }

        // Touches outside do not close the sheet, but the back key still cancels it. That path
        // also answers the page with null.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                receiveWebValue(null);
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    private void checkCameraPermission() {
        String title = mContext.getString(R.string.permission_alert_title_camera);
        String message = mContext.getString(R.string.permission_alert_message_camera);
        // Once granted, the camera app opens. If refused, the page's chooser is answered with null
        // after a toast.
        EasyPermission.build().mRequestCode(REQUEST_CODE_CAMERA)
                .mAlertInfo(AgreementMessageCode.REQUEST_CODE_CAMERA.getPermissionAlertInfo())
                .mPerms(Manifest.permission.CAMERA)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        takePhotoFromPhone();
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> permissions) {
                        super.onPermissionsDismiss(requestCode, permissions);
                        MyApplication.toast("相机权限被拒绝!");
                        receiveWebValue(null);
                    }
                })
                .requestPermission();
    }

    /**
     * 被选中处理
     */
    public void selectByAlbum(String acceptType) {
        String title = mContext.getString(R.string.permission_alert_title_storage);
        String message = mContext.getString(R.string.permission_alert_message_storage);
        // Storage read and write permissions are requested together. A refusal answers the page's
        // chooser with null.
        EasyPermission.build().mRequestCode(REQUEST_CODE_EXTERNAL_STORAGE)
                .mAlertInfo(AgreementMessageCode.REQUEST_CODE_EXTERNAL_STORAGE.getPermissionAlertInfo())
                .mPerms(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        Intent intent = new Intent(Intent.ACTION_PICK,null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, START_ALBUM_REQUESTCODE);
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> permissions) {
                        super.onPermissionsDismiss(requestCode, permissions);
                        MyApplication.toast("读写存储权限被拒绝!");
                        receiveWebValue(null);
                    }
                })
                .requestPermission();

    }
    public void setPhotoParam(String photokey, String requestparam) {
        // Both values are kept until replaced. `requestparam` is parsed again at each upload.
        this.photokey = photokey;
        this.requestparam = requestparam;
    }

    public void takePhotoForOrc(String key) {
        // The result comes back as `TAKEPHOTO_RESULTCODE`, the same code as the system camera.
        // `needOrc` is what tells the two apart in `onActivityResult`.
        Intent intent = new Intent(this, PreTakePhotoActivity.class);
        intent.putExtra("name", key);
        startActivityForResult(intent, TAKEPHOTO_RESULTCODE);
    }


    private void takePhotoFromPhone() {
        // A timestamp makes each capture file name unique. The name is kept so `onActivityResult`
        // can find the file.
        photoName = "photo_" + System.currentTimeMillis() + ".jpg";

        File file = new File(getExternalCacheDir(), photoName);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 照相
        if (Build.VERSION.SDK_INT >= 24) {//Android 7.0
            takePhoneUri = FileProvider.getUriForFile(mContext, StringUtil.getFileProvider(), file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhoneUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            //<7.0使用
            takePhoneUri = Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhoneUri);
        }
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("orientation", 0);
        // The capture is launched only if some app can handle it; otherwise nothing is started.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, TAKEPHOTO_RESULTCODE);
        }
    }

}
