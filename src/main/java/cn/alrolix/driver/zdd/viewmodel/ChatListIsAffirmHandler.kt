/*
 * Handler for a Boolean reply whose success callback does nothing.
 */
package cn.alrolix.driver.zdd.viewmodel

import cn.alrolix.driver.app.dataoperate.BaseHandler

private class ChatListIsAffirmHandler : BaseHandler<Boolean>() {
    override fun handleSuccessMessage(response: Boolean?) {
    }
}
