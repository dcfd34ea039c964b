package cn.alrolix.driver.user;

import static cn.alrolix.driver.user.UserFlows.click;
import static cn.alrolix.driver.user.UserFlows.hasText;
import static cn.alrolix.driver.user.UserFlows.nextStarted;
import static cn.alrolix.driver.user.UserFlows.request;
import static cn.alrolix.driver.user.UserFlows.until;
import static cn.alrolix.driver.user.UserFlows.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.dataoperate.SqliteHanler;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.netcar.bean.NotifyMessage;
import cn.alrolix.driver.netcar.ui.NewDriverClientHomeActivity;
import cn.alrolix.driver.user.ui.ActiveMessageActivity;
import cn.alrolix.driver.user.ui.ChatMessageActivity;
import cn.alrolix.driver.user.ui.MessageListActivity;
import cn.alrolix.driver.user.ui.NewsNotificationActivity;
import cn.alrolix.driver.user.ui.SystemMessageActivity;
import cn.alrolix.driver.user.ui.TripListMessageActivity;
import cn.alrolix.wyc.driver.R;

/** The message centre and its lists: system, activity, trip, chat and the old notification list. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    private static ListView filled(Activity a) {
        ListView lv = a.findViewById(R.id.lv_showmes);
        until(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        shadowOf(lv).populateItems();
        return lv;
    }

    /** A trip message as MQTTService stores it. */
    private static void tripMessage(String content) {
        NotifyMessage m = new NotifyMessage();
        m.userid = AppCacheData.getInstance().getUser().userid;
        m.message_type = "2";
        m.msg_id = "m" + System.nanoTime();
        m.title = "行程提醒";
        m.content = content;
        SqliteHanler<NotifyMessage> db = new SqliteHanler<>(NotifyMessage.class);
        assertTrue(db.insertData(m));
        db.releaseSQLiteDatabase();
    }

    @Test
    public void overviewShowsNewestOfEachKindAndOpensThem() {
        TestSupport.loginAs("13800000001");
        tripMessage("乘客已上车");
        MessageListActivity a = Robolectric.buildActivity(MessageListActivity.class).setup().resume().get();
        View system = a.findViewById(R.id.mViewSystem);
        until(() -> system.getVisibility() == View.VISIBLE && hasText(system, "平台服务规范更新"));
        withText(a.findViewById(R.id.mViewTrip), "乘客已上车");
        assertEquals(View.GONE, a.findViewById(R.id.mViewChat).getVisibility()); // not a carpool driver
        click(system);
        assertEquals(SystemMessageActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(a.findViewById(R.id.mViewActive));
        assertEquals(ActiveMessageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void systemMessagesListedAndMarkedRead() {
        TestSupport.loginAs("13800000001");
        SystemMessageActivity a = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        ListView lv = filled(a);
        withText(lv, "平台服务规范更新");
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        assertEquals("9001", request("/wyc/app/pushmessage/status").params.get("messageid"));
    }

    @Test
    public void activityMessagesListedAndTheirLinkOpens() {
        TestSupport.loginAs("13800000001");
        ActiveMessageActivity a = Robolectric.buildActivity(ActiveMessageActivity.class).setup().get();
        ListView lv = filled(a);
        withText(lv, "冬季冲单奖励");
        lv.performItemClick(lv.getChildAt(0), 0, 0); // its link: the reward page
        Intent web = nextStarted();
        assertEquals(WebBrowseActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/driver-reward.html"));
    }

    @Test
    public void tripMessagesListedFromLocalStore() {
        TestSupport.loginAs("13800000001");
        tripMessage("订单已完成，请确认账单");
        TripListMessageActivity a = Robolectric.buildActivity(TripListMessageActivity.class).setup().get();
        withText(filled(a), "订单已完成，请确认账单");
    }

    @Test
    public void chatConversationsListedForCarpoolDriver() {
        TestSupport.loginAs("13800000002");
        ChatMessageActivity a = Robolectric.buildActivity(ChatMessageActivity.class).setup().get();
        filled(a);
        request("/awakening/rtc/rtc/v1.0/groupmsg/driverunreadlist");
    }

    @Test
    public void oldNotificationListShowsEmptyState() {
        TestSupport.loginAs("13800000001");
        NewsNotificationActivity a = Robolectric.buildActivity(NewsNotificationActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rv_noresult).getVisibility());
    }

    @Test
    public void homeReminderCardsShowAndCloseMarksTheMessageRead() {
        TestSupport.loginAs("13800000001");
        org.robolectric.android.controller.ActivityController<NewDriverClientHomeActivity> shown =
                Robolectric.buildActivity(NewDriverClientHomeActivity.class).setup();
        NewDriverClientHomeActivity home = shown.get();
        androidx.recyclerview.widget.RecyclerView cards = home.findViewById(R.id.rv_driver_remind);
        request(cn.alrolix.driver.netcar.config.NetcarConfig.messageRemind);
        until(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, home.findViewById(R.id.rl_perfection).getVisibility()); // profile complete: no 完善信息
        cards.measure(0, 0);
        cards.layout(0, 0, 720, 1280);
        withText(cards, "平台服务规范更新");
        withText(cards, "系统消息"); // the card names its kind
        click(cards.getChildAt(0).findViewById(R.id.img_remind_close));
        assertEquals("9001", request("/wyc/app/pushmessage/status").params.get("messageid"));
        assertEquals(0, cards.getAdapter().getItemCount());
        // back on the home screen the reminders are fetched again: the closed card stays closed
        long asked = stubserver.BackendServer.shared().requests().stream()
                .filter(r -> r.path.equals(cn.alrolix.driver.netcar.config.NetcarConfig.messageRemind)).count();
        shown.pause().stop().restart().start().resume();
        until(() -> TestSupport.answered() && stubserver.BackendServer.shared().requests().stream()
                .filter(r -> r.path.equals(cn.alrolix.driver.netcar.config.NetcarConfig.messageRemind)).count() > asked);
        until(TestSupport::answered);
        assertEquals(0, cards.getAdapter().getItemCount());
    }
}
