/*
 * Runs the intercity driver's in-trip screen. It loads the order's passengers from InterCityServer
 * and shows them as ViewPager pages and map markers. It moves the order through three steps (start
 * pickup, pickup done and trip started, trip ended) by way of a confirm dialog, a
 * location-permission check and a status update request. The operationType field, together with
 * the text on btn_pickup, decides which step the button performs; both the passenger reply and a
 * successful status update rewrite it. Unpaid orders rotate through a ViewSwitcher ticker and lead
 * to OrderReceiptActivity, and returning from that screen triggers a fresh passenger query.
 */
package cn.alrolix.driver.intercity.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.amap.AMapUtil;
import cn.alrolix.driver.app.bean.SwLocation;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.tool.UrlSkipTool;
import cn.alrolix.driver.app.ui.BaseMapActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.Util;
import cn.alrolix.driver.app.view.popmenu.DropPopMenu;
import cn.alrolix.driver.app.view.popmenu.MenuItem;
import cn.alrolix.driver.intercity.adapter.InterCityDuringPageAdapter;
import cn.alrolix.driver.intercity.bean.PassengerInfo;
import cn.alrolix.driver.intercity.bean.UpdateOrderStatus;
import cn.alrolix.driver.intercity.bean.WaitPayOrderInfo;
import cn.alrolix.driver.intercity.business.InterCityServer;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.netcar.listener.BindDataListener;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.wyc.driver.R;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapFragment;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.ta.annotation.TAInject;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 城际约车 去接乘客
 */
public class InterCityDuringActivity extends BaseMapActivity {

    /**
     * Request code for OrderReceiptActivity. onActivityResult matches on it to reload passengers
     * after any return from the payment screen, whatever the result code.
     */
    private final int CODE_REQUEST_PAYORDER = 500;

    @TAInject
    private LinearLayout ll_daohang;
    @TAInject
    private ViewSwitcher vs_pay;
    @TAInject
    private Button btn_pickup;

    /**
     * Order number of the trip shown here, read from the "orderno" extra. It keys every server
     * call and filters push messages in cancelTripHandler; while empty, getPassengerInfo sends
     * nothing.
     */
    private String innerOrderno = "";
    /**
     * Unpaid order the driver last went to collect. It is set from the "payorderno" extra and
     * before each launch of OrderReceiptActivity. getLastPosition uses it once to reopen that
     * passenger's page, then clears it.
     */
    private String goPayOrderno;

    @TAInject
    private ViewPager duringinfo_viewpager;
    @TAInject
    private ImageView duringinfo_location;

    private TextView tv_startandend, tv_station, tv_residue, tv_minute;
    private LinearLayout li_topinfo;
    /**
     * Sent as the status argument of the passenger query. It is "0" while picking up and switches
     * to "1" once the trip reaches step "3"; nothing in this class sets it back.
     */
    private String driverNowStatus = "0";

    private InterCityDuringPageAdapter pageAdapter;
    List<View> pagerViewList;
    /**
     * Handed to pageAdapter at construction and refilled in place on each passenger reply rather
     * than replaced. Every index read from it uses selectedPosition.
     */
    List<PassengerInfo.PassengerBean> passengerList;
    PassengerInfo.PassengerBean passengerData;
    /**
     * Unpaid orders from the latest passenger reply. It is read by the ticker and by a tap on
     * vs_pay, both of which index it with rollPosition.
     */
    private List<WaitPayOrderInfo> unpayOrderList;
    private Dialog jumpMapDialog;
    private ProgressDialog progressDialog;
    private TipDialog overCarDialog, endCarDialog, startCarDialog, customerServiceDialog, passengerDialog;
    /**
     * Latest passenger reply, stored even when null. The report menu entry needs it for the order
     * status and does nothing while it is null.
     */
    private PassengerInfo passengerInfoData;

    private InterCityServer interCityServer;

    /**
     * Current step of the trip, one of the three constants on the next line. initData, each
     * non-empty passenger reply and a successful status update all overwrite it.
     */
    private String operationType = "1"; //1开始接驾  2接驾完成开始行程  3结束行程
    private final String STARTCAR_STATUS = "1", STARTJURNEY_STATUS = "2", OVERJURNEY_STATUS = "3";
    private DriverclientServer driverclientServer;

    /**
     * Passed to getPassengerInfo, though that method takes its coordinate from the map location
     * instead of this value.
     */
    private String driverCoordinate = "";//司机当前位置坐标

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setTitle("去接乘客", R.drawable.back, R.drawable.icon_more);
        setContentView(R.layout.activity_intercity_during);
        // initMapView obtains aMap, which initDriverDian uses next. initData then stores the
        // intent extras that initView's passenger query depends on, so the order of these calls
        // matters.
        initMapView(savedInstanceState);
        initDriverDian();
        initData();
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //刷新乘客信息
        if (requestCode == CODE_REQUEST_PAYORDER) {
            // Any return from the receipt screen reloads passengers. The reply recomputes the
            // selected page from goPayOrderno and restarts the unpaid ticker.
            getPassengerInfo(innerOrderno, driverCoordinate, driverNowStatus);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the ticker's pending callback and unregisters the order listener that initView
        // registered under the same class-name key.
        stopLoopRoll();
        BindDataListener.removeall(this.getClass().getName());
        super.onDestroy();
    }

