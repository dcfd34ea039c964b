/*
 * Shows and edits the driver's vaccination screenshot. On start it fetches the saved record from
 * UserServer, fills the image view and audit banner from the returned status, and then decides
 * which of two submit buttons is visible. The boolean extra "whether" switches between a view mode
 * and an edit mode; pressing the button in view mode relaunches this same activity in edit mode
 * instead of editing in place. A new picture comes from the camera or the gallery after a
 * permission check and is uploaded, and the returned string replaces the vaccination field, which
 * is what gets submitted. The fields vaccination, auditstatus and whether are shared state that
 * showBtnStatus reads after each load, upload, delete or activity result.
 */
package cn.alrolix.driver.user.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.bean.AgreementMessageCode;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.Util;
import cn.alrolix.driver.user.bean.DateBean;
import cn.alrolix.driver.user.bean.ImproveVaccinInfoBean;
import cn.alrolix.driver.user.bussiness.UserServer;
import cn.alrolix.driver.user.view.DialogView.DialogDateInterface;
import cn.alrolix.driver.user.view.ImageDiscern.ImageDiscernInterface;
import cn.alrolix.driver.user.view.ImageDiscern.ImageDiscernView;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.wyc.driver.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hmy.popwindow.PopItemAction;
import com.hmy.popwindow.PopWindow;
import com.ta.annotation.TAInject;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import java.io.File;
import java.util.List;

/*
 *完善疫苗接种信息
 * */
public class ImproveVaccinInfoActivity extends BaseTranslucentActivity implements ImageDiscernInterface {

    /**
     * Tap and delete events from this image view reach selectImage and delteImage through the
     * ImageDiscernInterface callback registered in initData.
     */
    private ImageDiscernView idv_improve_vaccin_info_vaccination;//疫苗接种截图
    @TAInject
    private TextView improve_vaccin_info_submit_tv;//提交按钮
    private TextView improve_vaccin_info_submit_tv_no;
    private LinearLayout improve_vaccin_info_audit_ll;
    private View improve_vaccin_info_audit_view;


    private UserServer mUserServer;//网络请求类
    private ProgressDialog progressDialog;

