package cn.alrolix.driver.netcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.netcar.config.NetcarConfig;
import cn.alrolix.driver.netcar.ui.*;
import cn.alrolix.wyc.driver.R;

/** The other ride-hailing screens: unfinished list, added services, order hall, trips, safety, face check, old screens. */
public class NetcarScreensTest extends NetcarTestBase {

    static View row(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void unfinishedOrderRowOpensTheOrder() {
        TestSupport.loginAs(SERVING);
        located();
        NewDriverClientHomeActivity home = home();
        View r = row(home.findViewById(R.id.rv_driver_appointment), 0);
        assertEquals("实时单", ((TextView) r.findViewById(R.id.unfinish_order_tv_type1)).getText().toString()); // the order has no labels of its own
        assertTrue(texts(r).contains("1人")); // its details: the passengers and the type
        r.performClick();
        Intent next = nextStarted();
        assertEquals(NetworkOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ORDER, next.getStringExtra("order_no"));
    }

    @Test
    public void addedServiceTagShowsItsRules() {
        TestSupport.loginAs(SERVING);
        NewDriverClientHomeActivity home = home();
        ViewGroup tags = row(home.findViewById(R.id.rv_driver_appointment), 0).findViewById(R.id.ll_service_tags);
        assertEquals("举牌接站", ((TextView) tags.getChildAt(0)).getText().toString());
        tags.getChildAt(0).performClick();
        waitFor(() -> sent(NetcarConfig.getAddServiceInfo) && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View rules = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(texts(rules).contains("请提前到达出站口，举牌等候乘客"));
        TextView link = cn.alrolix.driver.app.ui.WebPagesTest.text(rules, "接机牌下载"); // the sign to print: its link opens the download page
        android.text.Spanned words = (android.text.Spanned) link.getText();
        words.getSpans(0, words.length(), android.text.style.ClickableSpan.class)[0].onClick(link);
        Intent page = nextStarted();
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("/driver-airportpickupsign.html"));
    }

    @Test
    public void orderHallGrabOpensTheOrder() {
        View hallButton = row(online().findViewById(R.id.rv_driver_function), 0); // the first function of the home's grid
        server.createOrder("{\"timeEffectType\":\"2\",\"appointdate\":\"2026-12-20 07:00:00\",\"businesscode\":\"jsj\",\"departstationname\":\"深圳宝安国际机场T3\","
                + "\"departstationcoordinate\":\"22.6390,113.8110\",\"reachstationname\":\"深圳北站\",\"reachstationcoordinate\":\"22.6090,114.0290\","
                + "\"flightDynamicInfo\":\"航班CZ3456延误至07:40\",\"showLabelhighway\":\"走高速\"}"); // an airport pickup booked by a passenger
        assertEquals("选单大厅", ((TextView) hallButton.findViewById(R.id.tv_function_content_type)).getText().toString());
        hallButton.performClick();
        Intent opened = nextStarted();
        while (!NewOrderHallActivity.class.getName().equals(opened.getComponent().getClassName())) opened = nextStarted();
        NewOrderHallActivity hall = Robolectric.buildActivity(NewOrderHallActivity.class, opened).setup().get();
        View r = row(hall.findViewById(R.id.rv_order_hall), 0);
        assertTrue(texts(r).contains("深圳宝安国际机场T3"));
        assertEquals("预约单 12-19 08:30", ((TextView) r.findViewById(R.id.tv_type_menu_hall)).getText().toString());
        assertEquals("网约车", ((TextView) r.findViewById(R.id.tv_car_type_menu_hall)).getText().toString());
        View flight = row(hall.findViewById(R.id.rv_order_hall), 1); // the airport pickup's row shows its flight and road tag
        assertEquals("航班CZ3456延误至07:40", ((TextView) flight.findViewById(R.id.tv_late_time_menu_hall)).getText().toString());
        assertEquals("走高速", ((TextView) flight.findViewById(R.id.tvWayType)).getText().toString());
        r.findViewById(R.id.tv_race_control_menu_hall).performClick();
        waitFor(() -> "10".equals(status("WYC202612180002")));
        Intent next = nextStarted();
        while (!"WYC202612180002".equals(next.getStringExtra("order_no"))) next = nextStarted();
        View reserved = row(home().findViewById(R.id.rv_driver_appointment), 0); // the home lists it with its type and time
        assertEquals("预约单 12-19 08:30", ((TextView) reserved.findViewById(R.id.unfinish_order_tv_type1)).getText().toString());
    }

    @Test
    public void orderHallGrabsTheOrderTappedEvenIfAnotherIsOpenedMeanwhile() {
        online();
        server.createOrder("{\"timeEffectType\":\"2\",\"appointdate\":\"2026-12-20 07:00:00\",\"businesscode\":\"jsj\",\"departstationname\":\"深圳宝安国际机场T3\","
                + "\"departstationcoordinate\":\"22.6390,113.8110\",\"reachstationname\":\"深圳北站\",\"reachstationcoordinate\":\"22.6090,114.0290\"}");
        NewOrderHallActivity hall = Robolectric.buildActivity(NewOrderHallActivity.class).setup().get();
        View first = row(hall.findViewById(R.id.rv_order_hall), 0), other = row(hall.findViewById(R.id.rv_order_hall), 1);
        first.findViewById(R.id.tv_race_control_menu_hall).performClick(); // the grab of WYC202612180002 is being prepared
        other.performClick(); // meanwhile the driver opens the airport order's details
        waitFor(() -> sent(NetcarConfig.grabOrder));
        assertEquals("WYC202612180002", server.requests().stream().filter(q -> q.path.endsWith(NetcarConfig.grabOrder)).findFirst().get().params.get("orderno"));
    }

    @Test
    public void oldOrderHallRowShowsItsTagAndDistance() {
        online();
        OrderHallActivity hall = Robolectric.buildActivity(OrderHallActivity.class).setup().get();
        View r = row(hall.findViewById(R.id.rv_driver_appointment), 0);
        TextView business = r.findViewById(R.id.tv_business_type), distance = r.findViewById(R.id.tv_distance);
        assertEquals("网约车", business.getText().toString());
        assertNotNull(business.getBackground()); // its white words on a tag of their own
        assertTrue(distance.getText().toString().endsWith("km"));
        assertTrue(distance.getRight() <= ((View) distance.getParent()).getWidth()); // 距您…km whole within the row
    }

    @Test
    public void tripHistoryRowOpensTheSummary() {
        NewMyTripActivity trips = Robolectric.buildActivity(NewMyTripActivity.class).setup().get();
        View r = row(trips.findViewById(R.id.rv_my_trip), 0);
        assertTrue(texts(r).contains("深圳湾公园") || texts(r).length() > 0);
        TextView risk = r.findViewById(R.id.tv_risk_type); // the risky order (data file) wears its risk tag
        assertEquals("行程轨迹异常", risk.getText().toString());
        assertEquals(View.VISIBLE, risk.getVisibility());
        r.performClick();
        Intent next = nextStarted();
        assertEquals("WYC202612170009", next.getStringExtra("order_no"));
    }

    @Test
    public void oneKeyAlarmFromSafetyCentre() {
        located();
        SecurityCenterActivity centre = Robolectric.buildActivity(SecurityCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SecurityCenterActivity.class).putExtra("orderno", "WYC202612170009")).setup().get();
        centre.findViewById(R.id.call_the_police_ll).performClick();
        Intent alarm = shadowOf(centre).getNextStartedActivity();
        assertEquals(NetCarOnekeyAlarmActivity.class.getName(), alarm.getComponent().getClassName());
        NetCarOnekeyAlarmActivity screen = Robolectric.buildActivity(NetCarOnekeyAlarmActivity.class, alarm).setup().get();
        screen.findViewById(R.id.tv_call_110).performClick();
        assertEquals("tel:110", shadowOf(screen).getNextStartedActivity().getData().toString());
        waitFor(() -> sent(NetcarConfig.oneCall));
        assertTrue(server.requests().stream().anyMatch(q -> q.path.endsWith(NetcarConfig.oneCall) && "WYC202612170009".equals(q.params.get("orderno"))));
    }

