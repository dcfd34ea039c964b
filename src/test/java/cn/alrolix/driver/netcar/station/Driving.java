package cn.alrolix.driver.netcar.station;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.netcar.service.LoactionService;
import cn.alrolix.driver.netcar.config.NetcarConfig;
import stubserver.BackendServer;

/** What the station and taxi tests do as the driver and the device: be somewhere, wait for replies, slide, steps done before. */
public final class Driving {
    private Driving() {
    }

    /** The device is at lat,lng (GPS and network), with the location permissions granted; the location service runs (as home starts it) and has the fix. */
    public static void locate(double lat, double lng) {
        RuntimeEnvironment.setQualifiers("w411dp-h891dp"); // a phone's screen: the order panels fit
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (String p : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(lm).setProviderEnabled(p, true);
            Location l = new Location(p);
            l.setLatitude(lat);
            l.setLongitude(lng);
            l.setAccuracy(10);
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(l);
        }
        AppLiveData.currentLocation = null;
        Robolectric.buildService(LoactionService.class).create().startCommand(0, 1);
        waitFor(() -> AppLiveData.currentLocation != null && Math.abs(AppLiveData.currentLocation.getLatitude() - lat) < 1e-6);
    }

    /** Runs the main looper until the condition holds (replies come from worker threads); false when TestSupport's wait gives out. */
    public static boolean waitFor(BooleanSupplier ok) {
        shadowOf(Looper.getMainLooper()).idle();
        return TestSupport.waitFor(ok, 50, () -> shadowOf(Looper.getMainLooper()).idle());
    }

    /** Lets replies that are on their way arrive (~0.5 s, and until the app's requests have come back). */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        TestSupport.waitFor(TestSupport::answered, 50, () -> shadowOf(Looper.getMainLooper()).idle());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The driver drags the handle of a slide-to-confirm bar to its end. */
    public static void slide(View bar) {
        touch(bar, MotionEvent.ACTION_DOWN, 5, bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth(), bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth(), bar.getHeight() / 2f);
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Earlier steps of an order, as the order screens send them (status updates of the logged-in driver). */
    public static void advance(String orderno, int steps) throws Exception {
        for (int i = 0; i < steps; i++) {
            post(NetcarConfig.updateOrderStatus, "orderno", orderno, "operationType", "", "flag", "false", "coordinate", "22.6,114.0");
        }
    }

    /** A request of the logged-in driver that another screen sends (e.g. going online on home); the reply body. */
    public static String post(String path, String... kv) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.shared().baseUrl() + path).openConnection();
        c.setDoOutput(true);
        StringBuilder body = new StringBuilder("token=" + URLEncoder.encode(AppCacheData.getInstance().getUser().drivertoken, "UTF-8"));
        for (int i = 0; i + 1 < kv.length; i += 2) body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Current status of an order at the stand-in. */
    public static String status(String orderno) {
        return com.google.gson.JsonParser.parseString(BackendServer.shared().order(orderno)).getAsJsonObject().get("status").getAsString();
    }
}
