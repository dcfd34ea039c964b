package cn.alrolix.driver.netcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.app.service.MQTTService;
import cn.alrolix.driver.netcar.bean.OrderListBean;
import cn.alrolix.driver.netcar.config.NetcarConfig;
import cn.alrolix.driver.netcar.ui.DriverClientOrderDetailActivity;
import cn.alrolix.driver.netcar.ui.NetworkOrderDetailActivity;
import cn.alrolix.driver.netcar.ui.NewDriverClientHomeActivity;
import cn.alrolix.driver.netcar.ui.NewOrderHallActivity;
import cn.alrolix.wyc.driver.R;

/** The branches the ride-hailing jobs rest on: runCar's refusals, refused grabs, a passenger's cancel while serving and the closed order's detail. */
public class NetcarRulesTest extends NetcarTestBase {

    static String dialogTexts(Dialog d) {
        return NetcarScreensTest.texts(d.getWindow().getDecorView());
    }

    @Test
    public void runCarRefusalsKeepTheDriverOffline() {
        TestSupport.loginAs("13800000003"); // documents not yet approved: 5555
        deviceAt(22.6095, 114.0280);
        NewDriverClientHomeActivity home = home();
        startedServices();
        home.findViewById(R.id.btn_goto_work).performClick();
        waitFor(() -> sent(NetcarConfig.runCar) && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && dialogTexts(ShadowDialog.getLatestDialog()).contains("去完善"));
        assertTrue(dialogTexts(ShadowDialog.getLatestDialog()).contains("您的资料尚未审核通过"));
        assertEquals("点击出车", ((TextView) home.findViewById(R.id.btn_goto_work)).getText().toString());
        assertEquals(android.view.View.GONE, home.findViewById(R.id.btn_getoff_work).getVisibility());
    }

    @Test
    public void grabRefused2222OffersToCallService() {
        TestSupport.loginAs("13800000007"); // held by the operator in the data file
        online();
        NewOrderHallActivity hall = Robolectric.buildActivity(NewOrderHallActivity.class).setup().get();
        NetcarScreensTest.row(hall.findViewById(R.id.rv_order_hall), 0).findViewById(R.id.tv_race_control_menu_hall).performClick();
        waitFor(() -> sent(NetcarConfig.grabOrder) && ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        String shown = dialogTexts(ShadowDialog.getLatestDialog());
        assertTrue(shown, shown.contains("已暂停抢单") && shown.contains("拨打电话"));
        assertEquals("0", status("WYC202612180002"));
    }

    @Test
    public void grabOfAnOrderGoneMeanwhileShowsWhyAndCloses() throws Exception {
        NewDriverClientHomeActivity home = online();
        ServiceController<MQTTService> mqtt = mqtt();
        try {
            String no = server.createOrder("{\"departstationname\":\"深圳北站\",\"departstationcoordinate\":\"22.6090,114.0290\","
                    + "\"reachstationname\":\"欢乐谷\",\"reachstationcoordinate\":\"22.5400,113.9800\"}");
            waitFor(() -> home.mPopupWindow != null && home.mPopupWindow.isShowing());
            server.passengerCancel(no);
            home.mPopupWindow.getContentView().findViewById(R.id.ll_grab_single).performClick();
            waitFor(() -> sent(NetcarConfig.grabOrder) && ShadowToast.getTextOfLatestToast() != null);
            assertTrue(ShadowToast.getTextOfLatestToast().contains("订单已被其他司机抢走"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertFalse(home.mPopupWindow.isShowing());
            assertEquals("8", status(no));
        } finally {
            mqtt.destroy();
        }
    }

    @Test
    public void passengerCancelPushClosesTheOrderScreen() throws Exception {
        TestSupport.loginAs(SERVING);
        located();
        ServiceController<MQTTService> mqtt = mqtt();
        try {
            NetworkOrderDetailActivity detail = Robolectric.buildActivity(NetworkOrderDetailActivity.class, order(NetworkOrderDetailActivity.class, ORDER)).setup().get();
            waitFor(() -> sent(NetcarConfig.orderInfo));
            assertTrue(server.passengerCancel(ORDER));
            waitFor(detail::isFinishing);
            assertEquals("乘客已取消订单！", ShadowToast.getTextOfLatestToast());
            OrderListBean row = new com.google.gson.Gson().fromJson("{\"orderno\":\"" + ORDER + "\",\"businesscode\":\"wyc\"}", OrderListBean.class);
            android.app.Activity closed = Robolectric.buildActivity(DriverClientOrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    DriverClientOrderDetailActivity.class).putExtra("OrderDetailorderListBean", row)).setup().get();
            waitFor(() -> "乘客取消".equals(text(closed, R.id.cancel_and_payment).getText().toString()));
            assertEquals("0.00", text(closed, R.id.order_money_and_servicepoints).getText().toString()); // the amount it was closed with
            android.app.Activity trips = Robolectric.buildActivity(cn.alrolix.driver.user.ui.TripListMessageActivity.class).setup().get();
            android.widget.ListView kept = trips.findViewById(R.id.lv_showmes);
            shadowOf(kept).populateItems();
            assertTrue(NetcarScreensTest.texts(kept).contains("乘客已取消订单 " + ORDER)); // kept among the trip messages
        } finally {
            mqtt.destroy();
        }
    }
}
