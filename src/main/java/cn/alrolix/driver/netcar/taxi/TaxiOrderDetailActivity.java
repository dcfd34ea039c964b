/*
 * Shows one taxi order to the driver and lets the driver move it through its statuses. The order
 * is loaded by the number and business code passed in the intent. A self-rescheduling handler
 * reads AppLiveData.currentLocation once a second, moves the car marker, and re-plans the route
 * every third tick; route results arrive in onDriveRouteSearched, which rebuilds routeLinePoints
 * and redraws markers, camera and timers through drawRouteByStatus. Order pushes through
 * BindDataListener, the initial load, and the cancel and update responses all run the same
 * cancelled/closed checks, which end the screen. Almost every drawing and update step does nothing
 * until the status field has been loaded.
 */
package cn.alrolix.driver.netcar.taxi;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.amap.AMapUtil;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.tool.VoicePlayTool;
import cn.alrolix.driver.app.ui.BaseMapActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.TimeUtil;
import cn.alrolix.driver.app.view.SlideRightViewDragLayout;
import cn.alrolix.driver.app.view.popmenu.DropPopMenu;
import cn.alrolix.driver.app.view.popmenu.MenuItem;
import cn.alrolix.driver.netcar.Present.LieyingPresent;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.netcar.listener.BindDataListener;
import cn.alrolix.driver.netcar.util.LocationPermissionCheckUtil;
import cn.alrolix.driver.user.bean.CancelBean;
import cn.alrolix.driver.user.bussiness.UserServer;
import cn.alrolix.driver.view.CallPassengerListDialog;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.wyc.driver.R;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapFragment;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnRouteSearchListener so the drive-route queries issued in initDriverRoute report
 * back to onDriveRouteSearched on this activity; the bus, ride and walk callbacks are left empty
 * because only drive queries are made.
 */
public class TaxiOrderDetailActivity extends BaseMapActivity implements View.OnClickListener, RouteSearch.OnRouteSearchListener {

    /**
     * Status that follows REACH_DESTINATION in orderMap; when an order loads with this code the
     * screen hands over to TaxiFeeReminderActivity.
     */
    private static final String ORDER_FINISHED = "6";

    /**
     * Code sent to the server in place of GO_DRIVING when the driver slides from that status; it
     * is never stored in the local status field.
     */
    private static final String CONFIRM_FEEL = "4";

    /*************后台订单状态开始**************/
    private static final String GO_DRIVING = "10";
    //乘客未上车
    private static final String ARRIVE_BOARD_POINT = "1";
    //等待服务端计费
    private static final String WAIT_PAY = "5";

    //乘客已上车
    private static final String PASSENGER_HAS_BOARDED = "2";
    //乘客到达目的地
    private static final String REACH_DESTINATION = "3";
    //订单已关闭
    private final static String ORDER_CLOSED = "12";
    //服务端取消待司机确认后
    private final static String SERVICE_CANCEL_AFTER_RES = "14";
    //乘客客户取消待司机确认后
    private final static String PASSENGER_CANCEL_AFTER_RES = "13";
    //渠道取消待司机确认后
    private final static String CHANNEL_CANCEL_AFTER_RES = "18";
    //乘客取消待司机确认前
    private final static String PASSENGER_CANCEL_CHANNEL_BEFORE_RES = "15";
    //渠道取消待司机确认前
    private final static String CHANNEL_CANCEL_BEFORE_RES = "17";
    //超时取消
    private final static String TIMEOUT_CANCEL = "7";
    // 乘客取消
    private final static String PASSAGER_CANCEL = "8";
    // 司机取消
    private final static String DRIVER_CANCEL = "9";
    private final static String REFOUND = "11";
    /**
     * Listed in cancelList, so both a push and a server reply carrying this code end in the cancel
     * dialog.
     */
    private final static String PASSENGER_CANCEL_CHANNEL_AFTER_RES = "16";
    /*************后台订单状态结束**************/

    private TextView pickpassenger_passengerPhone;// 乘客手机号
    private ImageView pickpassenger_passengerImg;//乘客头像
    private TextView tv_date;//日期
    private TextView btn_bottom;// 底部i按钮的操作提示
    private TextView mCenterTitle;
    /**
     * Copied from the loaded order; the call button only reacts when it is non-empty, and the
     * characters from index 7 onward become mTailPhone.
     */
    private String userphone = "";// 乘客的电话
    private ImageView pickpassenger_passengerCall;// 电话按键
    private ImageView navIV, scaleIV, iv_traffic;//去接乘客的导航,缩放控件
    private TextView pickpassenger_startName;// 乘客上车点名称
    private TextView pickpassenger_sendName;// 目的地名称
    /**
     * Releasing this slider is the driver's only way to advance the order status, after a location
     * permission check.
     */
    private SlideRightViewDragLayout drag_layout; // 改变行程的状态的滑动view

    //添加计数器操作时间展示
    private Timer mTimer;
    private TimerTask mTimerTask;

    private TextView order_type;//实时预约标签
    private TextView car_type;//车型标签
    private TextView tv_start;
    private TextView tv_mileage; //里程、时间展示

    /**
     * Starts as the intent's "order_no" and is overwritten with the server's order number after
     * each successful load or update; orderHandler matches pushes against it.
     */
    private String orderNo;// 订单唯一编号
    private String businesscode;// 商家编号
    private String departstationcoordinate;// 上车点坐标
    private String departstationname;// 上车店名字
    private String reachstationname;// 到达店名字
    /**
     * Server status code as a string; it is empty until initPassengerData succeeds, and routing,
     * scaling and sliding all check it first.
     */
    private String status;// 司机的订单状态
    private String mTailPhone = "";
    /**
     * Defaults to "10", so initPassengerData calls calculateDriveRoute directly; getStrategy runs
     * only if this is empty. It is parsed with Integer.valueOf, so it must hold a number.
     */
    private String strategy = "10";//司机从当前到用户上车点的路径规划策略，从接口获取

    /**
     * Seeded in initData and replaced on every location tick; it is the origin for every
     * driver-based route and bearing.
     */
    private LatLonPoint driverPoint;
    private LatLonPoint clientStartPoint;// 上车点
    private LatLonPoint clientEndPoint;// 目的地

    private TipDialog orderErrorTipDialog;// 行程提示信息
    private TipDialog mPhoneDialog;// 拨打电话提示框

    private DriverclientServer driverclientServer;
    private LinearLayout ll_top_title;//顶部不定时显示
    private TipDialog GoStartingpointDialog;
    private TipDialog mTripbegan;
    private TipDialog updateTipDialog;// 更新的提示框
    private TipDialog mCancelOrder;
    private PopupWindow mPopupWindow;
    /**
     * Reset to true at the start of each drawRouteByStatus, so every redraw may refit the camera
     * once, subject to canScale.
     */
    private boolean isScaleStart = true; // 判断是否需要缩放
    /**
     * Sliding window of at most two recent positions: when it already holds more than one, the
     * oldest is dropped before the new one is added. Example: [A,B] plus C becomes [B,C].
     */
    private List<LatLng> points = new ArrayList<>(0);

    protected AMapLocationClient mlocationClient;
    protected AMapLocationClientOption mLocationOption = null;// 定位初始化设置
    private String mCurrentCityName;

