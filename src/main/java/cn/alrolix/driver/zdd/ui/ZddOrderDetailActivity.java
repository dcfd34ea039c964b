/*
 * Shows a driver's active trip with several passenger orders: a horizontal header of orders, the
 * selected passenger's details, map markers with a driving route, and a slide control that
 * advances the selected order's state. Replies from getPassengerData or updateOrderStatus go to
 * dealWithResult, which on status "0000" hands them to fillData. fillData stores the order, start
 * and end lists, drawRouteByStatus redraws header, title, markers and route, and initTimer
 * restarts a 5-second poll of remaining distance and time. onResume, a return from request 500 and
 * pushed "105"/"123" messages all rerun the fetch from the driver's current location, and
 * driverPoint is set before every fetch because route drawing and the poll read it. When the
 * auto_nav preference is on and the screen was not opened from the index page, it forwards to
 * NavActivity instead of loading the map.
 */
package cn.alrolix.driver.zdd.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import cn.alrolix.driver.app.image.ImageLoader;
import cn.alrolix.driver.app.ui.BaseOrderDetailActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.app.util.Sp;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.TimeUtil;
import cn.alrolix.driver.app.view.SlideToRightLayout;
import cn.alrolix.driver.app.view.popmenu.DropPopMenu;
import cn.alrolix.driver.app.view.popmenu.MenuItem;
import cn.alrolix.driver.intercity.adapter.InterCityDriverHeaderAdapter;
import cn.alrolix.driver.intercity.bean.PassengerInfoBean;
import cn.alrolix.driver.intercity.business.InterCityServer;
import cn.alrolix.driver.intercity.ui.InterCityTripOverActivity;
import cn.alrolix.driver.netcar.listener.BindDataListener;
import cn.alrolix.driver.netcar.util.LocationPermissionCheckUtil;
import cn.alrolix.driver.netcar.view.VoiceRecordStateView;
import cn.alrolix.driver.view.CallPassengerListDialog;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.driver.view.imageview.CircleImageView;
import cn.alrolix.driver.zdd.bean.Refresh;
import cn.alrolix.driver.zdd.bean.Topic;
import cn.alrolix.wyc.driver.R;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviDriveComfort;
import com.amap.api.navi.model.AMapNaviDriveEvent;
import com.amap.api.navi.model.NaviLatLng;
import com.ta.annotation.TAInject;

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
 * 专单
 */
public class ZddOrderDetailActivity extends BaseOrderDetailActivity implements View.OnClickListener {
    @TAInject
    private ImageView iv_chat;
    private RecyclerView listRV;

    private SlideToRightLayout drag_layout;
    private CircleImageView pickpassenger_passengerImg;
    private TextView tv_phone;
    private TextView car_type;

    private ImageView pickpassenger_passengerCall;
    private String userphone = "";
    private String tripOrderNo;//单据号
    /**
     * Route strategy code passed unchanged to calculateDriveRoute in drawRouteByStatus.
     */
    private int strategy = 10;//导航策略
    private InterCityDriverHeaderAdapter adapter;
    private LinearLayout ll_top_title;
    private ImageView navIV;   // 导航
    private ImageView iv_traffic;   // 路况开关

    private ImageView scaleIV; // 缩放

    private PassengerInfoBean.Passenger passengerData;

    private LinearLayout origin_and_destination_ll;
    private TextView tv_mileage;
    private TextView tv_start;
    /**
     * Operation type of the selected order as a string: first read from the intent, then replaced
     * with the server's value in fillData. Types "0" and "1" enable the title bar and distance
     * polling, and "3" and "7" start and stop voice recording.
     */
    private String operationType = "0";
    private List<PassengerInfoBean.Passenger> orderList;//行程单列表
    /**
     * Both point lists must be non-null, and endPointList non-empty, before drawRouteByStatus
     * runs, since it reads the last end point.
     */
    private List<PassengerInfoBean.Passenger> startPointList;//出发点列表
    private List<PassengerInfoBean.Passenger> endPointList;//目的点列表
    /**
     * Request code checked in onActivityResult; a result with this code triggers a trip reload.
     */
    private final int CODE_REQUEST_PAY_ORDER = 500;
    private ProgressDialog progressDialog;
    private TipDialog mPhoneDialog;
    private TipDialog mTipDialog;
    private InterCityServer driverclientServer;
    private PassengerInfoBean passengerInfoData;
    /**
     * Index into orderList of the order shown in the passenger panel; a header tap sets it, and
     * fillData overwrites it with the server's index.
     */
    private int currentSelectedPosition = 0;
    /**
     * Target coordinate string for the distance poll: the last end point while the type is "0",
     * otherwise the selected order's origin or destination, chosen by forthorback.
     */
    private String latlng = null;
    private NaviLatLng clientStartPoint;//开始点
    private NaviLatLng clientEndPoint;//结束点
    /**
     * Markers added by drawMaker; clearMarker removes them from the map before the next redraw.
     */
    private List<Marker> markerList = new ArrayList<>(0);
    /**
     * Number of the selected passenger order, separate from tripOrderNo, which names the whole
     * trip; status updates, calls and recording use it. It stays null until fillData or a header
     * tap sets it.
     */
    private String orderNo;
    private VoiceRecordStateView mVoiceRecordView;

