package com.gitee.zalbetec.communicate

/**
 * 通讯通道的抽象：打开连接、接收、发送、关闭。具体实现见 [MQTTCommunicate]，
 * 用 `Communicate.MQTT` 取得一个新的 MQTT 通道（见 MQTT.kt）。
 */
abstract class Communicate {

    companion object {}

    /** 打开连接，结果通过回调通知（成功 / 失败是否重连 / 断开是否重连） */
    abstract fun open(callback: OnOpenCallback)

    /** 开始接收所有到达的消息：参数为 (消息内容, 来源主题)，返回 true 表示已处理 */
    abstract fun startReceive(onReceive: (String, String) -> Boolean)

    /** 停止接收 */
    abstract fun stopReceive()

    /** 发送一条消息 */
    abstract fun send(message: String)

    /** 关闭连接，之后不再重连 */
    abstract fun close()
}
