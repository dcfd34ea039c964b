package cn.alrolix.driver.netcar.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用级的简单键值存储(隐私同意、客服电话、实名状态、健康打卡日期等)。
 */
public class SharedPrefrenceUtils {
    private static final String NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }
}
