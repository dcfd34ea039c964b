/*
 * Shows a web page with the fare breakdown of the order passed in the order_no extra.
 */
package cn.alrolix.driver.netcar.station;

import android.os.Bundle;
import android.view.View;

import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.ui.BaseWebBrowseActivity;
import cn.alrolix.driver.app.util.HttpRequestUntil;
import cn.alrolix.wyc.driver.R;

public class CostDetailActivity extends BaseWebBrowseActivity {
    private String orderNo;
    private static final String URL = "public/www/netcar/driver/driver-jsz-pricedetail.html";

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        super.onCreateFinish(savedInstanceState);
        setTitle("费用明细", R.drawable.new_back, 0);
        initData();
    }

    private void initData() {
        orderNo = getIntent().getStringExtra("order_no");
        loadURL(GlobalUrlConfig.MAIN_HOST + "/" + URL);
    }


    /**
     * Appends orderno, fromto=android and a fresh token to the URL, so orderNo must be read from
     * the intent before this runs; if there is no web view, nothing loads.
     */
    @Override
    protected void loadURL(String url) {
        url += "?orderno=" + orderNo + "&fromto=android&token=" + HttpRequestUntil.makeToken();
        if (null != mWebView) mWebView.loadUrl(url);
    }

    @Override
    public void setListenerAction(View v) {

    }

    @Override
    public void titleRightClick() {

    }
}
