/*
 * Keeps the privacy-consent decision in four places that must stay in step: the privacy_agreement
 * preference, the whether_consent preference written via SharedPrefrenceUtils,
 * LogoActivity.APP_AGREE and AppLiveData.policy. isPrivacyConsented reads only the
 * privacy_agreement preference. Revoking also tells the analytics, Umeng and map SDKs that consent
 * is withdrawn.
 */
package cn.alrolix.driver.app.util;

import android.content.Context;
import android.content.Intent;

import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.netcar.util.SharedPrefrenceUtils;
import cn.alrolix.driver.ui.LogoActivity;

import com.amap.api.maps.MapsInitializer;
import com.baidu.mobstat.StatService;

public final class PrivacyConsentHelper {
    private PrivacyConsentHelper() {
    }

    public static boolean isPrivacyConsented(Context context) {
        return context.getSharedPreferences("privacy_agreement", Context.MODE_PRIVATE)
                .getBoolean("privacy_agreement", false);
    }

    public static void grantPrivacyConsent(Context context) {
        LogoActivity.APP_AGREE = "1";
        SharedPrefrenceUtils.saveBoolean(context, "whether_consent", true);
        // commit writes synchronously, so the flag is on disk before the method returns.
        context.getSharedPreferences("privacy_agreement", Context.MODE_PRIVATE).edit().putBoolean("privacy_agreement", true).commit();
        AppLiveData.policy = true;
    }

    public static void revokePrivacyConsent(Context context) {
        LogoActivity.APP_AGREE = "";
        AppLiveData.policy = false;
        SharedPrefrenceUtils.saveBoolean(context, "whether_consent", false);
        context.getSharedPreferences("privacy_agreement", Context.MODE_PRIVATE).edit().putBoolean("privacy_agreement", false).commit();
        // SDK failures are swallowed so that one third-party error cannot stop the remaining
        // revocation steps.
        try {
            StatService.setAuthorizedState(context.getApplicationContext(), false);
        } catch (Throwable ignored) {
        }
        UmengPrivacyHelper.onPrivacyConsentRevoked(context);
        try {
            MapsInitializer.updatePrivacyAgree(context, false);
        } catch (Throwable ignored) {
        }
    }

    /**
     * 跳转到隐私政策确认页面（LogoActivity）
     */
    public static void navigateToPrivacyConsentPage(Context context) {
        Intent intent = new Intent(context, LogoActivity.class);
        intent.putExtra("show_privacy_immediately", true); // 立即显示隐私弹框
        // NEW_TASK allows starting from a non-activity context, and CLEAR_TASK drops the existing
        // back stack so only the consent page remains.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
