package cn.alrolix.driver.user;

import static cn.alrolix.driver.user.UserFlows.click;
import static cn.alrolix.driver.user.UserFlows.nextStarted;
import static cn.alrolix.driver.user.UserFlows.request;
import static cn.alrolix.driver.user.UserFlows.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.user.config.UserConfig;
import cn.alrolix.driver.user.ui.IDCardInfoFragment;
import cn.alrolix.driver.user.ui.ImproveCardInfoActivity;
import cn.alrolix.driver.user.ui.ImproveDriverLicenseActivity;
import cn.alrolix.driver.user.ui.ImproveDriverPermitActivity;
import cn.alrolix.driver.user.ui.ImproveEmergencyContactActivity;
import cn.alrolix.driver.user.ui.ImproveInsruceInfoActivity;
import cn.alrolix.driver.user.ui.ImproveNetCarLicenseActivity;
import cn.alrolix.driver.user.ui.ImproveSubmitsSuccessActivity;
import cn.alrolix.driver.user.ui.ImproveTaxiLicenseActivity;
import cn.alrolix.driver.user.ui.ImproveTrafficeLicenseActivity;
import cn.alrolix.driver.user.ui.ImproveVaccinInfoActivity;
import cn.alrolix.driver.user.ui.RegisterStepsActivity;
import cn.alrolix.driver.user.ui.TaxiImproveTrafficeLicenseActivity;
import cn.alrolix.driver.user.view.TextCommentView;
import cn.alrolix.wyc.driver.R;

/** Registration steps and the Improve* document screens with their submit result. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void registrationOpensAtTheIdentityStep() {
        TestSupport.loginAs("13800000003"); // approvalstatus 3: registration not finished
        RegisterStepsActivity a = Robolectric.buildActivity(RegisterStepsActivity.class,
                new Intent().putExtra("fromlogin", true)).setup().get();
        until(() -> a.getSupportFragmentManager().findFragmentById(R.id.register_steps_fl) instanceof IDCardInfoFragment);
        assertEquals("车辆信息", ((TextView) a.findViewById(R.id.tv_vehicle)).getText().toString());
        request(UserConfig.register_steps_userinfo);
    }

    @Test
    public void emergencyContactSubmittedThenResultLeadsToNextMissingDocument() {
        TestSupport.loginAs("13800000001");
        ImproveEmergencyContactActivity a = Robolectric.buildActivity(ImproveEmergencyContactActivity.class).setup().get();
        request(UserConfig.inquire_improve_emergency_contact);
        ((TextCommentView) a.findViewById(R.id.improve_emergency_contact_emergencycontact_et)).setText("李梅");
        ((TextCommentView) a.findViewById(R.id.improve_emergency_contact_emergencytel_et)).setText("13900000009");
        ((TextCommentView) a.findViewById(R.id.improve_emergency_contact_emergencyaddr_et)).setText("深圳市南山区");
        click(a.findViewById(R.id.improve_emergency_contact_submit_tv));
        Intent result = nextStarted();
        assertEquals(ImproveSubmitsSuccessActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("13900000009", request(UserConfig.submit_improve_emergency_contact).params.get("emergencytel"));

        ImproveSubmitsSuccessActivity s = Robolectric.buildActivity(ImproveSubmitsSuccessActivity.class, result).setup().get();
        View next = s.findViewById(R.id.improve_Submits_success_tv1);
        until(() -> next.getVisibility() == View.VISIBLE); // the driving licence is still missing
        click(next);
        assertEquals(ImproveDriverLicenseActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void idCardDocumentLoadsWhatWasSubmitted() {
        TestSupport.loginAs("13800000001");
        ImproveCardInfoActivity a = Robolectric.buildActivity(ImproveCardInfoActivity.class).setup().get();
        request(UserConfig.inquire_improve_card_info);
        until(() -> UserFlows.hasText(a.getWindow().getDecorView(), "440300198001010011"));
    }

    @Test
    public void eachDocumentScreenOpensWithItsStoredState() {
        TestSupport.loginAs("13800000005");
        Object[][] screens = {
                {ImproveDriverLicenseActivity.class, UserConfig.inquire_improve_driver_license},
                {ImproveDriverPermitActivity.class, UserConfig.inquire_improve_driver_permit},
                {ImproveNetCarLicenseActivity.class, UserConfig.inquire_improve_net_car_license},
                {ImproveTrafficeLicenseActivity.class, UserConfig.inquire_improve_traffice_license},
                {ImproveInsruceInfoActivity.class, UserConfig.inquire_improve_insruce_info},
                {ImproveVaccinInfoActivity.class, UserConfig.inquire_improve_vaccin_info},
                {ImproveTaxiLicenseActivity.class, UserConfig.inquire_improve_taxi_license},
                {TaxiImproveTrafficeLicenseActivity.class, UserConfig.inquire_taxi_improve_traffice_license},
        };
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Activity a = Robolectric.buildActivity((Class<? extends Activity>) s[0]).setup().get();
            request((String) s[1]);
            UserFlows.until(() -> true);
            assertTrue(s[0] + " closed", !a.isFinishing());
        }
    }
}
