/*
 * Runs turn-by-turn navigation for one ride order and moves that order through its statuses.
 * Startup reads the order number from the intent and fetches the order from the server. The
 * order's status chooses the route, from the driver to the pickup or to the drop-off, which the
 * business presenter calculates before `onCalculateRouteSuccess` starts navigation. Sliding the
 * bottom bar checks location permission, then submits the current status; the reply replaces
 * `mOrderData`, `status` and `orderNo` and redraws. `orderHandler` receives pushed order messages
 * and closes the page when this order is cancelled or closed.
 */
package cn.alrolix.driver.netcar.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseNavActivity;
import cn.alrolix.driver.app.util.Logger;
import cn.alrolix.driver.app.util.Sp;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.TimeUtil;
import cn.alrolix.driver.app.view.SlideToRightLayout;
import cn.alrolix.driver.common.present.SpeedPresent;
import cn.alrolix.driver.common.util.LocationUtil;
import cn.alrolix.driver.common.view.SimulateNavigationController;
import cn.alrolix.driver.common.view.SpeedView;
import cn.alrolix.driver.netcar.Present.INavBusinessPrsent;
import cn.alrolix.driver.netcar.Present.LieyingPresent;
import cn.alrolix.driver.netcar.Present.NavBusinessPrsentScedule;
import cn.alrolix.driver.netcar.bean.AmendDestinationInfo;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.netcar.listener.BindDataListener;
import cn.alrolix.driver.netcar.util.LocationPermissionCheckUtil;
import cn.alrolix.driver.netcar.util.VoiceRecordHelper;
import cn.alrolix.driver.netcar.view.VoiceRecordStateView;
import cn.alrolix.driver.view.CallPassengerListDialog;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.wyc.driver.R;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviDriveComfort;
import com.amap.api.navi.model.AMapNaviDriveEvent;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.RouteOverlayOptions;
import com.amap.api.navi.view.AMapModeCrossOverlay;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.TrafficProgressBar;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.hmy.popwindow.PopWindow;
import com.ta.annotation.TAInject;
import com.zyq.easypermission.EasyPermission;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles taps on the close, call, scale and traffic buttons itself, and receives route callbacks
 * from the business presenter through `INavBusinessCallBack`.
 */
public class NavActivity extends BaseNavActivity implements View.OnClickListener, INavBusinessPrsent.INavBusinessCallBack {

    /**
     * Order status codes are strings matched with `equals` and `switch` against the server's
     * status; `drawRouteByStatus` and `updateBottomInfo` branch on them.
     */
    private static final String ARRIVE_BOARD_POINT = "1";
    private static final String PASSENGER_HAS_BOARDED = "2";
    private static final String REACH_DESTINATION = "3";
    private static final String CONFIRM_FEEL = "4";
    private static final String WAIT_PAY = "5";
    private static final String ORDER_FINISHED = "6";
    private static final String TIMEOUT_CANCEL = "7";
    private static final String PASSAGER_CANCEL = "8";
    private static final String DRIVER_CANCEL = "9";
    private static final String GO_DRIVING = "10";
    private static final String REFOUND = "11";
    private static final String ORDER_CLOSED = "12";
    private static final String PASSENGER_CANCEL_AFTER_RES = "13";
    private static final String SERVICE_CANCEL_AFTER_RES = "14";
    private static final String PASSENGER_CANCEL_CHANNEL_BEFORE_RES = "15";
    private static final String PASSENGER_CANCEL_CHANNEL_AFTER_RES = "16";
    private static final String CHANNEL_CANCEL_BEFORE_RES = "17";
    private static final String CHANNEL_CANCEL_AFTER_RES = "18";
    /**
     * Result code that `onActivityResult` expects from the destination picker started with request
     * code 50.
     */
    public static final int NAV_RESULT_SETDATA = 100;
    private TextView mDistanceTv;
    private TextView distanceTimeTv, mTailPhoneTv;
    private TextView mAddressTv, mUnitTv, tvWayType;
    private RelativeLayout mTopView;
    private ZoomInIntersectionView mZoomInIntersectionView;
    private Marker mMarker, mReachMarker;
    private TrafficProgressBar mTrafficProgressBar;
    private NextTurnTipView nextTurnTipView;
    private SpeedView speed_view;
    private DriveWayView mDriveWayView;
    private DriverclientServer driverclientServer;
    private String orderNo, businesscode, userphone;
    private String departstationname, reachstationname;
    private OrderInfo.OrderInfoBean mOrderData;
    private EasyPermission easyPermission;
    private String status;
    private NaviLatLng clientStartPoint;
    private NaviLatLng clientEndPoint;
    /**
     * Origin and destination lists passed to `calculateDriveRoute`; `clearNavInfo` empties both
     * before each route, so each holds at most one point afterwards.
     */
    protected final List<NaviLatLng> sList = new ArrayList<NaviLatLng>();
    protected final List<NaviLatLng> eList = new ArrayList<NaviLatLng>();
    private NaviLatLng driverPoint;
    private ImageView mCallPhone, iv_close;
    @TAInject
    private ImageView iv_traffic, iv_scale;
    private INavBusinessPrsent iNavBusinessPrsent;
    /**
     * Any status in this list counts as a cancellation, both in pushed messages and in the first
     * order load. Matching uses `String.equals` through `contains`.
     */
    private List cancelList = new ArrayList() {{
        add(PASSAGER_CANCEL);
        add(PASSENGER_CANCEL_AFTER_RES);
        add(SERVICE_CANCEL_AFTER_RES);
        add(PASSENGER_CANCEL_CHANNEL_BEFORE_RES);
        add(PASSENGER_CANCEL_CHANNEL_AFTER_RES);
        add(CHANNEL_CANCEL_BEFORE_RES);
        add(CHANNEL_CANCEL_AFTER_RES);
    }};
    private SlideToRightLayout dragLayout;
    private TipDialog updateTipDialog, orderErrorTipDialog, tipDialog, locationTipDialog;
    private ConstraintLayout cl_way;
    private ProgressDialog progressDialog;
    private VoiceRecordStateView mVoiceRecordView;
    private String mTailPhone;
    private SimulateNavigationController simulateNavigationController;

