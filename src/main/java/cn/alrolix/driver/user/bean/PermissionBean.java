/*
 * Pairs a PermissionManager.PermissionInfo with an int display status and passes through the
 * info's fields. Each getter returns an empty string when no info is set.
 */
package cn.alrolix.driver.user.bean;

import cn.alrolix.driver.app.util.PermissionManager;

public class PermissionBean {
    private PermissionManager.PermissionInfo permissionInfo;   // 权限信息
    private int permissionEnabled;  // 1 已开启; -1 去设置
    
    public PermissionBean() {
    }
    
    public PermissionBean(PermissionManager.PermissionInfo permissionInfo, int permissionEnabled) {
        this.permissionInfo = permissionInfo;
        this.permissionEnabled = permissionEnabled;
    }

    public PermissionManager.PermissionInfo getPermissionInfo() {
        return permissionInfo;
    }

    public void setPermissionInfo(PermissionManager.PermissionInfo permissionInfo) {
        this.permissionInfo = permissionInfo;
    }

    /**
     * Returns the int status, 1 or -1 as set by the permission screen, which the adapter maps to
     * its label.
     */
    public int isPermissionEnabled() {
        return permissionEnabled;
    }

    public void setPermissionEnabled(int permissionEnabled) {
        this.permissionEnabled = permissionEnabled;
    }
    
    /**
     * The null check lets a bean made with the no-argument constructor bind as blank text instead
     * of failing.
     */
    public String getPermissionName() {
        return permissionInfo != null ? permissionInfo.getName() : "";
    }
    
    public String getPermissionDescription() {
        return permissionInfo != null ? permissionInfo.getDescription() : "";
    }
    
    public String getPermissionType() {
        return permissionInfo != null ? permissionInfo.getType() : "";
    }

    public String getPermissionTipShown() {
        return permissionInfo != null ? permissionInfo.getShowtip() : "";
    }

    public String getAndroidPermission(){
        return permissionInfo != null ? permissionInfo.getPermission() : "";
    }
}
