/*
 * Keeps two persisted flags per permission type: whether the explanation was shown, and whether
 * the post-denial explanation was shown. Uses those flags to drive runtime requests through
 * EasyPermission for location, camera, album, audio and notifications. The public check methods
 * pass to private ensure methods, which choose between running the granted callback, handling a
 * denial, or making a system request. The request methods set the explanation flag before asking.
 * The first denial only sets the denial flag; later denials run the caller's callback or show a
 * go-to-settings dialog. Static helpers open the overlay, app-detail or device-specific permission
 * screens, each with a fallback chain. All flags live in the singleton's private
 * SharedPreferences, so they survive restarts.
 */
package cn.alrolix.driver.app.util;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.wyc.driver.R;

import com.hmy.popwindow.PopItemAction;
import com.hmy.popwindow.PopWindow;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.util.EasyLocationTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限状态管理器
 * 用于持久化存储权限显示标记的状态和校验权限是否授权
 * 使用SharedPreferences存储权限显示状态
 */
public class PermissionStatusManager {

    /**
     * Private preference file that holds every explanation flag and every denial flag written by
     * this class.
     */
    private static final String PREFS_NAME = "permission_status";
    /**
     * Every flag key is this prefix plus a key string. For example,
     * markPermissionTipShown(Manifest.permission.CAMERA) writes true under
     * "permission_tip_android.permission.CAMERA". The explanation and denial flags of a type
     * differ only in the key the PermissionType supplies.
     */
    private static final String KEY_TIP_PREFIX = "permission_tip_";

    /**
     * Created lazily by getInstance and then kept for the life of the process.
     */
    private static PermissionStatusManager instance;
    /**
     * Assigned once in the constructor. Every flag read and write in this class goes through this
     * one preferences object.
     */
    private SharedPreferences prefs;

    // 定位检查失败原因常量
    public static final int LOCATION_FAIL_PERMISSION = 0;    // 无定位权限或永久拒绝
    /**
     * Used as the failReason argument of showLocationCheckFailure. Any other value matches no case
     * there, so nothing is shown.
     */
    public static final int LOCATION_FAIL_GPS = 1;         // GPS未开启

    /**
     * 获取单例实例
     */
    public static synchronized PermissionStatusManager getInstance() {
        // The method is synchronized, so two threads racing on the first call still create only
        // one instance and one preferences handle.
        if (instance == null) {
            instance = new PermissionStatusManager();
        }
        return instance;
    }

