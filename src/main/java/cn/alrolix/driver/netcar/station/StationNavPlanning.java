/*
 * Plans the route for a station order. It reads the order keys from the launching activity's
 * intent and fetches the order from the server. It turns the order's coordinates into start, end
 * and waypoint lists, chosen by the order status. It then passes these lists, the addresses and
 * the order bean to the registered callback. The callback must be set before the asynchronous
 * response arrives, because results are delivered only from the success handler. startToNav opens
 * the navigation screen with the same order keys.
 */
package cn.alrolix.driver.netcar.station;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.ui.bussiness.INavPlanningEvent;
import cn.alrolix.driver.view.dialog.ProgressDialog;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class StationNavPlanning implements INavPlanningEvent {

	/**
	 * Order bean from the last successful response; initPoint reads its station names and
	 * fillWayPoint reads its carpool schedule.
	 */
	private OrderInfo.OrderInfoBean data;

	// 起点终点坐标
	protected final List<LatLonPoint> sList = new ArrayList<>();// 起点经纬度
	/**
	 * initPoint adds one point to each list per status case, and both lists are handed to the
	 * callback as they are.
	 */
	protected final List<LatLonPoint> eList = new ArrayList<>();// 终点经纬度

	LatLonPoint driverPoint;// 司机当前位置经纬度
	private LatLonPoint clientStartPoint;// 乘客起点经纬度
	private LatLonPoint clientEndPoint;// 乘客终点经纬度
	private LatLonPoint currentPoint;
	Activity context;
	DriverclientServer driverclientServer;

	/**
	 * Status codes compared with the order's status string to choose the route in initPoint.
	 */
	private static final String ARRIVE_BOARD_POINT = "1";
	private static final String PASSENGER_HAS_BOARDED = "2";
	private static final String REACH_DESTINATION = "3";
	private static final String GO_DRIVING = "10";
	EvnetCallBack evnetCallBack;
	private ProgressDialog progressDialog;

	private String startAdress = "";// 起点地址
	private String endAdress = "";// 终点地址

	private String orderNo;
	private String businesscode;
	private String status;
	private boolean isAuto;

	/**
	 * Intermediate stops from the carpool schedule; fillWayPoint clears this list before refilling
	 * it.
	 */
	private List<LatLonPoint> mWayPointList = new ArrayList<LatLonPoint>();

	/**
	 * Takes the driver position from the shared current location. Without a location, both this
	 * method and init show a message and no order request is made.
	 */
	@Override
	public void setIntentData(Activity context) {
		this.context = context;
		orderNo = context.getIntent().getStringExtra("order_no");
		businesscode = context.getIntent().getStringExtra("businesscode");
		if (AppLiveData.currentLocation != null) {
			driverPoint = new LatLonPoint(AppLiveData.currentLocation.getLatitude(),
					AppLiveData.currentLocation.getLongitude());
		} else {
			MyApplication.toast("不能获取当前定位信息");
		}
		init();
	}

	/**
	 * from_order_detail carries the negation of isAuto, and strategy is passed through unchanged.
	 */
	@Override
	public void startToNav(Activity context, int strategy) {
		Intent intent = new Intent(context, StationNavActivity.class);
		intent.putExtra("order_no", orderNo);
		intent.putExtra("businesscode", businesscode);
		intent.putExtra("from_order_detail", !isAuto);
		intent.putExtra("strategy", strategy);
		context.startActivity(intent);
	}

	@Override
	public void setEventCallBack(EvnetCallBack evnetCallBack) {
		this.evnetCallBack = evnetCallBack;
	}

	private void init() {
		// The server client is created once and reused on later calls.
		if (driverclientServer == null) {
			driverclientServer = new DriverclientServer();
		}
		if (AppLiveData.currentLocation == null) {
			MyApplication.toast("获取不到位置信息!");
			return;
		}
		initPassengerData(orderNo, businesscode);
	}

	/**
	 * 获取订单信息并设置起点终点.
	 */
	private void initPassengerData(String oderNo, String businesscode) {
		driverclientServer.orderInfo(oderNo, businesscode, new BaseHandler<OrderInfo>() {

			@Override
			protected void handleSuccessMessage(OrderInfo data1) {
				// A response without an order bean is ignored, so the callback is not called.
				if (data1 != null && data1.getOrderInfo() != null) {
					data = data1.getOrderInfo();
					status = data.getStatus();
					String departstationcoordinate = data.getDepartstationcoordinate();// 乘客起点经纬度
					String reachstationcoordinate = data.getReachstationcoordinate();

					// Station coordinates are read as "latitude,longitude", with the first field
					// taken as latitude.
					String[] departstationcoordinates = departstationcoordinate.split(",");
					String[] reachstationcoordinates = reachstationcoordinate.split(",");

					clientStartPoint = new LatLonPoint(Double.parseDouble(departstationcoordinates[0]),
							Double.parseDouble(departstationcoordinates[1]));// 乘客的起点
					clientEndPoint = new LatLonPoint(Double.parseDouble(reachstationcoordinates[0]),
							Double.parseDouble(reachstationcoordinates[1]));// 乘客的终点

					// initPoint runs first so that the lists and addresses it fills are ready when
					// they are handed to the callback.
					initPoint();
					if (evnetCallBack != null) {
						evnetCallBack.setPointData(sList, eList, mWayPointList);
						evnetCallBack.setAddress(startAdress, endAdress);
						evnetCallBack.setOrderInfoBean(data);
					}
				}
			}

			@Override
			protected void handleFailMessage(String msg) {
				MyApplication.toast(msg);
			}
		});
	}

	// 设置起点终点
	private void initPoint() {
		// A non-empty carpool id changes only the target for status "1". fillWayPoint runs first
		// because it may replace the clientStartPoint and clientEndPoint used by the cases below.
		boolean hasCarpool = false;

		if (data != null) {
			fillWayPoint(data);
			if (!TextUtils.isEmpty(data.getCarpoolId())) {
				hasCarpool = true;
			}
		}
		// For example, status "3" routes from the driver position to the passenger end, with the
		// reach station name as the end address. Status "10" routes from the passenger start to
		// the passenger end. The start address is always the current location's address. An
		// unknown status leaves the lists and addresses unchanged.
		switch (status) {
			case ARRIVE_BOARD_POINT:
				// 去乘客起点、拼车去乘客终点
				sList.add(driverPoint);
				eList.add(hasCarpool ? clientEndPoint : clientStartPoint);
				startAdress = AppLiveData.currentLocation.getAddress();
				endAdress = data.getDepartstationname();
				break;
			case PASSENGER_HAS_BOARDED:
				// 已上车
				sList.add(driverPoint);
				eList.add(clientStartPoint);
				startAdress = AppLiveData.currentLocation.getAddress();
				endAdress = data.getDepartstationname();
				break;
			case REACH_DESTINATION:
				sList.add(driverPoint);
				eList.add(clientEndPoint);
				startAdress = AppLiveData.currentLocation.getAddress();
				endAdress = data.getReachstationname();
				break;
			case GO_DRIVING:
				sList.add(clientStartPoint);
				eList.add(clientEndPoint);
				startAdress = AppLiveData.currentLocation.getAddress();
				endAdress = data.getDepartstationname();
				break;
			default:
				break;
		}
	}

	/**
	 * Schedule entries are read as "longitude,latitude", the reverse of the station coordinates,
	 * so the second field becomes latitude. With entries A, B, C, D and status "10", A becomes the
	 * start, D the end, and B and C the waypoints. With any other status, D becomes the end and A,
	 * B and C the waypoints. A single entry only sets the end.
	 */
	private void fillWayPoint(OrderInfo.OrderInfoBean order) {
		mWayPointList.clear();
		if (order == null || order.getWycCarpoolScheduleInfoVO() == null)
			return;
		List<String> coordinateList = order.getWycCarpoolScheduleInfoVO().getCoordinateList();
		if (coordinateList != null && coordinateList.size() > 0) {
			// The first entry becomes the start only when there are at least two entries, so that
			// the last entry remains the end.
			if (GO_DRIVING.equals(status) && coordinateList.size() > 1) {
				String[] pointStr = coordinateList.get(0).split(",");
				if (pointStr != null && pointStr.length == 2) {
					clientStartPoint =
							new LatLonPoint(Double.parseDouble(pointStr[1]), Double.parseDouble(pointStr[0]));
				}
			}
			// The last entry is the end point and the loop below excludes it from the waypoints.
			// An entry without exactly two fields leaves the earlier point in place.
			String[] pointStr = coordinateList.get(coordinateList.size() - 1).split(",");
			if (pointStr != null && pointStr.length == 2) {
				clientEndPoint = new LatLonPoint(Double.parseDouble(pointStr[1]), Double.parseDouble(pointStr[0]));
			}
			for (int i = 0; i < coordinateList.size() - 1; i++) {
				// In the driving state the first entry became the start point, so it is skipped
				// and only the later entries become waypoints.
				if (GO_DRIVING.equals(status) && i == 0) {
					continue;
				}
				String[] point = coordinateList.get(i).split(",");
				LatLonPoint latLonPoint = new LatLonPoint(Double.parseDouble(point[1]), Double.parseDouble(point[0]));
				mWayPointList.add(latLonPoint);
			}
		}
	}
}
