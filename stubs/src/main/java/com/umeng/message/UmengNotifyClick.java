// Stand-in for Umeng push (com.umeng.message.UmengNotifyClick): the handler of a clicked push notification. The
// activity the notification opens hands it its intent (onCreate, onNewIntent); the message is the JSON text of the
// intent's extra "body" (an empty one is an empty message). This stand-in delivers no pushes of its own.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UmengNotifyClick {
    public abstract void onMessage(UMessage msg);

    public void onCreate(Activity activity, Intent intent) {
        onNewIntent(intent);
    }

    public void onNewIntent(Intent intent) {
        String body = intent == null ? null : intent.getStringExtra("body");
        if (body == null) return;
        try {
            onMessage(new UMessage(body.isEmpty() ? new JSONObject() : new JSONObject(body)));
        } catch (JSONException e) {
            onMessage(new UMessage(new JSONObject()));
        }
    }
}
