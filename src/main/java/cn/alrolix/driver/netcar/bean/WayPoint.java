/*
 * Holds a destination or waypoint's address, string coordinates and status.
 */
package cn.alrolix.driver.netcar.bean;

public class WayPoint {
    public String address;//目的地或途径点地址
    public String longitude;//目的地或途径点经度
    public String latitude;//目的地或途径点纬度
    public String status;
}
