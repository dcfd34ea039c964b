/*
 * Turns Messages from the login calls into typed callbacks. handleMessage casts msg.obj to the
 * type each case expects, so a sender must pair each code with a matching payload: String text, or
 * a VipUser for loginSuccess.
 */
package cn.alrolix.driver.user.bussiness;

import android.os.Handler;
import android.os.Message;

import cn.alrolix.driver.user.bean.VipUser;

public abstract class LoginHandler extends Handler {

	/**
	 * These codes go in Message.what. Each sender must match its obj to the cast in the case for
	 * that code.
	 */
	public final static int dialogShow = 1;
	public final static int dialogDissmiss = 2;
	public final static int loginSuccess = 3;
	public final static int userNoVerify = 4;
	/**
	 * verifySuccess, verifyFail, commitVerifySuccess and commitVerifyFail have no case below, so
	 * they reach mHandleMessage.
	 */
	public final static int verifySuccess = 5;
	public final static int verifyFail = 6;
	public final static int loginFail = 7;
	public final static int modifySuccess = 8;
	public final static int modifyFail = 9;
	public final static int commitVerifySuccess = 10;
	public final static int commitVerifyFail = 11;
	
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case dialogShow:
			dialogShow((String)msg.obj);
			break;
		case dialogDissmiss:
			dialogDissmiss((String)msg.obj);
			break;	
		case loginSuccess:
			loginSuccess((VipUser)msg.obj);
			break;
		case loginFail:
			loginFail((String)msg.obj);
			break;
		case userNoVerify:
			userNoVerify((String)msg.obj);
			break;
		// The modify codes carry no payload, so obj is ignored.
		case modifySuccess:
			modifySuccess();
			break;
		case modifyFail:
			modifyFail();
			break;
		// Any code without a case, named or not, goes here with the whole Message.
		default:
			mHandleMessage(msg);
			break;
		}
	}
	
	protected abstract void dialogShow(String obj);
	protected abstract void dialogDissmiss(String obj);
	protected abstract void loginSuccess(VipUser obj);
	protected abstract void loginFail(String obj);
	protected abstract void userNoVerify(String obj);
	protected abstract void mHandleMessage(Message msg);
	protected abstract void modifySuccess();
	protected abstract void modifyFail();
}
