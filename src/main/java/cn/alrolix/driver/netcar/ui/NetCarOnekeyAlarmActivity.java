/*
 * Safety-center screen for an order. It shows the driver's address, taken from the cached location
 * when that has one or from a new location request otherwise. It also offers an alarm button that
 * opens the dialer with 110 and reports the cached position, the "orderno" extra and the cached
 * user's phone number to the server.
 */
package cn.alrolix.driver.netcar.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseLocationActivity;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.user.bean.VipUser;
import cn.alrolix.wyc.driver.R;

import com.amap.api.location.AMapLocation;
import com.ta.annotation.TAInject;

public class NetCarOnekeyAlarmActivity extends BaseLocationActivity {
	private String orderno;
	@TAInject
	private TextView tv_local_address;
	private TextView tv_warning_tip; // 警告提示
	private TextView tv_safe_tip; // 安全提示
	@TAInject
	private TextView tv_call_110; // 110电话报警
	private DriverclientServer netcarServer;
	private VipUser vipUser;// 登录用户的信息保存
	@Override
	public void onCreateFinish(Bundle savedInstanceState) {
		setContentView(R.layout.activity_net_car_onekey_alarm);
		setTitle("安全中心", R.drawable.new_back, 0);
		orderno = getIntent().getStringExtra("orderno");
		// The cached address is used only when non-empty; otherwise startLocation() is requested
		// and successLoaction fills the text later.
		if (AppLiveData.currentLocation != null && StringUtil.isNotEmpty(AppLiveData.currentLocation.getAddress())) {
			tv_local_address.setText(AppLiveData.currentLocation.getAddress());
		} else {
			startLocation();
		}
		// Read at create time; with no user, the report sends an empty phone number.
		vipUser = AppCacheData.getInstance().getUser();
	}

	@Override
	protected void titleLeftonClick(TextView tv) {
		finish();
	}

	@Override
	public void setListenerAction(View view) {
		switch (view.getId()) {
			case R.id.tv_call_110://一键报警:拨打110并上传位置
				//拨打110电话
				try {
					diallPhone("110");
				} catch (Exception e) {
					Log.i("bus365", "模拟器没有拨打电话功能,请更换真机试试");
				}
				//上传一键报警的位置
				if(AppLiveData.currentLocation!=null){
					String location = AppLiveData.currentLocation.getAddress();
					// The coordinates are joined as "latitude,longitude", e.g. 31.2 and 121.5 give
					// "31.2,121.5".
					String latLon = AppLiveData.currentLocation.getLatitude() + "," + AppLiveData.currentLocation.getLongitude();
					oneKeyCall(location, latLon, orderno, vipUser == null ? "" : vipUser.phonenum);
				}
				break;

			default:
				break;
		}
	}

	@Override
	protected void successLoaction(AMapLocation location) {
		// A location callback can arrive after the screen is closing; the check keeps it from
		// touching the views.
		if (isFinishing() || isDestroyed()) {
			return;
		}
		if (location != null) {
			tv_local_address.setText(location.getAddress());
		}
	}

	/**
	 * 使用隐式Intent，用系统的拨号组件
	 * 注意：
	 * 跳转到拨号界面，用户手动点击拨打，
	 *
	 * @param phoneNum 电话号码
	 */
	public void diallPhone(String phoneNum) {

		// ACTION_DIAL opens the dialer with the number filled in, and the user places the call.
		Intent intent = new Intent(Intent.ACTION_DIAL);
		Uri data = Uri.parse("tel:" + phoneNum);
		intent.setData(data);
		startActivity(intent);
	}
	//是否模拟器
	public static boolean isEmulator() {
		// Build.SERIAL is compared case-insensitively with "unknown" and "android".
		String phoneModel =  Build.SERIAL;
		return phoneModel.equalsIgnoreCase("unknown") || phoneModel.equalsIgnoreCase("android");
	}
	private void oneKeyCall(String upLoadPosition, String latlon, String orderno, String phonenum) {
		// The server client is created once and reused; both reply handlers are empty, so the
		// result is not acted on.
		if (netcarServer == null) {
			netcarServer = new DriverclientServer();
		}
		netcarServer.oneCall(upLoadPosition, latlon, orderno, phonenum, new BaseHandler<String>() {
			@Override
			protected void handleSuccessMessage(String s) {
			}

			@Override
			protected void handleFailMessage(String errorMessage) {

			}
		});
	}
}
