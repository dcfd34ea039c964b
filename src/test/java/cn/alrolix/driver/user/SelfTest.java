package cn.alrolix.driver.user;

import static cn.alrolix.driver.user.UserFlows.click;
import static cn.alrolix.driver.user.UserFlows.dialogButton;
import static cn.alrolix.driver.user.UserFlows.nextStarted;
import static cn.alrolix.driver.user.UserFlows.popup;
import static cn.alrolix.driver.user.UserFlows.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.user.ui.AuthenticationActivity;
import cn.alrolix.driver.user.ui.CheckListenerActivity;
import cn.alrolix.driver.user.ui.HealthPunchWebActivity;
import cn.alrolix.driver.user.ui.MessageListActivity;
import cn.alrolix.driver.user.ui.PermissionManagerActivity;
import cn.alrolix.driver.user.ui.UserSelfActivity;
import cn.alrolix.driver.user.ui.UserSettingActivity;
import cn.alrolix.wyc.driver.R;
import android.provider.Settings;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.RuntimeEnvironment;
import com.amap.api.location.AMapLocation;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.service.FloatWindowService;
import cn.alrolix.driver.app.view.UISwitchButton;
import cn.alrolix.driver.user.ui.OrangeAddOilWebActivity;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.netcar.ui.VoiceRecordDescActivity;

/** Personal centre, settings, the listening self-check, permissions and the real-name page of a logged-in driver. */
@RunWith(RobolectricTestRunner.class)
public class SelfTest {

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.loginAs("13800000001");
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void personalCentreShowsDriverAndOpensItsPages() {
        UserSelfActivity a = Robolectric.buildActivity(UserSelfActivity.class).setup().get();
        until(() -> text(a, R.id.tv_name).contains("张"));
        assertEquals("326.50", text(a, R.id.wallet_value));
        assertEquals("经济型", text(a, R.id.tv_vehicletype)); // the type's name, not its code
        click(a.findViewById(R.id.ll_mywallet));
        assertTrue(nextStarted().getStringExtra("url").endsWith("/wallet2417/wallet-index.html"));
        click(a.findViewById(R.id.ll_perfect_information));
        assertTrue(nextStarted().getStringExtra("url").endsWith("datalist.html?drivernum=D100001"));
        click(a.findViewById(R.id.ll_message_center));
        assertEquals(MessageListActivity.class.getName(), nextStarted().getComponent().getClassName());
        // isHealth "0": the health check-in entry leaves the tool grid (gl_tool.removeView)
        assertTrue(a.findViewById(R.id.ll_health_clock_in) == null);
    }

