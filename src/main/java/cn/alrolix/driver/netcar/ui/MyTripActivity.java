/*
 * Shows the driver's trip history as a paged list that is reloaded from page 1 on every resume and
 * extended page by page on scroll, with each request going through DriverclientServer.getOrderList
 * and its results flowing into MyTripAdapter. The shared currentPage counter ties refresh and
 * load-more together: refresh resets it, and each successful response advances it. Tapping a row
 * first picks a routing method by order category. That method then chooses the destination screen
 * from the order's status string and passes the order number and businesscode as extras. When
 * launched with the "today" extra set, every request is limited to the current date.
 */
package cn.alrolix.driver.netcar.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.CalendarUtil;
import cn.alrolix.driver.intercity.ui.InterCityOrderDetail2Activity;
import cn.alrolix.driver.intercity.ui.InterCityTripOverActivity;
import cn.alrolix.driver.netcar.adapter.MyTripAdapter;
import cn.alrolix.driver.netcar.bean.OrderList;
import cn.alrolix.driver.netcar.bean.OrderListBean;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.netcar.station.ConfirmCostActivity;
import cn.alrolix.driver.netcar.station.StationOrderDetailActivity;
import cn.alrolix.driver.netcar.taxi.TaxiOrderDetail2Activity;
import cn.alrolix.driver.netcar.taxi.TaxiTripOverActivity;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.zdd.ui.ChatListActivity;
import cn.alrolix.driver.zdd.ui.ZddOrderDetailActivity;
import cn.alrolix.wyc.driver.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ta.annotation.TAInject;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 我的行程组件
 *
 */
public class MyTripActivity extends BaseTranslucentActivity {

    /**
     * Holds the loaded rows; refresh responses replace its contents and load-more responses are
     * appended to it.
     */
    private MyTripAdapter myTripAdapter;
    @TAInject
    private RecyclerView rv_data;
    private View rv_noresult;
    private SmartRefreshLayout smart_layout;
    private DriverclientServer driverclientServer;
    /**
     * Read once in onCreateFinish; when true, every page request sends
     * CalendarUtil.getCurrentDate() as the trip date, otherwise null is sent.
     */
    private boolean isToday = false;
    private ProgressDialog progressDialog;

    /**
     * Page number the next request asks for. It starts at 1, is reset to 1 by refresh, and is
     * incremented only on a successful response, so a failed load-more retries the same page.
     */
    private int currentPage = 1;
    private final int PAGE_SIZE = 20;

    @Override
    public void onCreateFinish(Bundle onSavedInstanceState) {
        setContentView(R.layout.activity_my_trip);
        setTitle("我的行程", R.drawable.back, 0);
        isToday = getIntent().getBooleanExtra("today", false);
        // Created once per activity instance and released in onDestroy.
        if(progressDialog == null){
            progressDialog = new ProgressDialog(this);
        }
        // Runs after setContentView so the list and refresh views exist before they are
        // configured.
        initView();
    }

