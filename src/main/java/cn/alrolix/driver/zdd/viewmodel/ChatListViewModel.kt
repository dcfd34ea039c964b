/*
 * Holds the group chat screen's state and exposes it as LiveData: the message list, the pinned
 * message, group details, and one-shot navigation, URL, share and finish requests. Socket messages
 * enter through getNewMessage. MONITOR messages trigger a sticky or exit-list refresh; all others
 * become a ChatMessage appended to msgList. Button taps enter through disposeBottomMsg, which
 * posts a web URL, posts an IntentAssist, or starts a ChatServer request. The replies to those
 * requests land in BaseHandler callbacks that update the LiveData. groupId must be set first.
 * groupTypeStatus and cityCode are filled by loadGroupCenter, and until then the URL and
 * navigation builders read them as null.
 */
package cn.alrolix.driver.zdd.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.alrolix.driver.MyApplication
import cn.alrolix.driver.app.config.GlobalUrlConfig
import cn.alrolix.driver.app.dataoperate.BaseHandler
import cn.alrolix.driver.app.tool.ActivityManagerTool
import cn.alrolix.driver.app.util.GsonUtil
import cn.alrolix.driver.intercity.ui.InterCityOrderDetail2Activity
import cn.alrolix.driver.intercity.ui.InterCityTripOverActivity
import cn.alrolix.driver.user.bean.VipUser
import cn.alrolix.driver.zdd.bean.ChatMessage
import cn.alrolix.driver.zdd.bean.ExtStompMessage
import cn.alrolix.driver.zdd.bean.Message
import cn.alrolix.driver.zdd.bean.Share
import cn.alrolix.driver.zdd.business.ChatServer
import cn.alrolix.driver.zdd.chat.SendReceiptNewMessage
import cn.alrolix.driver.zdd.chatbean.ChatSendMessage
import cn.alrolix.driver.zdd.chatbean.DataBooleanResult
import cn.alrolix.driver.zdd.chatbean.EmojiMessage
import cn.alrolix.driver.zdd.chatbean.GroupCenter
import cn.alrolix.driver.zdd.chatbean.HistoryList
import cn.alrolix.driver.zdd.chatbean.IntentAssist
import cn.alrolix.driver.zdd.chatbean.Msgtype
import cn.alrolix.driver.zdd.chatbean.QueryPassengerExitListBean
import cn.alrolix.driver.zdd.chatbean.SelectStickBean
import cn.alrolix.driver.zdd.chatbean.ShareWeChatWithMapBean
import cn.alrolix.driver.zdd.ui.GroupActivity
import cn.alrolix.driver.zdd.ui.ResetFenceActivity
import cn.alrolix.driver.zdd.ui.SelectActivity
import cn.alrolix.driver.zdd.ui.ShareMapActivity
import cn.alrolix.driver.zdd.ui.ZddOrderDetailActivity

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Request code passed with the SelectActivity request from checkUpdateTime, so the observer can
 * start it for a result.
 */
const val ADJUST_DEPART_DATE_TIME = 1

