package cn.alrolix.driver.netcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import org.robolectric.android.controller.ServiceController;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.app.service.MQTTService;
import cn.alrolix.driver.app.tool.ActivityManagerTool;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.Sp;
import cn.alrolix.driver.netcar.station.ConfirmCostActivity;
import cn.alrolix.driver.netcar.station.Constant;
import cn.alrolix.driver.netcar.station.StationOrderDetailActivity;
import cn.alrolix.driver.netcar.ui.DriverClientBillingActivity;
import cn.alrolix.driver.netcar.ui.TripOverActivity;
import cn.alrolix.driver.ui.NavPlanningActivity;
import cn.alrolix.driver.netcar.config.NetcarConfig;
import cn.alrolix.driver.netcar.ui.NewDriverClientHomeActivity;
import cn.alrolix.driver.netcar.ui.NetworkOrderDetailActivity;
import cn.alrolix.wyc.driver.R;

/** Ride-hailing jobs on the home screen: dashboard, on/off line, pushed orders, unfinished orders. */
public class NetcarTest extends NetcarTestBase {

    @Test
    public void homeDashboard() {
        NewDriverClientHomeActivity home = Robolectric.buildActivity(NewDriverClientHomeActivity.class).setup().get();
        waitFor(() -> sent(NetcarConfig.loginInfo));
        TextView rate = home.findViewById(R.id.tv_turnover_ratio);
        waitFor(() -> rate.getText().toString().contains("%"));
        assertEquals("点击出车", ((TextView) home.findViewById(R.id.btn_goto_work)).getText().toString());
    }

    @Test
    public void noticePushedWhileTheHomeIsInFrontTurnsTheBellRed() throws Exception {
        NewDriverClientHomeActivity home = home();
        ServiceController<MQTTService> mqtt = mqtt();
        try {
            android.widget.ImageView bell = home.findViewById(R.id.title_right_msg_img);
            assertEquals(R.drawable.home_msg_right, shadowOf(bell.getDrawable()).getCreatedFromResId());
            com.google.gson.JsonObject push = new com.google.gson.JsonObject(); // a notice kept for the message list (msg_type 01)
            push.addProperty("custom", "{\"msg_id\":\"N" + System.nanoTime() + "\",\"msg_type\":\"01\",\"expiretime\":\"\","
                    + "\"body\":{\"title\":\"调度通知\",\"content\":\"请回复\"},\"extra\":{\"showtype\":\"0\"}}");
            server.publishPush(cn.alrolix.driver.app.config.AppCacheData.getInstance().getDeviceToken(), push.toString());
            waitFor(() -> shadowOf(bell.getDrawable()).getCreatedFromResId() == R.drawable.home_msg_right_red);
        } finally {
            mqtt.destroy();
        }
    }

