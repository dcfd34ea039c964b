// Stand-in for EasyPermission (com.zyq.easypermission.EasyPermission): a chained permission request. Granted
// permissions are answered at once; the others are asked from the Activity, whose onRequestPermissionsResult hands
// the answer to EasyPermissionHelper.
package com.zyq.easypermission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EasyPermission {
    public static final int REQUEST_CODE_SETTING = 0x2333;

    int requestCode;
    Activity context;
    String[] perms = new String[0];
    PermissionAlertInfo alertInfo;
    EasyPermissionResult result;

    public static EasyPermission build() {
        return new EasyPermission();
    }

    public EasyPermission mRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public EasyPermission mContext(Activity context) {
        this.context = context;
        return this;
    }

    public EasyPermission mPerms(String... perms) {
        this.perms = perms != null ? perms : new String[0];
        return this;
    }

    public EasyPermission mAlertInfo(PermissionAlertInfo alertInfo) {
        this.alertInfo = alertInfo;
        return this;
    }

    public EasyPermission mResult(EasyPermissionResult result) {
        this.result = result;
        return this;
    }

    Activity activity() {
        return context != null ? context : EasyPermissionHelper.getInstance().getTopActivity();
    }

    /** True when every given permission is granted to this app. */
    public boolean hasPermission(String... permissions) {
        Context ctx = context != null ? context : EasyPermissionHelper.getInstance().getAppContext();
        if (ctx == null || permissions == null) {
            return false;
        }
        for (String p : permissions) {
            if (ctx.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    List<String> denied(Context ctx) {
        List<String> list = new ArrayList<>();
        for (String p : perms) {
            if (ctx.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                list.add(p);
            }
        }
        return list;
    }

    public void requestPermission() {
        Activity activity = activity();
        Context ctx = activity != null ? activity : EasyPermissionHelper.getInstance().getAppContext();
        List<String> missing = ctx == null ? Arrays.asList(perms) : denied(ctx);
        if (missing.isEmpty()) {
            if (result != null) {
                result.onPermissionsAccess(requestCode);
            }
            return;
        }
        if (activity == null) {
            if (result != null) {
                result.onPermissionsDismiss(requestCode, missing);
            }
            return;
        }
        EasyPermissionHelper.getInstance().pending(this);
        activity.requestPermissions(missing.toArray(new String[0]), requestCode);
    }

    /** Opens this app's page in the system settings. */
    public void skipSetting(Context ctx) {
        Context c = ctx != null ? ctx : activity();
        if (c == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", c.getPackageName(), null));
        if (c instanceof Activity) {
            EasyPermissionHelper.getInstance().settingFor(this);
            ((Activity) c).startActivityForResult(intent, REQUEST_CODE_SETTING);
        } else {
            c.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
