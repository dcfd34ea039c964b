/*
 * Shows the final state of one trip: the order number and business code arrive in the launching
 * Intent, and every onResume fetches the order again and fills the passenger, route, price,
 * payment, status and risk views from the response. The response is kept in infoBean, userPhone
 * and businesscode, and the click handlers read them for calling the passenger, opening the appeal
 * page and building the report link. An optional bottom bar either closes the screen or asks the
 * driver to confirm going off duty. That request sends the current location to the server, and its
 * outcome is spoken aloud or shown in a dialog.
 */
package cn.alrolix.driver.netcar.station;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.tool.VoicePlayTool;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.view.popmenu.DropPopMenu;
import cn.alrolix.driver.app.view.popmenu.MenuItem;
import cn.alrolix.driver.netcar.Present.LieyingPresent;
import cn.alrolix.driver.netcar.adapter.RiskAdapter;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.view.CallPassengerListDialog;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.wyc.driver.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ta.annotation.TAInject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TripOverActivity extends BaseTranslucentActivity {
    private ImageView pickpassenger_passengerImg;
    private TextView pickpassenger_startName;
    private TextView pickpassenger_sendName;
    private TextView pickpassenger_passengerPhone;
    private TextView order_type;
    private TextView pickerpassenger_num;
    private TextView money;
    private LinearLayout ll_order_closed;
    private ConstraintLayout cl_coast_detail;
    private TextView tv_feel;
    private TextView pay_state;
    private TextView tv_status;
    private TextView tv_cancel;
    private LinearLayout origin_and_destination_ll;
    private RiskAdapter adapter;
    private OrderInfo.OrderInfoBean infoBean;
    private ProgressDialog progressDialog;
    private RecyclerView list;
    @TAInject
    private ImageView pickpassenger_passengerCall;
    private DriverclientServer driverclientServer;
    private ConstraintLayout cl_risk_order;
    private TextView tv_risk_type;
    @TAInject
    private TextView tv_appeal;
    /**
     * True only when the risk info map reports appeal status "0". The appeal click handler checks
     * it, so the appeal page opens only in that case.
     */
    private boolean unRisk;
    private String orderNo;
    private String userPhone;

    //已取消通道取消（未出车）
    private static final String CHANNEL_CANCEL_BEFORE_RES = "17";
    //已取消通道取消（已出车）
    private static final String CHANNEL_CANCEL_AFTER_RES = "18";
    //已取消通道乘客取消（未出车）
    private static final String PASSENGER_CANCEL_CHANNEL_BEFORE_RES = "15";
    //已取消通道乘客取消（已出车）
    private static final String PASSENGER_CANCEL_CHANNEL_AFTER_RES = "16";
    //已取消非通道客户自取消 （出车前）
    private static final String PASSANGER_CANCEL = "8";
    //已取消非通道客户自取消 （出车后）
    private static final String PASSENGER_CANCEL_AFTER_RES = "13";
    //已取消非通道客服取消 （出车后）
    private static final String SERVICE_CANCEL_AFTER_RES = "14";
    //已取消非通道司机主动取消
    private static final String DRIVER_CANCEL = "9";
    //已取消订单超时
    private static final String TIMEOUT_CANCEL = "7";
    //待支付订单
    private static final String WAIT_PAY = "5";
    //已完成订单
    private static final String ORDER_FINISHED = "6";
    //已关闭订单
    private static final String ORDER_CLOSED = "12";
    //已退款订单
    private static final String REFOUND = "11";
    private TipDialog stopCarTipDialog;
    private LinearLayout bottom_view;
    private Button btn_goto_work;
    private Button btn_getoff_work;
    private String businesscode;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        // The layout has to be set before initData runs, because initData looks up the bottom bar
        // views by id.
        setContentView(R.layout.activity_trip_over);
        setTitle("行程结束", R.drawable.new_back, R.drawable.icon_more);
        initData();
    }

    @Override
    public void setListenerAction(View v) {
        // Receives every click the base activity routes here and dispatches on the view id. The
        // "more" button in the title bar arrives as btn_right.
        switch (v.getId()) {
            case R.id.btn_right:
                setShowMore();
                break;
            case R.id.pickpassenger_passengerCall:
                // Both branches open the same passenger call dialog with the order number and
                // business code. The only difference is whether the response also carried a
                // passengerphone; with no userPhone, nothing happens.
                if (StringUtil.isNotEmpty(userPhone) && StringUtil.isNotEmpty(infoBean.getPassengerphone())) {
                    //有加密号，弹出框
                    new CallPassengerListDialog(TripOverActivity.this, orderNo, infoBean.getBusinesscode()).show();
                } else if (StringUtil.isNotEmpty(userPhone)) {
                    //拨打获取加密号
                    getSecretPhone(orderNo, infoBean.getBusinesscode());
                }
                break;
            case R.id.tv_appeal:
                // The appeal button can be visible but greyed out. In that state unRisk is false
                // and the click is ignored.
                if (unRisk) {
                    Intent intent = new Intent(mContext, WebBrowseActivity.class);
                    intent.putExtra("title","申诉");
                    intent.putExtra("url", GlobalUrlConfig.MAIN_HOST+
                            "/public/www/netcar/jzdriver/driver-windcomplaint.html?orderno="+orderNo);
                    startActivity(intent);
                }
                break;
        }
    }

    private void setShowMore() {
        DropPopMenu menuPop = new DropPopMenu(this);
        menuPop.setTriangleIndicatorViewColor(ContextCompat.getColor(TripOverActivity.this, R.color.white));
        menuPop.setIsShowIcon(true);
        // The listener switches on the row position, not on the MenuItem id. Position 0 is the
        // first entry of getIconMenuList and position 1 the second, so reordering that list
        // changes what each row does.
        menuPop.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem item) {
                switch (position) {
                    case 0:
                        showPhoneDialog("客服电话：" + AppCacheData.getInstance().getServerPhone(), AppCacheData.getInstance().getServerPhone());
                        break;
                    case 1:
                        // infoBean is null until the first order request succeeds. Until then the
                        // report row does nothing.
                        if (infoBean == null) {
                            return;
                        }
                        // Station names are URL encoded; the other field values are appended as
                        // they are.
                        StringBuilder sb = new StringBuilder(GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/onlinedriver/index.html#/report-index")
                                .append("?")
                                .append("departstationname=").append(Uri.encode(infoBean.getDepartstationname()))
                                .append("&reachstationname=").append(Uri.encode(infoBean.getReachstationname()))
                                .append("&orderno=").append(infoBean.getOrderno())
                                .append("&drivernum=").append(infoBean.getDrivernum())
                                .append("&orderstate=").append(infoBean.getStatus());
                        Intent into = new Intent(mContext, WebBrowseActivity.class);
                        into.putExtra("url", sb.toString());
                        startActivity(into);
                        break;
                }
            }
        });
        menuPop.setMenuList(getIconMenuList());
        menuPop.setOnShowAlpha(1f);
        // A negative Y offset pulls the popup up toward the title bar button it is anchored to.
        menuPop.setOffY(-25);
        menuPop.show(btn_right);
    }

    private List<MenuItem> getIconMenuList() {
        List<MenuItem> datas = new ArrayList<>();
        datas.add(new MenuItem(1, R.drawable.icon_popmenu_phone, "联系客服"));
        datas.add(new MenuItem(2, R.drawable.icon_popmenu_report, "司机报备"));
        return datas;
    }

    /**
     * Reads the launch extras and wires the bottom bar. It runs once from onCreateFinish, before
     * the first onResume uses orderNo and businesscode. The bar is hidden unless the caller passes
     * "bottom_visible" as true.
     */
    private void initData() {
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        orderNo = getIntent().getStringExtra("order_no");
        businesscode = getIntent().getStringExtra("businesscode");
        bottomMenuVisible = getIntent().getBooleanExtra("bottom_visible", false);
        bottom_view = findViewById(R.id.bottom_view);
        btn_goto_work = findViewById(R.id.btn_goto_work);
        btn_getoff_work = findViewById(R.id.btn_getoff_work);

        bottom_view.setVisibility(bottomMenuVisible ? View.VISIBLE : View.GONE);
        // The "go to work" button just closes this screen. The "get off work" button first asks
        // for confirmation.
        btn_goto_work.setOnClickListener(view -> finish());
        btn_getoff_work.setOnClickListener(view -> showStopCarTip());
    }

    private boolean bottomMenuVisible;

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every return to the foreground, so the status, payment and appeal state
        // stay current after the appeal web page closes.
        requestData(orderNo, businesscode);
    }

    private void requestData(String orderNo, String businesscode) {
        // The progress dialog is created lazily here and reused. The off-duty request handler uses
        // the same instance, and it exists by the time the bottom bar can be tapped because
        // onResume always runs this method first.
        if (progressDialog == null) progressDialog = new ProgressDialog(this);
        driverclientServer.orderInfo(orderNo, businesscode, new BaseHandler<OrderInfo>() {
            @Override
            protected void showDialog(String msg) {
                progressDialog.show(msg);
            }

            @Override
            protected void dismissDialog(String msg) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(OrderInfo bean) {
                // A null or empty response leaves every view as it was. The failure callback is
                // empty, so a failed refresh also shows the previous data unchanged.
                if (bean != null && bean.getOrderInfo() != null) {
                    infoBean = bean.getOrderInfo();
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.icon_passager_header)
                            .error(R.drawable.icon_passager_header);
                    // Glide loads the avatar asynchronously. The placeholder is shown while it
                    // loads, and the same image is used if loading fails.
                    Glide.with(TripOverActivity.this).load(infoBean.getUserhead()).apply(options).into(pickpassenger_passengerImg);
                    String start = infoBean.getDepartstationname();
                    pickpassenger_startName.setText(start);
                    String send = infoBean.getReachstationname();
                    pickpassenger_sendName.setText(send);
                    userPhone = infoBean.getUserphone();
                    // The business code from the response replaces the one from the Intent, so
                    // later refreshes send the server's value.
                    TripOverActivity.this.businesscode = infoBean.getBusinesscode();
                    // Shows only the digits after the seventh character. For example,
                    // "13812345678" becomes "尾号5678", and a number of seven or fewer characters
                    // leaves the view unchanged.
                    if (!TextUtils.isEmpty(userPhone) && userPhone.length() > 7) {
                        String end = userPhone.substring(7, userPhone.length());
                        pickpassenger_passengerPhone.setText("尾号" + end);
                    }
                    order_type.setText(String.valueOf(infoBean.getShowLabelName()));
                    pickerpassenger_num.setText(infoBean.getShowLabelText());
                    String cost = "￥" + infoBean.getTotalprice();
                    Spannable spannable = new SpannableString(cost);
                    AbsoluteSizeSpan textSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(20));
                    // The span covers index 0 to 1, which is only the currency sign. For a total
                    // of 35.5 the text is "￥35.5": the "￥" is drawn at 20sp and the digits keep
                    // the view's own size.
                    spannable.setSpan(textSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    money.setText(spannable);
                    pay_state.setText(infoBean.getPaystatusname());
                    // Payment status "0" is drawn in orange. Every other value, including null, is
                    // drawn in dark grey.
                    pay_state.setTextColor(Color.parseColor("0".equals(infoBean.getPaystatus()) ? "#ff8000" : "#333333"));
                    fillDataByStatus(infoBean);

                    // The risk section appears only when the risk-control flag is exactly "1" and
                    // the info map has at least one entry. Otherwise both the section and its list
                    // are hidden.
                    if (Objects.equals(infoBean.getRiskcontrol(), "1") && infoBean.getRiskOrderInfoMap() != null && infoBean.getRiskOrderInfoMap().size() > 0) {
                        cl_risk_order.setVisibility(View.VISIBLE);
                        tv_risk_type.setText("风控类型：" + infoBean.getRiskOrderInfoMap().get("riskControlType"));
                        list.setVisibility(View.VISIBLE);
                        tv_appeal.setVisibility(Objects.equals(infoBean.getShowAppealButton(), "1") ? View.VISIBLE : View.GONE);
                        tv_appeal.setText(infoBean.getAppealButtonText());

                        if (infoBean.getRiskOrderInfoMap() != null) {
                            //申诉状态为 0 时可申诉
                            unRisk = Objects.equals(infoBean.getRiskOrderInfoMap().get("riskAppealStatus"), "0");
                            if (unRisk) {
                                tv_appeal.setBackgroundResource(R.drawable.circle_bg_orange_3);
                            } else {
                                tv_appeal.setBackgroundResource(R.drawable.circle_bg_grey_3);
                            }
                            if (infoBean.getRiskOrderInfoList() != null) {
                                // The adapter is created and attached once. Later refreshes
                                // replace its list in place instead of building a new adapter.
                                if (adapter == null) {
                                    adapter = new RiskAdapter();
                                    list.setAdapter(adapter);
                                }

                                adapter.setList(infoBean.getRiskOrderInfoList());
                            }
                        }

                    } else {
                        cl_risk_order.setVisibility(View.GONE);
                        list.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            protected void handleFailMessage(String error) {
            }
        });
    }

    private void fillDataByStatus(OrderInfo.OrderInfoBean infoBean) {
        // The join type comes from the cached user. It must be loaded before this runs, because it
        // is dereferenced directly.
        int driverjointype = AppCacheData.getInstance().getUser().driverjointype;
        // Status codes not listed here, such as the refund code, leave the cost and closed
        // sections as they were. The status name and text below are still set for every status.
        switch (infoBean.getStatus()) {
            case PASSANGER_CANCEL:
            case SERVICE_CANCEL_AFTER_RES:
            case PASSENGER_CANCEL_AFTER_RES:
            case CHANNEL_CANCEL_AFTER_RES:
            case CHANNEL_CANCEL_BEFORE_RES:
            case PASSENGER_CANCEL_CHANNEL_AFTER_RES:
            case PASSENGER_CANCEL_CHANNEL_BEFORE_RES:
                cl_coast_detail.setVisibility(View.GONE);
                ll_order_closed.setVisibility(View.VISIBLE);
                // Duty status "1" shows the empty-run compensation paid by the passenger. Status
                // "2" hides the fee line. Any other value leaves the line as it was.
                if ("1".equals(infoBean.getCanceldutystatus())) {
                    tv_feel.setText("补偿空驶费" + infoBean.getCancelfee() + "元（由乘客补偿）");
                } else if ("2".equals(infoBean.getCanceldutystatus())) {
                    // Nothing in this method makes tv_feel visible again. Once hidden, it stays
                    // hidden until the layout is inflated again.
                    tv_feel.setVisibility(View.GONE);
                }
                break;
            case DRIVER_CANCEL:
                cl_coast_detail.setVisibility(View.GONE);
                ll_order_closed.setVisibility(View.VISIBLE);
                // A driver cancellation shows the fee only when the duty status is "2". Otherwise
                // the fee line is hidden.
                if ("2".equals(infoBean.getCanceldutystatus())) {
                    tv_feel.setText("司机责任支付，金额为：" + infoBean.getCancelfee() + "元");
                } else {
                    tv_feel.setVisibility(View.GONE);
                }
                break;
            case TIMEOUT_CANCEL:
                cl_coast_detail.setVisibility(View.GONE);
                ll_order_closed.setVisibility(View.VISIBLE);
                break;
            case WAIT_PAY:
            case ORDER_FINISHED:
                // For waiting-for-payment and finished orders, the cost detail is hidden when the
                // driver join type is 1 and shown for any other type.
                cl_coast_detail.setVisibility(driverjointype == 1 ? View.GONE : View.VISIBLE);
                ll_order_closed.setVisibility(View.GONE);
                break;
            case ORDER_CLOSED:
                cl_coast_detail.setVisibility(View.GONE);
                ll_order_closed.setVisibility(View.VISIBLE);
                tv_feel.setVisibility(View.GONE);
                break;
        }

        tv_status.setText(infoBean.getStatusname());
        tv_cancel.setText(infoBean.getStatustext());
    }

    private TipDialog mPhoneDialog;

    /**
     * Builds and shows a two-button dialog that displays the phone number. "取消" only dismisses it;
     * "呼叫" dismisses it and then dials the number. Each call replaces the previous dialog held in
     * mPhoneDialog.
     */
    private void initPhoneDialog(String phone) {
        mPhoneDialog = new TipDialog(TripOverActivity.this, "提示", phone, new String[]{"取消", "呼叫"}, new View.OnClickListener[]{new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mPhoneDialog != null) {
                    mPhoneDialog.dismiss();
                }
            }
        }, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mPhoneDialog != null) {
                    mPhoneDialog.dismiss();
                }
                MyApplication.callTelPhone(phone);
            }
        }});
        mPhoneDialog.show();
    }

    private void getSecretPhone(String orderno, String businessCode) {
        new CallPassengerListDialog(this, orderno, businessCode).show();
    }

    private void showStopCarTip() {
        // stopCarTipDialog is shared with the error dialog. Any dialog still showing is closed
        // before the field is overwritten, so no earlier dialog is left on screen without a
        // reference.
        if (stopCarTipDialog != null && stopCarTipDialog.isShowing()) {
            stopCarTipDialog.dismiss();
            stopCarTipDialog = null;
        }

        stopCarTipDialog = new TipDialog(mContext, "提示", "收车后将无法为您指派订单，你确认收车吗？", new String[]{"取消", "确认收车"}, new View.OnClickListener[]{new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (stopCarTipDialog != null) {
                    stopCarTipDialog.dismiss();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (stopCarTipDialog != null) {
                    stopCarTipDialog.dismiss();
                }
                // The request starts only after the confirmation dialog is dismissed. This keeps
                // the progress dialog from appearing on top of it.
                stopCar();
            }
        },});
        stopCarTipDialog.show();
    }


    private void stopCar() {
        // Without a known location the request is not sent and the driver sees a toast instead.
        if (AppLiveData.currentLocation == null) {
            MyApplication.toast("获取不到位置信息!");
            return;
        }
        // The location is sent as "latitude,longitude". For example, latitude 30.5 and longitude
        // 114.3 become "30.5,114.3".
        String location = AppLiveData.currentLocation.getLatitude() + "," + AppLiveData.currentLocation.getLongitude();
        driverclientServer.stopCar(location, new BaseHandler<String>() {
            @Override
            protected void showDialog(String msg) {
                progressDialog.show(msg);
            }

            @Override
            protected void dismissDialog(String msg) {
                progressDialog.dismiss(msg);
            }

            @Override
            protected void handleSuccessMessage(String bean) {
                // On success, the text returned by the server is spoken, location tracking is
                // stopped, and the off-duty button is hidden so it cannot be sent twice from this
                // screen.
                VoicePlayTool.getInstance().syncPlayText(bean);
                LieyingPresent.getlieyingPresent().stopTrack();
                btn_getoff_work.setVisibility(View.GONE);
            }

            @Override
            protected void handleFailMessage(String error) {
                // The progress dialog is dismissed with the error text before the error dialog
                // opens in its place.
                progressDialog.dismiss(error);
                showStopCarError(error);
            }
        });
    }

    private void showStopCarError(String error) {
        // An empty or null error message produces no dialog.
        if (StringUtil.isEmpty(error)) return;
        if (stopCarTipDialog != null && stopCarTipDialog.isShowing()) {
            stopCarTipDialog.dismiss();
            stopCarTipDialog = null;
        }

        stopCarTipDialog = new TipDialog(mContext, "提示", error, new String[]{"知道了"}, new View.OnClickListener[]{new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (stopCarTipDialog != null) {
                    stopCarTipDialog.dismiss();
                }
            }
        },});
        stopCarTipDialog.show();
    }
}