class ChatListViewModel : ViewModel() {
    /**
     * Oldest-first list. History pages are inserted at the front and live messages appended at the
     * end. The same list instance is changed in place and re-posted so observers are notified
     * again. It has no value until the first history page arrives.
     */
    var msgList: MutableLiveData<MutableList<ChatMessage>> = MutableLiveData()
    /**
     * Receives only TOP_MSG messages; these are never added to msgList.
     */
    var topMsg: MutableLiveData<ChatMessage> = MutableLiveData()
    /**
     * Sent with every ChatServer call and web URL. It stays null until the screen sets it.
     */
    var groupId: String? = null
    var cityCode: String? = null
    private val mChatServer = ChatServer()
    /**
     * Chooses the real-time group paths (exit list, real-time order detail) over the booked-group
     * ones (stick info, trip detail).
     */
    var quick = false
    /**
     * When true, goMyGroupsPage finishes the screen instead of opening GroupActivity.
     */
    var fromToList = false
    /**
     * Offset sent as the start of the next history page.
     */
    var historyNum = 0
    /**
     * Fetched on first access and then kept for the ViewModel's lifetime, so a later change of the
     * application's user is not seen here.
     */
    val user: VipUser by lazy { MyApplication.getVipUser() }
    var groupCenter: MutableLiveData<GroupCenter> = MutableLiveData()
    var emojiMessage: MutableLiveData<EmojiMessage> = MutableLiveData()
    var newMsg: MutableLiveData<ChatMessage> = MutableLiveData()
    var bottomUrl: MutableLiveData<String> = MutableLiveData()
    var goHome: MutableLiveData<String> = MutableLiveData()
    var intentMarking: MutableLiveData<IntentAssist> = MutableLiveData()
    var mSelectStickBean: MutableLiveData<SelectStickBean> = MutableLiveData()
    var mShare: MutableLiveData<Share> = MutableLiveData()
    /**
     * Built by shareWeChat; sending it to WeChat is left to the observer.
     */
    var mReq: MutableLiveData<SendMessageToWX.Req> = MutableLiveData()
    /**
     * Posted true after dismissing, affirming or leaving a group, and by goMyGroupsPage when
     * fromToList is true.
     */
    var isFinish: MutableLiveData<Boolean> = MutableLiveData()
    var queryPassengerExitList: MutableLiveData<QueryPassengerExitListBean> =
        MutableLiveData()
    /**
     * Carries the list position that handleQuitTimeGroup was given once the server accepts the
     * request.
     */
    var isDisposeExitGroup: MutableLiveData<Int> = MutableLiveData()
    /**
     * Copied from the group center status. Its values "", "0" to "4" and null pick the branches in
     * disposeBottomMsg and gotoGroupMessage.
     */
    var groupTypeStatus: String? = null

    /**
     * Decodes the STOMP payload JSON into a SendReceiptNewMessage and routes it by msgtype.
     */
    fun getNewMessage(message: ExtStompMessage) {
        val content = message.stompMessage.payload
        Log.d("guodd_test", "getNewMessage: payload == $content")
        val gsonToBean = GsonUtil.GsonToBean(content, SendReceiptNewMessage::class.java)
        // MONITOR messages are never displayed; they only trigger a refresh that depends on quick.
        if (gsonToBean.msgtype == Msgtype.MONITOR.name) {
            if (quick) {
                queryPassengerExitList()
            } else {
                selectStick()
            }
        } else {
            updateMsg(gsonToBean)
        }
    }

    /**
     * Converts a received message into a ChatMessage. direct is 1 when the sender id equals the
     * current user's third-party id and 0 otherwise. The comparison uses ==, so a null sender id
     * matches a null user id.
     */
    private fun updateMsg(bean: SendReceiptNewMessage?) {
        val msg = ChatMessage().apply {
            val userId = user.thirduserid
            when (userId) {
                bean?.sender?.userid -> {
                    this.direct = 1
                }
                else -> {
                    this.direct = 0
                }
            }
            this.userid = bean?.sender?.userid
            this.username = bean?.sender?.username
            this.userphoto = bean?.sender?.userphoto
            this.label = bean?.sender?.label
            this.msg = bean?.content
            this.msgtime = bean?.sendtime
            this.type = bean?.msgtype
        }
        when (msg.type) {
            Msgtype.TOP_MSG.name -> {
                // Pinned messages go only to topMsg, so they never enter msgList or change
                // historyNum.
                topMsg.postValue(msg)
            }
            else -> {
                // setValue, not postValue, so newMsg holds this message as soon as this line runs;
                // this path must therefore run on the main thread.
                newMsg.value = msg
                newMsg.value?.let {
                    // Skipped while msgList has no value. A live message that arrives before the
                    // first history page reaches newMsg but is not kept in the list.
                    msgList.value?.add(it)
                    // The live message is on the phone too, so the next history page starts past it
                    // (the server has stored it among the history).
                    historyNum = msgList.value?.size ?: historyNum
                    msgList.postValue(msgList.value)
                }
            }
        }
    }

    /**
     * Maps an exact host string to an environment code from 1 to 6. Any other string, including
     * one with a trailing slash, gives 1. The code is sent as the env query parameter and chooses
     * the mini-program type in getShareWeChatWithMapBean.
     */
    fun getEnv(env: String): Int {
        var result = 1
        when (env) {
            "https://mraw.coachline.example" -> result = 4
            "https://wwwd.coachline.example" -> result = 1
            "https://wwwt2.coachline.example" -> result = 3
            "https://www.coachline.example" -> result = 6
            "https://wwwt.coachline.example" -> result = 2
            "https://onlinesinum.coachline.example" -> result = 5
        }
        return result
    }

