/*
 * Lists the driver's chat groups, merging the server list with groups stored locally in ObjectBox.
 * The list reloads with a progress dialog on every onResume, and without one when a Group or
 * Refresh event is delivered on the main thread. Tapping a row first asks the server for the
 * group's departure type and model, then marks the group read locally, posts a Topic event and
 * opens ChatListActivity. distinctList reconciles the two sources: local copies replace matching
 * server entries, local groups missing from the server are deleted, and the result is sorted.
 */
package cn.alrolix.driver.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.adapter.ChatMessageAdapter;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.dataoperate.ObjectBox;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.Util;
import cn.alrolix.driver.intercity.business.InterCityServer;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.zdd.bean.Group;
import cn.alrolix.driver.zdd.bean.Refresh;
import cn.alrolix.driver.zdd.bean.Topic;
import cn.alrolix.driver.zdd.ui.ChatListActivity;
import cn.alrolix.wyc.driver.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatMessageActivity extends BaseTranslucentActivity {
    private ListView lv_showmes;
    private RelativeLayout rv_noresult;
    private ChatMessageAdapter adapter;
    private InterCityServer mServer;
    private ProgressDialog progressDialog;

    @Override
    public void setListenerAction(View view) {

    }

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setTitle("对话消息", R.drawable.new_back, 0);
        setContentView(R.layout.activity_chat_message);
        initData();
        setListener();
    }

    private void initData() {
        // The adapter starts with no data; rows come later through setData, and ViewHolder.class
        // is how it gets its row holder type.
        adapter = new ChatMessageAdapter(ChatMessageActivity.this, R.layout.list_item_chat_message, null,
                ViewHolder.class, this);
        lv_showmes.setAdapter(adapter);
        // rv_noresult shows in place of the list while the adapter is empty.
        lv_showmes.setEmptyView(rv_noresult);
    }

    private void setListener() {
        lv_showmes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Group mgroup = adapter.getItem(position);
                getMessageType(mgroup);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Any Group or Refresh event, whatever its content, triggers a full reload without the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Group group) {
        getMessageList(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Refresh refresh) {
        getMessageList(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMessageList(true);
    }

    /**
     * The dialog flag only governs the progress dialog; errors toast either way.
     */
    private void getMessageList(boolean dialog) {
        if (mServer == null) {
            mServer = new InterCityServer();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(ChatMessageActivity.this);
        }
        mServer.getMessageList(AppCacheData.getInstance().getUser().thirdtoken, new BaseHandler<List<Group>>() {
            @Override
            protected void showDialog(String starInfo) {
                if (dialog) {
                    progressDialog.show(starInfo);
                }
            }

            @Override
            protected void dismissDialog(String finishInfo) {
                if (dialog) {
                    progressDialog.dismiss(finishInfo);
                }
            }

            @Override
            protected void handleSuccessMessage(List<Group> result) {
                // distinctList rewrites the server list in place before it reaches the adapter.
                adapter.setData(distinctList(result));
            }

            @Override
            protected void handleFailMessage(String errorInfo) {
                if (dialog) {
                    progressDialog.dismiss();
                }
                MyApplication.toast(errorInfo);
            }
        });
    }

    private void getMessageType(Group group) {
        if (mServer == null) {
            mServer = new InterCityServer();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(ChatMessageActivity.this);
        }
        mServer.getMessageType(group.groupId, new BaseHandler<Map<String, String>>() {
            @Override
            protected void showDialog(String starInfo) {
                progressDialog.show(starInfo);
            }

            @Override
            protected void dismissDialog(String finishInfo) {
                progressDialog.dismiss(finishInfo);
            }

            @Override
            protected void handleSuccessMessage(Map<String, String> result) {
                // Objects.equals makes a missing "groupmodel" count as not quick instead of
                // throwing; only "2" sets quick to true.
                startChatActivity(group, result.get("groupdeparturetype"), Objects.equals(result.get("groupmodel"), "2"));
            }

            @Override
            protected void handleFailMessage(String errorInfo) {
                MyApplication.toast(errorInfo);
            }
        });
    }


    public void startChatActivity(Group group, String groupdeparturetype, boolean quick) {
        // The group is marked read and the Topic event posted before navigation, so any subscriber
        // sees the read state before the chat screen opens.
        ObjectBox.confirmRead(group.groupId, AppCacheData.getInstance().getUser().drivernum);
        EventBus.getDefault().post(new Topic(group.groupId));
        Intent intent = new Intent(ChatMessageActivity.this, ChatListActivity.class);
        intent.putExtra("groupId", group.groupId);
        intent.putExtra("quick", quick);
        intent.putExtra("groupdeparturetype", groupdeparturetype);
        startActivity(intent);
    }

    /**
     * Example: local [A, B], server [B, C]. B's server entry is replaced by the local B with
     * fromLocal set and any empty name or headImage filled from the server; A is removed from the
     * box; only B is put back; [B, C] is returned sorted. A server-only group such as C is
     * returned but not stored on this path.
     */
    private List<Group> distinctList(List<Group> webList) {
        List<Group> dbgroupList = ObjectBox.getList(AppCacheData.getInstance().getUser().drivernum);
        // With no local groups, the server list is sorted and stored whole instead.
        if (dbgroupList != null && dbgroupList.size() > 0) {
            List<Group> deleteGroupList = new ArrayList();
            for (int i = 0; i < dbgroupList.size(); i++) {
                Group dbgroup = null;
                for (int j = 0; j < webList.size(); j++) {
                    if (dbgroupList.get(i).groupId.equals(webList.get(j).groupId)) {
                        dbgroup = dbgroupList.get(i);
                        dbgroup.fromLocal = true;
                        if (TextUtils.isEmpty(dbgroup.name))
                            dbgroup.name = webList.get(j).name;
                        // insertOrUpdate runs only when headImage was empty; a name filled alone
                        // reaches the box later through the put of saveGroupList.
                        if (TextUtils.isEmpty(dbgroup.headImage)) {
                            dbgroup.headImage = webList.get(j).headImage;
                            ObjectBox.insertOrUpdate(dbgroup, Util.isTopActivity(this, "ChatListActivity"), false);
                        }
                        // Swapping in the local object means the returned list carries local
                        // fields such as fromLocal.
                        webList.set(j, dbgroup);
                    }
                }
                // No server entry with this groupId means the group is gone on the server, so the
                // local copy is queued for deletion.
                if (dbgroup == null) {//包含删除的 群
                    deleteGroupList.add(dbgroupList.get(i));
                }
            }
            // Dropping deleted groups from the in-memory list makes the second pass match only
            // surviving groups.
            dbgroupList.removeAll(deleteGroupList);
            ObjectBox.get().boxFor(Group.class).remove(deleteGroupList);
//更新本地库的数据
            List<Group> saveGroupList = new ArrayList();
            for (int j = 0; j < webList.size(); j++) {
                Group dbgroup = null;
                for (int i = 0; i < dbgroupList.size(); i++) {
                    if (dbgroupList.get(i).groupId.equals(webList.get(j).groupId)) {
                        dbgroup = webList.get(j);
                    }
                }
                if (dbgroup != null)
                    saveGroupList.add(webList.get(j));
            }
            ObjectBox.get().boxFor(Group.class).put(saveGroupList);
            // Order comes from Group's own compareTo.
            Collections.sort(webList);
            return webList;
        } else {
            Collections.sort(webList);
            ObjectBox.get().boxFor(Group.class).put(webList);
            return webList;
        }
    }




    /**
     * Holds the row views for list_item_chat_message; its class is handed to ChatMessageAdapter in
     * initData.
     */
    public static class ViewHolder {
        public ImageView group_img;
        public TextView group_message;
        public TextView group_name;
        public TextView tv_count;
        public TextView tv_time;
    }
}
