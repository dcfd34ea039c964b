/*
 * Screen that loads a driver's taxi transport certificate record, shows it and lets the driver
 * change and resubmit it. The "whether" intent extra picks the mode: false shows the saved record,
 * locked when the audit status is "0" or "1"; true is the edit mode reached from the submit
 * button. The certificate image is taken by camera or picked from the gallery, uploaded through
 * UserServer, and the returned URL is kept in license until submit sends it with the typed fields.
 * Text edits, date picks, uploads, deletions and activity results all call showBtnStatus, which
 * shows either the active or the inactive submit button from isCanCommit.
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
 * Implements ImageDiscernInterface so the license image view can route its tap and delete actions
 * back to selectImage and delteImage.
 */
public class TaxiImproveTrafficeLicenseActivity  extends BaseTranslucentActivity implements ImageDiscernInterface {

    @TAInject
    private TextView improve_traffice_license_submit_tv;
    /**
     * Inactive twin of the submit button; showBtnStatus keeps exactly one of the two visible.
     */
    private TextView improve_traffice_license_submit_tv_none;

    @TAInject
    private RelativeLayout improve_traffice_license_starttime_rl;
    @TAInject
    private RelativeLayout improve_traffice_license_endtime_rl;


    private BottomSheetDialog dialog;
    /**
     * Set only by takePhotoFromPhone; onActivityResult handles a camera result only when it is
     * non-null.
     */
    private Uri takePhoneUri = null;
    private ProgressDialog progressDialog;
    private TextCommentView improve_traffice_license_idnum_et;
    private DialogDateView dialog_improve_traffice_license_starttime;
    private DialogDateView dialog_improve_traffice_license_endtime;
    private TextCommentView improve_traffice_license_issuer_et;
    private UserServer mUserServer;
    /**
     * Image URL from the loaded record or the last upload, set to "" by delteImage; isCanCommit
     * refuses to enable submit while it is empty, and submit sends it to the server.
     */
    private String license;
    private ImageDiscernView idv_improve_traffice_license_license;
    private View improve_traffice_license_audit_view;
    private LinearLayout improve_traffice_license_audit_ll;
    private LinearLayout improve_traffice_license_message_ll;
    private TextView improve_traffice_license_tips_tv;
    /**
     * True in edit mode, false (the default when the extra is absent) in view mode; it decides
     * locking, the button action and the exit confirmation.
     */
    private boolean whether;

    /**
     * Request code passed with the camera intent and matched again in onActivityResult.
     */
    private static final int TAKEPHOTO_RESULTCODE = 10001;
    /**
     * Request code for the gallery pick; its result carries the chosen image in data.getData().
     */
    private static final int START_ALBUM_REQUESTCODE = 10002;
    /**
     * Request code for ClipImageActivity; its result carries a file path under
     * ClipImageActivity.RESULT_PATH.
     */
    private static final int CROP_RESULT_CODE = 10003;
    /**
     * Name of the camera output file inside the external cache dir; onActivityResult passes this
     * name, not the Uri, to Util.getRealPathFromURI to find the photo.
     */
    private String photoName;
    /**
     * Audit status string from the server, handled as "0" to "3"; stays null until a load returns
     * a non-null record.
     */
    private String auditstatus;

    /**
     * Sets the layout before wiring listeners, because setEditListener calls into the field views;
     * initData then replaces the title according to the mode and starts the load.
     */
    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setTitle("完善出租汽车运输证信息", R.drawable.new_back, 0);

