/*
 * Wraps a set of group-chat and trip endpoints as asynchronous calls whose results are posted to
 * an Android Handler. Each method packs its arguments into a string map, joins a path to
 * GlobalUrlConfig.MAIN_HOST, and hands both to sendRequestRunnable with a NetDataHandle callback.
 * The callback drops the body when isCancelled is set. Otherwise a "0000" in the body's code field
 * (or its status field) counts as success and sends a BaseHandler.success message. Any other body
 * goes to failMessageHanle with BaseHandler.fail. Callers tell outcomes apart by msg.what and cast
 * msg.obj to whatever the method puts there, which differs from method to method.
 */
package cn.alrolix.driver.zdd.business

import android.os.Handler
import android.os.Message

import cn.alrolix.driver.app.config.AppCacheData
import cn.alrolix.driver.app.config.GlobalUrlConfig
import cn.alrolix.driver.app.dataoperate.BaseHandler
import cn.alrolix.driver.app.dataoperate.NetDataInteraction
import cn.alrolix.driver.app.util.GsonUtil
import cn.alrolix.driver.app.util.NetDataHandle
import cn.alrolix.driver.intercity.bean.Result
import cn.alrolix.driver.zdd.bean.Share
import cn.alrolix.driver.zdd.chatbean.DataBooleanResult
import cn.alrolix.driver.zdd.chatbean.DataStringResult
import cn.alrolix.driver.zdd.chatbean.EmojiMessage
import cn.alrolix.driver.zdd.chatbean.GroupCenter
import cn.alrolix.driver.zdd.chatbean.HistoryList
import cn.alrolix.driver.zdd.chatbean.QueryPassengerExitListBean
import cn.alrolix.driver.zdd.chatbean.SelectStickBean

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONObject

/**
 * Declares no fields; every method returns nothing and reports only through the Handler it is
 * given.
 */
class ChatServer : NetDataInteraction() {

