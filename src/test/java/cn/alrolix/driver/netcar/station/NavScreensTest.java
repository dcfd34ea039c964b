package cn.alrolix.driver.netcar.station;

import static cn.alrolix.driver.netcar.station.Driving.*;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.netcar.config.NetcarConfig;
import cn.alrolix.driver.netcar.taxi.TaxiNavActivity;
import cn.alrolix.wyc.driver.R;
import stubserver.BackendServer;

/** The in-app navigation screens of station and taxi orders: they load the order and the slide sends the next step. */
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
        slide(a.findViewById(R.id.drag_layout));
        assertTrue(screen.getSimpleName(), waitFor(() -> "1".equals(status(orderno))));
    }

    @Test
    public void stationAndTaxiNavigationSendTheNextStep() {
        navigateAndSendNextStep(StationNavActivity.class, "13800000004", "JSZ202612180001", "jsz");
        navigateAndSendNextStep(TaxiNavActivity.class, "13800000005", "CZC202612180001", "czc");
    }
}
