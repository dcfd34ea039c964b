/*
 * Keeps the current speed limit and reports overspeeding to the server. checkSpeed records the
 * latest speed and order number and ignores limits of zero or below. On the first reading above
 * the limit, it sets a flag and calls onOverSpeed, which sends the current location, speed and
 * limit through CommonServer. The flag blocks further reports until the request ends: a failure
 * clears it at once, and a success clears it 60 seconds later through a callback posted on the
 * Handler.
 */
package cn.alrolix.driver.common.present;

import android.os.Handler;

import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.common.business.CommonServer;

public class SpeedPresent {

    private int speedLimit;
    /**
     * True while a report is in flight or in its cooldown; only checkSpeed sets it.
     */
    private boolean hasWarnedForOverSpeed = false;
    private Handler handler = new Handler();
    private String orderno;
    private int currentSpeed;

    private SpeedPresent() {
    }

    private static class SingletonHolder {
        private static final SpeedPresent INSTANCE = new SpeedPresent();
    }

    public static SpeedPresent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public SpeedPresent(int speedLimit) {
        this.speedLimit = speedLimit;
    }

    public void setSpeedLimit(int speedLimit) {
        this.speedLimit = speedLimit;
    }

    public void checkSpeed(int speed, String orderno) {
        this.orderno = orderno;
        this.currentSpeed = speed;
        if (speedLimit <= 0) {
            return;
        }
        if (speed > speedLimit && !hasWarnedForOverSpeed) {
            hasWarnedForOverSpeed = true;
            onOverSpeed();
        }
    }

    public void onOverSpeed() {
        // The coordinate is sent as "latitude,longitude" taken from the shared current location.
        String coordinate = AppLiveData.currentLocation.getLatitude() + "," + AppLiveData.currentLocation.getLongitude();
        CommonServer.getInstance().saveDriverSpeeding(orderno, coordinate, String.valueOf(currentSpeed),
                String.valueOf(speedLimit), new BaseHandler<String>() {
                    @Override
                    protected void handleSuccessMessage(String data) {
                        SpeedPresent.this.handler.postDelayed(() -> hasWarnedForOverSpeed = false, 60 * 1000L);
                    }

                    @Override
                    protected void handleFailMessage(String message) {
                        super.handleFailMessage(message);
                        hasWarnedForOverSpeed = false;
                    }
                });
    }

    public int getSpeedLimit() {
        return speedLimit;
    }
}
