/*
 * Shows one ride-hailing order to the driver and moves it through its statuses. It loads the order
 * from the server, draws the route and station markers for the current status on the AMap map, and
 * lets the driver move the order to the next status by dragging the slider in the detail panel.
 * The current status is kept in the `status` string. updateBottomInfo switches on it to set the
 * title, the visible row, the route, the timers and any follow-up screen. Both initPassengerData
 * (run on every resume, after a location attempt) and the responses to updateOrderStatus call
 * updateBottomInfo. Pushed order messages arrive through orderHandler and close the screen when
 * the order is closed, reassigned or cancelled. Navigation updates rewrite the distance and time
 * rows shown in the panel.
 */
package cn.alrolix.driver.netcar.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.amap.AMapUtil;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseOrderDetailActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.util.AddServiceDialogUtil;
import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.app.util.Sp;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.TimeUtil;
import cn.alrolix.driver.app.view.popmenu.MenuItem;
import cn.alrolix.driver.component.bean.DetailMessage;
import cn.alrolix.driver.component.present.IDetailDisplayPresent;
import cn.alrolix.driver.component.view.DetailDisplay;
import cn.alrolix.driver.netcar.Present.INavBusinessPrsent;
import cn.alrolix.driver.netcar.Present.LieyingPresent;
import cn.alrolix.driver.netcar.Present.NavBusinessPrsentScedule;
import cn.alrolix.driver.netcar.Present.UploadLinePrsent;
import cn.alrolix.driver.netcar.adapter.TelphoneAdapter;
import cn.alrolix.driver.netcar.bean.AddServiceInfo;
import cn.alrolix.driver.netcar.bean.AmendDestinationInfo;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.bean.PassengerList;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.netcar.listener.BindDataListener;
import cn.alrolix.driver.netcar.util.LocationPermissionCheckUtil;
import cn.alrolix.driver.netcar.util.LocationUtil;
import cn.alrolix.driver.netcar.util.VoiceRecordHelper;
import cn.alrolix.driver.netcar.view.NetCarDropDown;
import cn.alrolix.driver.netcar.view.VoiceRecordStateView;
import cn.alrolix.driver.ui.bussiness.NavPlanningData;
import cn.alrolix.driver.user.bean.CancelBean;
import cn.alrolix.driver.user.bussiness.UserServer;
import cn.alrolix.driver.view.BaseDropDown;
import cn.alrolix.driver.view.CallPassengerDialog;
import cn.alrolix.driver.view.TitleDropDownView;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.wyc.driver.R;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviDriveComfort;
import com.amap.api.navi.model.AMapNaviDriveEvent;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.hmy.popwindow.PopWindow;
import com.ta.annotation.TAInject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网约车订单详情
 */
