package cn.alrolix.driver.zdd.chatbean

/**
 * 发起者
 */
data class Sponsor(
    var result: String?,
    var userid: String?,
    var username: String?,
    var userphoto: String?

)
