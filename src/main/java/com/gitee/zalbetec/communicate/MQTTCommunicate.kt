package com.gitee.zalbetec.communicate

import android.os.Handler
import android.os.Looper
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.MqttTopic
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import java.nio.charset.Charset
import java.util.concurrent.ConcurrentHashMap

/**
 * MQTT 通道（Eclipse Paho）。
 * address 为主机名（端口取 port），或带协议的完整地址（如 tcp://127.0.0.1:1883）。
 * 连接在后台线程进行；失败时由回调的 failure 决定是否重连，断开时由 loss 决定是否重连；close() 后不再重连。
 * 订阅的主题在重连后重新订阅。到达的消息按顺序在主线程交给监听（监听里会弹窗、更新界面）。
 */
class MQTTCommunicate : Communicate() {
    var address: String = ""
    var port: Int = 1883
    var inCharset: Charset = Charsets.UTF_8
    var outCharset: Charset = Charsets.UTF_8
    var clientId: String? = null
    var username: String? = null
    var password: String? = null
    /** 接收主题 */
    var inMessageTopic: String = ""
    /** 发送主题 */
    var outMessageTopic: String = ""
    var qos: MqttQuality = MqttQuality.AtLeastOnce
    /** 连接超时（秒） */
    var timeOut: Int = 10
    var cleanSession: Boolean = true
    /** 心跳间隔（秒） */
    var keepAliveInterval: Int = 60

    private companion object {
        const val RECONNECT_DELAY_MILLIS = 1000L
    }

    private val lock = Any()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var client: MqttClient? = null
    private var callback: OnOpenCallback? = null
    @Volatile
    private var closed = false
    @Volatile
    private var connecting = false

    /** 主题 → 监听（参数：消息内容, 主题） */
    private val topicListeners = ConcurrentHashMap<String, (String, String) -> Boolean>()
    @Volatile
    private var receiver: ((String, String) -> Boolean)? = null

    /** Paho 使用的服务器地址；系统属性 mqtt.broker（如 tcp://127.0.0.1:1883）设置时以它为准 */
    fun serverUri(): String {
        val setting = System.getProperty("mqtt.broker")
        if (!setting.isNullOrBlank()) return setting.trim()
        val a = address.trim()
        return if (a.contains("://")) a else "tcp://$a:$port"
    }

    override fun open(callback: OnOpenCallback) {
        this.callback = callback
        closed = false
        startConnect()
    }

    /** delayMillis: wait before connecting (after a lost connection, so a broker that drops us is not hammered) */
    private fun startConnect(delayMillis: Long = 0) {
        synchronized(lock) {
            if (connecting || closed) return
            connecting = true
        }
        val t = Thread({
            if (delayMillis > 0) {
                try {
                    Thread.sleep(delayMillis)
                } catch (e: InterruptedException) {
                    synchronized(lock) { connecting = false }
                    return@Thread
                }
            }
            connectLoop()
        }, "MQTTCommunicate-connect")
        t.isDaemon = true
        t.start()
    }

    private fun connectLoop() {
        try {
            while (!closed) {
                try {
                    connectOnce()
                } catch (e: Exception) {
                    if (closed) return
                    val retry = try {
                        callback?.failure(this) ?: false
                    } catch (ex: Exception) {
                        false
                    }
                    if (retry) continue else return
                }
                if (closed) {
                    disconnectQuietly()
                    return
                }
                resubscribe()
                try {
                    callback?.success(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
        } finally {
            synchronized(lock) { connecting = false }
        }
    }

    private fun connectOnce() {
        val id = clientId?.takeIf { it.isNotEmpty() } ?: MqttClient.generateClientId()
        val c = MqttClient(serverUri(), id, MemoryPersistence())
        val options = MqttConnectOptions()
        options.isCleanSession = cleanSession
        options.connectionTimeout = timeOut
        options.keepAliveInterval = keepAliveInterval
        options.isAutomaticReconnect = false
        if (!username.isNullOrEmpty()) {
            options.userName = username
        }
        if (!password.isNullOrEmpty()) {
            options.password = password!!.toCharArray()
        }
        c.setCallback(object : MqttCallback {
            override fun connectionLost(cause: Throwable?) {
                if (closed) return
                val reconnect = try {
                    callback?.loss(this@MQTTCommunicate) ?: false
                } catch (e: Exception) {
                    false
                }
                if (reconnect) startConnect(RECONNECT_DELAY_MILLIS)
            }

            override fun messageArrived(topic: String, message: MqttMessage) {
                val payload = String(message.payload, inCharset)
                mainHandler.post { dispatch(topic, payload) }
            }

            override fun deliveryComplete(token: IMqttDeliveryToken?) {
            }
        })
        try {
            c.connect(options)
        } catch (e: Exception) {
            try {
                c.close()
            } catch (ignored: Exception) {
            }
            throw e
        }
        synchronized(lock) {
            val old = client
            client = c
            if (old != null && old !== c) {
                try {
                    old.close()
                } catch (ignored: Exception) {
                }
            }
        }
    }

    private fun dispatch(topic: String, payload: String) {
        var handled = false
        for ((filter, listener) in topicListeners) {
            val match = try {
                MqttTopic.isMatched(filter, topic)
            } catch (e: IllegalArgumentException) {
                filter == topic
            }
            if (match) {
                try {
                    handled = listener(payload, topic) || handled
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        if (!handled) {
            try {
                receiver?.invoke(payload, topic)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun connectedClient(): MqttClient? {
        val c = synchronized(lock) { client }
        return if (c != null && c.isConnected) c else null
    }

    private fun resubscribe() {
        val c = connectedClient() ?: return
        val topics = LinkedHashSet(topicListeners.keys)
        if (receiver != null && inMessageTopic.isNotEmpty()) topics.add(inMessageTopic)
        for (topic in topics) {
            try {
                c.subscribe(topic, qos.value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** 订阅一个主题，消息到达时调用 listener(消息内容, 主题) */
    fun addInMessageTopic(topic: String, listener: (String, String) -> Boolean) {
        topicListeners[topic] = listener
        try {
            connectedClient()?.subscribe(topic, qos.value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 取消订阅一个主题 */
    fun removeInMessageTopic(topic: String) {
        val had = topicListeners.remove(topic) != null
        if (had && !(receiver != null && topic == inMessageTopic)) {
            try {
                connectedClient()?.unsubscribe(topic)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun startReceive(onReceive: (String, String) -> Boolean) {
        receiver = onReceive
        if (inMessageTopic.isNotEmpty()) {
            try {
                connectedClient()?.subscribe(inMessageTopic, qos.value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun stopReceive() {
        receiver = null
        val topics = ArrayList(topicListeners.keys)
        if (inMessageTopic.isNotEmpty() && !topics.contains(inMessageTopic)) topics.add(inMessageTopic)
        topicListeners.clear()
        val c = connectedClient() ?: return
        for (topic in topics) {
            try {
                c.unsubscribe(topic)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun send(message: String) {
        val c = connectedClient() ?: throw IllegalStateException("MQTT not connected")
        val m = MqttMessage(message.toByteArray(outCharset))
        m.qos = qos.value
        c.publish(outMessageTopic, m)
    }

    override fun close() {
        closed = true
        disconnectQuietly()
    }

    private fun disconnectQuietly() {
        val c = synchronized(lock) {
            val old = client
            client = null
            old
        } ?: return
        try {
            if (c.isConnected) c.disconnect()
        } catch (ignored: Exception) {
        }
        try {
            c.close()
        } catch (ignored: Exception) {
        }
    }
}
