/*
 * Shows one station-ride order on a map and moves it through its stages. initPassengerData loads
 * the order from DriverclientServer by order number and business code. It stores data and status,
 * parses the station coordinates, fills the shared DetailMessage and calls drawRouteByStatus,
 * which places markers, chooses the visible top row and calculates a drive route. Releasing the
 * drag control in detailDisplay runs a location-permission check, then updateBottomButtonStatus
 * picks the status sender for the current stage; it posts a status code with the current position
 * and then either shows a server popup or redraws for the returned status. Push messages reach
 * orderHandler as "orderNo,status" strings and can switch to a queued carpool order (nextOrderNo)
 * or close the screen on a cancel or close code.
 */
package cn.alrolix.driver.netcar.station;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import cn.alrolix.driver.app.ui.BaseOrderDetailActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.app.util.Sp;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.TimeUtil;
import cn.alrolix.driver.app.view.popmenu.DropPopMenu;
import cn.alrolix.driver.app.view.popmenu.MenuItem;
import cn.alrolix.driver.component.bean.DetailMessage;
import cn.alrolix.driver.component.present.IDetailDisplayPresent;
import cn.alrolix.driver.component.view.DetailDisplay;
import cn.alrolix.driver.netcar.Present.LieyingPresent;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.netcar.listener.BindDataListener;
import cn.alrolix.driver.netcar.ui.SecurityCenterActivity;
import cn.alrolix.driver.netcar.util.LocationPermissionCheckUtil;
import cn.alrolix.driver.netcar.util.LocationUtil;
import cn.alrolix.driver.netcar.view.VoiceRecordStateView;
import cn.alrolix.driver.view.CallPassengerListDialog;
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
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviDriveComfort;
import com.amap.api.navi.model.AMapNaviDriveEvent;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.ta.annotation.TAInject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fields and helpers such as aMap, sList, eList, mWayPointList, driverPoint, tv_title, btn_right,
 * canRestoreMap and strategy are not declared here; they come from BaseOrderDetailActivity, and
 * this class fills and reads them while drawing routes.
 */
public class StationOrderDetailActivity extends BaseOrderDetailActivity implements View.OnClickListener {

    /**
     * The seven codes from here through CHANNEL_CANCEL_AFTER_RES make up cancelList. Any of them
     * arriving by push, by load or in a status reply leads to initDialogCancelOrder, which resumes
     * order taking and closes the screen.
     */
    private final static String PASSAGER_CANCEL = "8";//乘客在接单后取消
    private final static String PASSENGER_CANCEL_AFTER_RES = "13";//乘客在接单后取消(无响应)
    private final static String SERVICE_CANCEL_AFTER_RES = "14";//在服务器取消(无响应)
    private final static String PASSENGER_CANCEL_CHANNEL_BEFORE_RES = "15";//站点接单后(乘客取消)，有渠道返回
    private final static String PASSENGER_CANCEL_CHANNEL_AFTER_RES = "16";//站点接单后(乘客取消)，无渠道返回
    private final static String CHANNEL_CANCEL_BEFORE_RES = "17";//渠道在接单后取消，有乘客取消理由
    private final static String CHANNEL_CANCEL_AFTER_RES = "18";//渠道在接单后取消，无乘客取消理由

    //******************通用子状态*******************
    private static final String TIMEOUT_CANCEL = "7"; //站点免打扰超时操作未处理，则退单交给渠道,官呼取消
    private static final String DRIVER_CANCEL = "9"; //司机取消待应答
    private static final String WAIT_PAY = "5";// 待支付
    private static final String ORDER_FINISHED = "6";// 行程结束
    /**
     * A closed order is handled the same way in the push handler, the load and every status reply:
     * a toast, then finish.
     */
    private static final String ORDER_CLOSED = "12";// 订单关闭
    private static final String REFOUND = "11";// 申请退款
    //*********************************************

    private final static String GO_DRIVING = "10";//行程开始
    private final static String ARRIVE_BOARD_POINT = "1";//到达预约地点
    private final static String PASSENGER_HAS_BOARDED = "2";//乘客已上车
    private final static String REACH_DESTINATION = "3";//到达目的地
    private final static String CONFIRM_FEEL = "4";//待确认费用
    /**
     * Used only as the monitor for orderHandler's message handling; its value takes no part in any
     * status comparison.
     */
    private final static String orderlock = "1";//订单锁

    private ImageView pickpassenger_passengerCall;
    private VoiceRecordStateView mVoiceRecordView;
    private ProgressDialog progressDialog;
    private TipDialog tipDialog;

    private TipDialog updateTipDialog;
    /**
     * Current order number. It comes from the "order_no" extra, is replaced by the server orderno
     * after each load or status reply, and is replaced by nextOrderNo when a carpool switch
     * happens.
     */
    private String orderNo;
    /**
     * Order number of the following carpool order, taken from getWycCarpoolScheduleInfoVO on each
     * load, or null when there is none. When it is non-empty, a push for the current order or a
     * successful stage reply switches orderNo to it, reloads, and clears it.
     */
    private String nextOrderNo;
    /**
     * Characters of userphone from index 7 on, shown on the pickup marker as "尾号" plus these
     * digits. It stays "" until a phone longer than 7 characters is loaded, so a marker drawn
     * earlier shows just "尾号".
     */
    private String mTailPhone = "";
    private String businesscode;
    private String userphone = "";
    /**
     * Last status code read from the server. It drives the route drawn, the navigation text
     * updates, canStartNav and whether dragOnReleased does anything, so it must be set before
     * drawRouteByStatus runs.
     */
    private String status;
    /**
     * Latest order bean; null until the first successful load. setDistanceAndTime and the report
     * menu entry read it.
     */
    private OrderInfo.OrderInfoBean data;

    /**
     * Pickup and drop-off points, first parsed from the station coordinates in initPassengerData.
     * fillWayPoint may then replace them with carpool coordinates.
     */
    private NaviLatLng clientStartPoint, clientEndPoint;//客户上下车点
    private List<LatLng> routeLinePoints = new ArrayList<>();

    private String departstationcoordinate;
    private String departstationname;
    private String reachstationname;
    private TipDialog orderErrorTipDialog;

    /**
     * Shared with detailDisplay through displayPresent.getDetailMessage; changes to its fields
     * appear only after detailDisplay.refreshView() is called.
     */
    private DetailMessage detailMessage = new DetailMessage();
    private DetailDisplay detailDisplay;
    private LinearLayout ll_top;

    private LinearLayout ll_distance_transport_time;
    private LinearLayout ll_starting_point_navigation;
    private LinearLayout ll_wait_time;
    private LinearLayout ll_destination_navigation;

    private LinearLayout ll_top_title;
    private TextView tv_mileage;
    private TextView tv_starting_point;
    @TAInject
    private TextView tv_starting_point_navigation;
    private TextView tv_destination;
    @TAInject
    private TextView tv_destination_navigation;
    private TextView tv_distance_transport_time;
    private TextView tv_wait_time;
    /**
     * Both hold HTML fragments built by setDistanceAndTime from navigation updates. They stay ""
     * until the first update, so a load before that writes detail rows with an empty value after
     * the label.
     */
    private String distance = "";
    private String travel_time = "";
    private ImageView navIV;
    private DriverclientServer driverclientServer;

