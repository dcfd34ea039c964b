/*
 * Runs turn-by-turn AMap navigation for a station ride order and moves that order through its
 * statuses. onCreateFinish builds the views and the map, reads the order number from the intent,
 * registers orderHandler for pushed order messages and requests the order details. Each details
 * reply stores the order in shared fields such as status, orderNo, data and the client start and
 * end points. drawRouteByStatus then plans a route, a successful route starts GPS navigation, and
 * onNaviInfoUpdate keeps the top panel current. Releasing the slide bar sends a status update
 * chosen from the current status, and each reply shows a reminder popup, switches to a follow-on
 * order held in nextOrderNo, redraws the route or opens the cost confirmation page.
 */
package cn.alrolix.driver.netcar.station;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseNavActivity;
import cn.alrolix.driver.app.util.Sp;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.TimeUtil;
import cn.alrolix.driver.app.view.SlideToRightLayout;
import cn.alrolix.driver.common.present.SpeedPresent;
import cn.alrolix.driver.common.util.LocationUtil;
import cn.alrolix.driver.common.view.SpeedView;
import cn.alrolix.driver.netcar.Present.LieyingPresent;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.netcar.listener.BindDataListener;
import cn.alrolix.driver.netcar.util.LocationPermissionCheckUtil;
import cn.alrolix.driver.netcar.view.VoiceRecordStateView;
import cn.alrolix.driver.view.CallPassengerListDialog;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.wyc.driver.R;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviDriveComfort;
import com.amap.api.navi.model.AMapNaviDriveEvent;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.AMapModeCrossOverlay;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.TrafficProgressBar;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.ta.annotation.TAInject;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The string constants below are the order status codes used by the server and by pushed messages.
 * Comparisons against them use equals or switch, so only the string value matters.
 */
public class StationNavActivity extends BaseNavActivity implements View.OnClickListener {
    /**
     * 乘客已上车，请您分享路线给乘客
     */
    private final static String PASSENGER_HAS_BOARDED = "2";
    /**
     * 到达约定地点，请等待乘客上车
     */
    private final static String ARRIVE_BOARD_POINT = "1";
    /**
     * 已到达目的地，请您查看订单费用明细
     */
    private final static String REACH_DESTINATION = "3";
    private final static String ORDER_FINISHED = "6";
    /**
     * 服务停止，由于超时系统自动终止服务
     */
    private final static String TIMEOUT_CANCEL = "7";
    /**
     * 乘客已取消订单
     */
    private final static String PASSAGER_CANCEL = "8";
    /**
     * 司机取消订单
     */
    private final static String DRIVER_CANCEL = "9";
    /**
     * 去接乘客
     */
    private final static String GO_DRIVING = "10";
    /**
     * 抱歉，通道订单已被取消或正在退款！
     */
    private final static String REFOUND = "11";
    /**
     * 订单已关闭
     */
    private final static String ORDER_CLOSED = "12";
    /**
     * 服务提供方（调度中心）取消服务
     */
    private final static String SERVICE_CANCEL_AFTER_RES = "14";
    /**
     * 服务提供方已收取超时等待费用，乘客取消订单
     */
    private final static String PASSENGER_CANCEL_AFTER_RES = "13";
    /**
     * 服务提供方接单前乘客取消订单
     */
    private final static String PASSENGER_CANCEL_CHANNEL_BEFORE_RES = "15";
    /**
     * 服务提供方接单后乘客取消订单
     */
    private final static String PASSENGER_CANCEL_CHANNEL_AFTER_RES = "16";
    /**
     * 渠道系统取消订单(渠道系统收取超时费后)
     */
    private final static String CHANNEL_CANCEL_AFTER_RES = "18";
    /**
     * 渠道系统取消订单(渠道系统未收取超时费)
     */
    private final static String CHANNEL_CANCEL_BEFORE_RES = "17";
    /**
     * Monitor for orderHandler's message processing. String literals are interned, so this is the
     * same object as any other constant "1" in the process, including ARRIVE_BOARD_POINT; that is
     * how one lock can be shared between pages.
     */
    private final static String orderlock = "1";//各个页面处理订单处理的锁
    /**
     * 待支付
     */
    private final static String WAIT_PAY = "5";
    /**
     * 确认费用
     */
    private final static String CONFIRM_FEEL = "4";
    private DriverclientServer driverclientServer;   //网约车，顺风车 服务器交互
    private ProgressDialog progressDialog;           //message提示
    private TipDialog mPhoneDialog;                  //拨打电话dialog
    private TipDialog tipDialog;       //提示信息dialog
    private TipDialog GoStartingpointDialog = null;   //退款成功或者取消订单dialog
    private TipDialog mTripbegan; //给行程开始dialog
    private TipDialog mCancelOrder;
    private TipDialog orderErrorTipDialog;//订单异常提醒
    private TipDialog updateTipDialog;  // 更新行程提示
    private ImageView mCallPhone;     //拨打电话控件
    private SlideToRightLayout drag_layout;   //订单行程状态控件
    /**
     * 客户终点
     **/
    private NaviLatLng clientEndPoint;
    /**
     * 客户起点
     **/
    private NaviLatLng clientStartPoint;
    /**
     * 司机当前位置
     **/
    private NaviLatLng driverPoint;
    /**
     * Current order status code, taken from the latest server reply. drawRouteByStatus,
     * updateBottomButtonStatus and onNaviInfoUpdate all branch on it; it stays null until the
     * first details reply arrives.
     */
    private String status;
    private TextView distanceTimeTv;
    /**
     * Starts as the "order_no" intent extra, is replaced by the order number in server replies,
     * and takes the value of nextOrderNo when a follow-on order is switched to. orderHandler turns
     * a null value into "".
     */
    private String orderNo;
    private String businesscode;//订单业务类型
    private Marker mReachMarker;
    private RelativeLayout mTopView;
    private ImageView iv_close; // 关闭按钮
    private String userphone; //联系电话
    /**
     * sList and eList each hold one point per route request; clearNavInfo empties them before
     * every calculation.
     */
    protected final List<NaviLatLng> sList = new ArrayList<>(); //起点
    protected final List<NaviLatLng> eList = new ArrayList<>(); // 终点
    /**
     * Intermediate points for calculateDriveRoute, rebuilt by fillWayPoint from the carpool
     * schedule coordinates.
     */
    protected List<NaviLatLng> mWayPointList = new ArrayList<>(); // 途经点
    private Marker mMarker;
    private TextView mDistanceTv;
    private TextView mAddressTv;
    private String mTailPhone;
    private TextView mTailPhoneTv;
    private TextView mUnitTv;
    private String departstationname;//出发站名
    private String reachstationname; // 目的站名
    private String departstationcoordinate;// 出发站坐标
    private TrafficProgressBar mTrafficProgressBar;
    private NextTurnTipView nextTurnTipView;
    private ConstraintLayout cl_way; // 路口
    private  AMapModeCrossOverlay mModeCrossView;
    private  DriveWayView mDriveWayView;
    /**
     * Route strategy passed to calculateDriveRoute. It is first read from the intent with the same
     * default and is then replaced by the order's route strategy on each details reply; a
     * non-numeric value there makes Integer.valueOf throw.
     */
    private int strategy = 10;
    private VoiceRecordStateView mVoiceRecordView; // 录音标识
    private OrderInfo.OrderInfoBean data; //订单数据
    /**
     * Toggled on each traffic button tap. false means the traffic-lights icon is showing and the
     * next tap switches to the no-traffic icon.
     */
    private boolean isfirst = false;
    private SpeedView speed_view; // 速度控件
    /**
     * Status codes treated as cancellation. The push handler, the details reply and every
     * status-update reply check membership here, and a match opens the cancelled-order popup
     * instead of continuing navigation.
     */
    private List cancelList = new ArrayList(){
        {  add(PASSAGER_CANCEL);add(PASSENGER_CANCEL_AFTER_RES);add(SERVICE_CANCEL_AFTER_RES);
            add(PASSENGER_CANCEL_CHANNEL_BEFORE_RES); add(PASSENGER_CANCEL_CHANNEL_AFTER_RES);
            add(CHANNEL_CANCEL_BEFORE_RES); add(CHANNEL_CANCEL_AFTER_RES);   }};//取消订单集合
    @TAInject
    private ImageView iv_scale;//房子
    @TAInject
    private ImageView iv_traffic;//红绿灯
    private ZoomInIntersectionView mZoomInIntersectionView;
    /**
     * Set when the current order's carpool schedule names another order. When the current order
     * advances, or a push for it arrives, orderNo becomes this value, its details are loaded, and
     * this field is cleared.
     */
    private String nextOrderNo;//下个订单编号
    /**
     * True between showModeCross and hideModeCross; refreshMDriveWayView reads it to size the lane
     * area.
     */
    private boolean isShowModeCrossView;//显示路口
    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        // The order matters: the layout must be set before init looks up views, init wires the
        // navigation view before initData and the listeners use it, and initData reads orderNo and
        // businesscode before initPassengerData requests the details.
        super.onCreateFinish(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.activity_station_nav);
        init(savedInstanceState);
        initData();
        setListener();
        initOrderListener();
        initPassengerData(orderNo,businesscode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the navigation view after the activity's own teardown; the view was created in
        // initMap through mAMapNaviView.onCreate.
        mAMapNaviView.onDestroy();
    }

