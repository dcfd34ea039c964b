/*
 * Base activity that wraps each subclass layout in a shared translucent frame with a title bar, a
 * content container, and page-loading and load-error overlays. onCreate pushes the activity onto
 * the activity stack tool, builds the frame in loadDefautLayout, and then calls the subclass hook
 * onCreateFinish. After that, setContentView inflates into contentView and binds the subclass's
 * View fields by name. Titles are drawn by a NormalTitle or LeftCityTitle helper chosen from
 * titleType, and onClick routes taps on built-in views to overridable hooks, sending unknown ids
 * to setListenerAction. The class also listens on EventBus for account-seal events, shows a
 * full-screen reminder popup for them, and pins the font scale to the default.
 */
package cn.alrolix.driver.app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentActivity;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.bean.SealAccountBean;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.service.TimeService;
import cn.alrolix.driver.app.tool.ActivityManagerTool;
import cn.alrolix.driver.app.util.CheckNetworkStateUtil;
import cn.alrolix.driver.app.util.Logger;
import cn.alrolix.driver.app.util.StatusBarUtil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.intercity.view.calendar.ColorUtil;
import cn.alrolix.driver.netcar.Present.LieyingPresent;
import cn.alrolix.driver.netcar.service.HeartbeatService;
import cn.alrolix.driver.netcar.service.LoactionService;
import cn.alrolix.driver.netcar.ui.NewDriverClientHomeActivity;
import cn.alrolix.driver.netcar.util.SharedPrefrenceUtils;
import cn.alrolix.driver.user.ui.LoginActivity;
import cn.alrolix.driver.view.OrderPopupWindow;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.wyc.driver.R;

import com.ta.annotation.TAInject;
import com.umeng.message.PushAgent;
import com.zyq.easypermission.EasyPermissionHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses must implement onCreateFinish and setListenerAction. The activity is its own
 * OnClickListener for the built-in title views, the load-error overlay and subclass fields
 * annotated with TAInject.
 */
