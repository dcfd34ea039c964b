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
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.netcar.taxi.TaxiOrderDetailActivity;
import cn.alrolix.driver.netcar.ui.NetCarTripOverActivity;
import cn.alrolix.driver.netcar.ui.TripDetailActivity;
import cn.alrolix.wyc.driver.R;

/** The old station and taxi order detail screens and the old trip summaries (nothing starts them in this version; they open by their intent). */
@RunWith(RobolectricTestRunner.class)
public class OldOrderDetailScreensTest {

    private static Activity serveFirstStep(Class<? extends Activity> screen, String phone, String orderno, String code, String start) {
        TestSupport.server();
        TestSupport.loginAs(phone);
        locate(22.6085, 114.0280);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("order_no", orderno).putExtra("businesscode", code);
        Activity a = Robolectric.buildActivity(screen, i).setup().get();
        assertTrue(screen.getSimpleName(), waitFor(() -> start.equals(((TextView) a.findViewById(R.id.pickpassenger_startName)).getText().toString())));
        slide(a.findViewById(R.id.drag_layout));
        assertTrue(screen.getSimpleName(), waitFor(() -> "1".equals(status(orderno))));
        return a;
    }

    @Test
    public void oldStationAndTaxiDetailsShowTheOrderAndSendItsFirstStep() {
        serveFirstStep(OrderDetailActivity.class, "13800000004", "JSZ202612180001", "jsz", "深圳北站");
        Activity taxi = serveFirstStep(TaxiOrderDetailActivity.class, "13800000005", "CZC202612180001", "czc", "福田口岸");
        for (int i = 0; i < 4; i++) { // the title follows the status when the route is drawn again (every 3 s)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            settle();
        }
        assertEquals("去接乘客", ((TextView) taxi.findViewById(R.id.tv_title)).getText().toString());
    }


    @Test
    public void oldStationDetailOpenedBeforeAnyLocationFixSendsItsFirstStepOnceLocated() {
        TestSupport.server();
        TestSupport.loginAs("13800000004");
        locate(22.6085, 114.0280);
        AppLiveData.currentLocation = null; // no fix stored yet when the screen opens
        Activity a = Robolectric.buildActivity(OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("order_no", "JSZ202612180001").putExtra("businesscode", "jsz")).setup().get();
        assertTrue(waitFor(() -> "深圳北站".equals(((TextView) a.findViewById(R.id.pickpassenger_startName)).getText().toString())));
        locate(22.6085, 114.0280);
        slide(a.findViewById(R.id.drag_layout));
        assertTrue(waitFor(() -> "1".equals(status("JSZ202612180001"))));
    }
    @Test
    public void oldTripSummariesShowTheirFigures() {
        TestSupport.server();
        TestSupport.loginAs("13800000001");
        locate(22.5400, 113.9530);
        for (Class<? extends Activity> screen : new Class[]{NetCarTripOverActivity.class, TripDetailActivity.class}) {
            Activity a = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                    .putExtra("order_no", "WYC202612170009").putExtra("businesscode", "wyc")).setup().get();
            assertTrue(screen.getSimpleName(), waitFor(() -> texts(a.getWindow().getDecorView()).contains("海岸城")));
            assertFalse(screen.getSimpleName() + ": " + texts(a.getWindow().getDecorView()), texts(a.getWindow().getDecorView()).contains("null"));
        }
    }

    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView && v.isShown()) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