public class NetworkOrderDetailActivity extends BaseOrderDetailActivity implements View.OnClickListener {
    /**
     * Order status codes exactly as the server sends them. updateBottomInfo, drawRouteByStatus and
     * initWhetherShow switch on these string values, so a code with no matching case falls to the
     * default branch and changes nothing on screen.
     */
    private static final String ARRIVE_BOARD_POINT = "1";//前往上车地点
    private static final String CHANNEL_CANCEL_AFTER_RES = "18";
    private static final String CHANNEL_CANCEL_BEFORE_RES = "17";
    /**
     * updateOrderStatus sends this code in place of GO_DRIVING as the status to leave.
     * updateBottomInfo treats it as the point where billing starts.
     */
    private static final String CONFIRM_FEEL = "4";
    private static final String DRIVER_CANCEL = "9";//司机取消
    private static final String GO_DRIVING = "10";//准备出发
    private static final String ORDER_CLOSED = "12";//订单关闭
    private static final String ORDER_FINISHED = "6";//行程结束
    private static final String PASSAGER_CANCEL = "8";//乘客取消
    private static final String PASSENGER_CANCEL_AFTER_RES = "13";
    private static final String PASSENGER_CANCEL_CHANNEL_AFTER_RES = "16";
    private static final String PASSENGER_CANCEL_CHANNEL_BEFORE_RES = "15";
    private static final String PASSENGER_HAS_BOARDED = "2";
    private static final String REACH_DESTINATION = "3";//到达目的地
    private static final String REFOUND = "11";
    private static final String SERVICE_CANCEL_AFTER_RES = "14";
    private static final String TIMEOUT_CANCEL = "7";//超时取消
    private static final String WAIT_PAY = "5";
    /**
     * The monitor object for the synchronized block in orderHandler; nothing else locks on it in
     * this class.
     */
    private static final String orderlock = "1";
    /**
     * Window attributes captured by airportDialog after it lowers the alpha to 0.3.
     * touchoutsidedismiss writes alpha 1 back through this same object, so airportDialog must have
     * set it before that listener fires.
     */
    private WindowManager.LayoutParams attributes;
    private boolean autoNav;
    private LinearLayout await_origin_destination_ll;
    private String businesscode;
    /**
     * Pickup and destination points, parsed from the "lat,lng" coordinate strings in
     * initPassengerData. If parsing throws, they keep their earlier values, which are null on the
     * first load. drawRouteByStatus and adjustCameraToShowAllPoints both read them.
     */
    private NaviLatLng clientEndPoint;
    private NaviLatLng clientStartPoint;
    private String departstationcoordinate;
    private String departstationname;
    private DetailDisplay detailDisplay;
    private Marker endMarkerAddress;
    /**
     * Set by initiNavBusinessPrsent during each successful order load. onCalculateRouteSuccess and
     * updateOrderStatus call it, so they rely on a load having finished first.
     */
    private INavBusinessPrsent iNavBusinessPrsent;
    /**
     * The latest order payload. It is replaced both by initPassengerData and by a successful
     * updateOrderStatus, and most UI steps read their fields from it.
     */
    private OrderInfo.OrderInfoBean infoBean;
    @TAInject
    private LinearLayout ll_daohang;
    private LinearLayout ll_destination_navigation;
    private LinearLayout ll_distance_transport_time;
    private LinearLayout ll_starting_point_navigation;
    private LinearLayout ll_top;
    private LinearLayout ll_wait_time;
    private TipDialog mCancelOrder;
    private TipDialog mPhoneDialog;
    /**
     * A one-second ticker that refreshes the pickup wait time. cancelTimerTask nulls both fields.
     * executeAppointRemainderTime checks both before each tick, so a tick that is already queued
     * does nothing after cancellation.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    private VoiceRecordStateView mVoiceRecordView;
    private Marker markerAddress;
    private NetCarDropDown netCarDropDown;
    private TipDialog orderErrorTipDialog;
    /**
     * Read from the "order_no" extra and later overwritten with the order number returned by
     * updateOrderStatus. orderHandler drops pushed messages whose order number differs from it.
     */
    private String orderNo;
    private String orderType;
    /**
     * Passengers used for calling when orderType is not "0". A single entry is dialled directly;
     * any other case opens the chooser in airportDialog.
     */
    private List<PassengerList> passengerList;
    private ProgressDialog progressDialog;
    private String reachstationname;
    private TipDialog tipDialog;
    private TextView tv_address;
    private TextView tv_date;
    private TextView tv_destination;
    @TAInject
    private TextView tv_destination_navigation;
    private TextView tv_distance_transport_time;
    private TextView tv_late_time;
    private TextView tv_starting_point;
    @TAInject
    private TextView tv_starting_point_navigation;
    private TextView tv_wait_time;
    private TipDialog updateTipDialog;
    /**
     * The account phone from the loaded order. passengerCallEvent only places a call when it is
     * non-empty.
     */
    private String userphone;
    /**
     * The part of userphone after its seventh character, shown with the "尾号" prefix. For an
     * 11-character number this leaves the last four characters.
     */
    private String mTailPhone = "";
    private DriverclientServer driverclientServer = new DriverclientServer();
    /**
     * runnable calls getValuation and then reposts itself after 5000 ms, so once updateBottomInfo
     * starts it for REACH_DESTINATION it repeats. It stops when
     * handler.removeCallbacksAndMessages(null) runs in updateBottomInfo or cancelTimerTask.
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
     * The current status code. It is empty until the first order load, and in that state
     * onCalculateRouteSuccess skips its status-specific styling.
     */
    private String status = "";
    /**
     * Whether the menu offers active cancel and reassign. isActiveCancel sets them from the
     * server's "1" flags, and a successful updateOrderStatus sets them from the order. Both paths
     * push them into netCarDropDown.
     */
    private boolean activeCancel = false;
    private boolean activeReassign = false;
    /**
     * 驾车策略
     */
    private int strategy = 10;
    /**
     * Shared with detailDisplay through displayPresent.getDetailMessage. Fields changed here only
     * appear after detailDisplay.refreshView().
     */
    private DetailMessage detailMessage = new DetailMessage();
    /**
     * HTML font strings built by setDistanceAndTime. initPassengerData reuses them, so after a
     * reload the detail rows keep the last navigation figures. Before the first navigation update
     * they are empty.
     */
    private String distance = "";
    private String travel_time = "";
    /**
     * The last voice text from a status update. The ORDER_FINISHED branch passes it to
     * TripOverActivity as "playText".
     */
    private String voiceMsg = "";
    /**
     * Status codes that count as cancelled. Both pushed messages and loaded orders check
     * membership with String.equals, and any match closes the screen through
     * initDialogCancelOrder.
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
    private String fromPage = "";

    /**
     * Pushed messages carry "orderNo,status" in msg.obj. For example, "A1,402" while orderNo is
     * "A1" shows the reassigned toast and finishes the screen. Messages for any other order are
     * ignored.
     */
    Handler orderHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            synchronized (orderlock) {
                // msg.obj is cast to String and split on commas. Anything after the second field
                // is ignored, and a payload without a comma stops here.
                String[] msgs = ((String) msg.obj).split(",");
                if (msgs.length < 2) {
                    return;
                }
                String dno = msgs[0];
                String orderStatus = msgs[1];
                // Both sides are turned into "" when null, so the emptiness and equality checks
                // below cannot throw. An empty orderNo rejects every message.
                if (orderNo == null) {
                    orderNo = "";
                }

                if (dno == null) {
                    dno = "";
                }
                if (TextUtils.isEmpty(orderNo) || TextUtils.isEmpty(dno) || StringUtil.isEmpty(dno)
                        || !orderNo.equals(dno)) {
                    return;
                }
                // "401" is handled the same way as ORDER_CLOSED: stop track reporting, toast, and
                // close the screen.
                if ("401".equals(orderStatus) || ORDER_CLOSED.equals(orderStatus)) {
                    //订单状态已被关闭
                    LieyingPresent.getlieyingPresent().stopTrack();
                    MyApplication.toast("订单已被关闭！");
                    finish();
                }
                // "502" re-sends the current status with prompttostartorder set to true, the same
                // call a confirmed prompt makes.
                if ("502".equals(orderStatus)) {
                    updateOrderStatus(orderNo, status, true);
                }
                if ("402".equals(orderStatus)) {
                    //订单已被改派
                    LieyingPresent.getlieyingPresent().stopTrack();
                    MyApplication.toast("订单已被改派！");
                    finish();
                }
                // Each branch compares against a different code, so at most one of them acts on a
                // given message.
                if (cancelList.contains(orderStatus)) {
                    //订单已取消
                    initDialogCancelOrder();
                    return;
                }
            }
        }
    };
    /**
     * Restores full window opacity after the passenger chooser opened by airportDialog is
     * dismissed.
     */
    public PopupWindow.OnDismissListener touchoutsidedismiss = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            attributes.alpha = 1.0f;
            getWindow().setAttributes(attributes);
        }
    };
    /**
     * Callbacks from the DetailDisplay panel. It pulls detailMessage through getDetailMessage and
     * reports button, slider and address taps back here.
     */
    IDetailDisplayPresent displayPresent = new IDetailDisplayPresent() {

        @Override
        public DetailMessage getDetailMessage() {
            return detailMessage;
        }

        @Override
        public void DriverHeaderItemClick(int index) {

        }

        @Override
        public void openSafe() {
            Intent intent = new Intent(mContext, SecurityCenterActivity.class);
            startActivity(intent);
        }

        @Override
        public void chatEvent() {

        }

        @Override
        public void trafficEvent() {
            changeRoadCondition(true);
        }

        @Override
        public void scaleEvent() {
            // Does nothing until canRestoreMap is true. adjustCameraToShowAllPoints sets that
            // flag, and the base class may also set it.
            if (canRestoreMap) {
                clickRestoreMap();
            }

        }

        @Override
        public void passengerCallEvent() {
            //打电话
            if ("0".equals(orderType)) {

                if (infoBean == null) {
                    return;
                }
                if (StringUtil.isNotEmpty(userphone) && StringUtil.isNotEmpty(infoBean.getPassengerphone())) {
                    new CallPassengerDialog(mContext, orderNo, businesscode, infoBean.getDriverphone(), infoBean.getUsername(), infoBean.getUserphone(), infoBean.getPassengername(), infoBean.getPassengerphone()).show();
                } else if (StringUtil.isNotEmpty(userphone)) {
                    getSecretPhone(orderNo, businesscode);
                }


            } else if (passengerList != null && passengerList.size() == 1) {
                MyApplication.callTelPhone(passengerList.get(0).phone);
            } else {
                airportDialog();
            }
        }

        @Override
        public void dragOnReleased() {
            //拖动触发
            checkLocationPermissionThenUpdateOrderStatus();
        }

        @Override
        public void reachAddressClick() {
            if (infoBean == null) {
                return;
            }
            // Opens the destination picker with request 0x32. onActivityResult then asks the
            // driver to confirm the chosen place.
            Intent intent = new Intent(NetworkOrderDetailActivity.this, NotarizeDestinationActivity.class);
            intent.putExtra("cityName", infoBean.getDepartcityname());
            intent.putExtra("location", infoBean.getDepartstationcoordinate());
            startActivityForResult(intent, 0x32);
        }
    };

    /**
     * Registered under this class's name; onDestroy removes everything under the same key, so the
     * two must use the same name.
     */
    private void initOrderListener() {
        //订单主动推送
        BindDataListener.setOrderListener(getClass().getName(), orderHandler);
    }


    @Override
    protected void init() {
        // Views are prepared before data is read, and the push listener is registered last. The
        // first order request itself is made in onResume.
        setTitle("等待接驾", R.drawable.new_back, R.drawable.icon_more);
        initView();
        initData();
        if (!isLoadMap()) return;
        initOrderListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads the order through checkLocation, which calls initPassengerData. It
        // also refreshes the cancel and reassign menu items, so returning from another screen
        // shows the server's current state.
        UploadLinePrsent.getNewInstance();
        if (!isLoadMap()) return;
        resumeMapNavi();
        checkLocation();
        isActiveCancel();
    }

    @Override
    protected boolean isLoadMap() {
        return true;
    }

    @Override
    protected void titleRightonClick(TextView textView) {
        setShowMore();
    }


    /**
     * Reads the "auto_nav" preference directly. When it is on, NavActivity opens as an automatic
     * jump (from_order_detail is false) and this screen closes.
     */
    private void gotoNav() {
        if ((boolean) Sp.getValue(this, "auto_nav", false)) {
            startToNavActivity(true);
            finish();
        }
    }


    private void initView() {
        btn_right.setTextSize(13);
        tv_title.setTextSize(18);
        detailDisplay.setDragCenterText("前往上车地点");
        detailDisplay.setPresent(displayPresent);
        // The drop-down menu is anchored to the right title button; titleRightonClick shows it
        // through setShowMore.
        netCarDropDown = new NetCarDropDown(this, new TitleDropDownView(), btn_right);
    }

    private void initData() {

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        // The "order_no" and "businesscode" extras name the order. The same keys are passed on to
        // NavActivity, billing and trip-over screens.
        orderNo = getIntent().getStringExtra("order_no");
        businesscode = getIntent().getStringExtra("businesscode");
        fromPage = getIntent().getStringExtra("");
        // The driver point comes from the last cached location. Without one it keeps whatever
        // value it already had, and only a toast is shown.
        if (AppLiveData.currentLocation != null) {
            AMapLocation location = AppLiveData.currentLocation;
            driverPoint = new NaviLatLng(location.getLatitude(), location.getLongitude());
        } else {
            MyApplication.toast("不能获取当前定位信息");
        }
        // Snapshot of the "auto_nav" preference taken at start-up; gotoNav and startOrderActivity
        // read the preference again rather than this field.
        autoNav = (boolean) Sp.getValue(this, "auto_nav", false);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_network;
    }


    @Override
    protected int getResId() {
        return R.drawable.diancar;
    }

    @Override
    public void setListenerAction(View view) {
        switch (view.getId()) {
            // Both navigation rows open NavActivity as a manual jump, so from_order_detail is
            // true.
            case R.id.tv_destination_navigation:
                startToNavActivity(false);
                break;
            case R.id.tv_starting_point_navigation:
                startToNavActivity(false);
                break;
        }
    }

    /**
     * 设置地图缩放区域
     */
    private void setMapRegion() {
        // Only when the status is not GO_DRIVING. The padding is 60dp on the left and right, the
        // top bar height plus 20dp on top, and the panel height plus 20dp at the bottom. For
        // example, a 200px top bar on a density-3 screen gives a top padding of 260px.
        if (canStartNav()) {
            int ll_top_h = ll_top.getHeight();
            int detailDisplay_h = detailDisplay.getHeight();
            Rect rect = new Rect(DensityUtil.dp2px(60), ll_top_h + DensityUtil.dp2px(20),
                    DensityUtil.dp2px(60), detailDisplay_h + DensityUtil.dp2px(20));
            setMapRegion(rect);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the wait-time ticker and valuation polling and unregisters the push listener, so
        // nothing touches this screen's views after it is destroyed.
        cancelTimerTask();
        BindDataListener.removeall(getClass().getName());
    }


    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        super.onNaviInfoUpdate(naviInfo);

        // While driving out, pickup and trip, each navigation update rewrites the distance and
        // time rows. Other statuses leave them as they are.
        if (GO_DRIVING.equals(status)) {
            setDistanceAndTime(true, naviInfo);
        }
        if (ARRIVE_BOARD_POINT.equals(status) || REACH_DESTINATION.equals(status) || PASSENGER_HAS_BOARDED.equals(status)) {
            setDistanceAndTime(false, naviInfo);

        }
    }

    /**
     * 跳转到导航界面
     *
     * @param b 是否是自动跳转，true自动，false手动
     */
    @Override
    protected void startToNavActivity(boolean b) {
        // Stops this screen's map navigation before handing over to NavActivity. from_order_detail
        // is the inverse of b, so it is true when the driver tapped.
        stopMapNavi();
        Intent intent = new Intent(this, NavActivity.class);
        intent.putExtra("reportType", 1);
        intent.putExtra("order_no", orderNo);
        intent.putExtra("businesscode", businesscode);
        intent.putExtra("from_order_detail", !b);
        intent.putExtra("type", NavPlanningData.NavPlanningMode.NetworkOrderDetailActivity.getCode());
        startActivity(intent);

    }

    /**
     * 检查定位权限，再去改变订单状态
     */
    private void checkLocationPermissionThenUpdateOrderStatus() {

        LocationPermissionCheckUtil.checkState(mContext, new LocationPermissionCheckUtil.CheckCallback() {
            @Override
            protected void checkSuccessful() {
                // The status update runs only from the permission check's success callback.
                // Without permission the slider release sends nothing.
                updateOrderStatus(orderNo, status, false);
            }
        });

    }

    /**
     * clear上次导航点/线
     */
    private void clearNavInfo() {
        // sList and eList are refilled on every redraw. Without clearing them, start and end
        // points would pile up across status changes, along with the previous markers and route.
        eList.clear();
        sList.clear();
        hideRoute();
        if (markerAddress != null) {
            markerAddress.remove();
        }
        if (endMarkerAddress != null) {
            endMarkerAddress.remove();
        }
    }


    /**
     * 路线规划成功后更新地图显示
     *
     * @param routeCalculateResult 路线规划结果
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult routeCalculateResult) {
        // Once a status is known, the car icon is set and the route is either hidden
        // (PASSENGER_HAS_BOARDED) or shown with traffic colouring. In GO_DRIVING, a NaviInfo is
        // filled from the whole path length and time, so the panel shows the full trip estimate as
        // soon as the route is planned.
        super.onCalculateRouteSuccess(routeCalculateResult);
        if (!TextUtils.isEmpty(status)) {
            setFourCarBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.diancar));

            if (Objects.equals(status, PASSENGER_HAS_BOARDED)) {
                hideRoute();
            } else {
                changeRoadCondition(true);
            }
        }
        if (GO_DRIVING.equals(status)) {
            AMapNaviPath path = getAMapNavi().getNaviPath();
            if (path != null) {
                NaviInfo naviInfo = new NaviInfo();
                naviInfo.setPathRetainDistance(path.getAllLength());
                naviInfo.setPathRetainTime(path.getAllTime());
                setDistanceAndTime(true, naviInfo);
            }
        }
        // The map region is set before restoreMap frames the camera, so the padding applies to
        // that framing.
        setMapRegion();
        restoreMap();
        iNavBusinessPrsent.onCalculateRouteSuccess(routeCalculateResult);
    }

    @Override
    public boolean canStartNav() {
        // False only in GO_DRIVING. This one flag also decides whether setMapRegion applies and
        // how restoreMap frames the camera.
        return !GO_DRIVING.equals(status);
    }

    @Override
    public void restoreMap() {
        if (canStartNav()) {
            super.restoreMap();
        } else {
            // In GO_DRIVING, restoreMap frames the driver, the pickup and the destination together
            // instead of using the base framing.
            adjustCameraToShowAllPoints(driverPoint, clientStartPoint, clientEndPoint);
        }
    }

    /**
     * 根据不同状态画线
     *
     * @param status 订单状态
     */
    private void drawRouteByStatus(String status) {
        // Start and end per status. ARRIVE_BOARD_POINT and PASSENGER_HAS_BOARDED go from the
        // driver to the pickup. GO_DRIVING goes from the pickup to the destination with both
        // markers. REACH_DESTINATION goes from the driver to the destination with waypoints. Any
        // other status only clears the map.
        clearNavInfo();
        switch (status) {
            case ARRIVE_BOARD_POINT:
                //前往上车点道路
                sList.add(driverPoint);
                eList.add(clientStartPoint);
                getAMapNavi().calculateDriveRoute(sList, eList, null, strategy);
                markerAddress = aMap.addMarker(addMarker(departstationname, false, R.drawable.icon_start_marker, AMapUtil.convertToLatLng(clientStartPoint)));
                break;
            case GO_DRIVING:
                // 已出车
                setFourCarBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.diancar));
                sList.add(clientStartPoint);
                eList.add(clientEndPoint);
                markerAddress = aMap.addMarker(addMarker(departstationname, false, R.drawable.icon_start_marker, AMapUtil.convertToLatLng(clientStartPoint)));
                endMarkerAddress = aMap.addMarker(addMarker(reachstationname, false, R.drawable.icon_reach_marker, AMapUtil.convertToLatLng(clientEndPoint)));
                getAMapNavi().calculateDriveRoute(sList, eList, null, strategy);
                break;
            case REACH_DESTINATION:
                //绘制目的地道路
                sList.add(driverPoint);
                eList.add(clientEndPoint);
                // Waypoints are added only on the trip leg and only when the order is flagged for
                // the highway; otherwise null is passed.
                getAMapNavi().calculateDriveRoute(sList, eList, getWayPointsNav(), strategy);
                detailDisplay.isShowMenu(true);
                endMarkerAddress = aMap.addMarker(addMarker(reachstationname, false, R.drawable.icon_reach_marker, AMapUtil.convertToLatLng(clientEndPoint)));
                break;
            case PASSENGER_HAS_BOARDED:
                //绘制上车点道路
                sList.add(driverPoint);
                eList.add(clientStartPoint);
                getAMapNavi().calculateDriveRoute(sList, eList, null, strategy);
                markerAddress = aMap.addMarker(addMarker(departstationname, false, R.drawable.icon_start_marker, AMapUtil.convertToLatLng(clientStartPoint)));
                break;
            default:
                break;
        }

    }


    /**
     * 显示起点、终点和司机
     *
     * @param driverNavi 司机位置
     * @param startNavi  起点
     * @param endNavi    终点
     */
    private void adjustCameraToShowAllPoints(NaviLatLng driverNavi, NaviLatLng startNavi, NaviLatLng endNavi) {
        //添加driver位置点

        LatLng driverLatLng = null;
        // The driver point is optional. The start and end points are dereferenced directly, so
        // both must have been parsed first.
        if (driverNavi != null) {
            driverLatLng = new LatLng(driverNavi.getLatitude(), driverNavi.getLongitude());

        }
        //添加起点和终点
        LatLng start = new LatLng(startNavi.getLatitude(), startNavi.getLongitude());
        LatLng end = new LatLng(endNavi.getLatitude(), endNavi.getLongitude());

        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();//创建一个LatLngBounds的Builder
        if (driverLatLng != null) {
            boundsBuilder.include(driverLatLng);//把driver位置点加入显示范围
        }
        boundsBuilder.include(start);//把起点加入显示范围
        boundsBuilder.include(end);//把终点加入显示范围

        LatLngBounds bounds = boundsBuilder.build();

        // Before layout the panel height is 0, so 120dp stands in for the bottom padding. The top
        // padding is the top bar height plus 40dp, or 120dp before layout. A 150px bar at density
        // 3 gives 270px.
        int bottomMapPadding = 0;
        if (detailDisplay != null && detailDisplay.getHeight() > 0) {
            bottomMapPadding = detailDisplay.getHeight();
        } else {
            bottomMapPadding = DensityUtil.dp2px(120);
        }

        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(bounds,
                DensityUtil.dp2px(60),
                DensityUtil.dp2px(60),
                ll_top != null && ll_top.getHeight() > 0 ? ll_top.getHeight() + DensityUtil.dp2px(40) : DensityUtil.dp2px(120),
                bottomMapPadding);//设置显示区域大小

        aMap.animateCamera(cameraUpdate);
        // Lets scaleEvent restore the map after this framing.
        canRestoreMap = true;
    }

    /**
     * @return 途经点
     */
    public List<NaviLatLng> getWayPointsNav() {
        // Returns null unless takeTheHighway is "1". With the flag set but no waypoints, it
        // returns an empty list.
        if (infoBean != null && "1".equals(infoBean.getTakeTheHighway())) {
            List<NaviLatLng> wayList = new ArrayList<>();
            if (infoBean.getWaypoints() != null) {
                for (LatLng latLng : infoBean.getWaypoints()) {
                    wayList.add(new NaviLatLng(latLng.latitude, latLng.longitude));
                }
            }
            return wayList;
        } else {
            return null;
        }
    }

    /**
     * The anchor (0.5, 0.75) puts the point horizontally centred and three quarters of the way
     * down the marker view. Every call in this class passes isPhone false, so markers show station
     * names.
     */
    public MarkerOptions addMarker(String name, boolean isPhone, int iconId, LatLng latLng) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.title(name);
        markerOption.snippet(name);
        markerOption.anchor(0.5f, 0.75f);
        markerOption.icon(BitmapDescriptorFactory.fromView(getPointView(iconId, name, isPhone)));
        markerOption.draggable(false);
        return markerOption;
    }

    /**
     * 站点标记视图
     */
    public View getPointView(int iconId, String name, boolean isPhone) {
        // isPhone decides which of the two text views shows the name; the other is hidden, so only
        // one label is ever visible.
        View view = LayoutInflater.from(mContext).inflate(R.layout.station_marker_point, null);
        ImageView icon = view.findViewById(R.id.icon);
        TextView tv_station_name = view.findViewById(R.id.tv_station_name);
        TextView tv_phone = view.findViewById(R.id.tv_phone);
        if (isPhone) {
            tv_phone.setText(name);
            tv_phone.setVisibility(View.VISIBLE);
            tv_station_name.setVisibility(View.GONE);
        } else {
            tv_station_name.setVisibility(View.VISIBLE);
            tv_station_name.setText(name);
            tv_phone.setVisibility(View.GONE);
        }
        icon.setImageResource(iconId);
        return view;
    }

    /**
     * 请求订单接口
     */
    private void initPassengerData(String orderno, String businessCode) {

        // The order loads in steps. First the track, route strategy and presenter are set up. Next
        // come early exits for cancelled or closed orders. Then the panel fields, coordinates and
        // times are filled in, updateBottomInfo redraws for the status, the phone and detail rows
        // are set, and the panel is refreshed last.
        driverclientServer.orderInfo(orderno, businessCode, new BaseHandler<OrderInfo>() {
            @Override
            protected void handleSuccessMessage(OrderInfo info) {
                if (info != null) {
                    infoBean = info.getOrderInfo();
                    if (infoBean == null) {
                        return;
                    }
                    try {
                        // A failure to start track reporting is caught here, so it does not stop
                        // the rest of the load.
                        LieyingPresent.getlieyingPresent().startWithTrack(infoBean.getTrackid());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!StringUtil.isEmpty(infoBean.getGaodeRouteStrategy())) {
                        strategy = Integer.valueOf(infoBean.getGaodeRouteStrategy());
                    }
                    // The presenter is set up on every load, before the cancellation checks,
                    // because later route callbacks forward to it.
                    initiNavBusinessPrsent();
                    iNavBusinessPrsent.setOrderInfo(infoBean, INavBusinessPrsent.From.initDetail.getCode());
                    businesscode = infoBean.getBusinesscode();
                    passengerList = infoBean.passengerList;
                    status = infoBean.getStatus();

                    if (cancelList.contains(status)) {
                        //订单已取消
                        initDialogCancelOrder();
                        return;
                    }
                    if (ORDER_CLOSED.equals(status)) {
                        MyApplication.toast("订单已关闭！");
                        finish();
                        return;
                    }

                    //设置乘客头像
                    detailDisplay.loadHeadImg(infoBean.getUserhead(), R.drawable.icon_driver_header, R.drawable.icon_driver_header);
                    detailMessage.orderTypeStr = String.valueOf(infoBean.getShowLabelName());
                    detailMessage.showSubLabel = infoBean.showSubLabel;
                    detailMessage.showLabelhighway = infoBean.getShowLabelhighway();
                    // Add-on services are kept only for the driving-out, pickup and boarding
                    // statuses; any other status clears them from the panel.
                    if (!infoBean.getStatus().equals(GO_DRIVING) && !infoBean.getStatus().equals(ARRIVE_BOARD_POINT) && !infoBean.getStatus().equals(PASSENGER_HAS_BOARDED)) {
                        detailMessage.addservicelist = null;
                    } else {
                        detailMessage.addservicelist = infoBean.getAddservicelist();
                    }

                    if (!TextUtils.isEmpty(infoBean.getFlightDynamicInfo())) {
                        tv_late_time.setVisibility(View.VISIBLE);
                        tv_late_time.setText(infoBean.getFlightDynamicInfo());
                    } else {
                        tv_late_time.setVisibility(View.GONE);
                    }

                    try {
                        departstationcoordinate = infoBean.getDepartstationcoordinate();
                        String reachstationcoordinate = infoBean.getReachstationcoordinate();
                        // Coordinates are "lat,lng". If a string is missing or malformed, the
                        // exception is caught and both points keep their earlier values.
                        String[] strings = departstationcoordinate.split(",");
                        String[] r_strings = reachstationcoordinate.split(",");
                        clientStartPoint = new NaviLatLng(Double.parseDouble(strings[0]), Double.parseDouble(strings[1]));
                        clientEndPoint = new NaviLatLng(Double.parseDouble(r_strings[0]), Double.parseDouble(r_strings[1]));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    cancelTimerTask();
                    reachstationname = infoBean.getReachstationname();
                    departstationname = infoBean.getDepartstationname();
                    tv_starting_point.setText(departstationname);
                    tv_destination.setText(reachstationname);
                    // The appointment date is converted to a time and shown as a gap in Chinese
                    // wording in the driving-out row.
                    long time = TimeUtil.getTime(infoBean.getAppointdate());
                    String chineseTimeGap = TimeUtil.getChineseTimeGap(time);
                    tv_distance_transport_time.setText(chineseTimeGap);
                    //跟新底部
                    updateBottomInfo(status);
                    // orderType "0" labels the passenger by phone tail: the real phone's
                    // characters after the seventh if it is present, otherwise userphone's when it
                    // is longer than 7. orderType "1" shows the enterprise name instead.
                    if ("0".equals(info.getOrderInfo().orderType)) {
                        String mUserPhoneS = infoBean.getUserphone();
                        String mSecret = infoBean.getRealPhone();
                        userphone = infoBean.getUserphone();
                        if (!TextUtils.isEmpty(mSecret)) {
                            detailMessage.passengerPhonStr = "尾号" + mSecret.substring(7, mSecret.length());
                        } else {
                            if (!TextUtils.isEmpty(userphone) && userphone.length() > 7) {
                                mTailPhone = userphone.substring(7, userphone.length());
                                detailMessage.passengerPhonStr = "尾号" + mTailPhone;
                            }
                        }
                    } else if ("1".equals(info.getOrderInfo().orderType)) {
                        detailMessage.passengerPhonStr = info.getOrderInfo().enterpriseName;
                    }


                    detailMessage.startAddressStr = departstationname;
                    detailMessage.reachAddressStr = reachstationname;
                    detailMessage.showHeadImg = false;
                    // Rows are matched by keyword and replaced with the label, "-" and the cached
                    // HTML string. Concatenation turns the Spanned into plain text, so
                    // "<font…>2.4km</font>" becomes "距离-2.4km" without colour. A row matching
                    // several keywords ends with the last matching replacement.
                    List<String> showDetails = infoBean.getShowDetails();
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
                    // Only serviceType "10" makes the destination address tappable in the panel.
                    if ("10".equals(info.getOrderInfo().getServiceType())) {
                        detailDisplay.reachAddressClick(true);
                    } else {
                        detailDisplay.reachAddressClick(false);
                    }
                    // orderType is assigned after the panel fields, so passengerCallEvent sees it
                    // only after a load completes.
                    orderType = infoBean.orderType;
                    detailDisplay.refreshView();
                }
            }

            @Override
            protected void handleFailMessage(String msg) {
                MyApplication.toast(msg);
            }
        });

    }

    /**
     * The order is loaded whether the location fix succeeds or fails. The fix itself is not read
     * here, only the fact that the attempt finished.
     */
    private void checkLocation() {
        new LocationUtil(this, new LocationUtil.LocationBack() {
            @Override
            public void location(AMapLocation aMapLocation) {

                initPassengerData(orderNo, businesscode);
            }

            @Override
            public void locationFail(String content) {
                MyApplication.toast(content);
                initPassengerData(orderNo, businesscode);
            }
        }).getNowLocWithCallPermission();
    }


    /**
     * 判断 "主动取消" 和 "改派"是否显示
     */
    private void isActiveCancel() {
        // Sets each flag to true only when the server returns "1"; any other value, including
        // null, hides the menu item.
        new UserServer().ifCancel(orderNo, new BaseHandler<CancelBean>() {
            @Override
            protected void handleSuccessMessage(CancelBean data) {
                activeCancel = "1".equals(data.getIsactive());
                activeReassign = "1".equals(data.getIsreassign());
                netCarDropDown.setActiveCancel(activeCancel);
                netCarDropDown.setActiveReassign(activeReassign);
            }
        });
    }

    /**
     * 更新剩余距离和时间显示
     */
    private void setDistanceAndTime(boolean isShowDistance, NaviInfo naviInfo) {
        // The remaining time arrives in seconds. From 3600 up it reads hours and minutes, so 3725
        // becomes "1时2分". Below that it is whole minutes rounded down, so 59 becomes "0分".
        StringBuilder timeStringBuilder = new StringBuilder();
        int allTime = naviInfo.getPathRetainTime();
        int hour = allTime / 3600;
        if (hour > 0) {
            int minute = (allTime - 3600 * hour) / 60;
            timeStringBuilder.append("<font color='#ff8000'>" + hour + "时" + "</font>");
            timeStringBuilder.append("<font color='#ff8000'>" + minute + "分" + "</font>");
        } else {
            timeStringBuilder.append("<font color='#ff8000'>" + allTime / 60 + "分" + "</font>");
        }

        StringBuilder distanceStringBuilder = new StringBuilder();
        // Above 100 m the distance shows in km with one decimal, so 2360 becomes "2.4km".
        // Otherwise it shows in metres, such as "80m". Both are wrapped in orange font tags.
        if (naviInfo.getPathRetainDistance() > 100) {
            double allDistance = naviInfo.getPathRetainDistance() / 1000.0;
            distanceStringBuilder.append("<font color='#ff8000'>" + (new DecimalFormat("0.0").format(allDistance)) + "km" + "</font>");
        } else {
            distanceStringBuilder.append("<font color='#ff8000'>" + naviInfo.getPathRetainDistance() + "m" + "</font>");

        }
        travel_time = timeStringBuilder.toString();
        distance = distanceStringBuilder.toString();
        // Rewrites the detail rows the same way initPassengerData does, which needs infoBean to
        // have been loaded.
        List<String> showDetails = infoBean.getShowDetails();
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
        detailDisplay.refreshView();
    }

    /**
     * @param orderno             订单号
     * @param beforeorderstatus   当前订单状态
     * @param prompttostartorder 司机主动提醒开启订单
     */
    private void updateOrderStatus(final String orderno, final String beforeorderstatus, boolean prompttostartorder) {

        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        // A status change needs the cached location, which is sent as "lat,lng". Without it the
        // request is not sent at all.
        if (AppLiveData.currentLocation == null) {
            MyApplication.toast("获取不到位置信息!");
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        String location = AppLiveData.currentLocation.getLatitude() + "," + AppLiveData.currentLocation.getLongitude();

        // Leaving GO_DRIVING is sent as CONFIRM_FEEL; every other status is sent unchanged.
        String orderstatus = GO_DRIVING.equals(beforeorderstatus) ? CONFIRM_FEEL : beforeorderstatus;
        driverclientServer.updateOrderStatus(orderno, orderstatus, location, prompttostartorder, new BaseHandler<OrderInfo>() {

            @Override
            protected void showDialog(String msg) {
                progressDialog.show(msg);
            }

            @Override
            protected void dismissDialog(String msg) {
                progressDialog.dismiss();
            }


            @Override
            protected void handleSuccessMessage(OrderInfo info) {
                if (info == null) {
                    return;
                }

                // A response with text is a prompt instead of a status change, and nothing is
                // applied. Textflag "1" shows a one-button tip. "3" shows the highway dialog and
                // "4" the add-on service dialog, both of which re-send with prompttostartorder
                // true when confirmed. Any other flag shows the "点错了" popup, whose confirm
                // re-sends with true.
                if (!TextUtils.isEmpty(info.getText())) {
                    //服务端返回提示时弹框提醒
                    if (Objects.equals(info.getTextflag(), "1")) {
                        updateToastTimeTip(info.getButtontext(), info.getText());
                    } else if (Objects.equals(info.getTextflag(), "3")) {
                        showHighSpeedDialog(NetworkOrderDetailActivity.this, info.getText(), info.getButtontext(), info.getHighlightStrs());
                    } else if (Objects.equals(info.getTextflag(), "4")) {
                        AddServiceInfo addServiceInfo = new AddServiceInfo();
                        AddServiceDialogUtil.setNormalTextColor("#3f4a6d");
                        addServiceInfo.setAddservicetextlist(info.getAddservicetextlist());
                        AddServiceDialogUtil.showAddServiceDialog("温馨提示", addServiceInfo, info.getButtontext(), info.getRightbuttontext(), 1, 1, new AddServiceDialogUtil.OnDialogActionListener() {
                            @Override
                            public void onConfirm() {
                                updateOrderStatus(orderno, beforeorderstatus, true);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                    } else {
                        updateToastTip(info.getButtontext(), info.getText());
                    }
                    return;
                }
                // 播放音频 行程结束不播放
                if (!TextUtils.isEmpty(info.voiceMsg) && !(info.getOrderInfo() != null && ORDER_FINISHED.equals(info.getOrderInfo().getStatus()))) {
                    playText(info.voiceMsg);
                }
                voiceMsg = info.voiceMsg;
                infoBean = info.getOrderInfo();
                if (infoBean != null) {
                    // Add-on services are cleared for other statuses but, unlike in
                    // initPassengerData, not refilled here.
                    if (!infoBean.getStatus().equals(GO_DRIVING) && !infoBean.getStatus().equals(ARRIVE_BOARD_POINT) && !infoBean.getStatus().equals(PASSENGER_HAS_BOARDED)) {
                        detailMessage.addservicelist = null;
                    }
                    showRoadCondition = true;
                    detailDisplay.setIv_traffic();
                    status = infoBean.getStatus();
                    activeCancel = infoBean.activeCancel();
                    activeReassign = infoBean.activeReassign();
                    netCarDropDown.setActiveCancel(activeCancel);
                    netCarDropDown.setActiveReassign(activeReassign);
                    // The order number is taken from the response, so later pushes and requests
                    // use the server's value.
                    orderNo = infoBean.getOrderno();
                    updateBottomInfo(status);
                    iNavBusinessPrsent.setOrderInfo(infoBean, INavBusinessPrsent.From.updateStatus.getCode());
                    // Automatic navigation is tried only when the new status is ARRIVE_BOARD_POINT
                    // or REACH_DESTINATION.
                    if (ARRIVE_BOARD_POINT.equals(status) ||
                            REACH_DESTINATION.equals(status)) {
                        gotoNav();
                    }

                    detailDisplay.refreshView();
                } else {
                    MyApplication.toast("数据信息不正确");
                }

            }

            @Override
            protected void handleFailMessage(String msg) {
                // Failures go to the type-3 popup. When the message is exactly "请填写目的地信息",
                // confirming it opens the destination picker.
                progressDialog.dismiss();
                showOrderErrorMes(msg);
            }

        });
    }


    /**
     * 改变自己的状态更新ui
     *
     * @param status 订单状态
     */
    private void updateBottomInfo(String status) {
        // The slider text first comes from the server's operationText. initWhetherShow then
        // overwrites it for the four known statuses. Pending handler callbacks and the ticker are
        // stopped first, so only the new status's timer runs.
        if (infoBean != null) {
            detailDisplay.setDragCenterText(infoBean.getOperationText());
        }
        handler.removeCallbacksAndMessages(null);
        cancelTimerTask();
        switch (status) {
            case PASSAGER_CANCEL:
                break;
            case PASSENGER_CANCEL_CHANNEL_BEFORE_RES:
                break;

            case GO_DRIVING:
                setTitle("等待接驾");
                drawRouteByStatus(GO_DRIVING);
                initWhetherShow(GO_DRIVING);
                break;
            // Voice recording and track reporting stop. Billing opens and the screen closes only
            // for orderType "0"; for other types the screen stays open.
            case CONFIRM_FEEL:
                stopVoiceRecord(mVoiceRecordView);
                LieyingPresent.getlieyingPresent().stopTrack();
                if ("0".equals(infoBean.orderType)) {
                    Intent billingIntent = new Intent(this, DriverClientBillingActivity.class);
                    billingIntent.putExtra("order_no", infoBean.getOrderno());
                    billingIntent.putExtra("businesscode", infoBean.getBusinesscode());
                    startActivity(billingIntent);
                    finish();
                }
                break;
            // Recording starts only if it is not already open for this order. Valuation polling
            // starts at once and repeats every 5 s unless driverType is 1.
            case REACH_DESTINATION:
                if (!VoiceRecordHelper.getInstence().getOpen(orderNo)) {
                    startVoiceRecord(orderNo, mVoiceRecordView);
                }
                setTitle("行程中", R.drawable.new_back, R.drawable.icon_more);
                detailDisplay.isShowMenu(true);
                if (driverType != 1) {
                    handler.postDelayed(runnable, 0);
                }
                drawRouteByStatus(REACH_DESTINATION);
                initWhetherShow(REACH_DESTINATION);
                break;
            case TIMEOUT_CANCEL:
                break;
            // Track reporting stops and the trip-over screen opens, with close_to_home for
            // third-party orders and the voice text if there is any. This screen finishes 200 ms
            // later.
            case ORDER_FINISHED:
                LieyingPresent.getlieyingPresent().stopTrack();
                Intent intent = new Intent(this, TripOverActivity.class);
                intent.putExtra("order_no", infoBean.getOrderno());
                intent.putExtra("businesscode", businesscode);
                intent.putExtra("bottom_visible", true);
                if (infoBean.isThirdOrder()) {
                    intent.putExtra("close_to_home", true);
                }
                if (!StringUtil.isEmpty(voiceMsg)) {
                    intent.putExtra("playText", voiceMsg);
                }
                startActivity(intent);
                //添加延迟，跳转行程结束页面
                delayExecute(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 200);

                break;
            case REFOUND:
                break;
            case ORDER_CLOSED:
                break;
            case PASSENGER_CANCEL_AFTER_RES:
                break;
            // Starts the one-second wait-time ticker from the driver's arrival time.
            case PASSENGER_HAS_BOARDED:
                setTitle("接驾中", R.drawable.new_back, R.drawable.icon_more);
                drawRouteByStatus(status);
                initWhetherShow(PASSENGER_HAS_BOARDED);
                updateAppointRemainderTime(infoBean.getDriverreachtime());
                break;
            case ARRIVE_BOARD_POINT:
                setTitle("接驾中");
                drawRouteByStatus(status);
                initWhetherShow(ARRIVE_BOARD_POINT);
                break;
            case DRIVER_CANCEL:
                break;

            default:
                break;
        }
    }

    /**
     * For each of the four statuses, exactly one of the four rows is visible and the slider gets
     * its label. Any other value leaves the rows as they were.
     */
    private void initWhetherShow(String initWhetherShow) {

        switch (initWhetherShow) {
            case GO_DRIVING:
                ll_distance_transport_time.setVisibility(View.VISIBLE);
                ll_starting_point_navigation.setVisibility(View.GONE);
                ll_wait_time.setVisibility(View.GONE);
                ll_destination_navigation.setVisibility(View.GONE);
                detailDisplay.setDragCenterText("去接乘客");
                break;
            case ARRIVE_BOARD_POINT:
                ll_distance_transport_time.setVisibility(View.GONE);
                ll_starting_point_navigation.setVisibility(View.VISIBLE);
                ll_wait_time.setVisibility(View.GONE);
                ll_destination_navigation.setVisibility(View.GONE);
                detailDisplay.setDragCenterText("到达约定上车点");

                break;
            case PASSENGER_HAS_BOARDED:
                ll_distance_transport_time.setVisibility(View.GONE);
                ll_starting_point_navigation.setVisibility(View.GONE);
                ll_wait_time.setVisibility(View.VISIBLE);
                ll_destination_navigation.setVisibility(View.GONE);
                detailDisplay.setDragCenterText("确认乘客上车");
                break;
            case REACH_DESTINATION:
                ll_distance_transport_time.setVisibility(View.GONE);
                ll_starting_point_navigation.setVisibility(View.GONE);
                ll_wait_time.setVisibility(View.GONE);
                ll_destination_navigation.setVisibility(View.VISIBLE);
                detailDisplay.setDragCenterText("到达目的地");

                break;
            default:
                break;
        }
    }

    /**
     * Type 3 is a single-button notice; see initRemindPopupWindow for what its confirm does.
     */
    private void showOrderErrorMes(String msg) {
        initRemindPopupWindow(3, "温馨提示", msg, "", "确认", false);

    }


    /**
     * 获取乘客加密手机号
     */
    private void getSecretPhone(String orderno, String businesscode) {
        // The secret number is requested with the account phone and the driver phone. The returned
        // number is dialled, and errors from dialling are only printed.
        if (infoBean == null) return;
        String driverPhone = infoBean.getDriverphone();

        driverclientServer.getSecretPhone(orderno, businesscode, userphone, StringUtil.getString(driverPhone), new BaseHandler<String>() {

            @Override
            protected void handleSuccessMessage(String secretPhone) {
                try {
                    MyApplication.callTelPhone(secretPhone);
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
     * 取消订单判断
     */
    private void cancelOrder() {
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        // The server answers with JSON holding cancelText and canCancel. canCancel defaults to
        // false when missing, which leads to the type-6 notice instead of the type-5 confirm. A
        // failure or a JSON parse error shows nothing.
        driverclientServer.cancelOrderPrepare(orderNo, new BaseHandler<String>() {

            @Override
            protected void handleFailMessage(String msg) {

            }

            @Override
            protected void handleSuccessMessage(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String cancelText = jsonObject.optString("cancelText");
                    boolean canCancel = jsonObject.optBoolean("canCancel", false);
                    if (canCancel) {
                        initCanCancel(cancelText);
                    } else {
                        initNotCancel(cancelText);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void toReassign() {
        // Opens the reassign-reason web page for this order, passing the order number and orgcode
        // in the query string.
        WebBrowseActivity.startOneBrowser(mContext, GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/wallet2417/wallet-orderreassign.html?orderno=" + infoBean.getOrderno() + "&orgcode=" + infoBean.getOrgcode(), "改派原因");
    }

    private void getValuation() {

        // Polled every 5 s by runnable during the trip. It parses price and mileage from the JSON
        // reply, and optDouble gives NaN for a missing key.
        driverclientServer.getValuation(orderNo, new BaseHandler<String>() {

            @Override
            protected void handleSuccessMessage(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    double price = jsonObject.optDouble("price");
                    double mileage = jsonObject.optDouble("mileage");
                    if (infoBean != null) {
                        if (REACH_DESTINATION.equals(status)) {
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            protected void handleFailMessage(String msg) {

            }
        });
    }


    /**
     * 取消请求后台
     */
    private void cancelOrderRequest() {

        // If the reply's status is cancelled or closed, the screen closes through that path.
        // Otherwise cancellation succeeded: track reporting restarts with start(true), the
        // cancel-reason page opens, and this screen finishes. A failure is ignored.
        driverclientServer.cancelOrder(orderNo, new BaseHandler<OrderInfo>() {
            @Override
            protected void showDialog(String msg) {
                progressDialog.show(msg);
            }

            @Override
            protected void dismissDialog(String msg) {
                progressDialog.dismiss(msg);
            }

            @Override
            protected void handleSuccessMessage(OrderInfo orderInfo) {
                if (orderInfo == null) return;
                status = orderInfo.getStatus();
                if (cancelList.contains(status)) {
                    initDialogCancelOrder();
                    return;
                }
                if (ORDER_CLOSED.equals(status)) {
                    MyApplication.toast("订单已关闭！");
                    finish();
                    return;
                }
                MyApplication.toast("取消成功");
                LieyingPresent.getlieyingPresent().start(true);
                Intent cancelSuccess = new Intent(NetworkOrderDetailActivity.this, WebBrowseActivity.class);
                cancelSuccess.putExtra("url", GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/jzdriver/driver-cancelreason.html?orderno=" + orderNo);
                startActivity(cancelSuccess);
                finish();
            }

            @Override
            protected void handleFailMessage(String msg) {

            }
        });

    }

    /**
     * 可取消订单提示
     *
     * @param contnet 提示内容
     */
    private void initCanCancel(String contnet) {
        // Type 5 has two buttons over a half-transparent black backing; confirming sends the
        // cancel request.
        initRemindPopupWindow(5, "取消订单", contnet, "取消", "确认", true);
    }

    /**
     * 不可取消订单提示
     *
     * @param contnet 提示内容
     */
    private void initNotCancel(String contnet) {
        // Type 6 is a single-button notice whose confirm only closes it.
        initRemindPopupWindow(6, "温馨提示", contnet, "", "确认", false);
    }


    /**
     * A null or empty arrival time starts no ticker. The Timer is not a daemon and ticks every
     * 1000 ms starting at once. updateBottomInfo cancels any earlier ticker before this runs.
     */
    private void updateAppointRemainderTime(final String data) {
        if (data == null || TextUtils.isEmpty(data))
            return;

        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                executeAppointRemainderTime(data);
            }
        };
        mTimer = new Timer(false);
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * 取消定时
     */
    private void cancelTimerTask() {
        // Also clears the shared handler, which stops valuation polling as well as the ticker.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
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
     * Called on the Timer thread. The view update is moved to the UI thread through executeOnUI,
     * and skipped if cancelTimerTask has already nulled the timer.
     */
    private void executeAppointRemainderTime(final String data) {
        Runnable rr = new Runnable() {
            @Override
            public void run() {
                long time = TimeUtil.getTime(data);
                String s = TimeUtil.getTimeGap(time);
                tv_wait_time.setText(s);
            }
        };
        if (mTimer != null && mTimerTask != null) {
            executeOnUI(rr);
        }
    }

    /**
     * 打电话
     */

    private void airportDialog() {
        // Lists passengers in a bottom popup and dims the window to 0.3, which touchoutsidedismiss
        // restores. Tapping a phone opens a type-7 confirm that dials that number.
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentview = inflater.inflate(R.layout.dialog_telphone, null);
        ListView lv_telphone = contentview.findViewById(R.id.lv_telphone);
        ImageView iv_back = contentview.findViewById(R.id.iv_back);

        TelphoneAdapter telphoneAdapter = new TelphoneAdapter(this, passengerList);
        lv_telphone.setAdapter(telphoneAdapter);
        telphoneAdapter.setOnItemClickListener(new TelphoneAdapter.onItemClickListener() {
            @Override
            public void onPhoneClick(int position) {
                String phone = passengerList.get(position).phone;
                initPhoneDialog(phone);
            }
        });
        PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        attributes = NetworkOrderDetailActivity.this.getWindow().getAttributes();
        attributes.alpha = 0.3f;
        NetworkOrderDetailActivity.this.getWindow().setAttributes(attributes);
        popupWindow.setContentView(contentview);
        // 设置 PopupWindow 是否响应触摸事件
        popupWindow.setTouchable(true);
        // 设置 PopupWindow 是否获取焦点
        popupWindow.setFocusable(true);
        // 设置 PopupWindow 外部区域是否可以点击
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(touchoutsidedismiss);
        // 最后，显示 PopupWindow
        popupWindow.showAtLocation(NetworkOrderDetailActivity.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, -50);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }


    private void initPhoneDialog(final String phoneNumb) {
        // The phone number is both the text shown and the value the type-7 confirm dials.
        initRemindPopupWindow(7, "温馨提示", phoneNumb, "取消", "呼叫", true);
    }

    /***
     * 乘客取消订单提示并关闭页面
     */
    private void initDialogCancelOrder() {
        // Shows the passenger-cancelled toast for every code in cancelList, stops track reporting
        // and closes the screen.
        MyApplication.toast("乘客已取消订单！");
        LieyingPresent.getlieyingPresent().stopTrack();
        finish();
    }

    /***
     * popupwindow提醒
     */
    private void initRemindPopupWindow(final int flag, String title, String contnet, String cancel, String
            confirm, boolean isshow) {
        // Dims the background to 0.5; every close path, including a tap outside, restores it to 1.
        // The popup fills the screen below ll_top. The flag chooses the confirm action: 1 closes
        // the screen, 2 re-sends the status with true, 3 and 4 open the picker only for the
        // destination message, 5 cancels the order, 6 does nothing and 7 dials the content.
        bgAlpha(0.5f);
        final PopupWindow popupWindow = new PopupWindow(this);
        View view = View.inflate(this, R.layout.popup_common_reminder, null);
        LinearLayout pop_ll = view.findViewById(R.id.pop_ll);
        TextView tv_hint_title = view.findViewById(R.id.tv_hint_title);
        TextView tv_reminder = view.findViewById(R.id.tv_reminder);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_clock_in = view.findViewById(R.id.tv_clock_in);
        if (flag == 5) {
            pop_ll.setBackgroundColor(Color.parseColor("#80000000"));
        }
        tv_hint_title.setText(title);
        tv_reminder.setText(contnet);
        tv_cancel.setText(cancel);
        tv_clock_in.setText(confirm);
        // With isshow false the cancel button is hidden, so the popup has only the confirm button
        // and taps outside.
        if (isshow) {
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
                switch (flag) {
                    case 1:
                        LieyingPresent.getlieyingPresent().stopTrack();
                        finish();
                        break;
                    case 2:
                        //点错了弹框提醒
                        updateOrderStatus(orderNo, status, true);
                        break;
                    case 3:
                        if ("请填写目的地信息".equals(contnet)) {
                            Intent intent = new Intent(NetworkOrderDetailActivity.this, NotarizeDestinationActivity.class);
                            intent.putExtra("cityName", infoBean.getDepartcityname());
                            intent.putExtra("location", infoBean.getDepartstationcoordinate());
                            startActivityForResult(intent, 0x32);
                        }
                        break;
                    case 4:
                        if ("请填写目的地信息".equals(contnet)) {
                            Intent intent = new Intent(NetworkOrderDetailActivity.this, NotarizeDestinationActivity.class);
                            intent.putExtra("cityName", infoBean.getDepartcityname());
                            intent.putExtra("location", infoBean.getDepartstationcoordinate());
                            startActivityForResult(intent, 0x32);
                        }
                        break;
                    case 5:
                        //取消弹窗
                        cancelOrderRequest();
                        break;
                    case 6:
                        //普通弹窗
                        break;
                    case 7:
                        //呼叫
                        MyApplication.callTelPhone(contnet);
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
        popupWindow.setContentView(view);
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.showAsDropDown(ll_top, 0, 0);
    }

    /***
     * 点错了弹框提醒
     */
    private void updateToastTip(String text, String msg) {
        // Type 2 offers "点错了" to back out; confirming re-sends the same status with
        // prompttostartorder true.
        initRemindPopupWindow(2, "温馨提示", msg, "点错了", text, true);

    }

    /***
     * 开始订单前提醒
     */
    private void updateToastTimeTip(String text, String msg) {
        // Type 4 has one button. Its confirm only opens the picker for the destination message;
        // any other text just closes it without re-sending the status.
        initRemindPopupWindow(4, "温馨提示", msg, "", text, false);

    }

    /**
     * 高速弹窗提醒
     *
     * @param context       上下文
     * @param content       提示内容
     * @param buttonText    按钮文字
     * @param highlightStrs 高亮文字
     */
    private void showHighSpeedDialog(Context context, String content, String buttonText, List<String> highlightStrs) {
        // Confirming re-sends the current `status` for the current `orderNo` with
        // prompttostartorder true. Only the first occurrence of each highlight string is coloured
        // orange, and strings missing from the content are skipped.
        View inflate = View.inflate(context, R.layout.view_high_speed_dialog, null);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        TextView tv_confirm = inflate.findViewById(R.id.tv_confirm);
        tv_confirm.setText(buttonText);
        tv_content.setText(content);
        final PopWindow popWindow =
                new PopWindow.Builder((Activity) context)
                        .setStyle(PopWindow.PopWindowStyle.PopAlert)
                        .setIsShowCircleBackground(true)
                        .addContentView(inflate)
                        .show();
        tv_confirm.setOnClickListener(v -> {
            updateOrderStatus(orderNo, status, true);
            popWindow.dismiss();
        });
        if (highlightStrs != null && highlightStrs.size() > 0) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
            for (int i = 0; i < highlightStrs.size(); i++) {
                ForegroundColorSpan orange = new ForegroundColorSpan(context.getResources().getColor(R.color.common_orange));
                int start = content.indexOf(highlightStrs.get(i));
                if (start >= 0) {
                    stringBuilder.setSpan(orange, start, start + highlightStrs.get(i).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            tv_content.setText(stringBuilder);
        }
    }

    /**
     * 订单详情右上角点击，操作菜单
     */
    private void setShowMore() {
        // Menu item 1 calls customer service, 2 opens the error report, 3 checks whether the order
        // can be cancelled and 4 opens the reassign page. Item 2 does nothing before an order is
        // loaded.
        netCarDropDown.setDropDownCallBack(new BaseDropDown.DropDownCallBack() {
            @Override
            public void onItemClickListener(AdapterView<?> adapterView, View view, int i, long l, MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case 1:
                        showPhoneDialog("客服电话：" + AppCacheData.getInstance().getServerPhone(), AppCacheData.getInstance().getServerPhone());
                        break;
                    case 2:
                        if (infoBean == null) return;

                        // Station names are URL-encoded. The order number, driver number and
                        // status are appended as they are.
                        StringBuilder builder = new StringBuilder(GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/onlinedriver/index.html#/report-index")
                                .append("?")
                                .append("departstationname=").append(Uri.encode(infoBean.getDepartstationname()))
                                .append("&").append("reachstationname=").append(Uri.encode(infoBean.getReachstationname()))
                                .append("&").append("orderno=").append(infoBean.getOrderno())
                                .append("&").append("drivernum=").append(infoBean.getDrivernum())
                                .append("&").append("orderstate=").append(infoBean.getStatus());
                        Intent intentErrorReport = new Intent(mContext, WebBrowseActivity.class);
                        intentErrorReport.putExtra("url", builder.toString());
                        startActivity(intentErrorReport);
                        break;
                    case 3:
                        cancelOrder();
                        break;
                    case 4:
                        toReassign();
                        break;
                }
            }
        });
        netCarDropDown.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x32 is the destination picker request, and NAV_RESULT_SETDATA is its result when a place
        // was chosen. Confirming sends the amendment, and reselecting opens the picker again.
        if (requestCode == 0x32 && resultCode == NavActivity.NAV_RESULT_SETDATA) {

            final String name = data.getStringExtra("name");
            final String location = data.getStringExtra("location");
            // Shows the chosen place name. Reselect reopens the picker with the same request code.
            // Notarize sends the chosen location and name through initAmend.
            bgAlpha(0.5f);
            final PopupWindow popupWindow = new PopupWindow(this);
            View view = View.inflate(this, R.layout.popup_location_notarize, null);
            TextView tv_location_notarize_location = (TextView) view.findViewById(R.id.tv_location_notarize_location);
            TextView tv_location_notarize_reselect = (TextView) view.findViewById(R.id.tv_location_notarize_reselect);
            TextView tv_location_notarize_notarize = (TextView) view.findViewById(R.id.tv_location_notarize_notarize);
            tv_location_notarize_location.setText(name);
            tv_location_notarize_reselect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bgAlpha(1f);
                    popupWindow.dismiss();
                    Intent intent = new Intent(NetworkOrderDetailActivity.this, NotarizeDestinationActivity.class);
                    intent.putExtra("cityName", infoBean.getDepartcityname());
                    intent.putExtra("location", infoBean.getDepartstationcoordinate());
                    startActivityForResult(intent, 0x32);
                }
            });
            tv_location_notarize_notarize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bgAlpha(1f);
                    popupWindow.dismiss();
                    initAmend(location, name);
                }
            });
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    bgAlpha(1f);
                }
            });
            popupWindow.setContentView(view);
            popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(null);
            popupWindow.showAsDropDown(ll_top, 0, 0);
        }
    }

    /**
     * On success only the first returned entry's destination name updates the panel. The route on
     * the map is not redrawn here.
     */
    private void initAmend(String location, String name) {

        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        driverclientServer.amendDestination(infoBean.getOrderno(), location, name,
                new BaseHandler<List<AmendDestinationInfo.OrderInfoListBean>>() {
                    @Override
                    protected void handleSuccessMessage(List<AmendDestinationInfo.OrderInfoListBean> amendDestinationInfo) {
                        progressDialog.dismiss();
                        if (amendDestinationInfo != null && amendDestinationInfo.size() > 0) {
                            detailMessage.reachAddressStr = amendDestinationInfo.get(0).getReachstationname();
                            detailDisplay.refreshView();
                        }
                    }

                    @Override
                    protected void handleFailMessage(String msg) {
                        progressDialog.dismiss();
                    }
                });
    }

    private void initiNavBusinessPrsent() {
        // The callback reloads the order after a route calculation, but only when the order is in
        // REACH_DESTINATION. It reads infoBean, so the presenter is built only after a load.
        iNavBusinessPrsent = NavBusinessPrsentScedule.getPresent(this, new INavBusinessPrsent.INavBusinessCallBack() {
            @Override
            public AMapNavi getAMapNavi() {
                return NetworkOrderDetailActivity.this.getAMapNavi();
            }

            @Override
            public void onCalculateRoute() {
                if (REACH_DESTINATION.equals(infoBean.getStatus())) {
                    initPassengerData(orderNo, businesscode);
                }
            }
        }, infoBean.getBusinesscode());
        iNavBusinessPrsent.fromPage(1);
        iNavBusinessPrsent.setSetUpload(true);
    }

    /**
     * A static entry point. It fetches the order and opens NavActivity when the status is
     * ARRIVE_BOARD_POINT or REACH_DESTINATION and "auto_nav" is on; otherwise it opens this
     * screen. Failures and empty orders also open this screen. context is cast to Activity, and
     * the caller's intent is reused so its extras carry over.
     */
    public static void startOrderActivity(final Context context, final String orderno, String businesscode, final Intent intent) {
        final ProgressDialog progressDialog = new ProgressDialog((Activity) context);
        progressDialog.show("查询中");
        DriverclientServer driverServer = new DriverclientServer();
        driverServer.orderInfo(orderno, businesscode, new BaseHandler<OrderInfo>() {

            @Override
            protected void dismissDialog(String msg) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(OrderInfo info) {
                if (info == null || info.getOrderInfo() == null) {
                    startDetailActivity(context, intent);
                    return;
                }
                String status = info.getOrderInfo().getStatus();
                boolean open = (boolean) Sp.getValue(context, "auto_nav", false);

                if ((ARRIVE_BOARD_POINT.equals(status) ||
                        REACH_DESTINATION.equals(status)) && open) {
                    startNavActivity(context, intent);
                } else {
                    startDetailActivity(context, intent);
                }

            }

            @Override
            protected void handleFailMessage(String msg) {
                MyApplication.toast(msg);
                startDetailActivity(context, intent);
            }
        });
    }


    /**
     * A null intent is replaced by a new one, and setClass always retargets it to this screen.
     */
    private static void startDetailActivity(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, NetworkOrderDetailActivity.class);
        }
        intent.setClass(context, NetworkOrderDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * Retargets the caller's intent to NavActivity, keeping its extras; a null intent becomes an
     * empty one.
     */
    private static void startNavActivity(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, NavActivity.class);
        context.startActivity(intent);
    }


    /**
     * Comfort, drive-event and speed-limit navigation callbacks are accepted and ignored on this
     * screen.
     */
    @Override
    public void onUpdateDriveComfort(AMapNaviDriveComfort aMapNaviDriveComfort) {

    }

    @Override
    public void onUpdateDriveEvent(AMapNaviDriveEvent aMapNaviDriveEvent) {

    }

    @Override
    public void onUpdateNaviSpeedLimitSection(int allLength) {

    }
}
