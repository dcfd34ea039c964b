/*
 * Shows a web page for joining with one's own car, appending the located city, a coordinate
 * string, a platform tag and a fresh token as query parameters. When an activity started with
 * SELECT_CITY_CODE returns OK, its cityname, citycode and isactive extras are handed to the page
 * as JSON through setcityData.
 */
package cn.alrolix.driver.user.ui;

import android.content.Intent;
import android.os.Bundle;

import cn.alrolix.driver.app.amap.AMapUtil;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.ui.BaseWebBrowseActivity;
import cn.alrolix.driver.app.util.HttpRequestUntil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.wyc.driver.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 有车加盟网页
 */

public class CarToJoinWebActivity extends BaseWebBrowseActivity {

	private String url = GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/jzdriver/driver-joinonlinecar.html";
	/**
	 * Both start empty, so the query keeps the keys with blank values when no location is known.
	 */
	private String city = "";
	private String citycode = "";

	@Override
	public void onCreateFinish(Bundle savedInstanceState) {
		super.onCreateFinish(savedInstanceState);
		setTitle("有车加盟", R.drawable.new_back, 0);
		loadURL(url);
	}


	@Override
	protected void loadURL(String url) {
		// Each value is replaced only when AMapUtil returns a non-empty one, so an earlier value
		// survives a later empty reading.
		if(StringUtil.isNotEmpty(AMapUtil.getLocCity())){
			city = AMapUtil.getLocCity();
		}
		if(StringUtil.isNotEmpty(AMapUtil.getLocLatlonString())){
			// The citycode parameter carries AMapUtil's lat/lon string, not a code.
			citycode = AMapUtil.getLocLatlonString();
		}
		url = url + "?city=" + city + "&citycode=" + citycode + "&fromto=android" + "&token=" + HttpRequestUntil.makeToken();//参数拼接
		if (mWebView != null) mWebView.loadUrl(url);
	}

	@Override
	public void titleRightClick() {

	}

	public static final int SELECT_CITY_CODE = 1;

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == SELECT_CITY_CODE) {
			if (data != null) {
				String cityname = data.getStringExtra("cityname");
				String citycode = data.getStringExtra("citycode");
				String isactive = data.getStringExtra("isactive");
				JSONObject obj = new JSONObject();
				try {
					obj.put("cityname", cityname);
					obj.put("citycode", citycode);
					obj.put("isactive", isactive);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The JSON text is placed inside single quotes as the argument of the page's
				// setcityData function.
				mWebView.loadUrl("javascript:setcityData('" + obj.toString() + "')");
			}
		}
	}
}
