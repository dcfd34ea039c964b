/*
 * Runs the driver's turn-by-turn navigation screen for one taxi order, built on the AMap
 * navigation SDK. onCreateFinish sets up the window and views, reads the order number, business
 * code and route strategy from the Intent, registers a Handler for pushed order messages and
 * requests the order from the server. The reply fills the order fields, and drawRouteByStatus
 * plans a route that depends on the current status. The SDK's navigation callbacks then keep the
 * distance, arrival-time, traffic-bar, lane and junction views current. Releasing the slide layout
 * sends the current status to the server; if the returned status is the one orderMap expects,
 * updateBottomInfo redraws the route or, at ORDER_FINISHED, stops recording and tracking. Cancel
 * or close statuses, whether pushed or fetched, show a popup or end the screen.
 */
package cn.alrolix.driver.netcar.taxi;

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

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseNavActivity;
import cn.alrolix.driver.app.util.Sp;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.TimeUtil;
import cn.alrolix.driver.app.view.SlideToRightLayout;
import cn.alrolix.driver.common.present.SpeedPresent;
import cn.alrolix.driver.common.util.LocationUtil;
import cn.alrolix.driver.common.view.SpeedView;
import cn.alrolix.driver.netcar.Present.LieyingPresent;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.netcar.listener.BindDataListener;
import cn.alrolix.driver.netcar.util.LocationPermissionCheckUtil;
import cn.alrolix.driver.netcar.view.VoiceRecordStateView;
import cn.alrolix.driver.view.CallPassengerListDialog;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.wyc.driver.R;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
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
import com.ta.annotation.TAInject;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class TaxiNavActivity extends BaseNavActivity implements View.OnClickListener {


    /**
     * Top guidance bar. It is hidden while junction images are shown, and it is also the anchor
     * for every reminder popup.
     */
    private RelativeLayout mTopView;
    private TextView mUnitTv;
    private TextView mDistanceTv;
    private TextView mAddressTv;
    private TextView distanceTimeTv;
    private TextView mTailPhoneTv;
    private TrafficProgressBar mTrafficProgressBar;
    private NextTurnTipView nextTurnTipView;
    private AMapModeCrossOverlay mModeCrossView;
    private DriveWayView mDriveWayView;
    private ConstraintLayout cl_way;
    private ZoomInIntersectionView mZoomInIntersectionView;
    private ImageView mCallPhone;
    private ImageView iv_close;
    /**
     * init() also assigns this field with findViewById before setListener registers its click
     * listener.
     */
    @TAInject
    private ImageView iv_scale;
    @TAInject
    private ImageView iv_traffic;

    /**
     * Parsed from the order's comma-separated coordinate strings in initPassengerData. Both stay
     * null until that reply arrives, and drawRouteByStatus reads them.
     */
    private NaviLatLng clientStartPoint;
    private NaviLatLng clientEndPoint;
    /**
     * Start and end lists for calculateDriveRoute. clearNavInfo empties both before each route, so
     * each list holds exactly one point per calculation.
     */
    protected final List<NaviLatLng> sList = new ArrayList<>();
    protected final List<NaviLatLng> eList = new ArrayList<>();
    private String departstationname;
    private String reachstationname;
    private String departstationcoordinate;

    private String orderNo;
    /**
     * Starts at 10, is replaced by the "strategy" Intent extra (default 10), and is then replaced
     * by the order's route strategy once the order is fetched.
     */
    private int strategy = 10;
    private String businesscode;
    private OrderInfo.OrderInfoBean data;
    private String userphone;
    /**
     * Order status code last reported by the server. It is null until the first order reply, and
     * the slider does nothing while it is empty.
     */
    private String status;
    /**
     * Tracks which traffic icon is shown: false means icon_traffic_lights, true means
     * icon_no_traffic_lights.
     */
    private boolean isfirst = false;
    private String mTailPhone;
    private TipDialog tipDialog;
    private TipDialog mPhoneDialog;
    private TipDialog orderErrorTipDialog;
    private ProgressDialog progressDialog;
    private DriverclientServer driverclientServer;

    private Marker mMarker;
    private Marker mReachMarker;

    /**
     * Set by showModeCross and cleared by hideModeCross. refreshMDriveWayView reads it to decide
     * the height of cl_way.
     */
    private boolean isShowModeCrossView;
    private SlideToRightLayout drag_layout;

    private Timer mTimer;
    private TimerTask mTimerTask;
    private SpeedView speed_view;
    private VoiceRecordStateView mVoiceRecordView;
    /**
     * Latest known position. It comes from AppLiveData at start and then from each
     * onLocationChange, and it is the start point of the routes to the pickup or the destination.
     */
    private NaviLatLng currentPoint;
    /**
     * Lock object held while a pushed order message is handled.
     */
    private static final String orderlock = "1";
    private TipDialog updateTipDialog;

    /**
     * Order status codes as the server sends them. They are compared with equals against status
     * strings, so the text must match exactly.
     */
    private static final String DRIVER_CANCEL = "9";                // 司机取消
    private static final String PASSAGER_CANCEL = "8";              // 乘客取消
    private static final String TIMEOUT_CANCEL = "7";               // 超时取消
    private static final String PASSENGER_HAS_BOARDED = "2";        // 乘客已上车
    private static final String CONFIRM_FEEL = "4";                 // 确认费用（转行程结束）
    private static final String REACH_DESTINATION = "3";            // 到达目的地（转结束计费）
    private static final String WAIT_PAY = "5";                     // 等待付款
    private static final String ORDER_FINISHED = "6";               // 订单完成
    private static final String REFOUND = "11";                     // 已退款
    private static final String PASSENGER_CANCEL_AFTER_RES = "13";  // 乘客应答后取消
    private static final String SERVICE_CANCEL_AFTER_RES = "14";    // 客服应答后取消
    private static final String GO_DRIVING = "10";                  // 开车去接乘客
    private static final String ARRIVE_BOARD_POINT = "1";           // 到达上车点
    private static final String PASSENGER_CANCEL_CHANNEL_BEFORE_RES = "15";     // 渠道用户应答前取消
    private static final String PASSENGER_CANCEL_CHANNEL_AFTER_RES = "16";      // 渠道用户应答后取消
    private static final String CHANNEL_CANCEL_BEFORE_RES = "17";               // 渠道客服应答前取消
    private static final String CHANNEL_CANCEL_AFTER_RES = "18";                // 渠道客服应答后取消
    private static final String ORDER_CLOSED = "12";                            // 订单关闭
    /**
     * Maps the status sent in updateOrderStatus to the status the server must return for the step
     * to count. For example, sliding at ARRIVE_BOARD_POINT "1" expects PASSENGER_HAS_BOARDED "2".
     * Any other reply, or a sent status with no entry such as WAIT_PAY, gives a toast and leaves
     * the route unchanged.
     */
    private HashMap<String, String> orderMap = new HashMap<String, String>() {
        {
            put(GO_DRIVING, ARRIVE_BOARD_POINT);
            put(ARRIVE_BOARD_POINT, PASSENGER_HAS_BOARDED);
            put(PASSENGER_HAS_BOARDED, REACH_DESTINATION);
            put(REACH_DESTINATION, ORDER_FINISHED);
        }
    };

    /**
     * Statuses that raise the "passenger cancelled" popup. DRIVER_CANCEL and TIMEOUT_CANCEL are
     * not members, so those codes do not trigger it here.
     */
    private List cancelList = new ArrayList() {
        {
            add(PASSAGER_CANCEL);
            add(PASSENGER_CANCEL_AFTER_RES);
            add(SERVICE_CANCEL_AFTER_RES);
            add(PASSENGER_CANCEL_CHANNEL_BEFORE_RES);
            add(PASSENGER_CANCEL_CHANNEL_AFTER_RES);
            add(CHANNEL_CANCEL_BEFORE_RES);
            add(CHANNEL_CANCEL_AFTER_RES);
        }
    };

    /**
     * Receives pushed messages whose obj is a String of the form "orderNo,status". For example,
     * "N1,8" for the open order N1 shows the cancel popup, and "N1,12" stops tracking and closes
     * the screen. Messages with fewer than two parts, an empty order number on either side, or a
     * different order number are ignored.
     */
    Handler orderHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            synchronized (orderlock) {
                String msgstring = (String) msg.obj;
                String[] order = msgstring.split(",");
                if (order.length >= 2) {
                    String ordernoPush = order[0];
                    String status = order[1];
                    // Empty strings stand in for null so that the equals checks below cannot
                    // throw, and the empty check then rejects these messages.
                    if (orderNo == null) {
                        orderNo = "";
                    }
                    if (ordernoPush == null) {
                        ordernoPush = "";
                    }
                    if (!"".equals(orderNo) && !"".equals(ordernoPush)) {
                        if (!StringUtil.isEmpty(status) && orderNo.equals(ordernoPush)) {
                            // Only cancel and close statuses are acted on here; progress statuses
                            // pushed for this order are ignored.
                            if (cancelList.contains(status)) {
                                initDialogCancelOrder();
                            } else if (ORDER_CLOSED.equals(status)) {
                                LieyingPresent.getlieyingPresent().stopTrack();
                                MyApplication.toast("订单已关闭！");
                                finish();
                            }
                        }
                    }
                }

            }
        }
    };


    /**
     * The order of calls matters. setContentView must run before init looks up views, and initData
     * creates driverclientServer and reads orderNo before initPassengerData uses them.
     * onInitNaviSuccess fetches the order again, so the route can be drawn twice;
     * drawRouteByStatus clears the previous route first.
     */
    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        super.onCreateFinish(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.activity_taxi_nav);
        init(savedInstanceState);
        initData();
        setListener();
        initOrderListener();

        initPassengerData(orderNo, businesscode);

    }

    /**
     * Base-class click hook. Only iv_scale is handled, and it goes to restoreMap just as onClick
     * does.
     */
    @Override
    public void setListenerAction(View v) {
        if (v.getId() == R.id.iv_scale) {
            restoreMap();
        }
    }

    /**
     * Binds the views, colours the traffic bar and then configures the map through initMap. The
     * navigation mode of 0 set here is overridden by initMap, which applies the saved "direction"
     * preference.
     */
    private void init(Bundle savedInstanceState) {
        mAMapNaviView = findViewById(R.id.navi_view);
        mAMapNaviView.getMap().getUiSettings().setLogoBottomMargin(-100);

        // mZoomInIntersectionView, like mDriveWayView and cl_way, is already bound by name from
        // activity_taxi_nav in setContentView.
        mAMapNaviView.setLazyZoomInIntersectionView(mZoomInIntersectionView);

        iv_scale = findViewById(R.id.iv_scale);
        iv_traffic = findViewById(R.id.iv_traffic);
        mDistanceTv = findViewById(R.id.tv_distance);
        mAddressTv = findViewById(R.id.tv_address);
        mTopView = findViewById(R.id.top_view);
        mUnitTv = findViewById(R.id.tv_unit);
        mCallPhone = findViewById(R.id.call_phone);
        mTrafficProgressBar = findViewById(R.id.myTrafficBar);
        nextTurnTipView = findViewById(R.id.arrow);
        distanceTimeTv = findViewById(R.id.distance_time_tv);
        mTailPhoneTv = findViewById(R.id.tail_phone);
        drag_layout = findViewById(R.id.drag_layout);
        iv_close = findViewById(R.id.iv_close);
        speed_view = findViewById(R.id.speed_view);

        // One colour for each traffic state the bar can draw: unknown, smooth, slow, jam and heavy
        // jam.
        mTrafficProgressBar.setUnknownTrafficColor(Color.parseColor("#0091FF"));
        mTrafficProgressBar.setSmoothTrafficColor(Color.parseColor("#00BA1F"));
        mTrafficProgressBar.setSlowTrafficColor(Color.parseColor("#FFBA00"));
        mTrafficProgressBar.setJamTrafficColor(Color.parseColor("#F31D20"));
        mTrafficProgressBar.setVeryJamTrafficColor(Color.parseColor("#A8090B"));

        //将转向信息提示布局放在地图上
        mAMapNaviView.setLazyNextTurnTipView(nextTurnTipView);
        //将导航模式设置为车头向上(屏幕方向与小车移动方向保持一致)
        mAMapNaviView.setNaviMode(0);

        initMap(savedInstanceState);

    }

    /**
     * Shows a loading dialog, which the first onNaviInfoUpdate or a failed order fetch dismisses.
     * If no location is cached, currentPoint stays null until the first onLocationChange.
     */
    private void initData() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show("正在记载");
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }

        orderNo = getIntent().getStringExtra("order_no");
        businesscode = getIntent().getStringExtra("businesscode");
        strategy = getIntent().getIntExtra("strategy", 10);

        if (AppLiveData.currentLocation != null) {
            AMapLocation lastLocation = AppLiveData.currentLocation;
            currentPoint = new NaviLatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        } else {
            MyApplication.toast("不能获取当前定位信息");
        }

    }

    private void setListener() {
        iv_close.setOnClickListener(this);
        // A release does nothing until the order reply has filled status and orderNo. After that,
        // each release checks location permission and then sends the current status.
        drag_layout.setOnReleasedListener(new SlideToRightLayout.OnReleasedListener() {
            @Override
            public void onReleased() {
                if (!TextUtils.isEmpty(status) && !TextUtils.isEmpty(orderNo)) {
                    checkLocationPermissionThenUpdateOrderStatus();
                }
            }
        });

        mCallPhone.setOnClickListener(this);
        iv_traffic.setOnClickListener(this);
        iv_scale.setOnClickListener(this);
    }

    /**
     * Configures the map and the navigation view. It registers this activity as the navigation
     * listener, enables spoken guidance and applies view options taken from saved preferences.
     */
    private void initMap(Bundle savedInstanceState) {
        aMap = mAMapNaviView.getMap();
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        aMap.showBuildings(false);
        aMap.getUiSettings().setLogoBottomMargin(-100);//隐藏logo

        getAMapNavi().addAMapNaviListener(this);

        // Saved voice preference, default true, stored in the base-class field voice.
        voice = (boolean) Sp.getValue(this, "voice", true);

        getAMapNavi().setUseInnerVoice(true, false);

        getAMapNavi().startSpeak();

        if (mModeCrossView == null) {
            mModeCrossView = new AMapModeCrossOverlay(this, aMap);
        }

        getAMapNavi().setEmulatorNaviSpeed(80);

        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);
        //配置AMapNaviView来展示导航界面
        AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
        //设置导航界面UI是否显示
        viewOptions.setScreenAlwaysBright(false);
        viewOptions.setLayoutVisible(false);
        viewOptions.setModeCrossDisplayShow(true);
        viewOptions.setRealCrossDisplayShow(true);

        // A newly created bitmap is fully transparent. Using it as the start and end icons hides
        // the SDK's own markers, and drawRouteByStatus adds the labelled markers instead.
        Bitmap transparent = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_4444);
        BitmapDrawable transparentDrawable = new BitmapDrawable(transparent);
        viewOptions.setAfterRouteAutoGray(true);
        RouteOverlayOptions mRouteOverlayOptions = new RouteOverlayOptions();
        // The part of the route already driven is drawn with the icon_taxi_mapempty image.
        mRouteOverlayOptions.setPassRoute(BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_taxi_mapempty));
        viewOptions.setRouteOverlayOptions(mRouteOverlayOptions);
        viewOptions.setStartPointBitmap(transparentDrawable.getBitmap());
        viewOptions.setEndPointBitmap(transparentDrawable.getBitmap());

        // The "auto" preference takes priority: the manual "night" value is applied only when auto
        // mode is off. The status-bar style always follows "night", even when auto is on.
        boolean autoNight = (boolean) Sp.getValue(this, "auto", false);
        boolean isNight = (boolean) Sp.getValue(this, "night", false);
        // Junction images use the two rectangles from getRect: a zero rectangle and a band across
        // the full screen width that is 300 px tall.
        viewOptions.setCrossLocation(getRect()[0], getRect()[1]);
        viewOptions.setAutoNaviViewNightMode(autoNight);
        if (!autoNight) {
            viewOptions.setNaviNight(isNight);
        }
        setAndroidNativeLightStatusBar(!isNight);

        viewOptions.setAfterRouteAutoGray(true);

        // The car is placed at half the width and 60% of the height of the view.
        viewOptions.setPointToCenter(0.5, 0.6);
        viewOptions.setTrafficBarEnabled(false);
        viewOptions.setAutoChangeZoom(false);
        viewOptions.setAutoLockCar(true);
        // After the user moves the map, the view locks back onto the car after 2000 ms.
        viewOptions.setLockMapDelayed(2000);
        viewOptions.setWayPointBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_way));
        viewOptions.setZoom(16);

        mAMapNaviView.setViewOptions(viewOptions);

        // The saved direction, default 1, replaces the mode 0 set earlier in init.
        int direction = (int) Sp.getValue(this, "direction", 1);
        mAMapNaviView.setNaviMode(direction);
    }
    /**
     * Lets content draw behind a transparent status bar and a translucent navigation bar. On
     * Lollipop and later it also clears a semi-transparent status-bar colour field through
     * reflection. Any failure there is ignored, which leaves the system default tint.
     */
    private void setStatusBar() {
        Window window = this.getWindow();
        //透明导航栏
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
            //去除半透明状态栏
            try {
                Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT); //改为透明
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The status update runs only in checkSuccessful, and it is sent unforced; a forced resend
     * comes only from the type 2 popup.
     */
    private void checkLocationPermissionThenUpdateOrderStatus() {
        LocationPermissionCheckUtil.checkState(mContext, new LocationPermissionCheckUtil.CheckCallback() {
            @Override
            protected void checkSuccessful() {
                updateOrderStatus(orderNo, status, false);
            }
        });
    }

    private void initOrderListener() {
        // Passes orderHandler to BindDataListener, keyed by this class's name. orderHandler
        // expects message objects of the form orderNo,status.
        BindDataListener.setOrderListener(this.getClass().getName(), orderHandler);
    }

    /**
     * setSystemUiVisibility replaces the whole flag set, so this call overwrites the flags set in
     * setStatusBar. The light branch drops LAYOUT_STABLE and the dark branch drops
     * LIGHT_STATUS_BAR.
     */
    private void setAndroidNativeLightStatusBar(boolean isLight) {
        View decor = getWindow().getDecorView();
        if (isLight) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            //We want to change tint color to white again.
            //You can also record the flags in advance so that you can turn UI back completely if
            //you have set other flags before, such as translucent or full screen.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mAMapNaviView.onResume()，实现地图生命周期管理
        mAMapNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mAMapNaviView.onPause ()，实现地图生命周期管理
        mAMapNaviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时必须调用mAMapNaviView.onDestroy()，实现地图生命周期管理
        mAMapNaviView.onDestroy();
    }

    /**
     * Fetches the order again once the navigator is ready, so a route can be planned with an
     * initialised navigator.
     */
    @Override
    public void onInitNaviSuccess() {
        //获取经纬度 ，发起导航
        initPassengerData(orderNo, businesscode);
    }

    /**
     * Fills the guidance texts. The step distance switches to kilometres above 1000 m, so 1530 m
     * shows "1.5" 公里后 and 800 m shows "800" 米后. The whole-route figure switches above 100 m, so
     * 2460 m shows "2.5" and 80 m shows "80" 米. The arrival time is the current time plus the
     * remaining seconds × 1000. While the status is PASSENGER_HAS_BOARDED, a waiting message
     * replaces that line.
     */
    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {
        // Closes the loading dialog from initData on every update; later calls have nothing left
        // to close.
        progressDialog.dismiss();
        if (naviinfo != null) {
            mAddressTv.setText(naviinfo.getNextRoadName());
            DecimalFormat df = new DecimalFormat("0.0");
            if (naviinfo.getCurStepRetainDistance() > 1000) {
                mDistanceTv.setText(df.format((double) naviinfo.getCurStepRetainDistance() / 1000));
                mUnitTv.setText("公里后");
            } else {
                mDistanceTv.setText(String.valueOf(naviinfo.getCurStepRetainDistance()));
                mUnitTv.setText("米后");
            }

            if (PASSENGER_HAS_BOARDED.equals(status)) {
                distanceTimeTv.setText("已到达约定地点，请等候乘客上车");
            } else {
                StringBuilder time = new StringBuilder();
                time.append("剩余");
                if (naviinfo.getPathRetainDistance() > 100) {
                    time.append("<font color='#ff8000'>" + df.format((double) naviinfo.getPathRetainDistance() / 1000) + "</font>");
                    time.append("公里");
                } else {
                    time.append("<font color='#ff8000'>" + naviinfo.getPathRetainDistance() + "</font>");
                    time.append("米");
                }
                time.append("预计")
                        .append("<font color='#ff8000'>" + TimeUtil.getTimeDate(System.currentTimeMillis() + naviinfo.getPathRetainTime() * 1000) + "</font>")
                        .append("到达");
                distanceTimeTv.setText(Html.fromHtml(time.toString()));
            }

            // The bar gets the total route length and the remaining distance, so it can mark
            // progress against the traffic segments.
            int allLength = getAMapNavi().getNaviPath().getAllLength();
            List<AMapTrafficStatus> trafficStatus = getAMapNavi().getTrafficStatuses(0, 0);
            mTrafficProgressBar.update(allLength, naviinfo.getPathRetainDistance(), trafficStatus);
        }
    }

    /**
     * The top bar and the speed view make room for the enlarged intersection image. hideCross
     * restores them.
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
     * An exception from the 3D junction overlay is only printed, so the flag and the lane-view
     * height are still updated. The speed view stays as it is here, and hideModeCross makes it
     * visible again.
     */
    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
        mTopView.setVisibility(View.GONE);
        try {
            mModeCrossView.showCrossOverlay(aMapModelCross.getPicBuf1());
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
     * Each lane update reloads the bitmap and then resizes cl_way to match whether the 3D junction
     * overlay is showing.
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
     * While the 3D junction overlay is showing, cl_way takes the overlay's height. Otherwise it
     * goes back to WRAP_CONTENT.
     */
    private void refreshMDriveWayView() {
        if (isShowModeCrossView) {
            ViewGroup.LayoutParams params = cl_way.getLayoutParams();
            // mDriveWayView and cl_way are bound by name in setContentView, not in init().
            params.height = mModeCrossView.getHeight();
            Log.i("yanshaocong", "mModeCrossView高度：" + mModeCrossView.getHeight());
            cl_way.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = cl_way.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            cl_way.setLayoutParams(params);
        }
    }

    /**
     * Every successful route calculation starts guidance at once, including recalculations
     * triggered by drawRouteByStatus.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        // 实时 GPS 导航
        getAMapNavi().startNavi(1);
    }


    /**
     * Keeps currentPoint current for the next route, saves the location, and shows and checks the
     * speed truncated to an int against the open order.
     */
    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        super.onLocationChange(aMapNaviLocation);
        currentPoint = aMapNaviLocation.getCoord();
        //        获取位置信息，并监听当前速度
        LocationUtil.saveLocation(aMapNaviLocation);
        int speed = (int) aMapNaviLocation.getSpeed();
        speed_view.setSpeed(speed);
        //检查速度
        SpeedPresent.getInstance().checkSpeed(speed, orderNo);
    }

    @Override
    public void onGetNavigationText(String text) {
        super.onGetNavigationText(text);
        playText(text);
    }

    /**
     * Left empty, so a weak GPS signal produces no change on screen.
     */
    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onUpdateNaviSpeedLimitSection(int limit){}

    @Override
    public void onUpdateDriveComfort(AMapNaviDriveComfort comfort){

    }

    @Override
    public void onUpdateDriveEvent(AMapNaviDriveEvent event){

    }
    private int getScreenWidth() {
        WindowManager wm = this.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Resets the route before a new one is planned: it empties the point lists, removes the
     * markers from earlier routes and stops guidance.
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
        getAMapNavi().stopNavi();
    }

    /**
     * Plans a route for the given status, and onCalculateRouteSuccess then starts guidance.
     * ARRIVE_BOARD_POINT and PASSENGER_HAS_BOARDED route from currentPoint to the pickup with a
     * start marker. REACH_DESTINATION routes from currentPoint to the destination with a reach
     * marker. GO_DRIVING routes from the pickup to the destination with no marker. Any other
     * status only clears the old route.
     */
    private void drawRouteByStatus(String status) {
        clearNavInfo();
        switch (status) {
            case PASSENGER_HAS_BOARDED:
                sList.add(currentPoint);
                eList.add(clientStartPoint);
                getAMapNavi().calculateDriveRoute(sList, eList, null, strategy);
                LatLng previousLatLng = new LatLng(clientStartPoint.getLatitude(), clientStartPoint.getLongitude());
                mMarker = mAMapNaviView.getMap().addMarker(addMarker(departstationname, false, R.drawable.icon_start_marker, previousLatLng));
                break;
            case ARRIVE_BOARD_POINT:
                sList.add(currentPoint);
                eList.add(clientStartPoint);
                getAMapNavi().calculateDriveRoute(sList, eList, null, strategy);
                previousLatLng = new LatLng(clientStartPoint.getLatitude(), clientStartPoint.getLongitude());
                mMarker = mAMapNaviView.getMap().addMarker(addMarker(departstationname, false, R.drawable.icon_start_marker, previousLatLng));
                break;
            case REACH_DESTINATION:
                sList.add(currentPoint);
                eList.add(clientEndPoint);
                getAMapNavi().calculateDriveRoute(sList, eList, null, strategy);
                LatLng arriveLatLng = new LatLng(clientEndPoint.getLatitude(), clientEndPoint.getLongitude());
                mMarker = mAMapNaviView.getMap().addMarker(addMarker(reachstationname, false, R.drawable.icon_reach_marker, arriveLatLng));
                break;
            case GO_DRIVING:
                sList.add(clientStartPoint);
                eList.add(clientEndPoint);
                getAMapNavi().calculateDriveRoute(sList, eList, null, strategy);
                break;
        }
    }

    /**
     * Builds the two rectangles for setCrossLocation. The second one spans the screen width and is
     * 300 px tall from the top.
     */
    private Rect[] getRect() {
        Rect[] viewRectArray = new Rect[2];
        //设置rect的左、上、右、下距离边界的距离
        viewRectArray[0] = new Rect(0, 0, 0, 0);
        viewRectArray[1] = new Rect(0, 0, getScreenWidth(), 300);
        return viewRectArray;
    }

    /**
     * Fetches the order and branches on its status. ORDER_FINISHED opens the fee reminder page and
     * closes this screen 2000 ms later. A cancel status shows the popup, and ORDER_CLOSED closes
     * the screen. Any other status stores the order fields and draws its route. The route strategy
     * text must parse as an int, because Integer.valueOf throws otherwise.
     */
    private void initPassengerData(String orderNo, final String businesscode) {
        driverclientServer.orderInfo(orderNo, businesscode, new BaseHandler<OrderInfo>() {
            @Override
            protected void handleSuccessMessage(OrderInfo orderInfo) {
                if (TaxiNavActivity.this == null) {
                    finish();
                    return;
                }

                if (orderInfo != null && orderInfo.getOrderInfo() != null) {
                    data = orderInfo.getOrderInfo();
                    strategy = Integer.valueOf(orderInfo.getOrderInfo().getGaodeRouteStrategy());
                    if (data.getStatus().equals(ORDER_FINISHED)) {
                        /**计价提醒页面**/
                        Intent intent = new Intent(TaxiNavActivity.this, TaxiFeeReminderActivity.class);
                        intent.putExtra("order_no", data.getOrderno());
                        startActivity(intent);
                        delayExecute(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 2000);
                    } else if (cancelList.contains(data.getStatus())) {
                        initDialogCancelOrder();
                    } else if (ORDER_CLOSED.equals(data.getStatus())) {
                        MyApplication.toast("订单已关闭！");
                        finish();
                    } else {
                        TaxiNavActivity.this.orderNo = data.getOrderno();
                        TaxiNavActivity.this.status = data.getStatus();
                        TaxiNavActivity.this.userphone = data.getUserphone();
                        drag_layout.setCenterText(data.getOperationText());
                        TaxiNavActivity.this.departstationname = data.getDepartstationname();
                        TaxiNavActivity.this.reachstationname = data.getReachstationname();
                        TaxiNavActivity.this.departstationcoordinate = data.getDepartstationcoordinate();
                        String arrivestationcoordinate = data.getReachstationcoordinate();
                        // Each coordinate string is split on a comma, and the first part is the
                        // latitude. For example, "30.1,120.2" gives latitude 30.1 and longitude
                        // 120.2.
                        String[] first = TaxiNavActivity.this.departstationcoordinate.split(",");
                        String[] arrive = arrivestationcoordinate.split(",");
                        TaxiNavActivity.this.clientStartPoint = new NaviLatLng(Double.parseDouble(first[0]), Double.parseDouble(first[1]));
                        TaxiNavActivity.this.clientEndPoint = new NaviLatLng(Double.parseDouble(arrive[0]), Double.parseDouble(arrive[1]));

                        // The tail is everything from index 7 on, so an 11-character number yields
                        // its last 4 characters. The label reads 接乘客 while heading to or waiting
                        // at the pickup, and 送乘客 otherwise.
                        if (!TextUtils.isEmpty(userphone) && userphone.length() > 7) {
                            mTailPhone = userphone.substring(7, userphone.length());
                            if (ARRIVE_BOARD_POINT.equals(status) || PASSENGER_HAS_BOARDED.equals(status)) {
                                mTailPhoneTv.setText("接乘客" + mTailPhone);
                            } else {
                                mTailPhoneTv.setText("送乘客" + mTailPhone);
                            }
                        }
                        drawRouteByStatus(status);
                    }
                }
            }

            // On failure the loading dialog closes and the message is shown; no route is drawn.
            @Override
            protected void handleFailMessage(String errorMsg) {
                progressDialog.dismiss();
                MyApplication.toast(errorMsg);
            }
        });
    }

    /**
     * The traffic button swaps its icon and calls changeRoadCondition(true) on every press. The
     * phone button opens the call dialog. data is dereferenced only after userphone is non-empty,
     * and initPassengerData sets userphone together with data.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_scale:
                restoreMap();
                break;
            case R.id.iv_traffic:
                if (isfirst == false) {
                    iv_traffic.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_traffic_lights));
                    isfirst = true;
                } else {
                    iv_traffic.setImageDrawable(getResources().getDrawable(R.drawable.icon_traffic_lights));
                    isfirst = false;
                }
                changeRoadCondition(true);
                break;
            case R.id.call_phone:
                if (StringUtil.isNotEmpty(userphone) && StringUtil.isNotEmpty(data.getPassengerphone())) {
                    new CallPassengerListDialog(this, orderNo, data.getBusinesscode()).show();
                } else if (StringUtil.isNotEmpty(userphone)) {
                    getSecretPhone(orderNo, data.getBusinesscode());
                }
                break;
            case R.id.iv_close:
                finish();
                break;

        }
    }

    /**
     * Called only after a status update whose returned status matched orderMap. REACH_DESTINATION
     * starts recording before redrawing. ORDER_FINISHED stops recording and tracking in every
     * case, but it opens the fee page and closes the screen only when orderType is "0".
     */
    private void updateBottomInfo(String status) {

        switch (status) {
            default:
                break;
            case PASSENGER_HAS_BOARDED:
                drawRouteByStatus(status);
                break;
            case ARRIVE_BOARD_POINT:
                drawRouteByStatus(status);
                break;
            case REACH_DESTINATION:
                //开始录音
                startVoiceRecord(orderNo, mVoiceRecordView);
                drawRouteByStatus(status);
                break;
            case ORDER_FINISHED:
                //停止录音
                stopVoiceRecord(mVoiceRecordView);
                if ("0".equals(data.orderType)) {
                    //仅 orderType 为 0 时显示计价页面
                    Intent intent = new Intent(TaxiNavActivity.this, TaxiFeeReminderActivity.class);
                    intent.putExtra("order_no", orderNo);
                    startActivity(intent);
                    delayExecute(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2000);
                }
                LieyingPresent.getlieyingPresent().stopTrack();

                break;

        }
    }


    /**
     * 更新订单状态
     **/
    private void updateOrderStatus(String orderNo, final String state, boolean isForceUpate) {
        // Requires a cached location, which is sent as "latitude,longitude". isForceUpate is false
        // from the slider and true when the driver confirms the type 2 popup.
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
        String currentLocation = AppLiveData.currentLocation.getLatitude() + "," + AppLiveData.currentLocation.getLongitude();
        // GO_DRIVING is sent to the server as CONFIRM_FEEL. All other states are sent unchanged.
        driverclientServer.updateOrderStatus(orderNo, GO_DRIVING.equals(state) ? CONFIRM_FEEL : state, currentLocation, isForceUpate, new BaseHandler<OrderInfo>() {
            @Override
            protected void showDialog(String text) {
                progressDialog.show(text);
            }

            @Override
            protected void dismissDialog(String text) {
                progressDialog.dismiss();
            }

            // If the reply carries text, the server wants confirmation, and status is left
            // unchanged. A textflag of "1" shows a popup with a single button that only closes it.
            // Any other flag shows a popup whose confirm button resends the same status as a
            // forced update.
            @Override
            protected void handleSuccessMessage(OrderInfo orderInfo) {
                if (orderInfo == null)
                    return;

                if (!TextUtils.isEmpty(orderInfo.getText())) {
                    if (Objects.equals(orderInfo.getTextflag(), "1")) {
                        updateToastTimeTip(orderInfo.getButtontext(), orderInfo.getText());
                    } else {
                        updateToastTip(orderInfo.getButtontext(), orderInfo.getText());
                    }
                } else {

                    if (!TextUtils.isEmpty(orderInfo.voiceMsg)) {
                        playText(orderInfo.voiceMsg);
                    }
                    if (orderInfo != null && orderInfo.getOrderInfo() != null) {
                        data = orderInfo.getOrderInfo();
                        status = data.getStatus();
                        TaxiNavActivity.this.orderNo = data.getOrderno();
                        // A failure to start tracking is only printed, so the status check below
                        // still runs.
                        try {
                            LieyingPresent.getlieyingPresent().startWithTrack(data.getTrackid());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        drag_layout.setCenterText(data.getOperationText());
                        // state is the status as passed in, before GO_DRIVING is swapped for
                        // CONFIRM_FEEL, so orderMap is keyed by the driver-side step.
                        String orderstatus = orderMap.get(state);
                        if (!TextUtils.isEmpty(orderstatus) && orderstatus.equals(status)) {
                            updateBottomInfo(status);
                        } else {
                            MyApplication.toast("订单状态不正确");
                        }

                    } else {
                        MyApplication.toast("数据信息不正确");
                    }
                }


            }

            // Only a failed GO_DRIVING update shows a popup; other failures just close the loading
            // dialog.
            @Override
            protected void handleFailMessage(String errorMsg) {
                progressDialog.dismiss();
                if (GO_DRIVING.equals(state)) {
                    showOrderErrorMes(errorMsg);
                }
            }
        });
    }

    private void showOrderErrorMes(final String message) {
        initRemindPopupWindow(4, "", message, "", "确认", false);
    }

    /**
     * Confirming restarts tracking with start(true) and closes the screen.
     */
    private void initDialogCancelOrder() {
        initRemindPopupWindow(1, "", "乘客已取消订单！", "", "确定", false);
    }

    /**
     * Dims the activity to 0.5 and shows a full-screen popup anchored under mTopView. The type
     * decides what the confirm button does: 1 restarts tracking and finishes, 2 resends the
     * current status as a forced update, 3 and 4 only close, and 5 dials the number passed as
     * data. The data parameter shadows the order field. The dismiss listener restores full opacity
     * however the window closes.
     */
    private void initRemindPopupWindow(final int type, final String data, final String message, final String cancel, String sure, boolean showCancel) {
        bgAlpha((float) 0.5);
        final PopupWindow window = new PopupWindow(this);

        View remindInfo = View.inflate(this, R.layout.popup_common_reminder, null);
        TextView reminder = remindInfo.findViewById(R.id.tv_reminder);
        TextView cancel_tv = remindInfo.findViewById(R.id.tv_cancel);
        TextView clockIn_tv = remindInfo.findViewById(R.id.tv_clock_in);
        reminder.setText(message);
        cancel_tv.setText(cancel);
        clockIn_tv.setText(sure);

        if (showCancel) {
            cancel_tv.setVisibility(View.VISIBLE);
        } else {
            cancel_tv.setVisibility(View.GONE);
        }

        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                bgAlpha(1f);
                window.dismiss();
            }
        });
        clockIn_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgAlpha(1f);
                window.dismiss();
                if (type == 1) {
                    LieyingPresent.getlieyingPresent().start(true);
                    TaxiNavActivity.this.finish();
                } else if (type == 2) {
                    // The text branch never changes the status field, so this resends the status
                    // that prompted the popup.
                    updateOrderStatus(orderNo, status, true);
                } else if (type == 3) {

                } else if (type == 4) {

                } else if (type == 5) {
                    MyApplication.callTelPhone(data);
                }

            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1.0f);
            }
        });

        window.setContentView(remindInfo);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(null);
        window.showAsDropDown(mTopView, 0, 0);

    }

    /**
     * Type 2 popup with a "点错了" cancel button, so the driver can back out of the forced resend.
     */
    private void updateToastTip(String button, String text) {
        initRemindPopupWindow(2, "", text, "点错了", button, true);
    }

    private void updateToastTimeTip(String button, String text) {
        initRemindPopupWindow(3, "", text, "", button, false);
    }

    /**
     * The title serves as the marker title, the snippet and the label drawn on the icon. The icon
     * is rendered from the view built by getPointView, and the marker cannot be dragged.
     */
    public MarkerOptions addMarker(String title, boolean isPhone, int res, LatLng position) {
        return new MarkerOptions()
                .position(position)
                .title(title)
                .snippet(title)
                .icon(BitmapDescriptorFactory
                        .fromView(getPointView(isPhone, res, title))).draggable(false);
    }

    /**
     * isPhone shows the text in the phone field instead of the station-name field.
     * drawRouteByStatus always passes false.
     */
    public View getPointView(boolean isPhone, int res, String text) {
        View view = LayoutInflater.from(this).inflate(R.layout.station_marker_point, null);
        ImageView icon = view.findViewById(R.id.icon);
        TextView tv_station_name = view.findViewById(R.id.tv_station_name);
        TextView tv_phone = view.findViewById(R.id.tv_phone);
        if (isPhone) {
            tv_phone.setText(text);
            tv_phone.setVisibility(View.VISIBLE);
            tv_station_name.setVisibility(View.GONE);
        } else {
            tv_station_name.setVisibility(View.VISIBLE);
            tv_station_name.setText(text);
            tv_phone.setVisibility(View.GONE);
        }


        icon.setImageResource(res);

        return view;
    }

    @Override
    protected void startToOrderDetailActivity() {
        Intent orderIntent = new Intent(this, TaxiOrderDetail2Activity.class);
        orderIntent.putExtra("businesscode", businesscode);
        orderIntent.putExtra("order_no", orderNo);
        startActivity(orderIntent);
    }

    /**
     * Opens the same passenger call dialog that onClick shows when both phone numbers are present.
     */
    private void getSecretPhone(String orderNo, String businesscode) {
        new CallPassengerListDialog(this, orderNo, businesscode).show();
    }

    /**
     * Type 5 popup with cancel and call buttons; confirming dials the given phone.
     */
    private void initPhoneDialog(String tips, String phone) {
        initRemindPopupWindow(5, phone, tips, "取消", "呼叫", true);
    }
}
