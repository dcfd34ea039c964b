/*
 * Carries one route's departure and arrival addresses, aliases, coordinates, city codes, fence id,
 * fence price and QR-code URL as plain strings, and can be handed between Android components as a
 * Parcelable. writeToParcel flattens fifteen fields into a Parcel in a fixed order. The protected
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * lists must stay in step. Getters and setters do no checking, so any field may be null.
 */
package cn.alrolix.driver.zdd.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Route implements Parcelable {
    private String departcityname;
    private String departcountyname;
    private String reachcityname;
    private String reachcountyname;
    private String departaddress;
    private String departaliascut;
    private String reachaliascut;
    private String reachaddress;

    private String fencename;
    private String aliascutsplit;//拼接出来的多条地址

    private String departalias;
    private String fenceid;
    private String reachalias;

    private String fenceprice;

    private String qrcodeurl;

    public String getDepartaddress() {
        return departaddress;
    }

    public void setDepartaddress(String departaddress) {
        this.departaddress = departaddress;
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

    public String getReachaddress() {
        return reachaddress;
    }

    public void setReachaddress(String reachaddress) {
        this.reachaddress = reachaddress;
    }

    public String getFencename() {
        return fencename;
    }

    public void setFencename(String fencename) {
        this.fencename = fencename;
    }

    public String getAliascutsplit() {
        return aliascutsplit;
    }

    public void setAliascutsplit(String aliascutsplit) {
        this.aliascutsplit = aliascutsplit;
    }

    public String getDepartalias() {
        return departalias;
    }

    public void setDepartalias(String departalias) {
        this.departalias = departalias;
    }

    public String getFenceid() {
        return fenceid;
    }

    public void setFenceid(String fenceid) {
        this.fenceid = fenceid;
    }

    public String getReachalias() {
        return reachalias;
    }

    public void setReachalias(String reachalias) {
        this.reachalias = reachalias;
    }

    public String getDepartcitycode() {
        return departcitycode;
    }

    public void setDepartcitycode(String departcitycode) {
        this.departcitycode = departcitycode;
    }

    public String getReachcitycode() {
        return reachcitycode;
    }

    public void setReachcitycode(String reachcitycode) {
        this.reachcitycode = reachcitycode;
    }

    public String getFenceprice() {
        return fenceprice;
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

    /**
     * The no-argument constructor leaves every field null until setters are called.
     */
    public Route() {
    }

    /**
     * Writes fields strictly in the order the Parcel constructor reads them. A Parcel stores no
     * field names, so inserting, removing or reordering a line here without the matching change
     * there shifts every later value into the wrong field. writeString accepts null, which reads
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.departaddress);
        dest.writeString(this.departaliascut);
        dest.writeString(this.reachaliascut);
        dest.writeString(this.reachaddress);
        dest.writeString(this.fencename);
        dest.writeString(this.aliascutsplit);
        dest.writeString(this.departalias);
        dest.writeString(this.fenceid);
        dest.writeString(this.reachalias);
        dest.writeString(this.fenceprice);
        dest.writeString(this.qrcodeurl);
        dest.writeString(this.reachlatlng);
        dest.writeString(this.departlatlng);
        dest.writeString(this.departcitycode);
        dest.writeString(this.reachcitycode);
    }

    /**
     * Although declared below writeToParcel, these four fields are the last four values written
     * and read, after qrcodeurl.
     */
    private String reachlatlng;
    private String departlatlng;
    private String departcitycode;
    private String reachcitycode;

    /**
     * Reads the fifteen strings back in write order; for example the twelfth value read becomes
     * reachlatlng because writeToParcel writes reachlatlng twelfth.
     */
    protected Route(Parcel in) {
        this.departaddress = in.readString();
        this.departaliascut = in.readString();
        this.reachaliascut = in.readString();
        this.reachaddress = in.readString();
        this.fencename = in.readString();
        this.aliascutsplit = in.readString();
        this.departalias = in.readString();
        this.fenceid = in.readString();
        this.reachalias = in.readString();
        this.fenceprice = in.readString();
        this.qrcodeurl = in.readString();
        this.reachlatlng = in.readString();
        this.departlatlng = in.readString();
        this.departcitycode = in.readString();
        this.reachcitycode = in.readString();
    }

    /**
     * Android looks up a public static field with exactly this name to rebuild a Route from a
     * Parcel; createFromParcel delegates to the protected constructor and newArray lets the
     * framework allocate typed arrays.
     */
    public static final Creator<Route> CREATOR = new Creator<Route>() {
        @Override
        public Route createFromParcel(Parcel source) {
            return new Route(source);
        }

        @Override
        public Route[] newArray(int size) {
            return new Route[size];
        }
    };

    /**
     * Returns 0 because only strings are written, never file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getReachlatlng() {
        return reachlatlng;
    }

    public void setReachlatlng(String reachlatlng) {
        this.reachlatlng = reachlatlng;
    }

    public String getDepartlatlng() {
        return departlatlng;
    }

    public void setDepartlatlng(String departlatlng) {
        this.departlatlng = departlatlng;
    }
}
