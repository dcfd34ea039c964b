package cn.alrolix.driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.mmkv.MMKV;
import com.zyq.hostswitch.HostSwithManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.app.bean.SealAccountBean;
import cn.alrolix.driver.app.bean.UpdataInfo;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.UrlConfig;
import cn.alrolix.driver.app.util.PrivacyConsentHelper;
import cn.alrolix.driver.netcar.ui.NewDriverClientHomeActivity;
import cn.alrolix.driver.netcar.service.CopyFileService;
import cn.alrolix.driver.user.ui.AccessPermissionActivity;
import cn.alrolix.driver.user.ui.AgreementActivity;
import cn.alrolix.driver.user.ui.LoginActivity;
import cn.alrolix.driver.user.ui.RegisterStepsActivity;
import cn.alrolix.wyc.driver.R;
import com.shanyan.util.ShanYanUtils;
import stubserver.BackendServer;

/** The app shell around the start (the splash and consent are in LogoActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class AppShellTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The next activity the app starts, waiting for worker threads (within TestSupport's wait). */
    public static Intent next() throws InterruptedException {
        Intent[] next = new Intent[1];
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null, 100, () -> shadowOf(Looper.getMainLooper()).idle());
        return next[0];
    }

    public static boolean requested(String path) {
        for (BackendServer.Request r : BackendServer.shared().requests()) if (r.path.equals(path)) return true;
        return false;
    }

    public static BackendServer.Request request(String path) {
        for (BackendServer.Request r : BackendServer.shared().requests()) if (r.path.equals(path)) return r;
        return null;
    }

    /** The newest window of the activity (popup, dialog) that holds this view id. */
    public static View popup(Activity a, int id) {
        java.util.List<View> views = ((org.robolectric.shadows.ShadowWindowManagerImpl)
                org.robolectric.shadow.api.Shadow.extract(a.getWindowManager())).getViews();
        for (int i = views.size() - 1; i >= 0; i--) if (views.get(i).findViewById(id) != null) return views.get(i);
        return null;
    }

    @Test
    public void agreedStartPreparesOneKeyLoginAndCopiesMapStyle() throws Exception {
        TestSupport.server();
        TestSupport.agreed();
        ShanYanUtils.isOpenSY = true;
        Robolectric.buildActivity(LogoActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        BackendServer.Request r = request(UrlConfig.phoneparam);
        assertNotNull(r);
        assertEquals("900", r.params.get("code"));
        assertFalse(ShanYanUtils.isOpenSY); // the data file's switch 900 is "0"
        // the map style service was asked for, and copies both asset files when run
        Intent copy = shadowOf(app()).getNextStartedService();
        assertEquals(CopyFileService.class.getName(), copy.getComponent().getClassName());
        Robolectric.buildIntentService(CopyFileService.class, copy).create().startCommand(0, 1);
        for (String f : app().getAssets().list("map")) {
            File copied = new File(app().getFilesDir(), f);
            TestSupport.waitFor(() -> copied.length() > 0, 100, () -> { });
            assertTrue(f, copied.length() > 0);
        }
    }

    @Test
    public void startRoutesApprovedDriverToHome() throws Exception {
        TestSupport.server();
        TestSupport.loginAs("13800000001");
        Robolectric.buildActivity(LogoActivity.class).setup();
        assertEquals(NewDriverClientHomeActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(requested("/wyc/app/version/getVersionInfo"));
    }

    @Test
    public void olderInstallGetsUpdateDialogAndDownloadsApk() throws Exception {
        TestSupport.server();
        TestSupport.agreed();
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "0.9.0";
        FragmentActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.waitFor(() -> logo.getSupportFragmentManager().findFragmentByTag("UpdateFragment") != null, 100, () -> shadowOf(Looper.getMainLooper()).idle());
        DialogFragment dialog = (DialogFragment) logo.getSupportFragmentManager().findFragmentByTag("UpdateFragment");
        assertNotNull(dialog);
        assertEquals("1.0.0", MMKV.defaultMMKV().decodeParcelable("update_apk", UpdataInfo.class).getVersion());
        View root = dialog.getDialog().getWindow().getDecorView();
        assertTrue(((TextView) root.findViewById(R.id.tv_version)).getText().toString().contains("1.0.0"));
        assertEquals("1.修复已知问题\n2.优化抢单体验", ((TextView) root.findViewById(R.id.tv_desc)).getText().toString()); // one tip a line
        assertNull(shadowOf(app()).getNextStartedActivity()); // the splash waits for the user's answer
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // okdownload's own provider hands it the context (declared in the AAR's manifest, merged by Android's build)
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class);
        root.findViewById(R.id.tv_ok).performClick();
        TextView ok = root.findViewById(R.id.tv_ok); // the download has ended when the button offers the install
        TestSupport.waitFor(() -> "现在安装".equals(ok.getText().toString()), 100, () -> shadowOf(Looper.getMainLooper()).idle());
        assertTrue(BackendServer.shared().requests().toString().contains("/apk/driver-1.0.0.apk"));
        root.findViewById(R.id.tv_ok).performClick(); // install
        Intent install = next();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void deepLinkOpensTheKeyedScreenWithItsParams() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("Bus365-sw://wyc-registersteps?fromlogin=1&city=深圳"));
        assertEquals(SchemeLauncherActivity.class.getName(), app().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Activity a = Robolectric.buildActivity(SchemeLauncherActivity.class, link).setup().get();
        Intent next = next();
        assertEquals(RegisterStepsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("fromlogin"));
        assertEquals("深圳", next.getStringExtra("city"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void pushPayloadOpensTheNamedActivityWithExtras() throws Exception {
        PushActivity a = Robolectric.buildActivity(PushActivity.class).setup().get();
        a.ownOnMessage("{\"body\":{\"after_open\":\"go_activity\",\"activity\":\"" + TestUIActivity.class.getName()
                + "\"},\"extra\":{\"from\":\"push\"}}");
        Intent next = next();
        assertEquals(TestUIActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("push", next.getStringExtra("from"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void forcedOfflineThrowsTheDriverOutToLogin() throws Exception {
        TestSupport.server();
        TestSupport.loginAs("13800000001");
        Activity a = Robolectric.buildActivity(TestUIActivity.class).setup().get();
        SealAccountBean bean = new SealAccountBean();
        bean.status = "403";
        EventBus.getDefault().post(bean);
        shadowOf(Looper.getMainLooper()).idle();
        View v = popup(a, R.id.tv_clock_in);
        assertTrue(((TextView) v.findViewById(R.id.tv_reminder)).getText().toString().contains("另一台设备"));
        v.findViewById(R.id.tv_clock_in).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(android.text.TextUtils.isEmpty(AppCacheData.getInstance().getUser().drivertoken));
        assertTrue(a.isFinishing());
    }

    @Test
    public void sealNoticeTapDialsTheNumberAfterTheFullStop() throws Exception {
        TestSupport.server();
        TestSupport.loginAs("13800000001");
        Activity a = Robolectric.buildActivity(TestUIActivity.class).setup().get();
        SealAccountBean bean = new SealAccountBean();
        bean.status = "FH";
        bean.msg = "账号已封号。4001112222";
        EventBus.getDefault().post(bean);
        shadowOf(Looper.getMainLooper()).idle();
        popup(a, R.id.tv_clock_in).findViewById(R.id.tv_reminder).performClick();
        assertEquals("tel:4001112222", next().getDataString());
    }

    @Test
    public void testMenuSwitchesTheBackendHostAndRestarts() throws Exception {
        TestUIActivity a = Robolectric.buildActivity(TestUIActivity.class).setup().get();
        ListView list = a.findViewById(R.id.lv_ui);
        shadowOf(list).performItemClick(0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("https://wwwt.ridehail.example", new HostSwithManager(a).getCurrentHost());
        Intent restart = next();
        assertEquals(LogoActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void oldFirstRunGoesAgreementThenPermissionsThenLogin() throws Exception {
        Activity agree = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        agree.findViewById(R.id.btn_ok).performClick();
        assertTrue(PrivacyConsentHelper.isPrivacyConsented(agree));
        Intent next = next();
        assertEquals(AccessPermissionActivity.class.getName(), next.getComponent().getClassName());
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                Manifest.permission.RECORD_AUDIO);
        Activity perms = Robolectric.buildActivity(AccessPermissionActivity.class, next).setup().get();
        perms.findViewById(R.id.btn_permission).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void privacyConsentCanBeRevokedAndShownAgain() throws Exception {
        Context c = app();
        PrivacyConsentHelper.grantPrivacyConsent(c);
        assertTrue(PrivacyConsentHelper.isPrivacyConsented(c));
        assertEquals("1", LogoActivity.APP_AGREE);
        PrivacyConsentHelper.revokePrivacyConsent(c);
        assertFalse(PrivacyConsentHelper.isPrivacyConsented(c));
        PrivacyConsentHelper.navigateToPrivacyConsentPage(c);
        Intent next = next();
        assertEquals(LogoActivity.class.getName(), next.getComponent().getClassName());
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, logo.findViewById(R.id.v_privacy_all).getVisibility());
    }
}
