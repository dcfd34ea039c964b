package cn.alrolix.driver.user;

import static cn.alrolix.driver.user.UserFlows.click;
import static cn.alrolix.driver.user.UserFlows.nextStarted;
import static cn.alrolix.driver.user.UserFlows.request;
import static cn.alrolix.driver.user.UserFlows.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.BackendServer;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.intercity.bean.CityVO;
import cn.alrolix.driver.ui.SchemeLauncherActivity;
import cn.alrolix.driver.user.bean.VehicleBrandBean;
import cn.alrolix.driver.user.bean.VehicleColorBean;
import cn.alrolix.driver.user.config.UserConfig;
import cn.alrolix.driver.user.ui.AuthInfoActivity;
import cn.alrolix.driver.user.ui.CaptureActivity;
import cn.alrolix.driver.user.ui.ClipImageActivity;
import cn.alrolix.driver.user.ui.JoinEnterpriseWebActivity;
import cn.alrolix.driver.user.ui.LookPictureActivity;
import cn.alrolix.driver.user.ui.NewPreTakePhotoActivity;
import cn.alrolix.driver.user.ui.PreTakePhotoActivity;
import cn.alrolix.driver.user.ui.SelectVehicleBrandActivity;
import cn.alrolix.driver.user.ui.SelectVehicleColorActivity;
import cn.alrolix.driver.user.ui.UserSelectCityActivity;
import cn.alrolix.wyc.driver.R;

