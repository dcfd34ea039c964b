/*
 * Holds a coordinate string and a city name, both null until set.
 */
package cn.alrolix.driver.app.bean;

public class LocationMsg {

    public String coordinate;
    public String city;
}
