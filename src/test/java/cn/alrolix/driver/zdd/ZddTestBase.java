package cn.alrolix.driver.zdd;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.user.bean.VipUser;
import stubserver.BackendServer;

/** The zdd driver of the data file (13800000002), logged in, standing at Shenzhen North; waits for the stand-in. */
public abstract class ZddTestBase {
    protected static final String GROUP = "771777267147091968";
    protected BackendServer server;
    protected VipUser user;

    @Before
    public void driverAtShenzhenNorth() {
        server = TestSupport.server();
        user = TestSupport.loginAs("13800000002");
        // the device's position (the map's location layer reads it) and the located fix the app keeps
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location device = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        device.setLatitude(22.6090);
        device.setLongitude(114.0290);
        device.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(device);
        AMapLocation here = new AMapLocation(device);
        here.setCity("深圳市");
        here.setCityCode("0755");
        here.setAdCode("440306");
        AppLiveData.currentLocation = here;
    }

    /** Idles the main looper until the condition holds (requests run on worker threads), within TestSupport's wait. */
    protected static void waitFor(String what, BooleanSupplier ok) {
        waitFor(what, ok, null);
    }

    protected static void waitFor(String what, BooleanSupplier ok, java.util.function.Supplier<String> state) {
        Runnable frame = () -> shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); // lets frames (layout) run
        frame.run();
        boolean held = TestSupport.waitFor(ok, 50, frame);
        assertTrue("timed out waiting for " + what + (state == null ? "" : " (" + state.get() + ")"), held);
    }

    /** The last request to the path (ending with it) that the stand-in received, or null. */
    protected BackendServer.Request request(String pathEnd) {
        BackendServer.Request last = null;
        for (BackendServer.Request r : server.requests()) if (r.path.endsWith(pathEnd)) last = r;
        return last;
    }

    protected BackendServer.Request awaitRequest(String pathEnd) {
        waitFor(pathEnd, () -> request(pathEnd) != null);
        return request(pathEnd);
    }

    /** The next activity started, waiting for it. */
    protected static Intent awaitStarted(Class<? extends Activity> cls) {
        Intent[] next = new Intent[1];
        waitFor("start of " + cls.getSimpleName(), () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (i != null && (i.getComponent() == null || !i.getComponent().getClassName().equals(cls.getName()))) {
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            next[0] = i;
            return i != null;
        });
        return next[0];
    }

    /** Every text visible under the view. */
    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    /** A tap as a user makes it: the screens ignore a second tap within 200 ms (wall clock). */
    protected static void click(Activity a, int id) {
        try {
            Thread.sleep(210);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view (or the child with this id) of the list's row at the position, once the row is laid out. */
    protected static void clickRow(androidx.recyclerview.widget.RecyclerView list, int position, int childId) {
        waitFor("row " + position, () -> list.getChildCount() > position, () -> "rows " + list.getChildCount() + " height "
                + list.getHeight() + " items " + (list.getAdapter() == null ? -1 : list.getAdapter().getItemCount()));
        View row = list.getChildAt(position);
        (childId == 0 ? row : row.findViewById(childId)).performClick();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