    private PermissionStatusManager() {
        // Reads the application from MyApplication, so the first getInstance call must come after
        // the application object is available.
        prefs = MyApplication.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // ==================== 权限校验方法 ====================

    /**
     * 校验指定权限是否已开启
     *
     * @param permission Manifest.permission常量
     * @return true表示权限已授予，false表示权限未授予
     */
    public boolean isPermissionGranted(String permission) {
        // Builds a fresh EasyPermission only to query the current state. No context or callback is
        // set, and no request is made.
        return EasyPermission.build().hasPermission(permission);
    }

    /**
     * 校验多个权限是否都已开启
     *
     * @param permissions 权限数组
     * @return true表示所有权限都已授予，false表示部分或全部权限未授予
     */
    public boolean isPermissionGranted(String[] permissions) {
        // Array overload. LOCATION_PERMISSIONS and the album permission list reach the library
        // through this path.
        return EasyPermission.build().hasPermission(permissions);
    }

    // ==================== 定位权限相关 ====================

    /** 定位权限常量 */
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * 校验定位权限是否已开启
     * 
     * @return true表示定位权限已授予，false表示未授予
     */
    public boolean isLocationPermissionGranted() {
        // Checks the coarse and fine entries of LOCATION_PERMISSIONS together in one call through
        // the array overload.
        return isPermissionGranted(LOCATION_PERMISSIONS);
    }

    /**
     * 获取定位权限标记显示状态（兼容方法）
     * @deprecated 使用 {@link #isPermissionTipShown(PermissionType)}
     */
    @Deprecated
    public boolean isLocationPermissionTipShown() {
        // The deprecated wrappers from here on forward to the enum overloads with a fixed type.
        // They read and write exactly the same keys as the newer methods.
        return isPermissionTipShown(PermissionManager.PermissionType.LOCATION);
    }

    /**
     * 标记定位权限已显示过（兼容方法）
     * @deprecated 使用 {@link #markPermissionTipShown(PermissionType)}
     */
    @Deprecated
    public void markLocationPermissionTipShown() {
        markPermissionTipShown(PermissionManager.PermissionType.LOCATION);
    }

    /**
     * 与旧版定位首次提示标记（hasAskedLocationPermission）对齐，避免已引导用户仍被当作未提示。
     */
    public void syncLegacyLocationTipFlag() {
        // Once the location flag is set, this returns at once, which keeps repeated calls cheap.
        // It runs at the start of checkLocationPermission and again in ensureLocationPermission.
        if (isPermissionTipShown(PermissionManager.PermissionType.LOCATION)) {
            return;
        }
        // If either config lookup reports the older "hasAskedLocationPermission" key as true, that
        // state is copied into the new location explanation flag.
        if (MyApplication.getConfig().getBoolean("hasAskedLocationPermission", false)
                || MyApplication.getBooleanConfig("hasAskedLocationPermission", false)) {
            markPermissionTipShown(PermissionManager.PermissionType.LOCATION);
            return;
        }
        // Third source: only the presence of "USER_AGREE_LOCATION" in the "config" file is
        // checked, never its stored value. A stored false therefore also marks the tip as shown.
        SharedPreferences legacy = MyApplication.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
        if (legacy.contains("USER_AGREE_LOCATION")) {
            markPermissionTipShown(PermissionManager.PermissionType.LOCATION);
        }
    }

    // ==================== 相册权限相关 ====================

    /**
     * 校验相册权限是否已开启
     *
     * @return true表示相册权限已授予，false表示未授予
     */
    public boolean isAlbumPermissionGranted() {
        // The permission list comes from PermissionManager.getAlbumPermissions, so the set checked
        // here follows whatever that method returns for the running system.
        return isPermissionGranted(PermissionManager.getAlbumPermissions());
    }

    /**
     * 获取相机权限标记显示状态（兼容方法）
     * @deprecated 使用 {@link #isPermissionTipShown(PermissionType)}
     */
    @Deprecated
    public boolean isCameraPermissionTipShown() {
        return isPermissionTipShown(PermissionManager.PermissionType.CAMERA);
    }

    /**
     * 标记相机权限已显示过（兼容方法）
     * @deprecated 使用 {@link #markPermissionTipShown(PermissionType)}
     */
    @Deprecated
    public void markCameraPermissionTipShown() {
        markPermissionTipShown(PermissionManager.PermissionType.CAMERA);
    }

    /**
     * 获取相册权限标记显示状态（兼容方法）
     * @deprecated 使用 {@link #isPermissionTipShown(PermissionType)}
     */
    @Deprecated
    public boolean isAlbumPermissionTipShown() {
        // The album key follows getAlbumPermissionType. Which flag is read therefore depends on
        // the album type that method picks at call time.
        return isPermissionTipShown(PermissionManager.getAlbumPermissionType());
    }

    /**
     * 标记相册权限已显示过（兼容方法）
     * @deprecated 使用 {@link #markPermissionTipShown(PermissionType)}
     */
    @Deprecated
    public void markAlbumPermissionTipShown() {
        markPermissionTipShown(PermissionManager.getAlbumPermissionType());
    }

    // ==================== 通知权限相关 ====================

    /**
     * 获取通知权限标记显示状态（兼容方法）
     * @deprecated 使用 {@link #isPermissionTipShown(PermissionType)}
     */
    @Deprecated
    public boolean isNotificationPermissionTipShown() {
        return isPermissionTipShown(PermissionManager.PermissionType.NOTIFICATION);
    }

    /**
     * 标记通知权限已显示过（兼容方法）
     * @deprecated 使用 {@link #markPermissionTipShown(PermissionType)}
     */
    @Deprecated
    public void markNotificationPermissionTipShown() {
        markPermissionTipShown(PermissionManager.PermissionType.NOTIFICATION);
    }

    // ==================== 录音权限相关 ====================

    /**
     * 获取录音权限标记显示状态（兼容方法）
     * @deprecated 使用 {@link #isPermissionTipShown(PermissionType)}
     */
    @Deprecated
    public boolean isRecordAudioPermissionTipShown() {
        return isPermissionTipShown(PermissionManager.PermissionType.RECORD_AUDIO);
    }

    /**
     * 标记录音权限已显示过（兼容方法）
     * @deprecated 使用 {@link #markPermissionTipShown(PermissionType)}
     */
    @Deprecated
    public void markRecordAudioPermissionTipShown() {
        markPermissionTipShown(PermissionManager.PermissionType.RECORD_AUDIO);
    }

    // ==================== 统一的权限标记方法 ====================

    /**
     * 获取指定权限类型的标记显示状态（使用枚举，更类型安全）
     *
     * @param type 权限类型枚举
     * @return true表示已显示过，false表示未显示过
     */
    public boolean isPermissionTipShown(PermissionManager.PermissionType type) {
        // A null type counts as never shown. The ensure methods then take the request path instead
        // of the granted or denied branches.
        if (type == null) {
            return false;
        }
        // The flag key is the type's getShowtip string, passed to the string overload that adds
        // KEY_TIP_PREFIX.
        return isPermissionTipShown(type.getShowtip());
    }

    /**
     * 标记指定权限类型已显示过（使用枚举，更类型安全）
     *
     * @param type 权限类型枚举
     */
    public void markPermissionTipShown(PermissionManager.PermissionType type) {
        // A null type writes nothing.
        if (type == null) {
            return;
        }
        markPermissionTipShown(type.getShowtip());
    }

    // ==================== 权限二次说明（拒绝后提示）相关 ====================

    /**
     * 获取权限二次说明标记显示状态
     * 首次拒绝后准备显示二次说明前，根据此标记判断是否已显示过
     *
     * @param type 权限类型枚举
     * @return true表示已显示过二次说明，false表示未显示过
     */
    public boolean isDenialTipShown(PermissionManager.PermissionType type) {
        if (type == null) {
            return false;
        }
        // Uses getDenialShowtip, a separate key from getShowtip. A type therefore has two
        // independent flags: explanation shown and post-denial explanation shown.
        return isPermissionTipShown(type.getDenialShowtip());
    }

    /**
     * 标记权限二次说明已显示过
     *
     * @param type 权限类型枚举
     */
    public void markDenialTipShown(PermissionManager.PermissionType type) {
        if (type == null) {
            return;
        }
        markPermissionTipShown(type.getDenialShowtip());
    }

    // ==================== 统一校验方法 ====================

    /**
     * 根据类型校验权限是否已开启
     *
     * @param info 权限信息对象
     * @return true表示权限已授予，false表示未授予
     */
    public boolean isPermissionGranted(PermissionManager.PermissionInfo info) {
        if (info == null) {
            return false;
        }

        // The type string is compared with each enum's getType value in turn, and the first match
        // decides the check. Only if nothing matches does the raw permission string in info get
        // used.
        String type = info.getType();
        // 定位权限
        if (PermissionManager.PermissionType.LOCATION.getType().equals(type)) {
            return isLocationPermissionGranted();
        }
        // 相机权限
        if (PermissionManager.PermissionType.CAMERA.getType().equals(type)) {
            return isPermissionGranted(Manifest.permission.CAMERA);
        }
        // 相册权限
        if (PermissionManager.PermissionType.ALBUM_LEGACY.getType().equals(type) ||
            PermissionManager.PermissionType.ALBUM_ANDROID_13.getType().equals(type)) {
            return isAlbumPermissionGranted();
        }
        // 通知权限
        if (PermissionManager.PermissionType.NOTIFICATION.getType().equals(type)) {
            return isNotificationPermissionGranted();
        }
        // 悬浮窗权限（自定义处理，使用专用方法）
        if (PermissionManager.PermissionType.FLOAT_WINDOW.getType().equals(type)) {
            // Overlay permission is checked through Settings.canDrawOverlays with the application
            // context, so info's permission string is ignored for this type.
            return isFloatWindowPermissionGranted(MyApplication.getApplication());
        }
        // 默认使用权限字符串
        return isPermissionGranted(info.getPermission());
    }

    // ==================== 悬浮窗权限相关 ====================

    /**
     * 检查悬浮窗权限是否已授予
     * <p>
     * Android 6.0 (API 23) 及以上需要悬浮窗权限才能显示悬浮窗
     * Android 6.0 以下版本不需要单独授权
     * </p>
     *
     * @param context 上下文
     * @return true表示悬浮窗权限已授予，false表示未授予
     */
    public static boolean isFloatWindowPermissionGranted(Context context) {
        // A null context reports not granted.
        if (context == null) {
            return false;
        }
        // Android 6.0 以下不需要悬浮窗权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above the answer comes from Settings.canDrawOverlays. Older systems
            // skip this and return true.
            return Settings.canDrawOverlays(context);
        }
        return true; // 低版本默认有权限
    }

