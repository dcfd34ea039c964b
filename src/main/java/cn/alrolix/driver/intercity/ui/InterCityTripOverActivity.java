/*
 * Shows the finished state of an intercity line trip and lets the driver review each passenger's
 * order. Intent extras give the order number and business code, decide whether the bottom bar
 * shows, and decide whether closing returns to the home screen. initData requests the schedule
 * list; fillData shows the total fee and a grid with one head per entry, and fillDetailData fills
 * route, fee, status, phone tail and fee rows for the chosen entry. That entry is kept in
 * orderInfoBean for the call button and the report menu item. One popup builder serves the dial,
 * stop-car and error prompts, and its popType decides what the confirm button does.
 */
package cn.alrolix.driver.intercity.ui;

import android.app.ActionBar;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.image.ImageLoader;
import cn.alrolix.driver.app.tool.VoicePlayTool;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.view.popmenu.DropPopMenu;
import cn.alrolix.driver.app.view.popmenu.MenuItem;
import cn.alrolix.driver.intercity.adapter.NewInterCityDriverAdapter;
import cn.alrolix.driver.intercity.business.InterCityServer;
import cn.alrolix.driver.netcar.Present.LieyingPresent;
import cn.alrolix.driver.netcar.adapter.FeeDetailAdapter;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.netcar.ui.NewDriverClientHomeActivity;
import cn.alrolix.driver.view.CallPassengerListDialog;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.wyc.driver.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:跨城班线 行程结束
 */
public class InterCityTripOverActivity extends BaseTranslucentActivity {

