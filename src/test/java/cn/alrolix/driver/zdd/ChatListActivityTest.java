package cn.alrolix.driver.zdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.zdd.adapter.ChatListAdapter;
import cn.alrolix.driver.zdd.service.WebSocketServices;
import cn.alrolix.driver.zdd.ui.ChatListActivity;
import cn.alrolix.driver.zdd.ui.SelectActivity;
import cn.alrolix.driver.zdd.ui.ZddIndexActivity;
import cn.alrolix.wyc.driver.R;
import stubserver.ChatSocket;

/** The group chat: history, own text over the chat socket, a passenger's message, emoji and GIF. */
@RunWith(RobolectricTestRunner.class)
public class ChatListActivityTest extends ZddTestBase {

    private org.robolectric.android.controller.ActivityController<ChatListActivity> shown; // the chat last opened, to leave it

    private ChatListActivity openFromHome(String groupId) {
        Robolectric.buildService(WebSocketServices.class).create(); // the home binds the chat socket for a zdd driver
        ZddIndexActivity home = Robolectric.buildActivity(ZddIndexActivity.class).setup().get();
        waitFor("ongoing group", () -> texts(home.getWindow().getDecorView()).contains("等待乘客加入"));
        home.findViewById(R.id.rl_going).performClick();
        Intent chat = awaitStarted(ChatListActivity.class);
        assertEquals(groupId, chat.getStringExtra("groupId"));
        shown = Robolectric.buildActivity(ChatListActivity.class, chat).setup();
        return shown.get();
    }

