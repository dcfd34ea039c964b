/*
 * Carries one notification as public fields, including a nested Body and an Extra. Equality and
 * hashing use msg_id alone, so hash-based collections treat two deliveries with the same msg_id as
 * one message.
 */
package cn.alrolix.driver.netcar.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class NotifyMessage implements Serializable {
    public String msg_type;
    public String business_type;
    public String business_scene;
    public String msg_id;
    public String msg_time;
    public String user_token;
    public String userid;
    public String expiretime;
    public String title;
    public String message_type;
    public String content;
    public Body body;
    public Extra extra;
    public String extraString;

    @Override
    public String toString() {
        return "ExtendMessage{" +
                "msg_type='" + msg_type + '\'' +
                ", business_type='" + business_type + '\'' +
                ", business_scene='" + business_scene + '\'' +
                ", msg_id='" + msg_id + '\'' +
                ", msg_time='" + msg_time + '\'' +
                ", user_token='" + user_token + '\'' +
                ", userid='" + userid + '\'' +
                ", title='" + title + '\'' +
                ", message_type='" + message_type + '\'' +
                ", content='" + content + '\'' +
                ", body=" + body +
                ", extra=" + extra +
                '}';
    }

    /**
     * Two messages are equal exactly when their msg_id matches; the other fields, including
     * content, are ignored. A message whose msg_id is null equals no message.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof NotifyMessage) {
            String otherId = ((NotifyMessage) obj).msg_id;
            return otherId != null && otherId.equals(msg_id);
        }
        return false;
    }

    /**
     * Consistent with equals: messages that are equal by msg_id share its hash, and a null msg_id
     * hashes to 0.
     */
    @Override
    public int hashCode() {
        return msg_id == null ? 0 : msg_id.hashCode();
    }

    /**
     * As a non-static inner class, each Body keeps a reference to an enclosing NotifyMessage and
     * can only be created through one, so Java serialization of a Body also writes that enclosing
     * message.
     */
    public class Body implements Serializable {
        public String content;
        public String title;

        @Override
        public String toString() {
            // Builds a new Gson on every call. Gson leaves out null fields by default, so content
            // "hi" with a null title prints {"content":"hi"}.
            Gson gson = new Gson();
            return gson.toJson(this);
        }
    }
}
