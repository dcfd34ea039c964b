package cn.alrolix.driver.user;

import static cn.alrolix.driver.user.UserFlows.click;
import static cn.alrolix.driver.user.UserFlows.nextStarted;
import static cn.alrolix.driver.user.UserFlows.request;
import static cn.alrolix.driver.user.UserFlows.toast;
import static cn.alrolix.driver.user.UserFlows.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.shanyan.util.ShanYanUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.netcar.ui.NewDriverClientHomeActivity;
import cn.alrolix.driver.user.bean.VipUser;
import cn.alrolix.driver.user.config.UserConfig;
import cn.alrolix.driver.user.ui.LoginActivity;
import cn.alrolix.driver.user.ui.UserSettingActivity;
import cn.alrolix.driver.app.service.MQTTService;
import android.os.Looper;
import android.widget.ImageView;
import java.lang.reflect.Field;
import org.robolectric.android.controller.ServiceController;
import cn.alrolix.driver.user.ui.RegisterStepsActivity;
import cn.alrolix.driver.user.ui.VerificationCodeActivity;
import cn.alrolix.wyc.driver.R;
import stubserver.BackendServer;

/** The three logins of LoginActivity: password, SMS code, one-key (unavailable here, so it falls back). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.agreed();
        AppCacheData.getInstance().registerDeviceToken();
    }

    @After
    public void tearDown() {
        ShanYanUtils.isOpenSY = false;
        ShanYanUtils.bePrepared = false;
    }

    static LoginActivity passwordLogin(String phone, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a.findViewById(R.id.tv_accountpass));
        ((EditText) a.findViewById(R.id.et_name)).setText(phone);
        ((EditText) a.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
        click(a.findViewById(R.id.btn_login));
        return a;
    }

    @Test
    public void passwordLoginOpensHomeAndCachesUser() {
        LoginActivity a = passwordLogin("13800000001", "Driver@123");
        Intent next = nextStarted();
        assertEquals(NewDriverClientHomeActivity.class.getName(), next.getComponent().getClassName());
        VipUser user = AppCacheData.getInstance().getUser();
        assertEquals("13800000001", user.phonenum);
        assertNotEquals("", user.drivertoken);
        assertTrue(a.isFinishing());
        assertTrue(request(UserConfig.userLogin).params.get("password").length() > 100); // RSA, not plain
    }

    @Test
    public void eyeBesidePasswordReadsItsWordAndShowsThePassword() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a.findViewById(R.id.tv_accountpass));
        View eye = a.findViewById(R.id.iv_look_password);
        assertTrue(UserFlows.hasText((View) eye.getParent(), "查看密码"));
        click(eye);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, ((EditText) a.findViewById(R.id.et_password)).getInputType());
    }

    @Test
    public void smsCodeLoginReturnsUserAndRoutesByStatus() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000003");
        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
        click(a.findViewById(R.id.btn_getcode));
        Intent code = nextStarted();
        assertEquals(VerificationCodeActivity.class.getName(), code.getComponent().getClassName());
        String sms = server.smsCode("13800000003");

        VerificationCodeActivity v = Robolectric.buildActivity(VerificationCodeActivity.class, code).setup().get();
        ((EditText) v.findViewById(R.id.et_verification_code)).setText(sms);
        until(v::isFinishing);
        Intent result = shadowOf(v).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(v).getResultCode());

        shadowOf(a).receiveResult(code, Activity.RESULT_OK, result);
        Intent next = nextStarted();
        assertEquals(RegisterStepsActivity.class.getName(), next.getComponent().getClassName()); // status 3
        assertEquals("13800000003", AppCacheData.getInstance().getUser().phonenum);
    }

    @Test
    public void oneKeyLoginUnavailableFallsBackToPhoneCode() {
        ShanYanUtils.isOpenSY = true;   // the server switch (code 900) is on
        ShanYanUtils.bePrepared = true; // and the pre-fetch had been taken as ready
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        until(() -> a.ll_main_login.getAlpha() == 1F); // the SDK answers 1023: own layout shown again
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_phone).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_getcode).getVisibility());
        // as after the one-key page's 密码登录: the layout's own defaults, one login form only
        assertFalse(a.findViewById(R.id.et_password).isShown());
        assertFalse(a.findViewById(R.id.btn_login).isShown());
    }

    @Test
    public void nextDriverOnThePhoneGetsNoPushOfTheOneWhoLoggedOut() throws Exception {
        TestSupport.loginAs("13800000006"); // serves WYC202612180003 in the data file
        UserSettingActivity set = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        click(set.findViewById(R.id.rl_login_out));
        click(UserFlows.popup().findViewById(R.id.tv_clock_in)); // 退出
        nextStarted();
        passwordLogin("13800000001", "Driver@123");
        NewDriverClientHomeActivity home = Robolectric.buildActivity(NewDriverClientHomeActivity.class, nextStarted()).setup().get();
        ServiceController<MQTTService> mqtt = Robolectric.buildService(MQTTService.class).create();
        Field connected = MQTTService.class.getDeclaredField("connectionSuccess");
        connected.setAccessible(true);
        until(() -> { try { return connected.getBoolean(mqtt.get()); } catch (IllegalAccessException e) { return false; } });
        ImageView bell = home.findViewById(R.id.title_right_msg_img);
        try {
            assertTrue(server.passengerCancel("WYC202612180003")); // the first driver's passenger cancels
            for (int i = 0; i < 30; i++) { // 3 s for a push to come
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(R.drawable.home_msg_right, shadowOf(bell.getDrawable()).getCreatedFromResId());
        } finally {
            mqtt.destroy();
        }
    }
}
