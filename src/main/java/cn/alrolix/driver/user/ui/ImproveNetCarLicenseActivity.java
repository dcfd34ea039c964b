/*
 * Loads, shows and submits a licence record made of one photo, an ID number, an issuer and four
 * dates. On start it fetches the saved record through UserServer and fills the fields. Depending
 * on the returned audit status and the whether extra, it then either locks the fields or shows
 * per-field comments from the server. Every edit, date pick, photo upload or photo delete ends in
 * showBtnStatus, which uses isCanCommit to swap the active submit button with its inactive twin.
 * In view mode, for status "0" or "1", submit restarts this activity with whether set to true; in
 * edit mode submit sends the form and leaving asks for confirmation.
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
import cn.alrolix.driver.user.bean.ImproveNetCarLicenseBean;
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
 * Description：完善网约车从业资格证信息
 */
public class ImproveNetCarLicenseActivity extends BaseTranslucentActivity implements ImageDiscernInterface {

    /**
     * The four date rows are disabled in view mode for statuses "0" and "1". The submit text view
     * is the active half of the button pair that showBtnStatus toggles.
     */
    @TAInject
    private RelativeLayout improve_net_car_license_issuedate_rl, improve_net_car_license_starttime_rl, improve_net_car_license_endtime_rl, improve_net_car_license_filingdate_rl;
    @TAInject
    private TextView improve_net_car_license_submit_tv;

    /**
     * Photo widget for the licence; this activity is its callback, receiving selectImage and
     * delteImage, and it shows upload progress through executeSchedule.
     */
    private ImageDiscernView idv_improve_net_car_license_license;
    /**
     * Free-text fields for the ID number and issuer; both feed textWatcherListener, so typing
     * refreshes the submit button.
     */
    private TextCommentView improve_net_car_license_idnum_et, improve_net_car_license_issuer_et;
    /**
     * Date views for issue date, validity start, validity end and filing date; each reports picks
     * through dialogInterface, and any one whose isShowComments returns true blocks submission.
     */
    private DialogDateView dialog_improve_net_car_license_issuedate, dialog_improve_net_car_license_starttime, dialog_improve_net_car_license_endtime, dialog_improve_net_car_license_filingdate;

    /**
     * Bottom sheet offering album, camera or cancel; it is built on first use and reused
     * afterwards.
     */
    private BottomSheetDialog dialog;
    private UserServer mUserServer;
    private ProgressDialog progressDialog;
    /**
     * Output Uri handed to the camera; a non-null value tells onActivityResult that a capture was
     * launched.
     */
    private Uri takePhoneUri = null;
    /**
     * Request codes given to startActivityForResult; onActivityResult switches on them to tell
     * camera, album and crop results apart.
     */
    private static final int TAKEPHOTO_RESULTCODE = 10001;
    private static final int START_ALBUM_REQUESTCODE = 10002;
    private static final int CROP_RESULT_CODE = 10003;
    /**
     * photoName is the camera file name that is later resolved to a path. license holds the
     * uploaded photo string returned by the server and is empty when no photo is set. auditstatus
     * is the server status that decides locking and the submit path.
     */
    private String photoName, license, auditstatus;
    /**
     * Inactive placeholder shown in place of the submit button whenever isCanCommit is false.
     */
    private TextView improve_net_car_license_submit_tv_none;
    /**
     * Set from the whether extra, which defaults to false; it is true only after the submit click
     * relaunches this screen, and it selects edit mode, full validation and the exit confirmation.
     */
    private boolean whether;
    private LinearLayout improve_net_car_license_message_ll,improve_driver_license_audit_ll;
    private View improve_driver_license_audit_view;
    private TextView improve_net_car_license_tips_tv;

