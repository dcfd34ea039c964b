/*
 * Shows the details of one intercity schedule to the driver and lets the driver go off duty from
 * there. The order number comes from the launching intent and is fetched with InterCityServer. On
 * success, fillData sets the header, price and a list of time rows, and the loaded Schedule is
 * kept for the report menu entry. The stop-car flow runs from a confirm dialog to
 * DriverclientServer.stopCar, and then either goes home or shows an error dialog; both dialogs
 * share one field. The back arrow, the slide bar and a successful stop-car all leave through
 * startToHomeActivity.
 */
package cn.alrolix.driver.intercity.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.tool.VoicePlayTool;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.view.SlideToRightLayout;
import cn.alrolix.driver.app.view.popmenu.DropPopMenu;
import cn.alrolix.driver.app.view.popmenu.MenuItem;
import cn.alrolix.driver.intercity.adapter.InterCityMyTripDetailAdapter;
import cn.alrolix.driver.intercity.bean.Schedule;
import cn.alrolix.driver.intercity.business.InterCityServer;
import cn.alrolix.driver.netcar.Present.LieyingPresent;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.netcar.ui.DriverClientHomeActivity;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.wyc.driver.R;

import java.util.ArrayList;
import java.util.List;

public class InterCityTripDetailActivity extends BaseTranslucentActivity {
    private InterCityServer mServer;
    private String orderNo;

    /**
     * Status codes compared with schedule.getStatus() in fillData; 6 and 12 share the no-fault
     * cancel branch.
     */
    private final int CUSTOMER_CANCEL_STATUS = 6; //乘客取消状态码
    private final int HAS_DRAWBACK_STATUS = 12;
    private final int TRIP_OVER_STATUS = 5; //行程结束
    /**
     * A schedule with this flag gets two extra rows in the list: order count and passenger count.
     */
    private final int SCHEDULE_CARPOOL_FLAG = 3;
    private boolean timely = false;

    private ProgressDialog progressDialog;
    private LinearLayout bottom_layout;
    private Button over_order;
    private SlideToRightLayout dragLayout;

    private ListView list;
    private TextView title,price, sub_title, route,type;
    private LinearLayout end_layout;
    private InterCityMyTripDetailAdapter adapter;
    /**
     * Last schedule loaded successfully; null until then, and the report menu item does nothing
     * while it is null.
     */
    private Schedule schedules;

    /**
     * Shared by the confirm dialog and the error dialog; each show method dismisses the previous
     * one before replacing it.
     */
    private TipDialog stopCarTipDialog;

    private DriverclientServer driverclientServer;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setTitle("行程详情", R.drawable.back, R.drawable.icon_more);
        setContentView(R.layout.activity_intercity_tripdetail);
        orderNo = getIntent().getStringExtra("order_no");

        bottom_layout.setVisibility(View.VISIBLE);

