/*
 * Notice payload holding a title and its content text.
 */
package cn.alrolix.driver.zdd.chatbean

data class NoticeMessage(
    val content: String,
    val title: String
)
