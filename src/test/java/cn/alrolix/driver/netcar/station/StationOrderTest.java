package cn.alrolix.driver.netcar.station;

import static cn.alrolix.driver.netcar.station.Driving.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.netcar.config.NetcarConfig;
import cn.alrolix.driver.netcar.ui.NewDriverClientHomeActivity;
import cn.alrolix.driver.ui.NavPlanningActivity;
import cn.alrolix.driver.ui.bussiness.NavPlanningData;
import cn.alrolix.wyc.driver.R;
import stubserver.BackendServer;

/** Station (接送站) orders of driver 13800000004: two carpool orders of one schedule (stubs/server/data.json). */
@RunWith(RobolectricTestRunner.class)
public class StationOrderTest {
    static final String FIRST = "JSZ202612180001", SECOND = "JSZ202612180002";

    @Before
    public void driver() {
        TestSupport.server();
        TestSupport.loginAs("13800000004");
        locate(22.6085, 114.0280);
    }

    static Intent order(Class<?> screen, String orderno) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("order_no", orderno).putExtra("businesscode", "jsz");
    }

    static int updates() {
        return (int) BackendServer.shared().requests().stream().filter(r -> r.path.equals(NetcarConfig.updateOrderStatus)).count();
    }

    @Test
    public void serveStationOrderThroughItsStatusesToFareConfirmation() throws Exception {
        StationOrderDetailActivity a = Robolectric.buildActivity(StationOrderDetailActivity.class, order(StationOrderDetailActivity.class, FIRST)).setup().get();
        TextView start = a.findViewById(R.id.tv_starting_point);
        assertTrue(waitFor(() -> "深圳北站".equals(start.getText().toString())));
        assertEquals("南山科技园", ((TextView) a.findViewById(R.id.tv_destination)).getText().toString());
        // carpool: the screen takes both orders of the schedule through their steps, one slide each
        for (int i = 0; i < 12 && !"4".equals(status(FIRST)); i++) {
            int sent = updates();
            slide(a.findViewById(R.id.drag_layout));
            assertTrue(waitFor(() -> updates() > sent));
            settle();
            // the route runs through the schedule's stops to its last drop-off (深圳大学), never back to the pick-up
            List<NaviLatLng> line = AMapNavi.getInstance(a).getNaviPath().getCoordList();
            assertEquals(22.5330, line.get(line.size() - 1).getLatitude(), 1e-3);
            assertEquals(113.9360, line.get(line.size() - 1).getLongitude(), 1e-3);
        }
        assertEquals("4", status(FIRST));
        assertTrue(!"10".equals(status(SECOND)));
        Intent next = shadowOf(a).getNextStartedActivity();
        while (next != null && !ConfirmCostActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(a).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(FIRST, next.getStringExtra("order_no"));
    }

    @Test
    public void confirmFareSendsTheBillAndGoesToTheNextCarpoolOrderThenHome() throws Exception {
        advance(FIRST, 4);
        ConfirmCostActivity a = Robolectric.buildActivity(ConfirmCostActivity.class, order(ConfirmCostActivity.class, FIRST)).setup().get();
        TextView thanks = a.findViewById(R.id.tv_thanks_info);
        assertTrue(waitFor(() -> thanks.getText().toString().contains("尾号0011")));
        assertEquals("68.00", ((TextView) a.findViewById(R.id.tv_money)).getText().toString()); // the fixed station fare
        slide(a.findViewById(R.id.drag_layout));
        assertTrue(waitFor(() -> a.isFinishing()));
        assertEquals("5", status(FIRST)); // billed: waiting for the passenger to pay
        JsonObject bill = JsonParser.parseString(BackendServer.shared().order(FIRST)).getAsJsonObject();
        assertEquals("68.00", bill.get("totalprice").getAsString()); // the fare confirmed, no extra fees
        assertEquals("54.40", bill.get("driverfee").getAsString());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(StationOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SECOND, next.getStringExtra("order_no"));

        advance(SECOND, 4);
        ConfirmCostActivity b = Robolectric.buildActivity(ConfirmCostActivity.class, order(ConfirmCostActivity.class, SECOND)).setup().get();
        assertTrue(waitFor(() -> ((TextView) b.findViewById(R.id.tv_thanks_info)).getText().toString().contains("尾号0012")));
        slide(b.findViewById(R.id.drag_layout));
        assertTrue(waitFor(() -> b.isFinishing()));
        assertEquals(NewDriverClientHomeActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void confirmingTheFareOfAnOrderThePassengerCancelledShowsTheRefusalAndStays() throws Exception {
        advance(FIRST, 4);
        ConfirmCostActivity a = Robolectric.buildActivity(ConfirmCostActivity.class, order(ConfirmCostActivity.class, FIRST)).setup().get();
        assertTrue(waitFor(() -> "68.00".equals(((TextView) a.findViewById(R.id.tv_money)).getText().toString())));
        assertTrue(BackendServer.shared().passengerCancel(FIRST));
        slide(a.findViewById(R.id.drag_layout));
        assertTrue(waitFor(() -> "订单状态不正确".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("8", status(FIRST));
    }

    @Test
    public void routePlanningAtTheDestinationNamesTheDestinationStation() throws Exception {
        advance(SECOND, 3); // arrived at the destination
        Intent i = order(NavPlanningActivity.class, SECOND).putExtra("type", NavPlanningData.NavPlanningMode.StationNavActivity.getCode());
        NavPlanningActivity a = Robolectric.buildActivity(NavPlanningActivity.class, i).setup().get();
        TextView reach = a.findViewById(R.id.tv_reach_address);
        assertTrue(waitFor(() -> reach.getText().length() > 0));
        assertEquals("深圳大学", reach.getText().toString());
    }
}
