package cn.alrolix.driver.zdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.alrolix.driver.zdd.ui.ChatListActivity;
import cn.alrolix.driver.zdd.ui.GroupActivity;
import cn.alrolix.driver.zdd.ui.NewGroupActivity;
import cn.alrolix.driver.zdd.ui.ResetFenceActivity;
import cn.alrolix.driver.zdd.ui.RouteShareActivity;
import cn.alrolix.driver.zdd.ui.ShareMapActivity;
import cn.alrolix.driver.zdd.ui.ZddIndexActivity;
import cn.alrolix.wyc.driver.R;

/** Trips in progress, cancelling, my groups, sharing the route QR and the group map, adjusting the fence. */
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

    @Test
    public void cancelTheCurrentTrip() {
        ZddIndexActivity home = Robolectric.buildActivity(ZddIndexActivity.class).setup().get();
        waitFor("home", () -> texts(home.getWindow().getDecorView()).contains("等待乘客加入"));
        click(home, R.id.cancel_trip_tv);
        assertEquals(GROUP, awaitRequest("dismissgroup").params.get("groupid"));
        waitFor("cancelled", () -> "取消成功".equals(toast()));
        waitFor("card gone", () -> home.findViewById(R.id.rl_parent_going).getVisibility() == View.GONE);
    }

    @Test
    public void myGroupsAndRouteQrShare() {
        GroupActivity groups = Robolectric.buildActivity(GroupActivity.class).setup().get();
        awaitRequest("v1.1/index/routelist");
        click(groups, R.id.btn_right_2);
        awaitRequest("ongoinggroupinfo");
        Intent share = awaitStarted(RouteShareActivity.class);
        assertNotNull(share.getParcelableExtra("data"));
        Activity route = Robolectric.buildActivity(RouteShareActivity.class, share).setup().get();
        click(route, R.id.tv_share);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("没有安装微信"));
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
}
