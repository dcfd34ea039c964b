/*
 * Pairs a Boolean data value with a code, a message and a nullable, untyped status.
 */
package cn.alrolix.driver.zdd.chatbean

data class DataBooleanResult(
    val code: String,
    val `data`: Boolean,
    val message: String,
    val status: Any?
)
