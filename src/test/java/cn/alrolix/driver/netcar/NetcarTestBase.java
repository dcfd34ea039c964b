package cn.alrolix.driver.netcar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.netcar.config.NetcarConfig;
import cn.alrolix.driver.netcar.ui.NewDriverClientHomeActivity;
import cn.alrolix.wyc.driver.R;
import stubserver.BackendServer;

/** What the ride-hailing tests share: the logged-in driver, the device location, sliding, waiting for the server. */
@RunWith(RobolectricTestRunner.class)
public abstract class NetcarTestBase {
    static final String PHONE = "13800000001";
    BackendServer server;

    /** Driver 13800000006 has accepted WYC202612180003 (深圳北站 → 世界之窗, status 10) in the data file. */
    static final String SERVING = "13800000006", ORDER = "WYC202612180003";

    @Before
    public void login() {
        server = TestSupport.server();
        cn.alrolix.driver.app.config.AppLiveData.currentLocation = null;
        cn.alrolix.driver.app.config.AppLiveData.isSkip = false;
        TestSupport.loginAs(PHONE);
    }

    /** The device is at the order's start and the app's location service has the fix. */
    static void located() {
        deviceAt(22.6090, 114.0290);
        Robolectric.buildService(cn.alrolix.driver.netcar.service.LoactionService.class).create().startCommand(0, 1);
        waitFor(() -> cn.alrolix.driver.app.config.AppLiveData.currentLocation != null);
    }

    static Intent order(Class<?> screen, String no) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("order_no", no).putExtra("businesscode", "wyc");
    }

    /** Drags the bar's slider (slide_1) to the right end and lets go, as a driver confirms a step. */
    static void slide(android.view.View bar) {
        android.view.View handle = bar.findViewById(R.id.slide_1);
        android.graphics.Rect r = new android.graphics.Rect(0, 0, handle.getWidth(), handle.getHeight());
        ((android.view.ViewGroup) bar).offsetDescendantRectToMyCoords(handle, r);
        float x = r.centerX(), y = r.centerY();
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, x + bar.getWidth(), y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_UP, x + bar.getWidth(), y, 0));
    }

    /** Slides the order on through 1 (arrived), 2, 3 (aboard) and 4 (at the destination); the bill opens with the order. */
    Intent slideToBilling(android.view.View bar) {
        for (String expected : new String[]{"1", "2", "3", "4"}) {
            long before = count(NetcarConfig.updateOrderStatus);
            slide(bar);
            waitFor(() -> count(NetcarConfig.updateOrderStatus) > before && expected.equals(status(ORDER)));
        }
        Intent next = nextStarted();
        while (next.getComponent() == null || !cn.alrolix.driver.netcar.ui.DriverClientBillingActivity.class.getName().equals(next.getComponent().getClassName())) next = nextStarted();
        return next;
    }

    String status(String no) {
        return com.google.gson.JsonParser.parseString(server.order(no)).getAsJsonObject().get("status").getAsString();
    }

    long count(String path) {
        return server.requests().stream().filter(r -> r.path.endsWith(path)).count();
    }

    Intent nextStarted() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void waitFor(BooleanSupplier ok) {
        Runnable step = () -> shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the server answers in real time, the app's delays in looper time
        if (!ok.getAsBoolean()) {
            step.run();
            if (TestSupport.waitFor(ok, 30, step)) return;
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out; last toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ", requests "
                + stubserver.BackendServer.shared().requests().stream().map(r -> r.path).collect(java.util.stream.Collectors.toList()), ok.getAsBoolean());
    }

    /** The device has a location fix (Shenzhen North) with its address, and the app may use it and draw overlays. */
    static void deviceAt(double lat, double lng) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        android.location.LocationManager lm = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Address a = new android.location.Address(java.util.Locale.CHINA);
        a.setLocality("深圳市");
        a.setAdminArea("广东省");
        a.setLatitude(lat);
        a.setLongitude(lng);
        shadowOf(new android.location.Geocoder(app)).setFromLocation(java.util.Collections.singletonList(a));
        shadowOf(lm).setLocationEnabled(true);
        for (String provider : new String[]{android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER}) {
            shadowOf(lm).setProviderEnabled(provider, true);
            android.location.Location l = new android.location.Location(provider);
            l.setLatitude(lat);
            l.setLongitude(lng);
            l.setAccuracy(5);
            l.setTime(System.currentTimeMillis());
            shadowOf(lm).simulateLocation(l);
        }
    }

    NewDriverClientHomeActivity home() {
        NewDriverClientHomeActivity home = Robolectric.buildActivity(NewDriverClientHomeActivity.class).setup().get();
        waitFor(() -> sent(NetcarConfig.loginInfo));
        return home;
    }

    NewDriverClientHomeActivity online() {
        deviceAt(22.6095, 114.0280);
        NewDriverClientHomeActivity home = home();
        startedServices();
        TextView go = home.findViewById(R.id.btn_goto_work);
        go.performClick();
        waitFor(() -> "出车中...".equals(go.getText().toString()));
        return home;
    }

    /** The MQTT service that MyApplication starts, connected and subscribed to the broker. */
    static org.robolectric.android.controller.ServiceController<cn.alrolix.driver.app.service.MQTTService> mqtt() throws Exception {
        org.robolectric.android.controller.ServiceController<cn.alrolix.driver.app.service.MQTTService> c =
                Robolectric.buildService(cn.alrolix.driver.app.service.MQTTService.class).create();
        java.lang.reflect.Field f = cn.alrolix.driver.app.service.MQTTService.class.getDeclaredField("connectionSuccess");
        f.setAccessible(true);
        waitFor(() -> { try { return f.getBoolean(c.get()); } catch (IllegalAccessException e) { return false; } });
        Thread.sleep(300);
        return c;
    }

    /** Robolectric records started services without running them: run them as Android would. */
    static void startedServices() {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (i.getComponent().getClassName().equals(cn.alrolix.driver.netcar.service.LoactionService.class.getName())) {
                Robolectric.buildService(cn.alrolix.driver.netcar.service.LoactionService.class, i).create().startCommand(0, 1);
            }
        }
        waitFor(() -> cn.alrolix.driver.app.config.AppLiveData.currentLocation != null);
    }

    boolean sent(String path) {
        return server.requests().stream().anyMatch(r -> r.path.endsWith(path));
    }

    /** The driver moves the order on n steps (as the order screens do, through the app's own server class). */
    static void advance(String no, int n) {
        for (int k = 0; k < n; k++) {
            boolean[] done = {false};
            new cn.alrolix.driver.netcar.business.DriverclientServer().updateOrderStatus(no, "", "22.6090,114.0290", true,
                    new cn.alrolix.driver.app.dataoperate.BaseHandler<Object>() {
                        @Override
                        protected void handleSuccessMessage(Object o) {
                            done[0] = true;
                        }
                    });
            waitFor(() -> done[0]);
        }
    }

    TextView text(android.app.Activity a, int id) {
        return a.findViewById(id);
    }

    /** A later tap on the same screen: BaseTranslucentActivity ignores taps within 200 ms (wall clock) of the last. */
    static void tap(android.view.View v) {
        try { Thread.sleep(250); } catch (InterruptedException e) { throw new RuntimeException(e); }
        v.performClick();
    }
}
