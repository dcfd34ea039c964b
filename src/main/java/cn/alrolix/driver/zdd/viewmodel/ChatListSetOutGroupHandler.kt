/*
 * Handler for a Share reply whose success callback ignores the result.
 */
package cn.alrolix.driver.zdd.viewmodel

import cn.alrolix.driver.app.dataoperate.BaseHandler
import cn.alrolix.driver.zdd.bean.Share

private class ChatListSetOutGroupHandler : BaseHandler<Share>() {
    override fun handleSuccessMessage(response: Share?) {
    }
}
