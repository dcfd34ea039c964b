package cn.alrolix.driver.zdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.alrolix.driver.netcar.ui.NewDriverClientHomeActivity;
import cn.alrolix.driver.zdd.ui.ChatListActivity;
import cn.alrolix.driver.zdd.ui.CommonRouteActivity;
import cn.alrolix.driver.zdd.ui.MyRouteActivity;
import cn.alrolix.driver.zdd.ui.NewPreCreateGroupActivity;
import cn.alrolix.driver.zdd.ui.PublishActivity;
import cn.alrolix.driver.zdd.ui.RouteShareActivity;
import cn.alrolix.driver.zdd.ui.SelectActivity;
import cn.alrolix.driver.zdd.ui.ZddIndexActivity;
import cn.alrolix.wyc.driver.R;
import stubserver.BackendServer;
import stubserver.ChatSocket;

/** Publishing trips: on a fence line with seats and a slot, a line group from a common route, the route QR, seats and time. */
@RunWith(RobolectricTestRunner.class)
public class PublishTripTest extends ZddTestBase {

    @Test
    public void homeBindsTheChatSocketAndOpensTripPublishing() {
        NewDriverClientHomeActivity home = Robolectric.buildActivity(NewDriverClientHomeActivity.class).setup().get();
        waitFor("chat socket connected", () -> ChatSocket.of(server).connections() > 0); // the bound service connects
        RecyclerView grid = home.findViewById(R.id.rv_driver_function);
        waitFor("发布行程 in the grid", () -> texts(grid).startsWith("发布行程"), () -> texts(grid));
        clickRow(grid, 0, 0);
        assertNotNull(awaitStarted(ZddIndexActivity.class));
    }

