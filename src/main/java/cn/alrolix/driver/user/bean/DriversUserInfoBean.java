/*
 * Carries a status, a message and three independent boolean flags in public fields.
 */
package cn.alrolix.driver.user.bean;

public class DriversUserInfoBean {
    public boolean status;
    public String message;
    public boolean driverOnline;
    public boolean dispatchstatus;
    public boolean driveraccount;
}
