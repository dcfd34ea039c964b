/*
 * Sends a request for an SMS verification code with the phone, verify code and message type, and
 * reports the result to a BaseHandler. It extends NetDataInteraction, so the request, cancel check
 * and dialog calls all run on this object. The loading dialog opens before the request and closes
 * in both reply paths.
 */
package cn.alrolix.driver.user.bussiness;

import android.os.Message;

import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.dataoperate.NetDataInteraction;
import cn.alrolix.driver.app.util.NetDataHandle;
import cn.alrolix.driver.user.config.UserConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DynamicPasswordServer extends NetDataInteraction{
	public void sendMessage(String phone,String verifycode,String messageType,final BaseHandler<String> handler){
		Map<String, String> map = new HashMap<String, String>();
		map.put("phone", phone);
		map.put("verifycode", verifycode);
		map.put("messagetype", messageType);
		// The reply is a success when its status is true; the whole raw reply string is passed on,
		// not just a field.
		sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST+UserConfig.sendMessage, map, new NetDataHandle() {
			@Override
			public void noDataHanle() {
				dialogDismiss(handler, "正在发送验证码...");
				// With no data, the handler gets an empty message with code 4 instead of a fail
				// message carrying text.
				handler.sendEmptyMessage(4);
			}
			@Override
			public void netSuccessHanle(String obj) {
				dialogDismiss(handler, "正在发送验证码...");
				// The dialog is closed before this check, so a cancelled request still clears it
				// but sends no result.
				if(isCancelled()){
					return;
				}
				try {
					JSONObject jo = new JSONObject(obj);
					if(jo.optBoolean("status")){
						Message m = Message.obtain();
						m.obj = obj;
						m.what = BaseHandler.success;
						handler.sendMessage(m);
					}else{
						Message m = Message.obtain();
						m.obj = jo.optString("message");
						m.what = BaseHandler.fail;
						handler.sendMessage(m);
					}
				} catch (Exception e) {
					failMessageHanle(handler, obj, BaseHandler.fail);
				}
			}
			
			@Override
			public void netBefore() {
				dialogShow(handler, "正在发送验证码...");
			}
		});
	}
}
