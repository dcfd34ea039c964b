package cn.alrolix.driver;

import android.os.Looper;

import com.zyq.hostswitch.HostSwithManager;

import org.robolectric.Shadows;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

import stubserver.BackendServer;

/**
 * Robolectric takes this class in place of MyApplication (Test + the application's name): before the app
 * starts it saves the host of the backend stand-in through the app's own host switch, as a tester would.
 * The stand-in runs in this JVM unless -Dbackend.url names one that already runs (the start command).
 * Static caches that outlive one test in this JVM are cleared as a new process would have them, and a test ends
 * once the app's requests have come back, so that no answer reaches the next test's application.
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {
    public static final String BACKEND_URL = System.getProperty("backend.url", "");

    @Override
    public void onCreate() {
        String host = BACKEND_URL.isEmpty() ? BackendServer.shared().baseUrl() : BACKEND_URL;
        getSharedPreferences(HostSwithManager.HostTag, MODE_PRIVATE).edit()
                .putString(HostSwithManager.HostTag, host).commit();
        // bindService as Android does it: the service is created and its own onBind binder reaches onServiceConnected
        // (the zdd driver's home binds WebSocketServices); without this Robolectric hands over a null binder
        System.setProperty("robolectric.bindRealServices", "true");
        super.onCreate();
        // a new process starts with no user in memory: drop the one an earlier test of this JVM cached
        cn.alrolix.driver.app.config.AppCacheData.getInstance().clearUser();
        cn.alrolix.driver.ui.LogoActivity.APP_AGREE = "";
        activityContext = null;
        try { // the activities of an earlier test are gone with its window manager
            java.lang.reflect.Field stack = cn.alrolix.driver.app.tool.ActivityManagerTool.class.getDeclaredField("instance");
            stack.setAccessible(true);
            stack.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        TestSupport.waitFor(TestSupport::answered, 10, () -> { });
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
