/*
 * Runs the driver's turn-by-turn navigation for an intercity trip that carries several passengers.
 * At start it reads the trip and sub-order numbers from the launching intent and sends the
 * driver's cached location to InterCityServer.getTripTrajectory. The reply goes through
 * dealWithResult, which opens the trip-over screen, shows a prompt, or fills the passenger lists
 * and calls drawRouteByStatus to place markers, fill sList, eList and mWayList, and queue a
 * delayed route calculation. When a route is calculated, GPS navigation starts, and the AMapNavi
 * callbacks then update the top banner, the cross views, the lane view and the speed display.
 * Sliding the drag layout posts the current operationType through updateOrderStatus, whose reply
 * takes the same dealWithResult path; orderHandler messages, passenger header taps and the return
 * from the receipt screen reload the trip the same way, while a 5-second timer polls the remaining
 * distance and arrival time.
 */
package cn.alrolix.driver.intercity.ui;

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
import android.text.TextUtils;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.amap.AMapUtil;
import cn.alrolix.driver.app.bean.SwLocation;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseNavActivity;
import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.app.util.Logger;
import cn.alrolix.driver.app.util.Sp;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.TimeUtil;
import cn.alrolix.driver.app.view.SlideToRightLayout;
import cn.alrolix.driver.app.view.SpacesItemDecoration;
import cn.alrolix.driver.common.present.SpeedPresent;
import cn.alrolix.driver.common.util.LocationUtil;
import cn.alrolix.driver.common.view.SpeedView;
import cn.alrolix.driver.component.adapter.DriverHeaderAdapter;
import cn.alrolix.driver.component.bean.DriverHeaderBean;
import cn.alrolix.driver.intercity.bean.PassengerInfoBean;
import cn.alrolix.driver.intercity.business.InterCityServer;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.listener.BindDataListener;
import cn.alrolix.driver.netcar.util.LocationPermissionCheckUtil;
import cn.alrolix.driver.netcar.view.VoiceRecordStateView;
import cn.alrolix.driver.view.CallPassengerListDialog;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.wyc.driver.R;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.enums.NaviType;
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
import com.ta.annotation.TAInject;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 城际导航
 */
public class InterCityNavActivity extends BaseNavActivity implements View.OnClickListener {
    /**
     * Full phone of the selected passenger, set by fillPassengerInfo.
     */
    private String userphone;
    /**
     * Created once in initMap over aMap. showModeCross and hideModeCross toggle it, and
     * refreshMDriveWayView reads its height.
     */
    private AMapModeCrossOverlay mModeCrossView;

    /**
     * Start and end points handed to calculateDriveRoute. clearNavInfo empties both, and each
     * drawRouteByStatus branch except END_JOURNEY adds one driver point and one destination.
     */
    protected final List<NaviLatLng> sList = new ArrayList<>();
    protected final List<NaviLatLng> eList = new ArrayList<>();
    /**
     * Route strategy passed to calculateDriveRoute. It defaults to 10 and is replaced by the
     * "strategy" extra, then by the server's navigationstrategy when a reply holds a usable
     * passenger list.
     */
    private int strategy = 10;
    /**
     * Last known driver position. It is taken from AppLiveData.currentLocation before server calls
     * and from onLocationChange during navigation, and serves as the only route start point and as
     * the timer's origin.
     */
    private NaviLatLng driverPoint;
    /**
     * Destination built by drawRouteByStatus and added to eList.
     */
    private NaviLatLng clientEndPoint;
    private NaviLatLng clientStartPoint;
    /**
     * Index into orderList of the passenger whose sub-order is active. It comes from the server
     * reply or a tapped header, and lookups read a negative value as 0.
     */
    private int currentSelectedPosition = 0;
    private OrderInfo.OrderInfoBean data;
    private DriverHeaderAdapter driverHeaderAdapter;
    private ImageView mCallPhone;
    private VoiceRecordStateView mVoiceRecordView;
    private SlideToRightLayout dragLayout;
    private ConstraintLayout cl_way;//导航线路背景布局
    @TAInject
    private ImageView iv_scale;
    @TAInject
    private ImageView iv_traffic;
    private ImageView iv_close;
    private RelativeLayout mTopView;
    private SpeedView speed_view;
    private DriveWayView mDriveWayView;
    private ZoomInIntersectionView mZoomInIntersectionView;
    //顶部布局
    private TextView mDistanceTv;
    private TextView mUnitTv;
    private TextView mAddressTv;
    private TextView mTailPhoneTv;
    /**
     * Created once in initData; every server request in this screen goes through it.
     */
    private InterCityServer driverclientServer;
    private ProgressDialog progressDialog;
    /**
     * Created only by initTimer and released through cancelTimer, which onStop, onDestroy,
     * onBackPressed and initTimer itself call.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Current step of the selected sub-order as a numeric string. fillData replaces it with the
     * passenger's getOrderOperationType; it picks the route branch, gates the timer polling and is
     * the status posted when the slider is released.
     */
    private String operationType = "0";
    /**
     * Sub-order number of the selected passenger, sent with status updates, speed checks and the
     * call dialog.
     */
    private String orderNo;
    /**
     * Trip-level order number; successful getTripTrajectory replies replace it with the server's
     * inner order number.
     */
    private String tripOrderNo;
    private TrafficProgressBar mTrafficProgressBar;
    private NextTurnTipView nextTurnTipView;
    /**
     * Passenger markers added by drawMaker; clearMarker removes each of them from the map.
     */
    private List<Marker> markerList = new ArrayList<>(0);
    /**
     * Waypoints passed to calculateDriveRoute. It is cleared on each drawRouteByStatus call and
     * filled only in the START_TAKE branch.
     */
    private List<NaviLatLng> mWayList = new ArrayList<>(0);
    /**
     * clearNavInfo removes these markers when they are set.
     */
    private Marker mMarker;
    private Marker mReachMarker;
    /**
     * Tracks the traffic button: the first click sets the no-traffic-lights icon and true, the
     * next restores the icon and false.
     */
    private boolean isfirst = false;
    private String businesscode = "";
    private TipDialog tipDialog;
    private String groupmodel;
    private RecyclerView list_head;
    /**
     * Set in onDestroy so that a server reply arriving later does not start a new timer.
     */
    boolean isDestroy;
    //发车
    private static final String GO_DRIVING = "10";
    //接乘客
    private static final String RECEIVING_PASSENGER = "1";
    //乘客上车
    private static final String PASSENGER_BUS = "3";
    //接到乘客
    private static final String PASSENGER_RECEIVED = "9";
    //送乘客
    private static final String SENDING_PASSENGER = "5";
    //乘客上车
    private static final String PASSENGER_HAS_BOARDED = "2";
    //待支付
    private static final String WAIT_PAY = "5";
    //到达目的地
    private static final String REACH_DESTINATION = "3";
    //结束服务
    private static final String END_JOURNEY = "7";
    //乘客取消
    private static final String PASSAGER_CANCEL = "8";
    //超时取消
    private static final String TIMEOUT_CANCEL = "7";
    //司机取消
    private static final String DRIVER_CANCEL = "9";
    //订单已完成
    private static final String ORDER_FINISHED = "6";
    //退款完成
    private static final String REFOUND = "11";
    //订单关闭
    private static final String ORDER_CLOSED = "12";
    //起点
    private static final String START_TAKE = "0";
    //终点
    private static final String END_PLACE = "8";
    //到上车地点
    private static final String ARRIVE_BOARD_POINT = "1";
    //到发车地点
    private static final String ARRIVE_START_PLACE = "2";
    //到终点
    private static final String ARRIVE_END_PLACE = "6";
    /**
     * Passengers of the trip from the last reply; orderList is indexed by currentSelectedPosition,
     * while the start and end point lists feed only the START_TAKE branch.
     */
    private List<PassengerInfoBean.Passenger> orderList;
    private List<PassengerInfoBean.Passenger> startPointList;
    private List<PassengerInfoBean.Passenger> endPointList;
    private String departstationname;
    private String reachstationname;
    /**
     * Shows the orderMap prompt after fillData, and the distance and arrival text from
     * getDistanceAndDate later.
     */
    private TextView distance_time_tv;
    /**
     * At step "4", releasing the slider also speaks a seatbelt reminder, and orderMap holds a
     * prompt for it.
     */
    private static final String AFTERDRIVING_SEND = "4";
    private static final String CONFIRM_FEEL = "4";
    /**
     * Intent flag passed to getTripTrajectory on the first load, on orderHandler reloads and after
     * the receipt screen; header taps and the "3333" prompt pass true instead.
     */
    private boolean isClickCatch;
    private String thirdinnerorderno;
    private String departstationcoordinate;
    private static final String orderlock = "1";
    /**
     * True between showModeCross and hideModeCross; refreshMDriveWayView picks the lane container
     * height from it.
     */
    private boolean isShowModeCrossView;
    private TipDialog orderErrorTipDialog;
    private TipDialog mTipDialog;
    TipDialog unPayTipDialog;
    /**
     * Set from the reply in fillData. With value 1, arrived end points also become waypoints in
     * the START_TAKE branch.
     */
    private int forthorback = 0;
    /**
     * Prompt text keyed by operationType; only "3" and "4" have entries, so fillData gets null for
     * any other step.
     */
    private HashMap<String, String> orderMap = new HashMap() {{
        put(PASSENGER_BUS, "已到达约定地点，请等候乘客上车");
        put(AFTERDRIVING_SEND, "乘客已全部上车，提醒乘客系好安全带，准备出发");
    }};
    /**
     * Target coordinate string that the timer sends as the second argument to getDistanceAndDate,
     * chosen by drawRouteByStatus.
     */
    private String latlng = null;
    /**
     * Request code for OrderReceiptActivity; onActivityResult reloads the trip when it returns.
     */
    private final int CODE_REQUEST_PAY_ORDER = 500;
    private TipDialog mPhoneDialog;
    private String mTailPhone;