     /**
      * Requests the page that follows everything already in msgList.
      */
     fun loadHistory() {
        getHistoryList(historyNum)
    }

     /**
      * Dispatches a tap or send from the bottom panel; a null message is ignored. TEXT and GIF
      * become a Message posted on EventBus, and whichever subscriber receives it does the actual
      * sending.
      */
     fun disposeBottomMsg(msg: ChatSendMessage?) {
        if (msg == null) return
        when (msg.type) {
            Msgtype.TEXT -> {
                sendMessage(Message().apply {
                    this.type = Msgtype.TEXT.name
                    this.con = msg.message
                })
            }
            Msgtype.GIF -> {
                sendMessage(Message().apply {
                    this.type = Msgtype.GIF.name
                    this.con = msg.message
                })
            }
            Msgtype.TOP_BUTTON_MSG -> {
                Log.d("guodd_test", "getCommonMsg: ${msg.message}")

                // With a webPath, the button opens a web page; without one, the label text decides
                // the action.
                val webPath = msg.webPath
                if (webPath != null) {
                    // webPath is joined directly onto MAIN_HOST, so it has to carry its own
                    // leading path separator.
                    val parse = Uri.parse(GlobalUrlConfig.MAIN_HOST + webPath)
                    val builder = parse.buildUpon()
                    builder.appendQueryParameter("userid", user.thirduserid)
                    builder.appendQueryParameter("groupid", groupId)
                    builder.appendQueryParameter("env", getEnv(GlobalUrlConfig.MAIN_HOST).toString())
                    builder.appendQueryParameter("drivernum", user.drivernum)
                    builder.appendQueryParameter("gtype", groupTypeStatus)
                    // departcityareacode is appended once, from groupCenter, when it has loaded.
                    groupCenter.value?.data?.let {
                        // pricetype is sent as its toString form.
                        builder.appendQueryParameter("pricetype", it.pricetype.toString())
                        builder.appendQueryParameter("departcityareacode", it.departcityareacode)
                    }
                    val url = builder.toString()
                    bottomUrl.postValue(url)
                } else {
                    when (msg.message) {
                        "返回首页" -> goHome.postValue("goHome")
                        "实时团-我的行程" -> {
                            // Both itinerary labels go through queryInnerOrderNo; the reply
                            // decides which detail screen opens.
                            queryInnerOrderNo()
                            return
                        }
                        "预约团-行程" -> {
                            queryInnerOrderNo()
                            return
                        }
                        "预约团-手绘围栏" -> {
                            // Drawing a fence is refused for status "", "0", "4", "1" and "2". A
                            // null status (group center not loaded yet) or any other value falls
                            // through and opens ResetFenceActivity.
                            when (groupTypeStatus) {
                                "" -> {
                                    MyApplication.toast("当前团不允许绘制围栏范围")
                                    return
                                }
                                "0", "4" -> {
                                    MyApplication.toast("当前团已发团，不允许绘制围栏范围。")
                                    return
                                }
                                "1" -> {
                                    MyApplication.toast("当前团已完成，不允许绘制围栏范围")
                                    return
                                }
                                "2" -> {
                                    MyApplication.toast("当前团已取消，不允许绘制围栏范围")
                                    return
                                }
                            }

                            Bundle().apply {
                                putString("groupId", groupId)
                                intentMarking.postValue(
                                    IntentAssist(
                                        component = ResetFenceActivity::class.java,
                                        b = this
                                    )
                                )
                            }

                        }
                    }
                }
            }
            // Labels other than these three are ignored.
            Msgtype.BOTTOMBTN_MSG -> {
                Log.d("guodd_test", "getCommonMsg: ${msg.message}")
                when (msg.message) {
                    "我的团" -> {
                        goMyGroupsPage()
                    }
                    "调整出发时间" -> {
                        checkUpdateTime()
                    }
                    "解散团" -> {
                        dismissGroup()
                    }
                }

            }
            else -> {}
        }

    }

