/*
 * Lists activity messages fetched from UserServer and opens a message's link in the in-app browser
 * when it is tapped. Creation sets up the adapter and empty view, then starts the fetch. The
 * success callback replaces messageDetails and hands that same list to the adapter, so a click
 * position indexes into the list the adapter shows. A tap first reports the message through
 * pushMessageStatus and then opens its url only when that url is non-empty. One lazily created
 * UserServer serves both requests.
 */
package cn.alrolix.driver.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrolix.driver.app.adapter.SystemMessageAdapter;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.user.bean.MessageDetail;
import cn.alrolix.driver.user.bean.PushMessageListResponse;
import cn.alrolix.driver.user.bussiness.UserServer;
import cn.alrolix.wyc.driver.R;

import java.util.List;

public class ActiveMessageActivity extends BaseTranslucentActivity {

    private ListView lv_showmes;

    private SystemMessageAdapter adapter;
    /**
     * 无数据返回
     */
    private RelativeLayout rv_noresult;

    /**
     * Null until the first successful load. Each response replaces it wholesale, and the item
     * click listener reads from it.
     */
    List<MessageDetail> messageDetails;

    private UserServer mUserServer;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_acitve_message);
        setTitle("活动消息", R.drawable.new_back, 0);
        initData();
        setListener();
    }

    private void initData() {
        adapter = new SystemMessageAdapter(ActiveMessageActivity.this, messageDetails,
                SystemMessageAdapter.ViewHolder.class, this);
        lv_showmes.setAdapter(adapter);
        // The ListView shows rv_noresult whenever the adapter reports no rows.
        lv_showmes.setEmptyView(rv_noresult);
        selectMessageList();
    }

    private void setListener() {
        lv_showmes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is used directly as an index into messageDetails. This
                // relies on the adapter listing the same objects in the same order.
                MessageDetail messageDetail = messageDetails.get(position);
                pushMessageStatus(messageDetail);
                if (StringUtil.isNotEmpty(messageDetail.url)) {
                    Intent intent = new Intent(mContext, WebBrowseActivity.class);
                    intent.putExtra("title", messageDetail.title);
                    intent.putExtra("url", messageDetail.url);
                    startActivity(intent);
                }
            }
        });
    }

    private void selectMessageList() {
        if (mUserServer == null) mUserServer = new UserServer();
        showBaseProgress();
        // Sends the fixed arguments "0", "100" and "2". The progress indicator shown just before
        // is hidden in both the success and the failure callback.
        mUserServer.selectMessageList("0", "100", "2", new BaseHandler<PushMessageListResponse>() {
            @Override
            protected void handleSuccessMessage(PushMessageListResponse jsonObject) {
                hideBaseProgress();
                messageDetails = jsonObject.messageList;
                adapter.setData(messageDetails);
            }

            @Override
            protected void handleFailMessage(String msg) {
                super.handleFailMessage(msg);
                hideBaseProgress();
            }
        });
    }


    private void pushMessageStatus(MessageDetail messageDetail) {
        if (mUserServer == null) mUserServer = new UserServer();
        // The success callback does nothing, and the click handler does not wait for this result
        // before opening the url.
        mUserServer.pushMessageStatus(messageDetail.messageid, "2", "5", new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String jsonObject) {
            }
        });
    }

    @Override
    public void setListenerAction(View v) {

    }

    /** 活动消息列表项(ActiveMessageAdapter 按字段名绑定视图) */
    public static class ViewHolder {
        /**
         * Public so an adapter can reach a row's date, content and title views directly.
         */
        public TextView tv_date, tv_content, tv_title;
    }
}