    /**
     * Status codes treated as a cancellation. contains compares with String.equals, so server
     * codes must match these strings exactly, e.g. "8" but not " 8".
     */
    private List cancelList = new ArrayList() {{
        add(PASSAGER_CANCEL);
        add(PASSENGER_CANCEL_AFTER_RES);
        add(SERVICE_CANCEL_AFTER_RES);
        add(PASSENGER_CANCEL_CHANNEL_BEFORE_RES);
        add(PASSENGER_CANCEL_CHANNEL_AFTER_RES);
        add(CHANNEL_CANCEL_BEFORE_RES);
        add(CHANNEL_CANCEL_AFTER_RES);
    }};
    /**
     * 点侧滑三次判断之间可用
     */
    private HashMap<String, String> orderMap = new HashMap<String, String>() {{
        // Maps each stage to the one after it: 10 to 1, 1 to 2, 2 to 3, and 3 to 6 (trip
        // finished).
        put(GO_DRIVING, ARRIVE_BOARD_POINT);//行程开始
        put(ARRIVE_BOARD_POINT, PASSENGER_HAS_BOARDED);//乘客已上车
        put(PASSENGER_HAS_BOARDED, REACH_DESTINATION);//到达目的地
        put(REACH_DESTINATION, ORDER_FINISHED);//行程结束
    }};

