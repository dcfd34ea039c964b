/*
 * Shows a taxi order to the driver on a map and moves it through its status codes. onResume
 * fetches the order, and fetches it again once a location fix arrives; initPassengerData stores it
 * in data and status, fills the panel and calls drawRouteByStatus, whose route request comes back
 * through onCalculateRouteSuccess and onNaviInfoUpdate. Dragging the panel sends the status
 * through updateOrderStatus, which checks the reply against orderMap before changing the layout. A
 * cancelled or closed order ends the screen, whether the order fetch, the status update, the
 * cancel request or an orderHandler push reports it. finish, onBackPressed and onDestroy stop the
 * countdown timer and drop pending handler messages.
 */
package cn.alrolix.driver.netcar.taxi;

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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.alrolix.driver.netcar.util.LocationPermissionCheckUtil;
import cn.alrolix.driver.netcar.util.LocationUtil;
import cn.alrolix.driver.netcar.view.VoiceRecordStateView;
import cn.alrolix.driver.ui.bussiness.NavPlanningData;
import cn.alrolix.driver.user.bean.CancelBean;
import cn.alrolix.driver.user.bussiness.UserServer;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Map fields, sList/eList and helpers such as hideRoute, changeRoadCondition and executeOnUI are
 * not declared here and are inherited through BaseOrderDetailActivity. The activity is also its
 * own click listener.
 */
