package cn.alrolix.driver.netcar.taxi;

import static cn.alrolix.driver.netcar.station.Driving.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.netcar.Present.LieyingPresent;
import cn.alrolix.driver.netcar.bean.OrderListBean;
import cn.alrolix.driver.netcar.config.NetcarConfig;
import cn.alrolix.driver.netcar.ui.DriverClientOrderDetailActivity;
import cn.alrolix.driver.netcar.ui.NewDriverClientHomeActivity;
import cn.alrolix.wyc.driver.R;
import stubserver.BackendServer;

/** Taxi (出租车) orders of driver 13800000005 (stubs/server/data.json): one to serve, one finished. */
@RunWith(RobolectricTestRunner.class)
public class TaxiOrderTest {
    static final String RUNNING = "CZC202612180001", FINISHED = "CZC202612170005";

    @Before
    public void driver() {
        TestSupport.server();
        TestSupport.loginAs("13800000005");
        locate(22.5152, 114.0688);
    }

    static Intent order(Class<?> screen, String orderno) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("order_no", orderno).putExtra("businesscode", "czc");
    }

    static int sent(String path) {
        return (int) BackendServer.shared().requests().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void serveTaxiOrderUntilTheFareReminder() {
        TaxiOrderDetail2Activity a = Robolectric.buildActivity(TaxiOrderDetail2Activity.class, order(TaxiOrderDetail2Activity.class, RUNNING)).setup().get();
        TextView start = a.findViewById(R.id.tv_starting_point);
        assertTrue(waitFor(() -> "福田口岸".equals(start.getText().toString())));
        assertEquals("东门老街", ((TextView) a.findViewById(R.id.tv_destination)).getText().toString());
        LieyingPresent track = LieyingPresent.getlieyingPresent();
        assertTrue(track.isUpload() && "510001".equals(track.getTrackId())); // the track runs under the order's trackid
        for (String expected : new String[]{"1", "2", "3", "6"}) {
            int before = sent(NetcarConfig.updateOrderStatus);
            slide(a.findViewById(R.id.drag_layout));
            assertTrue("status " + expected, waitFor(() -> expected.equals(status(RUNNING))));
            waitFor(() -> sent(NetcarConfig.updateOrderStatus) > before);
            settle();
        }
        Intent next = shadowOf(a).getNextStartedActivity();
        while (next != null && !TaxiFeeReminderActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(a).getNextStartedActivity();
        }
        assertEquals(RUNNING, next.getStringExtra("order_no"));
    }

    @Test
    public void fareReminderShowsTheTripAndSlidingGoesHome() {
        TaxiFeeReminderActivity a = Robolectric.buildActivity(TaxiFeeReminderActivity.class, order(TaxiFeeReminderActivity.class, FINISHED)).setup().get();
        assertTrue(waitFor(() -> "华强北".equals(((TextView) a.findViewById(R.id.tv_depart)).getText().toString())));
        assertEquals("深圳北站", ((TextView) a.findViewById(R.id.tv_arrive)).getText().toString());
        slide(a.findViewById(R.id.drag_layout));
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(NewDriverClientHomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void finishedTripShowsTheOrderAndGoesOfflineOnlyFromTheStopButton() {
        TaxiTripOverActivity a = Robolectric.buildActivity(TaxiTripOverActivity.class,
                order(TaxiTripOverActivity.class, FINISHED).putExtra("bottom_visible", true)).setup().get();
        assertTrue(waitFor(() -> "华强北".equals(((TextView) a.findViewById(R.id.pickpassenger_startName)).getText().toString())));
        assertEquals("尾号0022", ((TextView) a.findViewById(R.id.pickpassenger_passengerPhone)).getText().toString());
        a.findViewById(R.id.btn_getoff_work).performClick();
        settle();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_clock_in).performClick();
        assertTrue(waitFor(() -> sent(NetcarConfig.stopCar) == 1));
        assertFalse(a.isFinishing());
        a.findViewById(R.id.btn_goto_work).performClick(); // "continue taking orders": back, no second stop
        assertTrue(a.isFinishing());
        assertEquals(1, sent(NetcarConfig.stopCar));
        OrderListBean row = new com.google.gson.Gson().fromJson("{\"orderno\":\"" + FINISHED + "\",\"businesscode\":\"czc\"}", OrderListBean.class);
        DriverClientOrderDetailActivity detail = Robolectric.buildActivity(DriverClientOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DriverClientOrderDetailActivity.class).putExtra("OrderDetailorderListBean", row)).setup().get();
        TextView amount = detail.findViewById(R.id.order_money_and_servicepoints);
        assertTrue(waitFor(() -> "56.11".equals(amount.getText().toString()))); // the meter's fare: 12.1 km, 21 minutes aboard
    }

    @Test
    public void taxiDetailFollowsTheServerStatusFinishedGoesToTheFareReminderCancelledCloses() {
        TaxiOrderDetail2Activity done = Robolectric.buildActivity(TaxiOrderDetail2Activity.class, order(TaxiOrderDetail2Activity.class, FINISHED)).setup().get();
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = shadowOf(done).getNextStartedActivity()) != null));
        assertEquals(TaxiFeeReminderActivity.class.getName(), next[0].getComponent().getClassName());

        org.robolectric.android.controller.ActivityController<TaxiOrderDetail2Activity> c =
                Robolectric.buildActivity(TaxiOrderDetail2Activity.class, order(TaxiOrderDetail2Activity.class, RUNNING)).setup();
        assertTrue(waitFor(() -> "福田口岸".equals(((TextView) c.get().findViewById(R.id.tv_starting_point)).getText().toString())));
        assertTrue(BackendServer.shared().passengerCancel(RUNNING));
        c.pause().resume(); // the driver comes back to the screen: it reloads the order
        assertTrue(waitFor(() -> c.get().isFinishing()));
        assertEquals("乘客已取消订单！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