        setContentView(R.layout.activity_taxi_improve_traffice_license);
        setEditListener();
        initData();
    }

    private void initData() {

        // Routes the image view's select and delete events to this activity's selectImage and
        // delteImage.
        idv_improve_traffice_license_license.setCallBack(this);

        whether = getIntent().getBooleanExtra("whether", false);

        // Edit mode keeps the "完善" title; view mode uses the shorter one.
        if (whether){
            setTitle("完善出租汽车运输证信息", R.drawable.new_back, 0);
        }else {
            setTitle("出租汽车运输证信息", R.drawable.new_back, 0);
        }

        initInquireImproveTrafficeLicense();
    }

    /**
     * Fetches the saved record and fills the form; the progress dialog and UserServer are created
     * lazily and shared with the submit and upload calls.
     */
    private void initInquireImproveTrafficeLicense() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show("正在加载");

        if(mUserServer == null){
            mUserServer = new UserServer();
        }
        // Loads the saved license record. A failure closes the loading dialog and shows the message.
        mUserServer.inquireTaxiImproveTrafficeLicense(new BaseHandler<ImproveTrafficeLicenseBean>() {
            @Override
            protected void handleSuccessMessage(ImproveTrafficeLicenseBean improveTrafficeLicenseBean) {
                progressDialog.dismiss();
                if (improveTrafficeLicenseBean != null){
                    initPerfectInformation(improveTrafficeLicenseBean);
                }
                // Runs even when the bean is null. auditstatus is then still null, and isCanCommit
                // checks the fields.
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
     * Applies a loaded record in three steps: the audit status decides locking and per-field
     * review comments, isLoadData decides whether the tip and message block show, and then the
     * image and four fields are filled for every status. For example status "1" in view mode hides
     * the audit block, disables every input and labels the button "修改信息", while status "1" in edit
     * mode only hides the audit block and leaves inputs editable.
     */
    private void initPerfectInformation(ImproveTrafficeLicenseBean improveTrafficeLicenseBean) {

        auditstatus = improveTrafficeLicenseBean.getAuditstatus();

        String isLoadData = improveTrafficeLicenseBean.getIsLoadData();

        switch (auditstatus){
            // Status "0" changes the layout only in view mode; in edit mode the audit block and
            // inputs keep their layout state.
            case "0":
                if (!whether){
                    improve_traffice_license_audit_ll.setVisibility(View.VISIBLE);
                    improve_traffice_license_audit_view.setVisibility(View.VISIBLE);

                    // Locks the image delete control, the two date rows and all four field views
                    // so view mode cannot alter the record.
                    idv_improve_traffice_license_license.setCloseEnabled(false);
                    improve_traffice_license_starttime_rl.setEnabled(false);
                    improve_traffice_license_endtime_rl.setEnabled(false);

                    improve_traffice_license_idnum_et.setEnabled(false);
                    dialog_improve_traffice_license_starttime.setEnabled(false);
                    dialog_improve_traffice_license_endtime.setEnabled(false);
                    improve_traffice_license_issuer_et.setEnabled(false);

                    // Relabels the button so a tap relaunches this screen in edit mode instead of
                    // submitting, see setListenerAction.
                    improve_traffice_license_submit_tv.setText("修改信息");
                    improve_traffice_license_submit_tv.setBackgroundResource(R.drawable.homebtn_normal);

                }

                break;
            // Unlike "0", the audit block is hidden in both modes; the locking below again applies
            // only in view mode.
            case "1":

                improve_traffice_license_audit_ll.setVisibility(View.GONE);
                improve_traffice_license_audit_view.setVisibility(View.GONE);

                if (!whether){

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
            // Statuses "2" and "3" are handled the same way: inputs stay editable and the server's
            // review comments are attached to their fields.
            case "2":

                improve_traffice_license_audit_ll.setVisibility(View.GONE);
                improve_traffice_license_audit_view.setVisibility(View.GONE);

                // 显示错误原因信息
                idv_improve_traffice_license_license.setCommments(improveTrafficeLicenseBean.getLicense_comments());

                if (! TextUtils.isEmpty(improveTrafficeLicenseBean.getIdnum_comments())){

                    improve_traffice_license_idnum_et.setCommments(improveTrafficeLicenseBean.getIdnum_comments());
                }

                if (! TextUtils.isEmpty(improveTrafficeLicenseBean.getStarttime_comments())){

                    dialog_improve_traffice_license_starttime.setCommments(improveTrafficeLicenseBean.getStarttime_comments());
                }

                if (! TextUtils.isEmpty(improveTrafficeLicenseBean.getEndtime_comments())){

                    dialog_improve_traffice_license_endtime.setCommments(improveTrafficeLicenseBean.getEndtime_comments());
                }

                if (! TextUtils.isEmpty(improveTrafficeLicenseBean.getIssuer_comments())){

                    improve_traffice_license_issuer_et.setCommments(improveTrafficeLicenseBean.getIssuer_comments());
                }


                break;
            case "3":

                improve_traffice_license_audit_ll.setVisibility(View.GONE);
                improve_traffice_license_audit_view.setVisibility(View.GONE);
                // 显示错误原因信息
                idv_improve_traffice_license_license.setCommments(improveTrafficeLicenseBean.getLicense_comments());

                if (! TextUtils.isEmpty(improveTrafficeLicenseBean.getIdnum_comments())){

                    improve_traffice_license_idnum_et.setCommments(improveTrafficeLicenseBean.getIdnum_comments());
                }

                if (! TextUtils.isEmpty(improveTrafficeLicenseBean.getStarttime_comments())){

                    dialog_improve_traffice_license_starttime.setCommments(improveTrafficeLicenseBean.getStarttime_comments());
                }

                if (! TextUtils.isEmpty(improveTrafficeLicenseBean.getEndtime_comments())){

                    dialog_improve_traffice_license_endtime.setCommments(improveTrafficeLicenseBean.getEndtime_comments());
                }

                if (! TextUtils.isEmpty(improveTrafficeLicenseBean.getIssuer_comments())){

                    improve_traffice_license_issuer_et.setCommments(improveTrafficeLicenseBean.getIssuer_comments());
                }
                break;

            // Any other status only hides the audit block and leaves inputs as laid out.
            default:
                improve_traffice_license_audit_ll.setVisibility(View.GONE);
                improve_traffice_license_audit_view.setVisibility(View.GONE);
                break;
        }



        // "0" hides the tip and message block, "1" shows it; any other value leaves their current
        // visibility.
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

        // Values are filled after the locking above, so disabled views still display the saved
        // data.
        license =  improveTrafficeLicenseBean.getLicense();
        idv_improve_traffice_license_license.setImageUrl(license);
        improve_traffice_license_idnum_et.setText(improveTrafficeLicenseBean.getIdnum());
        dialog_improve_traffice_license_starttime.setText(improveTrafficeLicenseBean.getStarttime());
        dialog_improve_traffice_license_endtime.setText(improveTrafficeLicenseBean.getEndtime());
        improve_traffice_license_issuer_et.setText(improveTrafficeLicenseBean.getIssuer());
    }

    /**
     * Handles taps on the submit button, whose action depends on the mode and the audit status.
     */
    @Override
    public void setListenerAction(View v){
        switch (v.getId()){
            case R.id.improve_traffice_license_submit_tv:

                // Example: status "1" in view mode opens an edit copy of this screen; status "2"
                // in view mode, or any status in edit mode, submits at once.
                if (( "0".equals(auditstatus) || "1".equals(auditstatus) ) && !whether){

                    Intent intent = new Intent(mContext, TaxiImproveTrafficeLicenseActivity.class);
                    intent.putExtra("whether",true);
                    startActivity(intent);
                    // Finishing here lets the edit screen take this one's place instead of
                    // stacking on it.
                    finish();
                }else {

                    initSubmitImproveTrafficeLicense();
                }
                break;
        }
    }

    /**
     * Exactly one of the two submit buttons ends up visible, so the active one can only be tapped
     * when isCanCommit allows it.
     */
    private void showBtnStatus() {

        if (isCanCommit()){
            improve_traffice_license_submit_tv_none.setVisibility(View.GONE);
            improve_traffice_license_submit_tv.setVisibility(View.VISIBLE);
        }else {
            improve_traffice_license_submit_tv_none.setVisibility(View.VISIBLE);
            improve_traffice_license_submit_tv.setVisibility(View.GONE);
        }
    }

    /**
     * View mode with status "1" is always allowed, so the "修改信息" button stays tappable for an
     * approved record. Otherwise every check must pass: the image view's commit status, no date
     * showing a review comment, four non-empty fields and a non-empty license. For example a
     * filled form whose end date still shows a server comment stays blocked until a new date is
     * picked.
     */
    private boolean isCanCommit() {

        if (!whether && "1".equals(auditstatus) ){
            return true;
        }else {
            String idnum_et = improve_traffice_license_idnum_et.getText().toString();
            String starttime_rl = dialog_improve_traffice_license_starttime.getText().toString();
            String endtime_rl = dialog_improve_traffice_license_endtime.getText().toString();
            String issuer_et = improve_traffice_license_issuer_et.getText().toString();


            if (!idv_improve_traffice_license_license.getCommitStatus()){
                return false;
            }
            if (dialog_improve_traffice_license_endtime.isShowComments()){
                return false;
            }
            if (dialog_improve_traffice_license_starttime.isShowComments()){
                return false;
            }
            if (StringUtil.isEmpty(idnum_et)){
                return false;
            }
            if (StringUtil.isEmpty(starttime_rl)){
                return false;
            }
            if (StringUtil.isEmpty(endtime_rl)){
                return false;
            }
            if (StringUtil.isEmpty(issuer_et)){
                return false;
            }
            if (StringUtil.isEmpty(license)){
                return false;
            }
        }

        return true;
    }

    /**
     * Rechecks the button after every edit of the ID number or issuer fields.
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
     * Shared by both date views; each pick rechecks the button.
     */
    private DialogDateInterface dialogInterface = new DialogDateInterface() {
        @Override
        public void onSelect(DateBean dateBean) {
            showBtnStatus();
        }
    };

    /**
     * Typed fields use the text watcher; the date views report through their own select callback
     * instead.
     */
    private void setEditListener() {
        improve_traffice_license_idnum_et.addTextChangedListener(textWatcherListener);
        dialog_improve_traffice_license_starttime.setCallBack(dialogInterface);
        dialog_improve_traffice_license_endtime.setCallBack(dialogInterface);
        improve_traffice_license_issuer_et.addTextChangedListener(textWatcherListener);
    }

    /**
     * Sends the current field text and the license URL; only a "0000" reply counts as success and
     * opens the success screen with type 4, any other reply just closes the progress dialog.
     */
    private void initSubmitImproveTrafficeLicense() {

        String idNum = improve_traffice_license_idnum_et.getText().toString();
        String starttime = dialog_improve_traffice_license_starttime.getText().toString();
        String endtime = dialog_improve_traffice_license_endtime.getText().toString();
        String issuer = improve_traffice_license_issuer_et.getText().toString();

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show("正在加载");

        if(mUserServer == null){
            mUserServer = new UserServer();
        }
        mUserServer.submitTaxiImproveTrafficeLicense(license , license, idNum ,starttime ,endtime ,issuer, new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String s) {

                progressDialog.dismiss();
                if ("0000".equals(s)) {
                    Intent intent = new Intent(mContext, ImproveSubmitsSuccessActivity.class);
                    intent.putExtra("type", 4);
                    startActivity(intent);
                    finish();
                }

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
     * The sheet view and its three buttons are built once and reused; the cancel settings are
     * applied again on every show.
     */
    private void showBottomCameraDialog() {
        if (dialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_bottomsheet_dialog2, null);

            dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);

            // The sheet is dismissed before the gallery flow starts so it does not stay over the
            // picker.
            view.findViewById(R.id.btn_select).setOnClickListener(v->{
                dialog.dismiss();
                selectByAlbum();
            });

            view.findViewById(R.id.btn_take).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes before the camera permission request, which may show its
                    // own alert.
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
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Requests the camera permission and starts the capture only when it is granted; a refusal
     * shows a toast and leaves the form as it was.
     */
    private void checkCameraPermission() {

        mContext.getString(R.string.permission_alert_title_camera);
        mContext.getString(R.string.permission_alert_message_camera);
        // Request code REQUEST_CODE_CAMERA is for the camera permission alone. The photo is taken
        // only after the permission is granted.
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
                    public void onPermissionsDismiss(int requestCode, List<String> permission) {
                        super.onPermissionsDismiss(requestCode, permission);
                        MyApplication.toast("相机权限被拒绝!");
                    }
                })
                .requestPermission();
    }

    /**
     * Builds a new file name from the current time, so each capture writes a new file in the app's
     * external cache dir and records it in photoName for onActivityResult.
     */
    private void takePhotoFromPhone() {
        photoName = "photo_" + System.currentTimeMillis() + ".jpg";
        File file = new File(this.getExternalCacheDir(), photoName);
        if(!file.getParentFile().exists()){
            file.getParentFile().mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            takePhoneUri = FileProvider.getUriForFile(mContext, StringUtil.getFileProvider(), file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhoneUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            takePhoneUri = Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhoneUri);
        }
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("orientation", 0);
        // When no app can handle the capture intent, nothing is started and no result arrives.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, TAKEPHOTO_RESULTCODE);
        }

    }

    /**
     * Asks for storage read and write permission, then opens the gallery for any image type; a
     * refusal shows a toast.
     */
    public void selectByAlbum() {

        mContext.getString(R.string.permission_alert_title_storage);
        mContext.getString(R.string.permission_alert_message_storage);
        // Asks for storage read and write permission, under REQUEST_CODE_EXTERNAL_STORAGE, before
        // opening the system gallery.
        EasyPermission.build()
                .mRequestCode(REQUEST_CODE_EXTERNAL_STORAGE)
                .mAlertInfo(AgreementMessageCode.REQUEST_CODE_EXTERNAL_STORAGE.getPermissionAlertInfo())
                .mPerms(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);

                        Intent openALBUM = new Intent(Intent.ACTION_PICK,null);
                        openALBUM.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");

                        startActivityForResult(openALBUM, START_ALBUM_REQUESTCODE);
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> permission) {
                        super.onPermissionsDismiss(requestCode, permission);
                        MyApplication.toast("读写存储权限被拒绝!");
                    }
                })
                .requestPermission();
    }

    /**
     * Chooses the handling by request code; each branch that yields a file path uploads it through
     * initGetUploadPicture, and the button state is refreshed afterwards in every case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case TAKEPHOTO_RESULTCODE:
                // The photo is located by photoName, and the upload starts only when a non-empty
                // path is found.
                if (takePhoneUri != null) {
                    String fileRealPath = Util.getRealPathFromURI(this, photoName);
                    if (!StringUtil.isEmpty(fileRealPath)) {
                        initGetUploadPicture(fileRealPath);
                    }
                }

                break;
            case START_ALBUM_REQUESTCODE:
                if (data != null) {
                    // The picked content Uri is turned into a file path before upload.
                    String realpath = Util.getRealPathFromALBUM(this, data.getData());
                    initGetUploadPicture(realpath);
                }
                break;
            case CROP_RESULT_CODE:
                if (data != null) {
                    String filePath = data.getStringExtra(ClipImageActivity.RESULT_PATH);

                    initGetUploadPicture(filePath);
                }
                break;
            default:
                break;
        }

        // Runs for every request code, including ones that upload nothing, so the button matches
        // the current fields.
        showBtnStatus();
    }

    /**
     * Opens ClipImageActivity with the image Uri; a null Uri starts nothing, and the result comes
     * back as CROP_RESULT_CODE with the output path.
     */
    private void startCropImageActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(this, ClipImageActivity.class);

        intent.putExtra("uri", uri);
        startActivityForResult(intent, CROP_RESULT_CODE);
    }

    /**
     * Uploads the file at the given path; on success the returned URL replaces license, the image
     * view and the tip block update and the button is rechecked, while a failure only shows a
     * toast and keeps the old license.
     */
    private void initGetUploadPicture(String realPathFromURI) {

        File img = new File(realPathFromURI);

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show("正在加载");

        if(mUserServer == null){
            mUserServer = new UserServer();
        }
        mUserServer.getUploadPicture(img, new BaseHandler<String>() {

            @Override
            protected void handleSuccessMessage(String uploadedUrl) {
                progressDialog.dismiss();
                improve_traffice_license_tips_tv.setVisibility(View.VISIBLE);
                improve_traffice_license_message_ll.setVisibility(View.VISIBLE);
                license = uploadedUrl;
                idv_improve_traffice_license_license.setImageUrl(license);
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

    @Override
    public void selectImage(View v) {
        // Only the license image view is handled here.
        if (v.getId() == R.id.idv_improve_traffice_license_license){

            // With an image present, a tap opens the viewer on its URL; without one, it opens the
            // camera or gallery choice.
            if (!StringUtil.isEmpty(license)){
                Intent intent = new Intent(mContext, LookPictureActivity.class);
                intent.putExtra("picture_url", license);
                startActivity(intent);
            } else {
                showBottomCameraDialog();

            }

        }
    }

    /**
     * Clears the image and hides the tip block; the recheck then turns submit off in edit mode,
     * because an empty license fails isCanCommit.
     */
    @Override
    public void delteImage(View v) {
        if (v.getId() == R.id.idv_improve_traffice_license_license){
            license = "";
            improve_traffice_license_tips_tv.setVisibility(View.GONE);
            improve_traffice_license_message_ll.setVisibility(View.GONE);
            idv_improve_traffice_license_license.setImageUrl(license);
        }
        showBtnStatus();
    }

    @Override
    protected void titleLeftonClick(TextView text) {
        if (whether){

            new PopWindow.Builder(mContext)
                    .setStyle(PopWindow.PopWindowStyle.PopAlert)
                    .setTitle("温馨提示")
                    .setMessage("现在退出，修改资料将不会保存，确定退出吗？")
                    .setIsShowCircleBackground(true)
                    .addBottomButton(new PopItemAction("退出", PopItemAction.PopItemStyle.Bottom_Left, () -> {
                        super.titleLeftonClick(text);
                    }))
                    .addBottomButton(new PopItemAction("继续填写", PopItemAction.PopItemStyle.Bottom_Right, () -> {

                    }))
                    .show();
        }else {
            super.titleLeftonClick(text);
        }
    }

    /**
     * Back and Home in edit mode show the same exit alert and return true, so the base class never
     * handles the key; its exit button calls the base title handler with btn_left, the same path
     * as the back arrow.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听返回和home键
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            if (whether){
                new PopWindow.Builder(mContext)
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
        // View mode, and any other key, gets the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
