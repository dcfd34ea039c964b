/*
 * Keeps a high-accuracy AMap location client running and stores each successful result in
 * AppLiveData.currentLocation for the heartbeat. A repeating elapsed-time alarm broadcasts action
 * LOCATION every alarmInterval seconds to a receiver registered in onCreate. Each tick restarts
 * TimeService if needed and sets the location client to background mode, with a notification, or
 * turns that mode off, depending on whether the app is in the background. On Android O and later
 * the service also runs in the foreground under notification id 2001.
 */
package cn.alrolix.driver.netcar.service;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.service.TimeService;
import cn.alrolix.driver.app.tool.ServiceTool;
import cn.alrolix.driver.app.util.NotificationUtil;
import cn.alrolix.driver.app.util.StringUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 车辆位置信息
 */
public class LoactionService extends Service {
    private final static String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    public AMapLocationClient mLocationClientG = null;
    public AMapLocationClientOption mLocationOptionG = null;
    public AMapLocationListener mLocationListenerG = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (null != loc) {
                if (loc.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    // Only fixes with LOCATION_SUCCESS are stored, so a failed fix keeps the last
                    // good location for the heartbeat.
                    AppLiveData.currentLocation = loc;
                } else {
                    Log.e("AmapError", "location Error, ErrCode:" + loc.getErrorCode()
                            + ", errInfo:" + loc.getErrorInfo());
                }

            }
        }

    };

    private Intent alarmIntent = null;
    private PendingIntent alarmPi = null;
    private AlarmManager alarm = null;
    /**
     * Alarm period in seconds; initAlarm multiplies it by 1000, so 10 means one broadcast every
     * 10000 ms.
     */
    private int alarmInterval = 10;

    private BroadcastReceiver alarmReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Matches the only action in the filter registered in initAlarm.
            if (intent.getAction().equals("LOCATION")) {
                checkTimeService(context);
                if (mLocationClientG != null) {
                    try {
                        if (MyApplication.getApplication().isBackground()) {
                            // Uses notification id 2001, the same id passed to startForeground in
                            // onStartCommand.
                            mLocationClientG.enableBackgroundLocation(2001, NotificationUtil.getNotification());
                        } else {
                            mLocationClientG.disableBackgroundLocation(true);
                        }
                    } catch (Exception E) {
                        // Errors from switching modes are only printed; the next alarm tick tries
                        // again.
                        E.printStackTrace();
                    }
                }
            }
        }
    };
    private NotificationManager notificationManager = null;
    boolean isCreateChannel = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every start command rather than in onCreate, and only on Android O and
            // later.
            startForeground(2001, NotificationUtil.getNotification());
        }
        return START_STICKY;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The alarm receiver checks mLocationClientG for null, so ticks still run checkTimeService
        // if initLoc returned early.
        initLoc();
        initAlarm();

    }

    @Override
    public void onDestroy() {
        //销毁时停止定位，并取消通知
        if (mLocationClientG != null) {
            mLocationClientG.disableBackgroundLocation(true);
            mLocationClientG.onDestroy();
        }

        if (alarmReceiver != null) {
            unregisterReceiver(alarmReceiver);
            // Set to null after unregistering, so this block unregisters the receiver at most
            // once.
            alarmReceiver = null;
        }
        if (alarm != null) {
            // Cancels with the same alarmPi that initAlarm passed to setRepeating, which matches
            // that alarm.
            alarm.cancel(alarmPi);

        }
        super.onDestroy();
    }

    private void initLoc() {


        try {
            // If construction fails, mLocationClientG stays null and the location setup below
            // is skipped.
            mLocationClientG = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        mLocationOptionG = new AMapLocationClientOption();
        //设置定位监听
        mLocationClientG.setLocationListener(mLocationListenerG);
        //设置定位模式为高精度模式
        mLocationOptionG.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否启用传感器
        mLocationOptionG.setSensorEnable(true);
        // Requests a location every 5000 ms; the listener keeps only successful ones.
        mLocationOptionG.setInterval(5000L);
        mLocationOptionG.setNeedAddress(true);
        mLocationOptionG.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        mLocationClientG.setLocationOption(mLocationOptionG);
        mLocationClientG.startLocation();
    }

    private void initAlarm() {
        alarmIntent = new Intent();
        alarmIntent.setAction("LOCATION");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // 适配 Android 12（31）以上版本
            // PendingIntent 需要指定 FLAG_IMMUTABLE（不可变）
            alarmPi = PendingIntent.getBroadcast(this, 0, alarmIntent,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            // 老版本保持不变
            alarmPi = PendingIntent.getBroadcast(this, 0, alarmIntent, 0);

        }

        alarm = (AlarmManager) this.getSystemService(ALARM_SERVICE);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("LOCATION");
        // Registered at runtime, so the alarm broadcasts reach this service only while it is
        // alive; onDestroy unregisters it.
        registerReceiver(alarmReceiver, intentFilter);
        if (alarm != null) {
            // ELAPSED_REALTIME_WAKEUP counts from boot and can wake the device; the first
            // broadcast comes 5000 ms from now, then one every 10000 ms.
            alarm.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() //开机到现在的时间
                            + 5000, //开始时间
                    alarmInterval * 1000, //间隔时间
                    alarmPi //闹钟到时的意图
            );
        }

    }

    private void checkTimeService(Context context) {

        if (context == null) {
            return;
        }

        // TimeService is not started until the cached user has a non-empty driver token.
        if (StringUtil.isEmpty(AppCacheData.getInstance().getUser().drivertoken)) {
            return;
        }
        boolean isRun = ServiceTool.isServiceRunning(context, TimeService.class.getName());
        if (!isRun) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On O and later TimeService is started only while the app is in the foreground;
                // from the background this tick does nothing and a later tick tries again.
                if (!MyApplication.instance.isBackground()) {
                    context.startForegroundService(new Intent(context, TimeService.class));
                }
            } else {
                // Before O a plain startService is used whether or not the app is in the
                // background.
                context.startService(new Intent(context, TimeService.class));
            }

        }
    }


}
