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
import cn.alrolix.driver.user.ui.NetCarInfoFragment;
import cn.alrolix.driver.user.ui.VehicleInfoFragment;
import cn.alrolix.driver.netcar.station.Driving;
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
import cn.alrolix.driver.user.ui.CarToJoinWebActivity;
import cn.alrolix.driver.user.ui.JoinEnterpriseWebActivity;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import static org.robolectric.Shadows.shadowOf;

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

    /** The page view the web screens add to their layout. */
    private static android.webkit.WebView web(Activity a) {
        java.util.ArrayDeque<View> q = new java.util.ArrayDeque<>();
        q.add(a.getWindow().getDecorView());
        while (!q.isEmpty()) {
            View v = q.poll();
            if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
            if (v instanceof android.view.ViewGroup)
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) q.add(((android.view.ViewGroup) v).getChildAt(i));
        }
        return null;
    }

    @Test
    public void ownCarJoinPageCarriesTheDriversCityAndToken() {
        String token = TestSupport.loginAs("13800000003").drivertoken;
        com.amap.api.location.AMapLocation here = new com.amap.api.location.AMapLocation("gps");
        here.setCity("深圳市");
        here.setLatitude(22.5);
        here.setLongitude(114.0);
        cn.alrolix.driver.app.config.AppLiveData.currentLocation = here;
        CarToJoinWebActivity car = Robolectric.buildActivity(CarToJoinWebActivity.class).setup().get();
        String carUrl = shadowOf(web(car)).getLastLoadedUrl();
        assertTrue(carUrl, carUrl.startsWith(GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/jzdriver/driver-joinonlinecar.html?city=深圳市&citycode="));
        assertTrue(carUrl.endsWith("&fromto=android&token=" + token));
    }

    @Test
    public void enterpriseJoinPageCarriesTheToken() {
        String token = TestSupport.loginAs("13800000003").drivertoken;
        JoinEnterpriseWebActivity a = Robolectric.buildActivity(JoinEnterpriseWebActivity.class).setup().get();
        assertEquals(GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/jzdriver/driver-joinenterprise2.html?fromto=android&token=" + token,
                shadowOf(web(a)).getLastLoadedUrl());
    }

    /** Registration of 13800000003 with its earlier steps saved (as their 下一步 saves them), opened from login. */
    private static RegisterStepsActivity registrationAfterStep(int saved) throws Exception {
        TestSupport.loginAs("13800000003");
        for (int part = 1; part <= saved; part++)
            Driving.post(UserConfig.register_steps_updateMessage, "params", "{\"updatepart\":\"" + part + "\"}");
        return Robolectric.buildActivity(RegisterStepsActivity.class, new Intent().putExtra("fromlogin", true)).setup().get();
    }

    @Test
    public void vehicleStepShowsTheBrandPickedOnItsPage() throws Exception {
        RegisterStepsActivity a = registrationAfterStep(1);
        until(() -> a.getSupportFragmentManager().findFragmentById(R.id.register_steps_fl) instanceof VehicleInfoFragment);
        click(a.findViewById(R.id.driver_permit_brand_rl));
        org.robolectric.shadows.ShadowActivity.IntentForResult page = shadowOf(a).getNextStartedActivityForResult();
        assertTrue(page.intent.getStringExtra("url").endsWith("/driver-information2314/carbrand.html"));
        String brand = new org.json.JSONObject().put("brandname", "比亚迪").put("brand_id", "12").put("type_name", "秦").put("name_id", "34").toString();
        shadowOf(a).receiveResult(page.intent, Activity.RESULT_OK, new Intent().putExtra("setjsdata", new org.json.JSONObject().put("type", "CLPP").put("data", brand).toString()));
        until(() -> "比亚迪/秦".equals(((TextView) a.findViewById(R.id.driver_permit_brand_tv)).getText().toString()));
    }

    @Test
    public void netCarStepOpensAfterTheVehicleAndGoesBackToIt() throws Exception {
        RegisterStepsActivity a = registrationAfterStep(2);
        until(() -> a.getSupportFragmentManager().findFragmentById(R.id.register_steps_fl) instanceof NetCarInfoFragment);
        click(a.findViewById(R.id.netcar_last_step_tv)); // 上一步
        until(() -> a.getSupportFragmentManager().findFragmentById(R.id.register_steps_fl) instanceof VehicleInfoFragment);
    }
}
