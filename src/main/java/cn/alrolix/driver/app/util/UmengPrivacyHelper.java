/*
 * Reports the privacy decision to the Umeng SDK, then switches off device-identifier collection,
 * whether consent was granted or revoked. Every SDK call is wrapped, so a missing or failing
 * method is ignored instead of thrown.
 */
package cn.alrolix.driver.app.util;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public final class UmengPrivacyHelper {
    private UmengPrivacyHelper() {
    }

    public static void applyCollectionPolicy(Context context) {
        try {
            UMConfigure.enableWiFiMacCollection(false);
            UMConfigure.enableAplCollection(false);
            UMConfigure.enableImeiCollection(false);
            UMConfigure.enableImsiCollection(false);
            UMConfigure.enableIccidCollection(false);
        } catch (Throwable ignored) {
        }
        // 以反射调用，SDK 版本不含该方法时忽略
        disableOptionalCollection("enableAndroidIdCollection");
        // Both capitalisations are tried because only a method present in the loaded SDK is found;
        // getMethod throws for the others, and that is caught.
        disableOptionalCollection("enableAndroidIDCollection");
        disableOptionalCollection("enableSerialNumberCollection");
        disableOptionalCollection("enableMacCollection");
        disableOptionalCollection("enableWifiMacCollection");
    }

    public static void onPrivacyConsentGranted(Context context) {
        try {
            UMConfigure.submitPolicyGrantResult(context, true);
        } catch (Throwable ignored) {
        }
        // Collection is disabled after either decision, so the collection policy is the same for
        // grant and revoke.
        applyCollectionPolicy(context);
    }

    public static void onPrivacyConsentRevoked(Context context) {
        try {
            UMConfigure.submitPolicyGrantResult(context, false);
        } catch (Throwable ignored) {
        }
        applyCollectionPolicy(context);
    }

    private static void disableOptionalCollection(String methodName) {
        try {
            // Looks up a public static method that takes one boolean and invokes it with a null
            // receiver, passing false.
            UMConfigure.class.getMethod(methodName, boolean.class).invoke(null, false);
        } catch (Throwable ignored) {
        }
    }
}