    @Test
    public void goOnlineThenOffline() {
        NewDriverClientHomeActivity home = online();
        assertTrue(sent(NetcarConfig.runCar));
        assertEquals(android.view.View.VISIBLE, home.findViewById(R.id.btn_getoff_work).getVisibility());
        tap(home.findViewById(R.id.btn_getoff_work));
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_clock_in).performClick();
        TextView go = home.findViewById(R.id.btn_goto_work);
        waitFor(() -> "点击出车".equals(go.getText().toString()));
        assertTrue(sent(NetcarConfig.stopCar));
    }

    @Test
    public void pushedOrderShowsPopupAndGrabOpensOrder() throws Exception {
        NewDriverClientHomeActivity home = online();
        org.robolectric.android.controller.ServiceController<cn.alrolix.driver.app.service.MQTTService> mqtt = mqtt();
        try {
            String no = server.createOrder("{\"departstationname\":\"深圳北站\",\"departstationcoordinate\":\"22.6090,114.0290\","
                    + "\"reachstationname\":\"欢乐谷\",\"reachstationcoordinate\":\"22.5400,113.9800\",\"passengerphone\":\"13700000009\"}");
            waitFor(() -> home.mPopupWindow != null && home.mPopupWindow.isShowing());
            assertEquals(no, home.mPopupWindow.getOrderNo());
            assertEquals("欢乐谷", ((TextView) home.mPopupWindow.getContentView().findViewById(R.id.tv_reach)).getText().toString());
            android.view.View rows = home.mPopupWindow.getContentView().findViewById(R.id.rv_menu_hall); // the order has none of its own
            waitFor(() -> NetcarScreensTest.texts(rows).contains("1人\n乘客") && NetcarScreensTest.texts(rows).contains("实时单\n类型"));
            home.mPopupWindow.getContentView().findViewById(R.id.ll_grab_single).performClick();
            Intent next = nextStarted();
            while (!no.equals(next.getStringExtra("order_no"))) next = nextStarted();
            assertEquals(NetworkOrderDetailActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(server.order(no).contains("\"status\":\"10\""));
        } finally {
            mqtt.destroy();
        }
    }

    static final String TRIP = "\"departstationname\":\"深圳北站\",\"departstationcoordinate\":\"22.6090,114.0290\","
            + "\"reachstationname\":\"欢乐谷\",\"reachstationcoordinate\":\"22.5400,113.9800\",\"passengerphone\":\"13700000009\"";

    /** A passenger's order (TRIP plus the given fields) is pushed; the driver grabs it on the popup of the screen on top. */
    String grabPushed(String fields) {
        String no = server.createOrder("{" + TRIP + fields + "}");
        java.util.function.Supplier<BaseTranslucentActivity> top = () -> (BaseTranslucentActivity) ActivityManagerTool.getInstance().getTopActivity();
        waitFor(() -> top.get().mPopupWindow != null && top.get().mPopupWindow.isShowing() && no.equals(top.get().mPopupWindow.getOrderNo()));
        top.get().mPopupWindow.getContentView().findViewById(R.id.ll_grab_single).performClick();
        waitFor(() -> "10".equals(status(no)));
        return no;
    }

    Intent started(Class<?> screen) {
        Intent next = nextStarted();
        while (next.getComponent() == null || !screen.getName().equals(next.getComponent().getClassName())) next = nextStarted();
        return next;
    }

    @Test
    public void passengerOrderServedBilledPaidThenTheNextGrab() throws Exception {
        online();
        ServiceController<MQTTService> mqtt = mqtt();
        try {
            String no = grabPushed("");
            NetworkOrderDetailActivity detail = Robolectric.buildActivity(NetworkOrderDetailActivity.class, started(NetworkOrderDetailActivity.class)).setup().get();
            waitFor(() -> sent(NetcarConfig.orderInfo));
            String other = server.createOrder("{" + TRIP + "}"); // not offered on a trip: the driver could not grab it
            for (int i = 0; i < 2; i++) { Thread.sleep(1000); shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); }
            assertTrue(detail.mPopupWindow == null && server.passengerCancel(other));
            for (String expected : new String[]{"1", "2", "3", "4"}) {
                slide(detail.findViewById(R.id.drag_layout));
                waitFor(() -> expected.equals(status(no)));
            }
            DriverClientBillingActivity bill = Robolectric.buildActivity(DriverClientBillingActivity.class, started(DriverClientBillingActivity.class)).setup().get();
            String billed = field(no, "totalprice");
            waitFor(() -> billed.equals(text(bill, R.id.billing_summoney).getText().toString())); // what the trip billed, not the estimate
            ((TextView) bill.findViewById(R.id.gs_money)).setText("12");
            slide(bill.findViewById(R.id.drag_layout_view));
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_clock_in).performClick();
            Intent summary = started(TripOverActivity.class);
            waitFor(() -> "5".equals(status(no)));
            assertTrue(server.passengerPay(no));
            TripOverActivity over = Robolectric.buildActivity(TripOverActivity.class, summary).setup().get();
            waitFor(() -> "已支付".equals(text(over, R.id.pay_state).getText().toString()));
            assertEquals("￥" + field(no, "totalprice"), text(over, R.id.money).getText().toString());
            assertEquals(Double.parseDouble(billed) + 12, Double.parseDouble(field(no, "totalprice")), 0.001);
            String fees = NetcarScreensTest.texts(over.findViewById(R.id.rv_pay));
            assertTrue(fees, fees.contains("高速费\n12.00元") && fees.contains(field(no, "mileagefee") + "元"));

            grabPushed(""); // paid: the driver is free for the next order
        } finally {
            mqtt.destroy();
        }
    }

    @Test
    public void grabbedStationOrderOpensTheStationScreen() throws Exception {
        online();
        ServiceController<MQTTService> mqtt = mqtt();
        try {
            String no = grabPushed(",\"businesscode\":\"jsz\",\"orderchannel\":1");
            assertEquals(no, started(StationOrderDetailActivity.class).getStringExtra("order_no"));
            advance(no, 4); // at the destination: the fare the driver confirms is the one billed
            ConfirmCostActivity cost = Robolectric.buildActivity(ConfirmCostActivity.class, order(ConfirmCostActivity.class, no)).setup().get();
            waitFor(() -> text(cost, R.id.tv_money).getText().length() > 0);
            slide(cost.findViewById(R.id.drag_layout));
            waitFor(() -> "5".equals(status(no)));
            assertEquals(text(cost, R.id.tv_money).getText().toString(), field(no, "totalprice"));
        } finally {
            mqtt.destroy();
        }
    }

    @Test
    public void withAutoNavTheGrabOpensRoutePlanningWithItsPlans() throws Exception {
        Sp.putValue(RuntimeEnvironment.getApplication(), Constant.AUTO_NAV, true);
        online();
        ServiceController<MQTTService> mqtt = mqtt();
        try {
            grabPushed(",\"businesscode\":\"jsz\",\"orderchannel\":1");
            NavPlanningActivity plan = Robolectric.buildActivity(NavPlanningActivity.class, started(NavPlanningActivity.class)).setup().get();
            androidx.recyclerview.widget.RecyclerView plans = plan.findViewById(R.id.rv_planning);
            waitFor(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() > 0
                    && "深圳北站".equals(text(plan, R.id.tv_reach_address).getText().toString()));
        } finally {
            mqtt.destroy();
        }
    }

    String field(String no, String key) {
        return com.google.gson.JsonParser.parseString(server.order(no)).getAsJsonObject().get(key).getAsString();
    }

    @Test
    public void resumeUnfinishedOrderAfterLaunch() {
        TestSupport.loginAs(SERVING);
        cn.alrolix.driver.app.config.AppLiveData.isSkip = true; // a fresh start
        home();
        Intent next = nextStarted();
        assertEquals(NetworkOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ORDER, next.getStringExtra("order_no"));
    }
}
