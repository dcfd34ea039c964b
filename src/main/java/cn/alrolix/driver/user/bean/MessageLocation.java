/*
 * Carries three public boolean flags, each false until set; none of them depends on another.
 */
package cn.alrolix.driver.user.bean;

public class MessageLocation {
    public boolean result;
    public boolean isLocationEnabled;
    public boolean locationPermission;
}
