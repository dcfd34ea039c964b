/*
 * Shows a paged list of the driver's orders for the order type given in the fragment arguments,
 * optionally limited to today's date, and opens a detail or trip-over screen when a row is tapped.
 * initView reads the arguments, builds the adapter over the shared mList, and wires
 * pull-to-refresh and load-more. Those listeners and onResume all go through requestData, which
 * clears the list for page 1 and appends each page the server returns. A tap first picks a route
 * by the bean's kind flags, then by its status code.
 */
package cn.alrolix.driver.netcar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.util.CalendarUtil;
import cn.alrolix.driver.intercity.ui.InterCityOrderDetail2Activity;
import cn.alrolix.driver.intercity.ui.InterCityTripOverActivity;
import cn.alrolix.driver.netcar.adapter.NewMyTripAdapter;
import cn.alrolix.driver.netcar.bean.OrderList;
import cn.alrolix.driver.netcar.bean.OrderListBean;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.netcar.station.ConfirmCostActivity;
import cn.alrolix.driver.netcar.station.StationOrderDetailActivity;
import cn.alrolix.driver.netcar.taxi.TaxiOrderDetail2Activity;
import cn.alrolix.driver.netcar.taxi.TaxiTripOverActivity;
import cn.alrolix.driver.netcar.util.MedicineRefreshHeader;
import cn.alrolix.driver.netcar.util.MedicineRefreshLayout;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.zdd.bean.Topic;
import cn.alrolix.driver.zdd.ui.ChatListActivity;
import cn.alrolix.driver.zdd.ui.ZddOrderDetailActivity;
import cn.alrolix.wyc.driver.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * @Describe （我的行程）部分
 */
public class MyTripFragment extends Fragment {
	/**
	 * Status codes as OrderListBean.getStatus() returns them; they are compared as strings, so "6"
	 * matches but " 6" would not.
	 */
	private static final String PASSANGER_CANCEL = "8";//乘客取消订单
	private static final String DRIVER_CANCEL = "9";//司机取消订单
	private static final String ORDER_FINISHED = "6";//订单完成
	private static final String TIMEOUT_CANCEL = "7";//未支付,超时取消订单
	private static final String CONFIRM_FEEL = "4";//待确认费用
	private static final String REFOUND = "11";//退款单
	private static final String WAIT_PAY = "5";//有确认费用单
	private static final String ORDER_CLOSED = "12";//封闭订单
	private static final String WAIT_DRIVER = "0";	//等待司机接单
	private static final String ARRIVE_BOARD_POINT = "1";	//到达上车点
	private static final String PASSENGER_HAS_BOARDED = "2";	//乘客已上车
	private static final String REACH_DESTINATION = "3";	//到达目的地
	private static final String GO_DRIVING = "10";//去出行(待出发)

	/**
	 * Set from the "today" argument; when true, requests carry the current date, and the flag is
	 * also handed to the adapter.
	 */
	private boolean isToday = false;

	private LinearLayout ll_my_trip;
	private MedicineRefreshLayout refreshLayout_my_trip;
	private MedicineRefreshHeader mRefreshHeader;
	private RecyclerView rv_my_trip;

