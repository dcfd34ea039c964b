/*
 * Function object that builds a new ChatListAdapter on every call.
 */
package cn.alrolix.driver.zdd.ui

import cn.alrolix.driver.zdd.adapter.ChatListAdapter

private object ChatListAdapterProvider : () -> ChatListAdapter {
    override fun invoke() = ChatListAdapter()
}
