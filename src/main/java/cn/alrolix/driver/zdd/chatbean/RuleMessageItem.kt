/*
 * Mutable item whose title and rulelist may both be null.
 */
package cn.alrolix.driver.zdd.chatbean

data class RuleMessageItem(
        var rulelist: List<String>?,
        var title: String?)
