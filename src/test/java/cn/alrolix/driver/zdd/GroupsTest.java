package cn.alrolix.driver.zdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.app.ui.DWebBrowseActivity;
import cn.alrolix.driver.app.ui.WebPagesTest;

import cn.alrolix.driver.intercity.ui.InterCityOrderDetail2Activity;
import cn.alrolix.driver.netcar.ui.NewDriverClientHomeActivity;
import cn.alrolix.driver.zdd.ui.ChatListActivity;
import cn.alrolix.driver.zdd.ui.GroupActivity;
import cn.alrolix.driver.zdd.ui.NewGroupActivity;
import cn.alrolix.driver.zdd.ui.ResetFenceActivity;
import cn.alrolix.driver.zdd.ui.RouteShareActivity;
import cn.alrolix.driver.zdd.ui.ShareMapActivity;
import cn.alrolix.driver.zdd.ui.ZddIndexActivity;
import cn.alrolix.driver.zdd.ui.ZddOrderDetailActivity;
import cn.alrolix.wyc.driver.R;

/** Trips in progress, cancelling, my groups, sharing the route QR, the invite page and the group map, adjusting the fence. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest extends ZddTestBase {


    @Test
    public void tripsInProgressOpenTheChat() {
        Activity list = Robolectric.buildActivity(NewGroupActivity.class).setup().get();
        assertEquals("ongoing", awaitRequest("v1.1/index/routelist").params.get("groupstatus"));
        clickRow(list.findViewById(R.id.rv_group), 0, 0);
        Intent chat = awaitStarted(ChatListActivity.class);
        assertEquals(GROUP, chat.getStringExtra("groupId"));
        assertTrue(chat.getBooleanExtra("fromToList", false));
    }

    /** The data file's group, booked (groupmodel "1"), opens the booked chat from the zdd home, 我的团, 进行中的行程 and its trip's screen. */
    @Test
    public void bookedGroupOpensTheBookedChatEverywhere() {
        assertEquals("false false false", chatModes(GROUP));
        NewDriverClientHomeActivity netcar = Robolectric.buildActivity(NewDriverClientHomeActivity.class).setup().get();
        clickRow(netcar.findViewById(R.id.rv_driver_appointment), 0, 0); // the group's trip ZD202612180001
        Intent detail = awaitStarted(InterCityOrderDetail2Activity.class); // booked: the intercity trip screen
        assertEquals("1", detail.getStringExtra("groupmodel"));
        Activity trip = Robolectric.buildActivity(InterCityOrderDetail2Activity.class, detail).setup().get();
        waitFor("chat button", () -> trip.findViewById(R.id.fl_chat).getVisibility() == View.VISIBLE);
        trip.findViewById(R.id.pickpassenger_passengerChat).performClick();
        assertFalse(quickChat(GROUP));
    }

    /** The data file's line group (groupmodel "2") opens the real-time chat from the zdd home, 我的团, 进行中的行程 and its trip's screen. */
    @Test
    public void lineGroupOpensTheRealTimeChatEverywhere() {
        TestSupport.loginAs(LINE_DRIVER);
        assertEquals("true true true", chatModes(LINE_GROUP));
        NewDriverClientHomeActivity netcar = Robolectric.buildActivity(NewDriverClientHomeActivity.class).setup().get();
        clickRow(netcar.findViewById(R.id.rv_driver_appointment), 0, 0); // the group's trip ZD202612180002
        Intent detail = awaitStarted(ZddOrderDetailActivity.class); // real-time: the zdd trip screen
        Activity trip = Robolectric.buildActivity(ZddOrderDetailActivity.class, detail).setup().get();
        waitFor("chat button", () -> trip.findViewById(R.id.fl_chat).getVisibility() == View.VISIBLE);
        trip.findViewById(R.id.iv_chat).performClick();
        assertTrue(quickChat(LINE_GROUP));
    }

    /** Whether the chat started next, of the group, is the real-time one (quick). */
    private static boolean quickChat(String groupId) {
        Intent chat = awaitStarted(ChatListActivity.class);
        assertEquals(groupId, chat.getStringExtra("groupId"));
        assertTrue(chat.hasExtra("quick"));
        return chat.getBooleanExtra("quick", false);
    }

    /** The modes of the chats that the zdd home, 我的团 and 进行中的行程 open for the driver's ongoing group. */
    private String chatModes(String groupId) {
        ZddIndexActivity home = Robolectric.buildActivity(ZddIndexActivity.class).setup().get();
        waitFor("ongoing group", () -> texts(home.getWindow().getDecorView()).contains("等待乘客加入"));
        home.findViewById(R.id.rl_going).performClick();
        boolean fromHome = quickChat(groupId);
        Activity mine = Robolectric.buildActivity(GroupActivity.class).setup().get();
        clickRow(mine.findViewById(R.id.list), 0, 0);
        boolean fromMine = quickChat(groupId);
        Activity trips = Robolectric.buildActivity(NewGroupActivity.class).setup().get();
        clickRow(trips.findViewById(R.id.rv_group), 0, 0);
        return fromHome + " " + fromMine + " " + quickChat(groupId);
    }

    @Test
    public void cancelTheCurrentTrip() {
        ZddIndexActivity home = Robolectric.buildActivity(ZddIndexActivity.class).setup().get();
        waitFor("home", () -> texts(home.getWindow().getDecorView()).contains("等待乘客加入"));
        click(home, R.id.cancel_trip_tv);
        assertEquals(GROUP, awaitRequest("dismissgroup").params.get("groupid"));
        waitFor("cancelled", () -> "取消成功".equals(toast()));
        waitFor("card gone", () -> home.findViewById(R.id.rl_parent_going).getVisibility() == View.GONE);
        NewDriverClientHomeActivity netcar = Robolectric.buildActivity(NewDriverClientHomeActivity.class).setup().get();
        waitFor("unfinished orders", () -> request("unfinishedorderlist") != null && TestSupport.answered());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(WebPagesTest.text(netcar.findViewById(R.id.rv_driver_appointment), "广州南站")); // its trip is not left to serve
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decoded as on a device: a reply that is no picture gives none
    public void myGroupsAndRouteQrShare() {
        GroupActivity groups = Robolectric.buildActivity(GroupActivity.class).setup().get();
        awaitRequest("v1.1/index/routelist");
        click(groups, R.id.btn_right_2);
        awaitRequest("ongoinggroupinfo");
        Intent share = awaitStarted(RouteShareActivity.class);
        assertNotNull(share.getParcelableExtra("data"));
        Activity route = Robolectric.buildActivity(RouteShareActivity.class, share).setup().get();
        String shown = texts(route.getWindow().getDecorView());
        assertTrue(shown, shown.contains("深圳北站→广州南站|线路编辑|价格|¥132.58|")); // the fare of its 115 km
        click(route, R.id.tv_share);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("没有安装微信"));
        installWeChat();
        click(route, R.id.tv_share);
        assertEquals(user.drivernum, awaitRequest("getshareongoinggroupinfo").params.get("driverid"));
        assertEquals("深圳-广州拼车群", awaitWeChatShare().getStringExtra("_wxobject_title"));
    }

    @Test
    public void invitePageSharesTheGroupToWeChat() throws Exception {
        installWeChat();
        ZddIndexActivity home = Robolectric.buildActivity(ZddIndexActivity.class).setup().get();
        waitFor("group shown", () -> texts(home.getWindow().getDecorView()).contains("等待乘客加入"));
        click(home, R.id.tv_invite);
        Activity page = Robolectric.buildActivity(DWebBrowseActivity.class, awaitStarted(DWebBrowseActivity.class)).setup().get();
        // the page's 分享到微信 (pages don't run here): its bridge call with what it sends for env 1
        Object bridge = shadowOf(WebPagesTest.find(page.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        String share = "{\"groupid\":\"" + GROUP + "\",\"userid\":\"" + user.thirduserid + "\",\"env\":\"1\",\"miniprogramType\":\"1\","
                + "\"path\":\"pages/maprelevant/mapline/mapline?groupid=" + GROUP + "&shareuserid=" + user.thirduserid + "&isshare=1&pageid=1\","
                + "\"webpageUrl\":\"https://wwwd.coachline.example/public/www/netcar/jzdriver/jzappshare.html\"}";
        call.invoke(bridge, "shareWeChat", new JSONObject().put("data", share).toString());
        assertEquals(GROUP, awaitRequest("getsharegroupinfo").params.get("groupid"));
        assertTrue(awaitWeChatShare().getStringExtra("_wxobject_title").startsWith("深圳-广州拼车群"));
    }

    @Test
    public void groupMapShareOpensFenceAdjustment() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ShareMapActivity.class)
                .putExtra("param", "{\"groupid\":\"" + GROUP + "\"}");
        Activity map = Robolectric.buildActivity(ShareMapActivity.class, in).setup().get();
        assertEquals(GROUP, awaitRequest("sharepageinfo").params.get("groupid"));
        click(map, R.id.tv_reset_fence);
        assertEquals(GROUP, awaitStarted(ResetFenceActivity.class).getStringExtra("groupId"));
    }

    @Test
    public void groupMapShareReachesWeChat() {
        installWeChat();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ShareMapActivity.class).putExtra("param", "{\"groupid\":\"" + GROUP
                + "\",\"userid\":\"100002\",\"miniprogramType\":\"1\",\"path\":\"pages/maprelevant/mapline/mapline?groupid=" + GROUP
                + "\",\"webpageUrl\":\"https://wwwd.coachline.example/public/www/netcar/jzdriver/jzappshare.html\"}");
        Activity map = Robolectric.buildActivity(ShareMapActivity.class, in).setup().get();
        click(map, R.id.tv_bottom);
        assertEquals(GROUP, awaitRequest("getsharegroupinfo").params.get("groupid"));
        assertTrue(awaitWeChatShare().getStringExtra("_wxobject_title").startsWith("深圳-广州拼车群"));
    }
}
