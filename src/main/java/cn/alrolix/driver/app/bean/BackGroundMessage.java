/*
 * Carries a single integer count that is set through the constructor.
 */
package cn.alrolix.driver.app.bean;

public class BackGroundMessage {

    public BackGroundMessage(int count) {
        this.count = count;
    }

    public int count = 0;
}
