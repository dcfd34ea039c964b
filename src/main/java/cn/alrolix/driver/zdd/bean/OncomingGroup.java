/*
 * Carries one upcoming group as received from the server, with Gson matching field names, and all
 * values kept as Strings. It implements Parcelable so an instance can be passed between Android
 * components. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, because a Parcel stores values by position, not by name. buttonlist is not among the
 * parceled fields, so a copy rebuilt from a Parcel has a null button list.
 */
package cn.alrolix.driver.zdd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OncomingGroup  implements Parcelable{

    /**
     * groupid : 31
     * departaddress : 锦江区(3117)
     * reachaddress : 锦江区(3122)
     * remainingseats : 2
     * startdate : 04.04
     * tipsinfo : 已通知发车
     * starttimeinterval : 09:50-16:50
     */
    /**      "transportation_info": "豪华车", //最便宜车辆型号（多个车辆型号时提示用户，如：“亲，有多种车型可选哦！”） */
    private String transportation_info;

    public String getTransportation_info() {
        return transportation_info;
    }

    public void setTransportation_info(String transportation_info) {
        this.transportation_info = transportation_info;
    }

    /**
     * Like every field here, it is written and read at a fixed position in the Parcel: groupid is
     * first.
     */
    private String groupid;
    /**
     * 组团状态
     */
    private String groupstatus;


    public String getGroupstatus() {
        return groupstatus;
    }

    public void setGroupstatus(String groupstatus) {
        this.groupstatus = groupstatus;
    }

    /**
     * 出发日期
     */
    private String startdate;


    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    /**
     * 开车时间起始段
     */
    private String starttimeinterval;

    public String getStarttimeinterval() {
        return starttimeinterval;
    }

    public void setStarttimeinterval(String starttimeinterval) {
        this.starttimeinterval = starttimeinterval;
    }

    /**
     * 出发地：街道
     */
    private String departaddress;
    /**
     * 目的地：街道
     */
    private String reachaddress;
    /**
     * 出发地(县区级)提示
     */
    private String departaddressmsg;

    public String getDepartaddressmsg() {
        return departaddressmsg;
    }

    public void setDepartaddressmsg(String departaddressmsg) {
        this.departaddressmsg = departaddressmsg;
    }

    /**
     * 目的地(县区级)提示
     */
    private String reachaddressmsg;
    public String getReachaddressmsg() {
        return reachaddressmsg;
    }

    public void setReachaddressmsg(String reachaddressmsg) {
        this.reachaddressmsg = reachaddressmsg;
    }

    /**
     * 提示信息
     */
    private String tipsinfo;

    public String getTipsinfo() {
        return tipsinfo;
    }

    public void setTipsinfo(String tipsinfo) {
        this.tipsinfo = tipsinfo;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getDepartaddress() {
        return departaddress;
    }

    public void setDepartaddress(String departaddress) {
        this.departaddress = departaddress;
    }

    public String getReachaddress() {
        return reachaddress;
    }

    public void setReachaddress(String reachaddress) {
        this.reachaddress = reachaddress;
    }

    /**
     * 组团类型
     */
    private String groupmodel;

    public String getGroupmodel() {
        return groupmodel;
    }

    public void setGroupmodel(String groupmodel) {
        this.groupmodel = groupmodel;
    }

    /**
     * 剩余座位数
     */
    private String remainingseats;

    public String getRemainingseats() {
        return remainingseats;
    }

    public void setRemainingseats(String remainingseats) {
        this.remainingseats = remainingseats;
    }

    /**
     * 可否组团
     */
    private String invitebutton;


    public String getInvitebutton() {
        return invitebutton;
    }

    public void setInvitebutton(String invitebutton) {
        this.invitebutton = invitebutton;
    }

    /**
     * Headcount as text; it is parceled between invitebutton and waitingforservicingnum.
     */
    private String peoplenumnow;
    /**
     * 定价类型
     */
    private String pricetype;

    public String getPeoplenumnow() {
        return peoplenumnow;
    }

    public void setPeoplenumnow(String peoplenumnow) {
        this.peoplenumnow = peoplenumnow;
    }


    public String getPricetype() {
        return pricetype;
    }

    public void setPricetype(String pricetype) {
        this.pricetype = pricetype;
    }



    /**
     * An explicit no-argument constructor, needed because declaring the Parcel constructor removes
     * the default one. It gives Gson and other callers a plain way to create an empty instance.
     */
    public OncomingGroup() {
    }

    /** "dispatchphonenum": "10000000000", //调度员的电话号码，如果安排了多组调度员，则由逗号隔开多个号码 */
    private String dispatchphonenum;

    public String getDispatchphonenum() {
        return dispatchphonenum;
    }

    public void setDispatchphonenum(String dispatchphonenum) {
        this.dispatchphonenum = dispatchphonenum;
    }

    /**
     * A count kept as text, read and written fifteenth in the Parcel order.
     */
    private String waitingforservicingnum;
    public String getWaitingforservicingnum() {
        return waitingforservicingnum;
    }
    public void setWaitingforservicingnum(String waitingforservicingnum) {
        this.waitingforservicingnum = waitingforservicingnum;
    }

    /**
     * Follows waitingforservicingnum in the Parcel sequence; moving it in only one of the two
     * parcel methods would shift every later field.
     */
    private String deliverednum;
    public String getDeliverednum() {
        return deliverednum;
    }
    public void setDeliverednum(String deliverednum) {
        this.deliverednum = deliverednum;
    }

    private List<ButtonBean> buttonlist;
    public List<ButtonBean> getButtonlist() {
        return buttonlist;
    }
    public void setButtonlist(List<ButtonBean> buttonlist) {
        this.buttonlist = buttonlist;
    }
    /**
     * Reads all 19 strings in the exact order writeToParcel wrote them. If, say, groupstatus and
     * departaddressmsg were swapped here, each would receive the other's value without any error.
     * buttonlist is not read, so it stays null.
     */
    protected OncomingGroup(Parcel in) {
        groupid = in.readString();
        departaddress = in.readString();
        reachaddress = in.readString();
        groupstatus = in.readString();
        departaddressmsg = in.readString();
        reachaddressmsg = in.readString();
        tipsinfo = in.readString();
        groupmodel = in.readString();
        startdate = in.readString();
        starttimeinterval = in.readString();
        groupdeparturetype = in.readString();
        remainingseats = in.readString();
        invitebutton = in.readString();
        peoplenumnow = in.readString();
        waitingforservicingnum = in.readString();
        deliverednum = in.readString();
        pricetype = in.readString();
        dispatchphonenum = in.readString();
        transportation_info = in.readString();
    }

    /**
     * Writes the 19 string fields in a fixed sequence mirrored by the Parcel constructor. Each new
     * field has to be added at matching positions in both methods. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupid);
        dest.writeString(departaddress);
        dest.writeString(reachaddress);
        dest.writeString(groupstatus);
        dest.writeString(departaddressmsg);
        dest.writeString(reachaddressmsg);
        dest.writeString(tipsinfo);
        dest.writeString(groupmodel);
        dest.writeString(startdate);
        dest.writeString(starttimeinterval);
        dest.writeString(groupdeparturetype);
        dest.writeString(remainingseats);
        dest.writeString(invitebutton);
        dest.writeString(peoplenumnow);
        dest.writeString(waitingforservicingnum);
        dest.writeString(deliverednum);
        dest.writeString(pricetype);
        dest.writeString(dispatchphonenum);
        dest.writeString(transportation_info);
    }

    /**
     * Returns 0 because the parceled data contains only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A non-static inner class, so Java needs an enclosing OncomingGroup instance to create one.
     * ListGroup also uses this type for its button list.
     */
    public class ButtonBean {
        /**
         * buttoncode : 01
         * buttonname : 去履约
         */

        private String buttoncode;
        private String buttonname;

        public String getButtoncode() {
            return buttoncode;
        }

        public void setButtoncode(String buttoncode) {
            this.buttoncode = buttoncode;
        }

        public String getButtonname() {
            return buttonname;
        }

        public void setButtonname(String buttonname) {
            this.buttonname = buttonname;
        }
    }

    /**
     * The Parcelable.Creator that Android uses to rebuild instances. createFromParcel hands the
     * Parcel to the protected constructor, and newArray allocates an array of the given size with
     * null entries.
     */
    public static final Creator<OncomingGroup> CREATOR = new Creator<OncomingGroup>() {
        @Override
        public OncomingGroup createFromParcel(Parcel in) {
            return new OncomingGroup(in);
        }

        @Override
        public OncomingGroup[] newArray(int size) {
            return new OncomingGroup[size];
        }
    };

    /**
     * Declared after CREATOR but parceled eleventh, between starttimeinterval and remainingseats;
     * its position in the parcel methods, not in the source, is what matters.
     */
    private String groupdeparturetype;

    public String getGroupdeparturetype() {
        return groupdeparturetype;
    }

    public void setGroupdeparturetype(String groupdeparturetype) {
        this.groupdeparturetype = groupdeparturetype;
    }

}
