/*
 * Loads, shows and edits a licence record made of one photo, an ID number, three dates and an
 * issuer. On creation it wires change listeners, then asks UserServer for the stored record, fills
 * the views, and sets visibility and editability from the returned audit status. Every text
 * change, date pick, upload, delete and activity result calls showBtnStatus, which swaps the live
 * submit button with a placeholder according to isCanCommit. Photos come from the camera or the
 * album after a permission check and are uploaded; the returned path becomes license and is
 * submitted with the five field values. In read-only mode, the submit button instead reopens this
 * activity with the whether extra set to true.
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
 * Implements ImageDiscernInterface so the photo view can call selectImage and delteImage once
 * initData has registered this activity with setCallBack(this).
 */
public class ImproveTaxiLicenseActivity extends BaseTranslucentActivity implements ImageDiscernInterface {

    //是否在编辑
    private boolean whether;

    // 日期选择
    @TAInject
    private RelativeLayout improve_net_car_license_issuedate_rl, improve_net_car_license_starttime_rl, improve_net_car_license_endtime_rl;

    // 按钮
    @TAInject
    private TextView improve_net_car_license_submit_tv;
    /**
     * Placeholder shown in place of the submit button whenever isCanCommit returns false;
     * showBtnStatus keeps exactly one of the two visible.
     */
    private TextView improve_net_car_license_submit_tv_none;

    /**
     * Shown only for audit status "0" in read-only mode and hidden for every other status; the
     * message block is also toggled by isLoadData, uploads and deletes.
     */
    private LinearLayout improve_driver_license_audit_ll, improve_net_car_license_message_ll;
    private View improve_driver_license_audit_view;

    /**
     * Made visible and hidden together with improve_net_car_license_message_ll at every point
     * where either changes.
     */
    private TextView improve_net_car_license_tips_tv;
    // 图片证件
    private ImageDiscernView idv_improve_net_car_license_license;
    // 证件号
    private TextCommentView improve_net_car_license_idnum_et;
    // 有效期
    private DialogDateView dialog_improve_net_car_license_issuedate, dialog_improve_net_car_license_starttime, dialog_improve_net_car_license_endtime;
    // 发证机关
    private TextCommentView improve_net_car_license_issuer_et;

    // 请求码
    private static final int TAKEPHOTO_RESULTCODE = 10001;
    /**
     * Request codes are local to this activity; onActivityResult tells the camera, album and crop
     * results apart only by these three distinct values.
     */
    private static final int START_ALBUM_REQUESTCODE = 10002;
    /**
     * Matched in onActivityResult, where the crop result path is read from
     * ClipImageActivity.RESULT_PATH.
     */
    private static final int CROP_RESULT_CODE = 10003;
    // 拍照后的照片文件
    private Uri takePhoneUri = null;
    // 拍照后的照片名称
    private String photoName;
    // 图片证件
    private String license;

    /**
     * Created lazily and shared by the load, submit and upload paths, so whichever of them runs
     * first creates it.
     */
    private ProgressDialog progressDialog;
    /**
     * Also created lazily and reused for every request this screen makes.
     */
    private UserServer mUserServer;
    /**
     * Stays null until the load request succeeds with a non-null bean; isCanCommit and
     * setListenerAction compare it with "equals" on a literal, so a null value is handled there.
     */
    private String auditstatus;

    /**
     * 选择照片底部弹窗
     */
    private BottomSheetDialog dialog;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        // The same title is set again in initData after the mode is known.
        this.setTitle("完善出租车从业资格证信息", R.drawable.new_back, 0);
        setContentView(R.layout.activity_improve_taxi_license);

        // Listeners are attached before the data is loaded. The setText calls in
        // initPerfectInformation then fire the text watchers, so the button state is already
        // recomputed as the fields fill in.
        setEditListener();

