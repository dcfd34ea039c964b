/*
 * Shows and edits the driver's ride-hailing transport license: one license photo plus an ID
 * number, start and end dates and an issuer. On start it loads the saved record, fills the fields,
 * and locks them or shows reviewer comments depending on the audit status. The boolean extra
 * "whether" separates a read-only view from an edit session; the view page reopens itself in edit
 * mode when its button is pressed. The license photo comes from the camera or the album through
 * permission checks and activity results, is uploaded, and the returned string is kept in license.
 * Every text edit, date pick, upload or deletion re-runs showBtnStatus. Pressing submit posts all
 * values and opens the success page.
 */
package cn.alrolix.driver.user.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.bean.AgreementMessageCode;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.Util;
import cn.alrolix.driver.user.bean.DateBean;
import cn.alrolix.driver.user.bean.ImproveTrafficeLicenseBean;
import cn.alrolix.driver.user.bussiness.UserServer;
import cn.alrolix.driver.user.view.DialogView.DialogDateInterface;
import cn.alrolix.driver.user.view.DialogView.DialogDateView;
import cn.alrolix.driver.user.view.ImageDiscern.ImageDiscernInterface;
import cn.alrolix.driver.user.view.ImageDiscern.ImageDiscernView;
import cn.alrolix.driver.user.view.TextCommentView;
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

/**
 *  完善网络约车运输证
 */
public class ImproveTrafficeLicenseActivity extends BaseTranslucentActivity implements ImageDiscernInterface{

    @TAInject
    private RelativeLayout improve_traffice_license_starttime_rl,improve_traffice_license_endtime_rl;
    @TAInject
    private TextView improve_traffice_license_submit_tv;
    private TextView improve_traffice_license_submit_tv_none;//不可点击状态灰色按钮
    private ImageDiscernView idv_improve_traffice_license_license;
    private TextCommentView improve_traffice_license_idnum_et, improve_traffice_license_issuer_et;
    private DialogDateView dialog_improve_traffice_license_starttime,dialog_improve_traffice_license_endtime;
    private TextView improve_traffice_license_tips_tv;
    private LinearLayout improve_traffice_license_audit_ll;
    private View improve_traffice_license_audit_view;
    private LinearLayout improve_traffice_license_message_ll;
    /**
     * Read from the "whether" intent extra, false by default. When true, the fields stay editable,
     * submit posts directly, and leaving the page asks for confirmation first.
     */
    private boolean whether;//操作来自哪个页面

    private BottomSheetDialog dialog;
    private UserServer mUserServer;

    private ProgressDialog  progressDialog;

    /**
     * Request codes matched in onActivityResult; CROP_RESULT_CODE is only issued by
     * startCropImageActivity.
     */
    private static final int TAKEPHOTO_RESULTCODE = 10001;
    private static final int START_ALBUM_REQUESTCODE = 10002;
    private static final int CROP_RESULT_CODE = 10003; // 裁切后状态码

