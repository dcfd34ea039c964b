/*
 * Shows a driver sign-up web page inside the shared web browser screen. Each URL passed to loadURL
 * gets the fromto, token, entertype and city query parameters. onCreateFinish reads the intent
 * extras, then sets title style "4", which makes onKeyDown swallow the back and home keys.
 * onResume reloads the page on later resumes when the isReload extra was set. The right title
 * button opens a drop menu with two actions: logging out, which clears the cached user and opens
 * the login screen, or account cancellation through UserServer.driverLogout, which opens a status
 * page on success.
 */
package cn.alrolix.driver.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.tool.ActivityManagerTool;
import cn.alrolix.driver.app.util.HttpRequestUntil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.view.popmenu.DropPopMenu;
import cn.alrolix.driver.app.view.popmenu.MenuItem;
import cn.alrolix.driver.user.bean.EventMessage;
import cn.alrolix.driver.user.bussiness.UserServer;
import cn.alrolix.driver.user.ui.LoginActivity;
import cn.alrolix.driver.user.ui.OpeningGuideWebActivity;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.wyc.driver.R;

import com.hmy.popwindow.PopItemAction;
import com.hmy.popwindow.PopWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WebBrowseRegisterActivity extends BaseWebBrowseActivity {

    private String title = "";
    private String url = "";
    private String entertype = "";
    private String city = "";
    private boolean needToken = true;
    private boolean isReload;
    /**
     * Stays false until the first onResume, so the resume that follows creation does not reload
     * the page onCreateFinish has just loaded.
     */
    private boolean creatFinish;
    private ProgressDialog progressDialog;
    public static final int LOGINCODE = 0;

    private int WEBCODE = 1;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        super.onCreateFinish(savedInstanceState);
        // Must run before setTitle and loadURL, because it fills title with its default and sets
        // the entertype and city values that loadURL appends.
        getIntentData();
        setFitsSystemWindows(true);
        // onKeyDown checks this style to decide whether the back and home keys are blocked.
        webTitleStyle = "4";
        this.setTitle(title, R.drawable.new_back, R.drawable.home_my);
        // The register page is loaded only when the intent carries no "url" extra.
        url = StringUtil.getString(getIntent().getStringExtra("url"));
        if (StringUtil.isEmpty(url)) {
            url = GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information2314/register.html";
        }
        this.loadURL(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the base activity never sees it while webTitleStyle
        // is "4".
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) && "4".equals(webTitleStyle)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For example, the first resume after creation skips the reload and sets creatFinish. A
        // later return from another screen with isReload true calls loadURL again, which builds a
        // fresh token through makeToken.
        if (isReload && creatFinish) {
            this.loadURL(url);
        }
        if (!creatFinish) {
            creatFinish = true;
        }
    }

    /**
     * 获取intent数据
     */
    private void getIntentData() {
        Intent intent = getIntent();
        title = StringUtil.getString(intent.getStringExtra("title"));
        // A missing or empty extra falls back to the default join title.
        title = StringUtil.isEmpty(title) ? "司机加盟" : title;
        needToken = intent.getBooleanExtra("needtoken", true);
        isReload = intent.getBooleanExtra("isReload", false);
        entertype = StringUtil.getString(intent.getStringExtra("entertype"));
        city = StringUtil.getString(intent.getStringExtra("city"));
    }

    @Override
    protected boolean customGoback() {
        // backStackCount comes from the base activity. When it is zero, this returns false and the
        // base class handles going back.
        if (backStackCount > 0) {

            EventMessage eventMessage = new EventMessage();
            eventMessage.hasupfile = "0";
            // This event is posted whenever the count is positive, even when the guide activity is
            // not in the stack.
            EventBus.getDefault().post(eventMessage);

            if (ActivityManagerTool.getInstance().isContains(OpeningGuideWebActivity.class)) {
                Intent intent = new Intent(WebBrowseRegisterActivity.this, OpeningGuideWebActivity.class);
                intent.putExtra("hasupfile", "0");
                // CLEAR_TOP brings the existing guide activity forward and closes the activities
                // above it. finish() closes this one in any case, and returning true stops the
                // base class from also going back.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return true;
            }
        }
        return false;
    }

    @Override
    public void titleRightClick() {
        showMenu();
    }

    @Override
    protected void loadURL(String url) {
        String fragment = "";
        // The trailing "#..." fragment is cut off so the parameters land before it, then it is
        // appended again at the end.
        int start = url.lastIndexOf("#");
        if (start > -1) {
            String end = "";
            end = url.substring(start);
            url = url.substring(0, start);
            fragment = end;
        }
        StringBuilder strParam = new StringBuilder();
        strParam.append(url);
        // When there is no "?", one is added and each parameter still starts with "&". For
        // example, "h/reg.html#s" with empty entertype and city becomes
        // "h/reg.html?&fromto=android&token=T&entertype=&city=#s".
        if (!url.contains("?")) {
            strParam.append("?");
        }
        // These are substring tests over the whole URL without its fragment, so a path or value
        // containing "city" or "token" also suppresses that parameter.
        if (!url.contains("fromto")) {
            strParam.append("&");
            strParam.append("fromto=");
            strParam.append("android");
        }
        if (!url.contains("token")) {
            strParam.append("&");
            strParam.append("token=");
            strParam.append(HttpRequestUntil.makeToken());
        }
        if (!url.contains("entertype")) {
            strParam.append("&");
            strParam.append("entertype=");
            strParam.append(entertype);
        }
        if (!url.contains("city")) {
            strParam.append("&");
            strParam.append("city=");
            strParam.append(city);
        }
        if (StringUtil.isNotEmpty(fragment)) {
            strParam.append(fragment);
        }
        // If the web view does not exist yet, the call does nothing.
        if (mWebView != null) {
            mWebView.loadUrl(strParam.toString());
        }
    }

    /**
     * 启动一个新页面
     *
     * @param context intent context
     * @param url     要跳转的链接
     * @param title   页面标题 没有则显示默认标题
     */
    public static void startOneBrowser(Activity context, String url, String title) {
        // A null context or an empty url silently starts nothing. The url extra replaces the
        // default register page in onCreateFinish.
        if (context == null) {
            return;
        }
        if (StringUtil.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebBrowseRegisterActivity.class);
        if (StringUtil.isNotEmpty(title))
            intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
        context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 启动一个新页面并且带有需要重新加载的标记
     */
    public static void startOneBrowser(Activity context, String url, String title, boolean isReload) {
        if (context == null) {
            return;
        }
        if (StringUtil.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebBrowseRegisterActivity.class);
        if (StringUtil.isNotEmpty(title))
            intent.putExtra("title", title);
        intent.putExtra("url", url);
        // Read back by getIntentData, this enables the reload in onResume.
        intent.putExtra("isReload", isReload);
        context.startActivity(intent);
        context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 启动一个新页面并等待返回结果
     */
    public static void startOneBrowserResult(Activity context, String url, String title) {
        if (context == null) {
            return;
        }
        if (StringUtil.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebBrowseRegisterActivity.class);
        if (StringUtil.isNotEmpty(title))
            intent.putExtra("title", title);
        intent.putExtra("url", url);
        // Request code 1 lets the caller identify this page's result in onActivityResult.
        context.startActivityForResult(intent, 1);
        context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 可指定标题样式的跳转
     *
     * @param titleStyle 标题样式
     */
    public static void startBrowserServiceResult(Activity context, String url, String title, String titleStyle) {
        if (context == null) {
            return;
        }
        if (StringUtil.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebBrowseRegisterActivity.class);
        if (StringUtil.isNotEmpty(title))
            intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("titlestyle", titleStyle);
        // Request code MSG_SKIP_RESULT_SETDATA. The style travels as the "titlestyle" extra, but
        // this class never reads that extra back.
        context.startActivityForResult(intent, MSG_SKIP_RESULT_SETDATA);
        context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void showMenu() {
        DropPopMenu dropPopMenu = new DropPopMenu(this);
        dropPopMenu.setTriangleIndicatorViewColor(ContextCompat.getColor(this, R.color.white));
        dropPopMenu.setIsShowIcon(true);
        dropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem obj) {
                // Positions follow getIconMenuList: 0 is the masked phone number and has no
                // action, 1 is logout and 2 is account cancellation.
                if (position == 1) {
                    initRemindPopupWindow(1, "确认要退出登录吗？", "取消", "确认", true);
                } else if (position == 2) {
                    new PopWindow.Builder(mContext)
                            .setStyle(PopWindow.PopWindowStyle.PopAlert)
                            .setTitle("注销帐号")
                            .setMessage("您确定要注销账号吗？注销后你提交的资料将清空，无法恢复！")
                            .setIsShowCircleBackground(true)
                            .addBottomButton(new PopItemAction("点错了", PopItemAction.PopItemStyle.Bottom_Left, () -> {
                            }))
                            .addBottomButton(new PopItemAction("确定注销", PopItemAction.PopItemStyle.Bottom_Right, () -> driverLogout()))
                            .show();
                }
            }
        });
        // This second call overrides the true set above, so the menu is shown without icons.
        dropPopMenu.setIsShowIcon(false);
        dropPopMenu.setMenuList(getIconMenuList());
        dropPopMenu.setOnShowAlpha(1.0f);
        dropPopMenu.setOffY(-25);
        dropPopMenu.show(btn_right);
    }

    private void initRemindPopupWindow(final int type, String message, String leftString, String rightString, boolean isCancel) {
        new PopWindow.Builder(mContext)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setMessage(message)
                .setIsShowCircleBackground(true)
                .addBottomButton(new PopItemAction(leftString, PopItemAction.PopItemStyle.Bottom_Left, () -> {
                })).addBottomButton(new PopItemAction(rightString, PopItemAction.PopItemStyle.Bottom_Right, () -> {
                    // showMenu only passes type 1. Type 2 would call driverLogout directly,
                    // without the cancellation warning.
                    if (type == 1) {

                        AppCacheData.getInstance().clearUser();

                        Intent intent = new Intent(mContext, LoginActivity.class);
                        // SINGLE_TOP reuses a login activity that is already on top instead of
                        // stacking a second one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        mContext.finish();
                        // Zero animations make the switch to the login screen instant.
                        mContext.overridePendingTransition(0, 0);
                    } else if (type == 2) {
                        driverLogout();
                    }
                }))
                .show();
    }

    private void driverLogout() {
        // The dialog is created lazily and reused across repeated requests from this activity.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }
        UserServer userServer = new UserServer();
        // BaseHandler calls showDialog and dismissDialog around the request, then either the
        // success or the failure callback.
        userServer.driverLogout(new BaseHandler<String>() {
            @Override
            protected void showDialog(String message) {
                progressDialog.show("加载中");
            }

            @Override
            protected void dismissDialog(String message) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(String result) {
                // The server result is URL-encoded into the query string. The status page opens
                // with title style "5", and this page then closes.
                String url = GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/privacy/privacy-loginoutstatus.html?data=" + Uri.encode(result);
                WebBrowseActivity.startBrowserServiceResult(mContext, url, "", "5");

                // This page closes, so going back from the status page does not return to it.
                finish();
            }

            @Override
            protected void handleFailMessage(String message) {
                // On failure, the message is shown as a toast and the page stays open.
                MyApplication.toast(message);
            }
        });
    }

    private List<MenuItem> getIconMenuList() {
        List<MenuItem> list = new ArrayList<>();
        // The cached user's phone number is masked with replaceString2Star using arguments 3 and
        // 4. A missing number goes through StringUtil.getString first.
        String phoneNum = StringUtil.replaceString2Star(StringUtil.getString(AppCacheData.getInstance().getUser().phonenum), 3, 4);
        // The first constructor argument numbers the items 1 to 3, while onItemClick works with
        // the zero-based list position.
        list.add(new MenuItem(1, 0, phoneNum));
        list.add(new MenuItem(2, 0, "退出登录"));
        list.add(new MenuItem(3, 0, "注销账号"));
        return list;
    }
}
