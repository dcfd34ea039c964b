/*
 * Dispatches Message codes to abstract callbacks that a subclass implements, and update messages
 * must carry an UpdataInfo in obj.
 */
package cn.alrolix.driver.app.util;

import android.os.Handler;
import android.os.Message;

import cn.alrolix.driver.app.bean.UpdataInfo;

public abstract class UpdateHandler extends Handler {
	
	public static final int END_LOGO = 10;
	public static final int NOTE_UPDATE = 11;
	public static final int EQU_UPDATE = 12;
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case END_LOGO:
			gotoMainActivity();
			break;
		case NOTE_UPDATE:
			// Any exception from the cast or the callback falls back to gotoMainActivity, so a
			// failed update still ends there.
			try {
				noteUpdate((UpdataInfo)msg.obj);
			} catch (Exception e) {
				e.printStackTrace();
				gotoMainActivity();
			}
			break;
		case EQU_UPDATE:
			try {
				equUpdate((UpdataInfo)msg.obj);
			} catch (Exception e) {
				e.printStackTrace();
				gotoMainActivity();
			}
			break;
		default:
			break;
		}
	}
	
	public abstract void gotoMainActivity();
	
	public abstract void noteUpdate(UpdataInfo info);
	
	public abstract void equUpdate(UpdataInfo info);
}
