/*
 * Hosts the join-enterprise web page inside the shared web-browse screen and adds a title-bar menu
 * whose second entry logs the driver out. onCreateFinish loads the page through the overridden
 * loadURL, which adds the platform marker and a fresh token to the query. A tap on the right title
 * button builds a drop-down menu from getIconMenuList and shows it. Choosing the logout entry
 * opens a confirmation dialog, and confirming clears the cached user and returns to the login
 * screen.
 */
package cn.alrolix.driver.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.ui.BaseWebBrowseActivity;
import cn.alrolix.driver.app.util.HttpRequestUntil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.view.popmenu.DropPopMenu;
import cn.alrolix.driver.app.view.popmenu.MenuItem;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.wyc.driver.R;

import java.util.ArrayList;
import java.util.List;

public class JoinEnterpriseWebActivity extends BaseWebBrowseActivity {
    private TipDialog loginoutDialog;
    /**
     * Has no query string of its own, so loadURL can start its parameters with "?".
     */
    private String url = GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/jzdriver/driver-joinenterprise2.html";
    private String hasupfile;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        super.onCreateFinish(savedInstanceState);
        setTitle("加入企业", 0, R.drawable.icon_right_menu);
        loadURL(url);
    }

    @Override
    protected void loadURL(String url) {
        // A new token is built on each load, giving for example
        // ".../driver-joinenterprise2.html?fromto=android&token=<token>"; if the web view is not
        // ready yet, nothing loads.
        String mUrl = url + "?fromto=android&token=" + HttpRequestUntil.makeToken();
        if (null != mWebView) {
            mWebView.loadUrl(mUrl);
        }
    }

    /**
     * The body is empty and super is not called, so the back key does nothing here; the logout
     * menu is the only exit this class offers.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void titleRightClick() {
    }

    @Override
    protected void titleRightonClick(TextView btn_right) {
        super.titleRightonClick(btn_right);
        // The menu is rebuilt on every tap, so the masked phone number always comes from the
        // current cached user.
        showMenu();
    }

    private void showMenu() {
        DropPopMenu dropPopMenu = new DropPopMenu(this);
        dropPopMenu.setTriangleIndicatorViewColor(ContextCompat.getColor(this, R.color.white));
        dropPopMenu.setIsShowIcon(true);
        dropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem itemEntity) {

                // Position is the zero-based index into getIconMenuList, so 1 is the logout entry;
                // tapping the phone-number entry at 0 does nothing.
                if (position == 1) {
                    //退出登陆
                    loginoutDialog = new TipDialog(
                            mContext, "",
                            "确认要退出登录吗？",
                            new String[]{"退出", "取消"},
                            new View.OnClickListener[]{new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (loginoutDialog != null) {
                                        loginoutDialog.dismiss();
                                    }
                                    // The cached user is cleared before LoginActivity starts, so
                                    // the login screen opens with no user held.
                                    AppCacheData.getInstance().clearUser();
                                    Intent ItMain = new Intent(mContext, LoginActivity.class);
                                    ItMain.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(ItMain);
                                    mContext.finish();
                                    // Passing 0 for both animations makes the switch to the login
                                    // screen happen without a transition.
                                    mContext.overridePendingTransition(0, 0);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (loginoutDialog != null) {
                                        loginoutDialog.dismiss();
                                    }
                                }
                            }});
                    if (loginoutDialog != null) {
                        // The dialog is shown before setRightColor is called, so the colour is set
                        // on a dialog that is already visible.
                        loginoutDialog.show();
                        loginoutDialog.setRightColor("#333333");
                    }
                }
            }
        });

        // This later call replaces the true set above, so the menu appears without icons.
        dropPopMenu.setIsShowIcon(false);
        dropPopMenu.setMenuList(getIconMenuList());
        dropPopMenu.setOnShowAlpha(1.0F);
        // The negative Y offset moves the popup up by 25 toward the title button.
        dropPopMenu.setOffY(-25);
        dropPopMenu.show(btn_right);
    }

    private List<MenuItem> getIconMenuList() {
        List<MenuItem> menuList = new ArrayList<>();
        // The first entry shows the cached user's phone number after replaceString2Star with
        // arguments 3 and 4; its id 1 is not read by the click handler, which uses position.
        MenuItem menuItem = new MenuItem(1, 0, StringUtil.replaceString2Star(StringUtil.getString(AppCacheData.getInstance().getUser().phonenum), 3, 4));
        menuList.add(menuItem);

        MenuItem menuItem2 = new MenuItem(2, 0, "退出登录");
        menuList.add(menuItem2);
        return menuList;
    }

}
