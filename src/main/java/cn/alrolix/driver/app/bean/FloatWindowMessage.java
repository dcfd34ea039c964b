/*
 * Carries one on/off boolean state; ON and Off name true and false.
 */
package cn.alrolix.driver.app.bean;

public class FloatWindowMessage {
    public static boolean ON = true;
    public static boolean Off = false;

    public FloatWindowMessage(boolean state) {
        this.state = state;
    }

    public boolean state;
}