public abstract class BaseTranslucentActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * Set to this in onCreate and null before that, so the progress dialog and status bar helpers
	 * that use it work only after onCreate.
	 */
	protected BaseTranslucentActivity mContext;
	/**
	 * resource and pkgName are cached in onCreate and used by findViewById() to turn a field name
	 * into a view id.
	 */
	private Resources resource;
	private String pkgName;
	/**
	 * 标识
	 */
	private Object msg;


	/**
	 * Title bar views looked up in loadDefautLayout. btn_cityLeft takes the place of btn_left when
	 * titleType is titleLeftCity.
	 */
	public TextView btn_left, btn_secondLeft, btn_right,btn_cityLeft;

	public ImageView btn_right_2;
	protected RelativeLayout titleView;
	protected LinearLayout rootView;
	protected LinearLayout contentView;
	protected TextView tv_title;
    protected boolean isSkip= false;

	private RelativeLayout rl_pageloading;
	private RelativeLayout rl_pageloaderror;
	/**
	 * True between startPageLoading and stopPageLoading; showPageLoadError does not change it.
	 */
	protected boolean isShowPageLoading;
	private ImageView img_pageloading_icon;

	//是否显示退出登录的对话框
	private boolean isShowOutLogin;
	//是否在登录页面
	private boolean isLoginActivity;
	/**
	 * Tracks onResume and onPause so that sealAccount ignores events while this activity is not in
	 * front.
	 */
	private boolean mIsResumed;

	/**
	 * Chooses which title helper handleTitleShow builds; normal is the default.
	 */
	public enum TitleType {
		normal, titleLeftCity
	}

	/**
	 * While this popup is showing, onBackPressed swallows the back key, and so do the two left
	 * buttons that call onBackPressed.
	 */
	public OrderPopupWindow mPopupWindow;

	private TitleType titleType = TitleType.normal;

	/**
	 * Writes title text and button icons into the enclosing activity's shared title views. A new
	 * instance is built for each setTitle call, so it carries nothing from one call to the next
	 * except the listener it was given.
	 */
	class NormalTitle {
		Context parentContext;
		View.OnClickListener onClickListener;

		public NormalTitle(Context parentContext, View.OnClickListener onClickListener) {
			this.parentContext = parentContext;
			this.onClickListener = onClickListener;
		}

		/**
		 * A null title hides the whole bar. Otherwise the text size shrinks as the title gets
		 * longer: a 10-character title falls in the 8 to 11 band and gets 16sp, a 16-character one
		 * gets 12sp, and anything under 8 gets 18sp.
		 */
		public void setTitle(CharSequence title) {
			if(titleView==null) return;
			// Goes straight to Activity.setTitle. Calling this.setTitle here would go back into
			// handleTitleShow and recurse without end.
			BaseTranslucentActivity.this.setSuperTitle(title);
			if(title==null){
				titleView.setVisibility(View.GONE);
			}else{
				titleView.setVisibility(View.VISIBLE);
				tv_title.setOnClickListener(onClickListener);
				tv_title.setText(title);
				int titleLength = tv_title.length();
				if (titleLength >= 16) {
					tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
				} else if (titleLength >= 12 && titleLength < 16) {
					tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				} else if (titleLength >= 8 && titleLength < 12) {
					tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				} else {
					tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
				}
			}

		}

		@SuppressLint("NewApi")
		public void setTitle(CharSequence title, int leftBackgroundResource, int rightBackgroundResource) {
			if(titleView==null) return;
			titleView.setVisibility(View.VISIBLE);
            if (btn_left != null) {
                btn_left.setOnClickListener(onClickListener);
                Log.e("leftBackgroundResource",String.valueOf(leftBackgroundResource));
                if (leftBackgroundResource > 0) {
                    btn_left.setCompoundDrawablesWithIntrinsicBounds(leftBackgroundResource, 0, 0, 0);
                    btn_left.setVisibility(View.VISIBLE);
                } else {
                    btn_left.setVisibility(View.GONE);
                }
            }
			if (btn_right != null) {
				btn_right.setOnClickListener(onClickListener);
				if (rightBackgroundResource > 0) {
					btn_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightBackgroundResource, 0);
					btn_right.setText("");
					btn_right.setVisibility(View.VISIBLE);
				} else {
					// setRightButtonText is passed the current field, so unless a subclass
					// overrides it, it just returns rightButtonText unchanged.
					btn_right.setText(setRightButtonText(rightButtonText));
					btn_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
					btn_right.setVisibility((setRightButtonText(rightButtonText)) == null ? View.GONE : View.VISIBLE);
				}
			}
			// Calls the one-argument overload of this helper, which sets the text size and the
			// activity title last.
			setTitle(title);
		}

		/**
		 * A rightBackgroundResource2 of -1 leaves btn_right_2 as it was. Any other value becomes
		 * its image, makes it visible and gives it this helper's listener.
		 */
		public void setTitle(CharSequence title, int leftBackgroundResource, int rightBackgroundResource, int rightBackgroundResource2){
			setTitle(title, leftBackgroundResource, rightBackgroundResource);
			if(rightBackgroundResource2 != -1){
				btn_right_2.setImageResource(rightBackgroundResource2);
				btn_right_2.setVisibility(View.VISIBLE);
				btn_right_2.setOnClickListener(onClickListener);
			}
		}
	}

	/**
	 * Same rules as NormalTitle, except the left slot is btn_cityLeft.
	 */
	class LeftCityTitle {
		Context parentContext;
		View.OnClickListener onClickListener;

		public LeftCityTitle(Context parentContext, View.OnClickListener onClickListener) {
			this.parentContext = parentContext;
			this.onClickListener = onClickListener;
		}

		public void setTitle(CharSequence title) {
			if(titleView==null) return;
			BaseTranslucentActivity.this.setSuperTitle(title);
			if(title==null){
				titleView.setVisibility(View.GONE);
			}else{
				titleView.setVisibility(View.VISIBLE);
				tv_title.setOnClickListener(onClickListener);
				tv_title.setText(title);
				int titleLength = tv_title.length();
				if (titleLength >= 16) {
					tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
				} else if (titleLength >= 12 && titleLength < 16) {
					tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				} else if (titleLength >= 8 && titleLength < 12) {
					tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				} else {
					tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
				}
			}

		}

		@SuppressLint("NewApi")
		public void setTitle(CharSequence title, int leftBackgroundResource, int rightBackgroundResource) {
			if(titleView==null) return;
			titleView.setVisibility(View.VISIBLE);
			if (btn_cityLeft != null) {
				btn_cityLeft.setOnClickListener(onClickListener);
				Log.e("leftBackgroundResource",String.valueOf(leftBackgroundResource));
				// Only the sign of leftBackgroundResource matters here. Unlike NormalTitle, the id
				// is never applied as an icon; it only decides visibility.
				if (leftBackgroundResource > 0) {
					btn_cityLeft.setVisibility(View.VISIBLE);
				} else {
					btn_cityLeft.setVisibility(View.GONE);
				}
			}
			if (btn_right != null) {
				btn_right.setOnClickListener(onClickListener);
				if (rightBackgroundResource > 0) {
					btn_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightBackgroundResource, 0);
					btn_right.setText("");
					btn_right.setVisibility(View.VISIBLE);
				} else {
					btn_right.setText(setRightButtonText(rightButtonText));
					btn_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
					btn_right.setVisibility((setRightButtonText(rightButtonText)) == null ? View.GONE : View.VISIBLE);
				}
			}
			setTitle(title);
		}

		public void setTitle(CharSequence title, int leftBackgroundResource, int rightBackgroundResource, int rightBackgroundResource2){
			setTitle(title, leftBackgroundResource, rightBackgroundResource);
			if(rightBackgroundResource2 != -1){
				btn_right_2.setImageResource(rightBackgroundResource2);
				btn_right_2.setVisibility(View.VISIBLE);
				btn_right_2.setOnClickListener(onClickListener);
			}
		}
	}

	protected BaseTranslucentActivity() {
	}


	/**
	 * Order matters here. The orientation fix must run before super.onCreate, and the frame is
	 * built before the subclass hook, so onCreateFinish can call setContentView and setTitle.
	 * EventBus is registered before the hook, so events posted during it can be delivered.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 兼容 Android 8.0 透明主题报错问题
		if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O) {
			if (isTranslucentOrFloating()) {
				fixOrientation();
			}
		}
		super.onCreate(savedInstanceState);
		// 加入Activity栈管理
		ActivityManagerTool.getInstance().pushActivity(this);
		Context baseContext = getBaseContext();
		// The base context is null only if attachBaseContext has not run. Failing here stops the
		// rest of setup from handing a missing context to the application.
		if (baseContext == null) {
			throw new IllegalStateException("System services not available to Activities before onCreate()");
		}
		MyApplication.setContext(getBaseContext());
		resource = getResources();
		pkgName = this.getPackageName();
		mContext = this;
		loadDefautLayout();
		//检查当前网络可用性
		CheckNetworkStateUtil.checkNetworkState(BaseTranslucentActivity.this);
		// The push agent is told about the app start only when the stored "whether_consent" flag
		// is true.
		if (SharedPrefrenceUtils.getBoolean(this, "whether_consent")) {
			//友盟推送：应用启动
			PushAgent.getInstance(this).onAppStart();
		}
		// Any exception from registration or from the subclass onCreateFinish is printed and
		// swallowed, and onCreate still returns normally.
		try {
			if(!EventBus.getDefault().isRegistered(this)){
				EventBus.getDefault().register(this);
			}
			//创建完成回调
			onCreateFinish(savedInstanceState);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Uses reflection to set the private mActivityInfo.screenOrientation to -1, which is
	 * SCREEN_ORIENTATION_UNSPECIFIED. It returns false and leaves the orientation as it was if the
	 * field cannot be reached.
	 */
	private boolean fixOrientation() {
		try {
			Field field = Activity.class.getDeclaredField("mActivityInfo");
			field.setAccessible(true);
			ActivityInfo o = (ActivityInfo) field.get(this);
			o.screenOrientation = -1;
			field.setAccessible(false);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Reads the platform's internal Window styleable array through reflection, resolves it against
	 * the current theme, and passes the result to ActivityInfo.isTranslucentOrFloating. Any
	 * reflection failure makes the result false.
	 */
	private boolean isTranslucentOrFloating() {
		boolean isTranslucentOrFloating = false;
		try {
			int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
					.getField("Window")
					.get(null);
			final TypedArray ta = obtainStyledAttributes(styleableRes);
			Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
			m.setAccessible(true);
			isTranslucentOrFloating = (boolean) m.invoke(null, ta);
			m.setAccessible(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isTranslucentOrFloating;
	}

	/**
	 * On API 26 with a translucent or floating theme, the request is dropped, matching the
	 * orientation fix applied in onCreate. On every other version it passes through.
	 */
	@Override
	public void setRequestedOrientation(int requestedOrientation) {
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
			return;
		}
		super.setRequestedOrientation(requestedOrientation);
	}

	//创建activity时回调
	public abstract void onCreateFinish(Bundle savedInstanceState);

	/**
	 * Must run before any subclass content is set, because requestWindowFeature only works before
	 * content exists. It also fills contentView, so later setContentView calls inflate into the
	 * frame instead of replacing it.
	 */
	@SuppressWarnings("deprecation")
	private void loadDefautLayout() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//透明色状态栏
		StatusBarUtil.transparencyBar(this);

		// contentView is still null here, so the overridden setContentView hands the frame layout
		// straight to the platform without binding fields.
		setContentView(R.layout.activity_basetranslucent);
		titleView = (RelativeLayout) findViewById(R.id.titleView);
		tv_title = (TextView) findViewById(R.id.tv_title);
		btn_left = (TextView) findViewById(R.id.btn_left);

		btn_cityLeft = (TextView) findViewById(R.id.btn_cityLeft);
		btn_secondLeft = (TextView) findViewById(R.id.btn_secondLeft);
		btn_secondLeft.setOnClickListener(this);
		btn_cityLeft.setOnClickListener(this);
		btn_right = (TextView) findViewById(R.id.btn_right);
		btn_right_2 = (ImageView) findViewById(R.id.btn_right_2);
		contentView = (LinearLayout) findViewById(R.id.contentView);
		rootView = (LinearLayout) findViewById(R.id.rootView);
		rootView.setFitsSystemWindows(true);
		// The title bar stays hidden until one of the setTitle overloads or showTitleBar makes it
		// visible.
		titleView.setVisibility(View.GONE);
		rl_pageloading = (RelativeLayout) findViewById(R.id.rl_pageloading);
		rl_pageloaderror = (RelativeLayout) findViewById(R.id.rl_pageloaderror);
		rl_pageloaderror.setOnClickListener(this);
		// Subclasses that return true from titleDarkStyle get the dark title color on the frame
		// and the matching status bar icon mode, applied once during setup.
		if(titleDarkStyle()){
			setStatusBarBackgroundResource(R.color.title_dark_color);
		}
	}

	/**
	 * 界面刷新下面的背景颜色
	 *
	 * @param resource
	 */
	public void setDefautBackgroundResource(int resource) {
		try {
			setDefautBackgroundColor(ColorUtil.getColor(this, resource));
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Paints the frame, the content area and the title bar with one color, and picks light or dark
	 * status bar icons from the color's lightness. If contentView is null, only the frame is
	 * painted and both the icons and the title stay as they were.
	 */
	public void setDefautBackgroundColor(int color) {
		if (rootView == null) return;
		rootView.setBackgroundColor(color);
		if (contentView == null) return;
		contentView.setBackgroundColor(color);
		try {
			StatusBarUtil.setStatusBarMode(mContext, StatusBarUtil.isLightColor(color));
			setTitleBackgroundColor(color);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * The isLightColor test decides both text and arrow. A light background gets dark title and
	 * button text with the black back arrow; a dark one gets white text with the other arrow.
	 */
	public void setTitleBackgroundColor(int color){
		try {
			if (titleView == null) return;
			titleView.setBackgroundColor(color);
			if(StatusBarUtil.isLightColor(color)){
				tv_title.setTextColor(ColorUtil.getColor(mContext, R.color.black_text_title));
				btn_left.setTextColor(ColorUtil.getColor(mContext, R.color.black_text_title));
				btn_right.setTextColor(ColorUtil.getColor(mContext, R.color.black_text_title));
				btn_left.setCompoundDrawablesWithIntrinsicBounds(R.drawable.back_black, 0, 0, 0);
			}else {
				tv_title.setTextColor(ColorUtil.getColor(mContext, R.color.white));
				btn_left.setTextColor(ColorUtil.getColor(mContext, R.color.white));
				btn_right.setTextColor(ColorUtil.getColor(mContext, R.color.white));
				btn_left.setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_back, 0, 0, 0);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 是否需要深色主题
	 */
	protected boolean titleDarkStyle(){
		return false;
	}

	/**
	 * 按字段名反射绑定子类中的View，带TAInject注解的设置点击监听
	 */
	protected void findViewById() {
		Field[] fields = this.getClass().getDeclaredFields();
		for (Field field : fields) {
			try {
				if (!View.class.isAssignableFrom(field.getType())) {
					continue;
				}
				field.setAccessible(true);
				field.set(this, this.findViewById(resource.getIdentifier(field.getName(), "id", pkgName)));
				View view = (View) field.get(this);
				// A null view, for example when the named id is not in the inflated layout, is
				// left in the field without a listener.
				if (view == null || !field.isAnnotationPresent(TAInject.class)) {
					continue;
				}
				view.setOnClickListener(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 设置系统状态栏和contentView的顶部距离.<br>
	 * 当状态栏为半透明时fitsSystemWindow为true,反之为false<br>
	 * 默认 true
	 *
	 * 当需要自定义状态栏为#00000000时，fitsSystemWindow设置为false 
	 * @param fitsSystemWindow
	 */
	public void setFitsSystemWindows(boolean fitsSystemWindow) {
		if (rootView == null) return;
		rootView.setFitsSystemWindows(fitsSystemWindow);
	}

	/**
	 * 界面刷新下面的背景颜色
	 *
	 * @param resource
	 */
	public void setDefaultBackgroundResource(int resource) {
		try {
			setStatusBarBackgroundResource(resource);
			if (contentView != null) {
				contentView.setBackgroundColor(getResources().getColor(resource));
			}
		} catch (android.content.res.Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置系统栏颜色为透明色时才会生效
	 *
	 * @param resource
	 */
	public void setStatusBarBackgroundResource(int resource) {
		try {
			setStatusBarBackgroundColor(getResources().getColor(resource));
		} catch (android.content.res.Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Paints only the frame behind the content. The status bar icon mode is updated only when
	 * contentView exists.
	 */
	public void setStatusBarBackgroundColor(int color) {
		if (rootView == null) return;
		rootView.setBackgroundColor(color);
		if (contentView == null) return;
		try {
			StatusBarUtil.setStatusBarMode(mContext, StatusBarUtil.isLightColor(color));
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * The progress dialog is created on first use and reused after that. Both overloads share it,
	 * and this one passes an empty hint.
	 */
	public void showBaseProgress() {
		if (mBaseProgressDialog == null) {
			mBaseProgressDialog = new ProgressDialog(mContext);
		}
		mBaseProgressDialog.show("");
	}
	public void showBaseProgress(String hint) {
		if (mBaseProgressDialog == null) {
			mBaseProgressDialog = new ProgressDialog(mContext);
		}
		mBaseProgressDialog.show(hint);
	}

	/**
	 * Does nothing if no progress dialog has been created yet.
	 */
	public void hideBaseProgress() {
		if (mBaseProgressDialog != null) {
			mBaseProgressDialog.dismiss();
		}
	}

	private ProgressDialog mBaseProgressDialog ;
	protected TipDialog mTipDialog;
	private TipDialog mTipDialog1;


	/**
	 * 不要随意使用除"透明状态栏"以外的方案
	 * 设置系统栏颜色为透明色时才会生效
	 *
	 * @param colorString
	 */
	public void setStatusBarBackground(String colorString) {
		if (StringUtil.isEmpty(colorString)) return;
		try {
			int colorInt = Color.parseColor((colorString.contains("#")) ? colorString : "#" + colorString);
			setStatusBarBackgroundColor(colorInt);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 不要随意使用除"透明状态栏"以外的方案
	 * 设置系统栏颜色为透明色时才会生效
	 *
	 * @param drawable
	 */
	public void setStatusBarBackground(Drawable drawable) {
		if (drawable == null) return;
		try {
			if (rootView == null) return;
			rootView.setBackground(drawable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 不要随意使用除"透明状态栏"以外的方案
	 *
	 * 设置状态栏背景
	 *
	 * @param orientation  渐变方向
	 * @param strings  渐变颜色
	 * */
	public void setStatusBarBackground(GradientDrawable.Orientation orientation,String... strings){
		try {
			if(strings == null || strings.length == 0){
				setStatusBarBackgroundColor(Color.WHITE);
			}else if(strings.length == 1){
				setStatusBarBackgroundColor(Color.parseColor(strings[0]));
			}else {
				int[] colors = new int[strings.length];
				for (int i = 0; i < strings.length; i++) {
					colors[i] = Color.parseColor(strings[i]);
				}
				GradientDrawable drawble = new GradientDrawable(orientation, colors);
				try {
					setStatusBarBackgroundColor(colors[0]);
					setStatusBarBackground(drawble);
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public void showTitleBar() {
		if (titleView == null) return;
		titleView.setVisibility(View.VISIBLE);
	}

	public void hideTitleBar() {
		if (titleView == null) return;
		titleView.setVisibility(View.GONE);
	}

	/**
	 * 需要在setConentview后面调用
	 */
	@Override
	public void setTitle(CharSequence title) {
		handleTitleShow(title);
	}

	/**
	 * Text shown on btn_right when a title helper gets no right icon; a null value hides the
	 * button.
	 */
	protected String rightButtonText;

	/**
	 * Stores and returns the given text. The title helpers call it every time they draw the right
	 * button, so an override that returns another value changes what is shown.
	 */
	protected String setRightButtonText(String rightButtonText) {
		this.rightButtonText = rightButtonText;
		return rightButtonText;
	}

	/**
	 * 需要在setConentview后面调用
	 */
	public void setTitle(CharSequence title, @DrawableRes int leftBackgroundResource, @DrawableRes int rightBackgroundResource) {
		handleTitleShow(title, leftBackgroundResource, rightBackgroundResource);
	}

	/**
	 * 需要在setConentview后面调用
	 */
	public void setTitle(CharSequence title, @DrawableRes int leftBackgroundResource, @DrawableRes int rightBackgroundResource,@DrawableRes int rightBackgroundResource2) {
		handleTitleShow(title, leftBackgroundResource, rightBackgroundResource, rightBackgroundResource2);
	}
	/**
	 * Lets the nested title helpers reach Activity.setTitle without going back into this class's
	 * override.
	 */
	private void setSuperTitle(CharSequence sequence){
		super.setTitle(sequence);
	}

	/**
	 * An empty string means no text, and a positive id means an icon. On the right button an icon
	 * wins: the text is set and then cleared. A null text is not equal to "", so it counts as
	 * present and shows the button. Both buttons use this activity as listener, and the title
	 * itself is drawn last by the current titleType helper.
	 */
	public void setTitle(CharSequence title, CharSequence left_text, CharSequence right_text, @DrawableRes int leftBid, int rightBid) {
		if(titleView==null) return;
		titleView.setVisibility(View.VISIBLE);
		btn_left.setOnClickListener(this);
		if (leftBid > 0 || !"".equals(left_text)) {
			if (!"".equals(left_text)) {
				btn_left.setText(left_text);
			}
			if (leftBid > 0) {
				btn_left.setCompoundDrawablesWithIntrinsicBounds(leftBid, 0, 0, 0);
			}
			btn_left.setVisibility(View.VISIBLE);
		} else {
			btn_left.setVisibility(View.GONE);
		}
		btn_right.setOnClickListener(this);
		if (rightBid > 0 || !"".equals(right_text)) {
			if (!"".equals(right_text)) {
				btn_right.setText(right_text);
			}
			if (rightBid > 0) {
				btn_right.setText("");
				btn_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightBid, 0);
			} else {
				btn_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
			btn_right.setVisibility(View.VISIBLE);
		} else {
			btn_right.setVisibility(View.GONE);
		}
		setTitle(title);
	}

	/**
	 * Once the frame exists, a subclass layout replaces whatever is in contentView and its View
	 * fields are then bound by name. Before the frame exists, the call goes straight to the
	 * platform. Inflation errors are printed, and binding still runs, which can leave fields null.
	 */
	@Override
	public void setContentView(int layoutResID) {
		try {
			if (contentView == null) {
				super.setContentView(layoutResID);
			} else {
				contentView.removeAllViews();
				try {
					LayoutInflater.from(this).inflate(layoutResID, contentView);
				} catch (Exception e) {
					e.printStackTrace();
				}
				findViewById();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Empties and drops contentView, so the following setContentView replaces the whole window
	 * content and skips the frame. After this, helpers that check contentView for null return
	 * early, and startPageLoading does nothing.
	 */
	public void setBaseContentView(int layoutResID) {
		if (contentView != null) {
			contentView.removeAllViews();
			contentView = null;
		}
		setContentView(layoutResID);
		// Binds fields here because setContentView with a null contentView does not do it.
		findViewById();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		if (contentView == null) {
			super.setContentView(view, params);
		} else {
			contentView.removeAllViews();
			contentView.addView(view, params);
			findViewById();
		}
	}

	@Override
	public void setContentView(View view) {
		if (contentView == null) {
			super.setContentView(view);
		} else {
			contentView.removeAllViews();
			contentView.addView(view);
			findViewById();
		}
	}

	public Object getMsg() {
		return msg;
	}

	public void setMsg(Object msg, int code) {
		this.msg = msg;
	}

	/**
	 * 处理内置View的点击事件
	 *
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		//避免组件的快速点击,间隔200ms
		long current_time = System.currentTimeMillis();
		if(current_time - last_time < 200){
			last_time = current_time;
			return ;
		}else{
			last_time = current_time;
		}

		// Built-in title views and the error overlay go to their own hooks; every other id,
		// including TAInject fields, goes to setListenerAction.
		switch (v.getId()) {
		case R.id.btn_left:
			titleLeftonClick(btn_left);
			break;
		case R.id.btn_right:
			titleRightonClick(btn_right);
			break;
		case R.id.tv_title:
			titleOnClick(tv_title);
			break;

		case R.id.btn_secondLeft:
			titleSecondLeftonClick(btn_secondLeft);
			break;
		case R.id.btn_cityLeft:
			titleCityLeftonClick(btn_cityLeft);
			break;
		case R.id.btn_right_2:
			titleRightButtonClick(btn_right_2);
			break;
		case R.id.rl_pageloaderror:
			pageReload();
			break;
		default:
			setListenerAction(v);
			break;
		}
	}

    /**
     * Affects only later setTitle calls; a title already shown is not redrawn.
     */
    protected void setTitleType(TitleType type){
        this.titleType = type;
    }

    /**
     * Builds a new helper for each call, with this activity as both context and listener.
     */
    private void handleTitleShow(CharSequence title){
        switch (titleType){
            case normal:
                new NormalTitle(this, this).setTitle(title);
                break;
            case titleLeftCity:
                new LeftCityTitle(this, this).setTitle(title);
                break;
        }
    }

    private void handleTitleShow(CharSequence title, int leftBackgroundResource, int rightBackgroundResource){
        switch (titleType){
            case normal:
                new NormalTitle(this, this).setTitle(title, leftBackgroundResource, rightBackgroundResource);
                break;
            case titleLeftCity:
                new LeftCityTitle(this, this).setTitle(title, leftBackgroundResource, rightBackgroundResource);
                break;
        }
    }

    private void handleTitleShow(CharSequence title, int leftBackgroundResource, int rightBackgroundResource,int rightBackgroundResource2){
        switch (titleType){
            case normal:
                new NormalTitle(this, this).setTitle(title, leftBackgroundResource, rightBackgroundResource, rightBackgroundResource2);
                break;
            case titleLeftCity:
                new LeftCityTitle(this, this).setTitle(title, leftBackgroundResource, rightBackgroundResource, rightBackgroundResource2);
                break;
        }
    }

    /**
     * Returns a NormalTitle with a listener chosen by the caller; it still writes to this
     * activity's title views.
     */
    public NormalTitle instanceTitle(Context context, View.OnClickListener listener){
		return new NormalTitle(context, listener);
	}

	/**
	 * By default the left button finishes the activity; subclasses override this to do something
	 * else.
	 */
	protected void titleLeftonClick(TextView left) {
		finish();
	}

	protected void titleRightButtonClick(ImageView right_2){

	}

	protected void titleRightonClick(TextView right) {
	}

	protected void titleOnClick(TextView title) {

	}

	/**
	 * The second-left and city-left buttons go through onBackPressed, so a showing mPopupWindow
	 * blocks them too.
	 */
	protected void titleSecondLeftonClick(TextView left) {
		onBackPressed();
	}
	protected void titleCityLeftonClick(TextView left) {
		onBackPressed();
	}

	/**
	 * 在表单中点击事件的处理方法
	 * 
	 * @param v
	 */
	public abstract void setListenerAction(View v);

	/**
	 * Fills the string resource with String.format. For example, a resource "Total: %1$d" with 5
	 * gives "Total: 5".
	 */
	public String formatValue(int id, Object... o) {
		return String.format(getString(id), o);
	}

	/**
	 * Time of the last tap, accepted or dropped. It starts at 0, so the first tap always passes
	 * the 200 ms test.
	 */
	private long last_time;
	/**
	 * Makes sure the activity is popped from the stack tool only once, whichever of finish and
	 * onDestroy runs first.
	 */
	private boolean hasBeenPopped = false;
	/**
	 * When true, EventBus is unregistered in onPause and registered again in onResume. A subclass
	 * that sets it to false stays registered until onDestroy.
	 */
	protected boolean onPauseUnregister = true;

	@Override
	public void finish() {
		if (!hasBeenPopped) {
			hasBeenPopped = true;
			ActivityManagerTool.getInstance().popActivity(this);
		}
		super.finish();
	}

	@Override
	protected void onDestroy() {
		if (!hasBeenPopped) {
			hasBeenPopped = true;
			ActivityManagerTool.getInstance().popActivity(this);
		}
		Logger.f(getClass().getName() + ".onDestroy()");
		if(EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().unregister(this);
		}
		super.onDestroy();
	}

	/**
	 * 判断点击位置是否在输入框之外
	 *
	 * @param v
	 * @param event
	 * @return
	 */
	public boolean isShouldHideInput(View v, MotionEvent event) {
		if (v != null && (v instanceof EditText)) {
			int[] leftTop = { 0, 0 };
			// 获取输入框当前的location位置
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
				// 点击的是输入框区域，保留点击EditText的事件
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	/**
	 * A null token is ignored. HIDE_NOT_ALWAYS keeps the keyboard open if it was shown with
	 * SHOW_FORCED.
	 */
	public void hideSoftInput(IBinder token) {
		if (token != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Turns null, and anything StringUtil.isNullOrEmpty treats as empty, into "".
	 */
	public String replaceNull(String str) {
		return StringUtil.isNullOrEmpty(str) ? "" : str;
	}

	/**
	 * Looks only at the first argument. It returns true when that argument is non-null and not "",
	 * and false otherwise, including when no arguments are passed.
	 */
	public boolean isEmptyString(String... params) {
		if (params.length>0 && params[0] != null && !"".equals(params[0])) {
			return true;
		}
		return false;
	}

	/**
	 * 页面跳转
	 * 
	 * @param destinationClass
	 */
	public void startOneActivity(Class<?> destinationClass) {
		if (destinationClass == null) {
			return;
		}
		Intent distIntent = new Intent();
		distIntent.setClass(this, destinationClass);
		startActivity(distIntent);
		overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_left_out);
	}

	/**
	 * 页面跳转
	 * 
	 * @param destinationClass
	 */
	public void startOneActivityForResult(Class<?> destinationClass, int requestCode) {
		if (destinationClass == null) {
			return;
		}
		Intent distIntent = new Intent();
		distIntent.setClass(this, destinationClass);
		startActivityForResult(distIntent, requestCode);
		overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_left_out);
	}


	/**
	 * 页面跳转
	 * 
	 * @param distIntent
	 */
	public void startOneActivity(Intent distIntent) {
		if (distIntent == null) {
			return;
		}
		startActivity(distIntent);
		overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_left_out);
	}

	/**
	 * 页面跳转
	 * 
	 * @param distIntent
	 */
	public void startOneActivityForResult(Intent distIntent, int requestCode) {
		if (distIntent == null) {
			return;
		}
		startActivityForResult(distIntent, requestCode);
		overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_left_out);
	}

	public void startOneActivity(Class<?> destinationClass, Bundle bundle) {
		if (destinationClass == null) {
			return;
		}
		Intent distIntent = new Intent();
		distIntent.setClass(this, destinationClass);
		if (bundle != null) {
			distIntent.putExtras(bundle);
		}
		startActivity(distIntent);
		overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_left_out);
	}

	/**
	 * 页面跳转
	 * 
	 * @param destinationClass
	 */
	public void startOneActivityForResult(Class<?> destinationClass, Bundle bundle, int requestCode) {
		if (destinationClass == null) {
			return;
		}
		Intent distIntent = new Intent();
		distIntent.setClass(this, destinationClass);
		if (bundle != null) {
			distIntent.putExtras(bundle);
		}
		startActivityForResult(distIntent, requestCode);
		overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_left_out);
	}

	public void startOneActivity(Class<?> destinationClass, int animIn, int animOut) {
		if (destinationClass == null) {
			return;
		}
		Intent distIntent = new Intent();
		distIntent.setClass(this, destinationClass);
		startActivity(distIntent);
		overridePendingTransition(animIn, animOut);
	}

	/**
	 * Passes nextClass as the Serializable extra "nextActivity" for the started screen to read.
	 */
	public void startOneActivityAndSkip(Class<?> destinationClass, Class<?> nextClass) {
		if (destinationClass == null) {
			return;
		}
		Intent distIntent = new Intent();
		distIntent.setClass(this, destinationClass);
		distIntent.putExtra("nextActivity", nextClass);
		startActivity(distIntent);
		overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_left_out);
	}

	public void startOneActivityAndSkip(Class<?> destinationClass, Class<?> nextClass, Bundle bundle) {
		if (destinationClass == null) {
			return;
		}
		Intent distIntent = new Intent();
		distIntent.setClass(this, destinationClass);

		distIntent.putExtra("nextActivity", nextClass);
		// The bundle is merged after "nextActivity", so a key with that name in the bundle
		// overrides nextClass.
		if (bundle != null) {
			distIntent.putExtras(bundle);
		}
		startActivity(distIntent);
		overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_left_out);
	}

	/**
	 * While this activity is in front, the application gets it as the context for dialogs, and the
	 * EventBus registration dropped in onPause is restored.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mIsResumed = true;
		MyApplication.initDialogContext(this);

		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mIsResumed = false;
		if(onPauseUnregister){
			if(EventBus.getDefault().isRegistered(this)){
				EventBus.getDefault().unregister(this);
			}
		}
	}

	/**
	 * Swaps the content for the loading overlay. It does nothing when any overlay view or
	 * contentView is missing, for example after setBaseContentView. The icon is looked up once and
	 * kept.
	 */
	public void startPageLoading() {
		if (rl_pageloading == null || contentView == null || rl_pageloaderror == null)
			return;
		rl_pageloading.setVisibility(View.VISIBLE);
		rl_pageloaderror.setVisibility(View.GONE);
		contentView.setVisibility(View.GONE);
		if (img_pageloading_icon == null) {
			img_pageloading_icon = (ImageView) findViewById(R.id.img_pageloading_icon);
		}
		img_pageloading_icon.setVisibility(View.VISIBLE);
		isShowPageLoading = true;
	}

	/**
	 * Expects startPageLoading to have run first, because img_pageloading_icon is assigned only
	 * there.
	 */
	public void stopPageLoading() {
		if (rl_pageloading == null || contentView == null || rl_pageloaderror == null)
			return;
		rl_pageloading.setVisibility(View.GONE);
		rl_pageloaderror.setVisibility(View.GONE);
		contentView.setVisibility(View.VISIBLE);
		img_pageloading_icon.setVisibility(View.GONE);
		isShowPageLoading = false;
	}

	/**
	 * The error overlay has this activity as click listener, so tapping it goes through onClick to
	 * pageReload.
	 */
	public void showPageLoadError() {
		if (rl_pageloading == null || contentView == null || rl_pageloaderror == null)
			return;
		rl_pageloaderror.setVisibility(View.VISIBLE);
		rl_pageloading.setVisibility(View.GONE);
		contentView.setVisibility(View.GONE);
	}

	/**
	 * By default this only shows the loading overlay. Subclasses that reload data override it and
	 * then call stopPageLoading or showPageLoadError.
	 */
	protected void pageReload() {
		// 展示页面加载
		startPageLoading();
	}

	/**
	 * Passes permission results on to EasyPermissionHelper so that its callbacks fire for requests
	 * made from this activity.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		EasyPermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	/**
	 * 请求码
	 */
	public static final int REQUEST_CODE_EXTERNAL_STORAGE = 1103;
	/**
	 * Separate request codes let permission and activity-result callbacks tell requests apart.
	 */
	public static final int REQUEST_CODE_CAMERA = 1104;
	public static final int REQUEST_CODE_READ_PHONE_STATE = 1105;
	public static final int REQUEST_CODE_RECORD_AUDIO = 1106;
	public static final int REQUEST_CODE_LOCATION = 1107;
	public static final int REQUEST_CODE_CALL = 1108;
	public static final int APP_SETTINGS_RC = 0x800;

	/**
	 * Passes activity results on to EasyPermissionHelper as well, after the platform handling.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		EasyPermissionHelper.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	TipDialog mPhoneDialog = null;

	/**
	 * 拨号提示
	 */
	public void showPhoneDialog(final String strPhone, final String phone) {
		initRemindPopupWindow(1, phone, new SealAccountBean(), "拨号提示", strPhone, "取消", "呼叫", true);
	}

	//弹框背景透明度
	protected void bgAlpha(float Alpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = Alpha;
		if(Alpha == 1f){
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		} else {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
		getWindow().setAttributes(lp);
	}

	/**
	 *
	 * 操作提醒弹窗
	 *
	 * @param status 1:呼叫  2:封号  3:被顶下线
	 */
	private void initRemindPopupWindow(final int status, final String phone, final SealAccountBean sealAccountBean, String title, final String content, String cancleText, String confirmText, boolean isShowCancle) {
		// 设置背景颜色变暗
		bgAlpha(0.5f);
		final PopupWindow popupWindow = new PopupWindow(this);
		View popupWindowView = View.inflate(this, R.layout.popup_common_reminder, null);
		LinearLayout pop_ll = (LinearLayout) popupWindowView.findViewById(R.id.pop_ll);
		TextView tvHintTitle = (TextView) popupWindowView.findViewById(R.id.tv_hint_title);//提示
		TextView tvReminder = (TextView) popupWindowView.findViewById(R.id.tv_reminder);//提示内容
		TextView tvCancel = (TextView) popupWindowView.findViewById(R.id.tv_cancel);//取消
		TextView tvClockIn = (TextView) popupWindowView.findViewById(R.id.tv_clock_in);//确定

		// The first span runs through the first "。" and the second from that same character to the
		// end, so the two overlap by one character. The content must contain "。", or indexOf gives
		// -1 and the text is left uncolored.
		if (status == 2) {
			ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.black_text_33));
			ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.blue_theme1));
			tvReminder.setText(content);
			SpannableStringBuilder spannableString = new SpannableStringBuilder(tvReminder.getText().toString());
			if (content.indexOf("。") >= 0) {
				spannableString.setSpan(foregroundColorSpan, 0, content.indexOf("。") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannableString.setSpan(foregroundColorSpan1, content.indexOf("。"), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			tvReminder.setText(spannableString);
		} else {
			tvReminder.setText(content);
		}
		pop_ll.setBackgroundColor(Color.parseColor("#80000000"));//半透明黑色
		tvHintTitle.setText(title);
		tvCancel.setText(cancleText);
		tvClockIn.setText(confirmText);
		// The seal and offline popups are called with isShowCancle false, so only the confirm
		// button is offered.
		if (isShowCancle) {
			tvCancel.setVisibility(View.VISIBLE);
		} else {
			tvCancel.setVisibility(View.GONE);
		}
		if (status == 2) {
			tvReminder.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Dials the text after the first "。" to the end as the phone number.
					MyApplication.callTelPhone(content.substring(content.indexOf("。") + 1, content.length()));
				}
			});
		}
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppLiveData.showUpdate = true;
				isShowOutLogin = false;
				// 设置背景颜色变亮
				bgAlpha(1f);
				popupWindow.dismiss();
			}
		});
		tvClockIn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppLiveData.showUpdate = true;
				isShowOutLogin = false;
				// 设置背景颜色变亮
				bgAlpha(1f);
				popupWindow.dismiss();
				if (status == 1) {
					MyApplication.callTelPhone(phone);
				} else if (status == 2) {//封号
					// Status 2 is chosen from the message text rather than the bean status, so a
					// bean with status "403" can land here and log out the user.
					if ("403".equals(sealAccountBean.status)) {
						AppCacheData.getInstance().clearUser();
						Intent intent = new Intent(mContext, LoginActivity.class);
						// FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing
						// LoginActivity in the task. finish then closes this one, and
						// overridePendingTransition(0,0) suppresses the animation.
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();
						overridePendingTransition(0,0);
					}
				}else if (status == 3) {//下线
					if ("403".equals(sealAccountBean.status)) {
						AppCacheData.getInstance().clearUser();
						Intent intent = new Intent(mContext, LoginActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();
						overridePendingTransition(0,0);
					}
				}
			}
		});
		// The back key and outside taps also end here, so the state is restored however the popup
		// closes. Cancel and confirm call dismiss, which also runs this listener.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				AppLiveData.showUpdate = true;
				isShowOutLogin = false;
				bgAlpha(1f);
			}
		});
		popupWindow.setContentView(popupWindowView);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		//设置PopupWindow是否能响应外部点击事件
		popupWindow.setOutsideTouchable(true);
		//设置PopupWindow是否获取焦点
		popupWindow.setFocusable(true);
		//背景设为null
		popupWindow.setBackgroundDrawable(null);
		//以rootView为锚点弹出
		popupWindow.showAsDropDown(rootView, 0, 0);
	}

	/**
	 * A non-default font scale calls getResources, whose override resets the configuration before
	 * the framework handles the change.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if (newConfig != null) {
			if (newConfig.fontScale != 1) {//非默认值
				getResources();
			}
		}
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Each call checks the font scale and, if it is not 1, replaces the configuration with
	 * Configuration.setToDefaults values. For example, a system scale of 1.3 is reset so text is
	 * drawn at scale 1. Since every resource lookup in this class goes through here, the reset is
	 * reapplied whenever the platform changes the scale.
	 */
	@Override
	public Resources getResources() {
		Resources resources = super.getResources();
		if (resources != null) {
			Configuration configuration = resources.getConfiguration();
			if (configuration != null) {
				if (configuration.fontScale != 1) {//非默认值
					Configuration defaultConfiguration = new Configuration();
					defaultConfiguration.setToDefaults();//设置默认
					resources.updateConfiguration(defaultConfiguration, resources.getDisplayMetrics());
				}
			}
		}
		return resources;
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * Back is ignored only while mPopupWindow is showing. The reminder popup from
	 * initRemindPopupWindow is a local PopupWindow, not mPopupWindow, so it is not checked here.
	 */
	@Override
	public void onBackPressed() {
		//如果有弹窗显示中
		if (mPopupWindow != null && mPopupWindow.isShowing()) {
			return;
		}
		super.onBackPressed();
	}

	public void goLogin() {
	}

	public void outLogin() {

	}

	public void dismiss(View v) {
	}

	/**
	 * Starts the home screen with no flags and finishes this activity.
	 */
	protected void goHome(){
		startActivity(new Intent(this, NewDriverClientHomeActivity.class));
		finish();
	}

	/**
	 * A flags value of 0 or less leaves the intent's flags unset; the usual slide transition
	 * follows.
	 */
	public void startActivity(Class<? extends Activity> cls, int flags) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		if (flags > 0) {
			intent.setFlags(flags);
		}
		startActivity(intent);
		overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_left_out);
	}

	public void startActivityForResult(Class<? extends Activity> cls, int code) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		if (code > 0) {
			intent.setFlags(code);
		}
		startActivityForResult(intent, code);
		overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_left_out);
	}

	/**
	 * Marks the login screen, so sealAccount skips the 403 popup there.
	 */
	public void setLoginStatus() {
		isLoginActivity = true;
	}

	/**
	 * Delivered on the main thread and handled only while this activity is resumed, so any
	 * registered activities in the background return early. For every non-null event it stops the
	 * heartbeat, time and location services and the track before choosing a popup.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void sealAccount(SealAccountBean sealAccountBean) {
		if (!mIsResumed) return;
		if (sealAccountBean != null) {
			mContext.stopService(new Intent(mContext, HeartbeatService.class));
			mContext.stopService(new Intent(mContext, TimeService.class));
			mContext.stopService(new Intent(mContext, LoactionService.class));
			LieyingPresent.getlieyingPresent().stopTrack();
			String msg= sealAccountBean.msg;
			String s = sealAccountBean.status;
			switch (s){
				case "FH":
					// An empty message falls back to built-in text: "FH" gets the seal notice and
					// "403" gets the signed-in-elsewhere notice.
					if (!StringUtil.isNotEmpty(msg))
						msg = "温馨提示：您的账号已被封号处理，如有疑问请联系客服。4001112222";
					break;
				case "403":
					if (!StringUtil.isNotEmpty(msg))
						msg = "你的账号当前在另一台设备通过登录安全验证，登录成功，如果不是你本的操作，请立刻重新登录并修改密码。";
					// Keeps it to one 403 popup at a time: isShowOutLogin stays true until that
					// popup closes, and the login screen never shows one.
					if (isLoginActivity || isShowOutLogin) {
						return;
					} else {
						isShowOutLogin = true;
					}
					break;
			}
			// The popup kind is chosen from the message text, not the status. Text containing 封号
			// gets the seal popup with its coloured span and dial-on-tap message; anything else
			// gets the offline popup.
			if (msg.contains("封号")) {
				initRemindPopupWindow(2, "", sealAccountBean, "封号提示", msg, "", "确定", false);
			} else {
				initRemindPopupWindow(3, "", sealAccountBean, "温馨提示", msg, "", "确定", false);
			}
		}
	}
}
