package cn.alrolix.driver;

import android.content.Context;

import com.amap.api.maps.MapsInitializer;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.ui.LogoActivity;
import cn.alrolix.driver.user.bean.VipUser;
import stubserver.BackendServer;

/**
 * What the tests of every part share: the backend stand-in, and the state that the start and the login jobs
 * (tested on their own in LogoActivityTest and the user part) leave behind, for the jobs that begin after them.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** How long the tests' waits give the app, in wall time: long enough for a busy machine (a wait that holds ends at once). */
    public static final long WAIT_SECONDS = 60;

    /**
     * The wait that the tests' helpers share: until the condition holds, it pauses for pauseMillis and runs a turn (the
     * main looper, idled as the caller idles it), giving up after WAIT_SECONDS of wall time (not a count of turns: the
     * app's requests answer from worker threads, slower on a busy machine); whether the condition holds.
     */
    public static boolean waitFor(BooleanSupplier ok, long pauseMillis, Runnable turn) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(WAIT_SECONDS);
        while (!ok.getAsBoolean()) {
            if (System.nanoTime() - end > 0) return false;
            try {
                Thread.sleep(pauseMillis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
            turn.run();
        }
        return true;
    }

    /** The app's requests (okhttputils) have all come back: their answers wait on the main looper. */
    public static boolean answered() {
        okhttp3.Dispatcher d = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        return d.runningCallsCount() + d.queuedCallsCount() == 0;
    }

    /**
     * The backend stand-in of this JVM, back to its data file, with no requests recorded. A request of the app still on
     * its way (a job earlier in the same test) is answered first: reset under it, it would find its driver logged out
     * and its "9999" answer would send the next job's screen to the login.
     */
    public static BackendServer server() {
        waitFor(TestSupport::answered, 10, () -> { });
        BackendServer.shared().reset();
        return BackendServer.shared();
    }

    /** The user has agreed to the privacy terms on the splash screen (stored as LogoActivity stores it). */
    public static void agreed() {
        Context app = MyApplication.getApplication();
        app.getSharedPreferences(LogoActivity.USERPRIVACY_VERSION, Context.MODE_PRIVATE).edit()
                .putBoolean(LogoActivity.USERPRIVACY_VERSION, true).commit();
        AppLiveData.policy = true;
        MapsInitializer.updatePrivacyShow(app, true, true);
        MapsInitializer.updatePrivacyAgree(app, true);
        MyApplication.instance.initNeedAuthorizationParty();
    }

    /** After agreeing, the driver with this phone (stubs/server/data.json) is logged in and cached as after login. */
    public static VipUser loginAs(String phone) {
        agreed();
        String json = BackendServer.shared().login(phone, AppCacheData.getInstance().registerDeviceToken());
        VipUser user = new Gson().fromJson(json, VipUser.class);
        AppCacheData.getInstance().setUser(user);
        return user;
    }
}