    private void init(Bundle savedInstanceState) {
        mAMapNaviView = findViewById(R.id.navi_view);
        // A negative bottom margin places the map logo outside the visible area.
        mAMapNaviView.getMap().getUiSettings().setLogoBottomMargin(-100);//隐藏logo
        mAMapNaviView.setLazyZoomInIntersectionView(mZoomInIntersectionView);
        iv_scale = findViewById(R.id.iv_scale);
        iv_traffic = findViewById(R.id.iv_traffic);
        mDistanceTv = findViewById(R.id.tv_distance);
        mAddressTv = findViewById(R.id.tv_address);
        mTopView = findViewById(R.id.top_view);
        mUnitTv = findViewById(R.id.tv_unit);
        mCallPhone = findViewById(R.id.call_phone);
        mTrafficProgressBar = findViewById(R.id.myTrafficBar);
        nextTurnTipView = findViewById(R.id.arrow);
        distanceTimeTv = findViewById(R.id.distance_time_tv);
        mTailPhoneTv = findViewById(R.id.tail_phone);
        drag_layout = findViewById(R.id.drag_layout);
        iv_close = findViewById(R.id.iv_close);
        // Colours for the five traffic states of the progress bar drawn in onNaviInfoUpdate.
        mTrafficProgressBar.setUnknownTrafficColor(Color.parseColor("#0091FF"));//未知路况
        mTrafficProgressBar.setSmoothTrafficColor(Color.parseColor("#00BA1F"));//畅通
        mTrafficProgressBar.setSlowTrafficColor(Color.parseColor("#FFBA00"));//缓行
        mTrafficProgressBar.setJamTrafficColor(Color.parseColor("#F31D20"));//拥堵
        mTrafficProgressBar.setVeryJamTrafficColor(Color.parseColor("#A8090B"));//深度拥堵
        mAMapNaviView.setLazyNextTurnTipView(nextTurnTipView);//显示转向
        // Temporary mode; initMap later applies the mode saved under "direction".
        mAMapNaviView.setNaviMode(0);
        speed_view = findViewById(R.id.speed_view);
        // Must run after mAMapNaviView is found, since initMap takes the map from it.
        initMap(savedInstanceState);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        // This loading dialog stays up until the details request finishes or the first navigation
        // update arrives, both of which dismiss it.
        progressDialog.show("正在加载");
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        orderNo = getIntent().getStringExtra("order_no");
        businesscode = getIntent().getStringExtra("businesscode");
        // Fallback strategy until the order details supply their own.
        strategy = getIntent().getIntExtra("strategy", 10);
        // When no fix has been cached yet, driverPoint stays null until onLocationChange delivers
        // one. Routes for statuses 1 and 2 start from driverPoint, so they depend on that.
        if (AppLiveData.currentLocation != null) {
            AMapLocation location = AppLiveData.currentLocation;
            driverPoint = new NaviLatLng(location.getLatitude(), location.getLongitude());
        } else {
            MyApplication.toast("不能获取当前定位信息");
        }
    }

    /**
     * 设置监听
     */
    private void setListener() {
        iv_close.setOnClickListener(this);
        //拖动栏
        drag_layout.setOnReleasedListener(new SlideToRightLayout.OnReleasedListener() {
            @Override
            public void onReleased() {
                // Both values only exist after the order details have loaded, so releasing the
                // slider earlier does nothing.
                if (!TextUtils.isEmpty(status) && !TextUtils.isEmpty(orderNo)){
                    checkLocationPermissionThenUpdateOrderStatus();
                }
            }
        });
        mCallPhone.setOnClickListener(this);
        iv_traffic.setOnClickListener(this);
        iv_scale.setOnClickListener(this);
    }