        // Both calls dereference the view fields, so they run only after the layout has been set.
        initData();
    }

    /**
     * 初始化数据方法
     */
    private void initData() {
        // Registering this activity here is what routes photo taps and deletes to selectImage and
        // delteImage.
        idv_improve_net_car_license_license.setCallBack(this);

        // The whether extra picks the mode: false (the default when the extra is absent) is the
        // read-only view, and true is the edit view that setListenerAction starts.
        whether = getIntent().getBooleanExtra("whether", false);
        if (whether) {
            this.setTitle("完善出租车从业资格证信息", R.drawable.new_back, 0);
        } else {
            this.setTitle("完善出租车从业资格证信息", R.drawable.new_back, 0);
        }
        // Load is asynchronous; the views keep their layout defaults until handleSuccessMessage
        // fills them.
        initInquireImproveNetCarLicense();
    }

    /**
     * 请求出租车从业资格证信息
     */
    private void initInquireImproveNetCarLicense() {
        // Lazy creation: submit and upload check the same field, so one dialog instance serves the
        // whole screen.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show("正在加载");
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }
        // The result arrives through BaseHandler; success passes the parsed bean, which may be
        // null.
        mUserServer.inquireImproveTaxiLicense(new BaseHandler<ImproveNetCarLicenseBean>() {
            @Override
            protected void handleSuccessMessage(ImproveNetCarLicenseBean UserInfoBean) {
                progressDialog.dismiss();
                // A null bean skips filling, but the button state is still recomputed, so the
                // placeholder decides from empty fields.
                if (UserInfoBean != null) {
                    initPerfectInformation(UserInfoBean);
                }
                // Runs after the fields are filled because isCanCommit reads auditstatus and the
                // view contents that initPerfectInformation has just set.
                showBtnStatus();
            }

            @Override
            protected void handleFailMessage(String failInfo) {
                // The progress dialog is dismissed before the base handler processes the failure
                // text. auditstatus stays null, so a later submit tap goes straight to
                // initSubmitImproveNetCarLicense.
                progressDialog.dismiss();
                super.handleFailMessage(failInfo);
            }
        });
    }

    /**
     * 填充数据
     */
    private void initPerfectInformation(ImproveNetCarLicenseBean UserInfoBean) {

        // auditstatus is kept in a field because isCanCommit and setListenerAction read it after
        // loading.
        auditstatus = UserInfoBean.getAuditstatus();

        // Both values are used in a String switch, which throws NullPointerException on null, so
        // the bean must carry non-null auditstatus and isLoadData.
        String isLoadData = UserInfoBean.getIsLoadData();

        // Status "0" and "1" lock the inputs in read-only mode. Status "2" and "3" show per-field
        // server comments. Any other value only hides the audit row.
        switch (auditstatus) {
            case "0":
                improve_net_car_license_tips_tv.setVisibility(View.VISIBLE);
                improve_net_car_license_message_ll.setVisibility(View.VISIBLE);

                // In edit mode (whether true), the fields stay enabled even for status "0", so the
                // relaunched instance can change them.
                if (!whether) {
                    improve_driver_license_audit_ll.setVisibility(View.VISIBLE);
                    improve_driver_license_audit_view.setVisibility(View.VISIBLE);
                    // 禁止编辑
                    idv_improve_net_car_license_license.setCloseEnabled(false);
                    improve_net_car_license_issuedate_rl.setEnabled(false);
                    improve_net_car_license_starttime_rl.setEnabled(false);
                    improve_net_car_license_endtime_rl.setEnabled(false);
                    improve_net_car_license_idnum_et.setEnabled(false);
                    dialog_improve_net_car_license_issuedate.setEnabled(false);
                    dialog_improve_net_car_license_starttime.setEnabled(false);
                    dialog_improve_net_car_license_endtime.setEnabled(false);
                    improve_net_car_license_issuer_et.setEnabled(false);
                    improve_net_car_license_submit_tv.setText("修改信息");
                    improve_net_car_license_submit_tv.setBackgroundResource(R.drawable.homebtn_normal);
                }
                break;
            case "1":
                // Unlike status "0", status "1" hides the audit row. The fields are disabled only
                // in read-only mode, where isCanCommit also returns true at once for this status.
                improve_driver_license_audit_ll.setVisibility(View.GONE);
                improve_driver_license_audit_view.setVisibility(View.GONE);
                improve_net_car_license_tips_tv.setVisibility(View.VISIBLE);
                improve_net_car_license_message_ll.setVisibility(View.VISIBLE);
                if (!whether) {
                    improve_net_car_license_submit_tv.setText("修改信息");
                    improve_net_car_license_submit_tv.setBackgroundResource(R.drawable.homebtn_normal);
                    // 禁止编辑
                    idv_improve_net_car_license_license.setCloseEnabled(false);
                    improve_net_car_license_issuedate_rl.setEnabled(false);
                    improve_net_car_license_starttime_rl.setEnabled(false);
                    improve_net_car_license_endtime_rl.setEnabled(false);
                    improve_net_car_license_idnum_et.setEnabled(false);
                    dialog_improve_net_car_license_issuedate.setEnabled(false);
                    dialog_improve_net_car_license_starttime.setEnabled(false);
                    dialog_improve_net_car_license_endtime.setEnabled(false);
                    improve_net_car_license_issuer_et.setEnabled(false);
                }
                break;
            case "2":
                improve_driver_license_audit_ll.setVisibility(View.GONE);
                improve_driver_license_audit_view.setVisibility(View.GONE);
                // The photo comment is set unconditionally, while each field comment is set only
                // when non-empty. A date view that shows a comment blocks isCanCommit until it is
                // cleared.
                idv_improve_net_car_license_license.setCommments(UserInfoBean.getLicense_comments());
                if (!TextUtils.isEmpty(UserInfoBean.getIdnum_comments())) {
                    improve_net_car_license_idnum_et.setCommments(UserInfoBean.getIdnum_comments());
                }
                if (!TextUtils.isEmpty(UserInfoBean.getIssuedate_comments())) {
                    dialog_improve_net_car_license_issuedate.setCommments(UserInfoBean.getIssuedate_comments());
                }
                if (!TextUtils.isEmpty(UserInfoBean.getStarttime_comments())) {
                    dialog_improve_net_car_license_starttime.setCommments(UserInfoBean.getStarttime_comments());
                }
                if (!TextUtils.isEmpty(UserInfoBean.getEndtime_comments())) {
                    dialog_improve_net_car_license_endtime.setCommments(UserInfoBean.getEndtime_comments());
                }
                if (!TextUtils.isEmpty(UserInfoBean.getIssuer_comments())) {
                    improve_net_car_license_issuer_et.setCommments(UserInfoBean.getIssuer_comments());
                }
                break;
            case "3":
                improve_driver_license_audit_ll.setVisibility(View.GONE);
                improve_driver_license_audit_view.setVisibility(View.GONE);
                idv_improve_net_car_license_license.setCommments(UserInfoBean.getLicense_comments());
                if (!TextUtils.isEmpty(UserInfoBean.getIdnum_comments())) {
                    improve_net_car_license_idnum_et.setCommments(UserInfoBean.getIdnum_comments());
                }
                if (!TextUtils.isEmpty(UserInfoBean.getIssuedate_comments())) {
                    dialog_improve_net_car_license_issuedate.setCommments(UserInfoBean.getIssuedate_comments());
                }
                if (!TextUtils.isEmpty(UserInfoBean.getStarttime_comments())) {
                    dialog_improve_net_car_license_starttime.setCommments(UserInfoBean.getStarttime_comments());
                }
                if (!TextUtils.isEmpty(UserInfoBean.getEndtime_comments())) {
                    dialog_improve_net_car_license_endtime.setCommments(UserInfoBean.getEndtime_comments());
                }
                if (!TextUtils.isEmpty(UserInfoBean.getIssuer_comments())) {
                    improve_net_car_license_issuer_et.setCommments(UserInfoBean.getIssuer_comments());
                }
                break;
            default:
                improve_driver_license_audit_ll.setVisibility(View.GONE);
                improve_driver_license_audit_view.setVisibility(View.GONE);
                break;
        }

        // Runs after the status switch, so isLoadData "0" or "1" overrides the tip visibility set
        // there. Any other value leaves the status switch's choice in place.
        switch (isLoadData) {
            case "0":
                improve_net_car_license_tips_tv.setVisibility(View.GONE);
                improve_net_car_license_message_ll.setVisibility(View.GONE);

                break;
            case "1":
                improve_net_car_license_tips_tv.setVisibility(View.VISIBLE);
                improve_net_car_license_message_ll.setVisibility(View.VISIBLE);
                break;
        }

        // 图标
        license = UserInfoBean.getLicense();
        // license keeps the loaded URL, so a non-empty value both passes the isCanCommit photo
        // check and stops selectImage from opening the picker.
        if (!TextUtils.isEmpty(license)) {
            idv_improve_net_car_license_license.setImageUrl(license);
        } else {
            idv_improve_net_car_license_license.setImageUrl(license);
        }
        // These setText calls trigger the text watchers added in setEditListener, so showBtnStatus
        // also runs during filling.
        improve_net_car_license_idnum_et.setText(UserInfoBean.getIdnum());
        dialog_improve_net_car_license_issuedate.setText(UserInfoBean.getIssuedate());
        dialog_improve_net_car_license_starttime.setText(UserInfoBean.getStarttime());
        dialog_improve_net_car_license_endtime.setText(UserInfoBean.getEndtime());
        improve_net_car_license_issuer_et.setText(UserInfoBean.getIssuer());
    }

    @Override
    public void setListenerAction(View v) {
        // Only the submit view is handled here; other ids fall through to the empty default.
        switch (v.getId()) {
            // 提交
            case R.id.improve_net_car_license_submit_tv:
                // auditstatus is only assigned once the load request succeeds with a non-null
                // bean, so a tap before that, or after a failed load, finds it null and submits
                // the entered data directly.
                if ("0".equals(auditstatus) || "1".equals(auditstatus)) {
                    // Example: status "1" with whether false relaunches in edit mode; the same
                    // status with whether true submits. Statuses "2", "3" and others always
                    // submit.
                    if (whether) {
                        initSubmitImproveNetCarLicense();
                    } else {
                        // The edit mode is a new instance that reloads the record from the server,
                        // and finish removes the read-only instance from the back stack.
                        Intent intent = new Intent(mContext, ImproveTaxiLicenseActivity.class);
                        intent.putExtra("whether", true);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // The submit path does not check isCanCommit again; it relies on the submit
                    // button being hidden while the placeholder is shown.
                    initSubmitImproveNetCarLicense();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 判断按钮状态
     */
    private void showBtnStatus() {
        // Called from every event that can change the form, so the swap of the two buttons
        // reflects the latest state.
        if (isCanCommit()) {
            improve_net_car_license_submit_tv_none.setVisibility(View.GONE);
            improve_net_car_license_submit_tv.setVisibility(View.VISIBLE);
        } else {
            improve_net_car_license_submit_tv_none.setVisibility(View.VISIBLE);
            improve_net_car_license_submit_tv.setVisibility(View.GONE);
        }
    }

    /**
     * 判断按钮是否可以点击事件
     */
    private boolean isCanCommit() {

        // 已审核的控制按钮状态
        // 不允许编辑，直接可提交
        if (!whether) {
            // Read-only status "1" is always submittable, because the tap only reopens the screen
            // in edit mode and sends nothing.
            if ("1".equals(auditstatus)) {
                return true;
            }
        }

        // 输入框
        String idnumber = improve_net_car_license_idnum_et.getText().toString();
        String issuedate = dialog_improve_net_car_license_issuedate.getText().toString();
        String starttime = dialog_improve_net_car_license_starttime.getText().toString();
        String endtime = dialog_improve_net_car_license_endtime.getText().toString();
        String issuer = improve_net_car_license_issuer_et.getText().toString();

        // 举证文件提交状态
        boolean licenseStatus = idv_improve_net_car_license_license.getCommitStatus();

        // Checks run cheapest-first and return at the first failure. Example: all five fields
        // filled and a photo present, but the end date still shows a server comment, gives false.
        if (!licenseStatus) {
            return false;
        }
        // Of the commented views, only the three date views are consulted here; clearing their
        // comments is left to those views.
        if (dialog_improve_net_car_license_endtime.isShowComments()) {
            return false;
        }
        if (dialog_improve_net_car_license_issuedate.isShowComments()) {
            return false;
        }
        if (dialog_improve_net_car_license_starttime.isShowComments()) {
            return false;
        }
        // license is the uploaded or loaded photo path and is set to empty by delteImage, so
        // removing the photo disables submit.
        if (StringUtil.isEmpty(license)) {
            return false;
        }
        if (StringUtil.isEmpty(idnumber)) {
            return false;
        }
        if (StringUtil.isEmpty(issuedate)) {
            return false;
        }
        if (StringUtil.isEmpty(starttime)) {
            return false;
        }
        if (StringUtil.isEmpty(endtime)) {
            return false;
        }
        // Reached only when the photo and the first four fields pass, so the result depends on the
        // issuer alone.
        return !StringUtil.isEmpty(issuer);
    }

    /**
     * 编辑框事件监听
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
            // Only afterTextChanged acts; one watcher instance is shared by the ID number and
            // issuer fields.
            showBtnStatus();
        }
    };

    /**
     * 日期选择回调事件
     */
    private DialogDateInterface dialogInterface = new DialogDateInterface() {

        @Override
        public void onSelect(DateBean dateBean) {
            // The selected DateBean is ignored here; the date view shows it, and isCanCommit reads
            // the text back from the view.
            showBtnStatus();
        }
    };

    /**
     * 集合编辑框监听
     */
    private void setEditListener() {
        // The three date views report through the callback instead of a text watcher, so all five
        // inputs end in showBtnStatus.
        improve_net_car_license_idnum_et.addTextChangedListener(textWatcherListener);
        dialog_improve_net_car_license_issuedate.setCallBack(dialogInterface);
        dialog_improve_net_car_license_starttime.setCallBack(dialogInterface);
        dialog_improve_net_car_license_endtime.setCallBack(dialogInterface);
        improve_net_car_license_issuer_et.addTextChangedListener(textWatcherListener);
    }

    /**
     * 提交出租车从业资格证信息
     */
    private void initSubmitImproveNetCarLicense() {
        // Values are read at tap time from the views, while the photo comes from the license
        // field, so an upload still in flight sends the previous path.
        String idnumber = improve_net_car_license_idnum_et.getText().toString();
        String issuedate = dialog_improve_net_car_license_issuedate.getText().toString();
        String starttime = dialog_improve_net_car_license_starttime.getText().toString();
        String endtime = dialog_improve_net_car_license_endtime.getText().toString();
        String issuer = improve_net_car_license_issuer_et.getText().toString();

        // Same lazy creation as the load path, because either one may run first when submit is
        // tapped after a failed load.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show("正在加载");
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }
        // Arguments go in a fixed positional order: photo, ID number, issue date, start, end,
        // issuer.
        mUserServer.submitImproveTaxiLicense(license, idnumber, issuedate, starttime, endtime, issuer, new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String code) {
                progressDialog.dismiss();

                // Only the exact code "0000" opens the success screen with type 3 and closes this
                // one. Any other code only dismisses the progress dialog and leaves the form as it
                // was.
                if ("0000".equals(code)) {
                    Intent intent = new Intent(mContext, ImproveSubmitsSuccessActivity.class);
                    intent.putExtra("type", 3);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            protected void handleFailMessage(String failInfo) {
                // Failure shows the message as a toast and also passes it to the base handler.
                progressDialog.dismiss();
                MyApplication.toast(failInfo);
                super.handleFailMessage(failInfo);
            }
        });
    }

    /**
     * 照相功能
     */
    private void showBottomCameraDialog() {
        // The sheet and its button listeners are built on the first call and reused afterwards, so
        // each button's lambda refers to the same dialog field.
        if (dialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_bottomsheet_dialog2, null);
            dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);

            /* select albumb btn */
            view.findViewById(R.id.btn_select).setOnClickListener(v -> {
                dialog.dismiss();
                // 启动相册
                selectByAlbum();

            });

            /* take photo btn */
            view.findViewById(R.id.btn_take).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // 启动相机
                    checkCameraPermission();

                }
            });

            /* view cancel btn */
            view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.setContentView(view);
        }

        // 是否可以点击外边取消
        dialog.setCanceledOnTouchOutside(false);
        // The cancel listener and flags are set again on every show. Touching outside does
        // nothing, but back still cancels because the dialog stays cancelable.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        // Applies to the back key only, since the outside-touch cancel was switched off just
        // above.
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * 检测相机权限
     */
    private void checkCameraPermission() {
        String title = mContext.getString(R.string.permission_alert_title_camera);
        String message = mContext.getString(R.string.permission_alert_message_camera);
        // Permission request through EasyPermission. The camera opens only when permission is
        // granted; otherwise the user sees a toast.
        EasyPermission.build()
                .mRequestCode(REQUEST_CODE_CAMERA)
                .mAlertInfo(AgreementMessageCode.REQUEST_CODE_CAMERA.getPermissionAlertInfo())
                .mPerms(Manifest.permission.CAMERA)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        // Runs from the grant callback, so the capture intent is never sent
                        // without camera permission.
                        takePhotoFromPhone();
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> permissions) {
                        super.onPermissionsDismiss(requestCode, permissions);
                        MyApplication.toast("相机权限被拒绝!");
                    }

                })
                .requestPermission();
    }

    /**
     * 调用照相功能
     *
     */
    private void takePhotoFromPhone() {
        // 照片名称
        String name = "photo_" + System.currentTimeMillis() + ".jpg";
        // A timestamped name in the app's external cache dir gives each capture its own file.
        // photoName is kept because onActivityResult resolves the file by name, not by URI.
        File file = new File(getExternalCacheDir(), name);
        photoName = name;
        // getParentFile is the cache dir itself; it is created if missing so the camera app has
        // somewhere to write.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            takePhoneUri = FileProvider.getUriForFile(mContext, StringUtil.getFileProvider(), file);
            // 授予临时权限（...仅将此uri指向特定的Intent对象，此意图针对所选类）
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhoneUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // 将拍照结果保存至photo_file的Uri中，不保留在相册中
            takePhoneUri = Uri.fromFile(file);
            // Before API 24, a plain file URI is passed as the output target.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhoneUri);
        }
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("orientation", 0);
        // If no app can handle the capture intent, nothing starts and takePhoneUri stays set
        // without any result arriving.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, TAKEPHOTO_RESULTCODE);
        }
    }

    /**
     * 检测相册读写权限
     */
    public void selectByAlbum() {
        String title = mContext.getString(R.string.permission_alert_title_storage);
        String message = mContext.getString(R.string.permission_alert_message_storage);
        // Both storage permissions are requested together, and the album opens only when access is
        // granted.
        EasyPermission.build()
                .mRequestCode(REQUEST_CODE_EXTERNAL_STORAGE)
                .mAlertInfo(AgreementMessageCode.REQUEST_CODE_EXTERNAL_STORAGE.getPermissionAlertInfo())
                .mPerms(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        // ACTION_PICK on the external images URI returns the chosen image's
                        // content URI through data.getData().
                        super.onPermissionsAccess(requestCode);
                        // 从相册里面取照片
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        // 打开文件浏览器
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        // 设置选择结果
                        startActivityForResult(intent, START_ALBUM_REQUESTCODE);
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> permissions) {
                        super.onPermissionsDismiss(requestCode, permissions);
                        MyApplication.toast("读写存储权限被拒绝!");
                    }

                })
                .requestPermission();
    }

    /**
     * 返回执行方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch ends at showBtnStatus. The path being non-empty is checked only for the
        // camera result.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKEPHOTO_RESULTCODE:
                // takePhoneUri is non-null only after takePhotoFromPhone ran, so this guards
                // against a camera result with no prepared file.
                if (takePhoneUri != null) {
                    String path = Util.getRealPathFromURI(this, photoName);
                    if (!StringUtil.isEmpty(path)) {
                        initGetUploadPicture(path);
                    }
                }
                break;
            case START_ALBUM_REQUESTCODE:
                // A null intent, as the album returns on cancel, skips the upload.
                if (data != null) {
                    Uri uri = data.getData();
                    String path = Util.getRealPathFromALBUM(this, uri);
                    initGetUploadPicture(path);
                }
                break;
            case CROP_RESULT_CODE:
                if (data != null) {
                    // The crop result carries a file path string rather than a URI, so it goes
                    // straight to the upload.
                    String path = data.getStringExtra(ClipImageActivity.RESULT_PATH);
                    initGetUploadPicture(path);
                }
                break;
            default:
                break;
        }

        // Runs for every request code. The upload is asynchronous, so its own success handler
        // calls showBtnStatus again.
        showBtnStatus();
    }

    /**
     * 图片剪切功能实现
     */
    private void startCropImageActivity(final Uri uri) {
        // A null URI returns without starting the crop screen.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(this, ClipImageActivity.class);
        intent.putExtra("uri", uri);
        startActivityForResult(intent, CROP_RESULT_CODE);
    }

    /**
     * 获取拍照或者选择的照片
     */
    private void initGetUploadPicture(String path) {

        // new File throws NullPointerException on a null path, so callers must pass a resolved
        // path.
        File file = new File(path);
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }

        // The photo view's progress state is set before the request and cleared in both the
        // success and failure handlers.
        idv_improve_net_car_license_license.executeSchedule(true);

        mUserServer.getUploadPicture(file, new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String picPath) {
                idv_improve_net_car_license_license.executeSchedule(false);
                improve_net_car_license_tips_tv.setVisibility(View.VISIBLE);
                improve_net_car_license_message_ll.setVisibility(View.VISIBLE);

                // The server's returned path replaces license, so a later submit sends the
                // uploaded copy, not the local file.
                license = picPath;
                idv_improve_net_car_license_license.setImageUrl(license);

                // Called after license is updated, so the photo check in isCanCommit can pass.
                showBtnStatus();
            }

            @Override
            protected void handleFailMessage(String failInfo) {
                // On failure, license keeps its previous value and the progress state is cleared.
                idv_improve_net_car_license_license.executeSchedule(false);
                MyApplication.toast(failInfo);
                super.handleFailMessage(failInfo);
            }
        });
    }

    /**
     * 点击上传照片
     */
    @Override
    public void selectImage(View v) {
        switch (v.getId()) {
            case R.id.idv_improve_net_car_license_license:
                // The picker opens only while no photo is set; once an image exists, the user must
                // delete it first.
                if (StringUtil.isEmpty(license)) {
                    showBottomCameraDialog();
                }
                break;
        }
    }

    /**
     * 删除照片
     */
    @Override
    public void delteImage(View v) {
        switch (v.getId()) {
            case R.id.idv_improve_net_car_license_license:
                // 图标
                license = "";
                // Clearing license hides the tips with it, matching the upload success handler,
                // which shows them again.
                improve_net_car_license_tips_tv.setVisibility(View.GONE);
                improve_net_car_license_message_ll.setVisibility(View.GONE);
                idv_improve_net_car_license_license.setImageUrl(license);
                break;
        }
        // Runs for any view id, so the submit button is recomputed even when the id did not match.
        showBtnStatus();
    }

    /**
     * 返回键监听
     */
    @Override
    protected void titleLeftonClick(TextView titleLeft) {
        // Only edit mode asks for confirmation. The right button's empty action just closes the
        // popup and keeps the form.
        if (whether) {
            new PopWindow.Builder(mContext)
                    .setStyle(PopWindow.PopWindowStyle.PopAlert)
                    .setTitle("温馨提示")
                    .setMessage("现在退出，修改资料将不会保存，确定退出吗？")
                    .setIsShowCircleBackground(true)
                    .addBottomButton(new PopItemAction("退出", PopItemAction.PopItemStyle.Bottom_Left, () -> {
                        // Leaving goes through the base title-button handler, the same path as the
                        // read-only branch below.
                        super.titleLeftonClick(titleLeft);
                    })).addBottomButton(new PopItemAction("继续填写", PopItemAction.PopItemStyle.Bottom_Right, () -> {

            })).show();
        } else {
            super.titleLeftonClick(titleLeft);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home get the same handling. In edit mode the key is consumed and the
        // confirmation popup decides whether to leave.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            if (whether) {
                new PopWindow.Builder(mContext)
                        .setStyle(PopWindow.PopWindowStyle.PopAlert)
                        .setTitle("温馨提示")
                        .setMessage("现在退出，修改资料将不会保存，确定退出吗？")
                        .setIsShowCircleBackground(true)
                        .addBottomButton(new PopItemAction("退出", PopItemAction.PopItemStyle.Bottom_Left, () -> {
                            // Confirms through the base title-button handler with the inherited
                            // btn_left, so key-driven exit matches the title button.
                            super.titleLeftonClick(btn_left);
                        })).addBottomButton(new PopItemAction("继续填写", PopItemAction.PopItemStyle.Bottom_Right, () -> {

                }))
                        .show();
                // Returning true consumes the key, so the base class never sees it while the popup
                // is shown.
                return true;
            }
        }
        // In read-only mode, or for other keys, the key goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
