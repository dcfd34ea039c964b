/*
 * Shows the current user's locally stored notification messages in a list. Each resume reloads
 * them from the SQLite store, reorders them by message time and switches between the list and an
 * empty-state view. The title bar's right action asks for confirmation in a two-button dialog,
 * then deletes that user's stored messages and empties the shown list. setNotification drives the
 * reload: it starts a fresh list, lets selectMessage replace it with the query result and lets
 * sortByDate reorder it in place. After that it creates the adapter once or hands the new list to
 * the existing one.
 */
package cn.alrolix.driver.user.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrolix.driver.app.adapter.NotificationAdapter;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.dataoperate.SqliteHanler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.DateFormatUtils;
import cn.alrolix.driver.app.util.ICompare;
import cn.alrolix.driver.app.util.SortService;
import cn.alrolix.driver.netcar.bean.ExtendMessage;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.wyc.driver.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsNotificationActivity extends BaseTranslucentActivity {
    private ListView lv_showmes;
    private RelativeLayout rv_noresult;
    private NotificationAdapter notificationAdapter;
    private List<ExtendMessage> extendMessages;
    private SqliteHanler<ExtendMessage> sqliteHanler;
    /**
     * Kept in a field so that both button handlers can dismiss the same dialog they were created
     * with.
     */
    TipDialog mTipDialog;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setTitle("消息中心", "", "清空", R.drawable.back, 0);
        setContentView(R.layout.citycar_activity_newsnotification);

    }

    @Override
    public void setListenerAction(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreateFinish means messages stored while the screen was
        // in the background appear when it returns.
        setNotification();
    }

    @Override
    protected void titleRightonClick(TextView mMiddle) {
        // With no loaded messages the clear action shows no dialog and does nothing.
        if (extendMessages != null && extendMessages.size() > 0) {
            /*删除消息 */
            mTipDialog = new TipDialog(mContext, "温馨提示", "确定要清空消息吗?", new String[]{"确定", "取消"}, new View.OnClickListener[]{new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTipDialog.dismiss();
                    emptyMessage();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTipDialog.dismiss();
                }
            }});
            mTipDialog.show();

        }
    }

    /**
     * 初始化通知显示
     */
    private void setNotification() {
        // A fresh empty list is set first, so if the query throws, the screen shows the empty
        // state rather than the previous result.
        extendMessages = new ArrayList<ExtendMessage>();
        selectMessage();
        sortByDate();
        // Zero messages shows the no-result view; one or more hides it.
        if (extendMessages.size() < 1) {
            rv_noresult.setVisibility(View.VISIBLE);
        } else {
            rv_noresult.setVisibility(View.GONE);
        }
        // extendMessages is a different list object after every reload, so later calls pass it to
        // the existing adapter with setData before notifying it.
        if (notificationAdapter == null) {
            notificationAdapter = new NotificationAdapter(this, R.layout.notificationscenter_item, extendMessages, ViewHolder.class, this);
        } else {
            notificationAdapter.setData(extendMessages);
            notificationAdapter.notifyDataSetChanged();
        }
        lv_showmes.setAdapter(notificationAdapter);

    }

    /**
     * 查询本地消息
     */
    private void selectMessage() {
        // The handler is created on first use and reused by later queries and deletes.
        if (sqliteHanler == null) {
            sqliteHanler = new SqliteHanler<ExtendMessage>(ExtendMessage.class);
        }
        try {
            // Only rows whose userid matches the logged-in user are read, ordered by id
            // descending. If selectData throws, the release below is skipped and extendMessages
            // keeps the empty list set by the caller.
            extendMessages = sqliteHanler.selectData(true, "userid=" + AppCacheData.getInstance().getUser().userid, null, null, "id desc", null);
            sqliteHanler.releaseSQLiteDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空消息
     */
    private void emptyMessage() {
        // The empty-state view is shown before the delete runs, so it stays visible even if the
        // delete throws.
        rv_noresult.setVisibility(View.VISIBLE);
        if (sqliteHanler == null) {
            sqliteHanler = new SqliteHanler<ExtendMessage>(ExtendMessage.class);
        }
        try {
            sqliteHanler.deleteData("userid=" + AppCacheData.getInstance().getUser().userid);
            sqliteHanler.releaseSQLiteDatabase();
            // Clears the same list object last given to the adapter, so the notify call empties
            // the visible rows without building a new list.
            extendMessages.clear();
            notificationAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按照日期时间排序
     */
    private void sortByDate() {

        // Null or empty lists are left as they are.
        if (extendMessages != null && extendMessages.size() > 0) {
            SortService<ExtendMessage> sortService = new SortService<ExtendMessage>();
            sortService.setCompare(new ICompare() {
                @Override
                public int compare(Object obj1, Object obj2) {
                    int mValue = 0;
                    ExtendMessage book1 = (ExtendMessage) obj1;
                    ExtendMessage book2 = (ExtendMessage) obj2;
                    DateFormatUtils dateFormatUtils = DateFormatUtils.newInstance();
                    // Both msg_time strings are parsed by DateFormatUtils and compared as epoch
                    // milliseconds. The result is 1 when the first message is older than the
                    // second and 0 otherwise: 09:00 against 10:00 gives 1, while 10:00 against
                    // 09:00 or two equal times give 0.
                    long date1 = dateFormatUtils.formatData(book1.msg_time).getTime();
                    long date2 = dateFormatUtils.formatData(book2.msg_time).getTime();
                    if (date1 < date2) {
                        mValue = 1;
                    } else {
                        mValue = 0;
                    }
                    return mValue;
                }
            });
            sortService.sort(extendMessages);
        }
    }

    private void deltenotify() {
        if (extendMessages != null && extendMessages.size() > 0) {
            int poistion = 0;
            // The first msg_id is appended bare and each later one after a comma, so ids 3, 7 and
            // 9 build "3,7,9".
            StringBuffer id = new StringBuffer();
            for (ExtendMessage message : extendMessages) {
                if (poistion < 1) {
                    poistion++;
                    id.append(message.msg_id);
                } else {
                    id.append(",");
                    id.append(message.msg_id);
                }
            }
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            try {
                hashMap.put("ids", Class.forName("java.lang.String"));

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * Passed to NotificationAdapter as a class object and holds the widgets of one notification
     * row.
     */
    public static class ViewHolder {

        public TextView tv_title, tv_content, tv_time;
        public ImageView icon;

    }
}
