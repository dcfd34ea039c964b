/*
 * Shows the driver's side of a shared intercity trip. It loads the trip's passenger list from
 * InterCityServer, takes the passenger at the index the server gives, and redraws the map route,
 * markers, status rows and the DetailDisplay panel from that passenger's operation-type code. Data
 * comes in through getPassengerData and updateOrderStatus, and both pass it to dealWithResult,
 * which either leaves the screen or calls fillData. fillData then asks for a location fix whose
 * callback plans the route, and starts a five-second poll that refreshes distance and time. Pushes
 * from BindDataListener, EventBus events and the receipt screen's result all re-run the same
 * fetch, while the panel reads the shared detailMessage and calls back into displayPresent.
 */
package cn.alrolix.driver.intercity.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.amap.AMapUtil;
import cn.alrolix.driver.app.bean.SwLocation;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.dataoperate.ObjectBox;
import cn.alrolix.driver.app.ui.BaseOrderDetailActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.app.util.Sp;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.TimeUtil;
import cn.alrolix.driver.app.view.popmenu.DropPopMenu;
import cn.alrolix.driver.app.view.popmenu.MenuItem;
import cn.alrolix.driver.component.bean.DetailMessage;
import cn.alrolix.driver.component.bean.DriverHeaderBean;
import cn.alrolix.driver.component.present.IDetailDisplayPresent;
import cn.alrolix.driver.component.view.DetailDisplay;
import cn.alrolix.driver.intercity.bean.PassengerInfoBean;
import cn.alrolix.driver.intercity.business.InterCityServer;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.netcar.listener.BindDataListener;
import cn.alrolix.driver.netcar.ui.NewDriverClientHomeActivity;
import cn.alrolix.driver.netcar.ui.SecurityCenterActivity;
import cn.alrolix.driver.netcar.util.LocationPermissionCheckUtil;
import cn.alrolix.driver.netcar.util.LocationUtil;
import cn.alrolix.driver.netcar.view.VoiceRecordStateView;
import cn.alrolix.driver.ui.bussiness.NavPlanningData;
import cn.alrolix.driver.view.CallPassengerListDialog;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.driver.zdd.bean.Refresh;
import cn.alrolix.driver.zdd.bean.RefreshMap;
import cn.alrolix.driver.zdd.bean.Topic;
import cn.alrolix.driver.zdd.ui.ChatListActivity;
import cn.alrolix.wyc.driver.R;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviDriveComfort;
import com.amap.api.navi.model.AMapNaviDriveEvent;
import com.amap.api.navi.model.NaviLatLng;
import com.ta.annotation.TAInject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

//跨城行程页面
public class InterCityOrderDetail2Activity extends BaseOrderDetailActivity implements View.OnClickListener {

    // 等待开团
    private static final String WAIT_START = "10";

    // 接驾中
    private static final String RECEIVING_PASSENGER = "1";
    // 接驾中
    private static final String PASSENGER_RECEIVED = "9";
    // 等待乘客上车
    private static final String PASSENGER_BUS = "3";
    // 行程中
    private static final String SENDING_PASSENGER = "5";
    // 行程中
    private static final String ARRIVE_END_PLACE = "6";
    // 到达目的地
    private static final String END_PLACE = "8";
    // 到达目的地
    private static final String END_JOURNEY = "7";
    // 接驾中
    private static final String ARRIVE_START_PLACE = "2";
    // 等待开始行程
    private static final String AFTERDRIVING_SEND = "4";
    // 等待接驾
    private static final String START_TAKE = "0";

    // 订单上锁标识
    private static final String orderlock = "1";

    private TextView tv_center;

    /**
     * Navigation buttons shown in the pick-up and drop-off states; a click on either opens the
     * navigation screen and keeps this one open underneath.
     */
    @TAInject
    private TextView tv_starting_point_navigation;
    @TAInject
    private TextView tv_destination_navigation;


    /**
     * Top bar: its height sets the top map padding in setMapRegion, and every reminder popup is
     * anchored below it.
     */
    private LinearLayout ll_top;
    private LinearLayout ll_top_title;
    /**
     * Intercity request client used for the trajectory, status, distance and leave-group calls. It
     * is created in initData, so those calls need init to have run first.
     */
    private InterCityServer driverclientServer;
    private NaviLatLng clientStartPoint;
    /**
     * End of the most recently planned route. The five-second poll sends it as "lat,lng" to the
     * distance request, or an empty string before any route has been planned.
     */
    private NaviLatLng clientEndPoint;
    /**
     * Lists from the latest successful response. orderList holds the trip's passengers and is
     * indexed by currentSelectedPosition; startPointList and endPointList feed the multi-stop
     * START_TAKE route.
     */
    private List<PassengerInfoBean.Passenger> orderList;
    private List<PassengerInfoBean.Passenger> startPointList;
    private List<PassengerInfoBean.Passenger> endPointList;
    /**
     * Passenger at currentSelectedPosition in the latest response; the panel, title and distance
     * texts are read from it.
     */
    private PassengerInfoBean.Passenger passengerData;
    /**
     * Whole latest response, kept so the report menu can read its driver number and status.
     */
    private PassengerInfoBean passengerInfoData;
    private String userphone = "";//乘客手机号
    private ProgressDialog progressDialog;
    /**
     * Route strategy code, passed unchanged to calculateDriveRoute.
     */
    private int strategy = 10;
    /**
     * Status code of the selected passenger. It starts from the launch extra and is replaced by
     * every successful response in fillData. It selects the routing, visible rows and timers, and
     * it is the value a panel drag sends to updateOrderStatus.
     */
    private String operationType = "0";
    private int forthorback = 0; //0是去程，1是返程
    /**
     * True when this screen was opened from chat: group reads are confirmed on load, and the chat
     * button closes this screen instead of opening another chat list.
     */
    private boolean fromToChat = false;
    /**
     * Request code for the receipt screen; when that screen returns, onActivityResult reloads the
     * trip from the current location.
     */
    private final int CODE_REQUEST_PAY_ORDER = 500; //向乘客收款
    /**
     * Timer pair for the five-second distance poll. It is separate from timer and timerTask, which
     * drive the one-second clock, and it is the only pair that onStop cancels.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    private TipDialog mTipDialog;
    private TipDialog mPhoneDialog;
    private HashMap<String, String> orderMap = new HashMap<String, String>() {{
        put("10", "等待开团");
        put("0", "等待接驾");
        put("1", "接驾中");
        put("2", "接驾中");
        put("3", "等待乘客上车");
        put("4", "等待开始行程");
        put("5", "行程中");
        put("6", "行程中");
        put("7", "到达目的地");
        put("8", "到达目的地");
        put("9", "接驾中");
    }};


    /**
     * Launch extras passed unchanged to the trajectory request and to the navigation and trip-over
     * screens.
     */
    private String thirdinnerorderno;
    private String businesscode;
    /**
     * Bottom detail panel. It draws detailMessage and reports the driver's actions through
     * displayPresent.
     */
    private DetailDisplay detailDisplay;
    private DriverclientServer driverclientServerNetCar;
    private String estimatehourCatch;
    private String estimaterangekmCatch;
    /**
     * Chat group of the selected passenger, set in fillData. While it is empty, the unread badge
     * is not refreshed on resume. EventBus RefreshMap events must name this group to trigger a
     * reload.
     */
    private String groupId;
    private String groupdeparturetype;
    private String groupmodel;
    private RelativeLayout header_layout;
    private RecyclerView listRV;
    private VoiceRecordStateView mVoiceRecordView;
    /**
     * orderNo names the selected passenger's order and is what status updates, calls and payment
     * act on; tripOrderNo names the whole trip and is overwritten by each response's inner order
     * number.
     */
    private String orderNo;
    private String tripOrderNo;
    private boolean isFirstExecute = true;
    TipDialog unPayTipDialog;

    /**
     * Runs setup in a fixed order. initView reads the launch extras. initData builds the location
     * helper and the request clients that later callbacks rely on. Then the nav icon listener and
     * the push listener are registered.
     */
    @Override
    protected void init() {
        setTitle("订单详情", R.drawable.new_back, R.drawable.icon_more);
        initView();
        initData();
        setListener();
        initOrderListener();
    }


