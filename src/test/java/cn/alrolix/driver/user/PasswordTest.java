package cn.alrolix.driver.user;

import static cn.alrolix.driver.user.UserFlows.click;
import static cn.alrolix.driver.user.UserFlows.nextStarted;
import static cn.alrolix.driver.user.UserFlows.popup;
import static cn.alrolix.driver.user.UserFlows.request;
import static cn.alrolix.driver.user.UserFlows.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.UrlConfig;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.netcar.ui.NewDriverClientHomeActivity;
import cn.alrolix.driver.user.config.UserConfig;
import cn.alrolix.driver.user.ui.AccountsAndSecurityActivity;
import cn.alrolix.driver.user.ui.ChangePasswordActivity;
import cn.alrolix.driver.user.ui.FindAccountActivity;
import cn.alrolix.driver.user.ui.ForgetSecretActivity;
import cn.alrolix.driver.user.ui.LoginActivity;
import cn.alrolix.driver.user.ui.OpeningGuideWebActivity;
import cn.alrolix.driver.user.ui.UserSettingActivity;
import cn.alrolix.driver.user.ui.VerificationCodeActivity;
import cn.alrolix.wyc.driver.R;
import stubserver.BackendServer;
import cn.alrolix.driver.user.ui.ForgetPassWordActivity;

/** Password jobs (forget/reset with an SMS code, change with the old one), log out and account deletion. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    /** FindAccount → code page → ForgetSecret → the screen the type leads to; the new password then logs in. */
    private void resetWithSmsCode(Intent find, String newPassword, Class<?> after) {
        FindAccountActivity f = Robolectric.buildActivity(FindAccountActivity.class, find).setup().get();
        if (((EditText) f.findViewById(R.id.et_phone)).getText().length() == 0) {
            ((EditText) f.findViewById(R.id.et_phone)).setText("13800000002");
        }
        click(f.findViewById(R.id.btn_getcode));
        Intent code = nextStarted();
        assertEquals(VerificationCodeActivity.class.getName(), code.getComponent().getClassName());
        VerificationCodeActivity v = Robolectric.buildActivity(VerificationCodeActivity.class, code).setup().get();
        ((EditText) v.findViewById(R.id.et_verification_code)).setText(server.smsCode("13800000002"));
        assertTrue(v.isFinishing());
        shadowOf(f).receiveResult(code, Activity.RESULT_OK, shadowOf(v).getResultIntent());

        Intent secret = nextStarted();
        assertEquals(ForgetSecretActivity.class.getName(), secret.getComponent().getClassName());
        ForgetSecretActivity s = Robolectric.buildActivity(ForgetSecretActivity.class, secret).setup().get();
        assertTrue(UserFlows.hasText((android.view.View) s.findViewById(R.id.iv_look_repassword).getParent(), "查看密码"));
        ((EditText) s.findViewById(R.id.et_password)).setText(newPassword);
        ((EditText) s.findViewById(R.id.et_repassword)).setText(newPassword);
        click(s.findViewById(R.id.btn_commit2));
        assertEquals(after.getName(), nextStarted().getComponent().getClassName());

        TestSupport.agreed();
        AppCacheData.getInstance().registerDeviceToken();
        LoginTest.passwordLogin("13800000002", newPassword);
        assertEquals(NewDriverClientHomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordIsSetWithSmsCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_Forgot_Password));
        resetWithSmsCode(nextStarted(), "NewPass99", LoginActivity.class);
    }

    @Test
    public void passwordResetFromAccountSecurity() {
        TestSupport.loginAs("13800000002");
        login2Phone();
        AccountsAndSecurityActivity a = Robolectric.buildActivity(AccountsAndSecurityActivity.class).setup().get();
        click(a.findViewById(R.id.rl_reset_password));
        Intent find = nextStarted();
        assertEquals(3, find.getIntExtra("type", 0));
        resetWithSmsCode(find, "Reset777", AccountsAndSecurityActivity.class);
    }

    private static void login2Phone() {
        cn.alrolix.driver.MyApplication.getApplication().getSharedPreferences("driverphone", 0).edit()
                .putString("driverphone", "13800000002").commit();
    }

    @Test
    public void passwordChangedWithOldOne() {
        TestSupport.loginAs("13800000001");
        String oldToken = AppCacheData.getInstance().getUser().drivertoken;
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.ed_password_old)).setText("Driver@123");
        ((EditText) a.findViewById(R.id.ed_password_new)).setText("Changed#1");
        ((EditText) a.findViewById(R.id.ed_password_new2)).setText("Changed#1");
        click(a.findViewById(R.id.btn_commit));
        until(a::isFinishing);
        assertEquals("Changed#1", request(UrlConfig.driverchpassword).params.get("newpassword"));
        assertTrue(!oldToken.equals(AppCacheData.getInstance().getUser().drivertoken));
    }

    @Test
    public void logoutClearsUserAndOpensLogin() {
        TestSupport.loginAs("13800000001");
        UserSettingActivity a = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        click(a.findViewById(R.id.rl_login_out));
        click(popup().findViewById(R.id.tv_clock_in)); // 退出
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        request(UrlConfig.driverlogout);
        assertEquals("", cn.alrolix.driver.app.util.StringUtil.getString(AppCacheData.getInstance().getUser().drivertoken));
    }

    @Test
    public void accountDeletionPageOpensFromAccountSecurity() {
        TestSupport.loginAs("13800000001");
        AccountsAndSecurityActivity a = Robolectric.buildActivity(AccountsAndSecurityActivity.class).setup().get();
        click(a.findViewById(R.id.rl_write_off_account));
        Intent web = nextStarted();
        assertEquals(WebBrowseActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/privacy/privacy-withdraw.html"));

        // the account menu of the registration guide: 注销账号 → confirm → the status page
        Intent guide = new Intent().putExtra("hasupfile", "3");
        OpeningGuideWebActivity g = Robolectric.buildActivity(OpeningGuideWebActivity.class, guide).setup().get();
        click(g.findViewById(R.id.btn_right));
        ListView menu = (ListView) ((ViewGroup) popup()).getChildAt(1);
        menu.performItemClick(menu, 2, 2);
        click(popup().findViewById(R.id.tv_clock_in)); // 确定注销
        Intent status = nextStarted();
        assertTrue(status.getStringExtra("url").contains("/privacy/privacy-loginoutstatus.html?data="));
        assertTrue(request(UserConfig.driverlogout).params.get("businessType") == null);
    }

    @Test
    public void oldForgotPasswordScreenOpensWithItsTitle() {
        ForgetPassWordActivity a = Robolectric.buildActivity(ForgetPassWordActivity.class).setup().get();
        assertTrue(UserFlows.hasText(a.getWindow().getDecorView(), "忘记密码"));
        assertTrue(!a.isFinishing());
    }
}
