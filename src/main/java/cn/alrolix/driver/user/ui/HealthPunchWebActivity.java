/*
 * Shows the daily health check-in page under GlobalUrlConfig.MAIN_HOST in the base web browser,
 * with a fixed title and back icon.
 */
package cn.alrolix.driver.user.ui;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.ui.BaseWebBrowseActivity;
import cn.alrolix.driver.app.util.HttpRequestUntil;
import cn.alrolix.wyc.driver.R;

/**
 * 健康打卡
 */
public class HealthPunchWebActivity extends BaseWebBrowseActivity {

    private String mUrl = GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information/driver-healthy.html";

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        super.onCreateFinish(savedInstanceState);
        setTitle("每日健康打卡", R.drawable.new_back, 0);
        loadURL(mUrl);
    }

    @Override
    protected void titleLeftonClick(TextView title_tv) {
        super.titleLeftonClick(title_tv);

        // Finishes the activity after the base handler has run.
        mContext.finish();
    }

    @Override
    protected void loadURL(String url) {
        // The query starts directly with "?", so the URL is expected to have no query of its own;
        // a fresh token from HttpRequestUntil.makeToken is added on each load.
        String fullUrl = url + "?fromto=android" +
                "&token=" + HttpRequestUntil.makeToken();
        if (mWebView != null) {
            mWebView.loadUrl(fullUrl);
        }

        // the token is left out of the log
        Log.i("HealthPunchWebActivity", "loadURL: " + url);
    }

    @Override
    public void titleRightClick() {

    }
}
