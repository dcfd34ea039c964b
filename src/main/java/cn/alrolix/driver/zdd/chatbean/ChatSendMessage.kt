/*
 * Pairs a Msgtype with its message text.
 */
package cn.alrolix.driver.zdd.chatbean

data class ChatSendMessage(
    val type: Msgtype,
    val message: String
){
    /**
     * Declared in the body, so it is null unless the secondary constructor sets it, and equals,
     * hashCode, toString and copy ignore it.
     */
    var webPath: String? = null
    constructor(type:Msgtype,message: String,msgWebPath:String) : this(type,message) {
        this.webPath = msgWebPath
    }
}
