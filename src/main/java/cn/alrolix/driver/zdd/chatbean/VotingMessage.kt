/*
 * Carries a vote's message, result, sponsor, title and user list, all nullable.
 */
package cn.alrolix.driver.zdd.chatbean

data class VotingMessage(
        var msg: String?,
        var result: String?,
        var sponsor: Sponsor?,
        var title: String?,
        var userlist: List<Userlist>?
)
