package cn.alrolix.driver.zdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.intercity.ui.InterCityOrderDetail2Activity;
import cn.alrolix.driver.user.ui.ChatMessageActivity;
import cn.alrolix.driver.zdd.ui.MyRouteActivity;
import cn.alrolix.driver.zdd.ui.PreCreateGroupActivity;
import cn.alrolix.driver.zdd.ui.ZddIndexActivity;
import cn.alrolix.wyc.driver.R;

/** The trip-publishing home: city check, the ongoing group with its buttons, the common lines, the chats icon. */
@RunWith(RobolectricTestRunner.class)
public class ZddIndexActivityTest extends ZddTestBase {

    @Test
    public void homeShowsTheOngoingGroupAndLines() {
        ZddIndexActivity a = Robolectric.buildActivity(ZddIndexActivity.class).setup().get();
        assertEquals("22.609,114.029", awaitRequest("v1.0/index/opencitycheck").params.get("latitudelongitude"));
        assertEquals("440300", awaitRequest("queryreachcomingfencelinebanner").params.get("citycode"));
        waitFor("group shown", () -> texts(a.getWindow().getDecorView()).contains("等待乘客加入"));
        String shown = texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("深圳北站") && shown.contains("广州南站") && shown.contains("2026-12-1908:00-09:00")
                && shown.contains("舒适型")); // 车型: the driver's car type
        assertEquals(View.VISIBLE, a.findViewById(R.id.cancel_trip_tv).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_quick).getVisibility()); // the common line F1001
        assertEquals("tt-100002", awaitRequest("driverunreadlist").params.get("clienttoken"));
        click(a, R.id.tv_select_trip); // 行程中查询: the group's trip, named by the group
        Activity trip = Robolectric.buildActivity(InterCityOrderDetail2Activity.class, awaitStarted(InterCityOrderDetail2Activity.class)).setup().get();
        waitFor("the trip's pick-up", () -> texts(trip.getWindow().getDecorView()).contains("深圳北站东广场"), () -> toast());
        click(a, R.id.btn_right);
        assertNotNull(awaitStarted(ChatMessageActivity.class));
    }

    /** 已有行程，输入行程码 with a line group under way: its route screen shows the route's QR. */
    @Test
    public void currentLineGroupShowsItsQr() {
        TestSupport.loginAs(LINE_DRIVER);
        ZddIndexActivity a = Robolectric.buildActivity(ZddIndexActivity.class).setup().get();
        waitFor("route QR button", () -> a.findViewById(R.id.tv_route_qr).getVisibility() == View.VISIBLE);
        click(a, R.id.tv_route_qr);
        Robolectric.buildActivity(MyRouteActivity.class, awaitStarted(MyRouteActivity.class)).setup();
        assertEquals("D100008", awaitRequest("v1.1/index/getqrcode").params.get("driverid"));
    }

    /** The 下车点 field: the drop-off list opens under the pick-up where the driver stands; the hidden map picks nothing. */
    @Test
    public void dropOffFieldOpensTheDropOffList() {
        ZddIndexActivity a = Robolectric.buildActivity(ZddIndexActivity.class).setup().get();
        waitFor("pick-up named", () -> texts(a.findViewById(R.id.tv_start_address)).contains("深圳北站"));
        click(a, R.id.tv_reach_address);
        Intent open = awaitStarted(PreCreateGroupActivity.class);
        PreCreateGroupActivity pre = Robolectric.buildActivity(PreCreateGroupActivity.class, open).setup().get();
        ListView list = pre.findViewById(R.id.list);
        waitFor("places near by", () -> texts(list).contains("深圳湾公园"), () -> texts(list));
        String shown = texts(pre.getWindow().getDecorView());
        assertTrue(shown, shown.contains("上车点|深圳北站|下车点||") && list.isShown()); // the drop-off still to choose
        assertNull(shadowOf(pre).getNextStartedActivity()); // no seats/time screen unasked
    }
}