    /**
     * Receives messages registered through BindDataListener whose obj is an "orderNo,code" string.
     * Only the emptiness of the two order numbers and the code is checked. Codes 105 and 123
     * reload, 106 opens the trip-over screen and finishes, and 108 finishes. Example: "A12,106"
     * splits into "A12" and "106" and opens InterCityTripOverActivity.
     */
    Handler orderHandler = new Handler() {
        @Override
        public void handleMessage(Message msg1) {
            super.handleMessage(msg1);
            synchronized ("1") {

                // obj must be a String; the cast throws on any other type.
                String[] strings = ((String) msg1.obj).split(",");
                if (strings.length < 2) {
                    return;
                }
                String orderNoty = strings[0];
                String code = strings[1];
                // Nulls become "" so the single emptiness check below covers both missing and
                // empty values.
                if (orderNo == null) {
                    orderNo = "";
                }
                if (orderNoty == null) {
                    orderNoty = "";
                }
                if ("".equals(orderNo) || "".equals(orderNoty) || StringUtil.isEmpty(code)) {
                    return;
                }


                // Codes 105 and 123 reload the trip from the driver's last known position.
                // Nothing is reloaded while AppLiveData.currentLocation is null.
                if (("105".equals(code) || "123".equals(code)) && AppLiveData.currentLocation != null) {
                    AMapLocation aMapLocation = AppLiveData.currentLocation;
                    driverPoint = new NaviLatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    String startLocation = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
                    getPassengerData(tripOrderNo, startLocation, orderNo, isClickCatch);
                } else if ("106".equals(code)) {
                    Intent intent = new Intent(InterCityNavActivity.this, InterCityTripOverActivity.class);
                    intent.putExtra("order_no", tripOrderNo);
                    intent.putExtra("bottom_visible", true);
                    intent.putExtra("businesscode", businesscode);
                    intent.putExtra("backhome", true);
                    startOneActivity(intent);
                    finish();
                }

                // A separate if, so code 108 is tested whatever the branch above did.
                if ("108".equals(code)) {
                    finish();
                }

            }
        }
    };

