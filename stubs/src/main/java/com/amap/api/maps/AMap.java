// Stand-in for the AMap SDK (com.amap.api.maps.AMap): the map controller. Nothing is drawn; the map
// keeps the overlays, camera and settings the app gives it and hands them back; camera changes reach the
// listener while the map's view is shown; its location layer locates once through the location stand-in.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.Arc;
import com.amap.api.maps.model.ArcOptions;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NIGHT = 3;
    public static final int MAP_TYPE_NAVI = 4;
    public static final int MAP_TYPE_BUS = 5;
    public static final int LOCATION_TYPE_LOCATE = MyLocationStyle.LOCATION_TYPE_LOCATE;
    public static final int LOCATION_TYPE_MAP_FOLLOW = MyLocationStyle.LOCATION_TYPE_FOLLOW;
    public static final int LOCATION_TYPE_MAP_ROTATE = MyLocationStyle.LOCATION_TYPE_MAP_ROTATE;

    /** Camera at start: Beijing, zoom 10. */
    static final CameraPosition DEFAULT_CAMERA = new CameraPosition(new LatLng(39.924216, 116.3978653), 10f, 0f, 0f);

    private final View host;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    private final List<Polygon> polygons = new CopyOnWriteArrayList<>();
    private final List<Circle> circles = new CopyOnWriteArrayList<>();
    private final List<Arc> arcs = new CopyOnWriteArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private CameraPosition camera = DEFAULT_CAMERA;
    private boolean cameraPending;
    private int mapType = MAP_TYPE_NORMAL;
    private float maxZoom = 20f;
    private float minZoom = 3f;
    private boolean trafficEnabled;
    private boolean buildings = true;
    private boolean loadOfflineData;
    private boolean myLocationEnabled;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private MyLocationStyle myLocationStyle;
    private Location myLocation;
    private CustomMapStyleOptions customMapStyle;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener onCameraChangeListener;
    private OnMapTouchListener onMapTouchListener;
    private OnMarkerClickListener onMarkerClickListener;

    /** Made by the map views for the view it belongs to. */
    public AMap(View host) {
        this.host = host;
        if (host != null) {
            BitmapDescriptorFactory.init(host.getContext());
        }
    }

    // ----- overlays -----

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options == null ? new MarkerOptions() : options, markers);
        markers.add(marker);
        return marker;
    }

    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> result = new ArrayList<>();
        if (options != null) {
            for (MarkerOptions o : options) {
                result.add(addMarker(o));
            }
        }
        return result;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(options == null ? new PolylineOptions() : options, polylines);
        polylines.add(line);
        return line;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options == null ? new PolygonOptions() : options, polygons);
        polygons.add(polygon);
        return polygon;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options == null ? new CircleOptions() : options, circles);
        circles.add(circle);
        return circle;
    }

    public Arc addArc(ArcOptions options) {
        Arc arc = new Arc(options == null ? new ArcOptions() : options, arcs);
        arcs.add(arc);
        return arc;
    }

    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public List<Polygon> getPolygons() {
        return new ArrayList<>(polygons);
    }

    public List<Circle> getCircles() {
        return new ArrayList<>(circles);
    }

    public List<Arc> getArcs() {
        return new ArrayList<>(arcs);
    }

    public void clear() {
        for (Marker m : new ArrayList<>(markers)) m.remove();
        for (Polyline p : new ArrayList<>(polylines)) p.remove();
        for (Polygon p : new ArrayList<>(polygons)) p.remove();
        for (Circle c : new ArrayList<>(circles)) c.remove();
        for (Arc a : new ArrayList<>(arcs)) a.remove();
    }

    public void clear(boolean keepMyLocation) {
        clear();
    }

    // ----- camera -----

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        applyCamera(update);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        animateCamera(update, 250L, callback);
    }

    public void animateCamera(CameraUpdate update, long durationMs, final CancelableCallback callback) {
        applyCamera(update);
        if (callback != null) {
            main.postDelayed(new Runnable() {
                @Override
                public void run() {
                    callback.onFinish();
                }
            }, Math.max(0L, durationMs));
        }
    }

    public void stopAnimation() {
    }

    private void applyCamera(CameraUpdate update) {
        if (update == null) return;
        CameraPosition next = update.apply(camera, viewWidth(), viewHeight());
        float zoom = Math.max(minZoom, Math.min(maxZoom, next.zoom));
        camera = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        cameraPending = onCameraChangeListener != null;
        reportCamera();
    }

    /** A map whose view is not shown draws no frame and reports no camera change; its view reports the last one once shown. */
    void reportCamera() {
        final OnCameraChangeListener listener = onCameraChangeListener;
        if (!cameraPending || listener == null || (host != null && !host.isShown())) return;
        cameraPending = false;
        final CameraPosition moved = camera;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onCameraChange(moved);
                listener.onCameraChangeFinish(moved);
            }
        });
    }

    public float getMaxZoomLevel() {
        return maxZoom;
    }

    public void setMaxZoomLevel(float zoom) {
        maxZoom = zoom;
    }

    public float getMinZoomLevel() {
        return minZoom;
    }

    public void setMinZoomLevel(float zoom) {
        minZoom = zoom;
    }

    /** Metres per screen pixel at the camera's latitude and zoom (256-pixel Web Mercator tiles). */
    public float getScalePerPixel() {
        double lat = Math.toRadians(camera.target.latitude);
        return (float) (2 * Math.PI * 6378137d * Math.cos(lat) / (256d * Math.pow(2, camera.zoom)));
    }

    public Projection getProjection() {
        return projection;
    }

    int viewWidth() {
        int w = host == null ? 0 : host.getWidth();
        if (w <= 0 && host != null) w = host.getResources().getDisplayMetrics().widthPixels;
        return w <= 0 ? 1080 : w;
    }

    int viewHeight() {
        int h = host == null ? 0 : host.getHeight();
        if (h <= 0 && host != null) h = host.getResources().getDisplayMetrics().heightPixels;
        return h <= 0 ? 1920 : h;
    }

    // ----- settings -----

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void setCustomMapStyle(CustomMapStyleOptions options) {
        customMapStyle = options;
    }

    public CustomMapStyleOptions getCustomMapStyle() {
        return customMapStyle;
    }

    public void setLoadOfflineData(boolean load) {
        loadOfflineData = load;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public void showBuildings(boolean show) {
        buildings = show;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Showing the layer locates once through the location stand-in; the types that centre move the camera there. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (!enabled || host == null) return;
        try {
            final AMapLocationClient client = new AMapLocationClient(host.getContext());
            AMapLocationClientOption once = new AMapLocationClientOption();
            once.setOnceLocation(true);
            client.setLocationOption(once);
            client.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation fix) {
                    client.onDestroy();
                    if (fix == null || fix.getErrorCode() != AMapLocation.LOCATION_SUCCESS || !myLocationEnabled) return;
                    myLocation = fix;
                    if (myLocationType >= LOCATION_TYPE_LOCATE && myLocationType <= MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE) {
                        applyCamera(CameraUpdateFactory.newLatLng(new LatLng(fix.getLatitude(), fix.getLongitude())));
                    }
                }
            });
            client.startLocation();
        } catch (Exception e) {
            // no privacy consent yet: the layer finds no position
        }
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        if (style != null) myLocationType = style.getMyLocationType();
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public Location getMyLocation() {
        return myLocation;
    }

    // ----- listeners -----

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** Touches on the map view reach the app's touch listener, as on a device. */
    boolean dispatchTouch(MotionEvent event) {
        if (onMapTouchListener != null) {
            onMapTouchListener.onTouch(event);
            return true;
        }
        return false;
    }

    /** A tap on a marker: the app's marker listener decides, else the marker's info window opens. */
    public boolean clickMarker(Marker marker) {
        if (marker == null || !markers.contains(marker)) return false;
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
            return true;
        }
        marker.showInfoWindow();
        if (infoWindowAdapter != null && marker.isInfoWindowShown()) {
            View window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) infoWindowAdapter.getInfoContents(marker);
        }
        return true;
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
