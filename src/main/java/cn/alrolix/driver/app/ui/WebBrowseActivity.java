/*
 * Shows a web page inside the app, choosing the title bar layout from a style code, adding client
 * and token query parameters before each load, and passing page messages and a user menu back to
 * native code. Static starters put the url, the title and an optional style or reload flag into
 * the Intent. onCreateFinish reads these through getIntentData before the first load, and onResume
 * may load the page again later. The right title button opens a drop menu that leads either to a
 * local logout or to a request through UserServer.driverLogout, which opens a status page and
 * closes this screen.
 */
package cn.alrolix.driver.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.tool.ActivityManagerTool;
import cn.alrolix.driver.app.util.HttpRequestUntil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.view.popmenu.DropPopMenu;
import cn.alrolix.driver.app.view.popmenu.MenuItem;
import cn.alrolix.driver.user.bean.EventMessage;
import cn.alrolix.driver.user.bussiness.UserServer;
import cn.alrolix.driver.user.ui.LoginActivity;
import cn.alrolix.driver.user.ui.OpeningGuideWebActivity;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.wyc.driver.R;

import com.hmy.popwindow.PopItemAction;
import com.hmy.popwindow.PopWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class WebBrowseActivity extends BaseWebBrowseActivity {

	private String title = "";
	private String url = "";
	/**
	 * Defaults to true, so loadURL adds fromto and token unless the caller passes needtoken as
	 * false.
	 */
	private boolean needToken = true;
	/**
	 * Set on the first onResume. Until then onResume skips reloading, because onCreateFinish has
	 * just loaded the page.
	 */
	private boolean creatFinish;
	/**
	 * Comes from the isReload extra and is false by default; when true, each later resume loads
	 * the url again.
	 */
	private boolean isReload;
	private ProgressDialog progressDialog;

	@Override
	public void onCreateFinish(Bundle savedInstanceState) {
		super.onCreateFinish(savedInstanceState);
		// Must run before the style branch and loadURL, since it fills title, url and needToken
		// from the Intent.
		getIntentData();
		// 0简洁、1隐藏、2浮动、3带右侧按钮(我司)、4我司无返回按钮、5无返回键&无我司
		if ("2".equals(webTitleStyle)) {
			// Style 2 lets the page draw under the system bars and shows no title.
			setFitsSystemWindows(false);
			setTitle(null);
		} else if ("1".equals(webTitleStyle)) {
			setFitsSystemWindows(true);
			setTitle(null);
		} else if ("0".equals(webTitleStyle)) {// 简洁
			setFitsSystemWindows(true);
			setTitle(StringUtil.getString(title), R.drawable.new_back, 0);
		} else if ("3".equals(webTitleStyle)) {// 带我司按钮
			setFitsSystemWindows(true);
			setTitle(title, R.drawable.new_back, R.drawable.home_my);
		} else if ("4".equals(webTitleStyle)) {//不带返回键
			setFitsSystemWindows(true);
			setTitle(title, 0, R.drawable.home_my);
		} else if ("5".equals(webTitleStyle)) {//不带返回键和我司
			setFitsSystemWindows(true);
			setTitle(title, 0, 0);
		} else {
			setFitsSystemWindows(true);
			setTitle(title, R.drawable.new_back, 0);
		}

		loadURL(url);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 样式4下屏蔽返回键和Home键
		if(keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME){
			// Only style 4 swallows these keys. Style 5 also has no back icon, but its keys still
			// go to the default handling.
			if ("4".equals(webTitleStyle)) {
				return true;
			}else {
				return super.onKeyDown(keyCode, event);
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onCreateFinish has already loaded the url, so the first resume only sets the flag. With
		// isReload true, every later return to this screen loads it again.
		if(isReload && creatFinish){
			loadURL(url);
		}
		if(!creatFinish){
			creatFinish = true;
		}
	}

	/**
	 * 获取intent数据
	 *
	 */
	private void getIntentData() {
		Intent intent = getIntent();
		// Extras pass through StringUtil.getString; needtoken defaults to true and isReload to
		// false.
		title = StringUtil.getString(intent.getStringExtra("title"));
		url = StringUtil.getString(intent.getStringExtra("url"));
		needToken = intent.getBooleanExtra("needtoken", true);
		isReload = intent.getBooleanExtra("isReload", false);
	}

	@Override
	protected boolean customGoback() {
		// When backStackCount is above zero, an EventMessage with hasupfile "0" goes to EventBus
		// subscribers whether or not the guide screen is open.
		if (backStackCount > 0) {
			EventMessage messageEvent = new EventMessage();
			messageEvent.hasupfile = "0";
			EventBus.getDefault().post(messageEvent);
			boolean isOpeningGuideWebActivity = ActivityManagerTool.getInstance().isContains(OpeningGuideWebActivity.class);
			// If OpeningGuideWebActivity is in the stack, CLEAR_TOP brings it forward with
			// hasupfile "0" and this screen finishes. True marks the back action as handled;
			// otherwise false leaves it to the default handling.
			if (isOpeningGuideWebActivity) {
				Intent intent = new Intent(this, OpeningGuideWebActivity.class);
				intent.putExtra("hasupfile", "0");
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
				return true;
			}
		}
		return false;
	}

	@Override
	protected void loadURL(String url) {
		int well = url.lastIndexOf("#");
		String anchor = well > -1 ? url.substring(well) : "";
		StringBuilder sb = new StringBuilder(well > -1 ? url.substring(0, well) : url);
		if (needToken) {
			// These are plain substring tests on the url without its anchor. A url holding "token"
			// anywhere, even in its path, gets no new token, and a url that already has "?" gets
			// "&" right after its own parameters.
			if (!sb.toString().contains("?")) sb.append("?");
			if (!sb.toString().contains("fromto")) sb.append("&fromto=android");
			if (!sb.toString().contains("token")) sb.append("&token=").append(HttpRequestUntil.makeToken());
		}
		// If the web view is not ready nothing loads; the anchor is put back last so it stays
		// after the query.
		if (mWebView != null) mWebView.loadUrl(sb.append(anchor).toString());
	}

	public static final int LOGINCODE = 0;

	@Override
	public void titleRightClick() {
		showMenu();
	}


	public static void startOneBrowser(Activity context, String url, String title) {
		// A null context or an empty url makes the call do nothing. The title extra is set only
		// when non-empty.
		if (context == null) {
			return;
		} else if (StringUtil.isEmpty(url)) {
			return;
		}
		Intent intent = new Intent(context, WebBrowseActivity.class);
		if (StringUtil.isNotEmpty(title)) {
			intent.putExtra("title", title);
		}
		intent.putExtra("url", url);
		context.startActivity(intent);
		context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	public static void startOneBrowser(Activity context, String url, String title,boolean isReload) {
		if (context == null) {
			return;
		} else if (StringUtil.isEmpty(url)) {
			return;
		}
		Intent intent = new Intent(context, WebBrowseActivity.class);
		if (StringUtil.isNotEmpty(title)) {
			intent.putExtra("title", title);
		}
		intent.putExtra("url", url);
		intent.putExtra("isReload", isReload);
		context.startActivity(intent);
		context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	public static void startOneBrowserResult(Activity context, String url, String title) {
		if (context == null) {
			return;
		} else if (StringUtil.isEmpty(url)) {
			return;
		}
		Intent intent = new Intent(context, WebBrowseActivity.class);
		if (StringUtil.isNotEmpty(title)) {
			intent.putExtra("title", title);
		}
		intent.putExtra("url", url);
		// Request code 1 lets the caller tell this result apart in onActivityResult.
		context.startActivityForResult(intent, 1);
		context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	/**
	 * Used where a given style is needed, such as "0" for the city list and "5" for the logout
	 * status page. Results come back under MSG_SKIP_RESULT_SETDATA.
	 */
	public static void startBrowserServiceResult(Activity context, String url, String title,String titleStyle) {
		if (context == null) {
			return;
		} else if (StringUtil.isEmpty(url)) {
			return;
		}
		Intent intent = new Intent(context, WebBrowseActivity.class);
		if (StringUtil.isNotEmpty(title)) {
			intent.putExtra("title", title);
		}
		intent.putExtra("url", url);
		intent.putExtra("titlestyle", titleStyle);
		context.startActivityForResult(intent, MSG_SKIP_RESULT_SETDATA);
		context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	private int WEBCODE = 1;
	@Override
	public void setMessageToNative(String msg) {
		super.setMessageToNative(msg);
		// The title switches to the left-city layout before msg is parsed. It keeps its text, with
		// a down arrow on the left and the menu icon on the right, so input that is not JSON still
		// changes the layout and leaves only the city text unset.
		try {
			setTitleType(TitleType.titleLeftCity);
			setTitle(tv_title.getText(), R.drawable.arrow_down, R.drawable.home_my);
			JSONObject jsonObject = new JSONObject(msg);
			// For {"city":"X"} the left button reads X; a missing key gives an empty string.
			String cityName = jsonObject.optString("city");
			btn_cityLeft.setText(cityName);
		} catch (Exception e) {
			e.getMessage();
		}
	}

	@Override
	protected void titleCityLeftonClick(TextView tv_title) {
		// Opens the city list in compact style with request code MSG_SKIP_RESULT_SETDATA, so the
		// result arrives in this activity's onActivityResult.
		startBrowserServiceResult(mContext,GlobalUrlConfig.MAIN_HOST+"/public/www/netcar/driver/driver-information2314/citylist.html", "司机加盟","0");
	}

	// ================以下是我司=================

	private void showMenu() {
		// A new menu is built on each tap of the right title button and anchored to btn_right with
		// a Y offset of -25.
		DropPopMenu dropPopMenu = new DropPopMenu(this);
		dropPopMenu.setTriangleIndicatorViewColor(ContextCompat.getColor(this, R.color.white));// 指示器的颜色
		dropPopMenu.setIsShowIcon(true);// 显示icon
		dropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem menuItem) {
                // Positions follow the order of getIconMenuList: 0 is the masked phone number and
                // does nothing, 1 asks to confirm logout, and 2 asks to confirm the account
                // request.
                if (position == 1) {
					initRemindPopupWindow(1, "确认要退出登录吗？", "取消", "确认",true);
                } else if (position == 2) {
                    new PopWindow.Builder(mContext)
                            .setStyle(PopWindow.PopWindowStyle.PopAlert)
                            .setTitle("注销帐号")
                            .setMessage("您确定要注销账号吗？注销后你提交的资料将清空，无法恢复！")
                            .setIsShowCircleBackground(true)
                            .addBottomButton(new PopItemAction("点错了", PopItemAction.PopItemStyle.Bottom_Left, new PopItemAction.PopItemClickListener() {
                                @Override
                                public void onClick() {
                                }
                            }))
                            .addBottomButton(new PopItemAction("确定注销", PopItemAction.PopItemStyle.Bottom_Right, new PopItemAction.PopItemClickListener() {
                                @Override
                                public void onClick() {
                                    // Only the right button starts the request; the listener of
                                    // the left button is empty.
                                    driverLogout();
                                }
                            }))
                            .show();
                }
			}
		});

		dropPopMenu.setIsShowIcon(false);
		dropPopMenu.setMenuList(getIconMenuList());
		dropPopMenu.setOnShowAlpha(1.0f);
		dropPopMenu.setOffY(-25);
		dropPopMenu.show(btn_right);
	}

	private void initRemindPopupWindow(final int type, String message, String leftBtn, String rightBtn, boolean isShowCircleBg) {
		new PopWindow.Builder(mContext)
				.setStyle(PopWindow.PopWindowStyle.PopAlert)
				.setMessage(message)
				.setIsShowCircleBackground(true)
				.addBottomButton(new PopItemAction(leftBtn, PopItemAction.PopItemStyle.Bottom_Left, new PopItemAction.PopItemClickListener() {
					@Override
					public void onClick() {

					}
				}))
				.addBottomButton(new PopItemAction(rightBtn, PopItemAction.PopItemStyle.Bottom_Right, new PopItemAction.PopItemClickListener() {
					@Override
					public void onClick() {
						// Type 1 logs out locally only, with no server call. The cached user is
						// cleared, LoginActivity opens with no transition and this screen
						// finishes.
						if (type == 1) {
							AppCacheData.getInstance().clearUser();
							Intent intent = new Intent(mContext, LoginActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(intent);
							mContext.finish();
							mContext.overridePendingTransition(0, 0);
						} else if (type == 2) {
							driverLogout();
						}
					}
				})).show();
	}

	private void driverLogout() {
		// Created once and reused, so repeated requests share one dialog.
		if (null == progressDialog){
			progressDialog = new ProgressDialog(mContext);
		}
		// The showDialog and dismissDialog hooks of the handler drive the progress dialog. A
		// failure shows its message as a toast and leaves this screen open.
		new UserServer().driverLogout(new BaseHandler<String>() {
			@Override
			protected void showDialog(String o) {
				progressDialog.show("加载中");
			}

			@Override
			protected void dismissDialog(String o) {
				progressDialog.dismiss();
			}

			@Override
			protected void handleSuccessMessage(String o) {
				// The server response is encoded and appended as the data query parameter of the logout
				// status page, which opens in style 5 with no back and no menu button; this screen
				// then finishes so the user cannot return to it.
				String url = GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/privacy/privacy-loginoutstatus.html?data=" + Uri.encode(o);
				WebBrowseActivity.startBrowserServiceResult(mContext, url, "", "5");
				finish();
			}

			@Override
			protected void handleFailMessage(String message) {
				MyApplication.toast(message);
			}
		});
	}

	/**
	 * 获取ICON menu list数据源
	 */
	private List<MenuItem> getIconMenuList() {
		List<MenuItem> menuItemList = new ArrayList<>();
		// MenuItem ids run from 1 to 3, but the click listener checks list positions 0 to 2. The
		// first entry shows the cached user's phone number after StringUtil.replaceString2Star
		// with 3 and 4.
		menuItemList.add(new MenuItem(1, 0, StringUtil.replaceString2Star(StringUtil.getString(AppCacheData.getInstance().getUser().phonenum), 3, 4)));
		menuItemList.add(new MenuItem(2, 0, "退出登录"));
		menuItemList.add(new MenuItem(3, 0, "注销账号"));
		return menuItemList;
	}

}
