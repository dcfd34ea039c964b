// Stand-in for EasyPermission (com.zyq.easypermission.EasyPermissionResult): the answer of a permission request.
package com.zyq.easypermission;

import java.util.List;

public class EasyPermissionResult {
    /** All requested permissions are granted. */
    public void onPermissionsAccess(int requestCode) {
    }

    /** Some permissions were refused. */
    public void onPermissionsDismiss(int requestCode, List<String> permissions) {
    }

    /**
     * Some permissions were refused with "don't ask again". Return true when handled here; false lets the library
     * show its own "go to settings" dialog (when the request carries a PermissionAlertInfo).
     */
    public boolean onDismissAsk(int requestCode, List<String> permissions) {
        return false;
    }
}