	//获取群中心和成员信息
	fun groupCenter(groupid: String?, userid: String, handler: Handler) {
		// groupid may be null and goes into the map as is; hashMapOf here instead of mapOf only
		// changes the map type passed on.
		val values = hashMapOf("groupid" to groupid, "userid" to userid)
		sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + "/awakening/dispatch/driver/v1.0/index/groupcenter", values, object : NetDataHandle {
			override fun netSuccessHanle(string: String?) {
				// When isCancelled is true the body is ignored and the handler gets no message at
				// all, not even a failure.
				if (isCancelled) {
					return
				}
				// A parse error here is printed and reported to the handler with what 4.
				try {
					// The JSONObject is built only to read code; the body is then parsed a second
					// time into GroupCenter, so the handler receives the whole response object
					// rather than just its data part.
					var json = JSONObject(string)
					val code = json.optString("code")
					if ("0000" == code) {
						val data = GsonUtil.GsonToBean(string, GroupCenter::class.java)
						val msg = handler.obtainMessage()
						msg.obj = data
						msg.what = BaseHandler.success
						handler.sendMessage(msg)
					} else {
						failMessageHanle(handler, string, BaseHandler.fail)
					}
				} catch (e: Exception) {
					e.printStackTrace()
					failMessageHanle(handler, string, BaseHandler.fail)
				}
			}

			// This hook and noDataHanle are empty here and in every other method, so nothing
			// reaches the handler before the request or on the no-data path.
			override fun netBefore() {

			}

			override fun noDataHanle() {

			}
		})
	}

	fun setOutGroup(groupid: String?, userid: String?, clienttoken: String?, handler: Handler) {
		// clienttoken comes from the caller here, whereas record reads its token from
		// AppCacheData.
		val values = mapOf("groupid" to groupid, "userid" to userid, "clienttoken" to clienttoken)
		sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + "/awakening/dispatch/driver/v1.0/index/setoutgroup", values, object : NetDataHandle {
			override fun netSuccessHanle(string: String?) {
				if (isCancelled) {
					return
				}
				// There is no try block here, as in most methods below, so a body that is not
				// valid JSON throws out of netSuccessHanle instead of reaching the handler.
				var json = JSONObject(string)
				val code = json.optString("code")
				if ("0000" == code) {
					// The success message carries no obj; the caller learns only that code was
					// "0000".
					val msg = handler.obtainMessage()
					msg.what = BaseHandler.success
					handler.sendMessage(msg)
				} else {
					failMessageHanle(handler, string, BaseHandler.fail)
				}
			}

			override fun netBefore() {

			}

			override fun noDataHanle() {

			}
		})
	}

	//获取表情列表
	fun getEmojiList(handler: Handler) {
		// An empty map means no parameters are sent for this endpoint.
		val values = emptyMap<String, String>()
		sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + "/awakening/dispatch/driver/v1.0/index/emojilist", values, object : NetDataHandle {
			override fun netSuccessHanle(string: String?) {
				if (isCancelled) {
					return
				}
				var json = JSONObject(string)
				val code = json.optString("code")
				if ("0000" == code) {
					val data = GsonUtil.GsonToBean(string, EmojiMessage::class.java)
					val msg = handler.obtainMessage()
					msg.obj = data
					msg.what = BaseHandler.success
					handler.sendMessage(msg)
				} else {
					failMessageHanle(handler, string, BaseHandler.fail)
				}
			}

			override fun netBefore() {

			}

			override fun noDataHanle() {

			}
		})
	}

	//检查更新时间
	fun checkUpdateTime(groupid: String?, handler: Handler) {
		val values = mapOf("groupid" to groupid)
		sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + "/awakening/dispatch/driver/v1.0/index/checkupdatetime", values, object : NetDataHandle {
			override fun netSuccessHanle(string: String?) {
				if (isCancelled) {
					return
				}
				// The body is parsed straight into DataBooleanResult and code is read from the
				// bean, so the full result object becomes msg.obj.
				val data = GsonUtil.GsonToBean(string, DataBooleanResult::class.java)
				if ("0000" == data.code) {
					val msg = handler.obtainMessage()
					msg.obj = data
					msg.what = BaseHandler.success
					handler.sendMessage(msg)
				} else {
					failMessageHanle(handler, string, BaseHandler.fail)
				}
			}

			override fun netBefore() {

			}

			override fun noDataHanle() {

			}
		})
	}

	//解散群
	fun dismissGroup(groupid: String?, userid: String?, handler: Handler) {
		val values = mapOf("groupid" to groupid, "userid" to userid)
		sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + "/awakening/dispatch/driver/v1.0/index/dismissgroup", values, object : NetDataHandle {
			override fun netSuccessHanle(string: String?) {
				if (isCancelled) {
					return
				}
				// This follows the same bean-first pattern as checkUpdateTime, here with
				// DataStringResult.
				val data = GsonUtil.GsonToBean(string, DataStringResult::class.java)
				if ("0000" == data.code) {
					val msg = handler.obtainMessage()
					msg.obj = data
					msg.what = BaseHandler.success
					handler.sendMessage(msg)
				} else {
					failMessageHanle(handler, string, BaseHandler.fail)
				}
			}

			override fun netBefore() {

			}

			override fun noDataHanle() {

			}
		})
	}

	//留在群
	fun groupRules(groupid: String?, userid: String?, clienttoken: String?, type: String, handler: Handler) {
		// type must be non-null while the ids may be null.
		val values = mapOf("groupid" to groupid, "userid" to userid, "clienttoken" to clienttoken, "type" to type)

		sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + "/awakening/dispatch/driver/v1.0/index/groupRules", values, object : NetDataHandle {
			override fun netSuccessHanle(string: String?) {
				if (isCancelled) {
					return
				}
				val json = JSONObject(string)
				val code = json.optString("code")
				if ("0000" == code) {
					// The response is read as GroupCenter, as in groupCenter, upDateTime and
					// editNameNoticeImg, so one handler can cast msg.obj the same way for all
					// four.
					val data = GsonUtil.GsonToBean(string, GroupCenter::class.java)
					val msg = handler.obtainMessage()
					msg.obj = data
					msg.what = BaseHandler.success
					handler.sendMessage(msg)
				} else {
					failMessageHanle(handler, string, BaseHandler.fail)
				}
			}

			override fun netBefore() {

			}

			override fun noDataHanle() {

			}
		})
	}

	//查看司机是否操作替身
	fun selectStick(groupid: String?, userid: String, clienttoken: String, handler: Handler) {
		val values = mapOf("groupid" to groupid, "userid" to userid, "clienttoken" to clienttoken)

		sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + "/awakening/dispatch/driver/v1.0/index/selectstick", values, object : NetDataHandle {
			override fun netSuccessHanle(string: String?) {
				if (isCancelled) {
					return
				}
				val json = JSONObject(string)
				val code = json.optString("code")
				if ("0000" == code) {
					// On success msg.obj is a SelectStickBean built from the entire body.
					val data = GsonUtil.GsonToBean(string, SelectStickBean::class.java)
					val msg = handler.obtainMessage()
					msg.obj = data
					msg.what = BaseHandler.success
					handler.sendMessage(msg)
				} else {
					failMessageHanle(handler, string, BaseHandler.fail)
				}
			}

			override fun netBefore() {

			}

			override fun noDataHanle() {

			}
		})
	}

	//替身确认
	fun isAffirm(groupid: String?, isagree: String, userid: String, clienttoken: String, handler: Handler) {
		val values = mapOf("groupid" to groupid, "isagree" to isagree, "userid" to userid, "clienttoken" to clienttoken)

		sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + "/awakening/dispatch/driver/v1.0/index/isaffirm", values, object : NetDataHandle {
			override fun netSuccessHanle(string: String?) {
				if (isCancelled) {
					return
				}
				val json = JSONObject(string)
				val code = json.optString("code")
				if ("0000" == code) {
					val msg = handler.obtainMessage()
					// obj is the Boolean true rather than parsed data, as in handleQuitTimeGroup,
					// so the handler only needs to check msg.what.
					msg.obj = true
					msg.what = BaseHandler.success
					handler.sendMessage(msg)
				} else {
					failMessageHanle(handler, string, BaseHandler.fail)
				}
			}

			override fun netBefore() {

			}

			override fun noDataHanle() {

			}
		})
	}

	//更新时间
	fun upDateTime(groupid: String?, starttime: String?, endtime: String?, citycode: String?, userid: String, clienttoken: String, handler: Handler) {
		// starttime, endtime and citycode are nullable and passed through unchanged.
		val values = mapOf("groupid" to groupid, "starttime" to starttime, "endtime" to endtime, "citycode" to citycode, "userid" to userid, "clienttoken" to clienttoken)

		sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + "/awakening/dispatch/driver/v1.0/index/updatetime", values, object : NetDataHandle {
			override fun netSuccessHanle(string: String?) {
				if (isCancelled) {
					return
				}
				val json = JSONObject(string)
				val code = json.optString("code")
				if ("0000" == code) {
					val data = GsonUtil.GsonToBean(string, GroupCenter::class.java)
					val msg = handler.obtainMessage()
					msg.obj = data
					msg.what = BaseHandler.success
					handler.sendMessage(msg)
				} else {
					failMessageHanle(handler, string, BaseHandler.fail)
				}
			}

			override fun netBefore() {

			}

			override fun noDataHanle() {

			}
		})
	}

	//群名称、公告、群头像编辑接口
	fun editNameNoticeImg(groupid: String, groupname: String, groupnotice: String, groupimgurl: String, userid: String, handler: Handler) {
		// Every parameter is non-null here, unlike the nullable groupid in most other methods.
		val values = mapOf("groupid" to groupid, "groupname" to groupname, "groupnotice" to groupnotice, "groupimgurl" to groupimgurl, "userid" to userid)

		sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + "/awakening/dispatch/driver/v1.0/index/editnamenoticeimg", values, object : NetDataHandle {
			override fun netSuccessHanle(string: String?) {
				if (isCancelled) {
					return
				}
				val json = JSONObject(string)
				val code = json.optString("code")
				if ("0000" == code) {
					val data = GsonUtil.GsonToBean(string, GroupCenter::class.java)
					val msg = handler.obtainMessage()
					msg.obj = data
					msg.what = BaseHandler.success
					handler.sendMessage(msg)
				} else {
					failMessageHanle(handler, string, BaseHandler.fail)
				}
			}

			override fun netBefore() {

			}

			override fun noDataHanle() {

			}
		})
	}

	//查询班次运营订单号
	fun queryInnerOrderNo( groupid: String?, handler: Handler) {
        // groupid is sent under the key thirdgroupno, not groupid.
        val values = mapOf("thirdgroupno" to groupid)
        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + "/wyc/app/zdd/drivers/queryinnerorderno", values, object : NetDataHandle {
			override fun netSuccessHanle(string: String?) {
				if (isCancelled) {
					return
				}
				val json = JSONObject(string)
				// This endpoint signals success in status, not code, so a body carrying "0000"
				// only under code lands in the failure branch.
				val code = json.optString("status")
				if ("0000" == code) {
					// optString yields an empty string when data is absent, so a success message
					// can carry "".
					val data = json.optString("data");
					val msg = handler.obtainMessage()
					msg.obj = data
					msg.what = BaseHandler.success
					handler.sendMessage(msg)
				} else {
					failMessageHanle(handler, string, BaseHandler.fail)
				}
			}

			override fun netBefore() {

			}

			override fun noDataHanle() {

			}
		})
	}

	//SOCKET历史消息记录
	fun record(groupid: String?, localsize: Int, size: String,handler: BaseHandler<HistoryList>) {
		// The host is picked at call time: only when MAIN_HOST equals one fixed value is it
		// replaced by a second fixed host; any other MAIN_HOST is used unchanged.
		var url = GlobalUrlConfig.MAIN_HOST
		if(url.equals("https://www.coachline.example")){
			url= "https://rtc.coachline.example";
		}
		// localsize is turned into text because the map holds strings. The token is the cached
		// user's thirdtoken, so AppCacheData must already hold a user or this line throws before
		// any request is made.
		val values = mapOf("groupid" to groupid, "localsize" to localsize.toString(), "size" to size, "clienttoken" to AppCacheData.getInstance().user.thirdtoken)

		sendRequestRunnable(1, url + "/awakening/rtc/rtc/v2.0/groupmsg/record", values, object : NetDataHandle {
			override fun netSuccessHanle(string: String?) {
				if (isCancelled) {
					return
				}
				val json = JSONObject(string)
				// Like queryInnerOrderNo, this endpoint reports success through status rather than
				// code.
				val code = json.optString("status")
				if ("0000" == code) {
					val data = GsonUtil.GsonToBean(string, HistoryList::class.java);
					// The handler is typed BaseHandler<HistoryList>, so the HistoryList placed in
					// obj matches its type parameter.
					val msg = handler.obtainMessage()
					msg.obj = data
					msg.what = BaseHandler.success
					handler.sendMessage(msg)
				} else {
					failMessageHanle(handler, string, BaseHandler.fail)
				}
			}

			override fun netBefore() {

			}

			override fun noDataHanle() {

			}
		})
	}

	/**
	 * 司机查询乘客上车或下车的乘客信息
	 */
	fun queryPassengerExitList(groupid: String?, userid: String?, clienttoken: String?, handler: Handler){
		var url = GlobalUrlConfig.MAIN_HOST
		val values = mapOf("groupid" to groupid, "userid" to userid, "clienttoken" to clienttoken)
		// This is the only path here on v1.1; the others use v1.0 or a different prefix.
		sendRequestRunnable(1, url + "/awakening/dispatch/driver/v1.1/index/querypassengerexitlist", values, object : NetDataHandle {
			override fun netSuccessHanle(string: String?) {
				if (isCancelled) {
					return
				}
				val json = JSONObject(string)
				val code = json.optString("code")
				if ("0000" == code) {
					val data = GsonUtil.GsonToBean(string, QueryPassengerExitListBean::class.java);
					val msg = handler.obtainMessage()
					msg.obj = data
					msg.what = BaseHandler.success
					handler.sendMessage(msg)
				} else {
					failMessageHanle(handler, string, BaseHandler.fail)
				}
			}

			override fun netBefore() {

			}

			override fun noDataHanle() {

			}
		})
	}

	//确认班次结束处理保留\解散车次
	fun handleQuitTimeGroup(routeid: String, handletype:String, handler: Handler) {
		// The request is keyed by routeid, not groupid.
		val values = mapOf("routeid" to routeid, "handletype" to handletype)

		sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + "/awakening/dispatch/driver/v1.0/index/handlequittimegroup", values, object : NetDataHandle {
			override fun netSuccessHanle(string: String?) {
				if (isCancelled) {
					return
				}
				val json = JSONObject(string)
				val code = json.optString("code")
				if ("0000" == code) {
					val msg = handler.obtainMessage()
					msg.obj = true
					msg.what = BaseHandler.success
					handler.sendMessage(msg)
				} else {
					failMessageHanle(handler, string, BaseHandler.fail)
				}
			}

			override fun netBefore() {

			}

			override fun noDataHanle() {

			}
		})
	}
	//获取群分享内容
	fun getShareGroupInfo(groupId : String?, userid:String?,handler: Handler){
		val values = mapOf("groupid" to groupId, "userid" to userid)
		// This is the only call with 0 as the first argument; every other method passes 1.
		sendRequestRunnable(0, GlobalUrlConfig.MAIN_HOST + "/awakening/dispatch/driver/v1.0/share/getsharegroupinfo", values, object : NetDataHandle {
			// The parameter is declared as a non-null String, unlike the String? in the other
			// callbacks.
			override fun netSuccessHanle(string: String) {
				if (isCancelled) {
					return
				}
				try {
					// The anonymous TypeToken subclass keeps Result<Share> at runtime so Gson
					// fills data as a Share; a plain class literal would lose the generic
					// argument.
					val result = Gson().fromJson<Result<Share>>(string, object : TypeToken<Result<Share>>() {}.type)

					// Gson returns null for an empty body, so the null check keeps that case on
					// the failure path instead of throwing.
					if (result != null && "0000" == result.code) {
						// Message.obtain() takes a pooled message with no target;
						// handler.sendMessage sets the target itself, so this behaves like
						// handler.obtainMessage.
						val msg = Message.obtain()
						// Only the data part, a Share, is sent, not the whole Result as in most
						// other methods.
						msg.obj = result.data
						msg.what = BaseHandler.success
						handler.sendMessage(msg)
					} else {
						failMessageHanle(handler, string, BaseHandler.fail)
					}
				} catch (e: Exception) {
					// Unlike most other methods, a malformed body here still produces a what 4
					// message, so the caller always hears back unless the request was cancelled.
					failMessageHanle(handler, string, BaseHandler.fail)
				}
			}

			override fun netBefore() {

			}

			override fun noDataHanle() {

			}
		})
	}

}