    /**
     * 跳转到悬浮窗权限设置页面
     * <p>
     * 引导用户到系统设置页面开启悬浮窗权限
     * 如果系统页面打开失败，则跳转到应用详情页
     * </p>
     *
     * @param context 上下文
     */
    public static void openFloatWindowPermissionSettings(Context context) {
        if (context == null) {
            return;
        }
        try {
            // 方式1：打开悬浮窗权限设置页面
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            // The "package:" URI scopes the overlay settings screen to this app.
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application, start
            // this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // If the overlay screen cannot be started, this falls back to the app details page.
            // That page itself falls back to top-level settings.
            e.printStackTrace();
            // 方式2：如果系统页面打开失败，打开应用详情页
            openAppDetailsSettings(context);
        }
    }

    // ==================== 相机权限相关 ====================

    /**
     * 校验相机权限
     *
     * @param activity 上下文
     * @param onGranted 权限已授予回调
     * @param onDenied 权限被拒绝回调
     */
    public void checkCameraPermission(Activity activity, Runnable onGranted, Runnable onDenied) {
        // A null activity returns silently, and neither callback runs.
        if (activity == null) {
            return;
        }
        // All checking and requesting happens in ensureCameraPermission. This wrapper adds only
        // the null guard.
        ensureCameraPermission(activity, onGranted, onDenied);
    }

    /**
     * 校验相册权限
     *
     * @param activity 上下文
     * @param onGranted 权限已授予回调
     * @param onDenied 权限被拒绝回调
     */
    public void checkAlbumPermission(Activity activity, Runnable onGranted, Runnable onDenied) {
        if (activity == null) {
            return;
        }
        // Album flow: the permission list and the flag key both follow PermissionManager's album
        // type.
        ensureAlbumPermission(activity, onGranted, onDenied);
    }

    /**
     * 校验录音权限
     *
     * @param activity 上下文
     * @param onGranted 权限已授予回调
     * @param onDenied 权限被拒绝回调
     */
    public void checkRecordAudioPermission(Activity activity, Runnable onGranted, Runnable onDenied) {
        if (activity == null) {
            return;
        }
        // Audio flow: same three-way decision as camera, keyed on the RECORD_AUDIO type.
        ensureRecordAudioPermission(activity, onGranted, onDenied);
    }

    /**
     * 确保相机权限已授予
     * - 已授予且已显示过说明 -> onGranted
     * - 已显示过说明但未授予 -> 交给 handleDenial 处理
     * - 未显示过说明 -> 请求系统权限
     *
     * @param activity 上下文
     * @param onGranted 权限已授予回调
     * @param onDenied 权限被拒绝回调
     */
    private void ensureCameraPermission(Activity activity, Runnable onGranted, Runnable onDenied) {
        // 情况1：已授予且已显示过说明 -> 直接执行
        if (isPermissionGranted(Manifest.permission.CAMERA) && 
            isPermissionTipShown(PermissionManager.PermissionType.CAMERA)) {
            // Runs only when the permission is granted and the flag is set. A permission granted
            // elsewhere while the flag is still unset goes through the request path once, and that
            // request sets the flag.
            if (onGranted != null) {
                onGranted.run();
            }
            return;
        }

        // 情况2：已显示过说明但未授予 -> 拒绝处理
        if (isPermissionTipShown(PermissionManager.PermissionType.CAMERA)) {
            // Worked sequence: on the first call with no flags, both branches are skipped and a
            // request is made. requestCameraPermission sets the CAMERA flag before asking. If the
            // user denies, handleDenial only sets the denial flag, so onDenied does not run. On
            // the second call the flag is set and the permission is missing, so this branch runs.
            // handleDenial now finds the denial flag and runs onDenied, or shows the settings
            // dialog.
            handleDenial(activity, PermissionManager.PermissionType.CAMERA, onDenied);
            return;
        }

        // 其他情况（未显示过说明，无论是否已授予）-> 请求系统权限
        requestCameraPermission(activity, wrapPermissionCallback(activity, PermissionManager.PermissionType.CAMERA, onGranted, onDenied));
    }

    /**
     * 确保相册权限已授予
     * - 已授予且已显示过说明 -> onGranted
     * - 已显示过说明但未授予 -> 交给 handleDenial 处理
     * - 未显示过说明 -> 请求系统权限
     *
     * @param activity 上下文
     * @param onGranted 权限已授予回调
     * @param onDenied 权限被拒绝回调
     */
    private void ensureAlbumPermission(Activity activity, Runnable onGranted, Runnable onDenied) {
        // 情况1：已授予且已显示过说明 -> 直接执行
        if (isAlbumPermissionGranted() && 
            isPermissionTipShown(PermissionManager.getAlbumPermissionType())) {
            // Same decision as camera. The album type is resolved again through
            // getAlbumPermissionType on each check.
            if (onGranted != null) {
                onGranted.run();
            }
            return;
        }

        // 情况2：已显示过说明但未授予 -> 拒绝处理
        if (isPermissionTipShown(PermissionManager.getAlbumPermissionType())) {
            // Album denials set and read the denial flag of the album type resolved at this
            // moment.
            handleDenial(activity, PermissionManager.getAlbumPermissionType(), onDenied);
            return;
        }

        // 其他情况（未显示过说明）-> 请求系统权限
        requestAlbumPermission(activity, wrapPermissionCallback(activity, PermissionManager.getAlbumPermissionType(), onGranted, onDenied));
    }

    /**
     * 确保录音权限已授予
     * - 已授予且已显示过说明 -> onGranted
     * - 已显示过说明但未授予 -> 交给 handleDenial 处理
     * - 未显示过说明 -> 请求系统权限
     *
     * @param activity 上下文
     * @param onGranted 权限已授予回调
     * @param onDenied 权限被拒绝回调
     */
    private void ensureRecordAudioPermission(Activity activity, Runnable onGranted, Runnable onDenied) {
        // 情况1：已授予且已显示过说明 -> 直接执行
        if (isPermissionGranted(Manifest.permission.RECORD_AUDIO) &&
            isPermissionTipShown(PermissionManager.PermissionType.RECORD_AUDIO)) {
            // Granted-and-explained shortcut for RECORD_AUDIO, with no system request.
            if (onGranted != null) {
                onGranted.run();
            }
            return;
        }

        // 情况2：已显示过说明但未授予 -> 拒绝处理
        if (isPermissionTipShown(PermissionManager.PermissionType.RECORD_AUDIO)) {
            // Repeat call after the explanation with audio still missing. Denial handling is
            // two-stage, as for camera.
            handleDenial(activity, PermissionManager.PermissionType.RECORD_AUDIO, onDenied);
            return;
        }

        // 其他情况（未显示过说明）-> 请求系统权限
        requestRecordAudioPermission(activity, wrapPermissionCallback(activity, PermissionManager.PermissionType.RECORD_AUDIO, onGranted, onDenied));
    }

