/*
 * Shows the driver's live view of one trip: a map with the planned route, pickup and drop-off
 * markers and a sliding car icon, a horizontal strip of passengers, and a bottom slide control
 * that moves the selected order to its next status. Server replies from getPassengerData or
 * updateOrderStatus go through dealWithResult to fillData, which stores the order lists and calls
 * drawRouteByStatus. That method draws markers and starts a drive-route search;
 * onDriveRouteSearched then draws the line and fits the camera. Two loops share driverPoint,
 * operationType, latlng and forthorback: a one-second Handler loop moves the car and re-plans the
 * route on every third tick, and a five-second Timer refreshes distance and arrival time.
 * orderHandler takes trip push codes, and EventBus Refresh events update the unread chat badge.
 */
package cn.alrolix.driver.zdd.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import cn.alrolix.driver.app.ui.BaseNavActivity;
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
import cn.alrolix.driver.intercity.ui.InterCityTripDetailActivity;
import cn.alrolix.driver.netcar.listener.BindDataListener;
import cn.alrolix.driver.view.CustomMapView;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.driver.view.imageview.CircleImageView;
import cn.alrolix.driver.zdd.bean.Refresh;
import cn.alrolix.driver.zdd.bean.Topic;
import cn.alrolix.wyc.driver.R;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdateFactory;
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
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Also listens for drive-route results from AMap's RouteSearch; only the drive callback does any
 * work, and the ride, bus and walk callbacks are empty.
 */
public class OrderDetailActivity extends BaseNavActivity implements View.OnClickListener, RouteSearch.OnRouteSearchListener {

    /**
     * Total duration handed to SmoothMoveMarker.setTotalDuration for each hop of the car icon
     * between two polled positions.
     */
    private static final int moveingDuration = 2;
    //全局地图
    private CustomMapView mapView;

    //车辆头顶乘客的数据（轮播图部分）
    private RecyclerView listRV;
    //车辆头顶乘客展示的Adapter
    private InterCityDriverHeaderAdapter adapter;


    // 聊天布局
    private FrameLayout fl_chat;
    @TAInject
    private ImageView iv_chat;
    private PolylineOptions polylineOptions;
    //下方布局
    private SlideRightViewDragLayout drag_layout;
    //拨打乘客号码组件
    private CircleImageView pickpassenger_passengerImg;
    private TextView tv_phone, car_type;
    private ImageView pickpassenger_passengerCall;
    //请求参数
    private String userphone = ""; //乘客号码
    /**
     * Drive strategy passed unchanged to every DriveRouteQuery built in initDriverRoute.
     */
    private int strategy = 10;  //导航策略


    //导航数据
    private List<LatLonPoint> mWayList = new ArrayList<>(0);

    //设置SmoothMoveMarker要用到的点

    private List<LatLng> points = new ArrayList<LatLng>(0);

    // 路程
    private RouteSearch routeSearch;// 路线规划
    /**
     * Flattened points of the first path from the latest drive-route search; it is cleared on
     * every callback, so a failed search leaves it empty.
     */
    private List<LatLng> routeLinePoints = new ArrayList<>();// 路线点
    /**
     * Status code string of the selected order. It starts from the intent extra and is replaced by
     * fillData on each successful fetch; "0" and "1" turn on the ETA text, and "4" triggers the
     * boarding voice prompt.
     */
    private String operationType = "0";
    //第一段是去接乘客 第二段是去往终点
    private int forthorback = 0;
    //车辆骑行轨迹
    private SmoothMoveMarker smoothMarker;


    /**
     * Request code checked in onActivityResult; a result with this code triggers a re-fetch for
     * the selected order.
     */
    private final int CODE_REQUEST_PAY_ORDER = 500;

    /**
     * Target coordinate string that the five-second timer sends to getDistanceAndDate;
     * drawRouteByStatus sets it.
     */
    private String latlng;
    /**
     * Order number of the selected passenger, as opposed to tripOrderNo, which identifies the
     * whole trip.
     */
    private String orderNo;


    // 载入参数
    private String tripOrderNo;
    //联系dispatch
    private InterCityServer driverclientServer;
    //加载进度框
    private ProgressDialog progressDialog;

    private ImageView navIV;
    private ImageView scaleIV;

    private TipDialog mPhoneDialog;
    private TipDialog locationTipDialog;

    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * Latest driver position. It is rewritten from AppLiveData.currentLocation before each
     * request, and the timer task reads it off the main thread.
     */
    private LatLonPoint driverPoint;

    /**
     * End of every route search: the last entry of endPointList, parsed in drawRouteByStatus.
     */
    private LatLonPoint clientEndPoint;
    private LatLonPoint clientStartPoint;
    private TipDialog mTipDialog;
    /**
     * Server lists from fillData. orderList feeds the passenger strip, and the start and end lists
     * become the map markers and waypoints.
     */
    private List<PassengerInfoBean.Passenger> endPointList;
    private List<PassengerInfoBean.Passenger> orderList;
    private List<PassengerInfoBean.Passenger> startPointList;

    /**
     * Chat group of the selected order; it stays null until the first successful fetch, and
     * refresh and the chat button depend on it.
     */
    private String groupId;
    private String groupmodel;
    private TextView tv_count;

    private TextView tv_start;
    PassengerInfoBean.Passenger passengerData;

