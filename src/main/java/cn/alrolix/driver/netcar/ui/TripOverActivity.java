/*
 * Shows a driver the final state of one order, with its passenger, route, fare, status and
 * risk-control details. initData reads the order number, business code and display flags from the
 * launching intent, and each onResume asks DriverclientServer for the order and fills the views
 * from the reply. The loaded order is kept in the data field, and the call icon, the driver-report
 * menu entry and the appeal link all read it later. One full-screen popup builder serves three
 * actions, chosen by an action type: dialling a number, confirming the end of the shift, and
 * showing a shift-end error.
 */
package cn.alrolix.driver.netcar.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import cn.alrolix.driver.app.view.TagListView;
import cn.alrolix.driver.app.view.popmenu.DropPopMenu;
import cn.alrolix.driver.app.view.popmenu.MenuItem;
import cn.alrolix.driver.netcar.Present.LieyingPresent;
import cn.alrolix.driver.netcar.adapter.FeeDetailAdapter;
import cn.alrolix.driver.netcar.adapter.RiskAdapter;
import cn.alrolix.driver.netcar.bean.AddServiceItem;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.wyc.driver.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.noober.background.view.BLTextView;
import com.ta.annotation.TAInject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * 行程结束页面
 */
public class TripOverActivity extends BaseTranslucentActivity {
    /**
     * Visible only when the loaded order's service type is "10", hidden for any other value.
     */
    private TextView type;
    private ImageView pickpassenger_passengerImg;
    /**
     * pickerpassenger_num shows the order's label name, not a computed count.
     */
    private TextView pickpassenger_startName, pickerpassenger_num;
    private TextView pickpassenger_sendName;
    /**
     * Taps on the view with this id are routed through setListenerAction; its image is swapped
     * between two phone icons by the order's callPassenger flag.
     */
    @TAInject
    private ImageView pickpassenger_passengerCall;
    private TextView pickpassenger_passengerPhone;

    private TextView order_type;
    private TextView money;
    private TextView pay_state;
    private TextView tv_cancel;
    private TextView tv_feel;
    private LinearLayout ll_order_closed;
    private ConstraintLayout cl_coast_detail;
    /**
     * Comes from the "order_no" intent extra and is sent with every order, phone-number and appeal
     * request.
     */
    private String orderNo;
    /**
     * Starts as the "businesscode" intent extra but is overwritten with the server's value on each
     * successful load, so later phone-number requests use the server's code.
     */
    private String businesscode;
    private boolean fromToOrderDetail;          //订单-订单列表和订单详情操作，进入导航页面后，按手机回退键和点击返回按钮，跳转首页

    private DriverclientServer driverclientServer;
    private ProgressDialog progressDialog;
    /**
     * Null until the first successful order response and replaced by each later one; the call,
     * report and risk logic read it.
     */
    private OrderInfo.OrderInfoBean data;
    /**
     * Taken from the last loaded order and passed to the masked phone-number request.
     */
    private String userPhone;
    private RecyclerView rv_pay;
    private TextView tv_status;
    /**
     * Backing list handed to feeDetailAdapter; it is cleared and refilled in place, so the adapter
     * keeps reading the same list object.
     */
    private List<OrderInfo.OrderInfoBean.FeeDetailBean> mList = new ArrayList<>();
    private FeeDetailAdapter feeDetailAdapter;
    private ConstraintLayout cl_risk_order;
    private TextView tv_risk_type;
    private RecyclerView list;
    private RiskAdapter adapter;