    @Test
    public void publishOnFenceLineWithSeatsAndSlot() {
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        clickRow(publish.findViewById(R.id.list_publish), 0, 0);
        Intent next = awaitStarted(NewPreCreateGroupActivity.class);
        Activity pre = Robolectric.buildActivity(NewPreCreateGroupActivity.class, next).setup().get();
        awaitRequest("v1.1/index/seatnumtriptime");
        click(pre, R.id.new_pre_create_group_bt);
        assertEquals("请选择可乘车人数", toast());
        click(pre, R.id.new_pre_create_group_number_tv2);
        clickRow(pre.findViewById(R.id.new_pre_create_group_rv), 1, R.id.item_zdd_adjustment_time_ll);
        click(pre, R.id.new_pre_create_group_bt);
        BackendServer.Request create = awaitRequest("v1.1/index/creategroup");
        assertEquals("F1001", create.params.get("groupordervo.fenceid"));
        assertEquals("2", create.params.get("groupordervo.number"));
        assertTrue(create.params.get("groupordervo.starttime").endsWith(" 07:30"));
        waitFor("finished", pre::isFinishing);
        assertEquals(100, shadowOf(pre).getResultCode());
        String day = create.params.get("groupordervo.starttime").replace(" ", ""); // the list shows date + window
        Activity trips = Robolectric.buildActivity(cn.alrolix.driver.zdd.ui.NewGroupActivity.class).setup().get();
        RecyclerView rows = trips.findViewById(R.id.rv_group);
        waitFor("two trips", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        rows.scrollToPosition(1); // the new one is below the trip of the data file
        waitFor("the new trip with its day", () -> texts(trips.getWindow().getDecorView()).contains(day),
                () -> texts(trips.getWindow().getDecorView()));
        clickRow(rows, 1, R.id.relation_deploy_tv); // its 联系调度 offers the dispatch's number
        assertEquals("4000000000", ((android.widget.TextView) cn.alrolix.driver.ui.AppShellTest.popup(trips, R.id.tv_reminder)
                .findViewById(R.id.tv_reminder)).getText().toString());
        Activity mine = Robolectric.buildActivity(cn.alrolix.driver.zdd.ui.GroupActivity.class).setup().get(); // 我的团 shows the group's picture
        RecyclerView groups = mine.findViewById(R.id.list);
        waitFor("the new group's picture", () -> groups.getChildCount() == 2
                && ((android.widget.ImageView) groups.getChildAt(1).findViewById(R.id.head_iv)).getDrawable() != null);
        ZddIndexActivity home = Robolectric.buildActivity(ZddIndexActivity.class).setup().get(); // the data file's trip cancelled,
        waitFor("home", () -> texts(home.getWindow().getDecorView()).contains("等待乘客加入"));
        click(home, R.id.cancel_trip_tv);
        waitFor("cancelled", () -> "取消成功".equals(toast()));
        String shown = sharedRoute(); // the new one is shared at the fare of its line
        assertTrue(shown, shown.contains("深圳北站→广州南站|线路编辑|价格|¥132.58|"));
    }

    /** A seat count tapped while the seat limit is still on its way (a slow network) is taken, and the limit then applies. */
    @Test
    public void seatCountTappedBeforeTheSeatLimitArrives() {
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        clickRow(publish.findViewById(R.id.list_publish), 0, 0);
        org.robolectric.android.controller.ActivityController<NewPreCreateGroupActivity> c =
                Robolectric.buildActivity(NewPreCreateGroupActivity.class, awaitStarted(NewPreCreateGroupActivity.class)).create();
        c.get().findViewById(R.id.new_pre_create_group_number_tv2).performClick(); // its answer is not in yet
        Activity pre = c.start().postCreate(null).resume().visible().get();
        waitFor("seat limit of 4", () -> pre.findViewById(R.id.new_pre_create_group_number_tv5).getVisibility() == android.view.View.GONE);
        assertTrue(!pre.isFinishing());
    }

    @Test
    public void lineGroupFromCommonRouteThenCurrentRouteQr() {
        ZddIndexActivity home = Robolectric.buildActivity(ZddIndexActivity.class).setup().get();
        waitFor("home", () -> texts(home.getWindow().getDecorView()).contains("等待乘客加入"));
        click(home, R.id.cancel_trip_tv); // the data file's trip leaves the home card to the line group
        waitFor("cancelled", () -> "取消成功".equals(toast()));
        waitFor("route QR button", () -> home.findViewById(R.id.tv_route_qr).getVisibility() == android.view.View.VISIBLE); // lines leave this city
        click(home, R.id.tv_route_qr); // no line group yet: the lines to choose from
        Intent routes = awaitStarted(CommonRouteActivity.class);
        Activity common = Robolectric.buildActivity(CommonRouteActivity.class, routes).setup().get();
        waitFor("line row named", () -> texts(common.getWindow().getDecorView()).contains("深圳北站|—|广州南站"));
        click(common, R.id.btn_confirm);
        assertEquals("请选择线路后提交", toast());
        clickRow(common.findViewById(R.id.list), 0, 0);
        click(common, R.id.btn_confirm);
        assertEquals("F1001", awaitRequest("switchfenceline").params.get("fenceid"));
        Intent mine = awaitStarted(MyRouteActivity.class);

        Activity route = Robolectric.buildActivity(MyRouteActivity.class, mine).setup().get();
        assertEquals("深圳北站", ((android.widget.TextView) route.findViewById(R.id.tv_start_address)).getText().toString());
        assertEquals("D100002", awaitRequest("v1.1/index/getqrcode").params.get("driverid")); // the QR image
        click(route, R.id.tv_select_route); // 创建新路线 while the line group is under way: it is handled in its chat first
        waitFor("tip", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("进团处理"));
        click(home, R.id.tv_route_qr); // now the current line group opens at once
        assertNotNull(awaitStarted(MyRouteActivity.class).getParcelableExtra("route"));
        click(route, R.id.tv_quick_group);
        assertTrue(awaitStarted(ChatListActivity.class).getBooleanExtra("quick", false));
        ZddIndexActivity again = Robolectric.buildActivity(ZddIndexActivity.class).setup().get(); // the line group's card
        waitFor("its free seats", () -> texts(again.getWindow().getDecorView()).contains("剩余：|4|座"),
                () -> texts(again.getWindow().getDecorView()));
        String shown = sharedRoute();
        assertTrue(shown, shown.contains("|价格|¥132.58|")); // 分享我的路线 prices it by its line's 115 km
    }

    /** 我的团's 分享我的路线: the texts of the share page it opens. */
    private String sharedRoute() {
        click(Robolectric.buildActivity(cn.alrolix.driver.zdd.ui.GroupActivity.class).setup().get(), R.id.btn_right_2);
        Activity share = Robolectric.buildActivity(RouteShareActivity.class, awaitStarted(RouteShareActivity.class)).setup().get();
        return texts(share.getWindow().getDecorView());
    }

    @Test
    public void seatsAndDepartureWindowAreReturned() {
        Intent in = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SelectActivity.class)
                .putExtra("cityCode", "440300").putExtra("fromWeb", false);
        Activity select = Robolectric.buildActivity(SelectActivity.class, in).setup().get();
        awaitRequest("v1.1/index/seatnumtriptime");
        click(select, R.id.text_3);
        clickRow(select.findViewById(R.id.select_rv), 1, R.id.item_zdd_adjustment_time_ll);
        click(select, R.id.select_bt);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        Intent result = shadowOf(select).getResultIntent();
        assertEquals("4", result.getStringExtra("num")); // the options start at two seats
        assertNotNull(result.getStringExtra("startDate"));
    }
}
