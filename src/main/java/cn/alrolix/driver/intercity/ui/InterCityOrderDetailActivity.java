/*
 * Shows a driver's view of a shared intercity trip: a horizontal strip of the trip's passenger
 * orders, details of the selected passenger, a map with pickup and drop-off markers, the planned
 * driving route and a moving car icon, and a slide control that advances the order status.
 * Responses from both the trip query and the status update go through dealWithResult, which
 * redraws the page through fillData and drawRouteByStatus, shows a dialog, closes the page or goes
 * home. A one-second handler loop reads the shared current location, moves the car and asks AMap
 * for a new driving route on every third tick, while a five-second Timer asks the server for
 * remaining distance and time. Pushed status messages, EventBus refresh events and the payment
 * screen's result each start a fresh trip query with the driver's "longitude,latitude". Each
 * successful query rewrites operationType, orderNo, orderList, currentSelectedPosition and
 * forthorback, and the click handlers, route drawing and timers read them.
 */
package cn.alrolix.driver.intercity.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.amap.AMapUtil;
import cn.alrolix.driver.app.bean.SwLocation;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.dataoperate.ObjectBox;
import cn.alrolix.driver.app.tool.VoicePlayTool;
import cn.alrolix.driver.app.ui.BaseMapActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.TimeUtil;
import cn.alrolix.driver.app.view.SlideRightViewDragLayout;
import cn.alrolix.driver.app.view.popmenu.DropPopMenu;
import cn.alrolix.driver.app.view.popmenu.MenuItem;
import cn.alrolix.driver.intercity.adapter.InterCityDriverHeaderAdapter;
import cn.alrolix.driver.intercity.bean.PassengerInfoBean;
import cn.alrolix.driver.intercity.business.InterCityServer;
import cn.alrolix.driver.netcar.listener.BindDataListener;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.driver.view.imageview.CircleImageView;
import cn.alrolix.driver.zdd.bean.Refresh;
import cn.alrolix.driver.zdd.bean.RefreshMap;
import cn.alrolix.driver.zdd.bean.Topic;
import cn.alrolix.driver.zdd.ui.ChatListActivity;
import cn.alrolix.wyc.driver.R;

import com.amap.api.location.AMapLocation;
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
import com.ta.annotation.TAInject;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 司乘订单详情页
 */
