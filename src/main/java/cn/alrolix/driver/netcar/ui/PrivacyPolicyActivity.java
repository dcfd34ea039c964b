/*
 * Shows the driver privacy-policy page in a transparent web view with no title, and closes itself
 * if the page fails to load.
 */
package cn.alrolix.driver.netcar.ui;

import android.os.Bundle;
import android.widget.TextView;

import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.ui.BaseWebBrowseActivity;
import cn.alrolix.driver.app.util.HttpRequestUntil;
import cn.alrolix.wyc.driver.R;

public class PrivacyPolicyActivity extends BaseWebBrowseActivity {

	private String tankLink;
	/**
	 * Built once when the activity object is constructed, so the token and driver number come from
	 * the cached user at that moment.
	 */
	private String urlString = GlobalUrlConfig.MAIN_HOST
			+ "/public/www/netcar/driver/privacy/privacy-alert.html?fromto=android&token="
			+ HttpRequestUntil.makeToken() + "&drivernum=" + AppCacheData.getInstance().getUser().drivernum;


	@Override
	public void onCreateFinish(Bundle savedInstanceState) {
		super.onCreateFinish(savedInstanceState);
		setBackground(R.color.transparent50);
		setFitsSystemWindows(false);
		setTitle(null);
		// Color int 0 is fully transparent, so the page shows over the half-transparent background
		// set above.
		mWebView.setBackgroundColor(0);
		loadURL(urlString);
	}

	@Override
	protected void loadURL(String urlString2) {
		if (mWebView != null)
			mWebView.loadUrl(urlString2);
	}

	@Override
	protected void loadError() {
		// A load failure closes the screen rather than leaving an empty overlay.
		finish();
	}

	@Override
	protected void titleLeftonClick(TextView leftView) {
		super.titleLeftonClick(leftView);
	}


	@Override
	public void titleRightClick() {
	}

}
