/*
 * Models a pushed message with routing fields, title and content text, and nested body and extra
 * payloads, and is Serializable. Equality rests only on msg_id, which both equals and hashCode
 * use. Two messages with the same id therefore count as duplicates in hash-based collections
 * whatever their other fields hold, and two messages whose ids are both null are also equal.
 */
package cn.alrolix.driver.netcar.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class ExtendMessage implements Serializable{
    public String msg_type;
    public String business_type;
    public String business_scene;
    public String msg_id;
    public String msg_time;
    public String user_token;
    public String userid;
    public String title;
    public String message_type;
    public String content;
    public Body body;
    public Extra extra;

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

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof ExtendMessage){
            ExtendMessage mMsg= (ExtendMessage) obj;
            // Null-safe in both directions: a null id matches only another null id.
            return mMsg.msg_id == null ? this.msg_id == null : mMsg.msg_id.equals(this.msg_id);
        }else{
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null id hashes to 0, and any other id hashes to the string's
        // own hash.
        return msg_id == null ? 0 : msg_id.hashCode();
    }

    /**
     * 订单消息体
     */
    public class OrderMes {

        public String status;
        public String orderno;
        public String voiceMsg;

        @Override
        public String toString() {
            return "OrderMes{" +
                    "orderno='" + orderno + '\'' +
                    ", status='" + status + '\'' +
                    ", voiceMsg='" + voiceMsg + '\'' +
                    '}';
        }
    }

    /**
     * As a non-static inner class, each Body refers to its enclosing ExtendMessage, so serializing
     * a Body also writes that message.
     */
    public class Body implements Serializable{
        public String title;
        public String content;

        @Override
        public String toString() {
            // Renders the body as JSON through Gson instead of building the string by hand.
            return new Gson().toJson(this);
        }
    }

}
