/*
 * Holds one group record as an immutable data class, so equality, hashing, copy and toString all
 * come from its constructor properties.
 */
package cn.alrolix.driver.zdd.chatbean

/**
 * Only remainingseats has a default, so a constructor call that omits it gets 1; startorverstatus
 * is the only nullable property, and nothing ties routesize to routelist.size.
 */
data class Data(
    val addday: Int,
    val carnumber: String,
    val createmonitorid: Long,
    val cutofftime: Int,
    val departaddress: String,
    val departcityareacode: String,
    val departcitycode: String,
    val departtude: String,
    val driverid: Long,
    val groupId: Long,
    val groupimgurl: String,
    val groupmodel: Int,
    val groupname: String,
    val groupno: String,
    val groupstatus: Int,
    val grouptype: String,
    val ismonitor: String,
    val nowmonitorid: Long,
    val peoplenumnow: String,
    val remainingseats: Int = 1,
    val pricetype: Int,
    val reachaddress: String,
    val reachtude: String,
    val routelist: List<Routelist>,
    val routesize: Int,
    val starttimeearliest: Long,
    val starttimeinterval: String,
    val starttimeoldest: Long,
    val status: String,
    val statusname: String,
    val userimgurl: String,
    val username: String,
    val userphone: String,

    val startorverstatus: Int?,
    val shareflag: Int
)