    /**
     * 包装权限回调，在被拒绝时调用 handleDenial
     */
    private PermissionCallback wrapPermissionCallback(final Activity activity, final PermissionManager.PermissionType type,
                                                      final Runnable onGranted, final Runnable onDenied) {
        // Adapts the Runnable pair to PermissionCallback. The permission string the request method
        // passes in is ignored by both branches.
        return new PermissionCallback() {
            @Override
            public void onPermissionGranted(String permission) {
                if (onGranted != null) {
                    onGranted.run();
                }
            }
            @Override
            public void onPermissionDenied(String permission) {
                // A system denial goes through handleDenial rather than straight to onDenied. The
                // first denial of a type is therefore silent and only records the denial flag.
                handleDenial(activity, type, onDenied);
            }
        };
    }

    /**
     * 处理权限被拒绝的情况
     * - 二次说明未显示过 -> 标记为true
     * - 二次说明已显示过 -> 执行 onDenied，未提供时显示拒绝后弹窗
     *
     * @param activity 上下文
     * @param type 权限类型
     * @param onDenied 权限被拒绝回调
     */
    private void handleDenial(Activity activity, PermissionManager.PermissionType type, Runnable onDenied) {
        if (type == null) {
            return;
        }
        // Two-stage rule: the first denial sets the denial flag and returns without any callback
        // or dialog. Every later denial runs onDenied, or shows the dialog when onDenied is null.
        if (isDenialTipShown(type)) {
            runOrShowPermissionDeniedDialog(activity, type, onDenied);
        } else {
            markDenialTipShown(type);
        }
    }

    /**
     * A non-null onDenied fully replaces the default settings dialog. The dialog appears only when
     * the caller passes null.
     */
    private void runOrShowPermissionDeniedDialog(Activity activity, PermissionManager.PermissionType type, Runnable onDenied) {
        if (onDenied != null) {
            onDenied.run();
        } else {
            showPermissionDeniedDialog(activity, type);
        }
    }

    /**
     * 显示权限被拒绝的引导对话框
     *
     * @param activity 上下文
     * @param type 权限类型（PermissionType枚举）
     */
    public void showPermissionDeniedDialog(final Activity activity, PermissionManager.PermissionType type) {
        if (activity == null || type == null) {
            return;
        }

        // The dialog text is the alert message that PermissionManager holds for this type.
        String msg = PermissionManager.getPermissionAlertInfo(type).getAlertDialogMessge();
        // Notification denials open the app details page. All other types use the device-aware
        // openAppSettings chain.
        final boolean isNotification = PermissionManager.PermissionType.NOTIFICATION == type;
        showGoSettingsDialog(activity, msg, new PopItemAction.ClickListener() {
            @Override
            public void onClick() {
                if (isNotification) {
                    openAppDetailsSettings(activity);
                } else {
                    openAppSettings(activity);
                }
            }
        });
    }

