/*
 * Gets a single location fix through the AMap location client for subclasses. startLocation
 * creates the client and a reused option (high accuracy, with address, 3 s interval) the first
 * time, registers this activity as listener, and starts only after LocationPermissionCheckUtil
 * reports back. The first fix without error and with a non-empty city is stored in
 * AppLiveData.currentLocation, stops the client, and is passed to successLoaction, which
 * subclasses can override. onDestroy stops and destroys the client before the superclass teardown.
 */
package cn.alrolix.driver.app.ui;

import android.app.Activity;
import android.text.TextUtils;

import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.util.Logger;
import cn.alrolix.driver.netcar.util.LocationPermissionCheckUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public abstract class BaseLocationActivity extends BaseTranslucentActivity implements AMapLocationListener{

    protected AMapLocationClient mlocationClient;
    private int ASK_LOCATION_CODE=1102;
    /**
     * Built once and reused by every later startLocation call.
     */
    protected AMapLocationClientOption mLocationOption = null;

    @Override
    protected void onDestroy() {
        if (null != mlocationClient) {
            if(mlocationClient.isStarted()){
                mlocationClient.stopLocation();
            }
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }
    protected void startLocation() {
        if (mlocationClient == null) {
            try {
                // If construction throws, the error is printed and location is not started.
                mlocationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        if (mLocationOption == null) {
            mLocationOption = new AMapLocationClientOption();
    /*设置返回地址信息*/
            mLocationOption.setNeedAddress(true);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Milliseconds between fixes while the client runs.
            mLocationOption.setInterval(3000);
        }
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.setLocationListener(this);

        // Location starts only on a successful check, or on failure with location_enable equal to
        // 1.
        LocationPermissionCheckUtil.checkState(mContext, new LocationPermissionCheckUtil.CheckCallback() {

            @Override
            protected void checkSuccessful() {
                mlocationClient.startLocation();

            }
            @Override
            public void checkFailure(int location_enable, String errorInfo, Activity activity) {
                super.checkFailure(location_enable, errorInfo, activity);
                if(location_enable==1) {
                    mlocationClient.startLocation();
                }
            }
        });

    }

    protected void stopLoaction(){
        if(mlocationClient!=null && mlocationClient.isStarted()){
            mlocationClient.stopLocation();
        }
    }

    protected void successLoaction(AMapLocation aMapLocation){
        // Skipped once the activity is finishing or destroyed, so overrides are not called on a
        // dead screen.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        AppLiveData.currentLocation=aMapLocation;
        if(aMapLocation!=null){
            Logger.i("amap","成功回调:"+aMapLocation.toStr());
        }

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (null == amapLocation) {
            return;
        }
        if (amapLocation.getErrorCode() == 0) {
            // A fix with an empty city is ignored and the client keeps running, so another attempt
            // follows about 3 s later. After the first usable fix the client stops, and
            // startLocation must be called again to refresh.
            if (!TextUtils.isEmpty(amapLocation.getCity())) {
                //成功
                AppLiveData.currentLocation=amapLocation;
                if (null != mlocationClient) {
                    mlocationClient.stopLocation();
                }
                successLoaction(amapLocation);
            }
        } else {
            //回调错误提示
            Logger.e("amap-baselocation", "swLocation Error, ErrCode:"
                    + amapLocation.getErrorCode() + ", errInfo:"
                    + amapLocation.getErrorInfo());
        }
    }
}