    private TextView btn_bottom, tv_mileage;
    private LinearLayout origin_and_destination_ll;
    private LinearLayout ll_top_title;
    /**
     * Index into orderList of the passenger shown in the bottom panel; both the server index and
     * taps on the strip set it.
     */
    private int currentSelectedPosition = 0;
    private ImageView iv_traffic;
    /**
     * Markers currently placed for pickup and drop-off points; drawMaker removes them from the map
     * before adding new ones.
     */
    private List<Marker> markerList = new ArrayList<>(0);
    /**
     * True when opened from a chat screen; chat is then marked read on each fetch, and the chat
     * button finishes this screen instead of opening another chat list.
     */
    private boolean fromToChat = false;
    /**
     * Last full server reply; the report menu item reads the driver number and status from it.
     */
    private PassengerInfoBean passengerInfoData;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zdd_order_detail);
        // initView runs first because later steps use its views; initData builds the adapter
        // before setListener attaches to it, and getCurrentLocation starts the one-second polling
        // loop.
        initView();
        initMapView(savedInstanceState);
        initData();
        setListener();
        initOrderListener();
        getCurrentLocation();
        setTitle("我的行程", R.drawable.back, -1);
    }

    private void initView() {
        mapView = findViewById(R.id.map);
        listRV = findViewById(R.id.list);
        drag_layout = findViewById(R.id.drag_layout);

        pickpassenger_passengerImg = findViewById(R.id.pickpassenger_passengerImg);
        tv_phone = findViewById(R.id.tv_phone);
        car_type = findViewById(R.id.car_type);
        pickpassenger_passengerCall = findViewById(R.id.pickpassenger_passengerCall);

        ll_top_title = findViewById(R.id.ll_top_title);

        navIV = (ImageView) findViewById(R.id.iv_nav);
        btn_bottom = (TextView) findViewById(R.id.tv_text);

        scaleIV = findViewById(R.id.iv_scale);

        // Extras from the launching intent; operationType may be null here until fillData replaces
        // it with the server value.
        tripOrderNo = getIntent().getStringExtra("orderno");
        operationType = getIntent().getStringExtra("operationType");
        fromToChat = getIntent().getBooleanExtra("fromToChat", false);
        groupmodel = getIntent().getStringExtra("groupmodel");

    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this); // the base page registers it too
        // Each resume re-fetches the trip with the current position but passes no order number;
        // without a known location it only shows a toast.
        if (AppLiveData.currentLocation != null) {

            driverPoint = new LatLonPoint(AppLiveData.currentLocation.getLatitude(), AppLiveData.currentLocation.getLongitude());
            String coordinate = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
            getPassengerData(tripOrderNo, coordinate, null, false);

        } else {
            MyApplication.toast("不能获取当前位置信息");
        }
        // groupId is only set after the first successful fetch, so the unread badge is refreshed
        // here only on later resumes.
        if (!TextUtils.isEmpty(groupId)) {
            refresh(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onResume; the ETA timer also stops while hidden and
        // starts again in fillData after the next fetch.
        EventBus.getDefault().unregister(this);
        cancelTimer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Refresh entity) {
        // Unread message count stored locally for this driver number and chat group; zero or less
        // hides the badge.
        int count = ObjectBox.unReadCount(AppCacheData.getInstance().getUser().drivernum, groupId);
        if (count > 0) {
            tv_count.setVisibility(View.VISIBLE);
            tv_count.setText(String.valueOf(count));
        } else {
            tv_count.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A fetch for the selected order number so the panel reflects the result of the screen
        // that was opened; it is skipped when no location is known.
        if (requestCode == CODE_REQUEST_PAY_ORDER && AppLiveData.currentLocation != null) {
            driverPoint = new LatLonPoint(AppLiveData.currentLocation.getLatitude(), AppLiveData.currentLocation.getLongitude());
            String coordinate = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
            getPassengerData(tripOrderNo, coordinate, orderNo, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        cancelTimer();
        // Pending push messages are dropped, and the listener slot for this class name is cleared,
        // before the handler is nulled, so no later message reaches a destroyed screen.
        orderHandler.removeCallbacksAndMessages(null);
        BindDataListener.setOrderListener(getClass().getName(), null);
        orderHandler = null;
        if (handlerLocation != null) {
            handlerLocation.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void startToOrderDetailActivity() {
    }


    private void initData() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        if (driverclientServer == null) {
            driverclientServer = new InterCityServer();
        }
        adapter = new InterCityDriverHeaderAdapter(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listRV.setLayoutManager(manager);
        listRV.setAdapter(adapter);
        // The activity itself receives route results, so each calculateDriveRouteAsyn call ends in
        // onDriveRouteSearched.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
    }

    private void setListener() {

        adapter.setOnItemClickListener(new InterCityDriverHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position < 0) return;
                //清除定位轮询的消息循环
                handlerLocation.removeCallbacksAndMessages(null);
                currentSelectedPosition = position;
                // Negative positions, a missing list, an index past the end and an unknown
                // location each end the tap before any request is sent.
                if (orderList == null || orderList.size() <= position) return;
                orderNo = orderList.get(position).getOrderno();
                if (AppLiveData.currentLocation == null) return;
                driverPoint = new LatLonPoint(AppLiveData.currentLocation.getLatitude(), AppLiveData.currentLocation.getLongitude());
                String coordinate = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
                // The tapped order number goes to the server with isdraw true, and the reply then
                // drives the selection through fillData.
                getPassengerData(tripOrderNo, coordinate, orderNo, true);
            }
        });

        pickpassenger_passengerCall.setOnClickListener(this);
        navIV.setOnClickListener(this);
        scaleIV.setOnClickListener(this);

        // 下方布局的滑动动作
        drag_layout.setOnReleasedListener(new SlideRightViewDragLayout.OnReleasedListener() {
            @Override
            public void onReleased() {
                // A status update is attempted only when both the status code and a selected order
                // number are known; the permission check runs before the request.
                if (!TextUtils.isEmpty(operationType)) {
                    if (!TextUtils.isEmpty(orderNo)) {
                        checkLocationPermissionThenUpdateOrderStatus();
                    }
                }

                // The boarding voice prompt for status "4" plays on release right away, without
                // waiting for the server reply.
                if(Objects.equals(operationType,"4")){
                    VoicePlayTool.getInstance().syncPlayText("所有乘客已确认上车，请提醒乘客系好安全带准备出发");
                }
            }
        });
    }


    private void initMapView(Bundle savedInstanceState) {
        if (mapView == null) return;
        mapView.onCreate(savedInstanceState);
        // aMap is only fetched once from the map view, and zoom buttons are hidden because the
        // scale button re-fits the camera.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
        }
        setMapStyle();
    }

    /**
     * 监听派单
     */
    private void initOrderListener() {
        BindDataListener.setOrderListener(getClass().getName(), orderHandler);

    }

    /**
     * Push messages arrive as a "tripNo,code" string. For example "T1,105" with tripOrderNo "T1"
     * re-fetches the trip, "T1,106" opens the trip detail and closes this screen, and any other
     * trip number is ignored.
     */
    Handler orderHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String data = (String) msg.obj;
            // Fewer than two comma parts, or an empty part, make the message count as malformed
            // and it is dropped.
            String[] result = data.split(",");
            if (result.length < 2) return;
            String tripNo = result[0];
            String code = result[1];
            if (StringUtil.isEmpty(tripNo) || StringUtil.isEmpty(code)) return;
            if (!tripNo.equals(tripOrderNo)) return;
            if ("105".equals(code)) {//派单显示
                AMapLocation lastLocation = AppLiveData.currentLocation;
                if (lastLocation == null) return;
                driverPoint = new LatLonPoint(lastLocation.getLatitude(), lastLocation.getLongitude());
                String coordinate = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
                getPassengerData(tripOrderNo, coordinate, orderNo, false);
            } else if ("106".equals(code)) {//关闭
                Intent intent = new Intent(OrderDetailActivity.this, InterCityTripDetailActivity.class);
                intent.putExtra("order_no", tripOrderNo);
                intent.putExtra("bottom_visible", true);
                startOneActivity(intent);

                finish();
            }
        }
    };


    // 根据定位轨迹进行动画
    int routelinenum = 0;

    boolean isgetdriverreach = false;

    /**
     * Each message just calls getCurrentLocation, which posts the next message, so the handler
     * forms a self-repeating one-second loop.
     */
    @SuppressLint("HandlerLeak")
    Handler handlerLocation = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getCurrentLocation();
        }
    };

    /**
     * routelinenum cycles 1, 2, 3, 1, ...: with the counter at 3 the next call makes it 4 and it
     * resets to 1. The route is re-planned only when it equals 3, so roughly every three seconds.
     */
    private void getCurrentLocation() {
        routelinenum++;
        if (routelinenum > 3) {
            routelinenum = 1;
        }

        // 定时动画
        Message message = handlerLocation.obtainMessage();
        // The next tick is queued before the location check, so polling continues even while no
        // location is available yet.
        handlerLocation.sendMessageDelayed(message, 1000);

        if (AppLiveData.currentLocation == null) return;

        AMapLocation lastLocation = AppLiveData.currentLocation;

        driverPoint = new LatLonPoint(lastLocation.getLatitude(), lastLocation.getLongitude());
        if (!isgetdriverreach && driverPoint != null) {
            isgetdriverreach = true;
        }


        // 每三次轮询请求一次路程
        if (routelinenum == 3) {
            String coordinate = driverPoint.getLatitude() + "," + driverPoint.getLongitude();
            // Re-plans from the current position to the last drop-off using the waypoints that
            // drawRouteByStatus collected.
            initDriverRoute(driverPoint, clientEndPoint, mWayList, strategy);
        }
        // 为了平滑 将轮询的数据放入列表中，最多保留两个点
        if (points.size() > 1) {
            // Removing the oldest entry before adding keeps at most two points, the previous and
            // the current position, for the car to slide between.
            points.remove(0);
        }

        LatLng mapLocationLatlon = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        points.add(mapLocationLatlon);

        // The car icon only moves once a status code is known.
        if (!TextUtils.isEmpty(operationType)) {
            makeCarMove();
        }
    }


    private void makeCarMove() {
        // The smooth marker is created once on first use and reused on later ticks.
        if (smoothMarker == null) {
            //设置平滑移动的图标
            smoothMarker = new SmoothMoveMarker(aMap);
            // 设置滑动的图标
            smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.diancar));
        }
        // The first stored point, the previous position, is passed to calShortestDistancePoint.
        // The returned index is overwritten with that point, and the slide runs from that index to
        // the end of the list.
        LatLng drivePoint = points.get(0);
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(points, drivePoint);
        points.set(pair.first, drivePoint);
        List<LatLng> subList = points.subList(pair.first, points.size());
        // 设置滑动的轨迹坐标点
        smoothMarker.setPoints(subList);
        //设置滑动的总时间
        smoothMarker.setTotalDuration(moveingDuration);
        // The info window is disabled on the underlying marker whenever one exists, so tapping the
        // car shows nothing.
        if (smoothMarker.getMarker() != null) {
            smoothMarker.getMarker().setInfoWindowEnable(false);
        }
        // 开始滑动
        smoothMarker.startSmoothMove();
    }


    private void drawRouteByStatus(String operationType) {
        // The panel, strip and title are only redrawn when the selected index is inside orderList;
        // the route part below runs either way.
        if (orderList != null && orderList.size() > currentSelectedPosition) {
            drawHeader(orderList);
            fillPassengerInfo(orderList.get(currentSelectedPosition));
            drawTitleByStatus(operationType, orderList.get(currentSelectedPosition));
        }

        // Waypoints are rebuilt from scratch on every redraw so earlier arrivals are not counted
        // twice.
        mWayList.clear();
        List<PassengerInfoBean.Passenger> nPool = new ArrayList<>(0);
        // Pickup points always become markers, and those with isarrive equal to 1 also become
        // route waypoints; setPoint and setMarkerName modify the shared passenger objects.
        for (PassengerInfoBean.Passenger passenger : startPointList) {
            passenger.setPoint(passenger.getOrigin());
            passenger.setMarkerName(passenger.getStartaddress());
            if (passenger.getIsarrive() == 1) {
                // 已经到达的点作为途经点
                SwLocation SwLocation = AMapUtil.parseLatlonToSwLocation(passenger.getPoint());
                mWayList.add(new LatLonPoint(Double.valueOf(SwLocation.lat), Double.valueOf(SwLocation.lng)));
            }
            nPool.add(passenger);
        }
        for (PassengerInfoBean.Passenger passenger : endPointList) {
            passenger.setPoint(passenger.getDestination());
            passenger.setMarkerName(passenger.getReachaddress());
            // Drop-off points are added as waypoints only when forthorback is 1 and the passenger
            // has arrived; when forthorback is 0 they are markers only.
            if ((forthorback == 1) && passenger.getIsarrive() == 1) {
                // 已经到达的点作为途经点
                SwLocation SwLocation = AMapUtil.parseLatlonToSwLocation(passenger.getPoint());
                mWayList.add(new LatLonPoint(Double.valueOf(SwLocation.lat), Double.valueOf(SwLocation.lng)));
            }
            nPool.add(passenger);
        }
        // 画上下车点
        drawMaker(nPool);

        // 车辆朝向
        if (routeLinePoints != null && routeLinePoints.size() >= 2) {
            // Turns the car toward the second point of the last planned route, measured from
            // driverPoint; at least two route points are required.
            if (smoothMarker != null) {
                Double bearing = bearing(new LatLng(driverPoint.getLatitude(), driverPoint.getLongitude()),
                        routeLinePoints.get(1));
                smoothMarker.setRotate((float) bearing.doubleValue());
            }
        }

        // 导航终点
        String destination = endPointList.get(endPointList.size() - 1).getPoint();
        // For any status other than "0", the ETA target is the selected order's origin while
        // forthorback is 0 and its destination otherwise; status "0" uses the last drop-off point.
        if (!Objects.equals("0", operationType)) {
            if (forthorback == 0) {
                latlng = orderList.get(currentSelectedPosition).getOrigin();
            } else {
                latlng = orderList.get(currentSelectedPosition).getDestination();
            }

        } else {
            latlng = destination;
        }

        // Expects a non-empty endPointList; its last point becomes the route end and starts a new
        // drive and distance search.
        SwLocation SwLocation = AMapUtil.parseLatlonToSwLocation(destination);
        clientEndPoint = new LatLonPoint(Double.valueOf(SwLocation.lat), Double.valueOf(SwLocation.lng));
        initDriverRoute(driverPoint, clientEndPoint, mWayList, strategy);
    }

    /**
     * Only statuses "0" and "1" show the top title, using the pickup or the drop-off address;
     * every other status hides it.
     */
    private void drawTitleByStatus(String operationType, PassengerInfoBean.Passenger passenger) {
        switch (operationType) {
            case "0":// 接到乘客之前
                ll_top_title.setVisibility(View.VISIBLE);
                String startAddressStr = "前往：" + passenger.getStartaddress();
                SpannableString startAddress = new SpannableString(startAddressStr);
                // The spans cover index 2 to the end, so the first two characters keep the normal
                // style and the rest is bold at 16sp.
                startAddress.setSpan(new StyleSpan(Typeface.BOLD), 2, startAddressStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);// 加粗
                startAddress.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(16)), 2, startAddressStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);// 字体大小
                tv_start.setText(startAddress);
                break;
            case "1":// 接到乘客之后 送达之前
                ll_top_title.setVisibility(View.VISIBLE);
                String reachstationnameStr = "前往：" + passenger.getReachaddress();
                SpannableString reachstationname = new SpannableString(reachstationnameStr);
                reachstationname.setSpan(new StyleSpan(Typeface.BOLD), 2, reachstationnameStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);// 加粗
                reachstationname.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(16)), 2, reachstationnameStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);// 字体大小
                tv_start.setText(reachstationname);
                break;
            default:
                ll_top_title.setVisibility(View.GONE);
                break;
        }
    }

    private void setDistanceAndTime(String distance, String timeStr) {
        DecimalFormat df = new DecimalFormat("0.00");
        // The estimate string is parsed as a double and turned into a clock time; a non-numeric
        // string throws NumberFormatException.
        String time = getTime(Double.parseDouble(timeStr));
        tv_mileage.setText(Html.fromHtml("<font size = '2' color = '#666666'>剩余</font><font = color='#ff8000'>" + distance + "</font><font size = '2' color = '#666666'>公里  </font><font size = '2' color = '#666666'>预计</font><font = color='#ff8000'>" + time + "</font><font size = '2' color = '#666666'>达到</font>"));
    }


    public String getTime(double timeStr) {
        double timenow = System.currentTimeMillis();
        // The value is taken as minutes: 1.5 adds 1.5 × 60 × 1000 = 90000 ms to the current time
        // before formatting.
        long time = new Double(timenow + timeStr * 60 * 1000).longValue();//单位毫秒
        return TimeUtil.getDate(time);
    }


    //头部乘客列表
    private void drawHeader(List<PassengerInfoBean.Passenger> orderList) {
        adapter.setList(orderList);
    }

    /**
     * 画上下车点
     */
    private void drawMaker(List<PassengerInfoBean.Passenger> nPool) {
        // Markers from the previous draw are removed first, so each redraw shows only the current
        // pool.
        if (markerList != null) {
            clearMarker();
        }
        for (int i = 0; i < nPool.size(); i++) {
            PassengerInfoBean.Passenger passenger = nPool.get(i);
            String s = StringUtil.getEndString(passenger.getPassengerphone(), 4);
            View inflate = ViewGroup.inflate(this, R.layout.inter_city_map_marker_view, null);
            // Measuring with unspecified size gives the inflated view real measured heights, which
            // the anchor calculation below needs.
            inflate.measure(0, 0);
            TextView tv_endphone = (TextView) inflate.findViewById(R.id.tv_endphone);
            ImageView img_marker = (ImageView) inflate.findViewById(R.id.img_marker);
            TextView tv_address = (TextView) inflate.findViewById(R.id.tv_address);
            img_marker.setImageDrawable(getResources().getDrawable(R.drawable.marker_passengersitestart_blue));

            SwLocation SwLocation = AMapUtil.parseLatlonToSwLocation(passenger.getPoint());
            final double lat = Double.valueOf(SwLocation.lat), lng = Double.valueOf(SwLocation.lng);
            LatLng centerLatLng = new LatLng(lat, lng);
            tv_endphone.setText("尾号" + s);
            tv_address.setText(passenger.getMarkerName());
            MarkerOptions markerOptions = new MarkerOptions().position(centerLatLng).icon(BitmapDescriptorFactory.fromView(inflate));
            // Example: an icon 40 px tall in a 100 px view gives an anchor of 0.4, so the icon's
            // bottom edge sits on the coordinate.
            float anchor = img_marker.getMeasuredHeight() * 1.0f / inflate.getMeasuredHeight();//图标高度占整体高度的比例
            final Marker marker = aMap.addMarker(markerOptions);
            // Horizontal anchor 0.5 centres the marker view on the point.
            marker.setAnchor(0.5f, anchor);
            markerList.add(marker);
        }
    }

    private void clearMarker() {
        for (Marker marker : markerList) {
            marker.remove();
        }
    }


    /**
     * 填充乘客的信息（位于配送组件）
     */
    private void fillPassengerInfo(PassengerInfoBean.Passenger passenger) {
        // The shown passenger is kept for the report menu, and the raw phone number is kept even
        // when it is not 11 characters long.
        passengerData = passenger;
        String phone = passenger.getPassengerphone();
        // Only an 11-character number is shortened; substring(7) keeps the last four characters,
        // and any other length leaves the previous text in place.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            tv_phone.setText("尾号" + phone.substring(7));
        }
        userphone = passenger.getPassengerphone();
        btn_bottom.setText(passenger.getOrderOperationTypeVal());
        // isClick equal to 1 shows the drag handle on a white background; any other value hides it
        // and greys the panel.
        if (passenger.getIsClick() == 1) {
            drag_layout.setBackgroudResource(R.drawable.bg_driver_client_white_bottom_20);
            drag_layout.setDragVisible(View.VISIBLE);
        } else {
            drag_layout.setBackgroudResource(R.drawable.bg_driver_client_grey_bottom_30);
            drag_layout.setDragVisible(View.GONE);
        }
    }

    /**
     * 根据一个起点和一个目标点，一组中间点，获取一个经纬度范围
     */
    private LatLngBounds getLatLngBounds(List<LatLng> latLngs, LatLng start, LatLng end) {

        // All points are packed in start, middle, end order; a null middle list just leaves the
        // bounds to the two ends.
        List<LatLng> list = new ArrayList<>();
        list.add(start);
        if (latLngs != null) {
            list.addAll(latLngs);
        }
        list.add(end);
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng p : list) {
            builder.include(p);
        }
        return builder.build();
    }


    @Override
    public void setListenerAction(View view) {

    }


    @Override
    public void onGpsSignalWeak(boolean low) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Requests a number for the selected order with type "cjpc" and shows it in a call
            // dialog.
            case R.id.pickpassenger_passengerCall:
                getSecretPhone(orderNo, "cjpc");
                break;
            case R.id.iv_nav:
                Intent intent = new Intent(this, NavActivity.class);
                intent.putExtra("orderno", tripOrderNo);
                intent.putExtra("operationType", operationType);
                intent.putExtra("groupmodel", groupmodel);
                startActivity(intent);
                break;
            case R.id.iv_scale:
                if (!TextUtils.isEmpty(operationType)) {
                    // setOperteMapCurrentTime is passed 0 before the redraw; onDriveRouteSearched
                    // later checks canScale before moving the camera.
                    mapView.setOperteMapCurrentTime(0);
                    drawRouteByStatus(operationType);
                }
                break;
            case R.id.iv_chat:
                ObjectBox.confirmRead(groupId, AppCacheData.getInstance().getUser().drivernum);
                // Reading is confirmed before either path, so the badge is cleared whether this
                // screen closes back to the chat or opens the chat list.
                if (fromToChat) {
                    finish();
                } else {
                    Intent intent1 = new Intent(this, ChatListActivity.class);
                    intent1.putExtra("groupId", groupId);
                    intent1.putExtra("quick", Objects.equals(groupmodel, "2"));
                    startActivity(intent1);
                }
                break;
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                setShowMore();
                break;
            default:
                break;
        }
    }

    /**
     * 方位角（0-360度）
     */
    public Double bearing(LatLng p1, LatLng p2) {
        // Initial great-circle bearing. Going from (0,0) to (0,1) gives atan2(sin 1°, 0) = 90°,
        // due east; a target due north gives 0°.
        double deltaLon = Math.toRadians(p2.longitude - p1.longitude);
        double lat1 = Math.toRadians(p1.latitude);
        double lat2 = Math.toRadians(p2.latitude);
        double angle = Math.atan2(Math.sin(deltaLon) * Math.cos(lat2), Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(deltaLon));
        // atan2 returns −180 to 180; adding 360 and taking the remainder maps −90 to 270, so
        // results fall in 0 to 360.
        return (Math.toDegrees(angle) + 360.0) % 360.0;
    }


    //获取行程的乘客信息
    @SuppressLint("HandlerLeak")
    private void getPassengerData(String orderNo, String coordinate, String usertag, boolean isdraw) {
        // usertag is the passenger order number to focus on (null means the server decides).
        // isdraw is passed through to the server, and both dialog callbacks are empty, so
        // background refreshes show no spinner.
        driverclientServer.getTripTrajectory(orderNo, coordinate, usertag, isdraw, new BaseHandler<PassengerInfoBean>() {
            @Override
            protected void showDialog(String message) {
            }

            @Override
            protected void dismissDialog(String message) {
            }

            @TargetApi(21)
            @Override
            protected void handleSuccessMessage(PassengerInfoBean data) {
                // The reply is stored even when null; only a non-null reply is acted on.
                passengerInfoData = data;
                if (data != null) {
                    dealWithResult(data);
                }
            }

            @Override
            protected void handleFailMessage(String message) {
                MyApplication.toast(message);
            }
        });
    }


    private RequestOptions requestOptions;

    /**
     * Built once and reused: the default driver head image is both the placeholder and the error
     * image for passenger photos.
     */
    private RequestOptions getRequestOption() {
        if (requestOptions == null) {
            requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.icon_driver_header);
            requestOptions.error(R.drawable.icon_driver_header);
        }
        return requestOptions;
    }

    private void fillData(PassengerInfoBean pData) {
        orderList = pData.getOrderList();
        startPointList = pData.getStartPointList();
        endPointList = pData.getEndPointList();
        // The server picks the selected index, which replaces any local choice; orderList must be
        // non-null with that index in range.
        currentSelectedPosition = pData.getIndex();
        adapter.setSelect(currentSelectedPosition);
        PassengerInfoBean.Passenger passenger = orderList.get(currentSelectedPosition);
        if (passenger != null) {
            groupId = passenger.getGroupId();
            Topic topic = new Topic(groupId);
            // Posts the chat group as a Topic event for any subscriber before the panel is filled.
            EventBus.getDefault().post(topic);
            if (fromToChat) {
                ObjectBox.confirmRead(groupId, AppCacheData.getInstance().getUser().drivernum);
            }
            // The chat entry is visible only when the selected passenger's isChat is the string
            // "1".
            fl_chat.setVisibility(Objects.equals(passenger.getIsChat(), "1") ? View.VISIBLE : View.GONE);

            // Status and order number come from the selected passenger, so later slide actions act
            // on that order.
            operationType = String.valueOf(passenger.getOrderOperationType());
            orderNo = passenger.getOrderno();
            Glide.with(this).load(pData.getOrderList().get(currentSelectedPosition).getUserhead()).apply(getRequestOption()).into(pickpassenger_passengerImg);
        }
        forthorback = pData.getForthorback();
        // Redraw happens only after forthorback is set, because drawRouteByStatus chooses
        // waypoints and the ETA target from it.
        drawRouteByStatus(operationType);
        // Every successful fetch restarts the five-second ETA timer.
        initTimer();
    }


    private EasyPermission easyPermission;

    /**
     * 检查权限
     */
    private void checkLocationPermissionThenUpdateOrderStatus() {
        // The permission helper is built once; later releases reuse it and go straight back to the
        // request.
        if (easyPermission != null) {
            easyPermission.requestPermission();
            return;
        }
        easyPermission = EasyPermission.build().mRequestCode(1).mContext(mContext).mPerms(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).mResult(new EasyPermissionResult() {
            @Override
            public void onPermissionsAccess(int requestCode) {
                super.onPermissionsAccess(requestCode);
                // The status update is only sent once both location permissions are granted.
                updateOrderStatus(tripOrderNo, orderNo, operationType);
            }

            @Override
            public void onPermissionsDismiss(int requestCode, @NonNull List<String> perms) {
                super.onPermissionsDismiss(requestCode, perms);
                // On refusal the dialog's single button closes itself and sends the driver to the
                // app's settings page.
                locationTipDialog = new TipDialog(mContext, null, "您的定位服务未开启，请前往“365约车-车主”中打开开关，并允许使用定位服务！", new String[]{"去设置"}, new View.OnClickListener[]{new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        locationTipDialog.dismiss();
                        easyPermission.skipSetting(mContext);
                    }
                }});
                locationTipDialog.show();
            }
        });
        easyPermission.requestPermission();
    }

    /**
     * 更新派单状态
     *
     * @param tripNo  派单编号
     * @param orderNo 乘客编号
     * @param action  操作类型
     */
    private void updateOrderStatus(String tripNo, String orderNo, String action) {
        // Without a known location nothing is sent; the position is sent as "longitude,latitude".
        if (AppLiveData.currentLocation == null) {
            MyApplication.toast("获取不到位置信息!");
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        driverPoint = new LatLonPoint(AppLiveData.currentLocation.getLatitude(), AppLiveData.currentLocation.getLongitude());
        String coordinate = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
        // Unlike the background fetch, this request shows and hides the progress dialog, and the
        // reply goes through dealWithResult like a normal fetch.
        driverclientServer.updateOrderStatus(tripNo, coordinate, orderNo, action, groupmodel, new BaseHandler<PassengerInfoBean>() {
            @Override
            protected void showDialog(String message) {
                progressDialog.show(message);
            }

            @Override
            protected void dismissDialog(String message) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(PassengerInfoBean data) {
                passengerInfoData = data;
                if (data != null) {
                    dealWithResult(data);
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
     * 通过返回结果进行一系列动作
     */
    private void dealWithResult(PassengerInfoBean data) {
        switch (data.getStatus()) {
            // "1111" clears the route, shows the server message and returns home.
            case "1111":
                removeLine();
                MyApplication.toast(data.getMessage());
                goHome();
                break;
            // "3333" and "5555" clear the route and ask the driver through a dialog, passing the
            // server's current order number.
            case "3333":
            case "5555":
                removeLine();
                showTipDialog(data.getStatus(), data.getMessage(), data.getCurrentOrderNo());
                break;
            // "2222" clears the route, shows the message and closes this screen.
            case "2222":
                removeLine();
                MyApplication.toast(data.getMessage());
                finish();
                break;
            //0000正常
            case "0000":
                // A finished trip opens the trip detail with the timely flag and closes this
                // screen; otherwise the reply is applied to the map. Status codes not listed are
                // ignored.
                if (data.isIsover()) {//已结束
                    Intent intent = new Intent(this, InterCityTripDetailActivity.class);
                    intent.putExtra("timely", true);
                    intent.putExtra("order_no", tripOrderNo);
                    intent.putExtra("bottom_visible", true);
                    startOneActivity(intent);
                    finish();
                } else {
                    fillData(data);
                }
                break;

            default:
                break;

        }
    }


    private void getDistanceAndDate(String coordinate, String destination, String orderno) {
        driverclientServer.getDistanceAndDate(coordinate, destination, orderno, new BaseHandler<String>() {
            @Override
            protected void showDialog(String message) {

            }

            @Override
            protected void dismissDialog(String message) {

            }

            @Override
            protected void handleSuccessMessage(String data) {
                try {
                    JSONObject result = new JSONObject(data);
                    // Reads estimatehour as a number and estimaterangekm as text; a missing key
                    // throws and is only logged, leaving the old text.
                    double esttime = result.getDouble("estimatehour");
                    String distance = result.getString("estimaterangekm");

                    dealWithTimeAndDistance(esttime, distance);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void handleFailMessage(String message) {

            }
        });
    }

    private void dealWithTimeAndDistance(double esttime, String distance) {
        // Distance and time are only shown for statuses "0" and "1", matching the timer's check.
        if (Objects.equals(operationType, "0") || Objects.equals(operationType, "1")) {
            setDistanceAndTime(distance,String.valueOf(esttime));
        }
    }


    /**
     * Starts two asynchronous searches: a drive route through the waypoints, whose result reaches
     * onDriveRouteSearched, and a driving-distance query whose listener does nothing with its
     * result.
     */
    private void initDriverRoute(LatLonPoint start, LatLonPoint end, List<LatLonPoint> wayList, int tactics) {
        // 路程计算
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
        // 第一个参数表示起终点，第二个参数表示驾车策略，第三个参数表示途经点的列表，第四个参数表示避让区域，第五个参数表示避让道路
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, tactics, wayList, null, "");
        // 异步路径规划驾车模式查询
        routeSearch.calculateDriveRouteAsyn(query);

        // 距离计算
        DistanceSearch mdistance = new DistanceSearch(this);
        mdistance.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int code) {
            }
        });
        DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
        List<LatLonPoint> startList = new ArrayList<>();
        startList.add(start);
        distanceQuery.setOrigins(startList);
        distanceQuery.setDestination(end);
        distanceQuery.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);
        //异步路径规划距离模式查询
        mdistance.calculateRouteDistanceAsyn(distanceQuery);
    }


    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // Old points are cleared before the error check, so a failed search leaves the car-heading
        // step in drawRouteByStatus without points.
        routeLinePoints.clear();
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null && driveRouteResult.getPaths().size() > 0) {
                DrivePath drivePath = driveRouteResult.getPaths().get(0);
                if (drivePath == null) {
                    return;
                }
                // Only the first returned path is used; every step's polyline is appended in order
                // into one continuous point list.
                for (DriveStep step : drivePath.getSteps()) {
                    List<LatLonPoint> latLonPoints = step.getPolyline();
                    for (LatLonPoint p : latLonPoints) {
                        LatLng latLng = new LatLng(p.getLatitude(), p.getLongitude());
                        routeLinePoints.add(latLng);
                    }
                }


                canvasRouteLine();

                // 平滑缩放

                int left = DensityUtil.dp2px(80);
                int right = DensityUtil.dp2px(80);
                int top = DensityUtil.dp2px(150);

                origin_and_destination_ll.measure(0, 0);
                listRV.measure(0, 0);
                // Bottom padding equals the measured heights of the bottom panel and the passenger
                // strip, so the fitted area stays above them.
                int bottom = origin_and_destination_ll.getMeasuredHeight()
                        + listRV.getMeasuredHeight();


                // The camera is moved only when the map view allows scaling and the orders are
                // loaded.
                if (mapView.canScale()) {
                    if (orderList != null) {
                        SwLocation SwLocation = null;
                        // The frame shows the driver and the selected order's origin while
                        // forthorback is 0, and its destination otherwise, not the whole route.
                        if (forthorback == 0) {
                            SwLocation = AMapUtil.parseLatlonToSwLocation(orderList.get(currentSelectedPosition).getOrigin());
                        } else {
                            SwLocation = AMapUtil.parseLatlonToSwLocation(orderList.get(currentSelectedPosition).getDestination());
                        }

                        LatLonPoint startLatLonPoint = new LatLonPoint(Double.valueOf(SwLocation.lat), Double.valueOf(SwLocation.lng));
                        LatLngBounds latLngBounds = getLatLngBounds(null, new LatLng(driverPoint.getLatitude(), driverPoint.getLongitude()), new LatLng(startLatLonPoint.getLatitude(), startLatLonPoint.getLongitude()));
                        // Fits both points with 80dp side padding and 150dp top padding, animating
                        // over 1000 ms.
                        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(latLngBounds, left, right, top, bottom), 1000, null);
                    }
                }
            }
        }
    }


    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    // 两条路线交替绘制
    private boolean isCanvaOne = true;
    private Polyline polyline = null;// 绘制
    private Polyline polylinetwo = null;

    /**
     * Two polylines take turns: the new line is added before the other one is removed, so a route
     * is on the map between redraws.
     */
    private void canvasRouteLine() {

        polylineOptions = new PolylineOptions();
        // The slot about to be drawn is emptied first, so each slot holds at most one line on the
        // map.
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
        // Both slots use the same texture, 40 px width and colour; only which field holds the line
        // and the toggle differ.
        if (isCanvaOne) {
            polyline = aMap.addPolyline(new PolylineOptions().setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.map_bluealr)) //将bitmap设为线的纹理
                    .setUseTexture(true)
                    .addAll(routeLinePoints)
                    .width(40)
                    .color(Color.parseColor("#3d9af0")));
            isCanvaOne = false;
            if (polylinetwo != null) {
                polylinetwo.remove();
            }
        } else {
            polylinetwo = aMap.addPolyline(new PolylineOptions().setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.map_bluealr)) //将bitmap设为线的纹理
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
     * Takes both alternating lines off the map; the fields keep their old references.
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
     * 当乘客状态变化，展示给用户的dialog
     */

    private void showTipDialog(String dispatchStatus, String dispatchMessage, String currentOrderNo) {


        String[] buttonNames = null;
        View.OnClickListener[] clickListeners = null;
        int textColor = -1;
        // Only "3333" and "5555" get buttons; for "5555" the text colour stays -1.
        switch (dispatchStatus) {
            case "3333":
                buttonNames = new String[]{"确定", "继续接送"};
                clickListeners = new View.OnClickListener[]{new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTipDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTipDialog.dismiss();
                        // "Continue" re-fetches the trip focused on the server's current order
                        // number with isdraw true, but only when a location is known.
                        if (AppLiveData.currentLocation == null) return;
                        driverPoint = new LatLonPoint(AppLiveData.currentLocation.getLatitude(), AppLiveData.currentLocation.getLongitude());
                        String coordinate = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
                        getPassengerData(tripOrderNo, coordinate, currentOrderNo, true);
                    }
                }};
                textColor = Color.parseColor("#333333");
                break;
            case "5555":
                buttonNames = new String[]{"确定"};
                clickListeners = new View.OnClickListener[]{new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTipDialog.dismiss();
                    }
                }};
                break;
        }
        // Stored in a field so the button listeners created above can dismiss it.
        mTipDialog = new TipDialog(mContext, "温馨提示", dispatchMessage, textColor, buttonNames, clickListeners);
        mTipDialog.show();
    }

    private void initPhoneDialog(String title, final String phone) {
        mPhoneDialog = new TipDialog(this, "提示", title, new String[]{"取消", "呼叫"}, new View.OnClickListener[]{new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPhoneDialog != null) mPhoneDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPhoneDialog != null) mPhoneDialog.dismiss();
                // The number from the server is dialled only after the driver confirms with the
                // second button.
                MyApplication.callTelPhone(phone);
            }
        }});
        if (mPhoneDialog != null) mPhoneDialog.show();
    }


    /**
     * Any running timer is cancelled first, so only one ETA loop exists however many fetches
     * succeed.
     */
    private void initTimer() {
        if (mTimer != null) {
            cancelTimer();
        }
        // A non-daemon Timer runs the task on its own thread right away and then every 5000 ms.
        mTimer = new Timer(false);
        mTimerTask = new TimerTask() {
            @Override
            public void run() {

                // driverPoint is read on the timer thread and formatted as "latitude,longitude"
                // before switching threads.
                final String coordinate = driverPoint.getLatitude() + "," + driverPoint.getLongitude();
                //接乘客和送达时进行time计算
                if (Arrays.asList("0", "1").contains(operationType)) {
                    // The network call is started from the UI thread, and only while the status is
                    // "0" or "1".
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getDistanceAndDate(coordinate, latlng, tripOrderNo);
                        }
                    });
                }
            }
        };
        mTimer.schedule(mTimerTask, 0, 5000);
    }

    /**
     * Safe to call more than once; each part is cancelled and nulled only if it exists.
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


    private void getSecretPhone(String orderNo, String passengerType) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        // The returned number is shown and dialled as is; a failure only shows the server message.
        driverclientServer.getSecretPhone(orderNo, passengerType, new BaseHandler<String>() {
            @Override
            protected void showDialog(String message) {
                progressDialog.show(message);
            }

            @Override
            protected void dismissDialog(String message) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(String data) {
                try {
                    initPhoneDialog("乘客电话：" + data, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void handleFailMessage(String message) {
                MyApplication.toast(message);
            }
        });
    }


    /**
     * 设置显示下拉菜单
     */
    private void setShowMore() {
        final DropPopMenu dropPopMenu = new DropPopMenu(this);
        dropPopMenu.setTriangleIndicatorViewColor(ContextCompat.getColor(this, R.color.drop_pop_menu_bg_color));
        dropPopMenu.setIsShowIcon(true);
        dropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id, MenuItem item) {

                // Menu positions follow getIconMenuList: 0 calls customer service, and 1 opens the
                // driver report page.
                if (position == 0) {
                    showPhoneDialog("客服电话：" + AppCacheData.getInstance().getServerPhone(), AppCacheData.getInstance().getServerPhone());
                } else if (position == 1) {
                    // The report is skipped until both the full reply and a selected passenger
                    // exist.
                    if (passengerInfoData == null) return;
                    if (passengerData == null) return;
                    // Addresses are URL-encoded because they are free text; the order number and
                    // driver number are appended unencoded.
                    StringBuilder sb = new StringBuilder(GlobalUrlConfig.MAIN_HOST);
                    sb.append("/public/www/netcar/jzdriver/driver-report.html");
                    sb.append("?");
                    sb.append("departstationname=").append(Uri.encode(passengerData.getStartaddress()));
                    sb.append("&reachstationname=").append(Uri.encode(passengerData.getReachaddress()));
                    sb.append("&orderno=").append(passengerData.getOrderno()); //乘客订单号
                    sb.append("&drivernum=");
                    // Prefers the driver number from the trip reply and falls back to the cached
                    // user's driver number when it is empty.
                    if (StringUtil.isNotEmpty(passengerInfoData.getDrivernum())) {
                        sb.append(passengerInfoData.getDrivernum());
                    } else {
                        sb.append(AppCacheData.getInstance().getUser().drivernum);  //车主车编号
                    }
                    sb.append("&orderstate=").append(passengerInfoData.getStatus());
                    Intent intent = new Intent(OrderDetailActivity.this.mContext, WebBrowseActivity.class);
                    intent.putExtra("url", sb.toString());
                    startActivity(intent);
                }
            }
        });
        dropPopMenu.setMenuList(getIconMenuList());
        dropPopMenu.setOnShowAlpha(1f);
        dropPopMenu.setOffY(-25);
        // The menu is anchored under btn_right, the title-bar button whose click opens it.
        dropPopMenu.show(btn_right);
    }

    /**
     * The order of this list defines the positions handled in setShowMore's click listener.
     */
    private List<MenuItem> getIconMenuList() {
        List<MenuItem> list = new ArrayList<>();
        list.add(new MenuItem(1, R.drawable.icon_popmenu_phone, "联系客服"));
        list.add(new MenuItem(2, R.drawable.icon_popmenu_report, "司机报备"));
        return list;
    }
}
