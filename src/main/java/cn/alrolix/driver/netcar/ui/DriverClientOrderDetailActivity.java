/*
 * Shows one order's detail to the driver. initData reads the OrderListBean extra, registers
 * orderHandler with BindDataListener and requests the order through queryPayStatus. That request's
 * callback fills the route, passenger, price, rating and status views and stores the result in
 * orderInfo. The same query runs again from the title's right button and whenever orderHandler
 * receives a usable message, always with the activity's own orderno and businesscode. Tapping the
 * price row opens DriverClientOrderCompleteActivity with the stored order's number and status,
 * except before the first load or for orderType "1".
 */
package cn.alrolix.driver.netcar.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.bean.OrderListBean;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.netcar.listener.BindDataListener;
import cn.alrolix.wyc.driver.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ta.annotation.TAInject;

public class DriverClientOrderDetailActivity extends BaseTranslucentActivity {


    private TextView order_startname;
    private TextView order_sendname;
    private TextView order_passengerInfo;
    private ImageView order_passengerimg;
    private RatingBar order_rating;
    @TAInject
    private LinearLayout money_and_servicepoints_ll;
    private TextView order_money_and_servicepoints;
    private LinearLayout rule_ll;
    private LinearLayout evaluate_ll;
    private TextView cancel_and_payment;
    private TextView order_unit;
    private LinearLayout order_detail_title;
    private ImageView order_jiantou;
    /**
     * Null until the first successful query; setListenerAction relies on this to ignore taps that
     * come before any data has arrived.
     */
    private OrderInfo.OrderInfoBean orderInfo;
    private String businesscode;
    private DriverclientServer driverclientServer;

    private String orderno;

    /**
     * Lock for message handling; because it is static, every instance of this activity serializes
     * on the same object.
     */
    private static final String orderlock = "1";


