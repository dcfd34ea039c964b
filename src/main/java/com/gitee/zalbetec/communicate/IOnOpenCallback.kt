/*
 * Connection events of a Communicate: opened, failed to connect, and lost. The last two return a
 * Boolean.
 */
package com.gitee.zalbetec.communicate

interface IOnOpenCallback {
    /***
     * 成功
     */
    fun success(communicate: Communicate)

    /***
     * 连接失败
     */
    fun failure(communicate: Communicate): Boolean

    /***
     * 断开连接
     */
    fun loss(communicate: Communicate): Boolean
}
