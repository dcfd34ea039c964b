/*
 * Checks whether the device has a mobile or Wi-Fi connection, and sorts the active network into
 * the CMNET, CMWAP or WIFI codes, which the check only logs.
 */
package cn.alrolix.driver.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;

import cn.alrolix.driver.view.dialog.TipDialog;

public class CheckNetworkStateUtil {
    public static final int CMNET = 1;
    public static final int CMWAP = 2;
    public static final int WIFI = 3;

    /**
     * Static so the anonymous click handler in showTips can reach and dismiss the dialog it
     * belongs to.
     */
    public static TipDialog tipDialog;

    /**
     * 检测网络状态
     *
     * @param context
     *            上下文
     * @return {@code true} : 打开<br>
     *         {@code false} : 关闭
     */
    public static boolean checkNetworkState(final Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The APN type is only logged and has no effect on the result.
        int result = getAPNType(context, connManager);
        switch (result) {
            case CMNET:
                Logger.f("当前网络是：CMNET");
                break;
            case CMWAP:
                Logger.f("当前网络是：CMWAP");
                break;
            case WIFI:
                Logger.f("当前网络是：WIFI");
                break;
            default:
                break;
        }
        connManager.getActiveNetworkInfo();

        NetworkInfo gprsInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State gprs = null;
        if (gprsInfo != null) {
            gprs = gprsInfo.getState();
        }
        NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State wifi = null;
        if (wifiInfo != null) {
            wifi = wifiInfo.getState();
        }

        // Per-type states are checked, so a network still CONNECTING counts as available; if both
        // lookups return null, the result is false.
        return gprs == NetworkInfo.State.CONNECTED || gprs == NetworkInfo.State.CONNECTING
                || wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING;
    }

    // 显示提示信息
    private static void showTips(final Context context) {
        tipDialog = new TipDialog(context, "", "当前网络未连接，请设置网络!", new String[]{"马上设置"}, new View.OnClickListener[]{new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system's general settings screen, not a network-specific page.
                Intent intent = new Intent("android.settings.SETTINGS");
                context.startActivity(intent);
                tipDialog.dismiss();
            }
        }});

        tipDialog.show();
    }

    public static int getAPNType(Context context, ConnectivityManager connectMgr) {
        NetworkInfo networkInfo = connectMgr.getActiveNetworkInfo();
        // Returns -1 when there is no active network, when a mobile network has empty extra info,
        // and for any type other than mobile or Wi-Fi.
        if (networkInfo == null) {
            return -1;
        }

        int type = networkInfo.getType();
        int result = -1;
        if (type == ConnectivityManager.TYPE_MOBILE) {
            if (TextUtils.isEmpty(networkInfo.getExtraInfo())) {
                return -1;
            }

            // The comparison ignores case: extra info "CMNET" gives CMNET (1), and any other
            // non-empty value such as "3gwap" gives CMWAP (2).
            if ("cmnet".equals(networkInfo.getExtraInfo().toLowerCase())) {
                result = CMNET;
            } else {
                result = CMWAP;
            }

        } else if (type == ConnectivityManager.TYPE_WIFI) {
            result = WIFI;
        }

        return result;
    }

}
