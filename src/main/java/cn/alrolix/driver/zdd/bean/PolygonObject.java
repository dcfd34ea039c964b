/*
 * Models one fence drawn on an AMap map: a circle or a polygon chosen by isCircle, its vertex
 * list, the map overlays created for it, and status flags. Callers build the overlays elsewhere
 * and store them here through setters. Lists are stored and returned by reference, so the drawing
 * code and this object share the same list. The tag, taken from the system clock at construction,
 * identifies the instance.
 */
package cn.alrolix.driver.zdd.bean;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

public class PolygonObject {
    /**
     * Default centre coordinates, used until setLatitude and setLongitude replace them.
     */
    public double latitude = 39.90613850442552;//纬度
    public double longitude = 116.40717000000001;//经度
    private LatLng initCenterLatLng = null;
    /**
     * Starts empty rather than null, so callers can add vertices right away; setPoints replaces
     * the reference with the caller's list.
     */
    private List<DrawLatLng> points = new ArrayList<DrawLatLng>();
    private Polyline polyline;
    private Polygon polygon;
    private Circle circle;
    private double radius;
    /**
     * Marker list, again starting empty, exposed live through getCircleList.
     */
    private ArrayList<Marker> circleList = new ArrayList<Marker>();
    private boolean isCircle;//是多边形还是圆
    private boolean status;//是否可以用的提示
    /**
     * Starts false and changes only through setInit; it records whether the boundary overlay has
     * been created.
     */
    private boolean isInit = false;//边界是否实例化
    private LatLng rightLatLng = null;//多变形的坐标下端坐标
    private long tag;

    /**
     * Shape kind and status are fixed at creation, and the tag is the current time in
     * milliseconds. Two objects built within the same millisecond therefore get equal tags.
     */
    public PolygonObject(boolean isCircle,boolean status){
        this.isCircle = isCircle;
        this.status = status;
        tag = System.currentTimeMillis();
    }
    public long getTag(){
        return tag;
    }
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

    public LatLng getInitCenterLatLng() {
        return initCenterLatLng;
    }

    public void setInitCenterLatLng(LatLng initCenterLatLng) {
        this.initCenterLatLng = initCenterLatLng;
    }

    public List<DrawLatLng> getPoints() {
        return points;
    }

    public void setPoints(List<DrawLatLng> points) {
        this.points = points;
    }

    public ArrayList<Marker> getCircleList() {
        return circleList;
    }

    public void setCircleList(ArrayList<Marker> circleList) {
        this.circleList =circleList;
    }

    public Polyline getPolyline() {
        return polyline;
    }

    public void setPolyline(Polyline polyline) {
        this.polyline = polyline;
    }

    public Polygon getPolygon() {
        return polygon;
    }

    public void setPolygon(Polygon polygon) {
        this.polygon = polygon;
    }

    public boolean isInit() {
        return isInit;
    }

    public void setInit(boolean init){
        isInit = init;
    }

    public  Circle  getCircle() {
        return circle;
    }


    /**
     * Overloaded with setCircle(boolean) below: passing a Circle stores the overlay, while a
     * boolean changes the shape kind. A literal null can only match this version, because boolean
     * is primitive.
     */
    public void setCircle(Circle circle) {
        this.circle = circle;
    }


    public double getRadius() {
        return radius;
    }


    public void setRadius(double radius) {
        this.radius = radius;
    }

    public boolean isCircle() {
        return isCircle;
    }

    /**
     * Changes only the shape flag read by isCircle; it leaves circle, polygon and points
     * untouched, so any overlay already stored stays as it was.
     */
    public void setCircle(boolean circle) {
        isCircle = circle;
    }

    public LatLng getRightLatLng() {
        return rightLatLng;
    }

    public void setRightLatLng(LatLng rightLatLng) {
        this.rightLatLng = rightLatLng;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
