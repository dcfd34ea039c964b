/*
 * Snapshot of a location fix as six strings, built from an AMapLocation or left empty, with a
 * readable toString.
 */
package cn.alrolix.driver.netcar.bean;

import com.amap.api.location.AMapLocation;

public class HeartBeatLocation {
    public String direction;
    public String height;
    public String latitude;
    public String longitude;
    public String speed;
    public String time;

    /**
     * The no-arg constructor leaves every field null for later assignment.
     */
    public HeartBeatLocation(){

    }

    /**
     * A null location also leaves all fields null. Otherwise each number is stringified, so a
     * latitude of 31.23 becomes "31.23", and time holds the fix's millisecond timestamp as text.
     */
    public HeartBeatLocation(AMapLocation location){
        if(location != null){
            direction = String.valueOf((location.getBearing()));
            height = String.valueOf((location.getAltitude()));
            latitude = String.valueOf((location.getLatitude()));
            longitude = String.valueOf((location.getLongitude()));
            speed = String.valueOf((location.getSpeed()));
            time = String.valueOf((location.getTime()));
        }
    }

    @Override
    public String toString() {
        return "HeartBeatLocation{" +
                "direction='" + direction + '\'' +
                ", height='" + height + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", speed='" + speed + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