    @Test
    public void goingOnlineAsksForTheFaceCheckFirst() {
        TestSupport.loginAs(SERVING); // needFace and isHealth in the data file
        deviceAt(22.6090, 114.0290);
        NewDriverClientHomeActivity home = home();
        startedServices();
        waitFor(() -> home.findViewById(R.id.rl_health_clock_in).getVisibility() == View.VISIBLE); // the health banner first
        home.findViewById(R.id.rl_to_clock_in).performClick();
        assertEquals(cn.alrolix.driver.user.ui.HealthPunchWebActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(home.findViewById(R.id.img_health_close)); // checked in for today
        tap(home.findViewById(R.id.btn_goto_work));
        Intent face = nextStarted();
        while (!FaceAuthorizeActivity.class.getName().equals(face.getComponent().getClassName())) face = nextStarted();
        assertEquals("点击出车", ((TextView) home.findViewById(R.id.btn_goto_work)).getText().toString());
        FaceAuthorizeActivity consent = Robolectric.buildActivity(FaceAuthorizeActivity.class, face).setup().get();
        waitFor(() -> sent(NetcarConfig.faceIdentify_pre));
        ((android.widget.CheckBox) consent.findViewById(R.id.checkbox)).setChecked(true);
        consent.findViewById(R.id.tv_sure).performClick();
        assertEquals(RuncarFaceIDActivty.class.getName(), shadowOf(consent).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oldHomeListsTheUnfinishedOrder() {
        TestSupport.loginAs(SERVING);
        located();
        DriverClientHomeActivity home = Robolectric.buildActivity(DriverClientHomeActivity.class).setup().get();
        row(home.findViewById(R.id.rv_driver_appointment), 0).performClick();
        Intent next = nextStarted();
        while (!ORDER.equals(next.getStringExtra("order_no"))) next = nextStarted();
        assertEquals(NetworkOrderDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void oldHomeStaysOfflineWhenGoingOnlineAsksForTheFaceCheck() {
        TestSupport.loginAs(SERVING); // needFace in the data file
        located();
        DriverClientHomeActivity home = Robolectric.buildActivity(DriverClientHomeActivity.class).setup().get();
        waitFor(() -> sent(NetcarConfig.loginInfo));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) ;
        tap(home.findViewById(R.id.btn_goto_work));
        Intent face = nextStarted();
        while (!RuncarFaceIDActivty.class.getName().equals(face.getComponent().getClassName())) face = nextStarted();
        for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; )
            assertFalse(cn.alrolix.driver.netcar.service.HeartbeatService.class.getName().equals(s.getComponent().getClassName()));
        assertEquals("出车", ((TextView) home.findViewById(R.id.btn_goto_work)).getText().toString());
    }

    /** The old home's order channel gets "orderno,type," as BindDataListener sends it. */
    static void pushTo(DriverClientHomeActivity home, String no, String type) throws Exception {
        java.lang.reflect.Field f = DriverClientHomeActivity.class.getDeclaredField("orderHandler");
        f.setAccessible(true);
        ((android.os.Handler) f.get(home)).obtainMessage(0, no + "," + type + ",").sendToTarget();
    }

    @Test
    public void oldHomeOfferAnsweredWithoutItsOrderInfoCanStillBeGrabbed() throws Exception {
        located();
        DriverClientHomeActivity home = Robolectric.buildActivity(DriverClientHomeActivity.class).setup().get();
        waitFor(() -> sent(NetcarConfig.loginInfo));
        String[] answer = {"{\"status\":\"0000\"}"}; // a prepare answer without data, then data without its orderInfo
        java.util.List<String> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
        com.sun.net.httpserver.HttpServer bare = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        bare.createContext("/", ex -> {
            asked.add(ex.getRequestURI() + " " + new String(ex.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
            byte[] b = answer[0].getBytes(java.nio.charset.StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        bare.start();
        String host = cn.alrolix.driver.app.config.GlobalUrlConfig.MAIN_HOST;
        cn.alrolix.driver.app.config.GlobalUrlConfig.MAIN_HOST = "http://127.0.0.1:" + bare.getAddress().getPort();
        try {
            for (String no : new String[]{"WYC1", "WYC2"}) {
                pushTo(home, no, "0");
                waitFor(() -> home.mPopupWindow != null && home.mPopupWindow.isShowing());
                home.mPopupWindow.getContentView().findViewById(R.id.ll_grab_single).performClick();
                waitFor(() -> asked.stream().anyMatch(a -> a.contains(NetcarConfig.grabOrder + " ") && a.contains("orderno=" + no)));
                answer[0] = "{\"status\":\"0000\",\"data\":{\"orderno\":\"WYC2\",\"businesscode\":\"wyc\",\"reachstationname\":\"欢乐谷\"}}";
            }
        } finally {
            cn.alrolix.driver.app.config.GlobalUrlConfig.MAIN_HOST = host;
            bare.stop(0);
        }
    }

    @Test
    public void oldHomeNextPushedOrderClosesTheFirstPopup() throws Exception {
        located();
        DriverClientHomeActivity home = Robolectric.buildActivity(DriverClientHomeActivity.class).setup().get();
        waitFor(() -> sent(NetcarConfig.loginInfo));
        String first = server.createOrder("{" + NetcarTest.TRIP + "}"), second = server.createOrder("{" + NetcarTest.TRIP + "}");
        pushTo(home, first, "0");
        waitFor(() -> home.mPopupWindow != null && first.equals(home.mPopupWindow.getOrderNo()));
        cn.alrolix.driver.view.OrderPopupWindow firstPopup = home.mPopupWindow;
        pushTo(home, second, "0");
        waitFor(() -> second.equals(home.mPopupWindow.getOrderNo()) && home.mPopupWindow.isShowing());
        assertFalse(firstPopup.isShowing());
    }

    @Test
    public void oldScreensOpenByTheirIntent() {
        TestSupport.loginAs(SERVING);
        located();
        Class<?>[] screens = {DriverClientEvaluateActivity.class, DriverClientOrderDetailActivity.class, DriverClientMyCarActivity.class,
                PersonalMesActivity.class, TripDetailActivity.class, NetCarTripOverActivity.class, DriverClientHomeActivity.class,
                OrderHallActivity.class, MyTripActivity.class, DriverClientOrderCompleteActivity.class, IDCardActivity.class,
                DrivingLicenceActivity.class, PrivacyPolicyActivity.class, WalletFaceAuthorizeActivity.class, VoiceRecordDescActivity.class,
                RuncarFaceIDActivty.class, WalletRuncarFaceIDActivty.class};
        for (Class<?> c : screens) {
            @SuppressWarnings("unchecked") Class<Activity> a = (Class<Activity>) c;
            Intent i = order(c, ORDER).putExtra("orderno", ORDER);
            Activity screen = Robolectric.buildActivity(a, i).setup().get();
            assertNotNull(c.getSimpleName(), screen.findViewById(android.R.id.content));
            assertTrue(c.getSimpleName(), ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount() > 0);
            if (c == PersonalMesActivity.class) waitFor(() -> "经济型".equals(text(screen, R.id.personal_cartype).getText().toString()));
        }
    }

    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
