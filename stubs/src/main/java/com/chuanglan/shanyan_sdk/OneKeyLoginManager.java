// Stand-in for Shanyan one-key login (com.chuanglan.shanyan_sdk.OneKeyLoginManager). One-key login needs the
// carrier's gateway over mobile data, which this device does not have: every request answers (on the main thread)
// with code 1023 "not available", so the app offers its other logins.
package com.chuanglan.shanyan_sdk;

import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    public static final int CODE_NOT_AVAILABLE = 1023;
    private static final String NOT_AVAILABLE =
            "{\"innerCode\":\"" + CODE_NOT_AVAILABLE + "\",\"innerDesc\":\"当前设备不支持一键登录\"}";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private ShanYanUIConfig portraitConfig;
    private ShanYanUIConfig landscapeConfig;
    private OneKeyLoginListener oneKeyLoginListener;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        if (listener != null) {
            main.post(() -> listener.getPhoneInfoStatus(CODE_NOT_AVAILABLE, NOT_AVAILABLE));
        }
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        this.portraitConfig = portrait;
        this.landscapeConfig = landscape;
    }

    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        this.oneKeyLoginListener = loginListener;
        if (openListener != null) {
            main.post(() -> openListener.getOpenLoginAuthStatus(CODE_NOT_AVAILABLE, NOT_AVAILABLE));
        }
    }

    /** Closes the authorisation page (none is ever open here). */
    public void finishAuthActivity() {
    }

    public void removeAllListener() {
        oneKeyLoginListener = null;
    }
}