    /**
     * Shared by both text fields; only afterTextChanged acts, re-evaluating the button after each
     * edit.
     */
    private TextWatcher textWatcherListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            showBtnStatus();
        }
    };

    /**
     * Shared by all four date views; the chosen DateBean is ignored and only the button state is
     * recomputed.
     */
    private DialogDateInterface dialogInterface = new DialogDateInterface() {
        @Override
        public void onSelect(DateBean bean) {
            showBtnStatus();
        }
    };

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setTitle("完善网约车从业资格证信息", R.drawable.new_back, 0);
        // The content view must be set before setEditListener touches the field widgets; the
        // server fetch in initData comes last.
        setContentView(R.layout.activity_improve_net_car_license);
        setEditListener();
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Registers this activity so that taps and deletes on the photo widget reach selectImage
        // and delteImage.
        idv_improve_net_car_license_license.setCallBack(this);
        whether=getIntent().getBooleanExtra("whether",false);
        if(whether){
            setTitle("完善网约车从业资格证信息", R.drawable.new_back, 0);
        }else{
            setTitle("完善网约车从业资格证信息", R.drawable.new_back, 0);
        }
        // The fetch fills the form asynchronously, so right after onCreateFinish the fields are
        // still empty.
        initInquireImproveNetCarLicense();
    }


    /**
     * 获取完善信息(网约车从业资格证)
     */
    private void initInquireImproveNetCarLicense() {
        // The progress dialog and server object are created lazily here, in the submit method and
        // in the upload method, so whichever runs first creates them.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show("正在加载");
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }
        // The request is asynchronous; the form is filled when the handler runs, not before this
        // method returns.
        mUserServer.inquireImproveNetCarLicense(new BaseHandler<ImproveNetCarLicenseBean>() {
            @Override
            protected void handleSuccessMessage(ImproveNetCarLicenseBean improveNetCarLicenseBean) {
                progressDialog.dismiss();
                // A null bean leaves the fields empty, yet the button is still refreshed below so
                // that it reflects the empty form.
                if (improveNetCarLicenseBean != null) {
                    initPerfectInformation(improveNetCarLicenseBean);
                }
                showBtnStatus();
            }

            @Override
            protected void handleFailMessage(String message) {
                progressDialog.dismiss();
                // Only the dialog is dismissed here; any further failure handling is left to the
                // base handler.
                super.handleFailMessage(message);
            }
        });
    }

    /**
     * 显示完善信息
     */
    private void initPerfectInformation(ImproveNetCarLicenseBean bean) {
        // The status must be non-null, because a switch on a null String throws
        // NullPointerException; the same holds for getIsLoadData below.
        auditstatus = bean.getAuditstatus();
        switch (auditstatus) {
            // Status "0" makes tips and message visible. In view mode it also shows the audit
            // layout, disables every field and date view, turns off photo deletion and relabels
            // the submit button. In edit mode only the visibility changes apply.
            case "0":
                improve_net_car_license_tips_tv.setVisibility(View.VISIBLE);
                improve_net_car_license_message_ll.setVisibility(View.VISIBLE);
                if (!whether){
                    improve_driver_license_audit_ll.setVisibility(View.VISIBLE);
                    improve_driver_license_audit_view.setVisibility(View.VISIBLE);
                    idv_improve_net_car_license_license.setCloseEnabled(false);
                    improve_net_car_license_issuedate_rl.setEnabled(false);
                    improve_net_car_license_starttime_rl.setEnabled(false);
                    improve_net_car_license_endtime_rl.setEnabled(false);
                    improve_net_car_license_filingdate_rl.setEnabled(false);
                    improve_net_car_license_idnum_et.setEnabled(false);

                    dialog_improve_net_car_license_issuedate.setEnabled(false);
                    dialog_improve_net_car_license_starttime.setEnabled(false);
                    dialog_improve_net_car_license_endtime.setEnabled(false);

                    improve_net_car_license_issuer_et.setEnabled(false);

                    dialog_improve_net_car_license_filingdate.setEnabled(false);
                    improve_net_car_license_submit_tv.setText("修改信息");
                    improve_net_car_license_submit_tv.setBackgroundResource(R.drawable.homebtn_normal);
                }
                break;
            // Status "1" locks the same fields as "0" in view mode but hides the audit layout. In
            // view mode isCanCommit also returns true for this status without checking any field.
            case "1":
                improve_driver_license_audit_ll.setVisibility(View.GONE);
                improve_driver_license_audit_view.setVisibility(View.GONE);
                improve_net_car_license_tips_tv.setVisibility(View.VISIBLE);
                improve_net_car_license_message_ll.setVisibility(View.VISIBLE);
                if (!whether) {
                improve_net_car_license_submit_tv.setText("修改信息");
                improve_net_car_license_submit_tv.setBackgroundResource(R.drawable.homebtn_normal);
                idv_improve_net_car_license_license.setCloseEnabled(false);
                improve_net_car_license_issuedate_rl.setEnabled(false);
                improve_net_car_license_starttime_rl.setEnabled(false);
                improve_net_car_license_endtime_rl.setEnabled(false);
                improve_net_car_license_filingdate_rl.setEnabled(false);
                improve_net_car_license_idnum_et.setEnabled(false);

                dialog_improve_net_car_license_issuedate.setEnabled(false);
                dialog_improve_net_car_license_starttime.setEnabled(false);
                dialog_improve_net_car_license_endtime.setEnabled(false);

                improve_net_car_license_issuer_et.setEnabled(false);

                dialog_improve_net_car_license_filingdate.setEnabled(false);
                }
                break;
            // Statuses "2" and "3" push the server's per-field comments into each widget and leave
            // the fields editable. Only "2" hides the audit layout; "3" leaves its visibility as
            // the layout had it.
            case "2":
                improve_driver_license_audit_ll.setVisibility(View.GONE);
                improve_driver_license_audit_view.setVisibility(View.GONE);
                idv_improve_net_car_license_license.setCommments(bean.getLicense_comments());
                improve_net_car_license_idnum_et.setCommments(bean.getIdnum_comments());

                dialog_improve_net_car_license_issuedate.setCommments(bean.getIssuedate_comments());
                dialog_improve_net_car_license_starttime.setCommments(bean.getStarttime_comments());
                dialog_improve_net_car_license_endtime.setCommments(bean.getEndtime_comments());

                improve_net_car_license_issuer_et.setCommments(bean.getIssuer_comments());

                dialog_improve_net_car_license_filingdate.setCommments(bean.getFilingdate_comments());
                break;
            case "3":
                idv_improve_net_car_license_license.setCommments(bean.getLicense_comments());
                improve_net_car_license_idnum_et.setCommments(bean.getIdnum_comments());

                dialog_improve_net_car_license_issuedate.setCommments(bean.getIssuedate_comments());
                dialog_improve_net_car_license_starttime.setCommments(bean.getStarttime_comments());
                dialog_improve_net_car_license_endtime.setCommments(bean.getEndtime_comments());

                improve_net_car_license_issuer_et.setCommments(bean.getIssuer_comments());

                dialog_improve_net_car_license_filingdate.setCommments(bean.getFilingdate_comments());

                break;
            // Any other status only hides the audit layout.
            default:
                improve_driver_license_audit_ll.setVisibility(View.GONE);
                improve_driver_license_audit_view.setVisibility(View.GONE);
                break;

        }
        // Runs after the status switch and overrides its tips and message visibility. For example,
        // status "0" makes them visible, and then an isLoadData of "0" hides them again. Values
        // other than "0" and "1" keep what the status switch set.
        switch (bean.getIsLoadData()) {
            case "0":
                improve_net_car_license_tips_tv.setVisibility(View.GONE);
                improve_net_car_license_message_ll.setVisibility(View.GONE);
                break;
            case "1":
                //已加载
                improve_net_car_license_tips_tv.setVisibility(View.VISIBLE);
                improve_net_car_license_message_ll.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // license is taken from the bean even when empty, so a record with no photo leaves license
        // empty and a tap on the photo widget will open the picker.
        license = bean.getLicense();
        if (!TextUtils.isEmpty(license)) {
            idv_improve_net_car_license_license.setImageUrl(license);
        }else{
            idv_improve_net_car_license_license.setImageUrl(license);
        }
        // Values are written after the locking above, so disabled fields still show the saved
        // data.
        improve_net_car_license_idnum_et.setText(bean.getIdnum());
        dialog_improve_net_car_license_issuedate.setText(bean.getIssuedate());
        dialog_improve_net_car_license_starttime.setText(bean.getStarttime());
        dialog_improve_net_car_license_endtime.setText(bean.getEndtime());
        improve_net_car_license_issuer_et.setText(bean.getIssuer());
        dialog_improve_net_car_license_filingdate.setText(bean.getFilingdate());
    }

    /**
     * 点击提交
     */
    @Override
    public void setListenerAction(View view) {
        // Only the active submit button is handled; the inactive twin has no case here.
        switch (view.getId()) {
            case R.id.improve_net_car_license_submit_tv:
                // In view mode with status "0" or "1" the click does not submit. Instead it starts
                // a new instance with whether true and finishes this one, so editing begins from a
                // fresh fetch. Edit mode, or any other status, submits directly.
                if("0".equals(auditstatus) || "1".equals(auditstatus)) {
                    if(!whether){
                    Intent intent=new Intent(mContext,ImproveNetCarLicenseActivity.class);
                    intent.putExtra("whether",true);
                    startActivity(intent);
                    finish();
                    } else {
                        initSubmitImproveNetCarLicense();
                    }
                }else {
                    initSubmitImproveNetCarLicense();
                }
                break;
        }
    }

    /**
     * 按钮的状态
     */
    private void showBtnStatus() {
        // Exactly one of the two buttons is visible at a time; the active one is shown only when
        // isCanCommit is true.
        if (isCanCommit()) {
            improve_net_car_license_submit_tv_none.setVisibility(View.GONE);
            improve_net_car_license_submit_tv.setVisibility(View.VISIBLE);
        } else {
            improve_net_car_license_submit_tv_none.setVisibility(View.VISIBLE);
            improve_net_car_license_submit_tv.setVisibility(View.GONE);
        }
    }

    /**
     * 判断是否可以提交数据
     */
    private boolean isCanCommit() {
        // Validation runs in edit mode or when the status is not "1", including a null status.
        // Example: whether false, status "1" and an empty form give true at once. whether true,
        // status "1" and an empty ID give false.
        if(whether || !"1".equals(auditstatus)) {
            String idNum = improve_net_car_license_idnum_et.getText().toString();
            String issueDate = dialog_improve_net_car_license_issuedate.getText().toString();
            String starttime = dialog_improve_net_car_license_starttime.getText().toString();
            String endtime = dialog_improve_net_car_license_endtime.getText().toString();
            String issuer = improve_net_car_license_issuer_et.getText().toString();
            String filingDate = dialog_improve_net_car_license_filingdate.getText().toString();

            // The photo widget is checked first; its commit status must be true before any date or
            // text is looked at.
            if (!idv_improve_net_car_license_license.getCommitStatus()) {
                return false;
            }
            // A date view still showing a server comment blocks submission; the ID and issuer
            // fields are only checked for emptiness.
            if (dialog_improve_net_car_license_endtime.isShowComments()) {
                return false;
            }

            if (dialog_improve_net_car_license_filingdate.isShowComments()) {
                return false;
            }

            if (dialog_improve_net_car_license_issuedate.isShowComments()) {
                return false;
            }

            if (dialog_improve_net_car_license_starttime.isShowComments()) {
                return false;
            }

            // license must hold an uploaded photo string; deleting the photo empties it and fails
            // this check.
            if (StringUtil.isEmpty(license)) {
                return false;
            }

            // Each text value must be non-empty according to StringUtil.isEmpty; these checks test
            // only emptiness.
            if (StringUtil.isEmpty(idNum)) {
                return false;
            }

            if (StringUtil.isEmpty(issueDate)) {
                return false;
            }
            if (StringUtil.isEmpty(starttime)) {
                return false;
            }
            if (StringUtil.isEmpty(endtime)) {
                return false;
            }
            if (StringUtil.isEmpty(issuer)) {
                return false;
            }
            if (StringUtil.isEmpty(filingDate)) {
                return false;
            }
            return true;
        }else{
            return true;
        }
    }

    /**
     * 回调输入框事件
     */
    private void setEditListener() {
        // ID and issuer report through the text watcher, and the four date views through the date
        // callback, so every input path ends in showBtnStatus.
        improve_net_car_license_idnum_et.addTextChangedListener(textWatcherListener);

        dialog_improve_net_car_license_issuedate.setCallBack(dialogInterface);
        dialog_improve_net_car_license_starttime.setCallBack(dialogInterface);
        dialog_improve_net_car_license_endtime.setCallBack(dialogInterface);

        improve_net_car_license_issuer_et.addTextChangedListener(textWatcherListener);

        dialog_improve_net_car_license_filingdate.setCallBack(dialogInterface);
    }

    /**
     * 提交网约车从业资格证的信息
     */
    private void initSubmitImproveNetCarLicense() {
        // Values are read at click time; the photo is sent as the license string returned by the
        // earlier upload, not as a file.
        String idNum = improve_net_car_license_idnum_et.getText().toString();
        String issueDate = dialog_improve_net_car_license_issuedate.getText().toString();
        String validity_star_time = dialog_improve_net_car_license_starttime.getText().toString();
        String validity_end_time = dialog_improve_net_car_license_endtime.getText().toString();
        String grantUnit = improve_net_car_license_issuer_et.getText().toString();
        String recordDate = dialog_improve_net_car_license_filingdate.getText().toString();

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show("正在加载");
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }
        // The arguments follow a fixed order: photo, ID, issue date, validity start, validity end,
        // issuer and filing date.
        mUserServer.submitImproveNetCarLicense(license, idNum, issueDate, validity_star_time, validity_end_time, grantUnit, recordDate, new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String s) {
                progressDialog.dismiss();
                // Only a result equal to "0000" opens the success screen, with type 3, and
                // finishes this one. Any other string just closes the progress dialog and leaves
                // the form as it was.
                if ("0000".equals(s)) {
                    Intent intent = new Intent(mContext, ImproveSubmitsSuccessActivity.class);
                    intent.putExtra("type", 3);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            protected void handleFailMessage(String message) {
                progressDialog.dismiss();
                // On failure the message is shown as a toast before the base handler runs.
                MyApplication.toast(message);
                super.handleFailMessage(message);
            }
        });
    }


    /**
     * 选择本地图片/拍照 dialog
     */
    private void showBottomCameraDialog() {
        if (dialog == null) {
            // The sheet and its three button listeners are built only once. Each button dismisses
            // the sheet before acting: album goes through the storage permission check, camera
            // through the camera permission check.
            View contentView = LayoutInflater.from(this).inflate(R.layout.layout_bottomsheet_dialog2, null);
            dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
            contentView.findViewById(R.id.btn_select).setOnClickListener(v -> {
                dialog.dismiss();
                selectByAlbum();//相册选取
            });
            contentView.findViewById(R.id.btn_take).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    checkCameraPermission();
                }
            });
            contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(contentView);
        }
        // These settings are reapplied on every show: a touch outside does not close the sheet,
        // but the back key still cancels it.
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
     * 相机权限检查
     */
    private void checkCameraPermission() {
        String title = mContext.getString(R.string.permission_alert_title_camera);
        String message = mContext.getString(R.string.permission_alert_message_camera);
        // Request code REQUEST_CODE_CAMERA is passed to EasyPermission for the camera. The photo is
        // taken only after access is granted, and a denial only shows a toast.
        EasyPermission.build()
                .mRequestCode(REQUEST_CODE_CAMERA)
                .mAlertInfo(AgreementMessageCode.REQUEST_CODE_CAMERA.getPermissionAlertInfo())
                .mPerms(Manifest.permission.CAMERA)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        takePhotoFromPhone();
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> permissions) {
                        super.onPermissionsDismiss(requestCode, permissions);
                        MyApplication.toast("相机权限被拒绝!");
                    }
                }).requestPermission();
    }

    /**
     * 启动系统相机
     */
    private void takePhotoFromPhone() {
        //调用系统的拍照功能
        photoName = "photo_" + System.currentTimeMillis() + ".jpg";//照片名称
        // The file lives in the app's external cache directory under a time-based name, so each
        // capture writes a new file; missing parent folders are created first.
        File file = new File(getExternalCacheDir(), photoName);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Intent takePhoneIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT >= 24) {
            takePhoneUri = FileProvider.getUriForFile(mContext, StringUtil.getFileProvider(), file);
            takePhoneIntent.putExtra(MediaStore.EXTRA_OUTPUT, takePhoneUri);
            takePhoneIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            takePhoneUri = Uri.fromFile(file);
            takePhoneIntent.putExtra(MediaStore.EXTRA_OUTPUT, takePhoneUri);
        }
        takePhoneIntent.addCategory(Intent.CATEGORY_DEFAULT);//设置系统默认的Category
        takePhoneIntent.putExtra("orientation", 0);//设置横竖屏
        // If no app can handle the capture intent, nothing is launched and no result arrives.
        if (takePhoneIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePhoneIntent, TAKEPHOTO_RESULTCODE);
        }
    }

    /**
     * 相册权限检查
     */
    public void selectByAlbum() {
        String title = mContext.getString(R.string.permission_alert_title_storage);
        String message = mContext.getString(R.string.permission_alert_message_storage);
        // Request code REQUEST_CODE_EXTERNAL_STORAGE covers both storage permissions in a single
        // request. The album picker opens only when access is granted.
        EasyPermission.build()
                .mRequestCode(REQUEST_CODE_EXTERNAL_STORAGE)
                .mAlertInfo(AgreementMessageCode.REQUEST_CODE_EXTERNAL_STORAGE.getPermissionAlertInfo())
                .mPerms(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE) //这种方式可以一次设置多个权限
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        // ACTION_PICK over external image media opens the gallery, and its result
                        // comes back under START_ALBUM_REQUESTCODE.
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, START_ALBUM_REQUESTCODE);
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> permissions) {
                        super.onPermissionsDismiss(requestCode, permissions);
                        MyApplication.toast("读写存储权限被拒绝!");
                    }
                }).requestPermission();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The camera case builds the path from photoName rather than from data, because with
            // EXTRA_OUTPUT the image goes to that file and data may be null.
            case TAKEPHOTO_RESULTCODE:
                if (takePhoneUri != null) {
                    String imgPath = Util.getRealPathFromURI(this, photoName);
                    if (!StringUtil.isEmpty(imgPath)){
                        initGetUploadPicture(imgPath);
                    }
                }
                break;
            case START_ALBUM_REQUESTCODE:
                // Album and crop results need data; a return with no data skips the upload.
                if (data != null) {
                    String imgPath = Util.getRealPathFromALBUM(this,data.getData());
                    initGetUploadPicture(imgPath);
                }
                break;
            case CROP_RESULT_CODE:
                if (data != null) {
                    // Crop results carry the cropped file path under
                    // ClipImageActivity.RESULT_PATH.
                    String imgCropPath = data.getStringExtra(ClipImageActivity.RESULT_PATH);
                    initGetUploadPicture(imgCropPath);
                }
                break;
            default:
                break;
        }
        // The button is refreshed after every result, but the upload is asynchronous, so the
        // refresh that reflects a new photo happens in the upload's success handler.
        showBtnStatus();
    }

    /**
     * 启动裁剪页
     */
    private void startCropImageActivity(Uri data) {
        // A null Uri returns without opening the crop screen; otherwise its result comes back as
        // CROP_RESULT_CODE carrying a path.
        if (data == null) {
            return;
        }
        Intent intents = new Intent(this, ClipImageActivity.class);
        intents.putExtra("uri", data);
        startActivityForResult(intents, CROP_RESULT_CODE);
    }

    /**
     * 调用图片上传接口
     */
    private void initGetUploadPicture(String medias) {
        // The path is wrapped as a File for the upload; the dialog and server object are created
        // here if no earlier call created them.
        File file = new File(medias);
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }
        // The widget's progress state is switched on before the request and off in both the
        // success and failure handlers.
        idv_improve_net_car_license_license.executeSchedule(true);
        mUserServer.getUploadPicture(file, new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String s) {
                idv_improve_net_car_license_license.executeSchedule(false);
                improve_net_car_license_tips_tv.setVisibility(View.VISIBLE);
                improve_net_car_license_message_ll.setVisibility(View.VISIBLE);
                // The server's returned string replaces license and is shown as the image; tips
                // and message appear as soon as a photo exists.
                license = s;
                idv_improve_net_car_license_license.setImageUrl(license);
                showBtnStatus();
            }

            @Override
            protected void handleFailMessage(String message) {
                idv_improve_net_car_license_license.executeSchedule(false);
                MyApplication.toast(message);
                super.handleFailMessage(message);
            }
        });
    }

    /**
     * 选择图片
     */
    @Override
    public void selectImage(View v) {
        switch (v.getId()) {
            case R.id.idv_improve_net_car_license_license: //从业资格证照片
                // A tap opens the picker only when no photo is set; with a photo present, the user
                // must delete it first.
                if (StringUtil.isEmpty(license)){
                    showBottomCameraDialog();
                }
                break;
        }
    }

    /**
     * 删除图片
     */
    @Override
    public void delteImage(View v) {
        switch (v.getId()) {
            case R.id.idv_improve_net_car_license_license: //从业资格证照片
                // Clearing license makes isCanCommit fail on the photo check, except in view mode
                // with status "1". It also hides tips and message until a new upload succeeds.
                license = "";
                improve_net_car_license_tips_tv.setVisibility(View.GONE);
                improve_net_car_license_message_ll.setVisibility(View.GONE);
                idv_improve_net_car_license_license.setImageUrl(license);
                break;
        }
        showBtnStatus();
    }

    @Override
    protected void titleLeftonClick(TextView textView) {
        // In edit mode the back arrow asks for confirmation. The left button exits through the
        // base handler; the right button's action is empty.
        if(whether) {
            new PopWindow.Builder(mContext)
                    .setStyle(PopWindow.PopWindowStyle.PopAlert)
                    .setTitle("温馨提示")
                    .setMessage("现在退出，修改资料将不会保存，确定退出吗？")
                    .setIsShowCircleBackground(true)
                    .addBottomButton(new PopItemAction("退出", PopItemAction.PopItemStyle.Bottom_Left, () -> {
                         ImproveNetCarLicenseActivity.super.titleLeftonClick(textView);
                     }))
                    .addBottomButton(new PopItemAction("继续填写", PopItemAction.PopItemStyle.Bottom_Right, () -> {

                     }))
                    .show();
        }else{
            super.titleLeftonClick(textView);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home in edit mode show the same confirmation and return true to consume the
        // key. Exit goes through the base back-arrow handler with the inherited btn_left view.
        // Other keys, and view mode, go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            if(whether) {
                new PopWindow.Builder(mContext)
                        .setStyle(PopWindow.PopWindowStyle.PopAlert)
                        .setTitle("温馨提示")
                        .setMessage("现在退出，修改资料将不会保存，确定退出吗？")
                        .setIsShowCircleBackground(true)
                        .addBottomButton(new PopItemAction("退出", PopItemAction.PopItemStyle.Bottom_Left, () -> {
                            ImproveNetCarLicenseActivity.super.titleLeftonClick(btn_left);
                        }))
                        .addBottomButton(new PopItemAction("继续填写", PopItemAction.PopItemStyle.Bottom_Right, () -> {

                        }))
                        .show();
                return true;
            }else{
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