public class TaxiOrderDetail2Activity extends BaseOrderDetailActivity implements
        View.OnClickListener {

    // 订单状态码
    private static final String orderlock = "1";
    /**
     * The server sends order status as decimal strings. These constants are compared with equals
     * and used as switch labels, so they must stay compile-time String constants.
     */
    private static final String ARRIVE_BOARD_POINT = "1";                // 到达上车点
    private static final String PASSENGER_HAS_BOARDED = "2";                // 乘客已上车
    private static final String REACH_DESTINATION = "3";                // 到达目的地
    /**
     * updateOrderStatus sends this in place of GO_DRIVING. drawRouteByStatus and updateBottomInfo
     * take no action for it.
     */
    private static final String CONFIRM_FEEL = "4";
    private static final String WAIT_PAY = "5";                         // 待支付
    private static final String ORDER_FINISHED = "6";                   // 订单已完成
    private static final String TIMEOUT_CANCEL = "7";                   // 超时取消
    private static final String PASSAGER_CANCEL = "8";                  // 乘客取消
    private static final String DRIVER_CANCEL = "9";                    // 司机取消
    private static final String GO_DRIVING = "10";                      // 去接乘客
    private static final String REFOUND = "11";
    private static final String ORDER_CLOSED = "12";
    private static final String PASSENGER_CANCEL_AFTER_RES = "13";      // 乘客接驾后取消
    private static final String SERVICE_CANCEL_AFTER_RES = "14";        // 客服接驾后取消
    private static final String PASSENGER_CANCEL_CHANNEL_BEFORE_RES = "15"; // 乘客渠道商接驾前取消
    private static final String PASSENGER_CANCEL_CHANNEL_AFTER_RES = "16";  // 乘客渠道商接驾后取消
    private static final String CHANNEL_CANCEL_BEFORE_RES = "17";            // 渠道商接驾前取消
    private static final String CHANNEL_CANCEL_AFTER_RES = "18";             // 渠道商接驾后取消


    /**
     * Set from the ifCancel query on each resume. Only when it is true does the more-menu get its
     * third entry, cancel order.
     */
    private boolean activeCancel = false;
    /**
     * Last known driver position. It stays null until AppLiveData holds a location or
     * checkLocation reports one.
     */
    private NaviLatLng driverPoint;
    /**
     * Parsed from the order's depart and reach coordinate strings in initPassengerData.
     * drawRouteByStatus and the GO_DRIVING branch of restoreMap dereference these points, so they
     * must already be parsed when those run.
     */
    private NaviLatLng clientStartPoint;
    private NaviLatLng clientEndPoint;
    private String businesscode; // 业务线
    private String orderNo;
    /**
     * Current server status code. The order fetch, the status update and the cancel reply set it;
     * canStartNav, onNaviInfoUpdate and the drag handler read it.
     */
    private String status;
    /**
     * Latest order bean from either orderInfo or updateOrderStatus. It stays null until the first
     * successful reply.
     */
    private OrderInfo.OrderInfoBean data;
    private String departstationcoordinate;
    private String departstationname;
    private String reachstationname;
    /**
     * In REACH_DESTINATION this holds the destination marker rather than the pickup one.
     * clearNavInfo removes whatever both marker fields hold.
     */
    private Marker mStartMarker;
    private Marker mReachMarker;
    private TipDialog updateTipDialog; // 更新订单状态提示弹窗
    private ProgressDialog progressDialog;
    private TextView tv_starting_point,/*到达约定上车点--上车点*/
            tv_distance_transport_time, /*衡量距离和乐客到达上车点时间*/
            tv_wait_time,    /*乐客等待时间*/
            tv_start, /*到达乐客约定上车点的上车点*/
            tv_destination, /*到达乐客约定上车点的目的地*/
            pickpassenger_startName,/*乐客约定上车点*/
            pickpassenger_sendName; /*乐客约定目的地*/
    private LinearLayout ll_starting_point_navigation,/*上车点导航布局*/
            ll_distance_transport_time, /*缺少乐客到达上车点的预估时间布局*/
            ll_wait_time, /*等待时间布局*/
            ll_top,
            ll_destination_navigation; /*目的地导航布局*/
    @TAInject
    private TextView tv_starting_point_navigation;//上车点导航
    @TAInject
    private TextView tv_destination_navigation; //目的地导航
    private VoiceRecordStateView mVoiceRecordView;
    private TipDialog tipDialog;
    private ImageView navIV; // 导航图标
    /**
     * Characters from index 7 onward of userphone, shown in the panel as the phone tail.
     */
    private String mTailPhone = "";
    private String userphone = "";
    /**
     * Drives the once-a-second wait-time countdown. Both timer fields are non-null only while a
     * countdown runs, and executeAppointRemainderTime checks this before it posts a view update.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taxi_order_detail2;
    }

    /**
     * isLoadMap always returns true in this class, so the early return never fires and the order
     * listener is always registered. The order itself is loaded in onResume, not here.
     */
    @Override
    protected void init() {
        setTitle("订单详情", R.drawable.new_back, R.drawable.icon_more);
        initView();
        if (!isLoadMap()) {
            return;
        }

        initData();
        setListener();
        initOrderListener();
    }


    /**
     * 生命周期
     */
    @Override
    protected void onResume() {
        // Each resume can load the order twice, once directly and again when checkLocation
        // delivers a fix. Every view update in initPassengerData may therefore run twice. Unless
        // the order has ended, each load redraws through drawRouteByStatus, which clears the
        // previous route and markers first. isActiveCancel refreshes whether the menu offers
        // cancelling.
        super.onResume();
        if (!isLoadMap()) {
            return;
        }
        resumeMapNavi();
        /*查询订单状态信息*/
        checkLocation();
        initPassengerData(orderNo, businesscode);
        isActiveCancel();
    }

    /**
     * order_no and businesscode come from the launching intent and go into every server call, so a
     * missing extra leaves them null. Linking detailDisplay to displayPresent is what routes panel
     * gestures (drag, call, traffic, scale) back into this activity. The title set here can later
     * be replaced by initPassengerData and drawRouteByStatus.
     */
    private void initView() {
        mAMapNaviView = findViewById(R.id.navi_view);
        pickpassenger_startName = findViewById(R.id.pickpassenger_startName);
        pickpassenger_sendName = findViewById(R.id.pickpassenger_sendName);
        navIV = findViewById(R.id.iv_nav);
        setTitle("等待接驾");

        orderNo = getIntent().getStringExtra("order_no");
        businesscode = getIntent().getStringExtra("businesscode");

        detailDisplay.setPresent(displayPresent);

    }

    /**
     * Creates the progress dialog and the server client lazily and keeps any that already exist.
     * The driver position is taken from the shared live location when there is one; otherwise
     * driverPoint stays null until checkLocation reports a fix.
     */
    private void initData() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        // 司机当前位置
        AMapLocation curp = AppLiveData.currentLocation;
        if (curp != null) {
            driverPoint = new NaviLatLng(curp.getLatitude(), curp.getLongitude());
        }
    }

    /**
     * Only the nav icon is registered here. A tap on it reaches onClick's iv_nav case, which opens
     * navigation and finishes this screen.
     */
    private void setListener() {
        navIV.setOnClickListener(this::onClick);
    }

    /**
     * Sets map padding for every status except GO_DRIVING: 60dp left and right, the top bar's
     * height plus 20dp at the top, and the detail panel's height plus 20dp at the bottom. At a
     * density where 20dp is 60px, a 200px top bar and a 600px panel give 260 on top and 660 at the
     * bottom. A view that is not yet laid out reports height 0, which leaves only the 20dp
     * margins.
     */
    private void setMapRegion() {
        if (canStartNav()) {
            int height = ll_top.getHeight();
            int height2 = detailDisplay.getHeight();
            setMapRegion(
                    new Rect(
                            DensityUtil.dp2px(60),
                            height + DensityUtil.dp2px(20),
                            DensityUtil.dp2px(60),
                            height2 + DensityUtil.dp2px(20)
                    )
            );
        }
    }


    /**
     * A status change is sent only after the location permission check succeeds. It goes out with
     * lock false, so the server may answer with a confirmation prompt instead of advancing the
     * order.
     */
    private void checkLocationPermissionThenUpdateOrderStatus() {
        LocationPermissionCheckUtil.checkState(mContext
                , new LocationPermissionCheckUtil.CheckCallback() {
                    @Override
                    protected void checkSuccessful() {
                        updateOrderStatus(orderNo, status, false);
                    }
                });
    }


    /*************************不同状态下显示相切应的流程和路线***************************/
    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        // In GO_DRIVING, ARRIVE_BOARD_POINT, PASSENGER_HAS_BOARDED and REACH_DESTINATION, the
        // navigator's remaining time and distance are pushed into the detail panel through
        // setDistanceAndTime. The two branches differ only in the flag they pass. Other statuses
        // leave the panel as it was loaded.
        super.onNaviInfoUpdate(naviInfo);

        if (GO_DRIVING.equals(status)) {
            //设置UI
            int remainTime = naviInfo.getPathRetainTime();
            int remainDistance = naviInfo.getPathRetainDistance();
            setDistanceAndTime(true, naviInfo);
        }
        if (ARRIVE_BOARD_POINT.equals(status)
                || REACH_DESTINATION.equals(status)
                || PASSENGER_HAS_BOARDED.equals(status)) {
            //设置UI
            int remainTime = naviInfo.getPathRetainTime();
            int remainDistance = naviInfo.getPathRetainDistance();
            setDistanceAndTime(false, naviInfo);
        }
    }

    /**
     * Stops this screen's navigation before opening TaxiNavActivity with the order number,
     * business code and planning mode. from_order_detail is true for taps on this screen and false
     * when gotoNav opens navigation automatically. Callers decide whether to finish afterwards:
     * the nav icon and gotoNav finish, while the start and destination buttons do not.
     */
    @Override
    protected void startToNavActivity(boolean fromAutoNav) {
        stopMapNavi();
        Intent intent = new Intent(this, TaxiNavActivity.class);
        intent.putExtra("reportType", 1);
        intent.putExtra("order_no",orderNo);
        intent.putExtra("businesscode",businesscode);
        intent.putExtra("from_order_detail",!fromAutoNav);
        intent.putExtra("type", NavPlanningData.NavPlanningMode.TaxiOrderDetail2Activity.getCode());
        startActivity(intent);
    }

    /**
     * Once a status is known, each route result swaps in the taxi car icon. With
     * PASSENGER_HAS_BOARDED the drawn route is hidden; otherwise traffic colouring is switched on.
     * The map padding and camera are then reset, and in GO_DRIVING that means framing the driver,
     * the pickup and the destination.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        super.onCalculateRouteSuccess(aMapCalcRouteResult);

        if (!TextUtils.isEmpty(status)) {
            setFourCarBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.icon_taxi_car));
            if(Objects.equals(status, PASSENGER_HAS_BOARDED)){
                hideRoute();
            }else{
                changeRoadCondition(true);
            }
        }

        setMapRegion();
        restoreMap();
    }

    /**
     * Only an isactive value of "1" enables cancelling; any other value, including a missing one,
     * disables it. A failed request never reaches the success callback, so the previous value
     * stays.
     */
    private void isActiveCancel() {
        new UserServer().ifCancel(orderNo, new BaseHandler<CancelBean>() {
            @Override
            protected void handleSuccessMessage(CancelBean data) {
                activeCancel = "1".equals(data.getIsactive());
            }
        });
    }

    /**
     * Registers orderHandler as the order listener under this class's name. onDestroy removes the
     * entries stored under that same key.
     */
    private void initOrderListener() {
        BindDataListener.setOrderListener(this.getClass().getName(), orderHandler);
    }

    /**
     * Empties the shared start and end lists so that the next calculateDriveRoute gets exactly one
     * start and one end. It then hides the current route and removes both markers. The marker
     * fields keep their removed references until they are reassigned.
     */
    private void clearNavInfo() {
        eList.clear();//return
        sList.clear();//start
        hideRoute();
        if (mStartMarker != null) {
            mStartMarker.remove();
        }
        if (mReachMarker != null) {
            mReachMarker.remove();
        }
    }

    /**
     * Returns false only in GO_DRIVING. In that status the drawn route runs from the passenger's
     * pickup to the destination instead of starting at the driver. The false result makes
     * restoreMap frame all three points and makes setMapRegion do nothing.
     */
    @Override
    public boolean canStartNav() {
        return !GO_DRIVING.equals(status);
    }

    /**
     * Outside GO_DRIVING the base class restores the map. In GO_DRIVING the camera frames the
     * driver, the pickup and the destination instead, which needs clientStartPoint and
     * clientEndPoint to be parsed already.
     */
    @Override
    public void restoreMap() {
        if (canStartNav()) {
            super.restoreMap();
        } else {
            // driverPoint may still be null without a location fix; adjustCameraToShowAllPoints
            // then leaves it out.
            adjustCameraToShowAllPoints(driverPoint, clientStartPoint, clientEndPoint);
        }
    }

    /*根据下单状态绘制路线图*/
    private void drawRouteByStatus(String status) {

        // Each call starts from a clean map: routes, markers and any running countdown are
        // cleared, and driverPoint is refreshed from the live location if there is one. Calling it
        // twice for the same status therefore leaves a single route and a single set of markers.
        clearNavInfo();
        if (mStartMarker != null) {
            mStartMarker.remove();
        }
        cancelTimerTask();
        AMapLocation curp = AppLiveData.currentLocation;
        if (curp != null) {
            driverPoint = new NaviLatLng(curp.getLatitude(), curp.getLongitude());
        }

        // Statuses with no case here, such as the cancel codes, draw nothing and leave the map
        // cleared. A switch on a String throws on null, so status must be non-null.
        switch (status) {
            case ORDER_CLOSED:
                break;
            // Routes from the passenger's pickup to the destination rather than from the driver,
            // and marks both ends.
            case GO_DRIVING://去接乐客
                //订单状态
                if (data != null && data.getDriverCanCancel().equals("1")) {
                    setTitle("等待接驾");
                } else {
                    setTitle("等待接驾");
                }

                sList.add(clientStartPoint);
                eList.add(clientEndPoint);
                mAMapNaviView.setShowMode(NaviView_ShowMode_All);
                mStartMarker = aMap.addMarker(addMarker(departstationname, false, R.drawable.icon_start_marker, AMapUtil.convertToLatLng(clientStartPoint)));
                mReachMarker = aMap.addMarker(addMarker(reachstationname, false, R.drawable.icon_reach_marker, AMapUtil.convertToLatLng(clientEndPoint)));
                getAMapNavi().calculateDriveRoute(sList, eList, null, strategy);
                break;
            // The driver's leg to the pickup: a route from driverPoint to clientStartPoint, with
            // only the pickup marker.
            case ARRIVE_BOARD_POINT://到达上车点
                if (data != null && data.getDriverCanCancel().equals("1")) {
                    setTitle("接驾中");
                } else {
                    setTitle("接驾中");
                }

                sList.add(driverPoint);
                eList.add(clientStartPoint);
                getAMapNavi().calculateDriveRoute(sList, eList, null, strategy);
                mAMapNaviView.setShowMode(NaviView_ShowMode_All);
                LatLng startLatLng = new LatLng(clientStartPoint.getLatitude(), clientStartPoint.getLongitude());
                mStartMarker = mAMapNaviView.getMap().addMarker(addMarker(departstationname, false, R.drawable.icon_start_marker, startLatLng));
                break;
            // Draws the same leg as ARRIVE_BOARD_POINT and also starts the once-a-second countdown
            // from the order's driverreachtime. onCalculateRouteSuccess hides this route when the
            // result arrives.
            case PASSENGER_HAS_BOARDED://乘客已上车
                if (data != null && data.getDriverCanCancel().equals("1")) {
                    setTitle("接驾中");
                } else {
                    setTitle("接驾中");
                }
                sList.add(driverPoint);
                eList.add(clientStartPoint);
                getAMapNavi().calculateDriveRoute(sList, eList, null, strategy);
                mAMapNaviView.setShowMode(NaviView_ShowMode_All);
                LatLng startLatLng2 = new LatLng(clientStartPoint.getLatitude(), clientStartPoint.getLongitude());
                mStartMarker = mAMapNaviView.getMap().addMarker(addMarker(departstationname, false, R.drawable.icon_start_marker, startLatLng2));
                updateAppointRemainderTime(data.getDriverreachtime());
                break;
            // Routes from the driver to the destination, stores the destination marker in
            // mStartMarker and shows the panel menu.
            case REACH_DESTINATION://到达目的地
                setTitle("行程中");
                sList.add(driverPoint);
                eList.add(clientEndPoint);
                getAMapNavi().calculateDriveRoute(sList, eList, null, strategy);
                mAMapNaviView.setShowMode(NaviView_ShowMode_All);
                LatLng endPoint = new LatLng(clientEndPoint.getLatitude(), clientEndPoint.getLongitude());
                mStartMarker = mAMapNaviView.getMap().addMarker(addMarker(reachstationname, false, R.drawable.icon_reach_marker, endPoint));
                detailDisplay.isShowMenu(true);
                break;
            // CONFIRM_FEEL and WAIT_PAY draw nothing, so the map stays cleared.
            case CONFIRM_FEEL:
                break;
            case WAIT_PAY:
                break;
        }
    }

    /**
     * 调整camera来显示地图上的点
     */
    private void adjustCameraToShowAllPoints(NaviLatLng driver, NaviLatLng start, NaviLatLng end) {
        // A null driver point is left out, so the bounds then cover only the pickup and the
        // destination. start and end must be non-null. The bottom padding uses the panel's
        // measured height so the points are not hidden under it, and falls back to 120dp while the
        // panel still reports height 0. Setting canRestoreMap afterwards is what lets the panel's
        // scale button call clickRestoreMap.
        LatLng dverPoint = driver == null ? null : new LatLng(driver.getLatitude(), driver.getLongitude());
        LatLng startPoint = new LatLng(start.getLatitude(), start.getLongitude());
        LatLng endPoint = new LatLng(end.getLatitude(), end.getLongitude());

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (dverPoint != null) {
            builder.include(dverPoint);
        }
        builder.include(startPoint);
        builder.include(endPoint);
        LatLngBounds bounds = builder.build();
        int bottomPadding = detailDisplay != null && detailDisplay.getHeight() > 0 ?
                detailDisplay.getHeight() : DensityUtil.dp2px(120);
        int width = DensityUtil.dp2px(60);
        CameraUpdate update = CameraUpdateFactory.newLatLngBoundsRect(bounds,
                width, width, DensityUtil.dp2px(120), bottomPadding);
        aMap.animateCamera(update);
        canRestoreMap = true;
    }

    /**
     * Builds orange HTML fragments for the remaining time and distance and stores them in
     * travel_time and distance. It then rewrites the matching showDetails entries and refreshes
     * the panel. data must already be loaded, because getShowDetails is called on it.
     */
    private void setDistanceAndTime(boolean timingFlag, NaviInfo info) {

        StringBuilder pathRetainTimeBu = new StringBuilder();
        int pathRetainTime = info.getPathRetainTime();
        // Hours are whole hours and minutes are the remainder, both truncated. 4500 s gives 1 hour
        // and (4500-3600)/60 = 15 minutes, shown as 1时15分. 1500 s gives 25分, and anything under 60
        // s shows 0分.
        int time = pathRetainTime / 3600;
        if (time > 0) {
            int minute = (pathRetainTime - time * 3600) / 60;
            pathRetainTimeBu.append("<font color='#ff8000'>" + time + "时</font>");
            pathRetainTimeBu.append("<font color='#ff8000'>" + minute + "分" + "</font>");

        } else {
            pathRetainTimeBu.append("<font color='#ff8000'>" + pathRetainTime / 60 + "分</font>");
        }
        StringBuilder pathRetainDistanceBu = new StringBuilder();
        int dis = info.getPathRetainDistance();

        // Above 100 m the distance switches to kilometres with one decimal, so 1234 m becomes
        // 1.2km. Exactly 100 m stays as 100m.
        if (dis > 100) {
            //距离单位为公里
            DecimalFormat decimalFormat = new DecimalFormat("0.0");//格式化小数  
            String f = decimalFormat.format(dis / 1000.00);
            pathRetainDistanceBu.append("<font color='#ff8000'>" + f + "km</font>");
        } else {
            pathRetainDistanceBu.append("<font color='#ff8000'>" + dis + "m</font>");
        }
        travel_time = pathRetainTimeBu.toString();
        distance = pathRetainDistanceBu.toString();
        // Entries are matched by keyword and replaced with keyword-value. Concatenating the result
        // of Html.fromHtml drops the font markup, so the panel receives plain text. A rewritten
        // entry starts with the same keyword, so it matches again on the next update. When one
        // entry contains two keywords, the last matching check wins.
        List<String> showDetails = data.getShowDetails();
        for (int i = 0; i < showDetails.size(); i++) {
            boolean jlflag = showDetails.get(i).contains("距离");
            boolean syflag = showDetails.get(i).contains("剩余");
            boolean ylflag = showDetails.get(i).contains("预估里程");
            boolean yjflag = showDetails.get(i).contains("预计行驶");

            if (jlflag) {
                showDetails.set(i, "距离" + "-" + Html.fromHtml(distance));
            }
            if (syflag) {
                showDetails.set(i, "剩余" + "-" + Html.fromHtml(distance));
            }
            if (ylflag) {
                showDetails.set(i, "预估里程" + "-" + Html.fromHtml(distance));
            }
            if (yjflag) {
                showDetails.set(i, "预计行驶" + "-" + Html.fromHtml(travel_time));
            }
        }
        detailMessage.showDetails = showDetails;
        detailDisplay.refreshView();
    }

    /**
     * 接驾途中的乐客预估到达上车点时间
     */
    private void updateAppointRemainderTime(String appointtime) {
        // A null or empty time starts no countdown. The timer is non-daemon and fires at once and
        // then every 1000 ms on its own thread. Any earlier timer has to be cancelled first,
        // otherwise it keeps running without a reference; drawRouteByStatus cancels it before
        // reaching here.
        if (appointtime == null || TextUtils.isEmpty(appointtime)) {
            return;
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                executeAppointRemainderTime(appointtime);
            }
        };

        mTimer = new Timer(false);
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    /*更新倒计时，每隔一秒轮询一次*/
    private void executeAppointRemainderTime(final String baseTime) {
        // Runs on the timer thread, so the text view update is handed to the UI thread through
        // executeOnUI. A tick that runs after cancelTimerTask has nulled both fields posts
        // nothing.
        Runnable run = new Runnable() {
            @Override
            public void run() {
                long tt = TimeUtil.getTime(baseTime);
                tv_wait_time.setText(TimeUtil.getTimeGap(tt));
            }
        };
        if (mTimer != null && mTimerTask != null) {
            executeOnUI(run);
        }
    }

    /**
     * Can be called repeatedly, and also when no timer is running. It cancels whatever exists and
     * nulls both fields, which is also what stops executeAppointRemainderTime from posting.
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
     * The nav icon finishes this screen after opening navigation, while the start and destination
     * navigation buttons leave it open. btn_right opens the more-menu.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.iv_nav:
                startToNavActivity(false);
                finish();
                break;
            case R.id.tv_destination_navigation:
                startToNavActivity(false);
                break;
            case R.id.tv_starting_point_navigation:
                startToNavActivity(false);
                break;
            case R.id.btn_right:
                setShowMore();
                break;
        }
    }

    /*获取订单页面下中间拖拽上面的数据*/
    private void initPassengerData(String orderno, String businesscode) {
        // A failed fetch is ignored and leaves the screen as it was. On success the order becomes
        // the shared data and status, and the next step depends on status. A finished order opens
        // the fee reminder and finishes after 2 s. A cancel code or a closed order ends the
        // screen. Any other status fills the views, redraws the route and updates the panel.
        driverclientServer.orderInfo(orderno, businesscode, new BaseHandler<OrderInfo>() {
            @Override
            protected void handleFailMessage(String message) {
            }

            @Override
            protected void handleSuccessMessage(OrderInfo data) {
                if (TaxiOrderDetail2Activity.this == null) {
                    finish();
                    return;
                }
                if (data == null || data.getOrderInfo() == null) {
                    return;
                }

                TaxiOrderDetail2Activity.this.data = data.getOrderInfo();
                status = TaxiOrderDetail2Activity.this.data.getStatus();
                /* 按订单轨迹开始轨迹上报 */
                try {
                    // Track reporting starts with the order's track id before any status branch.
                    // Exceptions from it are only printed, so the rest of the load still runs.
                    LieyingPresent.getlieyingPresent().startWithTrack(data.getOrderInfo().getTrackid());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                /*如果订单已完成*/
                if (TaxiOrderDetail2Activity.this.data.getStatus().equals(ORDER_FINISHED)) {
                    // Pending handler messages are dropped so that no pushed status acts on this
                    // screen during the 2 s before it finishes.
                    orderHandler.removeCallbacksAndMessages(null);
                    Intent intent = new Intent(TaxiOrderDetail2Activity.this,
                            TaxiFeeReminderActivity.class);
                    intent.putExtra("order_no",
                            TaxiOrderDetail2Activity.this.data.getOrderno());
                    startActivity(intent);
                    delayExecute(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2000);
                    return;
                }

                /*订单取消*/
                if (cancelList.contains(TaxiOrderDetail2Activity.this.data.getStatus())) {
                    initDialogCancelOrder();
                    return;
                } else if (ORDER_CLOSED.equals(TaxiOrderDetail2Activity.this.data.getStatus())) {
                    MyApplication.toast("订单已关闭！");
                    finish();
                    return;
                }
                if (TaxiOrderDetail2Activity.this.data.getDriverCanCancel().equals("1")) {
                    setTitle("订单详情");
                }

                orderNo = TaxiOrderDetail2Activity.this.data.getOrderno();

                //加载用户头像
                detailDisplay.loadHeadImg(TaxiOrderDetail2Activity.this.data.getUserhead(),
                        R.drawable.icon_passager_header,
                        R.drawable.icon_passager_header);
                /*初始化数据*/
                departstationcoordinate = TaxiOrderDetail2Activity.this.data.getDepartstationcoordinate();   //上车点或者到达上车点坐标
                String reachstationcoordinate = TaxiOrderDetail2Activity.this.data.getReachstationcoordinate();
                // Coordinates arrive as latitude,longitude text: "30.5,114.3" gives latitude 30.5
                // and longitude 114.3. A missing comma or a non-numeric part throws here and stops
                // the rest of the update.
                String[] str1 = departstationcoordinate.split(",");
                String[] str2 = reachstationcoordinate.split(",");

                clientStartPoint = new NaviLatLng(Double.parseDouble(str1[0]), Double.parseDouble(str1[1]));
                clientEndPoint = new NaviLatLng(Double.parseDouble(str2[0]), Double.parseDouble(str2[1]));

                departstationname = TaxiOrderDetail2Activity.this.data.getDepartstationname(); //上车点或者到达上车点名称
                reachstationname = TaxiOrderDetail2Activity.this.data.getReachstationname();

                tv_starting_point.setText(departstationname);//上车点或者到达上车点
                tv_destination.setText(reachstationname);

                String dateTime = TaxiOrderDetail2Activity.this.data.getAppointdate(); /*乐客的预约时间*/
                long appointRemainderTime = TimeUtil.getTime(dateTime);
                String remainderTime = TimeUtil.getChineseTimeGap(appointRemainderTime);
                tv_distance_transport_time.setText(remainderTime);

                detailDisplay.setDragCenterText(TaxiOrderDetail2Activity.this.data.getOperationText());

                userphone = TaxiOrderDetail2Activity.this.data.getUserphone();
                if (!TextUtils.isEmpty(userphone)) {
                    // Only numbers longer than seven characters get a tail; for example,
                    // "12345678901" yields "8901". Shorter numbers leave the previous
                    // passengerPhonStr in place.
                    if (userphone.length() > 7) {
                        mTailPhone = userphone.substring(7, userphone.length());
                        detailMessage.passengerPhonStr = "尾号" + mTailPhone;
                    }
                }
                // The countdown is stopped before the redraw, and drawRouteByStatus restarts it
                // only for PASSENGER_HAS_BOARDED.
                cancelTimerTask();

                //顺道画路线图
                drawRouteByStatus(status);

                detailMessage.startAddressStr = departstationname;
                detailMessage.reachAddressStr = reachstationname;
                detailMessage.showHeadImg = false;

                List<String> showDetails;
                showDetails = TaxiOrderDetail2Activity.this.data.getShowDetails();

                // The same keyword rewrite as setDistanceAndTime, using the values from the last
                // navigation update. Until the first update arrives, entries show nothing after
                // the dash.
                for (int i = 0; i < showDetails.size(); i++) {
                    boolean jlflag = showDetails.get(i).contains("距离");
                    boolean syflag = showDetails.get(i).contains("剩余");
                    boolean ylflag = showDetails.get(i).contains("预估里程");
                    boolean yjflag = showDetails.get(i).contains("预计行驶");

                    if (jlflag) {
                        showDetails.set(i, "距离" + "-" + Html.fromHtml(distance));
                    }
                    if (syflag) {
                        showDetails.set(i, "剩余" + "-" + Html.fromHtml(distance));
                    }
                    if (ylflag) {
                        showDetails.set(i, "预估里程" + "-" + Html.fromHtml(distance));
                    }
                    if (yjflag) {
                        showDetails.set(i, "预计行驶" + "-" + Html.fromHtml(travel_time));
                    }
                }
                detailMessage.showDetails = showDetails;

                // Appending "" turns a null label into the text "null".
                detailMessage.orderTypeStr = TaxiOrderDetail2Activity.this.data.getShowLabelName() + "";
                showTitleByStatus(status);
                detailDisplay.refreshView();
            }
        });
    }

    /**
     * Asks LocationUtil for the current location and requests permission as needed. A fix updates
     * driverPoint and reloads the order, so the route starts from the new position. A failure only
     * shows its message.
     */
    private void checkLocation() {
        LocationUtil locationUtil = new LocationUtil(this, new LocationUtil.LocationBack() {
            @Override
            public void location(AMapLocation location) {
                driverPoint = new NaviLatLng(location.getLatitude(), location.getLongitude());
                initPassengerData(orderNo, businesscode);
            }

            @Override
            public void locationFail(String msg) {
                MyApplication.toast(msg);
            }
        });
        locationUtil.getNowLocWithCallPermission();
    }

    /*更新订单状态*/
    private void updateOrderStatus(String orderNo, final String oldStatus, boolean lock) {
        // Without a cached location nothing is sent. Otherwise the position goes to the server as
        // "latitude,longitude".
        if (AppLiveData.currentLocation == null) {
            MyApplication.toast("获取不到位置信息!");
            return;
        }
        String currentLocation = AppLiveData.currentLocation.getLatitude() + ","
                + AppLiveData.currentLocation.getLongitude();
        // GO_DRIVING is sent as CONFIRM_FEEL, and every other status is sent unchanged; the
        // server's reply carries the next status. lock is false for the drag gesture and true when
        // the driver confirms the server's prompt.
        String newStatus = GO_DRIVING.equals(oldStatus) ? CONFIRM_FEEL : oldStatus;
        driverclientServer.updateOrderStatus(orderNo, newStatus, currentLocation, lock, new BaseHandler<OrderInfo>() {
            @Override
            protected void handleFailMessage(String message) {
                showOrderErrorMes(message);
            }

            @Override
            protected void handleSuccessMessage(OrderInfo data) {
                // A reply that has text is a prompt, not a status change. With textflag "1" it
                // shows a confirm-only popup (type 7, no follow-up); otherwise it shows a popup
                // whose confirm resends with lock true (type 2). Either way the method stops here.
                if (!TextUtils.isEmpty(data.getText())) {
                    if (Objects.equals(data.getTextflag(), "1")) {
                        updateToastTimeTip(data.getButtontext(), data.getText());
                    } else {
                        updateToastTip(data.getButtontext(), data.getText());
                    }
                    return;
                }

                if (data == null || data.getOrderInfo() == null) {
                    return;
                }

                TaxiOrderDetail2Activity.this.data = data.getOrderInfo();

                if (!TextUtils.isEmpty(data.voiceMsg)) {
                    playText(data.voiceMsg);
                }

                if (!StringUtil.isEmpty(TaxiOrderDetail2Activity.this.data.getStatus())) {
                    // Every successful change turns the road-condition flag on and resets the
                    // panel's traffic icon.
                    showRoadCondition = true;
                    detailDisplay.setIv_traffic();
                    status = TaxiOrderDetail2Activity.this.data.getStatus();
                    // tempStatus is the status this step should produce: from GO_DRIVING ("10")
                    // the server must answer ARRIVE_BOARD_POINT ("1"). A mismatch only shows a
                    // toast, since status and data already hold the server's values.
                    String tempStatus = orderMap.get(oldStatus);
                    if (cancelList.contains(data.getOrderInfo().getStatus())) {
                        initDialogCancelOrder();
                        return;
                    }else if (ORDER_CLOSED.equals(data.getOrderInfo().getStatus())) {
                        MyApplication.toast("订单已关闭！");
                        finish();
                        return;
                    }
                    userphone = TaxiOrderDetail2Activity.this.data.getUserphone();
                    TaxiOrderDetail2Activity.this.orderNo = TaxiOrderDetail2Activity.this.data.getOrderno();
                    detailDisplay.setDragCenterText(TaxiOrderDetail2Activity.this.data.getOperationText());
                    if (!TextUtils.isEmpty(userphone)) {
                        if (userphone.length() > 7) {
                            mTailPhone = userphone.substring(7, userphone.length());
                            detailMessage.passengerPhonStr = "尾号" + mTailPhone;
                        }
                    }

                    if (!TextUtils.isEmpty(tempStatus) && tempStatus.equals(status)) {
                        updateBottomInfo(status);
                    } else {
                        MyApplication.toast("订单状态不正确");
                    }
                    detailDisplay.refreshView();
                    // With auto navigation on, reaching ARRIVE_BOARD_POINT or REACH_DESTINATION
                    // opens navigation and closes this screen.
                    if(ARRIVE_BOARD_POINT.equals(status) || REACH_DESTINATION.equals(status)){
                        gotoNav();
                    }
                }

            }
        });
    }

    /*开启自动导航时进入导航页*/
    private void gotoNav() {
        // auto_nav defaults to false, so nothing happens when no preference has been stored.
        if((boolean) Sp.getValue(this,"auto_nav",false)){
            startToNavActivity(true);
            finish();
        }
    }

    /**
     * Applies the panel layout for a status the server has just confirmed. PASSENGER_HAS_BOARDED
     * and REACH_DESTINATION also redraw the route, REACH_DESTINATION starts voice recording, and
     * ORDER_FINISHED stops it.
     */
    private void updateBottomInfo(String status) {
        switch (status) {
            case ARRIVE_BOARD_POINT:// 到达上车点
                initWhetherShow(ARRIVE_BOARD_POINT);
                break;
            case PASSENGER_HAS_BOARDED:// 乘客上车
                drawRouteByStatus(status);
                initWhetherShow(PASSENGER_HAS_BOARDED);
                break;
            case REACH_DESTINATION: // 到达目的地
                startVoiceRecord(orderNo,mVoiceRecordView);
                drawRouteByStatus(status);
                initWhetherShow(REACH_DESTINATION);
                break;
            case CONFIRM_FEEL:
                break;
            case WAIT_PAY:
                break;
            // Only orderType "0" opens the fee reminder and finishes. Tracking restarts with
            // start(true) for every finished order.
            case ORDER_FINISHED: // 订单完成，进入费用提醒界面
                stopVoiceRecord(mVoiceRecordView);
                if ("0".equals(data.orderType)) {
                    Intent intent = new Intent(this, TaxiFeeReminderActivity.class);
                    intent.putExtra("order_no", orderNo);
                    startActivity(intent);
                    finish();
                }
                LieyingPresent.getlieyingPresent().start(true);
                break;
            case GO_DRIVING:// 去接乐客
                initWhetherShow(GO_DRIVING);
                break;
        }
    }

    /**
     * Each status shows exactly one of the four optional rows: pickup time for GO_DRIVING, start
     * navigation for ARRIVE_BOARD_POINT, wait time for PASSENGER_HAS_BOARDED and destination
     * navigation for REACH_DESTINATION. The drag text is set to match. Any other status changes
     * nothing.
     */
    private void initWhetherShow(String status) {
        switch (status) {
            case ARRIVE_BOARD_POINT:
                ll_distance_transport_time.setVisibility(View.GONE);/*到达约定上车点--预估时间*/
                ll_starting_point_navigation.setVisibility(View.VISIBLE);/*到达乐客约定上车点--导航布局*/
                ll_wait_time.setVisibility(View.GONE);
                ll_destination_navigation.setVisibility(View.GONE);
                detailDisplay.setDragCenterText("到达约定上车点");
                break;
            case PASSENGER_HAS_BOARDED:
                ll_distance_transport_time.setVisibility(View.GONE);/*到达约定上车点--预估时间*/
                ll_starting_point_navigation.setVisibility(View.GONE);/*到达乐客约定上车点--导航布局*/
                ll_wait_time.setVisibility(View.VISIBLE);
                ll_destination_navigation.setVisibility(View.GONE);
                detailDisplay.setDragCenterText("确认乘客上车");
                break;
            case REACH_DESTINATION:
                ll_distance_transport_time.setVisibility(View.GONE);/*到达约定上车点--预估时间*/
                ll_starting_point_navigation.setVisibility(View.GONE);/*到达乐客约定上车点--导航布局*/
                ll_wait_time.setVisibility(View.GONE);
                ll_destination_navigation.setVisibility(View.VISIBLE);
                detailDisplay.setDragCenterText("到达目的地");
                break;
            case GO_DRIVING:
                ll_distance_transport_time.setVisibility(View.VISIBLE);
                ll_starting_point_navigation.setVisibility(View.GONE);
                ll_wait_time.setVisibility(View.GONE);
                ll_destination_navigation.setVisibility(View.GONE);
                detailDisplay.setDragCenterText("去接乘客");
                break;
            default:
                break;
        }
    }

    /**
     * Shows a toast rather than a dialog, stops track reporting and finishes. Every cancel path in
     * this class ends here.
     */
    private void initDialogCancelOrder() {
        MyApplication.toast("乘客已取消订单！");
        LieyingPresent.getlieyingPresent().stopTrack();
        finish();
    }

    /**
     * Opens a full-screen reminder popup under the top bar and dims the window to half alpha until
     * it is dismissed. flag picks what the confirm button does: 1 stops tracking and finishes, 2
     * resends the status with lock true, 4 dials phone, and 5 sends the cancel request. 3, 6 and 7
     * only close the popup. cancel decides whether the second button is shown.
     */
    private void initRemindPopupWindow(int flag, String phone, String titleStr, String title, String butNo, String butYes, boolean cancel) {
        bgAlpha(0.5f);
        final int type = flag;
        final String tel = phone;
        final PopupWindow popupWindow = new PopupWindow(this);
        View view = View.inflate(this, R.layout.popup_common_reminder, null);
        LinearLayout pop_ll = view.findViewById(R.id.pop_ll);
        TextView titletv = view.findViewById(R.id.tv_hint_title);
        TextView content = view.findViewById(R.id.tv_reminder);
        TextView butNotv = view.findViewById(R.id.tv_cancel);
        TextView butYestv = view.findViewById(R.id.tv_clock_in);
        // Only the cancel-confirm popup gets a translucent black backing over the map.
        if (flag == 5) {
            pop_ll.setBackgroundColor(Color.parseColor("#80000000"));
        }
        titletv.setText(titleStr);
        content.setText(title);
        butNotv.setText(butNo);
        butYestv.setText(butYes);
        if (cancel) {
            butNotv.setVisibility(View.VISIBLE);
        } else {
            butNotv.setVisibility(View.GONE);
        }
        butNotv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgAlpha(1f);
                popupWindow.dismiss();
            }
        });
        butYestv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgAlpha(1f);
                popupWindow.dismiss();
                if (type == 1) {
                    LieyingPresent.getlieyingPresent().stopTrack();
                    finish();
                } else if (type == 2) { // 特殊情况，强制更新订单状态
                    updateOrderStatus(orderNo, status, true);
                } else if (type == 3) {
                } else if (type == 4) {
                    MyApplication.callTelPhone(tel);
                } else if (type == 5) {
                    cancelOrderRequest();
                } else if (type == 6) {
                }
            }
        });


        // The popup is focusable and touchable outside, so it can also close without either
        // button. Restoring alpha here covers those closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.showAsDropDown(ll_top, 0, 0);
    }


    /**
     * Type 4: confirming dials the given number through MyApplication.callTelPhone.
     */
    private void initPhoneDialog(String str, final String phone) {
        initRemindPopupWindow(4, phone, "温馨提示", str, "取消", "呼叫", true);
    }

    /**
     * Type 3 with a single button, whose confirm only closes the popup.
     */
    private void showOrderErrorMes(String msg) {
        initRemindPopupWindow(3, "", "温馨提示", msg, "", "确认", false);
    }

    /**
     * Only sets row visibility through initWhetherShow, because the title is set in
     * drawRouteByStatus. Unlike updateBottomInfo it redraws nothing, since initPassengerData has
     * already drawn the route.
     */
    private void showTitleByStatus(String status) {
        switch (status) {
            case ARRIVE_BOARD_POINT:
                initWhetherShow(ARRIVE_BOARD_POINT);
                break;
            case PASSENGER_HAS_BOARDED:
                initWhetherShow(PASSENGER_HAS_BOARDED);
                break;
            case REACH_DESTINATION:
                initWhetherShow(REACH_DESTINATION);
                break;
            case GO_DRIVING:
                initWhetherShow(GO_DRIVING);
                break;
        }
    }

    /**
     * Builds a marker whose icon is a rendered view of the image plus its label. The anchor (0.5,
     * 0.75) puts the map point at the horizontal centre, three quarters of the way down the view.
     * The marker cannot be dragged.
     */
    public MarkerOptions addMarker(String title, boolean isPhone, int icon, LatLng point) {

        return new MarkerOptions()
                .position(point)
                .title(title)
                .snippet(title)
                .anchor(0.5f, 0.75f)
                .icon(BitmapDescriptorFactory.fromView(getPointView(icon, title, isPhone)))
                .draggable(false);
    }

    /**
     * isPhone chooses which label is visible. Every call in this class passes false, so the
     * station name is the one shown.
     */
    public View getPointView(int resId, String title, boolean isPhone) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.station_marker_point, null);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        TextView tv_station_name = (TextView) view.findViewById(R.id.tv_station_name);
        TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        if (isPhone) {
            tv_phone.setText(title);
            tv_phone.setVisibility(View.VISIBLE);
            tv_station_name.setVisibility(View.GONE);
        } else {
            tv_station_name.setVisibility(View.VISIBLE);
            tv_station_name.setText(title);
            tv_phone.setVisibility(View.GONE);
        }
        icon.setImageResource(resId);
        return view;
    }


    /**
     * 取消订单准备
     */
    private void cancelOrderPrepare() {
        // Asks the server whether this order can be cancelled. The reply is JSON with canCancel
        // and cancelText; a missing canCancel counts as false, which gives the confirm-only popup.
        // A failure or an unparsable reply shows nothing.
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        driverclientServer.cancelOrderPrepare(orderNo, new BaseHandler<String>() {


            @Override
            protected void handleFailMessage(String message) {
            }

            @Override
            protected void handleSuccessMessage(String response) {
                JSONObject object = null;
                try {
                    object = new JSONObject(response);
                    String msg = object.optString("cancelText");
                    if (object.optBoolean("canCancel", false)) {
                        initCanCancel(msg);
                    } else {
                        initNotCancel(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 可取消 PopupWindow
     */
    private void initCanCancel(String msg) {
        // Type 5: confirming sends cancelOrderRequest, and the other button just closes the popup.
        initRemindPopupWindow(5, "", "温馨提示", msg, "取消", "确定", true);
    }


    /**
     * 取消订单
     */
    private void cancelOrderRequest() {
        // The progress dialog is shown while the request runs. On success, a cancel status or a
        // closed status ends the screen with the matching message. Any other status counts as a
        // successful cancel: tracking restarts with start(true) and the screen finishes. A null
        // reply or a failure keeps the screen open.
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
            protected void handleFailMessage(String message) {
            }

            @Override
            protected void handleSuccessMessage(OrderInfo data) {
                if (data == null) {
                    return;
                }

                status = data.getStatus();
                if (cancelList.contains(data.getOrderInfo().getStatus())) {
                    initDialogCancelOrder();
                } else if (ORDER_CLOSED.equals(status)) {
                    MyApplication.toast("订单已关闭！");
                    finish();
                } else {
                    MyApplication.toast("取消成功");
                    LieyingPresent.getlieyingPresent().start(true);
                    finish();
                }
            }
        });
    }

    /**
     * 不可取消 PopupWindow
     */
    private void initNotCancel(String msg) {
        // Type 6: a single confirm button that only closes the popup.
        initRemindPopupWindow(6, "", "温馨提示", msg, "", "确定", false);
    }


    /**
     * Stops the countdown and drops pending orderHandler messages before the screen closes, so a
     * push that arrives during shutdown is not handled. onBackPressed and onDestroy repeat these
     * steps, and repeating them has no further effect because cancelTimerTask nulls its fields.
     */
    @Override
    public void finish() {
        cancelTimerTask();
        if (orderHandler != null) {
            orderHandler.removeCallbacksAndMessages(null);
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        cancelTimerTask();
        if (orderHandler != null) {
            orderHandler.removeCallbacksAndMessages(null);
        }
        super.onBackPressed();
    }

    /**
     * Unregisters by class name, the same key that initOrderListener used.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTimerTask();
        if (orderHandler != null) {
            orderHandler.removeCallbacksAndMessages(null);
        }
        BindDataListener.removeall(this.getClass().getName());
    }

    /**
     * Menu actions are chosen by list position and so depend on getIconMenuList's order: 0 calls
     * customer service, 1 opens the driver report page, and 2 cancels. Position 2 exists only when
     * activeCancel is true.
     */
    private void setShowMore() {
        DropPopMenu dropPopMenu = new DropPopMenu(mContext);
        dropPopMenu.setTriangleIndicatorViewColor(ContextCompat.getColor(mContext
                , R.color.white));
        dropPopMenu.setIsShowIcon(true);
        dropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position
                    , long id, MenuItem menuItem) {
                switch (position) {
                    case 0:
                        // The cached service number is used both for the text and as the number to
                        // call.
                        showPhoneDialog("客服电话：" + AppCacheData.getInstance().getServerPhone()
                                , AppCacheData.getInstance().getServerPhone());
                        break;
                    // Needs a loaded order; before one has loaded, the tap does nothing.
                    case 1: // 司机报备
                        if (data == null) return;

                        // Station names are URL-encoded before being appended.
                        StringBuilder urlBu = new StringBuilder(
                                GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/onlinedriver/index.html#/report-index")
                                .append("?")
                                .append("departstationname=")
                                .append(Uri.encode(data.getDepartstationname()))
                                .append("&reachstationname=")
                                .append(Uri.encode(data.getReachstationname()))
                                .append("&orderno=")
                                .append(data.getOrderno())
                                .append("&drivernum=")
                                .append(data.getDrivernum())
                                .append("&orderstate=")
                                .append(data.getStatus());
                        Intent intent = new Intent(TaxiOrderDetail2Activity.this.mContext,
                                WebBrowseActivity.class);
                        intent.putExtra("url", urlBu.toString());
                        TaxiOrderDetail2Activity.this.startActivity(intent);

                        break;
                    case 2: // 取消订单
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
     * setShowMore switches on list position, not on these MenuItem ids 1 to 3. Position and id
     * stay in step because cancel is always added last.
     */
    private List<MenuItem> getIconMenuList() {
        List<MenuItem> menuItemList = new ArrayList<>();
        menuItemList.add(new MenuItem(1, R.drawable.icon_popmenu_phone, "联系客服"));
        menuItemList.add(new MenuItem(2, R.drawable.icon_popmenu_report, "司机报备"));
        if (activeCancel) {
            menuItemList.add(new MenuItem(3, R.drawable.icon_popmenu_cancel_order, "取消订单"));
        }
        return menuItemList;
    }

    /**
     * A server prompt whose confirm forces the status change (type 2). "点错了" closes it without
     * sending anything.
     */
    private void updateToastTip(String buttext,String text){
        initRemindPopupWindow(2, "", "温馨提示", text, "点错了", buttext, true);
    }

    /**
     * A server prompt with only its confirm button. Type 7 matches no branch, so confirming just
     * closes it.
     */
    private void updateToastTimeTip(String buttext,String text){
        initRemindPopupWindow(7, "", "温馨提示", text, "", buttext, false);
    }

    @Override
    protected int getResId() {
        return R.drawable.icon_taxi_car;
    }

    /**
     * Links the DetailDisplay panel back into this activity. It supplies the shared detailMessage
     * and maps panel gestures to the actions defined here.
     */
    IDetailDisplayPresent displayPresent = new IDetailDisplayPresent() {

        @Override
        public DetailMessage getDetailMessage() {
            return detailMessage;
        }

        @Override
        public void DriverHeaderItemClick(int index) {
            // 车辆信息界面
        }

        // Opens the call confirmation with the passenger's full number.
        @Override
        public void passengerCallEvent() {
            // 拨打乐客电话
            TaxiOrderDetail2Activity.this.initPhoneDialog("乘客电话：" + userphone, userphone);
        }

        @Override
        public void trafficEvent() {
            changeRoadCondition(true);
        }

        // Ignored while canRestoreMap is false; in this class only adjustCameraToShowAllPoints
        // sets it.
        @Override
        public void scaleEvent() {
            if (canRestoreMap) {
                TaxiOrderDetail2Activity.this.clickRestoreMap();
            }
        }

        @Override
        public void chatEvent() {

        }

        @Override
        public void openSafe() {

        }

        // Releasing the drag is how the driver confirms the next step. Nothing is sent until the
        // order has loaded both its status and its number.
        @Override
        public void dragOnReleased() {//拖拽
            if (!TextUtils.isEmpty(status) && !TextUtils.isEmpty(orderNo)) {
                checkLocationPermissionThenUpdateOrderStatus();
            }
        }

        @Override
        public void reachAddressClick() {

        }
    };


    // 当前状态 -> 操作成功后应得到的状态
    private HashMap<String, String> orderMap = new HashMap<String, String>() {{
        // Each step moves the order one stage along: 10 to 1, then 2, then 3, then 6.
        // updateOrderStatus looks up the status it sends and compares the entry with the server's
        // answer. A status with no entry always produces the mismatch toast.
        put(GO_DRIVING, ARRIVE_BOARD_POINT);
        put(ARRIVE_BOARD_POINT, PASSENGER_HAS_BOARDED);
        put(PASSENGER_HAS_BOARDED, REACH_DESTINATION);
        put(REACH_DESTINATION, ORDER_FINISHED);
    }
    };


    /**
     * Statuses treated as cancellation: 8 and 13 to 18. TIMEOUT_CANCEL (7) and DRIVER_CANCEL (9)
     * are not in the list, so callers handle them like any other status.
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



    /*监听订单状态推送*/
    Handler orderHandler = new Handler() {
        // Each message's obj must be a String of the form "orderNo,status". Only messages for this
        // screen's order take effect, and only for cancel or closed statuses. With orderNo "A100",
        // the message "A100,8" shows the cancel toast and finishes, while a message for another
        // order number is ignored.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            synchronized (orderlock) {
                String str = (String) msg.obj;
                String[] orderarray = str.split(",");
                if (orderarray.length >= 2) {
                    String cancelorderno = orderarray[0];
                    String newStatus = orderarray[1];
                    // Null order numbers become empty strings, which the emptiness check below
                    // then rejects.
                    if (orderNo == null) {
                        orderNo = "";
                    }
                    if (cancelorderno == null) {
                        cancelorderno = "";
                    }
                    if (!TextUtils.isEmpty(orderNo) && !TextUtils.isEmpty(cancelorderno) && !TextUtils.isEmpty(newStatus) && orderNo.equals(cancelorderno)) {
                        if (cancelList.contains(newStatus)) {
                            initDialogCancelOrder();
                        } else if (ORDER_CLOSED.equals(newStatus)) {
                            LieyingPresent.getlieyingPresent().stopTrack();
                            MyApplication.toast("订单已关闭！");
                            finish();
                        }
                    }
                }
            }
        }
    };

    /**
     * Orange HTML fragments from the latest navigation update. They are empty until the first
     * update arrives.
     */
    private String distance = "";
    private String travel_time = "";
    /**
     * Routing strategy passed to every calculateDriveRoute call in this class.
     */
    private int strategy = 10;
    private DetailDisplay detailDisplay;
    /**
     * Shared model that the panel reads through displayPresent.getDetailMessage. Its fields are
     * filled here and shown when refreshView runs.
     */
    private DetailMessage detailMessage = new DetailMessage();
    // 司机信息
    private DriverclientServer driverclientServer;



    /**
     * Looks the order up before choosing which screen to open. With ARRIVE_BOARD_POINT or
     * REACH_DESTINATION and auto_nav on, it opens TaxiNavActivity. Anything else, including a
     * failed lookup or an empty reply, opens this detail screen. context must be an Activity,
     * because it is cast for the progress dialog. newIntent may be null; otherwise its extras go
     * to whichever screen opens.
     */
    public static void startOrderActivity(Context context, String orderNo_, String businesscode, Intent newIntent) {
        ProgressDialog dialog = new ProgressDialog((Activity) context);
        dialog.show("查询中");

        new DriverclientServer().orderInfo(orderNo_, businesscode, new BaseHandler<OrderInfo>() {
            @Override
            protected void dismissDialog(String msg) {
                dialog.dismiss();
            }

            @Override
            protected void handleFailMessage(String message) {
                MyApplication.toast(message);
                startDetailActivity(context,newIntent);
            }

            @Override
            protected void handleSuccessMessage(OrderInfo data) {
                if(data != null && data.getOrderInfo() != null){
                    String status = data.getOrderInfo().getStatus();
                    boolean autoNav = (boolean) Sp.getValue(context,"auto_nav",false);
                    if((ARRIVE_BOARD_POINT.equals(status)||REACH_DESTINATION.equals(status)) && autoNav){
                        startNavActivity(context,newIntent);
                    }else{
                        startDetailActivity(context,newIntent);
                    }
                }else{
                    startDetailActivity(context,newIntent);
                }
            }
        });
    }

    /**
     * Points the given intent at this class and keeps its extras. A null intent is replaced by a
     * bare one, which leaves order_no and businesscode unset.
     */
    private static void startDetailActivity(Context context,Intent intent){
        if(intent == null){
            intent =  new Intent(context, TaxiOrderDetail2Activity.class);
        }

        intent.setClass(context,TaxiOrderDetail2Activity.class);
        context.startActivity(intent);
    }

    /**
     * Does the same retargeting for TaxiNavActivity, replacing a null intent with an empty one.
     */
    private static void startNavActivity(Context context, Intent intent){
        if(intent == null){
            intent = new Intent();
        }
        intent.setClass(context, TaxiNavActivity.class);
        context.startActivity(intent);
    }



    /**
     * Navigation callbacks that this screen does not need are left empty.
     */
    @Override
    public void onUpdateNaviSpeedLimitSection(int i) {

    }

    @Override
    public void onUpdateDriveEvent(AMapNaviDriveEvent aMapNaviDriveEvent) {

    }

    @Override
    public void onUpdateDriveComfort(AMapNaviDriveComfort aMapNaviDriveComfort) {

    }

    @Override
    public void setListenerAction(View view) {

    }

    /**
     * Always true, so the early returns in init and onResume never trigger.
     */
    @Override
    protected boolean isLoadMap() {
        return true;
    }
}
