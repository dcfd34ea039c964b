package cn.alrolix.driver.user;

import static cn.alrolix.driver.user.UserFlows.click;
import static cn.alrolix.driver.user.UserFlows.nextStarted;
import static cn.alrolix.driver.user.UserFlows.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.user.config.UserConfig;
import cn.alrolix.driver.user.ui.ChangePasswordActivity;
import cn.alrolix.driver.user.ui.FindAccountActivity;
import cn.alrolix.driver.user.ui.LoginActivity;
import cn.alrolix.driver.user.ui.VerificationCodeActivity;
import cn.alrolix.wyc.driver.R;
import stubserver.BackendServer;

/** The rules the logins and password jobs rest on: what is refused, and that nothing is stored then. */
@RunWith(RobolectricTestRunner.class)
public class LoginFaultsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.agreed();
        AppCacheData.getInstance().registerDeviceToken();
    }

    @Test
    public void passwordLoginRefusals() {
        LoginActivity a = LoginTest.passwordLogin("13800000001", "wrong-pass");
        toast("手机号或密码错误");
        assertEquals("", ((EditText) a.findViewById(R.id.et_password)).getText().toString()); // cleared
        assertTrue(StringUtil.isEmpty(AppCacheData.getInstance().getUser().drivertoken));

        LoginTest.passwordLogin("1380000000", "Driver@123"); // 10 digits: refused before any request
        toast("请输入正确的手机号码");

        LoginActivity b = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(b.findViewById(R.id.tv_accountpass));
        ((EditText) b.findViewById(R.id.et_name)).setText("13800000001");
        ((EditText) b.findViewById(R.id.et_password)).setText("Driver@123");
        click(b.findViewById(R.id.btn_login)); // agreement not ticked
        toast("请勾选并阅读下方相关政策和协议");
        assertEquals(1, server.requests().stream().filter(r -> r.path.equals(UserConfig.userLogin)).count());
    }

    @Test
    public void smsCodeRefusals() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000001");
        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
        click(a.findViewById(R.id.btn_getcode));
        Intent code = nextStarted();
        String sent = server.smsCode("13800000001");
        String wrong = sent.equals("000000") ? "111111" : "000000";
        VerificationCodeActivity v = Robolectric.buildActivity(VerificationCodeActivity.class, code).setup().get();
        ((EditText) v.findViewById(R.id.et_verification_code)).setText(wrong);
        toast("验证码错误");
        assertFalse(v.isFinishing());

        // a code is good once: after a login with it, the same code is expired
        ((EditText) v.findViewById(R.id.et_verification_code)).setText(sent);
        UserFlows.until(v::isFinishing);
        VerificationCodeActivity again = Robolectric.buildActivity(VerificationCodeActivity.class, code).setup().get();
        ((EditText) again.findViewById(R.id.et_verification_code)).setText(sent);
        toast("验证码错误");
        assertFalse(again.isFinishing());

        // forgotten password of a number that has no account: no code is sent
        FindAccountActivity f = Robolectric.buildActivity(FindAccountActivity.class, new Intent().putExtra("type", 2)).setup().get();
        ((EditText) f.findViewById(R.id.et_phone)).setText("13900000077");
        click(f.findViewById(R.id.btn_getcode));
        toast("该手机号尚未注册");
        assertNull(server.smsCode("13900000077"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordWrongCodeIsRefused() {
        FindAccountActivity f = Robolectric.buildActivity(FindAccountActivity.class, new Intent().putExtra("type", 2)).setup().get();
        ((EditText) f.findViewById(R.id.et_phone)).setText("13800000002");
        click(f.findViewById(R.id.btn_getcode));
        Intent code = nextStarted();
        String wrong = server.smsCode("13800000002").equals("000000") ? "111111" : "000000";
        VerificationCodeActivity v = Robolectric.buildActivity(VerificationCodeActivity.class, code).setup().get();
        ((EditText) v.findViewById(R.id.et_verification_code)).setText(wrong);
        shadowOf(f).receiveResult(code, Activity.RESULT_OK, shadowOf(v).getResultIntent());
        toast("验证码错误"); // the refused code is told, not silently dropped
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void passwordChangeRefusals() {
        TestSupport.loginAs("13800000001");
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        TextView tip = a.findViewById(R.id.tv_errortip);
        ((EditText) a.findViewById(R.id.ed_password_old)).setText("Driver@123");
        ((EditText) a.findViewById(R.id.ed_password_new)).setText("Changed#1");
        ((EditText) a.findViewById(R.id.ed_password_new2)).setText("Changed#2");
        click(a.findViewById(R.id.btn_commit));
        assertEquals("两次输入密码不一致", tip.getText().toString());

        ((EditText) a.findViewById(R.id.ed_password_old)).setText("not-mine");
        ((EditText) a.findViewById(R.id.ed_password_new2)).setText("Changed#1");
        click(a.findViewById(R.id.btn_commit));
        UserFlows.until(() -> "原密码不正确".equals(tip.getText().toString()));
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertFalse(a.isFinishing());
    }
}
