// Stand-in for EasyPermission (com.zyq.easypermission.bean.PermissionAlertInfo): the texts of the dialog shown when a
// permission was refused for good (title, a short top tip, and the dialog message).
package com.zyq.easypermission.bean;

public class PermissionAlertInfo {
    private final String alertTitle;
    private final String topTip;
    private final String alertDialogMessge;

    public PermissionAlertInfo(String alertTitle, String alertDialogMessge) {
        this(alertTitle, alertDialogMessge, alertDialogMessge);
    }

    public PermissionAlertInfo(String alertTitle, String topTip, String alertDialogMessge) {
        this.alertTitle = alertTitle;
        this.topTip = topTip;
        this.alertDialogMessge = alertDialogMessge;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public String getTopTip() {
        return topTip;
    }

    public String getAlertDialogMessge() {
        return alertDialogMessge;
    }
}