    /**
     * Status codes compared as strings against the order's status in the switch of
     * fillDataByStatus.
     */
    private static final String TIMEOUT_CANCEL = "7";//超时应答关闭订单
    private static final String WAIT_PAY = "5";//待支付状态
    private static final String ORDER_FINISHED = "6";//已完成
    private static final String DRIVER_CANCEL = "9";//司机终端 已取消
    private static final String REFOUND = "11";//已退款
    private static final String ORDER_CLOSED = "12";//调度取消行程关闭
    private static final String PASSANGER_CANCEL = "8";//乘客取消状态码
    private static final String PASSENGER_CANCEL_AFTER_RES = "13";//乘客行前取消
    private static final String CHANNEL_CANCEL_BEFORE_RES = "17";//渠道行前取消
    private static final String CHANNEL_CANCEL_AFTER_RES = "18";//渠道行后取消
    private static final String SERVICE_CANCEL_AFTER_RES = "14";//客服取消（行后）
    private static final String PASSENGER_CANCEL_CHANNEL_AFTER_RES = "16";//乘客渠道行后取消
    private static final String PASSENGER_CANCEL_CHANNEL_BEFORE_RES = "15";//乘客渠道行前取消
    /**
     * Shows the names of the order's added services.
     */
    TagListView tlv_tag;
    private BLTextView tvWayType;
    private Button btn_getoff_work;
    private Button btn_goto_work;
    private TipDialog stopCarTipDialog;
    // 是否显示手机下线布局
    private boolean bottomMenuVisible;
    private TipDialog mPhoneDialog;
    private LinearLayout bottom_view;
    private LinearLayout origin_and_destination_ll;
    @TAInject
    private TextView tv_appeal;
    /**
     * True when the risk map's riskAppealStatus equals "0"; only then does the appeal link open a
     * page. It is set only inside the risk branch, so a later response without risk data keeps the
     * previous value.
     */
    private boolean unRisk;
    private LinearLayout ll_service_tags;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        // The layout is set before initData because initData looks up views in it.
        setContentView(R.layout.activity_netcar_trip_over);
        setTitle("行程结束", R.drawable.new_back, R.drawable.icon_more);
        initData();
    }

    @Override
    protected void titleLeftonClick(TextView textView) {
        // When the intent passed close_to_home as true, the home activity is started with
        // CLEAR_TOP and then the default back handling still runs.
        if (fromToOrderDetail) {
            startToHomeActivity();
        }
        super.titleLeftonClick(textView);
    }

    @Override
    public void onBackPressed() {
        // Same routing as the title back button, so the hardware back key and the title icon
        // behave alike.
        if (fromToOrderDetail) {
            startToHomeActivity();
        }
        super.onBackPressed();
    }

    @Override
    protected void titleRightonClick(TextView textView) {
        super.titleRightonClick(textView);
        // The right title icon opens the drop-down menu built in setShowMore.
        setShowMore();
    }

    @Override
    public void setListenerAction(View v) {
        int id = v.getId();
        if (id == R.id.pickpassenger_passengerCall) {
            // The number is fetched from the server each time the call icon is tapped; it needs
            // the loaded order data, so the tap does nothing until the first order request has
            // succeeded.
            if (data == null) {
                return;
            }
            // The server returns the number to dial, which is shown in a confirm popup whose
            // positive button places the call.
            getSecretPhone(orderNo, businesscode);

        } else if (id == R.id.tv_appeal) {
            // Without an open appeal the tap does nothing, matching the grey background set for
            // that case when the order loads.
            if (unRisk) {
                Intent intent = new Intent(mContext, WebBrowseActivity.class);
                intent.putExtra("title", "申诉");
                // The order number is appended to the query string without encoding.
                intent.putExtra("url", GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/jzdriver/driver-windcomplaint.html?orderno=" + orderNo);
                startActivity(intent);
            }
        }
    }

    private void setShowMore() {
        // A new menu is built on each tap and anchored to btn_right.
        DropPopMenu dropPopMenu = new DropPopMenu(this);
        DropPopMenu.OnItemClickListener listener = new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem item) {
                // The switch uses the row position, not the MenuItem id: 0 is the customer-service
                // entry, 1 the driver report entry, and other positions do nothing.
                switch (position) {
                    case 0:
                        // The label text and the bare number both come from the cached server
                        // phone in AppCacheData.
                        showPhoneDialog("客服电话：" + AppCacheData.getInstance().getServerPhone(), AppCacheData.getInstance().getServerPhone());
                        break;
                    case 1:
                        // The report page needs the loaded order, so before the first successful
                        // load this entry does nothing.
                        if (data == null) {
                            return;
                        }
                        // Station names go through Uri.encode so spaces and non-ASCII characters
                        // are escaped in the query; order number, driver number and status are
                        // appended as they are.
                        StringBuilder stringBuilder = new StringBuilder(GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/onlinedriver/index.html#/report-index")
                                .append("?").append("departstationname=")
                                .append(Uri.encode(data.getDepartstationname()))
                                .append("&reachstationname=")
                                .append(Uri.encode(data.getReachstationname()))
                                .append("&orderno=")
                                .append(data.getOrderno())
                                .append("&drivernum=")
                                .append(data.getDrivernum())
                                .append("&orderstate=")
                                .append(data.getStatus());
                        Intent intent = new Intent(mContext, WebBrowseActivity.class);
                        intent.putExtra("url", stringBuilder.toString());
                        startActivity(intent);
                        break;
                }

            }
        };
        dropPopMenu.setTriangleIndicatorViewColor(ContextCompat.getColor(this, R.color.white));
        dropPopMenu.setIsShowIcon(true);
        dropPopMenu.setOnItemClickListener(listener);
        dropPopMenu.setMenuList(getIconMenuList());
        dropPopMenu.setOnShowAlpha(1f);
        dropPopMenu.setOffY(-25);
        dropPopMenu.show(btn_right);
    }


    // 图标菜单项
    private List<MenuItem> getIconMenuList() {
        // The ids 1 and 2 are not what the click listener switches on; it uses the list position,
        // so reordering this list changes which action each entry starts.
        List<MenuItem> list = new ArrayList<>();
        list.add(new MenuItem(1, R.drawable.icon_popmenu_phone, "联系客服"));
        list.add(new MenuItem(2, R.drawable.icon_popmenu_report, "司机报备"));
        return list;
    }


    private void initData() {
        // Created once and reused by the order, phone-number and stop-shift requests.
        if (driverclientServer == null)
            driverclientServer = new DriverclientServer();
        orderNo = getIntent().getStringExtra("order_no");
        fromToOrderDetail = getIntent().getBooleanExtra("close_to_home", false);
        businesscode = getIntent().getStringExtra("businesscode");
        bottomMenuVisible = getIntent().getBooleanExtra("bottom_visible", false);
        String playText = getIntent().getStringExtra("playText");
        bottom_view = findViewById(R.id.bottom_view);
        btn_getoff_work = findViewById(R.id.btn_getoff_work);
        btn_goto_work = findViewById(R.id.btn_goto_work);
        // With the default false the bottom buttons stay hidden.
        bottom_view.setVisibility(bottomMenuVisible ? View.VISIBLE : View.GONE);
        btn_goto_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the home screen with CLEAR_TOP and closes this screen.
                Intent intent = new Intent(mContext, NewDriverClientHomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        btn_getoff_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only asks for confirmation; the stop request is sent by stopCar after the driver
                // taps the positive button.
                showStopCarTip();
            }
        });
        // The adapter is set up here with mList, so the null check in the success handler normally
        // finds it already created.
        rv_pay.setLayoutManager(new LinearLayoutManager(this));
        feeDetailAdapter = new FeeDetailAdapter(this, mList);
        rv_pay.setAdapter(feeDetailAdapter);
        // An absent or empty playText extra plays nothing.
        playText(playText);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume, so coming back from the web pages or the dialler reloads the
        // order state.
        requestData(orderNo, businesscode);//根据订单查看订单情况
    }

    private void requestData(String orderNumber, String businessCode) {
        // Created once and shared with the stopCar handler, which relies on it existing; onResume
        // always runs requestData before any button can be tapped.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        driverclientServer.orderInfo(orderNumber, businessCode, new BaseHandler<OrderInfo>() {
            @Override
            protected void showDialog(String dialogDesc) {
                progressDialog.show(dialogDesc);
            }

            @Override
            protected void dismissDialog(String dialogDesc) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(OrderInfo orderInfo) {
                // A null response or null order leaves every view and the data field as they were.
                if (orderInfo != null && orderInfo.getOrderInfo() != null) {
                    data = orderInfo.getOrderInfo();
                    List<AddServiceItem> addservicelist = data.getAddservicelist();
                    // A null list hides the tags; an empty list shows the tag view with no items.
                    if (addservicelist == null) {
                        tlv_tag.setVisibility(View.GONE);
                    } else {
                        tlv_tag.setVisibility(View.VISIBLE);
                        // Null items and items whose name is null are dropped; for example [null,
                        // item with null name, item "X"] becomes ["X"].
                        List<String> collect = data.getAddservicelist().stream().filter(Objects::nonNull).
                                map(AddServiceItem::getName).filter(Objects::nonNull).collect(Collectors.toList());
                        tlv_tag.setData(collect);
                    }
                    // Fee rows are replaced only when the new list is non-empty; a null or empty
                    // fee list leaves the rows shown before.
                    if (data.getFeeDetail() != null && data.getFeeDetail().size() > 0) {
                        if (mList != null && mList.size() > 0) {
                            mList.clear();
                        }
                        mList.addAll(data.getFeeDetail());
                        if (feeDetailAdapter == null) {
                            rv_pay.setLayoutManager(new LinearLayoutManager(mContext));
                            feeDetailAdapter = new FeeDetailAdapter(mContext, mList);
                            rv_pay.setAdapter(feeDetailAdapter);
                        }
                        feeDetailAdapter.notifyDataSetChanged();
                    }
                    //乘客信息赋值
                    Glide.with(TripOverActivity.this).load(data.getUserhead()).apply(new RequestOptions().placeholder(R.drawable.icon_passager_header).error(R.drawable.icon_passager_header)).into(pickpassenger_passengerImg);
                    String departstationname = data.getDepartstationname();
                    pickpassenger_startName.setText(departstationname);
                    String reachstationname = data.getReachstationname();
                    pickpassenger_sendName.setText(reachstationname);
                    userPhone = data.getUserphone();
                    businesscode = data.getBusinesscode();

                    //获取电话号码
                    String realPhone = data.getRealPhone();
                    if (!TextUtils.isEmpty(realPhone) && realPhone.length() >= 7) {
                        // Keeps everything from index 7 to the end, so an 11-digit number such as
                        // 13812345678 shows as "尾号5678"; a realPhone shorter than 7 characters
                        // falls through to the userphone branch below.
                        String realNum = realPhone.substring(7, realPhone.length());
                        pickpassenger_passengerPhone.setText("尾号" + realNum);
                    } else if (!TextUtils.isEmpty(userPhone) && userPhone.length() > 7) {
                        String userPhoneNum = userPhone.substring(7, userPhone.length());
                        pickpassenger_passengerPhone.setText("尾号" + userPhoneNum);
                    }

                    if (data.getServiceType().equals("10")) {
                        type.setVisibility(View.VISIBLE);
                    } else {
                        type.setVisibility(View.GONE);
                    }
                    //高速类型
                    if (StringUtil.isNotEmpty(data.getShowLabelhighway())) {
                        tvWayType.setVisibility(View.VISIBLE);
                        tvWayType.setText(data.getShowLabelhighway());
                    } else {
                        tvWayType.setVisibility(View.GONE);
                    }
                    //种类类型
                    order_type.setText(String.valueOf(data.getShowLabelText()));
                    //订单数目
                    pickerpassenger_num.setText(data.getShowLabelName());
                    // The span covers only index 0, the currency sign, so "￥32.5" gets a 15sp sign
                    // while the digits keep the view's own size.
                    String m = "￥" + data.getTotalprice();
                    SpannableString styledText = new SpannableString(m);
                    styledText.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(15f)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    money.setText(styledText);
                    pay_state.setText(data.getPaystatusname());
                    // Pay status "0" is shown in orange; any other value, null included, in dark
                    // grey.
                    pay_state.setTextColor(Color.parseColor("0".equals(data.getPaystatus()) ? "#ff8000" : "#333333"));
                    // Runs after the common fields so the status texts and cost and closed
                    // sections reflect the new order.
                    fillDataByStatus(data);
                    // The risk section appears only when riskcontrol is "1" and the risk map is
                    // present; otherwise both the card and its list are hidden.
                    if (Objects.equals(data.getRiskcontrol(), "1") && data.getRiskOrderInfoMap() != null) {
                        cl_risk_order.setVisibility(View.VISIBLE);
                        tv_risk_type.setText("风控类型：" + data.getRiskOrderInfoMap().get("riskControlType"));
                        list.setVisibility(View.VISIBLE);
                        // The appeal link's visibility follows showAppealButton, separately from
                        // whether a tap opens anything, which depends on unRisk.
                        tv_appeal.setVisibility(Objects.equals(data.getShowAppealButton(), "1") ? View.VISIBLE : View.GONE);
                        tv_appeal.setText(data.getAppealButtonText());
                        if (data.getRiskOrderInfoMap() != null) {
                            unRisk = Objects.equals(data.getRiskOrderInfoMap().get("riskAppealStatus"), "0");
                            if (unRisk) {
                                tv_appeal.setBackgroundResource(R.drawable.circle_bg_orange_3);
                            } else {
                                tv_appeal.setBackgroundResource(R.drawable.circle_bg_grey_3);
                            }
                            if (data.getRiskOrderInfoList() != null) {
                                // The risk adapter is created and attached once, on the first
                                // response that carries a risk list; later responses only swap its
                                // list.
                                if (adapter == null) {
                                    adapter = new RiskAdapter();
                                    list.setAdapter(adapter);
                                }
                                adapter.setList(data.getRiskOrderInfoList());
                            }
                        }
                    } else {
                        cl_risk_order.setVisibility(View.GONE);
                        list.setVisibility(View.GONE);
                    }
                    //判断是否显示拨打电话按钮
                    if (data.getCallPassenger() == 1) {
                        Glide.with(mContext).load(R.drawable.icon_passanger_phone).into(pickpassenger_passengerCall);
                    } else {
                        Glide.with(mContext).load(R.drawable.go_pick_up_passenger_phone).into(pickpassenger_passengerCall);
                    }
                }
            }

            @Override
            protected void handleFailMessage(String message) {


            }
        });
    }

    /**
     * 根据订单状态
     */
    private void fillDataByStatus(OrderInfo.OrderInfoBean data) {
        // Drivers whose join type is 1 never see the cost detail, even for waiting-to-pay or
        // finished orders.
        int driverJoinType = AppCacheData.getInstance().getUser().driverjointype;
        String localStatus = data.getStatus();
        // Statuses not listed here leave the cost and closed sections as they were; only the two
        // status texts below are updated.
        switch (localStatus) {
            case WAIT_PAY:
            case ORDER_FINISHED:
                //待支付  已完成
                cl_coast_detail.setVisibility(driverJoinType == 1 ? View.GONE : View.VISIBLE);
                ll_order_closed.setVisibility(View.GONE);
                break;
            case TIMEOUT_CANCEL:
                //超时应答
                cl_coast_detail.setVisibility(View.GONE);
                ll_order_closed.setVisibility(View.VISIBLE);
                break;
            case PASSANGER_CANCEL:
            case PASSENGER_CANCEL_AFTER_RES:
            case SERVICE_CANCEL_AFTER_RES:
            case PASSENGER_CANCEL_CHANNEL_BEFORE_RES:
            case PASSENGER_CANCEL_CHANNEL_AFTER_RES:
            case CHANNEL_CANCEL_BEFORE_RES:
            case CHANNEL_CANCEL_AFTER_RES:
                //乘客取消行前 乘客取消行后  客服取消（包括渠道且行前、行后取消）
                cl_coast_detail.setVisibility(View.GONE);
                ll_order_closed.setVisibility(View.VISIBLE);
                // Canceldutystatus "1" means the passenger pays the empty-run fee, while "0" and
                // "2" hide the line. Any other value, null included, leaves tv_feel as it was.
                if ("1".equals(data.getCanceldutystatus())) {
                    //乘客付钱
                    tv_feel.setText("补偿空驶费" + data.getCancelfee() + "元（由乘客补偿）");
                } else if ("2".equals(data.getCanceldutystatus()) || "0".equals(data.getCanceldutystatus())) {
                    tv_feel.setVisibility(View.GONE);//不显示
                }
                break;
            case DRIVER_CANCEL:
                //司机取消
                cl_coast_detail.setVisibility(View.GONE);
                ll_order_closed.setVisibility(View.VISIBLE);
                if ("2".equals(data.getCanceldutystatus())) {
                    //由司机承担费用
                    tv_feel.setText("司机责任支付，金额为：" + data.getCancelfee() + "元");
                } else {
                    tv_feel.setVisibility(View.GONE);//不显示
                }
                break;
            case REFOUND:
                // A refunded order changes neither section; only the status texts below are set.
                break;
            case ORDER_CLOSED:
                //调度取消行程关闭
                cl_coast_detail.setVisibility(View.GONE);
                ll_order_closed.setVisibility(View.VISIBLE);
                tv_feel.setVisibility(View.GONE);//不显示
                break;
        }
        // Runs for every status, listed or not.
        tv_status.setText(data.getStatusname());
        tv_cancel.setText(data.getStatustext());
    }

    private void startToHomeActivity() {
        // Does not finish this screen itself; callers follow it with their own back handling.
        Intent intent = new Intent(this, NewDriverClientHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void initPhoneDialog(String phone) {
        // Action type 1 makes the positive button dial the text shown as content.
        initRemindPopupWindow(1, "拨号提示", phone, "取消", "呼叫", true);
    }

    private void initRemindPopupWindow(int actionType, String title, String content, String negative, String positive, boolean isShowNegative) {
        // The window is dimmed while the popup shows; action type 1 dials content, 2 calls
        // stopCar, and any other value, such as 3 for errors, only closes the popup.
        bgAlpha(0.5f);
        PopupWindow clockinPopupWindow = new PopupWindow(this);
        //点击外部popueWindow消失

        View vContent = View.inflate(this, R.layout.popup_common_reminder, null);
        TextView tvTitle = vContent.findViewById(R.id.tv_hint_title);
        TextView tvContent = vContent.findViewById(R.id.tv_reminder);
        TextView tvNegative = vContent.findViewById(R.id.tv_cancel);
        TextView tvPositive = vContent.findViewById(R.id.tv_clock_in);
        tvTitle.setText(title);
        tvContent.setText(content);
        tvNegative.setText(negative);   //取消
        tvPositive.setText(positive);   //呼叫、确定

        if (isShowNegative) {
            tvNegative.setVisibility(View.VISIBLE);
        } else {
            tvNegative.setVisibility(View.GONE);
        }

        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Alpha is restored both in the buttons and in the dismiss listener, so a close by
                // outside touch or the back key also undims the window.
                bgAlpha(1f);
                clockinPopupWindow.dismiss();
            }
        });
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgAlpha(1f);
                clockinPopupWindow.dismiss();
                if (actionType == 1) {
                    MyApplication.callTelPhone(content);
                } else if (actionType == 2) {
                    stopCar();
                }
            }
        });
        clockinPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        clockinPopupWindow.setContentView(vContent);
        clockinPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        clockinPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Outside touches and focus let a tap outside or the back key dismiss the popup, which
        // then goes through the dismiss listener.
        clockinPopupWindow.setOutsideTouchable(true);
        clockinPopupWindow.setFocusable(true);
        clockinPopupWindow.setBackgroundDrawable(null);
        // Width and height are MATCH_PARENT, so the popup covers the screen below the anchor view.
        clockinPopupWindow.showAsDropDown(origin_and_destination_ll, 0, 0);

    }

    private void getSecretPhone(String orderNumber, String businessCode) {
        // Reads data directly, so it depends on the null check in setListenerAction; userPhone is
        // the value from the last load.
        driverclientServer.getSecretPhone(orderNumber, businessCode, userPhone, StringUtil.getString(data.getDriverphone()), new BaseHandler<String>() {
            /**
             * 正常请求获取数据，消息已为String类型。
             * @param obj   数据
             */
            @Override
            protected void handleSuccessMessage(String obj) {
                try {
                    // The returned string is both shown in the popup and dialled by its positive
                    // button.
                    initPhoneDialog(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            /**
             * 请求失败执行提示
             */
            @Override
            protected void handleFailMessage(String msg) {
                // The server's failure message is shown as a toast and no popup opens.
                MyApplication.toast(msg);

            }
        });

    }

    private void showStopCarTip() {
        initRemindPopupWindow(2, "温馨提示", "收车后将无法为您指派订单，你确认收车吗？", "取消", "确认收车", true);
    }

    private void stopCar() {
        // Without a known location no request is sent and only a toast appears.
        if (AppLiveData.currentLocation == null) {
            MyApplication.toast("获取不到位置信息!");
            return;
        } else {
            // Sent as "latitude,longitude", for example "30.5,114.3".
            String position = AppLiveData.currentLocation.getLatitude() + "," + AppLiveData.currentLocation.getLongitude();
            driverclientServer.stopCar(position, new BaseHandler<String>() {
                @Override
                protected void showDialog(String dialogDesc) {
                    progressDialog.show(dialogDesc);
                }

                @Override
                protected void dismissDialog(String dialogDesc) {
                    progressDialog.dismiss(dialogDesc);
                }

                @Override
                protected void handleSuccessMessage(String msg) {
                    // On success the server message is spoken, tracking is stopped and the
                    // off-work button is hidden so it cannot be sent twice from this screen.
                    VoicePlayTool.getInstance().syncPlayText(msg);
                    //移除gps定位点
                    LieyingPresent.getlieyingPresent().stopTrack();
                    btn_getoff_work.setVisibility(View.GONE);
                }

                @Override
                protected void handleFailMessage(String msg) {
                    progressDialog.dismiss(msg);
                    // The dialog is dismissed before the error popup so the two do not overlap.
                    showStopCarError(msg);

                }
            });
        }

    }

    private void showStopCarError(String message) {
        // An empty failure message shows no popup.
        if (StringUtil.isEmpty(message)) {
            return;
        }
        // Action type 3 has no extra action, so the single visible button only closes the popup.
        initRemindPopupWindow(3, "温馨提示", message, "", "知道了", false);
    }

    // 播放订单的语音
    private void playText(String playText) {
        playTextOwn(playText);
    }

    /**
     * 语音播报内容
     */
    protected void playTextOwn(String playText) {
        // Null and empty text are skipped before reaching the voice tool.
        if (TextUtils.isEmpty(playText)) {
            return;
        }
        VoicePlayTool.getInstance().syncPlayText(playText);
    }

    public static final class EmptyUnusedHolder {
    }
}
