/*
 * Runs an Android background service that holds one MQTT connection per device and turns pushed
 * JSON into driver notifications. Broker payloads go through processData, which unwraps an
 * MqttMessage, to receiveOneMessage; broadcasts sent through the companion helper reach the same
 * receiveOneMessage directly. receiveOneMessage drops expired or already-stored msg_ids, speaks
 * any voice text, and records the id in ObjectBox. It then hands off to msgOtherExecute, which
 * routes "wyc" scenes to BindDataListener and saves most types to SQLite. The flags
 * connectionSuccess and destroyed, set by the open callbacks and onDestroy, decide whether to
 * unsubscribe, stop receiving or reconnect.
 */
package cn.alrolix.driver.app.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.util.Log
import cn.alrolix.driver.MyApplication
import cn.alrolix.driver.app.bean.MqttMessage
import cn.alrolix.driver.app.bean.PushMessageLocalId
import cn.alrolix.driver.app.config.AppCacheData
import cn.alrolix.driver.app.config.AppLiveData
import cn.alrolix.driver.app.config.GlobalUrlConfig
import cn.alrolix.driver.app.dataoperate.ObjectBox
import cn.alrolix.driver.app.dataoperate.SqliteHanler
import cn.alrolix.driver.app.tool.VoicePlayTool
import cn.alrolix.driver.app.util.DateUtils
import cn.alrolix.driver.app.util.GsonUtil
import cn.alrolix.driver.app.util.Logger
import cn.alrolix.driver.app.util.NotificationUtil
import cn.alrolix.driver.app.util.StringUtil
import cn.alrolix.driver.app.view.NotifyView
import cn.alrolix.driver.netcar.bean.Extra
import cn.alrolix.driver.netcar.bean.NotifyMessage
import cn.alrolix.driver.netcar.listener.BindDataListener
import cn.alrolix.driver.user.util.PushMessageUtil
import com.gitee.zalbetec.communicate.Communicate
import com.gitee.zalbetec.communicate.MQTT
import com.gitee.zalbetec.communicate.MQTTCommunicate
import com.gitee.zalbetec.communicate.MqttQuality
import com.gitee.zalbetec.communicate.OnOpenCallback
import java.util.Calendar

class MQTTService : Service() {


    private val communicate: MQTTCommunicate
    private var mMsgReceiver = MqttMsgReceiver()

    /**
     * Runs at construction, before onCreate opens the connection; clientId and the inbound topic
     * both read the device token once here, so each device subscribes to its own
     * "wycDriver/<token>" topic.
     */
    init {
        communicate = Communicate.MQTT.apply {
            // 切换了环境（HostSwithManager）时，推送服务器随主机一起切换
            address = GlobalUrlConfig.MAIN_HOST.takeIf { it != GlobalUrlConfig.RELEASE_HOST }?.let { android.net.Uri.parse(it).host } ?: "mqtt.broker.example"
            port = 1883
            inCharset = Charsets.UTF_8
            outCharset = Charsets.UTF_8
            clientId = AppCacheData.getInstance().deviceToken
            username = "MQTT_USERNAME"
            password = "MQTT_PASSWORD"
            inMessageTopic =
                "wycDriver/" + AppCacheData.getInstance().deviceToken
            outMessageTopic = "wycDriver_callback"
            qos = MqttQuality.ExactlyOnce
            timeOut = 10
            // With a clean session the broker keeps no subscriptions between connections, so
            // startPull adds the topic again after each successful open.
            cleanSession = true
            keepAliveInterval = 20
        }
    }


