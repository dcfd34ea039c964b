package cn.alrolix.driver.netcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.netcar.config.NetcarConfig;
import cn.alrolix.driver.netcar.ui.*;
import cn.alrolix.wyc.driver.R;

/** Face check before going online, calling the booker or the rider, reassigning, a risky order's appeal. */
@Config(shadows = RideDetailsTest.PhotoCamera.class)
public class RideDetailsTest extends NetcarTestBase {

    /** The device's front camera takes a picture (Robolectric's camera hands back no bytes). */
    @Implements(Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            jpeg.onPictureTaken(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9}, null);
        }
    }

    NetworkOrderDetailActivity detail() {
        TestSupport.loginAs(SERVING);
        located();
        NetworkOrderDetailActivity detail = Robolectric.buildActivity(NetworkOrderDetailActivity.class, order(NetworkOrderDetailActivity.class, ORDER)).setup().get();
        waitFor(() -> sent(NetcarConfig.orderInfo) && ((TextView) detail.findViewById(R.id.tv_reach_address)).getText().length() > 0);
        return detail;
    }

    @Test
    public void faceCheckConfirmsTheIdentityThenTheDriverGoesOnline() {
        TestSupport.loginAs(SERVING); // needFace in the data file
        deviceAt(22.6090, 114.0290);
        NewDriverClientHomeActivity home = home();
        startedServices();
        waitFor(() -> home.findViewById(R.id.rl_health_clock_in).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.img_health_close).performClick(); // the health check-in done for today
        TextView go = home.findViewById(R.id.btn_goto_work);
        tap(go);
        Intent face = nextStarted();
        while (!FaceAuthorizeActivity.class.getName().equals(face.getComponent().getClassName())) face = nextStarted();
        FaceAuthorizeActivity consent = Robolectric.buildActivity(FaceAuthorizeActivity.class, face).setup().get();
        waitFor(() -> sent(NetcarConfig.faceIdentify_pre) && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("周师傅", ((TextView) popup.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("4*1", ((TextView) popup.findViewById(R.id.tv_idnumber)).getText().toString());
        popup.findViewById(R.id.tv_confirm).performClick();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        ((android.widget.CheckBox) consent.findViewById(R.id.checkbox)).setChecked(true);
        consent.findViewById(R.id.tv_sure).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        RuncarFaceIDActivty camera = Robolectric.buildActivity(RuncarFaceIDActivty.class, shadowOf(consent).getNextStartedActivity()).setup().get();
        waitFor(camera::isFinishing); // photo taken, uploaded and checked
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(camera).getResultCode());
        tap(go);
        waitFor(() -> "出车中...".equals(go.getText().toString()));
    }

    @Test
    public void carpoolPassengerIsCalledOnTheirNumber() {
        TestSupport.loginAs("13800000008"); // the zdd driver of the real-time trip ZD202612180002, passenger order ZDP2
        located();
        cn.alrolix.driver.zdd.ui.ZddOrderDetailActivity trip = Robolectric.buildActivity(cn.alrolix.driver.zdd.ui.ZddOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), cn.alrolix.driver.zdd.ui.ZddOrderDetailActivity.class)
                        .putExtra("orderno", "ZD202612180002").putExtra("operationType", "0").putExtra("groupmodel", "2")).setup().get();
        waitFor(() -> sent("getTripTrajectory") && NetcarScreensTest.texts(trip.getWindow().getDecorView()).contains("出发去接乘客"));
        trip.findViewById(R.id.pickpassenger_passengerCall).performClick();
        Intent dial = nextStarted();
        while (!Intent.ACTION_DIAL.equals(dial.getAction())) dial = nextStarted();
        assertEquals("tel:13700000031", dial.getData().toString());
    }

    @Test
    public void reassignPageGetsTheDriversFleet() {
        NetworkOrderDetailActivity detail = detail();
        waitFor(() -> sent("/ifcancel"));
        detail.findViewById(R.id.btn_right).performClick();
        android.widget.ListView items = OrderServiceTest.findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        int at = -1;
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((cn.alrolix.driver.app.view.popmenu.MenuItem) items.getAdapter().getItem(i)).getItemId() == 4) at = i;
        }
        items.performItemClick(items.getAdapter().getView(at, null, items), at, items.getAdapter().getItemId(at));
        Intent page = nextStarted();
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("wallet-orderreassign.html?orderno=" + ORDER + "&orgcode=SZ01"));
    }

    @Test
    public void riskyOrderOpensItsAppeal() {
        located();
        TripOverActivity over = Robolectric.buildActivity(TripOverActivity.class, order(TripOverActivity.class, "WYC202612170009")).setup().get();
        TextView appeal = over.findViewById(R.id.tv_appeal);
        waitFor(appeal::isShown);
        assertEquals("风控类型：行程轨迹异常", ((TextView) over.findViewById(R.id.tv_risk_type)).getText().toString());
        tap(appeal);
        Intent page = nextStarted();
        assertEquals(WebBrowseActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("driver-windcomplaint.html?orderno=WYC202612170009"));
    }

    @Test
    public void orderLoadsWithLocationServicesOff() {
        TestSupport.loginAs(SERVING);
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).setLocationEnabled(false);
        NetworkOrderDetailActivity detail = Robolectric.buildActivity(NetworkOrderDetailActivity.class, order(NetworkOrderDetailActivity.class, ORDER)).setup().get();
        waitFor(() -> sent(NetcarConfig.orderInfo) && ((TextView) detail.findViewById(R.id.tv_reach_address)).getText().length() > 0);
    }
}
