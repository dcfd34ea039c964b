package cn.alrolix.driver.zdd.util;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 手绘围栏用的地图计算。
 */
public class DrawMapUtil {

    private static final double EARTH_RADIUS = 6378137.0;
    /** 圆周取点数 */
    private static final int CIRCLE_POINTS = 36;

    /**
     * 两个坐标在屏幕上的像素距离
     */
    public static double getScreenDistance(AMap aMap, LatLng first, LatLng second) {
        Point p1 = aMap.getProjection().toScreenLocation(first);
        Point p2 = aMap.getProjection().toScreenLocation(second);
        return Math.hypot(p1.x - p2.x, p1.y - p2.y);
    }

    /**
     * 以 center 为圆心、到 edge 的距离为半径的圆周上的点
     */
    public static List<LatLng> getCircleLatLng(LatLng center, LatLng edge) {
        List<LatLng> points = new ArrayList<>();
        double radius = distance(center, edge);
        double lat = Math.toRadians(center.latitude);
        double lng = Math.toRadians(center.longitude);
        double d = radius / EARTH_RADIUS;
        for (int i = 0; i < CIRCLE_POINTS; i++) {
            double bearing = Math.toRadians(360.0 * i / CIRCLE_POINTS);
            double lat2 = Math.asin(Math.sin(lat) * Math.cos(d) + Math.cos(lat) * Math.sin(d) * Math.cos(bearing));
            double lng2 = lng + Math.atan2(Math.sin(bearing) * Math.sin(d) * Math.cos(lat),
                    Math.cos(d) - Math.sin(lat) * Math.sin(lat2));
            points.add(new LatLng(Math.toDegrees(lat2), Math.toDegrees(lng2)));
        }
        return points;
    }

    /**
     * 两点间的球面距离（米）
     */
    private static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