    /**
     * Set together by updateAppointRemainderTime and cleared together by cancelTimerTask. The
     * per-second callbacks check that both are non-null before touching the UI, so a tick that
     * fires after cancellation does nothing.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    private boolean mTrmfficEnabled;//地图底图的实时交通信息是否打开

    /**
     * Receives push messages registered by initOrderListener. msg.obj must be a String of the form
     * "orderNo,status". Example: with orderNo "A1" and no queued carpool order, "A1,8" finds "8"
     * in cancelList and closes the screen; with a queued order, any status for "A1" switches to
     * the queued order instead.
     */
    Handler orderHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            synchronized (orderlock) {
                String[] bus_out = ((String) msg.obj).split(",");
                // Messages without a comma, or with nothing before it, are dropped; only the first
                // two parts are read.
                if (bus_out.length < 2) {
                    return;
                }
                String pushOrderNo = bus_out[0];
                String status = bus_out[1];

                // Null is turned into "" so the equals checks below cannot throw. While orderNo is
                // empty, every push is ignored.
                if (orderNo == null) {
                    orderNo = "";
                }
                if (pushOrderNo == null) {
                    pushOrderNo = "";
                }

                if (!"".equals(orderNo) && !"".equals(pushOrderNo) && !StringUtil.isEmpty(status)) {
                    // Pushes for any other order number are ignored.
                    if (orderNo.equals(pushOrderNo)) {
                        // When a carpool order is queued, the pushed status is not examined at
                        // all: the screen moves on to the next order.
                        if (!TextUtils.isEmpty(nextOrderNo)) {

                            //拼成不加入时，取消，派下一个订单
                            orderNo = nextOrderNo;
                            initPassengerData(orderNo, businesscode);
                            nextOrderNo = null;
                        } else {
                            //下一个单不更新，更新两个单中的第一个

                            if (cancelList.contains(status)) {
                                initDialogCancelOrder();
                            } else if (ORDER_CLOSED.equals(status)) {//订单关闭，结束该页面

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
     * The handler is keyed by this class's name, and onDestroy removes registrations under the
     * same key.
     */
    private void initOrderListener() {
        BindDataListener.setOrderListener(getClass().getName(), orderHandler);
    }

    @Override
    protected void init() {
        initView();
        initData();
        setListener();
        initOrderListener();
    }

    @Override
    protected boolean isLoadMap() {
        return !(boolean) Sp.getValue(this, "auto_nav", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With auto_nav on, nothing is refreshed on resume.
        if (!isLoadMap()) {
            return;
        }
        resumeMapNavi();
        checkLocation();

        // The order is loaded here and again in checkLocation's success callback, so each resume
        // can start two loads of the same order.
        initPassengerData(orderNo, businesscode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_order_detail2;
    }

    @Override
    protected int getResId() {
        return R.drawable.icon_taxi_car;
    }

    /**
     * Reads the "order_no" and "businesscode" extras, the same keys startToNavActivity passes to
     * StationNavActivity.
     */
    private void initView() {
        mAMapNaviView = findViewById(R.id.navi_view);
        pickpassenger_passengerCall = findViewById(R.id.pickpassenger_passengerCall);
        navIV = findViewById(R.id.iv_nav);

        // Initial title; drawRouteByStatus replaces it once the status is known.
        setTitle("等待接驾", R.drawable.new_back, R.drawable.icon_more);
        orderNo = this.getIntent().getStringExtra("order_no");
        businesscode = this.getIntent().getStringExtra("businesscode");
    }


    /**
     * detailDisplay must already be set here, because setPresent is called on it. driverPoint is
     * seeded from AppLiveData.currentLocation only when a location is already known.
     */
    private void initData() {
        detailDisplay.setPresent(displayPresent);
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        if (driverclientServer == null)
            driverclientServer = new DriverclientServer();

        if (AppLiveData.currentLocation != null) {
            driverPoint = new NaviLatLng(AppLiveData.currentLocation.getLatitude(), AppLiveData.currentLocation.getLongitude());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        initPassengerData(orderNo, businesscode);
    }

    private void setListener() {
        // Both views go to onClick, which tells them apart by view id.
        pickpassenger_passengerCall.setOnClickListener(this::onClick);
        navIV.setOnClickListener(this::onClick);
    }

    @Override
    public void setListenerAction(View view) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        super.onCalculateRouteSuccess(ints);
        setMapRegion();
        restoreMap();
    }

    /**
     * Only when the "auto_nav" preference is on: opens the navigation screen as an automatic
     * hand-off and closes this one.
     */
    private void gotoNav() {
        if ((boolean) Sp.getValue(this, "auto_nav", false)) {
            //跳转到导航页
            startToNavActivity(true);
            finish();
        }
    }

    private void setMapRegion() {
        int top = ll_top.getHeight();
        int bottom = detailDisplay.getHeight();
        // All four padding values are converted from dp. The top and bottom are measured view
        // heights, so before layout they are 0.
        setMapRegion(new Rect(DensityUtil.dp2px(60), top + DensityUtil.dp2px(20), DensityUtil.dp2px(60), bottom + DensityUtil.dp2px(20)));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_starting_point_navigation://导航/司机到达起点
            case R.id.tv_destination_navigation://导航/司机到达终点
                startToNavActivity(false);
                break;
            case R.id.iv_nav://导航
                startToNavActivity(false);
                this.finish();
                break;
            case R.id.btn_left:
                this.finish();
                break;
            case R.id.btn_right:
                setShowMore();
                break;
            case R.id.pickpassenger_passengerCall:

                // Both branches open the same call dialog with the same arguments. Nothing happens
                // when userphone is empty, for example before the first load.
                if (StringUtil.isNotEmpty(userphone) && StringUtil.isNotEmpty(data.getPassengerphone())) {

                    new CallPassengerListDialog(this, orderNo, data.getBusinesscode()).show();

                } else if (StringUtil.isNotEmpty(userphone)) {
                    getSecretPhone(orderNo, data.getBusinesscode());
                }


                break;
            default:
                break;
        }
    }

    /**
     * Cancels and clears the countdown timer and its task. onDestroy calls it after
     * cancelTimerTask, which has the same effect.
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


    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        super.onNaviInfoUpdate(naviInfo);
        if (GO_DRIVING.equals(status)) {
            int leftTime = naviInfo.getPathRetainTime();//剩余时间
            int reachDistance = naviInfo.getPathRetainDistance();
            setDistanceAndTime(true, naviInfo);
        } else if (ARRIVE_BOARD_POINT.equals(status) || REACH_DESTINATION.equals(status) || PASSENGER_HAS_BOARDED.equals(status)) {
            int leftTime = naviInfo.getPathRetainTime();//剩余时间
            int reachDistance = naviInfo.getPathRetainDistance();
            setDistanceAndTime(false, naviInfo);
        }
    }

    @Override
    protected void startToNavActivity(boolean isAutoNav) {
        stopMapNavi();
        Intent nintent = new Intent(this, StationNavActivity.class);
        nintent.putExtra("reportType", 1);
        nintent.putExtra("order_no", orderNo);
        nintent.putExtra("businesscode", businesscode);
        nintent.putExtra("from_order_detail", !isAutoNav);
        startActivity(nintent);
    }


    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
        super.onCalculateRouteSuccess(result);
        setFourCarBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.diancar));
        setMapRegion();
        restoreMap();
    }

    /**
     * Chooses the status sender for the current stage. It is called with isAutoNav false after a
     * drag release, and with true when the driver confirms a server popup. Status codes outside
     * the four stages only refresh the drag text.
     */
    private void updateBottomButtonStatus(boolean isAutoNav, String status) {
        if (data != null) {
            detailDisplay.setDragCenterText(data.getOperationText());
        }
        switch (status) {
            case GO_DRIVING://行程开始
                // Recording starts before the trip-start request, so it begins even if that
                // request later fails.
                startVoiceRecord(orderNo, mVoiceRecordView);
                // Starting from GO_DRIVING, initGoStartingPoint sends CONFIRM_FEEL to the server.
                initGoStartingPoint(isAutoNav, orderNo);

                break;
            case ARRIVE_BOARD_POINT://到达预约地点
                updateOrderStatusArrive(isAutoNav, orderNo);
                break;
            case PASSENGER_HAS_BOARDED://乘客已上车
                updateOrderStatusBegan(isAutoNav, orderNo);

                break;
            case REACH_DESTINATION:
                arrivedOperate(isAutoNav, orderNo);

                // Shows the display menu as soon as the destination step is posted, before the
                // reply arrives.
                detailDisplay.isShowMenu(true);
                break;
        }

    }

    /**
     * The status field is read only when the permission check succeeds, so a status updated in the
     * meantime by a load is the one that gets posted.
     */
    private void checkLocationPermissionThenUpdateOrderStatus() {
        LocationPermissionCheckUtil.checkState(mContext, new LocationPermissionCheckUtil.CheckCallback() {
            @Override
            protected void checkSuccessful() {
                updateBottomButtonStatus(false, status);
            }
        });
    }

    /**
     * Loads the order and routes by its status. CONFIRM_FEEL opens cost confirmation and closes
     * this screen, a cancel code closes it through initDialogCancelOrder, and ORDER_CLOSED closes
     * it with a toast. Any other code sets up coordinates, texts, the phone tail and the route,
     * then fills the detail panel. A failed request changes nothing.
     */
    private void initPassengerData(final String passangerorderno, final String businesscode) {
        driverclientServer.orderInfo(passangerorderno, businesscode, new BaseHandler<OrderInfo>() {
            @Override
            protected void handleSuccessMessage(OrderInfo m) {
                // If the screen is already closing when the reply arrives, the timer is stopped
                // and nothing else is touched.
                if (null == StationOrderDetailActivity.this || StationOrderDetailActivity.this.isFinishing()) {
                    cancelTimerTask();
                    finish();
                    return;
                }
                // A reply without order info keeps the previous data and status.
                if (null == m || null == m.getOrderInfo()) {
                    return;
                }
                // data and status are replaced before the branch below, so even a closing screen
                // holds the newest status.
                data = m.getOrderInfo();
                status = data.getStatus();
                // Failure to start tracking is only logged, so a bad track id does not stop the
                // screen from loading.
                try {
                    //开始追踪
                    LieyingPresent.getlieyingPresent().startWithTrack(m.getOrderInfo().getTrackid());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Pending handler messages are removed so that a queued push cannot act on this
                // screen after the hand-off to ConfirmCostActivity.
                if (data.getStatus().equals(CONFIRM_FEEL)) {//待确认费用
                    stopVoiceRecord(mVoiceRecordView);
                    cancelTimerTask();
                    orderHandler.removeCallbacksAndMessages(null);
                    Intent confirmCostIntent = new Intent(StationOrderDetailActivity.this, ConfirmCostActivity.class);
                    confirmCostIntent.putExtra("order_no", data.getOrderno());
                    startActivity(confirmCostIntent);
                    finish();
                    return;
                } else if (cancelList.contains(data.getStatus())) {//乘客取消
                    cancelTimerTask();
                    initDialogCancelOrder();
                    return;
                } else if (ORDER_CLOSED.equals(data.getStatus())) {
                    MyApplication.toast("订单已关闭！");
                    cancelTimerTask();
                    finish();
                    return;
                } else {
                    // orderNo follows the server, so later status posts use the number the server
                    // returned.
                    orderNo = data.getOrderno();
                    OrderInfo.OrderInfoBean.ScheduleInfoVO combindOrderScheduleInfo = data.getWycCarpoolScheduleInfoVO();
                    // A carpool order is queued only when the schedule info has a non-empty
                    // orderno; otherwise any earlier queued order is dropped.
                    if (combindOrderScheduleInfo != null && !TextUtils.isEmpty(data.getWycCarpoolScheduleInfoVO().getOrderno())) {
                        //如果有下个拼单
                        nextOrderNo = data.getWycCarpoolScheduleInfoVO().getOrderno();
                        for (int i = 0; i < data.getWycCarpoolScheduleInfoVO().getCoordinateList().size(); i++) {
                            String s = data.getWycCarpoolScheduleInfoVO().getCoordinateList().get(i);
                        }
                    } else {
                        //如果没有下个拼单
                        nextOrderNo = null;
                    }
                    detailDisplay.loadHeadImg(data.getUserhead(), R.drawable.icon_driver_header, R.drawable.icon_driver_header);
                    departstationcoordinate = data.getDepartstationcoordinate();
                    String reachstationcoordinate = data.getReachstationcoordinate();
                    // Station coordinates are "latitude,longitude", e.g. "30.5,114.3" gives
                    // latitude 30.5 and longitude 114.3. A value without a comma throws
                    // ArrayIndexOutOfBoundsException, and a non-numeric part throws
                    // NumberFormatException.
                    String[] from = departstationcoordinate.split(",");
                    String[] to = reachstationcoordinate.split(",");

                    clientStartPoint = new NaviLatLng(Double.parseDouble(from[0]),
                            Double.parseDouble(from[1]));
                    clientEndPoint = new NaviLatLng(Double.parseDouble(to[0]),
                            Double.parseDouble(to[1]));

                    departstationname = data.getDepartstationname();
                    reachstationname = data.getReachstationname();
                    tv_starting_point.setText(departstationname);
                    tv_destination.setText(reachstationname);
                    // Shows the gap between now and the appointment time in the GO_DRIVING
                    // distance row.
                    long interval = TimeUtil.getTime(data.getAppointdate());
                    String timeGap = TimeUtil.getChineseTimeGap(interval);
                    tv_distance_transport_time.setText(timeGap);

                    detailDisplay.setDragCenterText(data.getOperationText());
                    // For an 11-digit number, substring(7) keeps the last four digits, e.g.
                    // 13812345678 -> "5678". Numbers of 7 characters or fewer are skipped.
                    // userphone is taken from this load first, so the tail digits match the
                    // current order.
                    userphone = data.getUserphone();
                    if (!TextUtils.isEmpty(userphone) && userphone.length() > 7) {
                        mTailPhone = userphone.substring(7, userphone.length());
                        detailMessage.passengerPhonStr = "尾号" + mTailPhone;
                    }


                    // Runs after mTailPhone is set, so the pickup marker shows the current
                    // passenger's digits.
                    drawRouteByStatus(status);

                }
                // Reached only from the last branch above, since the other branches return.
                detailMessage.startAddressStr = departstationname;
                detailMessage.reachAddressStr = reachstationname;
                detailMessage.showHeadImg = false;
                List<String> showDetails = data.getShowDetails();
                // Rows containing one of the four keywords are replaced with that label, a dash
                // and the last navigation value, e.g. "剩余5km" becomes "剩余-" followed by the text
                // of distance. Html.fromHtml drops the font tags. A row matching several keywords
                // ends with the last matching label in this order.
                for (int i = 0; i < showDetails.size(); i++) {
                    final boolean hasString = showDetails.get(i).contains("距离");
                    final boolean hasString2 = showDetails.get(i).contains("剩余");
                    final boolean hasString3 = showDetails.get(i).contains("预估里程");
                    final boolean hasString4 = showDetails.get(i).contains("预计行驶");
                    if (hasString) {
                        showDetails.set(i, "距离-" + Html.fromHtml(distance));
                    }
                    if (hasString2) {
                        showDetails.set(i, "剩余-" + Html.fromHtml(distance));
                    }
                    if (hasString3) {
                        showDetails.set(i, "预估里程-" + Html.fromHtml(distance));
                    }
                    if (hasString4) {
                        showDetails.set(i, "预计行驶-" + Html.fromHtml(travel_time));
                    }
                }

                detailMessage.showDetails = showDetails;
                detailMessage.orderTypeStr = String.valueOf(data.getShowLabelName());
                // Integer.valueOf throws NumberFormatException if passengerNum is not an integer
                // string.
                int passengerNum = Integer.valueOf(data.getPassengerNum());
                // userphone is read again here, so the call button uses this load's phone number.
                userphone = data.getUserphone();
                detailDisplay.refreshView();
            }

            @Override
            protected void handleFailMessage(String resultMsg) {

            }

        });
    }

    /**
     * 验证定位，并定位成功后初始化乘客数据
     */
    private void checkLocation() {
        new LocationUtil(this, new LocationUtil.LocationBack() {
            @Override
            public void location(AMapLocation location) {
                initPassengerData(orderNo, businesscode);
            }

            @Override
            public void locationFail(String errMsg) {
                MyApplication.toast(errMsg);
            }
        }).getNowLocWithCallPermission();
    }

    /**
     * Posts PASSENGER_HAS_BOARDED with the current position and expects REACH_DESTINATION back.
     * Without a known location it only shows a toast.
     */
    private void updateOrderStatusBegan(final boolean isAutoNav, String orderNumber) {
        if (driverclientServer == null)
            driverclientServer = new DriverclientServer();

        if (AppLiveData.currentLocation == null) {
            MyApplication.toast("获取不到位置信息!");
            return;
        }

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        // Holds latitude first, then longitude, e.g. "30.5,114.3".
        String lonlat = AppLiveData.currentLocation.getLatitude() + "," + AppLiveData.currentLocation.getLongitude();

        driverclientServer.updateOrderStatus(orderNumber, PASSENGER_HAS_BOARDED, lonlat, isAutoNav, new BaseHandler<OrderInfo>() {

            @Override
            protected void showDialog(String resultMsg) {
                progressDialog.show(resultMsg);
            }

            @Override
            protected void dismissDialog(String resultMsg) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(OrderInfo m) {
                if (m == null) {
                    return;
                }

                // Server text means no stage change: textflag "1" shows a popup whose only button
                // closes it, and any other flag shows a popup whose confirm button resends this
                // step with isAutoNav true.
                if (!TextUtils.isEmpty(m.getText())) {
                    if (Objects.equals(m.getTextflag(), "1")) {

                        String buttontext = m.getButtontext();
                        String text = m.getText();
                        updateToastTimeTip(buttontext, text);
                    } else {

                        String buttontext = m.getButtontext();
                        String text = m.getText();
                        updateToastTip(PASSENGER_HAS_BOARDED, buttontext, text);
                    }
                } else {
                    //语音输出

                    if (!TextUtils.isEmpty(m.voiceMsg)) {
                        playText(m.voiceMsg);
                    }
                    if (m != null && m.getOrderInfo() != null && !StringUtil.isEmpty(m.getOrderInfo().getStatus())) {
                        if (cancelList.contains(m.getOrderInfo().getStatus())) {//乘客取消
                            initDialogCancelOrder();
                        }
                        if (ORDER_CLOSED.equals(m.getOrderInfo().getStatus())) {
                            MyApplication.toast("订单已关闭！");
                            finish();
                            return;
                        }

                        // Only REACH_DESTINATION moves the screen forward; with a carpool order
                        // queued, it reloads that order instead of redrawing this one.
                        if (REACH_DESTINATION.equals(m.getOrderInfo().getStatus())) {
                            //如果有下一个拼单，重置为去接第二个人状态
                            if (!TextUtils.isEmpty(nextOrderNo)) {
                                orderNo = nextOrderNo;
                                initPassengerData(orderNo, businesscode);
                                nextOrderNo = null;
                            } else {
                                data = m.getOrderInfo();
                                status = data.getStatus();
                                userphone = data.getUserphone();
                                orderNo = data.getOrderno();

                                drawRouteByStatus(status);

                                detailDisplay.setDragCenterText(data.getOperationText());
                                // The tail digits come from this reply's phone number.
                                if (!TextUtils.isEmpty(userphone) && userphone.length() > 7) {
                                    mTailPhone = userphone.substring(7, userphone.length());
                                    detailMessage.passengerPhonStr = "尾号" + mTailPhone;
                                }

                                tv_title.setText("行程中");
                                // Hands off to the navigation screen when auto_nav is on.
                                gotoNav();
                            }
                            detailDisplay.refreshView();
                        } else {
                            // Any other status leaves data, status and the route unchanged.
                            MyApplication.toast("订单状态不正确");
                        }
                    }
                }
            }

            @Override
            protected void handleFailMessage(String resultMsg) {
                MyApplication.toast(resultMsg);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 司机到达站点
     *
     * @param isAutoNav
     * @param orderNumber
     */
    private void updateOrderStatusArrive(final boolean isAutoNav, String orderNumber) {
        if (driverclientServer == null)
            driverclientServer = new DriverclientServer();

        if (AppLiveData.currentLocation == null) {
            MyApplication.toast("获取不到位置信息!");
            return;
        }

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        String lonlat = AppLiveData.currentLocation.getLatitude() + "," + AppLiveData.currentLocation.getLongitude();

        driverclientServer.updateOrderStatus(orderNumber, ARRIVE_BOARD_POINT, lonlat, isAutoNav, new BaseHandler<OrderInfo>() {

            @Override
            protected void showDialog(String resultMsg) {
                progressDialog.show(resultMsg);
            }


            @Override
            protected void dismissDialog(String resultMsg) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(OrderInfo m) {
                if (m == null) {
                    return;
                }

                if (!TextUtils.isEmpty(m.getText())) {
                    if (Objects.equals(m.getTextflag(), "1")) {

                        String buttontext = m.getButtontext();
                        String text = m.getText();
                        updateToastTimeTip(buttontext, text);
                    } else {

                        String buttontext = m.getButtontext();
                        String text = m.getText();
                        updateToastTip(ARRIVE_BOARD_POINT, buttontext, text);
                    }
                } else {
                    //语音输出

                    if (!TextUtils.isEmpty(m.voiceMsg)) {
                        playText(m.voiceMsg);
                    }

                    if (m != null && m.getOrderInfo() != null && !StringUtil.isEmpty(m.getOrderInfo().getStatus())) {
                        // The traffic layer flag and icon are switched on for any non-empty
                        // returned status, before the cancel and close checks.
                        showRoadCondition = true;
                        detailDisplay.setIv_traffic();
                        if (cancelList.contains(m.getOrderInfo().getStatus())) {//乘客取消
                            initDialogCancelOrder();
                            return;
                        }
                        if (ORDER_CLOSED.equals(m.getOrderInfo().getStatus())) {
                            MyApplication.toast("订单已关闭！");
                            finish();
                            return;
                        }
                        if (PASSENGER_HAS_BOARDED.equals(m.getOrderInfo().getStatus())) {
                            if (!TextUtils.isEmpty(nextOrderNo)) {
                                orderNo = nextOrderNo;
                                nextOrderNo = null;
                                initPassengerData(orderNo, businesscode);
                            } else {
                                data = m.getOrderInfo();
                                status = m.getOrderInfo().getStatus();
                                drawRouteByStatus(status);
                                detailDisplay.setDragCenterText(data.getOperationText());
                                // userphone is not read from this reply, so the tail digits come
                                // from the last load.
                                if (!TextUtils.isEmpty(userphone) && userphone.length() > 7) {
                                    mTailPhone = userphone.substring(7, userphone.length());
                                    detailMessage.passengerPhonStr = "尾号" + mTailPhone;
                                }

                                // Set after drawRouteByStatus, so it replaces the "接驾中" title that
                                // drawRouteByStatus sets for this status.
                                tv_title.setText("行程中");
                            }

                            detailDisplay.refreshView();
                        } else {
                            MyApplication.toast("订单状态不正确");
                        }
                    }
                }
            }

            @Override
            protected void handleFailMessage(String resultMsg) {
                MyApplication.toast(resultMsg);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 到达目的地服务
     *
     * @param isAutoNav
     * @param orderNumber
     */
    private void arrivedOperate(final boolean isAutoNav, String orderNumber) {
        if (driverclientServer == null)
            driverclientServer = new DriverclientServer();

        if (AppLiveData.currentLocation == null) {
            MyApplication.toast("获取不到位置信息!");
            return;
        }

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        String lonlat = AppLiveData.currentLocation.getLatitude() + "," + AppLiveData.currentLocation.getLongitude();

        driverclientServer.updateOrderStatus(orderNumber, REACH_DESTINATION, lonlat, isAutoNav, new BaseHandler<OrderInfo>() {

            @Override
            protected void showDialog(String resultMsg) {
                progressDialog.show(resultMsg);
            }


            @Override
            protected void dismissDialog(String resultMsg) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(OrderInfo m) {
                if (m == null) {
                    return;
                }

                if (!TextUtils.isEmpty(m.getText())) {
                    if (Objects.equals(m.getTextflag(), "1")) {

                        String buttontext = m.getButtontext();
                        String text = m.getText();
                        updateToastTimeTip(buttontext, text);
                    } else {

                        String buttontext = m.getButtontext();
                        String text = m.getText();
                        updateToastTip(REACH_DESTINATION, buttontext, text);
                    }
                } else {
                    if (!TextUtils.isEmpty(m.voiceMsg)) {
                        playText(m.voiceMsg);
                    }
                    if (m.getOrderInfo() != null && !StringUtil.isEmpty(m.getOrderInfo().getStatus())) {
                        if (m.getOrderInfo().getStatus().equals(CONFIRM_FEEL)) {//待确认费用
                            stopVoiceRecord(mVoiceRecordView);
                            data = m.getOrderInfo();
                            status = data.getStatus();
                            // Only orderType "0" opens ConfirmCostActivity and closes this screen.
                            // Other types stay here with the updated data, and tracking still
                            // stops.
                            orderNo = data.getOrderno();
                            //跳转到金额确认
                            if ("0".equals(data.orderType)) {
                                Intent confirmCostIntent = new Intent(StationOrderDetailActivity.this, ConfirmCostActivity.class);
                                confirmCostIntent.putExtra("order_no", orderNo);
                                startActivity(confirmCostIntent);
                                finish();
                            }
                            LieyingPresent.getlieyingPresent().stopTrack();
                        } else {
                            MyApplication.toast("订单状态不正确");
                        }
                    }
                }
            }

            @Override
            protected void handleFailMessage(String resultMsg) {
                MyApplication.toast(resultMsg);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Starts the trip from GO_DRIVING by sending CONFIRM_FEEL. The text/popup handling matches the
     * other status senders.
     */
    private void initGoStartingPoint(final boolean isAutoNav, String orderNumber) {
        if (driverclientServer == null)
            driverclientServer = new DriverclientServer();

        if (AppLiveData.currentLocation == null) {
            MyApplication.toast("获取不到位置信息!");
            return;
        }

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        String lonlat = AppLiveData.currentLocation.getLatitude() + "," + AppLiveData.currentLocation.getLongitude();

        // From GO_DRIVING, any non-cancel, non-closed status in the reply is accepted as the next
        // stage; no expected code is checked.
        driverclientServer.updateOrderStatus(orderNumber, CONFIRM_FEEL, lonlat, isAutoNav, new BaseHandler<OrderInfo>() {

            @Override
            protected void showDialog(String resultMsg) {
                progressDialog.show(resultMsg);
            }


            @Override
            protected void dismissDialog(String resultMsg) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(OrderInfo m) {
                if (m == null) {
                    return;
                }

                if (!TextUtils.isEmpty(m.getText())) {
                    if (Objects.equals(m.getTextflag(), "1")) {

                        String buttontext = m.getButtontext();
                        String text = m.getText();
                        updateToastTimeTip(buttontext, text);
                    } else {

                        String buttontext = m.getButtontext();
                        String text = m.getText();
                        updateToastTip(GO_DRIVING, buttontext, text);
                    }
                } else {
                    if (!TextUtils.isEmpty(m.voiceMsg)) {
                        playText(m.voiceMsg);
                    }
                    if (m != null && m.getOrderInfo() != null && !TextUtils.isEmpty(m.getOrderInfo().getStatus())) {
                        // A cancel status ends this callback after initDialogCancelOrder, so the
                        // carpool and redraw steps below are skipped.
                        if (cancelList.contains(m.getOrderInfo().getStatus())) {//乘客取消
                            initDialogCancelOrder();
                            LieyingPresent.getlieyingPresent().stopTrack();
                            return;
                        }
                        // Tracking stops before the screen closes.
                        if (ORDER_CLOSED.equals(m.getOrderInfo().getStatus())) {
                            MyApplication.toast("订单已关闭！");
                            LieyingPresent.getlieyingPresent().stopTrack();
                            finish();
                            return;
                        }

                        //如果有下一个拼单，重置为接下一个人状态
                        if (!TextUtils.isEmpty(nextOrderNo)) {
                            // The queued carpool order is loaded instead of drawing this reply.
                            orderNo = nextOrderNo;
                            nextOrderNo = null;
                            initPassengerData(orderNo, businesscode);
                        } else {
                            data = m.getOrderInfo();
                            // Tracking restarts with the reply's track id; a failure is only
                            // logged.
                            try {
                                //开始追踪
                                LieyingPresent.getlieyingPresent().startWithTrack(data.getTrackid());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            status = data.getStatus();
                            orderNo = data.getOrderno();

                            drawRouteByStatus(status);
                            detailDisplay.setDragCenterText(data.getOperationText());
                            detailDisplay.refreshView();
                            // With auto_nav on, the screen moves straight to navigation after the
                            // route is drawn.
                            gotoNav();


                        }
                    }
                }
            }

            @Override
            protected void handleFailMessage(String resultMsg) {
                // Unlike the other senders, a failure here shows a popup instead of a toast.
                showOrderErrorMes(resultMsg);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Opens the same call dialog as the first branch of the passenger call button.
     */
    private void getSecretPhone(String orderNo, String businesscode) {

        CallPassengerListDialog callPassengerListDialog = new CallPassengerListDialog(this, orderNo, businesscode);
        callPassengerListDialog.show();
    }

    /**
     * Frames the driver, pickup and drop-off points together. Each point must be non-null, since
     * its coordinates are read directly. Padding is 60dp on the left and right and 120dp on top;
     * the bottom uses the laid-out panel height, or 120dp before layout. Setting canRestoreMap
     * lets scaleEvent reframe later.
     */
    private void adjustCameraToShowAllPoints(NaviLatLng driverLatLng0, NaviLatLng driverLatLng1, NaviLatLng driverLatLng2) {
        // 将三个点添加到 LatLngBounds.Builder 中
        LatLng driverLatLng00 = new LatLng(driverLatLng0.getLatitude(), driverLatLng0.getLongitude());
        LatLng driverLatLng01 = new LatLng(driverLatLng1.getLatitude(), driverLatLng1.getLongitude());
        LatLng driverLatLng02 = new LatLng(driverLatLng2.getLatitude(), driverLatLng2.getLongitude());

        // 初始化 LatLngBounds.Builder
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        boundsBuilder.include(driverLatLng00);
        boundsBuilder.include(driverLatLng01);
        boundsBuilder.include(driverLatLng02);

        // 获取计算好的 LatLngBounds
        LatLngBounds bounds = boundsBuilder.build();
        int bottom = 0;
        if (detailDisplay != null && detailDisplay.getHeight() > 0) {
            bottom = detailDisplay.getHeight();
        } else {
            bottom = DensityUtil.dp2px(120);
        }
        int margin = DensityUtil.dp2px(60);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(
                bounds, margin, margin, DensityUtil.dp2px(120), bottom);
        aMap.animateCamera(cameraUpdate);
        canRestoreMap = true;
    }

    /**
     * Builds orange HTML texts for the remaining time and distance and writes them into data's
     * detail rows, then refreshes the panel. Example: 3725 s gives hour 1 and minutes
     * (3725-3600)/60 = 2, so "1时2分"; 2950 s gives 2950/60 = 49, so "49分".
     */
    private void setDistanceAndTime(boolean isBeforeGoing, NaviInfo naviInfo) {
        StringBuilder time = new StringBuilder();
        int pathRetainTime = naviInfo.getPathRetainTime();
        // Integer division drops leftover seconds, so 59 s shows "0分".
        int hour = pathRetainTime / 3600;
        if (hour > 0) {
            int minutes = (pathRetainTime - hour * 3600) / 60;
            time.append("<font color='#ff8000'>" + hour + "时</font>");
            time.append("<font color='#ff8000'>" + minutes + "分</font>");
        } else {
            time.append("<font color='#ff8000'>" + pathRetainTime / 60 + "分</font>");
        }
        StringBuilder distanceResult = new StringBuilder();
        // Above 100 m, distance is shown in km with one decimal, e.g. 1234 m becomes "1.2km" and
        // 101 m becomes "0.1km". At 100 m or less it is shown in metres, e.g. "100m".
        if (naviInfo.getPathRetainDistance() > 100) {
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            distanceResult.append("<font color='#ff8000'>" + decimalFormat.format(Double.valueOf(naviInfo.getPathRetainDistance() / 1000.0)) + "km</font>");
        } else {
            distanceResult.append("<font color='#ff8000'>" + naviInfo.getPathRetainDistance() + "m</font>");
        }
        travel_time = time.toString();
        distance = distanceResult.toString();
        // Modifies the list held in data, so the next load's loop sees the already-replaced rows.
        List<String> showDetails = data.getShowDetails();
        for (int i = 0; i < showDetails.size(); i++) {
            final boolean hasString = showDetails.get(i).contains("距离");
            final boolean hasString2 = showDetails.get(i).contains("剩余");
            final boolean hasString3 = showDetails.get(i).contains("预估里程");
            final boolean hasString4 = showDetails.get(i).contains("预计行驶");

            if (hasString) {
                showDetails.set(i, "距离-" + Html.fromHtml(distance.toString()));
            }
            if (hasString2) {
                showDetails.set(i, "剩余-" + Html.fromHtml(distance.toString()));

            }
            if (hasString3) {
                showDetails.set(i, "预估里程-" + Html.fromHtml(distance.toString()));

            }
            if (hasString4) {
                showDetails.set(i, "预计行驶-" + Html.fromHtml(travel_time.toString()));

            }
        }

        detailMessage.showDetails = showDetails;


        detailDisplay.refreshView();
    }

    /**
     * Writes the time elapsed since appointdate into tv_mileage as HTML, but only while a
     * countdown timer and task exist.
     */
    private void executeDriverWaitTime(final String appointdate) {
        Runnable UIRunnable = new Runnable() {
            @Override
            public void run() {
                long timeInterval = TimeUtil.getTime(appointdate);
                String string = TimeUtil.getTimeGap(timeInterval);
                String formattedString = "<font size = '2' color = '#666666'>已等待：</font><font color= '#ff8000'>" + string + "</font>";
                // 使用 Html.fromHtml 转换字符串
                tv_mileage.setText(Html.fromHtml(formattedString));
            }
        };

        if (mTimer != null && mTimerTask != null) {
            executeOnUI(UIRunnable);
        }
    }

    /**
     * Starts a non-daemon Timer that ticks immediately and then every 1000 ms. An empty date does
     * nothing. Existing timer references are overwritten without being cancelled, so callers
     * cancel first; drawRouteByStatus does this through cancelTimerTask.
     */
    private void updateAppointRemainderTime(final String appointDate) {
        if (appointDate == null || TextUtils.isEmpty(appointDate)) {
            return;
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread, so the view update is passed to executeOnUI.
                executeAppointRemainderTime(appointDate);
            }
        };
        mTimer = new Timer(false);
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    private void executeAppointRemainderTime(final String appointDate) {
        Runnable UIRunnable = new Runnable() {
            @Override
            public void run() {
                long timeInterval = TimeUtil.getTime(appointDate);
                // Shows the gap between now and the driver's arrival time; getTime and getTimeGap
                // are called again on each tick.
                tv_wait_time.setText(TimeUtil.getTimeGap(timeInterval));
            }
        };

        if (mTimer != null && mTimerTask != null) {
            executeOnUI(UIRunnable);
        }
    }

    /**
     * Clears both route end lists and the waypoints, hides the drawn route, removes both markers
     * and stops navigation, so the next route starts empty.
     */
    private void clearNavInfo() {
        eList.clear();
        sList.clear();
        hideRoute();
        mWayPointList.clear();
        if (mStartMarker != null) {
            mStartMarker.remove();
        }
        if (mReachMarker != null) {
            mReachMarker.remove();
        }
        getAMapNavi().stopNavi();
    }

    @Override
    public boolean canStartNav() {
        return !GO_DRIVING.equals(this.status);
    }

    @Override
    public void restoreMap() {
        if (canStartNav()) {
            super.restoreMap();
        } else {

            // Needs driverPoint, clientStartPoint and clientEndPoint all set.
            adjustCameraToShowAllPoints(driverPoint, clientStartPoint, clientEndPoint);
        }

    }


    /**
     * 司机起点，上站点，下站点
     */
    private Marker mStartMarker;

    private Marker mReachMarker;

    /**
     * Clears the map, lets fillWayPoint replace the end points and waypoints, switches the top
     * rows, stops any countdown, and then adds markers and a route for the given stage. A combined
     * order is one with a non-empty carpoolId.
     */
    private void drawRouteByStatus(String status) {
        clearNavInfo();
        boolean isCombinedOrder = false;
        if (data != null) {
            fillWayPoint(data);
            isCombinedOrder = !TextUtils.isEmpty(data.getCarpoolId());
        }
        showTitleByStatus(status);
        cancelTimerTask();
        switch (status) {
            case ARRIVE_BOARD_POINT://接驾状态
                setTitle("接驾中", R.drawable.new_back, R.drawable.icon_more);
//                路线起点为司机位置，途径点为上客点，终点为下客点
//                地图上标记为：司机位置、手机尾号（上车）、乘客目的地（下车）
//                下车点只有在拼单时会出现
                LatLng startLatLngForShow = new LatLng(clientStartPoint.getLatitude(), clientStartPoint.getLongitude());
                mStartMarker = aMap.addMarker(addMarker("尾号" + mTailPhone, true, R.drawable.marker_passengersitestart_orange, startLatLngForShow));
                if (!TextUtils.isEmpty(nextOrderNo)) {
                    LatLng endLatLngForShow = AMapUtil.convertToLatLng(clientEndPoint);
                    mReachMarker = aMap.addMarker(addMarker(reachstationname, false, R.drawable.icon_reach_marker, endLatLngForShow));
                }

                // The route starts at the driver. With a combined order it ends at clientEndPoint
                // and passes the waypoints; otherwise it ends at the pickup point.
                sList.add(driverPoint);
                //有拼单时，途径点为上车点
                eList.add(isCombinedOrder ? clientEndPoint : clientStartPoint);
                getAMapNavi().calculateDriveRoute(sList, eList, mWayPointList, strategy);

                break;
            case PASSENGER_HAS_BOARDED://乘客已上车
                //自动开始录音
                if (!mVoiceRecordView.getOpen(orderNo)) {
                    // Recording starts only if it is not already open for this order, so a
                    // repeated redraw does not restart it.
                    startVoiceRecord(orderNo, mVoiceRecordView);
                }
//                路线起点为司机位置，途径点为上客点，终点为下客点
//                地图上标记为：司机位置、手机尾号（上车）、乘客目的地（下车）
//                下车点只有在拼单时会出现

                LatLng startLatLngForShow2 = new LatLng(clientStartPoint.getLatitude(), clientStartPoint.getLongitude());
                mStartMarker = aMap.addMarker(addMarker("尾号" + mTailPhone, true, R.drawable.marker_passengersitestart_orange, startLatLngForShow2));
                if (!TextUtils.isEmpty(nextOrderNo)) {
                    LatLng endLatLngForShow = AMapUtil.convertToLatLng(clientEndPoint);
                    mReachMarker = aMap.addMarker(addMarker(reachstationname, false, R.drawable.icon_reach_marker, endLatLngForShow));

                }
                setTitle("接驾中", R.drawable.new_back, R.drawable.icon_more);
                sList.add(driverPoint);
                //有拼单时，途径点为上车点
                eList.add(isCombinedOrder ? clientEndPoint : clientStartPoint);
                getAMapNavi().calculateDriveRoute(sList, eList, mWayPointList, strategy);

                // The countdown is the only timer this method starts; it was cancelled a few lines
                // above.
                updateAppointRemainderTime(data.getDriverreachtime());
                break;

            case REACH_DESTINATION://到达目的地
                // Only the drop-off marker is drawn here, stored in mStartMarker, with a route
                // from the driver to the drop-off through any waypoints.
                LatLng endLatLngForShow = new LatLng(clientEndPoint.getLatitude(), clientEndPoint.getLongitude());
                mStartMarker = aMap.addMarker(addMarker(reachstationname, false, R.drawable.icon_reach_marker, endLatLngForShow));
                setTitle("行程中", R.drawable.new_back, R.drawable.icon_more);
                sList.add(driverPoint);
                eList.add(clientEndPoint);
                getAMapNavi().calculateDriveRoute(sList, eList, mWayPointList, strategy);
                detailDisplay.isShowMenu(true);
                break;

            case GO_DRIVING://行程开始
                // Before the trip starts, the route runs from pickup to drop-off, not from the
                // driver, and uses no waypoints.
                setFourCarBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.diancar));
                setTitle("等待接驾", R.drawable.new_back, R.drawable.icon_more);
                mStartMarker = aMap.addMarker(addMarker(departstationname, false, R.drawable.icon_start_marker, AMapUtil.convertToLatLng(clientStartPoint)));
                mReachMarker = aMap.addMarker(addMarker(reachstationname, false, R.drawable.icon_reach_marker, AMapUtil.convertToLatLng(clientEndPoint)));
                sList.add(clientStartPoint);
                eList.add(clientEndPoint);
                getAMapNavi().calculateDriveRoute(sList, eList, null, strategy);
                break;
        }

    }

    /**
     * 如果有拼单，将路线途经点填入
     *
     * @param data
     */
    private void fillWayPoint(OrderInfo.OrderInfoBean data) {
        // Waypoints are cleared first, so an order without a carpool schedule ends up with none.
        mWayPointList.clear();
        if (data == null) {
            return;
        }
        if (data.getWycCarpoolScheduleInfoVO() == null) {
            return;
        }
        List<String> coordinateList = data.getWycCarpoolScheduleInfoVO().getCoordinateList();
        if (coordinateList == null || coordinateList.size() <= 0) {
            //没有途径点，不管
            return;
        }

        // The pickup is replaced only when the list has at least two entries; a single coordinate
        // changes only the drop-off.
        if (GO_DRIVING.equals(status)) {
            //出发状态下，以第一个坐标作为上车点
            if (coordinateList != null && coordinateList.size() > 1) {
                String[] from = coordinateList.get(0).split(",");
                if (from != null && from.length == 2) {
                    clientStartPoint = new NaviLatLng(Double.parseDouble(from[1]),
                            Double.parseDouble(from[0]));
                }
            }
        }

        // Entries that do not split into exactly two parts leave the current start or end point
        // unchanged.
        String[] to = coordinateList.get(coordinateList.size() - 1).split(",");
        if (to != null && to.length == 2) {
            clientEndPoint = new NaviLatLng(Double.parseDouble(to[1]),
                    Double.parseDouble(to[0]));
        }

        for (int i = 0; i < coordinateList.size() - 1; i++) {

            // In GO_DRIVING, break at i == 0 ends the loop at once, so no waypoints are added.
            if (GO_DRIVING.equals(status) && i == 0) {
                break;
            }
            // Waypoint entries are not length-checked; an entry without a comma throws
            // ArrayIndexOutOfBoundsException.
            String[] coordinate = coordinateList.get(i).split(",");
            NaviLatLng naviLatLng = new NaviLatLng(Double.parseDouble(coordinate[1]),
                    Double.parseDouble(coordinate[0]));
            mWayPointList.add(naviLatLng);
        }
    }


    /**
     * The anchor centres the marker view horizontally and places the map point three quarters of
     * the way down it. With station true the title goes in the phone text view; otherwise it goes
     * in the station-name view.
     */
    public MarkerOptions addMarker(String markerTitle, boolean station, int drawableId, LatLng latLng) {
        MarkerOptions optionDriver = new MarkerOptions().position(latLng)
                .title(markerTitle).snippet(markerTitle)
                .anchor(0.5f, 0.75f)
                .icon(BitmapDescriptorFactory.fromView(getPointView(drawableId, markerTitle, station)))
                .draggable(false);
        return optionDriver;
    }

    /**
     * 自定义地图覆盖物
     *
     * @param drawableId
     * @param markerTitle
     * @param station
     * @return
     */
    public View getPointView(int drawableId, String markerTitle, boolean station) {
        // Inflates a new view on every call; the map icon is built from it by
        // BitmapDescriptorFactory.fromView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.station_marker_point, null);
        ImageView ivTop = view.findViewById(R.id.icon);
        TextView tvStationName = view.findViewById(R.id.tv_station_name);
        TextView tvPhone = view.findViewById(R.id.tv_phone);
        if (station) {
            tvPhone.setText(markerTitle);
            tvPhone.setVisibility(View.VISIBLE);
            tvStationName.setVisibility(View.GONE);
        } else {
            tvStationName.setVisibility(View.VISIBLE);
            tvStationName.setText(markerTitle);
            tvPhone.setVisibility(View.GONE);
        }
        ivTop.setImageResource(drawableId);
        return view;
    }

    /**
     * Can be called when nothing is scheduled; it then only nulls both fields.
     */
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
     * Type 4 popup: only the confirm button, which just dismisses it.
     */
    private void showOrderErrorMes(String message) {

        initRemindPopupWindow(4, "", "温馨提示", message, "", "确认", false);
    }

    /**
     * 根据status切换顶部信息栏的显示
     *
     * @param status
     */
    private void showTitleByStatus(String status) {
        switch (status) {
            case ARRIVE_BOARD_POINT://接驾状态
                initWhetherShow(ARRIVE_BOARD_POINT);
                break;
            case PASSENGER_HAS_BOARDED://乘客已上车
                initWhetherShow(PASSENGER_HAS_BOARDED);
                break;
            case REACH_DESTINATION://到达目的地
                initWhetherShow(REACH_DESTINATION);
                break;
            case GO_DRIVING://行程开始
                initWhetherShow(GO_DRIVING);
                break;
            default:
                break;
        }
    }

    /**
     * 确定这四个框是否显示
     *
     * @param status
     */
    private void initWhetherShow(String status) {
        switch (status) {
            case ARRIVE_BOARD_POINT://接驾状态
                ll_distance_transport_time.setVisibility(View.GONE);
                ll_starting_point_navigation.setVisibility(View.VISIBLE);
                ll_wait_time.setVisibility(View.GONE);
                ll_destination_navigation.setVisibility(View.GONE);
                break;
            case PASSENGER_HAS_BOARDED://乘客已上车
                ll_distance_transport_time.setVisibility(View.GONE);
                ll_starting_point_navigation.setVisibility(View.GONE);
                ll_wait_time.setVisibility(View.VISIBLE);
                ll_destination_navigation.setVisibility(View.GONE);
                break;
            case REACH_DESTINATION://到达目的地
                ll_distance_transport_time.setVisibility(View.GONE);
                ll_starting_point_navigation.setVisibility(View.GONE);
                ll_wait_time.setVisibility(View.GONE);
                ll_destination_navigation.setVisibility(View.VISIBLE);
                break;
            case GO_DRIVING://行程开始
                ll_distance_transport_time.setVisibility(View.VISIBLE);
                ll_starting_point_navigation.setVisibility(View.GONE);
                ll_wait_time.setVisibility(View.GONE);
                ll_destination_navigation.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Callbacks from detailDisplay, attached in initData; getDetailMessage hands out the shared
     * detailMessage that refreshView reads.
     */
    IDetailDisplayPresent displayPresent = new IDetailDisplayPresent() {
        @Override
        public DetailMessage getDetailMessage() {
            return detailMessage;
        }

        @Override
        public void openSafe() {
            Intent securityCenterIntent = new Intent(mContext, SecurityCenterActivity.class);
            startActivity(securityCenterIntent);
        }

        @Override
        public void trafficEvent() {
            // The traffic button toggles through changeRoadCondition with true.
            changeRoadCondition(true);
        }

        @Override
        public void scaleEvent() {
            // Reframing works only after adjustCameraToShowAllPoints has set canRestoreMap.
            if (canRestoreMap) {
                clickRestoreMap();
            }
        }

        @Override
        public void DriverHeaderItemClick(int position) {

        }

        @Override
        public void dragOnReleased() {
            // Releasing the drag control does nothing until a load has set both status and
            // orderNo.
            if (!TextUtils.isEmpty(status) && !TextUtils.isEmpty(orderNo)) {
                checkLocationPermissionThenUpdateOrderStatus();
            }
        }

        @Override
        public void passengerCallEvent() {

        }

        @Override
        public void chatEvent() {

        }

        @Override
        public void reachAddressClick() {

        }

    };


    /**
     * Shows the cancel toast, resumes order taking through LieyingPresent with true, and closes
     * the screen.
     */
    private void initDialogCancelOrder() {
        MyApplication.toast("乘客已取消订单！");

        LieyingPresent.getlieyingPresent().start(true);//继续揽单

        finish();
    }

    /**
     * Type 2 popup with a "点错了" button that only dismisses. Confirm calls updateBottomButtonStatus
     * with isAutoNav true and the status passed here, which is the stage the sender handled, so
     * the same step is resent.
     */
    private void updateToastTip(final String status, String btnText, String text) {


        initRemindPopupWindow(2, status, "温馨提示", text, "点错了", btnText, true);
    }

    /**
     * Type 3 popup: a single button that only dismisses.
     */
    private void updateToastTimeTip(String btnText, String text) {

        initRemindPopupWindow(3, "", "温馨提示", text, "", btnText, false);
    }

    /**
     * The click position follows the order of getIconMenuList: position 0 dials customer service
     * and 1 opens the report page; the MenuItem ids are not used.
     */
    private void setShowMore() {
        DropPopMenu dropPopMenu = new DropPopMenu(this);
        dropPopMenu.setTriangleIndicatorViewColor(ContextCompat.getColor(this, R.color.white));
        dropPopMenu.setIsShowIcon(true);
        dropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem bean) {
                switch (position) {
                    case 0:
                        showPhoneDialog("客服电话：" + AppCacheData.getInstance().getServerPhone(), AppCacheData.getInstance().getServerPhone());

                        break;
                    case 1:
                        if (data == null) {
                            return;
                        }
                        // Station names are URL encoded before they go into the query string.
                        StringBuilder stringBuilder = new StringBuilder(GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/onlinedriver/index.html#/report-index");
                        stringBuilder.append("?")
                                .append("departstationname=").append(Uri.encode(data.getDepartstationname()))
                                .append("&reachstationname=").append(Uri.encode(data.getReachstationname()))
                                .append("&orderno=").append(data.getOrderno())
                                .append("&drivernum=").append(data.getDrivernum())
                                .append("&orderstate=").append(data.getStatus());
                        // The report page opens in WebBrowseActivity through the "url" extra;
                        // nothing opens before the first load, since data is null.
                        Intent newIntent = new Intent(mContext, WebBrowseActivity.class);
                        newIntent.putExtra("url", stringBuilder.toString());
                        startActivity(newIntent);
                        break;
                    default:
                        break;
                }
            }
        });
        dropPopMenu.setMenuList(getIconMenuList());
        dropPopMenu.setOnShowAlpha(1f);
        dropPopMenu.setOffY(-25);
        dropPopMenu.show(btn_right);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTimerTask();
        cancelTimer();
        BindDataListener.removeall(this.getClass().getName());
    }


    /**
     * The list order fixes the positions handled in setShowMore.
     */
    private List<MenuItem> getIconMenuList() {
        List<MenuItem> menuItemList = new ArrayList<>();
        menuItemList.add(new MenuItem(1, R.drawable.icon_popmenu_phone, "联系客服"));
        menuItemList.add(new MenuItem(2, R.drawable.icon_popmenu_report, "司机报备"));
        return menuItemList;
    }


    @Override
    public void onUpdateDriveComfort(AMapNaviDriveComfort aMapNaviDriveComfort) {

    }

    @Override
    public void onUpdateDriveEvent(AMapNaviDriveEvent aMapNaviDriveEvent) {

    }


    @Override
    public void onUpdateNaviSpeedLimitSection(int i) {

    }

    /**
     * Shows a full-screen reminder below ll_top and dims the window to 0.5. Any dismissal,
     * including a touch outside, restores alpha through the dismiss listener. statu selects the
     * confirm action: 1 resumes order taking and closes the screen, 2 resends the step named by
     * status, and other values only dismiss.
     */
    private void initRemindPopupWindow(int statu, String status, String title, String content, String leftStr, String rightStr, boolean isLeftShow) {

        bgAlpha(0.5f);
        final PopupWindow popupWindow = new PopupWindow(this);
        View view = View.inflate(this, R.layout.popup_common_reminder, null);
        TextView tvHintTitle = view.findViewById(R.id.tv_hint_title);
        TextView tvReminder = view.findViewById(R.id.tv_reminder);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tv_clock_in = view.findViewById(R.id.tv_clock_in);

        tvHintTitle.setText(title);
        tvReminder.setText(content);
        tvCancel.setText(leftStr);
        tv_clock_in.setText(rightStr);
        if (isLeftShow) {
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgAlpha(1f);
                popupWindow.dismiss();
            }
        });
        tv_clock_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgAlpha(1f);
                popupWindow.dismiss();
                // The status argument is read only by type 2.
                if (statu == 1) {
                    LieyingPresent.getlieyingPresent().start(true);//继续揽单
                    finish();
                } else if (statu == 2) {
                    updateBottomButtonStatus(true, status);
                }
            }
        });

        // Covers dismissals that skip both buttons, such as the back key or a touch outside.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });

        popupWindow.setContentView(view);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        // Anchoring below ll_top at offset 0,0 with MATCH_PARENT size covers the area under the
        // top bar.
        popupWindow.showAsDropDown(ll_top, 0, 0);
    }
}
