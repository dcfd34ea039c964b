/*
 * Shows one order's price and start and end station names, fetched by the order number and
 * business code from the launching intent, with a slide control that goes back to the home screen.
 * The bottom_visible extra, true when absent, chooses the title and whether the slide control is
 * shown once order data arrives.
 */
package cn.alrolix.driver.netcar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.view.SlideToRightLayout;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.wyc.driver.R;

/**
 * 行程详情
 */
public class TripDetailActivity extends BaseTranslucentActivity {

    DriverclientServer driverclientServer;

    private String orderNo;
    private String businesscode;
    private boolean visibleBottomButton = false;

    private TextView tv_endname,tv_startname,tv_price;
    /**
     * Hidden or shown in setData, so it keeps its layout visibility until the order info loads.
     */
    private SlideToRightLayout dragLayout;//继续听单布局

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_trip_detail);
        initView();
       // Runs after initView so the title follows bottom_visible: "行程详情" when true, "订单详情" when
       // false.
       setTitle(visibleBottomButton ? "行程详情" : "订单详情",R.drawable.back,0);
        dragLayout=findViewById(R.id.drag_layout);
        dragLayout.setCenterText("继续听单");
        dragLayout.setOnReleasedListener(new SlideToRightLayout.OnReleasedListener() {
            @Override
            public void onReleased() {
                Intent intent=new Intent(TripDetailActivity.this,DriverClientHomeActivity.class);
                // CLEAR_TOP reuses a home activity already in the task by closing the activities
                // above it, and this one also finishes.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        queryPayStatus(orderNo, businesscode);
    }


    private void initView(){
        orderNo = getIntent().getStringExtra("order_no");
        // Defaults to true, so a caller that omits the extra gets the slide control and the trip
        // title.
        visibleBottomButton = getIntent().getBooleanExtra("bottom_visible", true);
        businesscode = getIntent().getStringExtra("businesscode");
    }

    private void setData(OrderInfo.OrderInfoBean orderInfoBean) {
        // A null order bean leaves the views and the slide control as they are.
        if (orderInfoBean != null) {
            tv_price.setText(orderInfoBean.getTotalprice());
            tv_startname.setText(orderInfoBean.getDepartstationname());
            tv_endname.setText(orderInfoBean.getReachstationname());
            dragLayout.setVisibility(visibleBottomButton ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * 查询订单信息
     */
    private void queryPayStatus(String orderNo, String businesscode) {
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        // Only success is handled here; failures get the base handler's default behaviour.
        driverclientServer.orderInfo(orderNo, businesscode, new BaseHandler<OrderInfo>() {
            @Override
            protected void handleSuccessMessage(OrderInfo info) {
                OrderInfo.OrderInfoBean orderInfoBean = info.getOrderInfo();
                setData(orderInfoBean);
            }
        });
    }

    @Override
    public void setListenerAction(View view) {

    }


}
