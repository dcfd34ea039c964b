/*
 * Carries one schedule record that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel and the Parcel constructor move the same 26 fields in
 * the same order, with matching read and write types. A parcel carries no field names, so the two
 * lists must change together or every later value lands in the wrong field. getSendtimestr,
 * getTaketimestr, getRealstarttimestr and getRealendtimestr return an empty string in place of
 * null. Every other getter, including getDeparttimestr, returns the stored value unchanged.
 */
package cn.alrolix.driver.intercity.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * A field added here is picked up by Gson automatically but is lost on the way through a Parcel
 * until it is added to both writeToParcel and the Parcel constructor at the same position.
 */
public class Schedule implements Parcelable {

    private String orderno;
    private String innerorderno;
    private String startname;
    private String reachname;
    private int scheduleflag;
    private String scheduleName;
    /**
     * An int, unlike the String status fields in the other beans, so it is compared numerically
     * and reads as 0 when absent.
     */
    private int status;
    private String statusName;
    private String departtimestr;
    private int orderNum;
    private int passengernum;
    /**
     * A double, written with writeDouble and read with readDouble; driverfee, by contrast, is kept
     * as text.
     */
    private double totalprice;
    private String sendtimestr;
    private String taketimestr;
    private String realstarttimestr;
    private String realendtimestr;
    private int operationType;
    private String reachaddress;
    private String startaddress;
    private String driverfee;
    private String passengerphone;
    private String riskType;

    /**
     * Read from the JSON key "statustext"; it is separate from statusName, which is matched by its
     * own name.
     */
    @SerializedName("statustext")
    private String statusText;

    /**
     * Read from the JSON key "paystatusName"; the key and the field differ only in the case of one
     * letter, and that difference alone requires the annotation.
     */
    @SerializedName("paystatusName")
    private String payStatusName;
    /**
     * Public and also wrapped by getBusinesscode and setBusinesscode; both routes reach the same
     * field.
     */
    public String businesscode;

    private String groupmodel;

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getRiskType() {
        return riskType;
    }

    public void setRiskType(String riskType) {
        this.riskType = riskType;
    }

    public int getOperationType() {
        return operationType;
    }

    public String getPassengerphone() {
        return passengerphone;
    }