    private void initData() {
        Intent intent = getIntent();
        //订单号 待支付订单号 订单状态
        innerOrderno = intent.getStringExtra("orderno");
        goPayOrderno = intent.getStringExtra("payorderno");
        String orderstask = intent.getStringExtra("operationType");
        // Without an operationType extra the field keeps its default "1", and the title and button
        // wait for the server reply to call updataTitleAndBtn.
        if (StringUtil.isEmpty(orderstask)) {
            return;
        }
        operationType = orderstask;
        updataTitleAndBtn();
    }

    /**
     * 根据订单状态更改标题，按钮
     */
    private void updataTitleAndBtn() {
        // Maps the step to button text and title. An empty step falls back to "1", and an
        // unrecognised value leaves both unchanged. Only step "3" sets driverNowStatus to "1".
        if(StringUtil.isEmpty(operationType)){
            operationType= STARTCAR_STATUS;
        }
        switch (StringUtil.getString(operationType)) {
            case STARTCAR_STATUS:
                btn_pickup.setText("开始接驾");
                setTitle("去接乘客");
                break;
            case STARTJURNEY_STATUS:
                btn_pickup.setText("接驾完成并开始行程");
                setTitle("去接乘客");
                break;
            case OVERJURNEY_STATUS:
                btn_pickup.setText("结束行程");
                setTitle("去送乘客");
                driverNowStatus = "1";
                break;
        }
    }

    @Override
    protected void titleRightonClick(TextView t) {
        setShowMore();
    }

    @Override
    public void setListenerAction(View v) {
        switch (v.getId()) {
            //开始接驾 / 开始行程 / 结束行程
            case R.id.btn_pickup:
                // The button text is checked together with operationType, so a step only advances
                // when both agree. For example, operationType "2" with text "接驾完成并开始行程" opens the
                // pickup-done dialog; any mismatch falls through to the end-trip dialog.
                String task = btn_pickup.getText().toString().trim();
                if (STARTCAR_STATUS.equals(operationType) && "开始接驾".equals(task)) {
                    startCarDialogShow();
                } else if (STARTJURNEY_STATUS.equals(operationType) && "接驾完成并开始行程".equals(task)) {
                    endCarDialogShow();
                } else {
                    overCarDialogShow();
                }
                break;
            //重新绘制乘客位置并定位到该区域
            case R.id.duringinfo_location:
                drawMarker();
                break;
            case R.id.ll_daohang:
                jumpMapDialogShow();
                break;
            case R.id.vs_pay:
                // Tapping the ticker opens the receipt for the order it currently displays.
                // rollPosition is wrapped to 0 if the list has shrunk since the last tick.
                if (unpayOrderList == null || unpayOrderList.size() <= 0) {
                    return;
                }
                if (rollPosition >= unpayOrderList.size()) {
                    rollPosition = 0;
                }
                WaitPayOrderInfo payOrderInfo = unpayOrderList.get(rollPosition);
                goPayOrderno = payOrderInfo.orderno;
                //待付款页面
                Intent intent = new Intent(this, OrderReceiptActivity.class);
                intent.putExtra("orderno", innerOrderno);
                intent.putExtra("payorderno", payOrderInfo.orderno);
                intent.putExtra("userpay", payOrderInfo.userpay);
                intent.putExtra("phone", payOrderInfo.passengerphone);
                startOneActivityForResult(intent, CODE_REQUEST_PAYORDER);
                break;
        }

    }

    private void initView() {
        //订单监听
        BindDataListener.setOrderListener(this.getClass().getName(), cancelTripHandler);
        // The server, lists and adapter are created only when absent, so the adapter keeps holding
        // the same two lists that later replies refill.
        if (interCityServer == null) {
            interCityServer = new InterCityServer();
        }

        if (passengerList == null) {
            passengerList = new ArrayList<>();
        }
        if (pagerViewList == null) {
            pagerViewList = new ArrayList<>();
        }

        if (pageAdapter == null) {
            pageAdapter = new InterCityDuringPageAdapter(InterCityDuringActivity.this, passengerList, pagerViewList);
        }

        // Keeps up to three pages on each side of the current one alive, so swiping among a few
        // passengers does not rebuild their views.
        duringinfo_viewpager.setOffscreenPageLimit(3);
        duringinfo_viewpager.setAdapter(pageAdapter);

        //拨打电话、去收款事件
        pageAdapter.setCallClick(new InterCityDuringPageAdapter.CallClick() {
            @Override
            public void onCallClick(String phone) {
                passengerDialogShow(phone);
            }

            @Override
            public void onPayClick(String orderno, String userpay, String phone) {
                // Remembered so that, after the receipt screen returns, getLastPosition can reopen
                // this passenger's page.
                goPayOrderno = orderno;
                Intent intent = new Intent(InterCityDuringActivity.this, OrderReceiptActivity.class);
                intent.putExtra("orderno", innerOrderno);
                intent.putExtra("payorderno", orderno);
                intent.putExtra("userpay", userpay);
                intent.putExtra("phone", phone);
                startOneActivityForResult(intent, CODE_REQUEST_PAYORDER);
            }
        });

        //监听
        onPagerListener();

        //获取乘客信息
        getPassengerInfo(innerOrderno, driverCoordinate, driverNowStatus);
    }

