/*
 * Response wrapper with code, message, nullable status and a non-null Data payload.
 */
package cn.alrolix.driver.zdd.chatbean

data class GroupCenter(
    val code: String,
    val `data`: Data,
    val message: String,
    val status: Any?
)
