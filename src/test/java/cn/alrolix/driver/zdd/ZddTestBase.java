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
    /** The data file's line group (kind "timely", real-time) of the zdd driver 13800000008, and its trip ZD202612180002. */
    protected static final String LINE_GROUP = "771777267147095552", LINE_DRIVER = "13800000008";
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
        return awaitStarted(cls.getName());
    }

    protected static Intent awaitStarted(String className) {
        Intent[] next = new Intent[1];
        waitFor("start of " + className, () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (i != null && (i.getComponent() == null || !i.getComponent().getClassName().equals(className))) {
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            next[0] = i;
            return i != null;
        });
        return next[0];
    }

    /** WeChat on the device, as the host has it: the package com.tencent.mm, signed with the certificate the SDK checks. */
    protected static void installWeChat() {
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature(WECHAT_CERTIFICATE)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** The message the WeChat SDK's sendReq hands to WeChat: the start of WeChat's entry screen, waiting for it. */
    protected static Intent awaitWeChatShare() {
        return awaitStarted("com.tencent.mm.plugin.base.stub.WXEntryActivity");
    }

    private static final String WECHAT_CERTIFICATE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b30090603550406130238363112301006035504"
            + "0813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d"
            + "70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e746572311030"
            + "0e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775"
            + "616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c"
            + "696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403"
            + "130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847"
            + "f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f"
            + "7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd"
            + "8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb4"
            + "39e069d3629cd7732a13fff7b891499";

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
