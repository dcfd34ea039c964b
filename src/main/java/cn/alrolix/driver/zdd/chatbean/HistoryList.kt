/*
 * History reply: nullable Datas payload, and message and status as nullable strings.
 */
package cn.alrolix.driver.zdd.chatbean

data class HistoryList(//历史消息内容回复

    var `data`: Datas?,//历史消息内容
    var message: String?,

    var status: String?
)
