/*
 * Shows the end state of one order, chosen by the order number and status passed in the intent
 * extras "OrderComplete" and "OrderCompleteStatus". onCreateFinish builds the progress dialog and
 * hands both values to initView, which sets panel visibility by status and then starts one of two
 * DriverclientServer requests. Statuses "4", "5" and "6" load the finished-order detail with a
 * fare breakdown list. Statuses "7", "8", "9" and "12" load the cancel detail, parsed from a JSON
 * string, and show the responsibility panel. Both request paths share the lazily created
 * driverclientServer and the progressDialog.
 */
package cn.alrolix.driver.netcar.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.netcar.adapter.OrderCompleteListAdapter;
import cn.alrolix.driver.netcar.bean.FinishedOrderDetail;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.wyc.driver.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import org.json.JSONObject;

public class DriverClientOrderCompleteActivity extends BaseTranslucentActivity {

    private LinearLayout detail_ll;
    private RelativeLayout OrderComplete_rl;
    private TextView OrderComplete_startName;
    private TextView OrderComplete_sendName;
    private ImageView OrderComplete_passengerimg;
    private TextView OrderComplete_passengerInfo;
    private TextView OrderComplete_carTime;
    private LinearLayout rule_ll;
    private LinearLayout usercar_time;
    private LinearLayout responsibility_ll;
    private TextView cancel_title;
    private TextView cancel_content;
    /**
     * Created on first use by whichever request method runs first; both request methods then reuse
     * this instance.
     */
    DriverclientServer driverclientServer;
    private ProgressDialog progressDialog;
    private ListView OrderComplete_recycler;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setTitle("订单完成", R.drawable.back, -1);
        setContentView(R.layout.activity_driver_client_order_complete);
        Intent intent = getIntent();
        String orderComplete = intent.getStringExtra("OrderComplete");
        String orderCompleteStatus = intent.getStringExtra("OrderCompleteStatus");
        // The dialog must exist before initView runs, because both request callbacks call show and
        // dismiss on it.
        if (progressDialog==null){
            progressDialog=new ProgressDialog(this);
        }
        initView(orderComplete, orderCompleteStatus);
    }

    private void initView(String orderno, String status) {
        // Any status outside the listed cases sends no request and leaves every panel as the
        // layout inflated it.
        switch (status) {

            // Status "4" only hides the responsibility panel; the other panels keep their inflated
            // visibility.
            case "4":
                responsibility_ll.setVisibility(View.GONE);
                initfinishedOrderDetail(orderno);
                break;
            // "5" and "6" run identical steps: the detail, fare list and car-time rows are shown,
            // and the rule and responsibility panels are hidden.
            case "5":
                detail_ll.setVisibility(View.VISIBLE);
                OrderComplete_rl.setVisibility(View.VISIBLE);
                rule_ll.setVisibility(View.GONE);
                usercar_time.setVisibility(View.VISIBLE);
                responsibility_ll.setVisibility(View.GONE);
                initfinishedOrderDetail(orderno);
                break;
            case "6":
                detail_ll.setVisibility(View.VISIBLE);
                OrderComplete_rl.setVisibility(View.VISIBLE);
                rule_ll.setVisibility(View.GONE);
                usercar_time.setVisibility(View.VISIBLE);
                responsibility_ll.setVisibility(View.GONE);
                initfinishedOrderDetail(orderno);
                break;
            // The cancel group "7", "8", "9" and "12" hides the fare detail and car time and shows
            // the responsibility panel that cancelOrderDetail fills; only "12" sets a different
            // title.
            case "7":
                setTitle("订单取消");
                detail_ll.setVisibility(View.GONE);
                OrderComplete_rl.setVisibility(View.GONE);
                responsibility_ll.setVisibility(View.VISIBLE);
                rule_ll.setVisibility(View.GONE);
                usercar_time.setVisibility(View.GONE);
                cancelOrderDetail(orderno);
                break;
            case "8":
                setTitle("订单取消");
                detail_ll.setVisibility(View.GONE);
                OrderComplete_rl.setVisibility(View.GONE);
                responsibility_ll.setVisibility(View.VISIBLE);
                rule_ll.setVisibility(View.GONE);
                usercar_time.setVisibility(View.GONE);
                cancelOrderDetail(orderno);
                break;
            case "12":
                setTitle("订单关闭");
                detail_ll.setVisibility(View.GONE);
                OrderComplete_rl.setVisibility(View.GONE);
                responsibility_ll.setVisibility(View.VISIBLE);
                rule_ll.setVisibility(View.GONE);
                usercar_time.setVisibility(View.GONE);
                cancelOrderDetail(orderno);
                break;
            case "9":
                setTitle("订单取消");
                detail_ll.setVisibility(View.GONE);
                OrderComplete_rl.setVisibility(View.GONE);
                responsibility_ll.setVisibility(View.VISIBLE);
                rule_ll.setVisibility(View.GONE);
                usercar_time.setVisibility(View.GONE);
                cancelOrderDetail(orderno);
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private void initfinishedOrderDetail(String orderno) {
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        // The dialog callbacks forward the request's message to progressDialog, so the spinner
        // follows the request.
        driverclientServer.finishedOrderDetail(orderno, new BaseHandler<FinishedOrderDetail>(){

            @Override
            protected void showDialog(String msg) {
                progressDialog.show(msg);
            }

            @Override
            protected void dismissDialog(String msg) {
                progressDialog.dismiss(msg);
            }

            @Override
            protected void handleSuccessMessage(FinishedOrderDetail finishedOrderDetail) {
                // The cast requires getPayDetail to return an ArrayList, since that is the type
                // the adapter takes.
                ArrayList<FinishedOrderDetail.PayDetailBean> orderCollectList = (ArrayList<FinishedOrderDetail.PayDetailBean>) finishedOrderDetail.getPayDetail();
                OrderCompleteListAdapter orderCompleteListAdapter = new OrderCompleteListAdapter(DriverClientOrderCompleteActivity.this, orderCollectList);
                OrderComplete_recycler.setAdapter(orderCompleteListAdapter);
                // The list's height is set to the sum of every row's measured height plus the
                // dividers between rows, so it shows all rows at once instead of scrolling inside
                // itself; for example, 3 rows of 40 px with a 1 px divider give 120 + 2 = 122 px.
                int totalHeight = 0;
                for (
                        int i = 0, len = orderCompleteListAdapter.getCount();
                        i < len; i++) {
                    // listAdapter.getCount()返回数据项的数目
                    View listItem = orderCompleteListAdapter.getView(i, null, OrderComplete_recycler);
                    // measure(0, 0) passes a MeasureSpec of UNSPECIFIED with size 0 on both axes,
                    // so each row reports its natural height.
                    listItem.measure(0, 0);
                    // 计算子项View 的宽高
                    totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
                }

                ViewGroup.LayoutParams params = OrderComplete_recycler.getLayoutParams();
                params.height = totalHeight + (OrderComplete_recycler.getDividerHeight() * (orderCompleteListAdapter.getCount() - 1));
                // listView.getDividerHeight()获取子项间分隔符占用的高度
                // params.height最后得到整个ListView完整显示需要的高度
                OrderComplete_recycler.setLayoutParams(params);

                // The passenger phone is shown in full here, while the detail screen shows only
                // its tail.
                OrderComplete_passengerInfo.setText(finishedOrderDetail.getUserphone());

                // The passenger avatar falls back to passenger_img both while it loads and when
                // the load fails.
                Glide.with(DriverClientOrderCompleteActivity.this)
                        .load(finishedOrderDetail.getUserhead())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.passenger_img)
                                    .error(R.drawable.passenger_img))
                        .into(OrderComplete_passengerimg);
                OrderComplete_startName.setText(finishedOrderDetail.getDepartstationname());
                OrderComplete_sendName.setText(finishedOrderDetail.getReachstationname());
                OrderComplete_carTime.setText(finishedOrderDetail.getUserCarTime());
            }

            // A failed finished-order request leaves the views as initView set them.
            @Override
            protected void handleFailMessage(String errorMessage) {

            }
        });
    }

    private void cancelOrderDetail(final String orderno) {
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        // The cancel detail arrives as a raw JSON string rather than a bean, so the success
        // callback parses it itself.
        driverclientServer.cancelOrderDetail(orderno, new BaseHandler<String>(){

            @Override
            protected void showDialog(String msg) {
                progressDialog.show(msg);
            }

            @Override
            protected void dismissDialog(String msg) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(String s) {
                try {
                    // optString returns an empty string for a missing key, so absent fields blank
                    // their views instead of throwing; only malformed JSON reaches the catch, and
                    // then no view is changed.
                    JSONObject root=new JSONObject(s);
                    OrderComplete_startName.setText(root.optString("departstationname"));
                    OrderComplete_sendName.setText(root.optString("reachstationname"));
                    OrderComplete_passengerInfo.setText(root.optString("userphone"));
                    cancel_title.setText(root.optString("dutyTitle"));
                    cancel_content.setText(root.optString("dutyText"));
                    Glide.with(DriverClientOrderCompleteActivity.this)
                            .load(root.optString("userhead"))
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.passenger_img)
                                        .error(R.drawable.passenger_img))
                            .into(OrderComplete_passengerimg);
                } catch (Exception e) {

                }
            }

            @Override
            protected void handleFailMessage(String errorMessage) {

            }
        });
    }


    @Override
    public void setListenerAction(View target) {

    }
}
