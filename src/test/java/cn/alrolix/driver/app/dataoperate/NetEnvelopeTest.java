package cn.alrolix.driver.app.dataoperate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.app.bean.SealAccountBean;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.util.NetDataHandle;
import cn.alrolix.driver.common.business.CommonServer;
import cn.alrolix.driver.ui.AppShellTest;
import cn.alrolix.driver.ui.TestUIActivity;
import cn.alrolix.driver.user.ui.LoginActivity;
import stubserver.BackendServer;

/** The envelope rules every request rests on: the seal gate, the stale-token route to login. */
@RunWith(RobolectricTestRunner.class)
public class NetEnvelopeTest {

    private final List<SealAccountBean> seals = new ArrayList<>();

    @Subscribe
    public void onSeal(SealAccountBean b) {
        seals.add(b);
    }

    private static void waitIdle(java.util.function.BooleanSupplier done) throws InterruptedException {
        TestSupport.waitFor(done, 100, () -> shadowOf(Looper.getMainLooper()).idle());
    }

    @Test
    public void sealedOrForcedOfflineStatusIsBroadcastInsteadOfHandled() throws Exception {
        // a reply as the real backend gives for a sealed account (the stand-in's data has none)
        HttpServer fh = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fh.createContext("/", ex -> {
            byte[] b = "{\"status\":\"FH\",\"message\":\"账号已封号。4001112222\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        fh.start();
        EventBus.getDefault().register(this);
        final List<String> handled = new ArrayList<>();
        try {
            AppLiveData.showUpdate = true;
            new NetDataInteraction().sendRequestRunnable(0, "http://127.0.0.1:" + fh.getAddress().getPort() + "/any",
                    new HashMap<>(), new NetDataHandle() {
                        public void netBefore() {
                        }

                        public void netSuccessHanle(String result) {
                            handled.add("success");
                        }

                        public void noDataHanle() {
                            handled.add("nodata");
                        }
                    });
            waitIdle(() -> !handled.isEmpty());
        } finally {
            fh.stop(0);
            EventBus.getDefault().unregister(this);
        }
        assertEquals("[nodata]", handled.toString());
        assertEquals(1, seals.size());
        assertEquals("FH", seals.get(0).status);
        assertEquals("账号已封号。4001112222", seals.get(0).msg);
        assertFalse(AppLiveData.showUpdate); // no update prompt over the seal notice
    }

    @Test
    public void staleTokenSendsZddDriverBackToLogin() throws Exception {
        TestSupport.server();
        TestSupport.loginAs("13800000002"); // a zdd driver
        Robolectric.buildActivity(TestUIActivity.class).setup();
        BackendServer.shared().login("13800000002", "another-device"); // the same account logs in elsewhere
        final List<String> failed = new ArrayList<>();
        CommonServer.getInstance().saveDriverSpeeding("WYC202612170009", "22.5,114.0", "80", "60", new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String msg) {
                failed.add("success");
            }

            @Override
            protected void handleFailMessage(String msg) {
                failed.add(msg);
            }
        });
        Intent next = AppShellTest.next();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(failed.isEmpty()); // the "9999" envelope is not shown as a failure text
        assertTrue(TextUtils.isEmpty(AppCacheData.getInstance().getUser().drivertoken));
    }

    @Test
    public void staleTokenSendsNetcarDriverBackToLoginToo() throws Exception {
        TestSupport.server();
        TestSupport.loginAs("13800000001");
        Robolectric.buildActivity(TestUIActivity.class).setup();
        BackendServer.shared().login("13800000001", "another-device");
        final List<String> done = new ArrayList<>();
        CommonServer.getInstance().saveDriverSpeeding("WYC202612170009", "22.5,114.0", "80", "60", new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String msg) {
                done.add("success");
            }

            @Override
            protected void dismissDialog(String msg) {
                done.add("dismiss");
            }
        });
        Intent next = AppShellTest.next();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("[dismiss]", done.toString());
        assertTrue(TextUtils.isEmpty(AppCacheData.getInstance().getUser().drivertoken));
    }
}
