package cn.alrolix.driver.app.dataoperate;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 配置存储：SharedPreferences 上的键值读写（MyApplication.getConfig() 返回它）
 */
public class PreferenceHandle {
    public static final String CONFIG_NAME = "app_config";
    private final SharedPreferences preferences;

    public PreferenceHandle(Context context) {
        preferences = context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public int getInt(String key, int defValue) {
        try {
            return preferences.getInt(key, defValue);
        } catch (ClassCastException e) {
            try {
                return Integer.parseInt(preferences.getString(key, String.valueOf(defValue)));
            } catch (Exception ignored) {
                return defValue;
            }
        }
    }


    public boolean getBoolean(String key, boolean defValue) {
        try {
            return preferences.getBoolean(key, defValue);
        } catch (ClassCastException e) {
            String v = preferences.getString(key, null);
            return v == null ? defValue : "true".equalsIgnoreCase(v) || "1".equals(v);
        }
    }


    /**
     * 保存一个配置对象：每个非静态字段以字段名为键存为字符串（null 的字段删除）
     */
    public void setConfig(Object entity) {
        if (entity == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        for (Field field : entity.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(entity);
                if (value == null) {
                    editor.remove(field.getName());
                } else {
                    editor.putString(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        editor.commit();
    }


    public void clear() {
        preferences.edit().clear().commit();
    }
}