     /**
      * Finishing returns to the group list the screen was opened from; otherwise a new
      * GroupActivity is requested with an empty bundle.
      */
     fun goMyGroupsPage() {
        if (fromToList) {
            isFinish.postValue(true)
        } else {
            intentMarking.postValue(
                IntentAssist(
                    component = GroupActivity::class.java,
                    b = Bundle()
                )
            )

        }
    }

    /**
     * Path for a trip the server marks as over. popActivityOnlyFinish is called for
     * InterCityTripOverActivity before the new request is posted. This bundle uses the key
     * "order_no", while the other detail screens read "orderno".
     */
    private fun initDetails(order_no: String?, businesscode: String?) {
        ActivityManagerTool.getInstance()
            .popActivityOnlyFinish(InterCityTripOverActivity::class.java)

        Bundle().apply {
            putString("order_no", order_no)
            putString("businesscode", businesscode)
            intentMarking.postValue(
                IntentAssist(
                    component = InterCityTripOverActivity::class.java,
                    b = this
                )
            )
        }
    }

    /**
     * Real-time group trip that is still running. groupmodel is converted with toString, so it
     * becomes the text "null" when the group center has not loaded.
     */
    private fun getRealTimeGroupOrderDetail(orderNo: String?, businesscode: String?) {
        ActivityManagerTool.getInstance().popActivityOnlyFinish(ZddOrderDetailActivity::class.java)
        Bundle().apply {
            putString("orderno", orderNo)
            putString("operationType", "1")
            putBoolean("fromToChat", true)
            this.putString("groupmodel", groupCenter.value?.data?.groupmodel.toString())
            this.putString("businesscode", businesscode)
            intentMarking.postValue(
                IntentAssist(
                    component = ZddOrderDetailActivity::class.java,
                    b = this
                )
            )
        }
    }

    /**
     * Booked-group trip that is still running. The bundle matches the real-time one, and
     * IntentAssist also carries requestCode -1 and code 1.
     */
    private fun appointmentMyJourney(orderNo: String?, businesscode: String?) {
        ActivityManagerTool.getInstance()
            .popActivityOnlyFinish(InterCityOrderDetail2Activity::class.java)

        Bundle().apply {
            putString("orderno", orderNo)
            putString("operationType", "1")
            putBoolean("fromToChat", true)
            this.putString("groupmodel", groupCenter.value?.data?.groupmodel.toString())
            this.putString("businesscode", businesscode)
            intentMarking.postValue(
                IntentAssist(
                    component = InterCityOrderDetail2Activity::class.java,
                    b = this,
                    requestCode = -1,
                    code = 1
                )
            )
        }
    }

    /**
     * Serializes the share bean to JSON and passes it to ShareMapActivity under the key "param".
     */
    private fun appointmentMyJourneyNot() {
        val shareWeChatWithMapBean = getShareWeChatWithMapBean()
        val param = GsonUtil.GsonString(shareWeChatWithMapBean)
        Bundle().apply {
            putString("param", param)
            intentMarking.postValue(
                IntentAssist(
                    component = ShareMapActivity::class.java,
                    b = this
                )
            )
        }
    }

    /**
     * Describes the mini-program page that shows this group's route. shareuserid takes
     * user.userid, not thirduserid, and a null groupId becomes the text "null" in the path. The
     * mini-program type follows the env code: for example, 1 gives "1", 2 to 5 give "2", and 6
     * gives "0". getEnv only returns 1 to 6, so else is only a fallback.
     */
    private fun getShareWeChatWithMapBean(): ShareWeChatWithMapBean {
        return ShareWeChatWithMapBean().apply {
            webpageUrl =
                GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/jzdriver/jzappshare.html"
            userName = "YOUR_MINI_PROGRAM_ID"

            path =
                "pages/maprelevant/mapline/mapline?groupid=" + groupId + "&shareuserid=" + user.userid + "&isshare=1&pageid=" + 1
            withShareTicket = false
            when (getEnv(GlobalUrlConfig.MAIN_HOST)) {
                1 -> {
                    miniprogramType = "1"
                }
                2 -> {
                    miniprogramType = "2"
                }
                3 -> {
                    miniprogramType = "2"
                }
                4 -> {
                    miniprogramType = "2"
                }
                5 -> {
                    miniprogramType = "2"
                }
                6 -> {
                    miniprogramType = "0"
                }
                else -> {
                    miniprogramType = "1"
                }
            }

            newTitle = ""
            groupid = groupId
            userid = user.userid
        }

    }

