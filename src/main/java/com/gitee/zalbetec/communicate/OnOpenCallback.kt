package com.gitee.zalbetec.communicate

/**
 * 打开连接的回调，用 DSL 设置：
 * ```
 * OnOpenCallback().apply {
 *     success { ... }
 *     failure { ...; true }   // true: 重连
 *     loss { ...; true }      // true: 重连
 * }
 * ```
 * 未设置 failure 时不重连；未设置 loss 时断开后自动重连。
 */
class OnOpenCallback : IOnOpenCallback {
    private var onSuccess: (() -> Unit)? = null
    private var onFailure: (() -> Boolean)? = null
    private var onLoss: (() -> Boolean)? = null

    fun success(block: () -> Unit) {
        onSuccess = block
    }

    fun failure(block: () -> Boolean) {
        onFailure = block
    }

    fun loss(block: () -> Boolean) {
        onLoss = block
    }

    override fun success(communicate: Communicate) {
        onSuccess?.invoke()
    }

    override fun failure(communicate: Communicate): Boolean {
        return onFailure?.invoke() ?: false
    }

    override fun loss(communicate: Communicate): Boolean {
        return onLoss?.invoke() ?: true
    }
}