    /**
     * Flipped by the traffic button and passed straight to aMap.setTrafficEnabled.
     */
    private boolean mTrmfficEnabled;// 控制实时路况的开关
    /**
     * Created lazily by makeCarMove; it is removed while the status is GO_DRIVING, because that
     * route does not start at the driver.
     */
    private SmoothMoveMarker smoothMarker;// 移动覆盖物
    /**
     * polyline and polylinetwo are two alternating slots used by canvasRouteLine, so a new line is
     * added before the old one is removed.
     */
    private Polyline polyline;// 画路线
    Polyline polylinetwo;
    PolylineOptions polylineOptions;// 画笔
    private Marker mStartMarker;
    private Marker mReachMarker;
    private ProgressDialog progressDialog;
    private Marker markerAddress;// 地图上坐标的样式
    /**
     * Passed to SmoothMoveMarker.setTotalDuration; each move between two location samples is
     * animated over this many time units.
     */
    private static final int moveingDuration = 2;
    /**
     * Monitor object for orderHandler's synchronized block.
     */
    private static final String orderlock = "1";
    /**
     * Flattened points of the first drive path; cleared at the start of every route result,
     * including failed ones.
     */
    private List<LatLng> routeLinePoints = new ArrayList<>();
    private RouteSearch routeSearch;
    private LinearLayout origin_and_destination_ll;
    private int navigationType = 1;
    /**
     * Last order bean received from the load or from an update reply; the call button, report link
     * and timers read it.
     */
    private OrderInfo.OrderInfoBean data;
    private TipDialog tipDialog;

    //当前为活动在途取消订单
    private boolean activeCancel = false;

