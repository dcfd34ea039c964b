package cn.alrolix.driver.intercity;

import static cn.alrolix.driver.intercity.Drive.idle;
import static cn.alrolix.driver.intercity.Drive.next;
import static cn.alrolix.driver.intercity.Drive.open;
import static cn.alrolix.driver.intercity.Drive.sent;
import static cn.alrolix.driver.intercity.Drive.slide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.intercity.ui.InterCityNavActivity;
import cn.alrolix.driver.intercity.ui.InterCityOrderDetail2Activity;
import cn.alrolix.driver.intercity.ui.InterCityTripOverActivity;
import cn.alrolix.driver.intercity.ui.OrderReceiptActivity;
import cn.alrolix.driver.intercity.ui.PayResultActivity;
import cn.alrolix.driver.netcar.ui.NewDriverClientHomeActivity;
import cn.alrolix.driver.zdd.ui.ChatListActivity;
import cn.alrolix.wyc.driver.R;

/** The intercity jobs as the driver does them, against the backend stand-in's trips. */
@RunWith(RobolectricTestRunner.class)
public class IntercityJobsTest {
    static final String TRIP = "CJ202612180001";

    @Test
    public void openIntercityOrderFromAList() throws Exception {
        Drive.driverAt(22.60, 114.02);
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        Intent detail = new Intent(list, InterCityOrderDetail2Activity.class).putExtra("orderno", TRIP).putExtra("businesscode", "cjyc");
        InterCityOrderDetail2Activity.proxyOrderDetail(list, detail);
        Intent started = next(list);
        assertEquals(InterCityOrderDetail2Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(TRIP, sent("/getTripTrajectory").get(0).params.get("innerorderno"));
    }

    @Test
    public void openIntercityTripFromTheHomeList() throws Exception {
        Drive.driverAt(22.60, 114.02);
        NewDriverClientHomeActivity home = Robolectric.buildActivity(NewDriverClientHomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.rv_driver_appointment);
        Drive.until(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("深圳-广州 09:00", ((TextView) row.findViewById(R.id.unfinish_order_tv_type1)).getText().toString());
        row.performClick();
        Intent started = next(home);
        while (!InterCityOrderDetail2Activity.class.getName().equals(started.getComponent().getClassName())) started = next(home);
        assertEquals(TRIP, started.getStringExtra("orderno"));
    }

    @Test
    public void serveCarpoolPickUpAndDropOffEachPassenger() throws Exception {
        Drive.driverAt(22.60, 114.02);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO); // trip audio allowed
        InterCityOrderDetail2Activity a = Robolectric.buildActivity(InterCityOrderDetail2Activity.class,
                open(InterCityOrderDetail2Activity.class).putExtra("orderno", TRIP).putExtra("businesscode", "cjyc")).setup().get();
        idle(2);
        TextView slider = a.findViewById(R.id.tv_bottom_center);
        assertEquals("出发去接乘客", slider.getText().toString());
        // the whole trip's mileage shows before any step, while the screen has no driver point of its own yet
        assertNotNull(cn.alrolix.driver.app.ui.WebPagesTest.text(a.getWindow().getDecorView(), "118.1km"));
        View audio = a.findViewById(R.id.mVoiceRecordView);
        boolean recorded = false;
        Intent over = null;
        for (int i = 0; i < 12 && over == null; i++) {
            slide(a.findViewById(R.id.drag_layout));
            idle(1);
            recorded |= audio.getVisibility() == View.VISIBLE;
            over = shadowOf(a).getNextStartedActivity();
        }
        assertTrue(recorded); // the trip audio ran while passengers were aboard
        // two passengers: 3 pick-up steps each, the departure, 2 drop-off steps each
        assertEquals(11, sent("/updateOrderStatus").size());
        assertNotNull(over);
        assertEquals(InterCityTripOverActivity.class.getName(), over.getComponent().getClassName());
        assertEquals(TRIP, over.getStringExtra("order_no"));
        NewDriverClientHomeActivity home = Robolectric.buildActivity(NewDriverClientHomeActivity.class).setup().get();
        idle(2); // today's figures count the trip's two passengers and the driver's share of their fares (as its summary)
        assertEquals("192.", ((TextView) home.findViewById(R.id.tv_today_running_water1)).getText().toString());
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_today_order_receiving)).getText().toString());
    }

    @Test
    public void dispatchedPassengerShowsInTheDetailAndTheCancelledTripClosesIt() throws Exception {
        Drive.driverAt(22.60, 114.02);
        org.robolectric.android.controller.ServiceController<cn.alrolix.driver.app.service.MQTTService> mqtt = Drive.mqtt();
        try {
            InterCityOrderDetail2Activity a = Robolectric.buildActivity(InterCityOrderDetail2Activity.class,
                    open(InterCityOrderDetail2Activity.class).putExtra("orderno", TRIP).putExtra("businesscode", "cjyc")).setup().get();
            idle(2);
            RecyclerView heads = a.findViewById(R.id.list_head); // one head per passenger, with the phone's last 4 digits
            assertEquals(2, heads.getAdapter().getItemCount());
            // the dispatch side puts a passenger into the trip: push 105 reloads the trip
            assertNotNull(stubserver.BackendServer.shared().dispatchPassenger(TRIP, "{\"passengername\":\"林女士\","
                    + "\"passengerphone\":\"13700000016\",\"passengernum\":\"1\",\"startaddress\":\"民治地铁站\","
                    + "\"origin\":\"22.6230,114.0440\",\"reachaddress\":\"广州南站\",\"destination\":\"22.9900,113.2690\",\"totalprice\":\"80.00\"}"));
            assertTrue(Drive.until(() -> cn.alrolix.driver.app.ui.WebPagesTest.text(heads, "0016") != null));
            assertEquals(3, heads.getAdapter().getItemCount());
            // the passengers' side cancels the whole trip: push 108 (行程取消) closes the screen
            assertTrue(stubserver.BackendServer.shared().cancelTrip(TRIP));
            assertTrue(Drive.until(a::isFinishing));
            // its summary (as the trip list opens a cancelled trip) shows the passengers cancelled, not 行程中
            InterCityTripOverActivity over = Robolectric.buildActivity(InterCityTripOverActivity.class, open(InterCityTripOverActivity.class)
                    .putExtra("order_no", TRIP).putExtra("businesscode", "cjyc")).setup().get();
            idle(2);
            assertEquals("已取消", ((TextView) over.findViewById(R.id.tv_status)).getText().toString());
        } finally {
            mqtt.destroy();
        }
    }

    @Test
    public void dispatchedTripPopsUpOnTheHomeAndOpensFromItsList() throws Exception {
        Drive.driverAt(22.60, 114.02);
        NewDriverClientHomeActivity home = Robolectric.buildActivity(NewDriverClientHomeActivity.class).setup().get();
        org.robolectric.android.controller.ServiceController<cn.alrolix.driver.app.service.MQTTService> mqtt = Drive.mqtt();
        try {
            // the dispatch side gives the driver a new trip: push 104, the home asks the order offer about the trip
            String trip = stubserver.BackendServer.shared().dispatchTrip("{\"drivernum\":\"D100001\",\"startname\":\"深圳\","
                    + "\"reachname\":\"惠州\",\"startaddress\":\"深圳北站\",\"reachaddress\":\"惠州南站\",\"origin\":\"22.6090,114.0290\","
                    + "\"destination\":\"22.9800,114.4000\",\"scheduleflag\":1,\"scheduleName\":\"深圳-惠州 10:00\","
                    + "\"departtime\":\"2026-12-19 10:00:00\",\"passengers\":[{\"passengername\":\"林女士\",\"passengerphone\":\"13700000016\","
                    + "\"passengernum\":\"2\",\"startaddress\":\"深圳北站\",\"origin\":\"22.6090,114.0290\",\"reachaddress\":\"惠州南站\","
                    + "\"destination\":\"22.9800,114.4000\",\"totalprice\":\"100.00\"}]}");
            assertTrue(Drive.until(() -> home.mPopupWindow != null && home.mPopupWindow.isShowing()));
            assertEquals(trip, home.mPopupWindow.getOrderNo());
            assertEquals("惠州南站", ((TextView) home.mPopupWindow.getContentView().findViewById(R.id.tv_reach)).getText().toString());
            home.mPopupWindow.getContentView().findViewById(R.id.ll_grab_single).performClick(); // 确认: the list reloads
            RecyclerView list = home.findViewById(R.id.rv_driver_appointment);
            assertTrue(Drive.until(() -> cn.alrolix.driver.app.ui.WebPagesTest.text(list, "深圳-惠州 10:00") != null));
            list.findContainingItemView(cn.alrolix.driver.app.ui.WebPagesTest.text(list, "深圳-惠州 10:00")).performClick();
            Intent started = next(home);
            while (!InterCityOrderDetail2Activity.class.getName().equals(started.getComponent().getClassName())) started = next(home);
            assertEquals(trip, started.getStringExtra("orderno"));
        } finally {
            mqtt.destroy();
        }
    }

    @Test
    public void chatWithTheTripsGroupFromTheDetail() throws Exception {
        Drive.driverAt(22.60, 114.02);
        TestSupport.loginAs("13800000002"); // the driver of the group's trip
        InterCityOrderDetail2Activity a = Robolectric.buildActivity(InterCityOrderDetail2Activity.class,
                open(InterCityOrderDetail2Activity.class).putExtra("orderno", "ZD202612180001").putExtra("businesscode", "zdd")).setup().get();
        idle(2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_chat).getVisibility());
        a.findViewById(R.id.pickpassenger_passengerChat).performClick();
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatListActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("771777267147091968", chat.getStringExtra("groupId"));
        a.findViewById(R.id.btn_right).performClick(); // 取消订单 leaves the group: the home no longer lists its trip
        android.widget.ListView menu = cn.alrolix.driver.app.ui.WebPagesTest.find(
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), android.widget.ListView.class);
        shadowOf(menu).populateItems();
        shadowOf(menu).performItemClick(2);
        Drive.confirmPopup();
        NewDriverClientHomeActivity home = Robolectric.buildActivity(NewDriverClientHomeActivity.class, next(a)).setup().get();
        idle(3);
        assertNull(cn.alrolix.driver.app.ui.WebPagesTest.text(home.findViewById(R.id.rv_driver_appointment), "广州南站"));
    }

    @Test
    public void reloadPushBeforeAnyLocationFixLeavesTheDetailOpen() throws Exception {
        Drive.driverAt(22.60, 114.02);
        InterCityOrderDetail2Activity a = Robolectric.buildActivity(InterCityOrderDetail2Activity.class,
                open(InterCityOrderDetail2Activity.class).putExtra("orderno", TRIP).putExtra("businesscode", "cjyc")).setup().get();
        idle(2);
        cn.alrolix.driver.app.config.AppLiveData.currentLocation = null; // no location fix cached yet
        cn.alrolix.driver.netcar.listener.BindDataListener.setOrderno(TRIP, "105", null); // push 105: reload the trip
        idle(1);
        assertTrue(!a.isFinishing());
    }

    @Test
    public void leavingAGroupAlreadyLeftShowsTheServersWord() throws Exception {
        Drive.driverAt(22.60, 114.02);
        TestSupport.loginAs("13800000002"); // the driver of the group's trip, its detail open twice
        InterCityOrderDetail2Activity first = Robolectric.buildActivity(InterCityOrderDetail2Activity.class,
                open(InterCityOrderDetail2Activity.class).putExtra("orderno", "ZD202612180001").putExtra("businesscode", "zdd")).setup().get();
        InterCityOrderDetail2Activity second = Robolectric.buildActivity(InterCityOrderDetail2Activity.class,
                open(InterCityOrderDetail2Activity.class).putExtra("orderno", "ZD202612180001").putExtra("businesscode", "zdd")).setup().get();
        idle(2);
        for (InterCityOrderDetail2Activity a : new InterCityOrderDetail2Activity[]{first, second}) {
            a.findViewById(R.id.btn_right).performClick(); // 取消订单 leaves the group
            android.widget.ListView menu = cn.alrolix.driver.app.ui.WebPagesTest.find(
                    shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), android.widget.ListView.class);
            shadowOf(menu).populateItems();
            shadowOf(menu).performItemClick(2);
            Drive.confirmPopup();
            idle(2);
        }
        assertTrue(first.isFinishing());
        assertEquals("群不存在", org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); // the second leave is refused, and says so
        assertTrue(!second.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn
    public void navigateToThePassengerUntilArrival() throws Exception {
        Drive.driverAt(22.6085, 114.0285); // ~70 m before passenger 1's pick-up
        InterCityNavActivity nav = Robolectric.buildActivity(InterCityNavActivity.class, open(InterCityNavActivity.class)
                .putExtra("tripOrderNo", TRIP).putExtra("orderNo", "CJP1").putExtra("operationType", "0")).setup().get();
        idle(2);
        // the traffic bar stays clear of the map buttons' words (关闭, 路况, 重置镜头)
        assertTrue(nav.findViewById(R.id.myTrafficBar).getRight() <= ((View) nav.findViewById(R.id.iv_scale).getParent()).getLeft());
        slide(nav.findViewById(R.id.drag_layout_view)); // set off to pick passenger 1 up
        idle(3);
        assertEquals("到达上车点", ((TextView) nav.findViewById(R.id.tv_bottom_center)).getText().toString());
        assertEquals("接乘客尾号0011", ((TextView) nav.findViewById(R.id.tail_phone)).getText().toString());
        idle(12); // the route is driven until arrival
        assertEquals("米后", ((TextView) nav.findViewById(R.id.tv_unit)).getText().toString());
        slide(nav.findViewById(R.id.drag_layout_view)); // arrived at the pick-up
        idle(2);
        assertEquals(2, sent("/updateOrderStatus").size());
        assertEquals("乘客已上车", ((TextView) nav.findViewById(R.id.tv_bottom_center)).getText().toString());
    }

    @Test
    public void collectPaymentByQrCode() throws Exception {
        Drive.driverAt(23.02, 113.75);
        OrderReceiptActivity pay = Robolectric.buildActivity(OrderReceiptActivity.class, open(OrderReceiptActivity.class)
                .putExtra("orderno", "CJ202612180002").putExtra("payorderno", "CJP3").putExtra("userpay", "60.00")
                .putExtra("phone", "13700000013")).setup().get();
        idle(1);
        assertEquals("0013", ((TextView) pay.findViewById(R.id.order_no_tv)).getText().toString());
        assertEquals("微信", ((TextView) pay.findViewById(R.id.pay_type)).getText().toString());
        Intent result = next(pay);
        assertTrue(((ImageView) pay.findViewById(R.id.iv_qr)).getDrawable() instanceof BitmapDrawable);
        assertEquals("1", sent("/createpayparam").get(0).params.get("isQrCode"));
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("0000", ((cn.alrolix.driver.netcar.bean.CitycarPayResult) result.getSerializableExtra("payResult")).status);
    }

    @Test
    public void seePaymentResultPage() throws Exception {
        Drive.driverAt(23.02, 113.75);
        cn.alrolix.driver.netcar.bean.CitycarPayResult paid = new cn.alrolix.driver.netcar.bean.CitycarPayResult();
        paid.status = "0000";
        paid.payfrom = "微信";
        paid.userpay = "60.00";
        PayResultActivity page = Robolectric.buildActivity(PayResultActivity.class, open(PayResultActivity.class)
                .putExtra("orderno", "CJ202612180002").putExtra("payorderno", "CJP3").putExtra("payResult", paid)).setup().get();
        assertEquals("支付成功", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        String url = shadowOf(webView(page)).getLastLoadedUrl();
        assertTrue(url, url.contains("/public/www/netcar/driver/pay-success.html?orderno=CJ202612180002&"));
        assertTrue(url, url.contains("payfrom=微信") && url.contains("payorderno=CJP3"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn
    public void seeTripSummaryAndStopWork() throws Exception {
        Drive.driverAt(22.61, 114.03);
        InterCityTripOverActivity over = Robolectric.buildActivity(InterCityTripOverActivity.class, open(InterCityTripOverActivity.class)
                .putExtra("order_no", "CJ202612170001").putExtra("businesscode", "cjyc").putExtra("bottom_visible", true)).setup().get();
        idle(2);
        assertEquals("￥72.00", ((TextView) over.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("广州南站", ((TextView) over.findViewById(R.id.pickpassenger_startName)).getText().toString());
        assertEquals("已支付", ((TextView) over.findViewById(R.id.pay_status)).getText().toString());
        assertEquals("尾号0015", ((TextView) over.findViewById(R.id.pickpassenger_passengerPhone)).getText().toString());
        TextView people = over.findViewById(R.id.pickerpassenger_num);
        assertEquals("1人", people.getText().toString());
        assertEquals(1, people.getLineCount()); // whole on its line beside the schedule
        assertEquals("cjyc", sent("/orderinfo").get(0).params.get("businesscode"));
        over.findViewById(R.id.btn_getoff_work).performClick(); // 收车
        Drive.confirmPopup();
        idle(1);
        assertEquals(1, sent("/stopcar").size());
        assertEquals(android.view.View.GONE, over.findViewById(R.id.btn_getoff_work).getVisibility());
    }

    /** The web view the page screen adds to its layout (the last one in ll_parent). */
    static android.webkit.WebView webView(Activity a) {
        android.view.ViewGroup parent = a.findViewById(R.id.ll_parent);
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            if (parent.getChildAt(i) instanceof android.webkit.WebView) return (android.webkit.WebView) parent.getChildAt(i);
        }
        return null;
    }
}
