/*
 * Carries three independent boolean flags as public fields, each false until a caller sets it.
 */
package cn.alrolix.driver.user.bean;

public class MessageListener {
    public boolean result;
    public boolean goCar;
    public boolean notificationResult;
}
