/*
 * Runs turn-by-turn navigation for a shared-ride trip that has several passengers, and lets the
 * driver advance each passenger's order by sliding a control. The driver's position is sent to
 * InterCityServer, and every reply goes through dealWithResult. A normal reply reaches fillData
 * and then drawRouteByStatus, which places a marker at each station and asks AMap for a drive
 * route from the driver to the last end station, with the stations flagged as arrived added as
 * waypoints. onCalculateRouteSuccess then starts navigation. Slide releases, push messages
 * received by orderHandler and the receipt page's return each start a new server round trip. All
 * of them share driverPoint, orderNo, operationType, orderList and currentSelectedPosition.
 */
package cn.alrolix.driver.zdd.ui;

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
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.amap.AMapUtil;
import cn.alrolix.driver.app.bean.SwLocation;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseNavActivity;
import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.app.util.Sp;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.Util;
import cn.alrolix.driver.app.view.SlideToRightLayout;
import cn.alrolix.driver.intercity.bean.PassengerInfoBean;
import cn.alrolix.driver.intercity.business.InterCityServer;
import cn.alrolix.driver.intercity.ui.InterCityTripOverActivity;
import cn.alrolix.driver.intercity.ui.OrderReceiptActivity;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.listener.BindDataListener;
import cn.alrolix.driver.netcar.util.LocationPermissionCheckUtil;
import cn.alrolix.driver.netcar.util.LocationUtil;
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
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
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
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.TrafficProgressBar;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.ta.annotation.TAInject;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 拼车订单导航页面
 */

public class NavActivity extends BaseNavActivity implements View.OnClickListener {
    private TextView mDistanceTv, mAddressTv, mUnitTv;
    private ImageView mCallPhone, iv_close;
    private RelativeLayout mTopView;
    private TrafficProgressBar mTrafficProgressBar;
    private NextTurnTipView nextTurnTipView;
    private ZoomInIntersectionView mZoomInIntersectionView;
    private AMapModeCrossOverlay mModeCrossView;
    private VoiceRecordStateView mVoiceRecordView;
    private SlideToRightLayout dragLayout;
    /**
     * The start and end lists given to calculateDriveRoute. clearNavInfo empties both, and
     * drawRouteByStatus then adds exactly one point to each, so every route has one origin and one
     * destination.
     */
    protected final List<NaviLatLng> sList = new ArrayList<NaviLatLng>();
    protected final List<NaviLatLng> eList = new ArrayList<NaviLatLng>();
    /**
     * Route strategy passed to calculateDriveRoute. onInitNaviSuccess replaces it with the result
     * of strategyConvert; if that call throws, this initial value stays.
     */
    private int strategy = 10;
    private String tripOrderNo;
    /**
     * Index into orderList, taken from the server's getIndex in fillData. It picks the passenger
     * whose operation type, order number, phone and slide text drive the page.
     */
    private int currentSelectedPosition = 0;
    /**
     * The initial literal is overwritten in initData by the "operationType" extra, which is null
     * when the extra is absent. After each fillData it holds the selected passenger's operation
     * type as a string. It is sent with status updates and compared with CONFIRM_FEEL when the
     * slide is released.
     */
    private String operationType = "0";
    /**
     * Order number of the selected passenger. It stays null until the first fillData, so the first
     * trajectory request sends null here. orderHandler turns null into "", and pushes are then
     * ignored until real data arrives.
     */
    private String orderNo;
    private String mTailPhone;
    private OrderInfo.OrderInfoBean data;
    private Marker mMarker;
    private String latlng;
    private ProgressDialog progressDialog;
    private InterCityServer driverclientServer;
    /**
     * The driver's latest position. The first location fix, onLocationChange, pushes, status
     * updates and the receipt return all write it. Requests send it as "longitude,latitude", and
     * drawRouteByStatus uses it as the route start.
     */
    private NaviLatLng driverPoint;
    private NaviLatLng clientStartPoint;
    private NaviLatLng clientEndPoint;
    /**
     * Set by the server in fillData. When it is 1, end stations flagged as arrived also become
     * waypoints, and latlng takes the selected passenger's destination instead of its origin.
     */
    private int forthorback = 0;
    /**
     * Server lists replaced on every fillData. startPointList and endPointList must be non-null
     * before drawRouteByStatus runs, and endPointList must also be non-empty, because the route
     * destination is its last entry.
     */
    private List<PassengerInfoBean.Passenger> orderList;
    private List<PassengerInfoBean.Passenger> endPointList;
    private List<PassengerInfoBean.Passenger> startPointList;
    /**
     * Waypoints for calculateDriveRoute. drawRouteByStatus clears the list and rebuilds it from
     * the station lists each time.
     */
    private List<NaviLatLng> mWayList = new ArrayList<>(0);
    /**
     * Station markers added by drawMaker. clearMarker removes them from the map before a new set
     * is drawn.
     */
    private List<Marker> markerList = new ArrayList<>(0);
    /**
     * Operation type codes that are compared with operationType, which holds the selected
     * passenger's operation type as a string.
     */
    private static final String ARRIVE_BOARD_POINT = "1";// 到达上车点
    private static final String PASSENGER_HAS_BOARDED = "2";// 乘客已上车
    private static final String REACH_DESTINATION = "3";// 到达目的地
    private static final String CONFIRM_FEEL = "4";// 乘客确认上车
    private static final String WAIT_PAY = "5";// 代付
    private static final String ORDER_FINISHED = "6";// 订单完成
    private static final String TIMEOUT_CANCEL = "7";// 超时取消
    private static final String PASSAGER_CANCEL = "8"; // 乘客取消
    private static final String DRIVER_CANCEL = "9"; //司机取消
    private static final String GO_DRIVING = "10";
    private static final String REFOUND = "11";
    private static final String ORDER_CLOSED = "12";// 订单已关闭
    /**
     * Monitor that orderHandler holds while it parses a push message and acts on it.
     */
    private static final String orderlock = "1";
    private TipDialog mPhoneDialog;
    private TipDialog mTipDialog;
    private Marker mReachMarker;
    private String userphone;
    @TAInject
    private ImageView iv_traffic;
    @TAInject
    private ImageView iv_scale;
    private String groupmodel;
    private String departstationname;
    private String departstationcoordinate;
    private String reachstationname;