    /**
     * True while a route calculation is queued. drawRouteByStatus queues one only when it is
     * false, so repeated calls within the delay collapse into one calculation using the lists as
     * they stand when the message runs.
     */
    boolean isDrawRouteAfter = false;
    /**
     * Runs the queued route calculation. While TTS is speaking it re-queues itself after 100 ms;
     * otherwise it stops the current navigation and recalculates from sList, eList, mWayList and
     * strategy, and onCalculateRouteSuccess then restarts navigation.
     */
    Handler handlerDrawRoute = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 防止覆盖播报
            if (!AMapNavi.isTtsPlaying()) {
                isDrawRouteAfter = false;
                getAMapNavi().stopNavi();
                getAMapNavi().calculateDriveRoute(sList, eList, mWayList, strategy);
            } else {
                drawRouteAfter(false);
            }
        }
    };

    /**
     * The order matters: views must exist before init looks them up, initData needs the map set up
     * by init, and setListener binds views found by init.
     */
    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        super.onCreateFinish(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.activity_inter_city_nav);
        init(savedInstanceState);
        initData();
        setListener();
        initOrderListener();
    }

    /**
     * Binds the views, colours the traffic bar and sets up the map through initMap.
     */
    private void init(Bundle savedInstanceState) {
        mAMapNaviView = (AMapNaviView) findViewById(R.id.navi_view);
        mAMapNaviView.getMap().getUiSettings().setLogoBottomMargin(-100);
        mAMapNaviView.setLazyZoomInIntersectionView(mZoomInIntersectionView);
        iv_scale = (ImageView) findViewById(R.id.iv_scale);
        iv_traffic = (ImageView) findViewById(R.id.iv_traffic);
        mAMapNaviView.getMap().setMapType(1);
        mDistanceTv = (TextView) findViewById(R.id.tv_distance);
        mAddressTv = (TextView) findViewById(R.id.tv_address);
        mTopView = (RelativeLayout) findViewById(R.id.top_view);
        speed_view = (SpeedView) findViewById(R.id.speed_view);
        mUnitTv = (TextView) findViewById(R.id.tv_unit);
        mCallPhone = (ImageView) findViewById(R.id.call_phone);
        mTrafficProgressBar = (TrafficProgressBar) findViewById(R.id.myTrafficBar);
        nextTurnTipView = (NextTurnTipView) findViewById(R.id.arrow);
        mTailPhoneTv = (TextView) findViewById(R.id.tail_phone);
        dragLayout = (SlideToRightLayout) findViewById(R.id.drag_layout_view);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        mTrafficProgressBar.setUnknownTrafficColor(Color.parseColor("#0091FF"));
        mTrafficProgressBar.setSmoothTrafficColor(Color.parseColor("#00BA1F"));
        mTrafficProgressBar.setSlowTrafficColor(Color.parseColor("#FFBA00"));
        mTrafficProgressBar.setJamTrafficColor(Color.parseColor("#F31D20"));
        mTrafficProgressBar.setVeryJamTrafficColor(Color.parseColor("#A8090B"));
        mAMapNaviView.setLazyNextTurnTipView(nextTurnTipView);
        // initMap, called next, replaces this mode with the stored "direction" preference, whose
        // default is 1.
        mAMapNaviView.setNaviMode(0);
        initMap(savedInstanceState);
    }

    /**
     * Copies the trip identifiers from the intent; strategy falls back to 10 when the extra is
     * absent. The loading dialog shown here is closed by the getPassengerData callbacks, and with
     * no cached location only a toast appears and nothing is loaded.
     */
    private void initData() {
        tripOrderNo = getIntent().getStringExtra("tripOrderNo");
        orderNo = getIntent().getStringExtra("orderNo");
        operationType = getIntent().getStringExtra("operationType");
        groupmodel = getIntent().getStringExtra("groupmodel");
        strategy = getIntent().getIntExtra("strategy", 10);
        isClickCatch = getIntent().getBooleanExtra("isClickCatch", false);
        businesscode = getIntent().getStringExtra("businesscode");
        thirdinnerorderno = getIntent().getStringExtra("thirdinnerorderno");
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show("正在加载");
        if (driverclientServer == null) {
            driverclientServer = new InterCityServer();
        }
        if (AppLiveData.currentLocation != null) {
            AMapLocation aMapLocation = AppLiveData.currentLocation;
            driverPoint = new NaviLatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            // Location strings for the server are "longitude,latitude": latitude 30.5 and
            // longitude 114.3 give "114.3,30.5".
            String startLocation = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
            getPassengerData(tripOrderNo, startLocation, orderNo, isClickCatch);
        } else {
            MyApplication.toast("不能获取当前定位信息");
        }
    }

    /**
     * Releasing the slider posts a status only when both operationType and orderNo are non-empty;
     * the step-"4" reminder is spoken either way.
     */
    private void setListener() {
        iv_close.setOnClickListener(this);
        dragLayout.setOnReleasedListener(new SlideToRightLayout.OnReleasedListener() {
            @Override
            public void onReleased() {
                if (!TextUtils.isEmpty(operationType) && !TextUtils.isEmpty(orderNo)) {
                    checkLocationPermissionThenUpdateOrderStatus();
                }

                if (Objects.equals(operationType, AFTERDRIVING_SEND)) {
                    playText("所有乘客已确认上车，请提醒乘客系好安全带准备出发");
                }

            }
        });
        mCallPhone.setOnClickListener(this);
        iv_traffic.setOnClickListener(this);
        iv_scale.setOnClickListener(this);
    }

    private void initMap(Bundle savedInstanceState) {
        aMap = mAMapNaviView.getMap();
        aMap.setMapType(1);
        aMap.showBuildings(false);
        aMap.getUiSettings().setLogoBottomMargin(-100);
        if (mModeCrossView == null) {
            mModeCrossView = new AMapModeCrossOverlay(this, aMap);
        }
        getAMapNavi().addAMapNaviListener(this);
        // Voice preference read from Sp, true when unset.
        voice = (Boolean) Sp.getValue(this, "voice", true);
        getAMapNavi().setUseInnerVoice(true, false);
        getAMapNavi().startSpeak();
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);
        AMapNaviViewOptions options = new AMapNaviViewOptions();
        options.setScreenAlwaysBright(false);
        options.setLayoutVisible(false);
        options.setModeCrossDisplayShow(true);
        options.setRealCrossDisplayShow(true);
        // 用空白图隐藏起终点图标
        Bitmap emptyBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_4444);
        BitmapDrawable emptyDrawable = new BitmapDrawable(emptyBitmap);
        options.setAfterRouteAutoGray(true);
        RouteOverlayOptions routeOverlayOptions = new RouteOverlayOptions();
        routeOverlayOptions.setPassRoute(BitmapFactory.decodeResource(getResources(), R.drawable.icon_taxi_mapempty));
        options.setRouteOverlayOptions(routeOverlayOptions);
        options.setStartPointBitmap(emptyDrawable.getBitmap());
        options.setEndPointBitmap(emptyDrawable.getBitmap());
        // With auto night mode on, the stored night flag is not applied; the status bar gets dark
        // icons unless night is set.
        boolean auto = (Boolean) Sp.getValue(this, "auto", false);
        boolean night = (Boolean) Sp.getValue(this, "night", false);
        // getRect gives a zero-size icon rectangle and a full-width, 300-pixel-high line
        // rectangle.
        options.setCrossLocation(getRect()[0], getRect()[1]);
        options.setAutoNaviViewNightMode(auto);
        if (!auto) {
            options.setNaviNight(night);
        }
        setAndroidNativeLightStatusBar(!night);
        options.setAfterRouteAutoGray(true);
        // Places the car at the horizontal centre and 60% of the way down the view.
        options.setPointToCenter(0.5, 0.6);
        options.setTrafficBarEnabled(false);
        options.setAutoChangeZoom(false);
        options.setAutoLockCar(true);
        // After the user pans, the map locks back onto the car after 2000 ms.
        options.setLockMapDelayed(2000L);
        options.setWayPointBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_way));
        mAMapNaviView.setViewOptions(options);
        // Stored navigation mode; it overrides the mode set in init.
        int direction = (Integer) Sp.getValue(this, "direction", 1);
        mAMapNaviView.setNaviMode(direction);
    }

    /**
     * Makes the status bar transparent with content laid out under it.
     */
    private void setStatusBar() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
            try {
                // 去掉部分系统状态栏的半透明遮罩
                Field field = Class.forName("com.android.internal.policy.DecorView")
                        .getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                // The reflection is best effort: if the DecorView class or the field is missing,
                // the exception is swallowed and only the standard colour is applied.
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);
            } catch (Exception e) {
                // 系统不支持时忽略
            }
        }
    }

    /**
     * The status is posted only from the permission check's success callback; otherwise nothing is
     * sent.
     */
    private void checkLocationPermissionThenUpdateOrderStatus() {
        LocationPermissionCheckUtil.checkState(mContext, new LocationPermissionCheckUtil.CheckCallback() {
            @Override
            protected void checkSuccessful() {
                updateOrderStatus(tripOrderNo, orderNo, operationType);
            }
        });
    }

    /**
     * Safe to call repeatedly; nulling both fields lets initTimer create new ones.
     */
    private void cancelTimer() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void initOrderListener() {
        // Registers orderHandler under this class name so BindDataListener can deliver order
        // messages to it.
        BindDataListener.setOrderListener(getClass().getName(), orderHandler);
    }

    /**
     * setSystemUiVisibility replaces all earlier flags, including those set in setStatusBar. A
     * true argument requests dark status bar icons.
     */
    private void setAndroidNativeLightStatusBar(boolean dark) {
        View decor = getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * AMapNaviView must receive the activity lifecycle calls; onResume, onPause and onDestroy
     * forward them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mAMapNaviView != null) {
            mAMapNaviView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAMapNaviView != null) {
            mAMapNaviView.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        cancelTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set before cancelTimer so an in-flight reply reaching fillData will not schedule a new
        // timer.
        isDestroy = true;
        mAMapNaviView.onDestroy();
        cancelTimer();
    }


    /**
     * Distances above 1000 m show as kilometres with one decimal, otherwise as metres: 1234 gives
     * "1.2" 公里后, 1000 gives "1000" 米后. The traffic bar gets the path's total length, the remaining
     * distance and the traffic statuses.
     */
    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {

        if (naviinfo != null) {
            // 更新显示路段数据
            mAddressTv.setText(naviinfo.getNextRoadName());
            DecimalFormat format = new DecimalFormat("0.0");
            if (naviinfo.getCurStepRetainDistance() > 1000) {
                mDistanceTv.setText(format.format(naviinfo.getCurStepRetainDistance() / 1000.0));
                mUnitTv.setText("公里后");
            } else {
                mDistanceTv.setText(String.valueOf(naviinfo.getCurStepRetainDistance()));
                mUnitTv.setText("米后");
            }
            int totalLength = getAMapNavi().getNaviPath().getAllLength(); //总长度
            List<AMapTrafficStatus> list = getAMapNavi().getTrafficStatuses(0, 0);
            mTrafficProgressBar.update(totalLength, naviinfo.getPathRetainDistance(), list);
        }
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

        mTopView.setVisibility(View.GONE);
        speed_view.setVisibility(View.GONE);
        mZoomInIntersectionView.setVisibility(View.VISIBLE);
        mZoomInIntersectionView.setIntersectionBitMap(aMapNaviCross);
    }

    @Override
    public void onGetNavigationText(String s) {
        super.onGetNavigationText(s);

        playText(s);
    }


    @Override
    public void hideCross() {
        mTopView.setVisibility(View.VISIBLE);
        speed_view.setVisibility(View.VISIBLE);
        mZoomInIntersectionView.setVisibility(View.GONE);
    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
        mTopView.setVisibility(View.GONE);
        speed_view.setVisibility(View.GONE);
        try {
            mModeCrossView.showCrossOverlay(aMapModelCross.getPicBuf1());
        } catch (Throwable t) {
            t.printStackTrace();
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

    @Override
    public void showLaneInfo(AMapLaneInfo laneInfo) {
        super.showLaneInfo(laneInfo);
        mDriveWayView.setVisibility(View.VISIBLE);
        mDriveWayView.loadDriveWayBitmap(laneInfo);
        refreshMDriveWayView();
    }

    /**
     * While the 3D cross overlay shows, the lane container takes the overlay's height; otherwise
     * it wraps its content.
     */
    private void refreshMDriveWayView() {
        if (isShowModeCrossView) {
            // 刷新布局
            ViewGroup.LayoutParams params = cl_way.getLayoutParams();
            params.height = mModeCrossView.getHeight();
            Log.i("NaviDebug", "mModeCrossView高度：" + mModeCrossView.getHeight());
            cl_way.setLayoutParams(params);
        } else {
            // 刷新布局
            ViewGroup.LayoutParams params = cl_way.getLayoutParams();
            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            cl_way.setLayoutParams(params);
        }
    }


    @Override
    public void hideLaneInfo() {
        super.hideLaneInfo();
        mDriveWayView.setVisibility(View.GONE);
    }

    @Override
    public void onInitNaviSuccess() {

    }

    /**
     * Every successful calculation, including recalculations from handlerDrawRoute, starts GPS
     * navigation.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        getAMapNavi().startNavi(NaviType.GPS);

    }

    @Override
    public void onUpdateNaviSpeedLimitSection(int speed) {
        Logger.i("SpeedLimit", "高德限速:" + speed);
    }

    /**
     * Keeps driverPoint current for the timer and saves the location. The speed is truncated to an
     * int, so 42.9 becomes 42, before the speed view and SpeedPresent get it.
     */
    @Override
    public void onLocationChange(AMapNaviLocation location) {
        super.onLocationChange(location);
        driverPoint = location.getCoord();
        LocationUtil.saveLocation(location);
        int speed = (int) location.getSpeed();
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


    /**
     * Screen width in pixels, used for the cross-view line rectangle.
     */
    private int getScreenWidth() {
        WindowManager wm = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        return width;
    }


    /**
     * Empties the route lists and removes the two single markers if they are set;
     * drawRouteByStatus clears mWayList separately.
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
     * Builds markers and route endpoints for step s1. Step "3" starts voice recording and "7"
     * stops it, and the banner is refreshed for the selected passenger (negative index read as 0)
     * before the branch is chosen.
     */
    private void drawRouteByStatus(String s1) {
        if (PASSENGER_BUS.equals(s1)) {
            startVoiceRecord(orderNo, mVoiceRecordView);
        } else if (END_JOURNEY.equals(s1)) {
            stopVoiceRecord(mVoiceRecordView);
        }
        clearNavInfo();
        if (orderList != null && orderList.size() > (currentSelectedPosition >= 0 ? currentSelectedPosition : 0)) {
            fillPassengerInfo(orderList.get((currentSelectedPosition >= 0 ? currentSelectedPosition : 0)));
        }
        mWayList.clear();
        List<PassengerInfoBean.Passenger> list = new ArrayList<>(0);

        // END_JOURNEY ends here with the lists empty, so no markers are drawn and no route is
        // queued.
        if (s1.equals(END_JOURNEY)) {
            return;
        } else if (s1.equals(START_TAKE)) {//开始接乘客的时候，所有乘客的上车点都亮
            for (PassengerInfoBean.Passenger pInfo : startPointList) {
                pInfo.setPoint(pInfo.getOrigin());
                pInfo.setMarkerName(pInfo.getStartaddress());
                // 到达后增加经过点
                if (pInfo.getIsarrive() == 1) {
                    SwLocation swLocation = AMapUtil.parseLatlonToSwLocation(pInfo.getPoint());
                    mWayList.add(new NaviLatLng(Double.valueOf(swLocation.lat), Double.valueOf(swLocation.lng)));
                }
                list.add(pInfo);
            }
            for (PassengerInfoBean.Passenger pInfo : endPointList) {
                pInfo.setPoint(pInfo.getDestination());
                pInfo.setMarkerName(pInfo.getReachaddress());
                //到达后增加途经点
                if (forthorback == 1 && pInfo.getIsarrive() == 1) {
                    SwLocation swLocation = AMapUtil.parseLatlonToSwLocation(pInfo.getPoint());
                    mWayList.add(new NaviLatLng(Double.valueOf(swLocation.lat), Double.valueOf(swLocation.lng)));
                }
                list.add(pInfo);

            }
            // endPointList must be non-empty here, since its last entry is read.
            int pos = endPointList.size() - 1;
            String point = endPointList.get(pos).getPoint();
            // In this branch latlng, which the timer polls, takes the coordinates of the last end
            // point.
            if (START_TAKE.equals(s1)) {
                latlng = point;
            } else {
                PassengerInfoBean.Passenger passenger = orderList.get((currentSelectedPosition >= 0 ? currentSelectedPosition : 0));
                latlng = forthorback == 0 ? passenger.getOrigin() : passenger.getDestination();
            }
            // parseLatlonToSwLocation splits the stored point; NaviLatLng takes latitude first.
            SwLocation swLocation = AMapUtil.parseLatlonToSwLocation(point);
            clientEndPoint = new NaviLatLng(Double.valueOf(swLocation.lat), Double.valueOf(swLocation.lng));
            sList.add(driverPoint);
            eList.add(clientEndPoint);
        } else if (s1.equals(RECEIVING_PASSENGER) || s1.equals(PASSENGER_HAS_BOARDED) || s1.equals(PASSENGER_BUS)) {
            //上车前显示上车点及其路线
            PassengerInfoBean.Passenger passenger = orderList.get((currentSelectedPosition < 0 ? 0 : currentSelectedPosition));
            passenger.setPoint(passenger.getOrigin());
            passenger.setMarkerName(passenger.getStartaddress());
            passenger.uiMarkerType = 0;
            SwLocation swLocation = AMapUtil.parseLatlonToSwLocation(passenger.getPoint());
            clientEndPoint = new NaviLatLng(Double.valueOf(swLocation.lat), Double.valueOf(swLocation.lng));
            latlng = passenger.getOrigin();
            list.add(passenger);
            sList.add(driverPoint);
            eList.add(clientEndPoint);
        } else {
            PassengerInfoBean.Passenger passenger = orderList.get((currentSelectedPosition >= 0 ? currentSelectedPosition : 0));
            passenger.setPoint(passenger.getDestination());
            passenger.setMarkerName(passenger.getReachaddress());
            passenger.uiMarkerType = 1;
            SwLocation swLocation = AMapUtil.parseLatlonToSwLocation(passenger.getPoint());
            clientEndPoint = new NaviLatLng(Double.valueOf(swLocation.lat), Double.valueOf(swLocation.lng));
            latlng = passenger.getDestination();
            list.add(passenger);
            sList.add(driverPoint);
            eList.add(clientEndPoint);
        }

        // The first queue waits 1000 ms; an already queued calculation will pick up the lists
        // filled above.
        drawMaker(list);
        if (!isDrawRouteAfter) {
            drawRouteAfter(true);
        }

    }

    /**
     * Replaces the passenger markers with one per entry, each showing the phone tail and marker
     * name.
     */
    private void drawMaker(List<PassengerInfoBean.Passenger> list) {
        if (markerList != null) {
            clearMarker();
        }
        for (int i = 0; i < list.size(); i++) {
            PassengerInfoBean.Passenger uData = list.get(i);
            String phone = StringUtil.getEndString(uData.getPassengerphone(), 4);
            View head = ViewGroup.inflate(this, R.layout.inter_city_map_marker_view, null);
            // measure(0, 0) measures with no limits, giving the sizes the anchor needs.
            head.measure(0, 0);
            TextView tv_endphone = (TextView) head.findViewById(R.id.tv_endphone);


            ImageView img_marker = (ImageView) head.findViewById(R.id.img_marker);
            TextView tv_address = (TextView) head.findViewById(R.id.tv_address);
            img_marker.setImageDrawable(getResources().getDrawable(R.drawable.marker_passengersitestart_blue));


            SwLocation swLocation = AMapUtil.parseLatlonToSwLocation(uData.getPoint());
            LatLng llp = new LatLng(Double.valueOf(swLocation.lat), Double.valueOf(swLocation.lng));
            tv_endphone.setText("尾号" + phone);
            tv_address.setText(uData.getMarkerName());

            MarkerOptions markerOption = new MarkerOptions().position(llp).icon(BitmapDescriptorFactory.fromView(head));
            // 锚点对准标记图标底部
            float anchorY = img_marker.getMeasuredHeight() * 1.0f / head.getMeasuredHeight();
            Marker marker = mAMapNaviView.getMap().addMarker(markerOption);
            marker.setAnchor(0.5f, anchorY);
            markerList.add(marker);
        }
    }

    /**
     * operationType must parse as an int: below 4 it gives the pickup prefix, otherwise the
     * drop-off prefix. Only an 11-character phone gets its last four characters appended, and the
     * slider is enabled only when getIsClick is 1.
     */
    private void fillPassengerInfo(PassengerInfoBean.Passenger uData) {
        //电话尾号
        String startphone = uData.getPassengerphone();
        StringBuilder phoneStr = new StringBuilder();
        int type = Integer.parseInt(operationType);
        if (type < 4) {
            phoneStr.append("接乘客尾号");
        } else {
            phoneStr.append("送乘客尾号");
        }
        if (!TextUtils.isEmpty(startphone) && startphone.length() == 11) {
            phoneStr.append(startphone.substring(7));
        }
        mTailPhoneTv.setText(phoneStr);
        userphone = uData.getPassengerphone();
        dragLayout.setCenterText(uData.getOrderOperationTypeVal());
        if (uData.getIsClick() == 1) {
            dragLayout.setEnable(true);
        } else {
            dragLayout.setEnable(false);
        }
    }

    /**
     * Removes each marker from the map.
     */
    private void clearMarker() {
        for (Marker mr : markerList) {
            mr.remove();
        }
    }


    /**
     * Rectangles for setCrossLocation: index 0 is the icon area, index 1 the line area.
     */
    private Rect[] getRect() {
        Rect iconRect = new Rect(0, 0, 0, 0);//left top right bottom
        Rect lineRect = new Rect(0, 0, getScreenWidth(), 300);
        Rect rect[] = new Rect[2];
        rect[0] = iconRect;
        rect[1] = lineRect;
        return rect;
    }

    /**
     * Fetches the trip state. On success, the server's inner order number, selected sub-order and
     * navigation strategy replace the local ones before the result is applied. On failure the
     * loading dialog is closed and the message is shown.
     */
    private void getPassengerData(String orderno, String location, String subordernos, boolean isClickCatch) {

        driverclientServer.getTripTrajectory(orderno, location, subordernos, isClickCatch, thirdinnerorderno, new BaseHandler<PassengerInfoBean>() {
            @Override
            protected void showDialog(String message) {

            }

            @Override
            protected void dismissDialog(String message) {

            }

            @Override
            protected void handleSuccessMessage(PassengerInfoBean passengerInfoBean) {
                // The dialog is closed for every success reply, including a null bean.
                progressDialog.dismiss();
                if (passengerInfoBean != null) {
                    tripOrderNo = passengerInfoBean.getInnerorderno();
                    // A negative getIndex is treated as 0, as in the clamped lookups elsewhere.
                    if (passengerInfoBean.getOrderList() != null && passengerInfoBean.getOrderList().size() > Math.max(passengerInfoBean.getIndex(), 0)) { // 失败应答不带乘客列表
                        orderNo = passengerInfoBean.getOrderList().get(Math.max(passengerInfoBean.getIndex(), 0)).getOrderno();
                        // navigationstrategy must be a numeric string or Integer.valueOf throws.
                        strategy = Integer.valueOf(passengerInfoBean.getNavigationstrategy());
                    }
                    // The result is applied even when the list check above failed.
                    dealWithResult(passengerInfoBean);
                }
            }

            @Override
            protected void handleFailMessage(String message) {
                progressDialog.dismiss();
                MyApplication.toast(message);
            }


        });
    }

    /**
     * Stores the reply's lists and index, then takes operationType and orderNo from the selected
     * passenger. These must be set before drawRouteByStatus and initTimer, which both read them.
     * orderList must be present.
     */
    private void fillData(PassengerInfoBean passengerInfoBean) {
        orderList = passengerInfoBean.getOrderList();
        startPointList = passengerInfoBean.getStartPointList();
        endPointList = passengerInfoBean.getEndPointList();
        currentSelectedPosition = passengerInfoBean.getIndex();
        PassengerInfoBean.Passenger uData = orderList.get((currentSelectedPosition >= 0 ? currentSelectedPosition : 0));
        if (uData != null) {
            operationType = String.valueOf(uData.getOrderOperationType());//订单状态
            orderNo = uData.getOrderno();//订单号
        }
        forthorback = passengerInfoBean.getForthorback();
        drawRouteByStatus(operationType);
        initTimer();
        distance_time_tv.setText(orderMap.get(operationType));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_phone:
                getSecretPhone(orderNo, "cjpc");
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_scale:
                restoreMap();
                break;
            case R.id.iv_traffic:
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

    @Override
    public void setListenerAction(View v) {
    }

    /**
     * Called with tripOrderNo as orderNo and the sub-order number as subOrderNo; these parameters
     * shadow the fields of the same names. It needs a cached location, speaks any voiceMsg from
     * the reply, then applies the reply through dealWithResult.
     */
    private void updateOrderStatus(String orderNo, String subOrderNo, String operationType) {
        if (AppLiveData.currentLocation == null) {
            MyApplication.toast("获取不到位置信息!");
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        AMapLocation aMapLocation = AppLiveData.currentLocation;
        driverPoint = (new NaviLatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
        String location = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
        driverclientServer.updateOrderStatus(orderNo, location, subOrderNo, operationType, groupmodel, new BaseHandler<PassengerInfoBean>() {
            @Override
            protected void showDialog(String message) {
                progressDialog.show(message);
            }

            @Override
            protected void dismissDialog(String message) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(PassengerInfoBean passengerInfoBean) {
                if (passengerInfoBean != null) {
                    if (!TextUtils.isEmpty(passengerInfoBean.getVoiceMsg())) {
                        playText(passengerInfoBean.getVoiceMsg());
                    }
                    dealWithResult(passengerInfoBean);
                }
            }

            @Override
            protected void handleFailMessage(String s) {
                progressDialog.dismiss();
                MyApplication.toast(s);
            }
        });

    }

    /**
     * true queues the calculation after 1000 ms, false after 100 ms for a retry while TTS is
     * speaking; the flag blocks further queuing until handlerDrawRoute runs.
     */
    private void drawRouteAfter(boolean b) {
        int drawNum;
        if (b) {
            drawNum = 1000;
        } else {
            drawNum = 100;
        }
        isDrawRouteAfter = true;
        Message msg1 = handlerDrawRoute.obtainMessage();
        handlerDrawRoute.sendMessageDelayed(msg1, drawNum); // 发送消息
    }

    /**
     * Status "0000" either opens the trip-over screen when isover is set, with another finish
     * scheduled 2000 ms later, or redraws through fillData. "1111" goes home, "2222" finishes,
     * "3333" and "5555" show prompts, and "4444" offers payment collection for the selected
     * passenger; other statuses are ignored.
     */
    private void dealWithResult(PassengerInfoBean passengerInfoBean) {
        switch (passengerInfoBean.getStatus()) {
            case "0000":
                if (passengerInfoBean.isIsover()) {
                    Intent intent = new Intent(InterCityNavActivity.this, InterCityTripOverActivity.class);
                    intent.putExtra("order_no", tripOrderNo);
                    intent.putExtra("bottom_visible", true);
                    intent.putExtra("businesscode", businesscode);
                    intent.putExtra("backhome", true);
                    startOneActivity(intent);
                    finish();
                    delayExecute(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2000L);
                } else {
                    fillData(passengerInfoBean);
                }

                break;
            case "1111":
                MyApplication.toast(passengerInfoBean.getMessage());
                goHome();
                break;
            case "3333":
            case "5555":
                showTipDialog(passengerInfoBean.getStatus(), passengerInfoBean.getMessage(), passengerInfoBean.getCurrentOrderNo());
                break;
            case "2222":
                MyApplication.toast(passengerInfoBean.getMessage());
                finish();
                break;
            case "4444":
                if (orderList != null && orderList.size() > (currentSelectedPosition >= 0 ? currentSelectedPosition : 0)) {
                    showUnPayTip(passengerInfoBean.getMessage(), orderList.get((currentSelectedPosition >= 0 ? currentSelectedPosition : 0)));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // 取消定时任务
        cancelTimer();
        super.onBackPressed();
    }

    /**
     * 跳转到订单详情页
     */
    @Override
    protected void startToOrderDetailActivity() {
        // Passes the trip-level number together with the current step and group model.
        Intent intent1 = new Intent(InterCityNavActivity.this, InterCityOrderDetail2Activity.class);
        intent1.putExtra("orderno", tripOrderNo);
        intent1.putExtra("operationType", operationType);
        intent1.putExtra("groupmodel", groupmodel);
        startActivity(intent1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the payment screen with any result reloads the trip when a cached
        // location exists.
        if (requestCode == CODE_REQUEST_PAY_ORDER && AppLiveData.currentLocation != null) {
            AMapLocation aMapLocation = AppLiveData.currentLocation;
            driverPoint = (new NaviLatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
            String startLocation = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
            getPassengerData(tripOrderNo, startLocation, orderNo, isClickCatch);
        }

    }


    /**
     * Only builds the options, with the title also used as snippet and a non-draggable view icon;
     * the caller adds the marker to a map.
     */
    public MarkerOptions addMarker(String title, boolean isVis, int bgImg, LatLng latLng) {
        MarkerOptions markerOption = new MarkerOptions()
                .position(latLng)
                .title(title)
                .snippet(title)
                .icon(BitmapDescriptorFactory.fromView(getPointView(isVis, bgImg, title)))
                .draggable(false);//设置Marker是否可拖动 true可拖动  false不可拖动
        return markerOption;
    }

    /**
     * With isVis the name goes into the phone field, otherwise into the station-name field; the
     * other field is hidden.
     */
    public View getPointView(boolean isVis, int bgImg, String name) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.station_marker_point, null);
        ImageView img_start = (ImageView) inflate.findViewById(R.id.icon);
        TextView tv_station_name = (TextView) inflate.findViewById(R.id.tv_station_name);
        TextView tv_phone = (TextView) inflate.findViewById(R.id.tv_phone);
        if (isVis) {
            tv_phone.setText(name);
            tv_phone.setVisibility(View.VISIBLE);
            tv_station_name.setVisibility(View.GONE);
        } else {
            tv_station_name.setVisibility(View.VISIBLE);
            tv_station_name.setText(name);
            tv_phone.setVisibility(View.GONE);
        }

        img_start.setImageResource(bgImg);
        return inflate;
    }

    /**
     * "3333" offers a left button and a right button that reloads with the given order number;
     * "5555" shows only a confirm button that closes the popup.
     */
    private void showTipDialog(String status, String message, String orderno) {
        switch (status) {
            case "3333":
                initRemindPopupWindow(1, orderno, new PassengerInfoBean.Passenger(), "温馨提示", message, "继续接送", "确定", true);
                break;
            case "5555":
                initRemindPopupWindow(2, "", new PassengerInfoBean.Passenger(), "温馨提示", message, "", "确定", false);
                break;
        }
    }


    /**
     * Polls distance and ETA every 5 s, starting at once. An existing timer is replaced, but none
     * is created after END_JOURNEY or destruction, whether or not a timer existed before.
     */
    private void initTimer() {
        cancelTimer();
        if (END_JOURNEY.equals(operationType) || isDestroy) {
            return;
        }
        mTimer = new Timer(false);
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Latitude comes first here, unlike the "longitude,latitude" strings built for the
                // other server calls.
                String driverLon = driverPoint.getLatitude() + "," + driverPoint.getLongitude();
                // The step is re-read on every tick, so a status change takes effect without
                // restarting the timer; the request is posted to the UI thread.
                if (Arrays.asList("0", "1", "2", "5", "6").contains(operationType)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getDistanceAndDate(driverLon, latlng, tripOrderNo);
                        }
                    });
                }
            }
        };
        // First run at once, then every 5000 ms.
        mTimer.schedule(mTimerTask, 0, 5000);

    }

    /**
     * Reads estimatehour and estimaterangekm from the JSON reply. The arrival time is now plus
     * estimatehour × 60 000 ms, so 12 gives now + 720 000 ms. The step is checked again because it
     * may have changed during the request, and failures or parse errors leave the text unchanged.
     */
    private void getDistanceAndDate(String driverLon, String passengerLat, String innerorderno) {
        driverclientServer.getDistanceAndDate(driverLon, passengerLat, innerorderno, new BaseHandler<String>() {
            @Override
            protected void showDialog(String message) {

            }

            @Override
            protected void dismissDialog(String message) {

            }

            @Override
            protected void handleSuccessMessage(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    double estimatehour = jsonObject.getDouble("estimatehour");
                    String estimaterangekm = jsonObject.getString("estimaterangekm");
                    if (Arrays.asList("0", "1", "2", "5", "6").contains(operationType)) {
                        double arrivetime = System.currentTimeMillis() + estimatehour * 60 * 1000;
                        String date = TimeUtil.getDate(Double.valueOf(arrivetime).longValue());
                        distance_time_tv.setText(Html.fromHtml("<font size = '2' color = '#666666'>剩余</font><font = color='#ff8000'>" + estimaterangekm + "</font><font size = '2' color = '#666666'>km  </font><font size = '2' color = '#666666'>预计</font><font = color='#ff8000'>" + date + "</font><font size = '2' color = '#666666'>达到</font>"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void handleFailMessage(String message) {

            }
        });
    }

    /**
     * With an empty message no popup appears; the "去收款" button opens the receipt screen for
     * result.
     */
    private void showUnPayTip(String message, PassengerInfoBean.Passenger dataDTO) {
        if (StringUtil.isEmpty(message)) {
            return;
        }
        initRemindPopupWindow(4, "", dataDTO, "温馨提示", message, "", "去收款", false);

    }

    /**
     * Opens the call dialog for the sub-order with the given app tag.
     */
    private void getSecretPhone(String orderno, String app) {
        new CallPassengerListDialog(this, orderno, app).show();
    }

    /**
     * Dims the window to 0.5 through bgAlpha; either button and any dismissal restore 1. The right
     * button acts by itemType: 1 reloads the trip with orderno, 2 only closes, 3 dials orderno as
     * a phone number, 4 opens OrderReceiptActivity for the passenger. isShow controls the left
     * button.
     */
    private void initRemindPopupWindow(final int itemType, final String orderno, final PassengerInfoBean.Passenger dataDTO, String title, String reminder, String left, String right, boolean isShow) {
        bgAlpha(0.5f);
        final PopupWindow popupWindow = new PopupWindow(this);
        final View contentView = View.inflate(this, R.layout.popup_common_reminder, null);
        final TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_hint_title);
        final TextView tvContent = (TextView) contentView.findViewById(R.id.tv_reminder);
        final TextView tvLeft = (TextView) contentView.findViewById(R.id.tv_cancel);
        final TextView tvRight = (TextView) contentView.findViewById(R.id.tv_clock_in);
        tvTitle.setText(title);
        tvContent.setText(reminder);
        tvLeft.setText(left);
        tvRight.setText(right);
        if (isShow) {
            tvLeft.setVisibility(View.VISIBLE);
        } else {
            tvLeft.setVisibility(View.GONE);
        }
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgAlpha(1f);
                popupWindow.dismiss();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgAlpha(1f);
                popupWindow.dismiss();

                switch (itemType) {
                    case 1:
                        AMapLocation aMapLocation = AppLiveData.currentLocation;
                        // Without a cached location the popup just closes.
                        if (aMapLocation == null) break;
                        driverPoint = (new NaviLatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                        String startLocation = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
                        getPassengerData(tripOrderNo, startLocation, orderno, true);
                        break;
                    case 2:

                        break;
                    case 3:
                        MyApplication.callTelPhone(orderno);
                        break;
                    case 4:
                        Intent intent = new Intent(InterCityNavActivity.this, OrderReceiptActivity.class);
                        intent.putExtra("orderno", tripOrderNo);
                        intent.putExtra("payorderno", dataDTO.getOrderno());
                        intent.putExtra("userpay", dataDTO.getUserpay());
                        intent.putExtra("phone", dataDTO.getPassengerphone());
                        startOneActivityForResult(intent, CODE_REQUEST_PAY_ORDER);
                        break;
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        popupWindow.setContentView(contentView);
        //设置弹出窗体的宽高
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);//获得焦点
        popupWindow.setBackgroundDrawable(null);
        // A full-screen popup anchored under the top banner.
        popupWindow.showAsDropDown(mTopView, 0, 0);
    }


    /**
     * Keeps orderList order, so an adapter position equals a passenger index.
     */
    private List<DriverHeaderBean> getDrawHeader(List<PassengerInfoBean.Passenger> list) {
        List<DriverHeaderBean> mlsit = new ArrayList<>();
        for (PassengerInfoBean.Passenger data : list) {
            DriverHeaderBean bean = new DriverHeaderBean();
            bean.setPassengernum(data.getPassengernum());
            bean.setUserhead(data.getUserhead());
            bean.setPassengerphone(data.getPassengerphone());
            mlsit.add(bean);
        }
        return mlsit;
    }

    /**
     * The adapter and its click handler are set up on the first call; later calls only refresh the
     * selection and the list.
     */
    private void setHeadShow() {
        List<DriverHeaderBean> drawHeader = getDrawHeader(orderList);
        if (driverHeaderAdapter == null) {
            driverHeaderAdapter = new DriverHeaderAdapter();
            driverHeaderAdapter.setSelect(currentSelectedPosition);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            list_head.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(3)));
            list_head.setLayoutManager(layoutManager);
            list_head.setAdapter(driverHeaderAdapter);
            driverHeaderAdapter.setOnItemClickListener(new DriverHeaderAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (position < 0) {
                        return;
                    }
                    // The selection changes even when no reload follows because the index is out
                    // of range or there is no cached location.
                    currentSelectedPosition = position;
                    if (orderList != null && orderList.size() > position) {
                        if (AppLiveData.currentLocation != null) {
                            orderNo = orderList.get(position).getOrderno();
                            AMapLocation aMapLocation = AppLiveData.currentLocation;
                            driverPoint = (new NaviLatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                            String startLocation = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
                            getPassengerData(tripOrderNo, startLocation, orderNo, true);
                        }

                    }

                }
            });
        }
        if (drawHeader != null) {
            driverHeaderAdapter.setSelect(currentSelectedPosition);
            driverHeaderAdapter.setList(drawHeader);
            driverHeaderAdapter.notifyDataSetChanged();
            int padding = DensityUtil.dp2px(6);
            list_head.setPadding(padding, padding, padding, padding);
        } else {
            list_head.setPadding(0, 0, 0, 0);
        }


    }

}
