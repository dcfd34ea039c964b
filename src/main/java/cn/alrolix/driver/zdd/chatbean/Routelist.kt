/*
 * Holds one route entry as a flat data class, with read-only fields and an untyped nullable
 * userid.
 */
package cn.alrolix.driver.zdd.chatbean

data class Routelist(
    val createmonitorid: String,
    val driverid: String,
    val isdriver: String,
    val ismonitor: String,
    val nowmonitorid: Long,
    val paystatus: Int,
    val peoplenum: String,
    val remark: String,
    val routeid: String,
    val routestatus: Int,
    val showpaybutton: String,
    val userid: Any?,
    val userimgurl: String,
    val username: String,
    val userphone: String
)
