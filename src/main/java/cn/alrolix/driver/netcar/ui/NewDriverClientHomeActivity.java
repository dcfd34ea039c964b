/*
 * Runs the driver's home screen. On creation it starts the location, heartbeat, float-window and
 * voice-upload work, and binds a WebSocket service for drivers flagged as isZddDriver "1". It then
 * loads the driver profile, reminders and unfinished orders from the server into three
 * RecyclerViews. Push messages arrive through Handlers registered with BindDataListener.
 * orderHandler turns order state codes into a grab-preparation request, and the reply opens an
 * order popup on whatever activity is on top. The go-to-work button runs permission, location and
 * health checks before the run-car request. The static isrunCar flag carries the on-duty state
 * into later onResume calls.
 */
package cn.alrolix.driver.netcar.ui;

import android.animation.AnimatorSet;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.amap.AMapUtil;
import cn.alrolix.driver.app.bean.FloatWindowMessage;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.dataoperate.ObjectBox;
import cn.alrolix.driver.app.dataoperate.StatusCodeHandlerRegistry;
import cn.alrolix.driver.app.service.FloatWindowService;
import cn.alrolix.driver.app.service.MQTTService;
import cn.alrolix.driver.app.tool.ActivityManagerTool;
import cn.alrolix.driver.app.tool.IUpdateTool;
import cn.alrolix.driver.app.tool.NotificationTool;
import cn.alrolix.driver.app.tool.ServiceTool;
import cn.alrolix.driver.app.tool.UpdateTool;
import cn.alrolix.driver.app.tool.VoicePlayTool;
import cn.alrolix.driver.app.ui.BaseNavActivity;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.util.AddServiceDialogUtil;
import cn.alrolix.driver.app.util.CommonDialogUtil;
import cn.alrolix.driver.app.util.Sp;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.intercity.ui.InterCityOrderDetail2Activity;
import cn.alrolix.driver.intercity.ui.OrderReceiptActivity;
import cn.alrolix.driver.netcar.Present.LieyingPresent;
import cn.alrolix.driver.netcar.adapter.HomeFunctionAdapter;
import cn.alrolix.driver.netcar.adapter.HomeRemindAdapter;
import cn.alrolix.driver.netcar.adapter.NewUnfinishOrderAdapter;
import cn.alrolix.driver.netcar.bean.AddServiceInfo;
import cn.alrolix.driver.netcar.bean.AddServiceItem;
import cn.alrolix.driver.netcar.bean.DriverBasisInfo;
import cn.alrolix.driver.netcar.bean.HomeRemindInfo;
import cn.alrolix.driver.netcar.bean.Order;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.bean.RunCarBean;
import cn.alrolix.driver.netcar.bean.UnfinishedOrderVO;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.netcar.config.Constants;
import cn.alrolix.driver.netcar.config.NetcarConfig;
import cn.alrolix.driver.netcar.listener.BindDataListener;
import cn.alrolix.driver.netcar.service.HeartbeatService;
import cn.alrolix.driver.netcar.service.LoactionService;
import cn.alrolix.driver.netcar.station.ConfirmCostActivity;
import cn.alrolix.driver.netcar.station.StationOrderDetailActivity;
import cn.alrolix.driver.netcar.taxi.TaxiOrderDetail2Activity;
import cn.alrolix.driver.netcar.util.LocationUtil;
import cn.alrolix.driver.netcar.util.MedicineRefreshHeader;
import cn.alrolix.driver.netcar.util.MedicineRefreshLayout;
import cn.alrolix.driver.netcar.util.SharedPrefrenceUtils;
import cn.alrolix.driver.netcar.util.StringUtils;
import cn.alrolix.driver.netcar.util.VoiceRecordHelper;
import cn.alrolix.driver.ui.LogoActivity;
import cn.alrolix.driver.ui.NavPlanningActivity;
import cn.alrolix.driver.ui.bussiness.NavPlanningData;
import cn.alrolix.driver.ui.NotifyActivity;
import cn.alrolix.driver.user.bean.SystemParameter;
import cn.alrolix.driver.user.bean.VipUser;
import cn.alrolix.driver.user.bussiness.UserServer;
import cn.alrolix.driver.user.ui.ActiveMessageActivity;
import cn.alrolix.driver.user.ui.HealthPunchWebActivity;
import cn.alrolix.driver.user.ui.LoginActivity;
import cn.alrolix.driver.user.ui.MessageListActivity;
import cn.alrolix.driver.user.ui.SystemMessageActivity;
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
import cn.alrolix.driver.zdd.ui.ZddOrderDetailActivity;
import cn.alrolix.wyc.driver.R;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;
import com.hmy.popwindow.PopItemAction;
import com.hmy.popwindow.PopWindow;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.ta.annotation.TAInject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;


public class NewDriverClientHomeActivity extends BaseTranslucentActivity {
    /**
     * String constants used only as synchronization monitors. orderHandler and unfinshorderHandler
     * both lock orderlock, and the voice branch of orderHandler nests populock inside it.
     */
    private static final String orderlock = "1";
    private static final String populock = "0";
    /**
     * Last order number accepted by unfinshorderHandler. Pushes repeating this number are ignored,
     * and a new one is also copied into orderno.
     */
    private String unfinshOrderno;
    /**
     * Current order number. A state "0" push or unfinshorderHandler sets it; orderHandler compares
     * against it to drop repeated pushes, and the security center screen receives it. It can still
     * be null or "" when that screen opens.
     */
    private String orderno;
    /**
     * Created in initData. onResume calls it without a null check, so initData must run in
     * onCreateFinish before the first resume.
     */
    private HealthService healthService;
    /**
     * App-wide preferences from MyApplication. The badge listener is registered on them in
     * onResume and removed in onPause.
     */
    public SharedPreferences mSharedPreferences;
    @TAInject
    private TextView btn_goto_work, btn_getoff_work;
    @TAInject
    private ImageView title_right_msg_img;
    @TAInject
    private LinearLayout ll_today_running_water;
    @TAInject
    private RelativeLayout rl_to_clock_in, rl_fatigue_select, rl_perfection_immediately;
    @TAInject
    private ImageView img_health_close, img_fatigue_close, img_perfectio_close;
    @TAInject
    private ImageView title_left_userself;
    @TAInject
    private ImageView tv_security_center;
    private TextView tv_today_running_water1;
    private TextView tv_today_running_water2;
    private TextView tv_on_line_duration;
    private TextView tv_today_order_receiving;
    private TextView tv_turnover_ratio;
    private RelativeLayout rl_health_clock_in;
    private RelativeLayout rl_outtime;
    private RelativeLayout rl_perfection;
    private TextView tv_healthTitle;
    private TextView tv_health_clock_in;
    private TextView tv_to_clock_in;
    private TextView tv_fatigueTitle;
    private TextView tv_fatigue_time;
    private TextView tv_fatigue_mes;
    private TextView tv_fatigue_select;
    private TextView tv_improveInfoTitle;
    private TextView tv_perfection_msg;
    private TextView tv_perfection_immediately;
    private UpdateTool updateTool;
    private HomeFunctionAdapter functionAdapter;
    private HomeRemindAdapter remindAdapter;
    private RecyclerView rv_driver_function;
    private RecyclerView rv_driver_remind;
    private RecyclerView rv_driver_appointment;
    /**
     * Labels for the five-column function grid. The adapter is built on this same list, and
     * selectUnfinshOrder clears and refills it.
     */
    private List<String> mLists;
    private ProgressDialog progressDialog;
    DriverclientServer driverclientServer;
    /**
     * Operation reminders shown by remindAdapter. The adapter holds this same list instance, so
     * removing by position in CloseClick changes exactly the row the driver tapped.
     */
    private List<HomeRemindInfo.OperationMessage> mList;
    private TextView v_appointment_title;
    private NewUnfinishOrderAdapter newUnfinishOrderAdapter;
    /**
     * Unfinished orders behind newUnfinishOrderAdapter. Item clicks index into it by adapter
     * position, so both click callbacks check the bounds first because a refresh may have
     * shortened it.
     */
    private List<UnfinishedOrderVO> list;
    private VipUser user;
    private UserServer mUserServer;
    private MedicineRefreshLayout mRefreshLayout;
    private MedicineRefreshHeader mRefreshHeader;
    private AnimatorSet animatorSet;
    /**
     * Time of the previous back press, in milliseconds, for the double-press-to-exit window.
     */
    private long lastBackPressed = 0L;
    private boolean isResumeOrder = false;
    /**
     * Only written into a log line in grabOrderPrepare.
     */
    private boolean isFragmentFocus = true;
    /**
     * Read from Sp in onResume. When true, startToStation and startToTaxi open NavPlanningActivity
     * instead of the detail screen.
     */
    private boolean autoNav = false;
    /**
     * Request code for OrderReceiptActivity. onActivityResult reloads the unfinished list when it
     * comes back, whatever the result code.
     */
    private final int CODE_REQUEST_PAYORDER = 500;

