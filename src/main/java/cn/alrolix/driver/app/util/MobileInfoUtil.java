package cn.alrolix.driver.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * 设备标识：ANDROID_ID，取不到时用首次生成并保存的 UUID
 */
public class MobileInfoUtil {
    private static final String PREF = "mobile_info";
    private static final String KEY = "device_id";

    public static String getDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences sp = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        String id = sp.getString(KEY, null);
        if (StringUtil.isNotEmpty(id)) {
            return id;
        }
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
            id = null;
        }
        if (StringUtil.isEmpty(id) || "9774d56d682e549c".equals(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        sp.edit().putString(KEY, id).apply();
        return id;
    }
}
