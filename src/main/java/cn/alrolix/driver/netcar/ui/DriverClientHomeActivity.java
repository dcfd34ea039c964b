/*
 * Runs the driver's home screen. It shows today's figures, switches the driver on and off duty
 * through server calls, and lists unfinished orders that open the right detail screen when tapped.
 * Order pushes arrive through BindDataListener as strings of the form "orderno,type[,text]".
 * orderHandler dispatches them to grabOrderPrepare, which loads the order and shows a grab or
 * accept popup on whatever activity is on top, or to getUnfinishedOrderList. The static isrunCar
 * flag carries the on-duty state between selectUnfinshOrder, runcar, stopCar and onResume.
 * onDestroy undoes the registrations made in onCreateFinish and initData.
 */
package cn.alrolix.driver.netcar.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.dataoperate.ObjectBox;
import cn.alrolix.driver.app.tool.ActivityManagerTool;
import cn.alrolix.driver.app.tool.NotificationTool;
import cn.alrolix.driver.app.tool.ServiceTool;
import cn.alrolix.driver.app.tool.VoicePlayTool;
import cn.alrolix.driver.app.ui.BaseNavActivity;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.util.Sp;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.intercity.ui.InterCityOrderDetail2Activity;
import cn.alrolix.driver.intercity.ui.OrderReceiptActivity;
import cn.alrolix.driver.netcar.Present.LieyingPresent;
import cn.alrolix.driver.netcar.adapter.UnfinishOrderAdapter;
import cn.alrolix.driver.netcar.bean.DriverBasisInfo;
import cn.alrolix.driver.netcar.bean.Order;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.bean.RunCarBean;
import cn.alrolix.driver.netcar.bean.UnfinishedOrderVO;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.netcar.config.Constants;
import cn.alrolix.driver.netcar.listener.BindDataListener;
import cn.alrolix.driver.netcar.service.HeartbeatService;
import cn.alrolix.driver.netcar.service.LoactionService;
import cn.alrolix.driver.netcar.station.ConfirmCostActivity;
import cn.alrolix.driver.netcar.station.NavSettingActivity;
import cn.alrolix.driver.netcar.station.StationNavActivity;
import cn.alrolix.driver.netcar.station.StationOrderDetailActivity;
import cn.alrolix.driver.netcar.taxi.TaxiNavActivity;
import cn.alrolix.driver.netcar.taxi.TaxiOrderDetail2Activity;
import cn.alrolix.driver.netcar.util.VoiceRecordHelper;
import cn.alrolix.driver.ui.NotifyActivity;
import cn.alrolix.driver.user.bean.VipUser;
import cn.alrolix.driver.user.ui.MessageListActivity;
import cn.alrolix.driver.user.ui.UserSelfActivity;
import cn.alrolix.driver.view.OrderPopupWindow;
import cn.alrolix.driver.view.PercentView;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.driver.zdd.bean.Conn;
import cn.alrolix.driver.zdd.bean.Group;
import cn.alrolix.driver.zdd.bean.RefreshHomeList;
import cn.alrolix.driver.zdd.bean.Topic;
import cn.alrolix.driver.zdd.service.WebSocketServices;
import cn.alrolix.driver.zdd.ui.ChatListActivity;
import cn.alrolix.driver.zdd.ui.ZddIndexActivity;
import cn.alrolix.driver.zdd.ui.ZddOrderDetailActivity;
import cn.alrolix.wyc.driver.R;

import com.ta.annotation.TAInject;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 司机端主页
 */
public class DriverClientHomeActivity extends BaseTranslucentActivity {
    /**
     * Every server request in this screen goes through this instance. initData creates it, and
     * most callers create it again if it is still null.
     */
    DriverclientServer driverclientServer;
    /**
     * On-duty state: 0 when the server reports offline or nothing is known yet, 1 while listening
     * for orders, 2 after stopCar succeeds. It is static, so it outlives this activity instance;
     * onResume maps 1 and 2 to the button state and leaves 0 alone.
     */
    private static int isrunCar;
    /**
     * Request code used when the run-car call answers "1111" and a face check screen is opened.
     */
    private static final int Request_Runcar_FaceID = 1301;

    @TAInject
    private Button btn_setting;
    @TAInject
    private Button btn_goto_work;
    @TAInject
    private Button btn_getoff_work;

    @TAInject
    private ImageView title_left_userself, title_right_msg_img;
    private TextView today_money;
    private TextView today_order;
    private TextView online_time;
    private AnimatorSet animatorSet;
    private ProgressDialog progressDialog;
    @TAInject
    private View v_todaytrip;
    @TAInject
    private View v_award;
    @TAInject
    private View v_order;
    @TAInject
    private TextView tv_fatigue_select;
    @TAInject
    private TextView tv_perfection_immediately;
    @TAInject
    private ImageView iv_zdd;

    /**
     * Application-wide preferences set in initData. The change listener is registered in onResume
     * and removed in onPause, so the message icon follows NEWMORES only while this screen is
     * visible.
     */
    public SharedPreferences mSharedPreferences;
    private LinearLayout ll_outtime;
    private TextView tv_fatigue_time;
    private TextView tv_fatigue_mes;
    private SwipeRefreshLayout mRefreshLayout;
    private View v_passengerNum;
    private View v_orderNum;
    private TextView tv_passengerNum;
    private TextView tv_orderNum;
    private TextView tv_mark;
    private View v_appointment_title;

    private RecyclerView rv_driver_appointment;
    private UnfinishOrderAdapter unfinishOrderAdapter;
    /**
     * initView creates this list and hands the same instance to the adapter.
     * getUnfinishedOrderList clears and refills it in place, and item clicks index into it.
     */
    @Nullable
    private List<UnfinishedOrderVO> list;
    private RelativeLayout rl_perfection;
    private VipUser user;
    private TextView tv_perfection_msg;
    // 司机疲劳驾驶可以继续接单的提示
    private TipDialog noFaceIDTipDialog;
    // 停班提示
    private TipDialog stopCarTipDialog;
    //定位服务未开启提示
    private TipDialog locationTipDialog;
    private EasyPermission easyPermission;
    private String innerorderno;
    /**
     * Order number of the last pushed grab message (type "0") or the last unfinished order
     * reported by unfinshorderHandler. orderHandler drops later pushes for this same order, except
     * type "102".
     */
    private String orderno;
    private TextView tv_departtimestr;
    private View v_appointment_all;
    private PercentView percentView;