    /**
     * Set by serviceConnection on connect and cleared on disconnect. connectWebSocket binds only
     * while this is null.
     */
    private WebSocketServices webSocketServices;
    /**
     * Result of bindService. onDestroy calls unbindService only when this is true, because
     * unbinding a connection that was never bound throws IllegalArgumentException.
     */
    private boolean isConnected = false;
    /**
     * Serves only as the monitor around popup replacement in showWindow; nothing is queued into it
     * in this class.
     */
    private LinkedList<Order> orderQueue = new LinkedList<>();

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        // initData must come before initView and the calls after it. It creates
        // driverclientServer, healthService, progressDialog and user, and showPrivacyPage and the
        // click handlers use them without null checks.
        setContentView(R.layout.activity_new_driver_client_home);
        // runcar, stopCar and grabOrderPrepare all stop early while AppLiveData.currentLocation is
        // null.
        startService(new Intent(getApplicationContext(), LoactionService.class));
        if (!NotificationTool.isNotificationEnabled(this)) {
            NotificationTool.showDialog(this);
        }
        // On a freshly created instance no binder is held yet. This closes one only if the field
        // already refers to a service.
        if (webSocketServices != null) {
            webSocketServices.closeConnect();
        }
        initData();
        initView();
        // The startup order is: bind the socket, start the looping voice upload, start the
        // heartbeat service, decide on the float window, fetch the service phone, check whether
        // the privacy page must show, then register the status-code dialogs.
        connectWebSocket();
        startVoiceUpload();
        starteHeartService();
        showFloatView();
        getServicePhone();
        showPrivacyPage();
        registerStatusCodeHandlers();
    }


    @Override
    public void setListenerAction(View view) {
        // Clicks arrive here by view id from the base activity. Ids not listed fall through to
        // default and are ignored.
        switch (view.getId()) {
            case R.id.btn_getoff_work:
                // Popup type 1 shows a cancel button. Its confirm button runs
                // checkLocationPermissionThenStopCar, so stopping work also needs a fresh
                // location.
                initRemindPopupWindow(1, "收车后将无法为您指派订单，你确认收车吗？", "取消", "确认收车", true);
                break;
            case R.id.btn_goto_work:
                // The face SDK is initialised on every tap. The run-car chain starts only while
                // the label is the one updateRuncarUI(false) sets; while on duty, a tap does
                // nothing else.
                MyApplication.instance.initBaiduFaceSdk();
                if (btn_goto_work.getText().toString().equals("点击出车")) {
                    openNotifyView();
                }
                break;
            case R.id.title_left_userself:
                mContext.startActivity(new Intent(mContext, UserSelfActivity.class));
                break;
            case R.id.title_right_msg_img:
                // Resets the new-message flag before opening the list. onResume reads the same key
                // to choose the badge icon.
                MyApplication.getConfig().setString(AppLiveData.NEWMORES, "0");
                startActivity(new Intent(this, MessageListActivity.class));
                break;
            case R.id.ll_today_running_water:
                // Opens the wallet page in the in-app browser, built from MAIN_HOST.
                WebBrowseActivity.startOneBrowser(mContext, GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/wallet2417/wallet-index.html", "我的钱包");
                break;
            case R.id.img_health_close:
                // Hides the health card and stores today's date as the clock-in date, so the card
                // stays hidden for the rest of that date.
                healthService.closeHealth();
                break;
            case R.id.rl_to_clock_in:
                startActivity(new Intent(mContext, HealthPunchWebActivity.class));
                break;
            case R.id.img_fatigue_close:
                // Hides the fatigue card for now only. The next getRemind reply shows it again if
                // fatigueShow is "1".
                rl_outtime.setVisibility(View.GONE);
                break;
            case R.id.rl_fatigue_select:
                Intent intent_wp = new Intent(mContext, WebBrowseActivity.class);
                intent_wp.putExtra("title", "疲劳驾驶规则说明");
                intent_wp.putExtra("url", GlobalUrlConfig.MAIN_HOST + "/public/www/driver/fatiguedrivingrule.html");
                startActivity(intent_wp);
                break;
            case R.id.img_perfectio_close:
                // Like the fatigue card, the profile card comes back on the next getRemind reply
                // if improveInfoShow is still "0".
                rl_perfection.setVisibility(View.GONE);
                break;
            case R.id.rl_perfection_immediately:
                gotoPerfection();
                break;
            case R.id.tv_security_center:
                Intent saveIntent = new Intent(mContext, SecurityCenterActivity.class);
                saveIntent.putExtra("orderno", orderno);
                startActivity(saveIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The first press shows a toast and records the time. A second press less than 2000 ms
        // later pops every activity. Example: presses at 10000 and 11500 exit (1500 ms apart);
        // presses at 10000 and 12500 only toast twice.
        long now = System.currentTimeMillis();
        if (now - lastBackPressed >= 2 * 1000) {
            MyApplication.toast("再按一次，退出程序");
            lastBackPressed = now;
        } else {
            ActivityManagerTool.getInstance().popAllActivity();
        }
    }

    private void messageIsRead(SharedPreferences sharedPreferences, String key) {
        // The default string only appears in the log when the key has no value.
        String valuePre = sharedPreferences.getString(key, "default_value_string");
        Log.d("homeuser", "key: " + key + ", value: " + valuePre);
        // Reached for every preference change, whatever the key. Only the new-message key can
        // change the badge.
        if (!AppLiveData.NEWMORES.equals(key)) {
            return;
        }
        // Nothing changes while the cached user or its drivernum is missing. Otherwise the badge
        // turns red when the flag is "1" or the local store reports unread messages for this
        // driver.
        if (user != null && !TextUtils.isEmpty(user.drivernum)) {
            int unreadSumCount = ObjectBox.unReadSumCount(user.drivernum);
            if (("1".equals(valuePre) && title_right_msg_img != null) || unreadSumCount > 0) {
                title_right_msg_img.setImageResource(R.drawable.home_msg_right_red);
            } else {
                if (title_right_msg_img != null) {
                    title_right_msg_img.setImageResource(R.drawable.home_msg_right);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs every time the screen comes back. It recomputes the badge, rebinds the socket if
        // needed, checks MQTT, rereads auto-navigation, reloads profile, orders and reminders,
        // restores the duty UI, and checks for updates and system parameters.
        super.onResume();

        // Re-evaluates the health card with the last isHealth from getRemind and a freshly read
        // clock-in date, so clocking in on another screen hides the card on return.
        healthService.setHealThState();
        if (mSharedPreferences != null) {
            messageIsRead(mSharedPreferences, AppLiveData.NEWMORES);
        }

        connectWebSocket();
        MyApplication.checkMqttService(mContext);
        String nesmores = MyApplication.getConfig().getString(AppLiveData.NEWMORES, "0");
        autoNav = (boolean) Sp.getValue(NewDriverClientHomeActivity.this, "auto_nav", false);
        if (user != null && !TextUtils.isEmpty(user.drivernum)) {
            int unreadSumCount = 0;
            // This local user shadows the field. The unread count is added only when the cached
            // user's isZddDriver is "1"; otherwise the flag alone picks the icon.
            VipUser user = AppCacheData.getInstance().getUser();
            if (Objects.equals(user.isZddDriver, "1")) {
                unreadSumCount = ObjectBox.unReadSumCount(this.user.drivernum);
            }
            if (("1".equals(nesmores) || unreadSumCount > 0) && title_right_msg_img != null) {
                title_right_msg_img.setImageResource(R.drawable.home_msg_right_red);
            } else {
                if (title_right_msg_img != null) {
                    title_right_msg_img.setImageResource(R.drawable.home_msg_right);
                }
            }
        }
        // Registered here and removed in onPause, so badge updates only come through while the
        // screen is in the foreground.
        if (mSharedPreferences != null) {
            mSharedPreferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        }
        selectUnfinshOrder();
        getUnfinishedOrderList();
        getRemind();

        // isrunCar is static, so the last known duty state is applied at once. Value 0 leaves the
        // buttons as they are until the selectUnfinshOrder reply sets them from the server.
        if (isrunCar == 1) {
            updateRuncarUI(true);
        } else if (isrunCar == 2) {
            updateRuncarUI(false);
        }

        getUpdateparams();
        getSystemParameter();
    }

    @Override
    public void onPause() {
        // Sets the base class flag before calling super.onPause.
        onPauseUnregister = false;
        super.onPause();
        // Pairs with the registration in onResume. The same listener field is used for both calls,
        // so unregistering finds it.
        if (mSharedPreferences != null) {
            mSharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        }

    }

    @Override
    public void onDestroy() {
        // All teardown steps share one try block, so an exception skips the steps after it.
        // Recording, heartbeat and handler messages stop first; then the socket, the listener map
        // entries, the receiver, the service binding and the two services follow.
        try {
            VoiceRecordHelper.getInstence().stopRecord();
            stopHeartService();
            if (webSocketServices != null) {
                webSocketServices.closeConnect();
            }
            // Removes the three Handler listeners that initData registered under this class name.
            BindDataListener.removeall(getClass().getName());
            unregisterReceiver(mBroadcastReceiver);
            if (isConnected) {
                unbindService(serviceConnection);
            }
            // Stops the float window and MQTT services. updateRuncarUI has posted the float state
            // as sticky events for them.
            stopService(new Intent(mContext, FloatWindowService.class));
            stopService(new Intent(mContext, MQTTService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

        try {
            // The AMap navigation instance is destroyed after super.onDestroy. An AMapException is
            // only printed.
            AMapNavi.getInstance(getApplicationContext());
            AMapNavi.destroy();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * Kept in a field so onPause can unregister the same instance. SharedPreferences does not keep
     * a strong reference to its listeners, so an anonymous listener with no field could be garbage
     * collected.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            messageIsRead(sharedPreferences, key);
        }
    };

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only type "109" reloads the driver profile. Other types on this action are ignored.
            String type = intent.getStringExtra("type");
            if ("109".equals(type)) {
                selectUnfinshOrder();
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void connectWebSocket(Conn conn) {
        connectWebSocket();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshHomeList refreshList) {
        getUnfinishedOrderList();
    }

    private void initData() {
        healthService = new HealthService();
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        user = AppCacheData.getInstance().getUser();
        mSharedPreferences = MyApplication.getSharedPreferences();
        // The three Handlers are keyed by this class name in BindDataListener. onDestroy removes
        // them with the same key, and stopHeartService clears their queued messages.
        BindDataListener.setBroadListener(getClass().getName(), onlinetimeHandler);
        BindDataListener.setOrderListener(getClass().getName(), orderHandler);
        BindDataListener.setUnfinshordernoListener(getClass().getName(), unfinshorderHandler);
        registerbroad();
    }

    private void registerbroad() {
        IntentFilter intentFilter = new IntentFilter();
        // Listens for the custom broadcast action that mBroadcastReceiver handles. onDestroy
        // unregisters the receiver.
        intentFilter.addAction("com.bus365.driver.mes");
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    // Messages arrive as "orderno,orderstate[,voiceMsg]"
    Handler orderHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj must be a String. Messages with fewer than two comma-separated fields are
            // dropped, and a voice text containing a comma is cut at that comma because only
            // arr[2] is read.
            super.handleMessage(msg);
            synchronized (orderlock) {
                String objstr = (String) msg.obj;
                String arr[] = objstr.split(",");
                if (arr.length < 2) {
                    return;
                }
                String orderno = arr[0];
                String orderstate = arr[1];

                if (NewDriverClientHomeActivity.this.orderno == null) {
                    NewDriverClientHomeActivity.this.orderno = "";
                }
                if (orderno == null) {
                    orderno = "";
                }
                // Drops non-"102" pushes with an empty order number or with the currently recorded
                // one. Example: "A,0" is accepted and records A; a later "A,0" or "A,1" returns
                // here. State "102" skips this check, and an empty state passes it but matches no
                // branch.
                if (!TextUtils.isEmpty(orderstate) && !orderstate.equals("102") && (orderno.equals("") || NewDriverClientHomeActivity.this.orderno.equals(orderno))) {
                    return;
                }

                // A voice-only push. It still passes the duplicate check first, so it needs a
                // non-empty order number different from the recorded one.
                if (orderstate.equals("8888")) {
                    synchronized (populock) {
                        if (arr.length > 2) {
                            String voiceMsg = arr[2];
                            if (!StringUtil.isEmpty(voiceMsg)) {
                                VoicePlayTool.getInstance().syncPlayText(voiceMsg);
                            }
                        }
                    }
                } else if ("102".equals(orderstate)) {
                    // State "102" prepares popup type 0 without changing orderno.
                    grabOrderPrepare(orderno, true, 0, true);
                } else if (orderstate.equals("0")) {
                    // Only state "0" records the order number. Repeated pushes for other states
                    // are therefore not filtered unless unfinshorderHandler recorded the same
                    // number.
                    NewDriverClientHomeActivity.this.orderno = orderno;
                    Log.i("hometag", "抢单前置:" + NewDriverClientHomeActivity.this.orderno);
                    grabOrderPrepare(orderno, true, 1, true);
                } else if (orderstate.equals("1") || orderstate.equals("10") || orderstate.equals("2")) {
                    Log.i("hometag", "派单前置:" + orderno);
                    // States "1", "10", "2" and "111" open a non-grab popup (type 2). Closing it
                    // opens the order detail.
                    grabOrderPrepare(orderno, false, 2, true);
                } else if (orderstate.equals("110")) {
                    getUnfinishedOrderList();
                } else if ("111".equals(orderstate)) {
                    grabOrderPrepare(orderno, false, 2, true);
                } else if ("103".equals(orderstate)) {
                    // States "103", "104" and "601" use popup type 3, whose button reads as a
                    // confirmation and whose close path opens no detail screen.
                    grabOrderPrepare(orderno, true, 3, true);
                } else if ("104".equals(orderstate)) {
                    grabOrderPrepare(orderno, true, 3, true);
                } else if ("601".equals(orderstate)) {
                    grabOrderPrepare(orderno, true, 3, true);
                } else if ("105".equals(orderstate)) {
                    // The remaining listed states reload the unfinished order list; any other
                    // state is ignored.
                    getUnfinishedOrderList();
                } else if ("602".equals(orderstate)) {
                    getUnfinishedOrderList();
                } else if ("106".equals(orderstate)) {
                    getUnfinishedOrderList();
                } else if ("401".equals(orderstate)) {
                    getUnfinishedOrderList();
                } else if ("402".equals(orderstate)) {
                    getUnfinishedOrderList();
                } else if (orderstate.equals("7") || orderstate.equals("8") || orderstate.equals("9")) {
                    getUnfinishedOrderList();
                } else if ("502".equals(orderstate)) {
                    getUnfinishedOrderList();
                }

            }
        }
    };

    Handler unfinshorderHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Needs at least two fields but reads only the order number. A new, non-empty number
            // is stored in both unfinshOrderno and orderno, so orderHandler then drops non-"102"
            // pushes for it, and the profile is reloaded.
            super.handleMessage(msg);
            synchronized (orderlock) {
                String objstr = (String) msg.obj;
                String arr[] = objstr.split(",");
                if (arr.length < 2) {
                    return;
                }
                String orderno = arr[0];
                if (unfinshOrderno == null) {
                    unfinshOrderno = "";
                }
                if (!orderno.equals("") && !unfinshOrderno.equals(orderno)) {
                    unfinshOrderno = orderno;
                    NewDriverClientHomeActivity.this.orderno = unfinshOrderno;
                    selectUnfinshOrder();
                }
            }
        }
    };

    private void getUnfinishedOrderList() {
        // Created lazily because refresh callbacks and pushes can reach here on their own.
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        driverclientServer.getUnfinishedOrderList(new BaseHandler<List<UnfinishedOrderVO>>() {

            @Override
            protected void dismissDialog(String message) {
                // Runs when the request's dialog phase ends, so the pull-to-refresh spinner stops
                // even when no data arrives.
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.finishRefresh();
                }

            }


            @Override
            protected void handleSuccessMessage(List<UnfinishedOrderVO> unfinshedOrderInfoList) {
                mRefreshLayout.finishRefresh();
                // The same list instance is cleared and refilled, so the adapter created in
                // initView keeps pointing at current data once setData runs.
                if (list != null) {
                    list.clear();
                } else {
                    list = new ArrayList<UnfinishedOrderVO>();
                }
                if (unfinshedOrderInfoList != null && unfinshedOrderInfoList.size() > 0) {
                    list.addAll(unfinshedOrderInfoList);
                }
                if (newUnfinishOrderAdapter != null) {
                    newUnfinishOrderAdapter.setData(list);

                } else {
                    newUnfinishOrderAdapter = new NewUnfinishOrderAdapter(mContext, list);
                    newUnfinishOrderAdapter.setOnItemClickListener(itemClickListener);
                    rv_driver_appointment.setAdapter(newUnfinishOrderAdapter);
                }
                // With no unfinished orders the section title is hidden and voice recording stops.
                // A failed request stops recording too, so recording runs only while the server
                // reports open orders.
                if (list.size() > 0) {
                    v_appointment_title.setVisibility(View.VISIBLE);
                } else {
                    v_appointment_title.setVisibility(View.GONE);
                    stopVoiceRecord();
                }
            }

            @Override
            protected void handleFailMessage(final String errorMessage) {
                super.handleFailMessage(errorMessage);
                stopVoiceRecord();
            }
        });

    }

    private NewUnfinishOrderAdapter.ItemClickListener itemClickListener = new NewUnfinishOrderAdapter.ItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // Checks the bounds first because the list may have been reloaded or cleared between
            // drawing the row and the tap.
            if (list == null || list.size() <= position) {
                return;
            }
            UnfinishedOrderVO unfinshedOrderInfo = list.get(position);
            if (unfinshedOrderInfo != null) {
                // The routing must stay in step with initJumpStraight. The checks run in this
                // order: station orders, taxi, CJPC, status 4 billing, then the network order
                // detail for everything else.
                if (unfinshedOrderInfo.isWYCJSZ()) {
                    // For station orders, status 4 goes to cost confirmation; any other status
                    // opens the station detail.
                    if (unfinshedOrderInfo.getStatus() == 4) {
                        Intent intent3 = new Intent(NewDriverClientHomeActivity.this.mContext, ConfirmCostActivity.class);
                        intent3.putExtra("order_no", unfinshedOrderInfo.getOrderno());
                        intent3.putExtra("businesscode", unfinshedOrderInfo.getBusinesscode());
                        startActivity(intent3);
                    } else {
                        Intent intent2 = new Intent(NewDriverClientHomeActivity.this.mContext, StationOrderDetailActivity.class);
                        intent2.putExtra("order_no", unfinshedOrderInfo.getOrderno());
                        intent2.putExtra("businesscode", unfinshedOrderInfo.getBusinesscode());
                        startActivity(intent2);
                    }

                } else if (unfinshedOrderInfo.isTaxi()) {
                    Intent  intent4 = new Intent(NewDriverClientHomeActivity.this.mContext, TaxiOrderDetail2Activity.class);
                    intent4.putExtra("order_no", unfinshedOrderInfo.getOrderno());
                    intent4.putExtra("businesscode", unfinshedOrderInfo.getBusinesscode());
                    TaxiOrderDetail2Activity.startOrderActivity(NewDriverClientHomeActivity.this.mContext, unfinshedOrderInfo.getOrderno(), unfinshedOrderInfo.getBusinesscode(), intent4);
                } else if (unfinshedOrderInfo.isCJPC()) {

                    // jumppay "1" opens the receipt screen for a result, and its return reloads
                    // the list through onActivityResult. The receipt gets the inner order number
                    // plus the payment order number.
                    if (Objects.equals(unfinshedOrderInfo.getJumppay(), "1")) {
                        Intent intent = new Intent(NewDriverClientHomeActivity.this, OrderReceiptActivity.class);
                        intent.putExtra("orderno", unfinshedOrderInfo.innerorderno);
                        intent.putExtra("payorderno", unfinshedOrderInfo.getOrderno());
                        intent.putExtra("userpay", unfinshedOrderInfo.getUserpay());
                        intent.putExtra("phone", unfinshedOrderInfo.getPassengerphone());
                        startOneActivityForResult(intent, CODE_REQUEST_PAYORDER);
                    } else {
                        // isZdd comes from groupmodel "2", while the chat branch below needs
                        // businesscode "zdd" and status 16. Example: businesscode "zdd" with
                        // status 16 opens the chat whatever groupmodel is.
                        boolean isZdd = Objects.equals(unfinshedOrderInfo.groupmodel, "2");
                        if (Objects.equals(unfinshedOrderInfo.getBusinesscode(), "zdd") && unfinshedOrderInfo.getStatus() == 16) {
                            if (user != null && !TextUtils.isEmpty(user.drivernum)) {
                                // Marks the group read in the local store and posts its Topic
                                // before opening the chat, so unread counts drop at once.
                                ObjectBox.confirmRead(unfinshedOrderInfo.thirdgroupno, user.drivernum);
                            }
                            EventBus.getDefault().post(new Topic(unfinshedOrderInfo.thirdgroupno));
                            Intent intent1 = new Intent(mContext, ChatListActivity.class);
                            intent1.putExtra("groupId", unfinshedOrderInfo.thirdgroupno);
                            intent1.putExtra("quick", Objects.equals(unfinshedOrderInfo.groupmodel, "2"));
                            intent1.putExtra("groupdeparturetype", unfinshedOrderInfo.getGroupdeparturetype());
                            mContext.startActivity(intent1);
                        } else {
                            Class destinationClass = isZdd ? ZddOrderDetailActivity.class : InterCityOrderDetail2Activity.class;
                            Intent intent4 = new Intent(mContext, destinationClass);
                            intent4.putExtra("orderno", unfinshedOrderInfo.innerorderno);
                            intent4.putExtra("operationType", unfinshedOrderInfo.operationType);
                            intent4.putExtra("groupmodel", unfinshedOrderInfo.groupmodel);
                            intent4.putExtra("groupdeparturetype", unfinshedOrderInfo.getGroupdeparturetype());
                            intent4.putExtra("businesscode", unfinshedOrderInfo.getBusinesscode());
                            // Non-zdd intercity orders go through
                            // InterCityOrderDetail2Activity.proxyOrderDetail rather than a direct
                            // start.
                            if (!isZdd) {
                                InterCityOrderDetail2Activity.proxyOrderDetail(mContext, intent4);
                            } else {
                                mContext.startActivity(intent4);
                            }
                        }
                    }
                } else if (unfinshedOrderInfo.getStatus() == 4) {
                    Intent intent5 = new Intent(NewDriverClientHomeActivity.this.mContext, DriverClientBillingActivity.class);
                    intent5.putExtra("order_no", unfinshedOrderInfo.getOrderno());
                    intent5.putExtra("businesscode", unfinshedOrderInfo.getBusinesscode());
                    startActivity(intent5);
                } else {
                    // This intent has no target class.
                    // NetworkOrderDetailActivity.startOrderActivity gets it together with the
                    // order number and business code.
                    Intent intent8 = new Intent();
                    intent8.putExtra("order_no", unfinshedOrderInfo.getOrderno());
                    intent8.putExtra("businesscode", unfinshedOrderInfo.getBusinesscode());
                    NetworkOrderDetailActivity.startOrderActivity(NewDriverClientHomeActivity.this, unfinshedOrderInfo.getOrderno(), unfinshedOrderInfo.getBusinesscode(), intent8);
                }
            }
        }

        @Override
        public void onServiceTagClick(int position, AddServiceItem item) {
            // Only the tag's service code reaches the dialog. The order lookup serves as a guard
            // that the row still exists.
            if (list == null || list.size() <= position) {
                return;
            }
            UnfinishedOrderVO order = list.get(position);
            if (order == null) {
                return;
            }
            showServiceDetailDialog(item);
        }

    };

    private void showServiceDetailDialog(final AddServiceItem item) {
        // Fetches the service description by code and shows it in a dialog with one confirm
        // button. Both callbacks are empty, so the dialog only closes.
        driverclientServer.getAddServiceInfo(item.getCode(),new BaseHandler<AddServiceInfo>() {
            @Override
            protected void handleSuccessMessage(AddServiceInfo info) {
                AddServiceDialogUtil.setNormalTextColor("#333333");
                AddServiceDialogUtil.showAddServiceDialog(
                        "温馨提示", info, "", "知道了", 0, 0,
                        new AddServiceDialogUtil.OnDialogActionListener() {
                            @Override
                            public void onCancel() {}

                            @Override
                            public void onConfirm() {}
                        }
                );
            }
        });
    };

    private void startVoiceRecord(String orderno) {
        // Called from the profile reply for the order it reports as unfinished. stopVoiceRecord
        // ends it when the order list empties or fails to load, and onDestroy stops it too.
        VoiceRecordHelper.getInstence().startRecord(orderno);

    }

    private void stopVoiceRecord() {
        VoiceRecordHelper.getInstence().stopRecord();
    }

    private void startVoiceUpload() {
        // Uploaded recordings are removed before the looping upload starts, so only pending files
        // are sent again.
        VoiceRecordHelper.getInstence().removeUpLoadedRecords();
        VoiceRecordHelper.getInstence().startLooperUpload();
    }

    private void stopVoiceUpload() {
        VoiceRecordHelper.getInstence().stopLooperUpload();
    }

    Handler onlinetimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg0) {
            super.handleMessage(msg0);
            // msg.obj is expected to be the formatted online time. A wrong type or a missing view
            // is caught and logged instead of crashing the screen.
            try {
                String onlinetime = (String) msg0.obj;
                tv_on_line_duration.setText(onlinetime);
            } catch (Exception e) {
                Log.i("hometag", "时间错误:" + e.getMessage());
            }
        }
    };

    private void initView() {
        mRefreshHeader.setVisibility(View.VISIBLE);
        mLists = new ArrayList<>();
        // The grid has five columns. Each adapter wraps the same list instance that its fetch
        // method refills.
        rv_driver_function.setLayoutManager(new GridLayoutManager(mContext, 5));
        functionAdapter = new HomeFunctionAdapter(mContext, mLists);
        rv_driver_function.setAdapter(functionAdapter);

        mList = new ArrayList<>();
        remindAdapter = new HomeRemindAdapter(mContext, mList);
        rv_driver_remind.setAdapter(remindAdapter);
        remindAdapter.setRemindClickListener(new HomeRemindAdapter.RemindClickListener() {
            @Override
            public void CloseClick(int position) {
                // initCloseMessage reads mList.get(position), so it must run before the remove.
                // The row is removed locally without waiting for the server.
                initCloseMessage(position);
                mList.remove(position);
                remindAdapter.notifyDataSetChanged();
            }

            @Override
            public void LookDetailsClick(int position) {
                // Message type "1" opens system messages; any other type opens activity messages.
                if (mList.get(position).getType().equals("1")) {
                    startActivity(new Intent(mContext, SystemMessageActivity.class));
                } else {
                    startActivity(new Intent(mContext, ActiveMessageActivity.class));
                }
            }
        });

        list = new ArrayList<>();
        newUnfinishOrderAdapter = new NewUnfinishOrderAdapter(mContext, list);
        newUnfinishOrderAdapter.setOnItemClickListener(itemClickListener);
        rv_driver_appointment.setAdapter(newUnfinishOrderAdapter);

        // First load of profile, reminders and unfinished orders. onResume runs the same three
        // loads again.
        selectUnfinshOrder();
        getRemind();
        getUnfinishedOrderList();
        if (mRefreshLayout != null) {
            // Content stays disabled during refresh and load so rows are not tapped while their
            // backing lists are being cleared.
            mRefreshLayout.setDisableContentWhenRefresh(true);
            mRefreshLayout.setDisableContentWhenLoading(true);
            mRefreshLayout.setHeaderHeight(SmartUtil.px2dp(120));
            mRefreshLayout.setFooterHeight(SmartUtil.px2dp(100));
            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Clears the backing list at once. The adapter only shows this when
                    // getUnfinishedOrderList's reply calls setData.
                    if (NewDriverClientHomeActivity.this.list != null && NewDriverClientHomeActivity.this.list.size() > 0) {
                        NewDriverClientHomeActivity.this.list.clear();
                    }
                    selectUnfinshOrder();
                    getRemind();
                    getUnfinishedOrderList();
                }
            });
        }
    }

    private void initCloseMessage(int position) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        // The progress dialog is dismissed in the success callback of the status report.
        progressDialog.show("正在加载");
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }
        mUserServer.pushMessageStatus(mList.get(position).getMessageid(), "1", "4", new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String item) {
                progressDialog.dismiss();
            }

        });

    }


    private void gotoPerfection() {
        // The driver number is added as a query parameter. For drivernum D001 the URL ends with
        // datalist.html?drivernum=D001. isReload is passed to the browser. user must be non-null
        // here.
        StringBuilder sb = new StringBuilder(GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information2314/datalist.html");
        sb.append("?").append("drivernum=").append(user.drivernum);

        Intent intent = new Intent(mContext, WebBrowseActivity.class);
        intent.putExtra("url", sb.toString());
        intent.putExtra("isReload", true);
        startActivity(intent);
    }


    private void connectWebSocket() {
        // Binds only for isZddDriver "1" drivers, and only when the service is not already running
        // and no binder is held. BIND_AUTO_CREATE creates the service if needed. The result is
        // kept so onDestroy knows whether to unbind.
        if (Objects.equals(AppCacheData.getInstance().getUser().isZddDriver, "1")) {
            boolean b = ServiceTool.isServiceRunning(this, WebSocketServices.class.getName());
            if (!b && this.webSocketServices == null) {
                isConnected = bindService(new Intent(this, WebSocketServices.class),
                        serviceConnection, Context.BIND_AUTO_CREATE);
            }
        }
    }


    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            WebSocketServices.WebSocketBinder webSocketBinder = (WebSocketServices.WebSocketBinder) service;
            // Keeps the service reference and posts this driver's stored group list on EventBus,
            // so subscribers get the local groups as soon as the socket service is bound.
            webSocketServices = webSocketBinder.getWebSocketServices();
            if (user != null && !TextUtils.isEmpty(user.drivernum)) {
                List<Group> list = ObjectBox.getList(user.drivernum);
                EventBus.getDefault().post(list);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the reference lets a later connectWebSocket bind again, provided the
            // service is no longer reported as running.
            webSocketServices = null;
        }
    };
    private String innerorderno;

    private void selectUnfinshOrder() {
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        // Loads the driver profile. It copies dispatch status, dispatch message and service phone
        // into AppLiveData, handles any unfinished order, refills the function grid, then hands
        // the data to dealWithloginInfo.
        driverclientServer.loginInfo(new BaseHandler<DriverBasisInfo>() {
            @Override
            protected void handleSuccessMessage(DriverBasisInfo data) {
                mRefreshLayout.finishRefresh();
                DriverBasisInfo.DataBean mData = data.getData();
                if (mData == null) {
                    return;
                }
                AppLiveData.dispatchstatus = mData.getDispatchstatus();
                AppLiveData.dispatchmsg = mData.getDispatchmsg();
                AppLiveData.servicePhone = mData.getServicePhone();
                UnfinishedOrderVO unfinishedOrderVO = mData.getUnfinishedOrder();
                if (unfinishedOrderVO != null) {

                    // When AppLiveData.isSkip is set, the app jumps straight into the unfinished
                    // order, and initJumpStraight clears the flag so this happens once. Otherwise
                    // recording starts for that order.
                    if (AppLiveData.isSkip) {
                        initJumpStraight(unfinishedOrderVO);
                    } else {
                        startVoiceRecord(unfinishedOrderVO.getOrderno());
                    }
                }
                if (mLists != null) {
                    mLists.clear();
                } else {
                    mLists = new ArrayList<String>();
                }
                if (mData.getButtonList() != null && mData.getButtonList().size() > 0) {
                    mLists.addAll(mData.getButtonList());
                }
                if (remindAdapter != null) {
                    functionAdapter.setData(mLists);
                } else {
                    functionAdapter = new HomeFunctionAdapter(mContext, mLists);
                    rv_driver_function.setAdapter(functionAdapter);
                }
                dealWithloginInfo(mData);
            }

            @Override
            protected void dimission(String messgae) {
                showDimission(messgae);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    private void dealWithloginInfo(DriverBasisInfo.DataBean loginInfo) {
        if (loginInfo == null) {
            return;
        }
        // Persists the service phone and verified flag for other screens.
        SharedPrefrenceUtils.saveString(mContext, "servicePhone", loginInfo.getServicePhone());
        SharedPrefrenceUtils.saveString(mContext, "verified", loginInfo.getVerified());
        // The two ids are parsed separately from heartbeatHz. A missing or non-numeric id leaves
        // the earlier Constants values in place.
        try {
            Constants.SERVICE_ID = Long.valueOf(loginInfo.getServiceId());
            Constants.terminalId = Long.valueOf(loginInfo.getTerminalId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppLiveData.isCjpc = loginInfo.isCjpc();
        try {
            AppLiveData.heartbeatHz = Integer.valueOf(loginInfo.getHeartbeatHz());
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (AppCacheData.getInstance().getUser() != null) {
            int driverjointype = AppCacheData.getInstance().getUser().driverjointype;
            // Shows "0." and "00" when today's money is zero or negative, or when driverjointype
            // is 1. Otherwise it is formatted to two decimals and split at the point. Example:
            // "12.5" becomes "12.50", shown as "12." and "50".
            if ((Double.valueOf(loginInfo.getTodayMoney()) <= 0) || driverjointype == 1) {
                tv_today_running_water1.setText("0.");
                tv_today_running_water2.setText("00");
            } else {
                Double money = Double.parseDouble(loginInfo.getTodayMoney());
                DecimalFormat format = new DecimalFormat("0.00");
                String result = format.format(money);
                String left = result.substring(0, result.indexOf(".") + 1);
                String right = result.substring(left.length(), result.length());
                tv_today_running_water1.setText(left);
                tv_today_running_water2.setText(right);
            }
        }

        tv_on_line_duration.setText(loginInfo.getOnlineTime());
        tv_today_order_receiving.setText(loginInfo.getTodayFinishOrderNum());
        tv_turnover_ratio.setText("  " + loginInfo.getCompletionRate());

        // The server's online flag overwrites isrunCar with 1 or 0. A 2 set by stopCar is replaced
        // by 0 here, and tracking stops when offline.
        if (loginInfo.getIsOnline().equals("1")) {
            isrunCar = 1;
        } else {
            isrunCar = 0;
        }

        if (isrunCar == 1) {
            updateRuncarUI(true);
        } else {
            updateRuncarUI(false);
            LieyingPresent.getlieyingPresent().stopTrack();
        }
    }

    private void updateRuncarUI(boolean runcar) {
        if (runcar) {
            // The off-duty label set below is the exact text setListenerAction compares against
            // before starting the run-car chain.
            btn_goto_work.setText("出车中...");
            btn_getoff_work.setVisibility(View.VISIBLE);

            // Posted as a sticky event, so a float-window subscriber that registers later still
            // receives the latest on/off state.
            EventBus.getDefault().postSticky(new FloatWindowMessage(FloatWindowMessage.ON));
        } else {
            btn_goto_work.setText("点击出车");
            btn_getoff_work.setVisibility(View.GONE);

            EventBus.getDefault().postSticky(new FloatWindowMessage(FloatWindowMessage.Off));
        }
    }

    private void showDimission(String message) {
        // Popup type 2 has no cancel button. Its confirm clears the cached user and opens login.
        // An empty server message is replaced by the built-in text.
        initRemindPopupWindow(2, !StringUtil.isNotEmpty(message) ? "提示：您的账号不存在，点击确定重新进行登录" : message, "", "确定", false);
    }


    private void getRemind() {
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        // Loads the reminder list and the three card states: health, fatigue and profile
        // completion.
        driverclientServer.messageRemind(new BaseHandler<HomeRemindInfo>() {
            @Override
            protected void handleSuccessMessage(HomeRemindInfo mHomeRemindInfo) {
                mRefreshLayout.finishRefresh();
                if (mList != null) {
                    mList.clear();
                } else {
                    mList = new ArrayList<HomeRemindInfo.OperationMessage>();
                }
                if (mHomeRemindInfo.getOperationMessage() != null && mHomeRemindInfo.getOperationMessage().size() > 0) {
                    mList.addAll(mHomeRemindInfo.getOperationMessage());
                }
                if (remindAdapter != null) {
                    remindAdapter.setData(mList);
                } else {
                    remindAdapter = new HomeRemindAdapter(mContext, mList);
                    rv_driver_remind.setAdapter(remindAdapter);
                }


                String fatigueShow = mHomeRemindInfo.getFatigueShow();
                String improveInfoShow = mHomeRemindInfo.getImproveInfoShow();
                // Stores the server's isHealth in the helper and re-evaluates the health card.
                // HealthService.runCar later reads the same value.
                healthService.setHealThState(mHomeRemindInfo.getIsHealth());
                // The fatigue card is shown only for "1"; any other value or null hides it.
                if ("1".equals(fatigueShow)) {
                    rl_outtime.setVisibility(View.VISIBLE);
                } else {
                    rl_outtime.setVisibility(View.GONE);
                }
                if ("0".equals(improveInfoShow)) { // 0:显示 1:不显示
                    rl_perfection.setVisibility(View.VISIBLE);
                } else {
                    rl_perfection.setVisibility(View.GONE);
                }

                // All card texts come from the server, so the cards carry no built-in wording.
                tv_healthTitle.setText(mHomeRemindInfo.getHealthTitle());
                tv_health_clock_in.setText(mHomeRemindInfo.getHealthContent());
                tv_to_clock_in.setText(mHomeRemindInfo.getHealthBtnText());
                String isHealth = mHomeRemindInfo.getIsHealth();

                tv_fatigueTitle.setText(mHomeRemindInfo.getFatigueTitle());
                tv_fatigue_time.setText(mHomeRemindInfo.getFatigueDate());
                tv_fatigue_mes.setText(mHomeRemindInfo.getFatigueText());
                tv_fatigue_select.setText(mHomeRemindInfo.getFatigueBtnText());

                tv_improveInfoTitle.setText(mHomeRemindInfo.getImproveInfoTitle());
                tv_perfection_msg.setText(mHomeRemindInfo.getImproveDriverInfoText());
                tv_perfection_immediately.setText(mHomeRemindInfo.getImproveInfoBtnText());
            }

            @Override
            protected void dimission(String messgae) {
                showDimission(messgae);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    private void initJumpStraight(UnfinishedOrderVO info) {
        // The flag is cleared before the null check, so even an empty call uses up the one-time
        // jump.
        AppLiveData.isSkip = false;
        if (info == null) {
            return;
        }
        final UnfinishedOrderVO unfinshedOrderInfo = info;
        // Uses the same routing as itemClickListener.onItemClick; a change to one should be made
        // in both.
        if (unfinshedOrderInfo.isWYCJSZ()) {
            if (unfinshedOrderInfo.getStatus() == 4) {

                Intent intent3 = new Intent(mContext, ConfirmCostActivity.class);
                intent3.putExtra("order_no", unfinshedOrderInfo.getOrderno());
                intent3.putExtra("businesscode", unfinshedOrderInfo.getBusinesscode());
                startActivity(intent3);
            } else {
                Intent intent2 = new Intent(mContext, StationOrderDetailActivity.class);
                intent2.putExtra("order_no", unfinshedOrderInfo.getOrderno());
                intent2.putExtra("businesscode", unfinshedOrderInfo.getBusinesscode());
                startActivity(intent2);

            }

        } else if (unfinshedOrderInfo.isTaxi()) {
            Intent intent4 = new Intent(mContext, TaxiOrderDetail2Activity.class);
            intent4.putExtra("order_no", unfinshedOrderInfo.getOrderno());
            intent4.putExtra("businesscode", unfinshedOrderInfo.getBusinesscode());
            TaxiOrderDetail2Activity.startOrderActivity(mContext, unfinshedOrderInfo.getOrderno(), unfinshedOrderInfo.getBusinesscode(), intent4);
        } else if (unfinshedOrderInfo.isCJPC()) {
            // jumppay "1" opens the receipt screen for a result, as in the list click path.
            if (Objects.equals(unfinshedOrderInfo.getJumppay(), "1")) {
                Intent intent = new Intent(NewDriverClientHomeActivity.this, OrderReceiptActivity.class);
                intent.putExtra("orderno", unfinshedOrderInfo.innerorderno);
                intent.putExtra("payorderno", unfinshedOrderInfo.getOrderno());
                intent.putExtra("userpay", unfinshedOrderInfo.getUserpay());
                intent.putExtra("phone", unfinshedOrderInfo.getPassengerphone());
                startOneActivityForResult(intent, CODE_REQUEST_PAYORDER);
            } else {
                boolean isZdd = Objects.equals(unfinshedOrderInfo.groupmodel, "2");
                if (Objects.equals(unfinshedOrderInfo.getBusinesscode(), "zdd") && unfinshedOrderInfo.getStatus() == 16) {
                    if (user != null && !TextUtils.isEmpty(user.drivernum)) {
                        ObjectBox.confirmRead(unfinshedOrderInfo.thirdgroupno, user.drivernum);
                    }
                    EventBus.getDefault().post(new Topic(unfinshedOrderInfo.thirdgroupno));
                    Intent intent = new Intent(mContext, ChatListActivity.class);
                    intent.putExtra("groupId", unfinshedOrderInfo.thirdgroupno);
                    intent.putExtra("quick", Objects.equals(unfinshedOrderInfo.groupmodel, "2"));
                    intent.putExtra("groupdeparturetype", unfinshedOrderInfo.getGroupdeparturetype());
                    mContext.startActivity(intent);
                } else {
                    Class destinationClass = isZdd ? ZddOrderDetailActivity.class : InterCityOrderDetail2Activity.class;
                    Intent intent = new Intent(mContext, destinationClass);
                    intent.putExtra("orderno", unfinshedOrderInfo.innerorderno);
                    intent.putExtra("operationType", unfinshedOrderInfo.operationType);
                    intent.putExtra("groupmodel", unfinshedOrderInfo.groupmodel);
                    intent.putExtra("groupdeparturetype", unfinshedOrderInfo.getGroupdeparturetype());
                    intent.putExtra("businesscode", unfinshedOrderInfo.getBusinesscode());
                    if (!isZdd) {
                        InterCityOrderDetail2Activity.proxyOrderDetail(mContext, intent);
                    } else {
                        mContext.startActivity(intent);
                    }
                }
            }
        } else if (unfinshedOrderInfo.getStatus() == 4) {
            Intent intent5 = new Intent(mContext, DriverClientBillingActivity.class);
            intent5.putExtra("order_no", unfinshedOrderInfo.getOrderno());
            intent5.putExtra("businesscode", unfinshedOrderInfo.getBusinesscode());
            startActivity(intent5);
        } else {
            Intent intent8 = new Intent();
            intent8.putExtra("order_no", unfinshedOrderInfo.getOrderno());
            intent8.putExtra("businesscode", unfinshedOrderInfo.getBusinesscode());
            NetworkOrderDetailActivity.startOrderActivity(NewDriverClientHomeActivity.this, unfinshedOrderInfo.getOrderno(), unfinshedOrderInfo.getBusinesscode(), intent8);
        }
    }


    private void starteHeartService() {
        Intent intent = new Intent(mContext, HeartbeatService.class);
        // The heartbeat service starts from onCreateFinish and is stopped by stopHeartService
        // during onDestroy.
        mContext.startService(intent);
    }

    private void stopHeartService() {
        Intent intent = new Intent(mContext, HeartbeatService.class);
        mContext.stopService(intent);
        // Also drops every queued message of the three push Handlers, so none is handled after the
        // screen is torn down.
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

    // type: 0/1 grab, 2 dispatched, 3/4 confirm
    private void grabOrderPrepare(final String orderno, final boolean isGrabPopups, final int type, final boolean isAgreement) {
        // Returns quietly without an order number or a current location. The location goes as
        // latitude first, for example "30.1,120.2".
        if (StringUtil.isEmpty(orderno)) {
            return;
        }
        if (AppLiveData.currentLocation == null) {
            return;
        }
        String currentLonlat = AppLiveData.currentLocation.getLatitude() + "," + AppLiveData.currentLocation.getLongitude();
        driverclientServer.grabOrderPrepare(orderno, currentLonlat, new BaseHandler<OrderInfo>() {

            @Override
            protected void handleSuccessMessage(OrderInfo data) {
                Log.i("hometag", "抢单前置消息：" + isFragmentFocus);
                boolean isAppoint = false;
                // isAppoint is true for businesscode "cjpc" or "zdd", or when timeEffectType is
                // "2".
                if (Objects.equals(data.businesscode, "cjpc") || Objects.equals(data.businesscode, "zdd")) {
                    isAppoint = true;
                } else if (data != null && data.getTimeEffectType().equals("2")) {
                    isAppoint = true;
                }
                // Picks the popup style. Types 3 and 4 always use APPOINT. Type 2 uses APPOINT or
                // NOW, and types 0 and 1 use APPOINT_GRAB or NOW_GRAB. Example: type 2 with
                // timeEffectType "1" and businesscode "taxi" gives NOW.
                PercentView.Status status = PercentView.Status.APPOINT_GRAB;
                if (type == 3 || type == 4) {
                    status = PercentView.Status.APPOINT;
                } else if (type == 2) {
                    if (isAppoint) {
                        status = PercentView.Status.APPOINT;
                    } else {
                        status = PercentView.Status.NOW;
                    }
                } else if (type == 0) {
                    if (isAppoint) {
                        status = PercentView.Status.APPOINT_GRAB;
                    } else {
                        status = PercentView.Status.NOW_GRAB;
                    }
                } else if (type == 1) {
                    if (isAppoint) {
                        status = PercentView.Status.APPOINT_GRAB;
                    } else {
                        status = PercentView.Status.NOW_GRAB;
                    }
                }
                // The popup shows before the voice prompt plays. A failed preparation does nothing
                // and the driver sees no popup.
                showWindow(orderno, data, type, status, isGrabPopups, isAgreement);
                if (data != null && !StringUtil.isEmpty(data.voiceMsg)) {
                    VoicePlayTool.getInstance().syncPlayText(data.voiceMsg);
                }
            }

            @Override
            protected void handleFailMessage(String msg) {

            }
        });
    }

    private void showWindow(String orderno, OrderInfo opt, int type, final PercentView.Status status, final boolean isGrabPopups, final boolean isAgreement) {
        // The popup goes on the top activity, which may not be this one. It is skipped when there
        // is none or when NotifyActivity is on top.
        final BaseTranslucentActivity topActivity = (BaseTranslucentActivity) ActivityManagerTool.getInstance().getTopActivity();
        if (topActivity == null || topActivity instanceof NotifyActivity) {
            return;
        }
        synchronized (orderQueue) {
            // Dismisses any popup already showing on that activity, so one order popup is shown at
            // a time.
            if (topActivity.mPopupWindow != null && topActivity.mPopupWindow.isShowing()) {
                topActivity.mPopupWindow.dismiss();
            }
            topActivity.mPopupWindow = new OrderPopupWindow(topActivity, opt, new OrderPopupWindow.OnClickListener() {
                @Override
                public void onClick(int viewId) {

                    // Grab types 0 and 1 switch the popup to its grabbing state and send the grab.
                    // Other types close the popup and may open the order.
                    if (type == 0 || type == 1) {
                        topActivity.mPopupWindow.setStatus(PercentView.Status.GRAB_ORDER);
                        topActivity.mPopupWindow.setPercentViewText("抢单中");
                        grabOrder(opt.getOrderno(), topActivity);
                    } else {

                        closeWindowAndStartActivity(topActivity, type, isGrabPopups, opt);
                    }
                }

                @Override
                public void onCompleted(int type) {
                    // This callback's type parameter shadows the outer type, so the popup's own
                    // value decides whether a detail screen opens.
                    closeWindowAndStartActivity(topActivity, type, isGrabPopups, opt);
                }

                @Override
                public void onIgnore(int position) {
                }
            });
            FrameLayout decorView = topActivity.findViewById(android.R.id.content);
            topActivity.mPopupWindow.setStatus(status);
            // Every call from grabOrderPrepare in this class passes true.
            topActivity.mPopupWindow.isShowIgnore(isAgreement);
            if (type == 3 || type == 4) {
                topActivity.mPopupWindow.setPercentViewText("确认");
            }
            // Shown over the activity's content view at offset zero.
            topActivity.mPopupWindow.showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    private void grabOrder(String orderno, final BaseTranslucentActivity activity) {
        // With no order number, the popup is just closed.
        if (StringUtil.isEmpty(orderno)) {
            activity.mPopupWindow.dismiss();
            return;
        }
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        driverclientServer.grabOrder(orderno, new BaseHandler<OrderInfo>() {
            @Override
            protected void handleSuccessMessage(OrderInfo data) {
                // After a successful grab the voice text plays and the detail opens, using the
                // nested order number (type 2). No detail opens when a navigation activity is on
                // top.
                activity.mPopupWindow.dismiss();
                VoicePlayTool.getInstance().syncPlayText(data.getVoiceMsg());
                if (!(activity instanceof BaseNavActivity)) {
                    startActivityByType(data, 2);
                }
                try {
                    // A non-numeric track id keeps the previous Constants.trackId, but tracking
                    // still starts.
                    Constants.trackId = Long.valueOf(data.getOrderInfo().getTrackid());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                LieyingPresent.getlieyingPresent().start(false);
            }

            @Override
            protected void handleFailMessage(String msg) {
                MyApplication.toast(msg);
                // On failure the popup shows its error state for 2000 ms, then closes through a
                // main-looper Handler.
                activity.mPopupWindow.setStatus(PercentView.Status.ERROR);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable(){
                    public void run(){
                        activity.mPopupWindow.dismiss();
                    }
                }, 2000); 
            }
        });
    }

    private void closeWindowAndStartActivity(BaseTranslucentActivity topActivity, int type, boolean isGrabPopups, OrderInfo opt) {
        // Only type 2 with data opens a detail screen, using the top-level order number (type 1 in
        // startActivityByType). Navigation activities are left in place.
        if (type == 2 && opt != null) {
            if (!(topActivity instanceof BaseNavActivity)) {
                startActivityByType(opt, 1);
            }
        }
        // The unfinished list reloads only when the popup sat on this home screen.
        if (isGrabPopups && topActivity instanceof NewDriverClientHomeActivity) {
            getUnfinishedOrderList();
        }
        topActivity.mPopupWindow.setFocusable(true);
        if (topActivity.mPopupWindow.isShowing()) {
            topActivity.mPopupWindow.dismiss();
        }
    }

    private void startActivityByType(OrderInfo opt, int type) {
        if (opt == null) {
            return;
        }
        // The popup reply carries the order number at the top level (type 1). The grab reply nests
        // it under getOrderInfo (any other type).
        if (opt.isWYCJSZ()) {
            if (type == 1) {
                startToStation(opt.getOrderno(), opt.businesscode);
            } else {
                startToStation(opt.getOrderInfo().getOrderno(), opt.businesscode);
            }
        } else if (opt.isTaxi()) {
            if (type == 1) {
                startToTaxi(opt.getOrderno(), opt.businesscode);
            } else {
                startToTaxi(opt.getOrderInfo().getOrderno(), opt.businesscode);
            }
        } else {
            if (type == 1) {
                startToNetwork(opt.getOrderno(), opt.businesscode);
            } else {
                startToNetwork(opt.getOrderInfo().getOrderno(), opt.businesscode);
            }
        }
    }

    private void startToStation(String orderno, String businesscode) {
        // autoNav picks the route planner instead of the detail screen. The type extra tells the
        // planner which detail mode follows.
        Intent intent = new Intent(mContext, autoNav ? NavPlanningActivity.class : StationOrderDetailActivity.class);
        intent.putExtra("type", NavPlanningData.NavPlanningMode.StationNavActivity.getCode());
        intent.putExtra("order_no", orderno);
        intent.putExtra("businesscode", businesscode);
        startActivity(intent);
    }

    private void startToTaxi(String orderno, String businesscode) {
        // The prepared intent goes to TaxiOrderDetail2Activity.startOrderActivity together with
        // the number and code.
        Intent intent = new Intent(mContext, autoNav ? NavPlanningActivity.class : TaxiOrderDetail2Activity.class);
        intent.putExtra("type", NavPlanningData.NavPlanningMode.TaxiOrderDetail2Activity.getCode());
        intent.putExtra("order_no", orderno);
        intent.putExtra("businesscode", businesscode);
        TaxiOrderDetail2Activity.startOrderActivity(mContext, orderno, businesscode, intent);
    }

    private void startToNetwork(String orderno, String businesscode) {
        Intent intent = new Intent(mContext, NetworkOrderDetailActivity.class);
        intent.putExtra("order_no", orderno);
        intent.putExtra("businesscode", businesscode);
        NetworkOrderDetailActivity.startOrderActivity(this, orderno, businesscode, intent);
    }

    // 1: running, 2: stopped by the driver, 0: offline
    private static int isrunCar;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the receipt screen, including cancel, reloads the unfinished order list.
        if (requestCode == CODE_REQUEST_PAYORDER) {
            getUnfinishedOrderList();
        }
    }


    /**
     * Request code for FaceAuthorizeActivity when run-car returns "1111".
     */
    private static final int Request_Runcar_FaceID = 1301;

    private void checkLocationPermissionThenRunCar() {
        // Gets a location, asking for permission if needed. On success it restarts the location
        // service and passes control to HealthService.runCar, which either calls runcar or shows
        // the clock-in prompt.
        LocationUtil locationUtil = new LocationUtil(this, new LocationUtil.LocationBack() {
            @Override
            public void location(AMapLocation aMapLocation) {
                startService(new Intent(getApplicationContext(), LoactionService.class));
                healthService.runCar();
            }

            @Override
            public void locationFail(String message) {
                MyApplication.toast(message);
            }
        });
        locationUtil.getNowLocWithCallPermission();
    }

    private void runcar() {
        // Location is required. Without it a toast appears and no request is sent.
        if (AppLiveData.currentLocation == null) {
            MyApplication.toast("获取不到位置信息!");
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(NewDriverClientHomeActivity.this);
        }
        driverclientServer.runCar(AMapUtil.getLocLatlonString(), new BaseHandler<RunCarBean>() {

            @Override
            protected void showDialog(String message) {
                progressDialog.show(message);
            }


            @Override
            protected void dismissDialog(String message) {
                progressDialog.dismiss(message);
            }

            @Override
            protected void handleSuccessMessage(RunCarBean data) {
                // The server status decides the next step. "0000" goes on duty; "1111" opens face
                // authorization; "2222" shows the fatigue popup; "3333" and "4444" show clock-in
                // prompts; "7777" shows the no-face popup; "5555" offers the profile page; "6666"
                // shows an info alert. Other statuses show nothing.
                String status = data.status;

                if ("0000".equals(status)) {
                    isrunCar = 1;
                    VoicePlayTool.getInstance().syncPlayText(data.message);
                    runcarSuccess();
                    updateRuncarUI(true);
                } else if ("1111".equals(status)) {
                    Intent intent = new Intent(mContext, FaceAuthorizeActivity.class);
                    startActivityForResult(intent, Request_Runcar_FaceID);
                } else if ("2222".equals(status)) {
                    // The built-in text is used only when the server message is empty.
                    String message = "您已连续接单4小时，请不要疲劳驾驶！";
                    if (!TextUtils.isEmpty(data.message)) {
                        message = data.message;
                    }
                    initFatigue_remind(message);

                } else if ("3333".equals(status)) {
                    // Type 2 uses the server's text; "4444" below uses type 1 with built-in text.
                    // Both buttons lead to the clock-in page.
                    healthService.initHealth_clock_in(2, data.message, "取消", "查看详情");

                } else if ("4444".equals(status)) {
                    healthService.initHealth_clock_in(1, "尊敬的司机您好，出车前，请自觉完成[健康打卡]，请务必如实填写，如有瞒报可能承担法律责任。", "取消", "去打卡");
                } else if ("7777".equals(status)) {
                    showNoFaceID(data.message);
                } else if ("5555".equals(status)) {

                    // Inflated with no parent because PopWindow adds it as the alert's top view.
                    LinearLayout topView = (LinearLayout) LayoutInflater.from(NewDriverClientHomeActivity.this)
                            .inflate(R.layout.runcar_top_img, null);
                    new PopWindow.Builder(mContext)
                            .setStyle(PopWindow.PopWindowStyle.PopAlert)
                            .setMessage(data.message)
                            .setIsShowCircleBackground(true)
                            .addTopView(topView)
                            .addBottomButton(new PopItemAction("取消", PopItemAction.PopItemStyle.Bottom_Left, new PopItemAction.OnClickListener() {
                                @Override
                                public void onClick() {
                                }
                            }))
                            .addBottomButton(new PopItemAction("去完善", PopItemAction.PopItemStyle.Bottom_Right, new PopItemAction.OnClickListener() {
                                @Override
                                public void onClick() {
                                    gotoPerfection();
                                }
                            }))
                            .show();
                } else if ("6666".equals(status)) {
                    new PopWindow.Builder(mContext)
                            .setStyle(PopWindow.PopWindowStyle.PopAlert)
                            .setTitle("温馨提示")
                            .setMessage(data.message)
                            .setIsShowCircleBackground(true)
                            .addBottomButton(new PopItemAction("确认", PopItemAction.PopItemStyle.Bottom_Right, new PopItemAction.OnClickListener() {
                                @Override
                                public void onClick() {

                                }
                            }))
                            .show();
                }

                // This start(true) call runs only for status "0000".
                // For "0000", runcarSuccess has already started tracking the same way.
                if ("0000".equals(status)) {
                    LieyingPresent.getlieyingPresent().start(true);
                }
            }

            @Override
            protected void handleFailMessage(String errorMessage) {
                // On failure the progress dialog is closed with the error text, and the same text
                // is shown in an alert with one button.
                progressDialog.dismiss(errorMessage);
                new PopWindow.Builder(mContext)
                        .setStyle(PopWindow.PopWindowStyle.PopAlert)
                        .setTitle("温馨提示")
                        .setMessage(errorMessage)
                        .setIsShowCircleBackground(true)
                        .addBottomButton(new PopItemAction("确定", PopItemAction.PopItemStyle.Bottom_Right, new PopItemAction.OnClickListener() {
                            @Override
                            public void onClick() {

                            }
                        }))
                        .show();
            }
        });

    }

    private void initFatigue_remind(String remind) {
        // bgAlpha(0.5f) is undone with bgAlpha(1f) on every close path, the button and the dismiss
        // listener, including outside touches.
        bgAlpha(0.5f);
        PopupWindow popupWindow = new PopupWindow(this);
        View view = View.inflate(this, R.layout.popup_tired_remind, null);
        TextView tv_remind = (TextView) view.findViewById(R.id.tv_remind);
        TextView tv_roger = (TextView) view.findViewById(R.id.tv_roger);
        tv_remind.setText(remind);
        tv_roger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgAlpha(1f);
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        // A full-screen popup anchored to the user icon with no offset.
        popupWindow.showAsDropDown(title_left_userself, 0, 0);
    }

    private void runcarSuccess() {
        // Starts track reporting with true, unlike the false used after a grabbed order, then
        // switches the UI on duty.
        LieyingPresent.getlieyingPresent().start(true);
        updateRuncarUI(true);
        isrunCar = 1;
    }

    private TipDialog noFaceIDTipDialog;

    private void showNoFaceID(String message) {
        // Popup type 3 has no cancel button, and its confirm only closes.
        initRemindPopupWindow(3, message, "", "好的", false);
    }

    /**
     * popupType picks the confirm action. 1 stops work after a location check, 2 clears the user
     * and opens login, 5 opens float-permission settings. 3 and 4 just close. Cancel does extra
     * work only for type 5, where it stops the float window service.
     */
    private void initRemindPopupWindow(int popupType, String remind, String cancel, String opertion, boolean isShowCancel) {
        bgAlpha(0.5f);
        PopupWindow popupWindow = new PopupWindow(this);
        View view = View.inflate(this, R.layout.popup_common_reminder, null);
        TextView tv_reminder = (TextView) view.findViewById(R.id.tv_reminder);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_clock_in = (TextView) view.findViewById(R.id.tv_clock_in);
        tv_reminder.setText(remind);
        tv_cancel.setText(cancel);
        tv_clock_in.setText(opertion);

        if (isShowCancel) {
            tv_cancel.setVisibility(View.VISIBLE);
        } else {
            tv_cancel.setVisibility(View.GONE);
        }

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgAlpha(1f);
                popupWindow.dismiss();
                if (popupType == 5) {
                    stopService(new Intent(mContext, FloatWindowService.class));
                }
            }
        });
        tv_clock_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgAlpha(1f);
                popupWindow.dismiss();
                if (popupType == 1) {
                    checkLocationPermissionThenStopCar();
                } else if (popupType == 2) {
                    AppCacheData.getInstance().clearUser();
                    Intent intent = new Intent(NewDriverClientHomeActivity.this, LoginActivity.class);
                    // CLEAR_TOP plus finish removes this screen, and overridePendingTransition(0,
                    // 0) turns off the switch animation.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                } else if (popupType == 5) {
                    FloatWindowService.toSettingPageForFloatPermission(mContext);
                }


            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.showAsDropDown(title_left_userself, 0, 0);
    }

    private void checkLocationPermissionThenStopCar() {
        // Stopping also needs a location fix first. stopCar runs only after the location callback
        // succeeds.
        LocationUtil locationUtil = new LocationUtil(this, new LocationUtil.LocationBack() {
            @Override
            public void location(AMapLocation aMapLocation) {
                stopCar();
            }

            @Override
            public void locationFail(String message) {
                MyApplication.toast(message);
            }
        });
        locationUtil.getNowLocWithCallPermission();
    }

    private void stopCar() {
        if (AppLiveData.currentLocation == null) {
            MyApplication.toast("获取不到位置信息!");
            return;
        }
        // progressDialog and driverclientServer were created in initData. Success turns the UI off
        // duty and sets isrunCar to 2 so onResume keeps it that way. Failure shows popup type 4.
        driverclientServer.stopCar(AMapUtil.getLocLatlonString(), new BaseHandler<String>() {

            @Override
            protected void showDialog(String message) {
                progressDialog.show(message);
            }


            @Override
            protected void dismissDialog(String message) {
                progressDialog.dismiss(message);
            }

            @Override
            protected void handleSuccessMessage(String msg) {
                VoicePlayTool.getInstance().syncPlayText(msg);
                updateRuncarUI(false);
                isrunCar = 2;
            }

            @Override
            protected void handleFailMessage(String errorMessage) {
                progressDialog.dismiss(errorMessage);
                initRemindPopupWindow(4, errorMessage, "", "知道了", false);
            }
        });
    }


    private void openNotifyView() {
        // Once the float permission question has been asked, the run-car chain starts straight
        // away. Otherwise, without the permission, the flag is set before prompting, so the next
        // tap skips the prompt whatever the driver chose.
        if(AppCacheData.getInstance().getFloatSet()) {
            checkLocationPermissionThenRunCar();
        }else {
            if (!FloatWindowService.hasFloatPermission(this)) {
                AppCacheData.getInstance().setFloatSet(true);
                initRemindPopupWindow(5, "获取您的悬浮窗权限，为您自动推送订单状态变更信息、活动、派单信息时使用。拒绝或取消授权不影响使用其他服务。\n" +
                        "现在去授权吗？", "关闭", "去授权", true);
            } else {
                checkLocationPermissionThenRunCar();
            }
        }
    }

    private void showFloatView() {
        boolean floatSwitch = AppCacheData.getInstance().getFloatSwitch();
        boolean floatSet = AppCacheData.getInstance().getFloatSet();
        // Runs only when the float switch is off and the float permission question has already
        // been asked. It starts the float window service either way.
        if (!floatSwitch && floatSet) {

            boolean permission = FloatWindowService.hasFloatPermission(this);

            Intent intent = new Intent(mContext, FloatWindowService.class);
            startService(intent);

            if (permission) {
                AppCacheData.getInstance().setFloatSet(true);
            } else {
                // Without permission, the prompt is posted on the anchor view 500 ms later, and
                // the popup is then anchored to that same view.
                title_left_userself.postDelayed(() -> {
                    initRemindPopupWindow(5, "悬浮小球需到手机设置允许 示例应用 显示在其他应用的上层。\n" +
                            "现在去授权吗？", "关闭", "去授权", true);
                }, 500);
            }
        }
    }




    public void getServicePhone() {
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        driverclientServer.getServicePhone(new BaseHandler<String>() {

            @Override
            protected void handleSuccessMessage(String response) {
                try {
                    // The reply is a JSON string. optString yields "" when "phone" is absent, and
                    // bad JSON is printed and ignored.
                    JSONObject obj = new JSONObject(response);
                    AppCacheData.getInstance().setServerPhone(obj.optString("phone"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void getUpdateparams() {
        // Created once with empty callbacks. Every onResume asks it for update parameters again.
        if (updateTool == null) {
            updateTool = new UpdateTool(this);
            updateTool.setCallback(new IUpdateTool() {
                @Override
                public void equUpdate() {

                }

                @Override
                public void noteUpdate() {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void gotoMain() {

                }
            });
        }
        updateTool.getUpdateparams();
    }

    private void showPrivacyPage() {
        // A reply of "1" opens the privacy policy screen. Any other reply or a failure does
        // nothing.
        driverclientServer.agreementPopup(LogoActivity.APP_AGREE, new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String s) {
                if ("1".equals(s)) {
                    startActivity(new Intent(NewDriverClientHomeActivity.this, PrivacyPolicyActivity.class));
                }
            }
        });
    }

    private void getSystemParameter() {
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }
        mUserServer.getSystemParameter(new BaseHandler<SystemParameter>() {

            @Override
            protected void handleSuccessMessage(SystemParameter data) {
                // Stores the server's system parameters in the app config on every resume.
                MyApplication.getConfig().setConfig(data);
            }
        });

    }

    private void registerStatusCodeHandlers() {
        // For the grab-order URL and the group-creation URL, status "2222" shows a dialog with the
        // server message and a call button. The phone number comes from the response's
        // servicephone field, and both handlers return true.
        StatusCodeHandlerRegistry.getInstance().register(GlobalUrlConfig.MAIN_HOST + NetcarConfig.grabOrder, "2222",  (statusCode, response, originalHandler) -> {
            String servicePhone = response.optString("servicephone");
            CommonDialogUtil.showCallPhoneDialog(
                    "提示",
                    response.optString("message"),
                    "我知道了",
                    "拨打电话",
                    servicePhone,
                    "#3474ee",
                    servicePhone
            );
            return true;
        });
        StatusCodeHandlerRegistry.getInstance().register(GlobalUrlConfig.MAIN_HOST + "/driver/v1.1/index/creategroup", "2222",  (statusCode, response, originalHandler) -> {
            String servicePhone = response.optString("servicephone");
            CommonDialogUtil.showCallPhoneDialog(
                    "提示",
                    response.optString("message"),
                    "我知道了",
                    "拨打电话",
                    servicePhone,
                    "#3474ee",
                    servicePhone
            );
            return true;
        });
    }

    /**
     * Holds the health clock-in state. isHealth comes from the last getRemind reply, and the
     * stored clock-in date is compared with current_date to decide the health card and whether
     * going on duty needs a clock-in first.
     */
    private class HealthService {
        private String isHealth;
        /**
         * Captured once, when initData creates the helper, and not refreshed afterwards.
         */
        private String current_date = StringUtils.getDate();
        /**
         * "2021" is the fallback when no clock-in date has been saved.
         */
        private String clock_in_date = SharedPrefrenceUtils.getString(NewDriverClientHomeActivity.this, "clock_in_date", "2021");

        private void setHealThState(String isHealth) {
            this.isHealth = isHealth;
            setHealThState();
        }

        private void setHealThState() {
            // Re-reads the stored date each time. The card shows only when isHealth is "1" and the
            // stored date differs from current_date.
            clock_in_date = SharedPrefrenceUtils.getString(NewDriverClientHomeActivity.this, "clock_in_date", "2021");
            if ("1".equals(isHealth)) {
                if (current_date.equals(clock_in_date)) {
                    rl_health_clock_in.setVisibility(View.GONE);
                } else {
                    rl_health_clock_in.setVisibility(View.VISIBLE);
                }
            } else {
                rl_health_clock_in.setVisibility(View.GONE);
            }
        }

        private void closeHealth() {
            rl_health_clock_in.setVisibility(View.GONE);
            // Saves current_date as the clock-in date. After closing the card, runCar treats the
            // current date as clocked in.
            SharedPrefrenceUtils.saveString(mContext, "clock_in_date", current_date);
            clock_in_date = SharedPrefrenceUtils.getString(NewDriverClientHomeActivity.this, "clock_in_date", "2021");
        }

        private void runCar() {
            // When health checks are on and the dates differ, the clock-in prompt appears instead
            // of the run-car request. With isHealth not "1", the request goes out at once.
            if ("1".equals(isHealth)) {
                if (current_date.equals(clock_in_date)) {
                    runcar();
                } else {
                    initHealth_clock_in(1, "尊敬的司机您好，出车前，请自觉完成[健康打卡]，请务必如实填写，如有瞒报可能承担法律责任。", "取消", "去打卡");
                }
            } else {
                runcar();
            }
        }

        /**
         * Builds the same full-screen, bgAlpha-paired popup as initRemindPopupWindow from the
         * health layout. Types 1 and 2 both open the clock-in page on confirm.
         */
        private void initHealth_clock_in(int type, String title, String cancelText, String operationText) {
            bgAlpha(0.5f);
            PopupWindow popupWindow = new PopupWindow(NewDriverClientHomeActivity.this);
            View view = View.inflate(NewDriverClientHomeActivity.this, R.layout.popup_health_clock_in, null);
            TextView tv_reminder = (TextView) view.findViewById(R.id.tv_reminder);
            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            TextView tv_clock_in = (TextView) view.findViewById(R.id.tv_clock_in);
            tv_reminder.setText(title);
            tv_cancel.setText(cancelText);
            tv_clock_in.setText(operationText);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bgAlpha(1f);
                    popupWindow.dismiss();
                }
            });
            tv_clock_in.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bgAlpha(1f);
                    popupWindow.dismiss();
                    if (type == 1) {
                        startActivity(new Intent(mContext, HealthPunchWebActivity.class));
                    } else if (type == 2) {

                        startActivity(new Intent(mContext, HealthPunchWebActivity.class));
                    }
                }
            });
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    bgAlpha(1f);
                }
            });
            popupWindow.setContentView(view);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(null);
            popupWindow.showAsDropDown(title_left_userself, 0, 0);
        }
    }
}
