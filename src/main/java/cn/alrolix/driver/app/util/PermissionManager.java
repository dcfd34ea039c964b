/*
 * Builds permission prompt text and permission request data from the PermissionType enum. For each
 * permission the enum holds a display name, a description, a manifest permission string, a type
 * key, two tip key strings and prompt text. Album handling branches on SDK_INT: level 33 and above
 * picks the photo entry and lower levels pick the storage entry, while the raw permission array
 * adds a third branch at 34. getDynamicPermissions assembles an ordered PermissionInfo list, and
 * the lookup methods scan the enum by manifest string or by type key. Nothing is mutable; every
 * call builds new objects.
 */
package cn.alrolix.driver.app.util;

import android.os.Build;

import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.util.ArrayList;
import java.util.List;

public class PermissionManager {
    
    private static final String APP_NAME = "示例司机端";
    
    /**
     * 获取权限弹框文案信息
     */
    public static PermissionAlertInfo getPermissionAlertInfo(PermissionType type) {
        // For CAMERA, the title is APP_NAME followed by 需要 and 相机权限. The content appends the
        // go-to-settings sentence to topTip, so the topTip text appears in both topTip and
        // content.
        String title = APP_NAME + "需要" + type.getName();
        String topTip = APP_NAME + type.getTopTip();
        String content = topTip + ",点击\"去设置\"允许访问";
        
        return new PermissionAlertInfo(title, topTip, content);
    }
    
    /**
     * 获取相册权限信息
     */
    public static PermissionInfo getAlbumPermissionInfo() {
        // Delegates so the album entry follows the same SDK branch as getAlbumPermissionType.
        return getPermissionInfoByType(getAlbumPermissionType());
    }
    
    /**
     * 获取相册权限类型
     */
    public static PermissionType getAlbumPermissionType() {
        // Android 13+ 使用精细化图片权限，Android 12 及以下使用存储权限
        if (Build.VERSION.SDK_INT >= 33) {
            // SDK_INT 33 or higher yields the PHOTO-type entry, whose permission is
            // READ_MEDIA_IMAGES. SDK_INT 32, for example, falls through to the STORAGE-type entry.
            return PermissionType.ALBUM_ANDROID_13;
        } else {
            return PermissionType.ALBUM_LEGACY;
        }
    }
    
