package cn.alrolix.driver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.dataoperate.ObjectBox;
import cn.alrolix.driver.app.dataoperate.PreferenceHandle;
import cn.alrolix.driver.app.tool.ServiceTool;
import cn.alrolix.driver.app.util.AppForegroundTracker;
import cn.alrolix.driver.app.util.Logger;
import cn.alrolix.driver.app.util.MobileInfoUtil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.UmengPrivacyHelper;
import cn.alrolix.driver.user.bean.VipUser;

import com.amap.api.maps.MapsInitializer;
import com.ta.util.db.TASQLiteDatabasePool;
import com.umeng.message.PushAgent;

import java.io.File;

/**
 * 应用入口：全局上下文、配置存储、数据库连接池，以及隐私同意后才初始化的三方 SDK
 */
public class MyApplication extends Application {
    private static final String TAG = "MyApplication";
    /** 推送服务（Kotlin 类 app/service/MQTTService） */
    private static final String MQTT_SERVICE = "cn.alrolix.driver.app.service.MQTTService";

    public static MyApplication instance;
    /** 设备标识，POST 请求的 deviceid；同意隐私协议前为空串 */
    public static String devicId = "";
    /** 当前可见的 Activity，弹框与跳转用 */
    public static Activity activityContext;
    private static Context context;

    private static PreferenceHandle config;
    private TASQLiteDatabasePool sqLiteDatabasePool;
    private boolean authorizationPartyInited;
    private boolean baiduFaceSdkInited;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        config = new PreferenceHandle(this);
        ObjectBox.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                AppForegroundTracker.onActivityStarted();
            }

            @Override
            public void onActivityResumed(Activity activity) {
                activityContext = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                AppForegroundTracker.onActivityStopped();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activityContext == activity) {
                    activityContext = null;
                }
            }
        });
        // 已同意过隐私协议的再次启动，直接初始化需要授权的三方
        if (isPrivacyConsented()) {
            initNeedAuthorizationParty();
        }
    }

    /**
     * 用户同意隐私协议后才可初始化的三方：地图隐私、友盟（统计采集策略、推送）（注册得到 deviceToken）、设备标识
     */
    public synchronized void initNeedAuthorizationParty() {
        if (!isPrivacyConsented()) {
            return;
        }
        if (authorizationPartyInited) {
            return;
        }
        authorizationPartyInited = true;
        try {
            MapsInitializer.updatePrivacyShow(this, true, true);
            MapsInitializer.updatePrivacyAgree(this, true);
        } catch (Throwable e) {
            Logger.e(TAG, "map privacy " + e);
        }
        UmengPrivacyHelper.onPrivacyConsentGranted(this);
        try {
            PushAgent.getInstance(this).onAppStart();
        } catch (Throwable e) {
            Logger.e(TAG, "push " + e);
        }
        devicId = StringUtil.getString(MobileInfoUtil.getDeviceId(this));
        // 推送注册的设备 token，MQTT 主题与登录都用它
        AppCacheData.getInstance().registerDeviceToken();
    }

    /** 是否已同意隐私协议（LogoActivity 写入的 privacy_agreement 偏好） */
    private boolean isPrivacyConsented() {
        return getSharedPreferences("privacy_agreement", Context.MODE_PRIVATE)
                .getBoolean("privacy_agreement", false);
    }

    /** 人脸识别 SDK 初始化（仅一次） */
    public synchronized void initBaiduFaceSdk() {
        if (baiduFaceSdkInited) {
            return;
        }
        baiduFaceSdkInited = true;
        Logger.i(TAG, "face sdk init");
    }

    /** 应用是否在后台 */
    public boolean isBackground() {
        return !AppForegroundTracker.isAppInForeground();
    }

    public synchronized TASQLiteDatabasePool getSQLiteDatabasePool() {
        if (sqLiteDatabasePool == null) {
            sqLiteDatabasePool = TASQLiteDatabasePool.getInstance(this);
        }
        return sqLiteDatabasePool;
    }

    public static MyApplication getApplication() {
        return instance;
    }

    public static PreferenceHandle getConfig() {
        if (config == null) {
            config = new PreferenceHandle(instance);
        }
        return config;
    }

    public static boolean getBooleanConfig(String key, boolean def) {
        return getConfig().getBoolean(key, def);
    }

    public static SharedPreferences getSharedPreferences() {
        return instance.getSharedPreferences(PreferenceHandle.CONFIG_NAME, Context.MODE_PRIVATE);
    }

    public static VipUser getVipUser() {
        return AppCacheData.getInstance().getUser();
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static void initDialogContext(Activity activity) {
        activityContext = activity;
    }

    /** 吐司，任何线程都可调用 */
    public static void toast(final String msg) {
        if (StringUtil.isEmpty(msg) || instance == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(() -> Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show());
        }
    }

    /** 拨打电话（打开拨号页） */
    public static void callTelPhone(String phone) {
        if (StringUtil.isEmpty(phone)) {
            toast("电话号码为空");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        Context ctx = activityContext != null ? activityContext : instance;
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            ctx.startActivity(intent);
        } catch (Exception e) {
            toast("无法拨打电话");
        }
    }

    /** 客户端信息：android|版本名|版本号|机型|系统版本 */
    public static String getClientInfo() {
        String versionName = "";
        long versionCode = 0;
        try {
            PackageInfo pi = instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0);
            versionName = pi.versionName;
            versionCode = Build.VERSION.SDK_INT >= 28 ? pi.getLongVersionCode() : pi.versionCode;
        } catch (Exception e) {
            Logger.e(TAG, "package info " + e);
        }
        return "android|" + StringUtil.getString(versionName) + "|" + versionCode + "|"
                + Build.MODEL + "|" + Build.VERSION.RELEASE;
    }

    /** 清除缓存：缓存目录与配置存储 */
    public static void cleanCach() {
        if (instance == null) {
            return;
        }
        deleteDir(instance.getCacheDir());
        getConfig().clear();
    }

    private static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteDir(f);
                }
                f.delete();
            }
        }
    }

    /** 已登录且 MQTT 服务未运行时启动它 */
    public static void checkMqttService(Context ctx) {
        VipUser user = AppCacheData.getInstance().getUser();
        if (user == null || StringUtil.isEmpty(user.drivertoken)) {
            return;
        }
        if (StringUtil.isEmpty(AppCacheData.getInstance().getDeviceToken())) {
            return;
        }
        if (ServiceTool.isServiceRunning(ctx, MQTT_SERVICE)) {
            return;
        }
        Intent intent = new Intent().setClassName(ctx, MQTT_SERVICE);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ctx.startForegroundService(intent);
            } else {
                ctx.startService(intent);
            }
        } catch (Exception e) {
            Logger.e(TAG, "start mqtt " + e);
        }
    }
}