    /**
     * auditstatus is copied from the loaded record and stays null if loading failed. license holds
     * the server string for the current photo; it is set by loading or uploading, cleared to "" by
     * delteImage, and sent on submit.
     */
    private String auditstatus,license;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setTitle("完善网约车运输证信息",R.drawable.new_back,0);
        // The layout must be set before setEditListener and initData, since both work through the
        // view fields.
        setContentView(R.layout.activity_improve_traffice_license);
        setEditListener();
        initData();
    }

    /**
     * 初始化控件
     */
    private void initData(){

        // Routes taps on the photo view to selectImage and delteImage in this activity.
        idv_improve_traffice_license_license.setCallBack(this);

        whether = getIntent().getBooleanExtra("whether",false);
        if (whether){
            setTitle("完善网约车运输证信息",R.drawable.new_back,0);
        }else {
            setTitle("网约车运输证信息",R.drawable.new_back,0);
        }

        // Loading is asynchronous; the fields and the button state are only updated when the
        // handler answers.
        initInquireImproveTrafficeLicense();
    }

    /**
     * 获取资料完善的信息
     */
    private void initInquireImproveTrafficeLicense(){
        // The progress dialog and UserServer are created lazily and shared by loading, uploading
        // and submitting, so whichever request runs first creates them.
        if (progressDialog == null){
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show("正在加载");
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }
        mUserServer.inquireImproveTrafficeLicense(new BaseHandler<ImproveTrafficeLicenseBean>() {
            @Override
            protected void handleSuccessMessage( ImproveTrafficeLicenseBean object) {
                progressDialog.dismiss();
                if (object != null){
                    initPerfectInformation(object);
                }
                showBtnStatus();
            }

            @Override
            protected void handleFailMessage(String code) {
                // The failure code string itself is shown as the toast text before the base
                // handler runs.
                progressDialog.dismiss();
                MyApplication.toast(code);
                super.handleFailMessage(code);
            }
        });
    }

    /**
     * 初始化资料
     * @param object
     */
    private void initPerfectInformation(ImproveTrafficeLicenseBean object){
        // Example: auditstatus "1" with whether false hides the audit row, locks every input and
        // renames the button to "修改信息"; isCanCommit then returns true without checks, so the
        // button is active and reopens the page in edit mode.
        auditstatus = object.getAuditstatus();
        String isLoadData = object.getIsLoadData();
        // auditstatus must be non-null here, since switch on a null String throws
        // NullPointerException; the same value is later compared in setListenerAction and
        // isCanCommit, which treat it as unset if the load never succeeded.
        switch (auditstatus){
            case "0":
                // For "0" on the edit page nothing is changed, so the audit row keeps its layout
                // visibility and the inputs stay enabled.
                if (!whether) {
                    improve_traffice_license_audit_ll.setVisibility(View.VISIBLE);
                    improve_traffice_license_audit_view.setVisibility(View.VISIBLE);

                    idv_improve_traffice_license_license.setCloseEnabled(false);
                    improve_traffice_license_starttime_rl.setEnabled(false);
                    improve_traffice_license_endtime_rl.setEnabled(false);
                    improve_traffice_license_idnum_et.setEnabled(false);
                    dialog_improve_traffice_license_starttime.setEnabled(false);
                    dialog_improve_traffice_license_endtime.setEnabled(false);
                    improve_traffice_license_issuer_et.setEnabled(false);

                    improve_traffice_license_submit_tv.setText("修改信息");
                    improve_traffice_license_submit_tv.setBackgroundResource(R.drawable.homebtn_normal);
                }
                break;
            case "1":
                // Unlike "0", the audit row is hidden for "1" whether or not the page is in edit
                // mode.
                improve_traffice_license_audit_ll.setVisibility(View.GONE);
                improve_traffice_license_audit_view.setVisibility(View.GONE);
                if (!whether) {
                    improve_traffice_license_submit_tv.setText("修改信息");
                    improve_traffice_license_submit_tv.setBackgroundResource(R.drawable.homebtn_normal);

                    idv_improve_traffice_license_license.setCloseEnabled(false);
                    improve_traffice_license_starttime_rl.setEnabled(false);
                    improve_traffice_license_endtime_rl.setEnabled(false);
                    improve_traffice_license_idnum_et.setEnabled(false);
                    dialog_improve_traffice_license_starttime.setEnabled(false);
                    dialog_improve_traffice_license_endtime.setEnabled(false);
                    improve_traffice_license_issuer_et.setEnabled(false);
                }
                break;
            case "2":
                improve_traffice_license_audit_ll.setVisibility(View.GONE);
                improve_traffice_license_audit_view.setVisibility(View.GONE);
                // The "2" and "3" branches are identical: the photo comment is always passed on,
                // while each field comment is only set when it is non-empty.
                idv_improve_traffice_license_license.setCommments(object.getLicense_comments());
                if (!TextUtils.isEmpty(object.getIdnum_comments())){
                    improve_traffice_license_idnum_et.setCommments(object.getIdnum_comments());
                }
                if (!TextUtils.isEmpty(object.getStarttime_comments())){
                    dialog_improve_traffice_license_starttime.setCommments(object.getStarttime_comments());
                }
                if (!TextUtils.isEmpty(object.getEndtime_comments())){
                    dialog_improve_traffice_license_endtime.setCommments(object.getEndtime_comments());
                }
                if (!TextUtils.isEmpty(object.getIssuer_comments())){
                    improve_traffice_license_issuer_et.setCommments(object.getIssuer_comments());
                }
                break;
            case "3":
                improve_traffice_license_audit_ll.setVisibility(View.GONE);
                improve_traffice_license_audit_view.setVisibility(View.GONE);

                idv_improve_traffice_license_license.setCommments(object.getLicense_comments());
                if (!TextUtils.isEmpty(object.getIdnum_comments())){
                    improve_traffice_license_idnum_et.setCommments(object.getIdnum_comments());
                }
                if (!TextUtils.isEmpty(object.getStarttime_comments())){
                    dialog_improve_traffice_license_starttime.setCommments(object.getStarttime_comments());
                }
                if (!TextUtils.isEmpty(object.getEndtime_comments())){
                    dialog_improve_traffice_license_endtime.setCommments(object.getEndtime_comments());
                }
                if (!TextUtils.isEmpty(object.getIssuer_comments())){
                    improve_traffice_license_issuer_et.setCommments(object.getIssuer_comments());
                }
                break;
            default:
                // Any other status only hides the audit row and leaves the inputs editable.
                improve_traffice_license_audit_ll.setVisibility(View.GONE);
                improve_traffice_license_audit_view.setVisibility(View.GONE);
                break;
        }

        // 是否加载上次数据：0否、1是
        switch (isLoadData){
            case "0":
                improve_traffice_license_tips_tv.setVisibility(View.GONE);
                improve_traffice_license_message_ll.setVisibility(View.GONE);
                break;
            case "1":
                improve_traffice_license_tips_tv.setVisibility(View.VISIBLE);
                improve_traffice_license_message_ll.setVisibility(View.VISIBLE);
                break;
        }

        // Keeping license in the field matters: isCanCommit, selectImage and the submit call all
        // read it rather than the image view.
        license = object.getLicense();
        idv_improve_traffice_license_license.setImageUrl(license);

        improve_traffice_license_idnum_et.setText(object.getIdnum());
        dialog_improve_traffice_license_starttime.setText(object.getStarttime());
        dialog_improve_traffice_license_endtime.setText(object.getEndtime());
        improve_traffice_license_issuer_et.setText(object.getIssuer());
    }

    @Override
    public void setListenerAction(View v) {
        // Only the enabled submit button is handled; the grey copy has no action here.
        switch (v.getId()){
            case R.id.improve_traffice_license_submit_tv:
                // Example: status "0" on the view page starts a new instance with whether set to
                // true and finishes this one, so back does not return to the locked copy. Status
                // "0" in edit mode, or any other status, submits at once.
                if ("0".equals(auditstatus) ||"1".equals(auditstatus) ){
                    if (whether){
                        initSubmitImproveTrafficeLicense();
                    }else {
                        Intent mIntent = new Intent(mContext, ImproveTrafficeLicenseActivity.class);
                        mIntent.putExtra("whether", true);
                        startActivity(mIntent);
                        finish();
                    }
                }else {
                    initSubmitImproveTrafficeLicense();
                }

                break;
        }
    }

    /**
     *  提交按钮亮灭
     */
    private void showBtnStatus() {
        // Called after loading, editing, date selection, upload, deletion and every activity
        // result, so the visible button always follows the latest field values.
        if(isCanCommit()){
            improve_traffice_license_submit_tv_none.setVisibility(View.GONE);
            improve_traffice_license_submit_tv.setVisibility(View.VISIBLE);

        }else{
            improve_traffice_license_submit_tv_none.setVisibility(View.VISIBLE);
            improve_traffice_license_submit_tv.setVisibility(View.GONE);
        }

    }

    /**
     * 当前页面提交按钮是否能点击
     */
    private boolean isCanCommit(){
        // Checks are skipped only on the view page of an approved record ("1" and whether false);
        // everything else needs a committable photo and five non-empty values. Example: whether
        // true with issuer empty returns false and shows the grey button.
        if (whether || !"1".equals(auditstatus)){
            String idnum = improve_traffice_license_idnum_et.getText().toString();
            String starttime = dialog_improve_traffice_license_starttime.getText().toString();
            String endtime = dialog_improve_traffice_license_endtime.getText().toString();
            String issuer = improve_traffice_license_issuer_et.getText().toString();

            // The photo view's own commit status is checked before the text values and returns
            // false on its own.
            if (!idv_improve_traffice_license_license.getCommitStatus()){
                return false;
            }
            if (StringUtil.isEmpty(idnum)){
                return false;
            }
            if(StringUtil.isEmpty(starttime)){
                return false;
            }
            if(StringUtil.isEmpty(endtime)){
                return false;
            }
            if(StringUtil.isEmpty(issuer)){
                return false;
            }
            if(StringUtil.isEmpty(license)){
                return false;
            }
        }
        return true;
    }

    /**
     * 添加监听
     */
    private void setEditListener(){
        // Both text fields use the same watcher and both date views use the same callback, so any
        // change re-evaluates the submit button.
        improve_traffice_license_idnum_et.addTextChangedListener(textWatcherListener);
        dialog_improve_traffice_license_starttime.setCallBack(dialogInterface);
        dialog_improve_traffice_license_endtime.setCallBack(dialogInterface);
        improve_traffice_license_issuer_et.addTextChangedListener(textWatcherListener);
    }

    /**
     * Only afterTextChanged acts, so the check runs once the edit has been applied to the text.
     */
    private TextWatcher textWatcherListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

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
     * 提交完善后的数据
     */
    private void initSubmitImproveTrafficeLicense(){
        // No validation is done here; the values are sent as they are, and only the button state
        // kept empty values from being submitted.
        String idnum = improve_traffice_license_idnum_et.getText().toString();
        String starttime = dialog_improve_traffice_license_starttime.getText().toString();
        String endtime = dialog_improve_traffice_license_endtime.getText().toString();
        String issuer = improve_traffice_license_issuer_et.getText().toString();

        if (progressDialog == null){
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show("正在加载");

        if (mUserServer == null) {
            mUserServer = new UserServer();
        }

        // The current license value fills the first two arguments.
        mUserServer.submitImproveTrafficeLicense(license, license, idnum, starttime, endtime, issuer, new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String object) {
                progressDialog.dismiss();
                // Success only moves on when the returned string equals "0000"; any other string
                // just closes the progress dialog and leaves the page open.
                if("0000".equals(object)) {
                    Intent mIntent = new Intent(mContext, ImproveSubmitsSuccessActivity.class);
                    mIntent.putExtra("type", 4);
                    startActivity(mIntent);
                    finish();
                }
            }

            @Override
            protected void handleFailMessage(String code) {
                progressDialog.dismiss();
                MyApplication.toast(code);
                super.handleFailMessage(code);
            }
        });
    }

    /**
     * 弹出底部选择窗  ---选择拍照还是相册
     */
    private void showBottomCameraDialog() {
        // The sheet is built once and reused; each button first dismisses it and then starts the
        // album picker or the camera permission check.
        if(dialog == null){
            View view = LayoutInflater.from(this).inflate(R.layout.layout_bottomsheet_dialog2, null);
            dialog = new BottomSheetDialog(this,R.style.BottomSheetDialog);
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
            dialog.setContentView(view);
        }
        // Cancel and touch-outside settings are reapplied on every show, including the first.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * 检查拍照权限
     * */
    private void checkCameraPermission(){
        String title = mContext.getString(R.string.permission_alert_title_camera);
        String message = mContext.getString(R.string.permission_alert_message_camera);
        // Request code REQUEST_CODE_CAMERA is used for camera and REQUEST_CODE_EXTERNAL_STORAGE for
        // storage; photos are taken only after the camera permission is granted.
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
                    public void onPermissionsDismiss(int requestCode, List<String> permissionFailsCache) {
                        super.onPermissionsDismiss(requestCode, permissionFailsCache);
                        MyApplication.toast("相机权限被拒绝!");
                    }
                }).requestPermission();
    }

    private String photoName;
    private Uri takePhoneUri = null;
    /**
     * 跳转到相机拍照
     */
    private void takePhotoFromPhone(){
        // The file name is timestamped and kept in photoName because onActivityResult resolves the
        // picture's path from that name, not from the URI.
        photoName = "photo_" + System.currentTimeMillis()+ ".jpg";
        File file = new File(getExternalCacheDir(), photoName);
        // Creates the external cache directory if it does not yet exist, so the camera app has
        // somewhere to write.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N on, a FileProvider content URI with a read grant is handed to the camera
        // app; older versions get a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            takePhoneUri = FileProvider
                    .getUriForFile(mContext, StringUtil.getFileProvider(), file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhoneUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }else{
            takePhoneUri = Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhoneUri);
        }
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        //调整横向显示照片
        intent.putExtra("orientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // If no app can handle the capture intent, nothing is started and no result comes back.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, TAKEPHOTO_RESULTCODE);
        }
    }

    public void selectByAlbum() {
        String title = mContext.getString(R.string.permission_alert_title_storage);
        String message = mContext.getString(R.string.permission_alert_message_storage);
        // Both storage permissions are requested together; when granted, the system picker is
        // opened for images from external storage with START_ALBUM_REQUESTCODE.
        EasyPermission.build().mRequestCode(REQUEST_CODE_EXTERNAL_STORAGE)
                .mAlertInfo(AgreementMessageCode.REQUEST_CODE_EXTERNAL_STORAGE.getPermissionAlertInfo())
                .mPerms(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        Intent innerIntent = new Intent(Intent.ACTION_PICK, null);
                        innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "image/*");
                        startActivityForResult(innerIntent, START_ALBUM_REQUESTCODE);
                    }
                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> permissionFailsCache) {
                        super.onPermissionsDismiss(requestCode, permissionFailsCache);
                        MyApplication.toast("读写存储权限被拒绝!");
                    }
                }).requestPermission();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; each branch decides by its own data. Example: a cancelled
        // album pick returns null data, so no upload starts, and only the button state is
        // refreshed.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case TAKEPHOTO_RESULTCODE:    // 拍照
                // takePhoneUri is only set once takePhotoFromPhone has run, and the upload only
                // starts when a non-empty path is found for photoName.
                if (takePhoneUri != null) {
                    String photoFilePath =  Util.getRealPathFromURI(ImproveTrafficeLicenseActivity.this,photoName);
                    if (!StringUtil.isEmpty(photoFilePath)) {
                        initGetUploadPicture(photoFilePath);
                    }
                }
                break;
            case START_ALBUM_REQUESTCODE:   // 相册
                if(data != null) {
                    String photoFilePath = Util.getRealPathFromALBUM(this, data.getData());
                    initGetUploadPicture(photoFilePath);
                }
                break;

            case CROP_RESULT_CODE:  // 裁剪
                if(data != null) {
                    String avatar = data.getStringExtra(ClipImageActivity.RESULT_PATH);
                    initGetUploadPicture(avatar);
                }
                break;
        }

        // Runs for every request code, so the button reflects the photo state even when nothing
        // was uploaded.
        showBtnStatus();
    }

    private void startCropImageActivity(Uri uri) {
        // A null URI starts nothing; the cropped path comes back in onActivityResult under
        // CROP_RESULT_CODE as the RESULT_PATH extra.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(ImproveTrafficeLicenseActivity.this, ClipImageActivity.class);
        intent.putExtra("uri",uri);
        startActivityForResult(intent, CROP_RESULT_CODE);
    }

    /**
     * 上传图片
     * @param picture
     */
    private void initGetUploadPicture(String picture){
        // The path is wrapped in a File and uploaded; on success the returned string replaces
        // license, the photo view shows it and the button state is recomputed.
        File pictureFile = new File(picture);
        if (progressDialog == null){
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show("正在加载");
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }
        mUserServer.getUploadPicture(pictureFile, new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String object) {
                progressDialog.dismiss();
                // After an upload the tips and message block are shown, the same as when
                // isLoadData is "1".
                improve_traffice_license_tips_tv.setVisibility(View.VISIBLE);
                improve_traffice_license_message_ll.setVisibility(View.VISIBLE);

                license = object;
                idv_improve_traffice_license_license.setImageUrl(license);
                showBtnStatus();
            }

            @Override
            protected void handleFailMessage(String code) {
                progressDialog.dismiss();
                MyApplication.toast(code);
                super.handleFailMessage(code);
            }
        });
    }

    /**
     * 图片点击、加号点击
     * @param mView
     */
    @Override
    public void selectImage(View mView) {
        switch (mView.getId()){
            case R.id.idv_improve_traffice_license_license:
                // With a photo present the tap opens a full-size preview; with license empty it
                // offers camera or album instead.
                if(!StringUtil.isEmpty(license)) {
                    Intent intent = new Intent(mContext, LookPictureActivity.class);
                    intent.putExtra("picture_url", license);
                    startActivity(intent);
                } else {
                    showBottomCameraDialog();
                }
                break;
        }

    }

    /**
     * 叉叉点击删除
     * @param mView
     */
    @Override
    public void delteImage(View mView){
        switch (mView.getId()){
            case R.id.idv_improve_traffice_license_license:
                // Setting license to "" makes isCanCommit fail whenever its checks apply, and
                // hides the tips shown after an upload.
                license = "";
                improve_traffice_license_tips_tv.setVisibility(View.GONE);
                improve_traffice_license_message_ll.setVisibility(View.GONE);
                idv_improve_traffice_license_license.setImageUrl(license);
                break;
        }
        showBtnStatus();
    }

    /**
     * 返回按钮点击弹出框提示离开页面数据是否保存
     * @param v
     */
    @Override
    protected void titleLeftonClick(TextView v) {
        // Only edit mode asks before leaving; "退出" runs the base back action and "继续填写" just
        // closes the dialog.
        if (whether){
            PopWindow popWindow;
            popWindow = new PopWindow.Builder(mContext) //初始化 Builder
                    .setStyle(PopWindow.PopWindowStyle.PopAlert)    //窗口样式（默认居中窗口）
                    .setTitle("温馨提示")
                    .setMessage("现在退出，修改资料将不会保存，确定退出吗？")    //主内容
                    .setIsShowCircleBackground(true)    //背景是否显示半透明
                    .addBottomButton(new PopItemAction("退出", PopItemAction.PopItemStyle.Bottom_Left, () -> {
                        super.titleLeftonClick(v);
                    }))  //左边按钮
                    .addBottomButton(new PopItemAction("继续填写", PopItemAction.PopItemStyle.Bottom_Right, () -> {

                    }))  //右边按钮
                    .show();    //显示窗口
        }else{
            super.titleLeftonClick(v);
        }
    }

    /**
     * 按键监听；物理返回监听
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            // Back and Home share one branch: in edit mode the same confirmation is shown and true
            // consumes the key, so the page stays until "退出" is chosen.
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                if (whether){
                    PopWindow popWindow;
                    popWindow = new PopWindow.Builder(mContext) //初始化 Builder
                            .setStyle(PopWindow.PopWindowStyle.PopAlert)    //窗口样式（默认居中窗口）
                            .setTitle("温馨提示")
                            .setMessage("现在退出，修改资料将不会保存，确定退出吗？")    //主内容
                            .setIsShowCircleBackground(true)    //背景是否显示半透明
                            .addBottomButton(new PopItemAction("退出", PopItemAction.PopItemStyle.Bottom_Left, () -> {
                                // The title's left button field is passed to the base back action
                                // because no view comes with a key event.
                                super.titleLeftonClick(btn_left);
                            }))  //左边按钮
                            .addBottomButton(new PopItemAction("继续填写", PopItemAction.PopItemStyle.Bottom_Right, () -> {

                            }))  //右边按钮
                            .show();    //显示窗口

                    return true;
                }else{
                    return super.onKeyDown(keyCode, event);
                }
        }
        // Every other key goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