    /**
     * 获取相册权限数组
     */
    public static String[] getAlbumPermissions() {
        // Android 14+ 使用媒体权限
        if (Build.VERSION.SDK_INT >= 34) {
            // From level 34 the array holds two entries, adding READ_MEDIA_VISUAL_USER_SELECTED.
            // The PermissionType chosen for the same device still names only READ_MEDIA_IMAGES.
            return new String[]{
                    android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            };
        }
        // Android 13+ 使用图片权限
        else if (Build.VERSION.SDK_INT >= 33) {
            // Android 13使用READ_MEDIA_IMAGES权限
            return new String[]{
                    android.Manifest.permission.READ_MEDIA_IMAGES
            };
        } else {
            // Android 12及以下使用存储权限
            return new String[]{
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }
    }
    
    /**
     * 根据权限类型获取权限信息
     */
    public static PermissionInfo getPermissionInfoByType(PermissionType type) {
        // Copies five of the enum's fields; denialShowtip, topTip and goSettingsText are not
        // carried into PermissionInfo.
        return new PermissionInfo(
                type.getName(),
                type.getDescription(),
                type.getPermission(),
                type.getType(),
                type.getShowtip()
        );
    }
    
    /**
     * 获取相册权限标题
     */
    public static String getAlbumPermissionTitle() {
        // The title uses APP_NAME while the message below uses the literal APP. Both take the
        // permission name from the SDK-dependent album type.
        return APP_NAME + "需要" + getAlbumPermissionType().getName();
    }
    
    /**
     * 获取相册权限消息
     */
    public static String getAlbumPermissionMessage() {
        return "APP需要" + getAlbumPermissionType().getName() + "，以便您可以使用选择照片等功能。如果需要以上功能，请允许授权";
    }
    
    /**
     * 获取动态权限列表
     */
    public static List<PermissionInfo> getDynamicPermissions() {
        // The order is fixed: location, camera, audio, album, then notification when SDK_INT is 33
        // or higher, then float window. That gives five entries below 33 and six from 33; CALENDAR
        // is never included.
        List<PermissionInfo> permissions = new ArrayList<>();
        
        // 位置权限
        permissions.add(new PermissionInfo(
                PermissionType.LOCATION.getName(), 
                PermissionType.LOCATION.getDescription(), 
                PermissionType.LOCATION.getPermission(), 
                PermissionType.LOCATION.getType(),
                PermissionType.LOCATION.getShowtip()
        ));
        
        // 相机权限
        permissions.add(new PermissionInfo(
                PermissionType.CAMERA.getName(), 
                PermissionType.CAMERA.getDescription(), 
                PermissionType.CAMERA.getPermission(), 
                PermissionType.CAMERA.getType(),
                PermissionType.CAMERA.getShowtip()
        ));
        
        // 录音权限
        permissions.add(new PermissionInfo(
                PermissionType.RECORD_AUDIO.getName(), 
                PermissionType.RECORD_AUDIO.getDescription(), 
                PermissionType.RECORD_AUDIO.getPermission(), 
                PermissionType.RECORD_AUDIO.getType(),
                PermissionType.RECORD_AUDIO.getShowtip()
        ));
        
        
        // 相册权限 - 根据Android版本选择
        PermissionType albumPermissionType = getAlbumPermissionType();
        // The showtip always comes from ALBUM_LEGACY, whichever branch was taken. Both album
        // entries share album_tip_shown, so the value is the same either way.
        permissions.add(new PermissionInfo(
                albumPermissionType.getName(), 
                albumPermissionType.getDescription(), 
                albumPermissionType.getPermission(), 
                albumPermissionType.getType(),
                PermissionType.ALBUM_LEGACY.getShowtip()
        ));
        
        // 通知权限
        if (Build.VERSION.SDK_INT >= 33) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices get no
            // notification entry.
            permissions.add(new PermissionInfo(
                    PermissionType.NOTIFICATION.getName(), 
                    PermissionType.NOTIFICATION.getDescription(), 
                    PermissionType.NOTIFICATION.getPermission(), 
                    PermissionType.NOTIFICATION.getType(),
                    PermissionType.NOTIFICATION.getShowtip()
            ));
        }
        
        // 悬浮窗权限
        permissions.add(new PermissionInfo(
                PermissionType.FLOAT_WINDOW.getName(), 
                PermissionType.FLOAT_WINDOW.getDescription(), 
                PermissionType.FLOAT_WINDOW.getPermission(), 
                PermissionType.FLOAT_WINDOW.getType(),
                PermissionType.FLOAT_WINDOW.getShowtip()
        ));
        
        return permissions;
    }
    
    /**
     * 根据具体权限获取权限名称
     */
    public static String getPermissionName(String permission) {
        // Scans in declaration order and returns the first match. Every entry has a distinct
        // permission string. An unknown or null argument never equals a stored string, so it gets
        // the generic 权限 label.
        for (PermissionType type : PermissionType.values()) {
            if (type.getPermission().equals(permission)) {
                return type.getName();
            }
        }
        return "权限";
    }
    
    /**
     * 根据权限类型字符串获取权限类型枚举
     */
    public static PermissionType getPermissionTypeByType(String type) {
        // Null returns early, and an unmatched string also returns null, so callers must handle
        // null. For example, STORAGE maps to ALBUM_LEGACY and PHOTO maps to ALBUM_ANDROID_13.
        if (type == null) {
            return null;
        }
        
        for (PermissionType permissionType : PermissionType.values()) {
            if (permissionType.getType().equals(type)) {
                return permissionType;
            }
        }
        return null;
    }
    
    /**
     * 获取Android版本信息
     */
    public static String getAndroidVersionInfo() {
        // Produces a readable diagnostic string: API 33 reports the photo-permission adaptation,
        // API 32 the storage one.
        return "Android " + android.os.Build.VERSION.RELEASE + " (API " + android.os.Build.VERSION.SDK_INT + ")" +
               " - 权限适配: " + (Build.VERSION.SDK_INT >= 33 ? "Android 13+ (照片权限)" : "Android 12及以下 (存储权限)");
    }
    
