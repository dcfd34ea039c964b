/*
 * Shows a driver's emergency contact (name, phone, address), loads it from UserServer and lets the
 * driver submit changes. The boolean intent extra "whether" selects view mode (false) or edit mode
 * (true); in view mode, statuses "0" and "1" lock the fields, and the button reopens this same
 * activity in edit mode instead of submitting. A text watcher on all three fields re-runs
 * isCanCommit after each edit, so either the real submit button or its placeholder is shown. A
 * successful submit opens ImproveSubmitsSuccessActivity with type 7, and in edit mode leaving by
 * the title back button or the back key first asks for confirmation.
 */
package cn.alrolix.driver.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.Util;
import cn.alrolix.driver.user.bean.DateBean;
import cn.alrolix.driver.user.bean.ImproveEmergencyContactBean;
import cn.alrolix.driver.user.bussiness.UserServer;
import cn.alrolix.driver.user.view.DialogView.DialogDateInterface;
import cn.alrolix.driver.user.view.TextCommentView;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.wyc.driver.R;

import com.hmy.popwindow.PopItemAction;
import com.hmy.popwindow.PopWindow;
import com.ta.annotation.TAInject;

/**
 * 完善紧急联系人信息
 * 
 */
public class ImproveEmergencyContactActivity extends BaseTranslucentActivity {
	/**
	 * Audit-notice divider and container; set visible only for status "0" in view mode and hidden
	 * for every other status.
	 */
	private View improve_emergency_contact_audit_view;
	private LinearLayout improve_emergency_contact_audit_ll;
	/**
	 * Placeholder shown in place of the submit button whenever isCanCommit returns false.
	 */
	private TextView improve_emergency_contact_submit_tv_none;
	/**
	 * Real submit button; its clicks reach setListenerAction through its view id.
	 */
	@TAInject
	private TextView improve_emergency_contact_submit_tv;
	/** 紧急联系人 **/
	private TextCommentView improve_emergency_contact_emergencycontact_et;
	/** 联系人电话 **/
	private TextCommentView improve_emergency_contact_emergencytel_et;
	/** 紧急联系人住址 **/
	private TextCommentView improve_emergency_contact_emergencyaddr_et;

	private ProgressDialog progressDialog;
	private UserServer mUserServer;
	/** 紧急联系人审核状态 **/
	private String auditstatus;

