/*
 * Shows a finished taxi trip for one order and offers the driver follow-up actions on it. initData
 * reads the order number, business code and bottom-bar flag from the launching intent, then
 * onResume fetches the order details through DriverclientServer each time the screen comes back
 * and fills the route, passenger, status and risk-control views from the response. The click
 * handlers read infoBean, userPhone and unRisk, so calling the passenger, appealing and reporting
 * all act on the last response received. The bottom bar either closes the screen or, after a
 * confirmation popup, stops the car at the current location. The title's right icon opens a menu
 * for customer service and driver reporting.
 */
package cn.alrolix.driver.netcar.taxi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.tool.VoicePlayTool;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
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

public class TaxiTripOverActivity extends BaseTranslucentActivity {

    private TextView pickpassenger_sendName;
    private TextView pickpassenger_startName;
    /**
     * Starts as the intent extra and is then replaced by the business code from each successful
     * response, so later refreshes send the server's value.
     */
    private String businesscode;
    private LinearLayout origin_and_destination_ll;
    private TextView pickpassenger_passengerPhone;
    private String userPhone;
    private OrderInfo.OrderInfoBean infoBean;
    private ImageView pickpassenger_passengerImg;
    @TAInject
    private ImageView pickpassenger_passengerCall;
    private DriverclientServer driverclientServer;
    private TipDialog mPhoneDialog;
    private ProgressDialog progressDialog;
    private Button btn_getoff_work;
    private Button btn_goto_work;
    private LinearLayout bottom_view;
    /**
     * Read once from the intent; when false the whole bottom bar is hidden and neither off-work
     * nor go-to-work can be tapped.
     */
    private boolean bottomMenuVisible;
    private TextView order_type;
    private LinearLayout ll_order_closed;
    private String orderNo;

    private ConstraintLayout cl_risk_order;
    private RecyclerView list;
    private TextView tv_risk_type;
    @TAInject
    private TextView tv_appeal;

    private RiskAdapter adapter;
    private TextView tv_reason;
    private TextView tv_business_type;
    private TextView tv_status;
    /**
     * True only when the risk map reports riskAppealStatus "0"; it decides both the appeal button
     * colour and whether tapping it opens the appeal page.
     */
    private boolean unRisk;


