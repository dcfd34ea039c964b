/*
 * Shows the end-of-trip fee reminder for a taxi order. It reads the order number and business code
 * from the launching intent, fetches the order through DriverclientServer to show the departure
 * and arrival station names, and speaks a reminder to collect the metered fare. Sliding the drag
 * layout to the right confirms payment and returns to the home screen. The title's right button
 * opens a two-item menu for calling support or opening a driver report web page; the report item
 * needs the fetched order, held in infoBean.
 */
package cn.alrolix.driver.netcar.taxi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.tool.VoicePlayTool;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.view.SlideToRightLayout;
import cn.alrolix.driver.app.view.popmenu.DropPopMenu;
import cn.alrolix.driver.app.view.popmenu.MenuItem;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.netcar.ui.NewDriverClientHomeActivity;
import cn.alrolix.wyc.driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 出租车行程结束收费提醒
 */
public class TaxiFeeReminderActivity extends BaseTranslucentActivity {

    private TextView tv_depart,tv_arrive;

    private String orderNo;
    private SlideToRightLayout drag_layout;
    private String businesscode;
    private DriverclientServer driverclientServer;
    /**
     * Stays null until the order request succeeds; the report menu item returns early while it is
     * null.
     */
    private OrderInfo.OrderInfoBean infoBean;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_taxi_fee_reminder);
        setTitle("行程结束", R.drawable.new_back, R.drawable.icon_more);
        // initData must run after setContentView because it looks up drag_layout by id in that
        // layout, and setListener must run after initData because it uses drag_layout.
        initData();
        setListener();
    }

    private void setListener() {
        drag_layout.setOnReleasedListener(new SlideToRightLayout.OnReleasedListener() {
            @Override
            public void onReleased() {
                Intent intent = new Intent(TaxiFeeReminderActivity.this, NewDriverClientHomeActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if the home activity is already in the task, the
                // activities above it are removed; finish() also closes this screen so Back cannot
                // return to it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

    private void initData() {
        // The null check keeps one server object for the life of this activity.
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        orderNo = getIntent().getStringExtra("order_no");
        businesscode = getIntent().getStringExtra("businesscode");
        drag_layout = (SlideToRightLayout) findViewById(R.id.drag_layout);
        drag_layout.setCenterText("确认已收款");
        // The request is asynchronous, so the voice prompt plays at once without waiting for the
        // order data.
        requestData(orderNo,businesscode);
        VoicePlayTool.getInstance().syncPlayText("行程结束，请按照打表价格收取费用");
    }

    private void requestData(String orderno, String businesscode) {
        driverclientServer.orderInfo(orderno, businesscode, new BaseHandler<OrderInfo>() {
            @Override
            protected void handleSuccessMessage(OrderInfo obj) {
                infoBean = obj.getOrderInfo();
                String departstationname = infoBean.getDepartstationname();
                // tv_depart and tv_arrive are bound by name from the layout in setContentView.
                tv_depart.setText(departstationname);
                String reachstationname = infoBean.getReachstationname();
                tv_arrive.setText(reachstationname);
            }

            @Override
            protected void handleFailMessage(String errorMessage) {

            }
        });
    }

    @Override
    public void setListenerAction(View v) {

    }

    @Override
    protected void titleRightonClick(TextView titleRight) {
        setShowMore();
    }

    private void setShowMore() {
        DropPopMenu dropPopMenu = new DropPopMenu(this);
        dropPopMenu.setTriangleIndicatorViewColor(ContextCompat.getColor(this, R.color.white));
        dropPopMenu.setIsShowIcon(true);
        dropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem menuItem) {
                // The position is the index in getIconMenuList, so 0 is the support phone item and
                // 1 the report item; the MenuItem ids 1 and 2 are not read here.
                switch (position) {
                    case 0:
                        showPhoneDialog("客服电话：" + AppCacheData.getInstance().getServerPhone(), AppCacheData.getInstance().getServerPhone());
                        break;
                    case 1:
                        // return leaves the click handler, so nothing opens until the order has
                        // loaded.
                        if (infoBean == null) {
                            return;
                        }
                        // The query is placed after the "#/report-index" fragment, so it is read
                        // by the web page rather than sent to the server; orderno, drivernum and
                        // status are appended without encoding.
                        StringBuilder webUrl = new StringBuilder(GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/onlinedriver/index.html#/report-index");
                        // Station names are URL encoded so that '&', '#', '=' or spaces in them
                        // do not change how the query string is read.
                        webUrl.append("?").append("departstationname=").append(Uri.encode(infoBean.getDepartstationname())).append("&reachstationname=").append(Uri.encode(infoBean.getReachstationname())).append("&orderno=").append(infoBean.getOrderno())
                                .append("&drivernum=").append(infoBean.getDrivernum()).append("&orderstate=").append(infoBean.getStatus());
                        Intent intent = new Intent(mContext,WebBrowseActivity.class);
                        intent.putExtra("url",webUrl.toString());
                        startActivity(intent);
                        break;
                }
            }
        });

        dropPopMenu.setMenuList(getIconMenuList());
        dropPopMenu.setOnShowAlpha(1.0f);
        dropPopMenu.setOffY(-25);
        // btn_right is the title's right button from the base activity, used as the anchor for the
        // menu.
        dropPopMenu.show(btn_right);
    }
    private List<MenuItem> getIconMenuList() {
        // The order of this list sets the positions handled in onItemClick.
        List<MenuItem> list = new ArrayList<MenuItem>();
        list.add(new MenuItem(1, R.drawable.icon_popmenu_phone, "联系客服"));
        list.add(new MenuItem(2, R.drawable.icon_popmenu_report, "司机报备"));
        return list;
    }
}