    /**
     * The order of these calls matters. initView reads orderNo and businesscode from the intent
     * before isActiveCancel and initData send them to the server. initMapView must create aMap
     * before a route result can draw. getCurrentLocation starts the one-second polling loop.
     */
    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_taxi_order_detail);
        setTitle("订单详情", R.drawable.new_back, R.drawable.icon_more);
        initView();
        isActiveCancel();
        initData();
        setListener();
        initMapView(savedInstanceState);
        initOrderListener();
        getCurrentLocation();
    }

    private void isActiveCancel(){
        // Asynchronous: activeCancel stays false until the reply arrives, so a menu opened before
        // then has no cancel item.
        new UserServer().ifCancel(orderNo, new BaseHandler<CancelBean>() {
            @Override
            protected void handleSuccessMessage(CancelBean cancelBean) {
                // Only the string "1" enables cancelling; any other value, including null, leaves
                // it off.
                activeCancel = "1".equals(cancelBean.getIsactive());
            }
        });
    }

    //右上角更多
    private void setShowMore() {
        // Builds a new menu on every tap, so activeCancel is read at the moment the menu opens.
        DropPopMenu dropPopMenu = new DropPopMenu(this);
        dropPopMenu.setTriangleIndicatorViewColor(ContextCompat.getColor(this, R.color.white));
        dropPopMenu.setIsShowIcon(true);
        dropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id, MenuItem item) {
                // Positions follow getIconMenuList's order: 0 is customer service, 1 is the driver
                // report page, and 2 is cancel, which only exists when activeCancel was true at
                // build time.
                switch (position){
                    case 0:
                        // The customer service number comes from the app-wide cache, not from this
                        // order.
                        String customerPhone = AppCacheData.getInstance().getServerPhone();
                        showPhoneDialog("客服电话：" + customerPhone, customerPhone);
                        break;
                    case 1:
                        // The report link needs the loaded order; before the load finishes, this
                        // item does nothing.
                        if (data == null) return;
                        // The station names are URL-encoded before being appended.
                        StringBuilder sb = new StringBuilder(GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/onlinedriver/index.html#/report-index")
                                .append("?").append("departstationname=" + Uri.encode(data.getDepartstationname()))
                                .append("&reachstationname=" + Uri.encode(data.getReachstationname()))
                                .append("&orderno=" + data.getOrderno())
                                .append("&drivernum=" + data.getDrivernum())
                                .append("&orderstate=" + data.getStatus());
                        // WebBrowseActivity receives the assembled report address under the "url"
                        // extra.
                        Intent mIntent = new Intent(mContext, WebBrowseActivity.class);
                        mIntent.putExtra("url", sb.toString());
                        startActivity(mIntent);
                        break;
                    case 2:
                        cancelOrderPrepare();
                        break;
                }
            }
        });
        dropPopMenu.setMenuList(getIconMenuList());
        dropPopMenu.setOnShowAlpha(1f);
        dropPopMenu.setOffY(-25);
        dropPopMenu.show(btn_right);
    }

    /**
     * The MenuItem ids run from 1 to 3, but the click handler switches on the list position, so
     * the order of the add calls is what decides the action.
     */
    private List<MenuItem> getIconMenuList() {
        List<MenuItem> menuList = new ArrayList<>();
        menuList.add(new MenuItem(1, R.drawable.icon_popmenu_phone,"联系客服"));
        menuList.add(new MenuItem(2, R.drawable.icon_popmenu_report,"司机报备"));
        if (activeCancel)
            menuList.add(new MenuItem(3, R.drawable.icon_popmenu_cancel_order,"取消订单"));
        return menuList;
    }

    private void initView() {
        mCenterTitle = findViewById(R.id.tv_center);
        pickpassenger_passengerImg = findViewById(R.id.pickpassenger_passengerImg);// 乘客头像
        pickpassenger_passengerPhone = findViewById(R.id.pickpassenger_passengerPhone);//尾号
        order_type = findViewById(R.id.order_type);
        car_type = findViewById(R.id.car_type);
        pickpassenger_passengerCall = findViewById(R.id.pickpassenger_passengerCall);// 乘客的电话按键
        tv_date = findViewById(R.id.tv_date);
        pickpassenger_startName = findViewById(R.id.pickpassenger_startName);// 乘客上车点名称
        pickpassenger_sendName = findViewById(R.id.pickpassenger_sendName);// 目的地名称
        ll_top_title = findViewById(R.id.ll_top_title);
        navIV = findViewById(R.id.iv_nav);//去接乘客的导航按钮
        scaleIV = findViewById(R.id.iv_scale);
        drag_layout = findViewById(R.id.drag_layout);// 改变行程的状态的滑动按钮
        btn_bottom = findViewById(R.id.tv_text);// 底部的操作提示

        // Both extras must be read here, before initData and isActiveCancel use them.
        this.orderNo = getIntent().getStringExtra("order_no");
        this.businesscode = getIntent().getStringExtra("businesscode");
    }

    /**
     * The server calls are reused across the screen; this creates them once if they are absent.
     */
    private void initData() {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this);

        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        // Asynchronous load; everything that depends on the status runs inside its success
        // callback.
        initPassengerData(orderNo, businesscode);
        try {
            routeSearch = new RouteSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // Route results come back to this activity's onDriveRouteSearched.
        routeSearch.setRouteSearchListener(this);
        //初始化司机的位置
        if (AppLiveData.currentLocation != null) {
            AMapLocation aLocation = AppLiveData.currentLocation;
            driverPoint = new LatLonPoint(aLocation.getLatitude(), aLocation.getLongitude());
        } else {
            MyApplication.toast("不能获取当前位置信息");
        }
    }

    private void setListener() {
        // All of these buttons share the onClick switch below.
        pickpassenger_passengerCall.setOnClickListener(this::onClick);// 拨打电话
        navIV.setOnClickListener(this::onClick);//去接乘客的导航按钮
        scaleIV.setOnClickListener(this::onClick);
        // 打开实时路况
        iv_traffic.setOnClickListener(this::onClick);

        // Ignores the slide until the order number and status are known, so a slide during loading
        // sends nothing.
        drag_layout.setOnReleasedListener(new SlideRightViewDragLayout.OnReleasedListener() {
            public void onReleased() {
                if (!TextUtils.isEmpty(status) && !TextUtils.isEmpty(orderNo)) {
                    checkLocationPermissionThenUpdateOrderStatus();
                }
            }
        });
    }

    /**
     * Permission is checked on every slide, and the update runs only in the success callback.
     */
    private void checkLocationPermissionThenUpdateOrderStatus(){
        LocationPermissionCheckUtil.checkState(mContext, new LocationPermissionCheckUtil.CheckCallback() {
            @Override
            protected void checkSuccessful() {
                // 修改订单状态
                updateOrderStatus(orderNo, status, false);
            }
        });
    }

    /**
     * 初始化地图
     *
     * @param savedInstanceState
     */
    @Override
    protected void initMapView(Bundle savedInstanceState) {
        // If the layout has no map fragment, aMap is left unset.
        mMapView = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        if (mMapView == null) {
            return;
        }
        mMapView.onCreate(savedInstanceState);
        // Reuses an existing aMap, so a repeated call does not replace the map or its settings.
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);// 设置按钮的显示
        }
        // Map styling is applied through the base activity on every call.
        setMapStyle();
    }

    /**
     * 订单状态的监听
     */
    private void initOrderListener() {
        // Registers the handler under this class's name so pushed order changes reach this screen.
        BindDataListener.setOrderListener(this.getClass().getName(), orderHandler);
    }

    /****************************订单状态推送处理*************************/
    Handler orderHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Serialises push handling on the shared orderlock object.
            synchronized (orderlock) {
                String orderNum = (String) msg.obj;
                // A message with fewer than two comma-separated parts is ignored.
                String[] str = orderNum.split(",");
                if (str.length >= 2) {
                    String order = str[0];// 订单编号
                    String orderStatus = str[1];// 订单状态
                    // Null numbers become "" so that the emptiness checks below reject them
                    // without a null pointer error.
                    if (orderNo == null) {
                        orderNo = "";
                    }

                    if (order == null) {
                        order = "";
                    }
                    if (!"".equals(orderNo)
                            && !"".equals(order)
                            && !StringUtil.isEmpty(orderStatus)) {
                        if (orderNo.equals(order)) {
                            // Only cancel codes and ORDER_CLOSED are acted on here; any other
                            // pushed status is ignored by this handler.
                            if (cancelList.contains(orderStatus)) {
                                // 提示订单已取消
                                initDialogCancelOrder();
                            } else if (ORDER_CLOSED.equals(orderStatus)) {
                                LieyingPresent.getlieyingPresent().stopTrack();
                                MyApplication.toast("订单已关闭！");
                                finish();
                            }
                        }
                    }
                }
            }
        }

        ;
    };

    /**
     * The seven cancel codes. The same list is checked on load, on push, after a cancel request
     * and after a status update.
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
     * Maps the status the driver slides from to the status the server must return. Example:
     * sliding at "1" expects "2"; any other reply shows an error toast. GO_DRIVING expects
     * ARRIVE_BOARD_POINT, even though it is sent as CONFIRM_FEEL.
     */
    private HashMap<String, String> orderMap = new HashMap() {
        {
            put(GO_DRIVING, ARRIVE_BOARD_POINT);
            put(ARRIVE_BOARD_POINT, PASSENGER_HAS_BOARDED);
            put(PASSENGER_HAS_BOARDED, REACH_DESTINATION);
            put(REACH_DESTINATION, ORDER_FINISHED);
        }
    };

    // 获取乘客的电话,已取消页面的基础信息
    private void initPassengerData(String orderNo, String businesscode) {
        // The success callback decides the whole screen: it finishes the screen for finished,
        // cancelled or closed orders, and otherwise fills the views and requests a route.
        driverclientServer.orderInfo(orderNo, businesscode, new BaseHandler<OrderInfo>() {
            @Override
            protected void handleSuccessMessage(OrderInfo orderinfo) {
                if (TaxiOrderDetailActivity.this == null) {
                    finish();
                    return;
                }

                // A missing order leaves the screen empty, and the status stays unset.
                if (orderinfo == null || orderinfo.getOrderInfo() == null) return;
                data = orderinfo.getOrderInfo();
                // Assigned before the branching so that later ticks and clicks see the loaded
                // status.
                status = data.getStatus();

                // Track start failures are swallowed so that the order still displays.
                try {
                    LieyingPresent.getlieyingPresent().startWithTrack(orderinfo.getOrderInfo().getTrackid());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A finished order stops both handler queues, which ends the polling loop, and
                // opens the fee screen with the server's order number.
                if (data.getStatus().equals(ORDER_FINISHED)) {//订单已完成
                    orderHandler.removeCallbacksAndMessages(null);
                    handlerLocation.removeCallbacksAndMessages(null);
                    Intent intent = new Intent(TaxiOrderDetailActivity.this, TaxiFeeReminderActivity.class);
                    intent.putExtra("order_no", data.getOrderno());
                    startActivity(intent);
                    finish();
                } else if (cancelList.contains(data.getStatus())) {
                    LieyingPresent.getlieyingPresent().stopTrack();
                    initDialogCancelOrder();
                } else if (ORDER_CLOSED.equals(data.getStatus())) {
                    LieyingPresent.getlieyingPresent().stopTrack();
                    MyApplication.toast("订单已关闭！");
                    finish();
                } else {
                    // When the driver may cancel, the title is set again with the single-argument
                    // setTitle.
                    if (data.getDriverCanCancel().equals("1")) {
                        setTitle("订单详情");
                    }
                    TaxiOrderDetailActivity.this.orderNo = data.getOrderno();
                    // The default head image is used both while loading and when the passenger
                    // image fails to load.
                    Glide.with(TaxiOrderDetailActivity.this)
                            .load(data.getUserhead())
                            .apply(new RequestOptions().placeholder(R.drawable.icon_passager_header)
                                    .error(R.drawable.icon_passager_header))
                            .into(pickpassenger_passengerImg);//设置头像
                    departstationcoordinate = data.getDepartstationcoordinate();
                    String reachstationcoordinate = data.getReachstationcoordinate();
                    // Coordinates are "latitude,longitude" strings: index 0 goes to latitude and
                    // index 1 to longitude, so "30.5,114.3" becomes LatLonPoint(30.5, 114.3).
                    String[] departstation = departstationcoordinate.split(",");
                    String[] reachstation = reachstationcoordinate.split(",");
                    clientStartPoint = new LatLonPoint(Double.parseDouble(departstation[0]), Double.parseDouble(departstation[1]));
                    clientEndPoint = new LatLonPoint(Double.parseDouble(reachstation[0]), Double.parseDouble(reachstation[1]));
                    departstationname = data.getDepartstationname();
                    reachstationname = data.getReachstationname();
                    // The strategy is fetched from the server only when it is empty; getStrategy
                    // then calls calculateDriveRoute itself.
                    if (TextUtils.isEmpty(strategy)) {
                        getStrategy();
                    } else {
                        calculateDriveRoute(strategy);
                    }
                    btn_bottom.setText(data.getOperationText());//设置底部按钮
                        userphone = data.getUserphone();
                    // Keeps the characters after the seventh. Example: an 11-digit "12345678901"
                    // gives "8901". Numbers of seven characters or fewer leave the label
                    // unchanged.
                    if (!TextUtils.isEmpty(userphone) && userphone.length() > 7) {
                        mTailPhone = userphone.substring(7, userphone.length());
                        pickpassenger_passengerPhone.setText("尾号" + mTailPhone);
                    }

                    pickpassenger_startName.setText(departstationname);// 出发点
                    pickpassenger_sendName.setText(reachstationname);// 目的地

                    // A timeEffectType of 2 selects the appointment style and shows the
                    // appointment date; any other value shows the real-time style and the creation
                    // time.
                    order_type.setText(String.valueOf(data.getShowLabelName()));
                    order_type.setBackgroundResource(data.getTimeEffectType() == 2 ? R.drawable.shape_driver_appoint : R.drawable.shape_driver_real_time);
                    car_type.setText(data.getShowLabelText());
                    tv_date.setText(TimeUtil.getDate(data.getTimeEffectType() == 2 ? data.getAppointdate() :data.getCreatetime()));//时间

                    // Sets which title area is visible; calculateDriveRoute sets the same views
                    // again.
                    showTitleByStatus(status);
                }
            }

            // The progress hooks and the failure hook are empty, so this load shows no progress,
            // and a failed load leaves the screen unfilled without a message.
            @Override
            protected void dismissDialog(String reason) {
            }

            @Override
            protected void showDialog(String reason) {
            }

            @Override
            protected void handleFailMessage(String failReason) {
            }
        });
    }

    /**
     * Cycles routelinenum through 1, 2, 3 (starting from 0 it goes 1, 2, 3, 1, ...), so the route
     * is re-planned on every third tick. The next tick is posted before the location check, so the
     * loop keeps running even without a fix.
     */
    private void getCurrentLocation(){
        routelinenum ++;
        if (routelinenum > 3){
            routelinenum=1;
        }
        Message msg = handlerLocation.obtainMessage();
        handlerLocation.sendMessageDelayed(msg,1000);
        if (AppLiveData.currentLocation == null) return;
        AMapLocation aLocation = AppLiveData.currentLocation;
        driverPoint = new LatLonPoint(aLocation.getLatitude(),aLocation.getLongitude());
        mCurrentCityName = aLocation.getCity();
        // The server arrival-time request is sent only once, on the first tick that has a
        // location.
        if (!isgetdriverreach && driverPoint!=null){
            getTimeOfArriva(driverPoint);
            isgetdriverreach = true;
        }
        if (routelinenum == 3) {
            calculateDriveRoute(strategy);
        }
        // Drops the oldest sample so the animation always runs from the previous fix to the newest
        // one.
        if (points.size() > 1) {
            points.remove(0);
        }
        LatLng mLatLng = new LatLng(aLocation.getLatitude(), aLocation.getLongitude());
        points.add(mLatLng);
        // In GO_DRIVING the drawn route runs from the boarding point to the destination, so the
        // car marker is removed rather than moved.
        if (!TextUtils.isEmpty(status)) {
            if (!GO_DRIVING.equals(status)) {
                makeCarMove();
            } else {
                if (smoothMarker != null)
                    smoothMarker.removeMarker();
            }
        }
    }

    /**
     * 使用高德地图api实现车辆移动
     */

    private void makeCarMove() {
        // Created on first use with the taxi icon; later calls only give it new points.
        if (smoothMarker == null) {
            smoothMarker = new SmoothMoveMarker(aMap);
            smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.icon_taxi_car));
        }
        // The oldest sample is the start. The library returns the index and point on the list
        // nearest to it; that slot is overwritten with the start, and the marker animates along
        // the tail of the list from that index.
        LatLng drivePoint = points.get(0);
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(points, drivePoint);
        points.set(pair.first, drivePoint);
        List<LatLng> subList = points.subList(pair.first, points.size());
        smoothMarker.setPoints(subList);
        smoothMarker.setTotalDuration(moveingDuration);
        smoothMarker.startSmoothMove();
        // The car marker shows no info window when tapped.
        if (smoothMarker.getMarker() != null)
            smoothMarker.getMarker().setInfoWindowEnable(false);
    }

    /**
     * 计算路线
     */
    private void calculateDriveRoute(String strategy) {
        // The title areas are switched before the status check, so with an empty status both
        // follow the not-GO_DRIVING branch.
        ll_top_title.setVisibility(GO_DRIVING.equals(status) ? View.GONE : View.VISIBLE);
        mCenterTitle.setVisibility(GO_DRIVING.equals(status) ? View.VISIBLE : View.GONE);
        // 订单信息尚未加载
        if (TextUtils.isEmpty(status)) {
            return;
        }
        // Statuses 1 and 2 route the driver to the boarding point, 3 routes the driver to the
        // destination, and 10 routes from the boarding point to the destination; any other status
        // requests no route.
        switch (status) {
            case ARRIVE_BOARD_POINT:
            case PASSENGER_HAS_BOARDED:
                initDriverRoute(driverPoint, clientStartPoint, strategy);
                break;
            case REACH_DESTINATION:
                initDriverRoute(driverPoint, clientEndPoint, strategy);
                break;

            case GO_DRIVING:
                initDriverRoute(clientStartPoint, clientEndPoint, strategy);
                break;
            default:


                break;
        }
    }

    /**
     * Clears old markers and the running timer first, so each redraw has at most one timer and
     * fresh markers.
     */
    private void drawRouteByStatus(String status) {
        isScaleStart = true;
        if (mStartMarker != null)
            mStartMarker.remove();
        if (mReachMarker != null)
            mReachMarker.remove();
        cancelTimerTask();

        // The camera padding is 40 dp at the sides and 150 dp at the top; the bottom padding is
        // the measured height of the address panel, so the route is not drawn under it.
        int left = DensityUtil.dp2px(40),
                right = DensityUtil.dp2px(40),
                top = DensityUtil.dp2px(150);
        origin_and_destination_ll.measure(0, 0);
        int bottom = origin_and_destination_ll.getMeasuredHeight();
        // Turns the car toward the second route point, using the bearing from the driver's
        // position.
        if (routeLinePoints != null && routeLinePoints.size() >= 2 && smoothMarker != null) {
            LatLng currentPoint = new LatLng(driverPoint.getLatitude(), driverPoint.getLongitude());
            LatLng passPoint = routeLinePoints.get(1);
            smoothMarker.setRotate(bearing(currentPoint, passPoint).floatValue());
        }
        switch (status) {
            // Driver heading to the boarding point: a passenger marker is placed at the boarding
            // point, and the camera fits the driver, the route and the boarding point.
            case ARRIVE_BOARD_POINT:
                setTitle("去接乘客");
                LatLng position=new LatLng(clientStartPoint.getLatitude(),clientStartPoint.getLongitude());

                mStartMarker = aMap.addMarker(addMarker("尾号" + mTailPhone, true, R.drawable.marker_passengersitestart_orange, position));
                if (isScaleStart && canScale()) {
                    LatLng destinationLatLng = new LatLng(driverPoint.getLatitude(), driverPoint.getLongitude());
                    LatLng startLatLng = new LatLng(clientStartPoint.getLatitude(), clientStartPoint.getLongitude());
                    LatLngBounds latLngBounds = getLatLngBounds(routeLinePoints, destinationLatLng, startLatLng);
                    aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(latLngBounds, left, right, top, bottom), 1000, null);
                    isScaleStart = false;
                }
                canvasRouteLine();
                tv_start.setText(Html.fromHtml("<font size = '2' color = '#666666'>起点:</font><font color = '#333333'>" + departstationname + "</font>"));
                break;
            case PASSENGER_HAS_BOARDED:
                setTitle("接驾中");

                LatLng positionRp=new LatLng(clientStartPoint.getLatitude(),clientStartPoint.getLongitude());

                mStartMarker = aMap.addMarker(addMarker("尾号" + mTailPhone, true, R.drawable.marker_passengersitestart_orange, positionRp));
                // Driver at the boarding point: the route line is removed and a wait timer counts
                // up from driverreachtime.
                removeLine();
                if (isScaleStart && canScale()) {
                    LatLng pLatLng = new LatLng(driverPoint.getLatitude(), driverPoint.getLongitude());
                    LatLng eLatLng = new LatLng(clientStartPoint.getLatitude(), clientStartPoint.getLongitude());
                    LatLngBounds latLngBounds = getLatLngBounds(routeLinePoints, pLatLng, eLatLng);
                    aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(latLngBounds, left, right, top, bottom), 1000, null);
                    isScaleStart = false;
                }
                tv_start.setText(Html.fromHtml("<font size = '2' color = '#333333'>已到达约定地点，请等候乘客上车</font>"));
                updateDriverWaitTime();
                break;
            case REACH_DESTINATION:
                // The passenger-labelled marker is placed at the destination, and the camera fits
                // only the driver and the destination, not the route points.
                LatLng positionOs = new LatLng(clientEndPoint.getLatitude(), clientEndPoint.getLongitude());
                mStartMarker = aMap.addMarker(addMarker("尾号" + mTailPhone, true, R.drawable.marker_passengersitestart_orange, positionOs));
                setTitle("行程中");
                removeLine();
                canvasRouteLine();
                if (isScaleStart && canScale()) {
                    LatLngBounds latLngBounds = getLatLngBounds(null, new LatLng(driverPoint.getLatitude(), driverPoint.getLongitude()), new LatLng(clientEndPoint.getLatitude(), clientEndPoint.getLongitude()));
                    aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(latLngBounds, left, right, top, bottom), 1000, null);
                    isScaleStart = false;
                }
                tv_start.setText(Html.fromHtml("<font size = '2' color = '#666666'>起点:</font><font color = '#333333'>" + departstationname + "</font>"));
                break;
            // Before pickup: start and end markers use station names, and mCenterTitle counts down
            // to the appointment date.
            case GO_DRIVING:
                setTitle("等待接驾");
                if (isScaleStart && canScale()) {
                    LatLng sLatLng = new LatLng(clientStartPoint.getLatitude(), clientStartPoint.getLongitude());
                    LatLng eLatLng = new LatLng(clientEndPoint.getLatitude(), clientEndPoint.getLongitude());
                    LatLngBounds latLngBounds = getLatLngBounds(routeLinePoints, sLatLng, eLatLng);
                    aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(latLngBounds, left, right, top, bottom), 1000, null);
                    isScaleStart = false;
                }
                mStartMarker = aMap.addMarker(addMarker(departstationname, false, R.drawable.amap_start, AMapUtil.convertToLatLng(clientStartPoint)));
                mReachMarker = aMap.addMarker(addMarker(reachstationname, false, R.drawable.amap_end, AMapUtil.convertToLatLng(clientEndPoint)));
                updateApointRemianTime();
                //划线
                canvasRouteLine();
                break;
        }
    }

    /**
     * Converts metres to kilometres and seconds to minutes, with two decimals. Example: 12345 m
     * and 930 s become "12.35" km and "15.50" minutes.
     */
    private void setDistanceAndTime(double time, double distance) {//设置时间
        DecimalFormat df = new DecimalFormat("0.00");
        String distancestr = df.format(distance / 1000);
        String timestr = df.format(time / 60);
        tv_mileage.setText(Html.fromHtml("<font size = '2' color = '#666666'>全程</font><font = color='#ff8000'>" + distancestr + "</font><font size = '2' color = '#666666'>公里，</font><font size = '2' color = '#666666'>预计</font><font = color='#ff8000'>" + timestr + "</font><font size = '2' color = '#666666'>分钟达到</font>"));
    }

    /**
     * Tick counter used by getCurrentLocation to re-plan the route on every third second.
     */
    int routelinenum = 0;
    /**
     * Latches after the first arrival-time request so that it is not repeated.
     */
    boolean isgetdriverreach = false;
    /**
     * Each message calls getCurrentLocation, which posts the next message; removing this handler's
     * messages is the only way the loop stops.
     */
    Handler handlerLocation = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getCurrentLocation();
        }
    };

    /**
     * 按状态进行时间计数
     */
    private void updateDriverWaitTime() {
        // Does nothing without driverreachtime. Otherwise the shown wait time is refreshed once a
        // second on the UI thread.
        if (data != null && !TextUtils.isEmpty(data.getDriverreachtime())) {//判断是否为空
            mTimerTask = new TimerTask() {
                public void run() {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            String time = TimeUtil.getTimeGap(TimeUtil.getTime(data.getDriverreachtime()));
                            String driverwaittimestr = "<font size = '2' color = '#666666'>已等待：</font><font color= '#ff8000'>" + time + "</font>";
                            tv_mileage.setText(Html.fromHtml(driverwaittimestr));
                        }
                    });
                }
            };
            // A non-daemon timer; it runs until cancelTimerTask cancels it.
            mTimer = new Timer(false);
            mTimer.schedule(mTimerTask, 0, 1000);
        }

    }

    /**
     * 按状态进行时间计数
     */
    private void updateApointRemianTime() {
        // Counts down to appointdate once a second in the centre title; it does nothing when the
        // date is empty.
        if (data != null && !TextUtils.isEmpty(data.getAppointdate())) {//判断是否为空
            mTimerTask = new TimerTask() {
                public void run() {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            String time = TimeUtil.getChineseTimeGap(TimeUtil.getTime(data.getAppointdate()));
                            String driverwaittimestr = "距离订单开始还剩余：<font color='#ff8000'>" + time + "</font>";
                            mCenterTitle.setText(Html.fromHtml(driverwaittimestr));
                        }
                    });
                }
            };
            mTimer = new Timer(false);
            mTimer.schedule(mTimerTask, 0, 1000);
        }

    }

    // 方位角度计算
    public Double bearing(LatLng latlng1, LatLng latlng2) {

        double lat1 = Math.toRadians(latlng1.latitude);
        double lat2 = Math.toRadians(latlng2.latitude);

        double delta_long = Math.toRadians(latlng2.longitude - latlng1.longitude);
        double a = Math.sin(delta_long) * Math.cos(lat2);
        double b = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(delta_long);

        // atan2 returns a value between -180 and 180 degrees after conversion; the +360 and modulo
        // below map it to [0, 360). Example: -90 becomes 270, which is west.
        double bearing = Math.atan2(a, b);
        bearing = Math.toDegrees(bearing);

        return (bearing + 360) % 360;
    }

    /**
     * Heading from the slope of latitude over longitude. A vertical line gives 0 when going north
     * and 180 otherwise. Example: from (0,0) to (1,1) the slope is 1 and atan gives 45, so the
     * result is 45 - 90 = -45.
     */
    private double getAngle(LatLng fromPoint, LatLng endPoint) {
        double slope = getSlope(fromPoint, endPoint);
        if (slope == Double.MAX_VALUE) {
            if (endPoint.latitude > fromPoint.latitude) {
                return 0;
            } else {
                return 180;
            }

        }
        float deltAngle = 0;
        // When the latitude change and the slope have opposite signs, the direction lies in the
        // opposite half-plane, so 180 is added.
        if ((endPoint.latitude - fromPoint.latitude) * slope < 0) {
            deltAngle = 180;
        }
        double radio = Math.atan(slope);
        double angle = 180 * (radio / Math.PI) + deltAngle - 90;
        return angle;
    }

    /**
     * Returns Double.MAX_VALUE as a marker for equal longitudes, avoiding division by zero;
     * getAngle checks for this value.
     */
    private double getSlope(LatLng fromPoint, LatLng toPoint) {
        if (toPoint.longitude == fromPoint.longitude) {
            return Double.MAX_VALUE;
        }
        double slope = ((toPoint.latitude - fromPoint.latitude) / (toPoint.longitude - fromPoint.longitude));
        return slope;

    }

    /**
     * 取消计时
     */
    private void cancelTimerTask() {
        // Cancels and clears both fields, so repeated calls, such as from finish and then
        // onDestroy, are harmless.
        if (mTimerTask != null)
            mTimerTask.cancel();
        if (mTimer != null)
            mTimer.cancel();
        mTimerTask = null;
        mTimer = null;
    }

    /**
     * 获取边界地址
     *
     * @param routeLinePoints
     * @param pLatLng
     * @param eLatLng
     * @return
     */
    private LatLngBounds getLatLngBounds(List<LatLng> routeLinePoints, LatLng pLatLng, LatLng eLatLng) {
        // Includes both end points around the route points; with a null route list the bounds
        // cover only the two ends.
        List<LatLng> pointList = new ArrayList<LatLng>();
        pointList.add(pLatLng);
        if (routeLinePoints != null)
            pointList.addAll(routeLinePoints);
        pointList.add(eLatLng);
        LatLngBounds.Builder lBuilder = LatLngBounds.builder();
        for (LatLng latLng : pointList) {
            lBuilder.include(latLng);
        }
        return lBuilder.build();
    }

    @Override
    public void setListenerAction(View v) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 取消按键的点击事件
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                setShowMore();
                break;
            //去接乘客的导航
            case R.id.iv_nav:
                Intent goto_take_intent = new Intent(this, TaxiNavActivity.class);
                goto_take_intent.putExtra("order_no", orderNo);
                startActivity(goto_take_intent);
                break;
            // 打开实时路况
            case R.id.iv_traffic:
                // Flips the traffic layer on or off on every tap.
                mTrmfficEnabled = mTrmfficEnabled ? false : true;
                aMap.setTrafficEnabled(mTrmfficEnabled);
                break;
            case R.id.iv_scale:
                // Resets the base activity's map-interaction time, then redraws; the redraw sets
                // isScaleStart again, so the camera refits.
                if (!TextUtils.isEmpty(status)) {
                    setOperteMapCurrentTime(0);
                    drawRouteByStatus(status);
                }
                break;
            case R.id.pickpassenger_passengerCall:
                // With both a user phone and a passenger phone, a list of numbers is offered; with
                // only the user phone, getSecretPhone opens the same dialog. userphone is filled
                // from data, so data is loaded whenever this branch runs.
                if (StringUtil.isNotEmpty(userphone) && StringUtil.isNotEmpty(data.getPassengerphone())) {
                    CallPassengerListDialog dialog = new CallPassengerListDialog(this, orderNo, data.getBusinesscode());
                    dialog.show();
                } else if (StringUtil.isNotEmpty(userphone)) {
                    getSecretPhone(orderNo, data.getBusinesscode());
                }
                break;
        }
    }

    /**
     * Reads "strategy" from the reply and requests the route with it; a reply that is not valid
     * JSON is only logged.
     */
    private void getStrategy() {
        driverclientServer.driveRoutePlan(new BaseHandler<String>() {
            @Override
            protected void dismissDialog(String extra) {
            }

            @Override
            protected void showDialog(String extra) {
            }

            @Override
            protected void handleFailMessage(String errMsg) {
            }

            @Override
            protected void handleSuccessMessage(String results) {
                try {
                    JSONObject object = new JSONObject(results);
                    strategy = object.getString("strategy");
                    calculateDriveRoute(strategy);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 删除上一次添加的路线
    private void removeLine() {
        // Removes both alternating lines; markers are left in place.
        if (null != polyline) {
            polyline.remove();
        }
        if (null != polylinetwo) {
            polylinetwo.remove();
        }
    }


    //描绘路线
    boolean isCanvaOne = true;

    /**
     * Alternates between the two line slots: the new line is added first and the other slot is
     * removed afterwards, so the route never disappears between redraws.
     */
    private void canvasRouteLine() {
        polylineOptions = new PolylineOptions();
        if (isCanvaOne) {
            if (null != polyline) {
                polyline.remove();
            }
        } else {
            if (null != polylinetwo) {
                polylinetwo.remove();
            }
        }
        polylineOptions.setDottedLine(true);
        polylineOptions.setUseTexture(true);
        if (isCanvaOne) {
            // Draws the current routeLinePoints 40 px wide with the blue texture; an empty list
            // gives an empty line.
            polyline = aMap.addPolyline(new PolylineOptions().
                    setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.map_bluealr))
                    .setUseTexture(true).addAll(routeLinePoints).width(40).color(Color.parseColor("#3d9af0")));
            isCanvaOne = false;
            if (null != polylinetwo) {
                polylinetwo.remove();
            }
        } else {
            polylinetwo = aMap.addPolyline(new PolylineOptions().
                    setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.map_bluealr))
                    .setUseTexture(true).addAll(routeLinePoints).width(40).color(Color.parseColor("#3d9af0")));
            isCanvaOne = true;
            if (null != polyline) {
                polyline.remove();
            }
        }
    }

    // 生成标记
    public MarkerOptions addMarker(String name, boolean openInfoWindow, int drawable, LatLng lp) {
        // Uses the same name for title and snippet; openInfoWindow only selects the phone-style
        // label in the marker view.
        MarkerOptions options = null;
        if (openInfoWindow) {
            options = new MarkerOptions().position(lp).title(name).snippet(name).icon(BitmapDescriptorFactory.fromView(getPointView(drawable, name, true))).draggable(false);
        } else {
            options = new MarkerOptions().position(lp).title(name).snippet(name).icon(BitmapDescriptorFactory.fromView(getPointView(drawable, name, false))).draggable(false);
        }

        return options;
    }

    //加载标记点view
    public View getPointView(int drawable, String content, boolean showPhone) {
        // Inflates a new view for each marker; BitmapDescriptorFactory.fromView turns it into a
        // bitmap, so later changes to the view do not affect the marker.
        View view = LayoutInflater.from(mContext).inflate(R.layout.station_marker_point, null);
        ImageView iv = view.findViewById(R.id.icon);
        TextView tvName = view.findViewById(R.id.tv_station_name);
        TextView tvPhone = view.findViewById(R.id.tv_phone);
        if (showPhone) {
            tvPhone.setText(content);
            tvPhone.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
        } else {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(content);
            tvPhone.setVisibility(View.GONE);
        }
        iv.setImageResource(drawable);
        return view;
    }

    /**
     * 显示错误信息
     *
     * @param message
     */
    private void showOrderErrorMes(String message) {
        // Closes any error dialog still showing, so a new error replaces it rather than stacking
        // on it.
        if (orderErrorTipDialog != null && orderErrorTipDialog.isShowing()) {
            orderErrorTipDialog.dismiss();
            orderErrorTipDialog = null;
        }

        orderErrorTipDialog = new TipDialog(mContext, null, message, new String[]{"确认"},
                new View.OnClickListener[]{
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                orderErrorTipDialog.dismiss();
                                orderErrorTipDialog = null;
                            }
                        }});
        orderErrorTipDialog.show();
    }

    /**
     * 乘客取消订单提示框
     */
    private void initDialogCancelOrder() {
        // Its only button stops tracking and closes the screen, so this dialog always ends the
        // screen.
        tipDialog = new TipDialog(this, "", "乘客已取消订单！",
                new String[]{"确定"},
                new View.OnClickListener[]{new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tipDialog != null) {
                            tipDialog.dismiss();
                        }
                        LieyingPresent.getlieyingPresent().stopTrack();
                        finish();
                    }
                }
                });
        tipDialog.show();
    }

    /**
     * 拨打电话
     *
     * @param title
     * @param phone
     */
    private void initPhoneDialog(String title, final String phone) {
        // The first button only dismisses the dialog; the second dismisses it and dials the given
        // number through MyApplication.
        mPhoneDialog = new TipDialog(this, "提示", title, new String[]{"取消", "呼叫"},
                new View.OnClickListener[]{
                        new View.OnClickListener() {
                            public void onClick(View v) {
                                if (mPhoneDialog != null)
                                    mPhoneDialog.dismiss();
                            }
                        },
                        new View.OnClickListener() {
                            public void onClick(View v) {
                                if (mPhoneDialog != null)
                                    mPhoneDialog.dismiss();
                                MyApplication.callTelPhone(phone);
                            }
                        }
                });
        mPhoneDialog.show();
    }

    /**
     * 根据订单状态显示顶部标题
     *
     * @param status
     */
    private void showTitleByStatus(String status) {
        // GO_DRIVING shows only the centre countdown title; statuses 1 to 3 show only the top
        // title bar; any other status hides both.
        switch (status) {
            case GO_DRIVING:
                ll_top_title.setVisibility(View.GONE);
                mCenterTitle.setVisibility(View.VISIBLE);
                break;
            case ARRIVE_BOARD_POINT:
            case PASSENGER_HAS_BOARDED:
            case REACH_DESTINATION:
                ll_top_title.setVisibility(View.VISIBLE);
                mCenterTitle.setVisibility(View.GONE);
                break;
            default:
                ll_top_title.setVisibility(View.GONE);
                mCenterTitle.setVisibility(View.GONE);
                break;
        }
    }

    /*
     * 准备取消行程
     */
    private void cancelOrderPrepare() {
        // Asks the server whether the order can be cancelled. A missing "canCancel" counts as
        // false. "cancelText" is shown in either dialog.
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }

        driverclientServer.cancelOrderPrepare(orderNo, new BaseHandler<String>() {
            @Override
            protected void dismissDialog(String extra) {
            }

            @Override
            protected void showDialog(String extra) {
            }

            @Override
            protected void handleFailMessage(String errMsg) {
            }

            @Override
            protected void handleSuccessMessage(String results) {
                try {
                    JSONObject jobj = new JSONObject(results);
                    String message = jobj.optString("cancelText");

                    boolean canCancel = jobj.optBoolean("canCancel", false);
                    if (canCancel) {
                        initCanCancel(message);
                    } else {
                        initNotCancel(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*
     * 当前条件可以取消
     */
    private void initCanCancel(String message) {
        // "确定" sends the cancel request; the other button only closes the dialog.
        mCancelOrder = new TipDialog(mContext, "取消订单", message, new String[]{"取消", "确定"}, new View.OnClickListener[]{new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelOrder != null)
                    mCancelOrder.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelOrder != null)
                    mCancelOrder.dismiss();
                cancelOrderRequest();
            }
        }});
        mCancelOrder.show();
    }

    /*
     * 接口请求取消订单
     */
    private void cancelOrderRequest() {
        // After the cancel request, cancel codes and ORDER_CLOSED are handled as elsewhere; any
        // other returned status counts as success and opens the cancel-reason page for this order.
        driverclientServer.cancelOrder(orderNo, new BaseHandler<OrderInfo>() {
            @Override
            protected void dismissDialog(String extra) {
                progressDialog.dismiss(extra);
            }

            @Override
            protected void showDialog(String extra) {
                progressDialog.show(extra);
            }

            @Override
            protected void handleFailMessage(String errMsg) {
            }

            @Override
            protected void handleSuccessMessage(OrderInfo o) {
                if (o != null) {
                    // Overwrites the screen's status with the cancel reply's status before
                    // branching.
                    status = o.getStatus();
                    if (cancelList.contains(status)) {
                        initDialogCancelOrder();
                    } else if (ORDER_CLOSED.equals(status)) {
                        MyApplication.toast("订单已关闭！");
                        finish();
                    } else {
                        MyApplication.toast("取消成功");
                        LieyingPresent.getlieyingPresent().stopTrack();
                        Intent mIntent = new Intent(TaxiOrderDetailActivity.this, WebBrowseActivity.class);
                        mIntent.putExtra("url", GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/jzdriver/driver-cancelreason.html" + "?orderno=" + orderNo);
                        startActivity(mIntent);
                        finish();
                    }
                }
            }
        });
    }

    /*
     * 当前条件不可以取消
     */
    private void initNotCancel(String message) {
        mCancelOrder = new TipDialog(mContext, "提示", message, new String[]{"确定"}, new View.OnClickListener[]{
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCancelOrder != null)
                            mCancelOrder.dismiss();
                    }
                }
        });
        mCancelOrder.show();
    }

    //更新订单状态时的确认提示
    private void updateToastTip(String tip, String failMessage) {
        // The first button resends the same status with isStrongSend true, forcing the update;
        // "点错了" only closes the dialog.
        updateTipDialog = new TipDialog(this, "温馨提示", failMessage, new String[]{tip, "点错了"}, new View.OnClickListener[]{
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (updateTipDialog != null) {
                            updateTipDialog.dismiss();
                        }
                        updateOrderStatus(orderNo, status, true);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (updateTipDialog != null) {
                            updateTipDialog.dismiss();
                        }
                    }
                }
        });
        updateTipDialog.setMessage(failMessage);
        updateTipDialog.setRightColor("#ff0000");
        updateTipDialog.setCancelColor("#333333");
        updateTipDialog.setCancelText(tip);
        if (updateTipDialog != null)
            updateTipDialog.show();
    }

    //更新订单状态时的时间提示
    private void updateToastTimeTip(String tip, String failMessage) {

        // A notice with one button that only closes it; it never resends the update.
        updateTipDialog = new TipDialog(this, "温馨提示", failMessage, new String[]{tip}, new View.OnClickListener[]{
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (updateTipDialog != null) {
                            updateTipDialog.dismiss();
                        }
                    }
                }
        });
        updateTipDialog.setMessage(failMessage);
        updateTipDialog.setCancelColor("#333333");
        if (updateTipDialog != null)
            updateTipDialog.show();
    }

    /**
     * Opens the same passenger call dialog as the two-phone branch, with the given order and
     * business code.
     */
    private void getSecretPhone(final String orderNum, final String businessCode) {
        CallPassengerListDialog dialog = new CallPassengerListDialog(this, orderNum, businessCode);
        dialog.show();
    }

    /*
     * 调用接口 更新订单状态
     */
    private void updateOrderStatus(final String orderNo, final String statusNo, boolean isStrongSend) {
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        if (AppLiveData.currentLocation == null) {
            MyApplication.toast("获取不到位置信息!");
            return;
        } else {
            if (progressDialog == null)
                progressDialog = new ProgressDialog(this);
        }
        String location = AppLiveData.currentLocation.getLatitude() + "," + AppLiveData.currentLocation.getLongitude();
        String status = statusNo;
        // GO_DRIVING is sent as CONFIRM_FEEL; every other status is sent unchanged.
        if (GO_DRIVING.equals(statusNo)) {
            status = CONFIRM_FEEL;
        }
        driverclientServer.updateOrderStatus(orderNo, status, location, isStrongSend, new BaseHandler<OrderInfo>() {
            @Override
            protected void dismissDialog(String extra) {
                progressDialog.dismiss();
            }

            @Override
            protected void showDialog(String extra) {
                progressDialog.show(extra);
            }

            // The error text is shown only when sliding from GO_DRIVING; other failures just close
            // the progress dialog.
            @Override
            protected void handleFailMessage(String errMsg) {
                progressDialog.dismiss();
                if (GO_DRIVING.equals(statusNo))
                    showOrderErrorMes(errMsg);
            }

            @Override
            protected void handleSuccessMessage(OrderInfo orderInfo) {
                if (orderInfo == null) return;
                // A non-empty text means the server wants the driver to see a message instead of
                // applying the change. A textflag of "1" gives a notice only; any other value
                // gives a dialog that can force the update.
                if (!TextUtils.isEmpty(orderInfo.getText())) {

                    if (Objects.equals(orderInfo.getTextflag(), "1")) {
                        updateToastTimeTip(orderInfo.getButtontext(), orderInfo.getText());
                    } else {
                        updateToastTip(orderInfo.getButtontext(), orderInfo.getText());
                    }
                } else {
                    // Voice text is played before the screen updates.
                    if (!TextUtils.isEmpty(orderInfo.voiceMsg))
                        VoicePlayTool.getInstance().syncPlayText(orderInfo.voiceMsg);
                    if (orderInfo.getOrderInfo() != null) {
                        data = orderInfo.getOrderInfo();
                        activeCancel = orderInfo.activeCancel();
                        if (!StringUtil.isEmpty(data.getStatus())) {
                            TaxiOrderDetailActivity.this.status = data.getStatus();
                            // The expected status comes from the status sent, not from the reply.
                            // Example: sending "2" expects "3"; a reply of "3" updates the screen,
                            // and anything else shows a wrong-status toast.
                            String targetStatus = orderMap.get(statusNo);
                            if (cancelList.contains(orderInfo.getOrderInfo().getStatus())) {
                                initDialogCancelOrder();
                            } else if (ORDER_CLOSED.equals(orderInfo.getOrderInfo().getStatus())) {
                                MyApplication.toast("订单已关闭！");
                                finish();
                            } else {
                                userphone = data.getUserphone();
                                TaxiOrderDetailActivity.this.orderNo = data.getOrderno();
                                btn_bottom.setText(data.getOperationText());//底部文字

                                if (!TextUtils.isEmpty(userphone) && userphone.length() > 7) {
                                    mTailPhone = userphone.substring(7, userphone.length());
                                    pickpassenger_passengerPhone.setText("尾号" + mTailPhone);
                                }

                                // The status field has already been overwritten above, even when
                                // this check fails.
                                if (!TextUtils.isEmpty(targetStatus) && targetStatus.equals(TaxiOrderDetailActivity.this.status)) {
                                    updateBottomInfo(TaxiOrderDetailActivity.this.status);
                                } else {
                                    MyApplication.toast("订单状态不正确");
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 根据不同状况执行对应后续操作
     *
     * @param status
     */
    private void updateBottomInfo(String status) {
        // Status 1 needs no extra step. Status 2 redraws for the waiting view, and statuses 2 and
        // 3 set the title. Status 6 opens the fee screen only when orderType is "0", but tracking
        // is restarted with start(true) in every case.
        switch (status) {
            case ARRIVE_BOARD_POINT:
                break;
            case PASSENGER_HAS_BOARDED:
                drawRouteByStatus(status);
                tv_title.setText("行程中");
                break;
            case REACH_DESTINATION:
                tv_title.setText("行程中");
                break;
            case ORDER_FINISHED:
                if ("0".equals(data.orderType)) {
                    Intent intent = new Intent(this, TaxiFeeReminderActivity.class);
                    intent.putExtra("order_no", orderNo);
                    startActivity(intent);
                    finish();
                }
                LieyingPresent.getlieyingPresent().start(true);
                break;
        }
    }

    //路线规划及距离计算
    private void initDriverRoute(LatLonPoint fromLatlng, LatLonPoint toLatlng, String strategy) {
        // Sends two independent asynchronous queries: a drive route for the line, handled by
        // onDriveRouteSearched, and a route distance for the distance and time text.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                fromLatlng
                , toLatlng);
        // Only the start, the end and the numeric strategy are set; waypoints, avoid areas and
        // avoid road are left empty.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, Integer.valueOf(strategy), null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        routeSearch.calculateDriveRouteAsyn(query);
        DistanceSearch mDistanceSearch = null;
        try {
            mDistanceSearch = new DistanceSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // A new DistanceSearch and listener are created on every route request.
        mDistanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult results, int code) {
                // Distance and time are shown only while the status is ARRIVE_BOARD_POINT (heading
                // to the boarding point) or REACH_DESTINATION (heading to the destination).
                // Durations come back in seconds and distances in metres; setDistanceAndTime
                // converts them.
                if (code == AMapException.CODE_AMAP_SUCCESS
                        && (ARRIVE_BOARD_POINT.equals(status) || REACH_DESTINATION.equals(status))) {
                    // Only the first result is read, because exactly one origin is sent.
                    float time = results.getDistanceResults().get(0).getDuration();
                    float dis = results.getDistanceResults().get(0).getDistance();
                    setDistanceAndTime(time, dis);
                }

            }
        });
        LatLonPoint mLLpointorgin, mLLpointdest;
        mLLpointorgin = new LatLonPoint(fromLatlng.getLatitude(), fromLatlng.getLongitude());
        mLLpointdest = new LatLonPoint(toLatlng.getLatitude(), toLatlng.getLongitude());

        DistanceSearch.DistanceQuery distancequery = new DistanceSearch.DistanceQuery();
        List<LatLonPoint> startPoints = new ArrayList<>();
        startPoints.add(mLLpointorgin);
        distancequery.setOrigins(startPoints);
        distancequery.setDestination(mLLpointdest);
        distancequery.setType(1);
        mDistanceSearch.calculateRouteDistanceAsyn(distancequery);

    }

    /**
     * Stops the timers and both handler queues before closing, so the polling loop cannot run
     * after the screen is gone.
     */
    @Override
    public void finish() {
        cancelTimerTask();
        if (orderHandler != null)
            orderHandler.removeCallbacksAndMessages(null);
        if (handlerLocation != null)
            handlerLocation.removeCallbacksAndMessages(null);
        super.finish();
    }

    /**
     * Does the same cleanup as finish before the default back handling.
     */
    @Override
    public void onBackPressed() {
        cancelTimerTask();
        if (orderHandler != null)
            orderHandler.removeCallbacksAndMessages(null);
        if (handlerLocation != null)
            handlerLocation.removeCallbacksAndMessages(null);
        super.onBackPressed();
    }

    /**
     * Cleans up again in case the screen is destroyed without finish or back.
     */
    @Override
    protected void onDestroy() {
        cancelTimerTask();
        if (orderHandler != null)
            orderHandler.removeCallbacksAndMessages(null);
        if (handlerLocation != null)
            handlerLocation.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * Clears the old route even when the search fails; in that case nothing is redrawn and the
     * previous line stays on the map.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        if (markerAddress != null) {
            markerAddress.remove();
        }
        routeLinePoints.clear();
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    // Only the first path is used, and its step polylines are joined in order into
                    // one point list.
                    final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }

                    Iterator iter = drivePath.getSteps().iterator();
                    while (iter.hasNext()) {
                        DriveStep step = (DriveStep) iter.next();
                        Iterator iterator = step.getPolyline().iterator();
                        while (iterator.hasNext()) {
                            LatLonPoint latlonpoint = (LatLonPoint) iterator.next();
                            LatLng amapNaviPoint = new LatLng(latlonpoint.getLatitude(), latlonpoint.getLongitude());
                            routeLinePoints.add(amapNaviPoint);
                        }
                    }
                    // Redraws with the fresh points, using whatever status is current when the
                    // result arrives.
                    drawRouteByStatus(status);
                }
            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    /**
     * Sends the driver's position to the server for an arrival time; the reply is only logged and
     * does not change the screen.
     */
    private void getTimeOfArriva(LatLonPoint latLonPoint) {
        if (latLonPoint == null) return;
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        driverclientServer.gettimeofarriva(orderNo, latLonPoint.getLatitude() + "," + latLonPoint.getLongitude(),
                new BaseHandler<String>() {
            @Override
            protected void dismissDialog(String extra) {
            }

            @Override
            protected void showDialog(String extra) {
            }

            @Override
            protected void handleFailMessage(String errMsg) {
            }

            @Override
            protected void handleSuccessMessage(String o) {
                try {
                    JSONObject dataobj = new JSONObject(o);
                    String time = dataobj.optString("time");
                    Log.i("kestrel", "到达时间:" + time);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("kestrel", "error:" + e.getMessage());
                }
            }
        });
    }
}
