package com.gitee.zalbetec.communicate

/**
 * MQTT 消息服务质量
 */
enum class MqttQuality(val value: Int) {
    /** 最多一次 */
    AtMostOnce(0),
    /** 至少一次 */
    AtLeastOnce(1),
    /** 只有一次 */
    ExactlyOnce(2)
}