    /**
     * Order status codes that fillDetailData compares with the parsed getStatus() to choose which
     * panels show.
     */
    private final int CUSTOMER_CANCEL_STATUS = 6;
    private final int TRIP_OVER_STATUS = 5;
    private final int CLOSE = 13;
    private final int SERVICE_CLOSE = 14;
    private TextView pickpassenger_startName, pickpassenger_sendName, pickpassenger_passengerPhone, tv_price, tv_status, tv_pay_price, tv_reason, tv_price_label, order_type, pay_status, pickerpassenger_num;
    private ImageView pickpassenger_passengerCall, pickpassenger_passengerImg;
    private RecyclerView rv_pay, order_head_rv;
    private ConstraintLayout cl_coast_detail;
    private LinearLayout ll_order_closed, bottom_view;
    private FeeDetailAdapter feeDetailAdapter;
    /**
     * Fee breakdown rows shared with feeDetailAdapter. fillDetailData clears and refills this same
     * list in place, so the adapter only needs notifying.
     */
    private List<OrderInfo.OrderInfoBean.FeeDetailBean> mList = new ArrayList<>();
    private String orderNo, businesscode;
    private InterCityServer mServer;
    /**
     * The entry currently shown in the detail area. It stays null until a load succeeds, and the
     * call button and the report menu item both check for that.
     */
    private OrderInfo.OrderInfoBean orderInfoBean;
    private ProgressDialog progressDialog;
    private TipDialog mPhoneDialog;
    private TipDialog stopCarTipDialog;
    private Button btn_goto_work, btn_getoff_work;
    private LinearLayout ll_origin_and_destination, ll_risk_order;
    private boolean bottomMenuVisible;
    /**
     * Read from the "bottom_visible" extra and used only to show or hide bottom_view.
     */
    private boolean backhome;//是否返回到首页 默认false。当为true时，关闭当前Activity时会打开首页NewDriverClientHomeActivity

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_inter_city_tirp_over);
        setTitle("行程结束", R.drawable.new_back, R.drawable.icon_more);
        initData();
    }

    private void initData() {
        orderNo = getIntent().getStringExtra("order_no");
        businesscode = getIntent().getStringExtra("businesscode");
        bottomMenuVisible = getIntent().getBooleanExtra("bottom_visible", false);
        backhome = getIntent().getBooleanExtra("backhome", false);
        bottom_view = (LinearLayout) findViewById(R.id.bottom_view);
        btn_goto_work = (Button) findViewById(R.id.btn_goto_work);
        btn_getoff_work = (Button) findViewById(R.id.btn_getoff_work);
        bottom_view.setVisibility(bottomMenuVisible ? View.VISIBLE : View.GONE);
        bottom_view.setVisibility(bottomMenuVisible ? View.VISIBLE : View.GONE);
        // Continue-working only closes the screen, and with backhome set that close also opens the
        // home activity.
        btn_goto_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_getoff_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStopCarTip();
            }
        });
        // Created once here because stopCar's callbacks show and dismiss this same dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        String token = AppCacheData.getInstance().getUser().drivertoken;
        // Price views and the fee breakdown show only when a driver token exists and
        // driverjointype is not 1. For example, a driver with driverjointype 1 never sees them.
        if (StringUtil.isNotEmpty(token) && AppCacheData.getInstance().getUser().driverjointype != 1) {
            tv_price_label.setVisibility(View.VISIBLE);
            tv_price.setVisibility(View.VISIBLE);
            cl_coast_detail.setVisibility(View.VISIBLE);
        } else {//加盟缩减非必要信息的展示
            cl_coast_detail.setVisibility(View.GONE);
            tv_price_label.setVisibility(View.GONE);
            tv_price.setVisibility(View.GONE);
        }
        // The adapter is bound to the still-empty mList, and fillDetailData fills that list after
        // the request returns.
        rv_pay.setLayoutManager(new LinearLayoutManager(this));
        feeDetailAdapter = new FeeDetailAdapter(this, mList);
        rv_pay.setAdapter(feeDetailAdapter);
        requestData(orderNo, businesscode);
    }

    private void requestData(String orderNo, String businesscode) {
        if (mServer == null) {
            mServer = new InterCityServer();
        }
        // Only the first entry's getDriverfeecount() is used as the total. An empty or null list
        // leaves the screen unchanged, and a failure only shows the code as a toast.
        mServer.scheduleList(orderNo, businesscode, new BaseHandler<List<OrderInfo.OrderInfoBean>>() {
            @Override
            protected void handleSuccessMessage(List<OrderInfo.OrderInfoBean> data) {
                if (data != null && data.size() > 0) {
                    OrderInfo.OrderInfoBean infoBean = data.get(0);
                    String driverfee = infoBean.getDriverfeecount();
                    fillData(driverfee, data);
                }

            }

            @Override
            protected void dismissDialog(String code) {
            }

            @Override
            protected void handleFailMessage(String code) {
                MyApplication.toast(code);
            }

        });
    }

    private void getSecretPhone(String orderNo, String businesscode) {
        CallPassengerListDialog callPassengerListDialog = new CallPassengerListDialog(this, orderNo, businesscode);
        callPassengerListDialog.show();
    }


    /**
     * Shrinks only the first character to 60% size, so in "￥120" the currency sign is smaller and
     * the digits keep full size. The span covers index 0 to 1, so money must have at least one
     * character.
     */
    private Spannable smallFirstChar(String money) {
        Spannable spannable = new SpannableString(money);
        spannable.setSpan(new RelativeSizeSpan((float) 0.6), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//字体大小
        return spannable;
    }

    /**
     * 填充数据
     */
    private void fillData(String driverfeecount, List<OrderInfo.OrderInfoBean> mList) {
        // Empty text or the literal string "null" is skipped, and the previous price text stays.
        if (!TextUtils.isEmpty(driverfeecount) && !"null".equals(driverfeecount)) {
            tv_price.setText(smallFirstChar("￥" + driverfeecount));
        }
        ImageLoader.get().load("", R.drawable.icon_driver_header, R.drawable.icon_driver_header, pickpassenger_passengerImg);
        if (mList != null && mList.size() > 0) {
            fillDetailData(mList.get(0));
        }
        // The first entry gets setShowHead(true), matching the detail just filled from it. The
        // grid has one column per entry, so three entries give three columns.
        if (mList != null && mList.size() > 0) {
            mList.get(0).setShowHead(true);
            order_head_rv.setLayoutManager(new GridLayoutManager(mContext, mList.size()));
            NewInterCityDriverAdapter orderHeadAdapter = new NewInterCityDriverAdapter(mContext, mList);
            order_head_rv.setAdapter(orderHeadAdapter);
            orderHeadAdapter.setOnItemClickListener(new NewInterCityDriverAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // A tap refills the detail area from the tapped entry and redraws the whole
                    // grid.
                    fillDetailData(mList.get(position));
                    orderHeadAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 填充详情数据
     */
    private void fillDetailData(OrderInfo.OrderInfoBean infoBean) {
        // Each call replaces the stored entry, so the call button and the report menu always use
        // the last one shown.
        orderInfoBean = infoBean;

        pickpassenger_startName.setText(infoBean.getStartaddress());
        pickpassenger_sendName.setText(infoBean.getReachaddress());
        // The fee and status text are written only when non-empty, so an entry without them keeps
        // the previous entry's values.
        if (!TextUtils.isEmpty(infoBean.getDriverfee())) {
            tv_pay_price.setText(smallFirstChar("￥" + infoBean.getDriverfee()));
        }
        if (!TextUtils.isEmpty(infoBean.getStatustext())) {
            tv_status.setText(infoBean.getStatustext());
        }
        //设置详情上的tag数据
        order_type.setText(String.valueOf(infoBean.getShowLabelName()));//服务名称
        pickerpassenger_num.setText(infoBean.getShowLabelText());
        //获取乘客的手机号码，取后四位
        String passengerphone = infoBean.getPassengerphone();
        // Only 11-digit numbers show a tail, and substring(7) keeps the last four: "13800001234"
        // gives "尾号1234". Any other length hides the view but keeps its space.
        if (!TextUtils.isEmpty(passengerphone) && passengerphone.length() == 11) {
            pickpassenger_passengerPhone.setText("尾号" + passengerphone.substring(7));
            pickpassenger_passengerPhone.setVisibility(View.VISIBLE);
        } else {
            pickpassenger_passengerPhone.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(infoBean.getPaystatusname())) {
            pay_status.setText(infoBean.getPaystatusname());
        }

        // The listener reads orderInfoBean when tapped, not when set, so it calls about whichever
        // entry is shown at that time.
        pickpassenger_passengerCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderInfoBean != null) {
                    getSecretPhone(orderInfoBean.getOrderno(), orderInfoBean.getBusinesscode());
                }
            }
        });
        int type = AppCacheData.getInstance().getUser().driverjointype;
        // parseInt throws NumberFormatException when the status is null or not numeric.
        int orderStatus = Integer.parseInt(infoBean.getStatus());
        // Status 5 shows the closed block, and the fee breakdown too unless driverjointype is 1.
        // Statuses 6, 13 and 14 show the closed block without fees, and any other status hides
        // both.
        switch (orderStatus) {
            case TRIP_OVER_STATUS://行程结束 状态
                ll_order_closed.setVisibility(View.VISIBLE);
                cl_coast_detail.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
                break;
            case CUSTOMER_CANCEL_STATUS://用户取消 状态
            case CLOSE://关闭订单状态
            case SERVICE_CLOSE://客服关闭状态
                ll_order_closed.setVisibility(View.VISIBLE);
                cl_coast_detail.setVisibility(View.GONE);
                break;
            default:
                ll_order_closed.setVisibility(View.GONE);
                cl_coast_detail.setVisibility(View.GONE);
                break;
        }
        // These run without checks after the guarded setText calls above, so tv_status ends up
        // with getStatusname(), and null values blank both views.
        tv_status.setText(infoBean.getStatusname());
        tv_reason.setText(infoBean.getStatustext());


        // The fee rows are replaced only when the entry has some, so an entry without fee rows
        // leaves the previous entry's rows shown. The adapter is created here only if it does not
        // exist yet.
        if (infoBean.getFeeDetail() != null && infoBean.getFeeDetail().size() > 0) {
            if (mList != null && mList.size() > 0) {
                mList.clear();
            }
            mList.addAll(infoBean.getFeeDetail());
            if (feeDetailAdapter == null) {
                rv_pay.setLayoutManager(new LinearLayoutManager(mContext));
                feeDetailAdapter = new FeeDetailAdapter(mContext, mList);
                rv_pay.setAdapter(feeDetailAdapter);
            }
            feeDetailAdapter.notifyDataSetChanged();
        }
        // getCallPassenger() equal to 1 means the passenger was contacted and picks that icon; any
        // other value shows the not-yet-contacted icon.
        if (infoBean.getCallPassenger() == 1) {//已联系
            Glide.with(mContext).load(R.drawable.icon_passanger_phone).into(pickpassenger_passengerCall);
        } else {//没有联系
            Glide.with(mContext).load(R.drawable.go_pick_up_passenger_phone).into(pickpassenger_passengerCall);
        }
    }

    /**
     * popType 1 makes the confirm button dial the given phone.
     */
    private void initPhoneDialog(String text, String phone) {
        initRemindPopupWindow(1, phone, "拨号提示", text, "取消", "呼叫", true);
    }


    /**
     * Builds a full-screen popup from popup_common_reminder after dimming the window to alpha 0.5.
     * The cancel button, the confirm button and the dismiss listener all restore alpha 1. popType
     * selects the confirm action: 1 dials phone, 2 runs stopCar, and any other value, such as 3
     * from showStopCarError, only closes the popup.
     */
    private void initRemindPopupWindow(int popType, String phone, String title, String txt, String leftTxt, String
            rightTxt, boolean isLeftShow) {
        bgAlpha(0.5f); //设置透明度为0.5
        PopupWindow popupWindow = new PopupWindow(this);

        View view = View.inflate(this, R.layout.popup_common_reminder, null);
        TextView tv_clock_in, tv_hint_title, tv_reminder, tv_cancel;
        tv_hint_title = (TextView) view.findViewById(R.id.tv_hint_title);
        tv_reminder = (TextView) view.findViewById(R.id.tv_reminder);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_clock_in = (TextView) view.findViewById(R.id.tv_clock_in);

        tv_hint_title.setText(title);
        tv_reminder.setText(txt);
        tv_cancel.setText(leftTxt);
        tv_clock_in.setText(rightTxt);
        if (isLeftShow) {
            tv_cancel.setVisibility(View.VISIBLE);
        } else {
            tv_cancel.setVisibility(View.GONE);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgAlpha(1f);
                popupWindow.dismiss();
            }
        });
        tv_clock_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgAlpha(1f);
                popupWindow.dismiss();
                if (popType == 1) {
                    MyApplication.callTelPhone(phone);
                } else if (popType == 2) {
                    stopCar();
                }
            }
        });

        // Restores the window alpha when the popup closes some way other than its two buttons.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        // 设置好参数之后再show
        popupWindow.setContentView(view);
        popupWindow.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        // The popup is sized to match its parent, so the anchor only gives the position it drops
        // from.
        popupWindow.showAsDropDown(tv_price_label, 0, 0);
    }


    private void showStopCarTip() {
        initRemindPopupWindow(2, "", "温馨提示", "收车后将无法为您指派订单，你确认收车吗？", "取消", "确认收车", true);

    }

    private void stopCar() {
        // Nothing is sent without a current location. The location goes out as
        // "latitude,longitude", so 30.5 and 114.3 become "30.5,114.3".
        if (AppLiveData.currentLocation == null) {
            MyApplication.toast("获取不到位置信息!");
            return;
        }
        String location = AppLiveData.currentLocation.getLatitude() + "," + AppLiveData.currentLocation.getLongitude();
        new DriverclientServer().stopCar(location, new BaseHandler<String>() {
            @Override
            protected void showDialog(String message) {
                progressDialog.show(message);
            }

            @Override
            protected void dismissDialog(String message) {
                progressDialog.dismiss(message);
            }

            @Override
            protected void handleSuccessMessage(String msg) {
                // On success the returned message is spoken, tracking stops, and the stop button
                // is hidden so it cannot be pressed again.
                VoicePlayTool.getInstance().syncPlayText(msg);
                LieyingPresent.getlieyingPresent().stopTrack();
                btn_getoff_work.setVisibility(View.GONE);
            }

            @Override
            protected void handleFailMessage(String code) {
                // The progress dialog is closed before the error popup opens.
                progressDialog.dismiss(code);
                showStopCarError(code);
            }
        });
    }

    private void showStopCarError(String msg) {
        // An empty message shows no popup at all.
        if (StringUtil.isEmpty(msg)) {
            return;
        }
        // popType 3 with the left button hidden leaves only the acknowledge button, which just
        // closes the popup.
        initRemindPopupWindow(3, "", "温馨提示", msg, "", "知道了", false);

    }

    @Override
    public void setListenerAction(View clickView) {

    }

    @Override
    public void onClick(View clickView) {
        switch (clickView.getId()) {
            case R.id.btn_left://返回
                finish();
                break;
            case R.id.btn_right:
                setShowMore();
                break;
        }
    }

    /**
     * With backhome set, any call to finish, including the title back button and continue-working,
     * opens NewDriverClientHomeActivity before this screen closes.
     */
    @Override
    public void finish() {
        if (backhome) {
            Intent intent = new Intent();
            intent.setClass(this, NewDriverClientHomeActivity.class);
            startActivity(intent);
        }

        super.finish();
    }

    /**
     * 显示更多
     */
    private void setShowMore() {
        //右边更多点击展示和点击事件设置
        final DropPopMenu dropPopMenu = new DropPopMenu(this);
        dropPopMenu.setTriangleIndicatorViewColor(ContextCompat.getColor(this, R.color.white));
        dropPopMenu.setIsShowIcon(true);
        dropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem menuItem) {
                String phoneNum = "";
                // The switch uses the list position, not the MenuItem ids, so its cases must
                // follow the order in getIconMenuList.
                switch (position) {
                    case 0://联系客服
                        phoneNum = AppCacheData.getInstance().getServerPhone();
                        showPhoneDialog("客服电话：" + phoneNum, phoneNum);
                        break;
                    case 1://司机报备
                        // Reporting needs a loaded entry; before the first successful load the tap
                        // does nothing.
                        if (orderInfoBean == null) {
                            return;
                        }
                        // The addresses are URL encoded, so characters such as '&' or '#' do
                        // not split or cut off the query.
                        StringBuilder url = new StringBuilder(GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/onlinedriver/index.html#/report-index");
                        // The query goes after the "#/report-index" fragment, so the parameters
                        // belong to the hash route that the web page reads.
                        url.append("?");
                        url.append("departstationname=").append(Uri.encode(orderInfoBean.getStartaddress())).append("&");
                        url.append("reachstationname=").append(Uri.encode(orderInfoBean.getReachaddress())).append("&");
                        url.append("orderno=").append(orderInfoBean.getOrderno()).append("&");
                        url.append("drivernum=").append(AppCacheData.getInstance().getUser().drivernum).append("&");
                        url.append("orderstate=").append(orderInfoBean.getStatus());

                        Intent intent = new Intent(mContext, WebBrowseActivity.class);
                        intent.putExtra("url", url.toString());
                        startActivity(intent);
                        break;
                }
            }
        });
        dropPopMenu.setMenuList(getIconMenuList());
        dropPopMenu.setOnShowAlpha(1.0f);
        dropPopMenu.setOffY(-25);
        dropPopMenu.show(btn_right);
    }

    /**
     * 获取指定类型的Menu列表
     */
    private List<MenuItem> getIconMenuList() {
        // The order of the items here sets the positions that the click handler's switch depends
        // on.
        List<MenuItem> list = new ArrayList<MenuItem>();
        list.add(new MenuItem(1, R.drawable.icon_popmenu_phone, "联系客服"));
        list.add(new MenuItem(2, R.drawable.icon_popmenu_report, "司机报备"));
        return list;
    }

    /** 乘客列表行（InterCityDriverAdapter 按字段名绑定控件） */
    public static class ViewHolder {
        public TextView tv_phone;
        public ImageView img_head;
    }
}
