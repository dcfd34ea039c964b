/*
 * Runs an AMap location client for map screens and records user interaction so that automatic
 * zooming can back off while the user is handling the map. startLocation builds the client and its
 * options on first use, then starts it once the permission check passes. onLocationChanged stops
 * the client at the first successful fix that has a city and hands that fix to successLoaction for
 * subclasses to override. onUserInteraction stamps the time that canScale compares against, and
 * onDestroy tears the client down.
 */
package cn.alrolix.driver.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import cn.alrolix.driver.app.util.Logger;
import cn.alrolix.driver.netcar.util.LocationPermissionCheckUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapFragment;
import com.amap.api.maps.model.CustomMapStyleOptions;

import java.io.File;

public abstract class BaseMapActivity extends BaseTranslucentActivity implements AMapLocationListener {
    protected AMap aMap;
    private int ASK_LOCATION_CODE = 1102;
    protected MapFragment mMapView = null;
    protected AMapLocationClient mlocationClient;
    protected AMapLocationClientOption mLocationOption = null;

    /**
     * 用户最后操作地图的时间
     */
    private long opearteMapCurrentTime = 0;

    @Override
    protected void onDestroy() {
        // The client is stopped before it is destroyed and then nulled, so a later startLocation
        // call builds a fresh client instead of using a destroyed one.
        if (null != mlocationClient) {
            if (mlocationClient.isStarted()) {
                mlocationClient.stopLocation();
            }
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    protected abstract void initMapView(Bundle savedInstanceState);

    /**
     * 隐藏Logo
     */
    protected void disMissLogo() {
        // Hides the logo by pushing its bottom margin negative rather than by turning it off, and
        // needs aMap to be set already.
        aMap.getUiSettings().setLogoBottomMargin(-50);
    }

    public void setMapStyle() {
        String[] filesArray = {"style.data", "style_extra.data"};
        try {
            // Both style files must already exist in the app's private files directory. If either
            // is missing nothing is applied, and any exception is printed while the current style
            // is kept.
            String styleDataPath = getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + filesArray[0];
            String styleExtraDataPath = getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + filesArray[1];
            File file1 = new File(styleDataPath);
            File file2 = new File(styleExtraDataPath);
            if (file1.exists() && file2.exists()) {
                /*
                 * 先判断文件是否存在，如果存在才设置
                 */
                aMap.setCustomMapStyle(new CustomMapStyleOptions()
                        .setEnable(true)
                        .setStyleDataPath(getFilesDir() + File.separator + filesArray[0])
                        .setStyleExtraPath(getFilesDir() + File.separator + filesArray[1]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void startLocation() {
        if (null == mlocationClient) {
            // The client is created lazily. If construction throws, the method returns with
            // mlocationClient still null, so no option, listener or start is applied.
            try {
                mlocationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // The option is built only once and is reused on later calls. Address data is requested
        // because onLocationChanged needs a non-empty city before it accepts a fix.
        if (mLocationOption == null) {
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式
            mLocationOption.setNeedAddress(true);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(3000);
        }
        // 设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.setLocationListener(this);

        // Starting is deferred to the permission check, so startLocation can return before any
        // location request begins.
        LocationPermissionCheckUtil.checkState(mContext, new LocationPermissionCheckUtil.CheckCallback() {
            @Override
            protected void checkSuccessful() {
                mlocationClient.startLocation();
            }

            @Override
            public void checkFailure(int failureState, String failureMsg, Activity activity) {
                super.checkFailure(failureState, failureMsg, activity);
                // After the base failure handling, failure state 1 still starts locating. Every
                // other failure state leaves the client idle.
                if (failureState == 1) {
                    mlocationClient.startLocation();
                }
            }
        });
    }

    protected void stopLoaction() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    protected void successLoaction(AMapLocation amapLocation) {
        // Skips the log when the activity is finishing or destroyed. Subclasses overriding this
        // should keep the same guard before touching views.
        if (!isFinishing() && !isDestroyed() && amapLocation != null) {
            Logger.i("amap", "成功回调:" + amapLocation.toStr());
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (null != amapLocation) {
            // Error code 0 marks success. A successful fix with an empty city is ignored and the
            // client keeps polling. The first fix with a city stops the client, so each
            // startLocation yields at most one delivered fix.
            if (amapLocation.getErrorCode() == 0) {
                // 定位成功回调信息，设置相关消息
                if (!TextUtils.isEmpty(amapLocation.getCity())) {
                    if (null != mlocationClient) {
                        mlocationClient.stopLocation();
                    }
                    successLoaction(amapLocation);
                }
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Logger.e("amap-basemapactivity", "swLocation Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Every touch or key event refreshes the timestamp, not only gestures on the map.
        opearteMapCurrentTime = System.currentTimeMillis();
    }

    /**
     * 是否可以缩放
     */
    public boolean canScale() {
        long currentTime = System.currentTimeMillis();
        long delay = currentTime - opearteMapCurrentTime;
        // Zero means no interaction has been recorded yet, so zooming is allowed at once.
        if (opearteMapCurrentTime == 0) {
            return true;
        }
        /**
         * 最后一次操作的时间超过10s以后才能触使用定位的缩放
         */
        if (delay - 10000 > 0) {
            return true;
        }
        return false;
    }

    public void setOperteMapCurrentTime(long opearteMapCurrentTime) {
        // Setting 0 makes canScale return true immediately. Setting the current time blocks
        // automatic zooming for the next 10 seconds.
        this.opearteMapCurrentTime = opearteMapCurrentTime;
    }
}
