/*
 * Shows the screen reached after a profile section is submitted, titled according to the int extra
 * "type". On every resume it fetches the profile status list. If any entry has status "2" or "3",
 * button tv1 is shown, and its click opens the editing activity that matches the first such
 * entry's dataType. Button tv2 just closes the screen.
 */
package cn.alrolix.driver.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.user.bean.PerfectMessageBean;
import cn.alrolix.driver.user.bussiness.UserServer;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.wyc.driver.R;

import com.ta.annotation.TAInject;

import java.util.List;

/**
 * 完善資料提交成功
 * 
 */
public class ImproveSubmitsSuccessActivity extends BaseTranslucentActivity {
	/**
	 * Fallback title, used when the type matches no case.
	 */
	private String title = "完善个人信息";
	private ProgressDialog progressDialog;
	private UserServer mUserServer;
	@TAInject
	private TextView improve_Submits_success_tv1;
	@TAInject
	private TextView improve_Submits_success_tv2;
	private int type;

	@Override
	public void onCreateFinish(Bundle savedInstanceState) {
		setContentView(R.layout.activity_improve_submits_success);
		// A missing extra defaults to 1, which selects the case-1 title; values outside 0 to 7 use
		// the default title.
		type = getIntent().getIntExtra("type", 1);
		switch (type) {
		case 0:
			title = "完善身份证信息";
			break;
		case 1:
			title = "完善驾驶证信息";
			break;
		case 2:
			title = "完善行程驶证信息";
			break;
		case 3:
			title = "网约车从业资格证";
			break;
		case 4:
			title = "网约车运输证信息";
			break;
		case 5:
			title = "保险信息";
			break;
		case 6:
			title = "疫苗接种信息";
			break;
		case 7:
			title = "紧急联系人信息";
			break;
		default:
			title = "完善个人信息";
			break;
		}
		setTitle(title, R.drawable.new_back, 0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume refreshes tv1 when the user comes back from another screen.
		initData();
	}

	private void initData() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(ImproveSubmitsSuccessActivity.this);
		}
		progressDialog.show("正在加载");

		if (mUserServer == null) {
			mUserServer = new UserServer();
		}
		// Only the success path is overridden; it dismisses the dialog and updates tv1.
		mUserServer.perfectMessage(new BaseHandler<PerfectMessageBean>() {
			@Override
			protected void handleSuccessMessage(PerfectMessageBean perfectMessageBean) {
				progressDialog.dismiss();
				if (perfectMessageBean != null) {
					initMessage(perfectMessageBean);
				}
			}
		});
	}

	/**
	 * Last fetched status list, kept so that initSubmits_success can choose the target screen; it
	 * stays null until a load succeeds.
	 */
	private List<PerfectMessageBean.DataBean> data;

	private void initMessage(PerfectMessageBean perfectMessageBean) {
		data = perfectMessageBean.getData();
		if (data != null && data.size() > 0) {
			// The loop stops at the first entry with status "2" or "3" and shows tv1, while each
			// earlier entry hides it. tv1 therefore ends visible if any entry matches and hidden
			// otherwise; for example, statuses 1 then 3 give hidden, then visible. A null or empty
			// list leaves tv1 unchanged.
			for (int i = 0; i < data.size(); i++) {
				String status = data.get(i).getStatus();
				if (status.equals("2") || status.equals("3")) {
					improve_Submits_success_tv1.setVisibility(View.VISIBLE);
					break;
				} else {
					improve_Submits_success_tv1.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	public void setListenerAction(View v) {
		switch (v.getId()) {
		case R.id.improve_Submits_success_tv1:
			initSubmits_success();
			break;
		case R.id.improve_Submits_success_tv2:
			finish();
			break;
		default:
			break;
		}

	}

	private void initSubmits_success() {
		Intent intent = null;

		if (data != null && data.size() > 0) {
			// Only the first entry with status "2" or "3" is acted on: its dataType picks the
			// activity, and then this screen finishes. Example: entries (status 1, type 2) and
			// (status 3, type 9) open ImproveEmergencyContactActivity.
			for (int i = 0; i < data.size(); i++) {
				String status = data.get(i).getStatus();
				String dataType = data.get(i).getDataType();
				if (status.equals("2") || status.equals("3")) {
					switch (dataType) {
					// 驾驶证
					case "2":
						intent = new Intent(mContext, ImproveDriverLicenseActivity.class);
						break;
					case "3":
						intent = new Intent(mContext, ImproveNetCarLicenseActivity.class);
						break;
					// 身份证
					case "1":
						intent = new Intent(mContext, ImproveCardInfoActivity.class);
						break;
					case "4":
						intent = new Intent(mContext, ImproveDriverPermitActivity.class);
						break;
					case "5":
						intent = new Intent(mContext, ImproveTrafficeLicenseActivity.class);
						break;
					// 保险
					case "6":
						intent = new Intent(mContext, ImproveInsruceInfoActivity.class);
						break;
					// 疫苗接种信息
					case "8":
						intent = new Intent(mContext, ImproveVaccinInfoActivity.class);
						break;
					// 紧急联系人信息
					case "9":
						// No "whether" extra is added, so the emergency contact screen opens in
						// view mode.
						intent = new Intent(mContext, ImproveEmergencyContactActivity.class);
						break;
					default:
						// An unmatched dataType returns without navigating, and later entries are
						// not tried.
						return;
					}
					startActivity(intent);
					finish();
					break;
				}
			}
		}
	}
}
