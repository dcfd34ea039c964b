/*
 * Shows a pull-to-refresh list of orders a driver can grab, and takes a tapped order through two
 * server steps: a prepare request that opens an order popup, then the grab request itself when the
 * driver presses grab in that popup. The list is reloaded from the server on start, on swipe,
 * after a failed prepare or grab, when the popup is ignored, and when a pushed message of type
 * "102" reaches orderHandler. mAppointOrderInfo holds the last tapped order and is read later by
 * the tip dialog and the popup, so both depend on an earlier item click. A successful grab opens
 * the station, taxi or ride-hailing screen, picking navigation or detail by the stored auto_nav
 * setting, and then closes this screen.
 */
package cn.alrolix.driver.netcar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.tool.VoicePlayTool;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.Sp;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.netcar.adapter.AppointmentAdapter;
import cn.alrolix.driver.netcar.bean.AppointGrabOrderVO;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.netcar.listener.BindDataListener;
import cn.alrolix.driver.netcar.station.StationNavActivity;
import cn.alrolix.driver.netcar.station.StationOrderDetailActivity;
import cn.alrolix.driver.netcar.taxi.TaxiNavActivity;
import cn.alrolix.driver.netcar.taxi.TaxiOrderDetail2Activity;
import cn.alrolix.driver.view.OrderPopupWindow;
import cn.alrolix.driver.view.PercentView;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.wyc.driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选单大厅
 */
public class OrderHallActivity extends BaseTranslucentActivity {


    /**
     * Backing list shared with the adapter; each reload clears and refills this same instance, and
     * only creates a new one if it is null.
     */
    private List<AppointGrabOrderVO> mAppointOrders;
    DriverclientServer driverclientServer;
    private ProgressDialog progressDialog;
    private RecyclerView rv_driver_appointment;
    private AppointmentAdapter appointmentAdapter;
    private OrderPopupWindow mPopupWindow;
    /**
     * Order from the last item click; the tip dialog's confirm button and the popup's grab button
     * both read its orderno when they are pressed.
     */
    AppointGrabOrderVO mAppointOrderInfo;
    /**
     * Read once from the auto_nav preference in initData; when true, a grabbed order opens a
     * navigation screen instead of a detail screen.
     */
    private boolean autoNav = false;
    private View rv_noresult;
    private TipDialog mTipDialog;
    private SwipeRefreshLayout mRefreshLayout;
    /**
     * Compared with pushed order numbers in orderHandler, where null is treated as an empty
     * string.
     */
    private String orderno;

