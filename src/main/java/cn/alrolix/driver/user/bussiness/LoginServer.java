/*
 * Runs the driver account network calls: password login, SMS code check, code login,
 * flash-mobile-token login, password change and reset, logout and the Alipay auth parameter fetch.
 * Every request goes through the single ndi instance. Results reach the caller's Handler as
 * Messages with LoginHandler or BaseHandler codes. Password login and password reset each take two
 * requests: the first fetches RSA key parts, the password text is encrypted with them, and only
 * then is the second request sent. Login replies with status true have their data parsed into a
 * VipUser by getUserJsonInfo.
 */
package cn.alrolix.driver.user.bussiness;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.config.UrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.dataoperate.NetDataInteraction;
import cn.alrolix.driver.app.util.Hex;
import cn.alrolix.driver.app.util.NetDataHandle;
import cn.alrolix.driver.app.util.RSAUtil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.user.bean.VipUser;
import cn.alrolix.driver.user.config.UserConfig;
import cn.alrolix.driver.user.dataoperate.Login;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginServer extends Login {

	/**
	 * One NetDataInteraction serves every request of this object, so isCancelled() in each
	 * callback reads the same shared state.
	 */
	private NetDataInteraction ndi = new NetDataInteraction();
	
	/**
	 * 登录操作
	 * @param userName
	 * @param password
	 * @param handler
	 */
	public void mLogin(String userName,String password,String clientinfo,LoginHandler handler) {
		 // The public entry narrows the handler to LoginHandler. The override below takes any
		 // Handler, but secondLogin later casts it to LoginHandler.
		 login(userName, password, clientinfo, handler);
	}
	@Override
	protected void login(final String userName, final String password, final String clientinfo, final Handler handler) {
		// This is step one of two: it fetches the RSA key parts with no parameters. The reply goes
		// to the private login overload, which sends the real login through secondLogin.
		ndi.sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST+"/wyc/drivermember/useraction/getrsadata", null, new NetDataHandle() {
			String dialogMsg = "登录中";
			@Override
			public void netSuccessHanle(String obj) {
				if(ndi.isCancelled()){
					return;
				}
				String errorMessage = "";
				// Say the reply is a JSON object but its data is not valid JSON. The JSONException
				// thrown in the private overload lands in this catch. The array parse then fails
				// too, so the server-error text is shown.
				try {
					JSONObject jo = new JSONObject(obj);
					login(jo, userName, password, clientinfo, handler);
				} catch (JSONException e) {
					try {
						JSONArray ja = new JSONArray(obj);
						// The loop runs once, so only the first array element's message is used.
						for(int i=0;i<1;i++){
							errorMessage = ja.optJSONObject(i).optString("message");
						}
					} catch (JSONException e1) {
						errorMessage = "服务器异常";
						e1.printStackTrace();
					}finally{
						// The finally block closes the dialog and toasts whichever text was set:
						// the array message, the server-error text, or an empty string.
						dialogDismiss(handler, dialogMsg);
						MyApplication.toast(errorMessage);
					}
				}
			}
			
			@Override
			public void noDataHanle() {
				dialogDismiss(handler, dialogMsg);
				toastNetError();
			}
			
			@Override
			public void netBefore() {
				dialogShow(handler, dialogMsg);
			}
		});
	}
	/**
	 * 用公钥加密密码后提交登录
	 * @param jo 网络请求返回值
	 * @param userName 用户名
	 * @param password 密码
	 * @param clientinfo clientinfo
	 * @param handler
	 * @throws JSONException
	 */
	private void login(JSONObject jo,String userName,String password,String clientinfo,Handler handler) throws JSONException{
		// The key parts sit in a JSON string under data, so that string is parsed a second time. A
		// JSONException here propagates to the caller's catch, not the one below.
		String data = jo.optString("data");
		jo = new JSONObject(data);
		String module = jo.optString("module");
		// The exponent key is spelled empoent and must match the reply. If it is missing,
		// optString yields an empty string and key building is left to RSAUtil.
		String exponent = jo.optString("empoent");
		try {
			PublicKey publicKey = RSAUtil.getPublicKey(module, exponent);
			// The raw password bytes are encrypted, hex-encoded and then URL-encoded. Any failure
			// lands in the catch, which closes the dialog and shows the server-error toast.
			password = Hex.encodeHexStr(RSAUtil.encrypt(publicKey,password.getBytes()));
			password = URLEncoder.encode(password, "UTF-8");
			if(TextUtils.isEmpty(password)){
				throw new Exception("密码加密出现问题");
			}
			// The cancel flag is checked again after the key step, so a cancelled flow never sends
			// the second request.
			if(ndi.isCancelled()){
				return;
			}
			secondLogin(userName,password, clientinfo, handler);
		} catch (Exception e) {
			dialogDismiss(handler, "登录中");
			toastServerError();
			e.printStackTrace();
		}
	}
	/**
	 * 提交登录请求
	 * @param userName 用户名
	 * @param password 密码
	 * @param clientinfo clientinfo
	 * @param handler
	 */
	private void secondLogin(String userName,String password,String clientinfo,Handler handler) {
		// The phone is sent under the key phone, with the encrypted password and the cached device
		// token.
		Map<String, String> map = new HashMap<String, String>();
		map.put("phone", userName);
		map.put("password", password);
		map.put("devicetoken", AppCacheData.getInstance().getDeviceToken());
		String url =  GlobalUrlConfig.MAIN_HOST + UserConfig.userLogin;
		// netBefore is empty on purpose: the dialog opened for the key request stays up until this
		// reply or noDataHanle closes it.
		ndi.sendRequestRunnable(1,url, map, new NetDataHandle() {
			String dialogMsg = "登录中";
			@Override
			public void netSuccessHanle(String obj) {
				String errorMessage = "登录失败~";
				if(ndi.isCancelled()){
					return;
				}
				dialogDismiss(handler, dialogMsg);
				try {
					JSONObject jo = new JSONObject(obj);
					if(jo.optBoolean("status")){
						// With status true, data holds the user JSON. The cast requires the
						// handler to be a LoginHandler.
						getUserJsonInfo((LoginHandler)handler,jo.getString("data"));
					}else{
						String message = jo.getString("message");
						// An empty server message falls back to the default failure text.
						if(StringUtil.isEmpty(message)){
							message = "登录失败~";
						}
						Message m = Message.obtain();
						m.obj = message;
						m.what = LoginHandler.loginFail;
						handler.sendMessage(m);
					}
				} catch (Exception e) {
					// This is reached when the reply is not a JSON object or lacks message or
					// data. If the reply parses as an array, its first message replaces the
					// default text.
					Message m = Message.obtain();
					try {
						JSONArray ja = new JSONArray(obj);
						errorMessage = ja.optJSONObject(0).optString("message");
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
					m.obj = errorMessage;
					m.what = LoginHandler.loginFail;
					handler.sendMessage(m);
				}
			}
			
			@Override
			public void noDataHanle() {
				dialogDismiss(handler, dialogMsg);
				toastNetError();
			}
			
			@Override
			public void netBefore() {
			}
		});
	}

	/**
	 * Gson maps the data JSON onto a VipUser and sends it as loginSuccess. If mapping throws, the
	 * same text is tried as an error array, and loginFail carries its first message or the default
	 * text.
	 */
	public void getUserJsonInfo(final Handler handler,String obj){
		try {
			VipUser vu = new Gson().fromJson(obj, VipUser.class);
			Message m = Message.obtain();
			m.obj = vu;
			m.what = LoginHandler.loginSuccess;
			handler.sendMessage(m);
		} catch (Exception e) {
			Message m = Message.obtain();
			String errorMessage = "登录失败~";
			try {
				JSONArray ja = new JSONArray(obj);
				errorMessage = ja.optJSONObject(0).optString("message");
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			m.obj = errorMessage;
			m.what = LoginHandler.loginFail;
			handler.sendMessage(m);
			e.printStackTrace();
		}
	}
	/**
	 * 密码修改
	 * @param oldpassword
	 * @param newpassword
	 * @param confirm
	 */
	public void driverchpassword(String oldpassword,String newpassword,String confirm,BaseHandler<String> handler){
		// The three fields are sent exactly as given, with no RSA step, unlike updatepassword.
		Map<String, String> map = new HashMap<String, String>();
		map.put("oldpassword", oldpassword);
		map.put("newpassword", newpassword);
		map.put("confirm", confirm);
		diverchpassword(map,handler);
	}
	/**
	 * 密码修改
	 * @param map
	 * @param handler
	 */
	protected void diverchpassword(Map<String, String> map,final Handler handler) {
		ndi.sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST+ UrlConfig.driverchpassword, map, new NetDataHandle() {
			final String msg = "修改密码中...";
			@Override
			public void netBefore() {
				dialogShow(handler, msg);
			}
			@Override
			public void netSuccessHanle(String obj) {
				if(ndi.isCancelled()){
					return;
				}
				dialogDismiss(handler, msg);
				try {
					JSONObject jo = new JSONObject(obj);
					String status = jo.optString("status");
					// This endpoint marks success with the status string 0000, not a boolean. On
					// success the handler receives the drivertoken from the reply.
					if("0000".equals(status)){
						Message m = Message.obtain();
						m.what = BaseHandler.success;
						m.obj = jo.optString("drivertoken");
						handler.sendMessage(m);
					}else{
						// Any other status passes the raw reply to failMessageHanle.
						failMessageHanle(handler, obj, BaseHandler.fail);
					}
				} catch (Exception e) {
					failMessageHanle(handler, obj, BaseHandler.fail);
				}
			}
			
			@Override
			public void noDataHanle() {
				// With no data, only the dialog is closed; the handler gets no message.
				dialogDismiss(handler, msg);
			}
		});
	}
	/**
	 * 退出登录
	 * 司机端退出登录接口
	 * @param businessType 业务端
	 * @param handler
	 */
	public void driverlogout(String businessType,BaseHandler<String> handler) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("businessType", businessType);
		
		ndi.sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST+UrlConfig.driverlogout, map, new NetDataHandle() {
			String msg = "退出登录中...";
			
			@Override
			public void netBefore() {
				dialogShow(handler, msg);
			}
			@Override
			public void netSuccessHanle(String obj) {
				if(ndi.isCancelled()){
					return;
				}
				dialogDismiss(handler, msg);
				try {
					JSONObject jo = new JSONObject(obj);
					String status = jo.optString("status");
					// On success the status string itself, 0000, is sent as the result.
					if("0000".equals(status)){
						Message m = Message.obtain();
						m.what = BaseHandler.success;
						m.obj = status;
						handler.sendMessage(m);
					}else{
						failMessageHanle(handler, obj, BaseHandler.fail);
					}
				} catch (Exception e) {
					failMessageHanle(handler, obj, BaseHandler.fail);
				}
			}
			
			@Override
			public void noDataHanle() {
				dialogDismiss(handler, msg);
			}
		});
	}
	/**
	 * 验证手机短信验证码
	 * @param phone 手机号
	 * @param dynamiccode 动态码
	 * @param messagetype 短信类型
	 * @param handler
	 */
	public void checkverifycodeonphone(String phone,String dynamiccode,String messagetype,final BaseHandler<String> handler) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("phone", phone);
		map.put("dynamiccode", dynamiccode);
		map.put("messagetype", messagetype);
		
		ndi.sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST+UserConfig.verifyMessage, map, new NetDataHandle() {
			String dialogMsg = "验证中";
			@Override
			public void netSuccessHanle(String obj) {
				if(ndi.isCancelled()){
					return;
				}
				dialogDismiss(handler, dialogMsg);
				try {
					// Every reply that arrives is reported as success with its raw text, so the
					// handler must judge whether the code matched.
					Message m = Message.obtain();
					m.obj = obj;
					m.what = BaseHandler.success;
					handler.sendMessage(m);
				} catch (Exception e) {
					failMessageHanle(handler, obj, BaseHandler.fail);
				}
			}
			
			@Override
			public void noDataHanle() {
				dialogDismiss(handler, dialogMsg);
				toastNetError();
			}
			
			@Override
			public void netBefore() {
				dialogShow(handler, dialogMsg);
			}
		});
	}
	/**
	 * 动态码登录
	 * @param phone 手机
	 * @param dynamiccode 动态码
	 * @param handler
	 */
	public void dynamicLogin(String phone,String dynamiccode,final Handler handler) {
		Map<String, String> map = new HashMap<String, String>();
		// The phone goes under the key user.phone, unlike the phone key used by the other requests
		// here.
		map.put("user.phone", phone);
		map.put("dynamiccode", dynamiccode);
		map.put("devicetoken", AppCacheData.getInstance().getDeviceToken());
		ndi.sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST+UserConfig.dynamicLogin, map, new NetDataHandle() {
			String dialogMsg = "登录中";
			@Override
			public void netSuccessHanle(String obj) {
				String errorMessage = "登录失败~";
				if(ndi.isCancelled()){
					return;
				}
				dialogDismiss(handler, dialogMsg);
				try {
					JSONObject jo = new JSONObject(obj);
					if(jo.optBoolean("status")){
						// With status true, data goes to getUserJsonInfo. The handler must be a
						// LoginHandler for the cast.
						getUserJsonInfo((LoginHandler) handler,jo.getString("data"));
					}else{
						String message = jo.getString("message");
						if(StringUtil.isEmpty(message)){
							message = "登录失败~";
						}
						Message m = Message.obtain();
						m.obj = message;
						m.what = LoginHandler.loginFail;
						handler.sendMessage(m);
					}
				} catch (Exception e) {
					Message m = Message.obtain();
					try {
						JSONArray ja = new JSONArray(obj);
						errorMessage = ja.optJSONObject(0).optString("message");
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
					m.obj = errorMessage;
					m.what = LoginHandler.loginFail;
					handler.sendMessage(m);
				}
			}
			
			@Override
			public void noDataHanle() {
				dialogDismiss(handler, dialogMsg);
				toastNetError();
			}
			
			@Override
			public void netBefore() {
			}
		});
	}
	/**
	 * 密码重置
	 * @param phone
	 * @param oldpassword
	 * @param newpassword
	 * @param confirmpassword
	 * @param handler
	 */
	public void updatepassword(final String phone,String oldpassword,String newpassword,String confirmpassword,final BaseHandler<String> handler) {
		// Uses the same two-step shape as login: fetch the RSA key parts, then updatePassword
		// encrypts and sends. Reply parse failures are handled as in login.
		ndi.sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST+"/wyc/drivermember/useraction/getrsadata", null, new NetDataHandle() {
			String dialogMsg = "登录中";
			@Override
			public void netSuccessHanle(String obj) {
				if(ndi.isCancelled()){
					return;
				}
				String errorMessage = "";
				try {
					JSONObject jo = new JSONObject(obj);
					updatePassword(jo, phone, oldpassword, newpassword, confirmpassword, handler);
				} catch (JSONException e) {
					try {
						JSONArray ja = new JSONArray(obj);
						for(int i=0;i<1;i++){
							errorMessage = ja.optJSONObject(i).optString("message");
						}
					} catch (JSONException e1) {
						errorMessage = "服务器异常";
						e1.printStackTrace();
					}finally{
						dialogDismiss(handler, dialogMsg);
						MyApplication.toast(errorMessage);
					}
				}
			}
			
			@Override
			public void noDataHanle() {
				dialogDismiss(handler, dialogMsg);
				toastNetError();
			}
			
			@Override
			public void netBefore() {
				dialogShow(handler, dialogMsg);
			}
		});
	}
	/**
	 * 密码修改
	 * @param oldpassword
	 * @param newpassword
	 * @param confirm
	 */
	private void updatePassword(JSONObject jo,String phone,String oldpassword,String newpassword,String confirm,final BaseHandler<String> handler) throws JSONException{
		String data = jo.optString("data");
		jo = new JSONObject(data);
		String module = jo.optString("module");
		String exponent = jo.optString("empoent");
		try {
			PublicKey publicKey = RSAUtil.getPublicKey(module, exponent);
			// The new and confirm passwords are each encrypted with the same key, hex-encoded and
			// URL-encoded. The old password is sent as given.
			String newPW = Hex.encodeHexStr(RSAUtil.encrypt(publicKey,newpassword.getBytes()));
			newPW = URLEncoder.encode(newPW, "UTF-8");
			String confirmPW = Hex.encodeHexStr(RSAUtil.encrypt(publicKey,confirm.getBytes()));
			confirmPW = URLEncoder.encode(confirmPW, "UTF-8");
			if(TextUtils.isEmpty(newPW)){
				throw new Exception("密码加密出现问题");
			}
			if(TextUtils.isEmpty(confirmPW)){
				throw new Exception("密码加密出现问题");
			}
			// As in login, a cancel during the key step stops the second request from being sent.
			if(ndi.isCancelled()){
				return;
			}
			/**
			 * 网络请求参数
			 */
			Map<String, String> map = new HashMap<String, String>();
			map.put("phone", phone);
			map.put("oldpassword", oldpassword);
			map.put("newpassword", newPW);
			map.put("confirmpassword", confirmPW);
			// String.valueOf(false) sends the literal text false.
			map.put("flag", String.valueOf(false));
			
			ndi.sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST+UserConfig.updatePassword, map, new NetDataHandle() {
				String dialogMsg = "验证中";
				@Override
				public void netSuccessHanle(String obj) {
					if(ndi.isCancelled()){
						return;
					}
					dialogDismiss(handler, dialogMsg);
					try {
						JSONObject jo = new JSONObject(obj);
						// With status true, the raw reply is reported as success; otherwise the
						// server's message text is sent as the failure.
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
				public void noDataHanle() {
					dialogDismiss(handler, dialogMsg);
					toastNetError();
				}
				
				@Override
				public void netBefore() {
					dialogShow(handler, dialogMsg);
				}
			});
		} catch (Exception e) {
			// Any exception from key building, encryption, encoding or starting the request ends
			// here, with the dialog closed and a server-error toast.
			dialogDismiss(handler, "设置中");
			toastServerError();
			e.printStackTrace();
		}
	}
	/**
	 * 获取支付宝授权参数
	 * @param handler
	 */
	public void alipayAuthParameter(BaseHandler<String> handler) {
		ndi.sendRequestRunnable(0, GlobalUrlConfig.MAIN_HOST+UrlConfig.alipayAuthParameter, null, new NetDataHandle() {
			String msg = "授权中...";
			
			@Override
			public void netBefore() {
				dialogShow(handler, msg);
			}

			@Override
			public void netSuccessHanle(String obj) {
				if(ndi.isCancelled()){
					return;
				}
				dialogDismiss(handler, msg);
				try {
					JSONObject jo = new JSONObject(obj);
					String status = jo.optString("status");
					String infoStr = jo.optString("infoStr");
					// Success hands on only the infoStr field, which is an empty string if the key
					// is absent.
					if("0000".equals(status)){
						Message m = Message.obtain();
						m.what = BaseHandler.success;
						m.obj = infoStr;
						handler.sendMessage(m);
					}else{
						failMessageHanle(handler, obj, BaseHandler.fail);
					}
				} catch (Exception e) {
					failMessageHanle(handler, obj, BaseHandler.fail);
				}
			}
			
			@Override
			public void noDataHanle() {
				dialogDismiss(handler, msg);
			}
		});
	}
	/**
	 * 闪验登录
	 * @param appId 应用id
	 * @param appKey 应用key
	 * @param flashMobileToken 闪验token
	 * @param handler
	 */
	public void flashMobileLogin(String appId,String appKey,String flashMobileToken,final LoginHandler handler) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("appid", appId);
		map.put("appkey", appKey);
		map.put("flashmobiletoken", flashMobileToken);
		map.put("devicetoken", AppCacheData.getInstance().getDeviceToken());
		// The app id, app key and flash mobile token go up with the device token in one request;
		// there is no key step here.
		ndi.sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST+UserConfig.flashmobileLogin, map, new NetDataHandle() {
			String dialogMsg = "登录中";
			@Override
			public void netBefore() {
				dialogShow(handler, dialogMsg);
			}
			@Override
			public void netSuccessHanle(String obj) {
				dialogDismiss(handler, dialogMsg);
				try {
					JSONObject jo = new JSONObject(obj);
					if(jo.optBoolean("status")){
						String data = jo.optString("data");
						getUserJsonInfo(handler,data);
					}else{
						// A status other than true, a parse failure and a missing reply all send
						// loginFail with the same fixed text.
						Message m = Message.obtain();
						m.what = LoginHandler.loginFail;
						m.obj = "闪验登录失败!";
						handler.sendMessage(m);
					}
				} catch (Exception e) {
					Message m = Message.obtain();
					m.what = LoginHandler.loginFail;
					m.obj = "闪验登录失败!";
					handler.sendMessage(m);
				}
			}
			
			@Override
			public void noDataHanle() {
				dialogDismiss(handler, dialogMsg);
				Message m = Message.obtain();
				m.what = LoginHandler.loginFail;
				m.obj = "闪验登录失败!";
				handler.sendMessage(m);
			}
		});
	}
	
}
