/*
 * Horizontal status strip shown during a trip that reports whether in-trip voice recording could
 * start. startRecord makes it visible for an order, asks for the microphone permission if it is
 * missing, and calls refreshTipText. While the permission is absent, refreshTipText re-queues
 * checkRunnable every three seconds. Once the permission is granted, it starts VoiceRecordHelper
 * for the current order and hides the label after five seconds. stopRecord and
 * onDetachedFromWindow cancel the pending check.
 */
package cn.alrolix.driver.netcar.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.alrolix.driver.app.bean.AgreementMessageCode
import cn.alrolix.driver.app.ui.BaseTranslucentActivity
import cn.alrolix.driver.app.util.Logger
import cn.alrolix.driver.netcar.ui.VoiceRecordDescActivity
import cn.alrolix.driver.netcar.util.VoiceRecordHelper
import cn.alrolix.wyc.driver.R

import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult

import java.util.Objects

class VoiceRecordStateView : LinearLayout {
    val TAG = "VoiceRecordStateView"
    private lateinit var iconView: ImageView
    private lateinit var labelView: TextView
    /**
     * False until refreshTipText sees the permission granted; startRecord reads it to decide
     * whether a visible view needs another check.
     */
    private var isOpen: Boolean = false;
    private val showTipTimeDelay: Long = 5000;
    private val looperCheckTimeDelay: Long = 3000;
    /**
     * Order being recorded; empty until startRecord first runs, and startRecord skips calls that
     * repeat this value.
     */
    var mOrderNo: String = ""

    // Kept as a single Runnable instance so removeCallbacks can cancel the pending check
    private var checkRunnable = Runnable {
        Logger.d(TAG, "3秒后检测一次权限:" + mOrderNo)
        // A check that fires after stopRecord has hidden the view does nothing and queues no
        // further check.
        if (visibility == View.VISIBLE) {
            refreshTipText()
        }
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, def_style_attr: Int) : super(
        context,
        attributeSet,
        def_style_attr
    ) {
        init(context)
    }

    /**
     * Called from the three-argument constructor, so every instance gets the icon and label; -2 is
     * LayoutParams.WRAP_CONTENT.
     */
    fun init(context: Context) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        //初始化Icon
        iconView = ImageView(context)
        iconView.setImageResource(R.drawable.voice_record_lefticon)
        iconView.setPadding(5, 5, 5, 5)
        addView(iconView, LinearLayout.LayoutParams(-2, -2))
        // Tapping the icon opens the recording description screen from the Context that holds this
        // view.
        iconView.setOnClickListener {
            context.run {
                val showTip = Intent(this, VoiceRecordDescActivity::class.java)
                startActivity(showTip)
            }
        }
        //初始化文案
        labelView = TextView(context)
        labelView.setPadding(5, 5, 5, 5)
        labelView!!.textSize = 13f
        labelView!!.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.black_text
            )
        )
        labelView.text = "行程录音已开启"
        labelView.setMaxLines(1);
        addView(labelView, LinearLayout.LayoutParams(-2, -2))
    }

    fun startRecord(orderNo: String) {
        // Objects.equals makes a repeated order number a no-op, so the prompt and the helper start
        // run once per order.
        if (Objects.equals(orderNo, mOrderNo)) {
            return
        }
        // Drops any check still queued for the previous order before switching to the new one.
        removeCallbacks(checkRunnable)
        mOrderNo = orderNo;
        // The permission prompt and first refresh run only when the view was not already visible;
        // a new order on a visible view updates mOrderNo and re-queues the check while recording
        // is not open.
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
            val isAuthorize = EasyPermission.build().hasPermission(Manifest.permission.RECORD_AUDIO)
            (context as Activity)?.let {
                if (!isAuthorize) {
                    EasyPermission.build().mRequestCode(BaseTranslucentActivity.REQUEST_CODE_RECORD_AUDIO)
                        .mAlertInfo(AgreementMessageCode.REQUEST_CODE_RECORD_AUDIO.getPermissionAlertInfo())
                        .mPerms(Manifest.permission.RECORD_AUDIO)
                        .mResult(object : EasyPermissionResult() {
                            override fun onPermissionsAccess(requestCode: Int) {
                                super.onPermissionsAccess(requestCode)
                                when (requestCode) {
                                    BaseTranslucentActivity.REQUEST_CODE_RECORD_AUDIO -> {
                                        refreshTipText()
                                    }
                                }
                            }

                            override fun onPermissionsDismiss(
                                requestCode: Int,
                                permissions: MutableList<String>
                            ) {
                                super.onPermissionsDismiss(requestCode, permissions)
                                refreshTipText()
                            }
                        }).requestPermission()
                }
            }
            // Runs right away even while the permission request is pending; the callbacks then
            // refresh again with the user's answer.
            refreshTipText()
        } else if (!isOpen) {
            postDelayed(checkRunnable, looperCheckTimeDelay)
        }
    }

    /**
     * Hides the view and stops the helper but leaves mOrderNo set, so a later startRecord with the
     * same order returns early and the view stays hidden.
     */
    fun stopRecord() {
        removeCallbacks(checkRunnable)
        this.visibility = View.GONE
        VoiceRecordHelper.getInstence().stopRecord()
    }

    /**
     * Cancels the queued check so checkRunnable does not run after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        removeCallbacks(checkRunnable)
        super.onDetachedFromWindow()
        Logger.d(TAG, "视图已经被移除:" + mOrderNo)
    }


    /**
     * Example: if the permission is missing at second 0, checks run at 3, 6 and 9 seconds until it
     * is granted; once granted, the helper starts for mOrderNo and the label hides five seconds
     * later.
     */
    private fun refreshTipText() {
        removeCallbacks(checkRunnable)
        val isAuthorize = EasyPermission.build().hasPermission(Manifest.permission.RECORD_AUDIO)
        if (!isAuthorize) {
            isOpen = false
            Logger.d(TAG, "行程录音开启失败:" + mOrderNo)
            labelView.text = "行程录音开启失败"
            labelView!!.visibility = View.VISIBLE
            postDelayed(checkRunnable, looperCheckTimeDelay)
        } else {
            Logger.d(TAG, "行程录音已开启:" + mOrderNo)
            labelView.text = "行程录音已开启"
            labelView!!.visibility = View.VISIBLE
            // This hide action is a separate lambda, so removeCallbacks(checkRunnable) does not
            // cancel it.
            postDelayed({ labelView.visibility = View.GONE }, showTipTimeDelay)
            VoiceRecordHelper.getInstence().startRecord(mOrderNo)
            isOpen = true;
        }
    }

    /** 获取行程录音状态 */
    fun getOpen(orderNo: String): Boolean {
        return VoiceRecordHelper.getInstence().getOpen(orderNo);
    }

}