    /**
     * Chat group of the selected order, set in fillData; unread counts and the chat screen are
     * keyed by it.
     */
    private String groupId;
    private String groupmodel;

    private Timer mTimer;
    private TimerTask mTimerTask;
    private TextView tv_count;
    private FrameLayout fl_chat;
    private int forthorback = 0;//路线标识：0上车点，1下车点
    /**
     * True when opened from the chat list: the chat button then closes this screen instead of
     * opening another chat screen, and each data fill marks the group read.
     */
    private boolean fromToChat = false;

    @Override
    protected void init() {

        initView();
        // The remaining setup runs only when the map is shown on this screen. With auto navigation
        // on and the screen not opened from the index page, the activity has already been finished
        // in initView.
        if (!isLoadMap()) {
            return;
        }
        // The server, adapter and listeners must exist before the first fetch in onResume and
        // before setListener attaches handlers to the adapter.
        initData();
        setListener();
        initOrderListener();
        setTitle("我的行程", R.drawable.new_back, -1);

    }

    /**
     * Returns true, so the map loads, when the auto_nav preference is off or the intent's frompage
     * extra is "index"; auto_nav on with frompage "index" still loads it.
     */
    @Override
    protected boolean isLoadMap() {
        // 未开启自动导航时加载地图
        return !(boolean) Sp.getValue(this, "auto_nav", false)
                || "index".equals(getIntent().getStringExtra("frompage"));
    }

