/*
 * Builds the page settings for the ShanYan SDK's login screen, which offers one-tap login with the
 * device's own phone number. It loads drawables, inflates a password-login layout and creates two
 * title TextViews, then passes them with colours, sizes and offsets to ShanYanUIConfig.Builder.
 * The caller's callback goes into a static field that the custom view's click handler reads only
 * when the view is tapped, so the latest getCJSConfig call decides who gets the tap. The landscape
 * variant returns null.
 */
package com.shanyan.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.wyc.driver.R;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class ShanYanUtils {
	
	/**
	 * Public static flags shared by every caller for the life of the process; this class neither
	 * reads nor writes them.
	 */
	public static boolean isOpenSY = false;
	public static boolean bePrepared = false;
	/**
	 * Set on each getCJSConfig call and read at click time, so a later call also changes the
	 * target of configs built earlier.
	 */
	private static ShanYanCallBack callBack;
	/**
	 * Hooks back into the caller's login flow; only paswordLogin is invoked here, always with
	 * true.
	 */
	public static interface ShanYanCallBack {

		 void paswordLogin(boolean isStart);

		void registerGode();
	}

	/**
	 *
	 * 闪验UI
	 */
	public static ShanYanUIConfig getCJSConfig(Context context,ShanYanCallBack callBackS) {
		// Stored before the builder runs so the anonymous click handler can reach it through the
		// static field.
		callBack = callBackS;
		LayoutInflater inflaterDl = LayoutInflater.from(context);
		Drawable drawable3 = context.getResources().getDrawable(R.drawable.homebtn_orange);
		Drawable drawable4 = context.getResources().getDrawable(R.drawable.shanyan_auth_bg);
		context.getResources().getDrawable(R.drawable.icon_close);
		Drawable drawable2 = context.getResources().getDrawable(R.drawable.back_close_white);

		RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context)
				.inflate(R.layout.shanyan_demo_dialog_layout, null);
		RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		relativeLayout.setGravity(Gravity.CENTER);
		relativeLayout.setLayoutParams(layoutParams1);
		relativeLayout.setVisibility(View.GONE);


		View customView = inflaterDl.inflate(R.layout.shanyan_sms_psw_login, null);
		RelativeLayout.LayoutParams layoutParamsCustomView = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Screen width minus 90 dp; with CENTER_HORIZONTAL this leaves 45 dp free on each side.
		layoutParamsCustomView.width = AbScreenUtils.getScreenWidth(context,false) -  AbScreenUtils.dp2px(90);
		// Measured from the parent's top edge, because of ALIGN_PARENT_TOP below.
		layoutParamsCustomView.topMargin = AbScreenUtils.dp2px(255);
		layoutParamsCustomView.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layoutParamsCustomView.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		customView.setLayoutParams(layoutParamsCustomView);


		// The title sits 40 dp from the left and 30 dp from the top; the subtitle below uses the
		// same left inset at 75 dp, so it starts 45 dp under the title's top edge.
		TextView title_tv = new TextView(context);
		title_tv.setTextColor(Color.parseColor("#3f4a6d"));
		title_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
		title_tv.setTypeface(Typeface.DEFAULT_BOLD);
		title_tv.setText("欢迎登录晨光出行车主");
		RelativeLayout.LayoutParams layoutParamsTitle = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParamsTitle.setMargins(AbScreenUtils.dp2px(40), AbScreenUtils.dp2px(30), 0, 0);
		title_tv.setLayoutParams(layoutParamsTitle);

		TextView sub_title_tv = new TextView(context);
		sub_title_tv.setTextColor(Color.parseColor("#3f4a6d"));
		sub_title_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
		sub_title_tv.setText("未注册的手机号验证号后自动创建账号");
		RelativeLayout.LayoutParams layoutParamsSubTitle = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParamsSubTitle.setMargins(AbScreenUtils.dp2px(40), AbScreenUtils.dp2px(75), 0, 0);
		sub_title_tv.setLayoutParams(layoutParamsSubTitle);


		// Each privacy link is the host plus a GlobalUrlConfig path followed by "&fromto=android",
		// so each path must already carry a query string. setPrivacyState(false) leaves the
		// agreement box unchecked at first. The three addCustomView calls add the title, the
		// subtitle and the password-login layout, and only the last one gets a click handler.
		ShanYanUIConfig mShanyanConfig = new ShanYanUIConfig.Builder().setAuthNavTransparent(false).setStatusBarColor(0xffffffff)
				.setLightColor(false)
				.setNavTextSize(15)
				.setNavColor(0xffffffff)
				.setNavText("")
				.setNavTextColor(context.getResources().getColor(R.color.blue_theme2))
				.setNavReturnBtnWidth(14)
				.setNavReturnBtnHeight(14)
				.setAuthBGImgPath(drawable4)
				.setDialogDimAmount(0)
				.setFullScreen(false)
				.setNavReturnBtnOffsetX(15)
                .setNavReturnImgHidden(true)
				.setLogoHidden(true)
				.setNumberColor(context.getResources().getColor(R.color.blue_theme2))
				.setNumFieldOffsetY(130)
				.setNumberSize(25)
				.setNumFieldHeight(40)
				.setSloganHidden(false)
				.setSloganTextColor(Color.parseColor("#999999"))
				.setSloganOffsetY(170)
				.setLogBtnText("本机号码一键登录")
				.setLogBtnTextColor(0xffffffff)
				.setLogBtnImgPath(drawable3)
				.setLogBtnTextSize(14)
				.setLogBtnHeight(40)
				.setLogBtnOffsetY(200)
				.setLogBtnWidth(AbScreenUtils.getScreenWidth(context,true)-90)
				.setAppPrivacyOne(context.getString(R.string.privacy_link_one), GlobalUrlConfig.MAIN_HOST+ GlobalUrlConfig.useragreement+"&fromto=android")
				.setAppPrivacyTwo(context.getString(R.string.privacy_link_two), GlobalUrlConfig.MAIN_HOST+GlobalUrlConfig.privacypolicy+"&fromto=android")
				.setAppPrivacyColor(Color.parseColor("#3f4a6d"), Color.parseColor("#3474ee"))
				.setPrivacyText("我已阅读并同意", "", "和", "", "")
				.setPrivacyOffsetY(320)
				.setPrivacyTextSize(9)
				.setPrivacyState(false)
				.setCheckBoxMargin(0, 0, 5, 16)
				.setCheckBoxHidden(false)
				.setCheckedImgPath(context.getResources().getDrawable(R.drawable.icon_agreement_checked))
				.setUncheckedImgPath(context.getResources().getDrawable(R.drawable.icon_agreement_normal))
				.setPrivacyOffsetX(50)
				.setShanYanSloganHidden(true)
				.setPrivacyNavColor(0xff313642)
				.setPrivacyNavReturnImgPath(drawable2)
				.setPrivacyNavReturnBtnWidth(19)
				.setPrivacyNavReturnBtnHeight(19)
				.setPrivacyNavTextSize(15)
				.setPrivacyNavTextColor(0xffffffff)
				.addCustomView(title_tv,false,false,null)
				.addCustomView(sub_title_tv,false,false,null)
				.addCustomView(customView, true,false,new ShanYanCustomInterface() {
					// If no callback has been set, the tap does nothing. Otherwise it asks the
					// caller to switch to password login.
					@Override
					public void onClick(Context context1, View view) {
						// 从一键登录页跳到密码登录页
						if (callBack != null)
							callBack.paswordLogin(true);
					}
				})
				.setLoadingView(null)
				.build();

		return mShanyanConfig;
	}
	/**
	 * Always returns null, so a caller asking for a landscape layout must handle the missing
	 * config itself.
	 */
	public static ShanYanUIConfig getCJSLandscapeUiConfig(Context context) {
		return null;
	}

}