    /**
     * Always true, so onResume never takes its early return and always reloads the trip.
     */
    @Override
    protected boolean isLoadMap() {
        return true;
    }

    private TextView tv_start;
    private ImageView navIV;
    private TextView tv_mileage;
    private TextView tv_starting_point;
    private TextView tv_destination;
    private LinearLayout ll_distance_transport_time;
    private TextView tv_distance_transport_time;
    private LinearLayout ll_wait_time;
    private TextView tv_wait_time;
    /**
     * Index into orderList of the passenger being shown. It is -1 until the first response, then
     * takes the server's index or the header the driver tapped. fillData stops early when the
     * index is not below the list size.
     */
    private int currentSelectedPosition = -1;
    private String latlng = null;
    /**
     * Markers that drawMaker placed; clearMarker removes each of them from the map before new ones
     * are drawn.
     */
    private List<Marker> markerList = new ArrayList<>(0);
    /**
     * Model shared with DetailDisplay through getDetailMessage. Its fields are filled here, and
     * the panel shows them after refreshView.
     */
    private DetailMessage detailMessage = new DetailMessage();
    private LinearLayout ll_starting_point_navigation;
    private LinearLayout ll_destination_navigation;
    /**
     * Reads the launch extras: orderno becomes tripOrderNo, and operationType supplies the status
     * used until the first response arrives. Person counts are switched off in the panel model.
     */
    private void initView() {
        listRV = findViewById(R.id.list);
        ll_top_title = findViewById(R.id.ll_top_title);
        navIV = findViewById(R.id.iv_nav);

        tripOrderNo = getIntent().getStringExtra("orderno");
        thirdinnerorderno = getIntent().getStringExtra("thirdinnerorderno");
        businesscode = getIntent().getStringExtra("businesscode");
        operationType = getIntent().getStringExtra("operationType");
        fromToChat = getIntent().getBooleanExtra("fromToChat", false);
        groupmodel = getIntent().getStringExtra("groupmodel");
        groupdeparturetype = getIntent().getStringExtra("groupdeparturetype");
        detailMessage.showPersonCount = false;
    }

    /**
     * Creates locationUtil with locationMessageBack, so every fix it delivers replans the route.
     * fillData calls its getLocation, so this must run before any response is handled. The null
     * checks keep existing dialogs and clients if it runs again.
     */
    private void initData() {
        detailDisplay.setPresent(displayPresent);
        changeRoadCondition(true);
        this.locationUtil = new LocationUtil(mContext, locationMessageBack);
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        if (driverclientServer == null) {
            driverclientServer = new InterCityServer();
        }
        if (driverclientServerNetCar == null) {
            driverclientServerNetCar = new DriverclientServer();
        }
    }

    private void setListener() {
        navIV.setOnClickListener(this::onClick);
    }

    boolean isDestroy;
    /**
     * Only marks the map region as set on the first focus change; the padding itself is applied
     * after each route calculation.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasSetMapRegion) {
            hasSetMapRegion = true;
        }
    }

    /**
     * Pads the visible map area so the route is not hidden: 60dp on the left and right, the top
     * bar's height plus 20dp at the top, and the panel's measured height plus 20dp at the bottom.
     * For example, a 150px top bar gives a top inset of 150px plus 20dp. Both heights are read at
     * call time, so this only works after layout.
     */
    private void setMapRegion() {
        int y1 = ll_top.getHeight();
        int y2 = detailDisplay.getMeasuredHeight();
        setMapRegion(new Rect(DensityUtil.dp2px(60),
                y1 + DensityUtil.dp2px(20),
                DensityUtil.dp2px(60),
                y2 + DensityUtil.dp2px(20)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.inter_city_order_detail_activity;
    }

    @Override
    protected int getResId() {
        return R.drawable.diancar;
    }

    /**
     * Each return to the foreground refreshes the chat badge once groupId is known and resumes map
     * navigation. The trip is then reloaded twice: once straight away with the last known
     * position, and again when checkLocation gets a fresh fix. A reload that reaches fillData
     * restarts the distance poll that onStop cancelled.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isLoadMap()) {
            return;
        }

        if (!TextUtils.isEmpty(groupId)) {
            refresh(null);
        }
        super.resumeMapNavi();
        checkLocation();
        getPassengerData(tripOrderNo, AMapUtil.getLoclonLatString(), orderNo, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //onStop时 ,如果有定时器,取消定时器 订单各种详情, 需要前台刷新,意味着,只需前台状态
        cancelTimer();
    }


    /**
     * After a route is planned, the panel-aware padding is set before restoreMap runs, so the map
     * is fitted using the new insets.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        super.onCalculateRouteSuccess(aMapCalcRouteResult);


        setMapRegion();
        super.restoreMap();
    }


    /**
     * Stops this screen's map navigation and opens InterCityNavActivity with the trip, order and
     * status. from_order_detail is the inverse of isAutoNavigation: button taps pass false and so
     * send true, while gotoNav's automatic start sends false. isClickCatch is the flag from the
     * last successful trajectory load.
     */
    @Override
    protected void startToNavActivity(boolean isAutoNavigation) {
        super.stopMapNavi();
        Intent intent = new Intent(this, InterCityNavActivity.class);
        intent.putExtra("reportType", 2);
        intent.putExtra("tripOrderNo", tripOrderNo);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("operationType", operationType);
        intent.putExtra("groupmodel", groupmodel);
        intent.putExtra("from_order_detail", !isAutoNavigation);
        intent.putExtra("type", NavPlanningData.NavPlanningMode.InterCityOrderDetail2Activity.getCode());
        intent.putExtra("isClickCatch", isClickCatch);
        intent.putExtra("businesscode",businesscode);
        intent.putExtra("thirdinnerorderno",thirdinnerorderno);
        startActivity(intent);
    }

    /**
     * Shows this driver's unread count for groupId, read from ObjectBox, on the chat button. It is
     * also called directly with null, so it must not read its argument.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Refresh refresh) {
        int count = ObjectBox.unReadCount(AppCacheData.getInstance().getUser().drivernum, groupId);
        detailDisplay.setChatCount(count);
    }

    /**
     * Reloads the trip from the live location only when the event names this screen's chat group
     * and groupmodel is "1". Other groups, other models and a missing fix are ignored. The
     * position is sent as "longitude,latitude", so a fix at 31.2, 121.5 becomes "121.5,31.2".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMap(RefreshMap map) {
        if (map == null) {
            return;
        }
        if (Objects.equals(groupId, map.getGroupId())) {
            if (Objects.equals(groupmodel, "1")) {
                AMapLocation location = AppLiveData.currentLocation;
                if (location == null) {
                    return;
                }
                driverPoint = new NaviLatLng(location.getLatitude(), location.getLongitude());
                String lonlat = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
                getPassengerData(tripOrderNo, lonlat, null, false);
            }
        }
    }


    /**
     * Only the receipt screen's return is handled. The trip reloads from the live location so that
     * a collected payment shows up. The result code is not checked, so any return from that screen
     * triggers the reload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_REQUEST_PAY_ORDER){
            AMapLocation location = AppLiveData.currentLocation;
            if (location == null) {
                return;
            }
            driverPoint = new NaviLatLng(location.getLatitude(), location.getLongitude());
            String lonlat = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
            getPassengerData(tripOrderNo, lonlat, orderNo, false);
        }
    }

    /**
     * Stops both timers, drops queued push messages, and unregisters the listener under the same
     * class-name key that initOrderListener used. isDestroy is read by initTimer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroy = true;
        cancelTimer();
        cancelTimerTask();
        orderHandler.removeCallbacksAndMessages(null);
        BindDataListener.removeall(getClass().getName());
        orderHandler = null;
    }

    /**
     * Registers orderHandler under this class's name; onDestroy removes it with the same key.
     */
    private void initOrderListener() {
        BindDataListener.setOrderListener(getClass().getName(), orderHandler);
    }

    /**
     * Handles pushes whose obj is a "tripOrderNo,type" string, and ignores any for another trip or
     * with fewer than two parts. Types 105 and 123 reload from the live location, 106 opens the
     * trip-over screen and closes this one, and 108 only closes it. For example, "T1,106" while T1
     * is shown leaves for InterCityTripOverActivity.
     */
    Handler orderHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String message = (String) msg.obj;
            String[] split = message.split(",");
            if (split.length < 2) return;
            String tripOrderNo = split[0];
            String type = split[1];
            if (StringUtil.isEmpty(tripOrderNo) || StringUtil.isEmpty(type))
                return;
            if (!tripOrderNo.equals(InterCityOrderDetail2Activity.this.tripOrderNo)) return;
            if ("105".equals(type) || "123".equals(type)) {
                //刷新位置
                AMapLocation location = AppLiveData.currentLocation;
                if (location == null) return;
                driverPoint = new NaviLatLng(location.getLatitude(), location.getLongitude());
                String lonlat = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
                getPassengerData(InterCityOrderDetail2Activity.this.tripOrderNo, lonlat, orderNo, false);
            } else if ("106".equals(type)) {
                //司机点击完成
                Intent intent = new Intent(InterCityOrderDetail2Activity.this, InterCityTripOverActivity.class);
                intent.putExtra("order_no", InterCityOrderDetail2Activity.this.tripOrderNo);
                intent.putExtra("businesscode", InterCityOrderDetail2Activity.this.businesscode);
                intent.putExtra("bottom_visible", true);
                startOneActivity(intent);
                finish();
            }
            ///行程取消
            if ("108".equals(type)) {
                finish();
            }
        }
    };

