/*
 * Carries one group row from a server list, with Gson matching JSON keys to field names because no
 * field has a SerializedName. Every value is a String, including seat counts, headcounts and type
 * codes such as groupdeparturetype and isme, so callers must parse or compare them as text. The
 * button list is typed with OncomingGroup.ButtonBean, so rows of both list kinds can share
 * button-handling code. The nested ButtonBean declared at the end of this class is a separate type
 * with the same two fields.
 */
package cn.alrolix.driver.zdd.bean;

import java.util.List;

public class ListGroup {

    /**
     * groupid : 31
     * departaddress : 锦江区(3117)
     * reachaddress : 锦江区(3122)
     * remainingseats : 2
     * startdate : 04.04
     * tipsinfo : 已通知发车
     * starttimeinterval : 09:50-16:50
     */
    /**
     * 车辆信息
     */
    private String transportation_info;
    public String getTransportation_info() {
        return transportation_info;
    }

    public void setTransportation_info(String transportation_info) {
        this.transportation_info = transportation_info;
    }

    /** "dispatchphonenum": "10000000000", //调度员的电话号码，如果安排了多组调度员，则由逗号隔开多个号码 */
    private String dispatchphonenum;
    /**
     * Returned exactly as stored; when several dispatchers are assigned, the caller has to split
     * the value on commas to get single numbers.
     */
    public String getDispatchphonenum() {
        return dispatchphonenum;
    }

    public void setDispatchphonenum(String dispatchphonenum) {
        this.dispatchphonenum = dispatchphonenum;
    }

    /**
     * 剩余座位数
     */
    private String remainingseats;
    /**
     * A String rather than a number, so an empty or non-numeric value only fails when a caller
     * parses it.
     */
    public String getRemainingseats() {
        return remainingseats;
    }

    public void setRemainingseats(String remainingseats) {
        this.remainingseats = remainingseats;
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
     * 出发地类型名称“不限"
     */
    private String groupdeparturetypemsg;


    public String getGroupdeparturetypemsg() {
        return groupdeparturetypemsg;
    }

    public void setGroupdeparturetypemsg(String groupdeparturetypemsg) {
        this.groupdeparturetypemsg = groupdeparturetypemsg;
    }

    /**
     * 出发地类型 0：不限，1：固定出发地，2：组内约定
     */
    private String groupdeparturetype;

    /**
     * Holds the code as text ("0", "1" or "2" per the field comment), so checks must use string
     * equality, not numeric comparison.
     */
    public String getGroupdeparturetype() {
        return groupdeparturetype;
    }

    public void setGroupdeparturetype(String groupdeparturetype) {
        this.groupdeparturetype = groupdeparturetype;
    }

    /**
     * 按钮列表

     */
    private List<OncomingGroup.ButtonBean> buttonlist;


    /**
     * Elements are OncomingGroup.ButtonBean, not ListGroup.ButtonBean; code reading buttoncode and
     * buttonname works for both beans through this shared type.
     */
    public List<OncomingGroup.ButtonBean> getButtonlist() {
        return buttonlist;
    }

    public void setButtonlist(List<OncomingGroup.ButtonBean> buttonlist) {
        this.buttonlist = buttonlist;
    }

    /**
     * groupid : 5
     * startdate : 2016-08-01
     * starttimeinterval :
     * departaddress : 上海
     * reachaddress : 衢州
     * departaddressmsg : 发车日期不定，出发地另约
     * reachaddressmsg : 目的地
     * peoplenumnow : 3
     * 组团名称
     */
    private String groupname;

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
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
     * 组团图片
     */
    private String groupimgurl;

    public String getGroupimgurl() {
        return groupimgurl;
    }

    public void setGroupimgurl(String groupimgurl) {
        this.groupimgurl = groupimgurl;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getStarttimeinterval() {
        return starttimeinterval;
    }

    public void setStarttimeinterval(String starttimeinterval) {
        this.starttimeinterval = starttimeinterval;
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

    public String getDepartaddressmsg() {
        return departaddressmsg;
    }

    public void setDepartaddressmsg(String departaddressmsg) {
        this.departaddressmsg = departaddressmsg;
    }

    public String getReachaddressmsg() {
        return reachaddressmsg;
    }

    public void setReachaddressmsg(String reachaddressmsg) {
        this.reachaddressmsg = reachaddressmsg;
    }

    /**
     * The headcount stays as text, like remainingseats; any arithmetic between the two needs
     * parsing of both values first.
     */
    public String getPeoplenumnow() {
        return peoplenumnow;
    }

    public void setPeoplenumnow(String peoplenumnow) {
        this.peoplenumnow = peoplenumnow;
    }

    /**
     * 是否相等组长，1：是，0：否
     */
    private String isme;

    /**
     * "1" means the current user is the leader and "0" means not, per the field comment; a missing
     * key leaves null, so compare with "1".equals(...) to avoid a NullPointerException.
     */
    public String getIsme() {
        return isme;
    }

    public void setIsme(String isme) {
        this.isme = isme;
    }



    /**
     * 目的地
     */
    private String shortreachaddress;

    /**
     * Kept separate from reachaddress, so a list can show the short form while the full street
     * address remains available.
     */
    public String getShortreachaddress() {
        return shortreachaddress;
    }

    public void setShortreachaddress(String shortreachaddress) {
        this.shortreachaddress = shortreachaddress;
    }



    /**
     * 开车时间起始段
     */
    private String starttimeinterval;
    /**
     * 组团id
     */
    private String groupid;
    /**
     * 出发日期
     */
    private String startdate;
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

    /**
     * 目的地(县区级)提示
     */
    private String reachaddressmsg;

    /**
     * 当前满座人数
     */
    private String peoplenumnow;
    /**
     * 出发地（非显示）
     */
    private String shortdepartaddress;
    /**
     * Paired with shortreachaddress; the field comment marks it as not shown on screen.
     */
    public String getShortdepartaddress() {
        return shortdepartaddress;
    }

    public void setShortdepartaddress(String shortdepartaddress) {
        this.shortdepartaddress = shortdepartaddress;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing ListGroup. Its two fields
     * match OncomingGroup.ButtonBean, but buttonlist above does not use this type.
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
}