        // Must exist before requestData, because the request handler calls show and dismiss on it.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this);
        initView();
        requestData(orderNo);
    }

    @Override
    protected void titleLeftonClick(TextView view) {
        super.titleLeftonClick(view);
        // The back arrow returns to the home screen rather than only closing this page.
        startToHomeActivity();
    }

    @Override
    public void setListenerAction(View v) {
        switch (v.getId()) {
            case R.id.over_order:
                showStopCarTip();
                break;
        }
    }

    private void initView() {
        // The adapter starts with no data; fillData supplies the rows once the request succeeds.
        adapter = new InterCityMyTripDetailAdapter(this, R.layout.inter_city_my_trip_date_list_item, null, ViewHolder.class, this);
        list.setAdapter(adapter);

        over_order.setOnClickListener(this);

        dragLayout = findViewById(R.id.drag_layout_view);
        dragLayout.setCenterText("返回继续听单");
        dragLayout.setOnReleasedListener(new SlideToRightLayout.OnReleasedListener() {
            @Override
            public void onReleased() {
                startToHomeActivity();
            }
        });
    }

    /**
     * 行程结束--收车提示
     */
    private void showStopCarTip() {
        // Close any dialog still on screen before the field is overwritten, so no dialog is left
        // showing without a reference.
        if (stopCarTipDialog != null && stopCarTipDialog.isShowing()) {
            stopCarTipDialog.dismiss();
            stopCarTipDialog = null;
        }
        stopCarTipDialog = new TipDialog(mContext, "提示", "收车后将无法为您指派订单，你确认收车吗？", new String[]{"取消", "确认收车"}, new View.OnClickListener[] {
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(stopCarTipDialog != null)
                            stopCarTipDialog.dismiss();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(stopCarTipDialog != null)
                            stopCarTipDialog.dismiss();
                        // The tip is closed first, so only the request's progress dialog is
                        // visible while stopping.
                        stopCar();
                    }
                }
        });
        stopCarTipDialog.show();
    }

    /**
     * 不能收车提示
     * @param msg
     */
    private void showStopCarError(String msg) {
        // An empty message shows no dialog at all, so the failure passes silently.
        if (StringUtil.isEmpty(msg)) return;
        if (stopCarTipDialog != null && stopCarTipDialog.isShowing()) {
            stopCarTipDialog.dismiss();
            stopCarTipDialog = null;
        }
        stopCarTipDialog = new TipDialog(mContext, "提示", msg, new String[]{"知道了"}, new View.OnClickListener[] {
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(stopCarTipDialog != null)
                            stopCarTipDialog.dismiss();
                    }
                }
        });
        stopCarTipDialog.show();
    }

    private void fillData(Schedule schedule) {
        // Status 5 shows the price, and shows end_layout only for a driver with a non-empty token
        // whose join type is not 1. Statuses other than 5, 6 and 12 leave the header views as they
        // are, but still fill the list below.
        if (schedule.getStatus() == TRIP_OVER_STATUS) {
            title.setText("行程结束");

            if (StringUtil.isNotEmpty(AppCacheData.getInstance().getUser().drivertoken) && AppCacheData.getInstance().getUser().driverjointype != 1) {
                end_layout.setVisibility(View.VISIBLE);
            } else {
                end_layout.setVisibility(View.GONE);
            }
            price.setText(String.valueOf(schedule.getTotalprice()));
            sub_title.setVisibility(View.GONE);
        } else if (schedule.getStatus() == CUSTOMER_CANCEL_STATUS || schedule.getStatus() == HAS_DRAWBACK_STATUS) {//本次取消无责
            title.setText("本次取消无责");
            end_layout.setVisibility(View.GONE);
            sub_title.setVisibility(View.VISIBLE);
            sub_title.setText("乘客取消了订单，本次取消对您无任何影响");
        }

        // Row order is dispatch, optional pickup, start, end, then the carpool rows. A carpool
        // schedule with a pickup time gives 6 rows; a non-carpool one without a pickup time gives
        // 3.
        List<String> list = new ArrayList<>();
        list.add("派单时间："+schedule.getSendtimestr());

        if (!TextUtils.isEmpty(schedule.getTaketimestr())) {
            list.add("接驾时间："+schedule.getTaketimestr());
        }
        list.add("行程开始："+schedule.getRealstarttimestr());
        list.add("行程结束："+schedule.getRealendtimestr());

        if(schedule.getScheduleflag() == SCHEDULE_CARPOOL_FLAG){
            list.add("订单数量："+schedule.getOrderNum()+"单" );
            list.add("乘客人数："+schedule.getPassengernum() + "人");
        }

        adapter.setData(list);
        adapter.notifyDataSetChanged();

        type.setText(schedule.getScheduleName());

        // Start and reach names are wrapped by StringUtil.getString before being put into the
        // route string resource.
        route.setText(this.getString(R.string.schedule_detail_route,StringUtil.getString(schedule.getStartname()), StringUtil.getString(schedule.getReachname())));
    }


    private void requestData(String orderNo) {
        if (mServer == null) {
            mServer = new InterCityServer();
        }
        mServer.scheduleDetail(orderNo, new BaseHandler<Schedule>() {

            @Override
            protected void showDialog(String tag) {
                progressDialog.show(tag);
            }

            @Override
            protected void dismissDialog(String tag) {
                progressDialog.dismiss(tag);
            }

            @Override
            protected void handleSuccessMessage(Schedule data) {
                // A null result changes nothing, so schedules keeps its previous value.
                if (data != null) {
                    schedules = data;
                    fillData(data);
                }
                // Untagged dismiss in addition to the tagged one the handler triggers.
                progressDialog.dismiss();
            }

            @Override
            protected void handleFailMessage(String errorMsg) {
                // Failure only shows a toast; the page keeps its layout defaults and schedules
                // stays null.
                MyApplication.toast(errorMsg);
            }
        });
    }

    /**
     * 行程结束--收车
     */
    private void stopCar() {
        // With no known location, no request is sent and the driver gets no feedback.
        if (AppLiveData.currentLocation == null) return;
        // Location is sent as "lat,lng"; for example, 30.5 and 114.3 become "30.5,114.3".
        String curLoc = AppLiveData.currentLocation.getLatitude() + "," + AppLiveData.currentLocation.getLongitude();

        if(driverclientServer == null) driverclientServer = new DriverclientServer();
        driverclientServer.stopCar(curLoc, new BaseHandler<String>() {
            @Override
            protected void showDialog(String tag) {
                progressDialog.show(tag);
            }

            @Override
            protected void dismissDialog(String tag) {
                progressDialog.dismiss(tag);
            }

            @Override
            protected void handleSuccessMessage(final String tag) {
                // The success payload is text spoken aloud. Tracking is then stopped and the
                // driver goes home.
                VoicePlayTool.getInstance().syncPlayText(tag);
                LieyingPresent.getlieyingPresent(mContext).stopTrack();
                progressDialog.dismiss();
                startToHomeActivity();
            }

            @Override
            protected void handleFailMessage(String error) {
                // The error text becomes the error dialog's message; an empty error closes the
                // progress dialog and shows nothing more.
                progressDialog.dismiss(error);
                showStopCarError(error);
            }
        });
    }

    /**
     * Single exit to the home screen, used by the back arrow, the slide bar and a successful
     * stop-car.
     */
    private void startToHomeActivity() {
        Intent intent = new Intent(this, DriverClientHomeActivity.class);
        // CLEAR_TOP removes activities above an existing home instance; finish closes this page in
        // any case.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void titleRightonClick(TextView view) {
        setShowMore();
    }

    private void setShowMore() {
        //属性设置触发显示
        DropPopMenu dropPopMenu = new DropPopMenu(this);
        dropPopMenu.setTriangleIndicatorViewColor(ContextCompat.getColor(this, R.color.drop_pop_menu_bg_color));
        dropPopMenu.setIsShowIcon(true);

        dropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem menuItem) {
                // Positions follow the order in getIconMenuList: 0 is customer service, 1 is the
                // driver report. The MenuItem ids (1 and 2) are not used here.
                switch (position) {
                    case 0://联系客服
                        showPhoneDialog("客服电话：" + AppCacheData.getInstance().getServerPhone(), AppCacheData.getInstance().getServerPhone());
                        break;
                    case 1://司机报备
                        // The report needs the loaded schedule, so nothing happens before the
                        // request succeeds.
                        if (null == schedules) {
                            return;
                        }
                        // Station addresses go through Uri.encode because they may hold non-ASCII
                        // or reserved characters. Order number, driver number and status are
                        // appended unencoded, giving
                        // ...driver-report.html?departstationname=..&reachstationname=..&orderno=..&drivernum=..&orderstate=5.
                        StringBuilder builder = new StringBuilder(GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/jzdriver/driver-report.html").append("?")
                                .append("departstationname=").append(Uri.encode(schedules.getStartaddress()))
                                .append("&reachstationname=").append(Uri.encode(schedules.getReachaddress()))
                                .append("&orderno=").append(schedules.getOrderno())
                                .append("&drivernum=").append(AppCacheData.getInstance().getUser().drivernum)
                                .append("&orderstate=").append(schedules.getStatus());
                        Intent intent = new Intent(mContext, WebBrowseActivity.class);
                        intent.putExtra("url", builder.toString());
                        startActivity(intent);
                        break;
                }
            }
        });
        dropPopMenu.setMenuList(getIconMenuList());
        // Full alpha while shown, lifted 25 pixels, and anchored to the title bar's right button.
        dropPopMenu.setOnShowAlpha(1f);
        dropPopMenu.setOffY(-25);
        dropPopMenu.show(btn_right);
    }

    //----------------------------------popwindow-----------------------------------------------------------------------
    private List<MenuItem> getIconMenuList() {
        // The list order decides the click positions handled in setShowMore.
        List<MenuItem> menuItems = new ArrayList();
        menuItems.add(new MenuItem(1, R.drawable.icon_popmenu_phone, "联系客服"));
        menuItems.add(new MenuItem(2, R.drawable.icon_popmenu_report, "司机报备"));
        return menuItems;
    }



    /**
     * Row holder type given to the adapter by class; it has a single TextView field.
     */
    public static class ViewHolder {
        public TextView text ;
    }

}
