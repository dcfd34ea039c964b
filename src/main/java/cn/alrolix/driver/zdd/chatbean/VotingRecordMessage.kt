/*
 * Carries one vote record: content, user id and username, each nullable.
 */
package cn.alrolix.driver.zdd.chatbean

data class VotingRecordMessage(
        var content: String?,
        var userid: String?,
        var username: String?
)
