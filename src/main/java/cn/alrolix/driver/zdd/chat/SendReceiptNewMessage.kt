/*
 * Holds one chat message: its content, a message-type string, a send-time string and a nested
 * sender record.
 */
package cn.alrolix.driver.zdd.chat

data class SendReceiptNewMessage(
    val content: String,
    val msgtype: String,
    val sender: Sender,
    val sendtime: String
) {
    data class Sender(
        val label: String,
        val userid: String,
        val username: String,
        val userphoto: String
    )
}
