/*
 * Lists the driver's system messages and opens a message's link when it has one. initData binds
 * the adapter and the empty-state view, then requests the message list while a progress indicator
 * shows. The success handler stores the returned list and hands it to the adapter. Tapping a row
 * first reports a status change for that message, then starts WebBrowseActivity with its title and
 * url when the url is not empty.
 */
package cn.alrolix.driver.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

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

public class SystemMessageActivity extends BaseTranslucentActivity {
    private ListView lv_showmes;
    private RelativeLayout rv_noresult;
    private SystemMessageAdapter adapter;
    List<MessageDetail> messageDetails;
    private UserServer mUserServer;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_system_message);
        setTitle("系统消息", R.drawable.new_back, 0);
        initData();
        setListener();

    }


    private void initData() {
        adapter = new SystemMessageAdapter(this, messageDetails, SystemMessageAdapter.ViewHolder.class, this);
        lv_showmes.setAdapter(adapter);
        // The ListView shows rv_noresult whenever the adapter reports no rows, including before
        // the response arrives.
        lv_showmes.setEmptyView(rv_noresult);
        selectMessageList();
    }

    private void selectMessageList() {
        if (null == mUserServer) {
            mUserServer = new UserServer();
        }
        showBaseProgress();

        // The progress indicator shown above is hidden in both the success handler and the failure
        // handler.
        mUserServer.selectMessageList("0", "100", "1", new BaseHandler<PushMessageListResponse>() {
            @Override
            protected void handleSuccessMessage(PushMessageListResponse rsp) {
                hideBaseProgress();
                // messageDetails is replaced by the response list, which the click handler indexes
                // by row position, so it has to remain the list given to the adapter.
                messageDetails = rsp.messageList;
                adapter.setData(messageDetails);
            }

            @Override
            protected void handleFailMessage(String resultMsg) {
                super.handleFailMessage(resultMsg);
                hideBaseProgress();
            }
        });
    }

    private void setListener() {
        lv_showmes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MessageDetail msg = messageDetails.get(position);
                // The status report is sent for every tapped row, whether or not the message has a
                // url to open.
                pushMessageStatus(msg);
                if (StringUtil.isNotEmpty(msg.url)) {
                    Intent intent = new Intent(mContext, WebBrowseActivity.class);
                    intent.putExtra("title", msg.title);
                    intent.putExtra("url", msg.url);
                    startActivity(intent);
                }
            }
        });
    }

    //修改消息状态
    private void pushMessageStatus(MessageDetail msg) {
        if (null == mUserServer) {
            mUserServer = new UserServer();
        }
        // The response is ignored, so opening the link does not wait for the status update.
        mUserServer.pushMessageStatus(msg.messageid, "2", "4", new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String s) {
            }
        });
    }

    @Override
    public void setListenerAction(View v) {
    }
}
