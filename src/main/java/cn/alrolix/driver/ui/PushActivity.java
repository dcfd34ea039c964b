/*
 * Receives notification clicks from the Umeng push SDK. The UmengNotifyClick handler gets the
 * message from the launch intent or a new intent and passes its raw JSON to ownOnMessage on the UI
 * thread. dealCustom parses that JSON and, when after_open is "go_activity" and an activity is
 * named, opens it with the message's extra parameters. Otherwise ownOnMessage opens a fixed app
 * URL through UrlSkipTool. Either way the activity then finishes.
 */
package cn.alrolix.driver.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.alrolix.driver.app.tool.UrlSkipTool;
import cn.alrolix.driver.app.util.GsonUtil;
import cn.alrolix.driver.app.util.Logger;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.wyc.driver.R;
import cn.nova.umenglibrary.bean.UmengMessageBody;

import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;

/**
 * Description:友盟推送专用Activity
 */

public class PushActivity extends Activity {

    private static String TAG = PushActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
        // Forwarding both onCreate and onNewIntent lets the SDK read the message whether this
        // activity is newly created or reused.
        mNotificationClick.onCreate(this, getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mNotificationClick.onNewIntent(intent);
    }

    private final UmengNotifyClick mNotificationClick = new UmengNotifyClick() {
        @Override
        public void onMessage(UMessage msg) {
            final String body = msg.getRaw().toString();
            Logger.d(TAG, "body: " + body);
            // An empty body skips ownOnMessage, so this path does not reach a finish call.
            if (!TextUtils.isEmpty(body)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ownOnMessage(body);
                    }
                });
            }
        }
    };

    public void ownOnMessage(String body) {
        try {
            // When dealCustom returns false, the fixed URL is opened as a fallback. Any exception,
            // including one from that fallback, is printed before finishing.
            if (!dealCustom(body)) {//launch
                UrlSkipTool.skipOneURL(this, "Bus365-sw://app-flash");
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * 处理打开自定义Activity的消息，已跳转时返回true
     */
    private boolean dealCustom(String body) {
        // A body that cannot be parsed, or one without an inner body, returns false, which leads
        // to the fallback launch.
        UmengMessageBody umengMsg = GsonUtil.GsonToBean(body, UmengMessageBody.class);
        if (umengMsg == null) {
            return false;
        }
        if(umengMsg.body==null){
            return false;
        }
        if ("go_activity".equals(umengMsg.body.after_open)) {
            if (StringUtil.isNotEmpty(umengMsg.body.activity)) {
                try {
                    // The result of UrlSkipTool decides whether the fallback runs, and an
                    // exception here is treated as not handled.
                    return UrlSkipTool.skipActivityWithParams(this, umengMsg.body.activity, umengMsg.extra);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return false;
    }
}
