// Stand-in for Umeng push (com.umeng.message.UmengNotifyClick): the handler of a clicked push notification, which is
// given the message. This stand-in delivers no pushes of its own.
package com.umeng.message;

import com.umeng.message.entity.UMessage;

public abstract class UmengNotifyClick {
    public abstract void onMessage(UMessage msg);
}
