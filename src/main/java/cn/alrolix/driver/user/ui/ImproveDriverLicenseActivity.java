/*
 * Shows and edits a driver's license record. On create it loads the saved record from UserServer,
 * fills the photo, three date pickers and the vehicle class field, and decides which of them stay
 * editable from the audit status and the whether extra. A captured photo path is sent as Base64
 * for recognition, and the recognized values overwrite the form. Field edits, photo changes and
 * activity results all call showBtnStatus, which uses isCanCommit to pick between the active and
 * inactive submit views. The submit button either reopens this activity in edit mode or posts the
 * form, and leaving edit mode asks for confirmation first.
 */
package cn.alrolix.driver.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.Util;
import cn.alrolix.driver.user.bean.DateBean;
import cn.alrolix.driver.user.bean.ImproveDriverLicenseBean;
import cn.alrolix.driver.user.bean.OcrBean;
import cn.alrolix.driver.user.bussiness.UserServer;
import cn.alrolix.driver.user.view.DialogView.DialogDateInterface;
import cn.alrolix.driver.user.view.DialogView.DialogDateView;
import cn.alrolix.driver.user.view.ImageDiscern.ImageDiscernInterface;
import cn.alrolix.driver.user.view.ImageDiscern.ImageDiscernView;
import cn.alrolix.driver.user.view.TextCommentView;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.wyc.driver.R;

import com.hmy.popwindow.PopItemAction;
import com.hmy.popwindow.PopWindow;
import com.ta.annotation.TAInject;

import org.json.JSONException;
import org.json.JSONObject;

public class ImproveDriverLicenseActivity extends BaseTranslucentActivity implements ImageDiscernInterface {
    /**
     * Request code for the photo capture screen; onActivityResult matches it to start recognition
     * of the returned image path.
     */
    private final int DRIVER_LICENSE_CODE = 1001;
    private ImageDiscernView idv_improve_driver_license_license;
    private DialogDateView dialog_improve_driver_license_issuedate;
    private DialogDateView dialog_improve_driver_license_starttime;
    private DialogDateView dialog_improve_driver_license_endtime;
    private TextCommentView tv_improve_driver_license_vehicleclass;
    @TAInject
    private TextView improve_driver_license_submit_tv;
    private TextView improve_driver_license_submit_tv_none;
    private TextView improve_driver_license_tips_tv;
    @TAInject
    private RelativeLayout improve_driver_license_starttime_rl;
    @TAInject
    private RelativeLayout improve_driver_license_endtime_rl;
    @TAInject
    private RelativeLayout improve_driver_license_issuedate_rl;
    @TAInject
    private RelativeLayout improve_driver_license_vehicleclass_rl;
    private LinearLayout improve_driver_license_audit_ll;
    private View improve_driver_license_audit_view;
    private TextView improve_driver_license_issuedate_comments_tv;
    private TextView improve_driver_license_starttime_comments_tv;
    private TextView improve_driver_license_endtime_comments_tv;

