package cn.alrolix.driver.zdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import cn.alrolix.driver.zdd.bean.StationPoint;
import cn.alrolix.driver.zdd.service.WebSocketServices;
import cn.alrolix.driver.zdd.ui.ChatListActivity;
import cn.alrolix.driver.zdd.ui.CommonRouteActivity;
import cn.alrolix.driver.zdd.ui.SelectActivity;
import cn.alrolix.wyc.driver.R;
import stubserver.ChatSocket;

/** The rules the jobs rest on: one line group at a time, the vehicle's seats, messages only in their own group. */
@RunWith(RobolectricTestRunner.class)
public class ZddRulesTest extends ZddTestBase {

    private Activity commonRoute() {
        StationPoint line = new StationPoint();
        line.setFenceid("F1001");
        line.setDepartaddress("深圳北站");
        line.setReachaddress("广州南站");
        ArrayList<StationPoint> lines = new ArrayList<>();
        lines.add(line);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CommonRouteActivity.class).putParcelableArrayListExtra("list", lines);
        Activity a = Robolectric.buildActivity(CommonRouteActivity.class, in).setup().get();
        clickRow(a.findViewById(R.id.list), 0, 0);
        click(a, R.id.btn_confirm);
        return a;
    }

    @Test
    public void secondLineGroupOffersTheOneUnderWay() {
        commonRoute(); // the first line group is created
        awaitRequest("switchfenceline");
        Activity again = commonRoute();
        awaitRequest("switchfenceline");
        waitFor("tip", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("进团处理"));
        assertFalse(again.isFinishing());
    }

    @Test
    public void seatsBeyondTheVehicleAreRefused() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SelectActivity.class).putExtra("cityCode", "440300");
        Activity select = Robolectric.buildActivity(SelectActivity.class, in).setup().get();
        awaitRequest("v1.1/index/seatnumtriptime");
        click(select, R.id.text_5); // six seats, the car has four
        assertEquals("座多多：抱歉，该车型只支持4人座", toast());
    }

    @Test
    public void messagesOfAnotherGroupStayOut() {
        Robolectric.buildService(WebSocketServices.class).create();
        org.greenrobot.eventbus.EventBus.getDefault().post(new cn.alrolix.driver.zdd.bean.Topic(GROUP));
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ChatListActivity.class).putExtra("groupId", GROUP);
        ChatListActivity chat = Robolectric.buildActivity(ChatListActivity.class, in).setup().get();
        waitFor("history", () -> texts(chat.getWindow().getDecorView()).contains("好的，十分钟到"));
        waitFor("subscribed", () -> ChatSocket.of(server).subscriptions() > 0);
        String other = "{\"content\":\"别的群\",\"msgtype\":\"TEXT\",\"sender\":{\"userid\":\"1\"},\"sendtime\":\"\"}";
        org.greenrobot.eventbus.EventBus.getDefault().post(new cn.alrolix.driver.zdd.bean.ExtStompMessage( // as the socket hands on a message of another group
                new ua.naiksoftware.stomp.dto.StompMessage("MESSAGE", new java.util.HashMap<>(), other), "771000000000000000"));
        assertTrue(ChatSocket.of(server).say(GROUP, "800000000000000001", "TEXT", "本群消息"));
        waitFor("own group's message", () -> texts(chat.getWindow().getDecorView()).contains("本群消息"));
        assertFalse(texts(chat.getWindow().getDecorView()).contains("别的群"));
    }
}
