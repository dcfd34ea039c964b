/*
 * Gates the wallet face-recognition flow. It initialises the face SDK, fetches the driver's
 * pre-identification data and shows it in a popup at the bottom. The driver can continue only
 * after ticking the authorization statement and granting camera permission.
 * WalletRuncarFaceIDActivty is then started with request code 502. On success its "setjsdata"
 * extra is passed back to this screen's caller and the screen finishes.
 */
package cn.alrolix.driver.netcar.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.bean.AgreementMessageCode;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.netcar.bean.FaceIdentifyPreMessage;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.wyc.driver.R;

import com.ta.annotation.TAInject;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import java.util.List;

public class WalletFaceAuthorizeActivity extends BaseTranslucentActivity {


	@TAInject
	private CheckBox checkbox;
	@TAInject
	private View tv_sure;
	@TAInject
	private View tv_sure_noclick;
	@TAInject
	private TextView tv_aggrement;
	DriverclientServer driverclientServer;
	ProgressDialog progressDialog;
	/**
	 * Assigned only by a non-null pre-check response; showCheckDialog reads it, so it must be set
	 * before that call.
	 */
	FaceIdentifyPreMessage faceIdentifyPreMessage;
	/**
	 * Created on the first showCheckDialog call and reused afterwards.
	 */
	PopupWindow popupWindow;
	View viewPopup;


	@Override
	public void onCreateFinish(Bundle savedInstanceState) {
		setContentView(R.layout.activity_wallet_face_authorize);
		setTitle("人脸识别示例", R.drawable.new_back, 0);
		init();
	}

	@Override
	public void setListenerAction(View v) {
		switch (v.getId()) {
			case R.id.tv_aggrement:
				WebBrowseActivity.startOneBrowser(mContext, GlobalUrlConfig.MAIN_HOST+"/public/www/netcar/client/authorization_description.html","授权声明");
				break;
			case R.id.tv_sure:
				// Returns after a toast when the box is unticked, so neither the permission prompt
				// nor the face screen starts.
				if(!checkbox.isChecked()){
					MyApplication.toast("请阅读并勾选授权声明");
					return;
				}
				// Final so the direct path and the permission callback launch the same intent
				// under request code 502, which onActivityResult matches.
				final Intent intent = new Intent(mContext, WalletRuncarFaceIDActivty.class);
				if (EasyPermission.build().hasPermission(Manifest.permission.CAMERA)) {
					startActivityForResult(intent, 502);
				} else {
					// Request code REQUEST_CODE_CAMERA identifies only this camera prompt; on denial
					// the user just sees a toast and stays here.
					EasyPermission.build().mRequestCode(REQUEST_CODE_CAMERA).mAlertInfo(AgreementMessageCode.REQUEST_CODE_CAMERA.getPermissionAlertInfo()).mPerms(Manifest.permission.CAMERA).mResult(new EasyPermissionResult() {
						@Override
						public void onPermissionsAccess(int requestCode) {
							super.onPermissionsAccess(requestCode);
							startActivityForResult(intent, 502);
						}

						@Override
						public void onPermissionsDismiss(int requestCode, List<String> permissions) {
							super.onPermissionsDismiss(requestCode, permissions);
							MyApplication.toast("相机权限被拒绝!");
						}

					}).requestPermission();
				}

				break;
		}
	}

	private void init() {
		MyApplication.instance.initBaiduFaceSdk();
		// Checked shows the active tv_sure and hides tv_sure_noclick; unchecked does the reverse.
		// The listener runs only on changes, so the starting visibility comes from the layout.
		checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					tv_sure.setVisibility(View.VISIBLE);
					tv_sure_noclick.setVisibility(View.GONE);
				}else{
					tv_sure.setVisibility(View.GONE);
					tv_sure_noclick.setVisibility(View.VISIBLE);
				}
			}
		});
		driverclientServer = DriverclientServer.getInstance();
		progressDialog=new ProgressDialog(this);
		// Called last so driverclientServer and progressDialog exist before the request starts.
		faceIdentifyPre();
	}

	/**
	 * 获取人脸识别前置信息
	 */
	private void faceIdentifyPre() {
		AppCacheData.getInstance().getUser();
		driverclientServer.walletFaceIdentifyPre(new BaseHandler<FaceIdentifyPreMessage>() {
			@Override
			protected void handleSuccessMessage(FaceIdentifyPreMessage message) {
				// A null response leaves faceIdentifyPreMessage unset and shows no popup.
				if(message != null){
					faceIdentifyPreMessage = message;
					showCheckDialog();
				}
			}


			@Override
			protected void showDialog(String message) {
				super.showDialog(message);
			}

			@Override
			protected void dismissDialog(String message) {
				super.dismissDialog(message);
			}


		});
	}

	/**
	 * 认证信息提居
	 */
	private void showCheckDialog() {
		// View and window are built once; the texts and click listeners below are reapplied on
		// every call, replacing earlier ones.
		if (viewPopup == null){
			viewPopup = LayoutInflater.from(this).inflate(R.layout.dialog_face_authorize, null);
		}
		if (popupWindow == null){
			popupWindow = new PopupWindow(viewPopup,
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Not focusable, so the window does not take key focus from the activity.
			popupWindow.setFocusable(false);
			popupWindow.setBackgroundDrawable(null);
			popupWindow.setAnimationStyle(R.style.PopDownWindow);
		}
		// Dims the activity behind the popup; the confirm button dismisses the popup and restores
		// it with bgAlpha(1f).
		bgAlpha(0.5f);
		View contentView = findViewById(R.id.cl_content);
		int[] location = new int[2];
		// location receives the view's on-screen x and y; the negated y becomes the vertical
		// offset for the bottom-left placement.
		contentView.getLocationOnScreen(location);
		popupWindow.showAtLocation(contentView,
				Gravity.BOTTOM | Gravity.LEFT, 0, -location[1]);
		((TextView)viewPopup.findViewById(R.id.tv_name)).setText(faceIdentifyPreMessage.drivernamedesensitize);
		((TextView)viewPopup.findViewById(R.id.tv_idnumber)).setText(faceIdentifyPreMessage.idcardnodesensitize);
		viewPopup.findViewById(R.id.tv_error).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Calls the server phone from the app cache to report wrong details, leaving the
				// popup open.
				MyApplication.callTelPhone(AppCacheData.getInstance().getServerPhone());
			}
		});
		viewPopup.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				bgAlpha(1f);
			}
		});

	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only request 502 with RESULT_OK is handled; any other outcome leaves this screen open so
		// the driver can retry.
		if (requestCode == 502) {
			if (resultCode == RESULT_OK) {
				// The face screen's setjsdata extra is copied into a fresh intent returned to this
				// activity's caller.
				String setjsdata = data.getStringExtra("setjsdata");
				Intent intent = new Intent();
				intent.putExtra("setjsdata", setjsdata);
				this.setResult(RESULT_OK, intent);
				this.finish();
			}
		}
	}

}
