/*
 * Describes a shared trip: price type, route size, mileage, current passenger count, start time,
 * departure and arrival addresses, an ordered list of address points and a list of areas. The
 * nested Point, Area and LatLng types hold the list elements. Gson's SerializedName annotation on
 * Point and Area shows the fields are filled from JSON by field name, except latLng, which maps to
 * the key latitudelongitude. No member computes anything, so every value is whatever the source
 * supplied.
 */
package cn.alrolix.driver.zdd.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShareMap {
    private String pricetype;
    private String routesize;
    private String totalmileage;
    private String peoplenumnow;
    /**
     * As a primitive long this cannot be null; when the JSON lacks the key, Gson leaves it at 0,
     * while the string fields stay null.
     */
    private long starttimestampearly;
    private String startdatetime;
    /**
     * Both lists are null, not empty, when their key is absent, so code iterating them needs a
     * null check.
     */
    private List<Point> addresslist;
    private String departaddress;
    private String reachaddress;
    private List<Area> pointarea;

    public String getPricetype() {
        return pricetype;
    }

    public void setPricetype(String pricetype) {
        this.pricetype = pricetype;
    }

    public String getRoutesize() {
        return routesize;
    }

    public void setRoutesize(String routesize) {
        this.routesize = routesize;
    }

    public String getTotalmileage() {
        return totalmileage;
    }

    public void setTotalmileage(String totalmileage) {
        this.totalmileage = totalmileage;
    }

    public String getPeoplenumnow() {
        return peoplenumnow;
    }

    public void setPeoplenumnow(String peoplenumnow) {
        this.peoplenumnow = peoplenumnow;
    }

    public long getStarttimestampearly() {
        return starttimestampearly;
    }

    public void setStarttimestampearly(long starttimestampearly) {
        this.starttimestampearly = starttimestampearly;
    }

    public String getStartdatetime() {
        return startdatetime;
    }

    public void setStartdatetime(String startdatetime) {
        this.startdatetime = startdatetime;
    }

    public List<Point> getAddresslist() {
        return addresslist;
    }

    public void setAddresslist(List<Point> addresslist) {
        this.addresslist = addresslist;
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

    public List<Area> getPointarea() {
        return pointarea;
    }

    public void setPointarea(List<Area> pointarea) {
        this.pointarea = pointarea;
    }

    public static class Point {
        /**
         * Maps the JSON key latitudelongitude onto latLng; the coordinates stay one unparsed
         * string, so splitting it into numbers happens outside this class.
         */
        @SerializedName("latitudelongitude")
        private String latLng;
        private String address;
        /**
         * Gson matches these booleans by field name, so the JSON keys must be isup and ishead;
         * missing keys read as false.
         */
        private boolean isup;
        private boolean ishead;

        public String getLatLng() {
            return latLng;
        }

        public void setLatLng(String latLng) {
            this.latLng = latLng;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public boolean isIsup() {
            return isup;
        }

        public void setIsup(boolean isup) {
            this.isup = isup;
        }

        public boolean isIshead() {
            return ishead;
        }

        public void setIshead(boolean ishead) {
            this.ishead = ishead;
        }
    }

    public static class Area {
        /**
         * Same key mapping as in Point: latitudelongitude fills this single-string coordinate.
         */
        @SerializedName("latitudelongitude")
        private String latLng;
        /**
         * An Area carries both a centre string with an int radius and a latlonList of numeric
         * points; shapetype is a free string, and this class does not choose between the two
         * forms.
         */
        private int radius;
        private String priority;
        private String shapetype;
        private List<LatLng> latlonList;

        public String getLatLng() {
            return latLng;
        }

        public void setLatLng(String latLng) {
            this.latLng = latLng;
        }

        public int getRadius() {
            return radius;
        }

        public void setRadius(int radius) {
            this.radius = radius;
        }

        public String getPriority() {
            return priority;
        }

        public void setPriority(String priority) {
            this.priority = priority;
        }

        public String getShapetype() {
            return shapetype;
        }

        public void setShapetype(String shapetype) {
            this.shapetype = shapetype;
        }

        public List<LatLng> getLatlonList() {
            return latlonList;
        }

        public void setLatlonList(List<LatLng> latlonList) {
            this.latlonList = latlonList;
        }
    }

    /**
     * A nested numeric pair distinct from any map SDK LatLng; both doubles default to 0.0 when
     * absent, so a real 0,0 cannot be told apart from a missing value here.
     */
    public static class LatLng {
        private double latitude;
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }
}
