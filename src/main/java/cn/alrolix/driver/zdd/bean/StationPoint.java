/*
 * Holds one station or fence line as strings: departure and arrival addresses with province, city
 * and county names and codes, coordinates, aliases and their cut forms, fence id, group id, price
 * and QR-code URL. RouteList keeps both a list of these and a single current one through CREATOR.
 * For that reason writeToParcel and the Parcel constructor must list all 29 fields in the same
 * order. The only logic is in getReachlatlng, which falls back to reachtude when reachlatlng is
 * empty, and in toString, which dumps most raw fields.
 */
package cn.alrolix.driver.zdd.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class StationPoint implements Parcelable {

    /**
     * Every field is a nullable String with no validation in its setter. Declarations are spread
     * through the class, including departaliascut, reachaliascut, departaddressmsg and
     * reachaddressmsg further down, and every one of them takes part in parcelling.
     */
    private String reachcountycode;
    private String reachaddress;
    private String departaddress;
    private String reachcityareacode;
    private String reachcityname;
    private String reachcountyname;
    private String reachtude;
    /**
     * Backs the arrival coordinate when reachlatlng is empty; see getReachlatlng.
     */
    private String reachprovincename;
    private String reachcitycode;
    private String departcitycode;
    private String reachprovincecode;
    private String departcityname;
    private String departcountyname;
    private String departlatlng;
    private String reachlatlng;
    private String departprovincename;
    private String departprovincecode;
    private String departcountycode;
    private String aliascutsplit;
    private String fenceprice;

    private String qrcodeurl;

    private String fenceid;
    /**
     * In the Parcel, fenceid is written twenty-second and groupid twenty-seventh, not next to each
     * other, so both positions must be kept when editing the parcel code.
     */
    private String groupid;

    private String departalias;
    private String reachalias;


    public String getDepartalias() {
        return departalias;
    }

    public void setDepartalias(String departalias) {
        this.departalias = departalias;
    }

    public String getReachalias() {
        return reachalias;
    }

    public void setReachalias(String reachalias) {
        this.reachalias = reachalias;
    }

    public String getDepartaliascut() {
        return departaliascut;
    }

    public void setDepartaliascut(String departaliascut) {
        this.departaliascut = departaliascut;
    }

    public String getReachaliascut() {
        return reachaliascut;
    }

    public void setReachaliascut(String reachaliascut) {
        this.reachaliascut = reachaliascut;
    }

    /**
     * 起点站和终点站别名（及其截取字）
     **/
    private String departaliascut;
    private String reachaliascut;

    /**
     * The price is kept as a string, so any numeric parsing, and its failure on malformed text,
     * happens in callers.
     */
    public String getFenceprice() {
        return fenceprice;
    }

    public String getFenceid() {
        return fenceid;
    }

    public void setFenceid(String fenceid) {
        this.fenceid = fenceid;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setFenceprice(String fenceprice) {
        this.fenceprice = fenceprice;
    }

    public String getQrcodeurl() {
        return qrcodeurl;
    }

    public void setQrcodeurl(String qrcodeurl) {
        this.qrcodeurl = qrcodeurl;
    }

    public String getReachcountycode() {
        return reachcountycode;
    }

    /**
     * Declared among the methods but still parcelled, as the twenty-fifth value.
     */
    private String departaddressmsg;

    public String getDepartaddressmsg() {
        return departaddressmsg;
    }

    public void setDepartaddressmsg(String departaddressmsg) {
        this.departaddressmsg = departaddressmsg;
    }

    public String getAliascutsplit() {
        return aliascutsplit;
    }

    public void setAliascutsplit(String aliascutsplit) {
        this.aliascutsplit = aliascutsplit;
    }

    public void setReachcountycode(String reachcountycode) {
        this.reachcountycode = reachcountycode;
    }

    public String getReachaddress() {
        return reachaddress;
    }

    public void setReachaddress(String reachaddress) {
        this.reachaddress = reachaddress;
    }

    public String getReachcityareacode() {
        return reachcityareacode;
    }

    public void setReachcityareacode(String reachcityareacode) {
        this.reachcityareacode = reachcityareacode;
    }

    public String getDepartprovincename() {
        return departprovincename;
    }

    public void setDepartprovincename(String departprovincename) {
        this.departprovincename = departprovincename;
    }

    public String getDepartprovincecode() {
        return departprovincecode;
    }

    public void setDepartprovincecode(String departprovincecode) {
        this.departprovincecode = departprovincecode;
    }

    public String getReachaddressmsg() {
        return reachaddressmsg;
    }

    public void setReachaddressmsg(String reachaddressmsg) {
        this.reachaddressmsg = reachaddressmsg;
    }

    /**
     * Parcelled as the twenty-sixth value, right after departaddressmsg.
     */
    private String reachaddressmsg;


    public String getReachcityname() {
        return reachcityname;
    }

    public String getDepartcountycode() {
        return departcountycode;
    }

    public void setDepartcountycode(String departcountycode) {
        this.departcountycode = departcountycode;
    }

    public void setReachcityname(String reachcityname) {
        this.reachcityname = reachcityname;
    }

    /**
     * Unlike getReachlatlng there is no fallback here: an empty departlatlng is returned
     * unchanged.
     */
    public String getDepartlatlng() {
        return departlatlng;
    }

    public String getDepartaddress() {
        return departaddress;
    }

    public void setDepartaddress(String departaddress) {
        this.departaddress = departaddress;
    }

    public String getDepartcitycode() {
        return departcitycode;
    }

    public void setDepartcitycode(String departcitycode) {
        this.departcitycode = departcitycode;
    }

    public void setDepartlatlng(String departlatlng) {
        this.departlatlng = departlatlng;
    }

    /**
     * Returns reachlatlng unless it is null or empty, in which case it returns reachtude, which
     * may itself be null; for example with reachlatlng null and reachtude set to some value v, the
     * method returns v.
     */
    public String getReachlatlng() {
        // TextUtils.isEmpty treats both null and a zero-length string as empty, but a string of
        // spaces counts as present and is returned as is.
        if (TextUtils.isEmpty(reachlatlng)) {
            return getReachtude();
        }
        return reachlatlng;
    }

    public void setReachlatlng(String reachlatlng) {
        this.reachlatlng = reachlatlng;
    }

    public String getReachcountyname() {
        return reachcountyname;
    }

    public void setReachcountyname(String reachcountyname) {
        this.reachcountyname = reachcountyname;
    }

    public String getReachtude() {
        return reachtude;
    }

    public void setReachtude(String reachtude) {
        this.reachtude = reachtude;
    }

    public String getReachprovincename() {
        return reachprovincename;
    }

    public void setReachprovincename(String reachprovincename) {
        this.reachprovincename = reachprovincename;
    }

    public String getReachcitycode() {
        return reachcitycode;
    }

    public void setReachcitycode(String reachcitycode) {
        this.reachcitycode = reachcitycode;
    }

    public String getReachprovincecode() {
        return reachprovincecode;
    }

    public void setReachprovincecode(String reachprovincecode) {
        this.reachprovincecode = reachprovincecode;
    }

    public String getDepartcityname() {
        return departcityname;
    }

    public void setDepartcityname(String departcityname) {
        this.departcityname = departcityname;
    }

    public String getDepartcountyname() {
        return departcountyname;
    }

    public void setDepartcountyname(String departcountyname) {
        this.departcountyname = departcountyname;
    }

    /**
     * Builds the text from raw fields, so reachlatlng appears as stored even when getReachlatlng
     * would return reachtude. fenceid, groupid, departalias and reachalias are not printed, and
     * null fields show as the word null.
     */
    @Override
    public String toString() {
        return "StationPoint{" +
                "reachcountycode='" + reachcountycode + '\'' +
                ", reachaddress='" + reachaddress + '\'' +
                ", departaddress='" + departaddress + '\'' +
                ", reachcityareacode='" + reachcityareacode + '\'' +
                ", reachcityname='" + reachcityname + '\'' +
                ", reachcountyname='" + reachcountyname + '\'' +
                ", reachtude='" + reachtude + '\'' +
                ", reachprovincename='" + reachprovincename + '\'' +
                ", reachcitycode='" + reachcitycode + '\'' +
                ", departcitycode='" + departcitycode + '\'' +
                ", reachprovincecode='" + reachprovincecode + '\'' +
                ", departcityname='" + departcityname + '\'' +
                ", departcountyname='" + departcountyname + '\'' +
                ", departlatlng='" + departlatlng + '\'' +
                ", reachlatlng='" + reachlatlng + '\'' +
                ", departprovincename='" + departprovincename + '\'' +
                ", departprovincecode='" + departprovincecode + '\'' +
                ", departcountycode='" + departcountycode + '\'' +
                ", aliascutsplit='" + aliascutsplit + '\'' +
                ", fenceprice='" + fenceprice + '\'' +
                ", qrcodeurl='" + qrcodeurl + '\'' +
                ", departaddressmsg='" + departaddressmsg + '\'' +
                ", reachaddressmsg='" + reachaddressmsg + '\'' +
                ", departaliascut='" + departaliascut + '\'' +
                ", reachaliascut='" + reachaliascut + '\'' +
                '}';
    }

    /**
     * Leaves all 29 fields null, for building a point through setters rather than from a Parcel.
     */
    public StationPoint() {
    }

    /**
     * Writes the 29 fields in a fixed order that the Parcel constructor mirrors line for line. The
     * raw reachlatlng is written, not the getter's fallback, so an empty reachlatlng stays empty
     * after the round trip. The fallback still works on the other side because reachtude is
     * parcelled too.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reachcountycode);
        dest.writeString(this.reachaddress);
        dest.writeString(this.departaddress);
        dest.writeString(this.reachcityareacode);
        dest.writeString(this.reachcityname);
        dest.writeString(this.reachcountyname);
        dest.writeString(this.reachtude);
        dest.writeString(this.reachprovincename);
        dest.writeString(this.reachcitycode);
        dest.writeString(this.departcitycode);
        dest.writeString(this.reachprovincecode);
        dest.writeString(this.departcityname);
        dest.writeString(this.departcountyname);
        dest.writeString(this.departlatlng);
        dest.writeString(this.reachlatlng);
        dest.writeString(this.departprovincename);
        dest.writeString(this.departprovincecode);
        dest.writeString(this.departcountycode);
        dest.writeString(this.aliascutsplit);
        dest.writeString(this.fenceprice);
        dest.writeString(this.qrcodeurl);
        dest.writeString(this.fenceid);
        dest.writeString(this.departalias);
        dest.writeString(this.reachalias);
        dest.writeString(this.departaddressmsg);
        dest.writeString(this.reachaddressmsg);
        dest.writeString(this.groupid);
        dest.writeString(this.departaliascut);
        dest.writeString(this.reachaliascut);
    }

    /**
     * Reads fields in exactly the write order; for example the twenty-eighth and twenty-ninth
     * values become departaliascut and reachaliascut because they are written last. Reading one
     * string too many or too few misaligns every later field and, inside RouteList's typed list,
     * the fields of the StationPoints that follow.
     */
    protected StationPoint(Parcel in) {
        this.reachcountycode = in.readString();
        this.reachaddress = in.readString();
        this.departaddress = in.readString();
        this.reachcityareacode = in.readString();
        this.reachcityname = in.readString();
        this.reachcountyname = in.readString();
        this.reachtude = in.readString();
        this.reachprovincename = in.readString();
        this.reachcitycode = in.readString();
        this.departcitycode = in.readString();
        this.reachprovincecode = in.readString();
        this.departcityname = in.readString();
        this.departcountyname = in.readString();
        this.departlatlng = in.readString();
        this.reachlatlng = in.readString();
        this.departprovincename = in.readString();
        this.departprovincecode = in.readString();
        this.departcountycode = in.readString();
        this.aliascutsplit = in.readString();
        this.fenceprice = in.readString();
        this.qrcodeurl = in.readString();
        this.fenceid = in.readString();
        this.departalias = in.readString();
        this.reachalias = in.readString();
        this.departaddressmsg = in.readString();
        this.reachaddressmsg = in.readString();
        this.groupid = in.readString();
        this.departaliascut = in.readString();
        this.reachaliascut = in.readString();
    }

    /**
     * RouteList's createTypedArrayList receives this object directly, and readParcelable finds it
     * by name through reflection. createFromParcel delegates to the Parcel constructor, and
     * newArray allocates a typed array of nulls.
     */
    public static final Creator<StationPoint> CREATOR = new Creator<StationPoint>() {
        @Override
        public StationPoint createFromParcel(Parcel source) {
            return new StationPoint(source);
        }

        @Override
        public StationPoint[] newArray(int size) {
            return new StationPoint[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