    /**
     * 权限类型枚举
     */
    public enum PermissionType {
        /**
         * The fourth argument is the type key matched by getPermissionTypeByType. The fifth and
         * sixth are the tip key strings; both album entries share album_tip_shown and
         * album_denial_tip_shown.
         */
        LOCATION("位置权限", "用于定位、导航等功能", "android.permission.ACCESS_FINE_LOCATION", "LOCATION", "location_tip_shown", "location_denial_tip_shown", "需申请获取您的定位权限，为您在下单定位当前位置，行程轨迹规划、导航、安全中心位置上报时使用", "去设置"),
        CAMERA("相机权限", "用于拍照、扫码等功能", "android.permission.CAMERA", "CAMERA", "camera_tip_shown", "camera_denial_tip_shown", "需申请摄像头拍摄权限，您可以用于拍摄照片，以便你在上传证件信息、上传报备信息、完善资料时使用，拒绝或取消授权不影响使用其他服务", "去设置"),
        RECORD_AUDIO("录音权限", "用于语音通话、语音消息等功能", "android.permission.RECORD_AUDIO", "RECORD_AUDIO", "record_audio_tip_shown", "record_audio_denial_tip_shown", "需申请获取您的麦克风权限，为您在行程过程的行程录音功能时使用。拒绝或取消授权将会影响您的接单、服务订单操作", "去设置"),
        /**
         * CALENDAR is not added by getDynamicPermissions but remains reachable through the lookup
         * methods.
         */
        CALENDAR("日历权限", "用于提醒等功能", "android.permission.WRITE_CALENDAR", "CALENDAR", "calendar_tip_shown", "calendar_denial_tip_shown", "用于提醒等功能", "去设置"),
        ALBUM_LEGACY("存储权限", "用于访问和选择照片", "android.permission.READ_EXTERNAL_STORAGE", "STORAGE", "album_tip_shown", "album_denial_tip_shown", "需申请您的存储权限，以便您可以使用上传图片、上传头像、上传报备信息、上传证件信息、完善资料时使用，拒绝或取消授权不影响使用其他服务", "去设置"),
        ALBUM_ANDROID_13("照片权限", "用于访问和选择照片", "android.permission.READ_MEDIA_IMAGES", "PHOTO", "album_tip_shown", "album_denial_tip_shown", "需申请相册权限，您可以用于上传照片，以便你在上传证件信息、上传报备信息、完善资料时使用，拒绝或取消授权不影响使用其他服务", "去设置"),
        NOTIFICATION("通知权限", "用于接收通知", "android.permission.POST_NOTIFICATIONS", "NOTIFICATION", "notification_tip_shown", "notification_denial_tip_shown", "需申请获取您的通知权限，为您自动推送订单状态变更信息、活动、派单信息时使用。拒绝或取消授权不影响使用其他服务", "去设置"),
        /**
         * SYSTEM_ALERT_WINDOW is a special-access permission granted through system settings
         * rather than the normal runtime dialog.
         */
        FLOAT_WINDOW("悬浮窗权限", "用于在应用外显示悬浮小球（订单提醒等）", "android.permission.SYSTEM_ALERT_WINDOW", "FLOAT_WINDOW", "float_window_tip_shown", "float_window_denial_tip_shown", "用于在应用外显示悬浮小球（订单提醒等)", "去设置");
        
        private final String name;
        private final String description;
        private final String permission;
        private final String type;
        private final String showtip;
        private final String denialShowtip;
        private final String topTip;
        private final String goSettingsText;
        
        PermissionType(String name, String description, String permission, String type, String showtip, String denialShowtip, String topTip, String goSettingsText) {
            this.name = name;
            this.description = description;
            this.permission = permission;
            this.type = type;
            this.showtip = showtip;
            this.denialShowtip = denialShowtip;
            this.topTip = topTip;
            this.goSettingsText = goSettingsText;
        }
        
        public String getName() { return name; }
        public String getDescription() { return description; }
        public String getPermission() { return permission; }
        public String getType() { return type; }
        public String getShowtip() { return showtip; }
        public String getDenialShowtip() { return denialShowtip; }
        public String getTopTip() { return topTip; }
        public String getGoSettingsText() { return goSettingsText; }
    }
    
    /**
     * 权限信息类
     */
    public static class PermissionInfo {
        /**
         * Holds an immutable snapshot of the enum fields a request needs; it is built by
         * getPermissionInfoByType and getDynamicPermissions.
         */
        private final String name;
        private final String description;
        private final String permission;
        private final String type;
        private final String showtip;
        
        public PermissionInfo(String name, String description, String permission, String type, String showtip) {
            this.name = name;
            this.description = description;
            this.permission = permission;
            this.type = type;
            this.showtip = showtip;
        }
        
        public String getName() { return name; }
        public String getDescription() { return description; }
        public String getPermission() { return permission; }
        public String getType() { return type; }
        public String getShowtip() { return showtip; }
    }
}
