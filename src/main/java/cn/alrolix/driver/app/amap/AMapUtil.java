package cn.alrolix.driver.app.amap;

import android.text.TextUtils;

import cn.alrolix.driver.app.bean.SwLocation;
import cn.alrolix.driver.app.config.AppLiveData;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 高德坐标工具：读取最近一次定位（AppLiveData.currentLocation），坐标字符串与各坐标类型互转。
 * 坐标字符串约定为 "纬度,经度"（latlon），lonlat 形式为 "经度,纬度"。
 */
public class AMapUtil {

    private AMapUtil() {
    }

    /**
     * 是否已有有效定位（经纬度不同时为 0）
     */
    public static boolean hasLocationInfo() {
        AMapLocation location = AppLiveData.currentLocation;
        return location != null && !(location.getLatitude() == 0d && location.getLongitude() == 0d);
    }

    /**
     * 当前定位的经纬度，无定位时为 null
     */
    public static LatLng getLatLng() {
        if (!hasLocationInfo()) {
            return null;
        }
        return new LatLng(AppLiveData.currentLocation.getLatitude(), AppLiveData.currentLocation.getLongitude());
    }

    /**
     * 当前定位所在城市，无定位时为 ""
     */
    public static String getLocCity() {
        if (!hasLocationInfo()) {
            return "";
        }
        String city = AppLiveData.currentLocation.getCity();
        return city == null ? "" : city;
    }

    /**
     * 当前纬度，无定位时为 ""
     */
    public static String getLocLatString() {
        return hasLocationInfo() ? String.valueOf(AppLiveData.currentLocation.getLatitude()) : "";
    }

    /**
     * 当前经度，无定位时为 ""
     */
    public static String getLocLonString() {
        return hasLocationInfo() ? String.valueOf(AppLiveData.currentLocation.getLongitude()) : "";
    }

    /**
     * 当前位置 "纬度,经度"，无定位时为 ""
     */
    public static String getLocLatlonString() {
        return hasLocationInfo() ? toLatlonString(getLocLatString(), getLocLonString()) : "";
    }

    /**
     * 当前位置 "经度,纬度"，无定位时为 ""
     */
    public static String getLoclonLatString() {
        return hasLocationInfo() ? getLocLonString() + "," + getLocLatString() : "";
    }

    /**
     * 拼成 "纬度,经度"；任一为空时返回 ""
     */
    public static String toLatlonString(String lat, String lon) {
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
            return "";
        }
        return lat + "," + lon;
    }

    /**
     * 解析 "纬度,经度" 字符串；为空或格式不对时返回 null
     */
    public static SwLocation parseLatlonToSwLocation(String latlon) {
        if (TextUtils.isEmpty(latlon)) {
            return null;
        }
        String[] parts = latlon.trim().split(",");
        if (parts.length < 2) {
            return null;
        }
        String lat = parts[0].trim();
        String lng = parts[1].trim();
        try {
            Double.parseDouble(lat);
            Double.parseDouble(lng);
        } catch (NumberFormatException e) {
            return null;
        }
        SwLocation location = new SwLocation();
        location.lat = lat;
        location.lng = lng;
        return location;
    }

    public static LatLng convertToLatLng(NaviLatLng point) {
        return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
    }

    public static LatLng convertToLatLng(LatLonPoint point) {
        return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
    }
}
