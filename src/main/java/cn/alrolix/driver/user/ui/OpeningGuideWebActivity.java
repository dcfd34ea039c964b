/*
 * Web screen that loads one of two driver-information pages and offers a title-bar menu for
 * logging out or deleting the account. onResume picks the page from the "hasupfile" extra on every
 * resume, and loadURL appends the fromto and token query parameters before the WebView loads it.
 * The menu opens a full-screen confirmation popup whose confirm button runs either loginOut or
 * driverLogout. Each of these reports through a BaseHandler that drives a shared ProgressDialog. A
 * successful logout stops the background services, clears the cached user and returns to
 * LoginActivity; a successful account deletion opens a status page built from the server reply.
 */
package cn.alrolix.driver.user.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.service.TimeService;
import cn.alrolix.driver.app.tool.ActivityManagerTool;
import cn.alrolix.driver.app.ui.BaseWebBrowseActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.util.HttpRequestUntil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.view.popmenu.DropPopMenu;
import cn.alrolix.driver.app.view.popmenu.MenuItem;
import cn.alrolix.driver.netcar.Present.LieyingPresent;
import cn.alrolix.driver.netcar.service.HeartbeatService;
import cn.alrolix.driver.netcar.service.LoactionService;
import cn.alrolix.driver.user.bussiness.LoginServer;
import cn.alrolix.driver.user.bussiness.UserServer;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.wyc.driver.R;

import java.util.ArrayList;
import java.util.List;

public class OpeningGuideWebActivity extends BaseWebBrowseActivity {

	/**
	 * Page loaded when hasupfile is "3"; the progress page below is loaded for any other value.
	 */
	private  String url = GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information/driver-index.html";
	private  String progress = GlobalUrlConfig.MAIN_HOST+ "/public/www/netcar/driver/driver-information/driver-progress.html";
	/**
	 * Created lazily by loginOut or driverLogout and then reused by both.
	 */
	private ProgressDialog progressDialog;
	private String hasupfile;
	private TipDialog loginoutDialog;
	private TipDialog writeOffDialog;

	@Override
	public void onCreateFinish(Bundle savedInstanceState) {
		super.onCreateFinish(savedInstanceState);
		setTitle("","", null, 0, R.drawable.icon_right_menu);
	}
	@Override
	public void titleRightClick() {

	}
	@Override
	protected void onResume() {
		super.onResume();
		// Re-read on each resume, so a null extra or any value other than "3" shows the progress
		// page.
		hasupfile = getIntent().getStringExtra("hasupfile");
		if("3".equals(hasupfile)){
			loadURL(url);
		}else {
			loadURL(progress);
		}
	}

	/**
	 * Consuming KEYCODE_BACK here keeps the base class from handling that key; every other key
	 * goes to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back is routed to ActivityManagerTool.popAllActivity instead of the default behaviour of
		// finishing only this screen.
		ActivityManagerTool.getInstance().popAllActivity();
	}

	@Override
	protected void loadURL(String url) {
		// Each check is a substring match over the whole URL. Example: ".../driver-index.html"
		// contains no "?", "fromto" or "token", so it becomes
		// ".../driver-index.html?&fromto=android&token=" followed by the value from
		// HttpRequestUntil.makeToken(). A URL that already contains "token" anywhere gets no
		// second token.
		StringBuilder sb = new StringBuilder();
		sb.append(url);
		if(!url.contains("?")){
			sb.append("?");
		}
		if(!url.contains("fromto")){
			sb.append("&");
			sb.append("fromto=");
			sb.append("android");
		}
		if(!url.contains("token")){
			sb.append("&");
			sb.append("token=");
			sb.append(HttpRequestUntil.makeToken());
		}
		String newurl = sb.toString();
		// If the base class has not yet created the WebView, the call loads nothing.
		if(mWebView!=null){
			mWebView.loadUrl(newurl);
		}
	}
	private void loginOut(){
		if(progressDialog==null){
			progressDialog = new ProgressDialog(mContext);
		}
		LoginServer UserManager = new LoginServer();
		UserManager.driverlogout("wyc", new BaseHandler<String>() {
			@Override
			protected void showDialog(String msg) {
				if (progressDialog != null) {
					progressDialog.show(msg);
				}
			}

			@Override
			protected void dismissDialog(String msg) {
				if (progressDialog != null) {
					progressDialog.dismiss(msg);
				}
			}

			@Override
			protected void handleSuccessMessage(String data) {
				// Only the reply "0000" counts as logged out; any other success data leaves the
				// user signed in and the screen unchanged.
				if ("0000".equals(data)) {
					// Services are stopped before the cached user is cleared. LoginActivity is
					// then started, and this screen finishes without a transition animation.
					stopServices();
					AppCacheData.getInstance().clearUser();
					Intent itemintent = new Intent(mContext, LoginActivity.class);
					itemintent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(itemintent);
					mContext.finish();
					mContext.overridePendingTransition(0, 0);
				}

			}

			@Override
			protected void handleFailMessage(String msg) {
				// A failure shows the server message as a toast and leaves the session as it is.
				MyApplication.toast(msg);

			}
		});
	}
	/**
	 * Stops the heartbeat, time and location services and ends tracking in LieyingPresent, so none
	 * of them keep running after logout.
	 */
	private void stopServices(){
		Intent remindService = new Intent(mContext, HeartbeatService.class);
		mContext.stopService(remindService);
		Intent remindService1 = new Intent(mContext, TimeService.class);
		mContext.stopService(remindService1);
		Intent remindService2 = new Intent(mContext, LoactionService.class);
		mContext.stopService(remindService2);
		LieyingPresent.getlieyingPresent().stopTrack();

	}

