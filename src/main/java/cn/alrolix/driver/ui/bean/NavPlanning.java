/*
 * Holds one route option's display data; getStrategyName returns a fixed Chinese label for modes
 * 1, 2, 10 and 19 and falls back to strategyName for any other mode.
 */
package cn.alrolix.driver.ui.bean;

public class NavPlanning {
    public String name;
    public float distance;
    public int mode;
    public int linghtCount;
    public String strategyName;
    public float showTime;

    public String getStrategyName() {
        switch (mode) {
            case 1:
                return "不收费";
            case 2:
                return "距离优先";
            case 10:
                return "高德默认";
            case 19:
                return "高速优先";
            default:
                return strategyName;
        }
    }


}
