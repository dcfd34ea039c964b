/*
 * Shows a web page from the "url" extra over a transparent window, with no title and a transparent
 * WebView, so the page appears on top of the previous screen. loadURL adds fromto, an optional
 * encoded tankLink and a token to the query. A load error closes the screen, and finish always
 * uses a fade.
 */
package cn.alrolix.driver.user.ui;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import cn.alrolix.driver.app.ui.BaseWebBrowseActivity;
import cn.alrolix.driver.app.util.HttpRequestUntil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.wyc.driver.R;

public class HomePageTranslucentWebActivity extends BaseWebBrowseActivity {

    private String urlString;
    /**
     * Optional link from the "tankLink" extra; initData must run before loadURL so that the link
     * is included.
     */
    private String tankLink;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        super.onCreateFinish(savedInstanceState);
        initData();
        setBackground(R.color.alltransparent);
        setFitsSystemWindows(false);
        setTitle(null);
        mWebView.setBackgroundColor(0x00000000);
        urlString = getIntent().getStringExtra("url");
        loadURL(urlString);
    }

    private void initData() {
        tankLink = getIntent().getStringExtra("tankLink");
    }

    @Override
    protected void loadURL(String url) {

        StringBuilder builder = new StringBuilder();
        builder.append(url);
        // Each added parameter starts with "&", so a URL without a query gets "?&". For example,
        // "page.html" becomes "page.html?&fromto=android&token=<token>". A fromto or token already
        // in the URL is kept rather than added twice.
        if (!url.contains("?")) {
            builder.append("?");
        }
        if (!url.contains("fromto=")) {
            builder.append("&");
            builder.append("fromto=");
            builder.append("android");
        }
        if (StringUtil.isNotEmpty(tankLink)) {
            builder.append("&");
            builder.append("tankLink=");
            // Encoded so that characters such as & or ? inside the link do not split the outer
            // query.
            builder.append(Uri.encode(tankLink));
        }
        if (!url.contains("token=")) {
            builder.append("&");
            builder.append("token=");
            builder.append(HttpRequestUntil.makeToken());
        }

        url = builder.toString();

        if (mWebView != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void loadError() {
        // A page that fails to load closes the screen instead of showing an error.
        finish();
    }

    @Override
    protected void titleLeftonClick(TextView title_tv) {
        super.titleLeftonClick(title_tv);
    }

    @Override
    public void finish() {
        super.finish();
        // Fades on each close that goes through finish, including loadError.
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }

    @Override
    public void titleRightClick() {

    }

}
