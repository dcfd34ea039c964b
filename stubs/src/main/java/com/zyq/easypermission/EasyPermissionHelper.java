// Stand-in for EasyPermission (com.zyq.easypermission.EasyPermissionHelper): keeps the requests in flight, receives
// the Activity's permission and settings results and answers the request's EasyPermissionResult. Also knows the
// application and its resumed Activity (for requests made without mContext).
package com.zyq.easypermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EasyPermissionHelper {
    private static final EasyPermissionHelper INSTANCE = new EasyPermissionHelper();

    /** The last request made with each request code. */
    private final Map<Integer, EasyPermission> requests = new HashMap<>();
    private final Set<Integer> settingsCodes = new HashSet<>();
    private EasyPermission settingFor;
    private Application application;
    private Activity resumed;

    public static EasyPermissionHelper getInstance() {
        INSTANCE.attach();
        return INSTANCE;
    }

    private synchronized void attach() {
        if (application != null) {
            return;
        }
        try {
            Method m = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            application = (Application) m.invoke(null);
        } catch (ReflectiveOperationException | RuntimeException ignored) {
        }
        if (application != null) {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity a, Bundle b) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                    resumed = a;
                }

                @Override
                public void onActivityPaused(Activity a) {
                    if (resumed == a) {
                        resumed = null;
                    }
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle b) {
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                    if (resumed == a) {
                        resumed = null;
                    }
                }
            });
        }
    }

    Context getAppContext() {
        return application;
    }

    /** The resumed Activity; before the first resume seen here, the one the ActivityThread holds. */
    Activity getTopActivity() {
        if (resumed != null) {
            return resumed;
        }
        try {
            Class<?> at = Class.forName("android.app.ActivityThread");
            Object thread = at.getMethod("currentActivityThread").invoke(null);
            Field f = at.getDeclaredField("mActivities");
            f.setAccessible(true);
            Activity last = null;
            for (Object record : ((Map<?, ?>) f.get(thread)).values()) {
                Field af = record.getClass().getDeclaredField("activity");
                af.setAccessible(true);
                Activity a = (Activity) af.get(record);
                if (a != null && !a.isFinishing()) {
                    last = a;
                }
            }
            return last;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    synchronized void pending(EasyPermission request) {
        requests.put(request.requestCode, request);
    }

    synchronized void settingFor(EasyPermission request) {
        settingFor = request;
    }

    /** Opens this app's page in the system settings; coming back answers the request made with requestCode again. */
    public void goToAppSettings(int requestCode) {
        Activity activity = getTopActivity();
        Context ctx = activity != null ? activity : application;
        if (ctx == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", ctx.getPackageName(), null));
        if (activity != null) {
            synchronized (this) {
                settingsCodes.add(requestCode);
            }
            activity.startActivityForResult(intent, requestCode);
        } else {
            ctx.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        EasyPermission request;
        synchronized (this) {
            request = requests.get(requestCode);
        }
        if (request == null || request.result == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        List<String> neverAsk = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                if (activity != null && !activity.shouldShowRequestPermissionRationale(permissions[i])) {
                    neverAsk.add(permissions[i]);
                }
            }
        }
        if (denied.isEmpty()) {
            request.result.onPermissionsAccess(requestCode);
            return;
        }
        request.result.onPermissionsDismiss(requestCode, denied);
        if (!neverAsk.isEmpty() && !request.result.onDismissAsk(requestCode, neverAsk)
                && request.alertInfo != null && activity != null && !activity.isFinishing()) {
            new AlertDialog.Builder(activity)
                    .setTitle(request.alertInfo.getAlertTitle())
                    .setMessage(request.alertInfo.getAlertDialogMessge())
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去设置", (d, w) -> request.skipSetting(activity))
                    .show();
        }
    }

    /** Back from the settings page: answers the request again from the current grants. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        EasyPermission request = null;
        synchronized (this) {
            if (requestCode == EasyPermission.REQUEST_CODE_SETTING) {
                request = settingFor;
                settingFor = null;
            } else if (settingsCodes.remove(requestCode)) {
                request = requests.get(requestCode);
            }
        }
        if (request == null || request.result == null) {
            return;
        }
        Context ctx = request.activity() != null ? request.activity() : application;
        if (ctx == null) {
            return;
        }
        List<String> denied = request.denied(ctx);
        if (denied.isEmpty()) {
            request.result.onPermissionsAccess(request.requestCode);
        } else {
            request.result.onPermissionsDismiss(request.requestCode, denied);
        }
    }
}