public class InterCityOrderDetailActivity extends BaseMapActivity
        implements View.OnClickListener, RouteSearch.OnRouteSearchListener {

    /**
     * Operation type codes, kept as strings because they are compared with
     * String.valueOf(passenger.getOrderOperationType()) and used as keys of orderMap and of the
     * switches below.
     */
    private static final String START_TAKE = "0"; //出发接乘客
    private static final String RECEIVING_PASSENGER = "1"; //接乘客/到达上车点
    private static final String ARRIVE_START_PLACE = "2"; //接乘客/到达上车点
    private static final String PASSENGER_BUS = "3"; //乘客上车
    private static final String AFTERDRIVING_SEND = "4";  //开始行程 点按钮
    private static final String SENDING_PASSENGER = "5"; //送乘客/开始行程
    private static final String ARRIVE_END_PLACE = "6"; //送乘客/到达目的地
    private static final String END_JOURNEY = "7"; //结束行程 点按钮
    private static final String END_PLACE = "8"; //结束行程
    private static final String PASSENGER_RECEIVED = "9"; //乘客确认下车
    private static final String WAIT_START = "10"; //等待开团
    /**
     * Total duration in seconds given to SmoothMoveMarker.setTotalDuration for each car animation
     * step.
     */
    private static final int moveingDuration = 2;
    private static final String orderlock="1";

    private InterCityDriverHeaderAdapter adapter;
    private InterCityServer driverclientServer;
    private TextView mCenterTitle, tv_phone, car_type, pickpassenger_startName, tv_start;
    private LinearLayout ll_top_title, address_layout, origin_and_destination_ll;
    private SlideRightViewDragLayout drag_layout;
    private RelativeLayout header_layout;
    private ConstraintLayout pick_up_rl;
    private CircleImageView pickpassenger_passengerImg;
    private ImageView iv_traffic, pickpassenger_passengerCall, navIV;
    @TAInject
    private ImageView pickpassenger_pay;
    private TextView pickpassenger_sendName, btn_bottom, tv_mileage, tv_center, tv_passenger_num, tv_count;
    private FrameLayout fl_chat;
    private RecyclerView listRV;
    private String tripOrderNo;//行程单号
    private String userphone = "";
    private ImageView scaleIV;
    private PassengerInfoBean passengerInfoData;
    private ProgressDialog progressDialog;
    private String operationType = "0", groupId, groupmodel;
    private TipDialog mTipDialog, mPhoneDialog;
    TipDialog unPayTipDialog;
    private TipDialog locationTipDialog;//定位服务弹框提示
    private RequestOptions requestOptions;
    private String orderNo;
    private EasyPermission easyPermission;
    /**
     * Trip direction from the server response: 0 targets each passenger's origin and 1 their
     * destination, and with 1 the drop-off points that have isarrive 1 also become route
     * waypoints.
     */
    private int forthorback=0;
    /**
     * Set from the launching intent; when true, the chat icon closes this page instead of opening
     * a new chat list.
     */
    private boolean fromToChat=false;
    /**
     * Request code for the receipt screen, used both by the pay icon and by the unpaid-order
     * dialog; its result triggers a reload in onActivityResult.
     */
    private final int CODE_REQUEST_PAY_ORDER=500;
    @TAInject
    private ImageView iv_chat;

    /**
     * Maps an operation type code to the page title; a code missing from the map gives a null
     * title through setTitle.
     */
    private HashMap<String, String> orderMap = new HashMap<String, String>() {
        {
            put(WAIT_START, "等待开团");
            put(START_TAKE, "等待接驾");
            put(RECEIVING_PASSENGER, "接驾中");
            put(ARRIVE_START_PLACE, "接驾中");
            put(PASSENGER_BUS, "等待乘客上车");
            put(AFTERDRIVING_SEND, "等待开始行程");
            put(SENDING_PASSENGER, "行程中");
            put(ARRIVE_END_PLACE, "行程中");
            put(END_JOURNEY, "到达目的地");
            put(END_PLACE, "到达目的地");
            put(PASSENGER_RECEIVED, "接驾中");
        }
    };

    /**
     * Setup order matters: the layout is set before views are looked up, the map and route search
     * exist before the first location tick, and getCurrentLocation starts the self-rescheduling
     * one-second location loop.
     */
    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_inter_city_order_detail);
        initView();
        initMapView(savedInstanceState);
        initData();
        setListener();
        initOrderListener();
        //初始化定位并进行地图操作
        getCurrentLocation();
        setTitle("订单详情", R.drawable.back, R.drawable.icon_more);
    }


    /**
     * Besides finding views, reads the trip number, initial operation type, chat flag and group
     * model from the launching intent; group model "1" hides the passenger count text.
     */
    private void initView() {
        listRV = (RecyclerView) findViewById(R.id.list);
        mCenterTitle = (TextView) findViewById(R.id.tv_center);
        drag_layout = (SlideRightViewDragLayout) findViewById(R.id.drag_layout);
        pickpassenger_passengerImg = (CircleImageView) findViewById(R.id.pickpassenger_passengerImg);
        tv_phone = (TextView) findViewById(R.id.tv_phone);

        car_type = (TextView) findViewById(R.id.car_type);

        pickpassenger_passengerCall = (ImageView) findViewById(R.id.pickpassenger_passengerCall);
        tv_passenger_num = (TextView) findViewById(R.id.tv_passenger_num);
        pickpassenger_startName = (TextView) findViewById(R.id.pickpassenger_startName);
        pickpassenger_sendName = (TextView) findViewById(R.id.pickpassenger_sendName);

        ll_top_title = (LinearLayout) findViewById(R.id.ll_top_title);
        navIV = (ImageView) findViewById(R.id.iv_nav);
        btn_bottom = (TextView) findViewById(R.id.tv_text);
        scaleIV = (ImageView) findViewById(R.id.iv_scale);

        header_layout = (RelativeLayout) findViewById(R.id.header_layout);
        address_layout = (LinearLayout) findViewById(R.id.address_layout);
        pick_up_rl = (ConstraintLayout) findViewById(R.id.pick_up_rl);

        tripOrderNo = getIntent().getStringExtra("orderno");
        operationType = getIntent().getStringExtra("operationType");
        fromToChat=getIntent().getBooleanExtra("fromToChat",false);
        groupmodel=getIntent().getStringExtra("groupmodel");
        //默认模式
        if (Objects.equals("1",groupmodel)){
            tv_passenger_num.setVisibility(View.GONE);
        }
    }

    /**
     * Registers for EventBus only once, since onResume can repeat, then loads the trip data with
     * the cached location as "longitude,latitude"; without a cached location only a toast is shown
     * and nothing is loaded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        if (null != AppLiveData.currentLocation) {
            AMapLocation mapLocation = AppLiveData.currentLocation;
            driverPoint = new LatLonPoint(mapLocation.getLatitude(), mapLocation.getLongitude());
            String locationString = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
            getPassengerData(tripOrderNo, locationString, null,false);
        } else {
            MyApplication.toast("不能获取当前位置信息");
        }
        // groupId is filled only after a first successful load in fillData, so the unread badge is
        // refreshed only on later resumes.
        if(!TextUtils.isEmpty(groupId)){
            refresh(null);
        }
    }

    /**
     * Leaving the screen stops EventBus delivery and the five-second distance timer; fillData
     * starts a new timer after the next successful load.
     */
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        cancelTimer();
    }

    /**
     * Shows the unread chat count for the current group and driver from the local ObjectBox store;
     * a count of zero or less hides the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Refresh refresh) {
        int unReadCount= ObjectBox.unReadCount(
                AppCacheData.getInstance().getUser().drivernum,groupId);
        if (unReadCount>0){
            tv_count.setVisibility(View.VISIBLE);
            tv_count.setText(String.valueOf(unReadCount));
        }else{
            tv_count.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads trip data only when the event is for this page's chat group and the group model is
     * "1"; other groups or models are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMap(RefreshMap refreshMap) {
        if(refreshMap!=null&&Objects.equals(groupId,refreshMap.getGroupId())&&Objects.equals(groupmodel,"1")){
            AMapLocation mapLocation = AppLiveData.currentLocation;
            if (null != mapLocation) {
                driverPoint = new LatLonPoint(mapLocation.getLatitude(), mapLocation.getLongitude());
                String locationString = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
                getPassengerData(tripOrderNo, locationString, null,false);
            }
        }
    }

    /**
     * After the receipt screen returns, the trip is reloaded with orderNo as the operated order so
     * the selected passenger stays in focus; the result code is not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CODE_REQUEST_PAY_ORDER:
                AMapLocation mapLocation = AppLiveData.currentLocation;
                if (null != mapLocation) {
                    driverPoint = new LatLonPoint(mapLocation.getLatitude(), mapLocation.getLongitude());
                    String locationString = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
                    getPassengerData(tripOrderNo, locationString, orderNo,false);
                }
                break;
        }
    }

    /**
     * Removes pending order messages and unregisters the push listener under this class name so no
     * more pushes reach this handler, then also stops the location loop's pending ticks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTimer();
        orderHandler.removeCallbacksAndMessages(null);
        BindDataListener.setOrderListener(InterCityOrderDetailActivity.this.getClass().getName(), null);
        orderHandler = null;
        if(handlerLocation!=null){
            handlerLocation.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The adapter is told whether group model is "1"; the route search reports back to this
     * activity through onDriveRouteSearched.
     */
    private void initData() {
        if(progressDialog==null){
            progressDialog=new ProgressDialog(this);
        }
        if (driverclientServer == null) {
            driverclientServer = new InterCityServer();
        }
        adapter = new InterCityDriverHeaderAdapter(Objects.equals("1",groupmodel));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        listRV.setLayoutManager(linearLayoutManager);
        listRV.setAdapter(adapter);
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
    }

    /**
     * Wires the passenger strip, call, navigation and zoom buttons, and the slide-to-confirm
     * control that sends the next order status.
     */
    private void setListener() {
        adapter.setOnItemClickListener(new InterCityDriverHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Positions below zero are ignored.
                if (pos < 0) {
                    return;
                }
                // Clears pending location ticks and posts a new one after 1000 ms, so the loop
                // restarts from this moment.
                handlerLocation.removeCallbacksAndMessages(null);
                handlerLocation.sendMessageDelayed(handlerLocation.obtainMessage(), 1000);
                currentSelectedPosition = pos;
                //选中的时候动态查询路线
                if (orderList != null && orderList.size() > pos) {
                    if (AppLiveData.currentLocation == null) {
                        return;
                    }
                    orderNo = orderList.get(pos).getOrderno();
                    AMapLocation mapLocation = AppLiveData.currentLocation;
                    driverPoint = new LatLonPoint(mapLocation.getLatitude(), mapLocation.getLongitude());
                    String locationString = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
                    getPassengerData(tripOrderNo, locationString, orderNo,true);
                }
            }
        });
        pickpassenger_passengerCall.setOnClickListener(this::onClick);
        navIV.setOnClickListener(this::onClick);
        scaleIV.setOnClickListener(this::onClick);
        drag_layout.setOnReleasedListener(new SlideRightViewDragLayout.OnReleasedListener() {
            @Override
            public void onReleased() {
                // The status update runs only when both an operation type and an order number are
                // known, and goes through the location permission check first.
                if (!TextUtils.isEmpty(operationType) && !TextUtils.isEmpty(orderNo)) {
                    //更新订单状态
                    checkLocationPermissionThenUpdateOrderStatus();
                }
                // In state "4" the voice prompt plays on every release, whether or not the update
                // was sent.
                if (Objects.equals(operationType, AFTERDRIVING_SEND)) {
                    //语音提示
                    VoicePlayTool.getInstance().syncPlayText("所有乘客已确认上车，请提醒乘客系好安全带准备出发");
                }
            }
        });
    }

    /**
     * Returns early when the map fragment is not in the layout, leaving aMap as it was.
     */
    @Override
    protected void initMapView(Bundle savedInstanceState) {
        mMapView = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        if (mMapView == null) return;
        mMapView.onCreate(savedInstanceState);
        //隐藏缩放按钮
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
        }
        setMapStyle();
    }

    /**
     * Registers orderHandler under this class name so pushed order messages reach it; onDestroy
     * registers null under the same key.
     */
    private void initOrderListener() {
        BindDataListener.setOrderListener(InterCityOrderDetailActivity.this.getClass().getName(), orderHandler);
    }

    /**
     * Pushed messages carry "tripOrderNo,status", for example "T1,105"; messages with fewer than
     * two parts, an empty part or another trip number are dropped.
     */
    Handler orderHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String bean = (String) msg.obj;
            String[] split = bean.split(",");
            if (split.length < 2) {
                return;
            }
            String pushTripOrderNo = split[0];
            String status = split[1];
            if (StringUtil.isEmpty(pushTripOrderNo) || StringUtil.isEmpty(status) || !pushTripOrderNo.equals(tripOrderNo)) {
                return;
            }
            //重新接单 && 行程结束
            if ("105".equals(status)) {
                AMapLocation mapLocation = AppLiveData.currentLocation;
                if (mapLocation != null) {
                    driverPoint = new LatLonPoint(mapLocation.getLatitude(), mapLocation.getLongitude());
                    String locationString = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
                    getPassengerData(tripOrderNo, locationString, orderNo,false);
                }
            }else if("106".equals(status)){
                Intent intent = new Intent(InterCityOrderDetailActivity.this, InterCityTripDetailActivity.class);
                intent.putExtra("order_no", tripOrderNo);
                intent.putExtra("bottom_visible", true);
                startOneActivity(intent);
                finish();
            }
        }
    };


    /**
     * 小车平滑移动的轨迹点
     *
     * @def 选择距离车位置点最近的点放第一位,以它作为第一个插入点.然后删除到最近点之间的点
     */
    private List<LatLng> points = new ArrayList<>(0);

    /**
     * Counter for the location loop, cycling 1, 2, 3; the handler below calls getCurrentLocation
     * once per posted message.
     */
    int routelinenum;
    //每秒刷新一次当前位置
    Handler handlerLocation = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getCurrentLocation();
        }
    };
    boolean isgetdriverreach = false;
    private SmoothMoveMarker smoothMarker;

    /**
     * The next tick is posted 1000 ms ahead before any early return, so the loop keeps running
     * even while no location is cached.
     */
    private void getCurrentLocation() {
        routelinenum++;
        if (routelinenum > 3) {
            routelinenum = 1;
        }
        Message message = handlerLocation.obtainMessage();
        handlerLocation.sendMessageDelayed(message, 1000);
        if (AppLiveData.currentLocation == null) {
            return;
        }
        AMapLocation mapLocation = AppLiveData.currentLocation;
        //司机当前位置
        driverPoint = new LatLonPoint(mapLocation.getLatitude(), mapLocation.getLongitude());
        if (!isgetdriverreach && driverPoint != null) {
            isgetdriverreach = true;
        }
        // Only on the third tick of each cycle, so about every three seconds, a new driving route
        // is requested from the driver through the waypoints to clientEndPoint.
        if (routelinenum == 3) {
            String locationString = driverPoint.getLatitude() + "," + driverPoint.getLongitude();
            initDriverRoute(driverPoint, clientEndPoint, mWayList, strategy);
        }
        // points holds at most two entries: the oldest is dropped before the new one is added, so
        // [] becomes [a], then [a,b], then [b,c].
        if (points.size() > 1) {
            points.remove(0);
        }
        LatLng latLng = new LatLng(mapLocation.getLatitude(), mapLocation.getLongitude());
        points.add(latLng);
        // The car moves only once an operation type is known.
        if (!TextUtils.isEmpty(operationType)) {
            makeCarMove();
        }
    }

    /**
     * Animates the car icon from the previous location to the latest one; the marker and its car
     * icon are created on first use.
     */
    private void makeCarMove() {
        if (smoothMarker == null) {
            smoothMarker = new SmoothMoveMarker(aMap);
            smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.diancar));
        }
        LatLng first = points.get(0);
        //计算点集内距离第一个插入点最短的点下标
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(points, first);
        //构造新的点集
        points.set(pair.first, first);
        List<LatLng> finalList = points.subList(pair.first, points.size());
        // 设置滑动的轨迹坐标点
        smoothMarker.setPoints(finalList);
        // 设置滑动的总时间
        smoothMarker.setTotalDuration(moveingDuration);
        //不显示小圆点
        if (smoothMarker.getMarker() != null) {
            smoothMarker.getMarker().setInfoWindowEnable(false);
        }
        smoothMarker.startSmoothMove();
    }


    /**
     * 根据状态在地图绘制乘客上车点,乘客下车点等
     *
     * @param operationType
     */
    private List<PassengerInfoBean.Passenger> orderList;
    /**
     * Pickup-point passengers from the last server response; their origins are drawn as markers
     * and, when isarrive is 1, used as waypoints.
     */
    private List<PassengerInfoBean.Passenger> startPointList;
    /**
     * Drop-off passengers from the last response; the last entry's destination is the route end
     * point, so this list must not be empty when a route is drawn.
     */
    private List<PassengerInfoBean.Passenger> endPointList;
    /**
     * Index into orderList of the passenger shown in the detail panel; set from the server's index
     * and by taps on the strip.
     */
    private int currentSelectedPosition = 0;

    /**
     * Redraws the panel, markers and route: refreshes the header and passenger details when the
     * selection is in range, rebuilds the waypoint list, then plans a route from driverPoint
     * through the waypoints to the last drop-off point.
     */
    private void drawRouteByStatus(String operationType) {
        if (orderList != null && orderList.size() > currentSelectedPosition) {
            drawHeader(orderList);
            fillPassengerInfo(orderList.get(currentSelectedPosition));
            drawTitleByStatus(operationType, orderList.get(currentSelectedPosition));
        }
        mWayList.clear();
        List<PassengerInfoBean.Passenger> markList = new ArrayList<>(0);
        for (PassengerInfoBean.Passenger bean : startPointList) {
            bean.setPoint(bean.getOrigin());
            bean.setMarkerName(bean.getStartaddress());
            // Only pickups with isarrive 1 become waypoints; every pickup still gets a marker.
            if (bean.getIsarrive() == 1) {
                SwLocation swLocation = AMapUtil.parseLatlonToSwLocation(bean.getPoint());
                mWayList.add(new LatLonPoint(Double.valueOf(swLocation.lat), Double.valueOf(swLocation.lng)));
            }
            markList.add(bean);
        }

        for (PassengerInfoBean.Passenger bean : endPointList) {
            bean.setPoint(bean.getDestination());
            bean.setMarkerName(bean.getReachaddress());
            // Drop-offs are waypoints only on trips with forthorback 1 and isarrive 1.
            if (forthorback == 1&&bean.getIsarrive() == 1) {
                SwLocation swLocation = AMapUtil.parseLatlonToSwLocation(bean.getPoint());
                mWayList.add(new LatLonPoint(Double.valueOf(swLocation.lat), Double.valueOf(swLocation.lng)));
            }
            markList.add(bean);
        }


        //绘制中间点
        drawMaker(markList);
        //绘制小车
        if (routeLinePoints != null && routeLinePoints.size() >= 2 && smoothMarker != null) {
            double bearing = bearing(new LatLng(driverPoint.getLatitude(), driverPoint.getLongitude()), routeLinePoints.get(1));
            smoothMarker.setRotate((float) bearing);   //小车的角度
        }
        //绘制线路
        //选择接人而是是目的地,是选择乘客在第一个还是订单列表
        int lastindex = endPointList.size() - 1;
        String finalendPoint = endPointList.get(lastindex).getPoint();
        // In state "0" the distance target is the last drop-off point; otherwise it is the
        // selected passenger's origin when forthorback is 0 or destination when it is 1. latlng is
        // what the distance timer sends.
        if (Objects.equals(START_TAKE, operationType)) {
            latlng = finalendPoint;
        } else {
            PassengerInfoBean.Passenger passenger = orderList.get(currentSelectedPosition);
            latlng = forthorback==0?passenger.getOrigin():passenger.getDestination();
        }
        SwLocation swLocation = AMapUtil.parseLatlonToSwLocation(finalendPoint);
        clientEndPoint = new LatLonPoint(Double.valueOf(swLocation.lat), Double.valueOf(swLocation.lng));
        initDriverRoute(driverPoint, clientEndPoint, mWayList, strategy);
    }


    /**
     * 是否显示整个头部
     *
     * @param isReachStation
     */
    private void isShowMenu(boolean isReachStation) {
        if (isReachStation) {
            header_layout.setVisibility(View.GONE);
            address_layout.setVisibility(View.GONE);
            listRV.setVisibility(View.GONE);
        } else {
            header_layout.setVisibility(View.VISIBLE);
            address_layout.setVisibility(View.VISIBLE);
            listRV.setVisibility(View.VISIBLE);
        }
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) pick_up_rl.getLayoutParams();
        linearParams.topMargin = DensityUtil.dp2px(isReachStation ? 12 + 1 : 0);// value is in pixels
        pick_up_rl.setLayoutParams(linearParams);
    }

    /**
     * 绘制头部文字
     *
     * @param operationType
     */
    private void drawTitleByStatus(String operationType, PassengerInfoBean.Passenger bean) {
        switch (operationType) {
            case ARRIVE_START_PLACE:
                ll_top_title.setVisibility(View.VISIBLE);
                tv_center.setVisibility(View.GONE);
                String beginAddress = "前往：" + bean.getStartaddress();
                SpannableString spannableString = new SpannableString(beginAddress);
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                // The bold and 16 sp spans run from index 2 to the end, so they cover the
                // full-width colon and the address but not the two-character label.
                spannableString.setSpan(boldSpan, 2, beginAddress.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(16));
                spannableString.setSpan(absoluteSizeSpan, 2, beginAddress.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_start.setText(spannableString);
                break;
            case ARRIVE_END_PLACE:
                ll_top_title.setVisibility(View.VISIBLE);
                tv_center.setVisibility(View.GONE);
                String address = "前往：" + bean.getReachaddress();
                SpannableString arrivedSpannableString = new SpannableString(address);
                StyleSpan arrivedBoldSpan = new StyleSpan(Typeface.BOLD);
                arrivedSpannableString.setSpan(arrivedBoldSpan, 2, address.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                AbsoluteSizeSpan arrivedAbsoluteSizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(16));
                arrivedSpannableString.setSpan(arrivedAbsoluteSizeSpan, 2, address.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_start.setText(arrivedSpannableString);
                break;
            default:
                ll_top_title.setVisibility(View.GONE);
                tv_center.setVisibility(View.VISIBLE);
                if(!Objects.equals(RECEIVING_PASSENGER, operationType)&&!Objects.equals(SENDING_PASSENGER, operationType)){
                    tv_center.setText(bean.getSlogan());
                }
                break;
        }
    }

    /**
     * 设置剩余距离时间和到达时间
     *
     * @param distance km
     * @param minute   minute
     */
    private void setDistanceAndTime(String distance, String minute) {
        DecimalFormat df = new DecimalFormat("0.00");
        String timeString = getTime(Double.parseDouble(minute));
        tv_mileage.setText(Html.fromHtml("<font size = '2' color = '#666666'>" + "剩余" + "</font>" + "<font = color='#ff8000'>"
                + distance + "</font>" + "<font size = '2' color = '#666666'>" + "公里  " +
                "</font>" + "<font size = '2' color = '#666666'>" + "预计" + "</font>"
                + "<font = color='#ff8000'>" + timeString
                + "</font>" + "<font size = '2' color = '#666666'>" + "达到" + "</font>"));
    }

    /**
     * Arrival time is now plus minute × 60000 ms, so 30 minutes adds 1,800,000 ms;
     * TimeUtil.getDate formats that instant.
     */
    public String getTime(double minute) {
        long currentTime = System.currentTimeMillis();
        //当前时间加上预计的分钟数
        long minutes = new Double(currentTime + minute * 60 * 1000).longValue();
        return TimeUtil.getDate(minutes);
    }


    /**
     * 绘制头部recycleview
     *
     * @param list
     */
    private void drawHeader(List<PassengerInfoBean.Passenger> list) {
        adapter.setList(list);
    }


    /**
     * 地图上乘客上下车点的marker
     */
    private List<Marker> markerList = new ArrayList<Marker>(0);

    /**
     * Removes the previous markers and adds one marker per passenger, drawn from an inflated view
     * with the last four phone digits and the stop name.
     */
    private void drawMaker(List<PassengerInfoBean.Passenger> bean) {
        if (markerList != null) {
            clearMarker();
        }
        MarkerOptions markerOption = null;
        for (int i = 0; i < bean.size(); i++) {
            PassengerInfoBean.Passenger item = bean.get(i);
            String position = item.getPoint();
            String endphone = StringUtil.getEndString(item.getPassengerphone(), 4);
            View view = ViewGroup.inflate(this, R.layout.inter_city_map_marker_view, null);
            // The view is measured before it becomes a bitmap so the height ratio below has real
            // sizes.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            TextView tv_endphone = view.findViewById(R.id.tv_endphone);
            ImageView img_marker = view.findViewById(R.id.img_marker);
            TextView tv_address = view.findViewById(R.id.tv_address);
            img_marker.setImageDrawable(getResources().getDrawable(R.drawable.marker_passengersitestart_blue));
            SwLocation swLocation = AMapUtil.parseLatlonToSwLocation(position);
            LatLng latLng = new LatLng(Double.valueOf(swLocation.lat), Double.valueOf(swLocation.lng));
            tv_endphone.setText("尾号" + endphone);
            tv_address.setText(item.getMarkerName());
            markerOption = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromView(view));
            // The anchor's vertical fraction is the pin image height over the whole view height,
            // so the pin's lower edge sits on the coordinate; a 40 px pin in a 100 px view gives
            // anchor (0.5, 0.4).
            float percent = (float) img_marker.getMeasuredHeight() * 1 / (float) view.getMeasuredHeight();
            Marker marker = aMap.addMarker(markerOption);
            marker.setAnchor(0.5f, percent);
            markerList.add(marker);
        }
    }

    /**
     * 清除地图上的marker
     */
    private void clearMarker() {
        for (Marker marker : markerList) {
            marker.remove();
        }
    }


    /**
     * 手机号,乘客人数,起点,终点..
     *
     * @param bean
     */
    PassengerInfoBean.Passenger passengerData;

    /**
     * Fills the passenger panel and keeps the passenger in passengerData for the report link.
     */
    private void fillPassengerInfo(PassengerInfoBean.Passenger bean) {
        passengerData = bean;
        pickpassenger_startName.setText(bean.getStartaddress());
        pickpassenger_sendName.setText(bean.getReachaddress());
        String passengerphone = bean.getPassengerphone();
        // Only an 11-digit phone is shown, as its last four digits: substring(7) of "13800001234"
        // gives "1234".
        if (!TextUtils.isEmpty(passengerphone) && passengerphone.length() == 11) {
            tv_phone.setText("尾号" + passengerphone.substring(7));
        }
        // Schedule flag 3 is labelled as a shared ride; any other value is labelled as a chartered
        // ride.
        if (bean.getScheduleflag() == 3) {
            tv_passenger_num.setText("拼车 " + bean.getPassengernum() + "人");
        } else {
            tv_passenger_num.setText( "包车 "+bean.getPassengernum() + "人" );
        }
        userphone = bean.getPassengerphone();
        btn_bottom.setText(bean.getOrderOperationTypeVal());
        // isClick 1 shows the slide handle on a white background; any other value hides it and
        // uses the grey background.
        if (bean.getIsClick() == 1) {
            drag_layout.setBackgroudResource(R.drawable.bg_driver_client_white_bottom_20);
            drag_layout.setDragVisible(View.VISIBLE);
        } else {
            drag_layout.setBackgroudResource(R.drawable.bg_driver_client_grey_bottom_30);
            drag_layout.setDragVisible(View.GONE);
        }
    }

    private LatLonPoint clientStartPoint;
    /**
     * Final route end point, the last drop-off coordinate, set in drawRouteByStatus and reused by
     * the location loop.
     */
    private LatLonPoint clientEndPoint;
    /**
     * Latest driver position, overwritten by the location loop and by every request that sends the
     * location.
     */
    private LatLonPoint driverPoint;
    /**
     * Waypoints for the driving route, rebuilt on each drawRouteByStatus.
     */
    private List<LatLonPoint> mWayList = new ArrayList<>(0);
    private RouteSearch routeSearch;
    //导航策略
    private int strategy = 10;
    private Polyline polyline;

    /**
     * Builds bounds over the current point, any middle points and the destination; a null middle
     * list is skipped.
     */
    private LatLngBounds getLatLngBounds(List<LatLng> latLngs, LatLng currentLatLng, LatLng destinLatlng) {
        List<LatLng> dataList = new ArrayList<LatLng>();
        dataList.add(currentLatLng);
        if (latLngs != null) {
            dataList.addAll(latLngs);
        }
        dataList.add(destinLatlng);
        LatLngBounds.Builder latLngBuilder = LatLngBounds.builder();
        for (LatLng latLng : dataList) {
            latLngBuilder.include(latLng);
        }
        LatLngBounds build = latLngBuilder.build();
        return build;
    }

    /**
     * Click targets are matched by view id; the back and more buttons belong to the title bar.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                setShowMore();
                break;
            case R.id.iv_chat:
                // Opening chat first marks the group's messages as read for this driver.
                ObjectBox.confirmRead(groupId,AppCacheData.getInstance().getUser().drivernum);
                if(fromToChat){
                    finish();
                }else {
                    Intent intent=new Intent(this,ChatListActivity.class);
                    intent.putExtra("groupId",groupId);
                    intent.putExtra("quick",Objects.equals("2",groupmodel));
                    startActivity(intent);
                }
                break;
            case R.id.iv_nav:
                Intent intent = new Intent(this, InterCityNavActivity.class);
                intent.putExtra("tripOrderNo", tripOrderNo);
                intent.putExtra("operationType", operationType);
                intent.putExtra("groupmodel",groupmodel);
                startActivity(intent);
                break;
            case R.id.iv_scale:
                //缩放
                if (!TextUtils.isEmpty(operationType) && startPointList != null && endPointList != null) {
                    setOperteMapCurrentTime(0);
                    drawRouteByStatus(operationType);
                }
                break;
            case R.id.pickpassenger_passengerCall:
                // Asks the server for the passenger's number for the current orderNo, then shows
                // it in a call dialog.
                getSecretPhone(orderNo, "cjpc");
                break;
            case R.id.pickpassenger_pay:
                // Opens the receipt screen for the selected passenger and waits for its result to
                // reload.
                if (orderList != null && orderList.size() > currentSelectedPosition) {
                    PassengerInfoBean.Passenger passenger = orderList.get(currentSelectedPosition);
                    Intent orderReceiptIntent = new Intent(this, OrderReceiptActivity.class);
                    orderReceiptIntent.putExtra("orderno", tripOrderNo);
                    orderReceiptIntent.putExtra("payorderno", passenger.getOrderno());
                    orderReceiptIntent.putExtra("userpay", passenger.getUserpay());
                    orderReceiptIntent.putExtra("phone", passenger.getPassengerphone());
                    startOneActivityForResult(orderReceiptIntent, CODE_REQUEST_PAY_ORDER);
                }
                break;
        }
    }

    @Override
    public void setListenerAction(View v) {

    }


    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * Takes the first returned path, joins every step's polyline into routeLinePoints and draws
     * it; routeLinePoints is cleared first, so a failed search leaves it empty.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        routeLinePoints.clear();
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    final DrivePath drivePath = driveRouteResult
                            .getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }
                    List<DriveStep> stepList = drivePath.getSteps();
                    for (DriveStep step : stepList) {
                        List<LatLonPoint> list = step.getPolyline();
                        for (LatLonPoint point : list) {
                            LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
                            routeLinePoints.add(latLng);
                        }
                    }
                    //在地图上绘制路线
                    canvasRouteLine();
                    //初始化缩放的边距
                    int left = DensityUtil.dp2px(80);
                    int top = DensityUtil.dp2px(80);
                    int right = DensityUtil.dp2px(150);
                    origin_and_destination_ll.measure(0, 0);
                    listRV.measure(0, 0);
                    int bottom = origin_and_destination_ll.getMeasuredHeight() + listRV.getMeasuredHeight();
                    if (canScale()) {
                        // Frames the driver and the selected passenger's origin (forthorback 0) or
                        // destination (otherwise) with a 1000 ms camera animation.
                        if (orderList != null) {
                            SwLocation swLocation = AMapUtil.parseLatlonToSwLocation(forthorback == 0 ?
                                    orderList.get(currentSelectedPosition).getOrigin() :
                                    orderList.get(currentSelectedPosition).getDestination());
                            LatLonPoint myPoint = new LatLonPoint(Double.valueOf(swLocation.lat), Double.valueOf(swLocation.lng));
                            LatLngBounds latLngbounds = getLatLngBounds(null,
                                    new LatLng(driverPoint.getLatitude(), driverPoint.getLongitude()),
                                    new LatLng(myPoint.getLatitude(), myPoint.getLongitude()));
                            aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(latLngbounds, left, top, right, bottom), 1000, null);
                        }
                    }
                }
            }
        }
    }

    private List<LatLng> routeLinePoints = new ArrayList<>();
    /**
     * Chooses which of the two route polylines is drawn next; it flips on every call.
     */
    private boolean isCanvaOne = true;
    private PolylineOptions polylineOptions;
    private Polyline polylinetwo;

    /**
     * Alternates between two polylines: the new line is added while the other one is still shown,
     * and the other is removed afterwards, so the map keeps a route line during each redraw.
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
        // 设置虚线
        polylineOptions.setDottedLine(true);
        // 设置为true可以使用图片填充，也可以不设置使用默认的颜色。
        polylineOptions.setUseTexture(true);
        if (isCanvaOne) {
            polyline = aMap.addPolyline(new PolylineOptions().setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.map_bluealr)).setUseTexture(true)
                    .addAll(routeLinePoints)
                    .width(40)
                    .color(Color.parseColor("#3d9af0")));
            isCanvaOne = false;
            if (polylinetwo != null) {
                polylinetwo.remove();
            }
        } else {
            polylinetwo = aMap.addPolyline(new PolylineOptions().setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.map_bluealr)).setUseTexture(true)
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
     * Removes both route polylines from the map.
     */
    private void removeLine() {
        if (polyline != null) {
            polyline.remove();
        }
        if (polylinetwo != null) {
            polylinetwo.remove();
        }
    }


    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * Initial great-circle bearing in degrees clockwise from north, folded into 0–360: from (0,0)
     * to (0,1) gives 90, and to (0,-1) gives atan2 of -90, which (−90+360)%360 turns into 270.
     */
    public Double bearing(LatLng start, LatLng end) {
        double lat1 = Math.toRadians(start.latitude);
        double lon1 = Math.toRadians(start.longitude);
        double lat2 = Math.toRadians(end.latitude);
        double lon2 = Math.toRadians(end.longitude);
        double dLon = lon2 - lon1;
        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1)
                * Math.cos(lat2) * Math.cos(dLon);
        double brng = Math.atan2(y, x);
        brng = Math.toDegrees(brng);
        brng = (brng + 360) % 360;
        return brng;
    }

    /**
     * 查询订单行驶信息
     *
     * @param tripOrderNo
     * @param currentLocation
     */
    @SuppressLint("HandlerLeak")
    private void getPassengerData(String tripOrderNo, String currentLocation, String operatorOrderno, boolean ischecked) {
        driverclientServer.getTripTrajectory(tripOrderNo, currentLocation, operatorOrderno,ischecked, new BaseHandler<PassengerInfoBean>() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            protected void handleSuccessMessage(PassengerInfoBean passengerInfoBean) {
                passengerInfoData = passengerInfoBean;
                if (passengerInfoBean != null) {
                    dealWithResult(passengerInfoBean);
                }
            }

            @Override
            protected void handleFailMessage(String msg) {
                MyApplication.toast(msg);
            }

            @Override
            protected void showDialog(String msg) {

            }

            @Override
            protected void dismissDialog(String msg) {

            }
        });
    }


    /**
     * 获取头像加载的占位图配置
     * @return
     */
    private RequestOptions getRequestOption() {
        // Built once and reused; the same default head image is used while loading and on error.
        if (requestOptions == null) {
            requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.icon_driver_header);
            requestOptions.error(R.drawable.icon_driver_header);
        }
        return requestOptions;
    }

    /**
     * 绘制页面
     */
    private void fillData(PassengerInfoBean passengerInfoBean) {
        isShowMenu(passengerInfoBean.isReachStation());
        orderList = passengerInfoBean.getOrderList();
        startPointList = passengerInfoBean.getStartPointList();
        endPointList = passengerInfoBean.getEndPointList();
        currentSelectedPosition = passengerInfoBean.getIndex();
        adapter.setSelect(currentSelectedPosition);
        PassengerInfoBean.Passenger passenger=orderList.get(currentSelectedPosition);
        if(passenger!=null){
            groupId=passenger.getGroupId();
            // Posts the passenger's chat group id on EventBus, and when the page was opened from
            // chat, marks that group's messages read.
            Topic topic=new Topic(groupId);
            EventBus.getDefault().post(topic);
            if(fromToChat){
                ObjectBox.confirmRead(groupId,AppCacheData.getInstance().getUser().drivernum);
            }
            fl_chat.setVisibility(Objects.equals(passenger.getIsChat(),"1")? View.VISIBLE:View.GONE);
            // The selected passenger's operation type and order number become the page's current
            // state, used by the slider, title, timers and drawing.
            operationType = String.valueOf(passenger.getOrderOperationType());
            orderNo = passenger.getOrderno();
            // The pay icon shows only in state "4" when the passenger's ispay is not 1.
            if(Objects.equals(AFTERDRIVING_SEND,operationType)&&passenger.getIspay()!=1){
                pickpassenger_pay.setVisibility(View.VISIBLE);
            }else{
                pickpassenger_pay.setVisibility(View.GONE);
            }
            Glide.with(this).load(passengerInfoBean.getOrderList().get(currentSelectedPosition)
                    .getUserhead()).apply(getRequestOption()).into(pickpassenger_passengerImg);
        }
        setTitle(orderMap.get(operationType), R.drawable.back, R.drawable.icon_more);
        // forthorback is set before drawRouteByStatus because route targets and waypoints depend
        // on it.
        forthorback=passengerInfoBean.getForthorback();
        drawRouteByStatus(operationType);
        // Starting the timer here replaces any earlier one, so only one distance poll runs at a
        // time.
        initTimer();
    }


    /**
     * The permission request is built once; later calls reuse it. Granted location permission
     * sends the status update, while a refusal shows a dialog leading to app settings.
     */
    private void checkLocationPermissionThenUpdateOrderStatus() {//定位权限请求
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
                        updateOrderStatus(tripOrderNo, orderNo, operationType);
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                        super.onPermissionsDismiss(requestCode, permissions);
                        locationTipDialog = new TipDialog(mContext, //
                                null, //
                                "您的定位服务未开启，请前往“365约车-车主”中打开开关，并允许使用定位服务！", //
                                new String[] {"去设置"}, //
                                new View.OnClickListener[] {
                                        new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                locationTipDialog.dismiss();
                                                easyPermission.skipSetting(mContext);
                                            }
                                        }
                                });
                        locationTipDialog.show();
                    }
                });
        easyPermission.requestPermission();
    }

    /**
     * 修改订单状态
     * @param orderNo
     * @param operType
     */
    private void updateOrderStatus(String tripOrderNo, String orderNo, String operType) {
        if (AppLiveData.currentLocation == null) {
            MyApplication.toast("获取不到位置信息!");
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        AMapLocation mapLocation = AppLiveData.currentLocation;
        driverPoint = new LatLonPoint(mapLocation.getLatitude(), mapLocation.getLongitude());
        String lnglat = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
        driverclientServer.updateOrderStatus(tripOrderNo, lnglat, orderNo, operType,groupmodel, new BaseHandler<PassengerInfoBean>() {
            @Override
            protected void showDialog(String msg) {
                progressDialog.show(msg);
            }

            @Override
            protected void dismissDialog(String msg) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(PassengerInfoBean passengerInfoBean) {
                passengerInfoData = passengerInfoBean;
                if (passengerInfoBean != null) {
                    dealWithResult(passengerInfoBean);
                }
            }

            @Override
            protected void handleFailMessage(String msg) {
                progressDialog.dismiss();
                MyApplication.toast(msg);
            }
        });
    }

    /**
     * 0000:查询和正常接收单
     * 1111:订单已完成,行程结束 回到首页
     * 2222:订单id错误 关闭页面
     * 3333:已经接走乘客 弹出提示,可继续接送
     * 4444:有未支付的订单 提示去收款
     * 5555:改单,解约,超时,司机解锁:重新派单 弹出提示
     * @param passengerInfoBean
     */
    private void dealWithResult(PassengerInfoBean passengerInfoBean) {
        int index = -1;
        // Maps the server status to a branch: "0000"→0, "1111"→1, "2222"→2, "4444"→3, "5555"→4,
        // "3333"→5. Any other status leaves -1 and nothing happens.
        switch (passengerInfoBean.getStatus()) {
            case "0000":
                index = 0;
                break;
            case "1111":
                index = 1;
                break;
            case "2222":
                index = 2;
                break;
            case "3333":
                index = 5;
                break;
            case "4444":
                index = 3;
                break;
            case "5555":
                index = 4;
                break;
        }
        switch (index) {
            case 0:
                // A finished trip opens the trip detail screen and closes this page; otherwise the
                // page is redrawn.
                boolean isover=passengerInfoBean.isIsover();
                if(isover){
                    Intent intent = new Intent(InterCityOrderDetailActivity.this, InterCityTripDetailActivity.class);
                    intent.putExtra("order_no", tripOrderNo);
                    intent.putExtra("bottom_visible", true);
                    startOneActivity(intent);
                    finish();
                }else{
                    fillData(passengerInfoBean);
                }
                break;
            case 1:
                // Status "1111" and "2222" both clear the route and toast the message; "1111" goes
                // home while "2222" only closes this page.
                removeLine();
                MyApplication.toast(passengerInfoBean.getMessage());
                goHome();
                break;
            case 2:
                removeLine();
                MyApplication.toast(passengerInfoBean.getMessage());
                finish();
                break;
            case 3:
                // The unpaid prompt uses the passenger selected from the previous response, and
                // shows only when that index is still in range.
                if (orderList != null && orderList.size() > currentSelectedPosition) {
                    showUnPayTip(passengerInfoBean.getMessage(), orderList.get(currentSelectedPosition));
                }
                break;
            case 4:
                //改单,解约,超时,司机解锁:重新派单
                removeLine();
                showTipDialog(passengerInfoBean.getStatus(), passengerInfoBean.getMessage(),passengerInfoBean.getCurrentOrderNo());
                break;
            case 5:
                //已经接走乘客
                removeLine();
                showTipDialog(passengerInfoBean.getStatus(), passengerInfoBean.getMessage(),passengerInfoBean.getCurrentOrderNo());
                break;
        }
    }

    private Timer mTimer;//更新时间和距离定时任务
    private TimerTask mTimerTask;
    /**
     * Target coordinate string for the distance poll, set in drawRouteByStatus.
     */
    private String latlng;

    /**
     * 获取剩余距离和时间
     */
    private void getDistanceAndDate(String lnglat, String latlng,String orderNumber) {
        driverclientServer.getDistanceAndDate(lnglat, latlng,orderNumber, new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String msg) {
                try {
                    JSONObject json = new JSONObject(msg);
                    double time = json.getDouble("estimatehour");
                    String distance = json.getString("estimaterangekm");
                    dealWithTimeAndDistance(time, distance);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String currenttitle = orderMap.get(operationType);
                setTitle(currenttitle, R.drawable.back, R.drawable.icon_more);
            }

            @Override
            protected void handleFailMessage(String msg) {
            }

            @Override
            protected void showDialog(String msg) {

            }

            @Override
            protected void dismissDialog(String msg) {

            }
        });
    }

    /**
     * 更新头部（时间，距离等）
     *
     * @param time     min
     * @param distance km
     */
    private void dealWithTimeAndDistance(double time, String distance) {
        // Maps the operation type to a text style: "0" full trip, "1" distance to the passenger,
        // "5" remaining distance with arrival clock, "2" and "6" the mileage line; any other type,
        // including "10", writes nothing.
        int index = -1;

        switch (operationType) {
            case "0":
                //等待接驾
                index = 0;
                break;
            case "1":
                //接驾中
                index = 1;
                break;
            case "5":
                //行程中
                index = 2;
                break;
            case "2":
                //到达上车点
                index = 3;
                break;
            case "6":
                //行程中
                index = 4;
                break;
        }
        switch (index) {
            case 0:
                // The time is cut to whole minutes and split into hours and minutes: 135.7 gives 2
                // hours 15 minutes, so 12.3 km reads "全程12.3km 预计行驶2小时15分钟"; the hour part is left
                // out when it is zero.
                int minutes = (int) time;
                StringBuilder stringBuilder = new StringBuilder("全程");
                stringBuilder.append(distance);//向缓冲区中增加内容
                stringBuilder.append("km");
                stringBuilder.append(" ");
                stringBuilder.append("预计行驶");
                int hour = minutes / 60;
                int minute = minutes % 60;
                if (hour > 0) {
                    stringBuilder.append(hour);
                    stringBuilder.append("小时");
                }
                stringBuilder.append(minute);
                stringBuilder.append("分钟");
                tv_center.setText(stringBuilder.toString());
                break;

            case 1:
                int minutes1 = (int) time;
                int hour1 = minutes1 / 60;
                int minute1 = minutes1 % 60;
                StringBuilder stringBuilder1 = new StringBuilder("距乘客");
                stringBuilder1.append(distance);
                stringBuilder1.append("km");
                stringBuilder1.append(" ");
                stringBuilder1.append("预计行驶");
                if (hour1 > 0) {
                    stringBuilder1.append(hour1);
                    stringBuilder1.append("小时");
                }
                stringBuilder1.append(minute1);
                stringBuilder1.append("分钟");
                tv_center.setText(stringBuilder1.toString());
                break;
            case 2:
                String timeString = getTime(time);
                tv_center.setText("剩余" + distance + "km 预计" + timeString + "到达");
                break;
            case 3:
            case 4:
                // String.valueOf of the double time is parsed back in setDistanceAndTime.
                setDistanceAndTime(distance, String.valueOf(time));
                break;
        }
    }

    /**
     * Starts an asynchronous driving route search whose result arrives in onDriveRouteSearched,
     * and a distance search from the same start to the same end whose listener does nothing with
     * the result.
     */
    private void initDriverRoute(LatLonPoint mStartPoint, LatLonPoint mEndPoint, List<LatLonPoint> mWayList, int strategy) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(
                fromAndTo, strategy, mWayList, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        routeSearch.calculateDriveRouteAsyn(driveRouteQuery);
        //从我的位置开始算起(获取距离和时间)
        DistanceSearch distanceSearch = new DistanceSearch(this);
        distanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int i) {
            }
        });


        DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
        List<LatLonPoint> stertPointList = new ArrayList<>();
        stertPointList.add(mStartPoint);
        distanceQuery.setOrigins(stertPointList);//起点集合
        distanceQuery.setDestination(mEndPoint);//终点
        distanceQuery.setType(1);
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
    }

    /**
     * 移除定时器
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

    /**
     *
     * 结束后弹出的框对话框
     */

    private void showTipDialog(String errorCode, String currentMessage, String currentOrderNo) {
        String[] button = null;
        String title = "温馨提示";
        View.OnClickListener[] listener = null;
        int color = -1;
        switch (errorCode) {
            case "3333":
                color = Color.parseColor("#333333");
                title = "温馨提示";
                button = new String[]{"确定", "继续接送"};
                listener = new View.OnClickListener[]{new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTipDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTipDialog.dismiss();
                        AMapLocation mapLocation = AppLiveData.currentLocation;
                        if (mapLocation == null) {
                            return;
                        }
                        driverPoint = new LatLonPoint(mapLocation.getLatitude(), mapLocation.getLongitude());
                        String locationString = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
                        getPassengerData(tripOrderNo, locationString, currentOrderNo,true);
                    }
                }};
                break;
            case "5555":
                button = new String[]{"确定"};
                listener = new View.OnClickListener[]{new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTipDialog.dismiss();
                    }
                }};
                break;
        }
        mTipDialog = new TipDialog(mContext, title, currentMessage,color,button,listener);
        mTipDialog.show();
    }

    /**
     * 拨打电话
     */
    private void initPhoneDialog(String msg, String phone) {
        mPhoneDialog = new TipDialog(this,//
                "提示", //
                msg, //
                new String[]{"取消", "呼叫"}, //
                new View.OnClickListener[]{
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mPhoneDialog != null) {
                                    mPhoneDialog.dismiss();
                                }
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mPhoneDialog != null) {
                                    mPhoneDialog.dismiss();
                                }
                                MyApplication.callTelPhone(phone);
                            }
                        }
                });
        if (mPhoneDialog != null) {
            mPhoneDialog.show();
        }
    }

    /**
     * An empty message shows no dialog; the single button opens the receipt screen for this
     * passenger and waits for its result.
     */
    private void showUnPayTip(String msg, PassengerInfoBean.Passenger passenger) {
        if (StringUtil.isEmpty(msg)) {
            return;
        }
        unPayTipDialog = new TipDialog(mContext, //
                "提示", //
                msg, //
                new String[]{"去收款"}, //
                new View.OnClickListener[]{
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (unPayTipDialog != null) {
                                    unPayTipDialog.dismiss();
                                }
                                //跳转支付页面
                                Intent orderReceiptIntent = new Intent(InterCityOrderDetailActivity.this, OrderReceiptActivity.class);
                                orderReceiptIntent.putExtra("orderno", tripOrderNo);
                                orderReceiptIntent.putExtra("payorderno", passenger.getOrderno());
                                orderReceiptIntent.putExtra("userpay", passenger.getUserpay());
                                orderReceiptIntent.putExtra("phone", passenger.getPassengerphone());
                                startOneActivityForResult(orderReceiptIntent, CODE_REQUEST_PAY_ORDER);
                            }
                        }
                });
        if (unPayTipDialog != null) {
            unPayTipDialog.show();
        }
    }


    /**
     * Runs at once and then every 5000 ms on a non-daemon timer thread; the server call is posted
     * to the UI thread and made only in the states listed below.
     */
    private void initTimer() {
        if (mTimer != null) {
            cancelTimer();
        }
        mTimer = new Timer(false);
        mTimerTask = new TimerTask() {

            @Override
            public void run() {
                String locationString = driverPoint.getLatitude() + "," + driverPoint.getLongitude();
                String checkStatus[] = {WAIT_START, START_TAKE, RECEIVING_PASSENGER, ARRIVE_START_PLACE,
                        SENDING_PASSENGER, ARRIVE_END_PLACE};
                if (Arrays.asList(checkStatus).contains(operationType)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                                getDistanceAndDate(locationString, latlng,tripOrderNo);
                        }
                    });
                }
            }

        };
        mTimer.schedule(mTimerTask, 0, 5000);
    }

    /**
     * On success the returned text is shown as the passenger's number in a call dialog; the
     * progress dialog opens and closes around the request.
     */
    private void getSecretPhone(final String orderNumber, final String type) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        driverclientServer.getSecretPhone(orderNumber, type, new BaseHandler<String>() {
            @Override
            protected void showDialog(String msg) {
                progressDialog.show(msg);
            }

            @Override
            protected void dismissDialog(String msg) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(String msg) {
                String phone = msg;
                try {
                    initPhoneDialog("乘客电话：" + phone, phone);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void handleFailMessage(String msg) {
                MyApplication.toast(msg);
            }
        });
    }

    /**
     * 更多
     */
    private void setShowMore() {
        DropPopMenu dropPopMenu = new DropPopMenu(this);
        dropPopMenu.setTriangleIndicatorViewColor(ContextCompat.getColor(this, R.color.drop_pop_menu_bg_color));
        dropPopMenu.setIsShowIcon(true);
        dropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id, MenuItem menuItem) {
                if(position==0){
                    showPhoneDialog("客服电话："+AppCacheData.getInstance().getServerPhone(),AppCacheData.getInstance().getServerPhone());
                }else if(position==1){
                    // The report needs both the last response and the selected passenger, so
                    // nothing opens before the first successful load.
                    if(passengerInfoData==null)
                        return;
                    if(passengerData==null)
                        return;
                    StringBuilder urlbuilder=new StringBuilder(GlobalUrlConfig.MAIN_HOST+"/public/www/netcar/jzdriver/driver-report.html");
                    urlbuilder.append("?");
                    // Station names are URL-encoded, and the driver number falls back to the
                    // cached user when the response has none; orderstate carries the response
                    // status code.
                    urlbuilder.append("departstationname=").append(Uri.encode(passengerData.getStartaddress()));
                    urlbuilder.append("&reachstationname=").append(Uri.encode(passengerData.getReachaddress()));
                    urlbuilder.append("&orderno=").append(passengerData.getOrderno());
                    urlbuilder.append("&drivernum=");
                    if(StringUtil.isNotEmpty(passengerInfoData.getDrivernum())){
                        urlbuilder.append(passengerInfoData.getDrivernum());
                    }else{
                        urlbuilder.append(AppCacheData.getInstance().getUser().drivernum);
                    }
                    urlbuilder.append("&orderstate=").append(passengerInfoData.getStatus());
                    Intent intent = new Intent(mContext, WebBrowseActivity.class);
                    intent.putExtra("url", urlbuilder.toString());
                    startActivity(intent);
                }
            }
        });
        dropPopMenu.setMenuList(getIconMenuList());
        dropPopMenu.setOnShowAlpha(1.0f);
        dropPopMenu.setOffY(-25);
        dropPopMenu.show(btn_right);
    }

    /**
     * 更多菜单的选项
     * @return List<MenuItem>
     */
    private List<MenuItem> getIconMenuList() {
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(1, R.drawable.icon_popmenu_phone, "联系客服"));
        menuItems.add(new MenuItem(2, R.drawable.icon_popmenu_report, "司机报备"));

        return menuItems;
    }


}