    Handler orderHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            synchronized (orderlock) {
                // message body: "orderno,owner"
                String body = (String) msg.obj;
                // The body must split into at least two parts: "A1,x" goes on, while "A1," splits
                // into one part, because String.split drops trailing empty strings, and so
                // returns.
                String[] list = body.split(",");
                if (list.length >= 2) {
                    String orderNo = list[0];
                    String owner = list[1];

                    // Both order numbers are turned from null into empty strings so the next check
                    // treats them the same way; an activity with no orderno drops the message.
                    if (DriverClientOrderDetailActivity.this.orderno == null) {
                        DriverClientOrderDetailActivity.this.orderno = "";
                    }
                    if (orderNo == null) {
                        orderNo = "";
                    }

                    if ("".equals(DriverClientOrderDetailActivity.this.orderno) || "".equals(orderNo)
                            || StringUtil.isEmpty(owner)) {
                        return;
                    }

                    // The query uses this activity's orderno, not the one in the message, which
                    // only has to be non-empty.
                    queryPayStatus(DriverClientOrderDetailActivity.this.orderno, businesscode);

                } else {
                    return;
                }

            }
        }
    };


    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setTitle("订单详情", R.drawable.back, R.drawable.refreshpaystatus);
        setContentView(R.layout.activity_driver_client_order_detail);

        initData();
    }


    /**
     * The title's right button triggers a fresh status query before the base class handles the
     * click.
     */
    @Override
    protected void titleRightonClick(TextView switchView) {
        //支付检查
        queryPayStatus(orderno, businesscode);
        super.titleRightonClick(switchView);
    }



    @SuppressLint("HandlerLeak")
    private void initData() {

        //注册消息
        BindDataListener.setOrderListener(this.getClass().getName(), orderHandler);

        // The extra must be present, because order is dereferenced at once.
        OrderListBean order = (OrderListBean) getIntent().getSerializableExtra("OrderDetailorderListBean");
        orderno = order.getOrderno();
        businesscode = order.businesscode;
        queryPayStatus(orderno,order.businesscode);

    }

    private void queryPayStatus(final String orderno, String businesscode) {
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        driverclientServer.orderInfo(orderno, businesscode, new BaseHandler<OrderInfo>(){

            @Override
            protected void handleSuccessMessage(OrderInfo orderInfo) {
                // orderType "0" shows the arrow and the masked phone; "1" hides the arrow but
                // keeps its space (INVISIBLE) and shows the enterprise name; any other type leaves
                // both views as they were.
                if ("0".equals(orderInfo.getOrderInfo().orderType)){
                    order_jiantou.setVisibility(View.VISIBLE);
                }else if ("1".equals(orderInfo.getOrderInfo().orderType)){
                    order_jiantou.setVisibility(View.INVISIBLE);
                }
                DriverClientOrderDetailActivity.this.orderInfo = orderInfo.getOrderInfo();
                order_startname.setText(orderInfo.getOrderInfo().getDepartstationname());
                order_sendname.setText(orderInfo.getOrderInfo().getReachstationname());
                if ("0".equals(orderInfo.getOrderInfo().orderType)) {
                    String userphone = orderInfo.getOrderInfo().getUserphone();
                    // Keeps the characters from index 7 to the end, so an 11-character number
                    // shows its last 4; the number must be at least 7 characters long.
                    String phone = userphone.substring(7,userphone.length());
                    order_passengerInfo.setText("尾号" + phone);
                }else if ("1".equals(orderInfo.getOrderInfo().orderType)){
                    order_passengerInfo.setText(orderInfo.getOrderInfo().enterpriseName);
                }
                cancel_and_payment.setText(orderInfo.getOrderInfo().getStatusname());
                order_money_and_servicepoints.setText(String.valueOf(DriverClientOrderDetailActivity.this.orderInfo.getTotalprice()));
                // The unit label is shown only when the total price is non-empty; status "9" hides
                // it again later in initView.
                if (StringUtil.isEmpty(DriverClientOrderDetailActivity.this.orderInfo.getTotalprice())){
                    order_unit.setVisibility(View.GONE);
                }else {
                    order_unit.setVisibility(View.VISIBLE);
                }
                Glide.with(DriverClientOrderDetailActivity.this)
                        .load(orderInfo.getOrderInfo().getUserhead())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.passenger_img)
                                    .error(R.drawable.passenger_img))
                        .into(order_passengerimg);

                // Only a positive comment level updates the bar, and the level must parse as an
                // integer.
                if (Integer.parseInt(orderInfo.getOrderInfo().getDrivercommentlevel()) > 0) {
                    order_rating.setRating(Integer.parseInt(orderInfo.getOrderInfo().getDrivercommentlevel()));
                }

                // initView runs last, so its visibility changes override the ones set above.
                initView(orderInfo.getOrderInfo().getStatus(),orderInfo.getOrderInfo());
            }

            @Override
            protected void handleFailMessage(String errorMessage) {

            }
        });
    }

    private void initView(String status, OrderInfo.OrderInfoBean userOrderRecord) {
        // Only "4", "5" and "6" show the evaluation block and only "9" hides the unit; the other
        // listed statuses, and any status not listed, change nothing.
        switch (status) {

            case "0":
                break;
            case "1":
                break;
            case "2":
                break;
            case "3":
                break;
            case "4":
                evaluate_ll.setVisibility(View.VISIBLE);
                break;
            case "5":
                evaluate_ll.setVisibility(View.VISIBLE);
                break;
            case "6":
                evaluate_ll.setVisibility(View.VISIBLE);
                break;
            case "7":
                break;
            case "8":
                break;
            case "9":
                order_unit.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void setListenerAction(View target) {
        // Only this row opens the completion screen, and the extras use the keys
        // DriverClientOrderCompleteActivity reads in onCreateFinish.
        if (target.getId() == R.id.money_and_servicepoints_ll) {
            if (orderInfo == null || "1".equals(orderInfo.orderType)){
                return;
            }
            Intent orderCompleteIntent = new Intent(this, DriverClientOrderCompleteActivity.class);
            orderCompleteIntent.putExtra("OrderComplete", orderInfo.getOrderno());
            orderCompleteIntent.putExtra("OrderCompleteStatus", orderInfo.getStatus());

            startActivity(orderCompleteIntent);
        }
    }
}
