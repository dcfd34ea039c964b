package cn.alrolix.driver.zdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.RuntimeEnvironment;

import cn.alrolix.driver.zdd.bean.StationPoint;
import cn.alrolix.driver.zdd.ui.ChatListActivity;
import cn.alrolix.driver.zdd.ui.PreCreateGroupActivity;
import cn.alrolix.driver.zdd.ui.SelectActivity;
import stubserver.BackendServer;
import cn.alrolix.wyc.driver.R;

/** Creating a group on the map: the open city and the pick-up point where the driver stands come from the stand-in; times need both points. */
@RunWith(RobolectricTestRunner.class)
public class PreCreateGroupTest extends ZddTestBase {

    @Test
    public void openCityGivesThePickUpPointAndTimeNeedsTheDropOff() {
        Activity pre = Robolectric.buildActivity(PreCreateGroupActivity.class).setup().get();
        awaitRequest("v1.0/index/opencitycheck");
        assertEquals("440300", awaitRequest("v1.0/index/recommendquery").params.get("param.depcitycode"));
        waitFor("pick-up named", () -> "深圳北站".equals(text(pre, R.id.edit_start))); // the device stands at a line's end
        click(pre, R.id.select_person);
        assertEquals("请选择下车点", toast()); // the pick-up point is the driver's place in the open city
    }

    /** The drop-off typed with its field focused: the stations matching the words are listed; one picked, the time chosen, the group is created. */
    @Test
    public void createAGroupWithATypedDropOff() {
        Activity pre = Robolectric.buildActivity(PreCreateGroupActivity.class).setup().get();
        waitFor("pick-up named", () -> "深圳北站".equals(text(pre, R.id.edit_start)));
        EditText reach = pre.findViewById(R.id.edit_reach);
        ListView list = pre.findViewById(R.id.list);
        reach.requestFocus();
        waitFor("places near by", () -> texts(list).contains("深圳湾公园"), () -> texts(list));
        reach.setText("广州南");
        waitFor("rows of the words", () -> list.getChildCount() > 1 && texts(list).contains("广州南站") && !texts(list).contains("深圳湾公园"),
                () -> texts(list));
        assertEquals("广州南", request("v1.0/index/recommendquery").params.get("param.addresskeyword"));
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        BackendServer.Request create = chooseTimeAndCreate(pre);
        assertEquals("深圳北站", create.params.get("groupordervo.departure"));
        assertEquals("广州南站", create.params.get("groupordervo.destination"));
        assertEquals("22.9900,113.2690", create.params.get("groupordervo.des"));
    }

    /** The drop-off's "地图选点": the map's location layer has centred it on the device, that point is confirmed, priced and the group created. */
    @Test
    public void createAGroupWithTheDropOffPickedOnTheMap() {
        Activity pre = Robolectric.buildActivity(PreCreateGroupActivity.class).setup().get();
        waitFor("pick-up named", () -> "深圳北站".equals(text(pre, R.id.edit_start)));
        pre.findViewById(R.id.edit_reach).requestFocus();
        ListView list = pre.findViewById(R.id.list);
        waitFor("map row", () -> list.getChildCount() > 0);
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0)); // 地图选点
        waitFor("drop-off from the map", () -> "深圳北站".equals(text(pre, R.id.edit_reach)), () -> text(pre, R.id.edit_reach));
        assertEquals("22.609,114.029", request("v1.0/index/opencitycheck").params.get("latitudelongitude")); // the map's centre
        click(pre, R.id.confirm);
        BackendServer.Request create = chooseTimeAndCreate(pre);
        assertEquals("22.609,114.029", create.params.get("groupordervo.des"));
    }

    /** The time and size picker the screen opens once both points are set, then the price, then 创建群聊. */
    private BackendServer.Request chooseTimeAndCreate(Activity pre) {
        Intent select = awaitStarted(SelectActivity.class);
        shadowOf(pre).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("num", "3")
                .putExtra("startDate", "2026-12-19 08:00").putExtra("reachDate", "2026-12-19 09:00"));
        awaitRequest("v1.0/index/estimateincome");
        click(pre, R.id.create_group);
        return awaitRequest("v1.0/index/creategroup");
    }

    private static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /** From a history route (both points known): pick the time and size, create; the stand-in stores the group and the chat opens, its card showing the driver. */
    @Test
    public void createAGroupFromPickedPoints() {
        StationPoint from = new StationPoint();
        from.setDepartlatlng("22.6090,114.0290");
        from.setDepartaddress("深圳北站");
        from.setDepartcityname("深圳市");
        from.setDepartcitycode("440300");
        StationPoint to = new StationPoint();
        to.setReachlatlng("22.9900,113.2690");
        to.setReachaddress("广州南站");
        to.setReachcityname("广州市");
        to.setReachcitycode("440100");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PreCreateGroupActivity.class)
                .putExtra("startPoint", from).putExtra("reachPoint", to);
        Activity pre = Robolectric.buildActivity(PreCreateGroupActivity.class, in).setup().get();
        click(pre, R.id.select_time);
        Intent select = awaitStarted(SelectActivity.class);
        assertEquals("440300", select.getStringExtra("cityCode"));
        shadowOf(pre).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("num", "3")
                .putExtra("startDate", "2026-12-19 08:00").putExtra("reachDate", "2026-12-19 09:00"));
        assertEquals("2026-12-19 08:00-09:00", ((android.widget.TextView) pre.findViewById(R.id.select_time)).getText().toString());
        click(pre, R.id.create_group);
        BackendServer.Request create = awaitRequest("v1.0/index/creategroup");
        assertEquals("深圳北站", create.params.get("groupordervo.departure"));
        assertEquals("广州南站", create.params.get("groupordervo.destination"));
        Intent chat = awaitStarted(ChatListActivity.class);
        assertNotNull(chat.getStringExtra("groupId"));
        org.junit.Assert.assertNotEquals(GROUP, chat.getStringExtra("groupId"));
        awaitRequest("v1.0/index/addhistoryrecord");
        Activity card = Robolectric.buildActivity(ChatListActivity.class, chat).setup().get(); // its card: the driver, no one joined yet, the seats offered
        waitFor("members and seats", () -> texts(card.findViewById(R.id.v_group_info)).contains("司机|已有0加入 剩余：3座|"),
                () -> texts(card.findViewById(R.id.v_group_info)));
    }
}
