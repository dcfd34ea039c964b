package cn.alrolix.driver.netcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.netcar.config.NetcarConfig;
import cn.alrolix.driver.netcar.ui.NewDriverClientHomeActivity;
import cn.alrolix.driver.netcar.ui.NetworkOrderDetailActivity;
import cn.alrolix.wyc.driver.R;

/** Ride-hailing jobs on the home screen (jobs.md section 3): dashboard, on/off line, pushed orders, unfinished orders. */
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
            home.mPopupWindow.getContentView().findViewById(R.id.ll_grab_single).performClick();
            Intent next = nextStarted();
            while (!no.equals(next.getStringExtra("order_no"))) next = nextStarted();
            assertEquals(NetworkOrderDetailActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(server.order(no).contains("\"status\":\"10\""));
        } finally {
            mqtt.destroy();
        }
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
