package cn.alrolix.driver.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.app.bean.FloatWindowMessage;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.tool.VoicePlayTool;
import cn.alrolix.driver.app.view.NotifyView;
import cn.alrolix.driver.common.present.SpeedPresent;
import cn.alrolix.driver.netcar.Present.UploadLinePrsent;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.config.NetcarConfig;
import cn.alrolix.driver.netcar.service.LoactionService;
import cn.alrolix.driver.ui.AppShellTest;
import cn.alrolix.driver.ui.TestUIActivity;
import cn.alrolix.wyc.driver.R;
import stubserver.BackendServer;

/** Services and background work (the heartbeat, location and MQTT services are the netcar part's). */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static List<BackendServer.Request> requests(String path) {
        List<BackendServer.Request> r = new ArrayList<>();
        for (BackendServer.Request q : BackendServer.shared().requests()) if (q.path.equals(path)) r.add(q);
        return r;
    }

    @Test
    public void timeTickRestartsLocationOnlyForLoggedInDriver() {
        Robolectric.buildActivity(TestUIActivity.class).setup(); // the app is in the foreground
        Robolectric.buildService(TimeService.class).create().startCommand(0, 1);
        app().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app()).getNextStartedService()); // nobody logged in: nothing to locate
        TestSupport.loginAs("13800000001");
        app().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app()).getNextStartedService();
        assertNotNull(started);
        assertEquals(LoactionService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void floatingBallShowsInBackgroundWithOnlineStateAndOpensApp() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        // a new process starts with no activity counted (earlier tests of this JVM leave theirs started)
        java.lang.reflect.Field started = cn.alrolix.driver.app.util.AppForegroundTracker.class.getDeclaredField("startedActivityCount");
        started.setAccessible(true);
        started.setInt(null, 0);
        ActivityController<TestUIActivity> home = Robolectric.buildActivity(TestUIActivity.class).setup();
        FloatWindowService service = Robolectric.buildService(FloatWindowService.class).create().get();
        EventBus.getDefault().postSticky(new FloatWindowMessage(FloatWindowMessage.ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.mFloatLayout.isAttachedToWindow()); // the app is in front: no ball
        home.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.mFloatLayout.isAttachedToWindow());
        assertEquals(R.drawable.float_dispatch, shadowOf(service.iv_imgState.getDrawable()).getCreatedFromResId());
        long t = SystemClock.uptimeMillis();
        service.mFloatLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 900, 0));
        service.mFloatLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 900, 0));
        Intent launch = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, launch.getAction());
        home.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.mFloatLayout.isAttachedToWindow());
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void overSpeedIsReportedOncePerWarning() throws Exception {
        TestSupport.server();
        TestSupport.loginAs("13800000001");
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(22.54);
        here.setLongitude(114.05);
        AppLiveData.currentLocation = here;
        SpeedPresent.getInstance().setSpeedLimit(60);
        SpeedPresent.getInstance().checkSpeed(50, "WYC202612170009");
        SpeedPresent.getInstance().checkSpeed(75, "WYC202612170009");
        SpeedPresent.getInstance().checkSpeed(80, "WYC202612170009");
        TestSupport.waitFor(() -> !requests("/wyc/app/order/savedriverspeeding").isEmpty(), 100, () -> shadowOf(Looper.getMainLooper()).idle());
        List<BackendServer.Request> sent = requests("/wyc/app/order/savedriverspeeding");
        assertEquals(1, sent.size());
        assertEquals("75", sent.get(0).params.get("speed"));
        assertEquals("60", sent.get(0).params.get("limitspeed"));
        assertEquals("22.54,114.05", sent.get(0).params.get("coordinate"));
    }

    @Test
    public void announcementWithoutTtsFetchesSpeechFromServer() throws Exception {
        TestSupport.server();
        VoicePlayTool.getInstance().syncPlayText("您有新的订单，请及时处理");
        TestSupport.waitFor(() -> !requests("/wyc/app/voice/text2audio").isEmpty(), 100, () -> shadowOf(Looper.getMainLooper()).idle());
        assertEquals("您有新的订单 请及时处理", requests("/wyc/app/voice/text2audio").get(0).params.get("text"));
    }

    @Test
    public void plannedRoutesAreUploadedForTheOrder() throws Exception {
        TestSupport.server();
        TestSupport.loginAs("13800000001");
        UploadLinePrsent up = UploadLinePrsent.getNewInstance();
        up.setOrderInfo(new Gson().fromJson("{\"orderno\":\"WYC202612170009\",\"takeTheHighway\":\"0\"}",
                OrderInfo.OrderInfoBean.class));
        up.setDefaultStartPoint(new LatLng(22.5, 114.0));
        up.setDefaultEndPoint(new LatLng(22.6, 114.1));
        up.setStartPoint(new LatLng(22.5, 114.0));
        up.setEndPoint(new LatLng(22.6, 114.1));
        up.setDefaultLine(Arrays.asList(new LatLng(22.5, 114.0), new LatLng(22.6, 114.1)));
        up.setSelectLine(Arrays.asList(new LatLng(22.5, 114.0), new LatLng(22.55, 114.02), new LatLng(22.6, 114.1)));
        up.uploadNormalSchedule();
        TestSupport.waitFor(() -> requests(NetcarConfig.route).size() >= 2, 100, () -> shadowOf(Looper.getMainLooper()).idle());
        List<BackendServer.Request> sent = requests(NetcarConfig.route);
        assertEquals(2, sent.size());
        BackendServer.Request byDefault = "1".equals(sent.get(0).params.get("type")) ? sent.get(0) : sent.get(1);
        assertEquals("[\"114.0,22.5\",\"114.1,22.6\"]", byDefault.params.get("waypoints"));
        assertTrue(BackendServer.shared().order("WYC202612170009").contains("routes"));
    }

    @Test
    public void pushAskingForABannerShowsItEachTime() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        BackendServer server = TestSupport.server();
        TestSupport.loginAs("13800000001");
        ServiceController<MQTTService> mqtt = Robolectric.buildService(MQTTService.class).create();
        java.lang.reflect.Field connected = MQTTService.class.getDeclaredField("connectionSuccess");
        connected.setAccessible(true);
        waitFor(() -> { try { return connected.getBoolean(mqtt.get()); } catch (IllegalAccessException e) { return false; } });
        Thread.sleep(300); // the subscription is made after the connection
        java.lang.reflect.Field layout = NotifyView.class.getDeclaredField("mFloatLayout");
        layout.setAccessible(true);
        try {
            for (String title : new String[]{"调度通知", "调度通知二"}) {
                JsonObject push = new JsonObject(); // as the dispatch side sends a notice that asks for the banner
                push.addProperty("custom", "{\"msg_id\":\"" + title + "\",\"msg_type\":\"00\",\"expiretime\":\"\","
                        + "\"body\":{\"title\":\"" + title + "\",\"content\":\"请回复\"},\"extra\":{\"showtype\":\"1\"}}");
                server.publishPush(AppCacheData.getInstance().getDeviceToken(), push.toString());
                waitFor(() -> {
                    try {
                        View banner = (View) layout.get(NotifyView.getInstance());
                        return banner.isAttachedToWindow() && title.equals(((TextView) banner.findViewById(R.id.tv_title)).getText().toString());
                    } catch (IllegalAccessException e) {
                        return false;
                    }
                });
                View close = ((View) layout.get(NotifyView.getInstance())).findViewById(R.id.icon_close);
                java.util.ArrayList<View> word = new java.util.ArrayList<>();
                ((View) close.getParent()).findViewsWithText(word, "关闭", View.FIND_VIEWS_WITH_TEXT);
                assertTrue(!word.isEmpty());
                close.performClick();
            }
        } finally {
            mqtt.destroy();
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier ok) {
        assertTrue(TestSupport.waitFor(ok, 100, () -> shadowOf(Looper.getMainLooper()).idle()));
    }
}
