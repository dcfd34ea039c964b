package com.gitee.zalbetec.communicate

/**
 * 取得一个新的 MQTT 通道，调用方用 apply{} 配置地址、主题等后 open()
 */
val Communicate.Companion.MQTT: MQTTCommunicate
    get() = MQTTCommunicate()
