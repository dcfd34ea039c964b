package cn.alrolix.driver.user.present;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.netcar.bean.DriverBasisInfo;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.user.bean.MessageAccount;
import cn.alrolix.driver.user.bean.MessageListener;
import cn.alrolix.driver.user.bean.MessageLocation;
import cn.alrolix.driver.user.bean.MessageNetwork;
import cn.alrolix.driver.user.bean.MessageSchedule;
import cn.alrolix.driver.user.bean.VipUser;

/**
 * 听单检测:依次检测网络、定位、账号、调度状态和听单条件(通知权限、出车状态),
 * 每一项的结果在主线程回调给界面。界面每项动画 3 秒,所以各项之间间隔 STEP_DELAY。
 */
public class CheckListenerPresent {

    public interface CheckCallback {
        void onCheckStarted();

        void onNetworkChecked(MessageNetwork result);

        void onLocationChecked(MessageLocation result);

        void onAccountChecking();

        void onAccountChecked(MessageAccount result);

        void onScheduleChecked(MessageSchedule result);

        void onListenerChecked(MessageListener result);

        void onCheckFinished(int errorCount);
    }

    private static final long STEP_DELAY = 3000L;
    // 账号检测请求的最长等待时间(请求无响应时按异常处理)
    private static final long ACCOUNT_TIMEOUT = 10000L;

    private final Activity activity;
    private final CheckCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DriverclientServer driverclientServer;

    // 每次检测的序号,取消或重新开始后旧的回调作废
    private int checkId;
    private int errorCount;
    private boolean accountAnswered;
    private DriverBasisInfo.DataBean driverInfo;

    public CheckListenerPresent(Activity activity, CheckCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * 开始检测(重复调用会重新开始)
     */
    public void startChecker() {
        cancelCheck();
        final int id = ++checkId;
        errorCount = 0;
        driverInfo = null;
        callback.onCheckStarted();

        MessageNetwork network = checkNetwork();
        if (!network.result) {
            errorCount++;
        }
        callback.onNetworkChecked(network);

        handler.postDelayed(() -> {
            if (id != checkId) return;
            MessageLocation location = checkLocation();
            if (!(location.result && location.locationPermission)) {
                errorCount++;
            }
            callback.onLocationChecked(location);
            handler.postDelayed(() -> checkAccount(id), STEP_DELAY);
        }, STEP_DELAY);
    }

    /**
     * 取消检测:移除所有未执行的步骤,未返回的请求结果将被忽略
     */
    public void cancelCheck() {
        checkId++;
        handler.removeCallbacksAndMessages(null);
        if (driverclientServer != null) {
            driverclientServer.cancel(true);
            driverclientServer = null;
        }
    }

    private MessageNetwork checkNetwork() {
        MessageNetwork network = new MessageNetwork();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            network.result = info != null && info.isConnected();
        }
        return network;
    }

    private MessageLocation checkLocation() {
        MessageLocation location = new MessageLocation();
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = false;
        if (lm != null) {
            try {
                enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception e) {
                enabled = false;
            }
        }
        location.isLocationEnabled = enabled;
        location.result = enabled;
        location.locationPermission =
                activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        return location;
    }

    /**
     * 账号检测:本地有登录用户,并且服务端能查到司机信息才算正常
     */
    private void checkAccount(final int id) {
        if (id != checkId) return;
        callback.onAccountChecking();
        accountAnswered = false;
        VipUser user = AppCacheData.getInstance().getUser();
        if (user == null || TextUtils.isEmpty(user.drivertoken)) {
            accountChecked(id, false, "未登录");
            return;
        }
        driverclientServer = new DriverclientServer();
        driverclientServer.loginInfo(new BaseHandler<DriverBasisInfo>() {
            @Override
            protected void handleSuccessMessage(DriverBasisInfo data) {
                if (id != checkId) return;
                DriverBasisInfo.DataBean bean = data == null ? null : data.getData();
                driverInfo = bean;
                accountChecked(id, bean != null, bean == null ? "未查询到司机信息" : "");
            }

            @Override
            protected void handleFailMessage(String msg) {
                if (id != checkId) return;
                accountChecked(id, false, msg);
            }

            @Override
            protected void dimission(String msg) {
                if (id != checkId) return;
                accountChecked(id, false, msg);
            }
        });
        // 请求无响应(网络异常)时按账号异常处理
        handler.postDelayed(() -> accountChecked(id, false, "网络异常"), ACCOUNT_TIMEOUT);
    }

    private void accountChecked(final int id, boolean ok, String message) {
        if (id != checkId || accountAnswered) return;
        accountAnswered = true;
        MessageAccount account = new MessageAccount();
        account.result = !ok; // 界面以 true 表示账号异常
        account.message = message;
        if (!ok) {
            errorCount++;
        }
        callback.onAccountChecked(account);
        handler.postDelayed(() -> checkSchedule(id), STEP_DELAY);
    }

    private void checkSchedule(final int id) {
        if (id != checkId) return;
        MessageSchedule schedule = new MessageSchedule();
        String dispatch = driverInfo != null ? driverInfo.getDispatchstatus()
                : (AppLiveData.dispatchstatus == null ? null : String.valueOf(AppLiveData.dispatchstatus));
        if (driverInfo != null) {
            AppLiveData.dispatchstatus = driverInfo.getDispatchstatus();
            AppLiveData.dispatchmsg = driverInfo.getDispatchmsg();
        }
        // dispatchstatus 为 "1" 表示被调度限制
        schedule.dispatchstatus = !"1".equals(dispatch);
        if (!schedule.dispatchstatus) {
            errorCount++;
        }
        callback.onScheduleChecked(schedule);
        handler.postDelayed(() -> checkListener(id), STEP_DELAY);
    }

    private void checkListener(final int id) {
        if (id != checkId) return;
        MessageListener listener = new MessageListener();
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        listener.notificationResult = nm == null || nm.areNotificationsEnabled();
        listener.goCar = driverInfo != null && "1".equals(driverInfo.getIsOnline());
        listener.result = listener.notificationResult && listener.goCar;
        if (!listener.result) {
            errorCount++;
        }
        callback.onListenerChecked(listener);
        handler.postDelayed(() -> {
            if (id != checkId) return;
            callback.onCheckFinished(errorCount);
        }, STEP_DELAY);
    }
}
