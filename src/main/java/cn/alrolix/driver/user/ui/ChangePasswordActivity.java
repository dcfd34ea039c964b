/*
 * Lets the signed-in driver change their password. A TextWatcher on all three fields enables
 * submit only when every field is non-empty, and clears any shown error on each edit. Submit
 * checks that the two new entries match, marking the confirm line red on mismatch, then sends old,
 * new and confirm values through LoginServer.driverchpassword. On success the returned string
 * becomes the cached user's drivertoken and the screen closes; on failure the server message
 * appears in tv_errortip.
 */
package cn.alrolix.driver.user.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.view.ClearEditText;
import cn.alrolix.driver.netcar.util.ToastUtil;
import cn.alrolix.driver.user.bean.VipUser;
import cn.alrolix.driver.user.bussiness.LoginServer;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.wyc.driver.R;

import com.ta.annotation.TAInject;

/**
 * 修改密码界面
 */

public class ChangePasswordActivity extends BaseTranslucentActivity implements TextWatcher {
	@TAInject
	private Button btn_commit;
	private View line_password_new2;
	private ClearEditText ed_password_old, ed_password_new, ed_password_new2;
	private TextView tv_errortip;

	/**
	 * 接口对象
	 */
	private LoginServer server;
	private ProgressDialog progressDialog;

	@Override
	public void onCreateFinish(Bundle savedInstanceState) {
		setTitle(getString(R.string.title_reset_secretnum), R.drawable.new_back, 0);
		setContentView(R.layout.user_activity_changepassword);
		initView();
	}

	/**
	 * 布局初始化
	 */
	private void initView() {
		// One watcher serves all three fields, so any edit rechecks every field through
		// refreshBtnStatus.
		ed_password_old.addTextChangedListener(this);
		ed_password_new.addTextChangedListener(this);
		ed_password_new2.addTextChangedListener(this);
	}

	@Override
	public void setListenerAction(View view) {
		switch (view.getId()) {
			case R.id.btn_commit: //提交信息
				String old_password = ed_password_old.getText().toString();
				String new_password = ed_password_new.getText().toString();
				String new_password2 = ed_password_new2.getText().toString();
				// Repeats the non-empty rule refreshBtnStatus applies to the button, and submits
				// nothing if any field is empty.
				if (StringUtil.isEmpty(old_password) || StringUtil.isEmpty(new_password) || StringUtil.isEmpty(new_password2)) {
					return;
				}
				// Exact, case-sensitive match; "abc" and "ABC" count as different.
				if (!new_password.equals(new_password2)) {
					line_password_new2.setBackgroundResource(R.color.red);
					tv_errortip.setText("两次输入密码不一致");
					tv_errortip.setVisibility(View.VISIBLE);
					return;
				}
				changePassword(old_password, new_password, new_password2);
				break;
			default:
				break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		refreshBtnStatus();
	}

	private void refreshBtnStatus() {
		// Each keystroke clears the mismatch state set on submit: hidden tip, gray line.
		tv_errortip.setText(null);
		tv_errortip.setVisibility(View.INVISIBLE);
		line_password_new2.setBackgroundResource(R.color.common_text_gray);
		String old_password = ed_password_old.getText().toString();
		String new_password = ed_password_new.getText().toString();
		String new_password2 = ed_password_new2.getText().toString();
		if (StringUtil.isNotEmpty(old_password) && StringUtil.isNotEmpty(new_password) && StringUtil.isNotEmpty(new_password2)) {
			btn_commit.setEnabled(true);
		} else {
			btn_commit.setEnabled(false);
		}
	}

	/**
	 * 修改密码
	 */
	private void changePassword(String old_password, String new_password, String new_password2) {
		// The server is built on first submit and reused afterwards.
		if(server == null){
			server = new LoginServer();
		}
		if(progressDialog == null){
			progressDialog = new ProgressDialog(mContext);
		}
		server.driverchpassword(old_password, new_password, new_password2, new BaseHandler<String>(){
			@Override
			protected void showDialog(String s) {
			}

			@Override
			protected void dismissDialog(String s) {
			}

			@Override
			protected void handleSuccessMessage(String result) {
				ToastUtil.show(mContext, "密码重置成功", Toast.LENGTH_SHORT);
				VipUser vipUser = AppCacheData.getInstance().getUser();
				// The returned string replaces the driver token, and writing the user back with
				// setUser keeps the updated token in the cache.
				vipUser.drivertoken = StringUtil.getString(result);
				AppCacheData.getInstance().setUser(vipUser);
				finish();
			}
			@Override
			protected void handleFailMessage(String errmsg) {
				// The tip stays until the next edit, because refreshBtnStatus hides it.
				tv_errortip.setText(StringUtil.getString(errmsg));
				tv_errortip.setVisibility(View.VISIBLE);
			}
		});
	}

}