    /**
     * Binds the views and reads the trip number, operation type, chat origin and group model from
     * the intent. Its auto-navigation test is the negation of isLoadMap, so init and onResume stop
     * early exactly when this method has forwarded to NavActivity.
     */
    private void initView() {
        listRV = findViewById(R.id.list);
        pickpassenger_passengerImg = findViewById(R.id.pickpassenger_passengerImg);
        tv_phone = findViewById(R.id.tv_phone);
        car_type = findViewById(R.id.car_type);

        pickpassenger_passengerCall = findViewById(R.id.pickpassenger_passengerCall);
        drag_layout = (SlideToRightLayout) findViewById(R.id.drag_layout);
        ll_top_title = findViewById(R.id.ll_top_title);

        navIV = (ImageView) findViewById(R.id.iv_nav);
        scaleIV = (ImageView) findViewById(R.id.iv_scale);
        iv_traffic = (ImageView) findViewById(R.id.iv_traffic);


        Intent intent = getIntent();
        tripOrderNo = intent.getStringExtra("orderno");
        operationType = intent.getStringExtra("operationType");
        fromToChat = intent.getBooleanExtra("fromToChat", false);
        groupmodel = intent.getStringExtra("groupmodel");
        boolean autoNav = (boolean) Sp.getValue(this, "auto_nav", false);
        String frompage = intent.getStringExtra("frompage");
        if (autoNav && !"index".equals(frompage)) {
            // isRestorted true makes NavActivity receive from_order_detail false.
            startToNavActivity(true);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing is refreshed after the hand-off to navigation, since the map and adapter were
        // never set up.
        if (!isLoadMap()) {

            return;
        }

        // Reloads on every resume, so coming back from navigation or chat shows fresh state; the
        // unread badge is refreshed first once a chat group is known.
        if (!TextUtils.isEmpty(groupId)) {
            refresh(null);
        }

        resumeMapNavi();

        if (AppLiveData.currentLocation != null) {
            AMapLocation driverClientLocation = AppLiveData.currentLocation;
            // driverPoint is set before each fetch because drawRouteByStatus and the poll timer
            // read it when the reply arrives. The request string puts longitude first: latitude
            // 31.2, longitude 121.5 gives "121.5,31.2".
            driverPoint = new NaviLatLng(driverClientLocation.getLatitude(), driverClientLocation.getLongitude());
            String driverPointStr = driverPoint.getLongitude() + "," + driverPoint.getLatitude();

            // isFailTemp is false for a plain reload; orderNo is still null before the first
            // reply.
            getPassengerData(tripOrderNo, driverPointStr, orderNo, false);

        } else {
            MyApplication.toast("不能获取当前位置信息");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Polling stops when the screen leaves the foreground and restarts only after a reply
        // reaches fillData, such as the reload in onResume.
        cancelTimer();
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        super.onCalculateRouteSuccess(aMapCalcRouteResult);
        // After a route is computed, the map padding is set for the overlay views and the view is
        // fitted with restoreMap.
        setMapRegion();
        restoreMap();
    }

    @Override
    protected void startToNavActivity(boolean isRestorted) {
        // Stops navigation on this map before launching NavActivity with the trip number,
        // operation type and group model. from_order_detail is the inverse of isRestorted: true
        // from the nav button, false from the auto-navigation paths.
        stopMapNavi();
        Intent intent = new Intent(this, NavActivity.class);
        intent.putExtra("orderno", tripOrderNo);
        intent.putExtra("operationType", operationType);
        intent.putExtra("groupmodel", groupmodel);
        intent.putExtra("from_order_detail", !isRestorted);
        startActivity(intent);
    }

    private void setMapRegion() {
        // Padding keeps the route clear of the overlays: 60dp left and right, the title bar's
        // height plus 60dp at the top, and the bottom panel plus zoom button heights plus 60dp at
        // the bottom. At density 3, a 120px title gives a top of 120 + 180 = 300px.
        int topHeight = ll_top_title.getHeight();
        int bottomHeight = origin_and_destination_ll.getHeight() + scaleIV.getHeight();
        setMapRegion(new Rect(DensityUtil.dp2px(60), topHeight + DensityUtil.dp2px(60),
                DensityUtil.dp2px(60), bottomHeight + DensityUtil.dp2px(60)));
    }

    /**
     * Runs on the main thread for Refresh events and is also called directly with null from
     * onResume; the argument is not read. The unread count comes from ObjectBox for the logged-in
     * driver and groupId; the badge shows the number when above zero and is hidden otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Refresh refresh) {
        int unReadCount = ObjectBox.unReadCount(AppCacheData.getInstance().getUser().drivernum, groupId);
        if (unReadCount > 0) {
            tv_count.setVisibility(View.VISIBLE);
            tv_count.setText(String.valueOf(unReadCount));
        } else {
            tv_count.setVisibility(View.GONE);
        }

    }

    private void initData() {
        // The progress dialog and server are created only when absent, while a new adapter is
        // attached on each call and laid out horizontally as the order header.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        if (driverclientServer == null) {
            driverclientServer = new InterCityServer();
        }
        adapter = new InterCityDriverHeaderAdapter(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listRV.setLayoutManager(layoutManager);
        listRV.setAdapter(adapter);
    }

    private void setListener() {
        adapter.setOnItemClickListener(new InterCityDriverHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Negative positions from the adapter are ignored.
                if (position < 0) {
                    return;
                }
                // Stored before the bounds check, so a tap while orderList is not loaded still
                // changes the index; fillData later replaces it with the server's index.
                currentSelectedPosition = position;
                if (orderList != null && orderList.size() > position) {
                    orderNo = orderList.get(position).getOrderno();
                    AMapLocation driverClientLocation = AppLiveData.currentLocation;
                    if (driverClientLocation == null) return;
                    driverPoint = new NaviLatLng(driverClientLocation.getLatitude(), driverClientLocation.getLongitude());
                    String driverPointStr = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
                    // Uses isFailTemp true, unlike the resume and push reloads, and is skipped
                    // when no location is known.
                    getPassengerData(tripOrderNo, driverPointStr, orderNo, true);
                }
            }
        });

        pickpassenger_passengerCall.setOnClickListener(this::onClick);
        navIV.setOnClickListener(this::onClick);
        scaleIV.setOnClickListener(this::onClick);
        iv_traffic.setOnClickListener(this::onClick);

        drag_layout.setOnReleasedListener(new SlideToRightLayout.OnReleasedListener() {
            @Override
            public void onReleased() {
                // Releasing the slider sends a status update only when both the operation type and
                // the selected order are known. Type "4" also plays a spoken reminder, whether or
                // not the update was sent.
                if (!TextUtils.isEmpty(operationType) && !TextUtils.isEmpty(orderNo)) {
                    checkLocationPermissionThenUpdateOrderStatus();
                }
                if (Objects.equals(operationType, "4")) {
                    playText("所有乘客已确认上车，请提醒乘客系好安全带准备出发");
                }
            }
        });
    }

    private void initOrderListener() {
        // Registers orderHandler under this class's name; onDestroy replaces the registration with
        // null.
        BindDataListener.setOrderListener(getClass().getName(), orderHandler);
    }

    /**
     * Created while the activity is constructed on the main thread, so messages are handled there.
     * Each message's obj is "tripOrderNo,operationType"; messages with fewer than two comma parts,
     * an empty part or another trip's number are dropped.
     */
    Handler orderHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String msgInfo = (String) msg.obj;
            String[] msgArray = msgInfo.split(",");
            if (msgArray.length < 2) {
                return;
            }
            String newTripOrderNo = msgArray[0];
            String newOperationType = msgArray[1];


            if (StringUtil.isEmpty(newTripOrderNo) || StringUtil.isEmpty(newOperationType)) {
                return;
            }
            if (newTripOrderNo.equals(tripOrderNo)) {
                // "105" and "123" reload the trip at the current position; "106" opens the
                // trip-over screen and closes this one; "108" only closes it.
                if ("105".equals(newOperationType) || "123".equals(newOperationType)) {
                    //根据最新坐标刷新行程数据
                    AMapLocation driverClientLocation = AppLiveData.currentLocation;
                    if (driverClientLocation == null) return;
                    driverPoint = new NaviLatLng(driverClientLocation.getLatitude(), driverClientLocation.getLongitude());
                    String driverPointStr = driverPoint.getLongitude() + "," + driverPoint.getLatitude();

                    getPassengerData(tripOrderNo, driverPointStr, orderNo, false);
                } else if ("106".equals(newOperationType)) {

                    Intent intent = new Intent(ZddOrderDetailActivity.this, InterCityTripOverActivity.class);
                    intent.putExtra("order_no", tripOrderNo);
                    intent.putExtra("bottom_visible", true);
                    startOneActivity(intent);
                    finish();
                }
                // Checked separately from the chain above, but "108" matches neither earlier
                // branch, so only this branch runs for it.
                if ("108".equals(newOperationType)) {
                    finish();
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 500, whatever the result code, reloads the trip when a location
        // is known; without one, nothing happens and no toast is shown.
        if (requestCode == CODE_REQUEST_PAY_ORDER && AppLiveData.currentLocation != null) {
            //根据最新坐标刷新行程数据
            AMapLocation driverClientLocation = AppLiveData.currentLocation;
            driverPoint = new NaviLatLng(driverClientLocation.getLatitude(), driverClientLocation.getLongitude());
            String driverPointStr = driverPoint.getLongitude() + "," + driverPoint.getLatitude();

            getPassengerData(tripOrderNo, driverPointStr, orderNo, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The poll is cancelled, the handler's queue is emptied, and its registration is replaced
        // with null before the field is cleared.
        cancelTimer();
        orderHandler.removeCallbacksAndMessages(null);
        BindDataListener.setOrderListener(getClass().getName(), null);
        orderHandler = null;
    }

    /**
     * 清除导航信息
     */
    private void clearNavInfo() {
        // Empties the inherited start, end and waypoint lists and stops navigation, so
        // drawRouteByStatus builds the route only from the current data.
        eList.clear();
        sList.clear();
        mWayPointList.clear();
        getAMapNavi().stopNavi();

    }

    /**
     * 根据状态划线
     */
    private void drawRouteByStatus(String type) {
        //操作状态的更改
        if ("3".equals(type)) {//开启录音
            startVoiceRecord(orderNo, mVoiceRecordView);
        } else if ("7".equals(type)) {//关闭录音
            stopVoiceRecord(mVoiceRecordView);
        }
        clearNavInfo();
        //这里更改视图数据
        if (orderList != null && orderList.size() > currentSelectedPosition) {
            drawHeader(orderList);
            fillPassengerInfo(orderList.get(currentSelectedPosition));//头像信息
            drawTitleByStatus(type, orderList.get(currentSelectedPosition));//根据状态更改标题信息
        }
        // tempList gathers start points, then end points, for drawMaker. Each passenger's point
        // and marker label are overwritten here: origin and start address for start entries,
        // destination and reach address for end entries.
        List<PassengerInfoBean.Passenger> tempList = new ArrayList<>(0);
        //出发点
        for (PassengerInfoBean.Passenger tri : startPointList) {
            tri.setPoint(tri.getOrigin());
            tri.setMarkerName(tri.getStartaddress());
            if (tri.getIsarrive() == 1) {//添加经由点
                // Start points with isarrive 1 become waypoints on either leg; the parsed lat and
                // lng strings are converted to doubles.
                SwLocation location = AMapUtil.parseLatlonToSwLocation(tri.getPoint());
                mWayPointList.add(new NaviLatLng(Double.valueOf(location.lat),
                        Double.valueOf(location.lng)));
            }
            tempList.add(tri);
        }
        /*
        目的地点
         */
        for (PassengerInfoBean.Passenger tri : endPointList) {
            tri.setPoint(tri.getDestination());
            tri.setMarkerName(tri.getReachaddress());
            // End points become waypoints only when forthorback is 1, the drop-off leg.
            if (forthorback == 1 && tri.getIsarrive() == 1) {//经由点
                SwLocation location = AMapUtil.parseLatlonToSwLocation(tri.getPoint());
                mWayPointList.add(new NaviLatLng(Double.valueOf(location.lat),
                        Double.valueOf(location.lng)));
            }
            tempList.add(tri);
        }
        //绘制地图marker
        drawMaker(tempList);
        // Index of the last end point; three end points give index 2.
        int location = endPointList.size() - 1;
        // With type "0", the poll target is the last end point. Other types use the selected
        // order's origin when forthorback is 0 and its destination when it is 1.
        if ("0".equals(type)) {
            latlng = endPointList.get(location).getPoint();

        } else {
            PassengerInfoBean.Passenger orderInfo = orderList.get(currentSelectedPosition);
            latlng = (forthorback == 0) ? orderInfo.getOrigin() : orderInfo.getDestination();
        }
        // The route starts at driverPoint, passes the collected waypoints and ends at the last end
        // point on every call; the result arrives in onCalculateRouteSuccess.
        SwLocation location2 = AMapUtil.parseLatlonToSwLocation(endPointList.get(location).getPoint());
        clientEndPoint = new NaviLatLng(Double.valueOf(location2.lat), Double.valueOf(location2.lng));
        sList.add(driverPoint);
        eList.add(clientEndPoint);
        getAMapNavi().calculateDriveRoute(sList, eList, mWayPointList, strategy);
    }

    /**
     * 标题信息
     *
     * @param type
     * @param selectOrderInfo
     */
    private void drawTitleByStatus(String type, PassengerInfoBean.Passenger selectOrderInfo) {
        // Types "0" and "1" show the title bar with the selected order's start or reach address,
        // and every other type hides it. The spans start at index 2, so in "前往：A站" the colon and
        // the address are bold at 16sp while the first two characters keep the default style.
        switch (type) {
            case "0":
                ll_top_title.setVisibility(View.VISIBLE);
                String content = "前往：" + selectOrderInfo.getStartaddress();
                SpannableString spannableString = new SpannableString(content);
                //加粗
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, content.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(16)), 2, content.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_start.setText(spannableString);
                break;
            case "1":
                ll_top_title.setVisibility(View.VISIBLE);
                String content2 = "前往：" + selectOrderInfo.getReachaddress();
                SpannableString spannableString2 = new SpannableString(content2);
                //加粗
                spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 2, content2.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString2.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(16)), 2, content2.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tv_start.setText(spannableString2);
                break;
            case "2":
            case "3":
            case "4":
            case "5":
            case "7":
            default:
                ll_top_title.setVisibility(View.GONE);
                break;
        }

    }

    private void setDistanceAndTime(String distance, String time) {
        // Renders the remaining distance in km and the arrival clock time as HTML, with grey
        // labels around orange values. The time string is parsed as a double, so a non-numeric
        // value throws NumberFormatException.
        DecimalFormat df = new DecimalFormat("0.00");
        double t = Double.parseDouble(time);
        String timeTemp = getTime(t);
        tv_mileage.setText(Html.fromHtml("<font size = '2' color = '#666666'>剩余</font>"
                + "<font = " + "color='#ff8000'>" + distance + "</font>"
                + "<font size = '2' color = '#666666'>km</font>"
                + "<font size = '2' color = '#666666'>预计</font>"
                + "<font = " + "color='#ff8000'>" + timeTemp + "</font>"
                + "<font size = '2' color = '#666666'>到达" + "</font>"));
    }


    /**
     * 计算预计到达时间
     */
    public String getTime(double huors) {
        // Adds the value times 60,000 ms to the current time, so each unit counts as one minute:
        // 15 gives now plus 900,000 ms. The double is truncated to a long and formatted by
        // TimeUtil.getDate.
        double hm = System.currentTimeMillis() + huors * 60 * 1000;
        return TimeUtil.getDate(new Double(hm).longValue());
    }

    private void drawHeader(List<PassengerInfoBean.Passenger> orderList) {
        // Replaces the header adapter's list with the whole order list.
        adapter.setList(orderList);
    }

    /**
     * 绘制地图marker
     */
    private void drawMaker(List<PassengerInfoBean.Passenger> passengers) {
        // Removes the earlier markers, then adds one marker per passenger, each drawn from an
        // inflated view that shows the phone ending and the label set in drawRouteByStatus.
        if (markerList != null) {
            clearMarker();
        }
        for (int i = 0; i < passengers.size(); i++) {
            PassengerInfoBean.Passenger passenger = passengers.get(i);
            String phone = passenger.getPassengerphone();
            // Keeps the phone's ending as returned by StringUtil.getEndString with length 4.
            phone = StringUtil.getEndString(phone, 4);

            View v = ViewGroup.inflate(this, R.layout.inter_city_map_marker_view, null);
            // measure(0, 0) measures with UNSPECIFIED specs, which gives the detached view the
            // measured sizes used for the anchor ratio below.
            v.measure(0, 0);
            TextView tv_phone = v.findViewById(R.id.tv_endphone);
            ImageView imageView = v.findViewById(R.id.img_marker);
            TextView tv_address = v.findViewById(R.id.tv_address);
            // uiMarkerType 1 picks the orange icon; any other value picks blue.
            imageView.setImageDrawable(getResources().getDrawable(passenger.uiMarkerType == 1 ? R.drawable.marker_passengersitestart_orange : R.drawable.marker_passengersitestart_blue));

            SwLocation location = AMapUtil.parseLatlonToSwLocation(passenger.getPoint());
            LatLng latLng = new LatLng(Double.valueOf(location.lat), Double.valueOf(location.lng));
            tv_phone.setText("尾号" + phone);
            tv_address.setText(passenger.getMarkerName());
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromView(v));

            // Anchor y is the icon's share of the whole view's height: a 60px icon in a 100px view
            // gives 0.6, so the coordinate sits 60% of the way down the view, with x centered.
            float v1 = imageView.getMeasuredHeight() * 1f / v.getMeasuredHeight();
            Marker marker = aMap.addMarker(markerOptions);
            marker.setAnchor(0.5f, v1);
            markerList.add(marker);
        }
    }

    /**
     * 清除所有的点
     */
    private void clearMarker() {
        // Removes each marker in markerList from the map.
        for (Marker mker : markerList) {
            mker.remove();
        }
    }

    /**
     * 填充用户信息
     *
     * @param passenger
     */
    private void fillPassengerInfo(final PassengerInfoBean.Passenger passenger) {

        // Shows only the last four digits, and only for 11-character numbers: "13812345678" gives
        // "尾号5678", and other lengths leave the previous text. The slider shows the order's
        // operation label and is enabled only when isClick is 1.
        this.passengerData = passenger;
        String phone = passenger.getPassengerphone();
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            tv_phone.setText("尾号" + phone.substring(7));
        }
        userphone = passenger.getPassengerphone();
        drag_layout.setCenterText(passenger.getOrderOperationTypeVal());
        if (passenger.getIsClick() == 1) {
            drag_layout.setEnable(true);
        } else {
            drag_layout.setEnable(false);
        }

    }

    @Override
    public void setListenerAction(View v) {

    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // btn_right opens the drop menu anchored to it.
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.pickpassenger_passengerCall://打电话
                getSecretPhone(orderNo, "cjpc");
                break;
            case R.id.btn_right:
                setShowMore();
                break;
            case R.id.iv_traffic:
                changeRoadCondition(true);
                break;
            case R.id.iv_scale:
                // Recentering is ignored while the operation type is unknown.
                if (!TextUtils.isEmpty(operationType)) {
                    restoreMap();
                }
                break;
            case R.id.iv_nav://导航
                // Opens navigation with isRestorted false, so NavActivity gets from_order_detail
                // true, then closes this screen.
                startToNavActivity(false);
                finish();
                break;
            case R.id.iv_chat:
                // Marks the group read first. When opened from the chat list, this screen just
                // closes; otherwise it posts the group as a Topic and opens ChatListActivity, with
                // quick set when groupmodel is "2".
                ObjectBox.confirmRead(groupId, AppCacheData.getInstance().getUser().drivernum);
                if (fromToChat) {
                    finish();
                } else {
                    EventBus.getDefault().post(new Topic(groupId));
                    Intent intent = new Intent(ZddOrderDetailActivity.this, ChatListActivity.class);
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("quick", Objects.equals(groupmodel, "2"));
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 根据id和当前经纬度获取行程单列表---默认进来，刷新之后的接口
     */
    private void getPassengerData(String orderNo, String latlng, String currentOrderNo, boolean
            isFailTemp) {
        // Requests the trip's trajectory at the given "lng,lat" point; the first parameter is the
        // trip number and currentOrderNo is the selected order. Every reply is stored in
        // passengerInfoData, even a null one, and non-null replies go to dealWithResult; failures
        // are toasted and logged.
        driverclientServer.getTripTrajectory(orderNo, latlng, currentOrderNo, isFailTemp, "", new
                BaseHandler<PassengerInfoBean>() {

                    @Override
                    protected void handleSuccessMessage(PassengerInfoBean data) {
                        passengerInfoData = data;
                        if (data != null) {
                            dealWithResult(data);
                        }
                    }

                    protected void handleFailMessage(String msg) {
                        MyApplication.toast(msg);
                        Log.e("ZddOrderDetailActivity", msg);
                    }
                });
    }

    /**
     * 填充数据
     *
     * @param passengerInfoData
     */
    private void fillData(PassengerInfoBean passengerInfoData) {
        // Adopts the server's lists and selected index, so orderList must be non-null and contain
        // that index. The selected order supplies the chat group, chat visibility (isChat "1"),
        // operation type, order number and avatar. forthorback is set before drawRouteByStatus
        // because the waypoints and poll target depend on it, and the poll restarts last so it
        // reads the new type and target.
        orderList = passengerInfoData.getOrderList();
        startPointList = passengerInfoData.getStartPointList();
        endPointList = passengerInfoData.getEndPointList();
        currentSelectedPosition = passengerInfoData.getIndex();
        adapter.setSelect(currentSelectedPosition);//当第一次或者经过操作之后，乘客列表，位置不一样，更新头部列表的滚动位置
        PassengerInfoBean.Passenger passenger = orderList.get(currentSelectedPosition);
        if (passenger != null) {
            groupId = passenger.getGroupId();
            EventBus.getDefault().post(new Topic(groupId));
            if (fromToChat) {
                ObjectBox.confirmRead(groupId, AppCacheData.getInstance().getUser().drivernum);
            }
            fl_chat.setVisibility(Objects.equals(passenger.getIsChat(), "1") ? View.VISIBLE : View.GONE);
            operationType = String.valueOf(passenger.getOrderOperationType());
            orderNo = passenger.getOrderno();
            ImageLoader.get().load(passengerInfoData.getOrderList().get(currentSelectedPosition)
                    .getUserhead(), R.drawable.icon_driver_header, R.drawable.icon_driver_header,
                    pickpassenger_passengerImg);
        }
        forthorback = passengerInfoData.getForthorback();
        drawRouteByStatus(operationType);
        initTimer();
    }

    private void gotoNav() {
        // Forwards to NavActivity and closes this screen only when auto_nav is on; otherwise it
        // does nothing.
        boolean autoNav = (boolean) Sp.getValue(this, "auto_nav", false);
        if (autoNav) {
            startToNavActivity(true);
            finish();
        }
    }

    /**
     * 检查定位权限后更新订单状态
     */
    private void checkLocationPermissionThenUpdateOrderStatus() {
        // The status update runs only from the permission check's success callback, reading
        // tripOrderNo, orderNo and operationType at that moment.
        LocationPermissionCheckUtil.checkState(mContext, new LocationPermissionCheckUtil.CheckCallback() {
            @Override
            protected void checkSuccessful() {
                updateOrderStatus(tripOrderNo, orderNo, operationType);
            }
        });
    }

    /**
     * 操作之后，更新订单状态---比如出发，到达等待。。。。
     *
     * @param orderNo
     * @param currentOrderNo
     * @param type
     */
    private void updateOrderStatus(String orderNo, String currentOrderNo, String type) {

        // Sends the operation for the selected order with the driver's "lng,lat" position and the
        // group model; without a location it stops with a toast. The handler hooks show and
        // dismiss the progress dialog, and a failure also dismisses it.
        if (AppLiveData.currentLocation == null) {
            MyApplication.toast("获取不到位置信息!");
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        final AMapLocation driverClientLocation = AppLiveData.currentLocation;
        driverPoint = new NaviLatLng(driverClientLocation.getLatitude(), driverClientLocation.getLongitude());
        String driverPointStr = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
        driverclientServer.updateOrderStatus(orderNo, driverPointStr, currentOrderNo, type, groupmodel, new BaseHandler<PassengerInfoBean>() {
            protected void showDialog(String msg) {
                progressDialog.show(msg);
            }

            protected void dismissDialog(String msg) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(PassengerInfoBean data) {
                passengerInfoData = data;
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getVoiceMsg())) {
                        playText(data.getVoiceMsg());
                    }
                    // operationType still holds the type that was sent, because dealWithResult
                    // updates it only afterwards; after type "3" or "6", gotoNav may forward to
                    // navigation, and dealWithResult still runs on the reply.
                    if (orderList != null && orderList.size() > currentSelectedPosition &&
                            ("3".equals(operationType) || "6".equals(operationType))) {
                        gotoNav();
                    }
                    dealWithResult(data);
                }
            }

            protected void handleFailMessage(String msg) {
                progressDialog.dismiss();
                MyApplication.toast(msg);
            }
        });
    }

    private void dealWithResult(PassengerInfoBean data) {
        // Dispatches on the reply status, which must be non-null because a switch on a null String
        // throws. "0000" either ends the trip (isover) by opening the trip-over screen with timely
        // set, or refills the screen. "1111" goes home, "2222" closes the screen, "3333" and
        // "5555" show a dialog, and these four stop navigation first; other statuses are ignored.
        String status = data.getStatus();
        switch (status) {
            case "0000":
                if (data.isIsover()) {
                    Intent intent = new Intent(ZddOrderDetailActivity.this, InterCityTripOverActivity.class);
                    intent.putExtra("timely", true);
                    intent.putExtra("order_no", tripOrderNo);
                    intent.putExtra("bottom_visible", true);
                    startOneActivity(intent);
                    finish();
                    return;
                }
                fillData(data);
                break;
            case "1111":
                getAMapNavi().stopNavi();
                MyApplication.toast(data.getMessage());
                goHome();
                break;
            case "2222":
                getAMapNavi().stopNavi();
                MyApplication.toast(data.getMessage());
                finish();
                break;
            case "3333":
            case "5555":
                getAMapNavi().stopNavi();
                showTipDialog(data.getStatus(), data.getMessage(), data.getCurrentOrderNo());
                break;
            default:
                break;
        }
    }

    /**
     * 根据页面拿到的数据计算距离和时间
     *
     * @param orderNo
     * @param initLatLng
     * @param currentOrderNo
     */
    private void getDistanceAndDate(String orderNo, final String initLatLng, String currentOrderNo) {

        // Reads estimatehour as a double and estimaterangekm as a string from the JSON reply; a
        // parse error is printed and the label keeps its old text.
        driverclientServer.getDistanceAndDate(orderNo, initLatLng, currentOrderNo, new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    double Time = jsonObject.getDouble("estimatehour");
                    String Distance = jsonObject.getString("estimaterangekm");
                    dealWithTimeAndDistance(Time, Distance);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void dealWithTimeAndDistance(double Time, String Distance) {
        //状态为0或1时，刷新剩余距离和时间
        if (Objects.equals(operationType, "0") || Objects.equals(operationType, "1")) {
            setDistanceAndTime(Distance, String.valueOf(Time));
        }

    }

    /**
     * 根据接口返回的状态弹出提示框
     */
    private void showTipDialog(String status, String msg, final String currentOrderNo) {
        String[] titles = null;
        View.OnClickListener[] listeners = null;
        int color = -1;
        // "3333" offers 确定, which dismisses, and 继续接送, which reloads with isFailTemp true and the
        // server's currentOrderNo. "5555" offers only 确定 and keeps the color at -1, and other
        // statuses pass null titles and listeners. The listeners read mTipDialog when clicked, so
        // they dismiss the dialog assigned last.
        switch (status) {
            case "3333":
                titles = new String[2];
                titles[0] = "确定";
                titles[1] = "继续接送";
                listeners = new View.OnClickListener[2];
                listeners[0] = new View.OnClickListener() {//确定操作
                    @Override
                    public void onClick(View view) {
                        mTipDialog.dismiss();
                    }
                };
                //继续接送操作
                listeners[1] = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTipDialog.dismiss();
                        AMapLocation driverClientLocation = AppLiveData.currentLocation;
                        if (driverClientLocation == null) {
                            MyApplication.toast("获取不到位置信息!");
                            return;
                        }
                        driverPoint = new NaviLatLng(driverClientLocation.getLatitude(), driverClientLocation.getLongitude());
                        String driverPointStr = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
                        getPassengerData(tripOrderNo, driverPointStr, currentOrderNo, true);
                    }
                };

                color = Color.parseColor("#333333");
                break;
            case "5555":

                titles = new String[1];
                titles[0] = "确定";
                listeners = new View.OnClickListener[1];
                listeners[0] = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTipDialog.dismiss();
                    }
                };
                break;
            default:
                break;
        }
        mTipDialog = new TipDialog(mContext, "温馨提示", msg, color, titles, listeners);
        mTipDialog.show();
    }

    /**
     * 显示拨打电话：可联系乘客，和联系平台的dialog
     *
     * @param msg
     */
    private void initPhoneDialog(String msg, final String phone) {
        // 取消 only dismisses; 呼叫 dismisses and then calls the given number through
        // MyApplication.callTelPhone.
        mPhoneDialog = new TipDialog(this, "提示", msg, new String[]{"取消", "呼叫"},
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
        mPhoneDialog.show();
    }

    private void initTimer() {
        // An existing timer is cancelled before a new one is made, so at most one poll runs.
        if (mTimer != null) {
            cancelTimer();
        }
        // No new timer is started after onDestroy, where a late reply would leave it running.
        if (isDestroyed()) {
            return;
        }
        // The task runs at once and then every 5000 ms on the timer's own non-daemon thread. When
        // operationType is "0" or "1", it builds a "lat,lng" string from driverPoint and posts the
        // distance request to the UI thread; otherwise the tick does nothing.
        mTimer = new Timer(false);
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // driverPoint is set by every fetch that leads to fillData, so it is non-null once
                // the timer starts.
                final String driverPointStr = driverPoint.getLatitude() + "," + driverPoint.getLongitude();
                //每5s轮询一次距离和时间
                if (Arrays.asList("0", "1").contains(operationType)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getDistanceAndDate(driverPointStr, latlng, tripOrderNo);
                        }
                    });
                }

            }
        };
        mTimer.schedule(mTimerTask, 0, 5000);
    }

    private void cancelTimer() {
        // Cancels the task and the timer and clears both fields; a second call finds them null and
        // does nothing, so onStop and onDestroy can both call it.
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * 获取安全电话
     *
     * @param orderNo
     * @param callType
     */
    private void getSecretPhone(String orderNo, String callType) {
        // Opens the passenger call list for the order with call type "cjpc".
        CallPassengerListDialog callPassengerListDialog = new CallPassengerListDialog(this, orderNo, callType);
        callPassengerListDialog.show();
    }

    /**
     * 右侧点击事件
     */
    private void setShowMore() {
        // Builds the drop menu under btn_right from getIconMenuList; positions follow that list's
        // order, 0 for customer service and 1 for the driver report.
        DropPopMenu dropPopMenu = new DropPopMenu(this);
        dropPopMenu.setTriangleIndicatorViewColor(ContextCompat.getColor(this, R.color.white));
        dropPopMenu.setIsShowIcon(true);
        dropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem menuItem) {
                switch (position) {
                    case 0:
                        showPhoneDialog("客服电话：" + AppCacheData.getInstance().getServerPhone(), AppCacheData.getInstance().getServerPhone());
                        break;
                    case 1:
                        // The report needs both the trip reply and a selected passenger; otherwise
                        // the tap does nothing.
                        if (passengerInfoData == null) {
                            return;
                        }
                        if (passengerData == null) {
                            return;
                        }
                        //司机报备
                        StringBuilder url = new StringBuilder(GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/onlinedriver/index.html#/report-index");

                        url.append("?");
                        url.append("departstationname=").append(Uri.encode(passengerData.getStartaddress())).append("&");
                        url.append("reachstationname=").append(Uri.encode(passengerData.getReachaddress())).append("&");
                        url.append("orderno=").append(passengerData.getOrderno()).append("&");
                        url.append("drivernum=");
                        if (StringUtil.isNotEmpty(passengerInfoData.getDrivernum())) {
                            url.append(passengerInfoData.getDrivernum());
                        } else {
                            url.append(AppCacheData.getInstance().getUser().drivernum);
                        }
                        url.append("&");
                        url.append("orderstate=").append(passengerInfoData.getStatus());
                        Intent intent = new Intent(mContext, WebBrowseActivity.class);
                        intent.putExtra("url", url.toString());
                        startActivity(intent);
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
     * 获取iconmenu数据列表
     */
    private List<MenuItem> getIconMenuList() {
        // The list's order sets the positions handled in setShowMore; the switch there reads
        // positions, not the ids 1 and 2.
        List<MenuItem> list = new ArrayList<MenuItem>();
        list.add(new MenuItem(1, R.drawable.icon_popmenu_phone, "联系客服"));
        list.add(new MenuItem(2, R.drawable.icon_popmenu_report, "司机报备"));
        return list;
    }

    /**
     * Navigation callbacks this screen does not react to.
     */
    @Override
    public void onUpdateNaviSpeedLimitSection(int index) {

    }

    @Override
    public void onUpdateDriveEvent(AMapNaviDriveEvent naviDriveEvent) {

    }

    @Override
    public void onUpdateDriveComfort(AMapNaviDriveComfort naviDriveComfort) {

    }

    @Override
    protected int getLayoutId() {
        // Layout resource for this screen.
        return R.layout.activity_zdd_order_detail2;
    }

    @Override
    protected int getResId() {
        return R.drawable.diancar;
    }
}
