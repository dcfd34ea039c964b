/*
 * Works as a transparent pass-through: it shows a picker of installed navigation apps and then
 * hands the destination to the one chosen. onCreateFinish reads the place name and two coordinate
 * strings, one for the Baidu app and one for the others. It then starts ChoiceSelectActivity with
 * the map of options from UrlSkipTool. onActivityResult launches navigation with the coordinates
 * that suit the chosen app, and it finishes the activity in every case.
 */
package cn.alrolix.driver.user.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.alrolix.driver.app.amap.AMapUtil;
import cn.alrolix.driver.app.bean.SwLocation;
import cn.alrolix.driver.app.tool.UrlSkipTool;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.wyc.driver.R;

import java.io.Serializable;
import java.util.Map;

public class NavigateActivity extends BaseTranslucentActivity {
    /**
     * Request code used to match the picker's result in onActivityResult.
     */
    public final static int MSG_RESULT_NAVIGATION = 101;

    private String name = "";
    private String latlog = "";
    private String bdlatlog = "";

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        // With no title and a transparent background, this activity shows nothing of its own; only
        // the picker is seen.
        setTitle(null);

        setFitsSystemWindows(false);
        setDefaultBackgroundResource(R.color.alltransparent);
        name = getIntent().getStringExtra("name");
        latlog = getIntent().getStringExtra("latlog");
        bdlatlog = getIntent().getStringExtra("bdlatlog");

        Map<String, String> map = UrlSkipTool.getNavigationTerminals(this);

        Intent it = new Intent(this, ChoiceSelectActivity.class);
        it.putExtra("items", (Serializable) map);
        startActivityForResult(it, MSG_RESULT_NAVIGATION);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (MSG_RESULT_NAVIGATION == requestCode && Activity.RESULT_OK == resultCode) {
            if (null != data) {
                String type = data.getStringExtra("currentType");
                // Both strings are parsed before the choice is checked, although only one of them
                // is used.
                SwLocation lo = AMapUtil.parseLatlonToSwLocation(latlog);
                SwLocation bdlo = AMapUtil.parseLatlonToSwLocation(bdlatlog);
                try {
                    // Only "BaiduMap" gets the Baidu-specific coordinates; every other type uses
                    // latlog. Launch failures are printed and then ignored.
                    if ("BaiduMap".equals(type)) {
                        UrlSkipTool.gotoNavigateByName(NavigateActivity.this, type, name, bdlo);
                    } else {
                        UrlSkipTool.gotoNavigateByName(NavigateActivity.this, type, name, lo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs for every result, including a cancelled picker or a missing intent, so the activity
        // always closes once the picker returns.
        finish();
    }


    @Override
    public void setListenerAction(View v) {

    }
}
