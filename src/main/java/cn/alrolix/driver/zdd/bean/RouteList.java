/*
 * Groups a list of StationPoint fences, one current StationPoint group and a havegroup string, and
 * parcels them by delegating each StationPoint to that class's own Parcelable code. The field
 * order in writeToParcel matches the order the Parcel constructor reads.
 */
package cn.alrolix.driver.zdd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RouteList implements Parcelable {
    private ArrayList<StationPoint> fencelinelist;
    private StationPoint currentgroup;
    private String havegroup;

    public ArrayList<StationPoint> getFencelinelist() {
        return fencelinelist;
    }

    public void setFencelinelist(ArrayList<StationPoint> fencelinelist) {
        this.fencelinelist = fencelinelist;
    }

    public StationPoint getCurrentgroup() {
        return currentgroup;
    }

    public void setCurrentgroup(StationPoint currentgroup) {
        this.currentgroup = currentgroup;
    }

    public String getHavegroup() {
        return havegroup;
    }

    public void setHavegroup(String havegroup) {
        this.havegroup = havegroup;
    }

    public RouteList() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores the element count and then each element; a null list is written as
        // -1, which createTypedArrayList turns back into null.
        dest.writeTypedList(this.fencelinelist);
        dest.writeParcelable(this.currentgroup, flags);
        dest.writeString(this.havegroup);
    }

    protected RouteList(Parcel in) {
        this.fencelinelist = in.createTypedArrayList(StationPoint.CREATOR);
        // readParcelable needs StationPoint's class loader to resolve the class name that
        // writeParcelable stored; a null currentgroup round-trips as null.
        this.currentgroup = in.readParcelable(StationPoint.class.getClassLoader());
        this.havegroup = in.readString();
    }

    public static final Creator<RouteList> CREATOR = new Creator<RouteList>() {
        @Override
        public RouteList createFromParcel(Parcel source) {
            return new RouteList(source);
        }

        @Override
        public RouteList[] newArray(int size) {
            return new RouteList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
