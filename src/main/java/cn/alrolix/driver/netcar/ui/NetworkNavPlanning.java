/*
 * Prepares the route data for a ride-hailing order's navigation planning screen and then hands off
 * to NavActivity. setIntentData reads the order number, business code and result flag from the
 * launching activity's intent, records the current location from AppLiveData, and requests the
 * order from DriverclientServer. When the reply arrives, the order status selects the start and
 * end points and addresses, which are pushed to the EvnetCallBack. startToNav then launches or
 * returns the navigation intent and gives the presenter the callback's chosen line, so it needs
 * the order reply to have arrived and a callback to be set.
 */
package cn.alrolix.driver.netcar.ui;

import android.app.Activity;
import android.content.Intent;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.netcar.Present.INavBusinessPrsent;
import cn.alrolix.driver.netcar.Present.NavBusinessPrsentScedule;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.ui.bussiness.INavPlanningEvent;
import cn.alrolix.driver.view.dialog.ProgressDialog;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class NetworkNavPlanning implements INavPlanningEvent {
    //到达上车点
    private static final String ARRIVE_BOARD_POINT = "1";
    //乘客已上车
    private static final String PASSENGER_HAS_BOARDED = "2";
    //已到达目的地
    private static final String REACH_DESTINATION = "3";
    //开往目的地
    private static final String GO_DRIVING = "10";
    /**
     * Activity from setIntentData, used as the presenter's context when the order reply arrives.
     */
    private Activity context;
    private ProgressDialog progressDialog;
    private DriverclientServer driverclientServer;

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 业务码
     */
    private String businesscode;
    /**
     * 状态
     */
    private String status;
    /**
     * 网约车订单
     */
    private OrderInfo.OrderInfoBean data;

    /**
     * 当前的坐标
     */
    private LatLonPoint currentPoint;

    /**
     * 乘客起始位置
     */
    private LatLonPoint clientStartPoint;
    /**
     * 乘客结束位置
     */
    private LatLonPoint clientEndPoint;

    /**
     * 是否是自动导航启动
     */
    private boolean isAuto;

    /**
     * Read from the intent; when true, startToNav hands the navigation intent back as a result
     * instead of starting NavActivity.
     */
    private boolean navStartFoResult;

    /**
     * Start and end points that initPoint only appends to; the same list objects are passed to the
     * callback.
     */
    protected final List<LatLonPoint> sList = new ArrayList<>();
    protected final List<LatLonPoint> eList = new ArrayList<>();
    /**
     * Replaced by the presenter's list when the order reply arrives.
     */
    protected List<LatLonPoint> wayPoints = new ArrayList<>();
    INavBusinessPrsent iNavBusinessPrsent;
    /**
     * Stay empty unless initPoint matches a known status.
     */
    private  String startAdress="";
    private  String endAdress="";

    /**
     * Receives points, addresses and the order after the fetch, and supplies the start, end and
     * default line used in startToNav.
     */
    EvnetCallBack evnetCallBack;

    /**
     * Entry point that must run before startToNav; the dialog and server are created once and
     * reused if this is called again.
     */
    public void setIntentData(Activity activity) {
        context=activity;
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
        }

        if (driverclientServer==null){
            driverclientServer = new DriverclientServer();
        }
        orderNo = activity.getIntent().getStringExtra("order_no");
        businesscode = activity.getIntent().getStringExtra("businesscode");
        navStartFoResult = activity.getIntent().getBooleanExtra("navStartFoResult", false);

        /**设置当前的位置信息**/
        if (AppLiveData.currentLocation != null) {
            AMapLocation aMapLocation = AppLiveData.currentLocation;
            currentPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        } else {
            // currentPoint stays null here; initPoint tries the shared location again once the
            // order arrives.
            MyApplication.toast("不能获取当前定位信息");
        }
        // Asynchronous: the route fields are filled only in the success handler below.
        initPassengerData(orderNo, businesscode);

    }

    /**
     * 开始导航
     */
    public void startToNav(Activity activity, int value) {
        // The strategy value is passed through unchanged, and from_order_detail carries the
        // negation of isAuto.
        Intent intent = new Intent(activity, NavActivity.class);
        intent.putExtra("order_no", orderNo);
        intent.putExtra("businesscode", businesscode);
        intent.putExtra("from_order_detail", !isAuto);
        intent.putExtra("strategy", value);
        // Here the calling activity is not finished. In both branches the callback's start point,
        // end point and line are then sent to the presenter, which exists only after a successful
        // order fetch.
        if (navStartFoResult) {
            activity.setResult(0, intent);
        } else {
            activity.startActivity(intent);
        }
        //setDefaultLine
        iNavBusinessPrsent.setDefaultLine(evnetCallBack.getStartPoint(), evnetCallBack.getEndPoint(), evnetCallBack.getDefaultLine());

    }

    public void setEventCallBack(EvnetCallBack evnetCallBack) {
        this.evnetCallBack=evnetCallBack;
    }


    /**
     * 初始化乘客信息
     *
     * @param order_no
     * @param businessCode
     */
    private void initPassengerData(String order_no, String businessCode) {
        // Success and failure are delivered to this handler once the server answers.
        driverclientServer.orderInfo(order_no, businessCode, new BaseHandler<OrderInfo>() {

            @Override
            protected void handleSuccessMessage(OrderInfo baseBean) {
                // An empty reply leaves every field unchanged and the callback is not notified.
                if (baseBean == null || baseBean.getOrderInfo() == null){
                  return;
                }

                data = baseBean.getOrderInfo();

                // The presenter is chosen by the business code in the reply, not the one from the
                // intent, and is given the order before its way points are read.
                iNavBusinessPrsent = NavBusinessPrsentScedule.getPresent(context, null, baseBean.getOrderInfo().getBusinesscode());
                iNavBusinessPrsent.setOrderInfo(baseBean.getOrderInfo(), INavBusinessPrsent.From.initDetail.getCode());

                // The order number from the server replaces the intent value, so startToNav sends
                // it.
                orderNo = data.getOrderno();

                status = data.getStatus();
                String departstationcoordinate = StringUtil.getString(data.getDepartstationcoordinate());

                // Coordinates arrive as "lat,lon": "30.5,114.3" gives latitude 30.5 and longitude
                // 114.3. Without a comma the point is left as it was.
                if (departstationcoordinate.contains(",")) {
                    String[] split = departstationcoordinate.split(",");
                    clientStartPoint = new LatLonPoint(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
                }
                String reachstationcoordinate = StringUtil.getString(data.getReachstationcoordinate());
                if (reachstationcoordinate.contains(",")) {
                    String[] split = reachstationcoordinate.split(",");
                    clientEndPoint = new LatLonPoint(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
                }
                wayPoints = iNavBusinessPrsent.getWayPointsService();
                initPoint();
                // The callback is optional here, so a fetch that finishes before setEventCallBack
                // only fills the fields.
                if (evnetCallBack != null){
                    evnetCallBack.setPointData(sList,eList,wayPoints);
                    evnetCallBack.setAddress(startAdress,endAdress);
                    evnetCallBack.setOrderInfoBean(data);
                }

            }

            @Override
            protected void handleFailMessage(String msg) {
                // Failure only shows the server message; the route fields stay empty.
                MyApplication.toast(msg);
            }
        });
    }

    /**
     * Chooses the route from the order status: the driver's position is the start, and the
     * destination is the pickup or drop-off station.
     */
    private void initPoint() {
        AMapLocation location = AppLiveData.currentLocation;
        // Covers the case where no location existed when setIntentData ran.
        if (currentPoint == null && location != null) {
            currentPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
        }
        String currentAddress = location == null ? "" : location.getAddress();
        /**得到服务端返回的坐标点**/
        switch (status) {
            // Statuses "1" and "10" both route to the departure station; the current point is
            // added only when a location is known.
            case ARRIVE_BOARD_POINT://去上车点
            case GO_DRIVING://开往目的地
                if (currentPoint != null) sList.add(currentPoint);
                eList.add(clientStartPoint);
                startAdress=currentAddress;
                endAdress=data.getDepartstationname();
                break;
            // Statuses "2" and "3" route to the reach station; any other status adds no points and
            // leaves both addresses empty.
            case PASSENGER_HAS_BOARDED:
                if (currentPoint != null) sList.add(currentPoint);
                eList.add(clientEndPoint);
                startAdress=currentAddress;
                endAdress=data.getReachstationname();
                break;
            case REACH_DESTINATION:
                if (currentPoint != null) sList.add(currentPoint);
                eList.add(clientEndPoint);
                startAdress=currentAddress;
                endAdress=data.getReachstationname();
                break;
        }

    }
}