    /**
     * Receives the fixes that fillData requests through locationUtil.getLocation and replans the
     * route for the current operationType. A failure only shows a toast.
     */
    LocationUtil.LocationMessage locationMessageBack = new LocationUtil.LocationMessage() {
        @Override
        public void location(AMapLocation location) {
            drawRouteByStatus(operationType);
        }

        @Override
        public void locationFail(String error) {
            MyApplication.toast(error);
        }
    };


    /**
     * Rebuilds the route from scratch: waypoints, start and end lists and the drawn route are
     * cleared first, so repeated fixes never stack stops. For END_JOURNEY no route is planned; the
     * camera moves to the live location at zoom 8 instead. Otherwise the start is driverPoint and
     * the end depends on the status.
     */
    private void drawRouteByStatus(String type) {
        List<PassengerInfoBean.Passenger> passengerList = new ArrayList<>(0);
        if (type.equals(END_JOURNEY)) {
            //显示全览未终点
            mWayPointList.clear();
            sList.clear();
            eList.clear();
            hideRoute();
            clearMarker();
            mAMapNaviView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(AppLiveData.currentLocation.getLatitude(),
                            AppLiveData.currentLocation.getLongitude()), 8f));
        } else {
            mWayPointList.clear();  //规划完成将途经点清空
            sList.clear();
            eList.clear();
            hideRoute();
            String str = "";
            // START_TAKE plans one drive through every stop. Pick-up points get start-type
            // markers, drop-off points get end-type markers, passengers whose isarrive is 1 are
            // added as waypoints, and the route ends at the last drop-off point.
            if (type.equals(START_TAKE)) { // 等待接驾的多次导航，画所以点得规划
                for (PassengerInfoBean.Passenger p : startPointList) {
                    p.setPoint(p.getOrigin());
                    p.setMarkerName(p.getStartaddress());
                    p.uiMarkerType = 0;
                    if (p.getIsarrive() == 1) {
                        SwLocation swLocation = AMapUtil.parseLatlonToSwLocation(p.getPoint());
                        NaviLatLng naviLatLng = new NaviLatLng(Double.valueOf(swLocation.lat), Double.valueOf(swLocation.lng));
                        mWayPointList.add(naviLatLng);
                    }
                    passengerList.add(p);
                }
                for (PassengerInfoBean.Passenger p : endPointList) {
                    p.setPoint(p.getDestination());
                    p.setMarkerName(p.getReachaddress());
                    p.uiMarkerType = 1;
                    if (p.getIsarrive() == 1) {
                        SwLocation swLocation = AMapUtil.parseLatlonToSwLocation(p.getPoint());
                        NaviLatLng naviLatLng = new NaviLatLng(Double.valueOf(swLocation.lat), Double.valueOf(swLocation.lng));
                        mWayPointList.add(naviLatLng);
                    }
                    passengerList.add(p);
                }

                // endPointList must not be empty here. Its last entry, whose point was set in the
                // loop above, is the route end; with two drop-offs that is endPointList.get(1).
                int size = endPointList.size();
                str = endPointList.get(size - 1).getPoint();
                if ("0".equals(type)) {
                    latlng = str;
                } else {
                    PassengerInfoBean.Passenger passenger = orderList.get(currentSelectedPosition);
                    latlng = isReceiving(type) ? passenger.getOrigin() : passenger.getDestination();
                }
                SwLocation swLocation = AMapUtil.parseLatlonToSwLocation(str);
                clientEndPoint = new NaviLatLng(Double.valueOf(swLocation.lat), Double.valueOf(swLocation.lng));
                sList.add(driverPoint);
                eList.add(clientEndPoint);
            } else if (type.equals(RECEIVING_PASSENGER) || type.equals(ARRIVE_START_PLACE) || type.equals(PASSENGER_BUS)) {
                //以乘客上车点为终点的规划
                PassengerInfoBean.Passenger p = orderList.get(currentSelectedPosition);
                // Statuses 1, 2 and 3 end the route at the selected passenger's pick-up point,
                // with a start-type marker.
                p.setPoint(p.getOrigin());
                p.setMarkerName(p.getStartaddress());
                p.uiMarkerType = 0;
                SwLocation swLocation = AMapUtil.parseLatlonToSwLocation(p.getPoint());
                clientEndPoint = new NaviLatLng(Double.valueOf(swLocation.lat), Double.valueOf(swLocation.lng));
                passengerList.add(p);
                sList.add(driverPoint);
                eList.add(clientEndPoint);
            } else {
                // 其它以终点为准的多次导航规划
                PassengerInfoBean.Passenger p = orderList.get(currentSelectedPosition);
                // Every other status, such as 4, 5, 6, 8, 9 or 10, ends at the selected
                // passenger's drop-off point, with an end-type marker.
                p.setPoint(p.getDestination());
                p.setMarkerName(p.getReachaddress());
                p.uiMarkerType = 1;
                SwLocation swLocation = AMapUtil.parseLatlonToSwLocation(p.getPoint());
                clientEndPoint = new NaviLatLng(Double.valueOf(swLocation.lat), Double.valueOf(swLocation.lng));
                passengerList.add(p);
                sList.add(driverPoint);
                eList.add(clientEndPoint);
            }
            // Markers are placed before the calculation starts; the route result arrives later in
            // onCalculateRouteSuccess.
            drawMaker(passengerList);
            getAMapNavi().calculateDriveRoute(sList, eList, mWayPointList, strategy);
        }
    }


    /**
     * True only for statuses 1 and 2.
     */
    private boolean isReceiving(String type) {
        switch (type) {
            case RECEIVING_PASSENGER:
            case ARRIVE_START_PLACE:
                return true;
            default:
                return false;
        }
    }

    /**
     * Shows the rows for the status and starts or stops side effects. Statuses 3, 4 and 5 restart
     * the one-second clock from now; 3 also starts voice recording for the passenger's order, and
     * 7 shows the menu and stops recording. Statuses without a case, such as 8 and 9, fall to the
     * default layout, which shows only the distance-and-time row.
     */
    private void drawTitleByStatus(String type, PassengerInfoBean.Passenger data) {
        switch (type) {
            case RECEIVING_PASSENGER:
                initWhetherShow(RECEIVING_PASSENGER);
                break;
            case ARRIVE_START_PLACE:
                initWhetherShow(ARRIVE_START_PLACE);
                break;
            case SENDING_PASSENGER:
                initWhetherShow(SENDING_PASSENGER);
                currentTime = Calendar.getInstance().getTime().getTime() - 1;
                initTimekeeping();
                break;
            case ARRIVE_END_PLACE:
                initWhetherShow(ARRIVE_END_PLACE);
                break;
            case END_JOURNEY:
                initWhetherShow(END_JOURNEY);
                detailDisplay.isShowMenu(true);
                stopVoiceRecord(mVoiceRecordView);
                break;
            case PASSENGER_BUS:
                initWhetherShow(PASSENGER_BUS);
                currentTime = Calendar.getInstance().getTime().getTime() - 1;
                initTimekeeping();
                startVoiceRecord(data.getOrderno(), mVoiceRecordView);
                break;
            case START_TAKE:
                initWhetherShow(START_TAKE);
                break;
            case WAIT_START:
                initWhetherShow(WAIT_START);
                break;
            case AFTERDRIVING_SEND:
                initWhetherShow(AFTERDRIVING_SEND);
                currentTime = Calendar.getInstance().getTime().getTime() - 1;
                initTimekeeping();
                break;
            default:
                ll_distance_transport_time.setVisibility(View.VISIBLE);
                ll_starting_point_navigation.setVisibility(View.GONE);
                ll_wait_time.setVisibility(View.GONE);
                ll_destination_navigation.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Start mark for the one-second clock, in epoch milliseconds; set whenever a timed status is
     * drawn.
     */
    private long currentTime;

    /**
     * Timer pair for the one-second clock. cancelTimerTask sets both to null, so a late tick stops
     * posting.
     */
    private TimerTask timerTask;
    private Timer timer;

    /**
     * 初始化计时器
     */
    private void initTimekeeping() {
        // Any running clock is cancelled first so that only one ticks. The new one fires at once
        // and then every 1000 ms on a non-daemon Timer thread.
        cancelTimerTask();
        // 定时器
        timerTask = new TimerTask() {
            @Override
            public void run() {
                executeAppointRemainderTime();
            }
        };
        timer = new Timer(false);
        timer.schedule(timerTask, 0,1000);
    }

    /**
     * 计时器执行方法
     */
    private void executeAppointRemainderTime() {
        // Runs on the Timer thread, so the label update is handed to executeOnUI. The null check
        // skips posting once cancelTimerTask has cleared timer and timerTask.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                String ertery = TimeUtil.getTimeGap(currentTime);
                tv_wait_time.setText(ertery);
            }
        };
        if (null != timer && timerTask != null) {
            executeOnUI(runnable);
        }
    }

    /**
     * 根据状态控制详情是否显示
     *
     * @param status
     */
    private void initWhetherShow(String status) {
        // Chooses which of four rows is visible. 10 and 0 show only the distance-and-time row, 1,
        // 2, 3 and 4 show only the pick-up navigation row, and 5 and 6 show only the destination
        // navigation row. 7 hides all four. The wait-time row stays hidden in every case, and an
        // unknown status changes nothing.
        switch (status) {
            case WAIT_START:
                ll_distance_transport_time.setVisibility(View.VISIBLE);
                ll_starting_point_navigation.setVisibility(View.GONE);
                ll_wait_time.setVisibility(View.GONE);
                ll_destination_navigation.setVisibility(View.GONE);
                break;
            case START_TAKE:
                ll_distance_transport_time.setVisibility(View.VISIBLE);
                ll_starting_point_navigation.setVisibility(View.GONE);
                ll_wait_time.setVisibility(View.GONE);
                ll_destination_navigation.setVisibility(View.GONE);
                break;
            //接驾中
            case RECEIVING_PASSENGER:
            case ARRIVE_START_PLACE:
                ll_distance_transport_time.setVisibility(View.GONE);
                ll_starting_point_navigation.setVisibility(View.VISIBLE);
                ll_wait_time.setVisibility(View.GONE);
                ll_destination_navigation.setVisibility(View.GONE);
                break;
            case AFTERDRIVING_SEND:
                ll_distance_transport_time.setVisibility(View.GONE);
                ll_starting_point_navigation.setVisibility(View.VISIBLE);
                ll_wait_time.setVisibility(View.GONE);
                ll_destination_navigation.setVisibility(View.GONE);
                break;
            case PASSENGER_BUS:
                ll_distance_transport_time.setVisibility(View.GONE);
                ll_starting_point_navigation.setVisibility(View.VISIBLE);
                ll_wait_time.setVisibility(View.GONE);
                ll_destination_navigation.setVisibility(View.GONE);
                break;
            case SENDING_PASSENGER:
                ll_distance_transport_time.setVisibility(View.GONE);
                ll_starting_point_navigation.setVisibility(View.GONE);
                ll_wait_time.setVisibility(View.GONE);
                ll_destination_navigation.setVisibility(View.VISIBLE);
                break;
            case ARRIVE_END_PLACE:
                ll_distance_transport_time.setVisibility(View.GONE);
                ll_starting_point_navigation.setVisibility(View.GONE);
                ll_wait_time.setVisibility(View.GONE);
                ll_destination_navigation.setVisibility(View.VISIBLE);
                break;
            case END_JOURNEY:
                ll_distance_transport_time.setVisibility(View.GONE);
                ll_starting_point_navigation.setVisibility(View.GONE);
                ll_wait_time.setVisibility(View.GONE);
                ll_destination_navigation.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Adds time minutes to the current clock and formats the result with TimeUtil.getDate; for
     * example, 1.5 adds 90000 ms. Any fraction below a millisecond is dropped by the long
     * conversion.
     */
    public String getTime(double time) {
        long currentTime = System.currentTimeMillis();
        currentTime += time * 60 * 1000;
        return TimeUtil.getDate(new Double(currentTime).longValue());
    }

    /**
     * 填充头部乘客信息
     */
    private void drawHeader(List<PassengerInfoBean.Passenger> bean) {
        // Builds one header entry per passenger, with number, avatar and phone, in list order, so
        // a header position equals an orderList index; DriverHeaderItemClick relies on that.
        List<DriverHeaderBean> driverHeaderBeanList = new ArrayList<>();
        for (PassengerInfoBean.Passenger data : bean) {
            DriverHeaderBean clientHeaderBean = new DriverHeaderBean();
            clientHeaderBean.setPassengernum(data.getPassengernum());
            clientHeaderBean.setUserhead(data.getUserhead());
            clientHeaderBean.setPassengerphone(data.getPassengerphone());
            driverHeaderBeanList.add(clientHeaderBean);
        }
        detailMessage.driverHeaderBeanList = driverHeaderBeanList;
    }

    /**
     * Draws one labelled marker per passenger at the point that drawRouteByStatus set, showing the
     * last four phone digits and the marker name. uiMarkerType 1 selects the orange icon; any
     * other value selects the blue one.
     */
    private void drawMaker(List<PassengerInfoBean.Passenger> bean) {
        if (markerList != null) {
            clearMarker();
        }
        for (int i = 0; i < bean.size(); i++) {
            PassengerInfoBean.Passenger data = bean.get(i);
            String endPhone = StringUtil.getEndString(data.getPassengerphone(), 4);
            View contentView = ViewGroup.inflate(this, R.layout.inter_city_map_marker_view, null);
            // measure(0, 0) uses an unspecified spec, so the view takes its wrapped size and the
            // heights read below are valid before it is ever attached.
            contentView.measure(0, 0);
            TextView tv_end_phone = (TextView) contentView.findViewById(R.id.tv_endphone);
            ImageView imageView = (ImageView) contentView.findViewById(R.id.img_marker);

            TextView tv_address = (TextView) contentView.findViewById(R.id.tv_address);
            imageView.setImageDrawable(getResources().getDrawable(data.uiMarkerType == 1 ? R.drawable.marker_passengersitestart_orange : R.drawable.marker_passengersitestart_blue));
            SwLocation swLocation = AMapUtil.parseLatlonToSwLocation(data.getPoint());
            LatLng latLng = new LatLng(Double.valueOf(swLocation.lat), Double.valueOf(swLocation.lng));
            tv_end_phone.setText("尾号" + endPhone);
            tv_address.setText(data.getMarkerName());
            MarkerOptions options = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromView(contentView));
            // The vertical anchor is the icon's share of the whole view's height. An icon 40px
            // tall in a 100px view gives 0.4, so the map point sits that fraction down the bitmap,
            // while 0.5 centres it horizontally.
            float o = (imageView.getMeasuredHeight() * 1.0f) / contentView.getMeasuredHeight();
            Marker m = aMap.addMarker(options);
            m.setAnchor(0.5f, o);
            markerList.add(m);
        }
    }

    private void clearMarker() {
        for (Marker m : markerList) {
            m.remove();
        }
    }

    /**
     * 填充乘车人信息
     */
    private void fillPassengerInfo() {
        // Copies the selected passenger's addresses and remark into the labels and the panel
        // model; statuses 7 and 8 blank the remark. An 11-character phone is shown as 尾号 plus
        // substring(7), its last four characters. A phone of any other length leaves the earlier
        // phone text in place.
        tv_starting_point.setText(passengerData.getStartaddress());
        tv_destination.setText(passengerData.getReachaddress());
        detailMessage.startAddressStr = (passengerData.getStartaddress());
        detailMessage.reachAddressStr = passengerData.getReachaddress();
        detailMessage.remark = ("7".equals(operationType) || "8".equals(operationType)) ? "" : passengerData.getRemark();
        String passengerphone = passengerData.getPassengerphone();
        if (!TextUtils.isEmpty(passengerphone) && passengerphone.length() == 11) {
            detailMessage.passengerPhonStr = "尾号" + passengerphone.substring(7);
        }
        detailDisplay.setDragCenterText(passengerData.getOrderOperationTypeVal());
    }


    private TipDialog cancelOrderDialog;

    /**
     * The two navigation text buttons keep this screen open underneath, while the map's nav icon
     * also finishes it. The title bar's back and more buttons are routed here too.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                setShowMore();
                break;
            case R.id.tv_starting_point_navigation:
                startToNavActivity(false);
                break;
            case R.id.tv_destination_navigation:
                startToNavActivity(false);
                break;
            case R.id.iv_nav:
                startToNavActivity(false);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Flag from the last successful trajectory load, passed on to the navigation screen. It is
     * true only when that load came from a header tap or a reminder confirmation.
     */
    private boolean isClickCatch;

    /**
     * Fetches the trip for innerOrderNo from position lonlat, optionally focused on orderNo. On
     * success, the trip and order numbers are taken from the response before dealWithResult runs,
     * so a redirect or finish uses the fresh values. A null body is ignored, and a failure only
     * shows a toast.
     */
    private void getPassengerData( String innerOrderNo,String lonlat, String orderNo, boolean isClickCatch) {
        driverclientServer.getTripTrajectory(innerOrderNo, lonlat, orderNo, isClickCatch, thirdinnerorderno, new BaseHandler<PassengerInfoBean>() {
            @Override
            protected void handleSuccessMessage(PassengerInfoBean bean) {
                InterCityOrderDetail2Activity.this.isClickCatch = isClickCatch;
                passengerInfoData = bean;
                if (passengerInfoData != null) {
                    tripOrderNo = bean.getInnerorderno();
                    if (bean.getOrderList() != null && bean.getOrderList().size() > bean.getIndex()) // 失败应答不带乘客列表
                        InterCityOrderDetail2Activity.this.orderNo = bean.getOrderList().get(bean.getIndex()).getOrderno();
                    isactivecancel = bean.getIsactivecancel();
                    dealWithResult(bean);
                }
            }

            @Override
            protected void handleFailMessage(String errorMsg) {
                MyApplication.toast(errorMsg);
            }
        });
    }
    LocationUtil locationUtil;

    /**
     * Requests a fresh fix, going through getNowLocWithCallPermission, and reloads the trip when
     * it arrives. This local helper is separate from the locationUtil field, whose fixes replan
     * the route instead.
     */
    private void checkLocation() {
        LocationUtil locationUtil = new LocationUtil(InterCityOrderDetail2Activity.this, new LocationUtil.LocationBack() {
            @Override
            public void location(AMapLocation aMapLocation) {
                getPassengerData(tripOrderNo, AMapUtil.getLoclonLatString(), orderNo, false);
            }

            @Override
            public void locationFail(String error) {
                MyApplication.toast(error);
            }
        });
        locationUtil.getNowLocWithCallPermission();

    }
    /**
     * Writes the departure countdown and the panel detail lines. Each line containing one of the
     * four keywords is replaced by that keyword, a dash and the latest polled value. With distance
     * "12.3km", a line holding 距离 becomes "距离-12.3km". Until a poll returns, the stored values are
     * empty. The checks run in order, so a line matching two keywords keeps the later form.
     */
    private void setDetailMessage() {
        long timeTile = TimeUtil.getTime(passengerData.getDeparttime());
        String message = TimeUtil.getChineseTimeGap(timeTile);
        tv_distance_transport_time.setText(message);
        detailMessage.isShowNumber = true;
        detailMessage.showHeadImg = true;
        List<String> showDetails = passengerData.getShowDetails();

        for (int i = 0; i < showDetails.size(); i++) {

            boolean contains = showDetails.get(i).contains("距离");
            boolean contains1 = showDetails.get(i).contains("剩余");
            boolean contains2 = showDetails.get(i).contains("预估里程");
            boolean contains3 = showDetails.get(i).contains("预计行驶");

            if (contains) {
                showDetails.set(i, "距离-" + Html.fromHtml(distance));
            }
            if (contains1) {
                showDetails.set(i, "剩余-" + Html.fromHtml(distance));
            }
            if (contains2) {
                showDetails.set(i, "预估里程-" + Html.fromHtml(distance));
            }
            if (contains3) {
                showDetails.set(i, "预计行驶-" + Html.fromHtml(travel_time));
            }
        }
        detailMessage.showDetails = showDetails;
        // Header and passenger text are only filled while the selected index lies inside
        // orderList.
        if (orderList != null && orderList.size() > currentSelectedPosition) {
            drawHeader(orderList);
            fillPassengerInfo();
        }

        detailMessage.showChat = Objects.equals(passengerData.getIsChat(), "1");
        detailDisplay.loadHeadImg(passengerData.getUserhead());
    }

    /**
     * 填充乘客信息
     *
     * @param bean PassengerInfoBean
     */
    private void fillData(PassengerInfoBean bean) {
        // Takes in a successful response: it stores the three lists and the selected index, and
        // returns early when the index is outside orderList. Otherwise the selected passenger's
        // status drives drawTitleByStatus and setDetailMessage, a Topic event names the chat
        // group, and the title comes from the response. Finally it requests a location fix for
        // routing, restarts the distance poll, and redraws the panel with the selected header.
        orderList = bean.getOrderList();
        startPointList = bean.getStartPointList();
        endPointList = bean.getEndPointList();
        currentSelectedPosition = bean.getIndex();
        if (orderList == null || orderList.size() <= currentSelectedPosition) {
            return;
        }

        PassengerInfoBean.Passenger data = orderList.get(currentSelectedPosition);
        passengerData = data;
        operationType = String.valueOf(data.getOrderOperationType());
        userphone = data.getPassengerphone();
        drawTitleByStatus(operationType, orderList.get(currentSelectedPosition));
        setDetailMessage();
        if (passengerData != null) {
            userphone = passengerData.getPassengerphone();
            groupId = passengerData.getGroupId();
            Topic topic = new Topic(groupId);
            EventBus.getDefault().post(topic);
            // When opened from chat, the group is marked read for this driver before the badge is
            // refreshed just below.
            if (fromToChat) {
                ObjectBox.confirmRead(groupId, AppCacheData.getInstance().getUser().drivernum);
            }
            if (!TextUtils.isEmpty(groupId)) {
                refresh(null);
            }
            orderNo = passengerData.getOrderno();
            setTitle(passengerData.getTitletext(), R.drawable.new_back, R.drawable.icon_more);
        }
        forthorback = bean.getForthorback();


        locationUtil.getLocation();
        initTimer();
        detailDisplay.refreshView();
        detailDisplay.setHeaderSelect(currentSelectedPosition);
    }

    /**
     * Opens navigation and closes this screen only when the auto_nav preference is on; otherwise
     * it does nothing.
     */
    private void gotoNav() {
        boolean autoNavigationChecked = (boolean) Sp.getValue(this, "auto_nav", false);
        if (autoNavigationChecked) {
            startToNavActivity(true);
            finish();
        }
    }

    private void isShowMenu(boolean b) {
        detailDisplay.isShowMenu(b);
    }

    /**
     * 检查有无定位权限则更新订单状态
     */
    private void checkLocationPermissionThenUpdateOrderStatus() {
        // The status sent is operationType as it stands when the permission check succeeds.
        LocationPermissionCheckUtil.checkState(mContext, new LocationPermissionCheckUtil.CheckCallback() {
            @Override
            protected void checkSuccessful() {
                updateOrderStatus(tripOrderNo, orderNo, operationType);
            }
        });
    }

    /**
     * 更新订单状态
     *
     * @param tripOrderNo
     * @param orderNo
     * @param type
     */
    private void updateOrderStatus(String tripOrderNo, String orderNo, String type) {
        // Reports the current status for orderNo from the live location, which is required:
        // without a fix, only a toast appears and nothing is sent. On success, the traffic layer
        // is switched on, any voice message in the reply is spoken, and dealWithResult loads the
        // new state. The auto-navigation check runs after that, so it sees the status the server
        // returned: 3 or 6 can open navigation.
        AMapLocation location = AppLiveData.currentLocation;
        if (location == null) {
            MyApplication.toast("获取不到位置信息!");
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        driverPoint = new NaviLatLng(location.getLatitude(), location.getLongitude());
        String lonlat = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
        driverclientServer.updateOrderStatus(tripOrderNo, lonlat, orderNo, type, groupmodel, new BaseHandler<PassengerInfoBean>() {
            @Override
            protected void showDialog(String msg) {
                progressDialog.show(msg);
            }

            @Override
            protected void dismissDialog(String msg) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(PassengerInfoBean bean) {
                passengerInfoData = bean;
                if (bean != null) {
                    showRoadCondition = true;
                    detailDisplay.setIv_traffic();
                    changeRoadCondition(true);
                    if (!TextUtils.isEmpty(bean.getVoiceMsg())) {
                        playText(bean.getVoiceMsg());
                    }
                    dealWithResult(bean);
                    if (orderList != null && orderList.size() > currentSelectedPosition) {
                        if ("3".equals(operationType) || "6".equals(operationType)) {
                            gotoNav();
                        }
                    }
                    Objects.equals(bean.getStatus(), "0000");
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
     * 处理请求得到的响应信息
     *
     * @param bean PassengerInfoBean
     */
    private void dealWithResult(PassengerInfoBean bean) {
        // Picks the next step from the response status. 0000 goes to the trip-over screen when
        // isIsover is set, and otherwise reloads through fillData. 4444 asks to collect payment
        // from the selected passenger. 2222 and any unlisted code stop navigation, toast and close
        // the screen. 1111 stops navigation and goes home. 3333 and 5555 stop navigation and show
        // a reminder. Only the 0000 path changes the lists and the selection.
        switch (bean.getStatus()) {
            // 业务成功
            case "0000":
                if (bean.isIsover()) {
                    //结束行程
                    Intent intent = new Intent(InterCityOrderDetail2Activity.this, InterCityTripOverActivity.class);
                    intent.putExtra("order_no", tripOrderNo);
                    intent.putExtra("businesscode", businesscode);
                    intent.putExtra("bottom_visible", true);
                    startOneActivity(intent);
                    finish();
                    return;

                }
                fillData(bean);
                break;
            case "4444":
                if (orderList != null && orderList.size() > currentSelectedPosition) {
                    showUnPayTip(bean.getMessage(), orderList.get(currentSelectedPosition));
                }
                break;
            case "2222":
                getAMapNavi().stopNavi();
                MyApplication.toast(bean.getMessage());
                finish();
                break;
            case "1111":
                getAMapNavi().stopNavi();
                MyApplication.toast(bean.getMessage());
                goHome();
                break;
            case "3333":
            case "5555":
                getAMapNavi().stopNavi();
                showTipDialog(bean.getStatus(), bean.getMessage(), bean.getCurrentOrderNo());
                break;
            default:
                getAMapNavi().stopNavi();
                MyApplication.toast(bean.getMessage());
                finish();
                break;
        }
    }

    /**
     * Latest polled values, kept as display text; setDetailMessage writes them into the panel
     * lines.
     */
    private String distance = "";
    private String travel_time = "";


    /**
     * Asks for the distance and travel time between two "lat,lng" points. A reply that is not
     * valid JSON, or that lacks either key, is only printed and leaves the previous values in
     * place. userphone is passed straight on to dealWithTimeAndDistance.
     */
    private void getDistanceAndDate(String orginLatLon, String endLatLon, String tripNo, String userphone) {
        driverclientServer.getDistanceAndDate(orginLatLon, endLatLon, tripNo, new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    double estimatehour = jsonObject.getDouble("estimatehour");
                    String estimaterangekm = jsonObject.getString("estimaterangekm");
                    dealWithTimeAndDistance(estimatehour, estimaterangekm, userphone);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Flag from the latest trajectory load; "1" adds the cancel entry to the more menu.
     */
    private String isactivecancel;

    /**
     * Formats the polled values: distance gets a km suffix, and the time is truncated to a whole
     * number, split by 60 and written with 时 and 分. For example, 135.7 gives 2时15分, while 45 gives
     * just 45分 because the 时 part is skipped when it is zero. The panel lines are then rewritten,
     * and setDetailMessage runs again to refresh the countdown, header and addresses.
     */
    private void dealWithTimeAndDistance(double time, String estimaterangekm, String userphone) {
        distance = estimaterangekm + "km";
        StringBuilder timeFormat = new StringBuilder();
        int timeInt = (int) time;
        int hours = timeInt / 60;
        int minutes = timeInt % 60;
        if (hours > 0) {
            timeFormat.append(hours).append("时");
        }
        timeFormat.append(minutes).append("分");
        travel_time = timeFormat.toString();
        //刷新详情中的距离和时间
        List<String> showDetails = passengerData.getShowDetails();
        for (int i = 0; i < showDetails.size(); i++) {
            boolean contains = showDetails.get(i).contains("距离");
            boolean contains1 = showDetails.get(i).contains("剩余");
            boolean contains2 = showDetails.get(i).contains("预估里程");
            boolean contains3 = showDetails.get(i).contains("预计行驶");
            if (contains) {
                showDetails.set(i, "距离-" + Html.fromHtml(distance));
            }
            if (contains1) {
                showDetails.set(i, "剩余-" + Html.fromHtml(distance));
            }
            if (contains2) {
                showDetails.set(i, "预估里程" + "-" + Html.fromHtml(distance));
            }
            if (contains3) {
                showDetails.set(i, "预计行驶" + "-" + Html.fromHtml(travel_time));
            }
        }

        detailMessage.showDetails = showDetails;
        detailDisplay.refreshView();
        setDetailMessage();
        detailDisplay.refreshView();

    }

    /**
     * 提示盒子
     *
     * @param status
     * @param message
     * @param currentOrderNo
     */
    private void showTipDialog(String status, String message, String currentOrderNo) {
        // 3333 offers to continue with the order named in the reply, and confirming reloads the
        // trip focused on currentOrderNo. 5555 shows the message with a single confirm button.
        // Other codes show nothing.
        switch (status) {
            case "3333":
                initRemindPopupWindow(1, currentOrderNo, new PassengerInfoBean.Passenger(), "温馨提示", message, "继续接送", "确定", true);
                break;
            case "5555":
                initRemindPopupWindow(2, "", new PassengerInfoBean.Passenger(), "温馨提示", message, "", "确定", false);
                break;
            default:
                break;
        }
    }

    /**
     * Reminder whose confirm button dials the given phone.
     */
    private void initPhoneDialog(String message, String phone) {
        initRemindPopupWindow(3, phone, new PassengerInfoBean.Passenger(), "温馨提示", message, "取消", "呼叫", true);
    }

    /**
     * Shown only when the server sent a message; its single button opens the receipt screen for
     * this passenger.
     */
    private void showUnPayTip(String message, PassengerInfoBean.Passenger passenger) {
        if (StringUtil.isEmpty(message)) return;
        initRemindPopupWindow(4, "", passenger, "温馨提示", message, "", "去收款", false);
    }

    /**
     * Starts the 5-second poll that refreshes distance and travel time. An existing timer is
     * always cancelled first so two polls never run together; no new timer is started after
     * END_JOURNEY or after onDestroy, because the request would only update a finished or dead
     * screen.
     */
    private void initTimer() {
        if (mTimer != null) {
            cancelTimer();
        }
        if (END_JOURNEY.equals(operationType) || isDestroy) {
            return;
        }
        mTimer = new Timer(false);
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // driverPoint can still be null early on; in that case the previous coordinate is
                // reused.
                if (driverPoint != null)
                    coordinate = driverPoint.getLatitude() + "," + driverPoint.getLongitude();

                // Only in-progress statuses poll; with 7, 8 or 9 a tick does nothing. The request
                // is posted through executeOnUI because the tick runs on the Timer thread.
                if (Arrays.asList(WAIT_START, START_TAKE, RECEIVING_PASSENGER,
                        ARRIVE_START_PLACE, PASSENGER_BUS,
                        AFTERDRIVING_SEND,
                        SENDING_PASSENGER, ARRIVE_END_PLACE).contains(operationType)) {
                    // 获取距离和预计行驶时间
                    executeOnUI(new Runnable() {
                        @Override
                        public void run() {
                            getDistanceAndDate(coordinate, clientEndPoint != null ? clientEndPoint.getLatitude() + "," + clientEndPoint.getLongitude() : "", tripOrderNo, userphone);
                        }
                    });
                }
            }
        };
        // The first tick fires at once, then one every 5000 ms.
        mTimer.schedule(mTimerTask, 0, 5000);

    }


    /**
     * Stops the distance poll and clears both references, so initTimer and onStop can call it
     * whether or not a poll is running.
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
     * Stops the one-second clock. Both references are cleared even when one was already null, and
     * executeAppointRemainderTime checks them before posting.
     */
    private void cancelTimerTask() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        timerTask = null;
        timer = null;
    }

    /**
     * Opens the passenger call list for the order, with cjpc passed as given.
     */
    private void getSecretPhone(String orderNo, String cjpc) {
        new CallPassengerListDialog(this, orderNo, cjpc).show();
    }

    /**
     * Leaves the chat group while a progress dialog shows. On success it shows any message, goes
     * to the home screen and closes this one; on failure it stays here and shows a toast.
     */
    private void outGroup(String groupId) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        driverclientServer.outgroup(groupId, new BaseHandler<String>() {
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
                if (!StringUtil.isEmpty(msg)) {
                    MyApplication.toast(msg);
                }
                startOneActivity(NewDriverClientHomeActivity.class);
                finish();
            }

            @Override
            protected void handleFailMessage(String errorMsg) {
                MyApplication.toast(errorMsg);
            }
        });
    }


    /**
     * Drops the menu from the right title button. Clicks are matched by list position, so 0 is the
     * service call, 1 the report and 2 the cancel entry; position 2 exists only when
     * getIconMenuList adds it.
     */
    private void setShowMore() {
        DropPopMenu dropPopMenu = new DropPopMenu(this);
        dropPopMenu.setTriangleIndicatorViewColor(ContextCompat.getColor(this, R.color.white));
        dropPopMenu.setIsShowIcon(true);
        dropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l, MenuItem menuItem) {
                switch (i) {
                    case 0:  //联系客服
                        showPhoneDialog("客服电话：" + AppCacheData.getInstance().getServerPhone(), AppCacheData.getInstance().getServerPhone());
                        break;
                    case 1:  //司机报备
                        // The report needs both the response and a selected passenger; without
                        // either, the click does nothing.
                        if (passengerInfoData == null) {
                            return;
                        }
                        if (passengerData == null) {
                            return;
                        }
                        // Report URL: both station names are percent-encoded, the driver number
                        // comes from the response or, when that is empty, from the logged-in user,
                        // and orderstate carries the response status.
                        StringBuilder sb = new StringBuilder(GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/onlinedriver/index.html#/report-index").append("?");
                        sb.append("departstationname=").append(Uri.encode(passengerData.getStartaddress()))
                                .append("&reachstationname=").append(Uri.encode(passengerData.getReachaddress()));
                        sb.append("&orderno=").append(passengerData.getOrderno());
                        sb.append("&drivernum=");
                        if (StringUtil.isNotEmpty(passengerInfoData.getDrivernum())) {
                            sb.append(passengerInfoData.getDrivernum());
                        } else {
                            sb.append(AppCacheData.getInstance().getUser().drivernum);
                        }
                        sb.append("&orderstate=").append(passengerInfoData.getStatus());

                        Intent intent = new Intent(mContext, WebBrowseActivity.class);
                        intent.putExtra("url", sb.toString());
                        startActivity(intent);
                        break;
                    case 2:  //取消订单
                        changeMapDialog();
                        break;

                }

            }
        });
        dropPopMenu.setMenuList(getIconMenuList());
        dropPopMenu.setOnShowAlpha(1.0f);
        dropPopMenu.setOffY(-25);
        dropPopMenu.show(btn_right);
    }

    /**
     * Service call and report are always listed; the cancel entry is added only when
     * isactivecancel is "1", which keeps the list positions in step with setShowMore.
     */
    private List<MenuItem> getIconMenuList() {

        List<MenuItem> list = new ArrayList<>();
        list.add(new MenuItem(1, R.drawable.icon_popmenu_phone, "联系客服"));
        list.add(new MenuItem(2, R.drawable.icon_popmenu_report, "司机报备"));
        if ("1".equals(isactivecancel)) {
            list.add(new MenuItem(3, R.drawable.icon_popmenu_cancel_order, "取消订单"));
        }
        return list;
    }

    /**
     * Asks for confirmation before leaving the trip; confirming calls outGroup for the current
     * group.
     */
    private void changeMapDialog() {
        if (cancelOrderDialog == null)
            initRemindPopupWindow(5, "", new PassengerInfoBean.Passenger(), "温馨提示", "您确定要退出当前行程吗?", "再想想", "确定", true);
    }

    /**
     * Shows a full-screen reminder over a dimmed window and runs one action on confirm, chosen by
     * type. Type 1 reloads the trip focused on the order in data, 3 dials data, 4 opens the
     * receipt screen for back's order, and 5 leaves the chat group. The cancel button only closes
     * the popup, and it is hidden unless isShowCancel is set.
     */
    private void initRemindPopupWindow(final int type, final String data, PassengerInfoBean.Passenger back, String title, String content, String hintLeft, String hintRight, boolean isShowCancel) {
        //设置背景的透明度
        bgAlpha(0.5f);
        final PopupWindow popupWindow = new PopupWindow(this);
        View rootView = View.inflate(this, R.layout.popup_common_reminder, null);
        LinearLayout pop_ll = rootView.findViewById(R.id.pop_ll);
        TextView tv_hint_title = rootView.findViewById(R.id.tv_hint_title);  //标题
        TextView tv_reminder = rootView.findViewById(R.id.tv_reminder); //内容
        TextView tv_cancel = rootView.findViewById(R.id.tv_cancel); //取消
        TextView tv_clock_in = rootView.findViewById(R.id.tv_clock_in); //继续接送或者呼叫
        // Type 5 also darkens the popup's own background.
        if (type == 5) {
            pop_ll.setBackgroundColor(Color.parseColor("#80000000"));
        }
        tv_hint_title.setText(title);
        tv_reminder.setText(content);
        tv_cancel.setText(hintLeft);
        tv_clock_in.setText(hintRight);
        if (isShowCancel) {
            tv_cancel.setVisibility(View.VISIBLE);
        } else {
            tv_cancel.setVisibility(View.GONE);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgAlpha(1f);
                popupWindow.dismiss();
            }
        });
        tv_clock_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgAlpha(1f);
                popupWindow.dismiss();
                // Type 1 needs a live fix; without one, only a toast appears.
                if (type == 1) {
                    AMapLocation location = AppLiveData.currentLocation;
                    if (location == null) {
                        MyApplication.toast("获取不到位置信息!");
                        return;
                    }
                    driverPoint = new NaviLatLng(location.getLatitude(), location.getLongitude());
                    String lonlat = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
                    getPassengerData(tripOrderNo, lonlat, data, true);
                } else if (type == 2) {
                } else if (type == 3) {
                    MyApplication.callTelPhone(data);
                } else if (type == 4) {
                    // Opened for a result, so onActivityResult reloads the trip when the receipt
                    // screen closes.
                    Intent intent = new Intent(InterCityOrderDetail2Activity.this, OrderReceiptActivity.class);
                    intent.putExtra("orderno", tripOrderNo);
                    intent.putExtra("payorderno", back.getOrderno());
                    intent.putExtra("userpay", back.getUserpay());
                    intent.putExtra("phone", back.getPassengerphone());
                    startOneActivityForResult(intent, CODE_REQUEST_PAY_ORDER);
                }else if (type == 5){
                    outGroup(groupId);
                }
            }
        });
        // Restores full window alpha however the popup closes, including outside taps, which the
        // outside-touchable flag allows.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        popupWindow.setContentView(rootView);
        // -1 is MATCH_PARENT, so the popup fills the width and the height below ll_top.
        popupWindow.setWidth(-1);
        popupWindow.setHeight(-1);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.showAsDropDown(ll_top, 0, 0);
    }



    @Override
    public void onUpdateDriveComfort(AMapNaviDriveComfort aMapNaviDriveComfort) {

    }

    @Override
    public void onUpdateNaviSpeedLimitSection(int i) {

    }

    @Override
    public void onUpdateDriveEvent(AMapNaviDriveEvent aMapNaviDriveEvent) {

    }

    /**
     * Driver position as "lat,lng", rebuilt on each poll tick and sent as the distance origin.
     * This is the reverse order of the "lng,lat" strings sent to the trajectory and status
     * requests.
     */
    String coordinate = null;

    @Override
    public void setListenerAction(View view) {

    }


    /**
     * Before anything is shown, decides whether to open the caller's intent or go straight to
     * navigation. It fetches the trip from a fresh fix. Navigation opens only when the selected
     * passenger's status is not 0, auto_nav is on, and the first passenger's status is 3 or 6;
     * every other success opens the given intent. A location or request failure only shows a toast
     * and opens nothing. context must be an Activity, because it is cast for LocationUtil.
     */
    public static void proxyOrderDetail(Context context, Intent intent) {
        String tripOrderNo = intent.getStringExtra("orderno");
        String businesscode = intent.getStringExtra("businesscode");
        String operationType = intent.getStringExtra("operationType");
        boolean fromToChat = intent.getBooleanExtra("fromToChat", false);
        String groupmodel = intent.getStringExtra("groupmodel");
        String groupdeparturetype = intent.getStringExtra("groupdeparturetype");

        LocationUtil locationUtil = new LocationUtil((Activity) context, new LocationUtil.LocationMessage() {
            @Override
            public void location(AMapLocation aMapLocation) {

                InterCityServer.getInstance().getTripTrajectory(tripOrderNo, AMapUtil.getLoclonLatString(), "", false,"", new BaseHandler<PassengerInfoBean>() {
                    @Override
                    protected void handleSuccessMessage(PassengerInfoBean bean) {
                        if (bean != null && bean.getOrderList() != null && bean.getOrderList().size() > bean.getIndex()) {

                            PassengerInfoBean.Passenger data = bean.getOrderList().get(bean.getIndex());
                            if (data.getOrderOperationType() == 0) {
                                context.startActivity(intent);
                            } else {
                                String operationType = String.valueOf(bean.getOrderList().get(0).getOrderOperationType());
                                boolean autoNavigationChecked = (boolean) Sp.getValue(context, "auto_nav", false);
                                if (!autoNavigationChecked) {
                                    context.startActivity(intent);
                                } else {
                                    if (("3".equals(operationType) || "6".equals(operationType)) && autoNavigationChecked) {
                                        Intent intent1 = new Intent(context, InterCityNavActivity.class);
                                        intent1.putExtra("reportType", 2);
                                        intent1.putExtra("tripOrderNo", tripOrderNo);
                                        intent1.putExtra("orderNo", data.getOrderno());
                                        intent1.putExtra("operationType", String.valueOf(bean.getOrderList().get(bean.getIndex()).getOrderOperationType()));
                                        intent1.putExtra("groupmodel", groupmodel);
                                        intent1.putExtra("from_order_detail", true);
                                        intent1.putExtra("businesscode", businesscode);
                                        intent1.putExtra("isClickCatch", false);
                                        context.startActivity(intent1);
                                    } else {
                                        context.startActivity(intent);
                                    }
                                }
                            }
                        } else {
                            context.startActivity(intent);
                        }
                    }


                    @Override
                    protected void handleFailMessage(String errorMsg) {
                        MyApplication.toast(errorMsg);
                    }
                });
            }

            @Override
            public void locationFail(String error) {
                MyApplication.toast(error);
            }
        });
        locationUtil.getLocation();
    }

    /**
     * Callbacks from DetailDisplay; each one acts on this screen's current selection fields.
     */
    IDetailDisplayPresent displayPresent = new IDetailDisplayPresent() {
        @Override
        public DetailMessage getDetailMessage() {
            return detailMessage;
        }

        @Override
        public void openSafe() { // 打开安全中心
            Intent intent = new Intent(mContext, SecurityCenterActivity.class);
            startActivity(intent);
        }

        @Override
        public void trafficEvent() {
            changeRoadCondition(true);
        }

        // Restores the map view only when a status is known and the base screen allows a restore.
        @Override
        public void scaleEvent() {
            if ((!TextUtils.isEmpty(operationType)) && canRestoreMap) {
                clickRestoreMap();
            }
        }

        // Marks the group read first. If this screen was opened from chat it just closes;
        // otherwise it names the group in a Topic event and opens ChatListActivity, with quick set
        // when groupmodel is "2".
        @Override
        public void chatEvent() {
            ObjectBox.confirmRead(groupId, AppCacheData.getInstance().getUser().drivernum);
            if (fromToChat) {
                InterCityOrderDetail2Activity.this.finish();
            } else {
                EventBus.getDefault().post(new Topic(groupId));
                Intent intent = new Intent(InterCityOrderDetail2Activity.this, ChatListActivity.class);
                intent.putExtra("groupId", groupId);
                intent.putExtra("quick","2".equals(groupmodel));
                startActivity(intent);
            }
        }

        @Override
        public void passengerCallEvent() {
            getSecretPhone(orderNo, "cjpc");
        }

        // A drag release sends the current status for the selected order once both are known. The
        // status 4 voice prompt plays at once, before the server replies.
        @Override
        public void dragOnReleased() {
            if (!TextUtils.isEmpty(operationType) && !TextUtils.isEmpty(orderNo)) {
                checkLocationPermissionThenUpdateOrderStatus();
            }
            if (Objects.equals(operationType,"4")) playText("所有乘客已确认上车，请提醒乘客系好安全带准备出发");
        }

        // Selects another passenger by header position, then reloads the trip focused on that
        // passenger's order with isClickCatch set to true. The selection changes even when there
        // is no live fix, but then no request is made; negative positions are ignored.
        @Override
        public void DriverHeaderItemClick(int position) {
            if (position < 0) return;
            currentSelectedPosition = position;
            if (orderList != null && orderList.size() > currentSelectedPosition && AppLiveData.currentLocation!=null) {

                orderNo = orderList.get(currentSelectedPosition).getOrderno();
                AMapLocation location = AppLiveData.currentLocation;
                driverPoint = new NaviLatLng(location.getLatitude(), location.getLongitude());
                String lonlat = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
                getPassengerData(tripOrderNo, lonlat, orderNo, true);
            }
        }

        @Override
        public void reachAddressClick() {
        }
    };
}
