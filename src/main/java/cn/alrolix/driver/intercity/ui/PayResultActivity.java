/*
 * Shows the outcome of a payment in a web view: the result status picks a page path and a title
 * from a fixed table, and loadURL appends the order and payment fields plus a token as query
 * parameters. A status that is not in the table loads no page and sets no title.
 */
package cn.alrolix.driver.intercity.ui;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.ui.BaseWebBrowseActivity;
import cn.alrolix.driver.app.util.HttpRequestUntil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.netcar.bean.CitycarPayResult;
import cn.alrolix.wyc.driver.R;

import java.util.HashMap;

public class PayResultActivity extends BaseWebBrowseActivity {
    private String orderno = null;
    private String payOrderNo = null;
    private CitycarPayResult payResult = null;
    /**
     * Maps a status code to its page path (element 0) and its title (element 1); these codes match
     * the final statuses that OrderReceiptActivity passes on.
     */
    private HashMap<String, String[]> hashMap = new HashMap<String, String[]>(3) {{
        put("3333", new String[]{"public/www/netcar/driver/pay-fail.html", "支付失败"});
        put("0000", new String[]{"public/www/netcar/driver/pay-success.html", "支付成功"});
        put("2222", new String[]{"public/www/netcar/driver/pay-repeat.html", "重复支付"});
    }};

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        super.onCreateFinish(savedInstanceState);
        initData();
    }

    private void initData() {
        orderno = getIntent().getStringExtra("orderno");
        payOrderNo = getIntent().getStringExtra("payorderno");
        payResult = (CitycarPayResult) getIntent().getSerializableExtra("payResult");
        // Both the title and the page are applied only when the status has an entry in the table.
        if (payResult != null && payResult.status != null && hashMap.get(payResult.status) != null) {
            setTitle(hashMap.get(payResult.status)[1], R.drawable.new_back, 0);
            loadURL(GlobalUrlConfig.MAIN_HOST + "/" + hashMap.get(payResult.status)[0]);
        }
    }

    @Override
    protected void titleRightonClick(TextView v) {
    }

    @Override
    protected void loadURL(String url) {
        // The result has this form:
        // page?orderno=..&infotext=..&payfrom=..&message=..&userpay=..&payorderno=..&fromto=android&token=..;
        // the four result fields appear only when payResult is set.
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(url);
        urlBuilder.append("?");
        urlBuilder.append("orderno=");
        urlBuilder.append(StringUtil.getString(orderno));
        // The info text and message are URL encoded; the other result fields are appended as they
        // are. A null value becomes the text "null".
        if (payResult != null) {
            urlBuilder.append("&");
            urlBuilder.append("infotext=");
            urlBuilder.append(Uri.encode(StringUtil.getString(payResult.infoText)));
            urlBuilder.append("&");
            urlBuilder.append("payfrom=");
            urlBuilder.append(payResult.payfrom);
            urlBuilder.append("&");
            urlBuilder.append("message=");
            urlBuilder.append(Uri.encode(String.valueOf(payResult.message)));
            urlBuilder.append("&");
            urlBuilder.append("userpay=");
            urlBuilder.append(payResult.userpay);
        }
        // payOrderNo is appended without encoding, so a null value appears as "null".
        urlBuilder.append("&").append("payorderno=").append(payOrderNo);
        urlBuilder.append("&").append("fromto=android");
        urlBuilder.append("&").append("token=").append(HttpRequestUntil.makeToken());
        // If the web view is null, nothing is loaded and the built URL is discarded.
        if (mWebView != null)
            mWebView.loadUrl(urlBuilder.toString());
    }

    @Override
    public void titleRightClick() {
    }
}