	private ProgressDialog progressDialog;
	private int type;//订单类型
	/**
	 * 1-based page index shared by requestData and its callback; the callback reads it when the
	 * reply arrives to decide between refresh and load-more handling.
	 */
	private int currentPage = 1;
	private final int page_size = 20;
	/**
	 * Owned by this fragment and shared with the adapter by reference, so it must be changed in
	 * place and followed by notifyDataSetChanged.
	 */
	private ArrayList<OrderListBean> mList;
	private NewMyTripAdapter myTripAdapter;
	DriverclientServer driverclientServer;
	private boolean firstLoad = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_my_trip, container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// getView() returns the view built in onCreateView, so the child views can be looked up
		// here.
		View rootView = getView();
		ll_my_trip = rootView.findViewById(R.id.ll_my_trip);
		refreshLayout_my_trip = rootView.findViewById(R.id.refreshLayout_my_trip);
		rv_my_trip = rootView.findViewById(R.id.rv_my_trip);
		mRefreshHeader = rootView.findViewById(R.id.mRefreshHeader);
		initView();
	}

	private void initView() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(getActivity());
		}
		mRefreshHeader.setVisibility(View.VISIBLE);
		Bundle bundle = getArguments();
		// Whoever creates the fragment must set arguments; with no bundle this line throws, and a
		// missing "type" key yields 0.
		type = bundle.getInt("type");
		isToday = bundle.getBoolean("today", false);
		mList = new ArrayList<>();
		myTripAdapter = new NewMyTripAdapter(getActivity(), mList, isToday);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
		rv_my_trip.setLayoutManager(layoutManager);
		rv_my_trip.setAdapter(myTripAdapter);
		myTripAdapter.setMyTripClickListener(new NewMyTripAdapter.MyTripClickListener() {
			@Override
			public void MyTripClick(int position) {
				// position indexes mList directly, so it must match the adapter's rows; JSZ is
				// tested first, so a bean with several kind flags takes the earliest match, and
				// any bean that is not taxi, CJPC or Zdd falls to the WYC route.
				OrderListBean bean = mList.get(position);
				if (bean.isWYCJSZ()) {
					startToJSZByStatus(bean);
				} else if (bean.isTaxi()) {//出租车 订单点击事件
					startToTaxiByStatus(bean);
				} else if (bean.isCJPC() || bean.isZdd()) {
					startActivity(bean.getInnerorderno(), bean.getOperationType(), bean.getGroupmodel(), bean.businesscode, bean.getZddshowdetail(), bean.getGroupid(), bean.getGroupdeparturetype());
				} else {
					startToWYCByStatus(bean);
				}
			}
		});
		if (refreshLayout_my_trip != null) {
			// Blocking the content during refresh and load keeps row taps from reaching mList
			// while it is cleared or extended.
			refreshLayout_my_trip.setDisableContentWhenRefresh(true);
			refreshLayout_my_trip.setDisableContentWhenLoading(true);
			// 设置头部高度
			refreshLayout_my_trip.setHeaderHeight(SmartUtil.px2dp(120));
			// 设置底部高度
			refreshLayout_my_trip.setFooterHeight(SmartUtil.px2dp(100));
			refreshLayout_my_trip.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh(RefreshLayout refreshLayout) {
					if (mList != null && mList.size() > 0) {
						mList.clear();
					}
					myTripAdapter.notifyDataSetChanged();
					// Resetting to page 1 makes requestData clear the list again and makes the
					// callback treat the reply as a refresh.
					currentPage = 1;
					requestData();
					// Closes the header after 500 ms whatever the reply; the callback also calls
					// finishRefresh when the response arrives.
					refreshLayout.finishRefresh(500);
				}
			});
			refreshLayout_my_trip.setOnLoadMoreListener(new OnLoadMoreListener() {
				@Override
				public void onLoadMore(RefreshLayout refreshLayout) {
					// The page is advanced before the response arrives and is rolled back on
					// failure, so a failed load-more asks for that page again on the next pull.
					currentPage++;
					requestData();
					refreshLayout.finishLoadMore(500);
				}
			});
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads from the first page on every resume, replacing the rows already shown.
		currentPage = 1;
		requestData();
	}

	/**
	 * Fetches page currentPage with page_size (20) rows; the date argument is today's date only
	 * when isToday is set, otherwise null is sent.
	 */
	private void requestData() {
		if (driverclientServer == null) {
			driverclientServer = new DriverclientServer();
		}
		String currentDate = isToday ? CalendarUtil.getCurrentDate() : null;
		// Page 1 replaces the list, so rows are cleared before the request rather than on reply;
		// if the request then fails, the list stays empty.
		if (currentPage == 1) {
			mList.clear();
			myTripAdapter.notifyDataSetChanged();
		}
		driverclientServer.getOrderList(currentDate, type, currentPage, page_size, new BaseHandler<OrderList>() {
			@Override
			protected void handleSuccessMessage(OrderList list) {
				// currentPage is read when the reply arrives, not when it was sent, so a refresh
				// started in between changes which indicator is closed.
				if (currentPage == 1) {
					refreshLayout_my_trip.finishRefresh();
				} else {
					refreshLayout_my_trip.finishLoadMore();
				}
				// A null reply closes the indicator but leaves the list and the empty view as they
				// were.
				if (list == null)
					return;
				if (list.getOrderList() != null && list.getOrderList().size() > 0) {
					refreshLayout_my_trip.setVisibility(View.VISIBLE);
					ll_my_trip.setVisibility(View.GONE);
					mList.addAll(list.getOrderList());
					myTripAdapter.notifyDataSetChanged();
				} else {
					// An empty later page only means there is nothing more to append; the empty
					// view is shown only when page 1 has no rows.
					if (currentPage == 1) {
						ll_my_trip.setVisibility(View.VISIBLE);
					}
				}

			}

			@Override
			protected void handleFailMessage(String message) {
				// A failed page 1 shows the empty view over the list that was already cleared.
				if (currentPage == 1) {
					ll_my_trip.setVisibility(View.VISIBLE);
				}
				if (currentPage == 1) {
					refreshLayout_my_trip.finishRefresh();
				} else {
					refreshLayout_my_trip.finishLoadMore();
					currentPage--;
				}
			}
		});
	}
	/**
	 * Statuses 1, 2, 3 and 10 open the live order screen through startOrderActivity with the
	 * prepared intent; every other status, unknown ones included, opens the taxi trip-over screen
	 * with the same order_no and businesscode extras. A null status throws, since a String switch
	 * dereferences it.
	 */
	private void startToTaxiByStatus(OrderListBean bean){
		String status = bean.getStatus();
		Intent intent=new Intent(getActivity(), TaxiOrderDetail2Activity.class);
		intent.putExtra("businesscode", bean.businesscode);
		intent.putExtra("order_no", bean.getOrderno());
		switch (status) {
			case ARRIVE_BOARD_POINT:
			case PASSENGER_HAS_BOARDED:
			case REACH_DESTINATION:
			case GO_DRIVING:
				intent.setClass(getActivity(),TaxiOrderDetail2Activity.class);
				TaxiOrderDetail2Activity.startOrderActivity(getContext(),bean.getOrderno(),bean.businesscode,intent);
				break;
			default:
				intent.setClass(getActivity(),TaxiTripOverActivity.class);
				startActivity(intent);
				break;
		}
	}
	private void startToWYCByStatus(OrderListBean bean) {
		String status = bean.getStatus();
		Intent intent = new Intent(getActivity(), NetworkOrderDetailActivity.class);
		intent.putExtra("order_no", bean.getOrderno());
		intent.putExtra("businesscode", bean.businesscode);
        // Statuses 10, 1, 2, 3 and 4 open the in-progress order screen, which is given the
        // prepared intent.
        if (GO_DRIVING.equals(status)||ARRIVE_BOARD_POINT.equals(status)||PASSENGER_HAS_BOARDED.equals(status)||REACH_DESTINATION.equals(status)||CONFIRM_FEEL.equals(status)) {
			NetworkOrderDetailActivity.startOrderActivity(getContext(),bean.getOrderno(),bean.businesscode,intent);
        } else if (CONFIRM_FEEL.equals(status)) {
			Intent i=new Intent(getActivity(), DriverClientBillingActivity.class);
			i.putExtra("order_no", bean.getOrderno());
			i.putExtra("businesscode", bean.businesscode);
			startOneActivity(i);
		} else if(ORDER_FINISHED.equals(status)&& bean.isThirdOrder()) { //三方订单
			Intent i=new Intent(getActivity(), TripOverActivity.class);
			i.putExtra("order_no", bean.getOrderno());
			i.putExtra("visible_bottom_button", false);
			i.putExtra("businesscode", bean.businesscode);
			startActivity(i);
		}else {
			// An order whose getIsComment() is "0" and whose status is a cancel or closed code
			// opens trip-over with the default transition, and only when orderType is not "1";
			// with orderType "1" the tap does nothing.
			if("0".equals(bean.getIsComment())){
				if (TIMEOUT_CANCEL.equals(status)||PASSANGER_CANCEL.equals(status)||
						DRIVER_CANCEL.equals(status)||ORDER_CLOSED.equals(status)){
					if(!"1".equals(bean.orderType)){
						Intent i=new Intent(getActivity(), TripOverActivity.class);
						i.putExtra("order_no", bean.getOrderno());
						i.putExtra("businesscode", bean.businesscode);
						startActivity(i);
					}
				}else {
					// Every other status, commented or not, opens trip-over through
					// startOneActivity, without animation.
					Intent i=new Intent(getActivity(), TripOverActivity.class);
					i.putExtra("order_no", bean.getOrderno());
					i.putExtra("businesscode", bean.businesscode);
					startOneActivity(i);
				}
			}else {
				Intent i=new Intent(getActivity(), TripOverActivity.class);
				i.putExtra("order_no", bean.getOrderno());
				i.putExtra("businesscode", bean.businesscode);
				startOneActivity(i);
			}

		}
	}

	/**
	 * 司机在不同状态下的行程界面
	 *
	 * @param bean
	 */
	private void startToJSZByStatus(OrderListBean bean) {
		String status = bean.getStatus();
		// Statuses 10, 1, 2 and 3 open the station order detail, 4 the cost confirmation, and 5,
		// 6, 7, 8, 9 and 12 trip-over; 0, 11 and unknown codes reach the empty default, so the tap
		// does nothing.
		switch (status) {
			case GO_DRIVING://待出发
			case ARRIVE_BOARD_POINT://到达上车地点
			case PASSENGER_HAS_BOARDED://乘客已上车
			case REACH_DESTINATION://到达目的地
				Intent intentCreate = new Intent(getActivity(), StationOrderDetailActivity.class);
				intentCreate.putExtra("order_no", bean.getOrderno());
				intentCreate.putExtra("businesscode", bean.businesscode);
				startActivity(intentCreate);
				break;
			case CONFIRM_FEEL://去费用确认界面
				Intent intentConfirm = new Intent(getActivity(), ConfirmCostActivity.class);
				intentConfirm.putExtra("order_no", bean.getOrderno());
				intentConfirm.putExtra("businesscode", bean.businesscode);
				startActivity(intentConfirm);
				break;
			case WAIT_PAY://确认费用,去行程结束
			case ORDER_FINISHED://行程已结束,去行程结束
			case TIMEOUT_CANCEL://超时取消订单
			case PASSANGER_CANCEL://乘客取消订单
			case DRIVER_CANCEL://司机取消订单
			case ORDER_CLOSED://订单关闭,去行程结束
				Intent intentOver = new Intent(getActivity(), TripOverActivity.class);
				intentOver.putExtra("order_no", bean.getOrderno());
				intentOver.putExtra("businesscode", bean.businesscode);
				startActivity(intentOver);
				break;
			default:
		}
	}

	/**
	 * Routes intercity and Zdd rows by groupModel and operationType; operationType values 1 to 3
	 * open a detail screen, and any other value opens the intercity trip-over screen with
	 * order_no.
	 */
	private void startActivity(String orderNo, int operationType, String groupModel, String businessCode, boolean zddShowDetail, String groupId, String groupdeparturetype) {
		Intent intent = new Intent();
		intent.putExtra("groupmodel", groupModel);
		intent.putExtra("businesscode", businessCode);
		if (Objects.equals(groupModel, "1")) {
			// 1:点单处理,2:揽单,3:收款
			if (operationType >= 1 && operationType <= 3) {
				// 1 点单处理 & 展示聊天界面
				if (operationType == 1 && zddShowDetail) {
					// Posts a Topic for the group on the default EventBus before the chat list
					// opens.
					EventBus.getDefault().post(new Topic(groupId));
					intent.setClass(getActivity(), ChatListActivity.class);
					intent.putExtra("groupId", groupId);
					// groupModel is "1" in this branch, so "quick" is always put as false here.
					intent.putExtra("quick", "2".equals(groupModel));
					intent.putExtra("groupdeparturetype", groupdeparturetype);
				} else {
					intent.setClass(getActivity(), InterCityOrderDetail2Activity.class);
					intent.putExtra("orderno", orderNo);
					// 2 揽单(只能抢单) 操作
					// 3 收款(展示订单详细页签)
					intent.putExtra("operationType", String.valueOf(operationType));
					InterCityOrderDetail2Activity.proxyOrderDetail(getContext(), intent);
					return;
				}
			} else {
				intent.setClass(getActivity(), InterCityTripOverActivity.class);
				intent.putExtra("order_no", orderNo);
			}
		} else {
			// Example: groupModel "2" with operationType 3 sets isZdd, opens
			// ZddOrderDetailActivity with "operationType" "3" and reaches the final startActivity;
			// any other groupModel with types 1 to 3 goes through the intercity proxy and returns.
			boolean isZdd = Objects.equals(groupModel, "2");
			if (operationType >= 1 && operationType <= 3) {
				Class nextActivityClass = isZdd ? ZddOrderDetailActivity.class : InterCityOrderDetail2Activity.class;
				intent.setClass(getActivity(), nextActivityClass);
				intent.putExtra("orderno", orderNo);
				// 2 揽单(只能抢单) 操作
				// 3 收款(展示订单详细页签)
				intent.putExtra("operationType", String.valueOf(operationType));
				if (!isZdd){
					InterCityOrderDetail2Activity.proxyOrderDetail(getContext(),intent);
					return;
				}
			} else {
				intent.setClass(getActivity(), InterCityTripOverActivity.class);
				intent.putExtra("order_no", orderNo);
			}
		}
		startActivity(intent);
	}

	/**
	 * A null intent is ignored; getActivity() is dereferenced, so this must run while the fragment
	 * is attached.
	 */
	public void startOneActivity(Intent intent) {
		if (intent == null) {
			return;
		}
		startActivity(intent);
		// No enter or exit animation is used.
		getActivity().overridePendingTransition(0, 0);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The dialog is dismissed and dropped when the fragment is destroyed so it does not
		// outlive it.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

}
