package cn.alrolix.driver.app.config;

import android.content.Context;
import android.content.SharedPreferences;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.user.bean.VipUser;

import com.google.gson.Gson;

import java.util.UUID;

/**
 * 持久化缓存：登录用户、设备 token、客服电话与悬浮窗设置（SharedPreferences）
 */
public class AppCacheData {
    private static final String CACHE_NAME = "app_cache_data";
    private static final String KEY_USER = "vip_user";
    private static final String KEY_DEVICE_TOKEN = "device_token";
    private static final String KEY_SERVER_PHONE = "server_phone";
    private static final String KEY_MOTOCADE_PHONE = "motocade_phone";
    private static final String KEY_FLOAT_SWITCH = "float_switch";
    private static final String KEY_FLOAT_SET = "float_set";

    private static volatile AppCacheData instance;
    private final Gson gson = new Gson();
    private VipUser user;

    private AppCacheData() {
    }

    public static AppCacheData getInstance() {
        if (instance == null) {
            synchronized (AppCacheData.class) {
                if (instance == null) {
                    instance = new AppCacheData();
                }
            }
        }
        return instance;
    }

    private SharedPreferences sp() {
        return MyApplication.getApplication().getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
    }

    /** 当前用户；未登录时为各字段为空的用户（drivertoken 为空） */
    public synchronized VipUser getUser() {
        if (user == null) {
            String json = sp().getString(KEY_USER, null);
            if (StringUtil.isNotEmpty(json)) {
                try {
                    user = gson.fromJson(json, VipUser.class);
                } catch (Exception e) {
                    user = null;
                }
            }
            if (user == null) {
                return new VipUser();
            }
        }
        return user;
    }

    public synchronized void setUser(VipUser vipUser) {
        user = vipUser;
        if (vipUser == null) {
            sp().edit().remove(KEY_USER).commit();
        } else {
            sp().edit().putString(KEY_USER, gson.toJson(vipUser)).commit();
        }
    }

    public synchronized void clearUser() {
        user = null;
        sp().edit().remove(KEY_USER).commit();
    }

    /** 推送注册得到的设备 token，注册前为空串 */
    public String getDeviceToken() {
        return sp().getString(KEY_DEVICE_TOKEN, "");
    }

    /** 推送注册：没有设备 token 时生成并保存一个 */
    public synchronized String registerDeviceToken() {
        String token = getDeviceToken();
        if (StringUtil.isEmpty(token)) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp().edit().putString(KEY_DEVICE_TOKEN, token).commit();
        }
        return token;
    }

    public String getServerPhone() {
        return sp().getString(KEY_SERVER_PHONE, "");
    }

    public void setServerPhone(String phone) {
        sp().edit().putString(KEY_SERVER_PHONE, phone).commit();
    }


    public void setMotocadePhone(String phone) {
        sp().edit().putString(KEY_MOTOCADE_PHONE, phone).commit();
    }

    /** 悬浮窗开关 */
    public boolean getFloatSwitch() {
        return sp().getBoolean(KEY_FLOAT_SWITCH, false);
    }

    public void setFloatSwitch(boolean open) {
        sp().edit().putBoolean(KEY_FLOAT_SWITCH, open).commit();
    }

    /** 是否已设置过悬浮窗 */
    public boolean getFloatSet() {
        return sp().getBoolean(KEY_FLOAT_SET, false);
    }

    public void setFloatSet(boolean set) {
        sp().edit().putBoolean(KEY_FLOAT_SET, set).commit();
    }

    public void save(String key, int value) {
        sp().edit().putInt(key, value).commit();
    }

    public int decodeInt(String key) {
        return sp().getInt(key, 0);
    }
}