    /**
     * Route strategy passed to route calculation. The intent can set it, then the loaded order's
     * `getGaodeRouteStrategy` overwrites it, and a result for request 100 can set it again.
     */
    private int strategy = 10;
    private AMapModeCrossOverlay mModeCrossView;
    /**
     * True while the 3D mode-cross overlay is shown; `refreshMDriveWayView` reads it to size the
     * lane container.
     */
    private boolean isShowModeCrossView;
    /**
     * Set only from the intent; `strategy` itself falls back to 10 when the extra is missing.
     */
    boolean isGetStrategy;

    SimulateNavigationController.SimulateNavigationListener simulateNavigationListener = new SimulateNavigationController.SimulateNavigationListener() {
        @Override
        public void onSimulateNavigationToggled(boolean isOpen) {
        }
    };

    /**
     * `initData` must run before `initPassengerData`, because it creates `driverclientServer` and
     * reads `orderNo`. `init` needs the layout from `setContentView`. `onInitNaviSuccess` calls
     * `initPassengerData` again, so the order can be fetched twice.
     */
    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        super.onCreateFinish(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.activity_nav);

        //获取AMapNaviView实例
        init(savedInstanceState);
        initData();
        setListener();
        initOrderListener();
        initPassengerData(orderNo, businesscode);

    }

    /**
     * Binds the views, colours the traffic bar and hands the turn-tip view to the navigation view
     * before `initMap` configures the map. `initMap` calls `mAMapNaviView.onCreate` with the saved
     * state.
     */
    private void init(Bundle savedInstanceState) {
        mAMapNaviView = findViewById(R.id.navi_view);
        // Sets a negative bottom margin for the map logo; `initMap` sets the same value again on
        // the same map.
        mAMapNaviView.getMap().getUiSettings().setLogoBottomMargin(-100);
        mAMapNaviView.setLazyZoomInIntersectionView(mZoomInIntersectionView);
        iv_scale = findViewById(R.id.iv_scale);
        iv_traffic = findViewById(R.id.iv_traffic);
        mDistanceTv = findViewById(R.id.tv_distance);
        mAddressTv = findViewById(R.id.tv_address);
        mTopView = findViewById(R.id.top_view);
        speed_view = findViewById(R.id.speed_view);
        mUnitTv = findViewById(R.id.tv_unit);
        mCallPhone = findViewById(R.id.call_phone);
        mTrafficProgressBar = findViewById(R.id.myTrafficBar);
        nextTurnTipView = findViewById(R.id.arrow);
        distanceTimeTv = findViewById(R.id.distance_time_tv);
        mTailPhoneTv = findViewById(R.id.tail_phone);
        dragLayout = findViewById(R.id.drag_layout);
        iv_close = findViewById(R.id.iv_close);


        // One colour for each congestion level the traffic bar can draw, from unknown through very
        // jammed.
        mTrafficProgressBar.setUnknownTrafficColor(Color.parseColor("#0091FF"));
        mTrafficProgressBar.setSmoothTrafficColor(Color.parseColor("#00BA1F"));
        mTrafficProgressBar.setSlowTrafficColor(Color.parseColor("#FFBA00"));
        mTrafficProgressBar.setJamTrafficColor(Color.parseColor("#F31D20"));
        mTrafficProgressBar.setVeryJamTrafficColor(Color.parseColor("#A8090B"));
        //自定义转弯提示
        mAMapNaviView.setLazyNextTurnTipView(nextTurnTipView);
        //设置导航模式
        mAMapNaviView.setNaviMode(0);
        initMap(savedInstanceState);

    }

    /**
     * The loading dialog opened here closes on the first `onNaviInfoUpdate` or when the order
     * request fails.
     */
    private void initData() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(NavActivity.this);
        }
        progressDialog.show("正在加载");
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        orderNo = getIntent().getStringExtra("order_no");
        businesscode = getIntent().getStringExtra("businesscode");
        strategy = getIntent().getIntExtra("strategy", 10);
        // With no "strategy" extra, `getIntExtra` returns -1 and the flag is false. An extra of 0
        // or more makes it true.
        isGetStrategy = getIntent().getIntExtra("strategy", -1) >= 0 ? true : false;
        // Seeds the route origin from the last known location. Without one, `driverPoint` stays
        // null until `onLocationChange` sets it.
        if (AppLiveData.currentLocation != null) {
            driverPoint = new NaviLatLng(AppLiveData.currentLocation.getLatitude(), AppLiveData.currentLocation.getLongitude());
        } else {
            MyApplication.toast("不能获取当前定位信息");
        }


    }

    /**
     * The slide-to-confirm bar acts only after `status` has been filled by a loaded order; before
     * that, a release does nothing.
     */
    private void setListener() {
        iv_close.setOnClickListener(this);
        dragLayout.setRightChildViewVisible(View.GONE);
        dragLayout.setOnReleasedListener(new SlideToRightLayout.OnReleasedListener() {
            @Override
            public void onReleased() {
                if (!TextUtils.isEmpty(status)) {
                    checkLocationPermissionThenUpdateOrderStatus();
                }

            }
        });
        mCallPhone.setOnClickListener(this);
        iv_traffic.setOnClickListener(this);
        iv_scale.setOnClickListener(this);
    }

    /**
     * Builds the map, voice and view options for navigation. The night-mode and direction
     * preferences are read here, so a change to them takes effect only when the activity is
     * created again.
     */
    private void initMap(Bundle savedInstanceState) {
        aMap = mAMapNaviView.getMap();
        //设置地图模式
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        //设置是否显示矢量3D楼块效果
        aMap.showBuildings(false);
        aMap.getUiSettings().setLogoBottomMargin(-100);
        //设置导航监听
        getAMapNavi().addAMapNaviListener(this);
        //使用内置语音播报
        voice = (Boolean) Sp.getValue(this, "voice", true);
        getAMapNavi().setUseInnerVoice(true, false);
        //开启语音播报
        getAMapNavi().startSpeak();
        if (mModeCrossView == null) {
            mModeCrossView = new AMapModeCrossOverlay(this, aMap);
        }
        //设置模拟导航的行车速度
        getAMapNavi().setEmulatorNaviSpeed(120);
        mAMapNaviView.onCreate(savedInstanceState);
        //设置导航监听
        mAMapNaviView.setAMapNaviViewListener(this);
        AMapNaviViewOptions aMapNaviViewOptions = new AMapNaviViewOptions();
        aMapNaviViewOptions.setScreenAlwaysBright(false);
        aMapNaviViewOptions.setLayoutVisible(false);
        aMapNaviViewOptions.setModeCrossDisplayShow(true);
        aMapNaviViewOptions.setRealCrossDisplayShow(true);
        //起终点图标
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_4444);
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        aMapNaviViewOptions.setAfterRouteAutoGray(true);
        //设置走过路线的样式
        RouteOverlayOptions routeOverlayOptions = new RouteOverlayOptions();
        routeOverlayOptions.setPassRoute(BitmapFactory.decodeResource(getResources(), R.drawable.icon_taxi_mapempty));
        aMapNaviViewOptions.setRouteOverlayOptions(routeOverlayOptions);
        aMapNaviViewOptions.setStartPointBitmap(drawable.getBitmap());
        aMapNaviViewOptions.setEndPointBitmap(drawable.getBitmap());
        // When "auto" is true, the library switches night mode itself and the stored "night" flag
        // is not applied to the map. The flag still picks the status-bar style below.
        Boolean auto = (Boolean) Sp.getValue(NavActivity.this, "auto", false);
        Boolean night = (Boolean) Sp.getValue(NavActivity.this, "night", false);
        // The first `Rect` is empty. The second spans the screen width and is 300 px tall from the
        // top; this is the area for intersection images.
        aMapNaviViewOptions.setCrossLocation(getRect()[0], getRect()[1]);
        aMapNaviViewOptions.setAutoNaviViewNightMode(auto);
        if (!auto) {
            aMapNaviViewOptions.setNaviNight(night);
        }
        setAndroidNativeLightStatusBar(!night);
        aMapNaviViewOptions.setAfterRouteAutoGray(true);
        // Places the car at half the view's width and 60% of its height.
        aMapNaviViewOptions.setPointToCenter(0.5, 0.6);
        aMapNaviViewOptions.setTrafficBarEnabled(false);
        aMapNaviViewOptions.setAutoChangeZoom(false);
        aMapNaviViewOptions.setAutoLockCar(true);
        aMapNaviViewOptions.setLockMapDelayed(2000);
        aMapNaviViewOptions.setWayPointBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_way));
        mAMapNaviView.setViewOptions(aMapNaviViewOptions);
        // The stored direction mode, default 1, replaces the mode 0 that `init` set earlier.
        int myDirection = (int) Sp.getValue(NavActivity.this, "direction", 1);
        mAMapNaviView.setNaviMode(myDirection);
    }

    /**
     * Makes the status bar transparent and lets content lay out behind it, with a translucent
     * navigation bar. On API 21 and up, a private field of the platform DecorView is also set to
     * transparent by reflection. Any exception there is swallowed, so a device without that field
     * keeps its default colour.
     */
    private void setStatusBar() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(Color.TRANSPARENT);
            try {
                Class clazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = clazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);
            } catch (Exception e) { }
        }
    }

    /**
     * 检查权限，再更新状态*
     */
    private void checkLocationPermissionThenUpdateOrderStatus() {
        LocationPermissionCheckUtil.checkState(mContext, new LocationPermissionCheckUtil.CheckCallback() {
            @Override
            protected void checkSuccessful() {
                updateOrderStatus(orderNo, status, false);
            }
        });
    }

    /**
     * Lock object for `orderHandler`. Because it is a string literal, it is the same interned
     * instance wherever the literal "1" appears.
     */
    private static final String orderlock = "1";

    /**
     * Registers `orderHandler` with `BindDataListener`, using this class's name as the key.
     */
    private void initOrderListener() {
        BindDataListener.setOrderListener(getClass().getName(), orderHandler);
    }

    /**
     * `msg.obj` must be a String of the form "orderNo,status". For example, "A1,8" when `orderNo`
     * is "A1" hits `cancelList` and opens the cancel popup. "A1,12" stops tracking and closes the
     * page. Messages for other orders are ignored, as are those with an empty number or status and
     * any other status. The handler is created at field initialisation, so it is bound to the
     * activity thread's looper.
     */
    Handler orderHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            synchronized (orderlock) {
                String[] orderStr = ((String) msg.obj).split(",");
                // A message with no comma yields one element and is dropped here.
                if (orderStr.length < 2) {
                    return;
                }
                String orderno = orderStr[0];
                String ostatus = orderStr[1];
                // Normalises null to "" so that the `equals` checks below cannot throw.
                if (orderNo == null) orderNo = "";
                if (orderno == null) orderno = "";
                if (!"".equals(orderNo)) {
                    if (!"".equals(orderno)) {
                        if (!StringUtil.isEmpty(ostatus)) {
                            if (orderNo.equals(orderno)) {
                                if (cancelList.contains(ostatus)) {
                                    initDialogCancelOrder();
                                    return;
                                } else if (ORDER_CLOSED.equals(ostatus)) {
                                    LieyingPresent.getlieyingPresent().stopTrack();
                                    MyApplication.toast("订单已关闭！");
                                    finish();
                                }
                            }
                        }

                    }
                }
            }

        }

    };

    /**
     * Called with `!night`. In light mode, `LIGHT_STATUS_BAR` gives dark status-bar icons. Either
     * branch replaces the whole system UI visibility set in `setStatusBar`, and the light branch
     * drops `LAYOUT_STABLE`.
     */
    private void setAndroidNativeLightStatusBar(boolean dark) {
        View decor = getWindow().getDecorView();
        if (dark) {
            //亮色主题
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            //暗色主题
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Navigation resumes and pauses together with the map view, so guidance stops while the
     * activity is not visible.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mAMapNaviView.onResume (),导航页面显示
        getAMapNavi().resumeNavi();
        mAMapNaviView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        getAMapNavi().pauseNavi();
        //在activity执行onPause时执行mAMapNaviView.onPause ()，导航页面暂停
        mAMapNaviView.onPause();
    }

    /**
     * Removes the pending valuation runnable first, so the 5-second polling cannot fire after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        /**在activity执行onDestroy时执行mAMapNaviView.onDestroy()，销毁地图*/
        mAMapNaviView.onDestroy();
    }


    @Override
    public void onInitNaviFailure() {
        super.onInitNaviFailure();
    }

    /**
     * Reloads the order once the navigation engine is ready, so the route is requested from an
     * initialised engine.
     */
    @Override
    public void onInitNaviSuccess() {

        super.onInitNaviSuccess();
        initPassengerData(orderNo, businesscode);
    }

    /**
     * 导航信息更新的回调
     */
    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        progressDialog.dismiss();
        if (naviInfo != null) {
            //更新导航信息UI
            mAddressTv.setText(naviInfo.getNextRoadName());
            DecimalFormat format = new DecimalFormat("0.0");
            if (naviInfo.getCurStepRetainDistance() > 1000) {
                mDistanceTv.setText(format.format(naviInfo.getCurStepRetainDistance() / 1000d));
                mUnitTv.setText("公里后");
            } else {
                mDistanceTv.setText(String.valueOf(naviInfo.getCurStepRetainDistance()));
                mUnitTv.setText("米后");
            }

            // While in PASSENGER_HAS_BOARDED, the remaining distance is replaced by the waiting
            // message.
            if (PASSENGER_HAS_BOARDED.equals(status)) {
                distanceTimeTv.setText("已到达约定地点，请等候乘客上车");
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("剩余");
                if (naviInfo.getPathRetainDistance() > 100) {
                    stringBuilder.append("<font color='#ff8000'>" + format.format(naviInfo.getPathRetainDistance() / 1000d) + "</font>");
                    stringBuilder.append("公里");
                } else {
                    stringBuilder.append("<font color='#ff8000'>" + naviInfo.getPathRetainDistance() + "</font>");
                    stringBuilder.append("米");
                }
                // The arrival time is the current time plus the remaining route time, in seconds,
                // times 1000. `TimeUtil.getTimeDate` then formats that millisecond value.
                stringBuilder.append("预计").append("<font color='#ff8000'>" + TimeUtil.getTimeDate(System.currentTimeMillis() + naviInfo.getPathRetainTime() * 1000) + "</font>").append("到达");
                // `Html.fromHtml` turns the font tags into orange spans.
                distanceTimeTv.setText(Html.fromHtml(stringBuilder.toString()));
            }
            // The traffic bar needs the total path length together with the remaining distance to
            // place the car position along the coloured segments.
            int allLength = getAMapNavi().getNaviPath().getAllLength();
            List<AMapTrafficStatus> list = getAMapNavi().getTrafficStatuses(0, 0);
            mTrafficProgressBar.update(allLength, naviInfo.getPathRetainDistance(), list);
        }
    }

    /**
     * While an intersection image is shown, the top guidance bar and the speed view are hidden;
     * `hideCross` restores them.
     */
    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        mTopView.setVisibility(View.GONE);
        speed_view.setVisibility(View.GONE);
        mZoomInIntersectionView.setVisibility(View.VISIBLE);
        mZoomInIntersectionView.setIntersectionBitMap(aMapNaviCross);
    }

    @Override
    public void hideCross() {
        mTopView.setVisibility(View.VISIBLE);
        speed_view.setVisibility(View.VISIBLE);
        mZoomInIntersectionView.setVisibility(View.GONE);
    }

    /**
     * The overlay is drawn from the first picture buffer. A failure is printed, but the flag is
     * still set and the lane layout is resized.
     */
    @Override
    public void showModeCross(AMapModelCross aModelCross) {
        mTopView.setVisibility(View.GONE);
        speed_view.setVisibility(View.GONE);
        try {
            mModeCrossView.showCrossOverlay(aModelCross.getPicBuf1());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        isShowModeCrossView = true;
        refreshMDriveWayView();
    }

    @Override
    public void hideModeCross() {
        mModeCrossView.hideCrossOverlay();
        mTopView.setVisibility(View.VISIBLE);
        speed_view.setVisibility(View.VISIBLE);
        isShowModeCrossView = false;
        refreshMDriveWayView();
    }

    /**
     * The lane view is resized after each lane update, so that it tracks the mode-cross state.
     */
    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
        super.showLaneInfo(aMapLaneInfo);
        mDriveWayView.setVisibility(View.VISIBLE);
        mDriveWayView.loadDriveWayBitmap(aMapLaneInfo);
        refreshMDriveWayView();
    }

    @Override
    public void hideLaneInfo() {
        super.hideLaneInfo();
        mDriveWayView.setVisibility(View.GONE);
    }

    /**
     * 调整顶部布局 位置*
     */
    private void refreshMDriveWayView() {
        if (isShowModeCrossView) {
            ViewGroup.LayoutParams layoutParams = cl_way.getLayoutParams();
            layoutParams.height = mModeCrossView.getHeight();
            Log.i("yanshaocong", "mModeCrossView高度：" + mModeCrossView.getHeight());
            cl_way.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = cl_way.getLayoutParams();
            layoutParams.height = -2;
            cl_way.setLayoutParams(layoutParams);
        }
    }

    /**
     * Navigation starts before the presenter sees the route result.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        getAMapNavi().startNavi(1);
        iNavBusinessPrsent.onCalculateRouteSuccess(aMapCalcRouteResult);
    }

    /**
     * Each navigation text from the engine is passed to `playText`.
     */
    @Override
    public void onGetNavigationText(String s) {
        super.onGetNavigationText(s);
        playText(s);
    }

    /**
     * The new coordinate becomes `driverPoint`, the origin for the next `drawRouteByStatus`. Speed
     * is truncated to an int before it is displayed and checked against the current order.
     */
    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        super.onLocationChange(aMapNaviLocation);
        driverPoint = aMapNaviLocation.getCoord();
        LocationUtil.saveLocation(aMapNaviLocation);
        int speed = (int) aMapNaviLocation.getSpeed();
        speed_view.setSpeed(speed);
        SpeedPresent.getInstance().checkSpeed(speed, orderNo);
    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onUpdateDriveComfort(AMapNaviDriveComfort aMapNaviDriveComfort) {

    }

    @Override
    public void onUpdateDriveEvent(AMapNaviDriveEvent aMapNaviDriveEvent) {

    }

    @Override
    public void setListenerAction(View contentView) {

    }

    //获取屏幕的宽
    private int getScreenWidth() {
        WindowManager manager = this.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 清除路线点和标记*
     */
    private void clearNavInfo() {
        eList.clear();
        sList.clear();
        if (mMarker != null) {
            mMarker.remove();
        }
        if (mReachMarker != null) {
            mReachMarker.remove();
        }

    }

    /**
     * 根据订单的不同状态来绘制路线
     *
     * @param status
     */
    private void drawRouteByStatus(String status) {
        clearNavInfo();
        switch (status) {
            case ARRIVE_BOARD_POINT:
                //司机到达上车点的状态
                sList.add(driverPoint);
                eList.add(clientStartPoint);
                iNavBusinessPrsent.calculateDriveRoute(sList, eList, strategy);
                LatLng latLng = new LatLng(clientStartPoint.getLatitude(), clientStartPoint.getLongitude());
                mMarker = mAMapNaviView.getMap().addMarker(addMarker(departstationname, false, R.drawable.icon_start_marker, latLng));
                break;
            case PASSENGER_HAS_BOARDED:
                sList.add(driverPoint);
                eList.add(clientStartPoint);
                iNavBusinessPrsent.calculateDriveRoute(sList, eList, strategy);
                LatLng latLng1 = new LatLng(clientStartPoint.getLatitude(), clientStartPoint.getLongitude());
                mMarker = mAMapNaviView.getMap().addMarker(addMarker(departstationname, false, R.drawable.icon_start_marker, latLng1));
                break;
            case REACH_DESTINATION:
                sList.add(driverPoint);
                eList.add(clientEndPoint);
                iNavBusinessPrsent.calculateDriveRoute(sList, eList, strategy);
                LatLng latLng2 = new LatLng(clientEndPoint.getLatitude(), clientEndPoint.getLongitude());
                mMarker = mAMapNaviView.getMap().addMarker(addMarker(reachstationname, false, R.drawable.icon_reach_marker, latLng2));

                break;
            case GO_DRIVING:
                sList.add(driverPoint);
                eList.add(clientStartPoint);
                iNavBusinessPrsent.calculateDriveRoute(sList, eList, strategy);
                break;
        }
    }

    /**
     * 路口放大图的显示区域
     */
    private Rect[] getRect() {
        return new Rect[]{new Rect(0, 0, 0, 0), new Rect(0, 0, getScreenWidth(), 300)};
    }


    /**
     * Fetches the order and applies it. Route strategy, presenter and track recording are set up
     * first. Then the status decides the path: finished opens the trip summary, cancelled shows
     * the cancel popup, closed shows a toast and finishes, and any other status fills the order
     * fields and draws the route.
     */
    private void initPassengerData(String orderNumber, String businessCode) {
        driverclientServer.orderInfo(orderNumber, businessCode, new BaseHandler<OrderInfo>() {
            @Override
            protected void handleSuccessMessage(OrderInfo data) {
                if (NavActivity.this == null) return;
                if (data != null && data.getOrderInfo() != null) {
                    mOrderData = data.getOrderInfo(); //订单数据

                    // A non-numeric strategy from the order throws `NumberFormatException`, which
                    // is not caught here.
                    strategy = Integer.valueOf(mOrderData.getGaodeRouteStrategy());
                    // A new presenter is built on every load, because the business code of the
                    // order decides which presenter is used.
                    initiNavBusinessPrsent();
                    iNavBusinessPrsent.setOrderInfo(mOrderData, INavBusinessPrsent.From.initDetail.getCode());
                    //行程开始，开始记录轨迹
                    try {
                        // Track-start errors are printed and caught, so they do not stop the order
                        // from loading.
                        LieyingPresent.getlieyingPresent().startWithTrack(mOrderData.getTrackid());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 支付完成--行程结束
                    if (mOrderData.getStatus().equals(ORDER_FINISHED)) {
                        Intent intent = new Intent(NavActivity.this, TripOverActivity.class);
                        intent.putExtra("order_no", mOrderData.getOrderno());
                        intent.putExtra("bottom_visible", true);
                        startActivity(intent);
                        finish();
                        return;
                    } else if (cancelList.contains(mOrderData.getStatus())) {
                        //订单取消了
                        initDialogCancelOrder();
                        return;
                    } else if (ORDER_CLOSED.equals(mOrderData.getStatus())) {
                        MyApplication.toast("订单已关闭！");
                        finish();
                        return;
                    } else {
                        orderNo = mOrderData.getOrderno();
                        status = mOrderData.getStatus();
                        userphone = mOrderData.getUserphone();
                        dragLayout.setCenterText(mOrderData.getOperationText());  // 滑动bottom view的 文字
                        departstationname = mOrderData.getDepartstationname();
                        reachstationname = mOrderData.getReachstationname();
                        String departstationcoordinate = mOrderData.getDepartstationcoordinate();
                        String reachstationcoordinate = mOrderData.getReachstationcoordinate();
                        // Coordinates are "latitude,longitude": "30.1,120.2" gives latitude 30.1
                        // and longitude 120.2. The pickup is parsed without a length check. The
                        // drop-off is set only when it has two parts, so an empty drop-off keeps
                        // the previous `clientEndPoint`.
                        String[] split1 = departstationcoordinate.split(",");
                        String[] split2 = reachstationcoordinate.split(",");
                        clientStartPoint = new NaviLatLng(Double.parseDouble(split1[0]), Double.parseDouble(split1[1]));
                        if (split2 != null && split2.length > 1) {
                            clientEndPoint = new NaviLatLng(Double.parseDouble(split2[0]), Double.parseDouble(split2[1]));
                        }
                        //更新底部订单信息
                        updateBottomInfo(status);
                        drawRouteByStatus(status);
                    }
                }
            }

            @Override
            protected void handleFailMessage(String errorMsg) {
                progressDialog.dismiss();
                MyApplication.toast(errorMsg);
            }
        });
    }

    /**
     * For the call button, when both the user phone and the passenger phone exist, a call list
     * dialog opens. When only the user phone exists, `getSecretPhone` opens the same dialog type
     * with the order's business code. When there is neither, nothing happens.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.call_phone:
                if (StringUtil.isNotEmpty(userphone) && StringUtil.isNotEmpty(mOrderData.getPassengerphone())) {
                    new CallPassengerListDialog(this, orderNo, mOrderData.getBusinesscode()).show();
                } else {
                    if (StringUtil.isNotEmpty(userphone)) {
                        getSecretPhone(orderNo, mOrderData.getBusinesscode());
                    }

                }
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_scale:
                restoreMap();
                break;
            case R.id.iv_traffic:
                // `isfirst` flips with each tap and picks the icon: the first tap shows the
                // no-traffic icon. `changeRoadCondition(true)` is called on every tap.
                if (!isfirst) {
                    iv_traffic.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_traffic_lights));
                    isfirst = true;
                } else {
                    iv_traffic.setImageDrawable(getResources().getDrawable(R.drawable.icon_traffic_lights));
                    isfirst = false;
                }
                changeRoadCondition(true);
                break;
            default:
                break;
        }
    }

    /**
     * For personal orders (type "0"), the text shows the phone from index 7 onward: "12345678901"
     * gives "8901". Pickup statuses 1, 10 and 2 use the pick-up prefix, and every other status
     * uses the drop-off prefix. Enterprise orders (type "1") show the enterprise name instead of a
     * phone tail.
     */
    private void updatePassengerText() {

        tvWayType.setText(StringUtil.getString(mOrderData.getShowLabelhighway()));
        tvWayType.setVisibility(StringUtil.isEmpty(mOrderData.getShowLabelhighway()) ? View.GONE : View.VISIBLE);
        if ("0".equals(mOrderData.getOrderType())) {
            String realPhone = mOrderData.getRealPhone();
            this.userphone = mOrderData.getUserphone();
            // A `realPhone` shorter than 7 characters throws `StringIndexOutOfBoundsException`
            // here. The `userphone` branch below requires more than 7 characters first.
            if (!TextUtils.isEmpty(realPhone)) {
                if (ARRIVE_BOARD_POINT.equals(status) || GO_DRIVING.equals(status)||PASSENGER_HAS_BOARDED.equals(status)) {
                    mTailPhoneTv.setText("接乘客尾号" + realPhone.substring(7, realPhone.length()));
                } else {
                    mTailPhoneTv.setText("送乘客尾号" + realPhone.substring(7, realPhone.length()));
                }

            } else if (!TextUtils.isEmpty(userphone)) {
                if (userphone.length() > 7) {
                    if (ARRIVE_BOARD_POINT.equals(status) || GO_DRIVING.equals(status)||PASSENGER_HAS_BOARDED.equals(status)) {
                        mTailPhoneTv.setText("接乘客尾号" + userphone.substring(7, userphone.length()));
                    } else {
                        mTailPhoneTv.setText("送乘客尾号" + userphone.substring(7, userphone.length()));
                    }
                }
            }
        } else if ("1".equals(mOrderData.getOrderType())) {
            if (ARRIVE_BOARD_POINT.equals(status) || GO_DRIVING.equals(status)||PASSENGER_HAS_BOARDED.equals(status)) {
                mTailPhoneTv.setText("接乘客" + mOrderData.getEnterpriseName());
            } else {
                mTailPhoneTv.setText("送乘客" + mOrderData.getEnterpriseName());
            }
        }

    }

    /**
     * 更新底部 信息*
     */
    private void updateBottomInfo(String status) {
        handler.removeCallbacksAndMessages(null);
        updatePassengerText();
        switch (status) {
            case ARRIVE_BOARD_POINT:
                //司机到达上车点的状态
                drawRouteByStatus(status);
                break;
            case PASSENGER_HAS_BOARDED:
                drawRouteByStatus(status);
                break;
            case REACH_DESTINATION:
                // Recording starts only if it is not already open for this order, so a repeated
                // REACH_DESTINATION update does not start a second recording.
                if (!VoiceRecordHelper.getInstence().getOpen(orderNo)) {
                    startVoiceRecord(orderNo, mVoiceRecordView);
                }
                drawRouteByStatus(status);
                // When `driverType` is not 1, polling starts at once with delay 0; the runnable
                // then schedules itself every 5000 ms.
                if (driverType != 1) {
                    handler.postDelayed(runnable, 0);
                }
                break;
            case CONFIRM_FEEL:
                stopVoiceRecord(mVoiceRecordView);

                LieyingPresent.getlieyingPresent().start(true);
                // Only personal orders (type "0") open the billing screen; others just finish.
                if ("0".equals(mOrderData.orderType)) {
                    Intent intent1 = new Intent(NavActivity.this, DriverClientBillingActivity.class);
                    intent1.putExtra("order_no", mOrderData.getOrderno());
                    intent1.putExtra("businesscode", mOrderData.getBusinesscode());
                    startActivity(intent1);
                }
                delayExecute(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 200);
                break;
            case ORDER_FINISHED:
                /*订单结束了*/
                LieyingPresent.getlieyingPresent().stopTrack();
                Intent intent = new Intent(this, TripOverActivity.class);
                intent.putExtra("order_no", mOrderData.getOrderno());
                intent.putExtra("businesscode", businesscode);
                intent.putExtra("bottom_visible", true);
                intent.putExtra("close_to_home", true);
                startActivity(intent);
                //直接关掉activity
                delayExecute(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 200);
                break;
        }
    }

    /**
     * 开始上传 地理位置，更新订单状态
     */
    private void updateOrderStatus(String orderNumber, String orderStatus, boolean b) {

        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }

        if (AppLiveData.currentLocation == null) {
            MyApplication.toast("获取不到位置信息!");
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        String gpsinfo = AppLiveData.currentLocation.getLatitude() + "," + AppLiveData.currentLocation.getLongitude();
        // GO_DRIVING is sent to the server as CONFIRM_FEEL; the status held locally does not
        // change here.
        if (GO_DRIVING.equals(orderStatus)) {
            orderStatus = CONFIRM_FEEL;  //去接乘客时按状态4提交
        }
        driverclientServer.updateOrderStatus(orderNumber, orderStatus, gpsinfo, b, new BaseHandler<OrderInfo>() {

            @Override
            protected void showDialog(String message) {
                progressDialog.show(message);
            }

            @Override
            protected void dismissDialog(String message) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(OrderInfo data) {
                // If the reply has text, it is shown as a prompt and nothing else happens: the
                // status and the route stay as they were. With textflag "1" only the time prompt
                // opens. With textflag "3" only the high-speed dialog opens.
                if (data == null) return;
                if (!TextUtils.isEmpty(data.getText())) {
                    if (Objects.equals(data.getTextflag(), "1")) {
                        updateToastTimeTip(data.getButtontext(), data.getText());
                    } else if (Objects.equals(data.getTextflag(), "3")) {
                        showHighSpeedDialog(NavActivity.this, data.getText(), data.getButtontext(), data.getHighlightStrs());
                    } else {
                        updateToastTip(data.getButtontext(), data.getText());
                    }
                    return;
                }
                // The voice message is spoken before the order fields are replaced.
                if (!TextUtils.isEmpty(data.voiceMsg)) {
                    playText(data.voiceMsg);
                }

                // A reply without order info leaves `status` and `orderNo` as they were, so the
                // next slide submits the same status again.
                if (data.getOrderInfo() != null) {
                    mOrderData = data.getOrderInfo();
                    status = mOrderData.getStatus();
                    orderNo = mOrderData.getOrderno();
                    dragLayout.setCenterText(mOrderData.getOperationText()); // 滑动bottom view的 文字
                    iNavBusinessPrsent.setOrderInfo(mOrderData, INavBusinessPrsent.From.updateStatus.getCode());
                    updateBottomInfo(status);
                } else {
                    MyApplication.toast("数据信息不正确");
                }
            }

            // Errors go to the type-4 popup. If its title is the destination-required text, its
            // button opens the destination picker.
            @Override
            protected void handleFailMessage(String errorMsg) {
                progressDialog.dismiss();
                showOrderErrorMes(errorMsg);
            }
        });
    }

    /**
     * Pressing the button dismisses the popup and submits the current status again with the force
     * flag true. Each highlight string colours only its first occurrence in the title, and strings
     * not found are skipped. For example, "speed 120 now" with ["120"] spans indices 6 to 9.
     */
    public void showHighSpeedDialog(Context context, String title, String btnTiTle, List<String> highLightStrs) {
        View view = View.inflate(context, R.layout.view_high_speed_dialog, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_confirm.setText(btnTiTle);
        tv_content.setText(title);
        PopWindow popWindow = new PopWindow.Builder((Activity) context)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setIsShowCircleBackground(true)
                .addContentView(view)
                .show();

        tv_confirm.setOnClickListener(v -> {
            popWindow.dismiss();
            updateOrderStatus(orderNo, status, true);
        });

        if (highLightStrs != null && highLightStrs.size() > 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder(title);
            for (int i = 0; i < highLightStrs.size(); i++) {
                ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.common_orange));
                int indexOf = title.indexOf(highLightStrs.get(i));
                if (indexOf >= 0) {
                    builder.setSpan(redSpan, indexOf, indexOf + highLightStrs.get(i).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            tv_content.setText(builder);
        }

    }

    /**
     * `runnable` calls `getValuation`, then posts itself again after 5000 ms, so it repeats until
     * `removeCallbacksAndMessages(null)` runs in `updateBottomInfo` or `onDestroy`.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getValuation();
            handler.postDelayed(this, 5000);
        }
    };

    /**
     * Reads "price" and "mileage" from the JSON reply. `optDouble` gives NaN for a missing key,
     * malformed JSON is printed, and request failures are ignored.
     */
    private void getValuation() {
        driverclientServer.getValuation(orderNo, new BaseHandler<String>() {

            @Override
            protected void handleSuccessMessage(String data) {
                JSONObject object = null;
                try {
                    object = new JSONObject(data);
                    double price = object.optDouble("price");
                    double mileage = object.optDouble("mileage");
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            protected void handleFailMessage(String errorMsg) {

            }
        });
    }

    /**
     * Tracks which traffic icon is showing; false means the normal traffic-light icon.
     */
    private boolean isfirst;

    /**
     * 订单状态，错误 弹窗 ：订单已取消、未支付 确权价格
     */
    private void showOrderErrorMes(String errorMsg) {
        initRemindPopupWindow(4, errorMsg, "", "确认", false);
    }

    /**
     * 乘客取消了订单
     */
    private void initDialogCancelOrder() {
        initRemindPopupWindow(1, "乘客已取消订单！", "", "确定", false);
    }

    /**
     * @param type
     * @param title
     * @param contentLeft
     * @param contentRight
     * @param isShowLeft   type=3 倒计时; type=4 订单错误提示; type=1 乘客取消了订单 右边按钮点击提示
     */
    private void initRemindPopupWindow(int type, String title, String contentLeft, String contentRight, boolean isShowLeft) {
        bgAlpha(0.5f); //透明度
        PopupWindow window = new PopupWindow(this);
        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.popup_common_reminder, null);


        TextView tvReminder = view.findViewById(R.id.tv_reminder);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvClockIn = view.findViewById(R.id.tv_clock_in);

        tvReminder.setText(title);
        tvCancel.setText(contentLeft);
        tvClockIn.setText(contentRight);


        if (isShowLeft) {
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgAlpha(1f);
                window.dismiss();
            }
        });
        tvClockIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgAlpha(1f);
                window.dismiss();
                if (type == 3) {

                } else if (type == 1) {
                    LieyingPresent.getlieyingPresent().start(true);
                    finish();
                } else if (type == 2) {
                    updateOrderStatus(orderNo, status, true);  //更新订单状态，强制接口
                } else if (type == 4) {
                    if (("请填写目的地信息").equals(title)) {
                        Intent intent = new Intent(NavActivity.this, NotarizeDestinationActivity.class);
                        intent.putExtra("cityName", mOrderData.getDepartcityname());
                        intent.putExtra("location", mOrderData.getDepartstationcoordinate());
                        startActivityForResult(intent, 50);
                    }
                }
            }
        });

        // Restores full opacity when the popup closes by an outside touch or back press, as well
        // as by button.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f); // 不透明
            }
        });

        window.setContentView(view);
        window.setWidth(ConstraintLayout.LayoutParams.MATCH_PARENT);
        window.setHeight(ConstraintLayout.LayoutParams.MATCH_PARENT);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(null);
        window.showAsDropDown(mTopView, 0, 0);


    }

    /**
     * @param button
     * @param title
     */
    private void updateToastTip(String button, String title) {
        //区分弹窗的类型   1 乘客取消 2 点错了 3 时间到了  4 订单错误
        //带两个按钮
        initRemindPopupWindow(2, title, "点错了", button, true);
    }

    /**
     * Type-3 prompt: its one button only dismisses, leaving the status unchanged.
     */
    private void updateToastTimeTip(String button, String title) {

        initRemindPopupWindow(3, title, "", button, false);
    }

    /**
     * Builds a non-draggable marker whose icon is rendered from the station view, with the name
     * used as both title and snippet.
     */
    public MarkerOptions addMarker(String name, boolean isShow, int id, LatLng latLng) {
        return new MarkerOptions()
                .position(latLng)
                .title(name)
                .snippet(name)
                .icon(BitmapDescriptorFactory.fromView(getPointView(isShow, id, name)))
                .draggable(false);
    }

    /**
     * When `isShow` is true, the name goes in the phone text view; otherwise it goes in the
     * station-name view. Exactly one of the two is visible.
     */
    public View getPointView(boolean isShow, int id, String name) {
        View route = LayoutInflater.from(this).inflate(R.layout.station_marker_point, null);

        ImageView img = (ImageView) route.findViewById(R.id.icon);
        TextView stationNameTv = (TextView) route.findViewById(R.id.tv_station_name);
        TextView tvPhone = (TextView) route.findViewById(R.id.tv_phone);
        if (isShow) {
            tvPhone.setText(name);
            tvPhone.setVisibility(View.VISIBLE);
            stationNameTv.setVisibility(View.GONE);
        } else {
            stationNameTv.setVisibility(View.VISIBLE);
            stationNameTv.setText(name);
            tvPhone.setVisibility(View.GONE);
        }
        img.setImageResource(id);
        return route;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Opens the order detail using the current `orderNo`, which a server reply may have replaced,
     * and the `businesscode` from the intent.
     */
    @Override
    protected void startToOrderDetailActivity() {
        Intent intent = new Intent(this, NetworkOrderDetailActivity.class);
        intent.putExtra("order_no", orderNo);
        intent.putExtra("businesscode", businesscode);
        startActivity(intent);
    }

    /**
     * 获取乘客隐私电话 并拨号
     */
    private void getSecretPhone(String orderNo, String businessCode) {
        CallPassengerListDialog dialog = new CallPassengerListDialog(this, orderNo, businessCode);
        dialog.show();
    }


    /**
     * For request 50 with `NAV_RESULT_SETDATA`, the chosen place is shown in a confirm popup.
     * "Reselect" reopens the picker centred on the returned location, and "confirm" sends the
     * change through `initAmend`. For request 100 with result code 0 (`Activity.RESULT_CANCELED`)
     * and data present, the new strategy, default 10, is applied and the status is submitted
     * without force.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 50 && resultCode == NAV_RESULT_SETDATA) {
            String name = data.getStringExtra("name");
            String location = data.getStringExtra("location");
            bgAlpha(0.5f); //透明度
            PopupWindow window = new PopupWindow(this);
            @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.popup_location_notarize, null);
            //获取子view
            TextView tvLoction = view.findViewById(R.id.tv_location_notarize_location);
            TextView tvReselect = view.findViewById(R.id.tv_location_notarize_reselect);
            TextView tvNotarize = view.findViewById(R.id.tv_location_notarize_notarize);

            tvLoction.setText(name);
            tvReselect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bgAlpha(1f);
                    window.dismiss();
                    Intent intent = new Intent(NavActivity.this, NotarizeDestinationActivity.class);
                    intent.putExtra("cityName", mOrderData.getDepartcityname());
                    intent.putExtra("location", location);
                    startActivityForResult(intent, 50);
                }
            });
            tvNotarize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bgAlpha(1f);
                    window.dismiss();
                    initAmend(location, name);
                }
            });
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    bgAlpha(1f);
                }
            });
            window.setContentView(view);
            window.setWidth(ConstraintLayout.LayoutParams.MATCH_PARENT);
            window.setHeight(ConstraintLayout.LayoutParams.MATCH_PARENT);
            window.setOutsideTouchable(true);
            window.setFocusable(true);
            window.setBackgroundDrawable(null);
            window.showAsDropDown(mAMapNaviView, 0, 0);
        } else if (requestCode == 100 && resultCode == 0) {
            if (data != null) {
                strategy = data.getIntExtra("strategy", 10);
                updateOrderStatus(orderNo, status, false);

            }
        }
    }

    /**
     * A non-empty reply reloads the order, which parses the new drop-off and redraws the route. A
     * null or empty reply only closes the dialog.
     */
    private void initAmend(String location, String name) {
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        driverclientServer.amendDestination(orderNo, location, name, new BaseHandler<List<AmendDestinationInfo.OrderInfoListBean>>() {
            @Override
            protected void handleSuccessMessage(List<AmendDestinationInfo.OrderInfoListBean> data) {
                progressDialog.dismiss();
                if (data != null) {
                    if (data.size() > 0) {
                        initPassengerData(orderNo, businesscode);
                    }
                }
            }

            @Override
            protected void handleFailMessage(String errorMsg) {
                progressDialog.dismiss();

            }
        });
    }


    /**
     * The presenter implementation is chosen by the order's business code, with this activity as
     * both context and callback, and uploading is switched on.
     */
    private void initiNavBusinessPrsent() {
        iNavBusinessPrsent = NavBusinessPrsentScedule.getPresent(this, this, mOrderData.getBusinesscode());
        iNavBusinessPrsent.setSetUpload(true);
    }

    /**
     * The speed limit is only logged.
     */
    @Override
    public void onUpdateNaviSpeedLimitSection(int speed) {
        Logger.i("shengwei", "高德限速:" + speed);
    }

    @Override
    public AMapNavi getAMapNavi() {
        return super.getAMapNavi();
    }

    /**
     * Only in REACH_DESTINATION does this callback reload the order, and through that redraw the
     * route to the drop-off.
     */
    @Override
    public void onCalculateRoute() {
        if ((REACH_DESTINATION).equals(mOrderData.getStatus())) {
            initPassengerData(orderNo, businesscode);
        }
    }
}
