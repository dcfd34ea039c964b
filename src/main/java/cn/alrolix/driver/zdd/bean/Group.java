/*
 * Describes one chat group as Gson reads it, with server keys such as groupid and msgcontent
 * mapped onto public fields. Lists of groups are ordered through compareTo, which relies on
 * getTime. getTime in turn prefers the parsed msgtime text over the numeric time field.
 */
package cn.alrolix.driver.zdd.bean;

import android.text.TextUtils;

import cn.alrolix.driver.app.util.TimeUtil;

import com.google.gson.annotations.SerializedName;

public class Group implements Comparable<Group> {
    public long id;

    @SerializedName("groupid")
    public String groupId;

    @SerializedName("groupname")
    public String name;

    @SerializedName("groupimgurl")
    public String headImage;

    @SerializedName("msgcontent")
    public String message;

    public long time;

    public String msgtime;
    public String getMsgtime() {
        return msgtime;
    }
    public void setMsgtime(String msgtime) {
        this.msgtime = msgtime;
    }

    /**
     * When msgtime is non-empty, the result comes from TimeUtil.getTime parsing that text, so
     * setTime has no effect on ordering until msgtime is null or empty.
     */
    public long getTime(){
        if(!TextUtils.isEmpty(msgtime)){
            return TimeUtil.getTime(msgtime);
        }else {
            return time;
        }
    }
    public void setTime(long time) {
        this.time = time;
    }

    @SerializedName("totalmsg")
    public int count;//消息总数

    public int disband; //群是否解散 0是正常 1解散

    public boolean fromLocal;//从本地读取的群信息，不更新未读消息数字

    public String msgtype;
    public boolean delete; //记录是否是删除状态

    @SerializedName("driverno")
    public String driverNo; //相关联的用户

    /**
     * Leaves out msgtime, disband, fromLocal, msgtype and delete, so two groups differing only in
     * those fields print alike.
     */
    @Override
    public String toString() {
        return "Group{" +
                "id=" + id +
                ", groupId='" + groupId + '\'' +
                ", name='" + name + '\'' +
                ", headImage='" + headImage + '\'' +
                ", message='" + message + '\'' +
                ", time=" + time +
                ", count=" + count +
                ", driverNo='" + driverNo + '\'' +
                '}';
    }

    /**
     * Subtracts this group's time from the other's and returns only the sign, so sorting puts
     * later times first. For example, with this=200 and other=100, l is -100 and the result is -1,
     * placing this group ahead. Comparing the long directly, instead of casting the difference to
     * int, keeps large gaps from flipping sign.
     */
    @Override
    public int compareTo(Group group) {
        long l = (group.getTime() - getTime());
        if(l==0)
            return 0;
        else if(l<0)
            return -1;
        else
            return 1;
    }
}