    private TipDialog stopCarTipDialog;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_taxi_trip_over);
        setTitle("行程结束", R.drawable.new_back, R.drawable.icon_more);



        initData();
    }

    @Override
    public void setListenerAction(View view) {
        // Handles clicks by view id for the call icon and the appeal text.
        switch (view.getId()) {
            case R.id.pickpassenger_passengerCall:
                // userPhone is only ever set from infoBean, so when it is non-empty infoBean has
                // already been loaded. Both branches end in the same passenger call list dialog
                // for this order; with no user phone the tap does nothing.
                if(StringUtil.isNotEmpty(userPhone) && StringUtil.isNotEmpty(infoBean.getPassengerphone())){
                    new CallPassengerListDialog(this,orderNo,infoBean.getBusinesscode()).show();
                }else if (StringUtil.isNotEmpty(userPhone)){
                    getSecretPhone(orderNo,infoBean.getBusinesscode());
                }
                break;

            case R.id.tv_appeal:

                // When the appeal is not open (unRisk false) the button is shown grey and a tap is
                // ignored.
                if (unRisk) {
                    //申诉
                    Intent intent = new Intent(mContext, WebBrowseActivity.class);
                    intent.putExtra("title","申诉");
                    // The order number is appended unencoded as the only query parameter of the
                    // complaint page.
                    intent.putExtra("url", GlobalUrlConfig.MAIN_HOST +
                            "/public/www/netcar/jzdriver/driver-windcomplaint.html?orderno="+orderNo);
                    startActivity(intent);
                }

                break;

        }

    }



    private void initData() {

        // Created lazily and kept, so both requestData and stopCar share one server client.
        if (driverclientServer == null)
            driverclientServer = new DriverclientServer();

        orderNo = getIntent().getStringExtra("order_no");
        businesscode = getIntent().getStringExtra("businesscode");
        // Defaults to false when the extra is missing, which keeps the bottom bar hidden.
        bottomMenuVisible = getIntent().getBooleanExtra("bottom_visible",false);

        bottom_view = findViewById(R.id.bottom_view);
        btn_getoff_work = findViewById(R.id.btn_getoff_work);
        btn_goto_work = findViewById(R.id.btn_goto_work);

        bottom_view.setVisibility(bottomMenuVisible ? View.VISIBLE : View.GONE);

        btn_goto_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back to work just closes this screen without any request.
                finish();
            }
        });

        btn_getoff_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stopping the car is not done directly; it first asks for confirmation through a
                // type 2 popup.
                showStopCarTip();


            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();


            // Runs on every resume, not only the first, so the screen is refreshed after returning
            // from the appeal, report or call screens.
            requestData(orderNo, businesscode);


    }




    private void requestData(String orderNo, String businesscode) {
        // Created here once and reused; stopCar also depends on this instance, which exists once a
        // fetch has started.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        // The handler's show and dismiss hooks drive the progress dialog around the request.
        driverclientServer.orderInfo(orderNo, businesscode, new BaseHandler<OrderInfo>(){
            @Override
            protected void showDialog(String message) {
                progressDialog.show(message);
            }

            @Override
            protected void dismissDialog(String message) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(OrderInfo info) {
                // A null response or a response without an order body leaves every view as it was.
                if (info != null && info.getOrderInfo()!=null) {

                    infoBean = info.getOrderInfo();
                    Glide.with(TaxiTripOverActivity.this).load(infoBean.getUserhead()).apply(new RequestOptions().placeholder(R.drawable.icon_passager_header).error(R.drawable.icon_passager_header)).into(pickpassenger_passengerImg);
                    String departstationname = infoBean.getDepartstationname();
                    pickpassenger_startName.setText(departstationname);
                    String reachstationname = infoBean.getReachstationname();
                    pickpassenger_sendName.setText(reachstationname);

                    // Saved so the next onResume fetch and the call dialog use the server's
                    // business code.
                    TaxiTripOverActivity.this.businesscode = infoBean.getBusinesscode();
                    userPhone = infoBean.getUserphone();

                    // Only characters from index 7 onward are shown after the tail label, so an
                    // 11-character number shows its last 4; numbers of 7 characters or fewer leave
                    // the text unchanged.
                    if (!TextUtils.isEmpty(userPhone) && userPhone.length() > 7) {
                        String phone = userPhone.substring(7, userPhone.length());
                        pickpassenger_passengerPhone.setText("尾号" + phone);
                    }

                    order_type.setText(String.valueOf(infoBean.getShowLabelName()));
                    tv_business_type.setText(infoBean.getShowLabelText());

                    tv_status.setText(infoBean.getStatusname());

                    tv_reason.setText(infoBean.getStatustext());


                    // The risk block appears only when riskcontrol is the string "1" and the risk
                    // map exists; any other value hides both the block and its list.
                    if(Objects.equals(infoBean.getRiskcontrol(), "1") && infoBean.getRiskOrderInfoMap() != null){

                        cl_risk_order.setVisibility(View.VISIBLE);
                        tv_risk_type.setText("风控类型："+infoBean.getRiskOrderInfoMap().get("riskControlType"));
                        list.setVisibility(View.VISIBLE);

                        // Visibility follows showAppealButton being "1", while the label comes
                        // from the server text in either case.
                        tv_appeal.setVisibility(Objects.equals(infoBean.getShowAppealButton(), "1") ? View.VISIBLE : View.GONE);
                        tv_appeal.setText(infoBean.getAppealButtonText());

                        if (infoBean.getRiskOrderInfoMap() != null) {
                            // A status of "0" means orange and clickable; any other value,
                            // including a missing key, means grey.
                            unRisk = Objects.equals(infoBean.getRiskOrderInfoMap().get("riskAppealStatus"), "0");
                            if (unRisk) {
                                tv_appeal.setBackgroundResource(R.drawable.circle_bg_orange_3);
                            } else {
                                tv_appeal.setBackgroundResource(R.drawable.circle_bg_grey_3);
                            }

                            if (infoBean.getRiskOrderInfoList() != null) {
                                // The adapter is attached once and only has its list replaced on
                                // later refreshes, so repeated resumes do not rebuild it.
                                if (adapter == null) {
                                    adapter = new RiskAdapter();
                                    list.setAdapter(adapter);
                                }

                                adapter.setList(infoBean.getRiskOrderInfoList());
                            }
                        }
                    }else{
                        cl_risk_order.setVisibility(View.GONE);
                        list.setVisibility(View.GONE);
                    }

                        // A value of 1 picks one phone icon; every other value, including 0, picks
                        // the other.
                        if(infoBean.getCallPassenger() == 1){
                            Glide.with(mContext).load(R.drawable.icon_passanger_phone).into(pickpassenger_passengerCall);
                        }else{
                            Glide.with(mContext).load(R.drawable.go_pick_up_passenger_phone).into(pickpassenger_passengerCall);
                        }



                }


            }

            @Override
            protected void handleFailMessage(String Message) {
            }
        });
    }

    /**
     * Opens the shared reminder popup as type 1, so its confirm button dials the given number.
     */
    private void initPhoneDialog(String title1, final String phone) {
        initRemindPopupWindow(1, phone,"拨号提示",title1,"取消","呼叫",true);




    }

    /**
     * One popup serves three uses chosen by type: 1 dials data, 2 stops the car, and any other
     * value just closes on confirm. left_visible hides the cancel button for message-only popups.
     */
    private void initRemindPopupWindow(int type,final String data,String title,String content,String left_title,String right_title,boolean left_visible){
        // Dims the activity while the popup is open; every way of closing it sets the alpha back
        // to 1.
        bgAlpha(0.5f);

        final PopupWindow popupWindow = new PopupWindow(this);
        View view = View.inflate(this, R.layout.popup_common_reminder, null);
        TextView tv_hint_title = view.findViewById(R.id.tv_hint_title);
        TextView tv_reminder =view.findViewById(R.id.tv_reminder);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_clock_in = view.findViewById(R.id.tv_clock_in);

        tv_hint_title.setText(title);
        tv_reminder.setText(content);

        tv_cancel.setText(left_title);
        tv_clock_in.setText(right_title);

        if(left_visible){
            tv_cancel.setVisibility(View.VISIBLE);
        }else{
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

                // The popup is dismissed before the action runs, so dialing or stopping starts
                // with the dim already cleared.
                if(type == 1){
                    MyApplication.callTelPhone(data);
                }else if(type == 2){
                    stopCar();
                }

            }
        });
        // Covers closing by outside touch or back key, which skip both button handlers.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                bgAlpha(1f);
            }
        });



        popupWindow.setContentView(view);

        // The popup fills the screen, so its layout supplies both the dimmed area and the centred
        // card.
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        popupWindow.setOutsideTouchable(true);
        // Being focusable lets the popup take the back key and outside touches that close it.
        popupWindow.setFocusable(true);
        //设置空透区域点击无效
        popupWindow.setBackgroundDrawable(null);
        popupWindow.showAsDropDown(origin_and_destination_ll, 0, 0);
    }




    /**
     * Opens the same call list dialog as the first branch of the call click, with the given order
     * and business code.
     */
    private void getSecretPhone(String orderNo, String businessCode) {
        new CallPassengerListDialog(TaxiTripOverActivity.this, orderNo, businessCode).show();
    }

    private void showStopCarTip(){


        // The empty data argument is unused because type 2 ignores it and calls stopCar on
        // confirm.
        initRemindPopupWindow(2, "","温馨提示","收车后将无法为您指派订单，你确认收车吗？","取消","确认收车",true);
    }

    private void stopCar(){

        // Without a cached location the request is not sent at all and the bar stays as it is.
        if (AppLiveData.currentLocation == null) {//没有定位信息时提示并返回
            MyApplication.toast("获取不到位置信息!");
            return;
        }
        // The location is sent as one string, latitude first, separated by a comma.
        String currlocation = AppLiveData.currentLocation.getLatitude() + "," + AppLiveData.currentLocation.getLongitude();
        driverclientServer.stopCar(currlocation, new BaseHandler<String>(){
            @Override
            protected void showDialog(String message) {
                // Uses the dialog made in requestData, which onResume has already started before
                // the bar can be tapped.
                progressDialog.show(message);
            }

            @Override
            protected void dismissDialog(String message) {
                progressDialog.dismiss(message);
            }

            @Override
            protected void handleSuccessMessage(String m) {
                // The server's success text is spoken aloud, then tracking stops and the off-work
                // button is hidden so it cannot be pressed twice.
                VoicePlayTool.getInstance().syncPlayText(m);
                LieyingPresent.getlieyingPresent().stopTrack();
                btn_getoff_work.setVisibility(View.GONE);
            }

            @Override
            protected void handleFailMessage(String Message) {
               // The dialog is closed first so the error popup is not stacked behind it.
               progressDialog.dismiss(Message);
               showStopCarError(Message);
            }
        });
    }

    private void showStopCarError(String message){

        // An empty server message shows no popup, leaving the failure silent.
        if(StringUtil.isEmpty(message)){
            return;
        }

        // Type 3 with the cancel button hidden gives a single acknowledge button that only closes
        // the popup.
        initRemindPopupWindow(3, "","温馨提示",message,"","知道了",false);
    }



    @Override
    protected void titleRightonClick(TextView btn_right) {
        // The title's right icon opens the more menu anchored on that button.
        setShowMore();
    }

    private void setShowMore(){
        DropPopMenu dropPopMenu = new DropPopMenu(mContext);
        //设置箭头指示器背景色
        dropPopMenu.setTriangleIndicatorViewColor(ContextCompat.getColor(mContext,R.color.white));
        //设置是否显示图标
        dropPopMenu.setIsShowIcon(true);

        //设置菜单点击事件监听
        dropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem menuItem) {
                // Positions follow the order of getIconMenuList, not the MenuItem ids: 0 is
                // customer service and 1 is driver report.
                switch (position){
                    case 0:
                        showPhoneDialog("客服电话："+AppCacheData.getInstance().getServerPhone(),AppCacheData.getInstance().getServerPhone());
                        break;
                    case 1:
                        // The report page needs the loaded order, so before the first successful
                        // fetch this item does nothing.
                        if (infoBean == null) return;
                        // The station names are URL encoded; the other order fields are
                        // appended as they are.
                        StringBuilder stringBuilder = new StringBuilder(GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/onlinedriver/index.html#/report-index")
                                .append("?")
                                .append("departstationname=")
                                .append(Uri.encode(infoBean.getDepartstationname()))
                                .append("&reachstationname=")
                                .append(Uri.encode(infoBean.getReachstationname()))
                                .append("&orderno=")
                                .append(infoBean.getOrderno())
                                .append("&drivernum=")
                                .append(infoBean.getDrivernum())
                                .append("&orderstate=")
                                .append(infoBean.getStatus());

                        Intent intent = new Intent(mContext, WebBrowseActivity.class);
                        intent.putExtra("url", stringBuilder.toString());
                        startActivity(intent);

                        break;
                }
            }
        });
        // The list must be set before show so the menu has items to lay out.
        dropPopMenu.setMenuList(getIconMenuList());
        dropPopMenu.setOnShowAlpha(1f);
        // Shifts the menu up 25 so its arrow sits closer to the title button.
        dropPopMenu.setOffY(-25);
        dropPopMenu.show(btn_right);
    }

    private List<MenuItem> getIconMenuList(){
        List<MenuItem> list = new ArrayList<>();
        // The ids 1 and 2 are not read by the click switch; only list position decides the action.
        list.add(new MenuItem(1, R.drawable.icon_popmenu_phone,"联系客服"));
        list.add(new MenuItem(2,R.drawable.icon_popmenu_report,"司机报备"));
        return list;
    }

}
