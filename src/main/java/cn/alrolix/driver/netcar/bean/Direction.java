/*
 * Route summary held as six public strings, with no logic.
 */
package cn.alrolix.driver.netcar.bean;

public class Direction {
    public String durationval;
    public String distance;
    public String distanceval;
    public String duration;
    public String traffic_conditionval;
    public String traffic_condition;
}
