/*
 * Lambda overloads of Communicate's startReceive and open; the open overload configures an
 * OnOpenCallback.
 */
package com.gitee.zalbetec.communicate

fun Communicate.startReceive(onReceive: (String) -> Boolean) = startReceive { s: String, _ -> onReceive(s) }

fun Communicate.open(callback: OnOpenCallback.() -> Unit) = open(OnOpenCallback().apply(callback))
