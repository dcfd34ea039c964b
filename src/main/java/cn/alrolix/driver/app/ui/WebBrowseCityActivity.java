/*
 * A web screen that loads a page, by default the driver registration home menu, and adds platform
 * and token query parameters when a token is needed. A left title button shows the current city,
 * and the right button opens an account menu with logout and account-cancellation flows. The
 * static start methods put the title, URL, reload flag and title style into intent extras, and
 * getIntentData reads the first three back in onCreateFinish. Pages can send JSON with a "city"
 * field to update the button, and after each load the current city is sent into the page through
 * JavaScript. onResume reloads the URL on later resumes only when the reload flag was set.
 */
package cn.alrolix.driver.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.tool.ActivityManagerTool;
import cn.alrolix.driver.app.util.HttpRequestUntil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.view.popmenu.DropPopMenu;
import cn.alrolix.driver.app.view.popmenu.MenuItem;
import cn.alrolix.driver.netcar.config.Constants;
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
import org.json.JSONObject;

public class WebBrowseCityActivity extends BaseWebBrowseActivity {

    /**
     * Set to true on the first onResume. It lets later resumes reload the page while the first
     * resume skips the reload.
     */
    private boolean creatFinish;
    private String title = "";
    private boolean isReload;
    private String url = "";
    public static final int LOGINCODE = 0;
    /**
     * Defaults to true, so a plain start with no "needtoken" extra still gets the fromto and token
     * parameters added in loadURL.
     */
    private boolean needToken=true;
    private int WEBCODE = 1;
    /**
     * Created lazily on the first driverLogout call and reused by later calls.
     */
    private ProgressDialog progressDialog;
    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        super.onCreateFinish(savedInstanceState);
        setTitleType(TitleType.titleLeftCity);
        // This must run before the empty check below, because it fills url and title from the
        // intent extras.
        getIntentData();
        // The home menu page is loaded only when the intent carries no "url" extra.
        if (StringUtil.isEmpty(url)) {
            url = GlobalUrlConfig.MAIN_HOST + Constants.url_register_home_menu;
        }
        setFitsSystemWindows(true);
        setTitle(title, R.drawable.arrow_down, R.drawable.home_my);
        // When no location is known yet, the city button keeps its existing text.
        // setMessageToNative can set it later.
        if (AppLiveData.currentLocation != null) {
            btn_cityLeft.setText(StringUtil.getString(AppLiveData.currentLocation.getCity()));
        }
        loadURL(url);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When webTitleStyle is "4", back and home key presses are consumed here and never reach
        // the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) && "4".equals(webTitleStyle)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The first resume only sets creatFinish. A page is reloaded only on the second and later
        // resumes, and only when the intent asked for it with isReload.
        if (isReload && creatFinish) {
            loadURL(url);
        }
        if (!creatFinish) {
            creatFinish = true;
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        title = StringUtil.getString(intent.getStringExtra("title"));
        url = StringUtil.getString(intent.getStringExtra("url"));
        needToken = intent.getBooleanExtra("needtoken", true);
        isReload = intent.getBooleanExtra("isReload", false);
    }
    @Override
    protected boolean customGoback() {
        // With no history (backStackCount of 0) this returns false and leaves the back press to
        // the caller. Otherwise it always posts an EventMessage with hasupfile "0".
        if (backStackCount > 0) {
            EventMessage eventMessage = new EventMessage();
            eventMessage.hasupfile = "0";
            EventBus.getDefault().post(eventMessage);
            // If an OpeningGuideWebActivity is still in the activity stack, it is brought back
            // with CLEAR_TOP and this screen finishes. Returning true marks the back press as
            // handled.
            if (ActivityManagerTool.getInstance().isContains(OpeningGuideWebActivity.class)) {
                Intent intent = new Intent(this, OpeningGuideWebActivity.class);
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
    public void titleRightClick() {
        showMenu();
    }
    @Override
    protected void loadURL(String urlstr) {
        // The fragment is split off at the last '#' so that query parameters go before it. For
        // "h/p?a=1#s" with needToken, the result is "h/p?a=1&fromto=android&token=<t>#s".
        int pos = urlstr.lastIndexOf("#");
        String anchor = "";
        if (pos > -1) {
            anchor = urlstr.substring(pos);
            urlstr = urlstr.substring(0, pos);
        }
        StringBuilder urlBuf = new StringBuilder();
        urlBuf.append(urlstr);
        if (needToken) {
            // For a URL with no '?', this yields "h/p?&fromto=...". A parameter is skipped when
            // its name appears anywhere in the URL as a substring, not only as a query key.
            if (urlstr.contains("?") == false) {
                urlBuf.append("?");
            }
            if (urlstr.contains("fromto") == false) {
                urlBuf.append("&").append("fromto=").append("android");
            }
            if (urlstr.contains("token") == false) {
                urlBuf.append("&").append("token=").append(HttpRequestUntil.makeToken());
            }
        }
        if (StringUtil.isNotEmpty(anchor)) {
            urlBuf.append(anchor);
        }
        urlstr = urlBuf.toString();
        // If the web view is not ready yet, the built URL is dropped and nothing loads.
        if (mWebView != null) {
            mWebView.loadUrl(urlstr);
        }
    }
    @Override
    protected void titleCityLeftonClick(TextView btn_cityLeft) {
        // Opens the city list page in WebBrowseActivity with a fixed title and title style "0".
        WebBrowseActivity.startBrowserServiceResult(mContext, GlobalUrlConfig.MAIN_HOST+"/public/www/netcar/driver/driver-information2314/citylist.html", "司机加盟", "0");
    }
    @Override
    public void setMessageToNative(String data) {
        super.setMessageToNative(data);
        try {
            // Invalid JSON throws and leaves the button unchanged. Valid JSON without a "city" key
            // sets the button to an empty string, because optString returns "".
            JSONObject jsonObject = new JSONObject(data);
            String cityname = jsonObject.optString("city");
            btn_cityLeft.setText(cityname);
        } catch (Exception e) {
            e.getMessage();
        }
    }
    /**
     * Each start method returns without starting anything when the context is null or the URL is
     * empty. The title extra is only added when it is not empty, so getIntentData falls back to
     * StringUtil.getString for a missing title.
     */
    public static void startOneBrowser(Activity context, String url, String title) {
        if (context == null) {
            return;
        }
        if (StringUtil.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebBrowseCityActivity.class);
        if (StringUtil.isNotEmpty(title)) {
            intent.putExtra("title", title);
        }
        intent.putExtra("url", url);
        context.startActivity(intent);
        // The same fade pair is used by all four start methods.
        context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Same as the three-argument version, and also passes isReload, which onResume uses to reload
     * the page when the screen returns to the front.
     */
    public static void startOneBrowser(Activity context, String url, String title, boolean isReload) {
        if (context == null) {
            return;
        }
        if (StringUtil.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebBrowseCityActivity.class);
        if (StringUtil.isNotEmpty(title)) {
            intent.putExtra("title", title);
        }
        intent.putExtra("url", url);
        intent.putExtra("isReload", isReload);
        context.startActivity(intent);
        context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    /**
     * Starts for a result with request code 1, so the caller's onActivityResult receives this
     * screen's result.
     */
    public static void startOneBrowserResult(Activity context, String url, String title) {
        if (context == null) {
            return;
        }
        if (StringUtil.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebBrowseCityActivity.class);
        if (StringUtil.isNotEmpty(title)) {
            intent.putExtra("title", title);
        }
        intent.putExtra("url", url);
        context.startActivityForResult(intent, 1);
        context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Also passes a "titlestyle" extra. The logout success path uses "5" and the city button uses
     * "0" when starting pages.
     */
    public static void startBrowserServiceResult(Activity context, String url, String title, String webTitleStyle) {
        if (context == null) {
            return;
        }
        if (StringUtil.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebBrowseCityActivity.class);
        if (StringUtil.isNotEmpty(title)) {
            intent.putExtra("title", title);
        }
        intent.putExtra("url", url);
        intent.putExtra("titlestyle", webTitleStyle);
        context.startActivityForResult(intent, 1);
        context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    /**
     * Positions are zero-based in the list from getIconMenuList. Position 1 is the logout entry,
     * position 2 is account cancellation, and the phone entry at position 0 has no action.
     */
    private void showMenu() {
        DropPopMenu dropPopMenu = new DropPopMenu(this);
        dropPopMenu.setTriangleIndicatorViewColor(ContextCompat.getColor(this, R.color.white));
        dropPopMenu.setIsShowIcon(true);
        dropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id, MenuItem item) {
                if (position == 1) {
                    new PopWindow.Builder(mContext)
                            .setStyle(PopWindow.PopWindowStyle.PopAlert)
                            .setMessage("确认要退出登录吗？")
                            .setIsShowCircleBackground(true)
                            .addBottomButton(new PopItemAction("取消", PopItemAction.PopItemStyle.Bottom_Left, () -> {

                            }))
                            .addBottomButton(new PopItemAction("确认", PopItemAction.PopItemStyle.Bottom_Right, () -> {
                                // Confirming logout clears the cached user, opens LoginActivity
                                // with SINGLE_TOP, and finishes this screen with no transition
                                // animation.
                                AppCacheData.getInstance().clearUser();
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                                mContext.finish();
                                mContext.overridePendingTransition(0, 0);
                            }))
                            .show();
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
        dropPopMenu.setIsShowIcon(false);
        // The menu list is rebuilt on every open, so the masked phone number reflects the user
        // cached at that moment.
        dropPopMenu.setMenuList(getIconMenuList());
        dropPopMenu.setOnShowAlpha(1f);
        dropPopMenu.setOffY(-25);
        dropPopMenu.show(btn_right);
    }

    /**
     * type 1 runs the same logout steps as the menu, and type 2 starts driverLogout. For any other
     * type, the right button closes the dialog without any action, and the left button never acts.
     */
    private void initRemindPopupWindow(int type, String message, final String left, String right, boolean isTit) {
        if (isTit) {
            new PopWindow.Builder(mContext)
                    .setStyle(PopWindow.PopWindowStyle.PopAlert)
                    .setMessage(message)
                    .setIsShowCircleBackground(true)
                    .addBottomButton(new PopItemAction(left, PopItemAction.PopItemStyle.Bottom_Left, () -> {

                    }))
                    .addBottomButton(new PopItemAction(right, PopItemAction.PopItemStyle.Bottom_Right, () -> {
                        if (type == 1) {
                            AppCacheData.getInstance().clearUser();
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            mContext.finish();
                            mContext.overridePendingTransition(0, 0);
                        } else if (type == 2) {
                            driverLogout();
                        }
                    }))
                    .show();
        } else {
            new PopWindow.Builder(mContext)
                    .setStyle(PopWindow.PopWindowStyle.PopAlert)
                    .setMessage(message)
                    .setIsShowCircleBackground(true)
                    .addBottomButton(new PopItemAction(left, PopItemAction.PopItemStyle.Bottom_Left, () -> {

            }))
             .addBottomButton(new PopItemAction(right, PopItemAction.PopItemStyle.Bottom_Right, () -> {
                        if (type == 1) {
                            AppCacheData.getInstance().clearUser();
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            mContext.finish();
                            mContext.overridePendingTransition(0, 0);
                        } else if (type == 2) {
                            driverLogout();
                        }
                    }))
                    .show();
        }
    }
    /**
     * Sends the cancellation request through UserServer. The handler shows and dismisses the
     * shared progress dialog around the call.
     */
    private void driverLogout() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }
        UserServer userServer = new UserServer();
        userServer.driverLogout(new BaseHandler<String>() {
            @Override
            protected void showDialog(String msg) {
                progressDialog.show("加载中");
            }
            @Override
            protected void dismissDialog(String msg) {
                progressDialog.dismiss();
            }
            @Override
            protected void handleSuccessMessage(String data) {
                // data from the server is URL-encoded into the status page query. That page
                // opens with title style "5" before this screen finishes.
                String url = GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/privacy/privacy-loginoutstatus.html?data=" + Uri.encode(data);
                WebBrowseCityActivity.startBrowserServiceResult(mContext, url, "", "5");
                WebBrowseCityActivity.this.finish();

            }
            @Override
            protected void handleFailMessage(String message) {

                // On failure the server message is only shown as a toast, and this screen stays
                // open.
                MyApplication.toast(message);
            }
        });
    }
    private List<MenuItem> getIconMenuList() {
        List<MenuItem> menuItemList = new ArrayList<>();
        // The first entry is the cached user's phone number passed through replaceString2Star with
        // 3 and 4. The numeric first argument of each MenuItem runs from 1 to 3.
        menuItemList.add(new MenuItem(1, 0, StringUtil.replaceString2Star(StringUtil.getString(AppCacheData.getInstance().getUser().phonenum), 3, 4)));
        menuItemList.add(new MenuItem(2, 0, "退出登录"));
        menuItemList.add(new MenuItem(3, 0, "注销账号"));
        return menuItemList;
    }
    @Override
    protected void loadFinsish() {
        super.loadFinsish();
        if (AppLiveData.currentLocation != null) {
            // After each finished load, the current city name is passed to the page's
            // setContentObject function. Nothing is sent while the location is unknown.
            String callbackJS = "javascript:setContentObject('" + AppLiveData.currentLocation.getCity() + "')";
            mWebView.loadUrl(callbackJS);
        }
    }
}
