/*
 * Hosts an external web page in a WebView with JavaScript, DOM storage and geolocation enabled,
 * and exposes a JSBridge under the name "jswindow". The page URL comes from the "url" extra. That
 * first load and every later in-page navigation are sent with the same fixed Referer header. Links
 * using the WeChat, Alipay, mail and phone schemes are handed to other apps instead. The title
 * back button steps back through the WebView history before closing the screen.
 */
package cn.alrolix.driver.user.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.wyc.driver.R;

import java.util.HashMap;
import java.util.Map;

public class OrangeAddOilWebActivity extends BaseTranslucentActivity {

	private WebView mWebView;
	@Override
	public void onCreateFinish(Bundle savedInstanceState) {
		setContentView(R.layout.activity_orange_add_oil);
		setTitle("小桔加油", R.drawable.new_back, -1);
		mWebView = (WebView) findViewById(R.id.webView);
		initView();
	}

	@Override
	protected void titleLeftonClick(TextView tv) {
		// Goes back one page while the WebView has history; only on the first page does the button
		// finish the screen.
		if (mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			finish();
		}
	}
	private void initView() {

		mWebView.setBackgroundColor(0);
		mWebView.setLayerType(View.LAYER_TYPE_NONE, null);
		mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		mWebView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning false lets the WebView handle the URL itself, and this includes a null
				// URL.
				if (url == null) return false;
				boolean wx_url = url.startsWith("weixin://");
				boolean zfb_url = url.startsWith("alipays://");
				boolean email_url = url.startsWith("mailto:");
				boolean phone_url = url.startsWith("tel:");
				// These four schemes are opened with ACTION_VIEW, so for example a "tel:" link
				// opens the dialer. If no app handles the scheme, the exception is caught and
				// false is returned so the WebView tries the URL instead.
				if (wx_url || zfb_url || email_url ||phone_url) {
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(intent);
						return true;
					} catch (Exception e) { // 防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
						return false;
					}
				} else {
					// Any other URL is reloaded by hand so that the Referer header goes with it.
					// Returning true cancels the WebView's own load, which would not carry the
					// header.
					Map<String, String> extraHeaders = new HashMap<>();
					extraHeaders.put("Referer", "https://epower.xiaojukeji.com");
					mWebView.loadUrl(url, extraHeaders);
					return true;
				}
			}
		});
		mWebView.setBackgroundColor(0); // 设置背景色
		mWebView.setLayerType(View.LAYER_TYPE_NONE, null);
		mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);


		// 使页面获得焦点，防止点击无响应
		mWebView.requestFocus();
		// 设置可以缩放
		mWebView.getSettings().setSupportZoom(true);
		// 设置与Js交互的权限
		mWebView.getSettings().setJavaScriptEnabled(true);
		// API 19 and later use TEXT_AUTOSIZING, which scales text for readability; older versions
		// use NORMAL.
		if (Build.VERSION.SDK_INT >= 19) {
			mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
		} else {
			mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		}
		// 使用localStorage则必须打开
		mWebView.getSettings().setDomStorageEnabled(true);
		mWebView.getSettings().setDatabaseEnabled(true);
		// 排版适应屏幕
		mWebView.getSettings().setUseWideViewPort(true);
		// setLoadWithOverviewMode 适应屏幕
		mWebView.getSettings().setLoadWithOverviewMode(true);

		mWebView.getSettings().setAllowFileAccess(true);
		// Below API 19, the web database path is set explicitly under the app's data directory.
		if (Build.VERSION.SDK_INT < 19) {
			String dbPath = mWebView.getContext().getPackageName() + "/databases/";
			mWebView.getSettings().setDatabasePath("/data/data/" + dbPath);
		}
		//设置定位的数据库路径
		if (Build.VERSION.SDK_INT <= 23) {
			// Up to API 23, geolocation data is stored in the private directory returned by
			// getDir("database").
			String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
			mWebView.getSettings().setGeolocationDatabasePath(dir);
		}
		//启用地理定位
		mWebView.getSettings().setGeolocationEnabled(true);

		// 密码是否执行保存
		mWebView.getSettings().setSavePassword(false);
		// 缓存方式
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// Http 与 Https 规范适配

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// On API 21 and later, HTTPS pages may load HTTP subresources.
			mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}

		// Page scripts reach JSBridge through the global object named jswindow.
		mWebView.addJavascriptInterface(new JSBridge(mWebView, this), "jswindow");

		String url = getIntent().getStringExtra("url");

		// The starting page is sent with the same Referer header as the in-page navigations
		// handled above.
		Map<String, String> extraHeaders = new HashMap<>();
		extraHeaders.put("Referer", "https://epower.xiaojukeji.com");
		mWebView.loadUrl(url, extraHeaders);
	}

	@Override
	public void setListenerAction(View v) {

	}

}
