/*
 * Holds a group id and a driver number as two mutable strings, both supplied through the only
 * constructor, so every instance starts with the two values set by the caller.
 */
package cn.alrolix.driver.zdd.bean;

public class RefreshMap {
    private String groupId;
    private String drivernum;

    public RefreshMap(String groupId, String drivernum) {
        this.groupId = groupId;
        this.drivernum = drivernum;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getDrivernum() {
        return drivernum;
    }

    public void setDrivernum(String drivernum) {
        this.drivernum = drivernum;
    }
}