    /**
     * A null reply leaves mSelectStickBean unchanged.
     */
    private fun disposeSelectStick(bean: SelectStickBean?) {
        bean?.let {
            mSelectStickBean.postValue(bean)
        }
    }

     /**
      * Status "1" opens the member list page and "2" only shows a toast. Every other status,
      * including null, opens the group info page. Both pages get the same user, group, env, driver
      * and status parameters.
      */
     fun gotoGroupMessage() {
        val builder: Uri.Builder
        if (groupTypeStatus == "1") {
            builder =
                Uri.parse(GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/jzapp/jz-groupmemberlist.html")
                    .buildUpon()
        } else if (groupTypeStatus == "2") { //取消
            MyApplication.toast("抱歉,当前团已取消")
            return
        } else {
            builder =
                Uri.parse(GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/jzapp/jz-groupinfo.html")
                    .buildUpon()
        }
        builder.appendQueryParameter("userid", user.thirduserid)
        builder.appendQueryParameter("groupid", groupId)

        builder.appendQueryParameter("env", getEnv(GlobalUrlConfig.MAIN_HOST).toString())
        builder.appendQueryParameter("drivernum", user.drivernum)
        builder.appendQueryParameter("gtype", groupTypeStatus)
        val url = builder.toString()
        bottomUrl.postValue(url)
    }

    fun shareToWx(share: Share, bitmap: Bitmap) = shareWeChat(share.title, bitmap)

     /**
      * Consumes the bitmap: it is recycled here and inside comBitmapOption, so the caller must not
      * use it afterwards. The finished request is posted to mReq rather than sent from here.
      */
     fun shareWeChat(title: String, bitmap: Bitmap) {
        val sigxqBean = getShareWeChatWithMapBean()
        // 初始化一个 WXMiniProgramObject，填写xcx appid
        val miniProgramObj = WXMiniProgramObject()
        // 兼容低版本的网页链接
        miniProgramObj.webpageUrl = sigxqBean.webpageUrl
        // 正式版:0，测试版:1，体验版:2
        miniProgramObj.miniprogramType = sigxqBean.miniprogramType!!.toInt()
        // 小程序原始id
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID"
        //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        miniProgramObj.path = sigxqBean.path
        // 用 WXMiniProgramObject 对象初始化一个 WXMediaMessage 对象
        val msg = WXMediaMessage(miniProgramObj)
        // 小程序消息title
        msg.title = title
        // 小程序消息desc
        msg.description = "小程序消息Desc"
        // Must run before the recycle on the next line, because the thumbnail is encoded from this
        // bitmap.
        msg.thumbData = comBitmapOption(bitmap)
        bitmap.recycle()

        // 构造一个Req
        val req = SendMessageToWX.Req()
        // Prefixes the current time in milliseconds, so two requests built in the same millisecond
        // share a transaction id.
        req.transaction = buildTransaction("miniProgram")
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession  // 目前只支持会话
        mReq.postValue(req)
    }

    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString()
        else type + System.currentTimeMillis()
    }

    /**
     * Encodes the thumbnail as PNG. While the result exceeds 131072 bytes (32 * 1024 * 4), it
     * decodes the original PNG again with inSampleSize 2, 3 and so on, and re-encodes it. Android
     * rounds inSampleSize down to a power of two. Each intermediate bitmap is recycled once it has
     * been encoded, and the last encoding is returned.
     */
    private fun comBitmapOption(
        thumbBmp: Bitmap
    ): ByteArray {
        val baos = ByteArrayOutputStream()
        thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, baos)
        var options = BitmapFactory.Options()
        var bitmap: Bitmap? = thumbBmp
        var bitmapBytes = bmpToByteArray(thumbBmp, true)
        var baInputStream: ByteArrayInputStream? = null
        var i = 1
        // 缩略图超过 128KB 时逐步加大采样率
        while (bitmapBytes.size > 32 * 1024 * 4) {
            i++
            baInputStream = ByteArrayInputStream(baos.toByteArray())
            options.inSampleSize = i
            bitmap = BitmapFactory.decodeStream(baInputStream, null, options)
            bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, baos)
            bitmapBytes = bmpToByteArray(bitmap, true)
        }
        try {
            baos.close()
            baInputStream?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        bitmap!!.recycle()
        return bitmapBytes
    }

