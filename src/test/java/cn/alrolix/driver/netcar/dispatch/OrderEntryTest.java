package cn.alrolix.driver.netcar.dispatch;

import static cn.alrolix.driver.netcar.station.Driving.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.google.gson.Gson;

import java.time.Duration;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.app.util.Sp;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.ui.NavPlanningActivity;
import cn.alrolix.driver.netcar.config.NetcarConfig;
import cn.alrolix.driver.netcar.station.OrderSettingActivity;
import cn.alrolix.driver.netcar.ui.NetworkOrderDetailActivity;
import cn.alrolix.wyc.driver.R;
import stubserver.BackendServer;

/** The dispatch queue's entry screen (opened by its intent: nothing in this version posts its notification). */
@RunWith(RobolectricTestRunner.class)
public class OrderEntryTest {
    static final String ORDER = "WYC202612180001";

    @Test
    public void notificationEntryQueuesTheOrderShowsTheGrabPopupAndOpensTheGrabbedOrder() throws Exception {
        TestSupport.server();
        TestSupport.loginAs("13800000001");
        locate(22.6085, 114.0280);
        post(NetcarConfig.runCar, "coordinate", "22.6085,114.0280"); // online
        OrderSettingActivity host = Robolectric.buildActivity(OrderSettingActivity.class).setup().get(); // the screen the driver is on
        ActivityController<OrderEntryActivity> entry = Robolectric.buildActivity(OrderEntryActivity.class,
                OrderEntryActivity.createNotificationEntryIntent(RuntimeEnvironment.getApplication(), ORDER, OrderPopupType.GRAB, false)).setup();
        assertTrue(entry.get().isFinishing());
        entry.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(waitFor(() -> host.mPopupWindow != null && host.mPopupWindow.isShowing()));
        assertTrue(BackendServer.shared().requests().stream().anyMatch(r -> r.path.equals(NetcarConfig.grabOrderPrepare) && ORDER.equals(r.params.get("orderno"))));

        host.mPopupWindow.getContentView().findViewById(R.id.ll_grab_single).performClick();
        assertTrue(waitFor(() -> "10".equals(status(ORDER))));
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null));
        assertEquals(NetworkOrderDetailActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(ORDER, next[0].getStringExtra("order_no"));
    }

    @Test
    public void withAutoNavigationAStationOrderOpensTheStationRoutePlanning() {
        TestSupport.server();
        TestSupport.loginAs("13800000004");
        locate(22.6085, 114.0280);
        Sp.putValue(RuntimeEnvironment.getApplication(), "auto_nav", true);
        OrderInfo grabbed = new Gson().fromJson("{orderno:'JSZ202612180001',businesscode:'jsz',orderchannel:1}", OrderInfo.class);
        OrderSettingActivity host = Robolectric.buildActivity(OrderSettingActivity.class).setup().get();
        OrderNavigationHelper.startActivityByType(host, grabbed, 1);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(NavPlanningActivity.class.getName(), next.getComponent().getClassName());
        NavPlanningActivity planning = Robolectric.buildActivity(NavPlanningActivity.class, next).setup().get();
        assertTrue(waitFor(() -> BackendServer.shared().requests().stream()
                .anyMatch(r -> r.path.equals(NetcarConfig.orderInfo) && "JSZ202612180001".equals(r.params.get("orderno")))));
        settle();
        assertFalse(planning.isFinishing());
    }
}