    private void initView() {
        myTripAdapter = new MyTripAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv_data.setLayoutManager(linearLayoutManager);
        rv_data.setAdapter(myTripAdapter);
        // The category checks run in order and the first match wins, so an order flagged both
        // WYCJSZ and taxi goes to the JSZ routing. CJPC or Zdd orders go to the six-argument
        // startActivity overload with operationType as the status, and everything else uses the
        // ride-hailing routing.
        myTripAdapter.setOnItemClickListener(new MyTripAdapter.onItemClickListener() {
            @Override
            public void onItemClick(OrderListBean orderListBean) {
                if(orderListBean.isWYCJSZ()){
                    startToJSZByStatus(orderListBean);
                }else if(orderListBean.isTaxi()){
                    startToTaxiByStatus(orderListBean);
                }else if(orderListBean.isCJPC() || orderListBean.isZdd()){
                    startActivity(orderListBean.getInnerorderno(),orderListBean.getOperationType()
                            ,orderListBean.getGroupmodel(), orderListBean.businesscode
                            , orderListBean.getZddshowdetail(), orderListBean.getGroupid());
                } else{
                    startToWYCByStatus(orderListBean);
                }
            }
        });

        // Load-more asks for currentPage, which already points past the last loaded page, and
        // passes isRefresh false so rows are appended. The 500 ms finish closes the footer even if
        // the response has not arrived yet.
        smart_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestData(currentPage, PAGE_SIZE, false);
                refreshLayout.finishLoadMore(500);
            }
        }).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page is reset before requesting so that page 1 is fetched and the adapter
                // contents are replaced rather than extended.
                currentPage = 1;
                requestData(currentPage, PAGE_SIZE, true);
                refreshLayout.finishRefresh(500);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Triggers the refresh listener on every return to this screen, so the list always
        // restarts from page 1 with fresh data.
        smart_layout.autoRefresh(0);
    }

    @SuppressLint("HandlerLeak")
    private void requestData(int page, int pageSize, boolean isRefresh) {
        // Created lazily on the first request and reused for all later pages.
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }

        String tripDate = null;
        if (isToday) {
            tripDate = CalendarUtil.getCurrentDate();
        }
        driverclientServer.getOrderList(tripDate, page, pageSize, new BaseHandler<OrderList>() {
            @Override
            protected void handleSuccessMessage(OrderList orderList) {
                // The empty-state view appears only when a refresh returns no rows. A load-more
                // that returns nothing hides it, because earlier rows are still shown. For
                // example, a refresh with 0 items shows it, while a load-more with 0 items hides
                // it.
                if (isRefresh && (null == orderList || null == orderList.getOrderList() || orderList.getOrderList().size() == 0)) {
                    rv_noresult.setVisibility(View.VISIBLE);
                } else {
                    rv_noresult.setVisibility(View.GONE);
                }
                if (isRefresh) {
                    smart_layout.finishRefresh();
                    // A null response becomes an empty list, so a refresh still clears the old
                    // rows.
                    myTripAdapter.refresh(null == orderList ? new ArrayList<>() : orderList.getOrderList());
                } else {
                    smart_layout.finishLoadMore();
                    myTripAdapter.addList(null == orderList ? new ArrayList<>() : orderList.getOrderList());
                }
                // Advances even when the page was empty. For example, after a refresh loads page
                // 1, currentPage is 2 and the next load-more requests page 2.
                currentPage++;
            }

            @Override
            protected void handleFailMessage(String message) {
                // A failed refresh clears the list and shows the empty state; a failed load-more
                // keeps the existing rows and leaves currentPage unchanged.
                if (isRefresh) {
                    myTripAdapter.refresh(new ArrayList<>());
                    rv_noresult.setVisibility(View.VISIBLE);
                }
                if (isRefresh) {
                    smart_layout.finishRefresh();
                } else {
                    smart_layout.finishLoadMore();
                }
            }
        });

    }
    @Override
    public void setListenerAction(View v) {

    }
    /**
     * Order status codes as strings, compared against getStatus() by all three status-based
     * routing methods.
     */
    private static final String WAIT_DRIVER = "0";
    private static final String ARRIVE_BOARD_POINT = "1";
    private static final String PASSENGER_HAS_BOARDED = "2";
    private static final String REACH_DESTINATION = "3";
    private static final String CONFIRM_FEEL = "4";
    private static final String WAIT_PAY = "5";
    private static final String ORDER_FINISHED = "6";
    private static final String TIMEOUT_CANCEL = "7";
    private static final String PASSANGER_CANCEL = "8";
    private static final String DRIVER_CANCEL = "9";
    private static final String GO_DRIVING = "10";
    private static final String REFOUND = "11";
    private static final String ORDER_CLOSED = "12";

    /**
     * 跳转出租车详情
     */
    private void startToTaxiByStatus(OrderListBean orderListBean) {
        // Statuses 1, 2, 3 and 10 are in-progress trips and open the live taxi detail; any other
        // status opens the taxi trip-over screen.
        Class<?> toClass;

        switch (orderListBean.getStatus()) {
            case ARRIVE_BOARD_POINT://去上车点
            case PASSENGER_HAS_BOARDED://已接客
            case REACH_DESTINATION://已送达
            case GO_DRIVING://行程中
                toClass = TaxiOrderDetail2Activity.class;
                break;
            default:
                toClass = TaxiTripOverActivity.class;
                break;
        }
        // Both destinations receive the same two extras: businesscode and order_no.
        Intent intent = new Intent(this, toClass);
        intent.putExtra("businesscode", orderListBean.businesscode);
        intent.putExtra("order_no", orderListBean.getOrderno());
        startActivity(intent);
    }

    /**
     * Checks run top to bottom and the first match wins: 10 opens the detail through
     * startActivity; 1, 2 and 3 open the same detail through startOneActivity; 4 opens billing;
     * and a finished third-party order opens the trip-over screen with visible_bottom_button
     * false. Every remaining case depends on getIsComment().
     */
    private void startToWYCByStatus(OrderListBean orderListBean) {
        String status = orderListBean.getStatus();
        // Prebuilt detail intent, used only by the branches for statuses 1, 2 and 3.
        Intent intent = new Intent(this, NetworkOrderDetailActivity.class);
        intent.putExtra("order_no", orderListBean.getOrderno());
        intent.putExtra("businesscode", orderListBean.businesscode);
        if (GO_DRIVING.equals(status)) {//行程中
            Intent intent1 = new Intent(mContext, NetworkOrderDetailActivity.class);
            intent1.putExtra("order_no", orderListBean.getOrderno());
            intent1.putExtra("businesscode", orderListBean.businesscode);
            startActivity(intent1);
        } else if (ARRIVE_BOARD_POINT.equals(status)) {//去上车点
            startOneActivity(intent);
        } else if (PASSENGER_HAS_BOARDED.equals(status)) {//已接客
            startOneActivity(intent);
        } else if (REACH_DESTINATION.equals(status)) {//已送达
            startOneActivity(intent);
        } else if (CONFIRM_FEEL.equals(status)) {//确认计费
            Intent intent1 = new Intent(this, DriverClientBillingActivity.class);
            intent1.putExtra("order_no", orderListBean.getOrderno());
            intent1.putExtra("businesscode", orderListBean.businesscode);
            startOneActivity(intent1);
        } else if (ORDER_FINISHED.equals(status) && orderListBean.isThirdOrder()) {//订单已完成======ThirdTrip
            Intent intent1 = new Intent(this, TripOverActivity.class);
            intent1.putExtra("order_no", orderListBean.getOrderno());
            intent1.putExtra("visible_bottom_button", false);
            intent1.putExtra("businesscode", orderListBean.businesscode);
            startActivity(intent1);
        } else if ("0".equals(orderListBean.getIsComment())) {
            if (TIMEOUT_CANCEL.equals(status) || PASSANGER_CANCEL.equals(status) || DRIVER_CANCEL.equals(status) || ORDER_CLOSED.equals(status)) {//司机超时取消/乘客取消/司机取消，订单关闭
                if (!"1".equals(orderListBean.orderType)) {
                    Intent intent1 = new Intent(mContext, TripOverActivity.class);
                    intent1.putExtra("order_no", orderListBean.getOrderno());
                    intent1.putExtra("businesscode", orderListBean.businesscode);
                    startActivity(intent1);
                }
            } else {
                Intent intent1 = new Intent(this, TripOverActivity.class);
                intent1.putExtra("order_no", orderListBean.getOrderno());
                intent1.putExtra("businesscode", orderListBean.businesscode);
                startOneActivity(intent1);
            }
        } else {
            // Any comment flag other than "0" always opens the trip-over screen, whatever the
            // status.
            Intent intent1 = new Intent(this, TripOverActivity.class);
            intent1.putExtra("order_no", orderListBean.getOrderno());
            intent1.putExtra("businesscode", orderListBean.businesscode);
            startOneActivity(intent1);
        }
    }

    /**
     * Statuses 10, 1, 2 and 3 open the station order detail, 4 opens cost confirmation, and 5, 6,
     * 7, 8, 9 and 12 open the station trip-over screen. Status 0, 11 or any unlisted value matches
     * no case, so nothing is opened.
     */
    private void startToJSZByStatus(OrderListBean orderListBean) {
        Intent intent = null;
        String status = orderListBean.getStatus();
        switch (status) {
            case GO_DRIVING:
            case ARRIVE_BOARD_POINT:
            case PASSENGER_HAS_BOARDED:
            case REACH_DESTINATION:
                intent = new Intent(this, StationOrderDetailActivity.class);
                intent.putExtra("order_no", orderListBean.getOrderno());
                intent.putExtra("businesscode", orderListBean.businesscode);
                startActivity(intent);
                break;
            case CONFIRM_FEEL:
                intent = new Intent(this, ConfirmCostActivity.class);
                intent.putExtra("order_no", orderListBean.getOrderno());
                intent.putExtra("businesscode", orderListBean.businesscode);
                startActivity(intent);
                break;
            case WAIT_PAY:
            case ORDER_FINISHED:
            case TIMEOUT_CANCEL:
            case PASSANGER_CANCEL:
            case DRIVER_CANCEL:
            case ORDER_CLOSED://订单关闭
                // The fully qualified name is needed because a simple TripOverActivity would
                // resolve to the class in this activity's own package.
                intent = new Intent(this, cn.alrolix.driver.netcar.station.TripOverActivity.class);
                intent.putExtra("order_no", orderListBean.getOrderno());
                intent.putExtra("businesscode", orderListBean.businesscode);
                startActivity(intent);
                break;
        }
    }

    /**
     * 按拼车模式和状态打开聊天、详情或行程结束页
     */
    private void startActivity(String orderNo, int status,String groupmodel,String businesscode,boolean visible, String groupid){
        // The target class is chosen in the branches below; groupmodel and businesscode are
        // attached in every case.
        Intent intent = new Intent();
        intent.putExtra("groupmodel", groupmodel);
        intent.putExtra("businesscode", businesscode);
        // Group model "1" treats statuses 1 to 3 as active. Status 1 with the detail flag set
        // opens the group chat list by groupId instead of the order detail.
        if(Objects.equals(groupmodel,"1")){//城际拼车
            if(status>=1 && status <=3){
                if(status == 1 && visible){
                    intent.setClass(MyTripActivity.this, ChatListActivity.class);
                    intent.putExtra("groupId", groupid);
                    // Inside this branch groupmodel equals "1", so this comparison with "2" yields
                    // false.
                    intent.putExtra("quick", Objects.equals("2",groupmodel));
                }else{
                    intent.setClass(MyTripActivity.this, InterCityOrderDetail2Activity.class);
                    intent.putExtra("orderno", orderNo);
                    intent.putExtra("operationType",String.valueOf(status));
                }
            }else{
                intent.setClass(MyTripActivity.this, InterCityTripOverActivity.class);
                intent.putExtra("order_no", orderNo);
            }
        }else{
            // For other group models, "2" sends active orders to the Zdd detail and any other
            // value sends them to the intercity detail. Statuses outside 1 to 3 go to the
            // trip-over screen, which takes the key "order_no" instead of "orderno".
            boolean isCJPC=Objects.equals(groupmodel,"2");
            if(status>=1 && status <=3){
                if(isCJPC){
                    intent.setClass(MyTripActivity.this, ZddOrderDetailActivity.class);
                }else{
                    intent.setClass(MyTripActivity.this, InterCityOrderDetail2Activity.class);
                }
                intent.putExtra("orderno", orderNo);
                intent.putExtra("operationType",String.valueOf(status));
            }else{
                intent.setClass(MyTripActivity.this, InterCityTripOverActivity.class);
                intent.putExtra("order_no", orderNo);
            }

        }
        // This call has a single Intent argument, so it resolves to the Activity method and not to
        // this six-argument overload.
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed and cleared so the dialog is not left attached to a destroyed activity.
        if(progressDialog != null){
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
