/*
 * Supplies order data to a taxi navigation planning screen. setIntentData keeps the activity,
 * reads the order number and business code from its intent, takes the driver's current location,
 * and requests the order info. When the order arrives, its pickup and destination coordinates are
 * parsed, initPoint chooses route start and end points and addresses by order status, and the
 * results go to the registered EvnetCallBack. setEventCallBack must be called before that response
 * arrives, or delivery is skipped; startToNav later launches TaxiNavActivity with the same order
 * identifiers.
 */
package cn.alrolix.driver.netcar.taxi;

import android.app.Activity;
import android.content.Intent;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.ui.bussiness.INavPlanningEvent;
import cn.alrolix.driver.view.dialog.ProgressDialog;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 出租车导航页面事件
 */
public class TaxiNavPlanning implements INavPlanningEvent {

    /**
     * Status codes are kept as strings and matched against the server's order status in
     * initPoint's switch.
     */
    private static final String GO_DRIVING = "10";
    private static final String ARRIVE_BOARD_POINT = "1";
    private static final String PASSENGER_HAS_BOARDED = "2";
    private static final String REACH_DESTINATION = "3";

    private ProgressDialog progressDialog;

    /**
     * Both points are parsed from "latitude,longitude" strings in the order info.
     */
    private LatLonPoint clientStartPoint;//订单起始点
    private LatLonPoint clientEndPoint;//订单目的点

    private String orderNo;
    private String businesscode;
    private String status;
    private DriverclientServer driverclientServer;
    private Activity context;
    private OrderInfo.OrderInfoBean data;
    /**
     * Null when no location was available in setIntentData; initPoint then adds null to sList.
     */
    private LatLonPoint currentPoint;
    private boolean isAuto;
    INavPlanningEvent.EvnetCallBack evnetCallBack;


    /**
     * initPoint appends one point to each list for a matching status; the lists are passed by
     * reference to the callback.
     */
    protected final List<LatLonPoint> sList = new ArrayList<LatLonPoint>();
    protected final List<LatLonPoint> eList = new ArrayList<LatLonPoint>();

    /**
     * These empty defaults are what the callback receives when the status matches no case.
     */
    private String startAdress = "";
    private String endAdress = "";

    @Override
    public void setIntentData(Activity activity) {
        this.context = activity;
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
        }
        if (null == driverclientServer) {
            driverclientServer = new DriverclientServer();
        }
        orderNo = activity.getIntent().getStringExtra("order_no");
        businesscode = activity.getIntent().getStringExtra("businesscode");
        // The location is read once here for the route point, while currentAddress reads it again
        // later for the address.
        if (AppLiveData.currentLocation != null) {
            AMapLocation aMapLocation = AppLiveData.currentLocation;
            currentPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        } else {
            MyApplication.toast("不能获取当前定位信息");
        }
        // The request is asynchronous; points and addresses are filled only in its success
        // handler.
        initPassengerData(orderNo,businesscode);
    }
    @Override
    public void startToNav(Activity activity, int strategy) {
        //开始导航
        Intent intent;
        intent = new Intent(activity, TaxiNavActivity.class);
        intent.putExtra("order_no",orderNo);
        intent.putExtra("businesscode",businesscode);
        // from_order_detail is sent as the inverse of isAuto.
        intent.putExtra("from_order_detail", !isAuto);
        intent.putExtra("strategy", strategy);
        activity.startActivity(intent);
    }

    @Override
    public void setEventCallBack(EvnetCallBack evnetCallBack) {
        this.evnetCallBack = evnetCallBack;
    }


    /**
     * 设置行程订单的详细信息
     * @param orderno
     */
    private void initPassengerData(String orderno, String businesscode) {
        driverclientServer.orderInfo(orderno, businesscode, new BaseHandler<OrderInfo>() {
            @Override
            protected void handleSuccessMessage(OrderInfo obj) {
                if(obj != null && obj.getOrderInfo() != null){
                    //获取订单信息
                    data = obj.getOrderInfo();
                    //设置订单编号
                    orderNo = data.getOrderno();
                    //获取订单状态
                    status = data.getStatus();
                    //乘客上车点和目的点坐标
                    String departstationcoordinate = data.getDepartstationcoordinate();
                    String coordinate = data.getReachstationcoordinate();
                    // For "31.23,121.47", split gives ["31.23","121.47"], so the point has
                    // latitude 31.23 and longitude 121.47; a string with no comma throws
                    // ArrayIndexOutOfBoundsException and a non-number throws
                    // NumberFormatException.
                    String[] split = departstationcoordinate.split(",");
                    String[] s = coordinate.split(",");
                    clientStartPoint = new LatLonPoint(Double.parseDouble(split[0]),Double.parseDouble(split[1]));
                    clientEndPoint = new LatLonPoint(Double.parseDouble(s[0]), Double.parseDouble(s[1]));
                    //按照状态获取地址
                    initPoint();
                    // Without a registered callback the points and addresses are built but never
                    // delivered.
                    if (null != evnetCallBack){
                        // The third argument is passed as null.
                        evnetCallBack.setPointData(sList, eList ,null);
                        evnetCallBack.setAddress(startAdress, endAdress);
                        evnetCallBack.setOrderInfoBean(obj.getOrderInfo());
                    }
                }
            }

            @Override
            protected void handleFailMessage(String errorMessage) {
                // On failure only the message is shown; the lists stay as they were and the
                // callback is not called.
                MyApplication.toast(errorMessage);
            }
        });
    }

    //设置起始和目的点
    private void initPoint() {
        // A status matching no case leaves both lists and both addresses unchanged.
        switch (status) {
            case GO_DRIVING:
                // For status GO_DRIVING the route runs from the driver's position to the pickup
                // point.
                sList.add(currentPoint);
                eList.add(clientStartPoint);
                // Every branch reads AppLiveData.currentLocation again, and it may be null even
                // when it was present in setIntentData; then the start address is "". The end
                // address is always the departure station name, including at the
                // REACH_DESTINATION status.
                startAdress = currentAddress();
                endAdress = data.getDepartstationname();
                break;
            // ARRIVE_BOARD_POINT and PASSENGER_HAS_BOARDED build the same route as GO_DRIVING,
            // ending at the pickup point.
            case ARRIVE_BOARD_POINT:
                sList.add(currentPoint);
                eList.add(clientStartPoint);
                startAdress = currentAddress();
                endAdress = data.getDepartstationname();
                break;
            case PASSENGER_HAS_BOARDED:
                sList.add(currentPoint);
                eList.add(clientStartPoint);
                startAdress = currentAddress();
                endAdress = data.getDepartstationname();
                break;
            // Only this status routes to the destination point clientEndPoint.
            case REACH_DESTINATION:
                sList.add(currentPoint);
                eList.add(clientEndPoint);
                startAdress = currentAddress();
                endAdress = data.getDepartstationname();
                break;
        }
    }

    /**
     * Returns the cached location's address, or "" when no location is cached, so callers never
     * get null from a missing location.
     */
    private String currentAddress() {
        AMapLocation location = AppLiveData.currentLocation;
        return location != null ? location.getAddress() : "";
    }
}
