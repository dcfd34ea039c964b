// Stand-in for Umeng common SDK (com.umeng.commonsdk.UMConfigure): the privacy switches and the user's consent,
// remembered here; the stand-in collects and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    private static boolean imei = true;
    private static boolean imsi = true;
    private static boolean iccid = true;
    private static boolean wifiMac = true;
    private static boolean apl = true;

    public static void enableImeiCollection(boolean enable) {
        imei = enable;
    }

    public static void enableImsiCollection(boolean enable) {
        imsi = enable;
    }

    public static void enableIccidCollection(boolean enable) {
        iccid = enable;
    }

    public static void enableWiFiMacCollection(boolean enable) {
        wifiMac = enable;
    }

    public static void enableAplCollection(boolean enable) {
        apl = enable;
    }

    /** Stores whether the user agreed to the privacy policy. */
    public static void submitPolicyGrantResult(Context context, boolean granted) {
        context.getApplicationContext().getSharedPreferences("umeng_common", Context.MODE_PRIVATE)
                .edit().putBoolean("policy_granted", granted).apply();
    }
}
