/*
 * Stores a pushed message id together with its expiry time as an ObjectBox entity. Both
 * constructors fill expireTime with the current time whenever no expiry is supplied, so the stored
 * expiry is never empty.
 */
package cn.alrolix.driver.app.bean;

import android.text.TextUtils;

import cn.alrolix.driver.app.util.DateUtils;
import cn.alrolix.driver.netcar.bean.NotifyMessage;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class PushMessageLocalId {
    /**
     * Assignable, so the caller may set the key; when it is left null the cursor passes 0 instead.
     */
    @Id(assignable = true)
    public Long id;

    public String msgId;
    public String expireTime;

    public PushMessageLocalId(String msgId, String expireTime) {
        this.msgId = msgId;
        if (TextUtils.isEmpty(expireTime)) {
            this.expireTime = DateUtils.getCurrentTime();
        } else {
            this.expireTime = expireTime;
        }
    }

    public PushMessageLocalId(NotifyMessage notifyMessage) {
        if (notifyMessage != null) {
            msgId = notifyMessage.msg_id;
            expireTime = notifyMessage.expiretime;
        }
        // This also runs when notifyMessage is null, leaving msgId null but expireTime still set.
        if (TextUtils.isEmpty(expireTime)) {
            this.expireTime = DateUtils.getCurrentTime();
        }
    }
}
