/*
 * Holds a list of history ChatMessage entries and a total count; either may be null.
 */
package cn.alrolix.driver.zdd.chatbean

import cn.alrolix.driver.zdd.bean.ChatMessage

data class Datas(//历史消息内容回复
    var resultlist: MutableList<ChatMessage>?,
    var total: Int?
)
