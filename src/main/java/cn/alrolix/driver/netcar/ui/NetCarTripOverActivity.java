/*
 * Shows the end-of-trip summary for one ride-hailing order. It reads order_no and businesscode
 * from the launching intent, fetches the order info, and fills in the passenger avatar, the start
 * and end stations, the masked phone suffix, the labels and the status or reason text. Tapping the
 * call button fetches a number through getSecretPhone and then asks for confirmation before
 * dialing it. The businesscode field is replaced by the value in the response, so a call made
 * after loading uses the server's code. If the info request fails, the views keep their layout
 * defaults.
 */
package cn.alrolix.driver.netcar.ui;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.wyc.driver.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ta.annotation.TAInject;

/**
 * 网约车行程结束
 */
public class NetCarTripOverActivity extends BaseTranslucentActivity {
    private ImageView pickpassenger_passengerImg;
    private TextView pickpassenger_startName;
    private TextView pickpassenger_sendName;
    private TextView pickpassenger_passengerPhone;
    /**
     * The only view whose click setListenerAction handles; it starts the phone lookup.
     */
    @TAInject private ImageView pickpassenger_passengerCall;
    private TextView tv_reason;
    private DriverclientServer driverclientServer;
    /**
     * Taken from the intent extras in initData and used for both the info request and the phone
     * lookup.
     */
    private String orderNo;
    private String businesscode;

    private ConstraintLayout cl_risk_order;
    private LinearLayout origin_and_destination_ll;
    private LinearLayout ll_order_closed;
    private TextView tv_status;
    private TextView tv_risk_type;
    private TipDialog mPhoneDialog;

    private TextView order_type, tv_business_type;
    private String userPhone;
    @TAInject private Button btn_appeal;

    /**
     * Only 6, 7, 8, 9 and 12 produce text in fillDataByStatus; 5 and 11 leave the status and
     * reason views unchanged.
     */
    private static final String ORDER_FINISHED = "6";
    private static final String TIMEOUT_CANCEL = "7";
    private static final String PASSANGER_CANCEL = "8";
    private static final String DRIVER_CANCEL = "9";
    private static final String REFOUND = "11";
    private static final String ORDER_CLOSED = "12";
    private static final String WAIT_PAY = "5";

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_net_car_trip_over);
        setTitle("行程结束",R.drawable.back,-1);
        initData();
    }

    @Override
    public void setListenerAction(View v) {
        switch (v.getId()){
            case R.id.pickpassenger_passengerCall:
                getSecretPhone(orderNo, businesscode);
                break;
        }
    }

    private void initData() {
        // Created here before any request, because both requestData and getSecretPhone go through
        // it.
        if(driverclientServer == null){
            driverclientServer = new DriverclientServer();
        }
        orderNo = getIntent().getStringExtra("order_no");
        businesscode = getIntent().getStringExtra("businesscode");
        requestData(orderNo,businesscode);
    }

    private void requestData(String orderNO, String businesscode) {
        driverclientServer.orderInfo(orderNO, businesscode, new BaseHandler<OrderInfo>() {
            @Override
            @TargetApi(21)
            protected void handleSuccessMessage(OrderInfo orderInfo) {
                // If the avatar is missing or fails to load, the default passenger icon is shown
                // instead.
                OrderInfo.OrderInfoBean orderInfoBean = orderInfo.getOrderInfo();
                Glide.with(NetCarTripOverActivity.this)
                        .load(orderInfoBean.getUserhead())
                        .apply(new RequestOptions().placeholder(R.drawable.icon_passager_header).error(R.drawable.icon_passager_header))
                        .into(pickpassenger_passengerImg);
                String departstationname = orderInfoBean.getDepartstationname();
                pickpassenger_startName.setText(departstationname);
                String reachstationname = orderInfoBean.getReachstationname();
                pickpassenger_sendName.setText(reachstationname);

                // Overwrites the intent value, so later phone lookups send the businesscode from
                // the loaded order.
                NetCarTripOverActivity.this.businesscode = orderInfoBean.getBusinesscode();
                userPhone = orderInfoBean.getUserphone();
                // Shows everything after the first 7 characters. An 11-character number shows its
                // last 4, and an 8-character one shows 1. A number of 7 characters or fewer leaves
                // the phone text unset.
                if(!TextUtils.isEmpty(userPhone) && userPhone.length() > 7){
                    String endPhone = userPhone.substring(7, userPhone.length());
                    pickpassenger_passengerPhone.setText("尾号"+endPhone);
                }
                // String.valueOf turns a null label into the text "null" rather than throwing.
                order_type.setText(String.valueOf(orderInfoBean.getShowLabelName()));
                tv_business_type.setText(orderInfoBean.getShowLabelText());
                fillDataByStatus(orderInfoBean);
            }

            @Override
            protected void handleFailMessage(String msg) {

            }
        });
    }
    private void fillDataByStatus(OrderInfo.OrderInfoBean orderInfoBean) {
        // The status text and reason text are set as a pair for each handled code.
        switch (orderInfoBean.getStatus()) {
            case ORDER_FINISHED://结束
                tv_status.setText("订单完成");
                tv_reason.setText("打表计价");
                break;
            case TIMEOUT_CANCEL:
                tv_status.setText("订单已取消");
                tv_reason.setText("超时取消");
                break;
            case PASSANGER_CANCEL:
                tv_status.setText("订单已取消");
                tv_reason.setText("乘客取消订单");
                break;
            case DRIVER_CANCEL:
                tv_status.setText("订单已取消");
                tv_reason.setText("司机取消：联系不上乘客");
                break;
            case ORDER_CLOSED:
                tv_status.setText("订单已关闭");
                tv_reason.setText("订单已关闭/未乘车扣费");
                break;
        }
    }


    /**
     * The buttons map to the listeners by array position: "取消" only dismisses, and "呼叫" dismisses
     * and then dials. Each lookup builds a new dialog and replaces the field.
     */
    private void initPhoneDialog(String content, final String phone) {
        mPhoneDialog = new TipDialog(this, "提示", content, new String[]{"取消", "呼叫"},
                new View.OnClickListener[]{new View.OnClickListener() {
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
        if (mPhoneDialog != null) {
            mPhoneDialog.show();
        }
    }


    private void getSecretPhone(String orderno, final String service) {
        // The response string is used directly as the number to show and dial; a failure shows the
        // server's message as a toast.
        driverclientServer.getSecretPhone(orderno, service, "", "", new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String s) {
                try{
                    String phone = s;
                    String content = "乘客电话：" + phone;
                    initPhoneDialog(content, phone);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            protected void handleFailMessage(String s) {
                MyApplication.toast(s);
            }
        });
    }
}
