/*
 * Holds the combined payload that ZddServer.zddIndex parses from one JSON response: an oncoming
 * group, two lists of StationPoint and a list of Banner, each filled by Gson from the JSON key in
 * its SerializedName. It also implements Parcelable so the whole bundle can be passed between
 * Android components, which requires writeToParcel and the Parcel constructor to handle the four
 * fields in exactly the same order.
 */
package cn.alrolix.driver.zdd.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ZddCombine implements Parcelable {

    @SerializedName("oncomingGroupInfo")
    private OncomingGroup oncomingGroup;
    @SerializedName("fastcreategrouplinelist")
    ArrayList<StationPoint> fencelinelist;
    @SerializedName("reachlist")
    private List<StationPoint> stationPoints;
    @SerializedName("bannerlist")
    private List<Banner> banners;

    public OncomingGroup getOncomingGroup() {
        return oncomingGroup;
    }

    public void setOncomingGroup(OncomingGroup oncomingGroup) {
        this.oncomingGroup = oncomingGroup;
    }

    public ArrayList<StationPoint> getFencelinelist() {
        return fencelinelist;
    }

    public void setFencelinelist(ArrayList<StationPoint> fencelinelist) {
        this.fencelinelist = fencelinelist;
    }

    public List<StationPoint> getStationPoints() {
        return stationPoints;
    }

    public void setStationPoints(List<StationPoint> stationPoints) {
        this.stationPoints = stationPoints;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is group, fence line list, reach list, banners; the Parcel constructor reads
        // in this same order, so adding or reordering a field means changing both methods
        // together.
        dest.writeParcelable(this.oncomingGroup, flags);
        // A null list is written as a -1 length marker, which createTypedArrayList reads back as
        // null, so null lists survive the round trip.
        dest.writeTypedList(fencelinelist);
        dest.writeTypedList(this.stationPoints);
        dest.writeTypedList(this.banners);
    }

    public ZddCombine() {
    }

    /**
     * stationPoints is declared as a List but always comes back from a Parcel as an ArrayList.
     */
    protected ZddCombine(Parcel in) {
        // The class loader of OncomingGroup is passed so the stored Parcelable can be instantiated
        // when it is read back.
        this.oncomingGroup = in.readParcelable(OncomingGroup.class.getClassLoader());
        this.fencelinelist = in.createTypedArrayList(StationPoint.CREATOR);
        this.stationPoints = in.createTypedArrayList(StationPoint.CREATOR);
        this.banners = in.createTypedArrayList(Banner.CREATOR);
    }

    /**
     * Android looks up this static CREATOR field to rebuild ZddCombine instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<ZddCombine> CREATOR = new Parcelable.Creator<ZddCombine>() {
        @Override
        public ZddCombine createFromParcel(Parcel source) {
            return new ZddCombine(source);
        }

        @Override
        public ZddCombine[] newArray(int size) {
            return new ZddCombine[size];
        }
    };
}
