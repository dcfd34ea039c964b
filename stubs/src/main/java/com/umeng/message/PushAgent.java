// Stand-in for Umeng push (com.umeng.message.PushAgent). Registration hands out a device token that is kept across
// starts (SharedPreferences "umeng_push"); push can be switched on and off; no pushes are delivered.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushSettingCallback;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;

    private final SharedPreferences prefs;
    private final Handler main = new Handler(Looper.getMainLooper());

    private PushAgent(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        prefs = app.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** Counts app starts (the SDK's daily-active statistic). */
    public void onAppStart() {
        prefs.edit().putLong("app_starts", prefs.getLong("app_starts", 0) + 1).apply();
    }

    /** Registers this device and answers its token on the main thread; the same token on every start. */
    public void register(UPushRegisterCallback callback) {
        final String token = getRegistrationId();
        if (callback != null) {
            main.post(() -> callback.onSuccess(token));
        }
    }

    public synchronized String getRegistrationId() {
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + "umpush";
            prefs.edit().putString("device_token", token).commit();
        }
        return token;
    }

    public void enable(UPushSettingCallback callback) {
        setEnabled(true, callback);
    }

    public void disable(UPushSettingCallback callback) {
        setEnabled(false, callback);
    }

    public boolean isEnabled() {
        return prefs.getBoolean("enabled", true);
    }

    private void setEnabled(boolean enabled, UPushSettingCallback callback) {
        prefs.edit().putBoolean("enabled", enabled).apply();
        if (callback != null) {
            main.post(callback::onSuccess);
        }
    }
}
