// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocation): one location result, a
// platform Location plus error code and address fields.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_INVALID_PARAMETER = 1;
    public static final int ERROR_CODE_FAILURE_LOCATION = 4;
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 14;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_FAILURE_NOWIFIANDAP = 13;
    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_SAME_REQ = 2;
    public static final int LOCATION_TYPE_AMAP = 5;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private int locationType;
    private String address = "";
    private String country = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String street = "";
    private String cityCode = "";
    private String adCode = "";
    private String poiName = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address == null ? "" : address;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country == null ? "" : country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province == null ? "" : province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city == null ? "" : city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district == null ? "" : district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street == null ? "" : street;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode == null ? "" : cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode == null ? "" : adCode;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName == null ? "" : poiName;
    }

    /** Readable summary of the result. */
    public String toStr() {
        StringBuilder sb = new StringBuilder();
        sb.append("latitude=").append(getLatitude()).append('#')
                .append("longitude=").append(getLongitude()).append('#')
                .append("provider=").append(getProvider()).append('#')
                .append("accuracy=").append(getAccuracy()).append('#')
                .append("speed=").append(getSpeed()).append('#')
                .append("bearing=").append(getBearing()).append('#')
                .append("time=").append(getTime()).append('#')
                .append("country=").append(country).append('#')
                .append("province=").append(province).append('#')
                .append("city=").append(city).append('#')
                .append("district=").append(district).append('#')
                .append("address=").append(address).append('#')
                .append("errorCode=").append(errorCode).append('#')
                .append("errorInfo=").append(errorInfo).append('#')
                .append("locationType=").append(locationType);
        return sb.toString();
    }

    public String toStr(int level) {
        return toStr();
    }

    @Override
    public AMapLocation clone() {
        AMapLocation copy = new AMapLocation(this);
        copy.errorCode = errorCode;
        copy.errorInfo = errorInfo;
        copy.locationType = locationType;
        copy.address = address;
        copy.country = country;
        copy.province = province;
        copy.city = city;
        copy.district = district;
        copy.street = street;
        copy.cityCode = cityCode;
        copy.adCode = adCode;
        copy.poiName = poiName;
        return copy;
    }
}
