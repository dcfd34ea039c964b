/*
 * Passes the full data URI of the launching intent to UrlSkipTool.skipOneURL and then finishes. A
 * missing or empty URI, or an exception from the skip, just finishes without opening anything.
 */
package cn.alrolix.driver.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import cn.alrolix.driver.app.tool.UrlSkipTool;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.StringUtil;

/**
 * Description:接收Scheme
 */

public class SchemeLauncherActivity extends BaseTranslucentActivity {

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        Uri data = getIntent().getData();
        if (data != null) {
            String scheme = data.toString();
            if (StringUtil.isNotEmpty(scheme)) {
                try {
                    UrlSkipTool.skipOneURL(this, scheme);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        finish();
    }

    @Override
    public void setListenerAction(View v) {

    }
}