    /**
     * 将bitmap转byte[]
     */
    private fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }

        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * Delivers the message to whatever is subscribed to Message on the default EventBus.
     */
    fun sendMessage(msg: Message) {
        EventBus.getDefault().post(msg)
    }

     /**
      * Uses setValue, so it relies on the handler callback running on the main thread; a null
      * reply keeps the previous emoji list.
      */
     fun getEmojiList() {
        mChatServer.getEmojiList(object : BaseHandler<EmojiMessage>() {
            override fun handleSuccessMessage(t: EmojiMessage?) {
                t?.let {
                    emojiMessage.value = t
                }
            }
        })
    }

     /**
      * Asks for 10 messages starting at offset num and reverses the page to oldest-first before
      * inserting it at the front. Example: 10 loaded plus 1 live message gives historyNum 11. The
      * next page of 10 older messages is inserted at the front, giving 21. The first page's
      * reversed view becomes the list itself.
      */
     fun getHistoryList(num: Int) {
        mChatServer.record(groupId, num, "10", object : BaseHandler<HistoryList>() {
            override fun handleSuccessMessage(t: HistoryList?) {
                t?.let {
                    val resultlist = t.data?.resultlist?.asReversed()
                    resultlist?.let {
                        msgList.value?.let { list ->
                            list.addAll(0, it)
                        } ?: let {
                            msgList.value = resultlist
                        }
                    }
                    msgList.postValue(msgList.value)
                    // historyNum counts every message in msgList, including live ones. It is used
                    // as the offset for the next page, which is 10 messages long. It stays as it
                    // was if no page has ever set msgList.
                    historyNum = msgList.value?.size ?: historyNum
                }
            }
        })
    }

     /**
      * groupTypeStatus and cityCode are written before groupCenter.value, so observers notified by
      * that assignment already see them. upDateTime and groupRules call this again to refresh.
      */
     fun loadGroupCenter() {
        val userid = user.thirduserid
        mChatServer.groupCenter(groupId, userid, object : BaseHandler<GroupCenter>() {
            override fun handleSuccessMessage(t: GroupCenter?) {
                t?.let {
                    groupTypeStatus = t.data?.status
                    cityCode = t.data?.departcitycode
                    groupCenter.value = t
                }
            }
        })
    }

     /**
      * The server decides whether the departure time may change. SelectActivity gets cityCode,
      * which is still null if the group center has not loaded.
      */
     fun checkUpdateTime() {
        mChatServer.checkUpdateTime(groupId, object : BaseHandler<DataBooleanResult>() {
            override fun handleSuccessMessage(t: DataBooleanResult) {
                if (t.data) {

                    Bundle().apply {
                        putBoolean("fromWeb", true)
                        putString("cityCode", cityCode)
                        putString("groupId", groupId)
                        intentMarking.postValue(
                            IntentAssist(
                                component = SelectActivity::class.java,
                                b = this,
                                requestCode = ADJUST_DEPART_DATE_TIME
                            )
                        )
                    }

                } else {
                    MyApplication.toast("不可调整出发时间")
                }
            }
        })
    }

     /**
      * The screen finishes on any successful reply; the Boolean payload is not checked.
      */
     fun dismissGroup() {
        mChatServer.dismissGroup(groupId, user.thirduserid, dismissGroupHandler())
    }

    private fun dismissGroupHandler() = object : BaseHandler<Boolean>() {
        override fun handleSuccessMessage(t: Boolean?) {
            isFinish.postValue(true)
        }
    }

     /**
      * The reply is a JSON string. Missing keys read as false or "", so an absent isover takes the
      * not-over branch. isover picks the trip-over screen; otherwise quick picks the real-time or
      * the booked-group detail screen.
      */
     fun queryInnerOrderNo() {
        mChatServer.queryInnerOrderNo(groupId, object : BaseHandler<String>() {
            override fun handleSuccessMessage(str: String?) {

                val jsonObject = JSONObject(str)
                val isover = jsonObject.optBoolean("isover")
                val innerorderno = jsonObject.optString("innerorderno")
                val businesscode = jsonObject.optString("businesscode")
                if (isover) {
                    initDetails(innerorderno, businesscode)
                } else {
                    if (quick) {
                        getRealTimeGroupOrderDetail(innerorderno, businesscode)
                    } else {
                        appointmentMyJourney(innerorderno, businesscode)
                    }
                }
            }

            // The toast is shown after the base handling has run.
            override fun handleFailMessage(msg: String?) {
                super.handleFailMessage(msg)
                MyApplication.toast(msg)
            }
        })
    }

    /**
     * Sends the third-party token along with the user and group ids; a reply that arrives is
     * passed to disposeSelectStick.
     */
    fun selectStick() {
        val userid = user.thirduserid
        val thirdtoken = user.thirdtoken
        mChatServer.selectStick(
            groupId, userid, thirdtoken,
            object : BaseHandler<SelectStickBean>() {

                override fun handleSuccessMessage(t: SelectStickBean?) {
                    disposeSelectStick(t)
                }
            })
    }

    /**
     * Unlike the other replies, a null reply is stored, replacing the previous exit list.
     */
    fun queryPassengerExitList() {
        val userid = user.thirduserid
        val thirdtoken = user.thirdtoken
        mChatServer.queryPassengerExitList(
            groupId, userid, thirdtoken,
            object : BaseHandler<QueryPassengerExitListBean>() {

                override fun handleSuccessMessage(t: QueryPassengerExitListBean?) {
                    queryPassengerExitList.value = t
                }
            })
    }

     /**
      * The server's payload is ignored. The position is echoed back on success so the observer can
      * remove that row.
      */
     fun handleQuitTimeGroup(routeid: String, handletype: String, removePosition: Int) {
        mChatServer.handleQuitTimeGroup(
            routeid,
            handletype,
            object : BaseHandler<Boolean>() {
                override fun handleSuccessMessage(t: Boolean?) {
                    isDisposeExitGroup.postValue(removePosition)
                }
            })
    }

    /**
     * Finishes the screen on any successful reply, whether the user agreed or declined.
     */
    private fun isAffirmHandler() =
        object : BaseHandler<Boolean>() {
            override fun handleSuccessMessage(t: Boolean?) {
                this@ChatListViewModel.isFinish.postValue(true)
            }
        }

    /**
     * isAgree is passed to the server unchanged.
     */
    fun isAffirm(isAgree: String) {
        val userId = user.thirduserid
        val thirdToken = user.thirdtoken

        mChatServer.isAffirm(groupId, isAgree, userId, thirdToken, isAffirmHandler())
    }

     /**
      * Uses the groupid parameter, not the groupId field. departcityareacode comes from the loaded
      * group center and is null before it loads. The GroupCenter in the reply is ignored, and the
      * center is fetched again instead.
      */
     fun upDateTime(
        groupid: String?,
        starttime: String?,
        endtime: String?
    ) {
        val departcityareacode = groupCenter.value?.data?.departcityareacode
        val thirduserid = user.thirduserid
        val thirdtoken = user.thirdtoken
        mChatServer.upDateTime(groupid, starttime, endtime, departcityareacode,
            thirduserid, thirdtoken, object :
                BaseHandler<GroupCenter>() {
                override fun handleSuccessMessage(t: GroupCenter?) {
                    loadGroupCenter()
                }
            })
    }

     /**
      * On success the rules are not read from the reply; the group center is reloaded.
      */
     fun groupRules(type: String) {
        mChatServer.groupRules(groupId, user.thirduserid, user.thirdtoken, type, groupRulesHandler())
    }

    private fun groupRulesHandler() = object : BaseHandler<GroupCenter>() {
        override fun handleSuccessMessage(t: GroupCenter?) {
            loadGroupCenter()
        }
    }

    /**
     * Posts the reply even when it is null.
     */
    fun getShareGroupInfo() {
        mChatServer.getShareGroupInfo(
            groupId,
            user.thirduserid,
            object : BaseHandler<Share>() {
                override fun handleSuccessMessage(t: Share?) {
                    mShare.postValue(t)
                }
            })
    }

     /**
      * The screen finishes on any successful reply.
      */
     fun setOutGroup() {
        mChatServer.setOutGroup(groupId, user.thirduserid, user.thirdtoken, setOutGroupHandler())
    }

    private fun setOutGroupHandler() = object : BaseHandler<Any>() {
        override fun handleSuccessMessage(t: Any?) {
            isFinish.postValue(true)
        }

    }

}