	/**
	 * Shared by all three fields, so any edit in any field re-evaluates which button is visible.
	 */
	private TextWatcher textWatcherListener = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			showBtnStatus();
		}
	};
	private DialogDateInterface dialogInterface = new DialogDateInterface() {
		@Override
		public void onSelect(DateBean bean) {
			showBtnStatus();
		}
	};
	/**
	 * Edit-mode flag read from the intent; false means view mode.
	 */
	private boolean whether;

	@Override
	public void onCreateFinish(Bundle savedInstanceState) {
		setTitle("完善紧急联系人信息", R.drawable.new_back, 0);
		setContentView(R.layout.activity_improve_emergency_contact);
		setEditListener();
		initData();
	}

	private void initData() {
		// A missing extra falls back to false, i.e. view mode.
		whether = getIntent().getBooleanExtra("whether", false);
		if (whether) {
			setTitle("完善紧急联系人信息", R.drawable.new_back, 0);
		} else {
			setTitle("紧急联系人信息", R.drawable.new_back, 0);
		}
		initImproveEmergencyContact();
	}

	private void initImproveEmergencyContact() {
		// The dialog and server are created lazily and reused by the submit path as well.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(ImproveEmergencyContactActivity.this);
		}
		progressDialog.show("正在加载");
		if (mUserServer == null) {
			mUserServer = new UserServer();
		}
		// The result comes back through BaseHandler callbacks; both the success and the fail path
		// dismiss the loading dialog.
		mUserServer.inquireImproveEmergencyContact(new BaseHandler<ImproveEmergencyContactBean>() {
			@Override
			protected void handleSuccessMessage(ImproveEmergencyContactBean improveEmergencyContactBean) {
				progressDialog.dismiss();
				// With a null bean the fields stay empty and auditstatus stays null, so
				// isCanCommit falls through to the emptiness checks and the placeholder is shown
				// until all three fields are filled.
				if (improveEmergencyContactBean != null) {
					initPerfectInformation(improveEmergencyContactBean);
				}
				// Runs even when the bean is null, so the button state is set once after loading
				// finishes.
				showBtnStatus();
			}

			@Override
			protected void handleFailMessage(String msg) {
				progressDialog.dismiss();
				MyApplication.toast(msg);
				super.handleFailMessage(msg);
			}

		});
	}

	/**
	 * Sets auditstatus, which setListenerAction and isCanCommit later compare; until a non-null
	 * bean arrives it stays null.
	 */
	private void initPerfectInformation(ImproveEmergencyContactBean improveEmergencyContactBean) {
		auditstatus = improveEmergencyContactBean.getAuditstatus();
		switch (auditstatus) {
		// Status "0" in view mode: show the audit notice, disable the fields and relabel the
		// button; in edit mode nothing changes here, so the fields stay editable.
		case "0":
			if (!whether) {
				improve_emergency_contact_audit_ll.setVisibility(View.VISIBLE);
				improve_emergency_contact_audit_view.setVisibility(View.VISIBLE);
				improve_emergency_contact_emergencycontact_et.setEnabled(false);
				improve_emergency_contact_emergencytel_et.setEnabled(false);
				improve_emergency_contact_emergencyaddr_et.setEnabled(false);
				improve_emergency_contact_submit_tv.setText("修改信息");
				improve_emergency_contact_submit_tv.setBackgroundResource(R.drawable.homebtn_normal);
			}
			break;
		// Status "1": the notice is always hidden; in view mode the fields are locked and the
		// button is relabelled, as for "0".
		case "1":
			improve_emergency_contact_audit_ll.setVisibility(View.GONE);
			improve_emergency_contact_audit_view.setVisibility(View.GONE);
			if (!whether) {
				improve_emergency_contact_emergencycontact_et.setEnabled(false);
				improve_emergency_contact_emergencytel_et.setEnabled(false);
				improve_emergency_contact_emergencyaddr_et.setEnabled(false);
				improve_emergency_contact_submit_tv.setText("修改信息");
				improve_emergency_contact_submit_tv.setBackgroundResource(R.drawable.homebtn_normal);
			}
			break;
		// Statuses "2" and "3" run identical code: each field gets its comment only when that
		// comment is non-empty, and the fields stay enabled in both modes.
		case "2":
			improve_emergency_contact_audit_ll.setVisibility(View.GONE);
			improve_emergency_contact_audit_view.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(improveEmergencyContactBean.getEmergencycontact_comments())) {
				improve_emergency_contact_emergencycontact_et
						.setCommments(improveEmergencyContactBean.getEmergencycontact_comments());
			}
			if (!TextUtils.isEmpty(improveEmergencyContactBean.getEmergencytel_comments())) {
				improve_emergency_contact_emergencytel_et
						.setCommments(improveEmergencyContactBean.getEmergencytel_comments());
			}
			if (!TextUtils.isEmpty(improveEmergencyContactBean.getEmergencyaddr_comments())) {
				improve_emergency_contact_emergencyaddr_et
						.setCommments(improveEmergencyContactBean.getEmergencyaddr_comments());
			}
			break;
		case "3":
			improve_emergency_contact_audit_ll.setVisibility(View.GONE);
			improve_emergency_contact_audit_view.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(improveEmergencyContactBean.getEmergencycontact_comments())) {
				improve_emergency_contact_emergencycontact_et
						.setCommments(improveEmergencyContactBean.getEmergencycontact_comments());
			}
			if (!TextUtils.isEmpty(improveEmergencyContactBean.getEmergencytel_comments())) {
				improve_emergency_contact_emergencytel_et
						.setCommments(improveEmergencyContactBean.getEmergencytel_comments());
			}
			if (!TextUtils.isEmpty(improveEmergencyContactBean.getEmergencyaddr_comments())) {
				improve_emergency_contact_emergencyaddr_et
						.setCommments(improveEmergencyContactBean.getEmergencyaddr_comments());
			}
			break;
		default:
			improve_emergency_contact_audit_ll.setVisibility(View.GONE);
			improve_emergency_contact_audit_view.setVisibility(View.GONE);
			break;
		}
		// Values are set after the switch for every status, so disabled fields still show the
		// stored data.
		improve_emergency_contact_emergencycontact_et.setText(improveEmergencyContactBean.getEmergencycontact());
		improve_emergency_contact_emergencytel_et.setText(improveEmergencyContactBean.getEmergencytel());
		improve_emergency_contact_emergencyaddr_et.setText(improveEmergencyContactBean.getEmergencyaddr());

	}

	@Override
	public void setListenerAction(View v) {
		switch (v.getId()) {
		case R.id.improve_emergency_contact_submit_tv:
			// In view mode, statuses "0" and "1" do not submit. The click starts this activity
			// again with whether=true and finishes the current one, so the edit screen replaces
			// the view screen. In edit mode, and for any other status, including null, the click
			// submits.
			if ("0".equals(auditstatus) || "1".equals(auditstatus)) {
				if (whether) {
					initSubmitImproveEmergencyContact();
				} else {
					Intent imporveServiceCarIntent = new Intent(mContext, ImproveEmergencyContactActivity.class);
					imporveServiceCarIntent.putExtra("whether", true);
					startActivity(imporveServiceCarIntent);
					finish();
				}
			} else {
				initSubmitImproveEmergencyContact();
			}
			break;

		}
	}

	private void showBtnStatus() {
		// Exactly one of the two buttons is visible at a time.
		if (isCanCommit()) {
			improve_emergency_contact_submit_tv_none.setVisibility(View.GONE);
			improve_emergency_contact_submit_tv.setVisibility(View.VISIBLE);
		} else {
			improve_emergency_contact_submit_tv_none.setVisibility(View.VISIBLE);
			improve_emergency_contact_submit_tv.setVisibility(View.GONE);
		}
	}

	private boolean isCanCommit() {
		// In view mode with status "1", the button is offered whatever the fields hold, because
		// its click only opens the edit screen. Example: view mode, status "1", empty address →
		// true; the same data with status "0" → false.
		if (!whether) {
			if ("1".equals(auditstatus)) {
				return true;
			}
		}
		String emergencycontact = improve_emergency_contact_emergencycontact_et.getText().toString();
		String emergencytel = improve_emergency_contact_emergencytel_et.getText().toString();
		String emergencyaddr = improve_emergency_contact_emergencyaddr_et.getText().toString();
		// The fields are checked in order, and the first empty one makes the result false.
		if (StringUtil.isEmpty(emergencycontact)) {
			return false;
		}
		if (StringUtil.isEmpty(emergencytel)) {
			return false;
		}
		if (StringUtil.isEmpty(emergencyaddr)) {
			return false;
		}
		return true;
	}

	private void setEditListener() {
		improve_emergency_contact_emergencycontact_et.addTextChangedListener(textWatcherListener);
		improve_emergency_contact_emergencytel_et.addTextChangedListener(textWatcherListener);
		improve_emergency_contact_emergencyaddr_et.addTextChangedListener(textWatcherListener);
	}

	private void initSubmitImproveEmergencyContact() {
		String emergencycontact = improve_emergency_contact_emergencycontact_et.getText().toString();
		String emergencytel = improve_emergency_contact_emergencytel_et.getText().toString();
		String emergencyaddr = improve_emergency_contact_emergencyaddr_et.getText().toString();
		// Only the phone number is validated here. On failure a toast is shown, the phone field
		// takes focus and no request is sent. Empty name or address cannot reach this point in
		// edit mode, because the button is hidden until isCanCommit passes.
		if(!Util.isHandset(emergencytel)){
			MyApplication.toast("请输入正确的手机号码");
			improve_emergency_contact_emergencytel_et.requestFocus();
			return;
		}
		
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(ImproveEmergencyContactActivity.this);
		}
		progressDialog.show("正在加载");

		if (mUserServer == null) {
			mUserServer = new UserServer();
		}
		mUserServer.submitImproveEmergencyContact(emergencycontact, emergencytel, emergencyaddr,
				new BaseHandler<String>() {
					@Override
					protected void handleFailMessage(String msg) {
						progressDialog.dismiss();
						MyApplication.toast(msg);
						super.handleFailMessage(msg);
					}

					@Override
					protected void handleSuccessMessage(String t) {
						progressDialog.dismiss();
						// Only the result "0000" leads to the success screen; any other value just
						// closes the dialog and leaves the user on this screen.
						if ("0000".equals(t)) {
							Intent imporveSubmitSuccessIntent = new Intent(mContext, ImproveSubmitsSuccessActivity.class);
							// Type 7 selects the emergency-contact title in
							// ImproveSubmitsSuccessActivity.
							imporveSubmitSuccessIntent.putExtra("type", 7);
							startActivity(imporveSubmitSuccessIntent);
							finish();
						}
					}
				});
	}

	@Override
	protected void titleLeftonClick(TextView tv) {
		// In edit mode a confirmation popup is shown. Its left action runs the base back handling,
		// and its right action does nothing further.
		if (whether) {
			new PopWindow.Builder(mContext).setStyle(PopWindow.PopWindowStyle.PopAlert).setTitle("温馨提示")
					.setMessage("现在退出，修改资料将不会保存，确定退出吗？").setIsShowCircleBackground(true)
					.addBottomButton(new PopItemAction("退出", PopItemAction.PopItemStyle.Bottom_Left, () -> {
						super.titleLeftonClick(tv);
					})).addBottomButton(new PopItemAction("继续填写", PopItemAction.PopItemStyle.Bottom_Right, () -> {
					})).show();
		} else {
			super.titleLeftonClick(tv);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and Home in edit mode show the same confirmation as titleLeftonClick and consume
		// the event by returning true. Its confirm action calls the base titleLeftonClick with
		// btn_left.
		if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
			if (whether) {
				new PopWindow.Builder(mContext).setStyle(PopWindow.PopWindowStyle.PopAlert).setTitle("温馨提示")
						.setMessage("现在退出，修改资料将不会保存，确定退出吗？").setIsShowCircleBackground(true)
						.addBottomButton(new PopItemAction("退出", PopItemAction.PopItemStyle.Bottom_Left, () -> {
							super.titleLeftonClick(btn_left);
						})).addBottomButton(new PopItemAction("继续填写", PopItemAction.PopItemStyle.Bottom_Right, () -> {
						})).show();
				return true;
			} else {
				return super.onKeyDown(keyCode, event);
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