    public void setPassengerphone(String passengerphone) {
        this.passengerphone = passengerphone;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public String getInnerorderno() {
        return innerorderno;
    }

    public void setInnerorderno(String innerorderno) {
        this.innerorderno = innerorderno;
    }

    public String getStartname() {
        return startname;
    }

    public void setStartname(String startname) {
        this.startname = startname;
    }

    public String getReachaddress() {
        return reachaddress;
    }

    public void setReachaddress(String reachaddress) {
        this.reachaddress = reachaddress;
    }

    public String getStartaddress() {
        return startaddress;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getBusinesscode() {
        return businesscode;
    }

    public void setBusinesscode(String businesscode) {
        this.businesscode = businesscode;
    }

    public void setStartaddress(String startaddress) {
        this.startaddress = startaddress;
    }

    public String getReachname() {
        return reachname;
    }

    public void setReachname(String reachname) {
        this.reachname = reachname;
    }

    public int getScheduleflag() {
        return scheduleflag;
    }

    public void setScheduleflag(int scheduleflag) {
        this.scheduleflag = scheduleflag;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public String getPayStatusName() {
        return payStatusName;
    }

    public void setPayStatusName(String payStatusName) {
        this.payStatusName = payStatusName;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a missing value comes back as "" and
     * callers can display or concatenate it without a null check; the other three time getters
     * follow the same rule.
     */
    public String getSendtimestr() {
        return TextUtils.isEmpty(sendtimestr) ? "" : sendtimestr;
    }

    public void setSendtimestr(String sendtimestr) {
        this.sendtimestr = sendtimestr;
    }

    public String getTaketimestr() {
        return TextUtils.isEmpty(taketimestr) ? "" : taketimestr;
    }

    public void setTaketimestr(String taketimestr) {
        this.taketimestr = taketimestr;
    }

    public String getRealstarttimestr() {
        return TextUtils.isEmpty(realstarttimestr) ? "" : realstarttimestr;
    }

    public String getGroupmodel() {
        return groupmodel;
    }

    public void setGroupmodel(String groupmodel) {
        this.groupmodel = groupmodel;
    }

    public void setRealstarttimestr(String realstarttimestr) {
        this.realstarttimestr = realstarttimestr;
    }

    public String getRealendtimestr() {
        return TextUtils.isEmpty(realendtimestr) ? "" : realendtimestr;
    }

    public void setRealendtimestr(String realendtimestr) {
        this.realendtimestr = realendtimestr;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * Unlike the four time getters that normalise, this returns the stored value, which may be
     * null.
     */
    public String getDeparttimestr() {
        return departtimestr;
    }

    public void setDeparttimestr(String departtimestr) {
        this.departtimestr = departtimestr;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getPassengernum() {
        return passengernum;
    }

    public void setPassengernum(int passengernum) {
        this.passengernum = passengernum;
    }

    public double getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(double totalprice) {
        this.totalprice = totalprice;
    }

    /**
     * Needed once the Parcel constructor exists, since declaring any constructor removes the
     * implicit one; it gives Gson and callers a plain way to create an empty Schedule.
     */
    public Schedule() {
    }

    public String getDriverfee() {
        return driverfee;
    }

    public void setDriverfee(String driverfee) {
        this.driverfee = driverfee;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds only strings, ints and a double, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: each write must line up with the read at the same
        // position in the Parcel constructor, with writeString matching readString, writeInt
        // matching readInt and writeDouble matching readDouble. Null strings go in as null and
        // come back as null, so the normalising getters still apply after unparcelling.
        dest.writeString(this.orderno);
        dest.writeString(this.innerorderno);
        dest.writeString(this.startname);
        dest.writeString(this.reachname);
        dest.writeInt(this.scheduleflag);
        dest.writeString(this.scheduleName);
        dest.writeInt(this.status);
        dest.writeString(this.statusName);
        dest.writeString(this.departtimestr);
        dest.writeInt(this.orderNum);
        dest.writeInt(this.passengernum);
        dest.writeDouble(this.totalprice);
        dest.writeString(this.sendtimestr);
        dest.writeString(this.taketimestr);
        dest.writeString(this.realstarttimestr);
        dest.writeString(this.realendtimestr);
        dest.writeInt(this.operationType);
        dest.writeString(this.reachaddress);
        dest.writeString(this.startaddress);
        dest.writeString(this.driverfee);
        dest.writeString(this.passengerphone);
        dest.writeString(this.riskType);
        dest.writeString(this.statusText);
        dest.writeString(this.payStatusName);
        dest.writeString(this.businesscode);
        dest.writeString(this.groupmodel);
    }

    /**
     * Protected, so outside code builds instances from a Parcel through CREATOR; it reads the
     * fields back in exactly the order writeToParcel wrote them.
     */
    protected Schedule(Parcel in) {
        this.orderno = in.readString();
        this.innerorderno = in.readString();
        this.startname = in.readString();
        this.reachname = in.readString();
        this.scheduleflag = in.readInt();
        this.scheduleName = in.readString();
        this.status = in.readInt();
        this.statusName = in.readString();
        this.departtimestr = in.readString();
        this.orderNum = in.readInt();
        this.passengernum = in.readInt();
        this.totalprice = in.readDouble();
        this.sendtimestr = in.readString();
        this.taketimestr = in.readString();
        this.realstarttimestr = in.readString();
        this.realendtimestr = in.readString();
        this.operationType = in.readInt();
        this.reachaddress = in.readString();
        this.startaddress = in.readString();
        this.driverfee = in.readString();
        this.passengerphone = in.readString();
        this.riskType = in.readString();
        this.statusText = in.readString();
        this.payStatusName = in.readString();
        this.businesscode = in.readString();
        this.groupmodel = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR when unparcelling, so it must stay public,
     * static and named as it is.
     */
    public static final Creator<Schedule> CREATOR = new Creator<Schedule>() {
        @Override
        public Schedule createFromParcel(Parcel source) {
            return new Schedule(source);
        }

        @Override
        public Schedule[] newArray(int size) {
            // Returns an array of the requested length with every slot null; Android fills it when
            // unparcelling arrays of Schedule.
            return new Schedule[size];
        }
    };
}
