package cn.alrolix.driver.intercity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.app.config.AppLiveData;
import com.amap.api.location.AMapLocation;
import cn.alrolix.wyc.driver.R;
import stubserver.BackendServer;

/** What the intercity tests do as the driver: be somewhere, wait for the app, slide a confirm bar. */
final class Drive {
    private Drive() {
    }

    /** Driver D100001 logged in, standing at the given point (device location + the place name the geocoder gives). */
    static void driverAt(double lat, double lng) {
        TestSupport.server();
        TestSupport.loginAs("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(l);
        // Robolectric's Geocoder answers per instance, so the location stand-in finds no city, which LocationUtil
        // needs: the fix is kept as the app keeps a located fix
        AMapLocation fix = new AMapLocation(l);
        fix.setCity("深圳市");
        AppLiveData.currentLocation = fix;
    }

    /** Lets the app's requests come back (they run on worker threads; each step waits for them) and its timers run. */
    static void idle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 4; i++) {
            Thread.sleep(60);
            TestSupport.waitFor(TestSupport::answered, 10, () -> { });
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    /** Runs idle(1) until the condition holds (or TestSupport's wait gives out); whether it holds. */
    static boolean until(BooleanSupplier ok) {
        return TestSupport.waitFor(ok, 0, () -> {
            try {
                idle(1);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Waits until the activity starts another one (or gives up), returning it. */
    static Intent next(Activity a) throws InterruptedException {
        Intent[] n = new Intent[1];
        until(() -> (n[0] = shadowOf(a).getNextStartedActivity()) != null);
        return n[0];
    }

    /** Slides the confirm bar (layout_bottom_drag_view's slide_1, or the older bar's first child) to the end, lets go. */
    static void slide(View bar) {
        View handle = bar.findViewById(R.id.slide_1);
        if (handle == null) handle = ((android.view.ViewGroup) bar).getChildAt(0);
        int[] b = new int[2], h = new int[2];
        bar.getLocationInWindow(b);
        handle.getLocationInWindow(h);
        float x = h[0] - b[0] + handle.getWidth() / 2f, y = h[1] - b[1] + handle.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + bar.getWidth(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + bar.getWidth(), y, 0));
    }

    /** The requests the backend stand-in got on this path. */
    static List<BackendServer.Request> sent(String pathEnd) {
        List<BackendServer.Request> r = new ArrayList<>();
        for (BackendServer.Request q : BackendServer.shared().requests()) if (q.path.endsWith(pathEnd)) r.add(q);
        return r;
    }

    /** Presses the right-hand (confirm) button of the dialog on screen. */
    static void confirmDialog() {
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
    }

    /** Presses the confirm side of the reminder popup (popup_common_reminder) on screen. */
    static void confirmPopup() {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_clock_in).performClick();
    }

    /** The app's push service, connected and listening on the driver's topic (destroy it when done). */
    static org.robolectric.android.controller.ServiceController<cn.alrolix.driver.app.service.MQTTService> mqtt() throws Exception {
        org.robolectric.android.controller.ServiceController<cn.alrolix.driver.app.service.MQTTService> c =
                org.robolectric.Robolectric.buildService(cn.alrolix.driver.app.service.MQTTService.class).create();
        java.lang.reflect.Field f = cn.alrolix.driver.app.service.MQTTService.class.getDeclaredField("connectionSuccess");
        f.setAccessible(true);
        until(() -> { try { return f.getBoolean(c.get()); } catch (IllegalAccessException e) { return false; } });
        Thread.sleep(300); // the subscription is made after the connection
        return c;
    }

    static Intent open(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }
}
