/*
 * Explains the permissions the app uses before login and requests them when the button is tapped.
 * A granted or dismissed result leads to the same notification check. If notifications are
 * enabled, LoginActivity opens at once and this screen finishes. Otherwise the notification dialog
 * is shown and, 300 ms later, isJumpToLogin is set. The next onResume then performs the move to
 * login. The flag is shared between the delayed runnables, which write it, and onResume, which
 * reads it.
 */
package cn.alrolix.driver.user.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.app.bean.AgreementMessageCode;
import cn.alrolix.driver.app.tool.NotificationTool;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.user.adapter.PermissionListAdapter;
import cn.alrolix.wyc.driver.R;

import com.ta.annotation.TAInject;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import java.util.List;

public class AccessPermissionActivity extends BaseTranslucentActivity {
    @TAInject
    private Button btn_permission;
    private RecyclerView rv_permission;

    /**
     * Starts false and is set to true only by the delayed runnables in the permission callbacks;
     * onResume reads it to decide whether to leave for the login screen.
     */
    private boolean isJumpToLogin = false;


    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_access_permission);
        setTitle("获取权限说明");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once the flag is set, the next return to the foreground opens LoginActivity and finishes
        // this activity, so it is not left in the back stack.
        if (isJumpToLogin) {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.zoomout_wyc, R.anim.drivenexittransslide);
            finish();
        }
    }

    /**
     * The list only describes the permissions. The actual request is made from the button click
     * through setListenerAction.
     */
    private void initView() {
        PermissionListAdapter adapter = new PermissionListAdapter(this);
        rv_permission.setLayoutManager(new LinearLayoutManager(this));
        rv_permission.setAdapter(adapter);
    }


    @Override
    public void setListenerAction(View view) {
        switch (view.getId()) {
            case R.id.btn_permission:
                requestPermission();
                break;
        }
    }

    private void requestPermission() {
        // Uses request code 1 for eight permissions, with the alert text taken from
        // AgreementMessageCode.ACCESS_PERMISSION. Both result callbacks below end at the login
        // screen, so the driver moves on whether the permissions are granted or dismissed.
        EasyPermission.build()
                .mRequestCode(1)
                .mContext(mContext)
                .mAlertInfo(AgreementMessageCode.ACCESS_PERMISSION.getPermissionAlertInfo())
                .mPerms(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.RECORD_AUDIO
                )
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        // When notifications are off, the dialog is shown instead of navigating.
                        // The flag is raised 300 ms later through the list view's message queue,
                        // so an onResume arriving within that window does not yet open login.
                        if (!NotificationTool.isNotificationEnabled(AccessPermissionActivity.this)) {
                            NotificationTool.showDialog(AccessPermissionActivity.this);
                            rv_permission.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isJumpToLogin = true;
                                }
                            }, 300);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(AccessPermissionActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }

                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> permissionPermanentlyDeniedList) {
                        super.onPermissionsDismiss(requestCode, permissionPermanentlyDeniedList);
                        if (!NotificationTool.isNotificationEnabled(AccessPermissionActivity.this)) {
                            NotificationTool.showDialog(AccessPermissionActivity.this);
                            rv_permission.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isJumpToLogin = true;
                                }
                            }, 300);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(AccessPermissionActivity.this, LoginActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.zoomout_wyc, R.anim.drivenexittransslide);
                            finish();
                        }
                    }
                })
                .requestPermission();
    }
}
