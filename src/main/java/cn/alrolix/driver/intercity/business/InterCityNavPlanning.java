/*
 * Plans the navigation route for an intercity trip. setIntentData copies the trip identifiers from
 * the launching Intent and starts init, which asks the server for the passenger trajectory at the
 * driver's current position. When the reply arrives, dealWithResult picks the start, end and
 * waypoint points according to operationType and passes them, the addresses and the raw passenger
 * bean to the registered callback. startToNav reopens the navigation screen with the same extras
 * and a chosen route strategy. The callback should be set before the reply arrives, since results
 * leave this class only through it.
 */
package cn.alrolix.driver.intercity.business;

import android.app.Activity;
import android.content.Intent;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.amap.AMapUtil;
import cn.alrolix.driver.app.bean.SwLocation;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.intercity.bean.PassengerInfoBean;
import cn.alrolix.driver.intercity.ui.InterCityNavActivity;
import cn.alrolix.driver.ui.bussiness.INavPlanningEvent;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class InterCityNavPlanning implements INavPlanningEvent {

    /**
     * These identifiers are read in setIntentData and written back unchanged by startToNav;
     * operationType alone chooses the branch in dealWithResult.
     */
    private String tripOrderNo, orderNo, operationType;

    INavPlanningEvent.EvnetCallBack evnetCallBack;
    InterCityServer driverclientServer;
    private String groupmodel;
    /**
     * Read from "from_order_detail", but startToNav writes its negation under the same key, so
     * each relaunch flips the value.
     */
    private boolean isAuto;
    private String businesscode;
    private boolean isClickCatch = false;

    // 接驾
    private static final String RECEIVING_PASSENGER = "1";
    // 到达上车点
    private static final String ARRIVE_START_PLACE = "2";
    // 送/包车
    private static final String PASSENGER_BUS = "3";
    // 送后返航
    private static final String AFTERDRIVING_SEND = "4";
    //  送驾
    private static final String SENDING_PASSENGER = "5";
    // 到达终点
    private static final String ARRIVE_END_PLACE = "6";
    // 结束行程
    private static final String END_JOURNEY = "7";
    /**
     * Code 8 has no branch of its own in dealWithResult, so it falls into the final else and
     * routes to the selected passenger's destination.
     */
    private static final String END_PLACE = "8";
    //乘客上车
    private static final String PASSENGER_RECEIVED = "9";
    //开始行程
    private static final String START_TAKE = "0";
    //等待开始
    private static final String WAIT_START = "10";


    /**
     * Call this first, because it triggers the server request. operationType must be present,
     * since dealWithResult calls equals on it.
     */
    public void setIntentData(Activity mActivity) {
        Intent intent = mActivity.getIntent();
        tripOrderNo = intent.getStringExtra("tripOrderNo");
        orderNo = intent.getStringExtra("orderNo");
        operationType = intent.getStringExtra("operationType");
        groupmodel = intent.getStringExtra("groupmodel");
        isAuto = intent.getBooleanExtra("from_order_detail", false);
        isClickCatch = intent.getBooleanExtra("isClickCatch", false);
        businesscode = intent.getStringExtra("businesscode");
        init();
    }

    /**
     * The type argument is stored as "strategy" for the new screen; all other extras are copied
     * from this instance.
     */
    public void startToNav(Activity mActivity,int type) {
        Intent intent = new Intent(mActivity, InterCityNavActivity.class);
        intent.putExtra("tripOrderNo", tripOrderNo);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("operationType", operationType);
        intent.putExtra("groupmodel", groupmodel);
        intent.putExtra("from_order_detail", !isAuto);
        intent.putExtra("strategy", type);
        intent.putExtra("isClickCatch", isClickCatch);
        intent.putExtra("businesscode", businesscode);
        mActivity.startActivity(intent);
        // Finishing here replaces the current screen, so going back does not return to it.
        mActivity.finish();
    }


    @Override
    public void setEventCallBack(EvnetCallBack callBack) {
        evnetCallBack = callBack;
    }

    //起点
    private LatLonPoint driverPoint;
    //乘客上车点、下车点
    private LatLonPoint clientStartPoint, clientEndPoint;
    //途径点
    private List<LatLonPoint> mWayList = new ArrayList<LatLonPoint>(0);
    //起点集合
    protected final List<LatLonPoint> sList = new ArrayList<LatLonPoint>();
    //终点集合
    protected final List<LatLonPoint> eList = new ArrayList<LatLonPoint>();
    //起点地址
    private String startAdress = "";
    //终点地址
    private String endAdress = "";
    //送后返航单
    private int forthorback = 0;
    private String latlng = null;
    private List<PassengerInfoBean.Passenger> endPointList;
    private List<PassengerInfoBean.Passenger> orderList;
    private List<PassengerInfoBean.Passenger> startPointList;
    /**
     * Server-supplied index into orderList; a negative value is treated as 0 wherever it is used.
     */
    private int currentSelectedPosition = 0;

    /**
     * The server is created only once, so repeated calls reuse it. No request is sent without a
     * location fix, and then the callback receives nothing.
     */
    private void init() {
        if (driverclientServer == null) {
            driverclientServer = new InterCityServer();
        }
        if (AppLiveData.currentLocation != null) {
            AMapLocation currentLocation = AppLiveData.currentLocation;
            driverPoint = new LatLonPoint(currentLocation.getLatitude(), currentLocation.getLongitude());

            // Longitude comes first, e.g. latitude 30.5 and longitude 114.3 give "114.3,30.5".
            String location = driverPoint.getLongitude() + "," + driverPoint.getLatitude();
            getPassengerData(tripOrderNo, location, orderNo, isClickCatch);
        } else {
            MyApplication.toast("不能获取当前定位信息");
        }
    }


    private void getPassengerData(String tripOrderNo, String location, String orderNo, boolean isClickCatch) {
        // The dialog and failure hooks are empty, so a failed request shows nothing and leaves the
        // route unset.
        driverclientServer.getTripTrajectory(tripOrderNo, location, orderNo, isClickCatch, "", new BaseHandler<PassengerInfoBean>() {
            @Override
            protected void showDialog(String msg) {
            }

            @Override
            protected void dismissDialog(String msg) {
            }

            @Override
            protected void handleSuccessMessage(PassengerInfoBean o) {
                // A null body is ignored, so no route or address reaches the callback.
                if (o != null) {
                    dealWithResult(o);
                }
            }

            @Override
            protected void handleFailMessage(String msg) {
            }
        });
    }

    private void dealWithResult(PassengerInfoBean o) {
        orderList = o.getOrderList();//订单乘客列表
        startPointList = o.getStartPointList();//接客下车列表
        endPointList = o.getEndPointList();//送客下车列表
        forthorback = o.getForthorback(); //送后返航单
        this.currentSelectedPosition = o.getIndex();
        //首先清除途径点
        mWayList.clear();
        //开始行程中所有乘客上下车点
        List<PassengerInfoBean.Passenger> singleEndPointList = new ArrayList<>(0);

        //已结束,什么都不操作
        if (operationType.equals(END_JOURNEY)) {
            // Returns before the callback block, so a finished trip delivers nothing to the
            // listener.
            return;
            //开始行程司机规划路线,为乘员结束点营造路线
        } else if (operationType.equals(START_TAKE)) {
            //接客下车
            for (PassengerInfoBean.Passenger passenger : startPointList) {
                // Pick-up entries use the passenger's origin and start address; only pick-ups
                // flagged as arrived (isarrive == 1) become waypoints.
                passenger.setPoint(passenger.getOrigin());
                passenger.setMarkerName(passenger.getStartaddress());
                //已经结束点途径点(乘客结束上车)
                if (passenger.getIsarrive() == 1) {
                    // The point string is parsed into string lat and lng fields, which
                    // Double.valueOf turns into numbers.
                    SwLocation swLocations = AMapUtil.parseLatlonToSwLocation(passenger.getPoint());
                    mWayList.add(new LatLonPoint(Double.valueOf(swLocations.lat), Double.valueOf(swLocations.lng)));
                }
                singleEndPointList.add(passenger);
            }
            //坐标点遍历添加，然后放入单独集合中
            for (PassengerInfoBean.Passenger passenger : endPointList) {
                passenger.setPoint(passenger.getDestination());
                passenger.setMarkerName(passenger.getReachaddress());
                //送后返航单乘员已经到达点(途径点)
                if (forthorback == 1 && passenger.getIsarrive() == 1) {
                    SwLocation swLocations = AMapUtil.parseLatlonToSwLocation(passenger.getPoint());
                    mWayList.add(new LatLonPoint(Double.valueOf(swLocations.lat), Double.valueOf(swLocations.lng)));
                }
                singleEndPointList.add(passenger);
            }

            //最后一个送达点
            int size = endPointList.size() - 1;
            String location = endPointList.get(size).getPoint();
            String startLocation = endPointList.get(size).getOrigin();
            String endLocation = endPointList.get(size).getDestination();
            SwLocation point = AMapUtil.parseLatlonToSwLocation(location);
            SwLocation swLocationStart = AMapUtil.parseLatlonToSwLocation(startLocation);
            SwLocation swLocationEnd = AMapUtil.parseLatlonToSwLocation(endLocation);
            // The route ends at the last drop-off passenger's destination.
            clientStartPoint = new LatLonPoint(Double.valueOf(swLocationStart.lat), Double.valueOf(swLocationStart.lng));
            clientEndPoint = new LatLonPoint(Double.valueOf(swLocationEnd.lat), Double.valueOf(swLocationEnd.lng));

            sList.add(driverPoint);//司机位置点
            eList.add(clientEndPoint);//最后一个送达点
            // The start address is read again from the live location, not from the point fixed in
            // init.
            startAdress = AppLiveData.currentLocation.getAddress();//起点地址为当前位置
            endAdress = endPointList.get(size).getReachaddress();//终点位置
            //接驾、到达上车点、送/包车：导航到乘客上车点
        } else if (operationType.equals(RECEIVING_PASSENGER) || operationType.equals(ARRIVE_START_PLACE) || operationType.equals(PASSENGER_BUS)) {
            // With index -1 the first passenger, orderList.get(0), is used as the pick-up target.
            PassengerInfoBean.Passenger sigleStartPoint = orderList.get(currentSelectedPosition < 0 ? 0 : currentSelectedPosition);//乘客单点
            sigleStartPoint.setPoint(sigleStartPoint.getOrigin());
            sigleStartPoint.setMarkerName(sigleStartPoint.getStartaddress());

            SwLocation aSwLocations = AMapUtil.parseLatlonToSwLocation(sigleStartPoint.getPoint());
            clientEndPoint = new LatLonPoint(Double.valueOf(aSwLocations.lat), Double.valueOf(aSwLocations.lng));

            sList.add(driverPoint);
            eList.add(clientEndPoint);
            startAdress = AppLiveData.currentLocation.getAddress();
            endAdress = sigleStartPoint.getMarkerName();

        } else {
            // Covers every code not handled above (4, 5, 6, 8, 9 and 10), routing to the selected
            // passenger's destination.
            PassengerInfoBean.Passenger sigleEndPoint = orderList.get(currentSelectedPosition < 0 ? 0 : currentSelectedPosition);//乘客单点
            sigleEndPoint.setPoint(sigleEndPoint.getDestination());
            sigleEndPoint.setMarkerName(sigleEndPoint.getReachaddress());

            SwLocation aSwLocations = AMapUtil.parseLatlonToSwLocation(sigleEndPoint.getPoint());
            clientEndPoint = new LatLonPoint(Double.valueOf(aSwLocations.lat), Double.valueOf(aSwLocations.lng));
            sList.add(driverPoint);
            eList.add(clientEndPoint);
            startAdress = AppLiveData.currentLocation.getAddress();//起点地址为当前位置
            endAdress = sigleEndPoint.getMarkerName();

        }

        // Route points and the bean are delivered only when a callback is registered.
        if (evnetCallBack != null) {
            evnetCallBack.setPointData(sList, eList, mWayList);//规划路线
            evnetCallBack.setPassengerInfoBean(o);
        }
        //乘客信息不为空并且size大于currentSelectedPosition,然后设置起终点地址
        if (orderList != null && orderList.size() > (currentSelectedPosition >= 0 ? currentSelectedPosition : 0)) {
            evnetCallBack.setAddress(startAdress, endAdress);
        }
    }
}
