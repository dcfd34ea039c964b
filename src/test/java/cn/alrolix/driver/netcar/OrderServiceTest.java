package cn.alrolix.driver.netcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.netcar.config.NetcarConfig;
import cn.alrolix.driver.netcar.ui.DriverClientBillingActivity;
import cn.alrolix.driver.netcar.ui.NavActivity;
import cn.alrolix.driver.netcar.ui.NetworkOrderDetailActivity;
import cn.alrolix.driver.netcar.ui.NotarizeDestinationActivity;
import cn.alrolix.driver.netcar.ui.TripOverActivity;
import cn.alrolix.wyc.driver.R;

/** Serving an accepted ride-hailing order: statuses, navigation, destination, call, cancel, bill, summary. */
public class OrderServiceTest extends NetcarTestBase {

    @Test
    public void serveOrderThroughStatusesToBilling() {
        TestSupport.loginAs(SERVING);
        located();
        NetworkOrderDetailActivity detail = Robolectric.buildActivity(NetworkOrderDetailActivity.class, order(NetworkOrderDetailActivity.class, ORDER)).setup().get();
        waitFor(() -> sent(NetcarConfig.orderInfo));
        android.view.View bar = detail.findViewById(R.id.drag_layout);
        assertEquals(ORDER, slideToBilling(bar).getStringExtra("order_no"));
    }

    @Test
    public void navigateFromStartToEndArrives() throws Exception {
        TestSupport.loginAs(SERVING);
        located();
        advance(ORDER, 3); // passenger aboard: navigation runs to the destination
        NavActivity nav = Robolectric.buildActivity(NavActivity.class, order(NavActivity.class, ORDER)).setup().get();
        AMapNavi engine = AMapNavi.getInstance(nav);
        waitFor(() -> engine.isNavigating());
        List<NaviLatLng> line = engine.getNaviPath().getCoordList();
        assertEquals(22.6090, line.get(0).getLatitude(), 1e-3);
        assertEquals(22.5350, line.get(line.size() - 1).getLatitude(), 1e-3);
        assertEquals(113.9730, line.get(line.size() - 1).getLongitude(), 1e-3);
        for (int i = 0; i < 60 && engine.isNavigating(); i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(engine.isNavigating());
        assertTrue(text(nav, R.id.distance_time_tv).getText().toString(), text(nav, R.id.distance_time_tv).getText().toString().startsWith("剩余0米"));
    }

    @Test
    public void endTripAndBillExtraFees() {
        TestSupport.loginAs(SERVING);
        located();
        advance(ORDER, 4);
        DriverClientBillingActivity bill = Robolectric.buildActivity(DriverClientBillingActivity.class, order(DriverClientBillingActivity.class, ORDER)).setup().get();
        waitFor(() -> sent(NetcarConfig.orderInfo));
        ((TextView) bill.findViewById(R.id.gs_money)).setText("12");
        ((TextView) bill.findViewById(R.id.stop_money)).setText("5");
        slide(bill.findViewById(R.id.drag_layout_view));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_clock_in).performClick();
        Intent next = nextStarted();
        assertEquals(TripOverActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", status(ORDER));
        assertTrue(server.order(ORDER).contains("\"highwayfee\":\"12.00\""));
    }

    @Test
    public void tripSummaryShowsFareAndPayment() {
        TripOverActivity over = Robolectric.buildActivity(TripOverActivity.class, order(TripOverActivity.class, "WYC202612170009")).setup().get();
        waitFor(() -> text(over, R.id.pay_state).getText().length() > 0);
        assertEquals("已支付", text(over, R.id.pay_state).getText().toString());
        assertTrue(text(over, R.id.money).getText().toString().length() > 0);
    }

    @Test
    public void callIconIsIgnoredWhileTheSummaryHasNoOrder() {
        TripOverActivity over = Robolectric.buildActivity(TripOverActivity.class, order(TripOverActivity.class, "WYC209901010001")).setup().get();
        waitFor(() -> sent(NetcarConfig.orderInfo)); // refused: the server knows no such order
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        over.findViewById(R.id.pickpassenger_passengerCall).performClick();
        assertFalse(sent(NetcarConfig.SECRET_PHONE));
    }

    NetworkOrderDetailActivity detail() {
        TestSupport.loginAs(SERVING);
        located();
        NetworkOrderDetailActivity detail = Robolectric.buildActivity(NetworkOrderDetailActivity.class, order(NetworkOrderDetailActivity.class, ORDER)).setup().get();
        waitFor(() -> sent(NetcarConfig.orderInfo) && text(detail, R.id.tv_reach_address).getText().length() > 0);
        return detail;
    }

    @Test
    public void changeDestinationWithPassenger() {
        NetworkOrderDetailActivity detail = detail();
        detail.findViewById(R.id.tv_reach_address).performClick();
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        NotarizeDestinationActivity search = Robolectric.buildActivity(NotarizeDestinationActivity.class, pick).setup().get();
        androidx.recyclerview.widget.RecyclerView list = search.findViewById(R.id.rv_notarize_destination);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(search.isFinishing());
        shadowOf(detail).receiveResult(pick, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_location_notarize_notarize).performClick();
        waitFor(() -> sent(NetcarConfig.AMEND_DESTINATION));
        waitFor(() -> "深圳湾公园".equals(text(detail, R.id.tv_reach_address).getText().toString()));
        assertTrue(server.order(ORDER).contains("\"reachstationcoordinate\":\"22.5180,113.9430\""));
    }

    @Test
    public void destinationSearchWithoutMatchesEmptiesTheShownList() {
        NotarizeDestinationActivity search = Robolectric.buildActivity(NotarizeDestinationActivity.class,
                new Intent().putExtra("cityName", "深圳市")).setup().get();
        androidx.recyclerview.widget.RecyclerView list = search.findViewById(R.id.rv_notarize_destination);
        waitFor(() -> list.getChildCount() > 0);
        android.widget.EditText word = search.findViewById(R.id.et_notarize_destination);
        word.setText("深圳湾");
        TestSupport.waitFor(TestSupport::answered, 20, () -> { }); // its matches are back, not yet shown, when the next word is typed
        word.setText("无此地");
        waitFor(() -> TestSupport.answered() && list.getAdapter().getItemCount() == 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void callPassengerThroughBoundNumber() {
        NetworkOrderDetailActivity detail = detail();
        detail.findViewById(R.id.pickpassenger_passengerCall).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_passenger_one).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000006", dial.getData().toString());
        assertTrue(sent(NetcarConfig.SECRET_PHONE));
    }

    @Test
    public void cancelOrderOpensReasonPage() {
        NetworkOrderDetailActivity detail = detail();
        waitFor(() -> sent("/ifcancel"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        detail.findViewById(R.id.btn_right).performClick();
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView items = findList(menu.getContentView());
        int at = -1;
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((cn.alrolix.driver.app.view.popmenu.MenuItem) items.getAdapter().getItem(i)).getItemId() == 3) at = i;
        }
        items.performItemClick(items.getAdapter().getView(at, null, items), at, items.getAdapter().getItemId(at));
        waitFor(() -> sent(NetcarConfig.cancelOrderPrepare) && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != menu);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_clock_in).performClick();
        Intent next = nextStarted();
        assertTrue(next.getStringExtra("url").contains("driver-cancelreason.html?orderno=" + ORDER));
        assertEquals("9", status(ORDER));
    }

    static android.widget.ListView findList(View v) {
        if (v instanceof android.widget.ListView) return (android.widget.ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }
}
