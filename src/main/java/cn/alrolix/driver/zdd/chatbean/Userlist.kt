package cn.alrolix.driver.zdd.chatbean

/**
 * 参与者
 */
data class Userlist(
    var result: String?,
    var userid: String?,
    var username: String?,
    var userphoto: String?
)