/** City, brand and colour pickers, the legacy form, and the photo screens around the camera. */
@RunWith(RobolectricTestRunner.class)
public class PickerPhotoTest {

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.loginAs("13800000003");
    }

    @Test
    public void cityFoundByLetterOrNameIsPickedAndReturned() {
        UserSelectCityActivity a = Robolectric.buildActivity(UserSelectCityActivity.class).setup().get();
        ListView list = a.findViewById(R.id.citys_list);
        EditText search = a.findViewById(R.id.et_keyword_cityname);
        View none = a.findViewById(R.id.v_hasno_data);
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        int all = list.getAdapter().getCount();
        search.setText("火星"); // no match: the no-data view covers the list and says so
        until(() -> none.getVisibility() == View.VISIBLE);
        assertTrue(UserFlows.hasText(none, "暂无开通城市"));
        assertEquals(Color.WHITE, ((ColorDrawable) none.getBackground()).getColor());
        int[] at = new int[2]; // a tap on its centre, over the old rows left under it, picks nothing
        none.getLocationInWindow(at);
        for (int act : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, act, at[0] + none.getWidth() / 2f, at[1] + none.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getResultIntent());
        search.setText("s"); // one letter: that letter's cities
        until(() -> list.getAdapter().getCount() == 1);
        assertEquals("深圳市", ((CityVO) list.getItemAtPosition(0)).getCityName());
        search.setText(""); // cleared: every open city again
        until(() -> none.getVisibility() == View.GONE && list.getAdapter().getCount() == all);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_slide).getVisibility()); // with the letter index beside it
        search.setText("东莞"); // a city's name
        until(() -> list.getAdapter().getCount() == 1);
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("441900", shadowOf(a).getResultIntent().getStringExtra("citycode")); // 东莞市
    }

    @Test
    public void brandListLoadsAndTypeSearchFollowsThePick() {
        SelectVehicleBrandActivity a = Robolectric.buildActivity(SelectVehicleBrandActivity.class).setup().get();
        ListView brands = a.findViewById(R.id.brand_list);
        until(() -> brands.getAdapter() != null && brands.getAdapter().getCount() > 0);
        shadowOf(brands).populateItems();
        brands.performItemClick(brands.getChildAt(0), 0, 0);
        assertTrue(!request(UserConfig.searchBrandType).params.isEmpty());
        until(() -> UserFlows.popup() != null && UserFlows.popup().findViewById(R.id.iv_close) != null); // the brand's types
        assertTrue(UserFlows.hasText((android.view.View) UserFlows.popup().findViewById(R.id.iv_close).getParent(), "关闭"));
    }

    @Test
    public void colourPickedReturnsIt() {
        SelectVehicleColorActivity a = Robolectric.buildActivity(SelectVehicleColorActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_color);
        until(() -> rv.getAdapter().getItemCount() > 0);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(0).findViewById(R.id.tv_color).performClick();
        assertTrue(a.isFinishing());
        assertNotNull(shadowOf(a).getResultIntent().getSerializableExtra("color"));
    }

    @Test
    public void legacyFormFromItsLinkRecognisesThePhotosAndOpensTheEnterprisePage() throws Exception {
        TestSupport.loginAs("13800000001"); // documents and vehicle on file
        Robolectric.buildActivity(SchemeLauncherActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("Bus365-sw://bus-authinfo?citydata="
                + Uri.encode("{\"cityname\":\"深圳市\",\"citycode\":\"440300\"}")))).setup();
        Intent link = nextStarted();
        assertEquals(AuthInfoActivity.class.getName(), link.getComponent().getClassName());
        AuthInfoActivity a = Robolectric.buildActivity(AuthInfoActivity.class, link).setup().get();
        assertEquals("深圳市", text(a, R.id.tv_cityname));
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        photo(a, R.id.person_grid, 0);
        photo(a, R.id.person_grid, 1);
        photo(a, R.id.car_grid, 0);
        photo(a, R.id.net_car_grid, 0);
        photo(a, R.id.net_car_grid, 1);
        assertEquals("440300198001010011", text(a, R.id.et_card_number));
        assertEquals("2030-01-01", text(a, R.id.tv_card_date));
        assertEquals("2010-05-01", text(a, R.id.tv_driver_date));
        assertEquals("粤", text(a, R.id.tv_license_plate));
        assertEquals("BD12345", text(a, R.id.et_car_number));
        assertEquals("张建国", text(a, R.id.et_car_name));

        click(a.findViewById(R.id.ll_car_date));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        click(a.findViewById(R.id.ll_car_seat));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        click(a.findViewById(R.id.ll_car_brand));
        VehicleBrandBean.VehiclebrandListBean.ListBean brand = new VehicleBrandBean.VehiclebrandListBean.ListBean();
        brand.setId("11");
        brand.setBrandname("比亚迪");
        brand.setTypeId("1101");
        brand.setTypeName("秦PLUS");
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("brand", brand));
        click(a.findViewById(R.id.ll_car_color));
        VehicleColorBean.DictionariesBean colour = new VehicleColorBean.DictionariesBean();
        colour.setValue("白色");
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("color", colour));
        while (shadowOf(a.getApplication()).getNextStartedActivity() != null) ; // the photo screens and pickers opened
        click(a.findViewById(R.id.btn_commit));
        assertEquals(JoinEnterpriseWebActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());
        BackendServer.Request sent = request(UserConfig.updateMessage);
        assertEquals("粤BD12345", sent.params.get("plateno"));
        assertTrue(sent.params.get("peoplevehicle").startsWith(GlobalUrlConfig.MAIN_HOST + "/files/"));
    }

    @Test
    public void legacyFormWithAReviewStatusLoadsTheUserInfo() {
        Robolectric.buildActivity(AuthInfoActivity.class, new Intent().putExtra("reviewstatus", "2")).setup();
        request(UserConfig.userinfo);
    }

    private static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the grid's slot, 拍照, and returns a small JPEG as the camera screens would: recognised, the slot shows it. */
    private static void photo(Activity a, int grid, int slot) throws Exception {
        RecyclerView rv = a.findViewById(grid);
        click(rv.getChildAt(slot));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_take));
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "doc" + grid + slot + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(ClipImageActivity.RESULT_PATH, f.getPath()));
        until(() -> rv.getChildAt(slot).findViewById(R.id.camera).getVisibility() == android.view.View.GONE);
    }

    /** The camera gives no picture here: the flow around it (guide → camera screen → path back). */
    @Test
    public void photoGuideOpensCameraAndPassesThePathBack() {
        NewPreTakePhotoActivity guide = Robolectric.buildActivity(NewPreTakePhotoActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        click(guide.findViewById(R.id.btn_take));
        Intent camera = nextStarted();
        assertEquals(CaptureActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("身份证国徽面", camera.getStringExtra("showName"));
        Robolectric.buildActivity(CaptureActivity.class, camera).setup();
        shadowOf(guide).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra(ClipImageActivity.RESULT_PATH, "/sdcard/back.jpg"));
        assertEquals("/sdcard/back.jpg", shadowOf(guide).getResultIntent().getStringExtra("path"));

        PreTakePhotoActivity old = Robolectric.buildActivity(PreTakePhotoActivity.class,
                new Intent().putExtra("name", "驾驶证")).setup().get();
        click(old.findViewById(R.id.btn_take));
        assertEquals(CaptureActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void cropSavesTheClippedPicture() throws Exception {
        File src = new File(RuntimeEnvironment.getApplication().getCacheDir(), "src.png");
        Bitmap bm = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bm.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(src)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ClipImageActivity a = Robolectric.buildActivity(ClipImageActivity.class,
                new Intent().putExtra("uri", Uri.fromFile(src))).setup().get();
        assertTrue(!a.isFinishing());
        click(a.findViewById(R.id.btn_right));
        assertTrue(a.isFinishing());
        String path = shadowOf(a).getResultIntent().getStringExtra(ClipImageActivity.RESULT_PATH);
        assertTrue(new File(path).length() > 0);
    }

    @Test
    public void lookPictureShowsPlaceholderWithoutUrl() {
        LookPictureActivity a = Robolectric.buildActivity(LookPictureActivity.class).setup().get();
        assertNotNull(((android.widget.ImageView) a.findViewById(R.id.look_picture_iv)).getDrawable());
    }
}
