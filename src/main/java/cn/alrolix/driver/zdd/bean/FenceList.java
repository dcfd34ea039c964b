/*
 * Holds one route's start-point fence list together with the departure and destination addresses
 * and coordinates, filled by Gson with the JSON key fencelist mapped onto list. Coordinates are
 * stored as raw comma-separated strings and only turned into LatLng objects when the two
 * coordinate getters are called.
 */
package cn.alrolix.driver.zdd.bean;

import com.amap.api.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FenceList {

    /**
     * 起点围栏信息 [fencelist]
     */
    @SerializedName("fencelist")
    private List<Fence> list;

    /**
     * 目的地经纬度
     */
    private String reachlnglat;
    /**
     * 出发地经纬度
     */
    private String departlnglat;
    /**
     * 出发地
     */
    private String departaddress;
    /**
     * 目的地
     */
    private String reachaddress;

    public List<Fence> getList() {
        return list;
    }

    public void setList(List<Fence> list) {
        this.list = list;
    }

    /**
     * Splits the stored destination string on the comma and builds a LatLng only when exactly two
     * parts come back, the first part as latitude and the second as longitude: "30.5,104.1" gives
     * LatLng(30.5, 104.1), while "30.5" gives null. A null field throws NullPointerException, and
     * a non-numeric part throws NumberFormatException.
     */
    public LatLng getReachlnglat() {
        String[] split = reachlnglat.split(",");
        if(split != null && split.length == 2) {
            return new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
        }
        return null;
    }

    public void setReachlnglat(String reachlnglat) {
        this.reachlnglat = reachlnglat;
    }

    /**
     * Parses the departure string the same way as getReachlnglat, so the same two-part rule
     * applies, along with the same null and NumberFormatException cases.
     */
    public LatLng getDepartlnglat() {
        String[] split = departlnglat.split(",");
        if(split != null && split.length == 2) {
            return new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
        }
        return null;
    }

    public void setDepartlnglat(String departlnglat) {
        this.departlnglat = departlnglat;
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
}
