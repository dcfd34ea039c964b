/*
 * Reply handler for group rules that accepts a Boolean result and ignores it.
 */
package cn.alrolix.driver.zdd.viewmodel

import cn.alrolix.driver.app.dataoperate.BaseHandler

/**
 * 群规
 */
private class ChatListGroupRulesHandler : BaseHandler<Boolean>() {
    override fun handleSuccessMessage(response: Boolean?) {
    }
}