    /**
     * 加载地图
     */
    private void initMap(Bundle savedInstanceState) {
        //设置地图类型
        aMap = mAMapNaviView.getMap();
        // The map comes from the navigation view, so these settings apply to the map the route is
        // drawn on.
        aMap.setMapType(AMap.MAP_TYPE_NORMAL); // 普通地图
        aMap.showBuildings(false);//不渲染3D建筑物
        aMap.getUiSettings().setLogoBottomMargin(-100);
        // Created once and reused by showModeCross and hideModeCross.
        if (mModeCrossView == null) {
            mModeCrossView = new AMapModeCrossOverlay(StationNavActivity.this, aMap);
        }
        // Registers this activity for navigation callbacks, which is how onInitNaviSuccess,
        // onCalculateRouteSuccess, onNaviInfoUpdate and onLocationChange reach this class.
        getAMapNavi().addAMapNaviListener(this);
        //获取声音状态
        voice = (boolean) Sp.getValue(StationNavActivity.this, "voice", true);
        //语音播报前需要设置是否使用内部语音播报
        getAMapNavi().setUseInnerVoice(true, false);
        //虚拟导航参数
        getAMapNavi().setEmulatorNaviSpeed(80);
        //必须执行的方法，重新绘制地图
        mAMapNaviView.onCreate(savedInstanceState);
        //添加导航监听（显示红绿灯等等）
        mAMapNaviView.setAMapNaviViewListener(this);

        //导航参数配置
        AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
        //屏幕不常亮
        viewOptions.setScreenAlwaysBright(false);
        //隐藏默认导航界面布局
        viewOptions.setLayoutVisible(false);
        //显示路口模型图
        viewOptions.setModeCrossDisplayShow(true);
        //显示实景路口放大图
        viewOptions.setRealCrossDisplayShow(true);
        //设置起点图标
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_4444);
        // A new 40x40 bitmap starts fully transparent; using it for both start and end points
        // hides the SDK's own endpoint icons, and drawRouteByStatus adds its own markers instead.
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        viewOptions.setStartPointBitmap(drawable.getBitmap());
        //设置终点图标
        viewOptions.setEndPointBitmap(drawable.getBitmap());
        //获取默认夜间模式
        boolean is = (boolean) Sp.getValue(StationNavActivity.this, "auto", false);
        boolean night_modle = (boolean) Sp.getValue(StationNavActivity.this, "night", false);
        //设置路口放大图的显示区域
        viewOptions.setCrossLocation(getRect()[0], getRect()[1]);
        viewOptions.setAutoNaviViewNightMode(is);//设置是否自动设为夜间模式
        if (!is) {
            viewOptions.setNaviNight(night_modle);
        }

        // Uses the stored night flag even when auto mode is on, so the status bar style follows
        // that flag rather than the map's automatic switch.
        setAndroidNativeLightStatusBar(!night_modle);
        //路线是否自动灰显
        viewOptions.setAfterRouteAutoGray(true);
        viewOptions.setPointToCenter(0.5,0.6);//设置车辆在地图的中心点
        //是否显示路况条
        viewOptions.setTrafficBarEnabled(false);
        //是否自动缩放
        viewOptions.setAutoChangeZoom(false);
        //是否自动锁车
        viewOptions.setAutoLockCar(true);
        //设置锁定地图时长
        viewOptions.setLockMapDelayed(2000);