	@Override
	protected void titleRightonClick(TextView tv) {
		super.titleRightonClick(tv);
			showMenu();
	}
	/**
	 * type 1 confirms logout and type 2 confirms account deletion; state shows or hides the cancel
	 * button. The window is dimmed to alpha 0.5 while the popup is open, and each way out (cancel,
	 * confirm or dismiss) restores alpha 1.
	 */
	private void initRemindPopupWindow(final int type, String content, String no, String yes, boolean state) {

		LinearLayout pop_ll;
		bgAlpha(0.5f);
		final PopupWindow popupWindow = new PopupWindow(this);
		View view = View.inflate(this, R.layout.popup_common_reminder, null);
		pop_ll = (LinearLayout) view.findViewById(R.id.pop_ll);
		TextView tv_reminder = (TextView) view.findViewById(R.id.tv_reminder);
		TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
		TextView tv_clock_in = (TextView) view.findViewById(R.id.tv_clock_in);
		pop_ll.setBackgroundColor(Color.parseColor("#80000000"));
		tv_reminder.setText(content);
		tv_cancel.setText(no);
		tv_clock_in.setText(yes);
		if (state) {
			tv_cancel.setVisibility(View.VISIBLE);
		} else {
			tv_cancel.setVisibility(View.GONE);
		}
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bgAlpha(1f);
				popupWindow.dismiss();
			}
		});
		tv_clock_in.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bgAlpha(1f);
				popupWindow.dismiss();
				// For logout, a loginoutDialog that is still showing is closed before the request
				// is sent.
				if (type == 1) {
					if (loginoutDialog != null) {
						loginoutDialog.dismiss();
					}
					loginOut();


				} else if (type == 2) {
					driverLogout();

				}
			}
		});
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				bgAlpha(1f);
			}
		});
		popupWindow.setContentView(view);
		// 设置宽度
		popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		// 设置高度
		popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);

		popupWindow.setBackgroundDrawable(null);
		// The popup fills the screen and is anchored below the title-bar right button.
		popupWindow.showAsDropDown(btn_right, 0, 0);

	}

	private void showMenu() {
		DropPopMenu dropPopMenu = new DropPopMenu(this);
		dropPopMenu.setTriangleIndicatorViewColor(ContextCompat.getColor(this, R.color.white));

		// 设置图标可见
		dropPopMenu.setIsShowIcon(true);

		dropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem item) {
				// position is the item's index in getIconMenuList. Index 0 is the phone-number
				// entry and has no case, 1 is logout and 2 is account deletion.
				switch (position) {
					case 1:
						initRemindPopupWindow(1, "确认要退出登录吗？", "取消", "退出", true);
						break;
					case 2:
						initRemindPopupWindow(2, "您确定要注销账号吗？注销后你提交的资料将清空。无法恢复", "点错了", "确定注销", true);
						break;
				}


			}
		});
		dropPopMenu.setIsShowIcon(false);

		dropPopMenu.setMenuList(getIconMenuList());
		// 设置显示时背景的透明度
		dropPopMenu.setOnShowAlpha(1f);

		dropPopMenu.setOffY(-25);
		dropPopMenu.show(btn_right);
	}
	private List<MenuItem> getIconMenuList() {

		List<MenuItem> list = new ArrayList<>();
		// Reads phonenum straight from getUser(), so a cached user must exist when the menu is
		// built.
		list.add(new MenuItem(1, 0, StringUtil.replaceString2Star(StringUtil.getString(AppCacheData.getInstance().getUser().phonenum), 3, 4)));
		list.add(new MenuItem(2, 0, "退出登录"));
		list.add(new MenuItem(3, 0, "注销账号"));

		return list;
	}
	private void driverLogout(){
		if(progressDialog==null){
			progressDialog = new ProgressDialog(mContext);
		}
		UserServer userServer = new UserServer();
		userServer.driverLogout(new BaseHandler<String>() {
			@Override
			protected void showDialog(String msg) {
				// The message passed in is ignored, and the dialog shows fixed loading text.
				progressDialog.show("加载中");
			}

			@Override
			protected void dismissDialog(String msg) {
				progressDialog.dismiss();
			}

			@Override
			protected void handleSuccessMessage(String data) {
				// The server reply is escaped with Uri.encode and passed as the data query
				// parameter of the deletion-status page opened in WebBrowseActivity. This screen
				// is not finished and stays below it.
				Intent intent = new Intent(mContext, WebBrowseActivity.class);
				intent.putExtra("url", GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/privacy/privacy-loginoutstatus.html?data=" + Uri.encode(data));
				startActivity(intent);

			}

			@Override
			protected void handleFailMessage(String msg) {
				MyApplication.toast(msg);
			}
		});
	}

}
