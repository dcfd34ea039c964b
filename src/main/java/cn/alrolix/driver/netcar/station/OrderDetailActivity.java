/*
 * Shows one driver order on a map and moves it through its status steps. On creation it reads the
 * order number and business code from the intent and fetches the order. It then plans a driving
 * route for the current status; the route callback draws markers, waypoints, a textured route line
 * and a countdown or waiting timer. A self-rescheduling one-second loop refreshes the driver
 * position, animates the car marker and refetches the order every third tick. Pushed status
 * messages and replies to status updates can show a cancel dialog, close the screen or switch to
 * the next carpool leg. Sliding the drag layout checks location permission and then sends the
 * update that fits the current status, with a confirm dialog that can resend it with force set.
 */
package cn.alrolix.driver.netcar.station;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import cn.alrolix.driver.view.CallPassengerDialog;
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
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseMapActivity implements View.OnClickListener,
        RouteSearch.OnRouteSearchListener {
    private TextView mCenterTitle;
    private ImageView pickpassenger_passengerImg;
    private TextView pickpassenger_passengerPhone;
    private TextView pickerpassenger_num;
    private ImageView pickpassenger_passengerCall;
    private TextView pickpassenger_startName;
    private TextView pickpassenger_sendName;
    private LinearLayout ll_top_title;
    private ImageView navIV;
    private TextView btn_bottom;
    private RouteSearch routeSearch;

    private TextView tv_start;
    private TextView tv_mileage;
    private TextView tv_date;
    private TextView order_type;
    private SlideRightViewDragLayout dragLayout;
    private ImageView iv_traffic;
    /**
     * Passenger boarding and drop-off points. initPassengerData sets them from the station
     * coordinate strings, taking the first value as latitude. fillWayPoint, which runs later in
     * calculateDriveRoute, may overwrite them from the carpool coordinate list, where the first
     * value is longitude. Which point a route starts or ends at depends on status.
     */
    private LatLonPoint clientStartPoint, clientEndPoint;
    /**
     * Last known driver position. It is copied from AppLiveData.currentLocation in initData and on
     * every location tick, and stays null until a location has been cached.
     */
    private LatLonPoint driverPoint;
    private ProgressDialog progressDialog;
    private DriverclientServer driverclientServer;
    /**
     * Latest order bean from the server, or null before the first successful fetch. Fetches and
     * successful status-update replies replace it. The timers, the call button and the overflow
     * menu read it when they run.
     */
    private OrderInfo.OrderInfoBean data;
    /**
     * Monitor for the push handler body. Because it is a string literal, it is the same interned
     * instance as every other use of that literal in the process.
     */
    private static final String orderlock = "1";
    private String departstationcoordinate;
    private String departstationname;
    private String reachstationname;
    /**
     * Order number of the next carpool leg, taken from the schedule info of the last fetch. While
     * it is non-empty, a matching push or a successful status reply moves orderNo to it, refetches
     * and clears it. In ARRIVE_BOARD_POINT and PASSENGER_HAS_BOARDED, drawRouteByStatus also adds
     * a destination marker only while it is set.
     */
    private String nextOrderNo;
    private LinearLayout origin_and_destination_ll;
    /**
     * Total time given to SmoothMoveMarker.setTotalDuration for each move between two location
     * fixes.
     */
    private static final int moveingDuration = 2;
    protected AMapLocationClientOption mLocationOption = null;
    protected AMapLocationClient mlocationClient;
    private String mCurrentCityName;
    private TipDialog mTripbegan;
    private ImageView scaleIV;
    private Marker markerAddress;
    private Polyline polyline;
    /**
     * Characters of userphone after its first seven, shown after the "尾号" label and on passenger
     * markers. An 11-character number gives its last four characters. It stays empty when the
     * number has seven characters or fewer.
     */
    private String mTailPhone = "";
    private String userphone = "";
    PolylineOptions polylineOptions;
    Polyline polylinetwo;
    private TipDialog mPhoneDialog;
    private EasyPermission easyPermission;
    /**
     * Route strategy code, parsed with Integer.valueOf when a route query is built. It starts
     * non-empty, so initPassengerData plans the route directly. getStrategy fetches the value from
     * the server only when the field is empty.
     */
    private String strategy = "10";
    private boolean mTrmfficEnabled; //交通路况开关状态
    /**
     * Current order status code from the server. It decides which route is planned, which markers
     * and timers are drawn, which update request the slide sends, and whether the car marker
     * animates. It stays null until the first fetch succeeds.
     */
    private String status;
    private String orderNo;
    private String businesscode;
    private TipDialog mCancelOrder;
    private TipDialog GoStartingpointDialog;
    private static final String DRIVER_CANCEL = "9";

    //订单类型状态
    private static final String TIMEOUT_CANCEL = "7";//站到站超时关闭
    private static final String CONFIRM_FEEL = "4";
    private static final String WAIT_PAY = "5";
    private static final String ORDER_FINISHED = "6";
    private static final String PASSAGER_CANCEL = "8";//乘客取消订单
    private static final String PASSENGER_CANCEL_AFTER_RES = "13";
    private static final String SERVICE_CANCEL_AFTER_RES = "14";
    /**
     * 站到站渠道/调度取消订单后赴约之前
     */
    private static final String PASSENGER_CANCEL_CHANNEL_BEFORE_RES = "15";
    /**
     * 站到站渠道/调度取消订单后赴约之后
     */
    private static final String PASSENGER_CANCEL_CHANNEL_AFTER_RES = "16";
    /**
     * 全国联网渠道/调度取消订单后赴约之前
     */
    private static final String CHANNEL_CANCEL_BEFORE_RES = "17";
    /**
     * 全国联网渠道/调度取消订单后赴约之后
     */
    private static final String CHANNEL_CANCEL_AFTER_RES = "18";
    /**
     * 司机到达乘车点
     */
    private static final String ARRIVE_BOARD_POINT = "1";
    /**
     * 乘客已经上车
     */
    private static final String PASSENGER_HAS_BOARDED = "2";
    /**
     * 司机到达目的地
     */
    private static final String REACH_DESTINATION = "3";
    /**
     * 去接乘客
     */
    private static final String GO_DRIVING = "10";
    /*
     *订单已经关闭
     */
    private static final String ORDER_CLOSED = "12";
    private static final String REFOUND = "11";

    private TipDialog tipDialog;
    /**
     * Status codes meaning the passenger, the service or a channel cancelled the order. Any of
     * them, seen in a push, a fetch or a status reply, opens initDialogCancelOrder. The entries
     * are strings, so contains matches by String.equals.
     */
    private List cancelList = new ArrayList<String>() {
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
     * Sliding window of at most two recent driver fixes. Each tick drops the oldest entry once two
     * are held and then appends the new fix, so makeCarMove animates from the previous fix to the
     * current one. After the first tick the list holds a single point.
     */
    private List<LatLng> points = new ArrayList<>(0);
    /**
     * drawRouteByStatus sets this true on entry and false after animating the camera. Whether the
     * camera is fitted therefore also depends on canScale() from the base class.
     */
    private boolean isScaleStart = true;
    private SmoothMoveMarker smoothMarker;
    /**
     * Vertices of the first path from the latest successful drive-route result.
     * onDriveRouteSearched clears and refills it. The list is both the drawn route line and part
     * of the camera bounds.
     */
    private List<LatLng> routeLinePoints = new ArrayList<>();//路线点集合
    private Marker mStartMarker;
    private Marker mReachMarker;
    private int navigationType = 1;

    /**
     * Waypoints passed to the route query, rebuilt by fillWayPoint. mWayMarkerList below keeps
     * their map markers so they can be removed before the next rebuild.
     */
    private List<LatLonPoint> mWayList = new ArrayList<>(0);
    private List<Marker> mWayMarkerList = new ArrayList<>(0);

    /**
     * Maps each in-trip status to the one that follows it: GO_DRIVING, ARRIVE_BOARD_POINT,
     * PASSENGER_HAS_BOARDED, REACH_DESTINATION, then ORDER_FINISHED.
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
     * Receives pushed status changes as msg.obj in the form "orderId,status" and ignores strings
     * with fewer than two comma parts. It acts only when the id matches the current orderNo and
     * the status is non-empty. With no pending next leg, a cancel code shows the cancel dialog and
     * ORDER_CLOSED stops tracking and finishes; other codes are ignored. With a pending next leg,
     * any matching push switches to it. Example: "A1,8" while orderNo is "A1" and nextOrderNo is
     * empty opens the cancel dialog.
     */
    Handler orderHandler = new Handler() {//订单状态变化的监听
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            synchronized (orderlock) {

                String str = (String) msg.obj;

                String[] strings = str.split(",");

                if (strings.length < 2) {
                    return;
                }

                String locOrderId = strings[0];

                String locOrderStat = strings[1];

                // orderNo is still null before the intent is read or when the extra is absent.
                // Turning it into "" lets the non-empty checks below reject the message instead of
                // throwing.
                if (orderNo == null) {
                    orderNo = "";
                }
                if (locOrderId == null) {
                    locOrderId = "";
                }
                if (!"".equals(orderNo) && !"".equals(locOrderId) && !StringUtil.isEmpty(locOrderStat) && orderNo.equals(locOrderId)) {
                    if (TextUtils.isEmpty(nextOrderNo)) {
                        if (cancelList.contains(locOrderStat)) {
                            initDialogCancelOrder();
                            return;
                        }
                        if (ORDER_CLOSED.equals(locOrderStat)) {
                            MyApplication.toast("订单已关闭！");
                            LieyingPresent.getlieyingPresent(OrderDetailActivity.this).stopTrack();
                            finish();
                        }
                    } else {
                        // Switches to the next carpool leg and refetches. orderNo changes before
                        // nextOrderNo is cleared, so later pushes for the finished leg no longer
                        // match.
                        orderNo = nextOrderNo;
                        initPassengerData(orderNo, businesscode);
                        nextOrderNo = null;
                    }
                }
            }
        }
    };

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_station_order_detail);
        initView();
        initData();
        setListener();
        initMapView(savedInstanceState);//地图数据的初始化
        initOrderListener();
        getCurrentLocation();
    }

    private void initView() {
        mCenterTitle = (TextView) findViewById(R.id.tv_center);
        pickpassenger_passengerImg = (ImageView) findViewById(R.id.pickpassenger_passengerImg);
        pickpassenger_passengerPhone = (TextView) findViewById(R.id.pickpassenger_passengerPhone);
        order_type = (TextView) findViewById(R.id.order_type);
        pickerpassenger_num = (TextView) findViewById(R.id.pickerpassenger_num);
        pickpassenger_passengerCall = (ImageView) findViewById(R.id.pickpassenger_passengerCall);
        tv_date = (TextView) findViewById(R.id.tv_date);

        pickpassenger_startName = (TextView) findViewById(R.id.pickpassenger_startName);
        pickpassenger_sendName = (TextView) findViewById(R.id.pickpassenger_sendName);
        ll_top_title = (LinearLayout) findViewById(R.id.ll_top_title);
        navIV = (ImageView) findViewById(R.id.iv_nav);
        btn_bottom = (TextView) findViewById(R.id.tv_text);
        dragLayout = (SlideRightViewDragLayout) findViewById(R.id.drag_layout);
        scaleIV = (ImageView) findViewById(R.id.iv_scale);

        btn_bottom.setText("完成计费");

        setTitle("去接乘客", R.drawable.back, 0);
        setRightButtonText("联系客服");
        setTitle("去接乘客", R.drawable.back, R.drawable.icon_more);

        // Both extras are passed to every order fetch. businesscode is never reassigned
        // afterwards, and orderNo is later replaced by the server's order number or the next
        // leg's.
        orderNo = getIntent().getStringExtra("order_no");
        businesscode = getIntent().getStringExtra("businesscode");
    }

    /**
     * Creates the helpers only when missing and starts the first fetch. It seeds driverPoint from
     * the cached location so an early route can start from the driver. It then creates RouteSearch
     * with this activity as listener, so onDriveRouteSearched receives every route result.
     */
    private void initData() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        initPassengerData(orderNo, businesscode);

        AMapLocation location = AppLiveData.currentLocation;
        if (location != null) {
            LatLonPoint locationPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
            driverPoint = locationPoint;
        }

        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
    }


    /**
     * Releasing the slide layout is the only trigger for a status update. It is ignored until a
     * fetch has filled status and orderNo.
     */
    private void setListener() {
        pickpassenger_passengerCall.setOnClickListener(this::onClick);
        navIV.setOnClickListener(this::onClick);
        scaleIV.setOnClickListener(this::onClick);
        iv_traffic.setOnClickListener(this::onClick);
        dragLayout.setOnReleasedListener(new SlideRightViewDragLayout.OnReleasedListener() {
            @Override
            public void onReleased() {
                if (TextUtils.isEmpty(status) || TextUtils.isEmpty(orderNo)) {
                    return;
                }
                checkLocationPermissionThenUpdateOrderStatus();
            }
        });
    }


    @Override
    protected void initMapView(Bundle savedInstanceState) {

        mMapView = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        if (mMapView == null) {
            return;
        }

        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
        }

        setMapStyle();
    }

    /**
     * 监听订单状态的推送
     */
    private void initOrderListener() {
        // Registers orderHandler with BindDataListener under this class name; pushed status
        // strings arrive through it.
        BindDataListener.setOrderListener(getClass().getName(), orderHandler);
    }

    /**
     * Tick counter for the location loop, cycling 1, 2, 3.
     */
    int routelinenum = 0;
    Handler handlerLocation = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getCurrentLocation();
        }
    };

    /**
     * Keeps the arrival-time request to a single call, sent on the first tick that has a driver
     * position.
     */
    boolean isgetdriverreach = false;

    /**
     * 每秒刷新一次司机位置，每三次重新获取订单数据
     */
    private void getCurrentLocation() {
        // The counter runs 1, 2, 3 and wraps 4 back to 1, so the refetch at 3 happens on ticks 3,
        // 6, 9 and so on, about every three seconds. The next tick is queued before the location
        // check, so the loop keeps going even without a location. Only removeCallbacksAndMessages
        // in finish, onBackPressed or onDestroy stops it.
        routelinenum++;
        if (routelinenum > 3) {
            routelinenum = 1;
        }
        Message message = handlerLocation.obtainMessage();
        handlerLocation.sendMessageDelayed(message, 1000);

        if (AppLiveData.currentLocation == null) {
            return;
        }

        AMapLocation aMapLocation = AppLiveData.currentLocation;
        LatLonPoint locPoint = new LatLonPoint(aMapLocation.getLatitude(),
                aMapLocation.getLongitude());
        this.driverPoint = locPoint;
        mCurrentCityName = aMapLocation.getCity();

        if (!isgetdriverreach) {
            if (driverPoint != null) {
                getTimeOfArriva(driverPoint);
                isgetdriverreach = true;
            }
        }
        // Periodic refetch that keeps status, data and the drawn route in step with the server.
        if (routelinenum == 3) {
            initPassengerData(orderNo, businesscode);
        }

        // Keeps the window at two points: with [P1, P2] held, P1 is dropped and the new fix P3 is
        // appended, giving [P2, P3].
        if (points.size() > 1) {
            points.remove(0);
        }
        LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        points.add(latLng);
        //不是接乘客就让他动画
        if (!TextUtils.isEmpty(status)) {
            // While going to the passenger, the car marker is taken off the map; every other known
            // status animates it. When status is still empty, neither happens.
            if (!GO_DRIVING.equals(status)) {
                makeCarMove();
            } else {
                if (smoothMarker != null) {
                    smoothMarker.removeMarker();
                }
            }
        }
    }

    private void makeCarMove() {
        // Creates the moving marker only once. The older fix is used as the start, and its
        // nearest-point index in points marks where the animated path begins. The marker then
        // moves along the rest of the list, from the previous fix to the newest, over
        // moveingDuration.
        if (smoothMarker == null) {
            smoothMarker = new SmoothMoveMarker(aMap);
            smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.diancar));//设置 SmoothMoveMarker 的图标
        }

        LatLng drivePoint = points.get(0);
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(points, drivePoint);
        points.set(pair.first, drivePoint);
        List<LatLng> subList = points.subList(pair.first, points.size());
        smoothMarker.setPoints(subList);
        smoothMarker.setTotalDuration(moveingDuration);
        smoothMarker.startSmoothMove();

        if (smoothMarker.getMarker() != null) {
            smoothMarker.getMarker().setInfoWindowEnable(false);
        }
    }

    /**
     * 通过订单状态计算两点之间的路线
     */
    private void calculateDriveRoute(String strategy) {
        // piggyback is true when the order has a carpool id. In that case the two pre-trip
        // statuses route from the driver to clientEndPoint instead of clientStartPoint.
        // fillWayPoint runs first because it can overwrite both client points and mWayList, which
        // initDriverRoute reads.
        boolean piggyback = false;

        this.ll_top_title.setVisibility(GO_DRIVING.equals(status) ? View.GONE : View.VISIBLE);
        this.mCenterTitle.setVisibility(GO_DRIVING.equals(status) ? View.VISIBLE : View.GONE);
        if (data != null) {
            fillWayPoint(data);
            piggyback = !TextUtils.isEmpty(data.getCarpoolId());
        }

        // GO_DRIVING plans the order's own start-to-end trip, not the driver's approach; the other
        // three statuses start from driverPoint. Any other status plans nothing, so no route
        // callback and no redraw follow.
        switch (status) {
            case ARRIVE_BOARD_POINT:
                initDriverRoute(driverPoint, piggyback ? clientEndPoint : clientStartPoint, strategy);//未开始计费
                break;
            case PASSENGER_HAS_BOARDED:
                initDriverRoute(driverPoint, piggyback ? clientEndPoint : clientStartPoint, strategy);//未开始计费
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
     * Each coordinate string is "longitude,latitude". The last entry always becomes
     * clientEndPoint. In GO_DRIVING with two or more entries the first becomes clientStartPoint
     * and no waypoints are added. Otherwise every entry except the last becomes a waypoint with a
     * marker. Example: [A, B, C] gives end C and waypoints A and B, or start A and end C with no
     * waypoints in GO_DRIVING.
     */
    private void fillWayPoint(OrderInfo.OrderInfoBean data) {
        // Clears old waypoints and their markers before any early return, so an order without
        // schedule info is not routed through a previous leg's stops.
        mWayList.clear();
        if (mWayMarkerList.size() > 0) {
            removeWayMarker();
            mWayMarkerList.clear();
        }
        if (data == null || data.getWycCarpoolScheduleInfoVO() == null) {
            return;
        }
        List<String> coordinateList = data.getWycCarpoolScheduleInfoVO().getCoordinateList();
        if (coordinateList == null || coordinateList.size() <= 0) {
            return;
        }

        if (GO_DRIVING.equals(status) && coordinateList.size() > 1) {
            String builder = coordinateList.get(0);
            String[] coordinateArr = builder.split(",");
            // Only strings that split into exactly two parts replace the start point; other
            // strings leave the earlier value in place.
            if (coordinateArr != null && coordinateArr.length == 2) {
                clientStartPoint = new LatLonPoint(Double.parseDouble(coordinateArr[1]), Double.parseDouble(coordinateArr[0]));
            }
        }

        String builder = coordinateList.get(coordinateList.size() - 1);
        String[] coordinateArr = builder.split(",");
        if (coordinateArr != null && coordinateArr.length == 2) {
            clientEndPoint = new LatLonPoint(Double.parseDouble(coordinateArr[1]), Double.parseDouble(coordinateArr[0]));
        }

        // The bound of size - 1 leaves out the last entry, which is already the destination.
        for (int i = 0; i < coordinateList.size() - 1; i++) {
            // 去接乘客状态下不添加途经点
            if (GO_DRIVING.equals(status) && i == 0) {
                break;
            }
            String item = coordinateList.get(i);
            String[] coordinates = item.split(",");
            LatLonPoint latLonPoint = new LatLonPoint(Double.parseDouble(coordinates[1]), Double.parseDouble(coordinates[0]));
            mWayList.add(latLonPoint);

            addWayPointMarker(latLonPoint);
        }
    }

    private void removeWayMarker() {
        for (Marker item : mWayMarkerList) {
            item.remove();
        }
    }

    /**
     * Each waypoint marker is recorded so fillWayPoint can remove it on the next rebuild.
     */
    private void addWayPointMarker(LatLonPoint latLonPoint) {
        MarkerOptions markerOptions = new MarkerOptions().position(AMapUtil.convertToLatLng(latLonPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_way));
        Marker marker = aMap.addMarker(markerOptions);
        mWayMarkerList.add(marker);
    }

    /**
     * 根据订单状态不同显示不同的标记点
     *
     * @param orderStatus 订单状态
     */
    private void drawRouteByStatus(String orderStatus) {
        // Removes the previous start and end markers and cancels the running timer before drawing,
        // so each status redraw starts with one set of markers and starts at most one new timer.
        // Camera padding is 40 dp left and right and 150 dp at the bottom. The top padding is the
        // measured height of the origin/destination panel. measure(0, 0) passes
        // MeasureSpec.UNSPECIFIED for both axes.
        isScaleStart = true;
        if (mStartMarker != null) {
            mStartMarker.remove();
        }
        if (mReachMarker != null) {
            mReachMarker.remove();
        }
        cancelTimerTask();
        int left = DensityUtil.dp2px(40);
        int right = DensityUtil.dp2px(40);
        int bottom = DensityUtil.dp2px(150);
        origin_and_destination_ll.measure(0, 0);
        int top = origin_and_destination_ll.getMeasuredHeight();

        LatLng start, end;

        switch (orderStatus) {
            // Marks the boarding point with the passenger's tail number and fits the camera to the
            // driver, the route and that point. The start line then shows the departure station
            // name.
            case ARRIVE_BOARD_POINT: // 司机到达乘车点
                setTitle("行程中", R.drawable.back, R.drawable.icon_more);
                start = new LatLng(clientStartPoint.getLatitude(), clientStartPoint.getLongitude());
                mStartMarker = aMap.addMarker(addMarker("尾号" + mTailPhone, true, R.drawable.marker_passengersitestart_orange, start));
                if (!TextUtils.isEmpty(nextOrderNo)) {
                    mReachMarker = aMap.addMarker(addMarker(reachstationname, false, R.drawable.amap_end, AMapUtil.convertToLatLng(clientEndPoint)));
                }

                if (isScaleStart && canScale()) {
                    LatLng locationLatlng = new LatLng(driverPoint.getLatitude(), driverPoint.getLongitude());
                    end = new LatLng(clientStartPoint.getLatitude(), clientStartPoint.getLongitude());
                    LatLngBounds latLngBounds = getLatLngBounds(routeLinePoints, locationLatlng, end);
                    aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(latLngBounds, left, right, bottom, top), 1000, null);
                    isScaleStart = false;
                }
                canvasRouteLine();
                String startTip = "<font size = '2' color = '#666666'>" +
                        "起点:" +
                        "</font>" +
                        "<font color = '#333333'>" +
                        departstationname +
                        "</font>";
                tv_start.setText(android.text.Html.fromHtml(startTip));
                break;

            // Shows both station markers and fits the camera to the planned trip. It also starts
            // the countdown to the appointment time in the centre title.
            case GO_DRIVING: // 行程未开始
                setTitle("去接乘客", R.drawable.back, R.drawable.icon_more);
                if (isScaleStart && canScale()) {
                    start = new LatLng(clientStartPoint.getLatitude(), clientStartPoint.getLongitude());
                    end = new LatLng(clientEndPoint.getLatitude(), clientEndPoint.getLongitude());
                    LatLngBounds latLngBounds = getLatLngBounds(routeLinePoints, start, end);
                    aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(latLngBounds, left, right, bottom, top), 1000, null);
                    isScaleStart = false;
                }
                mStartMarker = aMap.addMarker(addMarker(departstationname, false, R.drawable.amap_start, AMapUtil.convertToLatLng(clientStartPoint)));
                mReachMarker = aMap.addMarker(addMarker(reachstationname, false, R.drawable.amap_end, AMapUtil.convertToLatLng(clientEndPoint)));

                updateApointRemianTime();
                canvasRouteLine();
                break;
            // Both route lines are cleared before the new line is drawn. Then the start line shows
            // the waiting message and a timer counts up from the driver's arrival time.
            case PASSENGER_HAS_BOARDED: //乘客已上车
                setTitle("行程中", R.drawable.back, R.drawable.icon_more);
                LatLng remainStart = new LatLng(clientStartPoint.getLatitude(), clientStartPoint.getLongitude());
                mStartMarker = aMap.addMarker(addMarker("尾号" + mTailPhone, true, R.drawable.marker_passengersitestart_orange, remainStart));
                if (!TextUtils.isEmpty(nextOrderNo)) {
                    mReachMarker = aMap.addMarker(addMarker(reachstationname, false, R.drawable.amap_end, AMapUtil.convertToLatLng(clientEndPoint)));
                }

                removeLine();
                if (isScaleStart && canScale()) {
                    LatLng locationLatlng = new LatLng(driverPoint.getLatitude(), driverPoint.getLongitude());
                    end = new LatLng(clientStartPoint.getLatitude(), clientStartPoint.getLongitude());
                    LatLngBounds latLngBounds = getLatLngBounds(routeLinePoints, locationLatlng, end);
                    aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(latLngBounds, left, right, bottom, top), 1000, null);
                    isScaleStart = false;
                }
                canvasRouteLine();
                tv_start.setText(android.text.Html.fromHtml("<font size = '2' color = '#333333'>" +
                        "已到达约定地点，请等候乘客上车" +
                        "</font>"));
                updateDriverWaitTime();
                break;
            // The passenger marker sits at the destination here. The camera bounds pass null for
            // the route points, so they cover only the driver and the drop-off point.
            case REACH_DESTINATION://到达目的地
                setTitle("行程中", R.drawable.back, R.drawable.icon_more);
                removeLine();
                LatLng remainDestin = new LatLng(clientEndPoint.getLatitude(), clientEndPoint.getLongitude());
                mStartMarker = aMap.addMarker(addMarker("尾号" + mTailPhone, true, R.drawable.marker_passengersitestart_orange, remainDestin));
                canvasRouteLine();
                if (isScaleStart && canScale()) {
                    LatLng locationLatlng = new LatLng(driverPoint.getLatitude(), driverPoint.getLongitude());
                    end = new LatLng(clientEndPoint.getLatitude(), clientEndPoint.getLongitude());
                    LatLngBounds latLngBounds = getLatLngBounds(null, locationLatlng, end);
                    aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(latLngBounds, left, right, bottom, top), 1000, null);
                    isScaleStart = false;
                }
                String tv_start_time = "<font size = '2' color = '#666666'>" +
                        "起点:" +
                        "</font>" +
                        "<font color = '#333333'>" +
                        departstationname +
                        "</font>";
                tv_start.setText(android.text.Html.fromHtml(tv_start_time));
                break;

            default:
                break;
        }
    }

    /**
     * Formats metres as kilometres and seconds as minutes, each with two decimals. For example,
     * 12340 m and 930 s give "12.34" km and "15.50" minutes in the mileage line.
     */
    private void setDistanceAndTime(double duration, double distance) {
        DecimalFormat df = new DecimalFormat("0.00");
        String distanceStr = df.format(distance / 1000);//换算公里
        String durationStr = df.format(duration / 60);//换算成分钟
        String tv_mileage = "<font size = '2' color = '#666666'>" +
                "全程" +
                "</font>" +
                "<font = color='#ff8000'>" +
                distanceStr +
                "</font>" +
                "<font size = '2' color = '#666666'>" +
                "公里，" +
                "</font>" +
                "<font size = '2' color = '#666666'>" +
                "预计" +
                "</font>" +
                "<font = color='#ff8000'>" +
                durationStr +
                "</font>" +
                "<font size = '2' color = '#666666'>" +
                "分钟达到" +
                "</font>";
        this.tv_mileage.setText(android.text.Html.fromHtml(tv_mileage));
    }

    /**
     * Only runs when the order has a driver arrival time. The timer fires at once and then every
     * second on its own thread, and each tick posts the elapsed-time text to the UI thread. The
     * non-daemon Timer keeps running until cancelTimerTask cancels it.
     */
    private void updateDriverWaitTime() {
        if (data != null && !TextUtils.isEmpty(data.getDriverreachtime())) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String tm = "<font size = '2' color = '#666666'>" +
                                    "已等待：" +
                                    "</font>" +
                                    "<font color= '#ff8000'>" +
                                    TimeUtil.getTimeGap(TimeUtil.getTime(data.getDriverreachtime())) +
                                    "</font>";
                            tv_mileage.setText(android.text.Html.fromHtml(tm));
                        }
                    });
                }
            };
            mTimer = new Timer(false);
            mTimer.schedule(mTimerTask, 0, 1000);
        }
    }

    /**
     * Same one-second timer pattern as the waiting timer, but it counts down to the appointment
     * date and writes into the centre title. Nothing is scheduled when the order has no
     * appointment date.
     */
    private void updateApointRemianTime() {
        if (data != null && !TextUtils.isEmpty(data.getAppointdate())) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String tm = TimeUtil.getChineseTimeGap(TimeUtil.getTime(data.getAppointdate()));
                            mCenterTitle.setText(Html.fromHtml("距离订单开始还剩余：" + "<font color='#ff8000'>" + tm + "</font>"));
                        }
                    });
                }
            };
            mTimer = new Timer(false);
            mTimer.schedule(mTimerTask, 0, 1000);
        }
    }

    /**
     * Hold the most recently started timer so cancelTimerTask can stop it. The fields are nulled
     * after cancelling, so repeated calls do nothing.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;

    private void cancelTimerTask() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimerTask = null;
        mTimer = null;
    }

    /**
     * Bounds always include start and end, plus every route point when a list is given. The
     * builder widens the box to hold each point.
     */
    private LatLngBounds getLatLngBounds(List<LatLng> pointlist, LatLng start, LatLng end) {
        List<LatLng> latLngList = new ArrayList<>();
        latLngList.add(start);
        if (pointlist != null) {
            latLngList.addAll(pointlist);
        }
        latLngList.add(end);
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng latLng : latLngList) {
            builder.include(latLng);
        }
        LatLngBounds latLngBounds = builder.build();
        return latLngBounds;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                setShowMore();
                break;
            case R.id.iv_nav:
                Intent intent = new Intent(this, StationNavActivity.class);
                intent.putExtra("order_no", orderNo);
                startActivity(intent);
                break;
            case R.id.iv_scale:
                // Redraws for the current status, which fits the camera again because
                // drawRouteByStatus resets isScaleStart. Nothing happens before a status is known.
                if (!TextUtils.isEmpty(status)) {
                    setOperteMapCurrentTime(0L);
                    drawRouteByStatus(status);
                }
                break;
            case R.id.iv_traffic:
                mTrmfficEnabled = !mTrmfficEnabled;
                aMap.setTrafficEnabled(mTrmfficEnabled);
                break;
            case R.id.pickpassenger_passengerCall:
                // userphone is only non-empty after a fetch has set data, so data is filled on
                // both paths below. With both phone numbers present the full call dialog opens;
                // with only the user phone, a phone number is requested from the server.
                if (StringUtil.isNotEmpty(userphone) && StringUtil.isNotEmpty(data.getPassengerphone())) {
                    new CallPassengerDialog(mContext, orderNo, data.getBusinesscode(), data.getDriverphone(), data.getUsername(),
                            data.getUserphone(), data.getPassengername(), data.getPassengerphone()).show();
                    break;
                }
                if (StringUtil.isNotEmpty(userphone)) {
                    getSecretPhone(orderNo, data.getBusinesscode());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setListenerAction(View v) {
    }

    @SuppressLint("HandlerLeak")
    private void initPassengerData(String orderNumber, String businessCode) {
        driverclientServer.orderInfo(orderNumber, businessCode, new BaseHandler<OrderInfo>() {
            @TargetApi(21)
            @SuppressLint("SetTextI18n")
            @Override
            protected void handleSuccessMessage(OrderInfo result) {
                if (OrderDetailActivity.this == null) {
                    finish();
                    return;
                }
                if (result == null || result.getOrderInfo() == null) {
                    return;
                }
                data = result.getOrderInfo();
                status = data.getStatus();
                try {
                    LieyingPresent.getlieyingPresent(mContext).startWithTrack(result.getOrderInfo().getTrackid());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (data.getStatus().equals(CONFIRM_FEEL)) {
                    orderHandler.removeCallbacksAndMessages(null);
                    handlerLocation.removeCallbacksAndMessages(null);
                    Intent intent = new Intent(OrderDetailActivity.this, ConfirmCostActivity.class);
                    intent.putExtra("order_no", data.getOrderno());
                    startActivity(intent);
                    finish();
                    return;
                }
                if (cancelList.contains(data.getStatus())) {
                    initDialogCancelOrder();
                    return;
                }
                if (ORDER_CLOSED.equals(data.getStatus())) {
                    MyApplication.toast("订单已关闭！");
                    finish();
                    return;
                }

                orderNo = data.getOrderno();
                // A non-empty order number in the carpool schedule marks a pending next leg;
                // without one any earlier pending leg is dropped.
                if (data.getWycCarpoolScheduleInfoVO() != null && !TextUtils.isEmpty(data.getWycCarpoolScheduleInfoVO().getOrderno())) {
                    nextOrderNo = data.getWycCarpoolScheduleInfoVO().getOrderno();
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < data.getWycCarpoolScheduleInfoVO().getCoordinateList().size(); i++) {
                        builder.append(data.getWycCarpoolScheduleInfoVO().getCoordinateList().get(i));
                        builder.append(" ");
                    }
                } else {
                    nextOrderNo = null;
                }

                Glide.with(OrderDetailActivity.this).load(data.getUserhead())
                        .apply(new RequestOptions().placeholder(R.drawable.icon_passager_header).error(R.drawable.icon_passager_header)).into(pickpassenger_passengerImg);

                departstationcoordinate = data.getDepartstationcoordinate();
                String reachstationcoordinate = data.getReachstationcoordinate();
                // Station coordinates are read as "latitude,longitude": "31.2,121.5" gives
                // latitude 31.2 and longitude 121.5.
                String[] placeClientDepartstationcoordinate = departstationcoordinate.split(",");
                String[] placeClientReachstationcoordinate = reachstationcoordinate.split(",");
                clientStartPoint = new LatLonPoint(Double.parseDouble(placeClientDepartstationcoordinate[0]), Double.parseDouble(placeClientDepartstationcoordinate[1]));
                clientEndPoint = new LatLonPoint(Double.parseDouble(placeClientReachstationcoordinate[0]), Double.parseDouble(placeClientReachstationcoordinate[1]));
                departstationname = data.getDepartstationname();
                reachstationname = data.getReachstationname();

                // With a strategy already held, the route is planned at once. Otherwise
                // getStrategy fetches it and plans the route from its callback.
                if (TextUtils.isEmpty(strategy)) {
                    getStrategy();
                } else {
                    calculateDriveRoute(strategy);
                }

                btn_bottom.setText(data.getOperationText());
                userphone = data.getUserphone();
                if (!TextUtils.isEmpty(userphone)) {
                    if (userphone.length() > 7) {
                        mTailPhone = userphone.substring(7, userphone.length());
                        pickpassenger_passengerPhone.setText("尾号" + mTailPhone);
                    }
                }

                pickpassenger_startName.setText(departstationname);
                pickpassenger_sendName.setText(reachstationname);
                order_type.setText(String.valueOf(data.getShowLabelName()));
                // A timeEffectType of 2 selects the appoint background and shows the appointment
                // date; any other value uses the real-time background and the creation time.
                order_type.setBackgroundResource(data.getTimeEffectType() == 2 ? R.drawable.shape_driver_appoint : R.drawable.shape_driver_real_time);

                // The carpool passenger-count label shows only for one or more passengers;
                // otherwise it is hidden.
                if (data.getPassengerNum() >= 1) {
                    pickerpassenger_num.setText("拼车" + data.getPassengerNum() + "人");
                    pickerpassenger_num.setVisibility(View.VISIBLE);
                } else {
                    pickerpassenger_num.setVisibility(View.GONE);
                }

                tv_date.setText(TimeUtil.getDate(data.getTimeEffectType() == 2 ? data.getAppointdate() : data.getCreatetime()));
                userphone = data.getUserphone();//给电话赋值

                showTitleByStatus(status);
            }

            @Override
            protected void handleFailMessage(String msg) {
            }

            @Override
            protected void dismissDialog(String msg) {
            }

            @Override
            protected void showDialog(String msg) {
            }
        });
    }

    /**
     * 乘客取消订单后的提示框
     */
    private void initDialogCancelOrder() {
        // Each call builds a new dialog in tipDialog. Confirming it restarts tracking with
        // start(true) and closes the screen.
        tipDialog = new TipDialog(this, "", "乘客已取消订单！",
                new String[]{"确定"},
                new View.OnClickListener[]{
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (tipDialog != null) {
                                    tipDialog.dismiss();
                                }
                                LieyingPresent.getlieyingPresent(OrderDetailActivity.this).start(true);
                                finish();
                            }
                        }
                });
        if (tipDialog != null) {
            tipDialog.show();
        }
    }

    private TipDialog locationTipDialog;
    private TipDialog updateTipDialog;

    private void checkLocationPermissionThenUpdateOrderStatus() {
        // The permission helper is built once and reused on later slides. Its callbacks read the
        // status field when they run, so a grant always sends the update for the status current at
        // that moment, unforced.
        if (easyPermission != null) {
            easyPermission.requestPermission();
            return;
        }
        easyPermission = EasyPermission.build()
                .mRequestCode(1)
                .mContext(mContext)
                .mPerms(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        updateBottomButtonStatus(false, status);
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                        super.onPermissionsDismiss(requestCode, permissions);
                        // On denial, a dialog offers to open the app's settings through
                        // skipSetting.
                        locationTipDialog = new TipDialog(mContext, null,
                                "您的定位服务未开启，请前往“365约车-车主”中打开开关，并允许使用定位服务！",
                                new String[]{"去设置"},
                                new View.OnClickListener[]{
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                locationTipDialog.dismiss();
                                                easyPermission.skipSetting(mContext);
                                            }
                                        },
                                });
                        locationTipDialog.show();
                    }
                });
        easyPermission.requestPermission();
    }

    /**
     * 更新订单状态：司机到达目的地
     *
     * @param force    是否為強制更新狀態
     * @param orderNumber 订单号
     */
    private void updateOrderStatusBegan(boolean force, String orderNumber) {
        // Needs a cached location, which is sent as "latitude,longitude" with the
        // PASSENGER_HAS_BOARDED code. A reply that carries text shows a dialog instead of applying
        // a change. When textflag equals "1", that dialog has a single dismiss button. Otherwise
        // updateToastTip offers a forced resend. A reply without text plays its voice message and
        // then checks that the new status is REACH_DESTINATION.
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }

        if (AppLiveData.currentLocation == null) {
            MyApplication.toast("获取不到位置信息!");
            return;
        }

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(OrderDetailActivity.this);
        }
        String statuStr = PASSENGER_HAS_BOARDED;
        String location = AppLiveData.currentLocation.getLatitude() + "," + AppLiveData.currentLocation.getLongitude();

        driverclientServer.updateOrderStatus(orderNumber, statuStr, location, force, new BaseHandler<OrderInfo>() {
            @Override
            protected void showDialog(String msg) {
                progressDialog.show(msg);
            }

            @Override
            protected void dismissDialog(String msg) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(OrderInfo result) {
                if (result == null) {
                    return;
                }

                //距离比较远，需要提示是强制的点击
                if (!TextUtils.isEmpty(result.getText())) {
                    if (Objects.equals(result.getTextflag(), "1")) {
                        updateToastTimeTip(result.getButtontext(), result.getText());
                    } else {
                        // Resend path: the dialog's first button calls
                        // updateBottomButtonStatus(true, PASSENGER_HAS_BOARDED), which comes back
                        // here with force set.
                        updateToastTip(statuStr, result.getButtontext(), result.getText());
                    }
                } else {
                    if (!TextUtils.isEmpty(result.voiceMsg)) {
                        VoicePlayTool.getInstance().syncPlayText(result.voiceMsg);
                    }

                    if (result == null || result.getOrderInfo() == null ||
                            StringUtil.isEmpty(result.getOrderInfo().getStatus())) {
                        return;
                    }

                    if (cancelList.contains(result.getOrderInfo().getStatus())) {
                        initDialogCancelOrder();
                        return;
                    }
                    if (ORDER_CLOSED.equals(result.getOrderInfo().getStatus())) {
                        MyApplication.toast("订单已关闭！");
                        finish();
                        return;
                    }

                    if (REACH_DESTINATION.equals(result.getOrderInfo().getStatus())) {

                        // Either a pending next leg is loaded, or the reply's order fields are
                        // applied and the title becomes "行程中". The map is not redrawn in the
                        // second case, and the start-of-trip voice line plays in both.
                        if (!TextUtils.isEmpty(nextOrderNo)) {
                            orderNo = nextOrderNo;
                            initPassengerData(orderNo, businesscode);
                            nextOrderNo = null;
                        } else {
                            data = result.getOrderInfo();
                            status = data.getStatus();
                            userphone = data.getUserphone();
                            orderNo = data.getOrderno();

                            btn_bottom.setText(data.getOperationText());
                            if (!TextUtils.isEmpty(userphone)) {
                                if (userphone.length() > 7) {
                                    mTailPhone = userphone.substring(7, userphone.length());
                                    pickpassenger_passengerPhone.setText("尾号" + mTailPhone);
                                }
                            }
                            tv_title.setText("行程中");
                        }

                        VoicePlayTool.getInstance().syncPlayText("行程开始,请您系好安全带");
                    } else {
                        MyApplication.toast("订单状态不正确");
                    }
                }
            }

            @Override
            protected void handleFailMessage(String msg) {
                MyApplication.toast(msg);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 更新订单状态：司机到达乘车点
     *
     * @param force 是否為強制更新狀態
     * @param orderNumber 订单号
     */
    private void updateOrderStatusArrive(boolean force, String orderNumber) {
        // Same request and reply pattern as updateOrderStatusBegan, but it sends
        // ARRIVE_BOARD_POINT and expects PASSENGER_HAS_BOARDED back. On success it redraws at
        // once, which shows the waiting message and starts the waiting timer. The tail number
        // comes from the userphone already held.
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }

        if (AppLiveData.currentLocation == null) {
            MyApplication.toast("获取不到位置信息!");
            return;
        }

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(OrderDetailActivity.this);
        }
        String statusText = ARRIVE_BOARD_POINT;
        String location = AppLiveData.currentLocation.getLatitude() + "," + AppLiveData.currentLocation.getLongitude();

        driverclientServer.updateOrderStatus(orderNumber, statusText, location, force, new BaseHandler<OrderInfo>() {
            @Override
            protected void showDialog(String msg) {
                progressDialog.show(msg);
            }

            @Override
            protected void dismissDialog(String msg) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(OrderInfo result) {
                if (result == null) {
                    return;
                }
                if (!TextUtils.isEmpty(result.getText())) {
                    if (Objects.equals(result.getTextflag(), "1")) {
                        updateToastTimeTip(result.getButtontext(), result.getText());
                    } else {
                        updateToastTip(statusText, result.getButtontext(), result.getText());
                    }
                } else {
                    if (!TextUtils.isEmpty(result.voiceMsg)) {
                        VoicePlayTool.getInstance().syncPlayText(result.voiceMsg);
                    }

                    if (result == null || result.getOrderInfo() == null ||
                            StringUtil.isEmpty(result.getOrderInfo().getStatus())) {
                        return;
                    }

                    if (cancelList.contains(result.getOrderInfo().getStatus())) {
                        initDialogCancelOrder();
                        return;
                    }
                    if (ORDER_CLOSED.equals(result.getOrderInfo().getStatus())) {
                        MyApplication.toast("订单已关闭！");
                        finish();
                        return;
                    }
                    if (PASSENGER_HAS_BOARDED.equals(result.getOrderInfo().getStatus())) {

                        if (!TextUtils.isEmpty(nextOrderNo)) {
                            // Moving to the next leg skips the redraw; the fetch started here
                            // redraws once its reply and route arrive.
                            orderNo = nextOrderNo;
                            nextOrderNo = null;
                            initPassengerData(orderNo, businesscode);

                            return;
                        }

                        data = result.getOrderInfo();
                        status = result.getOrderInfo().getStatus();
                        drawRouteByStatus(status); // 绘制行程线路
                        btn_bottom.setText(data.getOperationText());

                        if (!TextUtils.isEmpty(userphone)) {
                            if (userphone.length() > 7) {
                                mTailPhone = userphone.substring(7, userphone.length());
                                pickpassenger_passengerPhone.setText("尾号" + mTailPhone);
                            }
                        }

                        tv_title.setText("行程中");
                    } else {
                        MyApplication.toast("订单状态不正确");
                    }
                }
            }

            @Override
            protected void handleFailMessage(String msg) {
                MyApplication.toast(msg);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 规划驾车路线，并计算两点之间的距离和时间
     */
    private void initDriverRoute(LatLonPoint startPoint, LatLonPoint endPoint, String strategy) {
        // Starts two independent async queries between the same points. The route query includes
        // mWayList and is answered in onDriveRouteSearched, which redraws the map. The distance
        // query has no waypoints. Its result updates the mileage line only when the status at
        // callback time is ARRIVE_BOARD_POINT or REACH_DESTINATION.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, Integer.valueOf(strategy), mWayList, null, "");
        routeSearch.calculateDriveRouteAsyn(query);

        DistanceSearch distanceSearch = new DistanceSearch(this);
        distanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int errorCode) {
                if (errorCode == AMapException.CODE_AMAP_SUCCESS && (ARRIVE_BOARD_POINT.equals(status) || REACH_DESTINATION.equals(status))) {
                    // The query has a single origin, so the first entry holds the driving figure
                    // for it.
                    float duration = distanceResult.getDistanceResults().get(0).getDuration();
                    float distance = distanceResult.getDistanceResults().get(0).getDistance();
                    setDistanceAndTime(duration, distance);
                }
            }
        });
        LatLonPoint origin = new LatLonPoint(startPoint.getLatitude(), startPoint.getLongitude());
        LatLonPoint destination = new LatLonPoint(endPoint.getLatitude(), endPoint.getLongitude());
        DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
        List<LatLonPoint> origins = new ArrayList<>();
        origins.add(origin);
        distanceQuery.setOrigins(origins);
        distanceQuery.setDestination(destination);
        distanceQuery.setType(1);//驾车距离
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        if (markerAddress != null)
            markerAddress.remove();
        routeLinePoints.clear();
        if (errorCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getPaths() != null && result.getPaths().size() > 0) {
            DrivePath mDrivePath = result.getPaths().get(0);
            if (mDrivePath == null) {
                return;
            }
            List<DriveStep> steps = mDrivePath.getSteps();
            for (DriveStep step : steps) {
                List<LatLonPoint> latlonPoints = step.getPolyline();
                for (LatLonPoint latLonPoint : latlonPoints) {
                    LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                    routeLinePoints.add(latLng);
                }
            }
            drawRouteByStatus(status);
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @SuppressLint("HandlerLeak")
    private void getStrategy() {
        driverclientServer.driveRoutePlan(new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    strategy = jsonObject.getString("strategy");
                    calculateDriveRoute(strategy);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void handleFailMessage(String msg) {
            }

            @Override
            protected void dismissDialog(String msg) {
            }

            @Override
            protected void showDialog(String msg) {
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private void getTimeOfArriva(LatLonPoint driverPoint1) {
        if (driverPoint1 == null) {
            return;
        }
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        driverclientServer.gettimeofarriva(orderNo, driverPoint1.getLatitude() + "," + driverPoint1.getLongitude(),
                new BaseHandler<String>() {
                    @Override
                    protected void handleSuccessMessage(String result) {
                        try {
                            org.json.JSONObject object = new org.json.JSONObject(result);
                            String time = object.optString("time");
                            Log.i("tavi", "到达时间:" + time);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.i("tavi", "error:" + e.getMessage());
                        }

                    }

                    @Override
                    protected void handleFailMessage(String msg) {
                    }

                    @Override
                    protected void dismissDialog(String msg) {
                    }

                    @Override
                    protected void showDialog(String msg) {
                    }
                });
    }

    /**
     * Selects which of two polyline fields the next draw fills. Each draw adds the new line into
     * one slot, removes the line in the other slot, and flips this flag.
     */
    boolean isCanvaOne = true;

    /**
     * 将路线绘制出来
     */
    private void canvasRouteLine() {
        polylineOptions = new PolylineOptions();
        if (isCanvaOne) {
            if (polyline != null) {
                polyline.remove();
            }
        } else {
            if (polylinetwo != null) {
                polylinetwo.remove();
            }
        }

        polylineOptions.setDottedLine(true);
        polylineOptions.setUseTexture(true);
        if (isCanvaOne) {
            polyline = aMap.addPolyline(new PolylineOptions()
                    .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.map_bluealr))
                    .setUseTexture(true)
                    .addAll(routeLinePoints)
                    .width(40)
                    .color(Color.parseColor("#3d9af0")));
            isCanvaOne = false;
            if (polylinetwo != null) {
                polylinetwo.remove();
            }
        } else {
            polylinetwo = aMap.addPolyline(new PolylineOptions()
                    .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.map_bluealr))
                    .setUseTexture(true)
                    .addAll(routeLinePoints)
                    .width(40)
                    .color(Color.parseColor("#3d9af0")));
            isCanvaOne = true;
            if (polyline != null) {
                polyline.remove();
            }
        }
    }

    /**
     * 清除掉地图上所有的绘制的路线
     */
    private void removeLine() {
        if (polyline != null) {
            polyline.remove();
        }
        if (polylinetwo != null) {
            polylinetwo.remove();
        }
    }

    /**
     * Title and snippet both carry the label, and the icon is the view built by getPointView, so
     * the label appears on the marker itself.
     */
    public MarkerOptions addMarker(String content, boolean isPhone, int drawableId, LatLng latLng) {
        MarkerOptions markerOption = new MarkerOptions()
                .position(latLng)
                .title(content)
                .snippet(content)
                .icon(BitmapDescriptorFactory.fromView(getPointView(drawableId, content, isPhone)))
                .draggable(false);

        return markerOption;
    }

    // 生成标记点的视图
    public View getPointView(int imageId, String content, boolean isPhone) {
        // isPhone chooses which text view shows the label: the phone view for passenger tail
        // numbers, the station view otherwise. The other view is hidden.
        View pointView = LayoutInflater.from(mContext).inflate(R.layout.station_marker_point, null);

        ImageView icon = (ImageView) pointView.findViewById(R.id.icon);
        TextView tv_station_name = (TextView) pointView.findViewById(R.id.tv_station_name);
        TextView tv_phone = (TextView) pointView.findViewById(R.id.tv_phone);
        if (isPhone) {
            tv_phone.setText(content);
            tv_phone.setVisibility(View.VISIBLE);
            tv_station_name.setVisibility(View.GONE);
        } else {
            tv_station_name.setVisibility(View.VISIBLE);
            tv_station_name.setText(content);
            tv_phone.setVisibility(View.GONE);
        }
        icon.setImageResource(imageId);
        return pointView;
    }

    /**
     * 底部按钮状态,触发更新状态
     *
     * @param force 是否為強制更新狀態
     * @param orderStatus 订单状态
     */
    private void updateBottomButtonStatus(boolean force, String orderStatus) {
        // Maps the current status to the request that moves it on: GO_DRIVING to
        // initGoStartingPoint, ARRIVE_BOARD_POINT to updateOrderStatusArrive,
        // PASSENGER_HAS_BOARDED to updateOrderStatusBegan, and REACH_DESTINATION to
        // arrivedOperate. Other codes send nothing. Callers pass a non-empty code: the slide
        // listener checks status first, and the resend dialog passes a constant.
        switch (orderStatus) {
            case GO_DRIVING:// 去接乘客
                initGoStartingPoint(force, orderNo);//初始化去出发点
                break;
            case ARRIVE_BOARD_POINT: // 司机到达乘车点
                updateOrderStatusArrive(force, orderNo); // 更新订单状态：乘客上车
                break;
            case PASSENGER_HAS_BOARDED: // 乘客已经上车
                updateOrderStatusBegan(force, orderNo); //更新订单状态：司机到达目的地
                break;
            case REACH_DESTINATION: // 司机到达目的地未开始计费
                arrivedOperate(force, orderNo);
                break;
        }
    }

    /**
     * @param force
     * @param orderNumber
     * describe 到达目的地操作
     */
    private void arrivedOperate(boolean force, String orderNumber) {
        // Sends REACH_DESTINATION with the current location, using the same text and dialog
        // handling as the other updates. A reply without text must carry CONFIRM_FEEL. That stores
        // the order and stops tracking, and opens the cost screen and finishes only when orderType
        // is "0". Any other status gives the wrong-status toast.
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }

        if (AppLiveData.currentLocation == null) {
            MyApplication.toast("获取不到位置信息!");
            return;
        }

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(OrderDetailActivity.this);
        }
        String statusText = REACH_DESTINATION;
        String location = AppLiveData.currentLocation.getLatitude() + "," + AppLiveData.currentLocation.getLongitude();

        driverclientServer.updateOrderStatus(orderNumber, statusText, location, force, new BaseHandler<OrderInfo>() {
            @Override
            protected void showDialog(String msg) {
                progressDialog.show(msg);
            }

            @Override
            protected void dismissDialog(String msg) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(OrderInfo result) {
                if (result == null) {
                    return;
                }

                if (!TextUtils.isEmpty(result.getText())) {
                    if (Objects.equals(result.getTextflag(), "1")) {
                        updateToastTimeTip(result.getButtontext(), result.getText());
                    } else {
                        updateToastTip(statusText, result.getButtontext(), result.getText());
                    }
                } else {
                    if (!TextUtils.isEmpty(result.voiceMsg)) {
                        VoicePlayTool.getInstance().syncPlayText(result.voiceMsg);
                    }

                    if (result == null || result.getOrderInfo() == null ||
                            StringUtil.isEmpty(result.getOrderInfo().getStatus())) {
                        return;
                    }


                    if (result.getOrderInfo().getStatus().equals(CONFIRM_FEEL)) {

                        data = result.getOrderInfo();
                        status = data.getStatus();
                        orderNo = data.getOrderno();

                        if ("0".equals(data.orderType)) {
                            Intent intent = new Intent(OrderDetailActivity.this, ConfirmCostActivity.class);
                            intent.putExtra("order_no", orderNo);
                            startActivity(intent);

                            finish();
                        }

                        LieyingPresent.getlieyingPresent(mContext).stopTrack();
                    } else {
                        MyApplication.toast("订单状态不正确");
                    }
                }
            }

            @Override
            protected void handleFailMessage(String msg) {
                MyApplication.toast(msg);
                progressDialog.dismiss();
            }
        });
    }

    private void initGoStartingPoint(boolean force, String orderNumber) {
        // Sends the CONFIRM_FEEL code from the GO_DRIVING step. Its resend dialog passes
        // GO_DRIVING, so a forced retry comes back here. A pending next leg takes priority over
        // the reply's order data. Otherwise the reply is applied, tracking restarts with its track
        // id and the map is redrawn. Failures show a dialog instead of a toast.
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }

        if (AppLiveData.currentLocation == null) {
            MyApplication.toast("获取不到位置信息!");
            return;
        }

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(OrderDetailActivity.this);
        }
        String statuStr = CONFIRM_FEEL;
        String location = AppLiveData.currentLocation.getLatitude() + "," + AppLiveData.currentLocation.getLongitude();

        driverclientServer.updateOrderStatus(orderNumber, statuStr, location, force, new BaseHandler<OrderInfo>() {
            @Override
            protected void showDialog(String msg) {
                progressDialog.show(msg);
            }

            @Override
            protected void dismissDialog(String msg) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(OrderInfo result) {

                if (result == null) {
                    return;
                }
                if (!TextUtils.isEmpty(result.getText())) {
                    if (Objects.equals(result.getTextflag(), "1")) {
                        updateToastTimeTip(result.getButtontext(), result.getText());
                    } else {
                        updateToastTip(GO_DRIVING, result.getButtontext(), result.getText());
                    }
                } else {
                    if (!TextUtils.isEmpty(result.voiceMsg)) {
                        VoicePlayTool.getInstance().syncPlayText(result.voiceMsg);
                    }

                    if (result == null || result.getOrderInfo() == null ||
                            TextUtils.isEmpty(result.getOrderInfo().getStatus())) {
                        return;
                    }


                    if (cancelList.contains(result.getOrderInfo().getStatus())) {
                        initDialogCancelOrder();
                        LieyingPresent.getlieyingPresent(mContext).stopTrack();
                    }
                    if (ORDER_CLOSED.equals(result.getOrderInfo().getStatus())) {
                        MyApplication.toast("订单已关闭！");
                        LieyingPresent.getlieyingPresent(mContext).stopTrack();
                        finish();
                        return;
                    }

                    if (!TextUtils.isEmpty(nextOrderNo)) {
                        orderNo = nextOrderNo;
                        nextOrderNo = null;
                        initPassengerData(orderNo, businesscode);
                        return;
                    }

                    data = result.getOrderInfo();
                    try {
                        LieyingPresent.getlieyingPresent(mContext).startWithTrack(data.getTrackid());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    status = data.getStatus();
                    orderNo = data.getOrderno();
                    drawRouteByStatus(status);
                    btn_bottom.setText(data.getOperationText());
                }
            }

            @Override
            protected void handleFailMessage(String msg) {
                showOrderErrorMes(msg);
                progressDialog.dismiss();
            }
        });
    }

    private TipDialog orderErrorTipDialog;

    /**
     * Dismisses an error dialog that is already showing before creating the new one, so only one
     * is up at a time.
     */
    private void showOrderErrorMes(String msg) {
        if (orderErrorTipDialog != null && orderErrorTipDialog.isShowing()) {
            orderErrorTipDialog.dismiss();
            orderErrorTipDialog = null;
        }
        orderErrorTipDialog = new TipDialog(mContext, null, msg,
                new String[]{"确认"},
                new View.OnClickListener[]{
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                orderErrorTipDialog.dismiss();
                                orderErrorTipDialog = null;
                            }
                        }
                });
        orderErrorTipDialog.show();
    }

    private void showTitleByStatus(String status) {
        // GO_DRIVING shows the centre title used by the countdown; the three in-trip statuses show
        // the top info panel; any other code hides both.
        switch (status) {
            case GO_DRIVING://接到乘客之前显示中间标题
                this.ll_top_title.setVisibility(View.GONE);
                this.mCenterTitle.setVisibility(View.VISIBLE);
                break;
            case ARRIVE_BOARD_POINT:
            case PASSENGER_HAS_BOARDED:
            case REACH_DESTINATION:
                this.ll_top_title.setVisibility(View.VISIBLE);
                this.mCenterTitle.setVisibility(View.GONE);
                break;
            default:
                this.ll_top_title.setVisibility(View.GONE);
                this.mCenterTitle.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * @describe 获取乘客电话
     */
    private void getSecretPhone(String orderNumber, String businessCode) {
        // Requests a phone number for the passenger using the order, business code, user phone and
        // driver phone. It shows the result in the phone dialog, or toasts the failure message.
        driverclientServer.getSecretPhone(orderNumber,
                businessCode, userphone, StringUtil.getString(data.getDriverphone()),
                new BaseHandler<String>() {
                    @Override
                    protected void handleSuccessMessage(String result) {
                        try {
                            showPhoneDialog("乘客电话：" + result, result);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void handleFailMessage(String msg) {
                        MyApplication.toast(msg);
                    }

                    @Override
                    protected void dismissDialog(String msg) {
                    }

                    @Override
                    protected void showDialog(String msg) {
                    }
                });
    }

    @Override
    public void finish() {
        cancelTimerTask();
        if (orderHandler != null) {
            orderHandler.removeCallbacksAndMessages(null);
        }
        if (handlerLocation != null) {
            handlerLocation.removeCallbacksAndMessages(null);
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        cancelTimerTask();
        if (orderHandler != null) {
            orderHandler.removeCallbacksAndMessages(null);
        }
        if (handlerLocation != null) {
            handlerLocation.removeCallbacksAndMessages(null);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        cancelTimerTask();
        if (orderHandler != null) {
            orderHandler.removeCallbacksAndMessages(null);
        }
        if (handlerLocation != null) {
            handlerLocation.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private void setShowMore() {
        // Menu positions follow getIconMenuList: 0 shows the service phone dialog, and 1 opens the
        // report page in the web view. Station names are URL-encoded, while order number, driver
        // number and status are appended as they are. The report entry does nothing until an order
        // has been fetched.
        DropPopMenu dropPopMenu = new DropPopMenu(this);
        dropPopMenu.setTriangleIndicatorViewColor(ContextCompat.getColor(this, R.color.drop_pop_menu_bg_color));
        dropPopMenu.setIsShowIcon(true);
        dropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem item) {
                switch (position) {
                    case 0:
                        showPhoneDialog("客服电话：" + AppCacheData.getInstance().getServerPhone(), AppCacheData.getInstance().getServerPhone());
                        break;
                    case 1:
                        if (data == null) {
                            return;
                        }

                        StringBuilder builder = new StringBuilder(GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/jzdriver/driver-report.html")
                                .append("?")
                                .append("departstationname=").append(Uri.encode(data.getDepartstationname()))
                                .append("&reachstationname=").append(Uri.encode(data.getReachstationname()))
                                .append("&orderno=").append(data.getOrderno())
                                .append("&drivernum=").append(data.getDrivernum())
                                .append("&orderstate=").append(data.getStatus());

                        Intent webIntent = new Intent(mContext, WebBrowseActivity.class);
                        webIntent.putExtra("url", builder.toString());
                        startActivity(webIntent);
                        break;
                }
            }
        });
        dropPopMenu.setMenuList(getIconMenuList());
        dropPopMenu.setOnShowAlpha(1.0F);
        dropPopMenu.setOffY(-25);
        dropPopMenu.show(btn_right);
    }

    private List<MenuItem> getIconMenuList() {
        // The order of this list fixes the positions handled in setShowMore.
        List<MenuItem> list = new ArrayList<>();
        list.add(new MenuItem(1, R.drawable.icon_popmenu_phone, "联系客服"));
        list.add(new MenuItem(2, R.drawable.icon_popmenu_report, "司机报备"));

        return list;
    }

    private void updateToastTip(final String status, String buttontext, String text) {
        // The first button dismisses and resends the update for the given status with force set to
        // true; "点错了" only dismisses. Each call replaces updateTipDialog, which both buttons read
        // when clicked.
        updateTipDialog = new TipDialog(OrderDetailActivity.this, "温馨提示", text,
                new String[]{buttontext, "点错了"},
                new View.OnClickListener[]{
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (updateTipDialog != null) {
                                    updateTipDialog.dismiss();
                                }
                                updateBottomButtonStatus(true, status);
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (updateTipDialog != null) {
                                    updateTipDialog.dismiss();
                                }
                            }
                        }
                });
        updateTipDialog.setMessage(text);
        updateTipDialog.setRightColor("#ff0000");
        updateTipDialog.setCancelColor("#333333");
        updateTipDialog.setCancelText(buttontext);
        if (updateTipDialog != null) {
            updateTipDialog.show();
        }
    }

    private void updateToastTimeTip(String buttontext, String text) {
        // Single-button variant used when textflag equals "1": its only button dismisses the
        // dialog and no update is resent.
        updateTipDialog = new TipDialog(OrderDetailActivity.this, "温馨提示", text,
                new String[]{buttontext},
                new View.OnClickListener[]{
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (updateTipDialog != null) {
                                    updateTipDialog.dismiss();
                                }
                            }
                        },
                });
        updateTipDialog.setMessage(text);
        updateTipDialog.setCancelColor("#333333");
        if (updateTipDialog != null) {
            updateTipDialog.show();
        }
    }

}
