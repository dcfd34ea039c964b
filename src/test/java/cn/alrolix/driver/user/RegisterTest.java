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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.app.ui.WebBrowseCityActivity;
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
import cn.alrolix.driver.user.view.DialogView.DialogDateView;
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn
    @Config(qualifiers = "w320dp-h640dp")
    public void backFromRegistrationOpensDriverJoinWithItsCityClearOfTheTitle() {
        TestSupport.loginAs("13800000003");
        RegisterStepsActivity a = Robolectric.buildActivity(RegisterStepsActivity.class,
                new Intent().putExtra("fromlogin", true)).setup().get();
        assertEquals("返回", a.btn_left.getText().toString());
        click(a.btn_left);
        WebBrowseCityActivity join = Robolectric.buildActivity(WebBrowseCityActivity.class, nextStarted()).setup().get();
        join.setMessageToNative("{\"city\":\"东莞市\"}"); // the city list page names the city
        until(() -> !join.btn_cityLeft.isLayoutRequested());
        assertEquals(0, join.btn_cityLeft.getLayout().getEllipsisCount(0)); // shown whole
        join.setMessageToNative("{\"city\":\"克孜勒苏柯尔克孜自治州\"}");
        until(() -> !join.btn_cityLeft.isLayoutRequested());
        assertEquals(1, join.btn_cityLeft.getLineCount());
        assertTrue(join.btn_cityLeft.getLayout().getEllipsisCount(0) > 0);
        assertTrue(join.btn_cityLeft.getRight() <= join.findViewById(R.id.tv_title).getLeft());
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
    public void emergencyContactStillSubmitsAfterItsLoadFailed() {
        TestSupport.loginAs("13800000001");
        String host = GlobalUrlConfig.MAIN_HOST;
        GlobalUrlConfig.MAIN_HOST = "http://127.0.0.1:1"; // no connection while the screen loads
        ImproveEmergencyContactActivity a;
        try {
            a = Robolectric.buildActivity(ImproveEmergencyContactActivity.class).setup().get();
            until(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()); // the loading dialog closes
        } finally {
            GlobalUrlConfig.MAIN_HOST = host;
        }
        ((TextCommentView) a.findViewById(R.id.improve_emergency_contact_emergencycontact_et)).setText("李梅");
        ((TextCommentView) a.findViewById(R.id.improve_emergency_contact_emergencytel_et)).setText("13900000009");
        ((TextCommentView) a.findViewById(R.id.improve_emergency_contact_emergencyaddr_et)).setText("深圳市南山区");
        click(a.findViewById(R.id.improve_emergency_contact_submit_tv));
        assertEquals(ImproveSubmitsSuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void idCardDocumentLoadsWhatWasSubmitted() throws Exception {
        TestSupport.loginAs("13800000001");
        ImproveCardInfoActivity a = Robolectric.buildActivity(ImproveCardInfoActivity.class).setup().get();
        request(UserConfig.inquire_improve_card_info);
        until(() -> UserFlows.hasText(a.getWindow().getDecorView(), "440300198001010011"));
        // the card photographed again: the recognised sides give back the card on file
        photo(a, R.id.idv_improve_card_info_front);
        photo(a, R.id.idv_improve_card_info_back);
        until(() -> "深圳市公安局南山分局".equals(((TextCommentView) a.findViewById(R.id.improve_card_info_issuer_et)).getText().toString()));
        assertEquals("男", ((TextCommentView) a.findViewById(R.id.improve_card_info_sex_tv)).getText().toString());
        assertEquals("汉", ((TextCommentView) a.findViewById(R.id.improve_card_info_nation_tv)).getText().toString());
        assertEquals("广东省深圳市南山区", ((TextCommentView) a.findViewById(R.id.improve_card_info_address_et)).getText().toString());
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

    @Test
    public void insuranceScreenShowsTheSubmittedCompaniesAndAmounts() throws Exception {
        TestSupport.loginAs("13800000003");
        Driving.post(UserConfig.submit_improve_insruce_info, "policyno", "PDZA2026001", "insurancecompany", "中国人保",
                "insuranceamount", "950", "commercialInsurancecompany", "平安保险", "commercialInsuranceamount", "3200");
        ImproveInsruceInfoActivity a = Robolectric.buildActivity(ImproveInsruceInfoActivity.class).setup().get();
        until(() -> UserFlows.hasText(a.getWindow().getDecorView(), "PDZA2026001"));
        for (String shown : new String[]{"中国人保", "950", "平安保险", "3200"})
            assertTrue(shown, UserFlows.hasText(a.getWindow().getDecorView(), shown));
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

    // ---- what a user does on the document forms (the camera, album and pick pages hand their result back) ----

    /** A tap on a view the user sees. */
    private static void tap(View v) {
        assertTrue("not shown: " + v, v.isShown());
        click(v);
    }

    /** A small JPEG in the cache dir: the picture the camera or album gives. */
    private static java.io.File picture() throws Exception {
        java.io.File f = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "doc.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(8, 6, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** Taps the empty photo slot and returns the picture from the photo guide: the OCR answers its address. */
    private static void photo(Activity a, int slot) throws Exception {
        tap(a.findViewById(slot).findViewById(R.id.ll_photo));
        org.robolectric.shadows.ShadowActivity.IntentForResult guide = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(guide.intent, Activity.RESULT_OK, new Intent().putExtra("path", picture().getPath()));
    }

    /** Taps the photo slot, picks 从相册选取 and returns the picture from the album: it is uploaded. */
    private static void albumPhoto(Activity a, int slot) throws Exception {
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(a.findViewById(slot).findViewById(R.id.ll_photo));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_select));
        org.robolectric.shadows.ShadowActivity.IntentForResult album = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture())));
    }

    /** Opens the date (or seat) field's dialog and confirms what it shows. */
    private static void pick(Activity a, int field) {
        tap(a.findViewById(field).findViewById(R.id.rl_box));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
    }

    /** Opens the date field's dialog, drags its year wheel down by this many years and confirms. */
    private static void pickYearsBack(Activity a, int field, int years) {
        tap(a.findViewById(field).findViewById(R.id.rl_box));
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View wheel = d.findViewById(R.id.yearView);
        until(() -> wheel.getHeight() > 0);
        float row = wheel.getHeight() / 7f, x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f; // seven rows show
        long t = android.os.SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 500, android.view.MotionEvent.ACTION_MOVE, x, y + years * row, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_UP, x, y + years * row, 0));
        click(d.findViewById(R.id.tv_sure));
    }

    /** Taps the row and returns the value chosen on its H5 page ({"type":..,"data":"{..}"}). */
    private static void choose(Activity a, int row, String type, String... kv) throws Exception {
        tap(a.findViewById(row));
        org.robolectric.shadows.ShadowActivity.IntentForResult page = shadowOf(a).getNextStartedActivityForResult();
        org.json.JSONObject data = new org.json.JSONObject();
        for (int i = 0; i < kv.length; i += 2) data.put(kv[i], kv[i + 1]);
        shadowOf(a).receiveResult(page.intent, Activity.RESULT_OK, new Intent().putExtra("setjsdata",
                new org.json.JSONObject().put("type", type).put("data", data.toString()).toString()));
    }

    private static void type(Activity a, int field, String text) {
        View v = a.findViewById(field);
        assertTrue("not shown: " + v, v.isShown());
        if (v instanceof TextView) ((TextView) v).setText(text);
        else ((TextCommentView) v).setText(text);
    }

    private static String text(Activity a, int field) {
        View v = a.findViewById(field);
        return v instanceof TextView ? ((TextView) v).getText().toString() : ((TextCommentView) v).getText().toString();
    }

    /** Waits until the screen opened the given one (it also lists the pages and photo screens it opened before). */
    private static void opened(Activity a, Class<?> screen) {
        until(() -> {
            for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) return true;
            return false;
        });
    }

    private static void untilShown(Activity a, int button) {
        until(() -> a.findViewById(button).getVisibility() == View.VISIBLE);
    }

    @Test
    public void newDriverFillsTheIdentityStepWithPhotosAndGoesOn() throws Exception {
        RegisterStepsActivity a = registrationAfterStep(0);
        until(() -> a.getSupportFragmentManager().findFragmentById(R.id.register_steps_fl) instanceof IDCardInfoFragment);
        photo(a, R.id.idv_card_info_front);
        until(() -> "刘新".equals(((TextView) a.findViewById(R.id.card_info_drivername_et)).getText().toString()));
        photo(a, R.id.idv_card_info_back);
        photo(a, R.id.idv_driver_license_license);
        request(UserConfig.useraction);
        type(a, R.id.card_info_idnum_et, "440300199002030017");
        choose(a, R.id.card_info_nation_rl, "MZ", "value", "汉族");
        type(a, R.id.card_info_address_et, "广东省深圳市福田区");
        type(a, R.id.card_info_issuer_et, "深圳市公安局福田分局");
        pick(a, R.id.dialog_card_info_idvld);
        pick(a, R.id.dialog_driver_license_issuedate);
        pick(a, R.id.dialog_driver_license_starttime);
        pick(a, R.id.dialog_driver_license_endtime);
        choose(a, R.id.driver_license_vehicleclass_rl, "ZJCX", "value", "C1");
        untilShown(a, R.id.idcard_next_step_tv);
        click(a.findViewById(R.id.idcard_next_step_tv));
        until(() -> a.getSupportFragmentManager().findFragmentById(R.id.register_steps_fl) instanceof VehicleInfoFragment);
        String sent = request(UserConfig.register_steps_updateMessage).params.get("params");
        assertTrue(sent, sent.contains("\"idcardimgurl\":\"" + GlobalUrlConfig.MAIN_HOST + "/files/"));
        assertTrue(sent, sent.contains("\"idcardno\":\"440300199002030017\""));

        // opened again later, the vehicle step's 上一步 shows the identity step as saved
        RegisterStepsActivity again = reopenedBackFrom(VehicleInfoFragment.class, R.id.vehicle_last_step_tv, IDCardInfoFragment.class);
        assertEquals("男", ((TextView) again.findViewById(R.id.card_info_sex_tv)).getText().toString());
        assertEquals("汉族", ((TextView) again.findViewById(R.id.card_info_nation_tv)).getText().toString());
        assertEquals("深圳市公安局福田分局", ((TextView) again.findViewById(R.id.card_info_issuer_et)).getText().toString());
    }

    @Test
    public void newDriverFillsTheVehicleStepWithPhotosAndGoesOn() throws Exception {
        RegisterStepsActivity a = registrationAfterStep(1);
        until(() -> a.getSupportFragmentManager().findFragmentById(R.id.register_steps_fl) instanceof VehicleInfoFragment);
        assertTrue(a.findViewById(R.id.driver_permit_all_ll).isShown()); // the vehicle licence the driver's documents name
        photo(a, R.id.idv_driver_permit_front);
        photo(a, R.id.idv_driver_permit_back);
        albumPhoto(a, R.id.idv_driver_permit_peoplevehicle);
        request(UserConfig.clockIn_picture);
        type(a, R.id.driver_permit_plateno_et, "粤B30003");
        type(a, R.id.driver_permit_mastername_et, "刘新");
        type(a, R.id.driver_permit_engineid_et, "E300031");
        type(a, R.id.driver_permit_vin_et, "LGXC16DF0K0300003");
        choose(a, R.id.driver_permit_brand_rl, "CLPP", "brandname", "比亚迪", "brand_id", "12", "type_name", "秦", "name_id", "34");
        choose(a, R.id.driver_permit_vehicletype_rl, "CLXH", "value", "经济型", "code", "1");
        choose(a, R.id.driver_permit_fueltype_rl, "RYLX", "value", "纯电动", "code", "C");
        choose(a, R.id.driver_permit_color_rl, "CLYS", "value", "白色");
        choose(a, R.id.driver_permit_brandcolor_rl, "CPYS", "value", "绿色", "code", "5");
        pickYearsBack(a, R.id.dialog_permit_regdate, 3); // a car registered three years ago
        pick(a, R.id.dialog_driver_permit_guestno);
        pick(a, R.id.dialog_driver_permit_nextexamdate);
        untilShown(a, R.id.vehicle_next_step_tv);
        click(a.findViewById(R.id.vehicle_next_step_tv));
        until(() -> a.getSupportFragmentManager().findFragmentById(R.id.register_steps_fl) instanceof NetCarInfoFragment);
        String sent = request(UserConfig.register_steps_updateMessage).params.get("params");
        assertTrue(sent, sent.contains("\"peoplevehicle\":\"" + GlobalUrlConfig.MAIN_HOST + "/files/"));
        assertTrue(sent, sent.contains("\"plateno\":\"粤B30003\""));
        assertTrue(sent, sent.contains("\"vehregisdate\":\"" + java.time.LocalDate.now().minusYears(3) + "\""));

        // opened again later, the net-car step's 上一步 shows the vehicle step as saved
        RegisterStepsActivity again = reopenedBackFrom(NetCarInfoFragment.class, R.id.netcar_last_step_tv, VehicleInfoFragment.class);
        assertEquals("粤B30003", ((TextCommentView) again.findViewById(R.id.driver_permit_plateno_et)).getText().toString());
        assertEquals("刘新", ((TextView) again.findViewById(R.id.driver_permit_mastername_et)).getText().toString());
        assertEquals("比亚迪/秦", ((TextView) again.findViewById(R.id.driver_permit_brand_tv)).getText().toString());
        assertEquals("经济型 纯电动 绿色", text(again, R.id.driver_permit_vehicletype_tv) + " " + text(again, R.id.driver_permit_fueltype_tv)
                + " " + text(again, R.id.driver_permit_brandcolor_tv)); // the names of the picked codes
        assertTrue(!UserFlows.hasText(again.getWindow().getDecorView(), "请填写正确的车牌号"));
    }

    /** Registration opened again later at the step it resumes, then that step's 上一步 to the one before. */
    private RegisterStepsActivity reopenedBackFrom(Class<?> resumes, int lastStep, Class<?> before) {
        RegisterStepsActivity again = Robolectric.buildActivity(RegisterStepsActivity.class,
                new Intent().putExtra("fromlogin", true)).setup().get();
        until(() -> resumes.isInstance(again.getSupportFragmentManager().findFragmentById(R.id.register_steps_fl)));
        click(again.findViewById(lastStep));
        until(() -> before.isInstance(again.getSupportFragmentManager().findFragmentById(R.id.register_steps_fl)));
        return again;
    }

    @Test
    public void newDriverFillsTheNetCarStepWithPhotosAndSubmitsForReview() throws Exception {
        RegisterStepsActivity a = registrationAfterStep(2);
        until(() -> a.getSupportFragmentManager().findFragmentById(R.id.register_steps_fl) instanceof NetCarInfoFragment);
        assertTrue(a.findViewById(R.id.net_car_info_certification_all_ll).isShown()); // the certificates the driver's documents name
        assertTrue(a.findViewById(R.id.net_car_info_transport_all_ll).isShown());
        albumPhoto(a, R.id.idv_net_car_info_certification_license);
        albumPhoto(a, R.id.idv_net_car_info_transport_license);
        type(a, R.id.net_car_info_certification_idnum_et, "440300199002030017");
        type(a, R.id.net_car_info_certification_issuer_et, "深圳市交通运输局");
        pick(a, R.id.dialog_net_car_info_certification_issuedate);
        pick(a, R.id.dialog_net_car_info_certification_starttime);
        pick(a, R.id.dialog_net_car_info_certification_endtime);
        pick(a, R.id.dialog_net_car_info_certification_filingdate);
        pick(a, R.id.dialog_net_car_info_transport_starttime);
        pick(a, R.id.dialog_netcar_info_transport_endtime);
        type(a, R.id.net_car_info_transport_issuer_et, "深圳市交通运输局");
        type(a, R.id.net_car_info_transport_idnum_et, "440300000003");
        untilShown(a, R.id.netcar_next_step_tv);
        click(a.findViewById(R.id.netcar_next_step_tv));
        until(a::isFinishing); // on to the review progress page
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url").endsWith("/driver-information2314/progress.html"));
        String sent = request(UserConfig.register_steps_updateMessage).params.get("params");
        assertTrue(sent, sent.contains("\"transportimgurl\":\"" + GlobalUrlConfig.MAIN_HOST + "/files/"));
        assertEquals("0", cn.alrolix.driver.app.config.AppCacheData.getInstance().getUser().approvalstatus); // in review
    }

    @Test
    public void idCardScreenSubmitsAfterItsPhotos() throws Exception {
        TestSupport.loginAs("13800000003");
        Driving.post(UserConfig.register_steps_updateMessage, "params", "{\"updatepart\":\"1\",\"idcardno\":\"440300199002030017\"}");
        ImproveCardInfoActivity a = Robolectric.buildActivity(ImproveCardInfoActivity.class).setup().get();
        request(UserConfig.inquire_improve_card_info);
        photo(a, R.id.idv_improve_card_info_front);
        until(() -> "刘新".equals(((TextCommentView) a.findViewById(R.id.et_improve_driver_license_vehicleclass)).getText().toString()));
        photo(a, R.id.idv_improve_card_info_back);
        assertEquals("440300199002030017", ((TextCommentView) a.findViewById(R.id.et_improve_card_info_idnum)).getText().toString()); // the identity step's number
        choose(a, R.id.improve_card_info_nation_rl, "MZ", "value", "汉族");
        type(a, R.id.improve_card_info_address_et, "广东省深圳市福田区");
        type(a, R.id.improve_card_info_issuer_et, "深圳市公安局福田分局");
        pick(a, R.id.dialog_improve_card_info_idvld);
        untilShown(a, R.id.improve_card_info_submit_tv);
        click(a.findViewById(R.id.improve_card_info_submit_tv));
        opened(a, ImproveSubmitsSuccessActivity.class);
        assertTrue(request(UserConfig.submit_improve_card_info).params.toString().contains(GlobalUrlConfig.MAIN_HOST + "/files/"));
    }

    @Test
    public void drivingLicenceScreenSubmitsAfterItsPhoto() throws Exception {
        TestSupport.loginAs("13800000001"); // the licence's dates on file, none submitted on this screen
        ImproveDriverLicenseActivity a = Robolectric.buildActivity(ImproveDriverLicenseActivity.class).setup().get();
        request(UserConfig.inquire_improve_driver_license);
        photo(a, R.id.idv_improve_driver_license_license);
        request(UserConfig.useraction);
        until(() -> "2030-05-01".equals(((DialogDateView) a.findViewById(R.id.dialog_improve_driver_license_endtime)).getText()));
        pick(a, R.id.dialog_improve_driver_license_issuedate);
        pick(a, R.id.dialog_improve_driver_license_starttime);
        pick(a, R.id.dialog_improve_driver_license_endtime);
        choose(a, R.id.improve_driver_license_vehicleclass_rl, "ZJCX", "value", "C1");
        untilShown(a, R.id.improve_driver_license_submit_tv);
        click(a.findViewById(R.id.improve_driver_license_submit_tv));
        opened(a, ImproveSubmitsSuccessActivity.class);
        assertTrue(request(UserConfig.submit_improve_driver_license).params.toString().contains(GlobalUrlConfig.MAIN_HOST + "/files/"));
    }

    @Test
    public void vehicleLicenceScreenSubmitsAfterItsPhotos() throws Exception {
        TestSupport.loginAs("13800000003");
        Driving.post(UserConfig.register_steps_updateMessage, "params", "{\"updatepart\":\"2\",\"engineid\":\"E300031\",\"nextexamdate\":\"2027-06-30\"}");
        ImproveDriverPermitActivity a = Robolectric.buildActivity(ImproveDriverPermitActivity.class).setup().get();
        request(UserConfig.inquire_improve_driver_permit);
        photo(a, R.id.idv_improve_driver_permit_front);
        photo(a, R.id.idv_improve_driver_permit_back);
        // the licence recognised: engine number and next inspection as the vehicle step saved them
        until(() -> "2027-06-30".equals(((DialogDateView) a.findViewById(R.id.dialog_improve_driver_permit_nextexamdate)).getText()));
        assertEquals("E300031", ((TextCommentView) a.findViewById(R.id.improve_driver_permit_engineid_et)).getText().toString());
        albumPhoto(a, R.id.idv_improve_driver_permit_peoplevehicle);
        request(UserConfig.clockIn_picture);
        type(a, R.id.improve_driver_permit_plateno_et, "粤B30003");
        type(a, R.id.improve_driver_permit_mastername_et, "刘新");
        type(a, R.id.improve_driver_permit_engineid_et, "E300031");
        type(a, R.id.improve_driver_permit_vin_et, "LGXC16DF0K0300003");
        choose(a, R.id.improve_driver_permit_brand_rl, "CLPP", "brandname", "比亚迪", "brand_id", "12", "type_name", "秦", "name_id", "34");
        choose(a, R.id.improve_driver_permit_vehicletype_rl, "CLXH", "value", "经济型", "code", "1");
        choose(a, R.id.improve_driver_permit_fueltype_rl, "RYLX", "value", "纯电动", "code", "C");
        choose(a, R.id.improve_driver_permit_color_rl, "CLYS", "value", "白色");
        choose(a, R.id.improve_driver_permit_brandcolor_rl, "CPYS", "value", "绿色", "code", "5");
        pick(a, R.id.dialog_improve_driver_permit_regdate);
        pick(a, R.id.dialog_improve_driver_permit_guestno);
        pick(a, R.id.dialog_improve_driver_permit_nextexamdate);
        untilShown(a, R.id.improve_driver_permit_submit_tv);
        click(a.findViewById(R.id.improve_driver_permit_submit_tv));
        opened(a, ImproveSubmitsSuccessActivity.class);
        assertTrue(request(UserConfig.submit_improve_driver_permit).params.toString().contains(GlobalUrlConfig.MAIN_HOST + "/files/"));

        // reopened in review, 修改信息 opens the edit copy: a retaken front photo keeps 品牌型号 and 车辆型号, other codes go through
        ImproveDriverPermitActivity edit = permitReopenedToEdit("经济型 纯电动 绿色");
        tap(edit.findViewById(R.id.idv_improve_driver_permit_front).findViewById(R.id.iv_close));
        photo(edit, R.id.idv_improve_driver_permit_front);
        until(() -> edit.findViewById(R.id.idv_improve_driver_permit_front).findViewById(R.id.iv_close).isShown());
        assertEquals("比亚迪/秦 经济型", text(edit, R.id.improve_driver_permit_brand_tv) + " " + text(edit, R.id.improve_driver_permit_vehicletype_tv));
        choose(edit, R.id.improve_driver_permit_vehicletype_rl, "CLXH", "value", "舒适型", "code", "2");
        choose(edit, R.id.improve_driver_permit_fueltype_rl, "RYLX", "value", "汽油", "code", "A");
        choose(edit, R.id.improve_driver_permit_brandcolor_rl, "CPYS", "value", "蓝色", "code", "1");
        untilShown(edit, R.id.improve_driver_permit_submit_tv);
        click(edit.findViewById(R.id.improve_driver_permit_submit_tv));
        opened(edit, ImproveSubmitsSuccessActivity.class);
        permitReopenedToEdit("舒适型 汽油 蓝色");
    }

    /** The vehicle licence screen opened again: its picked names shown, 修改信息 opens the edit copy (loaded). */
    private static ImproveDriverPermitActivity permitReopenedToEdit(String names) {
        ImproveDriverPermitActivity a = Robolectric.buildActivity(ImproveDriverPermitActivity.class).setup().get();
        until(() -> !text(a, R.id.improve_driver_permit_plateno_et).isEmpty());
        assertEquals(names, text(a, R.id.improve_driver_permit_vehicletype_tv) + " " + text(a, R.id.improve_driver_permit_fueltype_tv)
                + " " + text(a, R.id.improve_driver_permit_brandcolor_tv));
        untilShown(a, R.id.improve_driver_permit_submit_tv);
        assertEquals("修改信息", text(a, R.id.improve_driver_permit_submit_tv));
        click(a.findViewById(R.id.improve_driver_permit_submit_tv));
        ImproveDriverPermitActivity edit = Robolectric.buildActivity(ImproveDriverPermitActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        untilShown(edit, R.id.improve_driver_permit_submit_tv);
        return edit;
    }
}