    private TipDialog tipDialog;

    private TextView distanceTimeTv;

    /**
     * Request code for the receipt page opened from showUnPayTip. onActivityResult matches it to
     * refresh the trip.
     */
    private final int CODE_REQUEST_PAY_ORDER = 500;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        // Order matters. The layout must be set before init looks up its views. init must run
        // before initData, because the location callback ends up drawing into those views.
        // Listeners are attached only once the views exist.
        super.onCreateFinish(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.activity_zdd_nav);
        init(savedInstanceState);
        initData();
        setListener();
        initOrderListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The navigation view has its own lifecycle and is destroyed here, after the activity's
        // super call.
        mAMapNaviView.onDestroy();
    }

    private void init(Bundle savedInstanceState) {
        mAMapNaviView = (AMapNaviView) findViewById(R.id.navi_view);
        //  调整高德Logo的底部边距
        mAMapNaviView.getMap().getUiSettings().setLogoBottomMargin(-100);
        iv_scale = (ImageView) findViewById(R.id.iv_scale);
        iv_traffic = (ImageView) findViewById(R.id.iv_traffic);
        //  设置地图类型为标准地图
        mAMapNaviView.getMap().setMapType(AMap.MAP_TYPE_NORMAL);

        mDistanceTv = (TextView) findViewById(R.id.tv_distance);
        mAddressTv = (TextView) findViewById(R.id.tv_address);
        mTopView = (RelativeLayout) findViewById(R.id.top_view);
        mUnitTv = (TextView) findViewById(R.id.tv_unit);
        mCallPhone = (ImageView) findViewById(R.id.call_phone);
        mTrafficProgressBar = (TrafficProgressBar) findViewById(R.id.myTrafficBar);
        nextTurnTipView = (NextTurnTipView) findViewById(R.id.arrow);
        dragLayout = (SlideToRightLayout) findViewById(R.id.drag_layout);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        /** 设置道路拥堵状态颜色 **/
        //未知
        mTrafficProgressBar.setUnknownTrafficColor(Color.parseColor("#0091FF"));
        //畅通
        mTrafficProgressBar.setSmoothTrafficColor(Color.parseColor("#00BA1F"));
        //缓行
        mTrafficProgressBar.setSlowTrafficColor(Color.parseColor("#FFBA00"));
        //拥堵
        mTrafficProgressBar.setJamTrafficColor(Color.parseColor("#F31D20"));
        //严重拥堵
        mTrafficProgressBar.setVeryJamTrafficColor(Color.parseColor("#A8090B"));
        //传入nextTurnTipView，保证下一个路口距离和下一条路的信息随着更新
        mAMapNaviView.setLazyNextTurnTipView(nextTurnTipView);
        // This mode is temporary: initMap, called a few lines later, replaces it with the mode
        // saved under "direction".
        mAMapNaviView.setNaviMode(0);
        initMap(savedInstanceState);
        // setStatusBar lays the content out under the status bar, so the top panel gets a top
        // margin equal to the status bar height and 10 dp on each side, which keeps it clear of
        // the bar.
        RelativeLayout.LayoutParams topViewLayoutParams = (RelativeLayout.LayoutParams) mTopView.getLayoutParams();
        topViewLayoutParams.setMargins(DensityUtil.dp2px(10), Util.getStateBar(this), DensityUtil.dp2px(10), 0);
        mTopView.setLayoutParams(topViewLayoutParams);
    }

    private void initData() {
        // The trip order number, the initial operation type and groupmodel come from the launching
        // intent. groupmodel is later sent with status updates and passed on to the detail page.
        tripOrderNo = getIntent().getStringExtra("orderno");
        operationType = getIntent().getStringExtra("operationType");
        groupmodel = getIntent().getStringExtra("groupmodel");
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        if (driverclientServer == null) {
            driverclientServer = new InterCityServer();
        }
        // When a fix arrives, the driver point is built and sent as "longitude,latitude". For
        // example, latitude 30.5 and longitude 114.3 become "114.3,30.5". That fetch is what leads
        // to the first route being drawn.
        LocationUtil util = new LocationUtil(mContext, new LocationUtil.LocationMessage() {
            @Override
            public void location(AMapLocation location) {
                driverPoint = new NaviLatLng(location.getLatitude(), location.getLongitude());
                String string = driverPoint.getLongitude() + "," + driverPoint.getLatitude();

                getPassengerData(tripOrderNo, string, orderNo, false);

            }

            @Override
            public void locationFail(String msg) {
                // On failure only a toast is shown. No trajectory is fetched, so no route appears
                // until a push or another request supplies one.
                MyApplication.toast(msg);
            }
        });
        util.getLocation();
    }

    private void setListener() {
        iv_close.setOnClickListener(this::onClick);
        dragLayout.setOnReleasedListener(new SlideToRightLayout.OnReleasedListener() {
            @Override
            public void onReleased() {
                // The status update is sent only when both the operation type and the order number
                // are known, and it runs only after the location permission check succeeds.
                if (!TextUtils.isEmpty(operationType) && !TextUtils.isEmpty(orderNo)) {
                    checkLocationPermissionThenUpdateOrderStatus();
                }
                // This prompt is spoken at once on release, whether or not the update was sent and
                // before any server reply. Any voice message in the reply is played later, in
                // updateOrderStatus.
                if (Objects.equals(operationType, CONFIRM_FEEL)) {
                    playText("所有乘客已确认上车，请提醒乘客系好安全带准备出发");
                }
            }
        });
        mCallPhone.setOnClickListener(this::onClick);
        iv_traffic.setOnClickListener(this::onClick);
        iv_scale.setOnClickListener(this::onClick);
    }

    private void initMap(Bundle savedInstanceState) {
        aMap = mAMapNaviView.getMap();
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        //  设置地图是否显示3D楼块
        aMap.showBuildings(false);
        //  调整高德Logo的底部边距
        aMap.getUiSettings().setLogoBottomMargin(-100);
        if (mModeCrossView == null) {
            mModeCrossView = new AMapModeCrossOverlay(this, aMap);
        }
        // Registers this activity for navigation callbacks, such as onCalculateRouteSuccess,
        // onNaviInfoUpdate and onGetNavigationText, that the rest of the class relies on.
        getAMapNavi().addAMapNaviListener(this);
        //  设置导航语音开启
        voice = (Boolean) Sp.getValue(this, "voice", true);
        getAMapNavi().setUseInnerVoice(true, false);
        getAMapNavi().startSpeak();
        getAMapNavi().setEmulatorNaviSpeed(80);
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);
        AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
        // 设置导航界面不常亮
        viewOptions.setScreenAlwaysBright(false);
        // 隐藏导航默认布局
        viewOptions.setLayoutVisible(false);
        // 放大路口图片
        viewOptions.setModeCrossDisplayShow(true);
        // 设置实景路口大图是否展示
        viewOptions.setRealCrossDisplayShow(true);
        // 用透明图片作为起点和终点的图标
        Bitmap startPointImage = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_4444);
        BitmapDrawable startPointDrawable = new BitmapDrawable(startPointImage);
        BitmapDrawable endPointDrawable = startPointDrawable;

        // 走过的路线置灰
        viewOptions.setAfterRouteAutoGray(true);
        RouteOverlayOptions routeOverlayOptions = new RouteOverlayOptions();
        // 绘制已走线路
        routeOverlayOptions.setPassRoute(BitmapFactory.decodeResource(getResources(),
                R.drawable.icon_taxi_mapempty));
        viewOptions.setRouteOverlayOptions(routeOverlayOptions);

        viewOptions.setStartPointBitmap(startPointDrawable.getBitmap());//设置起点的图片。显示的是图标，不是实时位置的小蓝点
        viewOptions.setEndPointBitmap(endPointDrawable.getBitmap());//设置终点的图片
        // Stored display preferences. When auto is true the engine switches day and night itself
        // and the saved night flag is not applied to the map. The status bar still follows the
        // saved flag.
        boolean auto = (Boolean) Sp.getValue(this, "auto", false);
        boolean night = (Boolean) Sp.getValue(this, "night", false);
        // getRect builds a new pair on each call. The first rectangle has zero size, and the
        // second spans the screen width and 300 pixels of height from the top.
        viewOptions.setCrossLocation(getRect()[0], getRect()[1]);
        viewOptions.setAutoNaviViewNightMode(auto);//设置昼夜模式
        if (!auto) {
            viewOptions.setNaviNight(night);//设置是否是黑夜模式
        }
        // setSystemUiVisibility replaces the whole flag set, so this call overrides the flags set
        // in setStatusBar. In day mode the light status bar flag is set and the layout-stable flag
        // is dropped.
        setAndroidNativeLightStatusBar(!night);
        viewOptions.setAfterRouteAutoGray(true);
        // 设置车标在屏幕上的位置
        viewOptions.setPointToCenter(0.5D, 0.60D);
        // 关闭路况光柱
        viewOptions.setTrafficBarEnabled(false);
        // 关闭自动缩放
        viewOptions.setAutoChangeZoom(false);
        // 设置车标是否锁在地图中心
        viewOptions.setAutoLockCar(true);
        // 设置锁车延时时间，单位毫秒
        viewOptions.setLockMapDelayed(2000);
        //设置途经点图标
        viewOptions.setWayPointBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_way));
        // 设置导航界面的缩放级别
        viewOptions.setZoom(16);
        mAMapNaviView.setViewOptions(viewOptions);
        //设置保存的导航视角模式
        int mapNaviMode = (Integer) Sp.getValue(this, "direction", 1);
        mAMapNaviView.setNaviMode(mapNaviMode);
    }

    /**
     * 设置5.0以上状态栏透明
     */
    private void setStatusBar() {
        Window window = this.getWindow();

        // Draws content under the system bars and makes the navigation bar translucent. initMap
        // later resets the decor view's flags through setAndroidNativeLightStatusBar.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from API 21, so the color and the reflection below are
        // skipped on older systems.
        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(Color.TRANSPARENT);
            // 部分机型的statusbar会有半透明的黑色背景
            try {
                // Some devices tint the status bar through a private field on the internal
                // DecorView, so the field is set by reflection. Any exception is swallowed, and
                // devices without the field keep the transparent color set just above.
                Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 检查定位权限后更新订单状态
     */
    private void checkLocationPermissionThenUpdateOrderStatus() {
        LocationPermissionCheckUtil.checkState(mContext, new LocationPermissionCheckUtil.CheckCallback() {
            @Override
            protected void checkSuccessful() {
                // Runs only on a successful check. It uses the current trip order number, order
                // number and operation type at the moment the check finishes.
                updateOrderStatus(tripOrderNo, orderNo, operationType);
            }
        });
    }


    /**
     * 注册订单消息监听
     */
    private void initOrderListener() {
        // Pushed order messages are delivered to orderHandler under this class's name as the key.
        BindDataListener.setOrderListener(getClass().getName(), orderHandler);
    }

    Handler orderHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            synchronized (orderlock) {
                // The message text is "orderNo,status". For example, "A1,105" gives order "A1" and
                // status "105". Extra fields are ignored, and text with fewer than two parts is
                // dropped.
                String ordermsg = (String) msg.obj;
                String[] datas = ordermsg.split(",");
                if (datas.length < 2) {
                    return;
                }
                String order = datas[0];
                String status = datas[1];
                if (orderNo == null) orderNo = "";
                order = order == null ? "" : order;

                // The pushed order number is checked only for being non-empty; it is not compared
                // with orderNo. Pushes are ignored until fillData has set orderNo.
                if (!"".equals(orderNo) && !"".equals(order)) {
                    if (!StringUtil.isEmpty(status)) {
                        if ("105".equals(status) || "123".equals(status)) {// 刷新行程数据
                            AMapLocation location = AppLiveData.currentLocation;
                            // Without a cached location the push is ignored.
                            if (location == null) return;
                            driverPoint = new NaviLatLng(location.getLatitude(), location.getLongitude());
                            String string = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
                            getPassengerData(tripOrderNo, string, orderNo, false);
                        } else if ("106".equals(status)) {// 行程结束
                            Intent tripOver = new Intent(NavActivity.this, InterCityTripOverActivity.class);
                            tripOver.putExtra("order_no", tripOrderNo);
                            tripOver.putExtra("bottom_visible", true);
                            startOneActivity(tripOver);
                            finish();
                        }
                        // This is a separate check rather than another else-if. It closes the page
                        // with no follow-up page.
                        if ("108".equals(status)) {
                            finish();
                        }
                    }
                }
            }
        }
    };

    /**
     * When dark is true, the light status bar flag gives dark status bar icons for a light map.
     * Otherwise the plain fullscreen layout flags are set.
     */
    private void setAndroidNativeLightStatusBar(boolean dark) {
        View decor = this.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }


    @Override
    public void onInitNaviSuccess() {
        try {
            // Derives a strategy with only the first of five flags set. If the call throws, the
            // default strategy stays in use.
            int strategy = getAMapNavi().strategyConvert(true, false, false, false, false);
            this.strategy = strategy;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        if (naviInfo != null) {
            mAddressTv.setText(naviInfo.getNextRoadName());
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            // Steps over 1000 m show kilometres with one decimal, for example 2340 m shows as "2.3
            // 公里后". Exactly 1000 m or less shows whole metres, for example "1000 米后".
            if (naviInfo.getCurStepRetainDistance() > 1000) {
                mDistanceTv.setText(decimalFormat.format(naviInfo.getCurStepRetainDistance() / 1000.0));
                mUnitTv.setText("公里后");
            } else {
                mDistanceTv.setText(String.valueOf(naviInfo.getCurStepRetainDistance()));
                mUnitTv.setText("米后");
            }
            // 更新路况光柱
            int allLength = getAMapNavi().getNaviPath().getAllLength();
            List<AMapTrafficStatus> trafficStatuses = getAMapNavi().getTrafficStatuses(0, 0);
            // The traffic bar is given the route's total length, the remaining distance and the
            // segment states, and it draws the part still ahead.
            mTrafficProgressBar.update(allLength, naviInfo.getPathRetainDistance(), trafficStatuses);
        }
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        mTopView.setVisibility(View.GONE);
        mZoomInIntersectionView.setVisibility(View.VISIBLE);
        mZoomInIntersectionView.setIntersectionBitMap(aMapNaviCross);
    }

    @Override
    public void hideCross() {
        mTopView.setVisibility(View.VISIBLE);
        mZoomInIntersectionView.setVisibility(View.GONE);
    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
        mTopView.setVisibility(View.GONE);
        // If the overlay cannot draw the model, the error is only logged and the top panel stays
        // hidden until hideModeCross shows it again.
        try {
            //  显示模型路口
            mModeCrossView.showCrossOverlay(aMapModelCross.getPicBuf1());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideModeCross() {
        //  隐藏路口放大图
        mModeCrossView.hideCrossOverlay();
        mTopView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        //  启动GPS导航
        getAMapNavi().startNavi(1);
    }

    @Override
    public void onGetNavigationText(String s) {
        super.onGetNavigationText(s);
        // Spoken through playText, the same path the slide prompt and server voice messages use.
        playText(s);
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        super.onLocationChange(aMapNaviLocation);
        // Keeps the driver point current during navigation, so the next route starts where the car
        // actually is.
        driverPoint = aMapNaviLocation.getCoord();
    }

    private int getScreenWidth() {
        WindowManager wm = this.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 清除导航信息
     */
    private void clearNavInfo() {
        // Both lists are emptied because drawRouteByStatus adds one point to each. Without this,
        // old points would build up in the route request.
        eList.clear();
        sList.clear();
        if (mMarker != null) {
            mMarker.remove();
        }
        if (mReachMarker != null) {
            mReachMarker.remove();
        }
        // Navigation is stopped so that the route calculated next starts fresh.
        getAMapNavi().stopNavi();
    }

    /**
     * 绘制路线
     *
     * @param status
     */
    private void drawRouteByStatus(String status) {
        // Voice recording starts when the status is REACH_DESTINATION and stops on TIMEOUT_CANCEL.
        // Other statuses leave it as it is.
        if (REACH_DESTINATION.equals(status)) {
            startVoiceRecord(orderNo, mVoiceRecordView);
        } else if (TIMEOUT_CANCEL.equals(status)) {
            stopVoiceRecord(mVoiceRecordView);
        }
        clearNavInfo();
        // The slide text, its enabled state and the phone number come from the selected passenger,
        // but only when the index is within the list.
        if (orderList != null && orderList.size() > currentSelectedPosition) {
            PassengerInfoBean.Passenger passenger = orderList.get(currentSelectedPosition);
            fillPassengerInfo(passenger);
        }
        mWayList.clear();
        List<PassengerInfoBean.Passenger> allStationList = new ArrayList<>(0);

        // Start stations come first, then end stations, in server order. For example, with two
        // starts, one of them flagged as arrived, two ends and forthorback 0, this draws four
        // markers and adds one waypoint.
        for (PassengerInfoBean.Passenger passenger : startPointList) {
            // The shared point field is overwritten with the origin here, and with the destination
            // for end stations below. drawMaker and the waypoint parsing both read it, so it must
            // be set before either runs.
            passenger.setPoint(passenger.getOrigin());
            passenger.setMarkerName(passenger.getStartaddress());
            if (passenger.getIsarrive() == 1) {
                SwLocation swLocation = AMapUtil.parseLatlonToSwLocation(passenger.getPoint());
                mWayList.add(new NaviLatLng(Double.valueOf(swLocation.lat), Double.valueOf(swLocation.lng)));
            }
            allStationList.add(passenger);
        }
        for (PassengerInfoBean.Passenger passenger : endPointList) {
            passenger.setPoint(passenger.getDestination());
            passenger.setMarkerName(passenger.getReachaddress());
            if (forthorback == 1) {
                if (passenger.getIsarrive() == 1) {
                    SwLocation swLocation = AMapUtil.parseLatlonToSwLocation(passenger.getPoint());
                    mWayList.add(new NaviLatLng(Double.valueOf(swLocation.lat), Double.valueOf(swLocation.lng)));
                }
            }
            allStationList.add(passenger);
        }
        drawMaker(allStationList);
        SwLocation swLocation;
        // The destination is always the last end station, whatever the selected passenger. For
        // example, with three end stations the route ends at index 2.
        int clientEndPointIndex = endPointList.size() - 1;
        String endLatlon = endPointList.get(clientEndPointIndex).getPoint();
        // For status "0", latlng is the final end station. Otherwise it is the selected
        // passenger's origin when forthorback is 0, or destination when it is 1.
        if ("0".equals(status)) {
            latlng = endLatlon;
        } else {
            PassengerInfoBean.Passenger passenger = orderList.get(currentSelectedPosition);
            latlng = (forthorback == 0) ? passenger.getOrigin() : passenger.getDestination();
        }
        swLocation = AMapUtil.parseLatlonToSwLocation(endLatlon);
        clientEndPoint = new NaviLatLng(Double.valueOf(swLocation.lat), Double.valueOf(swLocation.lng));
        sList.add(driverPoint);
        eList.add(clientEndPoint);
        // Route calculation is asynchronous. When it succeeds, the listener receives
        // onCalculateRouteSuccess, which starts navigation.
        getAMapNavi().calculateDriveRoute(sList, eList, mWayList, strategy);
    }

    private void drawMaker(List<PassengerInfoBean.Passenger> orderList) {
        if (markerList != null) {
            clearMarker();
        }
        // One marker view is built for each passenger station. The label shows the phone text with
        // a prefix and the station name set in drawRouteByStatus.
        for (int i = 0; i < orderList.size(); i++) {
            PassengerInfoBean.Passenger passenger = orderList.get(i);
            String tailPhone = passenger.getPassengerphone();
            tailPhone = StringUtil.getEndString(tailPhone, 4);
            View view = ViewGroup.inflate(NavActivity.this, R.layout.inter_city_map_marker_view, null);
            // Measuring with zero specs, which is the unspecified mode, gives real measured sizes
            // before the view is ever laid out. The anchor calculation below needs them.
            view.measure(0, 0);
            TextView tvMarker = (TextView) view.findViewById(R.id.tv_endphone);
            ImageView imageView = (ImageView) view.findViewById(R.id.img_marker);
            TextView tvName = (TextView) view.findViewById(R.id.tv_address);
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.marker_passengersitestart_blue));
            SwLocation swLocation = AMapUtil.parseLatlonToSwLocation(passenger.getPoint());
            LatLng latLng = new LatLng(Double.valueOf(swLocation.lat), Double.valueOf(swLocation.lng));
            tvMarker.setText("尾号" + tailPhone);
            tvName.setText(passenger.getMarkerName());
            MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromView(view));
            //锚点的y按图标高度占整个View高度的比例计算
            float y = imageView.getMeasuredHeight() * 1.0f / view.getMeasuredHeight();
            Marker marker = mAMapNaviView.getMap().addMarker(markerOptions);
            marker.setAnchor(0.5f, y);
            markerList.add(marker);
        }
    }

    private void fillPassengerInfo(PassengerInfoBean.Passenger passenger) {
        userphone = passenger.getPassengerphone();
        dragLayout.setCenterText(passenger.getOrderOperationTypeVal());
        // The slide control accepts input only when the server marks the passenger clickable, that
        // is, when isClick is 1.
        if (passenger.getIsClick() == 1) {
            dragLayout.setEnable(true);
        } else {
            dragLayout.setEnable(false);
        }
    }

    private void clearMarker() {
        for (Marker marker : markerList) {
            marker.remove();
        }
    }

    /**
     * 设置路口放大图的显示区域
     *
     * @return Rect[]
     */
    private Rect[] getRect() {
        // Used for the intersection display area. It gives an empty rectangle and a strip as wide
        // as the screen and 300 pixels tall at the top.
        Rect[] rects = new Rect[2];
        Rect largRect = new Rect(0, 0, 0, 0);
        Rect leftRect = new Rect(0, 0, getScreenWidth(), 300);
        rects[0] = largRect;
        rects[1] = leftRect;
        return rects;
    }


    /**
     * 获取行程轨迹
     *
     * @param orderno
     * @param driverPoint
     * @param passengerOrderNo
     * @param isShowDialog
     */
    private void getPassengerData(String orderno, String driverPoint, String passengerOrderNo, boolean isShowDialog) {
        // Created lazily here as well, because this method can be called before initData has run.
        if (driverclientServer == null) {
            driverclientServer = new InterCityServer();
        }
        // A non-null reply goes through dealWithResult, just like status updates. A null reply
        // does nothing, and a failure only shows a toast.
        driverclientServer.getTripTrajectory(orderno, driverPoint, passengerOrderNo, isShowDialog, "", new BaseHandler<PassengerInfoBean>() {
            @Override
            protected void handleSuccessMessage(PassengerInfoBean passengerInfoBean) {
                if (passengerInfoBean != null) {
                    dealWithResult(passengerInfoBean);
                }
            }

            @Override
            protected void handleFailMessage(String errorMsg) {
                MyApplication.toast(errorMsg);
            }
        });
    }

    /**
     * Replaces all three station lists and the selection from the reply, then redraws. The index
     * the server reports must be within orderList.
     */
    private void fillData(PassengerInfoBean passengerInfoBean) {
        orderList = passengerInfoBean.getOrderList();
        startPointList = passengerInfoBean.getStartPointList();
        endPointList = passengerInfoBean.getEndPointList();
        currentSelectedPosition = passengerInfoBean.getIndex();
        PassengerInfoBean.Passenger passenger = orderList.get(currentSelectedPosition);
        if (passenger != null) {
            // Converted to a string so it can be compared with the constants. For example, a type
            // of 3 becomes "3", which equals REACH_DESTINATION.
            operationType = passenger.getOrderOperationType() + "";
            orderNo = passenger.getOrderno();
        }
        forthorback = passengerInfoBean.getForthorback();
        // Every new reply triggers a full redraw: markers, waypoints and a fresh route.
        drawRouteByStatus(operationType);
    }

    //    点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                onBackPressed();
                break;
            case R.id.call_phone:
                // Opens a dialog for the selected passenger's order number with the type "cjpc".
                getSecretPhone(orderNo, "cjpc");
                break;
            case R.id.iv_traffic:
                changeRoadCondition(true);
                break;
            case R.id.iv_scale:
                restoreMap();
                break;
        }
    }

    @Override
    protected void startToOrderDetailActivity() {
        // 跳转到详情
        Intent intent = new Intent(this, ZddOrderDetailActivity.class);
        // The detail page receives the same three extras this page was opened with, and
        // operationType now holds the latest value.
        intent.putExtra("orderno", tripOrderNo);
        intent.putExtra("operationType", operationType);
        intent.putExtra("groupmodel", groupmodel);
        startActivity(intent);
    }

    /**
     * 修改订单状态
     *
     * @param orderno
     * @param orderOne
     * @param operationType
     */
    private void updateOrderStatus(String orderno, String orderOne, String operationType) {
        // The update needs a cached location. Without one, a toast is shown and no request is
        // sent.
        if (AppLiveData.currentLocation == null) {
            MyApplication.toast("获取不到位置信息!");
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        AMapLocation location = AppLiveData.currentLocation;
        driverPoint = new NaviLatLng(location.getLatitude(), location.getLongitude());
        String string = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
        // The progress dialog follows the handler's show and dismiss callbacks and is also
        // dismissed on failure. A successful reply plays its voice message, if any, before
        // dealWithResult acts on it.
        driverclientServer.updateOrderStatus(orderno, string, orderOne, operationType, groupmodel, new BaseHandler<PassengerInfoBean>() {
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
            protected void handleFailMessage(String errorMsg) {
                progressDialog.dismiss();
                MyApplication.toast(errorMsg);
            }
        });

    }

    /**
     * 处理订单数据
     */
    private void dealWithResult(PassengerInfoBean passengerInfoBean) {
        // Dispatches on the reply's status code. Any code not listed here is ignored.
        switch (passengerInfoBean.getStatus()) {
            case "0000":
                // When the trip is over, the trip-over page opens and this page finishes 2000 ms
                // later through delayExecute. Otherwise the reply's data is loaded and drawn.
                if (passengerInfoBean.isIsover()) {
                    Intent tripOver = new Intent(NavActivity.this, InterCityTripOverActivity.class);
                    tripOver.putExtra("order_no", tripOrderNo);
                    tripOver.putExtra("bottom_visible", true);
                    startOneActivity(tripOver);
                    delayExecute(new Runnable() {
                        @Override
                        public void run() {
                            NavActivity.this.finish();
                        }
                    }, 2000);
                } else {
                    fillData(passengerInfoBean);
                }
                break;
            case "3333":
            case "5555":
                // Both codes show a tip dialog. Only "3333" offers a second button that refetches
                // the trip for the order number in the reply.
                showTipDialog(passengerInfoBean.getStatus(), passengerInfoBean.getMessage(), passengerInfoBean.getCurrentOrderNo());
                break;
            case "1111":
                MyApplication.toast(passengerInfoBean.getMessage());
                goHome();
                break;
            case "2222":
                MyApplication.toast(passengerInfoBean.getMessage());
                finish();
                break;
            // Shows the collect-payment prompt for the currently selected passenger, and only when
            // the index is within orderList.
            case "4444":
                if (orderList != null && orderList.size() > currentSelectedPosition) {
                    PassengerInfoBean.Passenger passenger = orderList.get(currentSelectedPosition);
                    showUnPayTip(passengerInfoBean.getMessage(), passenger);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CODE_REQUEST_PAY_ORDER:
                // The trip is refreshed whenever the receipt page returns and a location is
                // cached, whatever its result code.
                AMapLocation location = AppLiveData.currentLocation;
                if (location == null) break;
                driverPoint = new NaviLatLng(location.getLatitude(), location.getLongitude());
                String string = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
                // The refresh uses the selected passenger's order number, so the reply restores
                // that passenger's state.
                getPassengerData(tripOrderNo, string, orderNo, false);
                break;
        }
    }


    /**
     * Only builds the options, with a label view from getPointView. The caller has to add them to
     * a map to show the marker.
     */
    public MarkerOptions addMarker(String name, boolean isStart, int iconRes, LatLng latLng) {
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).title(name).snippet(name)
                .icon(BitmapDescriptorFactory.fromView(getPointView(isStart, iconRes, name)))
                .draggable(false);//设置Marker不可拖动
        return markerOptions;
    }

    public View getPointView(boolean isStart, int iconRes, String content) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View endPointView = inflater.inflate(R.layout.station_marker_point, null);
        ImageView imgPoint = (ImageView) endPointView.findViewById(R.id.icon);
        TextView tvStationName = (TextView) endPointView.findViewById(R.id.tv_station_name);
        TextView tvPhone = (TextView) endPointView.findViewById(R.id.tv_phone);
        // For a start point the content goes in the phone line and the station name is hidden;
        // otherwise the content is shown as the station name.
        if (isStart) {
            tvPhone.setText(content);
            tvPhone.setVisibility(View.VISIBLE);
            tvStationName.setVisibility(View.GONE);
        } else {
            tvStationName.setVisibility(View.VISIBLE);
            tvStationName.setText(content);
            tvPhone.setVisibility(View.GONE);
        }
        imgPoint.setImageResource(iconRes);
        return endPointView;
    }

    //  拨打电话的方法
    private void initPhoneDialog(String msg, String phone) {
        // The first button only closes the dialog. The second closes it and then dials the given
        // number.
        mPhoneDialog = new TipDialog(NavActivity.this, "提示", msg, new String[]{"取消", "呼叫"}, new View.OnClickListener[]{new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPhoneDialog != null) {
                    mPhoneDialog.dismiss();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPhoneDialog != null) {
                    mPhoneDialog.dismiss();
                }
                MyApplication.callTelPhone(phone);
            }
        }});
        mPhoneDialog.show();
    }

    @Override
    public void onUpdateNaviSpeedLimitSection(int i) {

    }

    @Override
    public void onUpdateDriveComfort(AMapNaviDriveComfort aMapNaviDriveComfort) {

    }

    @Override
    public void onUpdateDriveEvent(AMapNaviDriveEvent aMapNaviDriveEvent) {

    }

    @Override
    public void setListenerAction(View view) {

    }

    private void showTipDialog(String status, String message, String currentOrderNo) {
        String[] buttons = null;
        View.OnClickListener[] listeners = null;
        // "3333" sets a text color and two buttons. "5555" has one closing button and keeps this
        // initial color value. Any other status passes null buttons and listeners.
        int textColor = -1;
        switch (status) {
            case "3333":
                textColor = Color.parseColor("#333333");
                buttons = new String[]{"确定", "继续接送"};
                listeners = new View.OnClickListener[]{new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTipDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the dialog, then refetches the trip with the order number from
                        // the reply and shows the request dialog. With no cached location the
                        // dialog still closes but nothing is fetched.
                        mTipDialog.dismiss();
                        AMapLocation location = AppLiveData.currentLocation;
                        if (location == null) return;
                        driverPoint = new NaviLatLng(location.getLatitude(), location.getLongitude());
                        String string = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
                        getPassengerData(tripOrderNo, string, currentOrderNo, true);
                    }
                }};
                break;
            case "5555":
                buttons = new String[]{"确定"};
                listeners = new View.OnClickListener[]{new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTipDialog.dismiss();
                    }
                }};
                break;
        }
        mTipDialog = new TipDialog(mContext, "温馨提示", message, textColor, buttons, listeners);
        mTipDialog.show();
    }

    /**
     * Kept in a field so the button listener, which is created before the dialog is assigned, can
     * dismiss it.
     */
    TipDialog unPayTipDialog;

    /**
     * 代付款弹框
     *
     * @param message
     * @param passenger
     */
    private void showUnPayTip(String message, PassengerInfoBean.Passenger passenger) {
        // An empty message shows no dialog, so the payment page can then be reached only through a
        // later reply.
        if (StringUtil.isEmpty(message)) {
            return;
        }
        unPayTipDialog = new TipDialog(mContext, "提示", message, new String[]{"去收款"},
                new View.OnClickListener[]{new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (unPayTipDialog != null) {
                            unPayTipDialog.dismiss();
                        }
                        // 跳转到收款界面
                        Intent payOrder = new Intent(NavActivity.this, OrderReceiptActivity.class);
                        payOrder.putExtra("orderno", tripOrderNo);
                        payOrder.putExtra("payorderno", passenger.getOrderno());
                        payOrder.putExtra("userpay", passenger.getUserpay());
                        payOrder.putExtra("phone", passenger.getPassengerphone());
                        startOneActivityForResult(payOrder, CODE_REQUEST_PAY_ORDER);
                    }
                }});
        unPayTipDialog.show();
    }

    private void getSecretPhone(String orderNo, String type) {
        // The dialog gets the order number as it stands when the phone button is tapped; it is
        // null until the first reply has been loaded.
        CallPassengerListDialog dialog = new CallPassengerListDialog(this, orderNo, type);
        dialog.show();
    }
}
