/*
 * Holds a start latitude and longitude as plain strings.
 */
package cn.alrolix.driver.ui.bean;

public class NavPlanningMessage {
    public String Startlat;
    public String StatLon;
}
