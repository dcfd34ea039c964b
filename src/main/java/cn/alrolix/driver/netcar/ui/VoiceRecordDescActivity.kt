/*
 * Screen that explains trip voice-recording protection and shows whether the microphone permission
 * is granted. The label is recomputed on every resume. A tap on the top area runs the runtime
 * permission request, whose callbacks rewrite the same label, and another tap opens the agreement
 * page in the in-app browser. A separate dialog method sends the user to the app's system
 * settings.
 */
package cn.alrolix.driver.netcar.ui

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView

import cn.alrolix.driver.app.bean.AgreementMessageCode
import cn.alrolix.driver.app.config.GlobalUrlConfig
import cn.alrolix.driver.app.ui.BaseTranslucentActivity
import cn.alrolix.driver.app.ui.WebBrowseActivity
import cn.alrolix.driver.view.dialog.TipDialog
import cn.alrolix.wyc.driver.R

import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionHelper
import com.zyq.easypermission.EasyPermissionResult

class VoiceRecordDescActivity : BaseTranslucentActivity() {

    /**
     * Sets the title with a back icon, then inflates the layout whose views initData and
     * setListenerAction look up by id.
     */
    override fun onCreateFinish(savedInstanceState: Bundle?) {
        setTitle("行程录音保护", R.drawable.new_back, 0)
        setContentView(R.layout.activity_voice_record_desc)
    }

    /**
     * Refreshing here, not only at creation, lets the label pick up a permission changed in system
     * settings while the screen was in the background.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    private fun initData() {
        val isAuthorize: Boolean =
            EasyPermission.build().hasPermission(Manifest.permission.RECORD_AUDIO)
        // The ?. call skips the update if the layout has no tvCanRecord view.
        findViewById<TextView>(R.id.tvCanRecord)
            ?.text = if (isAuthorize) "已授权" else "未授权，立即授权"
    }

    override fun setListenerAction(v: View) {
        when (v.id) {
            // The agreement URL is built by joining the main host and the trip-recording path,
            // with an empty third argument.
            R.id.tvShowAgreement -> {
                //行程录音保护
                WebBrowseActivity.startOneBrowser(
                    mContext as Activity?,
                    GlobalUrlConfig.MAIN_HOST + GlobalUrlConfig.trip_recording_protection, ""
                )
            }
            R.id.vTopToAuthorize -> {
                askRecord()
            }
        }
    }

    private fun askRecord() {
        val title = mContext.getString(R.string.permission_alert_title_record)
        val msg = mContext.getString(R.string.permission_alert_message_record)
        // Request code REQUEST_CODE_RECORD_AUDIO must match the value checked in
        // onPermissionsAccess below and the one passed to goToAppSettings.
        EasyPermission.build().mRequestCode(BaseTranslucentActivity.REQUEST_CODE_RECORD_AUDIO)
            .mAlertInfo(AgreementMessageCode.REQUEST_CODE_RECORD_AUDIO.getPermissionAlertInfo())
            .mPerms(Manifest.permission.RECORD_AUDIO)
            .mResult(object : EasyPermissionResult() {
                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                    // Only results for REQUEST_CODE_RECORD_AUDIO update the label; other codes are
                    // ignored.
                    when (requestCode) {
                        BaseTranslucentActivity.REQUEST_CODE_RECORD_AUDIO -> {
                            findViewById<TextView>(R.id.tvCanRecord)?.text = "已授权"
                        }
                    }
                }

                // A denied or dismissed request sets the label back to the not-granted text,
                // whatever the request code.
                override fun onPermissionsDismiss(requestCode: Int, permissions: MutableList<String>) {
                    super.onPermissionsDismiss(requestCode, permissions)
                    findViewById<TextView>(R.id.tvCanRecord)?.text = "未授权，立即授权"
                }
            }).requestPermission()
    }

    /**
     * Replaces any earlier mTipDialog with a one-button dialog; the button closes it before
     * jumping to the settings page.
     */
    fun showTipDialog() {
        mTipDialog = TipDialog(
            this, "",
            "示例出行车主未保护行程司乘安全，需要进行行程录音，处理纠纷依据，需要开启麦克风权限全程安全保护",
            arrayOf("去设置"),
            arrayOf(
                View.OnClickListener {
                    mTipDialog?.dismiss()
                    // Opens the app's system settings page with the same REQUEST_CODE_RECORD_AUDIO
                    // used for the runtime request.
                    EasyPermissionHelper.getInstance()
                        .goToAppSettings(BaseTranslucentActivity.REQUEST_CODE_RECORD_AUDIO)
                })
        )
        // mTipDialog was assigned in the previous statement, so it is non-null here.
        mTipDialog!!.show()
    }
}