    private UserServer mUserServer;
    private LinearLayout improve_driver_license_message_ll;
    /**
     * True when the screen was opened in edit mode through the whether extra. It is set only in
     * initData and decides the exit prompt, the title, whether fields get locked and how the
     * submit tap behaves.
     */
    private boolean whether;
    /**
     * Audit status from the loaded record. It stays null until a record arrives, and since it is
     * only compared against string literals with equals, a null status matches none of the checks
     * in setListenerAction or isCanCommit.
     */
    private String auditstatus;
    private ProgressDialog progressDialog;
    /**
     * Current license photo URL: taken from the loaded record, replaced by the recognized scan
     * URL, or emptied on delete. An empty value lets selectImage open the camera and makes
     * isCanCommit fail.
     */
    private String license;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setTitle("完善驾驶证信息", R.drawable.new_back, 0);
        setContentView(R.layout.activity_improve_driver_license);
        setEditListener();
        initData();
    }

    /**
     * 返回点击事件
     *
     * @param v
     */
    @Override
    protected void titleLeftonClick(final TextView v) {
        // In edit mode the back arrow opens a confirmation instead of leaving. Only its exit
        // button runs the parent's handler; the continue button does nothing and the form stays as
        // it is.
        if (whether) {
            PopWindow.Builder builder = new PopWindow.Builder(mContext)
                    .setStyle(PopWindow.PopWindowStyle.PopAlert).setTitle("温馨提示")
                    .setMessage("现在退出，修改资料将不会保存，确定退出吗？")
                    .setIsShowCircleBackground(true)
                    .addBottomButton(new PopItemAction("退出", PopItemAction.PopItemStyle.Bottom_Left,
                            () -> ImproveDriverLicenseActivity.super.titleLeftonClick(v)))
                    .addBottomButton(new PopItemAction("继续填写", PopItemAction.PopItemStyle.Bottom_Right, () -> {
                    }));
            builder.show();
        } else {
            super.titleLeftonClick(v);
        }
    }

    /**
     * 对disapatchKeyEven进行监听,对返回操作重新定义
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back and home keys follow the same rule as the title arrow. In edit mode the key is
        // consumed by returning true, and the exit button calls the parent's titleLeftonClick
        // directly, not this class's override, so the prompt does not open a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            if (whether) {
                PopWindow.Builder builder = new PopWindow.Builder(mContext)
                        .setStyle(PopWindow.PopWindowStyle.PopAlert).setTitle("温馨提示")
                        .setMessage("现在退出，修改资料将不会保存，确定退出吗？")
                        .setIsShowCircleBackground(true)
                        .addBottomButton(new PopItemAction("退出", PopItemAction.PopItemStyle.Bottom_Left,
                                () -> ImproveDriverLicenseActivity.super.titleLeftonClick(btn_left)))
                        .addBottomButton(new PopItemAction("继续填写", PopItemAction.PopItemStyle.Bottom_Right, () -> {
                        }));
                builder.show();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initData() {
        // Registers this activity for the photo view's callbacks, which arrive in selectImage and
        // delteImage.
        idv_improve_driver_license_license.setCallBack(this);
        // Defaults to false, so a launch without the extra opens in view mode with the shorter
        // title.
        whether = getIntent().getBooleanExtra("whether", false);
        if (whether) {
            setTitle("完善驾驶证信息", R.drawable.new_back, 0);
        } else {
            setTitle("驾驶证信息", R.drawable.new_back, 0);
        }
        // Loading starts after whether is known, because initPerfectInformation reads it to decide
        // which fields to lock.
        initInquireImproveDriverLicense();
    }

    /**
     * 请求驾驶证信息
     */
    private void initInquireImproveDriverLicense() {
        // The dialog and server are created lazily and shared with the submit and recognition
        // requests, so each request path checks for null before use.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        progressDialog.show("正在加载");
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }
        mUserServer.inquireImproveDriverLicense(new BaseHandler<ImproveDriverLicenseBean>() {
            @Override
            protected void handleSuccessMessage(ImproveDriverLicenseBean improveDriverLicenseBean) {
                progressDialog.dismiss();

                // A null bean leaves the form empty but still refreshes the button. The audit
                // status then stays null, so a later tap on submit sends the form as entered.
                if (improveDriverLicenseBean != null) {
                    initPerfectInformation(improveDriverLicenseBean);
                }
                showBtnStatus();

            }

            @Override
            protected void handleFailMessage(String errMsg) {
                // On failure the dialog closes and the message is shown, but the form and the
                // submit button are left as they were.
                progressDialog.dismiss();
                MyApplication.toast(errMsg);
                super.handleFailMessage(errMsg);
            }
        });
    }

    /**
     * 初始化完善驾驶证信息页面信息
     *
     * @param improveDriverLicenseBean
     */
    private void initPerfectInformation(ImproveDriverLicenseBean improveDriverLicenseBean) {
        // The status is stored in the field first so that later submit taps and button checks see
        // the same value the form was set up with.
        auditstatus = improveDriverLicenseBean.getAuditstatus();

        String isLoadData = improveDriverLicenseBean.getIsLoadData();
        // This needs a non-null status, since a switch on a null String throws
        // NullPointerException. The status set here also drives the submit branch in
        // setListenerAction and the early return in isCanCommit.
        switch (auditstatus) {
            // Approved record in view mode: the audit section becomes visible, the photo can no
            // longer be removed, every row and picker is disabled, and the submit button is
            // relabelled to start editing. In edit mode this case changes nothing, so all fields
            // stay enabled.
            case "0"://审批通过

                if (!whether) {

                    improve_driver_license_audit_ll.setVisibility(View.VISIBLE);
                    improve_driver_license_audit_view.setVisibility(View.VISIBLE);

                    idv_improve_driver_license_license.setCloseEnabled(false);
                    improve_driver_license_issuedate_rl.setEnabled(false);
                    improve_driver_license_starttime_rl.setEnabled(false);
                    improve_driver_license_endtime_rl.setEnabled(false);
                    improve_driver_license_vehicleclass_rl.setEnabled(false);

                    dialog_improve_driver_license_issuedate.setEnabled(false);
                    dialog_improve_driver_license_starttime.setEnabled(false);
                    dialog_improve_driver_license_endtime.setEnabled(false);
                    tv_improve_driver_license_vehicleclass.setEnabled(false);

                    improve_driver_license_submit_tv.setText("修改信息");
                    improve_driver_license_submit_tv.setBackgroundResource(R.drawable.homebtn_normal);
                }
                break;
            // Rejected record: the audit section is hidden, and in view mode the fields are locked
            // as in the approved case. In either mode the remark for each date and the vehicle
            // class is shown, skipping blank ones; the photo remark is not passed on here.
            case "1"://审批不通过
                improve_driver_license_audit_ll.setVisibility(View.GONE);
                improve_driver_license_audit_view.setVisibility(View.GONE);

                if (!whether) {
                    improve_driver_license_submit_tv.setText("修改信息");
                    improve_driver_license_submit_tv.setBackgroundResource(R.drawable.homebtn_normal);

                    idv_improve_driver_license_license.setCloseEnabled(false);
                    improve_driver_license_issuedate_rl.setEnabled(false);
                    improve_driver_license_starttime_rl.setEnabled(false);
                    improve_driver_license_endtime_rl.setEnabled(false);
                    improve_driver_license_vehicleclass_rl.setEnabled(false);

                    dialog_improve_driver_license_issuedate.setEnabled(false);
                    dialog_improve_driver_license_starttime.setEnabled(false);
                    dialog_improve_driver_license_endtime.setEnabled(false);
                    tv_improve_driver_license_vehicleclass.setEnabled(false);
                }

                if (!TextUtils.isEmpty(improveDriverLicenseBean.getIssuedate_comments())) {
                    dialog_improve_driver_license_issuedate.setCommments(improveDriverLicenseBean.getIssuedate_comments());
                }
                if (!TextUtils.isEmpty(improveDriverLicenseBean.getStarttime_comments())) {
                    dialog_improve_driver_license_starttime.setCommments(improveDriverLicenseBean.getStarttime_comments());
                }
                if (!TextUtils.isEmpty(improveDriverLicenseBean.getEndtime_comments())) {
                    dialog_improve_driver_license_endtime.setCommments(improveDriverLicenseBean.getEndtime_comments());
                }
                if (!TextUtils.isEmpty(improveDriverLicenseBean.getClass_comments())) {
                    tv_improve_driver_license_vehicleclass.setCommments(improveDriverLicenseBean.getClass_comments());
                }
                break;
            // Pending records keep every field editable. Unlike the rejected case, the photo
            // remark is passed to the photo view without an emptiness check.
            case "2"://待审核
                improve_driver_license_audit_ll.setVisibility(View.GONE);
                improve_driver_license_audit_view.setVisibility(View.GONE);

                idv_improve_driver_license_license.setCommments(improveDriverLicenseBean.getLicense_comments());
                if (!TextUtils.isEmpty(improveDriverLicenseBean.getIssuedate_comments())) {
                    dialog_improve_driver_license_issuedate.setCommments(improveDriverLicenseBean.getIssuedate_comments());
                }
                if (!TextUtils.isEmpty(improveDriverLicenseBean.getStarttime_comments())) {
                    dialog_improve_driver_license_starttime.setCommments(improveDriverLicenseBean.getStarttime_comments());
                }

                if (!TextUtils.isEmpty(improveDriverLicenseBean.getEndtime_comments())) {
                    dialog_improve_driver_license_endtime.setCommments(improveDriverLicenseBean.getEndtime_comments());
                }
                if (!TextUtils.isEmpty(improveDriverLicenseBean.getClass_comments())) {
                    tv_improve_driver_license_vehicleclass.setCommments(improveDriverLicenseBean.getClass_comments());
                }

                break;
            // New records are handled the same way as pending ones.
            case "3"://新增
                improve_driver_license_audit_ll.setVisibility(View.GONE);
                improve_driver_license_audit_view.setVisibility(View.GONE);

                idv_improve_driver_license_license.setCommments(improveDriverLicenseBean.getLicense_comments());

                if (!TextUtils.isEmpty(improveDriverLicenseBean.getIssuedate_comments())) {
                    dialog_improve_driver_license_issuedate.setCommments(improveDriverLicenseBean.getIssuedate_comments());
                }
                if (!TextUtils.isEmpty(improveDriverLicenseBean.getStarttime_comments())) {
                    dialog_improve_driver_license_starttime.setCommments(improveDriverLicenseBean.getStarttime_comments());
                }
                if (!TextUtils.isEmpty(improveDriverLicenseBean.getEndtime_comments())) {
                    dialog_improve_driver_license_endtime.setCommments(improveDriverLicenseBean.getEndtime_comments());
                }
                if (!TextUtils.isEmpty(improveDriverLicenseBean.getClass_comments())) {
                    tv_improve_driver_license_vehicleclass.setCommments(improveDriverLicenseBean.getClass_comments());
                }
                break;
            // Any other status only hides the audit section and leaves every field enabled.
            default:
                improve_driver_license_audit_ll.setVisibility(View.GONE);
                improve_driver_license_audit_view.setVisibility(View.GONE);
                break;
        }

        // isLoadData decides whether the tips text and the message area are shown; a value other
        // than 0 or 1 leaves both visibilities unchanged.
        switch (isLoadData) {
            case "0":
                improve_driver_license_tips_tv.setVisibility(View.GONE);
                improve_driver_license_message_ll.setVisibility(View.GONE);
                break;
            case "1":
                improve_driver_license_tips_tv.setVisibility(View.VISIBLE);
                improve_driver_license_message_ll.setVisibility(View.VISIBLE);
                break;
        }

        // The record's photo URL is kept in license, which isCanCommit and selectImage read later.
        license = improveDriverLicenseBean.getLicense();
        if (!TextUtils.isEmpty(license)) {
            idv_improve_driver_license_license.setImageUrl(license);

        } else {
            idv_improve_driver_license_license.setImageUrl(license);
        }

        // The values are copied into the form as given; the success handler calls showBtnStatus
        // afterwards to check them.
        dialog_improve_driver_license_issuedate.setText(improveDriverLicenseBean.getIssuedate());
        dialog_improve_driver_license_starttime.setText(improveDriverLicenseBean.getStarttime());
        dialog_improve_driver_license_endtime.setText(improveDriverLicenseBean.getEndtime());
        tv_improve_driver_license_vehicleclass.setText(improveDriverLicenseBean.getVehicleclass());

    }


    @Override
    public void setListenerAction(View view) {
        switch (view.getId()) {
            case R.id.improve_driver_license_vehicleclass_rl://准驾车型：
                // Opens a page under MAIN_HOST in WebBrowseActivity for choosing the vehicle
                // class.
                WebBrowseActivity.startOneBrowserResult(mContext, GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information2314/approvedmodel.html", "选择准驾车型");

                break;
            case R.id.improve_driver_license_submit_tv://提交
                // In view mode an approved or rejected record is not sent directly: the tap
                // relaunches this activity with whether set to true and closes the current one, so
                // the new instance reloads the record in edit mode. Every other case, including a
                // pending record or a null status, posts the form.
                if (("0".equals(auditstatus) || "1".equals(auditstatus)) && !whether) {
                    Intent intent = new Intent(mContext, ImproveDriverLicenseActivity.class);
                    intent.putExtra("whether", true);
                    startActivity(intent);
                    finish();
                } else {
                    initSubmitImproveDriverLicense();
                }
                break;
        }
    }

    /**
     * 按钮提交状态
     */
    private void showBtnStatus() {
        // Exactly one of the two submit views is visible at a time: the active one when
        // isCanCommit passes, the inactive one otherwise.
        if (isCanCommit()) {
            improve_driver_license_submit_tv_none.setVisibility(View.GONE);
            improve_driver_license_submit_tv.setVisibility(View.VISIBLE);
        } else {
            improve_driver_license_submit_tv_none.setVisibility(View.VISIBLE);
            improve_driver_license_submit_tv.setVisibility(View.GONE);
        }
    }

    /**
     * 是否可以提交
     */
    private boolean isCanCommit() {
        // A rejected record in view mode is always submittable, since the button there only
        // reopens the screen for editing, so the field checks are skipped.
        if (!whether && "1".equals(auditstatus)) {
            return true;
        }
        // Otherwise each field must be non-empty and the photo view must report its commit status.
        // For example, three filled dates and a vehicle class with an empty license still return
        // false.
        String issuedate = dialog_improve_driver_license_issuedate.getText().toString();
        String starttime = dialog_improve_driver_license_starttime.getText().toString();
        String endtime = dialog_improve_driver_license_endtime.getText().toString();
        String vehicleclass = tv_improve_driver_license_vehicleclass.getText().toString();
        if (!idv_improve_driver_license_license.getCommitStatus()) {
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
        if (StringUtil.isEmpty(vehicleclass)) {
            return false;
        }
        if (StringUtil.isEmpty(license)) {
            return false;
        }
        return true;
    }

    private void setEditListener() {
        // All three date pickers share one callback and the class field has one text watcher, so
        // any edit re-evaluates the submit button.
        dialog_improve_driver_license_issuedate.setCallBack(dialogInterface);
        dialog_improve_driver_license_starttime.setCallBack(dialogInterface);
        dialog_improve_driver_license_endtime.setCallBack(dialogInterface);
        tv_improve_driver_license_vehicleclass.addTextChangedListener(textWatcherListener);

    }

    private DialogDateInterface dialogInterface = new DialogDateInterface() {
        @Override
        public void onSelect(DateBean mDateStr) {
            showBtnStatus();
        }
    };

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
     * 提交修改驾驶证信息
     */
    private void initSubmitImproveDriverLicense() {

        // The values are read once before the request starts, so edits made while it runs are not
        // sent. The second argument to the request is always an empty string.
        String issuedate = dialog_improve_driver_license_issuedate.getText().toString();
        String starttime = dialog_improve_driver_license_starttime.getText().toString();
        String endtime = dialog_improve_driver_license_endtime.getText().toString();
        String vehicleclass = tv_improve_driver_license_vehicleclass.getText().toString();
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show("正在加载");
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }
        mUserServer.submitImproveDriverLicense(license, "", issuedate, starttime, endtime, vehicleclass, new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String state) {
                // Only the state 0000 counts as success: it opens ImproveSubmitsSuccessActivity
                // with type 1 and closes this screen. Any other state just closes the dialog and
                // leaves the form open without a message.
                progressDialog.dismiss();
                if ("0000".equals(state)) {
                    Intent intent = new Intent(mContext, ImproveSubmitsSuccessActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            protected void handleFailMessage(String errMsg) {
                // On failure the form stays as entered so the user can try again.
                progressDialog.dismiss();
                MyApplication.toast(errMsg);
                super.handleFailMessage(errMsg);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // showBtnStatus runs after every result, including cancelled ones, so the button always
        // matches the latest form.
        if (resultCode == RESULT_OK) {
            String path = "";
            switch (requestCode) {
                // Request code 1 expects a setjsdata extra holding JSON whose data member is an
                // object or a string of one; its value becomes the vehicle class. For
                // {"data":{"value":"A"}} the field is set from A. Malformed JSON is logged and the
                // field keeps its text.
                case 1:
                    String setjsdata = data.getStringExtra("setjsdata");
                    try {
                        JSONObject obj = new JSONObject(setjsdata);
                        JSONObject data1 = new JSONObject(obj.optString("data"));
                        String value = data1.optString("value");
                        tv_improve_driver_license_vehicleclass.setText(StringUtil.getString(value));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // The capture screen returns a file path. An empty path skips recognition;
                // otherwise the image is sent with fixed identity and from arguments.
                case DRIVER_LICENSE_CODE:
                    path = data.getStringExtra("path");
                    if (!StringUtil.isEmpty(path))
                        initGetUseraction(path, "drivinglicense", "homepage");
                    break;
            }
        }
        showBtnStatus();
    }

    /**
     * 图片识别请求
     *
     * @param zmPath
     * @param identity
     * @param from
     */
    private void initGetUseraction(String zmPath, String identity, String from) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }
        // executeSchedule is switched on before the request and off in both callbacks, so it does
        // not stay on after any response.
        idv_improve_driver_license_license.executeSchedule(true);
        // The file is turned into Base64 on the calling thread before the request is handed to the
        // server.
        mUserServer.getUseraction(Util.imageToBase64(zmPath), identity, from, new BaseHandler<OcrBean>() {
            @Override
            protected void handleSuccessMessage(OcrBean ocrBean) {
                idv_improve_driver_license_license.executeSchedule(false);
                // A null result leaves the form unchanged and asks the user to upload again.
                if (ocrBean != null) {
                    initOcr(ocrBean);
                    showBtnStatus();
                } else {
                    MyApplication.toast("识别错误，请重新上传");
                }
                showBtnStatus();
            }

            @Override
            protected void handleFailMessage(String errMsg) {
                // A failed recognition keeps the previous photo and fields and only shows the
                // error.
                idv_improve_driver_license_license.executeSchedule(false);
                MyApplication.toast(errMsg);
                super.handleFailMessage(errMsg);
            }
        });

    }

    /**
     * 初始化OCR数据
     *
     * @param ocrBean
     */
    private void initOcr(OcrBean ocrBean) {
        // Recognized data shows the tips and message area, the same as isLoadData 1 does for a
        // loaded record.
        improve_driver_license_tips_tv.setVisibility(View.VISIBLE);
        improve_driver_license_message_ll.setVisibility(View.VISIBLE);

        String licencescanurl = ocrBean.getLicencescanurl();
        // The scan URL replaces license, so selectImage stops opening the camera, and isCanCommit
        // counts the photo as present when the URL is non-empty.
        license = licencescanurl;
        idv_improve_driver_license_license.setImageUrl(licencescanurl);

        // Each recognized value overwrites what was in the form, including dates and the vehicle
        // class the user had picked.
        dialog_improve_driver_license_issuedate.setText(ocrBean.getDateoffirstissue());
        dialog_improve_driver_license_starttime.setText(ocrBean.getLicencestartdate());
        dialog_improve_driver_license_endtime.setText(ocrBean.getValidity());
        tv_improve_driver_license_vehicleclass.setText(ocrBean.getClasss());

        String licencescanurlText = ocrBean.getLicencescanurlText();
        // The recognition's text for the scan goes into the photo view's remark.
        idv_improve_driver_license_license.setCommments(licencescanurlText);

    }

    @Override
    public void selectImage(View view) {
        switch (view.getId()) {
            case R.id.idv_improve_driver_license_license://驾驶证照片

                // A tap opens the camera only while no photo is held, passing type 3 and waiting
                // for the result under DRIVER_LICENSE_CODE; an existing photo has to be deleted
                // first through delteImage.
                if (StringUtil.isEmpty(license)) {
                    Intent intent = new Intent(mContext, NewPreTakePhotoActivity.class);
                    intent.putExtra("type", 3);
                    startActivityForResult(intent, DRIVER_LICENSE_CODE);
                }

                break;
        }
    }

    @Override
    public void delteImage(View view) {
        switch (view.getId()) {
            case R.id.idv_improve_driver_license_license://驾驶证
                // Deleting clears license and hides the tips and message area but keeps the date
                // and class text; isCanCommit then fails on the empty license until a new photo is
                // recognized.
                license = "";
                improve_driver_license_tips_tv.setVisibility(View.GONE);
                improve_driver_license_message_ll.setVisibility(View.GONE);
                idv_improve_driver_license_license.setImageUrl(license);

                break;
        }
        showBtnStatus();
    }


}
