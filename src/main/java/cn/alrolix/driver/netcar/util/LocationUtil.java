/*
 * Gets one location fix from the AMap client and caches it in the shared
 * AppLiveData.currentLocation. getLocation returns the cached fix at once if there is one;
 * otherwise it calls getNowOnceLocation. That method builds the client and options, then runs the
 * permission check. On success it starts locating and, 3000 ms later, checks whether
 * onLocationChanged has filled the cache. onLocationChanged only writes the cache, and results
 * reach the caller through successLoaction or failLoaction. Both of these clear locationBack, so
 * each instance delivers at most one result. Call stop to release the client.
 */
package cn.alrolix.driver.netcar.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.util.Logger;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationUtil implements AMapLocationListener{
    /**
     * The options are built once on first use and reused for every later request on this instance.
     */
    protected AMapLocationClientOption mLocationOption = null;
    protected AMapLocationClient mlocationClient;

    /**
     * Set to null after the first success or failure, so any later result for this instance is
     * dropped.
     */
    private LocationBack locationBack;
    private LocationMessage locationMessage;
    private Activity mContext;


    public interface LocationBack {
        void location(AMapLocation lo);
        void locationFail(String msg);
    }

    public LocationUtil(Activity mContext, LocationBack locationBack) {
        this.mContext = mContext;
        this.locationBack = locationBack;
    }

    public interface LocationMessage {
        void location(AMapLocation lo);
        void locationFail(String msg);
    }

    /**
     * Wraps the LocationMessage in a LocationBack so both constructors share the same one-shot
     * delivery path.
     */
    public LocationUtil(Activity mContext, LocationMessage locationMessage) {
        this.mContext = mContext;
        this.locationMessage = locationMessage;
        this.locationBack = new LocationBack() {
            @Override
            public void location(AMapLocation lo) {
                locationMessage.location(lo);
            }

            @Override
            public void locationFail(String msg) {
                locationMessage.locationFail(msg);
            }
        };
    }

    /**
     * Destroys and clears the client; the next getNowOnceLocation then creates a new one.
     */
    public void stop() {
        if (null != mlocationClient) {
            if (mlocationClient.isStarted()) {
                mlocationClient.stopLocation();
            }
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    public void getLocation() {
        // The cached fix is shared app-wide. With the LocationMessage constructor, a cache hit
        // calls it directly and leaves locationBack set.
        if (AppLiveData.currentLocation != null) {
            if (locationMessage != null) {
                locationMessage.location(AppLiveData.currentLocation);
            } else {
                successLoaction(AppLiveData.currentLocation);
            }
        } else {
            getNowLocWithCallPermission();
        }
    }

    public void getNowLocWithCallPermission() {
        getNowOnceLocation();
    }

    protected void getNowOnceLocation() {
        if (mlocationClient == null) {
            try {
                // The client is given the application context rather than the activity. If
                // creation throws, the message is reported as a failure and nothing further runs.
                mlocationClient = new AMapLocationClient(mContext.getApplicationContext());
            } catch (Exception es) {
                es.printStackTrace();
                failLoaction(es.getMessage());
                return;
            }
        }
        if (null == mLocationOption) {
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setNeedAddress(true);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // High-accuracy mode, with an address and a single fix per start.
            mLocationOption.setOnceLocation(true);
        }
        mlocationClient.setLocationOption(mLocationOption);
        // This object is the listener, so fixes arrive in onLocationChanged, which only fills the
        // shared cache.
        mlocationClient.setLocationListener(this);
        LocationPermissionCheckUtil.checkState(mContext, new LocationPermissionCheckUtil.CheckCallback() {
            @Override
            protected void checkSuccessful() {
                // The cache may have been filled while the permission check ran, and in that case
                // no new fix is started.
                if (AppLiveData.currentLocation == null) {
                    mlocationClient.startLocation();
                    // A no-argument Handler binds to the calling thread's looper, so this must run
                    // on a looper thread. If no city-bearing fix has reached the cache after 3000
                    // ms, the request fails and locating stops.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (AppLiveData.currentLocation == null) {
                                failLoaction("未获取到定位，请稍后再试");
                                if (mlocationClient != null) mlocationClient.stopLocation();
                            } else {
                                successLoaction(AppLiveData.currentLocation);
                            }
                        }
                    }, 3000);
                } else {
                    successLoaction(AppLiveData.currentLocation);
                }
            }

            @Override
            public void checkFailure(int alertType, String message, Activity activity) {
                // The caller's locationFail shows the message, so only the settings dialog is kept here.
                if (alertType != 0) super.checkFailure(alertType, message, activity);
                // Every failure, including a denied permission, ends the request through
                // failLoaction, which also clears locationBack.
                failLoaction(message);
            }
        });
    }

    /**
     * Delivers the fix only if no result has been sent yet, then clears the callback so later
     * calls do nothing.
     */
    protected void successLoaction(AMapLocation loaction) {
        if (locationBack != null) {
            locationBack.location(loaction);
            locationBack = null;
        }
    }

    protected void failLoaction(String msg) {
        if (locationBack != null) {
            locationBack.locationFail(msg);
            locationBack = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        if (aLocation != null) {
            if (aLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                // A successful fix with no city is not cached, so the 3000 ms timeout decides the
                // outcome.
                if (!TextUtils.isEmpty(aLocation.getCity())) {
                    AppLiveData.currentLocation = aLocation;
                    if (mlocationClient != null) mlocationClient.stopLocation();
                }
            } else {
                // Errors are only logged; the caller learns of them through the timeout failure.
                Logger.d("amap-locationutil", "swLocation Error, ErrCode:" + aLocation.getErrorCode() + ", errInfo:" + aLocation.getErrorInfo());
            }
        }
    }

    /**
     * On API 19 and later this reads LOCATION_MODE with a default of 0, and if that read throws,
     * the mode stays 0 and the location service is reported as off. Earlier APIs read the allowed
     * providers string instead, and a null or empty string means off.
     */
    public static boolean isOpenLocation(Context context) {
        boolean isEnabled = true;
        int locationMode = 0;
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            isEnabled = (locationMode != Settings.Secure.LOCATION_MODE_OFF);
        } else {
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            isEnabled = !TextUtils.isEmpty(locationProviders);
        }
        return isEnabled;
    }

}