        //途经点图标
        viewOptions.setWayPointBitmap(BitmapFactory.decodeResource(  getResources(),R.drawable.icon_way));
        //让配置相关属性生效
        mAMapNaviView.setViewOptions(viewOptions);
        // Overrides the mode set in init with the saved preference, falling back to 1 when nothing
        // is stored.
        int curinttype = (int) Sp.getValue(StationNavActivity.this, "direction", 1);
        mAMapNaviView.setNaviMode(curinttype);
    }
    /**
     * 设置顶部沉侵
     */
    private void setStatusBar() {
        Window window = getWindow();
//导航栏半透明
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
//取消系统设置的透明
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Lets the content draw under the status bar; setAndroidNativeLightStatusBar later
        // replaces these flags with its own values.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
//设置状态栏颜色为透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
//解决在小米手机上状态栏透明且黑色字体
            try {
                // Reflection on a hidden platform class. Any failure, such as the class or field
                // not existing on a device, is swallowed, so this step only takes effect where the
                // field is present.
                Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为全透明
            } catch (Exception e) {
            }
        }
    }
    /**
     * 订单监听
     */
    private void initOrderListener() {
        // Registers the handler under this class's name; pushed order messages reach orderHandler
        // as "orderNo,status" strings in msg.obj.
        BindDataListener.setOrderListener(getClass().getName(), orderHandler);
    }

    //订单监听Handler
    Handler orderHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            synchronized (orderlock) {
                String mas = (String) msg.obj;
                String[] split = mas.split(",");
                // Example: for "A100,8" with orderNo "A100" and no follow-on order, status 8 is in
                // cancelList and the cancel popup opens. "A100,12" stops tracking and closes the
                // screen, and any other status is ignored.
                if (split.length >= 2) {
                    String ordernoMsg = split[0];//订单msg编号
                    String statusMsg = split[1];//订单状态msg
                    // Normalising to "" lets the equality checks below run without a null check.
                    if (orderNo == null) {
                        orderNo = "";
                    }
                    if (ordernoMsg == null) {
                        ordernoMsg = "";
                    }
                    if (!"".equals(orderNo) && !"".equals(ordernoMsg) && !StringUtil.isEmpty(statusMsg)) {//判断是否是同一 个订单订单号
                        if (orderNo.equals(ordernoMsg)) {//同一 个订单
                            // With a follow-on order pending, any status pushed for the current
                            // order switches navigation to the next order instead of being
                            // interpreted.
                            if(TextUtils.isEmpty(nextOrderNo)) {//没有下个行程订单
                                if (cancelList.contains(statusMsg)){
                                    initDialogCancelOrder();
                                }else {
                                    if (ORDER_CLOSED.equals(statusMsg)) {
                                        LieyingPresent.getlieyingPresent().stopTrack();
                                        MyApplication.toast("订单已关闭！");
                                        finish();
                                    }
                                }
                            }else {//有下一个订单
                                orderNo = nextOrderNo;
                                initPassengerData(orderNo,businesscode);
                                // Cleared after the details request is issued; the new reply may
                                // set it again from the next order's schedule.
                                nextOrderNo = null;
                            }
                        }
                    }
                }
            }
        }
    };
    /**
     * 白天黑夜模式切换
     */
    private void setAndroidNativeLightStatusBar(boolean dark) {
        // setSystemUiVisibility replaces every flag at once, so these values overwrite the layout
        // flags set in setStatusBar rather than adding to them.
        View decor = getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(9216);
        } else {
            decor.setSystemUiVisibility(1280);
        }
    }

    /**
     * @description: 初始化成功
     */
    @Override
    public void onInitNaviSuccess() {
        // The details are requested again once the navigation engine is ready, so the route
        // calculation in drawRouteByStatus can run against an initialised engine. Together with
        // the call in onCreateFinish, two requests can be made.
        initPassengerData(orderNo,businesscode);
    }

    /**
     * 显示下一个路口转向导航信息的回调（NaviInfo是导航信息类） 建议在回调中实现诱导界面文字更新
     *
     * @param naviInfo 导航信息类
     **/
    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        // The dialog shown in initData closes when the order reply (or its failure) arrives; a
        // navigation update closes it too.
        progressDialog.dismiss();
        // The null check comes after the dismiss, so even an empty update closes the loading
        // dialog.
        if (naviInfo == null) return;
        //下一条道路名称
        mAddressTv.setText(naviInfo.getNextRoadName());
        DecimalFormat df = new DecimalFormat("0.0");
        // Step distances over 1000 m are shown in kilometres with one decimal, for example 1534 m
        // gives "1.5" 公里后; anything else is shown as whole metres, for example 800 gives "800" 米后.
        if (naviInfo.getCurStepRetainDistance() > 1000) {
            mDistanceTv.setText(df.format((double) naviInfo.getCurStepRetainDistance() / 1000));
            mUnitTv.setText("公里后");
        } else {
            mDistanceTv.setText(String.valueOf(naviInfo.getCurStepRetainDistance()));
            mUnitTv.setText("米后");
        }
        // While the status is "passenger boarded", this fixed message replaces the
        // remaining-distance and arrival-time line.
        if (PASSENGER_HAS_BOARDED.equals(status)) {
            distanceTimeTv.setText("已到达约定地点，请等候乘客上车");
        } else {
            //距离目的地的距离  剩余时间
            StringBuilder builder = new StringBuilder();
            builder.append("剩余");
            // The total uses a lower threshold than the step distance: 4321 m gives "4.3公里", while
            // 80 m stays "80米".
            if (naviInfo.getPathRetainDistance() > 100) {
                builder.append("<font color='#ff8000'>" + df.format((double) naviInfo.getPathRetainDistance() / 1000) + "</font>");
                builder.append("公里");
            } else {
                builder.append("<font color='#ff8000'>" + naviInfo.getPathRetainDistance() + "</font>");
                builder.append("米");
            }
            builder.append("预计");
            // Arrival time is the current time plus the remaining seconds in milliseconds, for
            // example 600 s gives ten minutes from now, formatted by TimeUtil.getTimeDate.
            long time = System.currentTimeMillis() + (naviInfo.getPathRetainTime() * 1000);
            String timeDate = TimeUtil.getTimeDate(time);
            builder.append("<font color='#ff8000'>" + timeDate + "</font>");
            builder.append("到达");
            // The string carries font tags, so Html.fromHtml is needed for the figures to show in
            // orange.
            distanceTimeTv.setText(Html.fromHtml(builder.toString()));
        }
        //更新路况
        int pathID = getAMapNavi().getNaviPath().getAllLength();
        List<AMapTrafficStatus> trafficStatuses = getAMapNavi().getTrafficStatuses(0, 0);
        mTrafficProgressBar.update(pathID, naviInfo.getPathRetainDistance(), trafficStatuses);
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        //路口放大图的显示
        mTopView.setVisibility(View.GONE);
        speed_view.setVisibility(View.GONE);
        mZoomInIntersectionView.setVisibility(View.VISIBLE);
        mZoomInIntersectionView.setIntersectionBitMap(aMapNaviCross);
    }

    @Override
    public void hideCross() {
        //路口放大图的隐藏
        mTopView.setVisibility(View.VISIBLE);
        speed_view.setVisibility(View.VISIBLE);
        mZoomInIntersectionView.setVisibility(View.GONE);
    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
        mTopView.setVisibility(View.GONE);
        speed_view.setVisibility(View.GONE);
        // The flag is set before the overlay call, so even if drawing fails, the layout below is
        // sized for the overlay.
        isShowModeCrossView = true;
        try {
            // Any Throwable from drawing the model image is only printed, so a bad image does not
            // end navigation.
            mModeCrossView.showCrossOverlay(aMapModelCross.getPicBuf1());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        refreshMDriveWayView();
    }

    @Override
    public void hideModeCross() {
        // Mirrors showModeCross: removes the overlay, restores the panels, and lets
        // refreshMDriveWayView reset the lane area height.
        mModeCrossView.hideCrossOverlay();
        mTopView.setVisibility(View.VISIBLE);
        speed_view.setVisibility(View.VISIBLE);
        isShowModeCrossView = false;
        refreshMDriveWayView();
    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
        // Each lane update reloads the lane image and rechecks the area height, since a model
        // cross view may be showing.
        super.showLaneInfo(aMapLaneInfo);
        mDriveWayView.setVisibility(View.VISIBLE);
        mDriveWayView.loadDriveWayBitmap(aMapLaneInfo);
        refreshMDriveWayView();
    }

    @Override
    public void hideLaneInfo() {
        super.hideLaneInfo();
        mDriveWayView.setVisibility(View.GONE);
    }

    /**
     * Left as no-ops; GPS weakness, comfort, drive events and speed-limit sections have no effect
     * on this screen.
     */
    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onUpdateDriveComfort(AMapNaviDriveComfort aMapNaviDriveComfort) {

    }

    @Override
    public void onUpdateDriveEvent(AMapNaviDriveEvent aMapNaviDriveEvent) {

    }

    @Override
    public void onUpdateNaviSpeedLimitSection(int i) {

    }

    //按路口模型图的显示状态调整路口区域高度
    private void refreshMDriveWayView() {
        // While the model cross is shown, the lane area takes the overlay's height so the two line
        // up; otherwise the fixed value below is applied and the area no longer follows the
        // overlay.
        if (isShowModeCrossView) {
            ViewGroup.LayoutParams params = cl_way.getLayoutParams();
            params.height = mModeCrossView.getHeight();
            Log.i("navdebug", "mModeCrossView高度：" + mModeCrossView.getHeight());
            cl_way.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = cl_way.getLayoutParams();
            params.height = -2;
            cl_way.setLayoutParams(params);
        }

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        //以GPS导航开始导航
        getAMapNavi().startNavi(NaviType.GPS);
    }

    @Override
    public void onGetNavigationText(String s) {
        super.onGetNavigationText(s);
        // Spoken through the base class, using the voice setting read in initMap.
        playText(s); // 播报消息
    }

    /**
     * 当位置发生变化时的回调
     */
    @Override
    public void onLocationChange(AMapNaviLocation location) {
        super.onLocationChange(location);
        // The latest position becomes the route start for statuses 1, 2 and 3 the next time
        // drawRouteByStatus runs.
        driverPoint = (location.getCoord());
        LocationUtil.saveLocation(location);
        //获取当前速度并检查超速
        int speed=(int)location.getSpeed();
        speed_view.setSpeed(speed);
        SpeedPresent.getInstance().checkSpeed(speed,orderNo);
    }

    /**
     * 获取屏幕宽度
     */
    private int getScreenWidth() {
        WindowManager wm = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 清除导航信息
     */
    private void clearNavInfo() {
        // Clears every point list and removes both markers, so each route request starts from a
        // clean state; navigation stops until the next route succeeds.
        eList.clear();
        sList.clear();
        mWayPointList.clear();
        if (mMarker != null) {
            mMarker.remove();
        }
        if (mReachMarker != null){
            mReachMarker.remove();
        }
        getAMapNavi().stopNavi();//停止导航
    }

    /**
     * Precondition: status must not be null, since a switch on a null String throws. Statuses
     * other than the four cases leave navigation stopped after clearNavInfo.
     */
    private void drawRouteByStatus(String status) {
        clearNavInfo();
        boolean isCarpool = false;
        if (data!=null){
            // Runs before the switch because it may replace clientStartPoint and clientEndPoint
            // from the carpool schedule.
            fillWayPoint(data);
            // An order counts as carpool when it has a non-empty carpool id; this decides the
            // destination and the extra marker below.
            isCarpool = !TextUtils.isEmpty(data.getCarpoolId());
        }
        switch (status) {
            // The route runs from the client start to the client end, not from the driver's
            // position.
            case GO_DRIVING:
                sList.add(clientStartPoint);
                eList.add(clientEndPoint);
                getAMapNavi().calculateDriveRoute(sList, eList, mWayPointList, strategy);
                break;
            case ARRIVE_BOARD_POINT:
                sList.add(driverPoint);
                // Carpool orders go straight to the end point; other orders go to the pickup
                // point. The phone-tail marker is always placed at the pickup point.
                eList.add(isCarpool ? clientEndPoint : clientStartPoint);
                getAMapNavi().calculateDriveRoute(sList, eList, mWayPointList, strategy);
                LatLng latLng2 = new LatLng(clientStartPoint.getLatitude(), clientStartPoint.getLongitude());
                mMarker = mAMapNaviView.getMap().addMarker(addMarker("尾号" + mTailPhone, true, R.drawable.marker_passengersitestart_orange, latLng2));
                if (isCarpool) {
                    LatLng latLng3 = new LatLng(clientEndPoint.getLatitude(), clientEndPoint.getLongitude());
                    mReachMarker = mAMapNaviView.getMap().addMarker(addMarker(reachstationname,false, R.drawable.icon_reach_marker, latLng3));
                }
                break;
            case PASSENGER_HAS_BOARDED:
                // Builds the same route and markers as status 1, so a change between these two
                // statuses needs no redraw.
                sList.add(driverPoint);
                eList.add(isCarpool ? clientEndPoint : clientStartPoint);
                getAMapNavi().calculateDriveRoute(sList, eList, mWayPointList, strategy);
                LatLng latLng4 = new LatLng(clientStartPoint.getLatitude(), clientStartPoint.getLongitude());
                mMarker = mAMapNaviView.getMap().addMarker(addMarker("尾号" + mTailPhone, true, R.drawable.marker_passengersitestart_orange, latLng4));
                if (isCarpool) {
                    LatLng latLng5 = new LatLng(clientEndPoint.getLatitude(), clientEndPoint.getLongitude());
                    mReachMarker = mAMapNaviView.getMap().addMarker(addMarker(reachstationname,false, R.drawable.icon_reach_marker, latLng5));
                }
                break;
            case REACH_DESTINATION:
                // Recording starts when the route to the destination is drawn, and stopVoiceRecord
                // is called when the order reaches cost confirmation.
                startVoiceRecord(orderNo,mVoiceRecordView);
                sList.add(driverPoint);
                eList.add(clientEndPoint);
                getAMapNavi().calculateDriveRoute(sList, eList, mWayPointList, strategy);
                LatLng latLng = new LatLng(clientEndPoint.getLatitude(), clientEndPoint.getLongitude());
                mMarker = mAMapNaviView.getMap().addMarker(addMarker(reachstationname, false, R.drawable.icon_reach_marker, latLng));
                break;
        }
    }

    /**
     * Coordinate strings are read as "longitude,latitude": part 1 becomes latitude and part 0
     * longitude. Waypoint entries are not length-checked, so each needs two numeric parts or
     * parsing throws.
     */
    private void fillWayPoint(OrderInfo.OrderInfoBean data) {
        mWayPointList.clear();
        if (data != null && data.getWycCarpoolScheduleInfoVO() != null) {
            List<String> coordinateList = data.getWycCarpoolScheduleInfoVO().getCoordinateList();
            if (coordinateList != null && coordinateList.size() > 0) {
                // For GO_DRIVING with at least two points, the first coordinate becomes the start.
                // The loop then skips i == 0, so only the points after it become waypoints.
                if (GO_DRIVING.equals(status) && coordinateList.size() > 1){
                    String[] split = coordinateList.get(0).split(",");
                    if (split != null && split.length == 2) {
                        clientStartPoint = new NaviLatLng(Double.parseDouble(split[1]),Double.parseDouble(split[0]));
                    }
                }
                // The last coordinate always becomes the end point, so it is never also added as a
                // waypoint.
                String[] split = coordinateList.get(coordinateList.size() - 1).split(",");
                if (split != null && split.length == 2) {
                    clientEndPoint = new NaviLatLng(Double.parseDouble(split[1]),Double.parseDouble(split[0]));
                }
                // Example: for ["a","b","c"] under GO_DRIVING, the start is a, the end is c and
                // the waypoints are [b]. Under other statuses the waypoints are [a, b], and a
                // one-element list gives no waypoints.
                for (int i = 0; i < coordinateList.size()-1; i++) {
                    if (GO_DRIVING.equals(status) && i==0){
                        continue;
                    }
                    String us = coordinateList.get(i);
                    String[] split1 = us.split(",");
                    NaviLatLng naviLatLng = new NaviLatLng(Double.parseDouble(split1[1]),Double.parseDouble(split1[0]));
                    mWayPointList.add(naviLatLng);
                }
            }
        }
    }


    /**
     * @note 路口放大图的显示区域
     */
    private Rect[] getRect() {
        // The first rectangle is empty and the second is a full-width top strip 300 px tall;
        // initMap passes both to setCrossLocation.
        return new Rect[]{new Rect(0, 0, 0, 0), new Rect(0, 0, getScreenWidth(), 300)};
    }

    private void initPassengerData(String orderNo, String businesscode){
        // Every reply ends in dismissDialog, and failures also dismiss the dialog in
        // handleFailMessage.
        driverclientServer.orderInfo(orderNo, businesscode, new BaseHandler<OrderInfo>() {
            @Override
            protected void dismissDialog(String result) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(OrderInfo result) {
                if (StationNavActivity.this == null) {
                    StationNavActivity.this.finish();
                    return;
                }
                // A null result or order is ignored, and navigation stays as it was.
                if (result != null && result.getOrderInfo() != null){
                    data = result.getOrderInfo();
                    strategy = Integer.valueOf(result.getOrderInfo().getGaodeRouteStrategy());
                    //判断是否已经结束引导
                    if (data.getStatus().equals(CONFIRM_FEEL)) {//跳到确认费用页面
                        stopVoiceRecord(mVoiceRecordView);
                        Intent intentd = new Intent(StationNavActivity.this, ConfirmCostActivity.class);
                        intentd.putExtra("order_no", data.getOrderno());
                        startActivity(intentd);
                        delayExecute(new Runnable() {
                            @Override
                            public void run() {
                                StationNavActivity.this.finish();
                            }
                        }, 2000);
                        return;
                    }
                    // Only orders that are neither cancelled nor closed get their fields and route
                    // refreshed.
                    if (!cancelList.contains(data.getStatus())){
                        if (ORDER_CLOSED.equals(data.getStatus())) {//订单关闭
                            MyApplication.toast("订单已关闭！");
                            StationNavActivity.this.finish();
                            return;
                        }
                        StationNavActivity.this.orderNo = data.getOrderno();
                        // A schedule that names another order makes it the follow-on; otherwise
                        // any earlier follow-on is cleared.
                        if (data.getWycCarpoolScheduleInfoVO()!=null &&!TextUtils.isEmpty(data.getWycCarpoolScheduleInfoVO().getOrderno())) {
                            nextOrderNo = data.getWycCarpoolScheduleInfoVO().getOrderno();
                            for (int i=0;i<data.getWycCarpoolScheduleInfoVO().getCoordinateList().size();i++){
                                String us = data.getWycCarpoolScheduleInfoVO().getCoordinateList().get(i);
                            }
                        }else {
                            nextOrderNo =null;
                        }
                        status = data.getStatus();
                        userphone = StationNavActivity.this.data.getUserphone();
                        drag_layout.setCenterText(data.getOperationText());
                        departstationname = data.getDepartstationname();
                        reachstationname = data.getReachstationname();
                        departstationcoordinate = data.getDepartstationcoordinate();
                        String reachstationcoordinate = data.getReachstationcoordinate();
                        // Unlike fillWayPoint, these station strings are read with the first part
                        // as latitude and the second as longitude; each needs a comma, or indexing
                        // the split result throws.
                        String[] splitstart = departstationcoordinate.split(",");
                        String[] splitend = reachstationcoordinate.split(",");
                        clientStartPoint = new NaviLatLng(Double.parseDouble(splitstart[0]), Double.parseDouble(splitstart[1]));
                        clientEndPoint = new NaviLatLng(Double.parseDouble(splitend[0]), Double.parseDouble(splitend[1]));
                        //解析尾号
                        if (!TextUtils.isEmpty(userphone) && userphone.length() > 7) {
                            mTailPhone = userphone.substring(7, userphone.length());
                            // Statuses 1 and 2 use the pickup label and every other status uses
                            // the drop-off label.
                            if (ARRIVE_BOARD_POINT.equals(status) || PASSENGER_HAS_BOARDED.equals(status)){
                                mTailPhoneTv.setText("接乘客" + mTailPhone);
                            }else{
                                mTailPhoneTv.setText("送乘客" + mTailPhone);
                            }
                        }
                        // Runs last, after status and both endpoints are set, since it reads them.
                        drawRouteByStatus(status);
                    }else {
                        initDialogCancelOrder();
                    }
                }
            }

            @Override
            protected void handleFailMessage(String result) {
                progressDialog.dismiss();
                MyApplication.toast(result);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Taps are dispatched by view id.
        switch (v.getId()) {
            case R.id.call_phone://拨打电话给乘客
                // userphone is only set after data is loaded, so data is non-null whenever the
                // second check runs. With both numbers present the passenger list dialog opens;
                // with only userphone, getSecretPhone opens the same dialog type.
                if (StringUtil.isNotEmpty(userphone)
               && StringUtil.isNotEmpty(data.getPassengerphone())) {
                    final CallPassengerListDialog callPassengerListDialog = new CallPassengerListDialog(this,orderNo,data.getBusinesscode());
                    callPassengerListDialog.show();
                } else if (StringUtil.isNotEmpty(userphone)) {
                    getSecretPhone(orderNo, data.getBusinesscode());
               }
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_scale:
                restoreMap();//重置镜头
                break;
            case R.id.iv_traffic://路况
                // Only the icon alternates; changeRoadCondition receives true on every tap.
                if (isfirst == false){
                    Drawable drawable_cb=getResources().getDrawable(R.drawable.icon_no_traffic_lights);
                    iv_traffic.setImageDrawable(drawable_cb);
                    isfirst=true;
                }else {
                    Drawable drawable_cb=getResources().getDrawable(R.drawable.icon_traffic_lights);
                    iv_traffic.setImageDrawable(drawable_cb);
                    isfirst=false;
                }
                changeRoadCondition(true);
                break;
        }
    }

    /**
     * 更新底部按钮的
     */
    private void updateBottomButtonStatus(boolean isPass, String status) {
        // Maps the current status to the matching server update. isPass is false from the slide
        // bar and true when a reminder popup's retry button repeats the call; other statuses send
        // nothing.
        switch (status) {
            case GO_DRIVING:
                initGoStartingPoint(orderNo, isPass);//去接乘客
                break;
            case ARRIVE_BOARD_POINT:
                updateOrderStatusArrive(orderNo, isPass);//到达约定地点
                break;
            case PASSENGER_HAS_BOARDED:
                updateOrderStatusBegan(orderNo, isPass);//行程开始
                break;
            case REACH_DESTINATION:
                arrivedOperate(orderNo,isPass);//已到达目的地 终点
                break;
        }
    }
    /**
     * 判断定位权限然后更新各种订单状态
     */
    private void checkLocationPermissionThenUpdateOrderStatus() {
        // 检查是否有定位权限
        LocationPermissionCheckUtil.checkState(mContext, new LocationPermissionCheckUtil.CheckCallback() {
            @Override
            protected void checkSuccessful() {
                // Reads status when the permission check succeeds, so the update matches the
                // status current at that moment.
                updateBottomButtonStatus(false, status);
            }
        });
    }
    /**
     * 乘客到达目的地.
     */
    private void arrivedOperate(String orderNo, boolean isPass) {
        // Each update method creates its server client and dialog lazily and returns with a toast
        // when no cached location exists.
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        if (AppLiveData.currentLocation == null) {
            MyApplication.toast("获取不到位置信息!");
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        // The location is sent as "latitude,longitude", for example latitude 30.5 and longitude
        // 114.3 give "30.5,114.3".
        String s = AppLiveData.currentLocation.getLatitude() + "," + AppLiveData.currentLocation.getLongitude();
        driverclientServer.updateOrderStatus(orderNo, REACH_DESTINATION, s, isPass, new BaseHandler<OrderInfo>() {
            @Override
            protected void showDialog(String result) {
                progressDialog.show(result);
            }

            @Override
            protected void dismissDialog(String result) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(OrderInfo result) {
                if (result == null) return;
                // A non-empty text means the server wants confirmation. textflag "1" shows an
                // information popup that only closes, while other values show a popup whose
                // confirm button retries with isPass set to true.
                if (!TextUtils.isEmpty(result.getText())) {
                    if (Objects.equals(result.getTextflag(), "1")) {
                        updateToastTimeTip(result.getButtontext(), result.getText());
                    } else {
                        updateToastTip(REACH_DESTINATION, result.getButtontext(), result.getText());
                    }
                } else {
                    if(!TextUtils.isEmpty(result.voiceMsg)){
                        playText(result.voiceMsg);
                    }
                    //判断是否已经结束引导
                    if (!StringUtil.isEmpty(result.getOrderInfo().getStatus())){
                        // Only cost confirmation is accepted here; the order fields are refreshed,
                        // and any other non-empty status just shows a toast.
                        if (result.getOrderInfo().getStatus().equals(CONFIRM_FEEL)) {//跳到确认费用页面
                            stopVoiceRecord(mVoiceRecordView);
                            StationNavActivity.this.data =result.getOrderInfo();
                            status = data.getStatus();
                            StationNavActivity.this.orderNo = data.getOrderno();
                            // The cost page opens only for orderType "0", but tracking is
                            // restarted in either case.
                            if ("0".equals( result.getOrderInfo().orderType)){
                                Intent intentd = new Intent(StationNavActivity.this, ConfirmCostActivity.class);
                                intentd.putExtra("order_no", StationNavActivity.this.orderNo);
                                startActivity(intentd);
                                delayExecute(new Runnable() {
                                    @Override
                                    public void run() {
                                        StationNavActivity.this.finish();
                                    }
                                }, 2000);
                            }
                            LieyingPresent.getlieyingPresent().start(true);
                        }else {
                            MyApplication.toast("订单状态不正确");
                        }
                    }
                }
            }

            @Override
            protected void handleFailMessage(String result) {
                MyApplication.toast(result);
                progressDialog.dismiss();
            }
        });
    }
    /**
     * 站点去接乘客点
     */
    private void initGoStartingPoint(String orderNo, boolean isPass) {
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        if (AppLiveData.currentLocation == null) {
            MyApplication.toast("获取不到位置信息!");
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        String s = AppLiveData.currentLocation.getLatitude() + "," + AppLiveData.currentLocation.getLongitude();
        // GO_DRIVING is sent as CONFIRM_FEEL.
        driverclientServer.updateOrderStatus(orderNo, CONFIRM_FEEL, s, isPass, new BaseHandler<OrderInfo>() {
            @Override
            protected void showDialog(String result) {
                progressDialog.show(result);
            }

            @Override
            protected void dismissDialog(String result) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(OrderInfo result) {
                if (result == null)return;
                if (!TextUtils.isEmpty(result.getText())){
                    if (Objects.equals(result.getTextflag(), "1")) {
                        updateToastTimeTip(result.getButtontext(), result.getText());
                    } else {
                        updateToastTip(GO_DRIVING, result.getButtontext(), result.getText());
                    }
                }else {
                    if(!TextUtils.isEmpty(result.voiceMsg)){
                        playText(result.voiceMsg);
                    }
                    if (result.getOrderInfo()!=null && !TextUtils.isEmpty(result.getOrderInfo().getStatus())){
                        // Cancelled orders open the popup, closed orders leave at once, and any
                        // other status advances the order.
                        if (cancelList.contains(result.getOrderInfo().getStatus())){
                            initDialogCancelOrder();
                        }else if (ORDER_CLOSED.equals(result.getOrderInfo().getStatus())){
                            MyApplication.toast("订单已关闭！");
                            finish();
                        }else {
                            // A pending follow-on order takes priority, and its details reply
                            // redraws the route.
                            if (!TextUtils.isEmpty(nextOrderNo)){
                                StationNavActivity.this.orderNo = nextOrderNo;
                                nextOrderNo = null;
                                initPassengerData(StationNavActivity.this.orderNo,businesscode);
                            }else {
                                data = result.getOrderInfo();
                                try {
                                    // Tracking restarts with the order's track id; a failure is
                                    // only printed, so the route is still redrawn.
                                    LieyingPresent.getlieyingPresent().startWithTrack(data.getTrackid());
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                status = data.getStatus();
                                StationNavActivity.this.orderNo = data.getOrderno();
                                drawRouteByStatus(status);
                                drag_layout.setCenterText(data.getOperationText());
                            }
                        }
                    }
                }
            }
            @Override
            protected void handleFailMessage(String result) {
                progressDialog.dismiss();
                // Failures here open a popup instead of a toast, which other update methods use.
                showOrderErrorMes(result);
            }
        });
    }
    /**
     * Type 4 shows a single confirm button that only closes the popup.
     */
    private  void showOrderErrorMes(String result) {
        initRemindPopupWindow(4, "", result, "","确认",false);
    }

    private void updateOrderStatusArrive(String orderNo, boolean isPass) {
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        if (AppLiveData.currentLocation == null) {
            MyApplication.toast("获取不到位置信息!");
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        String s = AppLiveData.currentLocation.getLatitude() + "," + AppLiveData.currentLocation.getLongitude();
        // The server is expected to answer with status 2; any other non-empty status that is
        // neither cancelled nor closed shows an error toast.
        driverclientServer.updateOrderStatus(orderNo, ARRIVE_BOARD_POINT, s, isPass, new BaseHandler<OrderInfo>() {
            @Override
            protected void showDialog(String result) {
                progressDialog.show(result);
            }

            @Override
            protected void dismissDialog(String result) {
                progressDialog.dismiss();
            }
            @Override
            protected void handleSuccessMessage(OrderInfo result) {
                if (result == null) return;
                if (!TextUtils.isEmpty(result.getText())){
                    if (Objects.equals(result.getTextflag(), "1")) {
                        updateToastTimeTip(result.getButtontext(), result.getText());
                    } else {
                        updateToastTip(ARRIVE_BOARD_POINT, result.getButtontext(), result.getText());
                    }
                }else {
                    if(!TextUtils.isEmpty(result.voiceMsg)){
                        playText(result.voiceMsg);
                    }
                    if (result.getOrderInfo()!=null && !StringUtil.isEmpty(result.getOrderInfo().getStatus())){
                        if (cancelList.contains(result.getOrderInfo().getStatus())){
                            initDialogCancelOrder();
                        }else if (ORDER_CLOSED.equals(result.getOrderInfo().getStatus())) {//订单关闭
                            MyApplication.toast("订单已关闭！");
                            finish();
                        }else if (PASSENGER_HAS_BOARDED.equals(result.getOrderInfo().getStatus())) {
                            if (!TextUtils.isEmpty(nextOrderNo)){
                                StationNavActivity.this.orderNo = nextOrderNo;
                                initPassengerData(StationNavActivity.this.orderNo,businesscode);
                                nextOrderNo = null;
                            }else {
                                // No redraw is needed because drawRouteByStatus builds the same
                                // route for statuses 1 and 2; only the order, status, label and
                                // slider text change.
                                data = result.getOrderInfo();
                                status = data.getStatus();
                                if (!TextUtils.isEmpty(userphone) && userphone.length() > 7) {
                                    mTailPhone = userphone.substring(7, userphone.length());
                                    mTailPhoneTv.setText("接乘客" + mTailPhone);
                                }
                                drag_layout.setCenterText(data.getOperationText());
                            }
                        } else {
                            MyApplication.toast("订单状态不正确");
                        }
                    }
                }
            }
            @Override
            protected void handleFailMessage(String result) {
                MyApplication.toast(result);
                progressDialog.dismiss();
            }
        });
    }
    //行程开始
    private void updateOrderStatusBegan(String orderNo, boolean isPass) {
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        if (AppLiveData.currentLocation == null){
            MyApplication.toast("获取不到位置信息!");
            return;
        }
        if (progressDialog == null){
            progressDialog = new ProgressDialog(this);
        }
        String s = AppLiveData.currentLocation.getLatitude() +","+ AppLiveData.currentLocation.getLongitude();
        // The server is expected to answer with status 3 (reached destination); other non-empty
        // statuses that are neither cancelled nor closed only show a toast.
        driverclientServer.updateOrderStatus(orderNo, PASSENGER_HAS_BOARDED, s, isPass, new BaseHandler<OrderInfo>() {
            @Override
            protected void showDialog(String result) {
                progressDialog.show(result);
            }

            @Override
            protected void dismissDialog(String result) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(OrderInfo result) {
                if (result == null) return;
                if (!TextUtils.isEmpty(result.getText())) {
                    if (Objects.equals(result.getTextflag(), "1")) {
                        updateToastTimeTip(result.getButtontext(), result.getText());
                    } else {
                        updateToastTip(PASSENGER_HAS_BOARDED, result.getButtontext(), result.getText());
                    }
                } else{
                    if(!TextUtils.isEmpty(result.voiceMsg)){
                        playText(result.voiceMsg);
                    }
                    if (result.getOrderInfo()!=null && !StringUtil.isEmpty(result.getOrderInfo().getStatus())){
                        if (cancelList.contains(result.getOrderInfo().getStatus())){
                            initDialogCancelOrder();
                        } else if (ORDER_CLOSED.equals(result.getOrderInfo().getStatus())){
                            //订单关闭
                            MyApplication.toast("订单已关闭！");
                            finish();
                        }else if (REACH_DESTINATION.equals(result.getOrderInfo().getStatus())) {
                            if (!TextUtils.isEmpty(nextOrderNo)){
                                StationNavActivity.this.orderNo = nextOrderNo;
                                initPassengerData(StationNavActivity.this.orderNo,businesscode);
                                nextOrderNo = null;
                            }else {
                                data = result.getOrderInfo();
                                status = data.getStatus();
                                userphone = data.getUserphone();
                                if (!TextUtils.isEmpty(userphone) && userphone.length() > 7) {
                                    mTailPhone = userphone.substring(7, userphone.length());
                                    // After this update the status is 3, so the label takes the
                                    // drop-off form.
                                    if (ARRIVE_BOARD_POINT.equals(status) || PASSENGER_HAS_BOARDED.equals(status)){
                                        mTailPhoneTv.setText("接乘客" + mTailPhone);
                                    }else{
                                        mTailPhoneTv.setText("送乘客" + mTailPhone);
                                    }
                                }
                                // Redrawing for status 3 routes from the driver to the client end
                                // point and starts voice recording.
                                drawRouteByStatus(status);
                               drag_layout.setCenterText(data.getOperationText());
                            }
                        }else {
                            MyApplication.toast("订单状态不正确");
                        }
                    }
                }
            }

            @Override
            protected void handleFailMessage(String result) {
                MyApplication.toast(result);
                progressDialog.dismiss();
            }
        });
    }
    /**
     * 提示乘客已取消订单
     */
    private void initDialogCancelOrder() {
        // Type 1: confirming restarts tracking and closes the screen.
        initRemindPopupWindow(1, "", "乘客已取消订单！", "","确定",false);
    }

    /**
     * data depends on type: the status to retry for type 2 and the phone number for type 5. Types
     * 1, 2 and 5 act on confirm, while types 3 and 4 only close. isdel controls the cancel button.
     */
    private void initRemindPopupWindow(final int type, final String data, String message, String text_cancle, String text_clock_in, boolean isdel) {
        // The background is dimmed while the popup is open; each close path sets the alpha back to
        // 1.
        bgAlpha(0.5f);
        PopupWindow popupWindow = new PopupWindow(this);
        View view = View.inflate(this, R.layout.popup_common_reminder, null);
        TextView tv_reminder = view.findViewById(R.id.tv_reminder);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_clock_in = view.findViewById(R.id.tv_clock_in);
        tv_reminder.setText(message);
        tv_cancel.setText(text_cancle);
        tv_clock_in.setText(text_clock_in);
        if (isdel) {
            tv_cancel.setVisibility(View.VISIBLE);
        } else {
            tv_cancel.setVisibility(View.GONE);
        }

        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgAlpha(1f);
                popupWindow.dismiss();
            }
        });
        //确定
        tv_clock_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgAlpha(1f);
                popupWindow.dismiss();
                if (type == 1) {
                    LieyingPresent.getlieyingPresent().start(true);
                    finish();//退出页面
                } else if (type == 2) {
                    // Retries the update for the stored status, with isPass true.
                    updateBottomButtonStatus(true, data);//重试
                } else if (type == 5) {
                    MyApplication.callTelPhone(data);//拨打电话
                }
            }
        });

        //消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Outside taps and focus let the popup be dismissed without a button, and the dismiss
        // listener still restores the background.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);

        // Anchored under the top panel, and the popup fills the window.
        popupWindow.showAsDropDown(mTopView, 0, 0);
    }

    @Override
    public void setListenerAction(View view) {
    }

    /**
     * 自定义 解析Marker
     */
    public MarkerOptions addMarker(String text, boolean hasPhone, int resource, LatLng latLng) {
        // The marker icon is a bitmap of the view from getPointView; the same text is used as
        // title and snippet.
        return new MarkerOptions()
                .position(latLng)
                .title(text)
                .snippet(text)
                .icon(BitmapDescriptorFactory.fromView(getPointView(hasPhone, resource, text)))
                .draggable(false);
    }

    /**
     * With hasPhone the text goes to the phone field, otherwise to the station-name field; the
     * other field is hidden.
     */
    public View getPointView(boolean hasPhone, int resource, String text) {
        View locationPoint = LayoutInflater.from(this).inflate(R.layout.station_marker_point, null);
        ImageView icon = (ImageView) locationPoint.findViewById(R.id.icon);
        TextView tv_station_name = locationPoint.findViewById(R.id.tv_station_name);
        TextView tv_phone = locationPoint.findViewById(R.id.tv_phone);
        if (hasPhone) {
            tv_phone.setText(text);
            tv_phone.setVisibility(View.VISIBLE);
            tv_station_name.setVisibility(View.GONE);
        } else {
            tv_station_name.setVisibility(View.VISIBLE);
            tv_station_name.setText(text);
            tv_phone.setVisibility(View.GONE);
        }
        icon.setImageResource(resource);
        return locationPoint;
    }
    @Override
    protected void startToOrderDetailActivity() {
        // Passes the current business code and order number, which may already have changed to a
        // follow-on order.
        Intent intent = new Intent(this, StationOrderDetailActivity.class);
        intent.putExtra("businesscode", businesscode);
        intent.putExtra("order_no", orderNo);
        startActivity(intent);
    }
    private void initPhoneDialog(String text_message, final String phone) {
        // Type 5: the cancel and call buttons are both shown, and confirming dials the given
        // number.
        initRemindPopupWindow(5, phone, text_message, "取消","呼叫",true);
    }

    /**
     * 获取隐私号码，打电话
     */
    private void getSecretPhone(String orderNo, String businesscode) {
        // Opens the passenger call list for the given order and business code.
        CallPassengerListDialog callPassengerListDialog = new CallPassengerListDialog(this,orderNo,businesscode);
        callPassengerListDialog.show();
    }
    private void updateToastTip(String data, String text_button, String title) {
        // The status passed as data is what the confirm button retries with isPass true; "点错了"
        // closes without retrying.
        initRemindPopupWindow(2, data, title,"点错了",text_button,true);
    }

    private void updateToastTimeTip(String text_button, String title) {
        // Type 3 shows one button that only closes the popup.
        initRemindPopupWindow(3, "", title,"",text_button,false);
    }
}
