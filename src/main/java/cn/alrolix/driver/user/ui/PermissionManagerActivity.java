/*
 * Lists the app's dynamic permissions with an on/off status, and sends the user to a request flow
 * or a settings page when a row's status is tapped. initData builds one PermissionBean per entry
 * from PermissionManager.getDynamicPermissions and passes the list to the adapter. The adapter
 * keeps that same list, so refreshPermissionStatus can rewrite each bean's status in place on
 * every resume and after each request outcome. A row counts as enabled only when the permission is
 * granted and, except for the floating-window type, its tip has already been shown.
 */
package cn.alrolix.driver.user.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.PermissionManager;
import cn.alrolix.driver.app.util.PermissionStatusManager;
import cn.alrolix.driver.user.adapter.PermissionManagerAdapter;
import cn.alrolix.driver.user.bean.PermissionBean;
import cn.alrolix.wyc.driver.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionManagerActivity extends BaseTranslucentActivity {

    private  RecyclerView rvPermissionList;
    private  PermissionManagerAdapter mAdapter;
    /**
     * Shared with the adapter; it stays null until initData runs, which refreshPermissionStatus
     * checks for.
     */
    private List<PermissionBean> mPermissionList; // 保存权限列表数据

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setTitle("系统权限管理",R.drawable.new_back,0);
        setContentView(R.layout.activity_permission_manager);
        // initView must run first, because initData hands its list to mAdapter, which initView
        // creates.
        initView();
        initData();
    }

    private void initView(){
        rvPermissionList = findViewById(R.id.rv_permission_list);

        // 初始化 RecyclerView
        rvPermissionList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PermissionManagerAdapter();
        rvPermissionList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((data, position) -> {
            // 点击权限开关的处理
            handlePermissionSwitch(data);
        });
    }

    private void initData(){
        mPermissionList = new ArrayList<>();

        PermissionStatusManager permissionStatusManager = PermissionStatusManager.getInstance();
        // Called before the loop below reads tip flags through isSkipTipCheck.
        permissionStatusManager.syncLegacyLocationTipFlag();

        List<PermissionManager.PermissionInfo> permissionsInfoList = PermissionManager.getDynamicPermissions();
        for(PermissionManager.PermissionInfo permissionInfo : permissionsInfoList) {
            boolean isPermissionGranted = PermissionStatusManager.getInstance().isPermissionGranted(permissionInfo)
                    && isSkipTipCheck(permissionInfo, permissionStatusManager);
            // 1 and -1 are the two values the adapter renders. A granted permission whose tip was
            // never shown still gets -1.
            int enabled = isPermissionGranted ? 1 : -1;
            PermissionBean permissionBean = new PermissionBean(permissionInfo, enabled);
            mPermissionList.add(permissionBean);
        }
        mAdapter.setList(mPermissionList);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 每次resume时重新检查权限状态并刷新
        refreshPermissionStatus();
    }

    /**
     * 刷新权限状态，根据实际权限情况更新开关状态
     */
    private void refreshPermissionStatus() {
        // There is nothing to refresh before initData has filled the list.
        if (mPermissionList == null || mPermissionList.isEmpty()) {
            return;
        }

        PermissionStatusManager permissionStatusManager = PermissionStatusManager.getInstance();
        permissionStatusManager.syncLegacyLocationTipFlag();

        // 遍历所有权限，重新检查实际权限状态，并更新mPermissionList中对应的权限状态
        for (PermissionBean permissionBean : mPermissionList) {
            // 直接在mPermissionList中更新权限状态
            boolean isGranted = isPermissionGranted(permissionBean) && isSkipTipCheck(permissionBean.getPermissionInfo(), permissionStatusManager);
            permissionBean.setPermissionEnabled(isGranted?1:-1);
        }
        // A full redraw is used because the loop may have changed the status of any number of
        // rows.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true for the floating-window type whatever its tip state; otherwise it returns
     * whether the tip for the info's showtip key has been shown, and null info counts as false.
     * For example, a granted camera permission whose tip flag is unset shows as -1.
     */
    private boolean isSkipTipCheck(PermissionManager.PermissionInfo permissionInfo, PermissionStatusManager permissionStatusManager) {
        if(permissionInfo == null) return false;
        String type = permissionInfo.getType();
        if(PermissionManager.PermissionType.FLOAT_WINDOW.getType().equals(type)){
            return true;
        }
        return permissionStatusManager.isPermissionTipShown(permissionInfo.getShowtip());
    }

    /**
     * 检查权限是否已授予
     */
    private boolean isPermissionGranted(PermissionBean permissionBean) {
        // A bean without info is treated as not granted.
        if(permissionBean == null || permissionBean.getPermissionInfo() == null){
            return false;
        }
        return PermissionStatusManager.getInstance().isPermissionGranted(permissionBean.getPermissionInfo());
    }

    private void handlePermissionSwitch(PermissionBean data) {
        if(data == null || data.getPermissionInfo() == null) return;
        PermissionManager.PermissionInfo permissionInfo = data.getPermissionInfo();
        PermissionManager.PermissionType permissionType = PermissionManager.getPermissionTypeByType(permissionInfo.getType());
        PermissionStatusManager permissionStatusManager = PermissionStatusManager.getInstance();

        // Floating-window rows always open that type's settings page, consistent with
        // isSkipTipCheck ignoring the tip for this type.
        if(permissionType == PermissionManager.PermissionType.FLOAT_WINDOW) {
            // 悬浮窗权限这里去设置页（不管是否弹过说明窗了）
            PermissionStatusManager.openFloatWindowPermissionSettings(this);
            return;
        }

        // The tip flag picks the path. If it is unset, the in-app request flow for the type runs.
        // If it is set, that flow is skipped and a settings page opens: the app-details page for
        // notification and general app settings for every other type.
        boolean tipShownFlag = permissionStatusManager.isPermissionTipShown(permissionInfo.getShowtip());

        // Both the granted and the denied outcome refresh the list, so the row shows the result.
        if(!tipShownFlag) {
            // 授权或拒绝后都刷新权限状态
            Runnable onGranted = this::refreshPermissionStatus;
            Runnable onDenied = this::refreshPermissionStatus;
            // getPermissionTypeByType can return null for an unrecognised type string, and a
            // switch on a null enum would throw, so null is handled before the switch.
            if (permissionType == null) {
                // 类型未知的权限直接跳转应用设置页
                openAppSettings();
                return;
            }
            switch (permissionType) {
                case LOCATION:
                    permissionStatusManager.checkLocationPermission(this, onGranted, onDenied, null);
                    break;
                case CAMERA:
                    permissionStatusManager.checkCameraPermission(this, onGranted, onDenied);
                    break;
                case ALBUM_LEGACY:
                case ALBUM_ANDROID_13:
                    permissionStatusManager.checkAlbumPermission(this, onGranted, onDenied);
                    break;
                case RECORD_AUDIO:
                    permissionStatusManager.checkRecordAudioPermission(this, onGranted, onDenied);
                    break;
                case NOTIFICATION:
                    permissionStatusManager.checkNotificationPermission(this, onGranted, onDenied);
                    break;
                default:
                    openAppSettings();
                    break;
            }
            return;
        }

        // 根据权限类型处理
        if (permissionType == PermissionManager.PermissionType.NOTIFICATION) {
            // 通知权限使用应用详情页
            PermissionStatusManager.openAppDetailsSettings(this);
        } else {
            // 其他权限使用应用设置页
            openAppSettings();
        }

    }

    private void openAppSettings() {
        PermissionStatusManager.openAppSettings(this);
    }

    @Override
    public void setListenerAction(View view) {

    }
}
