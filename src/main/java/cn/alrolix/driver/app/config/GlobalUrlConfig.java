package cn.alrolix.driver.app.config;

import android.content.Context;

import cn.alrolix.driver.MyApplication;

import com.zyq.hostswitch.HostSwithManager;

/**
 * 主机与全局地址。MAIN_HOST 取环境切换（HostSwithManager）保存的主机，未保存时为正式环境。
 */
public class GlobalUrlConfig {
    /** 正式环境 */
    public static final String RELEASE_HOST = "https://www.transit.example";

    public static String MAIN_HOST = currentHost(MyApplication.getApplication());

    /** 用户协议 */
    public static final String useragreement = "/public/www/netcar/driver/driver-useragreement.html?type=0";
    /** 隐私政策 */
    public static final String privacypolicy = "/public/www/netcar/driver/privacy/privacy-alert.html?type=1";
    /** 行程录音保护说明 */
    public static final String trip_recording_protection = "/public/www/netcar/driver/trip-recording-protection.html";
    /** 文字转语音下载 */
    public static String DOWN_LOAD_URL = MAIN_HOST + "/wyc/app/voice/text2audio";

    private static String currentHost(Context context) {
        if (context == null) {
            return RELEASE_HOST;
        }
        String host = new HostSwithManager(context).getCurrentHost(RELEASE_HOST);
        if (host == null || host.trim().length() == 0) {
            return RELEASE_HOST;
        }
        host = host.trim();
        while (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host;
    }
}
