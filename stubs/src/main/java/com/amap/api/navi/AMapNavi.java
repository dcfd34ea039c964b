// Stand-in for the AMap SDK (com.amap.api.navi.AMapNavi): the navigation engine. A drive route is a
// line through the given points (length = straight-line distance, time from an average speed);
// started navigation moves the car along it once a second and reports progress and arrival. Every
// callback is posted on the main Looper.
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Geo;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapNavi {
    /** Error code of a route request without destination or without a known start. */
    public static final int ERROR_PARAM = 3;
    /** Error code of a route request whose start cannot be found. */
    public static final int ERROR_NO_START = 6;
    private static final String PRIVACY_MESSAGE = "***\u786e\u4fdd\u8c03\u7528SDK\u4efb\u4f55\u63a5\u53e3\u524d\u5148\u8c03\u7528\u66f4\u65b0\u9690\u79c1\u5408\u89c4\u63a5\u53e3"
            + "updatePrivacyShow\u3001updatePrivacyAgree";
    private static final int PRIVACY_CODE = 555570;
    /** Average speed used for the route time and for GPS navigation, km/h. */
    private static final int AVERAGE_SPEED_KMH = 40;
    private static final long TICK_MS = 1000L;
    private static final double ARRIVE_METRES = 10d;

    private static AMapNavi instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private AMapNaviPath path;
    private int routeId;
    private boolean navigating;
    private boolean paused;
    private int naviType;
    private double travelled;
    private int nextWayPoint;
    private int emulatorSpeed = 60;
    private boolean useInnerVoice;
    private boolean speaking = true;
    private long ttsBusyUntil;
    private boolean useExtraGps;
    private Location extraGps;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            step();
        }
    };

    private AMapNavi(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        BitmapDescriptorFactory.init(this.context);
    }

    /** The one engine. Throws until the SDK's privacy consent is given (MapsInitializer). */
    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (!MapsInitializer.isPrivacyReady()) {
            throw new AMapException(PRIVACY_MESSAGE, PRIVACY_CODE);
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance != null && instance.context != app) {
            // a new Application (as each Robolectric test makes) gets a fresh engine
            destroy();
        }
        if (instance == null) {
            instance = new AMapNavi(app);
        }
        return instance;
    }

    public static synchronized boolean isDestroyed() {
        return instance == null;
    }

    /** Stops and drops the engine; the next getInstance makes a new one. */
    public static synchronized void destroy() {
        if (instance != null) {
            instance.release();
            instance = null;
        }
    }

    private void release() {
        stopNavi();
        listeners.clear();
        path = null;
    }

    // ----- listeners -----

    /** Adds a listener; once the engine is ready it is told so (onInitNaviSuccess). */
    public void addAMapNaviListener(final AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) return;
        listeners.add(listener);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) listener.onInitNaviSuccess();
            }
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    private interface Call {
        void on(AMapNaviListener l);
    }

    private void post(final Call call) {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener l : listeners) {
                    call.on(l);
                }
            }
        });
    }

    // ----- route -----

    /**
     * Congestion avoidance, no highways, no tolls, highways first, several routes: the flags are kept
     * in the strategy number (bits 1, 2, 4, 8, 16).
     */
    public int strategyConvert(boolean congestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        int s = 0;
        if (congestion) s |= 1;
        if (avoidHighway) s |= 2;
        if (avoidCost) s |= 4;
        if (prioritiseHighway && !avoidHighway) s |= 8;
        if (multipleRoute) s |= 16;
        return s;
    }

    /**
     * Plans a drive from the first start point (or the current position when none is given) through
     * the way points to the first end point. The answer comes through onCalculateRouteSuccess or
     * onCalculateRouteFailure.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (to == null || to.isEmpty() || to.get(0) == null) {
            failRoute(ERROR_PARAM, "\u7ec8\u70b9\u4e3a\u7a7a");
            return false;
        }
        NaviLatLng start = null;
        if (from != null) {
            for (NaviLatLng p : from) {
                if (p != null) {
                    start = p;
                    break;
                }
            }
        }
        if (start == null) start = currentPosition();
        if (start == null) {
            failRoute(ERROR_NO_START, "\u8d77\u70b9\u4e3a\u7a7a\uff0c\u672a\u83b7\u53d6\u5230\u5f53\u524d\u4f4d\u7f6e");
            return false;
        }
        List<NaviLatLng> stops = new ArrayList<>();
        stops.add(start);
        List<NaviLatLng> ways = new ArrayList<>();
        if (wayPoints != null) {
            for (NaviLatLng p : wayPoints) {
                if (p != null) {
                    stops.add(p);
                    ways.add(p);
                }
            }
        }
        stops.add(to.get(0));
        double length = 0;
        for (int i = 0; i < stops.size() - 1; i++) {
            length += distance(stops.get(i), stops.get(i + 1));
        }
        int allLength = (int) Math.round(length);
        int allTime = (int) Math.round(length / (AVERAGE_SPEED_KMH / 3.6d));
        stopNavi();
        path = new AMapNaviPath(stops, ways, allLength, allTime, strategy);
        final int id = ++routeId;
        post(new Call() {
            @Override
            public void on(AMapNaviListener l) {
                l.onCalculateRouteSuccess(new AMapCalcRouteResult(0, "\u6210\u529f", "", 0, new int[]{id}));
                l.onCalculateRouteSuccess(new int[]{id});
            }
        });
        return true;
    }

    public boolean calculateDriveRoute(List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        return calculateDriveRoute(null, to, wayPoints, strategy);
    }

    private void failRoute(final int code, final String detail) {
        post(new Call() {
            @Override
            public void on(AMapNaviListener l) {
                l.onCalculateRouteFailure(new AMapCalcRouteResult(code, detail, detail, 0, null));
                l.onCalculateRouteFailure(code);
            }
        });
    }

    public AMapNaviPath getNaviPath() {
        return path;
    }

    /** Traffic on the rest of the route: one stretch, status unknown. */
    public List<AMapTrafficStatus> getTrafficStatuses(int startPos, int distance) {
        if (path == null) return Collections.emptyList();
        int rest = Math.max(0, path.getAllLength() - (int) Math.round(travelled));
        List<AMapTrafficStatus> list = new ArrayList<>();
        list.add(new AMapTrafficStatus(0, rest));
        return list;
    }

    // ----- navigation -----

    public boolean startNavi(final int type) {
        if (path == null) return false;
        main.removeCallbacks(tick);
        naviType = type;
        navigating = true;
        paused = false;
        travelled = 0;
        nextWayPoint = 0;
        final int length = path.getAllLength();
        post(new Call() {
            @Override
            public void on(AMapNaviListener l) {
                l.onStartNavi(type);
                l.onGetNavigationText(1, "\u5f00\u59cb\u5bfc\u822a\uff0c\u5168\u7a0b" + formatDistance(length));
                l.onGetNavigationText("\u5f00\u59cb\u5bfc\u822a\uff0c\u5168\u7a0b" + formatDistance(length));
            }
        });
        report(speedKmh());
        main.postDelayed(tick, TICK_MS);
        return true;
    }

    public void stopNavi() {
        navigating = false;
        paused = false;
        main.removeCallbacks(tick);
    }

    public void pauseNavi() {
        if (!navigating) return;
        paused = true;
        main.removeCallbacks(tick);
    }

    public void resumeNavi() {
        if (!navigating || !paused) return;
        paused = false;
        main.removeCallbacks(tick);
        main.postDelayed(tick, TICK_MS);
    }

    public boolean isNavigating() {
        return navigating;
    }

    public void setEmulatorNaviSpeed(int speedKmh) {
        if (speedKmh > 0) emulatorSpeed = speedKmh;
    }

    private int speedKmh() {
        return naviType == NaviType.EMULATOR ? emulatorSpeed : AVERAGE_SPEED_KMH;
    }

    private void step() {
        if (!navigating || paused || path == null) return;
        if (useExtraGps && extraGps != null && naviType != NaviType.EMULATOR) {
            travelled = Math.max(travelled, progressOf(extraGps.getLatitude(), extraGps.getLongitude()));
        } else {
            travelled += speedKmh() / 3.6d * (TICK_MS / 1000d);
        }
        if (travelled >= path.getAllLength() - ARRIVE_METRES) {
            travelled = path.getAllLength();
            report(0);
            arrive();
            return;
        }
        report(speedKmh());
        main.postDelayed(tick, TICK_MS);
    }

    private void arrive() {
        navigating = false;
        final boolean emulator = naviType == NaviType.EMULATOR;
        post(new Call() {
            @Override
            public void on(AMapNaviListener l) {
                l.onGetNavigationText(1, "\u5230\u8fbe\u76ee\u7684\u5730\u9644\u8fd1\uff0c\u672c\u6b21\u5bfc\u822a\u7ed3\u675f");
                l.onGetNavigationText("\u5230\u8fbe\u76ee\u7684\u5730\u9644\u8fd1\uff0c\u672c\u6b21\u5bfc\u822a\u7ed3\u675f");
                l.onArriveDestination();
                if (emulator) l.onEndEmulatorNavi();
            }
        });
    }

    /** Tells the listeners where the car is and how far it still has to go. */
    private void report(int speed) {
        List<NaviLatLng> stops = path.getCoordList();
        double walked = 0;
        int seg = stops.size() - 2;
        double segWalked = 0;
        for (int i = 0; i < stops.size() - 1; i++) {
            double len = distance(stops.get(i), stops.get(i + 1));
            if (walked + len >= travelled || i == stops.size() - 2) {
                seg = i;
                segWalked = Math.min(len, Math.max(0, travelled - walked));
                break;
            }
            walked += len;
        }
        NaviLatLng a = stops.get(seg);
        NaviLatLng b = stops.get(seg + 1);
        double segLen = distance(a, b);
        LatLng pos = Geo.interpolate(new LatLng(a.getLatitude(), a.getLongitude()),
                new LatLng(b.getLatitude(), b.getLongitude()), segLen == 0 ? 1 : segWalked / segLen);
        float bearing = (float) Geo.bearing(new LatLng(a.getLatitude(), a.getLongitude()), new LatLng(b.getLatitude(), b.getLongitude()));
        final AMapNaviLocation location = new AMapNaviLocation(new NaviLatLng(pos.latitude, pos.longitude), speed, bearing, System.currentTimeMillis());
        final NaviInfo info = new NaviInfo();
        int retain = Math.max(0, path.getAllLength() - (int) Math.round(travelled));
        info.setPathRetainDistance(retain);
        info.setPathRetainTime((int) Math.round(retain / (AVERAGE_SPEED_KMH / 3.6d)));
        int stepRetain = (int) Math.round(Math.max(0, segLen - segWalked));
        info.setCurStepRetainDistance(stepRetain);
        info.setCurStepRetainTime((int) Math.round(stepRetain / (AVERAGE_SPEED_KMH / 3.6d)));
        info.setCurStep(seg);
        info.setCoord(location.getCoord());
        info.setCurrentSpeed(speed);
        info.setNaviType(naviType);
        boolean lastStep = seg + 1 == stops.size() - 1;
        info.setCurrentRoadName(seg == 0 ? "\u8d77\u70b9" : "\u9014\u7ecf\u70b9" + seg);
        info.setNextRoadName(lastStep ? "\u76ee\u7684\u5730" : "\u9014\u7ecf\u70b9" + (seg + 1));
        final List<Integer> reachedWays = new ArrayList<>();
        while (nextWayPoint < seg) {
            reachedWays.add(nextWayPoint++);
        }
        post(new Call() {
            @Override
            public void on(AMapNaviListener l) {
                for (Integer way : reachedWays) l.onArrivedWayPoint(way);
                l.onLocationChange(location);
                l.onNaviInfoUpdate(info);
            }
        });
    }

    /** Metres along the route up to the point of the route nearest to the given position. */
    private double progressOf(double lat, double lng) {
        List<NaviLatLng> stops = path.getCoordList();
        LatLng p = new LatLng(lat, lng);
        double best = Double.MAX_VALUE;
        double bestProgress = 0;
        double walked = 0;
        for (int i = 0; i < stops.size() - 1; i++) {
            LatLng a = new LatLng(stops.get(i).getLatitude(), stops.get(i).getLongitude());
            LatLng b = new LatLng(stops.get(i + 1).getLatitude(), stops.get(i + 1).getLongitude());
            double len = Geo.distance(a, b);
            double t = 0;
            if (len > 0) {
                double cos = Math.cos(Math.toRadians(lat));
                double dx = (b.longitude - a.longitude) * cos, dy = b.latitude - a.latitude;
                double px = (lng - a.longitude) * cos, py = lat - a.latitude;
                t = Math.max(0, Math.min(1, (px * dx + py * dy) / (dx * dx + dy * dy)));
            }
            double d = Geo.distance(Geo.interpolate(a, b, t), p);
            if (d < best) {
                best = d;
                bestProgress = walked + t * len;
            }
            walked += len;
        }
        return bestProgress;
    }

    private NaviLatLng currentPosition() {
        if (extraGps != null) {
            return new NaviLatLng(extraGps.getLatitude(), extraGps.getLongitude());
        }
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm != null) {
                Location best = null;
                for (String provider : lm.getProviders(true)) {
                    Location l = lm.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
                }
                if (best != null) return new NaviLatLng(best.getLatitude(), best.getLongitude());
            }
        } catch (SecurityException ignored) {
            // no location permission: no start
        }
        return null;
    }

    private static double distance(NaviLatLng a, NaviLatLng b) {
        return Geo.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
    }

    private static String formatDistance(int metres) {
        if (metres >= 1000) {
            return String.format(java.util.Locale.CHINA, "%.1f\u516c\u91cc", metres / 1000d);
        }
        return metres + "\u7c73";
    }

    // ----- external GPS -----

    public boolean getIsUseExtraGPSData() {
        return useExtraGps;
    }

    public void setIsUseExtraGPSData(boolean use) {
        useExtraGps = use;
        if (!use) extraGps = null;
    }

    /** Position from outside the engine (type 1 = WGS-84, 2 = GCJ-02); used while extra GPS is on. */
    public void setExtraGPSData(int type, Location location) {
        if (!useExtraGps || location == null) return;
        extraGps = new Location(location);
    }

    // ----- voice -----

    public void setUseInnerVoice(boolean use, boolean naviInfoText) {
        useInnerVoice = use;
    }

    public void setUseInnerVoice(boolean use) {
        setUseInnerVoice(use, false);
    }

    public void startSpeak() {
        speaking = true;
    }

    public void stopSpeak() {
        speaking = false;
        ttsBusyUntil = 0;
    }

    /**
     * Speaks the text with the engine's own voice. False when the inner voice is off, speaking is
     * stopped, or (without {@code forcePlay}) another text is still being spoken.
     */
    public boolean playTTS(String text, boolean forcePlay) {
        if (!useInnerVoice || !speaking || text == null || text.isEmpty()) return false;
        long now = SystemClock.uptimeMillis();
        if (!forcePlay && now < ttsBusyUntil) return false;
        ttsBusyUntil = now + 250L * text.length();
        return true;
    }

    /** True while the engine's own voice is still speaking. */
    public static synchronized boolean isTtsPlaying() {
        return instance != null && SystemClock.uptimeMillis() < instance.ttsBusyUntil;
    }
}
