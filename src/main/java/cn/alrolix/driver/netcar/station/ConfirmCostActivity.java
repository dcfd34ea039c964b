/*
 * Shows the fare-confirmation screen for the order whose number and business code arrive as intent
 * extras. It fetches the order details, fills the status, thanks and fare labels, and keeps the
 * details in data. Sliding the drag layout to the right completes billing and then opens either
 * the next carpool order or the home screen. The title's right button opens a menu with a
 * customer-service call and a driver report web page, and the report entry also reads data.
 */
package cn.alrolix.driver.netcar.station;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.view.SlideToRightLayout;
import cn.alrolix.driver.app.view.popmenu.DropPopMenu;
import cn.alrolix.driver.app.view.popmenu.MenuItem;
import cn.alrolix.driver.netcar.bean.CompleteBilling;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.netcar.ui.NewDriverClientHomeActivity;
import cn.alrolix.wyc.driver.R;

import com.ta.annotation.TAInject;

import java.util.ArrayList;
import java.util.List;

public class ConfirmCostActivity extends BaseTranslucentActivity {
    private String orderNo;
    private String businesscode;
    private SlideToRightLayout dragLayout;
    private TextView tv_thanks_info, tv_money;
    private TextView pay_status;
    /**
     * Stays null until the order-info request succeeds; completing billing and the report menu
     * entry both need it before they act.
     */
    private OrderInfo.OrderInfoBean data;
    private DriverclientServer driverclientServer;

    @TAInject
    private TextView tv_cost_detail;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_confirm_cost);
        setTitle("确认费用", R.drawable.new_back, R.drawable.icon_more);

        initData();
    }

    private void initData() {
        dragLayout = (SlideToRightLayout) findViewById(R.id.drag_layout);
        dragLayout.setCenterText("确认费用");
        orderNo = getIntent().getStringExtra("order_no");
        businesscode = getIntent().getStringExtra("businesscode");
        // Created lazily, so calling this again reuses the existing client.
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        // With no order number nothing is fetched and data stays null, so a later billing success
        // will not navigate away.
        if (!TextUtils.isEmpty(orderNo)) {
            requestData(orderNo, businesscode);
        }
        // Releasing the slider is the only trigger for completing billing.
        dragLayout.setOnReleasedListener(new SlideToRightLayout.OnReleasedListener() {
            @Override
            public void onReleased() {
                sendRequest(orderNo);
            }
        });
    }

    @Override
    public void setListenerAction(View v) {
        switch (v.getId()) {
            case R.id.tv_cost_detail:
                Intent intent = new Intent(this, CostDetailActivity.class);
                // CostDetailActivity reads this extra to build its page URL.
                intent.putExtra("order_no", orderNo);
                startActivity(intent);
                break;
        }
    }

    private void requestData(String orderNo, String businesscode) {
        driverclientServer.orderInfo(orderNo, businesscode, new BaseHandler<OrderInfo>() {
            @Override
            protected void handleSuccessMessage(OrderInfo orderInfo) {
                // The fail and dialog callbacks are empty, so a failed load shows no message and
                // leaves data null.
                data = orderInfo.getOrderInfo();
                fillData(data);
            }

            @Override
            protected void handleFailMessage(String errorMsg) {

            }

            @Override
            protected void showDialog(String msg) {

            }

            @Override
            protected void dismissDialog(String msg) {

            }

        });
    }

    private void fillData(OrderInfo.OrderInfoBean data) {

        pay_status.setText(data.getPaystatusname());
        String userphone = data.getUserphone();
        // The length check keeps substring(7) in range; an 11-character value yields its
        // characters 8 to 11, that is, its last four.
        if (userphone != null && userphone.length() > 7) {
            String substring = userphone.substring(7, userphone.length());
            tv_thanks_info.setText("感谢您将尾号" + substring + "送到目的地");
        }
        tv_money.setText(data.getPredictfee());

    }

    private void sendRequest(String orderno) {
        // Only the order number is sent; the other four arguments are passed as null.
        driverclientServer.completeBilling(orderno, null, null, null, null, new BaseHandler<CompleteBilling>() {
            @Override
            protected void handleSuccessMessage(CompleteBilling completeBilling) {
                // If the order details never loaded, a successful completion leaves this screen
                // open.
                if (data != null) {
                    // A carpool schedule whose order number differs from the current one means
                    // another order follows, so the driver goes to that order's detail screen,
                    // carrying over this order's business code.
                    if (data.getWycCarpoolScheduleInfoVO() != null && !orderNo.equals(data.getWycCarpoolScheduleInfoVO().getOrderno())) {
                        Intent intent3 = new Intent(ConfirmCostActivity.this, StationOrderDetailActivity.class);
                        intent3.putExtra("order_no", data.getWycCarpoolScheduleInfoVO().getOrderno());
                        intent3.putExtra("businesscode", data.getBusinesscode());
                        startActivity(intent3);
                        finish();
                    } else {
                        Intent intent2 = new Intent(ConfirmCostActivity.this, NewDriverClientHomeActivity.class);
                        // CLEAR_TOP returns to an existing home activity and drops the screens
                        // above it instead of stacking another copy.
                        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent2);
                        finish();
                    }
                }

            }

            @Override
            protected void handleFailMessage(String errorMsg) {
                // Shows the server's error text; the driver stays here and can slide again.
                MyApplication.toast(errorMsg);
            }

            @Override
            protected void showDialog(String msg) {

            }

            @Override
            protected void dismissDialog(String msg) {

            }

        });
    }

    @Override
    protected void titleRightonClick(TextView right) {
        setShowMore();
    }

    private void setShowMore() {
        DropPopMenu dropPopMenu = new DropPopMenu(this);
        dropPopMenu.setTriangleIndicatorViewColor(ContextCompat.getColor(this, R.color.white));
        dropPopMenu.setIsShowIcon(true);
        dropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem value) {
                // Dispatch is by list position, not by MenuItem id, so 0 and 1 follow the order of
                // getIconMenuList.
                switch (position) {
                    case 0:
                        // The cached service number is used both in the dialog text and as the
                        // number itself.
                        showPhoneDialog("客服电话：" + AppCacheData.getInstance().getServerPhone(), AppCacheData.getInstance().getServerPhone());
                        break;
                    case 1:
                        if (null == data) return;
                        // Station names are URL encoded before they go into the query string.
                        StringBuilder sb = new StringBuilder(GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/onlinedriver/index.html#/report-index");
                        // The query string comes after the #/report-index fragment, so it belongs
                        // to the fragment and is read by the page rather than sent to the server
                        // as a query.
                        sb.append("?")
                                .append("departstationname=").append(Uri.encode(data.getDepartstationname()))
                                .append("&reachstationname=").append(Uri.encode(data.getReachstationname()))
                                .append("&orderno=").append(data.getOrderno())
                                .append("&drivernum=").append(data.getDrivernum())
                                .append("&orderstate=").append(data.getStatus());

                        Intent intent = new Intent(mContext, WebBrowseActivity.class);
                        intent.putExtra("url", sb.toString());
                        startActivity(intent);
                        break;

                    default:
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
     * Entry order must stay in step with the position cases in setShowMore.
     */
    private List<MenuItem> getIconMenuList() {
        List<MenuItem> menuList = new ArrayList<>();
        menuList.add(new MenuItem(1, R.drawable.icon_popmenu_phone, "联系客服"));
        menuList.add(new MenuItem(2, R.drawable.icon_popmenu_report, "司机报备"));
        return menuList;
    }


}
