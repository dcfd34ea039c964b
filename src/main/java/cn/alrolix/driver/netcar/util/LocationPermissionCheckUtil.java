/*
 * Requests coarse and fine location permission through EasyPermission, then checks that the device
 * location service is on, and reports the outcome to a CheckCallback. A grant with location
 * enabled calls checkSuccessful. A grant with location off calls checkFailure with type 1 and the
 * GPS message. A denial calls checkFailure with type 0 and the toast message. The default
 * checkFailure shows a toast for type 0 and a dialog with a settings button for type 1, and
 * subclasses may override it to change how failures are shown.
 */
package cn.alrolix.driver.netcar.util;

import android.Manifest;
import android.app.Activity;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.bean.AgreementMessageCode;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.wyc.driver.R;

import com.hmy.popwindow.PopItemAction;
import com.hmy.popwindow.PopWindow;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.util.EasyLocationTool;

import java.util.List;

public class LocationPermissionCheckUtil {
    /**
     * 校验定位状态
     */
    public static void checkState(Activity mContext, CheckCallback callback) {
        // With a null activity or callback nothing is requested and no callback ever fires, so the
        // caller gets no result at all.
        if(mContext == null || callback == null){
            return;
        }
        // 第0步、判断定位权限
        String permissionAlertTitle = mContext.getString(R.string.permission_alert_title_location);
        String permissionAlertMessage = mContext.getString(R.string.permission_alert_message_location);

        EasyPermission.build()
            .mRequestCode(BaseTranslucentActivity.REQUEST_CODE_LOCATION)
            .mAlertInfo(
                AgreementMessageCode.REQUEST_CODE_LOCATION.getPermissionAlertInfo()
            )
            .mPerms(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .mResult(new EasyPermissionResult() {
                @Override
                public void onPermissionsAccess(int requestCode) {
                    super.onPermissionsAccess(requestCode);
                    // A granted permission alone is not a success, because the location service
                    // must also be enabled; otherwise failure type 1 is used so the dialog can
                    // lead the user to settings.
                    if (EasyLocationTool.isLocationEnabled(mContext)) {  // 是否开启gps
                        callback.checkSuccessful();
                    } else {
                        String permissionAlertMessage = mContext.getString(R.string.permission_alert_message_gps);
                        callback.checkFailure(1, permissionAlertMessage, mContext);
                    }
                }

                @Override
                public void onPermissionsDismiss(int requestCode, List<String> pers) {
                    super.onPermissionsDismiss(requestCode, pers);
                    String permissionToastMessage = mContext.getString(R.string.permission_toast_message_location);

                    // Type 0 marks a denied permission, which the default handler shows as a
                    // toast.
                    callback.checkFailure(0,permissionToastMessage, mContext);
                }
            })
            .requestPermission();
    }

    /**
     * 校验定位回调
     */
    public static abstract class CheckCallback {
        /**
         * 校验成功
         */
        protected abstract void checkSuccessful();

        /**
         * 校验失败
         *
         * @param message 提示信息
         */
        public void checkFailure(int alertType, String message, Activity activity) {
            // Only types 0 and 1 are handled; any other value shows nothing.
            switch (alertType) {
                case 0:  // Toast
                    MyApplication.toast(message);
                    break;
                case 1:  // Dialog
                    // 开启定位服务
                    new PopWindow.Builder(activity)
                            .setStyle(PopWindow.PopWindowStyle.PopAlert)
                            .setMessage(message)
                            .setIsShowCircleBackground(true)
                            .addBottomButton(new PopItemAction("去设置", PopItemAction.PopItemStyle.Normal, () -> {
                                // The dialog button opens the settings page through
                                // EasyLocationTool; the dialog itself reports nothing back to the
                                // caller.
                                EasyLocationTool.gotoAppSettings(activity);  // Dialog点击"去设置"
                            }))
                            .show();
                    break;
            }
        }
    }
}
