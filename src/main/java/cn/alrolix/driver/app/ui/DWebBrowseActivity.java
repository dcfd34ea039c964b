/*
 * Shows a web page whose title, address and token need come from the launching intent, and which
 * startOneBrowser can open with a fade transition. onCreateFinish reads those extras, picks the
 * title bar and window fitting from webTitleStyle, and then loads the page. Before loading,
 * loadURL adds the fromto and token parameters when needToken is set, keeping any fragment at the
 * end. customGoback posts an EventMessage and, when OpeningGuideWebActivity is on the stack,
 * returns to it instead of leaving the normal back handling in place.
 */
package cn.alrolix.driver.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.alrolix.driver.app.tool.ActivityManagerTool;
import cn.alrolix.driver.app.util.HttpRequestUntil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.user.bean.EventMessage;
import cn.alrolix.driver.user.ui.OpeningGuideWebActivity;
import cn.alrolix.wyc.driver.R;

import org.greenrobot.eventbus.EventBus;

public class DWebBrowseActivity extends BaseDWebBrowseActivityCopy {

    private String title = "";
    private String url = "";
    private boolean needToken = true;

    @Override
    public void onCreateFinish(Bundle bundle) {
        super.onCreateFinish(bundle);

        // Must run before the branches below, which read title and url.
        getIntentData();

        // "2" hides the title and stops fitting the system windows. "1" hides the title but keeps
        // the fitting. "0" and any other value show the title with the back icon.
        if ("2".equals(webTitleStyle)) {
            setFitsSystemWindows(false);
            setTitle(null);
        } else if ("1".equals(webTitleStyle)) {
            setFitsSystemWindows(true);
            setTitle(null);
        } else if ("0".equals(webTitleStyle)) {
            setFitsSystemWindows(true);
            setTitle(StringUtil.getString(title), R.drawable.new_back, 0);
        } else {
            setFitsSystemWindows(true);
            setTitle(title, R.drawable.new_back, 0);
        }
        loadURL(url);
        Log.i("devuser", url);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        title = StringUtil.getString(intent.getStringExtra("title"));
        url = StringUtil.getString(intent.getStringExtra("url"));
        needToken = intent.getBooleanExtra("needtoken", true);
    }

    @Override
    protected boolean customGoback() {
        // With nothing in backStackCount, no event is posted and false hands the back press to the
        // default handling.
        if (backStackCount > 0) {
            EventMessage event = new EventMessage();//创建消息
            event.hasupfile = "0";//给消息的参数赋值
            EventBus.getDefault().post(event);//发送消息
            // When the guide screen is on the stack, CLEAR_TOP brings it forward and closes this
            // activity. True marks the back press as handled.
            if (ActivityManagerTool.getInstance().isContains(OpeningGuideWebActivity.class)) {
                Intent intent = new Intent(DWebBrowseActivity.this, OpeningGuideWebActivity.class);
                intent.putExtra("hasupfile", "0");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void loadURL(String url) {


        // The fragment is split off at the last '#', so the new parameters go before it. For
        // example, "page#top" becomes "page?&fromto=android&token=<token>#top".
        int well = url.lastIndexOf("#");
        String anchor = "";
        if (well > -1) {
            anchor = url.substring(well);
            url = url.substring(0, well);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(url);

        if (needToken) {
            // The "?" check and the later "fromto" and "token" checks match anywhere in the
            // address. Any occurrence of one of those words skips adding that part.
            if (!url.contains("?")) {
                sb.append("?");
            }
            if (!url.contains("fromto")) {

                sb.append("&");
                sb.append("fromto=");
                sb.append("android");
            }
            if (!url.contains("token")) {

                sb.append("&");
                sb.append("token=");
                sb.append(HttpRequestUntil.makeToken());
            }
        }
        if (StringUtil.isNotEmpty(anchor)) {
            sb.append(anchor);
        }
        String newUrl = sb.toString();
        // When mWebView is null, nothing is loaded and the method still returns normally.
        if (mWebView != null) {
            mWebView.loadUrl(newUrl);
        }
        // 只记录未附加token的地址
        Log.i("devuser", url);
    }

    /**
     * Returns without starting anything when activity is null or link is empty. The title extra is
     * set only for a non-empty name.
     */
    public static void startOneBrowser(Activity activity, String link, String name) {
        if (activity == null) {
            return;
        }
        if (StringUtil.isEmpty(link)) {
            return;
        }
        Intent intent = new Intent(activity, DWebBrowseActivity.class);
        if (StringUtil.isNotEmpty(name)) {
            intent.putExtra("title", name);
        }
        intent.putExtra("url", link);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
