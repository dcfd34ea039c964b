/*
 * Captures a photo through a masked camera preview and returns the saved file path to the caller
 * as an activity result. On creation it only asks for camera permission, and initView inflates and
 * sizes the layout once that is granted, then asks for storage permission. The shutter hands this
 * activity to CameraHelper as the capture callback, and onCapture records the path and switches to
 * a review state. onBackPressed uses tv_cancel's text to tell the live state ("取消") from review
 * ("重拍"). The use button recompresses the file in place, returns its path under RESULT_PATH and
 * releases the camera.
 */
package cn.alrolix.driver.user.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.bean.AgreementMessageCode;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.app.util.FileUtilsKt;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.Util;
import cn.alrolix.driver.user.view.CameraHelper;
import cn.alrolix.driver.user.view.MaskSurfaceView;
import cn.alrolix.driver.user.view.MyImageView;
import cn.alrolix.driver.user.view.OnCaptureCallback;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.wyc.driver.R;

import com.ta.annotation.TAInject;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class CaptureActivity extends BaseTranslucentActivity implements OnCaptureCallback{
	@TAInject
	private TextView tv_cancel,tv_rule,tv_use;
	@TAInject
	private ImageView iv_capture,image_back;
	private MaskSurfaceView surface_view;
	private MyImageView myiv_border;
	private LinearLayout ll_border,ll_image_view,ll_photo;
	/**
	 * filepath holds the last path given to onCapture; it is deleted on retake or confirmed exit,
	 * and overwritten in place when the photo is used. showName comes from the "showName" intent
	 * extra.
	 */
	private String filepath, showName;
	private ImageView image_view;
	private RelativeLayout rl_topmessage;
	private TipDialog cancelDialog;
	private TextView tv_showname;
	/**
	 * Key under which the result intent carries the photo path; being non-final, any code can
	 * reassign it.
	 */
	public static String RESULT_PATH = "crop_image";
	@Override
	public void onCreateFinish(Bundle savedInstanceState) {
		setFitsSystemWindows(false);//透明状态栏
		// Nothing is inflated here; the layout appears only after the camera permission result
		// reaches initView.
		checkCameraPermission();
	}

	@Override
	protected void titleLeftonClick(TextView textView) {
		super.titleLeftonClick(textView);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);//恢复竖屏
	}

	/**
	 * 相机权限
	 */
	private void checkCameraPermission() {
		String title = mContext.getString(R.string.permission_alert_title_camera);
		String message = mContext.getString(R.string.permission_alert_message_camera);
		EasyPermission.build()
				.mRequestCode(REQUEST_CODE_CAMERA)
				.mAlertInfo(AgreementMessageCode.REQUEST_CODE_CAMERA.getPermissionAlertInfo())
				.mPerms(Manifest.permission.CAMERA)
				.mResult(new EasyPermissionResult(){
					// Granting camera access is the only route in this class to initView, so the
					// capture screen is built only after this callback.
					@Override
					public void onPermissionsAccess(int requestCode) {
						super.onPermissionsAccess(requestCode);
						//表示权限都被允许

						initView();
					}
					@Override
					public void onPermissionsDismiss(int requestCode, List<String> permissions) {
						super.onPermissionsDismiss(requestCode, permissions);
						//权限被拒绝
						MyApplication.toast("相机权限被拒绝!");
						// A denial closes the screen without calling setResult, so the caller gets
						// RESULT_CANCELED and no path.
						finish();
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);//恢复竖屏
					}

				})
				.requestPermission();
	}

	/**
	 * 存储权限
	 */
	private void checkStoragePermission() {
		String title = mContext.getString(R.string.permission_alert_title_storage);
		String message = mContext.getString(R.string.permission_alert_message_storage);
		EasyPermission.build()
				.mRequestCode(REQUEST_CODE_EXTERNAL_STORAGE)
				.mAlertInfo(AgreementMessageCode.REQUEST_CODE_EXTERNAL_STORAGE.getPermissionAlertInfo())
				.mPerms(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
				.mResult(new EasyPermissionResult(){
					// Nothing more is needed on grant because initView has already built the
					// capture views before this request.
					@Override
					public void onPermissionsAccess(int requestCode) {
						super.onPermissionsAccess(requestCode);
						//表示权限都被允许
					}
					@Override
					public void onPermissionsDismiss(int requestCode, List<String> permissions) {
						super.onPermissionsDismiss(requestCode, permissions);
						//权限被拒绝
						MyApplication.toast("存储权限被拒绝!");
						// A storage denial also closes the screen, even though the preview views
						// are already set up.
						finish();
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);//恢复竖屏
					}

				})
				.requestPermission();
	}

	/**
	 * Inflates the layout, then sizes the views so the border frame (428 x 246 dp) sits just
	 * around the preview image and the mask cutout (both 425 x 240 dp).
	 */
	private void initView() {
		setContentView(R.layout.activity_capture);
		// Must follow setContentView because it writes to tv_showname from the inflated layout.
		getIntentData();
		ll_border.setPadding(0, DensityUtil.dp2px(40), 0, 0);
		ll_image_view.setPadding(0, DensityUtil.dp2px(30), 0, 0);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_photo.getLayoutParams();
		params.setMargins(0, 30, 0, 0);
		params.height = DensityUtil.dp2px(240);
		ll_photo.setLayoutParams(params);

		myiv_border.setbagColor(3);
		myiv_border.setMaringTop(DensityUtil.dp2px(20));
		// The 425 and 240 dp here match image_view's width and height set below, and 20 dp matches
		// the border's top margin, so the mask, frame and review image line up.
		surface_view.setMaskSizeTop(DensityUtil.dp2px(425), DensityUtil.dp2px(240), DensityUtil.dp2px(20));

		ViewGroup.LayoutParams layoutParams = myiv_border.getLayoutParams();
		layoutParams.height = DensityUtil.dp2px(246);
		layoutParams.width = DensityUtil.dp2px(428);
		myiv_border.setLayoutParams(layoutParams);

		ViewGroup.LayoutParams layoutParams_view = image_view.getLayoutParams();
		layoutParams_view.height = DensityUtil.dp2px(240);
		layoutParams_view.width = DensityUtil.dp2px(425);

		image_view.setLayoutParams(layoutParams_view);
		// Storage access is asked for only after the views are sized, so the preview already shows
		// while this prompt is up.
		checkStoragePermission();
	}

	private void getIntentData() {
		showName = getIntent().getStringExtra("showName");
		tv_showname.setText(StringUtil.getString(showName));
	}

	@Override
	public void onBackPressed() {
		// Re-enables the shutter that onCapture disabled, whichever branch runs below.
		iv_capture.setEnabled(true);
		String cancel = "取消";
		// Text acts as the state flag: onCapture sets "重拍" after a good shot, and the else branch
		// resets it to "取消".
		if (cancel.equals(tv_cancel.getText().toString())) {
			cancelDialog();
		} else {
			tv_use.setVisibility(View.GONE);
			image_view.setVisibility(View.GONE);
			myiv_border.setVisibility(View.VISIBLE);
			iv_capture.setVisibility(View.VISIBLE);
			tv_cancel.setVisibility(View.GONE);
			tv_cancel.setText("取消");
			// The rejected shot is deleted before preview restarts, so only an accepted photo
			// stays on disk.
			Util.deleteFile(filepath);
			CameraHelper.getInstance().startPreview();
		}
	}

	/**
	 * tv_cancel and image_back both route through onBackPressed, so they share its retake or exit
	 * logic.
	 */
	public void setListenerAction(View view) {
		switch (view.getId()) {
			case R.id.iv_capture:
				// This activity is passed as the OnCaptureCallback, so the result arrives in
				// onCapture below.
				CameraHelper.getInstance().tackPicture(this);
				break;
			case R.id.tv_cancel:
				onBackPressed();
				break;
			case R.id.image_back:
				onBackPressed();
				break;
			// Closes without setResult, so the caller sees a cancel and no path.
			case R.id.tv_rule:
				finish();
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);//恢复竖屏
				break;
			case R.id.tv_use:
				iv_capture.setEnabled(true);
				Intent intent = new Intent();
				// The photo is decoded, passed through compressImage with 80, then written back as
				// JPEG quality 100 over the same file, so the returned path points to the
				// recompressed image.
				Bitmap bm = BitmapFactory.decodeFile(filepath);
				bm = FileUtilsKt.compressImage(bm, 80);
				try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(new File(filepath)))) {
					// compress reports failure by returning false; turning that into an
					// IOException sends it to the same toast path as a write error.
					if (!bm.compress(Bitmap.CompressFormat.JPEG, 100, bos)) {
						throw new IOException("compress failed");
					}
					bos.flush();
				} catch (IOException e) {
					e.printStackTrace();
					MyApplication.toast("照片保存失败!");
					// Leaving the switch here keeps the activity open with no result, so the user
					// can retry or retake.
					break;
				}
				intent.putExtra(RESULT_PATH, this.filepath);
				setResult(Activity.RESULT_OK, intent);
				finish();
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);//恢复竖屏
				// The camera is released after finish on this successful path.
				CameraHelper.getInstance().releaseCamera();
				break;
			default:
				break;
		}
	}

	/**
	 * Callback from CameraHelper after tackPicture. On failure it restarts the preview and keeps
	 * the live controls; on success it shows the decoded file in image_view with the retake and
	 * use buttons.
	 */
	@Override
	public void onCapture(boolean success, String filepath) {
		this.filepath = filepath;
		// Disabling here blocks a second capture while the result is handled; onBackPressed and
		// the use button turn it back on.
		iv_capture.setEnabled(false);
		if (!success) {
			CameraHelper.getInstance().startPreview();
			image_view.setVisibility(View.GONE);
			iv_capture.setVisibility(View.VISIBLE);
			tv_cancel.setVisibility(View.GONE);
		} else {
			// Setting "重拍" is what makes the next back press retake instead of opening the exit
			// dialog.
			tv_cancel.setText("重拍");
			tv_use.setVisibility(View.VISIBLE);
			iv_capture.setVisibility(View.GONE);
			tv_cancel.setVisibility(View.VISIBLE);
			Bitmap bm = BitmapFactory.decodeFile(this.filepath);
			image_view.setImageBitmap(bm);
		}
	}

	/**
	 * Builds a new TipDialog each call. Its first button deletes any captured file and returns
	 * RESULT_OK with extra "cancel" set to true, so the caller can tell a deliberate exit from a
	 * returned photo; the second button only dismisses.
	 */
	private void cancelDialog() {
		cancelDialog = new TipDialog(mContext, "温馨提示", "很快要完成拍摄了，确定退出吗？", new String[]{"确定退出", "继续拍摄"}, new View.OnClickListener[]{new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cancelDialog != null) {
					cancelDialog.dismiss();
				}
				Util.deleteFile(filepath);
				Intent intent = new Intent();
				intent.putExtra("cancel", true);
				setResult(Activity.RESULT_OK, intent);
				finish();
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);//恢复竖屏
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cancelDialog != null) {
					cancelDialog.dismiss();
				}
			}
		}});
		cancelDialog.show();
	}
}