    /**
     * Time in milliseconds of the last back press that showed the exit hint. Starting at 0 means
     * the first press always shows the hint.
     */
    private long lastBackPressed = 0;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        // The layout is set before initData and initView because both of them touch views.
        setContentView(R.layout.activity_driver_client_home);
        // EventBus throws if the same subscriber registers twice, so registration is guarded here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        startService(new Intent(getApplicationContext(), LoactionService.class));
        //检测通知权限的开启
        if (!NotificationTool.isNotificationEnabled(this)) {
            NotificationTool.showDialog(this);
        }
        initData();
        initView();
        // Closes any socket service bound earlier before connectWebSocket decides whether to bind
        // again.
        if (webSocketServices != null) {
            webSocketServices.closeConnect();
        }
        connectWebSocket(); //启动智调对讲服务
        startVoiceUpload();
    }
    /**
     * Held in a field because SharedPreferences keeps registered listeners only weakly, and an
     * anonymous listener created inline could be collected.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            messageIsRead(prefs, key);
        }
    };

    /**
     * Reads the changed key as a string, with a sentinel default when it is missing, and only acts
     * on NEWMORES. The "more" icon is shown when the flag is "1" or the driver has unread chat
     * messages. For example, flag "0" with 3 unread messages gives the "more" icon, and flag "0"
     * with 0 unread gives the normal icon. Nothing changes without a driver number.
     */
    private void messageIsRead(SharedPreferences prefs, String key) {
        String isReadMsg = prefs.getString(key, "default_value_string");

        Log.d("msg_pref", "key: " + key + ", value: " + isReadMsg);

        if (AppLiveData.NEWMORES.equals(key)) {
            if (user == null || TextUtils.isEmpty(user.drivernum)) {
                return;
            }
            int unReadCount = ObjectBox.unReadSumCount(user.drivernum);
            if ("1".equals(isReadMsg) && title_right_msg_img != null
                    || unReadCount > 0) {
                title_right_msg_img.setImageResource(R.drawable.home_msg_more);
            } else if (title_right_msg_img != null) {
                title_right_msg_img.setImageResource(R.drawable.home_msg_normal);
            }
        }
    }

    /**
     * Refreshes everything that may have changed while another screen was on top: the message
     * icon, the socket, the auto-navigation setting, driver info, the order list, the duty button
     * and the service phone.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mSharedPreferences != null) {
            messageIsRead(mSharedPreferences, AppLiveData.NEWMORES);
        }

        connectWebSocket();

        // Defaults to "0", so an unset flag counts as no new messages.
        String isReadMsg = MyApplication.getConfig().getString(AppLiveData.NEWMORES, "0");
        // Read on every resume so that a change made in the navigation settings applies to the
        // next order routed by startToStation, startToTaxi or startToNetwork.
        autoNav = (boolean) Sp.getValue(this, "auto_nav", false);
        if (user != null && !TextUtils.isEmpty(user.drivernum)) {
            // Unread chat messages count only for drivers whose isZddDriver is "1". Other drivers
            // get 0 here, so only the NEWMORES flag decides their icon.
            int unReadCount = Objects.equals(AppCacheData.getInstance().getUser().isZddDriver, "1") ?
                    ObjectBox.unReadSumCount(user.drivernum) : 0;
            if (("1".equals(isReadMsg) || unReadCount > 0)
                    && title_right_msg_img != null) {
                title_right_msg_img.setImageResource(R.drawable.home_msg_more);
            } else if (title_right_msg_img != null) {
                title_right_msg_img.setImageResource(R.drawable.home_msg_normal);
            }
        }
        if(mSharedPreferences!=null){
            mSharedPreferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        }
        selectUnfinshOrder();
        getUnfinishedOrderList();
        // Case 0 leaves the button as it is, because the selectUnfinshOrder request started above
        // sets it once driver info arrives.
        switch (isrunCar) {
            case 1:
                updateRuncarUI(true);
                break;
            case 2:
                updateRuncarUI(false);
                break;
            case 0:
                break;
        }
        getServicePhone();
    }


    /**
     * Pairs with the registration in onResume, so preference changes made by other screens do not
     * update this screen's icon while it is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(mSharedPreferences!=null){
            mSharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        }
    }

    /**
     * Tears down in reverse: stops recording and the heartbeat (which also empties the three
     * handler queues), unregisters from EventBus, closes the socket, unregisters the receiver from
     * registerbroad, and removes the BindDataListener entries stored under this class name in
     * initData.
     */
    @Override
    public void onDestroy() {
        VoiceRecordHelper.getInstence().stopRecord();
        stopHeartService();
        EventBus.getDefault().unregister(this);
        if (webSocketServices != null) {
            webSocketServices.closeConnect();
        }
        unregisterReceiver(mBroadcastReceiver);
        BindDataListener.removeall(getClass().getName());
        super.onDestroy();
    }

    private boolean autoNav = false;

    /**
     * Any posted Conn event triggers a reconnect check on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void connectWebSocket(Conn conn) {
        connectWebSocket();
    }

    /**
     * Only drivers whose isZddDriver is "1" get a socket. If the service is not running and
     * nothing is bound, it binds with BIND_AUTO_CREATE and isConnected stores the result. If a
     * reference to the service already exists, it calls checkAndStartTask instead. If the service
     * runs but this screen holds no reference, nothing happens.
     */
    private void connectWebSocket() {
        if (Objects.equals("1", AppCacheData.getInstance().getUser().isZddDriver)) {
            if (!ServiceTool.isServiceRunning(this, WebSocketServices.class.getName())) {
                if (webSocketServices == null) {
                    //启动服务 连接智调Websocket
                    Intent intentWebSocket = new Intent(this, WebSocketServices.class);
                    isConnected = bindService(intentWebSocket, serviceConnection, Context.BIND_AUTO_CREATE);
                    //查询数据库，刷新群列表 数据
                    List<Group> list = ObjectBox.get().boxFor(Group.class).query().build().find();
                    if (list != null && list.size() > 0) {
                        EventBus.getDefault().post(list);
                    }
                } else {
                    webSocketServices.checkAndStartTask();
                }
            } else {
                if (webSocketServices != null) {
                    webSocketServices.checkAndStartTask();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshHomeList r) {
        getUnfinishedOrderList();
    }

    /*按钮点击事件*/
    @Override
    public void setListenerAction(View view) {
        // Handles clicks for the views listed in the switch; any other id is ignored.
        switch (view.getId()) {
            case R.id.title_left_userself:
                mContext.startActivity(new Intent(mContext, UserSelfActivity.class));
                break;
            case R.id.tv_fatigue_select:
                //疲劳驾驶规则说明
                Intent i = new Intent(this, WebBrowseActivity.class);
                i.putExtra("title", "疲劳驾驶规则说明");
                i.putExtra("url", GlobalUrlConfig.MAIN_HOST + "/public/www/driver/fatiguedrivingrule.html");
                startActivity(i);
                break;
            case R.id.title_right_msg_img:
                // Clears the new-message flag before opening the list, so the icon is normal on
                // return unless unread chat messages remain.
                MyApplication.getConfig().setString(AppLiveData.NEWMORES, "0");
                startActivity(new Intent(this, MessageListActivity.class));
                break;
            case R.id.btn_goto_work:
                //出车
                if (btn_goto_work.getText().toString().equals("出车")) {
                    checkLocationPermissionThenRunCar();
                }
                break;
            case R.id.btn_getoff_work:
                //收车
                showStopCarTip();
                break;
            case R.id.btn_setting:
                //设置
                startActivity(new Intent(this, NavSettingActivity.class));
                break;
            case R.id.v_order:
                //订单大厅
                startActivity(new Intent(this, OrderHallActivity.class));
                break;
            case R.id.v_award:
                //奖励活动
                WebBrowseActivity.startOneBrowser(mContext, GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-reward.html", "奖励活动");
                break;
            case R.id.v_todaytrip:
                //今日行程
                Intent intent = new Intent(mContext, MyTripActivity.class);
                intent.putExtra("today", true);
                mContext.startActivity(intent);
                break;
            case R.id.tv_perfection_immediately:
                //完善信息
                StringBuilder stringBuilder = new StringBuilder(GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information/driver-personal.html").append("?")
                        .append("drivernum=" + user.drivernum);
                Intent personalIntent = new Intent(this, WebBrowseActivity.class);
                personalIntent.putExtra("url", stringBuilder.toString());
                startActivity(personalIntent);
                break;
            case R.id.iv_zdd:
                //智调度
                startActivity(new Intent(this, ZddIndexActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * The adapter receives the same list instance that getUnfinishedOrderList refills. The refresh
     * indicator is also turned off by the request's dismissDialog callback.
     */
    private void initView() {
        rv_driver_appointment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        list = new ArrayList<>();
        unfinishOrderAdapter = new UnfinishOrderAdapter(mContext, list);
        unfinishOrderAdapter.setOnItemClickListener(itemClickListener);
        rv_driver_appointment.setAdapter(unfinishOrderAdapter);
        mRefreshLayout.setColorSchemeResources(R.color.title_color);
        mRefreshLayout.setRefreshing(true);
        getUnfinishedOrderList();
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posting defers the spinner and the request to the layout's message queue instead
                // of running them inside the refresh callback.
                mRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.setRefreshing(true);
                        getUnfinishedOrderList();
                    }
                });
            }
        });
        mRefreshLayout.setRefreshing(false);
        initAnimator();
    }

    /**
     * 初始动画
     */
    private void initAnimator() {
        // Pulses the dispatch icon: both scales go 1 to 0.8 to 1 in 1000 ms, repeat forever, and
        // start together. AnimatorSet.setDuration applies the 1000 ms to both child animators.
        animatorSet = new AnimatorSet();
        ObjectAnimator translationXs = ObjectAnimator.ofFloat(iv_zdd, "scaleX", 1f, 0.8f, 1f);
        ObjectAnimator translationYs = ObjectAnimator.ofFloat(iv_zdd, "scaleY", 1f, 0.8f, 1f);
        translationXs.setRepeatCount(ValueAnimator.INFINITE);
        translationYs.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.setDuration(1000);
        animatorSet.play(translationXs).with(translationYs);
        animatorSet.start();
    }

    /**
     * Registers the three push handlers under this class name, and onDestroy removes them with the
     * same key. registerbroad is called here, once per instance, to match the single
     * unregisterReceiver in onDestroy.
     */
    private void initData() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        user = AppCacheData.getInstance().getUser();
        mSharedPreferences = MyApplication.getSharedPreferences();
        BindDataListener.setBroadListener(getClass().getName(), onlinetimeHandler);
        BindDataListener.setOrderListener(getClass().getName(), orderHandler);
        BindDataListener.setUnfinshordernoListener(getClass().getName(), unfinshorderHandler);
        registerbroad();
    }

    private BroadcastReceiver mBroadcastReceiver;

    /**
     * Listens on a fixed app action. Only broadcasts whose "type" extra is "109" reload driver
     * info; all other types are ignored.
     */
    private void registerbroad() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String type = intent.getStringExtra("type");
                if ("109".equals(type)) {
                    selectUnfinshOrder();
                }
            }
        };
        // 动态注册广播接收者
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.bus365.driver.mes");
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    /**
     * 连接状态
     */
    private boolean isConnected = false;
    /**
     * Request code for the payment receipt screen. onActivityResult reloads the order list when it
     * returns, whatever the result code.
     */
    private final int CODE_REQUEST_PAYORDER = 500;
    private WebSocketServices webSocketServices;
    /**
     * Serves as the monitor that showWindow synchronizes on while it swaps popups.
     */
    private LinkedList<Order> orderQueue = new LinkedList<Order>();
    /**
     * On connect, keeps the service from the binder and posts the driver's stored groups. On
     * disconnect, clears the reference so the next connectWebSocket can bind again.
     */
    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            WebSocketServices.WebSocketBinder binder = (WebSocketServices.WebSocketBinder) service;
            webSocketServices = binder.getWebSocketServices();
            if (user != null && !TextUtils.isEmpty(user.drivernum)) {
                List<Group> groups = ObjectBox.getList(user.drivernum);
                EventBus.getDefault().post(groups);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            webSocketServices = null;
        }
    };

    /**
     * Two presses within 2000 ms leave the app. For example, presses at 10000 and 11500 ms: the
     * first shows the hint (10000 - 0 >= 2000) and the second pops all activities (1500 < 2000). A
     * press at 12500 instead of 11500 would show the hint again.
     */
    @Override
    public void onBackPressed() {
        long backPressed = System.currentTimeMillis();
        if (backPressed - lastBackPressed >= 2000) {//2秒内按下两次退出程序
            MyApplication.toast("再按一次，退出程序");
            lastBackPressed = backPressed;
        } else {//关闭动画执行Activity的完全退出
            ActivityManagerTool.getInstance().popAllActivity();
        }
    }

    /**
     * true means on duty: the button shows the listening label and the stop button appears. false
     * restores the "出车" label that setListenerAction checks, and hides the stop button.
     */
    private void updateRuncarUI(boolean b) {
        if (b) {
            // 正在听单
            btn_goto_work.setText("听单中...");
            btn_getoff_work.setVisibility(View.VISIBLE);
        } else {
            // 未出车
            btn_goto_work.setText("出车");
            btn_getoff_work.setVisibility(View.GONE);
        }
    }

    private boolean isResumeOrder = false;
    /**
     * Only logged in grabOrderPrepare; nothing in this class changes it.
     */
    private boolean isFragmentFocus = true;//false 在其他页面，true在主页
    /**
     * Monitors for the push handlers. orderlock is shared by orderHandler and unfinshorderHandler
     * so that their updates to orderno do not interleave.
     */
    private final static String orderlock = "1";
    private final static String populock = "0";
    /**
     * Last unfinished order number seen by unfinshorderHandler, used to drop repeated pushes for
     * the same order.
     */
    private String unfinshOrderno;

    /**
     * 解析服务端推送过来的消息，按消息类型处理
     */
    @SuppressLint("HandlerLeak")
    Handler orderHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            synchronized (orderlock) {
                String[] msgs = ((String) msg.obj).split(",");
                if (msgs.length < 2) {
                    return;
                }
                String order = msgs[0];
                String type = msgs[1];
                // Both values are normalized to "" so the equals checks below cannot hit null.
                if (orderno == null) {
                    orderno = "";
                }
                if (order == null) {
                    order = "";
                }
                // 订单号为空或与当前订单相同的消息不处理（102除外）
                if (!TextUtils.isEmpty(type) && !type.equals("102")
                        && (order.equals("") || orderno.equals(order))) {
                    return;
                }
                // Speaks the third field, if present and non-empty. The filter above means this
                // needs a non-empty order number that differs from orderno.
                if (type.equals("8888")) {
                    synchronized (populock) {
                        if (msgs.length > 2 && !StringUtil.isEmpty(msgs[2])) {
                            VoicePlayTool.getInstance().syncPlayText(msgs[2]);
                        }
                    }
                } else if ("102".equals(type)) {
                    // Type 102 opens a grab-first popup (type 0) that refreshes the list and has
                    // an ignore button.
                    grabOrderPrepare(order, true, 0, true);
                } else if (type.equals("0")) {
                    //抢单前置
                    orderno = order;
                    Log.i("driver_home", "抢单前置:" + orderno);
                    // Only this type records the order as current, so repeats of it are filtered
                    // afterwards.
                    grabOrderPrepare(order, true, 1, true);
                } else if (type.equals("1") || type.equals("10") || type.equals("2")) {
                    //派单
                    Log.i("driver_home", "派单前置:" + order);
                    // Dispatched orders open an accept popup (type 2) with no list refresh and no
                    // ignore button.
                    grabOrderPrepare(order, false, 2, false);
                } else if (type.equals("110")) {
                    // The remaining types, from here down, only reload the unfinished order list,
                    // because the order's state changed on the server.
                    getUnfinishedOrderList();
                } else if ("111".equals(type)) {
                    //定时前置（派单）
                    grabOrderPrepare(order, false, 2, false);
                } else if ("103".equals(type)) {
                    //定时前置（抢单）
                    grabOrderPrepare(order, true, 3, false);
                } else if ("104".equals(type) || "601".equals(type)) {
                    //定时存数据库（抢单）
                    grabOrderPrepare(order, true, 3, false);
                } else if ("105".equals(type)) {
                    //定时存数据库（派单）
                    getUnfinishedOrderList();
                } else if ("602".equals(type)) {
                    //循单
                    getUnfinishedOrderList();
                } else if ("106".equals(type)) {
                    //改派订单
                    getUnfinishedOrderList();
                } else if ("401".equals(type)) {
                    //重大订单
                    getUnfinishedOrderList();
                } else if ("402".equals(type)) {
                    //代驾订单
                    getUnfinishedOrderList();
                } else if (type.equals("7") || type.equals("8") || type.equals("9")) {
                    //订单变状态  待出发
                    getUnfinishedOrderList();
                } else if ("502".equals(type)) {
                    getUnfinishedOrderList();
                }
            }
        }
    };

    /**
     * 显示抢单或接单提示窗口
     *
     * @param type    0先抢，1立即抢，2立即接，3定时抢，4 定时接，
     * @param hasGrab 是否刷新订单列表数据
     * @param isRef   是否显示忽略按钮
     */
    private void showWindow(String orderNo, final OrderInfo data, final int type,
                            PercentView.Status status, final boolean hasGrab, boolean isRef) {
        final BaseTranslucentActivity topActivity = (BaseTranslucentActivity) ActivityManagerTool.getInstance().getTopActivity();
        if (topActivity == null || topActivity instanceof NotifyActivity) {
            return;
        }
        synchronized (orderQueue) {
            if (topActivity.mPopupWindow != null && topActivity.mPopupWindow.isShowing()) {
                topActivity.mPopupWindow.dismiss();
            }
            topActivity.mPopupWindow = new OrderPopupWindow(topActivity, data, new OrderPopupWindow.OnClickListener() {
                @Override
                public void onIgnore(int type) {

                }

                @Override
                public void onClick(int clickType) {
                    // Switches the popup to the grabbing state before the network call, so the
                    // driver sees progress while grabOrder runs.
                    if (type == 0 || type == 1) {
                        //抢单，先改变数字显示样式
                        topActivity.mPopupWindow.setStatus(PercentView.Status.GRAB_ORDER);
                        topActivity.mPopupWindow.setPercentViewText("抢单中");
                        grabOrder(orderNo, topActivity);
                    } else {
                        closeWindowAndStartActivity(topActivity, type, hasGrab, data);
                    }
                }

                @Override
                public void onCompleted(int type) {
                    closeWindowAndStartActivity(topActivity, type, hasGrab, data);
                }
            });
            // 获取根布局
            FrameLayout rootView = topActivity.findViewById(android.R.id.content);
            topActivity.mPopupWindow.setStatus(status);
            topActivity.mPopupWindow.isShowIgnore(isRef);
            // Timed orders (types 3 and 4) show "确认" on the percent view instead of the status
            // text.
            if (type == 3 || type == 4) {
                topActivity.mPopupWindow.setPercentViewText("确认");
            }
            // Shown at offset (0,0) over the activity's content root, with no gravity applied.
            topActivity.mPopupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * Routes to the order screen only for type 2 with data, and not when the top activity is a
     * navigation screen. The list is refreshed only when hasGrab is true and the home screen is on
     * top. The popup is dismissed last, after routing.
     */
    private void closeWindowAndStartActivity(BaseTranslucentActivity topActivity, int type,
                                             boolean hasGrab, OrderInfo data) {
        if (type == 2 && data != null) {
            if (!(topActivity instanceof BaseNavActivity)) {
                startActivityByType(data);
            }
        }
        // 是首页自动刷新订单，不是不刷新
        if (hasGrab && topActivity instanceof DriverClientHomeActivity) {
            getUnfinishedOrderList();
        }
        topActivity.mPopupWindow.setFocusable(true);
        if (topActivity.mPopupWindow.isShowing()) {
            topActivity.mPopupWindow.dismiss();
        }
    }

    /**
     * Picks the screen from the order kind: station first, then taxi, otherwise network car. A
     * missing order info silently does nothing.
     */
    private void startActivityByType(OrderInfo data) {
        OrderInfo.OrderInfoBean orderinfo = data.getOrderInfo();
        if (orderinfo == null) {
            return;
        }
        if (orderinfo.isWYCJSZ()) {
            //开启 网约站界面
            startToStation(orderinfo.getOrderno(), data.businesscode);
        } else if (orderinfo.isTaxi()) {
            //开启出租车界面
            startToTaxi(orderinfo.getOrderno(), data.businesscode);
        } else {
            //开启网约车界面
            startToNetwork(orderinfo.getOrderno(), data.businesscode);
        }
    }

    /**
     * autoNav, read in onResume, decides between the navigation screen and the detail screen. The
     * taxi and network variants below follow the same rule and use the same "order_no" and
     * "businesscode" extras.
     */
    private void startToStation(String order_no, String businesscode) {
        Intent intent = new Intent(mContext, autoNav ? StationNavActivity.class : StationOrderDetailActivity.class);
        intent.putExtra("order_no", order_no);
        intent.putExtra("businesscode", businesscode);
        startActivity(intent);
    }

    private void startToTaxi(String orderno, String businesscode) {
        Intent intent = new Intent(mContext, autoNav ? TaxiNavActivity.class : TaxiOrderDetail2Activity.class);
        intent.putExtra("order_no", orderno);
        intent.putExtra("businesscode", businesscode);
        startActivity(intent);
    }

    private void startToNetwork(String orderno, String businesscode) {
        Intent intent = new Intent(mContext, autoNav ? NavActivity.class : NetworkOrderDetailActivity.class);
        intent.putExtra("order_no", orderno);
        intent.putExtra("businesscode", businesscode);
        startActivity(intent);
    }

    /***在线时长*/
    @SuppressLint("HandlerLeak")
    Handler onlinetimeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                String time = (String) msg.obj;
                online_time.setText(time);
            } catch (Exception e) {
                Log.i("driver_home", "时间错误:" + e.getMessage());
            }
        }

    };

    /*****
     * 开启服务
     */
    private void starteHeartService() {
        Intent startIntent = new Intent(mContext, HeartbeatService.class);
        mContext.startService(startIntent);
    }

    /**
     * 停止心跳服务并清除handler消息
     */
    private void stopHeartService() {
        Intent startIntent = new Intent(mContext, HeartbeatService.class);
        mContext.stopService(startIntent);

        if (orderHandler != null) {
            orderHandler.removeCallbacksAndMessages(null);
        }
        if (unfinshorderHandler != null) {
            unfinshorderHandler.removeCallbacksAndMessages(null);
        }
        if (onlinetimeHandler != null) {
            onlinetimeHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Needs a known location and sends it as "lat,lng", for example "31.2,121.5". The server
     * status decides the outcome: "0000" puts the driver on duty, "1111" opens the face check for
     * result, "2222" shows the server's message in a dialog. Any other status changes nothing on
     * screen.
     */
    private void runcar() {
        if (AppLiveData.currentLocation == null) {
            MyApplication.toast("获取不到位置信息!");
            return;
        }
        // Created here as well because runcar can be reached from the permission callback.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        String locations = AppLiveData.currentLocation.getLatitude() + "," + AppLiveData.currentLocation.getLongitude();
        driverclientServer.runCar(locations, new BaseHandler<RunCarBean>() {
            @Override
            protected void showDialog(String tips) {
                progressDialog.show(tips);
            }

            @Override
            protected void dismissDialog(String tips) {
                progressDialog.dismiss(tips);
            }

            @Override
            protected void handleSuccessMessage(RunCarBean runCarBean) {
                String status = runCarBean.status;
                if ("0000".equals(status)) {
                    VoicePlayTool.getInstance().syncPlayText(runCarBean.message);
                    runcarSuccess();
                    updateRuncarUI(true);
                } else if ("1111".equals(status)) {
                    // 疲劳驾驶，需要进行人脸识别
                    Intent intent = new Intent(mContext, RuncarFaceIDActivty.class);
                    startActivityForResult(intent, Request_Runcar_FaceID);
                } else if ("2222".equals(status)) {
                    // 疲劳驾驶，显示服务端返回的提示
                    showNoFaceID(runCarBean.message);
                }
                if ("0000".equals(status)) {
                    starteHeartService();
                    LieyingPresent.getlieyingPresent(mContext).start(true);
                    isrunCar = 1;
                }
            }

            // Also dismisses the progress dialog, then shows the server's message as a toast.
            @Override
            protected void handleFailMessage(String msg) {
                progressDialog.dismiss(msg);
                MyApplication.toast(msg);
            }
        });
    }


    /**
     * 成功
     */
    private void runcarSuccess() {
        starteHeartService();
        LieyingPresent.getlieyingPresent(mContext).start(true);
        updateRuncarUI(true);
        isrunCar = 1;
    }

    /**
     * 收车提示是否收车
     */
    private void showStopCarTip() {
        if (stopCarTipDialog != null && stopCarTipDialog.isShowing()) {
            stopCarTipDialog.dismiss();
            stopCarTipDialog = null;
        }
        stopCarTipDialog = new TipDialog(mContext, "提示", "收车后将无法为您指派订单，你确认收车吗？", new String[]{"取消", "确认收车"},
                new View.OnClickListener[]{new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (stopCarTipDialog != null) {
                            stopCarTipDialog.dismiss();
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (stopCarTipDialog != null) {
                            stopCarTipDialog.dismiss();
                        }
                        stopCar();
                    }
                }}
        );
        stopCarTipDialog.show();
    }

    /**
     * Needs a known location, like runcar. On success it stops the heartbeat and tracking and sets
     * isrunCar to 2, so later resumes keep the off-duty button. On failure the message is shown in
     * a dialog instead of a toast.
     */
    private void stopCar() {
        if (AppLiveData.currentLocation == null) {
            MyApplication.toast("获取不到位置信息!");
            return;
        }
        String locations = AppLiveData.currentLocation.getLatitude() + "," + AppLiveData.currentLocation.getLongitude();
        driverclientServer.stopCar(locations, new BaseHandler<String>() {
            @Override
            protected void showDialog(String tips) {
                progressDialog.show(tips);
            }

            @Override
            protected void dismissDialog(String tips) {
                progressDialog.dismiss(tips);

            }

            @Override
            protected void handleSuccessMessage(String message) {
                stopHeartService();
                VoicePlayTool.getInstance().syncPlayText(message);
                LieyingPresent.getlieyingPresent(mContext).stopTrack();
                updateRuncarUI(false);
                isrunCar = 2;
            }

            @Override
            protected void handleFailMessage(String msg) {
                progressDialog.dismiss(msg);
                showStopCarError(msg);
            }
        });

    }

    /**
     * 收车失败提示
     */
    private void showStopCarError(String msg) {
        if (StringUtil.isEmpty(msg)) {
            return;
        }
        if (stopCarTipDialog != null && stopCarTipDialog.isShowing()) {
            stopCarTipDialog.dismiss();
            stopCarTipDialog = null;
        }
        stopCarTipDialog = new TipDialog(mContext, "提示", msg, new String[]{"知道了"},
                new View.OnClickListener[]{new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (stopCarTipDialog != null) {
                            stopCarTipDialog.dismiss();
                        }
                    }
                }}
        );
        stopCarTipDialog.show();
    }

    /**
     * 抢单前置：获取订单信息后弹出抢单或接单窗口
     *
     * @param isRefreshOrderDataList 是否刷新订单列表
     * @param type                   抢单类型， 0先抢，1立即抢，2立即接(派单)，3定时抢，4 定时接(派单)，
     * @param ignore                 是否有忽略按钮
     */
    private void grabOrderPrepare(final String orderno, final boolean isRefreshOrderDataList, final int type, boolean ignore) {
        if (StringUtil.isEmpty(orderno)) {
            return;
        }
        if (AppLiveData.currentLocation == null) {
            return;
        }
        String locations = AppLiveData.currentLocation.getLatitude() + "," + AppLiveData.currentLocation.getLongitude();
        driverclientServer.grabOrderPrepare(orderno, locations, new BaseHandler<OrderInfo>() {
            @Override
            protected void handleSuccessMessage(OrderInfo orderinfo) {
                // 是否预约
                boolean isOrder = orderinfo != null && (Objects.equals(orderinfo.businesscode, "cjpc") || Objects.equals(orderinfo.businesscode, "zdd"));
                if (isOrder || orderinfo != null && orderinfo.getOrderInfo() != null && orderinfo.getOrderInfo().getTimeEffectType() == 2) {
                    isOrder = true;
                }
                PercentView.Status status = PercentView.Status.APPOINT_GRAB;
                if (type == 0 || type == 1) {
                    if (isOrder) {
                        status = PercentView.Status.APPOINT_GRAB;
                    } else {
                        status = PercentView.Status.NOW_GRAB;
                    }
                } else if (type == 2) {
                    if (isOrder) {
                        status = PercentView.Status.APPOINT;
                    } else {
                        status = PercentView.Status.NOW;
                    }
                } else if (type == 3 || type == 4) {
                    status = PercentView.Status.APPOINT;
                }
                Log.i("driver_home", "抢单前置消息：" + isFragmentFocus);
                // orderinfo may be null here, and it is passed on as the popup's data.
                showWindow(orderno, orderinfo, type, status, isRefreshOrderDataList, ignore);
                // Speaks the server's voice text after the popup is shown, only when it is
                // present.
                if (orderinfo != null && !StringUtil.isEmpty(orderinfo.voiceMsg)) {
                    VoicePlayTool.getInstance().syncPlayText(orderinfo.voiceMsg);
                }
            }

            @Override
            protected void handleFailMessage(String msg) {
                // 失败不需要提示
            }
        });
    }

    /**
     * An empty order number just closes the popup. On success, the popup closes and the order
     * screen opens unless a navigation screen is on top; then the track id is stored and tracking
     * starts. On failure, the message is toasted, the popup shows ERROR, and it closes 2000 ms
     * later so the error stays visible.
     */
    private void grabOrder(String orderno, final BaseTranslucentActivity activity) {
        if (StringUtil.isEmpty(orderno)) {
            activity.mPopupWindow.dismiss();
            return;
        }
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        driverclientServer.grabOrder(orderno, new BaseHandler<OrderInfo>() {
            @Override
            protected void handleSuccessMessage(OrderInfo baseBean) {
                activity.mPopupWindow.dismiss();
                if (!(activity instanceof BaseNavActivity)) {
                    startActivityByType(baseBean);
                }
                try {
                    // A null or non-numeric track id throws NumberFormatException, which is
                    // caught, leaving the previous trackId in place.
                    Constants.trackId = Long.valueOf(baseBean.getOrderInfo().getTrackid());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                LieyingPresent.getlieyingPresent(mContext).start(false);
            }

            @Override
            protected void handleFailMessage(String message) {
                MyApplication.toast(message);
                activity.mPopupWindow.setStatus(PercentView.Status.ERROR);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.mPopupWindow.dismiss();
                    }
                }, 2000);
            }
        });
    }

    /*未完成订单号推送*/
    @SuppressLint("HandlerLeak")
    Handler unfinshorderHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            synchronized (orderlock) {
                String[] msgs = ((String) msg.obj).split(",");
                if (msgs.length < 2) {
                    return;
                }
                String order = msgs[0];
                String type = msgs[1];
                if (unfinshOrderno == null) {
                    unfinshOrderno = "";
                }
                if (!order.equals("") && !unfinshOrderno.equals(order)) {
                    unfinshOrderno = order;
                    orderno = unfinshOrderno;
                    selectUnfinshOrder();
                }
            }
        }

    };

    /**
     * 查询司机基础信息
     */
    private void selectUnfinshOrder() {
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        driverclientServer.loginInfo(new BaseHandler<DriverBasisInfo>() {
            @Override
            protected void handleSuccessMessage(DriverBasisInfo driverBasisInfo) {
                dealWithloginInfo(driverBasisInfo);
            }
        });

    }


    /*处理查询到的司机基础信息*/
    private void dealWithloginInfo(DriverBasisInfo driverBasisInfo) {
        if (driverBasisInfo == null) {
            return;
        }
        //完善司机信息
        if (StringUtil.isNotEmpty(driverBasisInfo.getImproveDriverInfoText()) && StringUtil.isNotEmpty(driverBasisInfo.getImproveInfoBtnText())) {
            rl_perfection.setVisibility(View.VISIBLE);
            tv_perfection_msg.setText(driverBasisInfo.getImproveDriverInfoText());
            tv_perfection_immediately.setText(driverBasisInfo.getImproveInfoBtnText());
        } else {
            rl_perfection.setVisibility(View.GONE);
        }
        try {
            Constants.SERVICE_ID = Long.valueOf(driverBasisInfo.getServiceId());
            Constants.terminalId = Long.valueOf(driverBasisInfo.getTerminalId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        iv_zdd.setVisibility(Objects.equals(AppCacheData.getInstance().getUser().isZddDriver, "1") ? View.VISIBLE : View.GONE);
        AppLiveData.isCjpc = driverBasisInfo.isCjpc();
        try {
            AppLiveData.heartbeatHz = Integer.valueOf(driverBasisInfo.getHeartbeatHz());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //是否为疲劳驾驶不可以接单
        if (driverBasisInfo.getStatus().equals("1111")) {
            ll_outtime.setVisibility(View.VISIBLE);
            v_appointment_all.setVisibility(View.GONE);
            tv_fatigue_time.setText(driverBasisInfo.getFatigueDate());
            tv_fatigue_mes.setText(driverBasisInfo.getFatigueText());
        } else {
            ll_outtime.setVisibility(View.GONE);
            v_appointment_all.setVisibility(View.VISIBLE);
        }
        if (AppCacheData.getInstance().getUser() != null) {
            int driverjointype = AppCacheData.getInstance().getUser().driverjointype;
            today_money.setText(driverBasisInfo.getTodayMoney() > 0 && (driverjointype != 1) ? String.valueOf(driverBasisInfo.getTodayMoney()) : "--");
        }
        today_order.setText(driverBasisInfo.getTodayOrderNum());
        online_time.setText(driverBasisInfo.getOnlineTime());
        // 判断出车动画
        if (driverBasisInfo.getIsOnline().equals("1")) {
            starteHeartService();
            isrunCar = 1;
        } else {
            isrunCar = 0;
        }
        // 开启猎鹰轨迹追踪， 如果有行程轨迹
        if (driverBasisInfo.getUnfinishedOrder() != null && !StringUtil.isEmpty(driverBasisInfo.getUnfinishedOrder().getTrackid())) {
            // 开启行程追踪
            LieyingPresent.getlieyingPresent(mContext).startWithTrack(driverBasisInfo.getUnfinishedOrder().getTrackid());
        } else {
            LieyingPresent.getlieyingPresent(mContext).start(true);
        }
        if (isrunCar == 1) {
            updateRuncarUI(true);
        } else {
            updateRuncarUI(false);
            // 结束猎鹰轨迹追踪
            LieyingPresent.getlieyingPresent(mContext).stopTrack();
        }
    }

    /**
     * 获取待完成订单列表
     */
    private void getUnfinishedOrderList() {
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        driverclientServer.getUnfinishedOrderList(new BaseHandler<List<UnfinishedOrderVO>>() {


            @Override
            protected void dismissDialog(String tips) {
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void handleSuccessMessage(List<UnfinishedOrderVO> unfinishedOrderVOS) {
                List<UnfinishedOrderVO> vos = unfinishedOrderVOS;
                if (list != null) {
                    list.clear();
                } else {
                    list = new ArrayList<UnfinishedOrderVO>();
                }
                if (vos != null && vos.size() > 0) {
                    list.addAll(vos);
                } else {
                    stopVoiceRecord();
                }
                if (unfinishOrderAdapter != null) {
                    unfinishOrderAdapter.setData(list);
                } else {
                    unfinishOrderAdapter = new UnfinishOrderAdapter(mContext, list);
                    unfinishOrderAdapter.setOnItemClickListener(itemClickListener);
                    rv_driver_appointment.setAdapter(unfinishOrderAdapter);
                }
                if (list.size() > 0) {
                    v_appointment_title.setVisibility(View.VISIBLE);
                } else {
                    v_appointment_title.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 点击待完成订单列表回调
     */
    private UnfinishOrderAdapter.ItemClickListener itemClickListener = new UnfinishOrderAdapter.ItemClickListener() {
        @Override
        public void onItemClick(int pos) {
            if (list != null && list.size() > pos) {
                UnfinishedOrderVO unfinishedOrderVO = list.get(pos);
                if (unfinishedOrderVO != null && unfinishedOrderVO.isWYCJSZ()) {
                    // Status 4 is the state in which the order screens below open the fee step
                    // instead of the detail page.
                    if (unfinishedOrderVO.getStatus() == 4) {
                        Intent intent = new Intent(DriverClientHomeActivity.this.mContext, ConfirmCostActivity.class);
                        intent.putExtra("order_no", unfinishedOrderVO.getOrderno());
                        intent.putExtra("businesscode", unfinishedOrderVO.getBusinesscode());
                        startActivity(intent);
                    } else {
                        //网约车站详情
                        Intent intent = new Intent(DriverClientHomeActivity.this.mContext, StationOrderDetailActivity.class);
                        intent.putExtra("order_no", unfinishedOrderVO.getOrderno());
                        intent.putExtra("businesscode", unfinishedOrderVO.getBusinesscode());
                        startActivity(intent);
                    }
                } else if (unfinishedOrderVO != null && unfinishedOrderVO.isTaxi()) {
                    //出租车详情
                    Intent intent = new Intent(DriverClientHomeActivity.this.mContext, TaxiOrderDetail2Activity.class);
                    intent.putExtra("order_no", unfinishedOrderVO.getOrderno());
                    intent.putExtra("businesscode", unfinishedOrderVO.getBusinesscode());
                    startActivity(intent);
                } else if (unfinishedOrderVO != null && unfinishedOrderVO.isCJPC()) {
                    if (Objects.equals(unfinishedOrderVO.getJumppay(),"1")) {
                        //开启顺风车智付界面
                        Intent intent = new Intent(DriverClientHomeActivity.this, OrderReceiptActivity.class);
                        // The receipt screen takes the inner order number as "orderno" and the
                        // order number as "payorderno". onActivityResult reloads the list when it
                        // closes.
                        intent.putExtra("orderno", unfinishedOrderVO.innerorderno);
                        intent.putExtra("payorderno", unfinishedOrderVO.getOrderno());
                        intent.putExtra("userpay", unfinishedOrderVO.getUserpay());
                        intent.putExtra("phone", unfinishedOrderVO.getPassengerphone());
                        startOneActivityForResult(intent, CODE_REQUEST_PAYORDER);
                    } else {
                        boolean isQuick = Objects.equals(unfinishedOrderVO.groupmodel, "2");  //是否极速推送
                        Class clazz;
                        if (Objects.equals(unfinishedOrderVO.getBusinesscode(), "zdd") && unfinishedOrderVO.getStatus() == 16) {
                            //进入群聊,区分极速推送与顺风车订单
                            if (user != null && !TextUtils.isEmpty(user.drivernum)) {
                                // Marks the group's messages read before opening the chat, so the
                                // unread count behind the home message icon drops. The Topic event
                                // tells subscribers which group is now active.
                                ObjectBox.confirmRead(unfinishedOrderVO.thirdgroupno, user.drivernum);
                            }
                            EventBus.getDefault().post(new Topic(unfinishedOrderVO.thirdgroupno));
                            Intent intent = new Intent(DriverClientHomeActivity.this.mContext, ChatListActivity.class);
                            intent.putExtra("groupId", unfinishedOrderVO.thirdgroupno);
                            intent.putExtra("quick", Objects.equals(unfinishedOrderVO.groupmodel, "2"));
                            DriverClientHomeActivity.this.mContext.startActivity(intent);
                        } else {
                            clazz = isQuick ? ZddOrderDetailActivity.class : InterCityOrderDetail2Activity.class;
                            //顺风车详情
                            Intent intent = new Intent(DriverClientHomeActivity.this.mContext, clazz);
                            intent.putExtra("orderno", unfinishedOrderVO.innerorderno);
                            intent.putExtra("operationType", unfinishedOrderVO.operationType);
                            intent.putExtra("groupmodel", unfinishedOrderVO.groupmodel);
                            DriverClientHomeActivity.this.mContext.startActivity(intent);
                        }
                    }
                } else if (unfinishedOrderVO != null) {
                    if (unfinishedOrderVO.getStatus() == 4) {
                        //开启计费
                        //网约车计价界面
                        Intent intent = new Intent(DriverClientHomeActivity.this.mContext, DriverClientBillingActivity.class);
                        intent.putExtra("order_no", unfinishedOrderVO.getOrderno());
                        intent.putExtra("businesscode", unfinishedOrderVO.getBusinesscode());
                        startActivity(intent);
                    } else {
                        //网约车详情
                        Intent intent = new Intent(DriverClientHomeActivity.this.mContext, NetworkOrderDetailActivity.class);
                        intent.putExtra("order_no", unfinishedOrderVO.getOrderno());
                        intent.putExtra("businesscode", unfinishedOrderVO.getBusinesscode());
                        startActivity(intent);
                    }
                }
            }
        }
    };

    //疲劳驾驶可以继续接单的提示
    private void showNoFaceID(String str) {
        if (noFaceIDTipDialog != null && noFaceIDTipDialog.isShowing()) {
            noFaceIDTipDialog.dismiss();
            noFaceIDTipDialog = null;
        }
        noFaceIDTipDialog = new TipDialog(mContext, null, str, new String[]{"好的"},
                new View.OnClickListener[]{new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noFaceIDTipDialog.dismiss();
                        noFaceIDTipDialog = null;
                    }
                }}
        );
        noFaceIDTipDialog.show();
    }

    //检查有无定位权限 然后触发出车
    private void checkLocationPermissionThenRunCar() {
        if (easyPermission != null) {
            easyPermission.requestPermission();
        } else {
            easyPermission = EasyPermission.build().mRequestCode(1111).mContext(mContext).mPerms(
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION).mResult(new EasyPermissionResult() {
                @Override
                public void onPermissionsAccess(int requestCode) {
                    super.onPermissionsAccess(requestCode);
                    //走出车流程
                    runcar();
                }

                @Override
                public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                    super.onPermissionsDismiss(requestCode, permissions);
                    //提示定位未开启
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
    }

    /**
     * Only the payment receipt request is handled: the order list reloads regardless of the result
     * code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_REQUEST_PAYORDER) {
            getUnfinishedOrderList();
        }
    }

    /**
     * Skips the request once a phone number is cached. org.json's optString returns "" when
     * "phone" is missing, which leaves the cache empty, so the next resume asks again. Malformed
     * JSON is logged and ignored.
     */
    @SuppressLint("HandlerLeak")
    public void getServicePhone() {
        //已经获取不需要再次获取
        if (StringUtil.isNotEmpty(AppCacheData.getInstance().getServerPhone())) {
            return;
        }
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        driverclientServer.getServicePhone(new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String message) {
                try {
                    JSONObject jo = new JSONObject(message);
                    AppCacheData.getInstance().setServerPhone(jo.optString("phone"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Thin wrappers over the shared recorder instance. stopVoiceRecord is the one called when the
     * unfinished order list comes back empty.
     */
    private void startVoiceRecord(String orderno) {
        VoiceRecordHelper.getInstence().startRecord(orderno);
    }

    private void stopVoiceRecord() {
        VoiceRecordHelper.getInstence().stopRecord();
    }

    /**
     * Removes records that were already uploaded before starting the upload loop, so they are not
     * sent again.
     */
    private void startVoiceUpload() {
        VoiceRecordHelper.getInstence().removeUpLoadedRecords();
        VoiceRecordHelper.getInstence().startLooperUpload();
    }

    /**
     * Stops the loop started by startVoiceUpload.
     */
    private void stopVoiceUpload() {
        VoiceRecordHelper.getInstence().stopLooperUpload();
    }


}
