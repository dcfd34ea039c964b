/*
 * Reply handler for dismissing a group. It toasts the server's display message on success and the
 * raw failure message otherwise.
 */
package cn.alrolix.driver.zdd.viewmodel

import cn.alrolix.driver.MyApplication
import cn.alrolix.driver.app.dataoperate.BaseHandler
import cn.alrolix.driver.zdd.chatbean.DataStringResult

/**
 * 销毁群
 */
private class ChatListDismissGroupHandler : BaseHandler<DataStringResult>() {
    override fun handleSuccessMessage(response: DataStringResult) {
        MyApplication.toast(response.ShowMsg())
    }

    override fun handleFailMessage(message: String?) {
        MyApplication.toast(message)
    }
}