    /**
     * initView runs before initData, so the first list request is sent from initView;
     * appointGrabOrderList creates driverclientServer itself for that case, and initData then
     * reuses the same instance.
     */
    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_hall);
        setTitle("选单大厅",R.drawable.back,0);
        initView();
        initData();
    }



    private void initView(){
        rv_driver_appointment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAppointOrders = new ArrayList<>();
        appointmentAdapter = new AppointmentAdapter(mContext, mAppointOrders);
        appointmentAdapter.setOnItemClickListener(itemClickListener);
        rv_driver_appointment.setAdapter(appointmentAdapter);
        mRefreshLayout.setColorSchemeResources(R.color.title_color);
        // Spinner for the first load; the list request's dismissDialog callback turns it off when
        // the request ends.
        mRefreshLayout.setRefreshing(true);
        appointGrabOrderList();
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.setRefreshing(true);
                        appointGrabOrderList();
                    }
                });
            }
        });
        // Resets the refreshing state set above; dismissDialog also clears it but checks
        // isRefreshing first, so clearing it twice does no harm.
        mRefreshLayout.setRefreshing(false);
    }



    private void initData(){
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        // Registers orderHandler under this class's full name so pushed order messages are
        // delivered to it.
        BindDataListener.setOrderListener(this.getClass().getName(), orderHandler);
        autoNav = (boolean) Sp.getValue(OrderHallActivity.this, "auto_nav", false);
    }

    /**
     * Fetches the grabbable orders and replaces the list contents; called from setup, swipe
     * refresh, popup ignore, pushed messages and every prepare or grab failure, so each call
     * discards the rows shown before.
     */
    private void appointGrabOrderList() {
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        driverclientServer.appointGrabOrderList(new BaseHandler<List<AppointGrabOrderVO>>() {

            @Override
            protected void dismissDialog(String msg) {
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void handleSuccessMessage(List<AppointGrabOrderVO> driverNodeInfoBeans) {
                if (mAppointOrders != null) {
                    mAppointOrders.clear();
                } else {
                    mAppointOrders = new ArrayList<>();
                }
                // A null or empty result leaves the list cleared and shows the empty view; for
                // example, zero orders returned shows rv_noresult over an empty list.
                if (driverNodeInfoBeans != null && driverNodeInfoBeans.size() > 0) {
                    mAppointOrders.addAll(driverNodeInfoBeans);
                    rv_noresult.setVisibility(View.GONE);
                } else {
                    rv_noresult.setVisibility(View.VISIBLE);
                }

                // The adapter is normally built in initView; the else branch rebuilds it with the
                // same click listener if it is absent.
                if (appointmentAdapter != null) {
                    appointmentAdapter.setData(mAppointOrders);
                } else {
                    appointmentAdapter = new AppointmentAdapter(mContext, mAppointOrders);
                    appointmentAdapter.setOnItemClickListener(itemClickListener);
                    rv_driver_appointment.setAdapter(appointmentAdapter);
                }

            }

            @Override
            protected void handleFailMessage(String errMsg) {
                MyApplication.toast(errMsg);
                // On failure the earlier rows stay in the list while the empty-result view is
                // shown as well.
                rv_noresult.setVisibility(View.VISIBLE);
            }
        });
    }
    private AppointmentAdapter.ItemClickListener itemClickListener = new AppointmentAdapter.ItemClickListener() {


        @Override
        public void onItemClick(int position) {
            // Ignores positions past the end, such as position 3 when a reload has left only 3
            // orders.
            if (mAppointOrders == null || mAppointOrders.size() <= position) {
                return;
            }
            mAppointOrderInfo = mAppointOrders.get(position);
            // Without a text template the prepare request goes out at once; with one, the driver
            // must confirm in the tip dialog first.
            if (TextUtils.isEmpty(mAppointOrderInfo.textTemplate)) {//不需要提示
                grabOrderPrepare(mAppointOrderInfo.orderno);
            } else {
                //需要提示
                String[] variable = mAppointOrderInfo.templateContent == null ? null : mAppointOrderInfo.templateContent.clone();
                //替换
                if (variable != null) {
                    // Wraps each template argument in a red font tag on a clone, so the order's
                    // own templateContent is left unchanged; for example ["5"] becomes the 5
                    // inside a red font tag.
                    for (int i = 0; variable != null && i < variable.length; i++) {
                        variable[i] = "<font color = '#FF0000'>" + variable[i] + "</font>";
                    }
                }
                // String.format fills the template's placeholders in order: the first placeholder
                // takes the first wrapped value, and so on.
                String message = String.format(mAppointOrderInfo.textTemplate, variable);
                //展示
                showDialog(message);
            }

        }
    };
    /**
     * Only the second button sends the prepare request, using mAppointOrderInfo as it is at click
     * time; the first button just closes the dialog.
     */
    private void showDialog(String message) {
        mTipDialog = new TipDialog(mContext, "",  message, true,
                new String[]{"取消", "知道了"}, new View.OnClickListener[]{new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipDialog.dismiss();
                grabOrderPrepare(mAppointOrderInfo.orderno);
            }
        }});
        mTipDialog.show();
    }

    /**
     * 抢单
     */
    private void grabOrder(String orderNo) {
        // An empty order number closes the popup without a request.
        if (StringUtil.isEmpty(orderNo)) {
            mPopupWindow.dismiss();
            return;
        }
        driverclientServer.grabOrder(orderNo, new BaseHandler<OrderInfo>() {


            @Override
            protected void handleSuccessMessage(OrderInfo responseInfo) {
                //抢单成功,关闭弹窗
                mPopupWindow.setFocusable(true);
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                // startActivityByType also finishes this activity once it has started the next
                // screen.
                startActivityByType(responseInfo);
            }

            @Override
            protected void handleFailMessage(String errMsg) {
                // A failed grab reloads the list, marks the popup with the error status, then
                // closes it after 2000 ms on the main looper.
                appointGrabOrderList();
                MyApplication.toast(errMsg);
                mPopupWindow.setStatus(PercentView.Status.ERROR);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPopupWindow.dismiss();
                    }
                }, 2000);
            }

        });
    }

    /**
     * Returns without a request if the order number is empty or no current location is known yet;
     * the location is sent as "latitude,longitude".
     */
    private void grabOrderPrepare(String orderNo) {
        if (StringUtil.isEmpty(orderNo)) {
            return;
        }
        if (AppLiveData.currentLocation == null) {
            return;
        }
        //抢单时上传的是司机所在的位置，并不是上车点的位置
        String location = AppLiveData.currentLocation.getLatitude() + "," + AppLiveData.currentLocation.getLongitude();
        driverclientServer.grabOrderPrepare(orderNo, location, new BaseHandler<OrderInfo>() {
            @Override
            protected void handleSuccessMessage(OrderInfo body) {
                // showWindow runs even when body is null; the check below guards only the voice
                // playback.
                showWindow(body);
                if (body != null && !StringUtil.isEmpty(body.voiceMsg)) {
                    //可以播放语音
                    VoicePlayTool.getInstance().syncPlayText(body.voiceMsg);
                }
            }

            @Override
            protected void handleFailMessage(String errMsg) {
                super.handleFailMessage(errMsg);
                appointGrabOrderList();
                // Falls back to a fixed retry message when the server gave none.
                errMsg = TextUtils.isEmpty(errMsg) ? "数据异常，请再试一次!" : errMsg;
                MyApplication.toast(errMsg);
            }
        });
    }
    /**
     * Closes any popup still showing, then builds a new one for this order; its grab button calls
     * grabOrder with mAppointOrderInfo, onCompleted closes it, and onIgnore reloads the list.
     */
    private void showWindow(OrderInfo info) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        mPopupWindow = new OrderPopupWindow(this, info, new OrderPopupWindow.OnClickListener() {
            @Override
            public void onClick(int time) {
                //抢单弹窗
                mPopupWindow.setStatus(PercentView.Status.GRAB_ORDER);
                mPopupWindow.setPercentViewText("抢单中");
                grabOrder(mAppointOrderInfo.orderno);
            }

            @Override
            public void onCompleted(int time) {
                mPopupWindow.setFocusable(true);
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }

            @Override
            public void onIgnore(int time) {
                appointGrabOrderList();
            }
        });
        // Anchors the popup to the activity's content container at 0,0 with no gravity.
        FrameLayout rootView = (FrameLayout) findViewById(android.R.id.content);
        mPopupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * 根据订单的类型，跳转到不同的主页面
     */
    private void startActivityByType(OrderInfo responseInfo) {
        // Returns without finishing if the response carries no order info.
        OrderInfo.OrderInfoBean orderInfoBean = responseInfo.getOrderInfo();
        if (orderInfoBean == null) {
            return;
        }
        // The station check comes first, then taxi; any other type goes to the ride-hailing
        // screens.
        if (orderInfoBean.isWYCJSZ()) {
            //交收站点订单
            startToStation(orderInfoBean.getOrderno(), responseInfo.businesscode);
        } else if (orderInfoBean.isTaxi()) {
            //出租车订单
            startToTaxi(orderInfoBean.getOrderno(), responseInfo.businesscode);
        } else {
            //网约车订单
            startToNetwork(orderInfoBean.getOrderno(), responseInfo.businesscode);
        }
        //结束
        finish();
    }


    /**
     * 交收站点
     */
    private void startToStation(String orderno, String businesscode) {
        // All three start methods pass the same two extras, order_no and businesscode; only the
        // target class differs.
        Intent intent = new Intent(mContext, autoNav ? StationNavActivity.class : StationOrderDetailActivity.class);
        intent.putExtra("order_no", orderno);
        intent.putExtra("businesscode", businesscode);
        startActivity(intent);
    }

    /**
     * 出租车
     */
    private void startToTaxi(String orderno, String businesscode) {
        Intent intent = new Intent(mContext, autoNav ? TaxiNavActivity.class : TaxiOrderDetail2Activity.class);
        intent.putExtra("order_no", orderno);
        intent.putExtra("businesscode", businesscode);
        startActivity(intent);
    }

    /**
     * 网约车
     */
    private void startToNetwork(String orderno, String businesscode) {
        Intent intent = new Intent(mContext, autoNav ? NavActivity.class : NetworkOrderDetailActivity.class);
        intent.putExtra("order_no", orderno);
        intent.putExtra("businesscode", businesscode);
        startActivity(intent);
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the activity. Only type "102" does anything here: it reloads the list. Empty types and
     * messages whose order number equals orderno return early, and any other message ends with no
     * further action.
     */
    Handler orderHandler=  new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Locks on the static orderlock string, so handling is serialized across all instances
            // of this activity.
            synchronized (orderlock){
                String idAndAction = (String) msg.obj;
                // msg.obj must be a String such as "A1,102", which splits into order A1 and type
                // 102; a string with fewer than two parts is ignored.
                String[] split = idAndAction.split(",");
                if (split != null && split.length >= 2) {
                    String mOrderNo = split[0];
                    String mMsgType = split[1];
                    if (orderno == null) {
                        orderno = "";
                    }
                    if (mOrderNo == null) {
                        mOrderNo = "";
                    }
                    // The popup is made focusable for any well-formed message, before the type is
                    // checked.
                    if (mPopupWindow != null) {
                        mPopupWindow.setFocusable(true);
                    }
                    if (TextUtils.isEmpty(mMsgType) || (mMsgType.equals("102")
                            || (!mOrderNo.equals("") && orderno.equals(mOrderNo)))) {
                        if ("102".equals(mMsgType)) {
                            appointGrabOrderList();
                            return;
                        }
                        return;
                    }

                }
            }
        }
    };

    private final static String orderlock="1";

    @Override
    public void setListenerAction(View view) {

    }

}
