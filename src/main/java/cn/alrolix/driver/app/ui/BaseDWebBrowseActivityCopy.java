/*
 * Hosts a DWebView page titled as group information. It reads the group and user context from the
 * Intent and the cached user, then builds the page URL with fromto and token query parameters and
 * loads it. It exposes ChatApi to the page's JavaScript. EventBus subscriber methods forward group
 * STOMP messages and connection status to page handlers, and a picked start/end time comes back
 * through a javascript timeCallback call. Back navigation tries a subclass hook first, then web
 * history, then popping backStackCount activities, and finally the default finish.
 */
package cn.alrolix.driver.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;

import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.util.HttpRequestUntil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.zdd.bean.Ack;
import cn.alrolix.driver.zdd.bean.ExtStompMessage;
import cn.alrolix.driver.zdd.bean.Status;
import cn.alrolix.driver.zdd.ui.ChatApi;
import cn.alrolix.wyc.driver.R;

import com.google.gson.JsonObject;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wendu.dsbridge.DWebView;

public class BaseDWebBrowseActivityCopy extends BaseTranslucentActivity {
    private DWebView webView;
    private int isFirst=0;
    private boolean isVisible=false;
    private boolean timely = false;
    private boolean fromToList = false;
    private String groupId,groupdeparturetype,userId,token;
    private String title = "", url = "";
    private boolean needToken=true;
    /**
     * The same instance as webView, exposed to subclasses.
     */
    protected DWebView mWebView;
    protected String webTitleStyle;
    /**
     * When the web history is exhausted and this is above zero, back pops this many activities
     * through ActivityManagerTool instead of finishing only this one.
     */
    public int backStackCount = 0;//返回栈时的回退数
    @Override
    public void setListenerAction(View view) {

    }

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        // The layout must contain R.id.webView. initWebView and onDestroy dereference it without a
        // null check.
        setBaseContentView(R.layout.activity_base_dweb_browse);
        if (webView == null) webView = (DWebView) findViewById(R.id.webView);//子类时字段不会被反射绑定
        mWebView = webView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor( getResources().getColor(R.color.status_color));
        }
        setTitle("团信息", R.drawable.new_back, -1);
        groupId = getIntent().getStringExtra("groupId");
        isFirst = getIntent().getIntExtra("isFirst", 0);
        timely = getIntent().getBooleanExtra("quick", false);
        fromToList = getIntent().getBooleanExtra("fromToList", false);
        groupdeparturetype = getIntent().getStringExtra("groupdeparturetype");
        // Assumes AppCacheData holds a logged-in user; a null user throws here.
        userId = AppCacheData.getInstance().getUser().thirduserid;
        token = AppCacheData.getInstance().getUser().thirdtoken;
        // Order matters: getIntentData fills url and needToken for loadURL, and initWebView
        // installs the settings and the JS object before the first load.
        getIntentData();
        initWebView();
        loadURL(url);
    }

    protected void loadURL(String url) {
        String loadUrl ="";
        String fragment="";
        int index=url.lastIndexOf("#");
        if (index>-1){//有frament
            loadUrl=url.substring(0,index);
            fragment=url.substring(index);
        }else{
            loadUrl=url;
        }
        StringBuilder url_builder = new StringBuilder();
        url_builder.append(loadUrl);
        if (this.needToken){
            // The contains checks match the substring anywhere in the URL, including the path. A
            // '?' is added only when absent, and each parameter is prefixed with '&', which gives
            // "?&" on a URL that had no query.
            if (!loadUrl.contains("?")) {
                url_builder.append("?");
            }
            if(!loadUrl.contains("fromto")){
                url_builder.append("&");
                url_builder.append("fromto=");
                url_builder.append("android");
            }
            if(!loadUrl.contains("token")){
                url_builder.append("&");
                url_builder.append("token=");
                url_builder.append(HttpRequestUntil.makeToken());
            }
        }
        if (StringUtil.isNotEmpty(fragment)){
            url_builder.append(fragment);
        }
        String urlLoad= url_builder.toString();
        if(webView != null) {
            webView.loadUrl(urlLoad);
        }
    }
    private void initWebView() {
        webView.setBackgroundColor(0);
        webView.setLayerType(View.LAYER_TYPE_NONE,null);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.requestFocus();
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // A custom database path is set only before KitKat.
            webView.getSettings().setDatabasePath("/data/data/" + webView.getContext().getPackageName() + "/databases/");
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            String path = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
            // A geolocation database path is set only up to API 23.
            webView.getSettings().setGeolocationDatabasePath(path);
        }
        webView.getSettings().setGeolocationEnabled(true);
        // Pages are always fetched from the network, never from the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);   //缩放至屏幕的大小
        webView.getSettings().setDefaultZoom(getZoomDensity());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //允许加载http和https混合的内容
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Registered with a null namespace so its methods can be called from the page without a
        // prefix. fromToList and timely must already be read from the Intent, which onCreateFinish
        // does before this call.
        webView.addJavascriptObject(new ChatApi(BaseDWebBrowseActivityCopy.this,webView,fromToList,timely), null);

    }

    /**
     * 子类自定义Goback，返回true表示已处理
     */
    protected boolean customGoback() {
        return false;
    }

    @Override
    protected void titleLeftonClick(android.widget.TextView left) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // A subclass returning true from customGoback suppresses all the default back handling
        // below.
        if (customGoback()) return;
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (backStackCount > 0) {
            cn.alrolix.driver.app.tool.ActivityManagerTool.getInstance().popCountOnlyFinish(backStackCount);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible=false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent and stopped before destroy; any Throwable from
        // destroy is swallowed.
        ViewParent parent = webView.getParent();
        if ( parent != null ) {
            ((ViewGroup)parent).removeView(webView);
        }
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.clearView();
        webView.removeAllViews();
        try {
            webView.destroy();
        } catch ( Throwable ex ) {

        }
    }

    private WebSettings.ZoomDensity getZoomDensity() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // High density maps to FAR, medium to MEDIUM and low to CLOSE. Every other density, xhdpi
        // and above included, falls back to FAR.
        switch (metrics.densityDpi) {
            case DisplayMetrics.DENSITY_HIGH:
                return WebSettings.ZoomDensity.FAR;
            case DisplayMetrics.DENSITY_MEDIUM:
                return WebSettings.ZoomDensity.MEDIUM;
            case DisplayMetrics.DENSITY_LOW:
                return WebSettings.ZoomDensity.CLOSE;
        }
        return WebSettings.ZoomDensity.FAR;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(ExtStompMessage event) {
        // Only messages whose group id equals this page's groupId reach the page's "communication"
        // handler, together with the payload and the current userId.
        if(event!=null && Objects.equals(groupId, event.getGroupId())) {
            webView.callHandler("communication", new Object[]{event.getStompMessage().getPayload(),userId}, null);
        }
        // The GROUP_MSG acknowledgement is posted for every event, matching or not, and even when
        // the event is null.
        Ack ack = new Ack("GROUP_MSG",true);
        EventBus.getDefault().post(ack);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setConnStatus(Status event) {
        // The page receives the connection status as 1 for true and 0 for false.
        webView.callHandler("isLink", new Object[]{event.isStatus()?1:0}, null);
    }

    private int getEnv(String env) {
        // Exact string match on the base URL; any unmatched value, trailing slash included, yields
        // 1.
        switch (env){
            case "https://wwwt2.coachline.example":
                return 3;
            case "https://wwwt.coachline.example":
                return 2;
            case "https://mraw.coachline.example":
                return 4;
            case "https://onlinesinum.coachline.example":
                return 5;
            case "https://www.coachline.example":
                return 6;
            default:
                return 1;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1 with RESULT_OK and assumes data is non-null. The page's
        // timeCallback receives an object literal such as
        // {"strattime":...,"endtime":...,"groupid":...}.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String startDate = data.getStringExtra("startDate");
            String reachDate = data.getStringExtra("reachDate");
            String groupId = data.getStringExtra("groupId");
            JsonObject object = new JsonObject();
            object.addProperty("strattime", startDate);
            object.addProperty("endtime", reachDate);
            object.addProperty("groupid", groupId);
            webView.loadUrl("javascript:timeCallback(" + object.toString()+ ")");
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        this.title =   StringUtil.getString(intent.getStringExtra("title"));
        this.url =   StringUtil.getString(intent.getStringExtra("url"));
        // Defaults to true, so fromto and token are appended unless the caller passes
        // needtoken=false.
        this.needToken=intent.getBooleanExtra("needtoken",true);
        this.webTitleStyle = intent.getStringExtra(BaseWebBrowseActivity.FLAG_WEBTITLE_STYLE);
    }


}
