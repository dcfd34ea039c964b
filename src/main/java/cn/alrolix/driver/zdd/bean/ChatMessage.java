/*
 * Chat message model filled from JSON through Gson's serialized field names and passed between
 * Android components as a Parcelable. The int constants are the view-type codes that getType
 * returns. getType maps the stored type string, and for RULE and NOTICE it parses the message body
 * as JSON and picks a finer code from the embedded title. writeToParcel and the Parcel constructor
 * must keep the same field order, because Parcel values are read back by position.
 */
package cn.alrolix.driver.zdd.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import cn.alrolix.driver.app.util.GsonUtil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.zdd.chatbean.NoticeMessage;
import cn.alrolix.driver.zdd.chatbean.RuleMessage;

import com.google.gson.annotations.SerializedName;

public class ChatMessage implements Parcelable {

    /**
     * Each constant is a distinct code returned by getType; TEXT is also its fallback for unknown
     * or failing input.
     */
    public final static int TEXT = 1;
    public final static int WELCOME = 2;
    public final static int VOTING_RECORD = 11;
    public final static int GIF = 4;
    public final static int VOTING = 8;
    public final static int RULE = 5;
    public final static int NOTICE = 12;
    public final static int TEAM_NOTICE = 14;
    public final static int SEND_NOTICE = 13;
    public final static int ATTENTION = 6;
    public final static int GROUP_NAME = 9;
    public final static int FENCE = 7;
    public final static int MSG_TIME = 10;

    @SerializedName("msgcontent")
    private String msg;
    /**
     * Read from the JSON key "isme" as an int; this class stores it without interpreting it.
     */
    @SerializedName("isme")
    private int direct;

    private long msgtimestamp;
    private String userphoto;
    private String groupid;
    @SerializedName("msgtype")
    public String type;
    private String msgtime;
    private String label;
    private String userid;

    private String username;


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Any type string not listed in the switch keeps the initial TEXT, so unknown types render as
     * text.
     */
    public int getType() {
        try {
            Log.e("<<<<<1243<<<<<<<<", type);
            int t = TEXT;
            // A null type throws at the latest at this string switch, and the catch below turns
            // that into TEXT.
            switch (type) {
                case "TEXT": {
                    t = TEXT;
                    break;
                }
                case "GIF": {
                    t = GIF;
                    break;
                }
                case "VOTING_RECORD": {
                    t = VOTING_RECORD;
                    break;
                }
                case "VOTING": {
                    t = VOTING;
                    break;
                }
                case "WELCOME": {
                    t = WELCOME;
                    break;
                }
                case "GROUP_NAME": {
                    t = GROUP_NAME;
                    break;
                }
                case "MSG_TIME": {
                    t = MSG_TIME;
                    break;
                }
                case "RULE": {
                    // For RULE, the message body is parsed as JSON, and only the title of the
                    // entry at index 0 decides the code; any exception while parsing or reading it
                    // ends in the catch and gives TEXT.
                    String json = StringUtil.getString(msg);
                    RuleMessage ruleMessage = GsonUtil.GsonToBean(json, RuleMessage.class);
                    String title = StringUtil.getString(ruleMessage.get(0).getTitle());
                    // Titles are matched exactly; one title gives FENCE, one gives ATTENTION, and
                    // every other title, including an empty one, gives RULE.
                    switch (title) {
                        case "调整围栏范围": {
                            t = FENCE;
                            break;
                        }
                        case "特别注意": {
                            t = ATTENTION;
                            break;
                        }
                        case "如何成团": {
                            t = RULE;
                            break;
                        }
                        default:
                            t = RULE;
                            break;
                    }
                    break;
                }
                case "NOTICE": {

                    String json = StringUtil.getString(msg);
                    NoticeMessage noticeMessage = GsonUtil.GsonToBean(json, NoticeMessage.class);
                    String title = StringUtil.getString(noticeMessage.getTitle());
                    // Only the exact team-notice title gives TEAM_NOTICE; every other title,
                    // including an empty one, gives SEND_NOTICE.
                    switch (title) {
                        case "团公告": {
                            t = TEAM_NOTICE;
                            break;
                        }
                        case "发团通知": {
                            t = SEND_NOTICE;
                            break;
                        }
                        default:
                            t = SEND_NOTICE;
                            break;
                    }
                    break;
                }
            }
            return t;
        } catch (Exception e) {
            Log.e("<<<<<<<Message<<<<<<<<", e.getLocalizedMessage());
            return TEXT;
        }
    }

    public void setType(String type) {
        this.type = type;
    }


    public int getDirect() {
        return direct;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }


    public void setMsgtimestamp(long msgtimestamp) {
        this.msgtimestamp = msgtimestamp;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public ChatMessage() {
    }

    public String getUserphoto() {
        return userphoto;
    }

    public void setUserphoto(String userphoto) {
        this.userphoto = userphoto;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getMsgtime() {
        return msgtime;
    }

    public void setMsgtime(String msgtime) {
        this.msgtime = msgtime;
    }


    public String getLabel() {
        return label;
    }


    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msg);
        dest.writeString(this.type);
        dest.writeInt(this.direct);
        dest.writeLong(this.msgtimestamp);
        dest.writeString(this.userphoto);
        dest.writeString(this.groupid);
        dest.writeString(this.msgtime);
        dest.writeString(this.label);
        dest.writeString(this.userid);
        dest.writeString(this.username);
    }

    public long getMsgtimestamp() {
        return msgtimestamp;
    }

    /**
     * Reads fields in the same order writeToParcel writes them; a new field has to be added at the
     * same place in both methods.
     */
    protected ChatMessage(Parcel in) {
        this.msg = in.readString();
        this.type = in.readString();
        this.direct = in.readInt();
        this.msgtimestamp = in.readLong();
        this.userphoto = in.readString();
        this.groupid = in.readString();
        this.msgtime = in.readString();
        this.label = in.readString();
        this.userid = in.readString();
        this.username = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single messages and arrays from a Parcel through the
     * protected constructor.
     */
    public static final Creator<ChatMessage> CREATOR = new Creator<ChatMessage>() {
        @Override
        public ChatMessage createFromParcel(Parcel source) {
            return new ChatMessage(source);
        }

        @Override
        public ChatMessage[] newArray(int size) {
            return new ChatMessage[size];
        }
    };

}
