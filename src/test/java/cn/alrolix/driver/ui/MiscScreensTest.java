package cn.alrolix.driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.netcar.config.NetcarConfig;
import cn.alrolix.driver.netcar.station.Driving;
import cn.alrolix.driver.netcar.ui.NetworkOrderDetailActivity;
import cn.alrolix.driver.netcar.taxi.TaxiNavActivity;
import cn.alrolix.driver.ui.adapter.NavPlanningAdapter;
import cn.alrolix.driver.ui.bean.NavPlanning;
import cn.alrolix.driver.ui.bussiness.NavPlanningData;
import cn.alrolix.driver.uilist.DetailDiaplayActivity;
import cn.alrolix.driver.user.ui.CaptureActivity;
import cn.alrolix.driver.user.ui.ChoiceSelectActivity;
import cn.alrolix.driver.user.ui.LookPictureActivity;
import cn.alrolix.driver.user.ui.NavigateActivity;
import cn.alrolix.driver.user.ui.NewPreTakePhotoActivity;
import cn.alrolix.wyc.driver.R;

/** Route planning, document photos, pictures, map apps, the test menu; and the order popup screen. */
@RunWith(RobolectricTestRunner.class)
public class MiscScreensTest {

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        TestSupport.waitFor(done, 100, () -> shadowOf(Looper.getMainLooper()).idle());
    }

    private static void slide(View bar) {
        View handle = bar.findViewById(R.id.slide_1);
        long t = SystemClock.uptimeMillis();
        float y = handle.getTop() + handle.getHeight() / 2f;
        float x = handle.getLeft() + handle.getWidth() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x + bar.getWidth(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x + bar.getWidth(), y, 0));
    }

    @Test
    public void routePlanningListsRoutesAndSlideStartsNavigation() throws Exception {
        TestSupport.server();
        TestSupport.loginAs("13800000005");
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(22.55);
        here.setLongitude(113.95);
        AppLiveData.currentLocation = here;
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NavPlanningActivity.class)
                .putExtra("reportType", 1).putExtra("order_no", "CZC202612180001").putExtra("businesscode", "czc")
                .putExtra("type", NavPlanningData.NavPlanningMode.TaxiOrderDetail2Activity.getCode());
        NavPlanningActivity a = Robolectric.buildActivity(NavPlanningActivity.class, i).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_planning);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(AppShellTest.requested(NetcarConfig.orderInfo));
        assertTrue(list.getAdapter().getItemCount() > 0);
        slide(a.findViewById(R.id.drag_layout));
        Intent nav = AppShellTest.next();
        assertEquals(TaxiNavActivity.class.getName(), nav.getComponent().getClassName());
        assertEquals("CZC202612180001", nav.getStringExtra("order_no"));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void routeJustUnderTwoHoursShowsTwoHours() {
        NavPlanningAdapter adapter = new NavPlanningAdapter(RuntimeEnvironment.getApplication(), index -> { }, 300);
        NavPlanning route = new NavPlanning();
        route.showTime = 7199; // 1 h 59 min 59 s
        adapter.setData(java.util.Collections.singletonList(route));
        RecyclerView.Adapter raw = adapter;
        RecyclerView.ViewHolder row = raw.createViewHolder(new android.widget.LinearLayout(RuntimeEnvironment.getApplication()), 0);
        raw.bindViewHolder(row, 0);
        assertEquals("2", ((TextView) row.itemView.findViewById(R.id.hour_time)).getText().toString());
        assertEquals("0", ((TextView) row.itemView.findViewById(R.id.minute_time)).getText().toString());
    }

    @Test
    public void maskedCameraPreviewsAndQuitsOnConfirm() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class).putExtra("showName", "驾驶证正面");
        CaptureActivity a = Robolectric.buildActivity(CaptureActivity.class, i).setup().get();
        assertEquals("驾驶证正面", ((TextView) a.findViewById(R.id.tv_showname)).getText().toString());
        SurfaceView preview = cn.alrolix.driver.app.ui.WebPagesTest.find(a.findViewById(R.id.surface_view), SurfaceView.class);
        for (SurfaceHolder.Callback cb : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(preview.getHolder());
            cb.surfaceChanged(preview.getHolder(), 0, 1080, 1920);
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_capture).getVisibility());
        assertTrue(cn.alrolix.driver.app.ui.WebPagesTest.text(a.getWindow().getDecorView(), "拍照").getWidth() > 0); // the shutter shows its word
        a.onBackPressed(); // nothing taken yet: asks before leaving
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        cn.alrolix.driver.app.ui.WebPagesTest.text(ask.getWindow().getDecorView(), "确定退出").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("cancel", false));
        assertTrue(a.isFinishing());
    }

    @Test
    public void photoGuideOpensCameraAndHandsBackThePhoto() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewPreTakePhotoActivity.class).putExtra("type", 3);
        NewPreTakePhotoActivity a = Robolectric.buildActivity(NewPreTakePhotoActivity.class, i).setup().get();
        assertEquals("驾驶证正面", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        a.findViewById(R.id.btn_take).performClick();
        ShadowActivity.IntentForResult cam = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), cam.intent.getComponent().getClassName());
        assertEquals("驾驶证正面", cam.intent.getStringExtra("showName"));
        shadowOf(a).receiveResult(cam.intent, Activity.RESULT_OK, new Intent().putExtra(CaptureActivity.RESULT_PATH, "/tmp/jsz.jpg"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("/tmp/jsz.jpg", shadowOf(a).getResultIntent().getStringExtra("path"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void testMenuOpensTheFullScreenPicture() throws Exception {
        TestUIActivity menu = Robolectric.buildActivity(TestUIActivity.class).setup().get();
        ListView list = menu.findViewById(R.id.lv_ui);
        shadowOf(list).performItemClick(11); // 查看大图
        Intent look = AppShellTest.next();
        assertEquals(LookPictureActivity.class.getName(), look.getComponent().getClassName());
        LookPictureActivity a = Robolectric.buildActivity(LookPictureActivity.class, look).setup().get();
        assertEquals("查看大图", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(((android.widget.ImageView) a.findViewById(R.id.look_picture_iv)).getDrawable());
    }

    @Test
    public void mapAppChoiceStartsAmapNavigation() throws Exception {
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NavigateActivity.class)
                .putExtra("name", "海岸城").putExtra("latlog", "22.517,113.936").putExtra("bdlatlog", "22.523,113.942");
        NavigateActivity nav = Robolectric.buildActivity(NavigateActivity.class, i).setup().get();
        ShadowActivity.IntentForResult choice = shadowOf(nav).getNextStartedActivityForResult();
        assertEquals(ChoiceSelectActivity.class.getName(), choice.intent.getComponent().getClassName());
        ChoiceSelectActivity pick = Robolectric.buildActivity(ChoiceSelectActivity.class, choice.intent).setup().get();
        cn.alrolix.driver.app.ui.WebPagesTest.text(pick.getWindow().getDecorView(), "高德地图").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        shadowOf(nav).receiveResult(choice.intent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        Intent amapIntent = AppShellTest.next();
        assertTrue(amapIntent.getDataString(), amapIntent.getDataString().startsWith("androidamap://route?"));
        assertTrue(amapIntent.getDataString().contains("dlat=22.517") && amapIntent.getDataString().contains("dname=海岸城"));
        assertTrue(nav.isFinishing());
    }

    @Test
    public void detailDisplayScreenOpensWithItsLayout() {
        Activity a = Robolectric.buildActivity(DetailDiaplayActivity.class).setup().get();
        assertNotNull(a.getWindow().getDecorView().findViewById(android.R.id.content));
        assertTrue(((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildCount() > 0);
    }

    @Test
    public void pushedOrderScreenShowsTheGrabPopupAndOpensTheGrabbedOrder() throws Exception {
        TestSupport.server();
        TestSupport.loginAs("13800000001");
        Driving.locate(22.6085, 114.0280);
        Driving.post(NetcarConfig.runCar, "coordinate", "22.6085,114.0280"); // online
        Intent push = new Intent(RuntimeEnvironment.getApplication(), NotifyActivity.class)
                .putExtra("order_no", "WYC202612180001").putExtra("type", 0);
        NotifyActivity a = Robolectric.buildActivity(NotifyActivity.class, push).setup().get();
        assertTrue(Driving.waitFor(() -> a.mPopupWindow != null && a.mPopupWindow.isShowing()));
        a.mPopupWindow.getContentView().findViewById(R.id.ll_grab_single).performClick();
        assertTrue(Driving.waitFor(() -> "10".equals(Driving.status("WYC202612180001"))));
        Intent[] next = new Intent[1];
        assertTrue(Driving.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null));
        assertEquals(NetworkOrderDetailActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("WYC202612180001", next[0].getStringExtra("order_no")); // the key the order screens read
    }

    @Test
    public void pushedOrderScreenWithoutALocationFixClosesItself() {
        TestSupport.server();
        TestSupport.loginAs("13800000001");
        AppLiveData.currentLocation = null; // no fix yet: nothing to prepare the grab with
        Intent push = new Intent(RuntimeEnvironment.getApplication(), NotifyActivity.class)
                .putExtra("order_no", "WYC202612180001").putExtra("type", 0);
        NotifyActivity a = Robolectric.buildActivity(NotifyActivity.class, push).setup().get();
        assertTrue(a.isFinishing()); // the invisible screen, deaf to back, does not stay on top
    }

    @Test
    public void pushTapOpensTheScreenTheBodyNamesOrTheLauncher() {
        String body = "{\"body\":{\"after_open\":\"go_activity\",\"activity\":\"" + LookPictureActivity.class.getName()
                + "\"},\"extra\":{\"picture_url\":\"http://127.0.0.1/p.jpg\"}}";
        PushActivity a = Robolectric.buildActivity(PushActivity.class, new Intent().putExtra("body", body)).setup().get();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LookPictureActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/p.jpg", next.getStringExtra("picture_url"));
        assertTrue(a.isFinishing());

        PushActivity empty = Robolectric.buildActivity(PushActivity.class, new Intent().putExtra("body", "")).setup().get();
        assertEquals(LogoActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
        assertTrue(empty.isFinishing());
    }
}
