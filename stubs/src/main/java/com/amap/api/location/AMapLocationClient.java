// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient): locates through
// Android's LocationManager (GPS and/or network, by the option's mode) and hands each interval the
// newest fix to the listeners as an AMapLocation (coordinates as the device gives them), with the
// address from Android's Geocoder when asked; without a fix it reports an error code. Results are
// delivered on the main Looper.
package com.amap.api.location;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.MapsInitializer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapLocationClient {
    private static volatile boolean privacyShown;
    private static volatile boolean privacyAgreed;

    private final Context context;
    private final Handler handler;
    private final List<AMapLocationListener> listeners = new CopyOnWriteArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private Location latest;
    private int backgroundNotificationId;

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null && (latest == null || location.getTime() >= latest.getTime())) {
                latest = new Location(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            deliver(locate());
            if (option.isOnceLocation()) {
                stopLocation();
            } else {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    /** Throws until the privacy consent was given (here or through MapsInitializer). */
    public AMapLocationClient(Context context) throws Exception {
        this(Looper.getMainLooper(), context);
    }

    public AMapLocationClient(Looper looper, Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("Context\u53c2\u6570\u4e0d\u80fd\u4e3anull");
        }
        if (!(privacyShown && privacyAgreed) && !MapsInitializer.isPrivacyReady()) {
            throw new Exception("\u5b9a\u4f4d\u524d\u8bf7\u5148\u8c03\u7528\u9690\u79c1\u5408\u89c4\u63a5\u53e3 updatePrivacyShow\u3001updatePrivacyAgree");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.handler = new Handler(looper == null ? Looper.getMainLooper() : looper);
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option.clone();
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    private List<String> providers() {
        List<String> list = new ArrayList<>();
        switch (option.getLocationMode()) {
            case Device_Sensors:
                list.add(LocationManager.GPS_PROVIDER);
                break;
            case Battery_Saving:
                list.add(LocationManager.NETWORK_PROVIDER);
                break;
            default:
                list.add(LocationManager.GPS_PROVIDER);
                list.add(LocationManager.NETWORK_PROVIDER);
                break;
        }
        return list;
    }

    private boolean hasPermission() {
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void startLocation() {
        if (started) return;
        started = true;
        LocationManager lm = manager();
        if (lm != null && hasPermission()) {
            for (String provider : providers()) {
                try {
                    if (lm.getAllProviders().contains(provider)) {
                        lm.requestLocationUpdates(provider, option.getInterval(), 0f, platformListener, handler.getLooper());
                    }
                } catch (RuntimeException ignored) {
                    // provider missing or permission revoked: the tick reports the error
                }
            }
        }
        handler.post(tick);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
        LocationManager lm = manager();
        if (lm != null) {
            try {
                lm.removeUpdates(platformListener);
            } catch (RuntimeException ignored) {
            }
        }
    }

    public AMapLocation getLastKnownLocation() {
        return latest == null ? null : toAMapLocation(latest);
    }

    public void onDestroy() {
        stopLocation();
        disableBackgroundLocation(true);
        listeners.clear();
    }

    /** While in the background the SDK keeps a foreground notification; here it is posted. */
    public void enableBackgroundLocation(int notificationId, Notification notification) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null && notification != null) {
            nm.notify(notificationId, notification);
            backgroundNotificationId = notificationId;
        }
    }

    public void disableBackgroundLocation(boolean removeNotification) {
        if (removeNotification && backgroundNotificationId != 0) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) nm.cancel(backgroundNotificationId);
        }
        backgroundNotificationId = 0;
    }

    /** The newest fix of the allowed providers, or an error result. */
    private AMapLocation locate() {
        if (!hasPermission()) {
            return error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "\u7f3a\u5c11\u5b9a\u4f4d\u6743\u9650");
        }
        LocationManager lm = manager();
        if (lm == null) {
            return error(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "\u65e0\u6cd5\u83b7\u53d6\u5b9a\u4f4d\u670d\u52a1");
        }
        Location best = latest;
        boolean anyEnabled = false;
        for (String provider : providers()) {
            try {
                if (!lm.isProviderEnabled(provider)) continue;
                anyEnabled = true;
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            } catch (RuntimeException ignored) {
            }
        }
        if (best != null && anyEnabled) {
            latest = new Location(best);
            return toAMapLocation(best);
        }
        if (!anyEnabled) {
            return error(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP, "\u5b9a\u4f4d\u670d\u52a1\u672a\u5f00\u542f");
        }
        return error(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "\u6682\u672a\u83b7\u53d6\u5230\u5b9a\u4f4d\u7ed3\u679c");
    }

    private AMapLocation toAMapLocation(Location fix) {
        AMapLocation result = new AMapLocation(fix);
        result.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        result.setErrorInfo("success");
        result.setLocationType(LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                ? AMapLocation.LOCATION_TYPE_GPS : AMapLocation.LOCATION_TYPE_AMAP);
        if (option.isNeedAddress() && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    result.setCountry(a.getCountryName());
                    result.setProvince(a.getAdminArea());
                    result.setCity(a.getLocality() != null ? a.getLocality() : a.getSubAdminArea());
                    result.setDistrict(a.getSubLocality());
                    result.setStreet(a.getThoroughfare());
                    result.setPoiName(a.getFeatureName());
                    result.setAddress(a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "");
                }
            } catch (Exception ignored) {
                // no address: the fix is still delivered
            }
        }
        return result;
    }

    private static AMapLocation error(int code, String info) {
        AMapLocation result = new AMapLocation("lbs");
        result.setErrorCode(code);
        result.setErrorInfo(info);
        return result;
    }

    private void deliver(AMapLocation location) {
        for (AMapLocationListener l : listeners) {
            l.onLocationChanged(location);
        }
    }
}
