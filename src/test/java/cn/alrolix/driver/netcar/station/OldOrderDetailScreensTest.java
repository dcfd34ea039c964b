package cn.alrolix.driver.netcar.station;

import static cn.alrolix.driver.netcar.station.Driving.*;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.netcar.taxi.TaxiOrderDetailActivity;
import cn.alrolix.wyc.driver.R;

/** The old station and taxi order detail screens (nothing starts them in this version; they open by their intent). */
@RunWith(RobolectricTestRunner.class)
public class OldOrderDetailScreensTest {

    private static void serveFirstStep(Class<? extends Activity> screen, String phone, String orderno, String code, String start) {
        TestSupport.server();
        TestSupport.loginAs(phone);
        locate(22.6085, 114.0280);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("order_no", orderno).putExtra("businesscode", code);
        Activity a = Robolectric.buildActivity(screen, i).setup().get();
        assertTrue(screen.getSimpleName(), waitFor(() -> start.equals(((TextView) a.findViewById(R.id.pickpassenger_startName)).getText().toString())));
        slide(a.findViewById(R.id.drag_layout));
        assertTrue(screen.getSimpleName(), waitFor(() -> "1".equals(status(orderno))));
    }

    @Test
    public void oldStationAndTaxiDetailsShowTheOrderAndSendItsFirstStep() {
        serveFirstStep(OrderDetailActivity.class, "13800000004", "JSZ202612180001", "jsz", "深圳北站");
        serveFirstStep(TaxiOrderDetailActivity.class, "13800000005", "CZC202612180001", "czc", "福田口岸");
    }
}
