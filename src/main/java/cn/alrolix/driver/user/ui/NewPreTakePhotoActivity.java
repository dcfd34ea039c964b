/*
 * Shows a shooting guide for one kind of document or photo, chosen by the integer "type" extra,
 * then gets an image path either from the gallery or from CaptureActivity and hands it back to the
 * caller. initView fills in the sample image, the caption and three hint lines from type, and
 * stores showName, which the camera button forwards to CaptureActivity. The gallery route first
 * asks for storage permissions and opens the picker only once they are granted. Every screen
 * launched from here reports back through onActivityResult, which switches on the three
 * request-code constants. A successful result finishes this screen with a "path" extra added to
 * the launching intent.
 */
package cn.alrolix.driver.user.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.bean.AgreementMessageCode;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.Util;
import cn.alrolix.wyc.driver.R;

import com.ta.annotation.TAInject;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import java.util.List;

public class NewPreTakePhotoActivity extends BaseTranslucentActivity {
	@TAInject
	private ImageView btn_back;
	@TAInject
	private Button btn_take, btn_photo;

	private ImageView iv_card;
	private TextView tv_name, tv_ask_one, tv_ask_two, tv_ask_three;
	/**
	 * Selects the card layout in initView; it is read from the "type" extra with 1 as the default.
	 */
	private int type;
	/**
	 * Caption for the chosen kind that is passed to CaptureActivity; it stays null when type is
	 * outside 1 to 6.
	 */
	private String showName;
	/**
	 * Request codes 1, 2 and 3 for the gallery picker, CaptureActivity and ClipImageActivity;
	 * onActivityResult switches on them to decide where the returned path comes from.
	 */
	private final int PHOTO_ALBUM = 0x0001;
	private final int CAMERA_WITH_DATA = 0x0002;
	private final int CROP_RESULT_CODE = 0x0003;
	@Override
	public void onCreateFinish(Bundle savedInstanceState) {
		setContentView(R.layout.activity_new_pre_take_photo);
		initView();
	}

	@Override
	protected void titleLeftonClick(TextView tv) {
		super.titleLeftonClick(tv);
		// On API 27 (O_MR1) and later, requests sensor-driven portrait after the base title
		// handling has run.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
	}

	private void initView(){
		// The three generic hints are set first, and cases 1 to 5 keep them; case 6 overwrites
		// them with hints for the person-and-car photo. Any other value leaves the default card
		// image and caption text, and showName stays null.
		type = getIntent().getIntExtra("type", 1);

		tv_ask_one.setText("证件置于拍摄框内，无遮挡");
		tv_ask_two.setText("置于光线明亮处，避免照片模糊");
		tv_ask_three.setText("将证件从保护套中取出，避免反光");
		switch (type) {
			case 1:
				iv_card.setBackgroundResource(R.drawable.icon_card_sfzzm);
				tv_name.setText("身份证人像面");
				showName = "身份证人像面";
				break;
			case 2:
				iv_card.setBackgroundResource(R.drawable.icon_card_sfzfm);
				tv_name.setText("身份证国徽面");
				showName = "身份证国徽面";
				break;
			case 3:
				iv_card.setBackgroundResource(R.drawable.icon_card_jsz);
				tv_name.setText("驾驶证正面");
				showName = "驾驶证正面";
				break;
			case 4:
				iv_card.setBackgroundResource(R.drawable.icon_card_xsz);
				tv_name.setText("行驶证正面");
				showName = "行驶证正面";
				break;
			case 5:
				iv_card.setBackgroundResource(R.drawable.icon_card_xszfy);
				tv_name.setText("行驶证反面");
				showName = "行驶证反面";
				break;
			case 6:
				iv_card.setBackgroundResource(R.drawable.icon_card_rchz);
				tv_name.setText("人车合照");
				tv_ask_one.setText("手臂与上半身需完整入镜");
				tv_ask_two.setText("保持头部端正、双肩平衡，面部完全露");
				tv_ask_three.setText("身份证正面朝外，文字和头像区域不可被手指遮挡");
				showName = "人车合照";
				break;
			default:
				break;
		}
	}