    @Test
    public void historyOwnTextAndPassengerMessage() {
        ChatListActivity chat = openFromHome(GROUP);
        androidx.recyclerview.widget.RecyclerView list = chat.findViewById(R.id.recycler_view);
        waitFor("history", () -> { // the older message is above the newest: scrolled up to, as a user does past the group card
                    list.scrollToPosition(0);
                    return texts(chat.getWindow().getDecorView()).contains("师傅，我在北站东广场");
                },
                () -> list.getChildCount() + " " + list.getHeight() + " " + list.getAdapter().getItemCount() + texts(chat.getWindow().getDecorView()));
        android.view.View[] own = new android.view.View[1]; // the driver's reply: its label is the single tag "司机", with no "|"
        waitFor("the driver's reply", () -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) if ("好的，十分钟到".equals(((ChatListAdapter) list.getAdapter()).getItem(i).getMsg())) list.scrollToPosition(i);
            for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains("好的，十分钟到")) own[0] = list.getChildAt(i);
            return own[0] != null;
        });
        assertEquals("司机|", texts(own[0].findViewById(R.id.ll_name_label)));
        waitFor("socket subscription", () -> ChatSocket.of(server).subscriptions() > 0);

        EditText input = chat.findViewById(R.id.ed_chat_input);
        input.setText("我已到达东广场");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor("own message", () -> texts(chat.getWindow().getDecorView()).contains("我已到达东广场"));
        // the history reload that follows a message asks past all three messages on the phone
        waitFor("history reload", () -> server.requests().stream().filter(r -> r.path.endsWith("groupmsg/record")).count() > 1);
        assertEquals("3", request("groupmsg/record").params.get("localsize"));

        assertTrue(ChatSocket.of(server).say(GROUP, "800000000000000001", "TEXT", "马上下楼"));
        waitFor("passenger message", () -> texts(chat.getWindow().getDecorView()).contains("马上下楼"));
        ChatListAdapter rows = (ChatListAdapter) list.getAdapter();
        int first = 0;
        for (int i = 0; i < rows.getItemCount(); i++) if ("师傅，我在北站东广场".equals(rows.getItem(i).getMsg())) first++;
        assertEquals("the first history message once", 1, first);
    }

    @Test
    public void messagesReadInTheChatAreNotUnreadInTheMessageCentre() {
        cn.alrolix.driver.app.dataoperate.ObjectBox.get().boxFor(cn.alrolix.driver.zdd.bean.Group.class).removeAll(); // a new install: no chats kept yet
        ChatListActivity chat = openFromHome(GROUP);
        waitFor("history", () -> texts(chat.getWindow().getDecorView()).contains("好的，十分钟到"));
        shown.pause().stop().destroy(); // read, left, then 对话消息
        android.app.Activity centre = Robolectric.buildActivity(cn.alrolix.driver.user.ui.ChatMessageActivity.class).setup().get();
        android.widget.ListView rows = centre.findViewById(R.id.lv_showmes);
        waitFor("the group listed", () -> texts(rows).contains("深圳-广州拼车群"));
        assertEquals("no unread badge", android.view.View.GONE, rows.getChildAt(0).findViewById(R.id.tv_count).getVisibility());
        assertTrue(ChatSocket.of(server).say(GROUP, "800000000000000001", "TEXT", "到了吗")); // said after the driver left the chat
        waitFor("the new message listed", () -> texts(rows).contains("到了吗"));
        assertEquals("unread badge", android.view.View.VISIBLE, rows.getChildAt(0).findViewById(R.id.tv_count).getVisibility());
    }

    @Test
    public void emojiPanelSendsGifAndQuickWords() {
        ChatListActivity chat = openFromHome(GROUP);
        chat.findViewById(R.id.v_input_emoji).performClick(); // opens the panel of quick words and GIFs
        waitFor("quick words", () -> texts(chat.getWindow().getDecorView()).contains("请准时上车"));
        waitFor("socket subscription", () -> ChatSocket.of(server).subscriptions() > 0);
        click(chat, R.id.v_input_emoji);
        click(chat, R.id.v_quicktab_img);
        waitFor("emoji picture", () -> chat.findViewById(R.id.iv_emoji) != null && chat.findViewById(R.id.iv_emoji).isShown());
        chat.findViewById(R.id.iv_emoji).performClick();
        String gif = "GIF:" + server.baseUrl() + "/_stub/emoji/1.gif"; // the emoji's picture, served by the stand-in
        waitFor("GIF stored", () -> ChatSocket.of(server).history(GROUP).contains(gif), () -> ChatSocket.of(server).history(GROUP).toString());
    }

    @Test
    public void departureTimeRulesAndVote() {
        ChatListActivity chat = openFromHome(GROUP);
        waitFor("group centre", () -> texts(chat.getWindow().getDecorView()).contains("深圳-广州拼车群"));
        chat.findViewById(R.id.tv_bottom_adjustment).performClick(); // 调整出发时间
        awaitRequest("checkupdatetime");
        Intent select = awaitStarted(SelectActivity.class);
        assertEquals(GROUP, select.getStringExtra("groupId"));
        shadowOf(chat).receiveResult(select, android.app.Activity.RESULT_OK, new Intent()
                .putExtra("startDate", "2026-12-19 09:00").putExtra("reachDate", "2026-12-19 09:30").putExtra("groupId", GROUP));
        assertEquals("2026-12-19 09:00", awaitRequest("index/updatetime").params.get("starttime"));
        android.widget.TextView header = chat.findViewById(R.id.tv_depart_date);
        waitFor("header refreshed", () -> header.getText().toString().endsWith("09:00-09:30"), () -> header.getText().toString());
        assertEquals(cn.alrolix.driver.zdd.util.DateFormatUtil.INSTANCE.getShowDate("2026-12-19") + " 09:00-09:30",
                header.getText().toString()); // the group's day (not 1970-01-01) and the new window

        org.greenrobot.eventbus.EventBus.getDefault().post(cn.alrolix.driver.zdd.chatbean.RuleTypes.GROUP_ATTENTION_ITEMS);
        assertEquals("GROUP_ATTENTION_ITEMS", awaitRequest("groupRules").params.get("type"));

        waitFor("vote panel", () -> chat.findViewById(R.id.v_setting_time).getVisibility() == android.view.View.VISIBLE);
        assertTrue(texts(chat.findViewById(R.id.v_setting_time)).contains("王师傅|集合发车")); // who calls to gather and depart
        assertTrue(texts(chat.findViewById(R.id.v_setting_time)).matches("发车询问\\|剩余\\|[^|]*\\|详情\\|.*")); // the heading of both votes, the fold icon's word
        chat.findViewById(R.id.v_setting_time).findViewById(R.id.btn_agree).performClick();
        assertEquals("1", awaitRequest("isaffirm").params.get("isagree"));
        waitFor("chat closes", chat::isFinishing);
    }

    @Test
    public void aFoldedVoteStaysFoldedWhenItIsAskedAgain() {
        ChatListActivity chat = openFromHome(GROUP);
        android.view.View vote = chat.findViewById(R.id.v_setting_time);
        waitFor("vote panel", () -> vote.getVisibility() == android.view.View.VISIBLE);
        vote.findViewById(R.id.iv_down_up).performClick(); // folded
        androidx.lifecycle.MutableLiveData<?> stick = new androidx.lifecycle.ViewModelProvider(chat)
                .get(cn.alrolix.driver.zdd.viewmodel.ChatListViewModel.class).getMSelectStickBean();
        Object first = stick.getValue();
        waitFor("socket subscription", () -> ChatSocket.of(server).subscriptions() > 0);
        assertTrue(ChatSocket.of(server).say(GROUP, "800000000000000001", "MONITOR", "")); // the vote changed: it is asked again
        waitFor("vote asked again", () -> stick.getValue() != first);
        assertEquals("发车询问|剩余|" + ((android.widget.TextView) vote.findViewById(R.id.tv_remaining_time)).getText() + "|详情|",
                texts(vote)); // no 同意 or 不同意 in the folded card
    }

    @Test
    public void journeyButtonOpensTheGroupsTrip() {
        ChatListActivity chat = openFromHome(GROUP);
        waitFor("group centre", () -> texts(chat.getWindow().getDecorView()).contains("深圳-广州拼车群"));
        waitFor("the button names the group's step", () -> texts(chat.getWindow().getDecorView()).contains("|等待乘客加入 >|"),
                () -> texts(chat.getWindow().getDecorView()));
        assertTrue(texts(chat.findViewById(R.id.v_group_info)).contains("司机|已有3加入 剩余：1座|")); // its members and seats
        chat.findViewById(R.id.tv_journey_status).performClick();
        assertEquals(GROUP, awaitRequest("queryinnerorderno").params.get("thirdgroupno"));
        Intent trip = awaitStarted(cn.alrolix.driver.intercity.ui.InterCityOrderDetail2Activity.class);
        assertEquals("ZD202612180001", trip.getStringExtra("orderno"));
        assertEquals("zdd", trip.getStringExtra("businesscode"));
        assertEquals("1", trip.getStringExtra("groupmodel")); // the group centre's model: booked
    }

    @Test
    public void pullingUpTheMessagesSharesTheGroupToWeChat() {
        installWeChat();
        for (String[] group : new String[][]{{GROUP, "深圳-广州拼车群"}, {LINE_GROUP, "深圳北-广州南"}}) { // booked, then real-time
            if (group[0].equals(LINE_GROUP)) TestSupport.loginAs(LINE_DRIVER);
            ChatListActivity chat = openFromHome(group[0]);
            waitFor("group centre", () -> texts(chat.getWindow().getDecorView()).contains(group[1]));
            android.view.View pull = chat.findViewById(R.id.swipe_refresh);
            androidx.recyclerview.widget.RecyclerView list = chat.findViewById(R.id.recycler_view);
            waitFor("messages", () -> list.getAdapter().getItemCount() == ChatSocket.of(server).history(group[0]).size());
            list.scrollBy(0, pull.getHeight()); // to the messages' end first, where pulling up begins
            long t = android.os.SystemClock.uptimeMillis();
            float x = pull.getWidth() / 2f, y = pull.getHeight() * 0.8f, up = y - 80 * pull.getResources().getDisplayMetrics().density;
            pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, x, (y + up) / 2, 0));
            pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, x, up, 0));
            pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 150, android.view.MotionEvent.ACTION_UP, x, up, 0));
            waitFor("this group's share", () -> server.requests().stream() // the booked round's request stays listed
                    .anyMatch(r -> r.path.endsWith("getsharegroupinfo") && group[0].equals(r.params.get("groupid"))));
            Intent share = awaitWeChatShare();
            assertTrue(share.getStringExtra("_wxobject_title").startsWith(group[1]));
            assertTrue(share.getByteArrayExtra("_wxobject_thumbdata").length > 0); // the group picture as the card's thumbnail
            shown.pause().stop().destroy(); // leaving the chat lets Glide release the picture it loaded
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void passengerLeavingIsHandled() {
        TestSupport.loginAs(LINE_DRIVER); // the leaver left the line group: its real-time chat asks what to do
        openFromHome(LINE_GROUP);
        waitFor("exit dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).startsWith("以下乘客申请提前下车|尾号|0011|")); // what is asked, of whom
        androidx.recyclerview.widget.RecyclerView users = dialog.findViewById(R.id.rv_user_list);
        clickRow(users, 0, R.id.btn_agree);
        assertEquals("R1001", awaitRequest("handlequittimegroup").params.get("routeid"));
    }
}