    @Test
    public void healthCheckInEntryForAFlaggedDriver() {
        TestSupport.loginAs("13800000006"); // flagged for the health check-in in the data file
        UserSelfActivity a = Robolectric.buildActivity(UserSelfActivity.class).setup().get();
        until(() -> text(a, R.id.tv_name).contains("周"));
        click(a.findViewById(R.id.ll_health_clock_in));
        assertEquals(HealthPunchWebActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void motorcadePhoneIsAskedForTheDriversFleet() {
        UserSelfActivity a = Robolectric.buildActivity(UserSelfActivity.class).setup().get();
        click(a.findViewById(R.id.ll_contact_motocade));
        assertEquals("SZ01", UserFlows.request("/wyc/app/wyc/drivers/getMotocadePhone").params.get("_orgcode"));
        until(() -> popup() != null && "0755-88880001".equals(((TextView) popup().findViewById(R.id.tv_reminder)).getText().toString()));
    }

    @Test
    public void customerServiceNumberIsOfferedForDialing() {
        UserSettingActivity a = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        click(a.findViewById(R.id.rl_contact_customer));
        until(() -> {
            TextView t = popup() == null ? null : popup().findViewById(R.id.tv_reminder);
            return t != null && t.getText().toString().matches("[0-9-]{5,}");
        });
        click(popup().findViewById(R.id.tv_clock_in)); // 呼叫
        Intent dial = nextStarted();
        assertTrue(dial.getData().toString().startsWith("tel:"));
    }

    @Test
    public void settingsStorePushChoiceAndOpenAboutUs() {
        UserSettingActivity a = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        click(a.findViewById(R.id.rl_selfset));
        dialogButton("狠心拒绝");
        assertEquals("2", MyApplication.getConfig().getString("self_push", ""));
        assertEquals("关闭通知", text(a, R.id.tv_selfset));
        click(a.findViewById(R.id.rl_aboutus));
        Intent about = nextStarted();
        assertEquals(WebBrowseActivity.class.getName(), about.getComponent().getClassName());
        assertTrue(about.getStringExtra("url").contains("/driver-aboutus1.html?version=1.0.0"));
    }

    @Test
    public void versionRowMarksTheUpdateTheStartFound() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9.0";
        androidx.fragment.app.FragmentActivity logo = Robolectric.buildActivity(cn.alrolix.driver.ui.LogoActivity.class).setup().get();
        until(() -> logo.getSupportFragmentManager().findFragmentByTag("UpdateFragment") != null); // the start's update check
        UserSettingActivity a = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        assertEquals("1.0.0", text(a, R.id.tv_version));
        assertTrue(((TextView) a.findViewById(R.id.tv_version)).getCompoundDrawables()[0].getBounds().width() > 0); // the red marker shows
    }

    @Test
    public void recordingNoticeOpensItsPageFromSettings() {
        UserSettingActivity a = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        click(a.findViewById(R.id.rl_recording));
        Intent open = nextStarted();
        assertEquals(VoiceRecordDescActivity.class.getName(), open.getComponent().getClassName());
        VoiceRecordDescActivity v = Robolectric.buildActivity(VoiceRecordDescActivity.class, open).setup().get();
        click(v.findViewById(R.id.tvShowAgreement)); // 《行程录音保护》
        assertTrue(nextStarted().getStringExtra("url").endsWith(GlobalUrlConfig.trip_recording_protection));
    }

    @Test
    public void listeningSelfCheckRunsAllFiveItems() {
        CheckListenerActivity a = Robolectric.buildActivity(CheckListenerActivity.class).setup().get();
        until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            return "检测完成".equals(text(a, R.id.tv_check_status));
        });
        assertTrue(text(a, R.id.tv_check_num).matches("一切正常|检测到\\d个问题"));
    }

    @Test
    public void permissionManagerListsThePermissions() {
        PermissionManagerActivity a = Robolectric.buildActivity(PermissionManagerActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_permission_list);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void realNameVerificationShowsMaskedData() {
        AuthenticationActivity a = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        until(() -> text(a, R.id.card_no).length() == 18);
        assertTrue(text(a, R.id.card_no).startsWith("440") && text(a, R.id.card_no).contains("*"));
    }

    @Test
    public void walletFaceCheckAsksToConfirmTheMaskedNameAndIdNumber() {
        Robolectric.buildActivity(cn.alrolix.driver.netcar.ui.WalletFaceAuthorizeActivity.class).setup();
        until(() -> popup() != null);
        assertEquals("**国", ((TextView) popup().findViewById(R.id.tv_name)).getText().toString());
        assertEquals("4403**********0011", ((TextView) popup().findViewById(R.id.tv_idnumber)).getText().toString());
    }

    @Test
    public void floatingBallSwitchAsksForOverlayPermissionThenStartsAndStopsTheBall() {
        AppCacheData.getInstance().setFloatSwitch(false);
        UserSettingActivity a = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        UISwitchButton sw = a.findViewById(R.id.sb_float);
        sw.setChecked(true); // no overlay permission yet: the reminder offers to grant it
        click(popup().findViewById(R.id.tv_clock_in)); // 去授权
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextStarted().getAction());
        sw.setChecked(false);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        sw.setChecked(true);
        assertEquals(FloatWindowService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertTrue(AppCacheData.getInstance().getFloatSwitch());
        sw.setChecked(false);
        assertEquals(FloatWindowService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertTrue(!AppCacheData.getInstance().getFloatSwitch());
    }

    @Test
    public void refuelPageLoadsWithRefererAndGetsTheLocationThroughItsBridge() throws Exception {
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(22.5);
        here.setLongitude(114.0);
        AppLiveData.currentLocation = here;
        OrangeAddOilWebActivity a = Robolectric.buildActivity(OrangeAddOilWebActivity.class,
                new Intent().putExtra("url", "https://oil.example/index.html")).setup().get();
        android.webkit.WebView web = a.findViewById(R.id.webView);
        assertEquals("https://oil.example/index.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("https://epower.xiaojukeji.com", shadowOf(web).getLastAdditionalHttpHeaders().get("Referer"));
        Object bridge = shadowOf(web).getJavascriptInterface("jswindow");
        bridge.getClass().getMethod("getLocation", String.class, String.class, String.class).invoke(bridge, "", "ok", "fail");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("javascript:ok('{\"lng\":114,\"lat\":22.5}')", shadowOf(web).getLastLoadedUrl());
    }
}