	@Override
	public void setListenerAction(View v) {
		int id = v.getId();
		// Back finishes the screen first and then, on API 27 and later, requests sensor portrait,
		// the same as the title back action.
		if (id == R.id.btn_back) {
			finish();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			}
		} else if (id == R.id.btn_photo) {
			selectByAlbum();
		} else if (id == R.id.btn_take) {
			// The camera route goes through CaptureActivity rather than the system camera, with
			// showName as its caption; its reply arrives under CAMERA_WITH_DATA.
			Intent intent = new Intent(mContext, CaptureActivity.class);
			intent.putExtra("showName",showName);
			startActivityForResult(intent,CAMERA_WITH_DATA);
		}
	}

	public void selectByAlbum() {
		String infoTitle = mContext.getString(R.string.permission_alert_title_storage);
		String infoContent = mContext.getString(R.string.permission_alert_message_storage);
		// Both storage permissions are requested together. The gallery opens only from
		// onPermissionsAccess, and a refusal just shows a toast and leaves this screen open.
		EasyPermission.build()
			.mRequestCode(REQUEST_CODE_EXTERNAL_STORAGE)
				.mAlertInfo(AgreementMessageCode.REQUEST_CODE_EXTERNAL_STORAGE.getPermissionAlertInfo())
			.mPerms(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
			.mResult(new EasyPermissionResult(){

				@Override
				public void onPermissionsAccess(int requestCode) {
					super.onPermissionsAccess(requestCode);

					// ACTION_PICK over external image content returns the chosen item's content
					// Uri in data.getData(), which onActivityResult turns into a file path.
					Intent intent_photo_album  = new Intent(Intent.ACTION_PICK, null);
					intent_photo_album.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
					startActivityForResult(intent_photo_album, PHOTO_ALBUM);
				}

				@Override
				public void onPermissionsDismiss(int requestCode, List<String> permissions) {
					super.onPermissionsDismiss(requestCode, permissions);
					MyApplication.toast("读写存储权限被拒绝!");
				}
			})
			.requestPermission();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored and leave this screen open. The path extra is
		// read before the switch because the camera and crop cases both carry it under
		// ClipImageActivity.RESULT_PATH; the album case uses the picked Uri instead.
		if (resultCode == RESULT_OK) {
			String path = data.getStringExtra(ClipImageActivity.RESULT_PATH);
			switch (requestCode) {
				case PHOTO_ALBUM:
					String photoPath = Util.getRealPathFromALBUM(this, data.getData());
					// Reusing getIntent() as the result means the caller gets its own extras, such
					// as type, back alongside path, so it can tell which card the image belongs
					// to.
					Intent intentView = getIntent();
					intentView.putExtra("path", photoPath);
					setResult(RESULT_OK, intentView);
					finish();
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
					}

					break;
				case CAMERA_WITH_DATA:
					Intent intent = getIntent();
					intent.putExtra("path", path);
					setResult(RESULT_OK, intent);
					finish();
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
					}
					break;
				case CROP_RESULT_CODE:
					Intent intent1 = getIntent();
					intent1.putExtra("path", path);
					setResult(RESULT_OK, intent1);
					finish();
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
					}
					break;
			}
		}
	}
	/**
	 * 打开截图界面
	 *
	 * @param uri
	 */
	private void startCropImageActivity(Uri uri) {
		// A null Uri starts nothing. Otherwise ClipImageActivity's answer comes back under
		// CROP_RESULT_CODE and is returned the same way as a camera result.
		if (uri == null) {
			return;
		}
		Intent intent = new Intent(this, ClipImageActivity.class);
		intent.putExtra("uri", uri);
		startActivityForResult(intent, CROP_RESULT_CODE);
	}

}