    /**
     * Index of the passenger page in view. topInfo, drawMarker, getCurrentPassengerBean and the
     * report menu all read the passenger at this index.
     */
    private int selectedPosition = 0;
    /**
     * Index into unpayOrderList shown by the ticker. A value of -1 means no tick has run yet, so
     * the first tick advances it to 0.
     */
    private int rollPosition = -1;

    private void onPagerListener() {
        duringinfo_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // selectedPosition is updated before redrawing so the newly selected passenger is
                // highlighted and its addresses fill the top bar.
                selectedPosition = position;
                //绘制地图
                drawMarker();
                topInfo();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Fills the top bar from the selected passenger: the destination in step "3", otherwise the
     * start address. Distance and time come from the same fields in both cases, and an empty list
     * leaves the bar as it is.
     */
    private void topInfo() {
        if (passengerList.size() == 0) {
            return;
        }
        PassengerInfo.PassengerBean passengerInfo = passengerList.get(selectedPosition);
        if (OVERJURNEY_STATUS.equals(operationType)) {
            tv_startandend.setText("终点：");
            tv_station.setText(StringUtil.getString(passengerInfo.getReachaddress()));
            tv_residue.setText(StringUtil.getString(passengerInfo.getEstimaterangekm()));
            tv_minute.setText(StringUtil.getString(passengerInfo.getEstimatehour()));
        } else {
            tv_startandend.setText("起点：");
            tv_station.setText(StringUtil.getString(passengerInfo.getStartaddress()));
            tv_residue.setText(StringUtil.getString(passengerInfo.getEstimaterangekm()));
            tv_minute.setText(StringUtil.getString(passengerInfo.getEstimatehour()));
        }
    }

    private EasyPermission easyPermission;
    private TipDialog locationTipDialog;
    private String currentOperationType;

    private void checkLocationPermissionThenUpdateOrderStatus(String o) {
        // Stored in a field because the permission callback is built only on the first call. It
        // must act on the step passed by the latest call.
        currentOperationType = o;
        if (easyPermission != null) {
            // Later calls reuse the request built the first time; its result callback then sends
            // whatever currentOperationType holds.
            easyPermission.requestPermission();
            return;
        }
        easyPermission = EasyPermission.build()
                .mRequestCode(1)
                .mContext(mContext)
                .mPerms(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        updateOrderStatus(currentOperationType);
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, @NonNull List<String> pers) {
                        super.onPermissionsDismiss(requestCode, pers);
                        // On denial, a dialog offers a single button that closes it and opens the
                        // app's settings through skipSetting.
                        locationTipDialog = new TipDialog(mContext, null, "您的定位服务未开启，请前往“365约车-车主”中打开开关，并允许使用定位服务！",
                                new String[]{"去设置"}, new View.OnClickListener[]{new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                locationTipDialog.dismiss();
                                easyPermission.skipSetting(mContext);
                            }
                        }});
                        locationTipDialog.show();
                    }
                });
        easyPermission.requestPermission();
    }

    /**
     * 更改订单状态
     *
     * @param operationType
     */
    private void updateOrderStatus(String operationType) {
        if (interCityServer == null) {
            interCityServer = new InterCityServer();
        }
        // Without a live location no request is sent and only a toast is shown, so the step stays
        // as it was.
        if (AppLiveData.currentLocation == null) {
            MyApplication.toast("获取不到位置信息!");
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        // Coordinate string in "latitude,longitude" order, for example "30.5,114.3", taken from
        // the last live location rather than the map.
        String sendCoordinate = AppLiveData.currentLocation.getLatitude() + "," + AppLiveData.currentLocation.getLongitude();

        // The parameter shadows the field of the same name. The server receives the requested
        // step, while the success handler reads the screen's current step through
        // InterCityDuringActivity.this.operationType.
        interCityServer.updateOrderStatus(innerOrderno, operationType, sendCoordinate, new BaseHandler<UpdateOrderStatus>() {
            @Override
            protected void showDialog(String message) {
                progressDialog.show(message);
            }

            @Override
            protected void dismissDialog(String message) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(UpdateOrderStatus msgObject) {
                if (msgObject == null) {
                    return;
                }
                //待付款处理
                if ("2222".equals(msgObject.getStatus())) {
                    // A "2222" status carries a message and an unpaid order. The method returns
                    // before any step change, so the driver is pointed to collect payment first.
                    showUnPayTip(msgObject.getMessage(), msgObject.getUnpayCJYCOrder());
                    return;
                }

                // Step changes repeat the click handler's button-text check, with step "1" moving
                // to "2" and step "2" moving to "3".
                String operationBtnText = btn_pickup.getText().toString().trim();
                if (STARTCAR_STATUS.equals(InterCityDuringActivity.this.operationType) && "开始接驾".equals(operationBtnText)) {
                    //开始接驾-->接驾完成并开始行程
                    btn_pickup.setText("接驾完成并开始行程");
                    setTitle("去接乘客");
                    InterCityDuringActivity.this.operationType = STARTJURNEY_STATUS;
                } else if (STARTJURNEY_STATUS.equals(InterCityDuringActivity.this.operationType) && "接驾完成并开始行程".equals(operationBtnText)) {
                    //接驾完成并开始行程-->结束行程
                    btn_pickup.setText("结束行程");
                    setTitle("去送乘客");
                    InterCityDuringActivity.this.operationType = OVERJURNEY_STATUS;
                    driverNowStatus = "1";
                    // Entering step "3" reloads passengers with driverNowStatus now "1". The reply
                    // redraws the markers, which in step "3" sit at the destinations.
                    getPassengerInfo(innerOrderno, driverCoordinate, driverNowStatus);
                } else {
                    //已改变订单状态 则回到详情页进行处理
                    Intent intent = new Intent(InterCityDuringActivity.this, InterCityTripDetailActivity.class);
                    intent.putExtra("order_no", innerOrderno);
                    intent.putExtra("bottom_visible", true);
                    startOneActivity(intent);
                    finish();
                }
            }

            @Override
            protected void handleFailMessage(String message) {
                MyApplication.toast(message);
                // The progress dialog is dismissed here as well as in dismissDialog.
                progressDialog.dismiss();
            }
        });
    }

    //待付款的提示显示
    private void showUnPayTip(String tip, WaitPayOrderInfo payOrderInfo) {
        // Nothing is shown when the tip is empty. A null order still shows the tip, but its button
        // then only closes it.
        if (StringUtil.isEmpty(tip)) {
            return;
        }
        unPayTipDialog = new TipDialog(mContext, "提示", tip, new String[]{"去收款"}, new View.OnClickListener[]{new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unPayTipDialog != null) {
                    unPayTipDialog.dismiss();
                }
                if (payOrderInfo == null) {
                    return;
                }
                goPayOrderno = payOrderInfo.orderno;
                Intent intent = new Intent(InterCityDuringActivity.this, OrderReceiptActivity.class);
                intent.putExtra("orderno", innerOrderno);
                intent.putExtra("payorderno", payOrderInfo.orderno);
                intent.putExtra("userpay", payOrderInfo.userpay);
                intent.putExtra("phone", payOrderInfo.passengerphone);
                startOneActivityForResult(intent, CODE_REQUEST_PAYORDER);
            }
        }});
        if (unPayTipDialog != null) {
            unPayTipDialog.show();
        }
    }

    /**
     * The driverCoordinate argument is not used; the coordinate comes from the map location. No
     * request is made while the order number or that coordinate is empty, so the screen keeps its
     * previous passengers.
     */
    private void getPassengerInfo(String innerOrderno, String driverCoordinate, String driverNowStatus) {
        //从地图拿经纬度
        String sendCoordinate = AMapUtil.toLatlonString(AMapUtil.getLocLatString(), AMapUtil.getLocLonString());
        if (StringUtil.isEmpty(innerOrderno)) {
            return;
        }
        if (StringUtil.isEmpty(sendCoordinate)) {
            return;
        }

        interCityServer.getPassengerInfo(innerOrderno, sendCoordinate, driverNowStatus, new BaseHandler<PassengerInfo>() {
            @Override
            protected void showDialog(String message) {

            }

            @Override
            protected void dismissDialog(String message) {

            }

            @Override
            protected void handleSuccessMessage(PassengerInfo msgObject) {
                // Stored before the null check, so a null reply also clears what the report menu
                // reads.
                passengerInfoData = msgObject;
                if (msgObject == null) {
                    return;
                }
                List<PassengerInfo.PassengerBean> passengers = msgObject.getPassengerList();
                // An empty passenger list leaves the previous pages, step and ticker as they were.
                if (passengers == null || passengers.size() == 0) {
                    return;
                }
                //接单或者行程中
                operationType = msgObject.getOperationType();
                updataTitleAndBtn();

                passengerList.clear();
                passengerList.addAll(passengers);
                unpayOrderList = msgObject.getUnpayCJYCOrderList();
                // The ticker restarts from the first unpaid order on each reply.
                startLoopRoll();
                // Must run after passengerList is refilled, because it looks up in that list the
                // passenger whose order matches goPayOrderno.
                selectedPosition = getLastPosition(unpayOrderList);

                pagerViewList.clear();
                //创建实体View
                for (int i = 0; i < passengerList.size(); i++) {
                    View channelView = LayoutInflater.from(InterCityDuringActivity.this).inflate(R.layout.item_intercityduring_info, null);
                    pagerViewList.add(channelView);
                }
                pageAdapter.notifyDataSetChanged();
                // Jumps without animation. Because ViewPager skips onPageSelected when the index
                // is unchanged, topInfo and drawMarker are called directly.
                duringinfo_viewpager.setCurrentItem(selectedPosition, false);
                topInfo();
                drawMarker();
            }

            @Override
            protected void handleFailMessage(String message) {
                MyApplication.toast(message);
            }
        });
    }

    //绘制乘客标记并定位到该区域
    private void drawMarker() {
        // Clears the map, then adds one marker per passenger, labelled with the last four phone
        // digits. Markers sit at the destination in step "3" and at the origin otherwise. The
        // selected passenger's marker is orange; the others are red in step "3" and use the
        // layout's default otherwise.
        if (passengerList.size() == 0) {
            return;
        }
        List<LatLng> latLngs = new ArrayList<>();
        // aMap.clear removes every marker, so each call redraws the full set.
        aMap.clear();
        //目的地地址
        if (OVERJURNEY_STATUS.equals(operationType)) {
            for (int i = 0; i < passengerList.size(); i++) {
                PassengerInfo.PassengerBean passengerInfo = passengerList.get(i);
                String endphone = StringUtil.getEndString(passengerInfo.getPassengerphone(), 4);
                View parentView = ViewGroup.inflate(this, R.layout.map_markerview, null);
                TextView tv_markerendphone = (TextView) parentView.findViewById(R.id.tv_endphone);
                ImageView img_markerend = (ImageView) parentView.findViewById(R.id.img_marker);
                //选中乘客的标记改为橙色
                img_markerend.setImageDrawable(getResources().getDrawable(R.drawable.marker_passengersiteend_red));
                if (i == selectedPosition) {
                    tv_markerendphone.setTextColor(getResources().getColor(R.color.common_orange));
                    img_markerend.setImageDrawable(getResources().getDrawable(R.drawable.marker_passengersiteend_orange));
                }
                // The parsed latitude and longitude strings go through Double.valueOf, and each
                // point is also collected for the camera bounds below.
                SwLocation swLocation = AMapUtil.parseLatlonToSwLocation(passengerInfo.getDestination());
                LatLng latLng = new LatLng(Double.valueOf(swLocation.lat), Double.valueOf(swLocation.lng));
                latLngs.add(latLng);

                tv_markerendphone.setText("尾号" + endphone);
                MarkerOptions markerOption = new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory
                                .fromView(parentView));

                aMap.addMarker(markerOption);
            }
        } else {
            for (int i = 0; i < passengerList.size(); i++) {
                PassengerInfo.PassengerBean passengerInfo = passengerList.get(i);
                String startphone = StringUtil.getEndString(passengerInfo.getPassengerphone(), 4);
                View parentView = ViewGroup.inflate(this, R.layout.map_markerview, null);
                TextView tv_markerstartphone = (TextView) parentView.findViewById(R.id.tv_endphone);
                ImageView img_markerstart = (ImageView) parentView.findViewById(R.id.img_marker);
                //选中乘客的标记改为橙色
                if (i == selectedPosition) {
                    tv_markerstartphone.setTextColor(getResources().getColor(R.color.common_orange));
                    img_markerstart.setImageDrawable(getResources().getDrawable(R.drawable.marker_passengersitestart_orange));
                }
                SwLocation swLocation = AMapUtil.parseLatlonToSwLocation(passengerInfo.getOrigin());
                LatLng latLng = new LatLng(Double.valueOf(swLocation.lat), Double.valueOf(swLocation.lng));
                latLngs.add(latLng);

                tv_markerstartphone.setText("尾号" + startphone);
                MarkerOptions markerOption = new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory
                                .fromView(parentView));

                aMap.addMarker(markerOption);
            }
        }


        // Fits the camera to all collected points, capped at zoom 17. It pads 60 pixels left and
        // right, the top bar plus twice the title height at the top, and the pager plus twice the
        // button height at the bottom. For example, a 100-pixel top bar and a 50-pixel title give
        // 200 pixels of top padding. Errors in this block are only printed.
        try {
            LatLngBounds.Builder builder = LatLngBounds.builder();
            // 遍历添加地图范围
            for (LatLng latlng : latLngs) {
                builder.include(latlng);
            }

            LatLngBounds latLngBounds = builder.build();

            aMap.setMaxZoomLevel(17);
            aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(latLngBounds, 60, 60, li_topinfo.getHeight() + titleView.getHeight() * 2, duringinfo_viewpager.getHeight() + btn_pickup.getHeight() * 2), 1000, null);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    @Override
    protected void initMapView(Bundle savedInstanceState) {
        // Without the map fragment the method returns before aMap is set and before setMapStyle.
        // Otherwise aMap is obtained once, with the zoom buttons hidden.
        mMapView = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        if (mMapView == null) {
            return;
        }
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
        }
        setMapStyle();
    }

    /**
     * 跳转导航栏
     */
    private void jumpMapDialogShow() {
        // Bottom sheet offering navigation to the selected passenger: the start in steps "1" and
        // "2", the destination in step "3". Nothing opens while there are no passengers.
        final PassengerInfo.PassengerBean passengerInfo = getCurrentPassengerBean();
        if (passengerInfo == null) {
            return;
        }

        jumpMapDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_jumpmap, null);
        TextView tv_username = (TextView) contentView.findViewById(R.id.tv_user);
        TextView tv_journey = (TextView) contentView.findViewById(R.id.tv_journey);
        TextView tv_minimap = (TextView) contentView.findViewById(R.id.tv_minimap);
        TextView tv_baidumap = (TextView) contentView.findViewById(R.id.tv_baidumap);

        TextView btn_cancel = (TextView) contentView.findViewById(R.id.btn_cancel);

        String endPhone = StringUtil.getEndString(passengerInfo.getPassengerphone(), 4);
        if (OVERJURNEY_STATUS.equals(operationType)) {
            tv_username.setText(getResources().getString(R.string.wyc_jumpmap_tip, endPhone, "终点"));
            tv_journey.setText(passengerInfo.getReachaddress());
        } else {
            tv_username.setText(getResources().getString(R.string.wyc_jumpmap_tip, endPhone, "起点"));
            tv_journey.setText(passengerInfo.getStartaddress());
        }

        // Each entry appears only if its package is installed. When neither is installed, the
        // first entry is still shown, and tapping it toasts a prompt to install before trying
        // navigation anyway.
        Boolean rsgd = Util.isAvilible(mContext, "com.autonavi.minimap");
        if (rsgd) {
            tv_minimap.setVisibility(View.VISIBLE);
        }
        Boolean rsbd = Util.isAvilible(mContext, "com.baidu.BaiduMap");
        if (rsbd) {
            tv_baidumap.setVisibility(View.VISIBLE);
        }
        if (!rsgd && !rsbd) {
            tv_minimap.setVisibility(View.VISIBLE);
        }

        tv_minimap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!rsgd && !rsbd) {
                    MyApplication.toast("请下载高德地图!");
                }
                // The target passenger and point are looked up again at tap time from
                // selectedPosition.
                PassengerInfo.PassengerBean passengerInfo = getCurrentPassengerBean();
                if (passengerInfo == null) {
                    return;
                }
                UrlSkipTool.gotoNavigateByName(InterCityDuringActivity.this, "minimap", getCurrentPassengerAddress(passengerInfo), getCurrentPassengerLocation(passengerInfo));
            }
        });

        tv_baidumap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PassengerInfo.PassengerBean passengerInfo = getCurrentPassengerBean();
                if (passengerInfo == null) {
                    return;
                }
                UrlSkipTool.gotoNavigateByName(InterCityDuringActivity.this, "BaiduMap", getCurrentPassengerAddress(passengerInfo), getCurrentPassengerLocation(passengerInfo));
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpMapDialog.dismiss();
            }
        });

        // The dialog is stretched to full width at the bottom. Tapping outside does not close it;
        // only the cancel entry does.
        jumpMapDialog.setContentView(contentView);
        Window window = jumpMapDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        jumpMapDialog.setCanceledOnTouchOutside(false);
        jumpMapDialog.show();
    }

    /**
     * 获取当前乘客信息
     *
     * @return
     */
    private PassengerInfo.PassengerBean getCurrentPassengerBean() {
        // Returns null for a missing or empty list, otherwise the passenger at selectedPosition.
        if (passengerList == null || passengerList.size() == 0) {
            return null;
        }
        PassengerInfo.PassengerBean passengerInfo = passengerList.get(selectedPosition);
        return passengerInfo;
    }

    /**
     * 获取当前乘客地点信息
     *
     * @param passengerInfo
     * @return
     */
    private String getCurrentPassengerAddress(PassengerInfo.PassengerBean passengerInfo) {
        // Step "3" gives the destination address and any other step the start address, matching
        // topInfo and drawMarker.
        if (passengerInfo == null) {
            return null;
        }
        if (OVERJURNEY_STATUS.equals(operationType)) {
            return passengerInfo.getReachaddress();
        } else {
            return passengerInfo.getStartaddress();
        }
    }

    /**
     * 获取当前乘客位置信息
     *
     * @param passengerInfo
     * @return
     */
    private SwLocation getCurrentPassengerLocation(PassengerInfo.PassengerBean passengerInfo) {
        // Same choice for coordinates, parsed from the destination or the origin string.
        if (passengerInfo == null) {
            return null;
        }
        if (OVERJURNEY_STATUS.equals(operationType)) {
            return AMapUtil.parseLatlonToSwLocation(passengerInfo.getDestination());
        } else {
            return AMapUtil.parseLatlonToSwLocation(passengerInfo.getOrigin());
        }
    }

    //OverCar结束行程
    private void overCarDialogShow() {
        // Confirms ending the trip. Labels and listeners are paired by index, so the second button
        // runs the permission check and then sends step "3".
        overCarDialog = new TipDialog(mContext, "提示", "你确定结束行程吗?", new String[]{"取消", "确定"}, new View.OnClickListener[]{new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (overCarDialog != null) {
                    overCarDialog.dismiss();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (overCarDialog != null) {
                    overCarDialog.dismiss();
                }
                checkLocationPermissionThenUpdateOrderStatus(OVERJURNEY_STATUS);
            }
        }});
        if (overCarDialog != null) {
            overCarDialog.show();
        }
    }

    //接驾完成并开始行程
    private void endCarDialogShow() {
        // Confirms pickup done. The second button sends step "2" after the permission check.
        endCarDialog = new TipDialog(mContext, "提示", "你确定接驾完成并开始行程吗?", new String[]{"取消", "确定"}, new View.OnClickListener[]{new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (endCarDialog != null) {
                    endCarDialog.dismiss();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (endCarDialog != null) {
                    endCarDialog.dismiss();
                }
                checkLocationPermissionThenUpdateOrderStatus(STARTJURNEY_STATUS);
            }
        }});
        if (endCarDialog != null) {
            endCarDialog.show();
        }
    }

    //Dialog进行开始接驾
    private void startCarDialogShow() {
        // Confirms starting pickup. The second button sends step "1" after the permission check.
        startCarDialog = new TipDialog(mContext, "提示", "你确定要开始接驾吗?", new String[]{"取消", "确定"}, new View.OnClickListener[]{new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (startCarDialog != null) {
                    startCarDialog.dismiss();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (startCarDialog != null) {
                    startCarDialog.dismiss();
                }
                checkLocationPermissionThenUpdateOrderStatus(STARTCAR_STATUS);
            }
        }});
        if (startCarDialog != null) {
            startCarDialog.show();
        }
    }

    /**
     * Shows the customer service number with a call button. The dialog closes after the call is
     * placed.
     */
    private void customerServiceDialogShow(String phone) {
        customerServiceDialog = new TipDialog(mContext, "联系客服", phone, new String[]{"取消", "拨打"}, new View.OnClickListener[]{new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customerServiceDialog != null) {
                    customerServiceDialog.dismiss();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.callTelPhone(phone);
                if (customerServiceDialog != null) {
                    customerServiceDialog.dismiss();
                }
            }
        }});
        if (customerServiceDialog != null) {
            customerServiceDialog.show();
        }
    }

    /**
     * Same call dialog for a passenger's number, opened from a page's call button.
     */
    private void passengerDialogShow(String phone) {
        passengerDialog = new TipDialog(mContext, "联系乘客", phone, new String[]{"取消", "拨打"}, new View.OnClickListener[]{new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passengerDialog != null) {
                    passengerDialog.dismiss();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.callTelPhone(phone);
                if (passengerDialog != null) {
                    passengerDialog.dismiss();
                }
            }
        }});
        if (passengerDialog != null) {
            passengerDialog.show();
        }
    }

    /**
     * Styles the driver's own location on aMap with a car icon, a 1000 ms interval and a
     * transparent accuracy circle. It needs the aMap that initMapView assigns.
     */
    private void initDriverDian() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(1000);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.diancar));
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    TipDialog unPayTipDialog;

    /**
     * Receives order messages for the listener registered in initView. msg.obj is a string
     * "orderno,subtype", for example "A123,106"; fewer than two parts, an empty part or another
     * order number are ignored.
     */
    Handler cancelTripHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String data = (String) msg.obj;
            String[] str = data.split(",");
            //用英文逗号隔开，分别为订单号和消息类型
            if (str.length < 2) {
                return;
            }
            String outerorderno = str[0];
            String subtype = str[1];
            if (StringUtil.isEmpty(outerorderno)) {
                return;
            }
            if (StringUtil.isEmpty(subtype)) {
                return;
            }
            //只处理当前订单的消息
            if (!outerorderno.equals(innerOrderno)) {
                return;
            }
            // Subtype "105" reloads passengers. getPassengerInfo ignores its second argument, so
            // passing the order number there has no effect.
            if ("105".equals(subtype)) {
                getPassengerInfo(innerOrderno,innerOrderno,driverNowStatus);
            }
            // Subtype "106" leaves for the trip detail screen and closes this one.
            if ("106".equals(subtype)) {
                Intent intent = new Intent(InterCityDuringActivity.this, InterCityTripDetailActivity.class);
                intent.putExtra("order_no", innerOrderno);
                intent.putExtra("bottom_visible", true);
                startOneActivity(intent);
                finish();
            }
        }
    };

    /**
     * Single ticker runnable, created on first use and always posted on vs_pay, so stopLoopRoll's
     * removeCallbacks can cancel it.
     */
    private Runnable rollAction;

    private void startLoopRoll() {
        // Cancels any pending tick first, so repeated replies never leave two tickers running.
        stopLoopRoll();
        if (rollAction == null) {
            rollAction = new Runnable() {
                @Override
                public void run() {
                    if (vs_pay == null) {
                        return;
                    }
                    // With no unpaid orders the ticker hides itself and stops rescheduling.
                    if (unpayOrderList == null || unpayOrderList.size() <= 0) {
                        vs_pay.setVisibility(View.GONE);
                        return;
                    }
                    vs_pay.setVisibility(View.VISIBLE);
                    // Advances and wraps: with three unpaid orders, rollPosition runs 0, 1, 2, 0.
                    rollPosition++;
                    if (rollPosition >= unpayOrderList.size()) {
                        rollPosition = 0;
                    }
                    String endPhone = StringUtil.getEndString(unpayOrderList.get(rollPosition).passengerphone, 4);

                    // The text is written into the hidden child before showNext swaps it in, so
                    // the child that appears carries the new order.
                    TextView tv_tip = (TextView) vs_pay.getNextView().findViewById(R.id.tv_tip);
                    tv_tip.setText(mContext.getResources().getString(R.string.tip_citycar_waitpay_phoneorder, endPhone));

                    vs_pay.showNext();
                    if (unpayOrderList == null || unpayOrderList.size() <= 0) {
                        return;
                    }
                    // Reschedules itself every 15 seconds while unpaid orders remain.
                    vs_pay.postDelayed(this, 15000);

                }
            };
        }

        if (vs_pay != null) {
            // Resetting to -1 makes the first tick, 200 ms later, show the first unpaid order.
            rollPosition = -1;
            vs_pay.postDelayed(rollAction, 200L);
        }
    }

    private void stopLoopRoll() {
        if (vs_pay != null) {
            vs_pay.removeCallbacks(rollAction);
            // Stopping also hides the ticker; the next first tick shows it again only if there are
            // unpaid orders.
            vs_pay.setVisibility(View.GONE);
        }
    }

    private int getLastPosition(List<WaitPayOrderInfo> unpayList) {
        // Returns the page of the passenger whose order is goPayOrderno when that order is still
        // unpaid, and clears goPayOrderno so the jump happens once; otherwise it returns 0. For
        // example, with goPayOrderno "B", unpaid [A, B] and passenger orders [X, B], it returns 1.
        // If B has been paid and left the list, it returns 0 and goPayOrderno stays set.
        if (StringUtil.isEmpty(goPayOrderno)) {
            return 0;
        }
        if (unpayList != null && unpayList.size() > 0) {
            for (int i = 0; i < unpayList.size(); i++) {
                WaitPayOrderInfo payOrderInfo = unpayList.get(i);
                if (goPayOrderno.equals(payOrderInfo.orderno)) {
                    goPayOrderno = null;
                    for (int j = 0; j < passengerList.size(); j++) {
                        if (payOrderInfo.orderno.equals(passengerList.get(j).getOrderno())) {
                            return j;
                        }
                    }
                    return 0;
                }
            }
        }
        return 0;
    }


    private void setShowMore() {
        // Menu under the title's right button. Positions follow getIconMenuList: 0 calls customer
        // service, 1 opens the driver report page for the selected passenger.
        DropPopMenu dropPopMenu = new DropPopMenu(mContext);
        //设置箭头颜色，边框颜色
        dropPopMenu.setTriangleIndicatorViewColor(ContextCompat.getColor(mContext, R.color.drop_pop_menu_bg_color));
        dropPopMenu.setIsShowIcon(true);
        dropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem menuItem) {
                switch (position) {
                    case 0:
                        customerServiceDialogShow(AppCacheData.getInstance().getServerPhone());
                        break;
                    case 1:
                        if (passengerInfoData == null) {
                            return;
                        }
                        passengerData = getCurrentPassengerBean();
                        if (passengerData == null) {
                            return;
                        }
                        StringBuilder url2 = new StringBuilder(GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/jzdriver/driver-report.html");
                        url2.append("?");
                        // Station names are URL-encoded because they are free text. The order
                        // status comes from the latest passenger reply.
                        url2.append("departstationname=").append(Uri.encode(passengerData.getStartaddress()));
                        url2.append("&reachstationname=").append(Uri.encode(passengerData.getReachaddress()));
                        url2.append("&orderno=").append(passengerData.getOrderno());
                        url2.append("&drivernum=").append(AppCacheData.getInstance().getUser().drivernum);
                        url2.append("&orderstate=").append(passengerInfoData.getStatus());
                        Intent intent = new Intent(mContext, WebBrowseActivity.class);
                        intent.putExtra("url", url2.toString());
                        startActivity(intent);
                        break;
                }
            }

        });
        dropPopMenu.setMenuList(getIconMenuList());
        dropPopMenu.setOnShowAlpha(1f);
        dropPopMenu.setOffY(-25);
        dropPopMenu.show(btn_right);
    }

    private List<MenuItem> getIconMenuList() {
        // The order here fixes the positions handled in setShowMore; the ids 1 and 2 are not read
        // there.
        List<MenuItem> menuList = new ArrayList<MenuItem>();
        menuList.add(new MenuItem(1, R.drawable.icon_popmenu_phone, "联系客服"));
        menuList.add(new MenuItem(2, R.drawable.icon_popmenu_report, "司机报备"));
        return menuList;
    }

}
