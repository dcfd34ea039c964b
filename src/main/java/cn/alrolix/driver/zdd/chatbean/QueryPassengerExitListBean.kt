/*
 * Models a response with a code, a message, an untyped nullable status and a list of per-route
 * entries.
 */
package cn.alrolix.driver.zdd.chatbean

data class QueryPassengerExitListBean(
    val code: String,
    val `data`: List<Data>,
    val message: String,
    val status: Any?
) {
    data class Data(
        val phonetailnum: String,
        val routeid: String,
        val userimgurl: String
    )
}