    /**
     * True when opened in edit mode through the intent extra "whether". It makes isCanCommit check
     * the picture for every status, and it makes the back key and the title back button ask for
     * confirmation first.
     */
    private boolean whether;
    /**
     * Server-side value of the picture. It is set from the query result, replaced by the upload
     * response and cleared to "" on delete, and it is the value passed to submitImproveVaccinInfo.
     */
    private String vaccination;//疫苗接种照片
    private String auditstatus;//状态（0：待审核，1：已认证，2：审核不通过，3.已重新提交

    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to tell camera,
     * gallery and crop results apart.
     */
    private static final int TAKEPHOTO_RESULTCODE = 10001;//单选拍照
    private static final int START_ALBUM_REQUESTCODE = 10002;//单选相册
    private static final int CROP_RESULT_CODE = 10003;//裁剪后的图片
    private BottomSheetDialog dialog;
    /**
     * Set by takePhotoFromPhone before the camera starts; onActivityResult only handles a camera
     * result while it is non-null.
     */
    private Uri takePhoneUri = null;
    /**
     * File name of the last capture. onActivityResult resolves the saved path from this name
     * rather than from the returned intent, because the camera writes to the EXTRA_OUTPUT
     * location.
     */
    private String photoName;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setTitle("疫苗接种信息", R.drawable.new_back, 0);
        setContentView(R.layout.activity_improve_vaccin_info);
        initData();
    }

    private void initData() {
        // Registering this activity routes the image view's tap and delete events to selectImage
        // and delteImage.
        idv_improve_vaccin_info_vaccination.setCallBack(this);
        //获取传过来的参数
        whether = getIntent().getBooleanExtra("whether", false);
        if (whether) {
            setTitle("完善疫苗接种信息", R.drawable.new_back, 0);
        } else {
            setTitle("疫苗接种信息", R.drawable.new_back, 0);
        }
        // The query runs on every create, so both the view instance and the edit instance start
        // from the server's current record.
        initInquireImproveVaccinInfo();
    }

    /**
     * 查询疫苗接种信息
     */
    private void initInquireImproveVaccinInfo() {
        // The dialog and UserServer are created lazily and reused; the query, upload and submit
        // methods all share this pattern and these instances.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show("正在加载");
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }
        mUserServer.inquireImproveVaccinInfo(new BaseHandler<ImproveVaccinInfoBean>() {
            @Override
            protected void handleSuccessMessage(ImproveVaccinInfoBean bean) {
                progressDialog.dismiss();
                // With a null bean, auditstatus and vaccination stay null, so isCanCommit returns
                // false and the disabled button is shown. On failure showBtnStatus is not called
                // at all.
                if (bean != null) {
                    initPerfectInformation(bean);
                }
                showBtnStatus();
            }

            @Override
            protected void handleFailMessage(String message) {
                progressDialog.dismiss();
                MyApplication.toast(message);
                super.handleFailMessage(message);
            }
        });
    }


    /**
     * 填充信息到界面上
     *
     * @param bean：查询结果
     */

    private void initPerfectInformation(ImproveVaccinInfoBean bean) {
        // In view mode, "0" shows the audit banner, and both "0" and "1" lock the image against
        // deletion and relabel the button "修改信息". "2" and "3" show the reviewer comments instead.
        // In edit mode "0" leaves the layout untouched, while "1" still hides the banner.
        auditstatus = bean.getAuditstatus();
        switch (auditstatus) {
            case "0":
                if (!whether) {
                    improve_vaccin_info_audit_ll.setVisibility(View.VISIBLE);
                    improve_vaccin_info_audit_view.setVisibility(View.VISIBLE);
                    idv_improve_vaccin_info_vaccination.setCloseEnabled(false);
                    improve_vaccin_info_submit_tv.setText("修改信息");
                    improve_vaccin_info_submit_tv.setBackgroundResource(R.drawable.homebtn_normal);
                }
                break;
            case "1":
                improve_vaccin_info_audit_ll.setVisibility(View.GONE);
                improve_vaccin_info_audit_view.setVisibility(View.GONE);
                if (!whether) {
                    improve_vaccin_info_submit_tv.setText("修改信息");
                    improve_vaccin_info_submit_tv.setBackgroundResource(R.drawable.homebtn_normal);
                    idv_improve_vaccin_info_vaccination.setCloseEnabled(false);
                }
                break;
            case "2":
                improve_vaccin_info_audit_ll.setVisibility(View.GONE);
                improve_vaccin_info_audit_view.setVisibility(View.GONE);
                idv_improve_vaccin_info_vaccination.setCommments(bean.getVaccination_comments());
                break;
            case "3":
                improve_vaccin_info_audit_ll.setVisibility(View.GONE);
                improve_vaccin_info_audit_view.setVisibility(View.GONE);
                idv_improve_vaccin_info_vaccination.setCommments(bean.getVaccination_comments());
                break;
            default:
                improve_vaccin_info_audit_ll.setVisibility(View.GONE);
                improve_vaccin_info_audit_view.setVisibility(View.GONE);
                break;

        }
        // This runs for every status, so the stored image is shown even when the status string
        // matches no case.
        vaccination = bean.getVaccination();
        idv_improve_vaccin_info_vaccination.setImageUrl(vaccination);
    }

    @Override
    public void setListenerAction(View view) {
        // Example: opened without the extra and with status "1", a tap starts a new instance with
        // whether=true and closes this one. With status "2", or in edit mode, the tap submits
        // vaccination directly.
        switch (view.getId()) {
            case R.id.improve_vaccin_info_submit_tv://提交信息
                if (("0".equals(auditstatus) || "1".equals(auditstatus)) && !whether) {//修改信息
                    Intent intent = new Intent(mContext, ImproveVaccinInfoActivity.class);
                    intent.putExtra("whether", true);
                    startActivity(intent);
                    finish();
                } else {
                    initSubmitImproveVaccinInfo();
                }
                break;
        }
    }

    /**
     * 控制按钮状态
     */

    private void showBtnStatus() {
        boolean isCanCommit = isCanCommit();
        if (isCanCommit) {
            improve_vaccin_info_submit_tv_no.setVisibility(View.GONE);
            improve_vaccin_info_submit_tv.setVisibility(View.VISIBLE);
        } else {
            improve_vaccin_info_submit_tv_no.setVisibility(View.VISIBLE);
            improve_vaccin_info_submit_tv.setVisibility(View.GONE);
        }
    }


    /**
     * 只是提交疫苗接种信息按钮的判断
     */


    private boolean isCanCommit() {
        // Only view mode with status "1" skips the checks and returns true. Every other case needs
        // the image view's getCommitStatus() and a non-empty vaccination. Example: whether=false,
        // auditstatus="2" and vaccination="" give false, so the disabled button shows.
        if (whether || !"1".equals(auditstatus)) {
            if (idv_improve_vaccin_info_vaccination.getCommitStatus()) {
                if (!StringUtil.isEmpty(vaccination)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * 疫苗接种信息提交
     */
    private void initSubmitImproveVaccinInfo() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show("正在加载");
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }
        mUserServer.submitImproveVaccinInfo(vaccination, new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String bean) {
                progressDialog.dismiss();
                // Only the exact response "0000" counts as accepted: it opens the success screen
                // with type 6 and closes this one. Any other value just dismisses the dialog and
                // leaves the user on this screen.
                if ("0000".equals(bean)) {
                    Intent intent = new Intent(mContext, ImproveSubmitsSuccessActivity.class);
                    intent.putExtra("type", 6);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            protected void handleFailMessage(String message) {
                progressDialog.dismiss();
                MyApplication.toast(message);
                super.handleFailMessage(message);
            }
        });
    }

    /**
     * 选取图片方式
     */

    private void showBottomCameraDialog() {
        // The sheet and its three listeners are built once and reused, and each button dismisses
        // the sheet before acting. The album button goes to selectByAlbum, while the camera button
        // first goes through the permission check.
        if (dialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_bottomsheet_dialog2, null);
            this.dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
            view.findViewById(R.id.btn_select).setOnClickListener(v -> {
                dialog.dismiss();
                selectByAlbum();
            });
            view.findViewById(R.id.btn_take).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    checkCameraPermission();
                }
            });
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            this.dialog.setContentView(view);
        }
        // These settings are reapplied on every show: the back key cancels the sheet, a tap
        // outside does not.
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        this.dialog.setCancelable(true);
        this.dialog.show();
    }

    /*
     * 检查camera权限
     */
    private void checkCameraPermission() {
        String title = mContext.getString(R.string.permission_alert_title_camera);
        String message = mContext.getString(R.string.permission_alert_message_camera);
        // The camera is launched only from the granted callback; on denial the user sees a toast
        // and nothing else changes.
        EasyPermission.build().mRequestCode(REQUEST_CODE_CAMERA)
                .mAlertInfo(AgreementMessageCode.REQUEST_CODE_CAMERA.getPermissionAlertInfo())
                .mPerms(Manifest.permission.CAMERA)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        takePhotoFromPhone();
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> rejPermission) {
                        super.onPermissionsDismiss(requestCode, rejPermission);
                        MyApplication.toast("相机权限被拒绝!");
                    }
                })
                .requestPermission();
    }

    /*
     * 拍照
     * */
    private void takePhotoFromPhone() {
        // The millisecond timestamp gives each capture its own file, photo_<millis>.jpg, in the
        // app's external cache directory.
        photoName = "photo_" + System.currentTimeMillis() + ".jpg";
        File file = new File(getExternalCacheDir(), photoName);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        //创建Uri
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            takePhoneUri = FileProvider.getUriForFile(mContext, StringUtil.getFileProvider(), file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhoneUri);
            //给目标应用一个临时授权
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            takePhoneUri = Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhoneUri);
        }
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("orientation", 0);
        // If no app handles ACTION_IMAGE_CAPTURE, nothing is launched and no result arrives.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, TAKEPHOTO_RESULTCODE);
        }
    }

    /*
     * 从手机相册选择
     * */
    public void selectByAlbum() {
        String title = mContext.getString(R.string.permission_alert_title_storage);
        String message = mContext.getString(R.string.permission_alert_message_storage);
        // Both storage permissions must be granted before the gallery picker opens; a denial only
        // shows a toast.
        EasyPermission.build().mRequestCode(REQUEST_CODE_EXTERNAL_STORAGE)
                .mAlertInfo(AgreementMessageCode.REQUEST_CODE_EXTERNAL_STORAGE.getPermissionAlertInfo())
                .mPerms(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        // The picker is limited to image types from external media storage; the
                        // chosen item's URI comes back in the result's data.
                        Intent picture = new Intent(Intent.ACTION_PICK, null);
                        picture.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(picture, START_ALBUM_REQUESTCODE);
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> rejPermission) {
                        super.onPermissionsDismiss(requestCode, rejPermission);
                        MyApplication.toast("读写存储权限被拒绝!");
                    }
                })
                .requestPermission();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKEPHOTO_RESULTCODE://单选拍摄图
                // The file path comes from photoName through Util.getRealPathFromURI; an empty
                // path means nothing is uploaded.
                if (takePhoneUri != null) {
                    String filePath = Util.getRealPathFromURI(this, photoName);
                    if (!StringUtil.isEmpty(filePath)) {
                        initGetUploadPicture(filePath);//调图片接口

                    }
                }
                break;
            case START_ALBUM_REQUESTCODE://单选相册
                if (data != null) {
                    Uri albumUri = data.getData();
                    // The gallery URI is turned into a file path, because initGetUploadPicture
                    // takes a path and builds a File from it.
                    String filePath = Util.getRealPathFromALBUM(this, albumUri);
                    if (!StringUtil.isEmpty(filePath)) {
                        initGetUploadPicture(filePath);//调图片接口
                    }
                }
                break;
            case CROP_RESULT_CODE://拍摄或相册选择后，裁剪处理，返回裁剪后的图片
                if (data != null) {
                    // The crop screen returns the cropped file's path in the RESULT_PATH extra,
                    // and that path is uploaded as is.
                    String newImagePath = data.getStringExtra(ClipImageActivity.RESULT_PATH);
                    initGetUploadPicture(newImagePath);//调图片接口
                }
                break;
        }
        // This runs after every result, whatever the request code or result code, so the buttons
        // always reflect the current vaccination value.
        showBtnStatus();
    }

    /**
     * Hands a picture to ClipImageActivity, whose result comes back under CROP_RESULT_CODE; a null
     * uri launches nothing.
     */
    private void startCropImageActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent crop = new Intent(this, ClipImageActivity.class);
        crop.putExtra("uri", uri);
        startActivityForResult(crop, CROP_RESULT_CODE);
    }


    /*
     * 单选上传图片
     * */
    private void initGetUploadPicture(String path) {
        File file = new File(path);
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show("正在加载");
        if (mUserServer == null) {
            mUserServer = new UserServer();

        }
        mUserServer.getUploadPicture(file, new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String bean) {
                progressDialog.dismiss();
                // The upload response becomes the new vaccination value and is displayed at once.
                // On failure the previous value is kept.
                vaccination = bean;
                idv_improve_vaccin_info_vaccination.setImageUrl(vaccination);
                showBtnStatus();
            }

            @Override
            protected void handleFailMessage(String message) {
                progressDialog.dismiss();
                MyApplication.toast(message);
                super.handleFailMessage(message);
            }
        });

    }


    @Override
    public void selectImage(View view) {
        switch (view.getId()) {
            case R.id.idv_improve_vaccin_info_vaccination:
                // A tap opens the picker only when no picture is set; with one present the tap
                // does nothing here, so the picture must be deleted first.
                if (StringUtil.isEmpty(vaccination)) {
                    showBottomCameraDialog();
                }
                break;
        }
    }

    @Override
    public void delteImage(View view) {
        switch (view.getId()) {
            case R.id.idv_improve_vaccin_info_vaccination:
                // Clearing to "" makes isCanCommit false, except in view mode with status "1",
                // until a new picture is uploaded.
                vaccination = "";
                idv_improve_vaccin_info_vaccination.setImageUrl("");
                break;
        }
        showBtnStatus();
    }

    /**
     * Recomputes the button state after each text edit.
     */
    private TextWatcher textWatcherListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            showBtnStatus();
        }
    };

    /**
     * Recomputes the button state after a date is picked.
     */
    private DialogDateInterface dialogInterface = new DialogDateInterface() {
        @Override
        public void onSelect(DateBean bean) {
            showBtnStatus();
        }
    };

    @Override
    protected void titleLeftonClick(TextView titleMore) {
        // In edit mode, leaving discards the changes, so a confirmation pop-up runs the normal
        // back action only on "退出". "继续填写" does nothing and keeps the screen open.
        if (whether) {
            new PopWindow
                    .Builder(mContext)
                    .setStyle(PopWindow.PopWindowStyle.PopAlert)
                    .setTitle("温馨提示")
                    .setMessage("现在退出，修改资料将不会保存，确定退出吗？")
                    .setIsShowCircleBackground(true)
                    .addBottomButton(new PopItemAction("退出", PopItemAction.PopItemStyle.Bottom_Left, () -> {
                        super.titleLeftonClick(titleMore);
                    }))
                    .addBottomButton(new PopItemAction("继续填写", PopItemAction.PopItemStyle.Bottom_Right, () -> {
                    }))
                    .show();
        } else {
            super.titleLeftonClick(titleMore);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In edit mode, the Back and Home keys show the same confirmation and return true to
        // consume the key; the exit choice reuses the title-bar back action with btn_left. In view
        // mode the key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            if (whether) {
                new PopWindow
                        .Builder(mContext)
                        .setStyle(PopWindow.PopWindowStyle.PopAlert)
                        .setTitle("温馨提示")
                        .setMessage("现在退出，修改资料将不会保存，确定退出吗？")
                        .setIsShowCircleBackground(true)
                        .addBottomButton(new PopItemAction("退出", PopItemAction.PopItemStyle.Bottom_Left, () -> {
                            super.titleLeftonClick(btn_left);
                        }))
                        .addBottomButton(new PopItemAction("继续填写", PopItemAction.PopItemStyle.Bottom_Right, () -> {
                        }))
                        .show();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
