// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClientOption): how often and
// from which sources to locate.
package com.amap.api.location;

public class AMapLocationClientOption implements Cloneable {
    public enum AMapLocationMode {
        /** network only */
        Battery_Saving,
        /** GPS only */
        Device_Sensors,
        /** GPS and network */
        Hight_Accuracy
    }

    public enum AMapLocationPurpose {
        SignIn, Transport, Sport
    }

    private long interval = 2000L;
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private AMapLocationPurpose locationPurpose;
    private boolean needAddress = true;
    private boolean onceLocation;
    private boolean sensorEnable;

    public long getInterval() {
        return interval;
    }

    /** Milliseconds between results; at least 1000. */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = Math.max(1000L, interval);
        return this;
    }

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        if (mode != null) locationMode = mode;
        return this;
    }

    public AMapLocationPurpose getLocationPurpose() {
        return locationPurpose;
    }

    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) {
        locationPurpose = purpose;
        if (purpose == AMapLocationPurpose.SignIn) {
            onceLocation = true;
        } else if (purpose != null) {
            onceLocation = false;
            locationMode = AMapLocationMode.Hight_Accuracy;
        }
        return this;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isSensorEnable() {
        return sensorEnable;
    }

    public AMapLocationClientOption setSensorEnable(boolean sensorEnable) {
        this.sensorEnable = sensorEnable;
        return this;
    }

    @Override
    public AMapLocationClientOption clone() {
        AMapLocationClientOption o = new AMapLocationClientOption();
        o.interval = interval;
        o.locationMode = locationMode;
        o.locationPurpose = locationPurpose;
        o.needAddress = needAddress;
        o.onceLocation = onceLocation;
        o.sensorEnable = sensorEnable;
        return o;
    }
}
