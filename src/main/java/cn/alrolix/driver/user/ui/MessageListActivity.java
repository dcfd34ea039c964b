/*
 * Builds the message-centre screen with four rows: chat (type "1"), trip (type "2"), system (type
 * "4") and activity (type "5"), each opening its own list screen. On every resume, three loaders
 * fill the rows. Chat unread counts come from the server for ZDD drivers and are merged into the
 * ObjectBox group store. Trip messages come from local SQLite, where new pushed messages are added
 * and then acknowledged. System and activity rows come from a server summary. Each loader writes
 * one shared status flag and then calls showDataStatus, which shows the empty-result view only
 * when all four flags are 0.
 */
package cn.alrolix.driver.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.dataoperate.ObjectBox;
import cn.alrolix.driver.app.dataoperate.SqliteHanler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.GsonUtil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.Util;
import cn.alrolix.driver.app.view.MessageCenterTypeView;
import cn.alrolix.driver.intercity.business.InterCityServer;
import cn.alrolix.driver.netcar.bean.NotifyMessage;
import cn.alrolix.driver.user.bean.MessageHomePage;
import cn.alrolix.driver.user.bean.PushMessageCustom;
import cn.alrolix.driver.user.bussiness.UserServer;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.zdd.bean.Group;
import cn.alrolix.driver.zdd.bean.Refresh;
import cn.alrolix.wyc.driver.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.essentials.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListActivity extends BaseTranslucentActivity {
    private MessageCenterTypeView mViewChat, mViewTrip, mViewSystem, mViewActive;
    private RelativeLayout rv_noresult;
    private UserServer mUserServer;
    private InterCityServer mInterCityServer;
    private SqliteHanler<NotifyMessage> sqliteHanler;
    private ProgressDialog progressDialog;
    /**
     * Each flag starts at -1 to mean "not reported yet"; 0 means empty and a positive value is a
     * count or marker. For example, with chat=0, trip=0, system=0 and active=-1, the empty view
     * stays hidden until the system/activity summary arrives.
     */
    private int getChat = -1;
    private int getTrip = -1;
    private int getSystem = -1;
    private int getActive = -1;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setTitle("消息中心", R.drawable.new_back, 0);
        setContentView(R.layout.activity_message_list);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume rather than onCreate means that returning from a child list
        // queries all three sources again.
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initView() {
        mViewChat.setType("1");
        mViewChat.setOnClickListener(v -> {
            startActivity(new Intent(MessageListActivity.this, ChatMessageActivity.class));
        });
        mViewTrip.setType("2");
        mViewTrip.setOnClickListener(v -> {
            startActivity(new Intent(MessageListActivity.this, TripListMessageActivity.class));
        });
        mViewSystem.setType("4");
        mViewSystem.setOnClickListener(v -> {
            startActivity(new Intent(MessageListActivity.this, SystemMessageActivity.class));
        });
        mViewActive.setType("5");
        mViewActive.setOnClickListener(v -> {
            startActivity(new Intent(MessageListActivity.this, ActiveMessageActivity.class));
        });
    }

    private void initData() {
        getZddMessageList();
        getTripMessage();
        getSystemActiveMessage();
    }

    @Override
    public void setListenerAction(View v) {

    }

    /**
     * An EventBus Refresh event is handled on the main thread and reloads only the chat row; the
     * trip, system and activity rows wait for the next resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Refresh message) {
        getZddMessageList();
    }

    /* 获取系统和活动消息 */
    private void getSystemActiveMessage() {
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }
        mUserServer.selectHomeMessage(new BaseHandler<MessageHomePage>() {
            @Override
            protected void handleSuccessMessage(MessageHomePage messageHomePage) {
                MessageListActivity.this.messageHomePage = messageHomePage;
                // Each row is shown only when its newest-message text is non-empty, and its flag
                // is set to 1 or 0 to match, whatever the count field holds.
                if (StringUtil.isNotEmpty(messageHomePage.systemnewest)) {
                    mViewSystem.setVisibility(View.VISIBLE);
                    mViewSystem.setContent(messageHomePage.systemnewest);
                    mViewSystem.setCount(messageHomePage.systemcount);
                    getSystem = 1;
                } else {
                    mViewSystem.setVisibility(View.GONE);
                    getSystem = 0;
                }
                if (StringUtil.isNotEmpty(messageHomePage.activityneweast)) {
                    getActive = 1;
                    mViewActive.setVisibility(View.VISIBLE);
                    mViewActive.setContent(messageHomePage.activityneweast);
                    mViewActive.setCount(messageHomePage.activitycount);
                } else {
                    getActive = 0;
                    mViewActive.setVisibility(View.GONE);
                }
                showDataStatus();
            }
        });
    }

    MessageHomePage messageHomePage;

    private void getTripMessage() {
        if (sqliteHanler == null) {
            sqliteHanler = new SqliteHanler<>(NotifyMessage.class);
        }
        try {
            // Selects this user's rows with message_type 2, newest id first, so index 0 below is
            // the latest trip message.
            List<NotifyMessage> cmessage = sqliteHanler.selectData(true, "userid=" + AppCacheData.getInstance().getUser().userid + " and message_type=" + "2", null, null, "id desc", null);
            // Messages fetched here are inserted through the callback, after cmessage has been
            // read, so they are not part of the count or preview in this pass.
            notifyMessage(cmessage); /* 获取服务器端最新延伸消息 */
            getTrip = cmessage.size();
            if (cmessage.size() > 0) {
                mViewTrip.setVisibility(View.VISIBLE);
                NotifyMessage notifyMessage = cmessage.get(0);
                mViewTrip.setContent(notifyMessage.content);
            } else {
                mViewTrip.setVisibility(View.GONE);
            }
            showDataStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getZddMessageList() {
        // Objects.equals treats a null flag as not "1". Non-ZDD drivers get the chat row hidden,
        // and the row counts as empty at once, with no network call.
        if (Objects.equals(AppCacheData.getInstance().getUser().isZddDriver, "1")) {
            mViewChat.setVisibility(View.VISIBLE);
        } else {
            mViewChat.setVisibility(View.GONE);
            getChat = 0;
            showDataStatus();
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        if (mInterCityServer == null) {
            mInterCityServer = new InterCityServer();
        }
        mInterCityServer.getMessageList(AppCacheData.getInstance().getUser().thirdtoken, new BaseHandler<List<Group>>() {
            @Override
            protected void showDialog(String message) {
                progressDialog.show(message);
            }

            @Override
            protected void dismissDialog(String message) {
                progressDialog.dismiss(message);
            }

            @Override
            protected void handleSuccessMessage(List<Group> list) {
                // A null or empty server list counts as zero unread; otherwise it is merged with
                // the local groups before counting.
                if (list != null && list.size() > 0) {
                    List<Group> distinctList = distinctList(list);
                    int msgCount = getUnReadCont(distinctList);
                    mViewChat.setCount(msgCount);
                    getChat = msgCount;
                } else {
                    mViewChat.setCount(0);
                    getChat = 0;
                }
                showDataStatus();
            }

            @Override
            protected void handleFailMessage(String message) {
                // A failed request counts chat as empty, so the other three flags alone decide
                // whether the empty view appears.
                progressDialog.dismiss();
                getChat = 0;
                showDataStatus();
            }
        });
    }

    /**
     * Adds up each group's count. For example, groups with 2, 0 and 3 unread give 5.
     */
    private int getUnReadCont(List<Group> list) {
        int count = 0;
        for (Group msg : list) {
            count = count + msg.count;
        }
        return count;
    }

    @Override
    protected void onDestroy() {
        sqliteHanler.releaseSQLiteDatabase();
        super.onDestroy();
    }

    /**
     * 将服务器群组与本地群组合并，并删除服务器已不存在的本地群组
     */
    private List<Group> distinctList(List<Group> list) {

        // When nothing is stored locally for this driver number, the server list is sorted, stored
        // whole and returned unchanged.
        List<Group> groupData = ObjectBox.getList(AppCacheData.getInstance().getUser().drivernum);
        if (null == groupData || groupData.size() <= 0) {
            Collections.sort(list);
            ObjectBox.get().boxFor(Group.class).put(list);
            return list;
        }
        List<Group> deleteGroup = new ArrayList<>();
        // For each local group, the server list is searched for the same groupId. On a match, the
        // local object takes the server entry's place in the list, marked fromLocal and with an
        // empty name or headImage filled in from the server entry. Local groups with no match are
        // gathered for deletion.
        for (int i = 0; i < groupData.size(); i++) {
            Group group = null;
            for (int j = 0; j < list.size(); j++) {
                if (groupData.get(i).groupId.equals(list.get(j).groupId)) {
                    group = groupData.get(i);
                    group.fromLocal = true;
                    if (TextUtils.isEmpty(group.name)) {
                        group.name = list.get(j).name;
                    }
                    if (TextUtils.isEmpty(group.headImage)) {
                        group.headImage = list.get(j).headImage;
                        // The local group is written back here only when its headImage was empty
                        // and has just been filled; a filled-in name alone is saved by the bulk
                        // put below.
                        ObjectBox.insertOrUpdate(group, Util.isTopActivity(this, "ChatListActivity"),false);
                    }
                    list.set(j, group);
                }
            }
            if (group == null) {
                deleteGroup.add(groupData.get(i));
            }
        }
        // Removes stale groups from the in-memory list and from the box, so the next loop matches
        // only the groups that survived.
        groupData.removeAll(deleteGroup);
        ObjectBox.get().boxFor(Group.class).remove(deleteGroup);
        List<Group> newData = new ArrayList<>();
        // newData keeps the list entries whose groupId is still in groupData, which are the local
        // objects placed there above. For example, with local {A,B} and server {B,C}, A is
        // deleted, {B} is stored, and {B,C} is returned; C is not stored by this branch.
        for (int i = 0; i < list.size(); i++) {
            Group group = null;
            for (int j = 0; j < groupData.size(); j++) {
                if (groupData.get(j).groupId.equals(list.get(i).groupId)) {
                    group = list.get(i);
                }
            }
            if (group != null) {
                newData.add(group);
            }
        }
        ObjectBox.get().boxFor(Group.class).put(newData);
        // The returned list is sorted by Group's natural order, as in the empty-store branch.
        Collections.sort(list);
        return list;
    }


    /* 获取服务器延伸消息 */
    private void notifyMessage(final List<NotifyMessage> sqlmessage) {
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }
        // Pending pushed messages for this device token are requested, stored locally when new,
        // and then acknowledged by id.
        mUserServer.notifyMessage(AppCacheData.getInstance().getDeviceToken(), new BaseHandler<PushMessageCustom>() {
            @Override
            protected void handleSuccessMessage(PushMessageCustom mPushMessageCustom) {
                List<NotifyMessage> cmessage = mPushMessageCustom.getcustom();
                if (cmessage.size() > 0) {
                    List<String> msgid = new ArrayList<>();
                    for (NotifyMessage message : cmessage) {
                        try {
                            if (!(message.extra == null)) {
                                // The extra object is flattened to a JSON string with Gson so it
                                // can be kept in a column of the SQLite row.
                                message.extraString = GsonUtil.GsonString(message.extra);
                            }
                            if (sqlmessage == null) {
                                sqliteHanler.insertData(message);
                            } else if ((sqlmessage != null) && (sqlmessage.size() >= 0) && (!sqlmessage.contains(message))) {
                                sqliteHanler.insertData(message);
                            }
                            sqliteHanler.releaseSQLiteDatabase();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The id is collected outside the try, so a message whose insert failed is
                        // still sent in the acknowledgement.
                        msgid.add(message.msg_id);
                    }
                    // Ids are joined with commas, so "a" and "b" are sent as "a,b"; no call is
                    // made when the server returned no messages.
                    updateMessage(StringUtils.join(msgid, ","));
                }
            }
        });
    }

    /* 将获取到的消息编号提交到服务器更新 */
    private void updateMessage(String message_id) {
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }
        // The server's reply to the acknowledgement is ignored.
        mUserServer.updateMessage(message_id, new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String mupdateMessage) {
            }
        });
    }

    private void showDataStatus() {
        // A -1 flag fails this test, so the empty view appears only after every loader has
        // reported zero.
        if (getTrip == 0 && getActive == 0 && getChat == 0 && getSystem == 0) {
            rv_noresult.setVisibility(View.VISIBLE);
        } else {
            rv_noresult.setVisibility(View.GONE);
        }
    }
}
