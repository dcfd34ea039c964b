/*
 * Response holding emoji entries and preset text messages inside Data, alongside code, message and
 * a status of any type.
 */
package cn.alrolix.driver.zdd.chatbean

data class EmojiMessage(
    val code: String,
    val `data`: Data,
    val message: String,
    val status: Any?
) {
    data class Data(
        val emojilist: List<Emojilist>,
        val msglist: List<Msglist>
    ) {
        /**
         * One emoji: its name, id, image URL, ordersort and shortcut symbol.
         */
        data class Emojilist(
            val emotionname: String,
            val id: Int,
            val imgurl: String,
            val ordersort: Int,
            val shortcutsymbol: String
        )

        data class Msglist(
            val content: String
        )
    }
}
