package cn.alrolix.driver.user;

import static cn.alrolix.driver.user.UserFlows.click;
import static cn.alrolix.driver.user.UserFlows.nextStarted;
import static cn.alrolix.driver.user.UserFlows.request;
import static cn.alrolix.driver.user.UserFlows.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.user.config.UserConfig;
import cn.alrolix.driver.user.ui.AuthInfoActivity;
import cn.alrolix.driver.user.ui.CaptureActivity;
import cn.alrolix.driver.user.ui.ClipImageActivity;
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
    public void cityPickedFromOpenCitiesReturnsIt() {
        UserSelectCityActivity a = Robolectric.buildActivity(UserSelectCityActivity.class).setup().get();
        ListView list = a.findViewById(R.id.citys_list);
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(!shadowOf(a).getResultIntent().getStringExtra("citycode").isEmpty());
    }

    @Test
    public void brandListLoadsAndTypeSearchFollowsThePick() {
        SelectVehicleBrandActivity a = Robolectric.buildActivity(SelectVehicleBrandActivity.class).setup().get();
        ListView brands = a.findViewById(R.id.brand_list);
        until(() -> brands.getAdapter() != null && brands.getAdapter().getCount() > 0);
        shadowOf(brands).populateItems();
        brands.performItemClick(brands.getChildAt(0), 0, 0);
        assertTrue(!request(UserConfig.searchBrandType).params.isEmpty());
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
    public void legacyRegistrationFormShowsCityAndUserInfo() {
        // as the bus-authinfo link starts it: the query parameters become extras
        AuthInfoActivity a = Robolectric.buildActivity(AuthInfoActivity.class,
                new Intent().putExtra("citydata", "{\"cityname\":\"深圳市\",\"citycode\":\"440300\"}")).setup().get();
        assertEquals("深圳市", ((android.widget.TextView) a.findViewById(R.id.tv_cityname)).getText().toString());
        Robolectric.buildActivity(AuthInfoActivity.class, new Intent().putExtra("reviewstatus", "2")).setup();
        request(UserConfig.userinfo);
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
