package cn.alrolix.driver.netcar.station;

import static cn.alrolix.driver.netcar.station.Driving.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.util.Sp;
import cn.alrolix.driver.app.view.UISwitchButton;
import cn.alrolix.driver.netcar.config.NetcarConfig;
import cn.alrolix.driver.netcar.taxi.TaxiNavActivity;
import cn.alrolix.wyc.driver.R;
import stubserver.BackendServer;

/** The in-app navigation screens of station and taxi orders (they load the order and the slide sends the next step),
 *  and the two settings screens opened from the personal centre: car types to take orders for, navigation preferences. */
@RunWith(RobolectricTestRunner.class)
public class NavScreensTest {

    private static void navigateAndSendNextStep(Class<? extends Activity> screen, String phone, String orderno, String code) {
        TestSupport.server();
        TestSupport.loginAs(phone);
        locate(22.6085, 114.0280);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("order_no", orderno)
                .putExtra("businesscode", code).putExtra("from_order_detail", true);
        Activity a = Robolectric.buildActivity(screen, i).setup().get();
        assertTrue(screen.getSimpleName(), waitFor(() -> BackendServer.shared().requests().stream()
                .anyMatch(r -> r.path.equals(NetcarConfig.orderInfo) && orderno.equals(r.params.get("orderno")))));
        settle();
        String left = ((TextView) a.findViewById(R.id.distance_time_tv)).getText().toString(); // the route left and its arrival time
        assertTrue(left, left.matches("剩余[0-9.]+(公里|米)预计[^预]+到达"));
        slide(a.findViewById(R.id.drag_layout));
        assertTrue(screen.getSimpleName(), waitFor(() -> "1".equals(status(orderno))));
    }

    @Test
    public void stationAndTaxiNavigationSendTheNextStep() {
        navigateAndSendNextStep(StationNavActivity.class, "13800000004", "JSZ202612180001", "jsz");
        navigateAndSendNextStep(TaxiNavActivity.class, "13800000005", "CZC202612180001", "czc");
    }

    /** The route's last point at the navigation engine, once the screen has drawn one. */
    private static NaviLatLng routeEnd(Activity a) throws Exception {
        AMapNavi navi = AMapNavi.getInstance(a);
        assertTrue(waitFor(() -> navi.getNaviPath() != null));
        List<NaviLatLng> line = navi.getNaviPath().getCoordList();
        return line.get(line.size() - 1);
    }

    @Test
    public void carpoolOnTheWayToThePickUpRoutesThroughTheScheduleStops() throws Exception {
        TestSupport.server();
        TestSupport.loginAs("13800000004");
        locate(22.6085, 114.0280);
        StationNavActivity a = Robolectric.buildActivity(StationNavActivity.class,
                StationOrderTest.order(StationNavActivity.class, StationOrderTest.FIRST)).setup().get();
        settle();
        assertEquals(22.5330, routeEnd(a).getLatitude(), 1e-3); // the last drop-off, 深圳大学
        List<NaviLatLng> ways = AMapNavi.getInstance(a).getNaviPath().getWayPoint();
        assertEquals(2, ways.size()); // the stops between the first pick-up and the last drop-off
        assertEquals(22.5400, ways.get(1).getLatitude(), 1e-3); // the first drop-off, 南山科技园
    }

    @Test
    public void startingTheTripRoutesToTheDestinationAndRecords() throws Exception {
        TestSupport.server();
        TestSupport.loginAs("13800000004");
        locate(22.6085, 114.0280);
        assertTrue(BackendServer.shared().passengerCancel(StationOrderTest.SECOND)); // no carpool left
        advance(StationOrderTest.FIRST, 2); // the passenger has boarded
        StationNavActivity a = Robolectric.buildActivity(StationNavActivity.class,
                StationOrderTest.order(StationNavActivity.class, StationOrderTest.FIRST)).setup().get();
        settle();
        assertEquals(22.6090, routeEnd(a).getLatitude(), 1e-3); // still at the pick-up, 深圳北站
        slide(a.findViewById(R.id.drag_layout));
        assertTrue(waitFor(() -> "3".equals(status(StationOrderTest.FIRST))));
        settle();
        assertEquals(22.5400, routeEnd(a).getLatitude(), 1e-3); // on to the destination, 南山科技园
        assertEquals(113.9530, routeEnd(a).getLongitude(), 1e-3);
        assertEquals(View.VISIBLE, a.findViewById(R.id.mVoiceRecordView).getVisibility()); // the trip is recorded
    }

    @Test
    public void orderThatCannotLoadClosesTheLoadingDialog() {
        TestSupport.server();
        TestSupport.loginAs("13800000004");
        locate(22.6085, 114.0280);
        String host = GlobalUrlConfig.MAIN_HOST;
        GlobalUrlConfig.MAIN_HOST = "http://127.0.0.1:1"; // no connection while the order loads
        try {
            Robolectric.buildActivity(StationNavActivity.class, StationOrderTest.order(StationNavActivity.class, StationOrderTest.FIRST)).setup();
            settle();
        } finally {
            GlobalUrlConfig.MAIN_HOST = host;
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the screen and its close button can be used
    }

    /** The switch of the car-type row showing this name (the list asks the server again after every save). */
    private static UISwitchButton carType(ListView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) return row.findViewById(R.id.compat_switch);
        }
        return null;
    }

    @Test
    public void carTypeSwitchIsSavedAndTheListShowsTheServersChoice() {
        TestSupport.server();
        TestSupport.loginAs("13800000001"); // 经济型 on, 舒适型 off
        OrderSettingActivity a = Robolectric.buildActivity(OrderSettingActivity.class).setup().get();
        ListView list = a.findViewById(R.id.list);
        assertTrue(waitFor(() -> { list.requestLayout(); list.layout(0, 0, 720, 1280); return carType(list, "舒适型") != null; }));
        assertTrue(carType(list, "经济型").isChecked());
        carType(list, "舒适型").setChecked(true);
        assertTrue(waitFor(() -> BackendServer.shared().requests().stream().filter(r -> r.path.equals(NetcarConfig.GET_SETUP)).count() == 2));
        BackendServer.Request save = BackendServer.shared().requests().stream().filter(r -> r.path.equals(NetcarConfig.SAVE_SETUP)).findFirst().get();
        assertEquals("2", save.params.get("setupvehicletypeid"));
        assertEquals("true", save.params.get("flag"));
        settle();
        list.requestLayout(); list.layout(0, 0, 720, 1280);
        assertTrue(carType(list, "舒适型").isChecked());
        assertTrue(carType(list, "经济型").isChecked()); // turning one type on leaves the other as it was
    }

    @Test
    public void navigationPreferencesAreStoredAsTheyAreChosen() {
        TestSupport.server();
        TestSupport.loginAs("13800000001");
        NavSettingActivity a = Robolectric.buildActivity(NavSettingActivity.class).setup().get();
        assertTrue(((android.widget.RadioButton) a.findViewById(R.id.car_south)).isChecked());
        a.findViewById(R.id.map_north).performClick();
        a.findViewById(R.id.night).performClick();
        ((UISwitchButton) a.findViewById(R.id.nav_switch)).setChecked(true);
        ((UISwitchButton) a.findViewById(R.id.voice_switch)).setChecked(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Sp.getValue(a, Constant.DIRECTION, 0));
        assertEquals(true, Sp.getValue(a, Constant.NIGHT, false));
        assertEquals(false, Sp.getValue(a, Constant.AUTO, true));
        assertEquals(true, Sp.getValue(a, Constant.AUTO_NAV, false));
        assertEquals(false, Sp.getValue(a, Constant.VOICE, true));
    }
}
