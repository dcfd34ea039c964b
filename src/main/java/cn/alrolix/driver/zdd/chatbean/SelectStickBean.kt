/*
 * Immutable data classes mirroring a nested response: a code, message and status envelope around
 * Data, which holds a type, a consent flag and records carrying user lists.
 */
package cn.alrolix.driver.zdd.chatbean

data class SelectStickBean(
    val code: String,
    val `data`: Data,
    val message: String,
    val status: Any?
) {
    /**
     * Only updatetime is non-null here; groupstart, mergergroup and uponly must be null-checked
     * before use.
     */
    data class Data(
        val groupstart: Updatetime?,
        val isconsent: Boolean,
        val mergergroup: MergerGroup?,
        val type: Int,
        val updatetime: Updatetime,
        val uponly: Any?
    ) {
        data class MergerGroup(
            val departaddress: String?,
            val reachaddress: String?,
            val datestr: String?,
            val time: String?,
            val remainder: String?,
            val tip: String?
        )
        /**
         * The same type serves both groupstart and updatetime.
         */
        data class Updatetime(
            val avatarurl: String,
            val newtime: String,
            val outtime: String,
            val userlist: List<Userlist>,
            val username: String
        ) {
            /**
             * Distinct from the package-level Userlist, whose fields differ; references inside
             * Updatetime resolve to this nested one.
             */
            data class Userlist(
                val headurl: String,
                val ispass: Boolean,
                val username: String
            )
        }
    }
}