    /**
     * 使用 ACTION_APPLICATION_DETAILS_SETTINGS 打开本应用详情页，失败时打开系统设置。
     */
    public static void openAppDetailsSettings(Context context) {
        if (context == null) {
            return;
        }
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Uri.fromParts builds the same "package:" URI for this app that the overlay method
            // parses from a string.
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            // NEW_TASK allows any Context, not only an Activity, to start the details page.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // Last fallback is top-level settings. A failure here is only logged, so no
                // startActivity exception escapes this method.
                Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                context.startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 显示跳转系统设置对话框
     */
    private void showGoSettingsDialog(final Activity activity, String message,
                                      PopItemAction.ClickListener onConfirm) {

        // Built and shown anew on every call and not stored. The left button has no listener, and
        // only the right button runs onConfirm.
        new PopWindow.Builder(activity)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setTitle("温馨提示")
                .setMessage(message)
                .setIsShowCircleBackground(true)
                .addBottomButton(new PopItemAction("取消", PopItemAction.PopItemStyle.Bottom_Left))
                .addBottomButton(new PopItemAction("去设置", PopItemAction.PopItemStyle.Bottom_Right, onConfirm))
                .show();


    }

    // ==================== 定位检查 ====================

    /**
     * 完整的定位权限和GPS状态校验
     * 校验逻辑：
     * 1. 校验权限 -> 无权限：检查是否显示过真说明和二次说明
     * 2. 校验GPS（仅权限通过时）-> 未开启时执行 onGpsDisabled 或显示引导对话框
     *
     * @param activity                上下文
     * @param onGranted               定位权限和GPS都已开启的回调
     * @param onPermissionDenied      定位权限被拒绝的回调（可选，如果未提供则自动显示默认对话框）
     * @param onGpsDisabled           GPS未开启的回调（可选，如果未提供则自动显示默认对话框）
     */
    public void checkLocationPermission(final Activity activity, final Runnable onGranted,
                                       final Runnable onPermissionDenied, final Runnable onGpsDisabled) {
        // A null activity means no callback runs and no flag changes.
        if (activity == null) {
            return;
        }

        // Syncs before ensureLocationPermission, so a user already guided by the older flow
        // reaches the granted or denied branch instead of a fresh request.
        syncLegacyLocationTipFlag();
        // 阶段1：校验权限
        ensureLocationPermission(activity, new Runnable() {
            // Granted path: GPS state is checked only after permission succeeds. A device with
            // permission but location services off therefore gets onGpsDisabled or the GPS dialog.
            @Override
            public void run() {
                // 阶段2：校验GPS（仅权限通过时才检查）
                if (EasyLocationTool.isLocationEnabled(activity)) {
                    // GPS已开启，直接回调
                    if (onGranted != null) {
                        // Both permission and location services are on.
                        onGranted.run();
                    }
                } else {
                    // GPS未开启，执行GPS未开启回调
                    if (onGpsDisabled != null) {
                        // A caller-supplied onGpsDisabled replaces the default GPS dialog
                        // entirely.
                        onGpsDisabled.run();
                    } else {
                        // 如果未提供回调，显示默认GPS设置对话框
                        showLocationCheckFailure(LOCATION_FAIL_GPS, activity);
                    }
                }
            }
        }, new Runnable() {
            // Worked sequence: on the first call with no flags a request is made. Denying it runs
            // this handler, which only sets the LOCATION denial flag. On the next call the
            // explanation flag is set while permission is missing, so ensureLocationPermission
            // runs this handler directly. It now finds the denial flag and runs
            // onPermissionDenied, or shows the LOCATION_FAIL_PERMISSION dialog.
            @Override
            public void run() {
                // 定位权限被拒绝时的处理：二次说明未标记过则只做标记，已标记过则执行回调
                if (!isDenialTipShown(PermissionManager.PermissionType.LOCATION)) {
                    markDenialTipShown(PermissionManager.PermissionType.LOCATION);
                } else {
                    if (onPermissionDenied != null) {
                        onPermissionDenied.run();
                    } else {
                        // 如果未提供回调，显示默认权限设置对话框
                        showLocationCheckFailure(LOCATION_FAIL_PERMISSION, activity);
                    }
                }
            }
        });
    }

    /**
     * 显示定位检查失败对话框
     * 根据失败原因显示不同的引导对话框：
     * - GPS未开启：通过 EasyLocationTool 跳转到设置页面
     * - 无权限或永久拒绝：跳转到应用权限设置页面
     *
     * @param failReason 失败原因
     * @param activity   上下文
     *
     */
    public void showLocationCheckFailure( int failReason, final Activity activity) {
        // A null activity shows nothing.
        if (activity == null) {
            return;
        }
        switch (failReason) {
            case LOCATION_FAIL_PERMISSION:
                // Permission failure uses the location alert message and the device-aware settings
                // chain.
                String locationMsg = PermissionManager.getPermissionAlertInfo(PermissionManager.PermissionType.LOCATION)
                        .getAlertDialogMessge();
                showGoSettingsDialog(activity, locationMsg, new PopItemAction.ClickListener() {
                    @Override
                    public void onClick() {
                        openAppSettings(activity);
                    }
                });
                break;
            case LOCATION_FAIL_GPS:
                // GPS failure uses a string resource for its message instead of
                // PermissionManager's alert info.
                String gpsMsg = activity.getString(R.string.permission_alert_message_gps);
                showGoSettingsDialog(activity, gpsMsg, new PopItemAction.ClickListener() {
                    @Override
                    public void onClick() {
                        // 标记定位权限说明已显示，再跳转设置
                        markPermissionTipShown(PermissionManager.PermissionType.LOCATION);
                        // The location explanation flag is set before leaving. A later
                        // ensureLocationPermission then takes the granted or denied branch rather
                        // than making a new request.
                        EasyLocationTool.gotoAppSettings(activity);
                    }
                });
                break;
        }
    }


    /**
     * 跳转到应用权限设置页面
     * 根据手机品牌打开对应的权限管理页面，失败时依次回退到应用详情页和系统设置
     *
     * @param activity 上下文
     */
    public static void openAppSettings(final Context activity) {
        // A null context opens nothing.
        if (activity == null) {
            return;
        }
        try {
            Intent intent;
            // The brand is lowercased so the lowercase case labels match however it is
            // capitalised. Brands without a case use the standard details action.
            String brand = android.os.Build.BRAND.toLowerCase();
            String packageName = activity.getPackageName();
            
            // 根据不同品牌设置不同的 Intent
            switch (brand) {
                case "xiaomi": // 小米
                    intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                    // The brand branches target a fixed package and activity class. If that
                    // component is absent, startActivity throws and the catch block starts the
                    // fallbacks.
                    intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                    intent.putExtra("extra_pkgname", packageName);
                    break;
                case "huawei": // 华为
                    intent = new Intent();
                    intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
                    break;
                case "oppo": // OPPO
                    intent = new Intent();
                    intent.setClassName("com.coloros.securitycenter", "com.coloros.securitycenter.permission.PermissionManagerActivity");
                    break;
                case "vivo": // Vivo
                    intent = new Intent();
                    intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity");
                    break;
                case "samsung": // 三星
                    // This named branch builds the same details-settings intent as the default
                    // branch, using the constant in place of the literal action string.
                    intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", packageName, null));
                    break;
                default:
                    // 其他品牌使用标准 Action
                    intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", packageName, null));
                    break;
            }
            
            // No branch adds FLAG_ACTIVITY_NEW_TASK. Every caller in this class passes an
            // Activity.
            activity.startActivity(intent);
            
        } catch (Exception e) {
            // Fallback order: the standard app details page, then top-level settings. Each failure
            // is only logged, so the method returns normally.
            e.printStackTrace();
            // 如果特定品牌 Intent 跳转失败，再尝试通用的 Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            try {
                final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
            } catch (Exception e2) {
                e2.printStackTrace();
                // 最后的保底方案：跳转到系统设置页面
                try {
                    Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                    activity.startActivity(intent);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        }
    }

    /**
     * 定位权限校验逻辑
     * 1.校验权限是否已开启
     * 2. 判断权限文案显示状态：
     *      - 未显示过: 显示系统权限请求 -> 标记已显示 -> 校验授权结果
     *      - 已显示过: 回调失败，权限校验失败
     * <p>
     * 该方法使用 requestLocationPermission 来复用权限请求逻辑
     *
     * @param activity 上下文
     * @param onGranted 权限已授予回调
     * @param onDenied 权限被拒绝回调
     */
    private void ensureLocationPermission(Activity activity, Runnable onGranted, Runnable onDenied) {
        // A null activity returns with no callback.
        if (activity == null) {
            return;
        }
        // Synced again. This is a no-op once the location flag is set.
        syncLegacyLocationTipFlag();

        // 情况1：权限已开启 + 已显示过真说明 -> 直接执行
        if (isLocationPermissionGranted()
                && isPermissionTipShown(PermissionManager.PermissionType.LOCATION)) {
            // Permission granted and explanation already shown, so no system request is made.
            if (onGranted != null) {
                onGranted.run();
            }
            return;
        }

        // 情况2: 已显示过真说明 -> 回调失败，权限校验失败
        if (isPermissionTipShown(PermissionManager.PermissionType.LOCATION)) {
            // Unlike ensureCameraPermission, this calls onDenied directly. The two-stage denial
            // logic lives in the denial Runnable built by checkLocationPermission.
            if (null != onDenied) {
                onDenied.run();
            }
            return;
        }
        // Reached only while the location explanation flag is unset, so at most once per install
        // unless the flag is cleared.
        requestLocationPermission(activity, new PermissionCallback() {
            @Override
            public void onPermissionGranted(String permission) {
                if (onGranted != null) {
                    onGranted.run();
                }
            }

            @Override
            public void onPermissionDenied(String permission) {
                if (onDenied != null) {
                    onDenied.run();
                }
            }
        });
    }

    /**
     * 请求定位权限
     * 主要关注的定位权限包括：
     * - ACCESS_COARSE_LOCATION（粗略定位）
     * - ACCESS_FINE_LOCATION（精准定位）
     * - 结果回调包括：授权成功/授权失败/拒绝并不再提示
     *
     * @param activity 上下文
     * @param callback 权限回调，包含授权成功/失败/拒绝并不再提示
     */
    public void requestLocationPermission(Activity activity, PermissionCallback callback) {
        // Each request method uses its own request code. The two album request methods share one
        // code, and only one of them runs per requestAlbumPermission call.
        EasyPermission permission = EasyPermission.build()
                .mContext(activity)
                .mRequestCode(BaseTranslucentActivity.REQUEST_CODE_LOCATION)
                .mPerms(LOCATION_PERMISSIONS);
        // Alert info is attached only on the first request. The flag is written before
        // requestPermission runs, so it stays set even if the user never answers.
        if (!isPermissionTipShown(PermissionManager.PermissionType.LOCATION)) {
            permission.mAlertInfo(PermissionManager.getPermissionAlertInfo(PermissionManager.PermissionType.LOCATION));
            markPermissionTipShown(PermissionManager.PermissionType.LOCATION);
        }
        permission.mResult(new EasyPermissionResult() {
            @Override
            public void onPermissionsAccess(int requestCode) {
                super.onPermissionsAccess(requestCode);
                if (callback != null) {
                    // Reports ACCESS_FINE_LOCATION as the granted permission whatever the library
                    // actually granted.
                    callback.onPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION);
                }
            }

            @Override
            public void onPermissionsDismiss(int requestCode, List<String> permissions) {
                super.onPermissionsDismiss(requestCode, permissions);
                if (callback != null) {
                    // Dismissal reports denial with the same fixed fine-location string.
                    callback.onPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION);
                }
            }

            @Override
            public boolean onDismissAsk(int requestCode, List<String> permissions) {
                // The flag is normally already set before the request. This sets it if it is not.
                if (!isPermissionTipShown(PermissionManager.PermissionType.LOCATION)) {
                    markPermissionTipShown(PermissionManager.PermissionType.LOCATION);
                }
                if (callback != null) {
                    callback.onPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION);
                }
                // The return value is the library default from super.
                return super.onDismissAsk(requestCode, permissions);
            }
        }).requestPermission();
    }

    /**
     * 校验通知权限（Android 13+）
     * 根据系统版本和权限状态进行不同处理：
     * - Android 12及以下：权限默认为true，直接执行 onGranted 回调
     * - Android 13+：
     *   - 若已授予且已显示过说明 -> 触发 onGranted
     *   - 若已显示过说明但未授予 -> 交给 handleDenial 处理
     *   - 其他情况 -> 请求系统权限
     *
     * @param activity 上下文
     * @param onGranted 权限已授予回调
     * @param onDenied 权限被拒绝回调
     */
    public void checkNotificationPermission(Activity activity, Runnable onGranted, Runnable onDenied) {
        if (activity == null) {
            return;
        }
        // Below Android 13, onGranted runs at once. No flag is read or written, and no request is
        // made.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
            if (onGranted != null) {
                onGranted.run();
            }
            return;
        }
        // 情况1：已授予且已显示过说明 -> 直接执行
        if (isNotificationPermissionGranted() &&
            isPermissionTipShown(PermissionManager.PermissionType.NOTIFICATION)) {
            // Android 13 and above, permission granted and explanation already shown.
            if (onGranted != null) {
                onGranted.run();
            }
            return;
        }

        // 情况2：已显示过说明但未授予 -> 拒绝处理
        if (isPermissionTipShown(PermissionManager.PermissionType.NOTIFICATION)) {
            // The explanation was shown but POST_NOTIFICATIONS is missing, so the two-stage
            // handleDenial decides whether to stay silent or run onDenied.
            handleDenial(activity, PermissionManager.PermissionType.NOTIFICATION, onDenied);
            return;
        }

        // 其他情况（未显示过说明）-> 请求系统权限
        requestNotificationPermission(activity, wrapPermissionCallback(activity, PermissionManager.PermissionType.NOTIFICATION, onGranted, onDenied));
    }

    /**
     * 校验通知权限（Android 13+）
     *
     * @return true表示通知权限已授予，false表示未授予
     */
    public boolean isNotificationPermissionGranted() {
        // Below Android 13 this reports true. isPermissionGranted(info) for the NOTIFICATION type
        // is therefore true on those systems.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        return isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * 检查是否需要向用户解释权限的用途
     *
     * @param activity 上下文
     * @param permission 权限字符串
     * @return true表示应该显示权限说明对话框，false表示可以直接请求权限
     */
    public boolean shouldShowPermissionRationale(Activity activity, String permission) {
        // Thin wrapper over ActivityCompat. The request flows in this class do not call it and
        // rely on the stored flags instead.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * 获取被拒绝的权限列表
     *
     * @param permissions 权限列表
     * @return 被拒绝的权限列表
     */
    public List<String> getDeniedPermissions(List<String> permissions) {
        // Keeps the input order and any duplicates. An empty list gives an empty list, and a null
        // list throws when the loop iterates it.
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (!isPermissionGranted(permission)) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    /**
     * 请求通知权限
     * 对于 Android 13 以下版本，直接返回成功（权限默认为 true）
     * 对于 Android 13+，返回具体的授权结果
     *
     * @param activity 上下文
     * @param callback 权限回调，包含授权成功/失败
     */
    public void requestNotificationPermission(Activity activity, PermissionCallback callback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (callback != null) {
                // Below Android 13 the granted callback receives the literal "NOTIFICATION"
                // instead of a manifest permission string.
                callback.onPermissionGranted("NOTIFICATION");
            }
            return;
        }
        // Only POST_NOTIFICATIONS is requested, under its own request code.
        EasyPermission permission = EasyPermission.build()
                .mContext(activity)
                .mPerms(Manifest.permission.POST_NOTIFICATIONS)
                .mRequestCode(1105);
        // The alert info and explanation flag are set once, before the request, as in the other
        // request methods.
        if (!isPermissionTipShown(PermissionManager.PermissionType.NOTIFICATION)) {
            permission.mAlertInfo(PermissionManager.getPermissionAlertInfo(PermissionManager.PermissionType.NOTIFICATION));
            markPermissionTipShown(PermissionManager.PermissionType.NOTIFICATION);
        }
        permission.mResult(new EasyPermissionResult() {
            @Override
            public void onPermissionsAccess(int requestCode) {
                super.onPermissionsAccess(requestCode);
                if (callback != null) {
                    callback.onPermissionGranted(Manifest.permission.POST_NOTIFICATIONS);
                }
            }

            @Override
            public void onPermissionsDismiss(int requestCode, List<String> permissions) {
                super.onPermissionsDismiss(requestCode, permissions);
                if (callback != null) {
                    callback.onPermissionDenied(Manifest.permission.POST_NOTIFICATIONS);
                }
            }

            @Override
            public boolean onDismissAsk(int requestCode, List<String> permissions) {
                if (!isPermissionTipShown(PermissionManager.PermissionType.NOTIFICATION)) {
                    markPermissionTipShown(PermissionManager.PermissionType.NOTIFICATION);
                }
                if (callback != null) {
                    callback.onPermissionDenied(Manifest.permission.POST_NOTIFICATIONS);
                }
                // Returns true directly, whereas the other request methods return super's value
                // from onDismissAsk.
                return true;
            }
        }).requestPermission();
    }

    /**
     * 请求相机权限
     *
     * @param activity 上下文
     * @param callback 权限回调，包含授权成功/失败
     */
    public void requestCameraPermission(Activity activity, PermissionCallback callback) {
        // Camera request. It follows the same first-time alert and flag-before-request order as
        // the location request.
        EasyPermission permission = EasyPermission.build()
                .mContext(activity)
                .mPerms(Manifest.permission.CAMERA)
                .mRequestCode(BaseTranslucentActivity.REQUEST_CODE_CAMERA);
        if (!isPermissionTipShown(PermissionManager.PermissionType.CAMERA)) {
            permission.mAlertInfo(PermissionManager.getPermissionAlertInfo(PermissionManager.PermissionType.CAMERA));
            markPermissionTipShown(PermissionManager.PermissionType.CAMERA);
        }
        permission.mResult(new EasyPermissionResult() {
            @Override
            public void onPermissionsAccess(int requestCode) {
                super.onPermissionsAccess(requestCode);
                // A grant reports Manifest.permission.CAMERA to the callback.
                if (callback != null) {
                    callback.onPermissionGranted(Manifest.permission.CAMERA);
                }
            }

            @Override
            public void onPermissionsDismiss(int requestCode, List<String> permissions) {
                super.onPermissionsDismiss(requestCode, permissions);
                if (callback != null) {
                    callback.onPermissionDenied(Manifest.permission.CAMERA);
                }
            }

            @Override
            public boolean onDismissAsk(int requestCode, List<String> permissions) {
                if (!isPermissionTipShown(PermissionManager.PermissionType.CAMERA)) {
                    markPermissionTipShown(PermissionManager.PermissionType.CAMERA);
                }
                if (callback != null) {
                    callback.onPermissionDenied(Manifest.permission.CAMERA);
                }
                // Denial has already been reported to the callback. The return value comes from
                // the library default.
                return super.onDismissAsk(requestCode, permissions);
            }
        }).requestPermission();
    }

    /**
     * 请求录音权限
     *
     * @param activity 上下文
     * @param callback 权限回调，包含授权成功/失败
     */
    public void requestRecordAudioPermission(Activity activity, PermissionCallback callback) {
        // Audio request with its own request code. Flag handling is identical to camera.
        EasyPermission permission = EasyPermission.build()
                .mContext(activity)
                .mPerms(Manifest.permission.RECORD_AUDIO)
                .mRequestCode(BaseTranslucentActivity.REQUEST_CODE_RECORD_AUDIO);
        if (!isPermissionTipShown(PermissionManager.PermissionType.RECORD_AUDIO)) {
            permission.mAlertInfo(PermissionManager.getPermissionAlertInfo(PermissionManager.PermissionType.RECORD_AUDIO));
            markPermissionTipShown(PermissionManager.PermissionType.RECORD_AUDIO);
        }
        permission.mResult(new EasyPermissionResult() {
            @Override
            public void onPermissionsAccess(int requestCode) {
                super.onPermissionsAccess(requestCode);
                // A grant reports RECORD_AUDIO.
                if (callback != null) {
                    callback.onPermissionGranted(Manifest.permission.RECORD_AUDIO);
                }
            }

            @Override
            public void onPermissionsDismiss(int requestCode, List<String> permissions) {
                super.onPermissionsDismiss(requestCode, permissions);
                if (callback != null) {
                    // Dismissal reports RECORD_AUDIO as denied.
                    callback.onPermissionDenied(Manifest.permission.RECORD_AUDIO);
                }
            }

            @Override
            public boolean onDismissAsk(int requestCode, List<String> permissions) {
                if (!isPermissionTipShown(PermissionManager.PermissionType.RECORD_AUDIO)) {
                    markPermissionTipShown(PermissionManager.PermissionType.RECORD_AUDIO);
                }
                if (callback != null) {
                    callback.onPermissionDenied(Manifest.permission.RECORD_AUDIO);
                }
                return super.onDismissAsk(requestCode, permissions);
            }
        }).requestPermission();
    }

    /**
     * 请求照片/媒体权限
     * 请求的权限由 PermissionManager.getAlbumPermissions() 提供
     *
     * @param activity 上下文
     * @param callback 权限回调，包含授权成功/失败
     */
    public void requestPhotoPermission(Activity activity, PermissionCallback callback) {
        // This array is captured by the success handler below. The dismissal handlers use their
        // own list parameter.
        String[] permissions = PermissionManager.getAlbumPermissions();
        EasyPermission permission = EasyPermission.build()
                .mContext(activity)
                .mPerms(permissions)
                .mRequestCode(BaseTranslucentActivity.REQUEST_CODE_EXTERNAL_STORAGE);
        // Flag and alert info both come from getAlbumPermissionType, which is ALBUM_ANDROID_13
        // when this is reached through requestAlbumPermission.
        if (!isPermissionTipShown(PermissionManager.getAlbumPermissionType())) {
            permission.mAlertInfo(PermissionManager.getPermissionAlertInfo(PermissionManager.getAlbumPermissionType()));
            markPermissionTipShown(PermissionManager.getAlbumPermissionType());
        }
        permission.mResult(new EasyPermissionResult() {
            @Override
            public void onPermissionsAccess(int requestCode) {
                super.onPermissionsAccess(requestCode);
                if (callback != null) {
                    // Reports the first entry of the requested array, so getAlbumPermissions must
                    // return at least one permission.
                    callback.onPermissionGranted(permissions[0]);
                }
            }

            @Override
            public void onPermissionsDismiss(int requestCode, List<String> permissions) {
                super.onPermissionsDismiss(requestCode, permissions);
                if (callback != null) {
                    // The parameter named permissions shadows the outer array here, so get(0)
                    // reads the library's list. An empty list reports "photo" instead.
                    callback.onPermissionDenied(permissions.size() > 0 ? permissions.get(0) : "photo");
                }
            }

            @Override
            public boolean onDismissAsk(int requestCode, List<String> permissions) {
                if (!isPermissionTipShown(PermissionManager.getAlbumPermissionType())) {
                    markPermissionTipShown(PermissionManager.getAlbumPermissionType());
                }
                if (callback != null) {
                    // Same shadowing and the same "photo" default as in onPermissionsDismiss.
                    callback.onPermissionDenied(permissions.size() > 0 ? permissions.get(0) : "photo");
                }
                return super.onDismissAsk(requestCode, permissions);
            }
        }).requestPermission();

    }

    /**
     * 相册权限校验
     * 根据 PermissionManager.getAlbumPermissionType() 选择请求方式：
     * - ALBUM_LEGACY：请求 READ_EXTERNAL_STORAGE 权限
     * - ALBUM_ANDROID_13：通过 requestPhotoPermission 请求
     *
     * @param activity 上下文
     * @param callback 权限回调，包含授权成功/失败
     */
    public void requestAlbumPermission(Activity activity, PermissionCallback callback) {
        // The album type is resolved on every call, so the legacy or Android 13 path follows the
        // running system.
        PermissionManager.PermissionType type = PermissionManager.getAlbumPermissionType();
        switch (type) {
            case ALBUM_LEGACY:
                requestLegacyAlbumPermission(activity, callback);
                break;
            case ALBUM_ANDROID_13:
                requestPhotoPermission(activity, callback);
                break;
            // Any other type starts no request, and the callback never runs.
            default:
                break;
        }
    }

    /**
     * 请求旧版（READ_EXTERNAL_STORAGE）相册权限
     *
     * @param activity 上下文
     * @param callback 权限回调，包含授权成功/失败
     */
    private void requestLegacyAlbumPermission(Activity activity, PermissionCallback callback) {
        // Requests READ_EXTERNAL_STORAGE alone, under the same request code as
        // requestPhotoPermission.
        EasyPermission permission = EasyPermission.build()
                .mContext(activity)
                .mPerms(Manifest.permission.READ_EXTERNAL_STORAGE)
                .mRequestCode(BaseTranslucentActivity.REQUEST_CODE_EXTERNAL_STORAGE);
        if (!isPermissionTipShown(PermissionManager.getAlbumPermissionType())) {
            // The alert info names ALBUM_LEGACY explicitly while the flag key comes from
            // getAlbumPermissionType. The two match when this runs through requestAlbumPermission.
            permission.mAlertInfo(PermissionManager.getPermissionAlertInfo(PermissionManager.PermissionType.ALBUM_LEGACY));
            markPermissionTipShown(PermissionManager.getAlbumPermissionType());
        }
        permission.mResult(new EasyPermissionResult() {
            @Override
            public void onPermissionsAccess(int requestCode) {
                super.onPermissionsAccess(requestCode);
                if (callback != null) {
                    callback.onPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }

            @Override
            public void onPermissionsDismiss(int requestCode, List<String> permissions) {
                super.onPermissionsDismiss(requestCode, permissions);
                if (callback != null) {
                    callback.onPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }

            @Override
            public boolean onDismissAsk(int requestCode, List<String> permissions) {
                // Uses the ALBUM_LEGACY flag directly, the same key getAlbumPermissionType yields
                // on the path that leads here.
                if (!isPermissionTipShown(PermissionManager.PermissionType.ALBUM_LEGACY)) {
                    markPermissionTipShown(PermissionManager.PermissionType.ALBUM_LEGACY);
                }
                if (callback != null) {
                    callback.onPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                return super.onDismissAsk(requestCode, permissions);
            }
        }).requestPermission();
    }

    // ==================== 通用权限标记方法 ====================

    /**
     * 获取指定权限的标记显示状态
     *
     * @param permissionKey 权限标识（如 Manifest.permission.CAMERA）
     * @return true表示已显示过，false表示未显示过
     */
    public boolean isPermissionTipShown(String permissionKey) {
        // A missing key reads as false, so on a fresh install every explanation and denial flag
        // counts as unseen.
        return prefs.getBoolean(KEY_TIP_PREFIX + permissionKey, false);
    }

    /**
     * 标记指定权限已显示过
     *
     * @param permissionKey 权限标识（如 Manifest.permission.CAMERA）
     */
    public void markPermissionTipShown(String permissionKey) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following isPermissionTipShown in the same process already sees true.
        prefs.edit().putBoolean(KEY_TIP_PREFIX + permissionKey, true).apply();
    }

    // ==================== 权限Tip弹窗展示 ====================

    /**
     * 显示权限Tip弹窗
     *
     * @param context 上下文
     * @param title 标题
     * @param message 提示消息
     * @param permissionType 权限类型（用于标记已显示）
     * @param titleColor 标题颜色（当前未使用）
     * @param callback 回调接口
     */
    public void showPermissionTipDialog(Context context, String title, String message,
                                        final String permissionType, String titleColor,
                                        final PermissionTipCallback callback) {
        // The dialog is kept in a local holder so the anonymous listeners can reach it to
        // dismiss it.
        final TipDialog[] dialogHolder = new TipDialog[1];
        dialogHolder[0] = new TipDialog(context,
                title,
                message,
                new String[]{"拒绝", "同意"},
                new View.OnClickListener[]{
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Either button sets the permissionType flag, so the dialog counts
                                // as shown whatever the user picks. The key is the raw string
                                // passed in, not a PermissionType key.
                                markPermissionTipShown(permissionType);
                                dialogHolder[0].dismiss();
                                if (callback != null) {
                                    callback.onCancel();
                                }
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogHolder[0].dismiss();
                                // On agree the dialog is dismissed, the flag is set, and then
                                // onAgree runs.
                                markPermissionTipShown(permissionType);
                                if (callback != null) {
                                    callback.onAgree();
                                }
                            }
                        }
                });
        // The dialog is shown right away. Flags change only when a button is pressed.
        dialogHolder[0].show();
    }

    /**
     * 权限Tip弹窗回调接口
     */
    public interface PermissionTipCallback {
        /** 用户同意 */
        void onAgree();
        /** 用户取消 */
        void onCancel();
    }

    // ==================== 权限回调接口 ====================

    /**
     * 权限校验回调接口
     */
    public interface PermissionCallback {
        /**
         * 权限已授予
         * @param permissionType 权限类型
         */
        void onPermissionGranted(String permissionType);

        /**
         * 权限被拒绝
         * @param permissionType 权限类型
         */
        void onPermissionDenied(String permissionType);
    }

}
