/*
 * Glide target that passes a loaded group image to the chat ViewModel's WeChat share. If Glide
 * delivers a bitmap that is already recycled, it shows a toast instead.
 */
package cn.alrolix.driver.zdd.ui

import android.graphics.Bitmap

import cn.alrolix.driver.MyApplication
import cn.alrolix.driver.zdd.bean.Share

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

internal class ChatListShareTarget(private val activity: ChatListActivity, private val share: Share) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
        if (!resource.isRecycled) {
            // Shares a copy because shareWeChat recycles the bitmap it is given. If the copy is
            // null, nothing happens and no toast is shown.
            val bitmap = resource.copy(Bitmap.Config.RGB_565, true)
            if (bitmap != null) {
                activity.model.shareWeChat(share.title, bitmap)
            }
        } else {
            MyApplication.toast("获取团图片失败")
        }
    }
}