    /**
     * On Android O and later the service becomes foreground under notification id 2001;
     * START_STICKY asks the system to recreate it after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(2001, NotificationUtil.getNotification())
        }
        return START_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        initCommunicate()

        val filter = IntentFilter()
        filter.addAction(RECEIVER_MQTT_MSG)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // RECEIVER_NOT_EXPORTED keeps the receiver app-private on Android 13+; the companion
            // sender sets the package, so its broadcasts still arrive.
            registerReceiver(mMsgReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(mMsgReceiver, filter)
        }
    }

    override fun onDestroy() {
        Logger.i(TAG, "MQTT服务销毁")
        unregisterReceiver(mMsgReceiver)
        // Set before closing so a failure callback that is still sleeping returns false and stops
        // the reconnect loop.
        destroyed = true
        stopCommunicate()
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    private fun initCommunicate() {
        Logger.i(TAG, "开始连接")
        communicate.open(OnOpenCallback().apply {
            // Runs on a successful open; connectionSuccess must be true before startPull, which
            // returns early otherwise.
            success {
                Logger.i(TAG, "连接成功")
                connectionSuccess = true
                startPull()

            }
            failure {
                connectionSuccess = false
                Logger.i(TAG, "链接失败，3s后开始重连")
                // The lambda's last expression is its result; the sleep blocks whichever thread
                // the library uses for the callback.
                Thread.sleep(3000)
                // true: retry the connection while the service is alive
                !destroyed
            }
        })
    }

    /**
     * Written only by the open callbacks; gates stopReceive, stopPull and startPull.
     */
    private var connectionSuccess = false
    @Volatile
    private var destroyed = false
    private fun stopCommunicate() {
        Logger.i(TAG, "关闭连接")
        // stopReceive is skipped when never connected, close is always attempted, and any
        // exception is printed and swallowed so onDestroy still finishes.
        try {
            if (connectionSuccess) communicate.stopReceive()
            communicate.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //停止数据接收
    private fun stopPull() {
        Logger.i(TAG, "停止接收")
        try {
            // Unsubscribes the inbound topic only while connected; errors are printed and ignored.
            if(!connectionSuccess)return
            with(communicate) { removeInMessageTopic(inMessageTopic) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * mqtt信息注册监听
     */
    private fun startPull() {
        if(!connectionSuccess)return

        val topic = communicate.inMessageTopic
        // Removing first ensures a second successful open does not leave two handlers on the same
        // topic.
        communicate.removeInMessageTopic(topic)
        Logger.i(TAG, "开始接收:")
        communicate.addInMessageTopic(topic) { mqttTopic, data ->
            val customString = mqttTopic.toString()
            Logger.i(TAG, "接收消息:" + customString + "data:" + data)
            processData(customString)
            true
        }
        //删除7天前的消息
        val c = Calendar.getInstance()
        // Pruning runs on every successful connection, not on a timer; records older than now
        // minus seven calendar days are removed.
        c.add(Calendar.DATE, -7)
        ObjectBox.mqttMessageDeleteBeForeTime(DateUtils.dateToStr(c.time, "yyyy-MM-dd HH:mm:ss"))
    }

    /**
     * 更新 回传 语音
     */
    private fun processData(customString: String) {
        Logger.i(TAG, "消息处理：更新+回传+语音")
        // A payload that does not parse ends processing; custom holds a nested JSON string in the
        // NotifyMessage shape.
        val message = GsonUtil.GsonToBean(customString, MqttMessage::class.java) ?: return
        if (message.custom != null) {
            receiveOneMessage(message.custom!!)
        }
    }


    /**
     * 发送mqtt消息
     */
    private fun sendMsg(msg: String) {
        Logger.i(TAG, "客户端发送消息:" + msg)
        communicate.send(msg)
    }

    private fun receiveOneMessage(customString: String) {
        // Steps run in a fixed order: expiry, duplicate check, voice, store id, side effects,
        // popup. Any exception aborts the remaining steps and is only printed.
        try {
            val extendMessage =
                GsonUtil.GsonToBean(customString, NotifyMessage::class.java)

            if (extendMessage.extra != null) {
                // Copies the type from extra up to the top level when extra is present.
                extendMessage.message_type = extendMessage.extra.message_type
            }

            val expiretime = extendMessage.expiretime
            val curdate = DateUtils.getCurrentTime()
            // An empty expiretime never expires. The check compares strings, so it matches time
            // order only when both values share the same zero-padded layout.
            if (expiretime.isNotEmpty() && curdate.compareTo(expiretime) > 0) {
                Logger.i(TAG, "消息已过期:" + extendMessage.msg_id)
                return
            }


            // msg_ids already in ObjectBox are skipped, so a re-delivered message plays and saves
            // only once.
            if (ObjectBox.mqttMessageFindFromMsgId(extendMessage.msg_id) != null) {
                Logger.i(TAG, "消息已重复:" + extendMessage.msg_id)
                return
            }

            if (extendMessage.extra != null && extendMessage.extra.voiceMsg != null) {
                VoicePlayTool.getInstance()
                    .syncPlayText(extendMessage.extra.voiceMsg)
            }



            // Stored before the side effects, so a later copy is treated as a duplicate even if
            // msgOtherExecute or the popup step throws.
            ObjectBox.mqttMessageInsertOne(PushMessageLocalId(extendMessage))

            msgOtherExecute(extendMessage)

            // showtype "1" opens the popup with the body's title and content.
            if ("1" == extendMessage.extra.showtype) {//是否启动弹框展示消息，1：是，非1：否
                NotifyView.getInstance().setData(extendMessage.body.title, extendMessage.body.content)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }




    /**
     * 处理个性化通知信息
     */
    private fun msgOtherExecute(extendMessage: NotifyMessage) {
        // A failure to update the message is logged and does not stop the routing and storing
        // below.
        try {
            PushMessageUtil.updateMessage(extendMessage.msg_id)
        } catch (e: java.lang.Exception) {
            Log.e(
                "gyz",
             e.toString()
            )
        }
        if ("wyc" == extendMessage.business_type) {
            Log.i(
                "yan",
                "网约车消息推送结果：" + extendMessage.business_type
            )
            //处理网约车消息
            handleNetcarMessage(extendMessage)
        }
        //是否存储通知信息
        when (extendMessage.msg_type) {
            "00", "10" -> {
            }//不进行存储

            "01" -> {
                MyApplication.getConfig().setString(AppLiveData.NEWMORES, "1")
                savePushMes(extendMessage)
            }
            else -> {
                MyApplication.getConfig().setString(AppLiveData.NEWMORES, "1")
                savePushMes(extendMessage)
            }
        }
    }

    /**
     * 处理网约车消息
     */
    private fun handleNetcarMessage(extendMessage: NotifyMessage) {
        try {
            // Maps business_scene to BindDataListener.setOrderno(order number, status, voice).
            // Scenes 104, 105, 106, 108, 123 and 601 pass innerorderno, the rest orderno; unlisted
            // scenes do nothing and exceptions are only logged.
            when (extendMessage.business_scene) {
                "100" -> {
                    BindDataListener.setOrderno(extendMessage.extra.orderno, extendMessage.extra.status, null)
                }
                "101" -> {
                    if (StringUtil.isEmpty(extendMessage.extra.status)) {
                        // An empty status is replaced by "8888" before it is reported, and this
                        // scene also passes voiceMsg.
                        extendMessage.extra.status = "8888"
                    }
                    BindDataListener.setOrderno(extendMessage.extra.orderno, extendMessage.extra.status, extendMessage.extra.voiceMsg)
                }
                "102" -> {
                    if (!StringUtil.isEmpty(extendMessage.body.content)) {
                        VoicePlayTool.getInstance().syncPlayText(extendMessage.body.content)
                    }
                    // Creates a default Extra with an empty order number when missing, then forces
                    // status "102".
                    if (extendMessage.extra == null) {
                        extendMessage.extra = Extra()
                        extendMessage.extra.orderno = ""
                    }
                    extendMessage.extra.status = "102"
                    BindDataListener.setOrderno(extendMessage.extra.orderno, extendMessage.extra.status, null)
                }
                "103" -> {
                    BindDataListener.setOrderno(extendMessage.extra.orderno, "103", null)
                }
                "104" ->
                    BindDataListener.setOrderno(extendMessage.extra.innerorderno, "104", null)
                "105" ->
                    BindDataListener.setOrderno(extendMessage.extra.innerorderno, "105", null)
                "106" ->
                    BindDataListener.setOrderno(extendMessage.extra.innerorderno, "106", null)
                "108" ->
                    BindDataListener.setOrderno(extendMessage.extra.innerorderno, "108", null)
                "109" -> {
                    // Scene 109 sends a broadcast with type "109" and does not call
                    // BindDataListener.
                    val intent = Intent("com.bus365.driver.mes")
                    intent.putExtra("type", "109")
                    sendBroadcast(intent)
                }
                "123" ->
                    BindDataListener.setOrderno(extendMessage.extra.innerorderno, "123", null)
                "401" ->
                    BindDataListener.setOrderno(extendMessage.extra.orderno, "401", null)
                "402" ->
                    BindDataListener.setOrderno(extendMessage.extra.orderno, "402", null)
                "502" ->
                    BindDataListener.setOrderno(extendMessage.extra.orderno, "103", null)
                "601" ->
                    BindDataListener.setOrderno(extendMessage.extra.innerorderno, "601", null)
                "602" ->
                    BindDataListener.setOrderno(extendMessage.extra.orderno, "602", null)
            }
        } catch (e: Exception) {
            Log.i("yan", "推送网约车消息" + e.message)
        }

    }

    private fun savePushMes(extendMessage: NotifyMessage) {
        // Flattens body title and content into top-level fields and serializes extra to JSON
        // before saving.
        val hanler = SqliteHanler(NotifyMessage::class.java)
        extendMessage.title = extendMessage.body.title
        extendMessage.content = extendMessage.body.content
        if (extendMessage.extra != null) extendMessage.extraString = GsonUtil.GsonString(extendMessage.extra)

        // Loads the current user's rows newest first; the message is inserted only when
        // NotifyMessage's equals finds no match among them.
        val list = hanler.selectData(
            true, "userid=" + AppCacheData.getInstance().user.userid,
            null, null, "id desc", null
        )

        try {
            if (list.size >= 0) {
                if (!list.contains(extendMessage))
                    hanler.insertData(extendMessage)
            }
            // Releases the database after the insert attempt; an exception thrown earlier in the
            // try block skips this release.
            hanler.releaseSQLiteDatabase()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 广播接收器
     */
    inner class MqttMsgReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The extra goes straight to receiveOneMessage, so broadcast payloads must already be
            // NotifyMessage JSON, not the MqttMessage wrapper.
            val msg =
                intent.getStringExtra(UPDATE_MQTT_MSG).toString() + ""
            Logger.i(TAG, "广播接到消息：$msg")
            receiveOneMessage(msg)
        }
    }

    companion object {
        private const val TAG = "mqttService"
        /**
         * UPDATE_MQTT_MSG is the extra key and RECEIVER_MQTT_MSG the action; both must match
         * between sender and receiver.
         */
        const val UPDATE_MQTT_MSG = "mqttMSG"
        const val RECEIVER_MQTT_MSG = "com.zyq.lib.mqttMSG"

        /**
         * Injects a message through a broadcast limited to this app's package; it is handled only
         * while the service is running with its receiver registered.
         */
        fun receiveOneMessage(customString: String, mContext: Context) {
            customString.let {
                mContext.sendBroadcast(
                    Intent(RECEIVER_MQTT_MSG).setPackage(mContext.packageName).putExtra(UPDATE_MQTT_MSG, it)
                )
            }
        }

    }
}
