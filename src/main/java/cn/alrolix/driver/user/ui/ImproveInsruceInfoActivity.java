/*
 * Loads a driver's two insurance records, a base policy and a commercial policy, from UserServer
 * and shows them as photo views, text fields, date pickers and company rows. The data path runs
 * from onCreateFinish through initData and initInquireImproveInsruceInfo into
 * initPerfectInformation, which fills the views and enables or locks them by the server's audit
 * status and the "whether" edit flag. Every edit, date pick, photo upload or delete and returned
 * activity result calls showBtnStatus, which asks isCanCommit whether the active or inactive
 * submit button should show. The fields policy, commercialPolicy, auditstatus, picture_type and
 * web_type are shared state: the last two are set before another screen is opened and read again
 * when its result arrives, and the image strings are what submission and validation use.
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

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.bean.AgreementMessageCode;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.Util;
import cn.alrolix.driver.user.bean.DateBean;
import cn.alrolix.driver.user.bean.ImproveInsruceInfoBean;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保险信息页面
 */
public class ImproveInsruceInfoActivity extends BaseTranslucentActivity implements ImageDiscernInterface {

    /**
     * 临时文件地址
     */
    private Uri takePhoneUri = null;

    /**
     * 底部弹框
     */
    private BottomSheetDialog dialog;
    /**
     * 保险照片
     */
    private ImageDiscernView idv_improve_insruce_info_policy;
    /**
     * 商业险照片
     */
    private ImageDiscernView idv_improve_insruce_info_commercialPolicy;
    /**
     * 保险信息隐藏布局
     */
    private LinearLayout improve_insruce_info_policy_message_ll;
    /**
     * 商业险信息隐藏布局
     */
    private LinearLayout improve_insruce_info_commercialPolicy_message_ll;
    /**
     * 保险信息TIP
     */
    private TextView improve_insruce_info_policy_tips_tv;
    /**
     * 商业险信息TIP
     */
    private TextView improve_insruce_info_commercialPolicy_tips_tv;
    /**
     * 保险编号
     */
    private TextCommentView improve_insruce_info_policyno_et;
    /**
     * 起始时间布局
     */
    @TAInject
    private RelativeLayout improve_insruce_info_starttime_rl;
    /**
     * 起始时间
     */
    private DialogDateView dialog_improve_insruce_info_starttime;
    /**
     * 截止时间布局
     */
    @TAInject
    private RelativeLayout improve_insruce_info_endtime_rl;
    /**
     * 截止时间
     */
    private DialogDateView dialog_improve_insruce_info_endtime;
    /**
     * 保险公司布局
     */
    @TAInject
    private RelativeLayout improve_insruce_info_company_rl;
    /**
     * 保险公司
     */
    private TextCommentView improve_insruce_info_company_tv;
    /**
     * 保险金额
     */
    private TextCommentView improve_insruce_info_amount_et;
    /**
     * 商业险保单编号
     */
    private TextCommentView improve_insruce_info_commercialPolicyno_et;
    /**
     * 商业险起始时间布局
     */
    @TAInject
    private RelativeLayout improve_insruce_info_commercialStarttime_rl;
    /**
     * 商业险起始时间
     */
    private DialogDateView dialog_improve_insruce_info_commercialStarttime;
    /**
     * 商业险截止时间布局
     */
    @TAInject
    private RelativeLayout improve_insruce_info_commercialEndtime_rl;
    /**
     * 商业险截止时间
     */
    private DialogDateView dialog_improve_insruce_info_commercialEndtime;
    /**
     * 商业险保险公司布局
     */
    @TAInject
    private RelativeLayout improve_insruce_info_commercialCompany_rl;
    /**
     * 商业险保险公司
     */
    private TextCommentView improve_insruce_info_commercialCompany_tv;
    /**
     * 商业险保险金额
     */
    private TextCommentView improve_insruce_info_commercialAmount_et;
    /**
     * 状态提示分割线
     */
    private View improve_insruce_info_audit_view;
    /**
     * 状态提示布局
     */
    private LinearLayout improve_insruce_info_audit_ll;
    /**
     * 提交按钮
     */
    @TAInject
    private TextView improve_insruce_info_submit_tv;
    /**
     * 不可提交时显示的提交按钮
     */
    private TextView improve_insruce_info_submit_tv_none;
    /**
     * 提交数据进度条
     */
    private ProgressDialog progressDialog;
    /**
     * 业务类
     */
    private UserServer mUserServer;


    //保险证明
    private String policy;
    //商业险证明
    private String commercialPolicy;

    /**
     * Request codes that onActivityResult switches on; they must stay distinct from each other and
     * from 1, which onActivityResult treats as the reply from the company picker page.
     */
    private static final int TAKEPHOTO_RESULTCODE = 10001;
    private static final int START_ALBUM_REQUESTCODE = 10002;
    private static final int CROP_RESULT_CODE = 10003;
    //文件名
    private String photoName;
    //是否为编辑模式
    private boolean whether;
    //图片类型
    private int picture_type;
    /**
     * Set to 1 or 2 in setListenerAction just before the company picker opens, then read in
     * onActivityResult to pick which company field gets the returned value; any other value
     * ignores the reply.
     */
    private int web_type;
    /**
     * Audit status string from the server query; it stays null until a successful query delivers a
     * non-null bean, and both isCanCommit and the submit click compare it with "0" and "1".
     */
    private String auditstatus;

    /**
     * Builds the page: the title is set once here and replaced in initData after the edit flag is
     * read, then the change listeners are attached and the record query starts.
     */
    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setTitle("完善保险信息", R.drawable.new_back, 0);
        setContentView(R.layout.activity_improve_insruce_info);
        // Listeners go on before initData so every later content change on the watched views,
        // including values filled from the query, leads to a showBtnStatus call.
        setEditListener();
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Both photo views report taps and delete actions back to this activity through
        // selectImage and delteImage.
        idv_improve_insruce_info_policy.setCallBack(this);
        idv_improve_insruce_info_commercialPolicy.setCallBack(this);
        // Defaults to false (view mode) when the extra is missing; the submit handler below
        // relaunches this screen with true to enter edit mode.
        whether = getIntent().getBooleanExtra("whether", false);
        if (whether) {
            setTitle("完善保险信息", R.drawable.new_back, 0);
        } else {
            setTitle("保险信息", R.drawable.new_back, 0);
        }
        initInquireImproveInsruceInfo();
    }

    /**
     * 查询保险信息
     */
    private void initInquireImproveInsruceInfo() {

        // One ProgressDialog is created lazily and shared by the query, the submit and the photo
        // upload, so whichever request finishes dismisses the same instance.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show("正在加载");
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }
        // Asynchronous query; both callbacks dismiss the dialog and then call showBtnStatus, so
        // the button reflects whatever data arrived, or, on failure, only the empty fields and a
        // null auditstatus.
        mUserServer.inquireImproveInsruceInfo(new BaseHandler<ImproveInsruceInfoBean>() {
            @Override
            protected void handleSuccessMessage(ImproveInsruceInfoBean object) {
                progressDialog.dismiss();
                // A null bean leaves the form empty and auditstatus null, so isCanCommit then
                // falls through to the field checks and returns false.
                if (object != null) {
                    initPerfectInformation(object);
                }
                showBtnStatus();
            }

            @Override
            protected void handleFailMessage(String object) {
                progressDialog.dismiss();
                showBtnStatus();
                // Local cleanup runs first, then the base handler's own failure handling.
                super.handleFailMessage(object);
            }
        });
    }

    /**
     * 填写保险信息
     */
    private void initPerfectInformation(ImproveInsruceInfoBean object) {
        // Both auditstatus and isLoadData are used as switch selectors below, and a switch on a
        // null String throws NullPointerException, so the server must send both.
        auditstatus = object.getAuditstatus();
        String isLoadData = object.getIsLoadData();
        // Status "0" and "1" lock the form in view mode, "2" and "3" attach the server's per-field
        // comments, and any other value only hides the audit banner.
        switch (auditstatus) {
            case "0":
                // In view mode, status "0" shows the audit banner and its divider, disables each
                // photo close control, clickable row and field, and relabels the submit button; in
                // edit mode this case changes nothing.
                if (!whether) {
                    improve_insruce_info_audit_ll.setVisibility(View.VISIBLE);
                    improve_insruce_info_audit_view.setVisibility(View.VISIBLE);
                    idv_improve_insruce_info_policy.setCloseEnabled(false);
                    idv_improve_insruce_info_commercialPolicy.setCloseEnabled(false);
                    improve_insruce_info_starttime_rl.setEnabled(false);
                    improve_insruce_info_endtime_rl.setEnabled(false);
                    improve_insruce_info_company_rl.setEnabled(false);
                    improve_insruce_info_commercialStarttime_rl.setEnabled(false);
                    improve_insruce_info_commercialEndtime_rl.setEnabled(false);
                    improve_insruce_info_commercialCompany_rl.setEnabled(false);
                    improve_insruce_info_policyno_et.setEnabled(false);
                    dialog_improve_insruce_info_starttime.setEnabled(false);
                    dialog_improve_insruce_info_endtime.setEnabled(false);
                    improve_insruce_info_company_tv.setEnabled(false);
                    improve_insruce_info_amount_et.setEnabled(false);
                    improve_insruce_info_commercialPolicyno_et.setEnabled(false);
                    dialog_improve_insruce_info_commercialStarttime.setEnabled(false);
                    dialog_improve_insruce_info_commercialEndtime.setEnabled(false);
                    improve_insruce_info_commercialCompany_tv.setEnabled(false);
                    improve_insruce_info_commercialAmount_et.setEnabled(false);
                    // With this label, setListenerAction treats a tap as a request to reopen the
                    // screen in edit mode instead of submitting.
                    improve_insruce_info_submit_tv.setText("修改信息");
                    improve_insruce_info_submit_tv.setBackgroundResource(R.drawable.homebtn_normal);
                }
                break;
            // Same locking as "0", except the banner and divider are hidden in every mode, not
            // only in view mode.
            case "1":
                improve_insruce_info_audit_ll.setVisibility(View.GONE);
                improve_insruce_info_audit_view.setVisibility(View.GONE);
                if (!whether) {
                    improve_insruce_info_submit_tv.setText("修改信息");
                    improve_insruce_info_submit_tv.setBackgroundResource(R.drawable.homebtn_normal);
                    idv_improve_insruce_info_policy.setCloseEnabled(false);
                    idv_improve_insruce_info_commercialPolicy.setCloseEnabled(false);
                    improve_insruce_info_starttime_rl.setEnabled(false);
                    improve_insruce_info_endtime_rl.setEnabled(false);
                    improve_insruce_info_company_rl.setEnabled(false);
                    improve_insruce_info_commercialStarttime_rl.setEnabled(false);
                    improve_insruce_info_commercialEndtime_rl.setEnabled(false);
                    improve_insruce_info_commercialCompany_rl.setEnabled(false);
                    improve_insruce_info_policyno_et.setEnabled(false);
                    dialog_improve_insruce_info_starttime.setEnabled(false);
                    dialog_improve_insruce_info_endtime.setEnabled(false);
                    improve_insruce_info_company_tv.setEnabled(false);
                    improve_insruce_info_amount_et.setEnabled(false);
                    improve_insruce_info_commercialPolicyno_et.setEnabled(false);
                    dialog_improve_insruce_info_commercialStarttime.setEnabled(false);
                    dialog_improve_insruce_info_commercialEndtime.setEnabled(false);
                    improve_insruce_info_commercialCompany_tv.setEnabled(false);
                    improve_insruce_info_commercialAmount_et.setEnabled(false);
                }
                break;
            // The two photo views always get their comment, even when empty; each field comment is
            // applied only when non-empty, so a field without one keeps what it already shows.
            case "2":
                improve_insruce_info_audit_ll.setVisibility(View.GONE);
                improve_insruce_info_audit_view.setVisibility(View.GONE);
                idv_improve_insruce_info_policy.setCommments(object.getPolicy_comments());
                if (!TextUtils.isEmpty(object.getPolicyno_comments())) {
                    improve_insruce_info_policyno_et.setCommments(object.getPolicyno_comments());
                }
                if (!TextUtils.isEmpty(object.getStarttime_comments())) {

                    // The four date views matter most here: isCanCommit refuses submission while
                    // any of them reports isShowComments.
                    dialog_improve_insruce_info_starttime.setCommments(object.getStarttime_comments());
                }
                if (!TextUtils.isEmpty(object.getEndtime_comments())) {

                    dialog_improve_insruce_info_endtime.setCommments(object.getEndtime_comments());
                }
                if (!TextUtils.isEmpty(object.getCompany_comments())) {

                    improve_insruce_info_company_tv.setCommments(object.getCompany_comments());
                }
                if (!TextUtils.isEmpty(object.getAmount_comments())) {

                    improve_insruce_info_amount_et.setCommments(object.getAmount_comments());
                }

                idv_improve_insruce_info_commercialPolicy.setCommments(object.getCommercialPolicy_comments());
                if (!TextUtils.isEmpty(object.getCommercialPolicyno_comments())) {

                    improve_insruce_info_commercialPolicyno_et.setCommments(object.getCommercialPolicyno_comments());
                }
                if (!TextUtils.isEmpty(object.getCommercialStarttime_comments())) {

                    dialog_improve_insruce_info_commercialStarttime.setCommments(object.getCommercialStarttime_comments());
                }
                if (!TextUtils.isEmpty(object.getCommercialEndtime_comments())) {

                    dialog_improve_insruce_info_commercialEndtime.setCommments(object.getCommercialEndtime_comments());
                }
                if (!TextUtils.isEmpty(object.getCommercialCompany_comments())) {

                    improve_insruce_info_commercialCompany_tv.setCommments(object.getCommercialCompany_comments());
                }
                if (!TextUtils.isEmpty(object.getCommercialAmount_comments())) {

                    improve_insruce_info_commercialAmount_et.setCommments(object.getCommercialAmount_comments());
                }

                break;
            // Same comment handling as "2", but the tips and message sections of both policies are
            // hidden first; the isLoadData switch below runs afterwards and can show them again.
            case "3":
                improve_insruce_info_audit_ll.setVisibility(View.GONE);
                improve_insruce_info_audit_view.setVisibility(View.GONE);
                // Example: status "3" with isLoadData "1" ends with these sections visible,
                // because the later switch overrides this hiding.
                improve_insruce_info_policy_tips_tv.setVisibility(View.GONE);
                improve_insruce_info_commercialPolicy_tips_tv.setVisibility(View.GONE);
                improve_insruce_info_policy_message_ll.setVisibility(View.GONE);
                improve_insruce_info_commercialPolicy_message_ll.setVisibility(View.GONE);

                idv_improve_insruce_info_policy.setCommments(object.getPolicy_comments());
                if (!TextUtils.isEmpty(object.getPolicyno_comments())) {

                    improve_insruce_info_policyno_et.setCommments(object.getPolicyno_comments());
                }
                if (!TextUtils.isEmpty(object.getStarttime_comments())) {

                    dialog_improve_insruce_info_starttime.setCommments(object.getStarttime_comments());
                }
                if (!TextUtils.isEmpty(object.getEndtime_comments())) {

                    dialog_improve_insruce_info_endtime.setCommments(object.getEndtime_comments());
                }
                if (!TextUtils.isEmpty(object.getCompany_comments())) {

                    improve_insruce_info_company_tv.setCommments(object.getCompany_comments());
                }
                if (!TextUtils.isEmpty(object.getAmount_comments())) {

                    improve_insruce_info_amount_et.setCommments(object.getAmount_comments());
                }

                idv_improve_insruce_info_commercialPolicy.setCommments(object.getCommercialPolicy_comments());
                if (!TextUtils.isEmpty(object.getCommercialPolicyno_comments())) {

                    improve_insruce_info_commercialPolicyno_et.setCommments(object.getCommercialPolicyno_comments());
                }
                if (!TextUtils.isEmpty(object.getCommercialStarttime_comments())) {

                    dialog_improve_insruce_info_commercialStarttime.setCommments(object.getCommercialStarttime_comments());
                }
                if (!TextUtils.isEmpty(object.getCommercialEndtime_comments())) {

                    dialog_improve_insruce_info_commercialEndtime.setCommments(object.getCommercialEndtime_comments());
                }
                if (!TextUtils.isEmpty(object.getCommercialCompany_comments())) {

                    improve_insruce_info_commercialCompany_tv.setCommments(object.getCommercialCompany_comments());
                }
                if (!TextUtils.isEmpty(object.getCommercialAmount_comments())) {

                    improve_insruce_info_commercialAmount_et.setCommments(object.getCommercialAmount_comments());
                }

                break;
            // Unknown status values leave the form editable and only hide the banner.
            default:
                improve_insruce_info_audit_ll.setVisibility(View.GONE);
                improve_insruce_info_audit_view.setVisibility(View.GONE);
                break;
        }
        // "0" hides the tips and message sections of both policies and "1" shows them; any other
        // value leaves whatever the status switch set.
        switch (isLoadData) {
            case "0":
                improve_insruce_info_policy_tips_tv.setVisibility(View.GONE);
                improve_insruce_info_commercialPolicy_tips_tv.setVisibility(View.GONE);
                improve_insruce_info_policy_message_ll.setVisibility(View.GONE);
                improve_insruce_info_commercialPolicy_message_ll.setVisibility(View.GONE);
                break;
            case "1":
                improve_insruce_info_policy_tips_tv.setVisibility(View.VISIBLE);
                improve_insruce_info_commercialPolicy_tips_tv.setVisibility(View.VISIBLE);
                improve_insruce_info_policy_message_ll.setVisibility(View.VISIBLE);
                improve_insruce_info_commercialPolicy_message_ll.setVisibility(View.VISIBLE);
                break;
            default:
        }

        // The image strings kept here, not the views, are what isCanCommit tests and what
        // submission sends; an upload or a delete replaces them later.
        policy = object.getPolicy();
        commercialPolicy = object.getCommercialPolicy();
        idv_improve_insruce_info_policy.setImageUrl(policy);
        idv_improve_insruce_info_commercialPolicy.setImageUrl(commercialPolicy);
        // Values are filled after the locking above, so disabled fields still display the stored
        // record.
        improve_insruce_info_policyno_et.setText(object.getPolicyno());
        dialog_improve_insruce_info_starttime.setText(object.getStarttime());
        dialog_improve_insruce_info_endtime.setText(object.getEndtime());
        improve_insruce_info_company_tv.setText(object.getCompany());
        improve_insruce_info_amount_et.setText(object.getAmount());

        improve_insruce_info_commercialPolicyno_et.setText(object.getCommercialPolicyno());
        dialog_improve_insruce_info_commercialStarttime.setText(object.getCommercialStarttime());
        dialog_improve_insruce_info_commercialEndtime.setText(object.getCommercialEndtime());
        improve_insruce_info_commercialCompany_tv.setText(object.getCommercialCompany());
        improve_insruce_info_commercialAmount_et.setText(object.getCommercialAmount());
    }

    /**
     * Click dispatch for the company rows and the submit button; the date rows fall to the default
     * branch and do nothing here.
     */
    @Override
    public void setListenerAction(View v) {
        switch (v.getId()) {
            //保险公司
            case R.id.improve_insruce_info_company_rl:
                // web_type must be set before the page opens so that the reply handled in
                // onActivityResult lands in the base company field; both rows open the same page
                // under the same title.
                web_type = 1;
                WebBrowseActivity.startOneBrowserResult(mContext, GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information2314/insurancecompany.html", "选择保险公司");
                break;
            //商业险保险公司
            case R.id.improve_insruce_info_commercialCompany_rl:
                // Same picker page as above; the value 2 routes the reply into the commercial
                // company field.
                web_type = 2;
                WebBrowseActivity.startOneBrowserResult(mContext, GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information2314/insurancecompany.html", "选择保险公司");
                break;
            //提交
            case R.id.improve_insruce_info_submit_tv:
                // In view mode with status "0" or "1" the button reads "修改信息": it opens a new copy
                // of this screen with whether=true and finishes the current one. Example: status
                // "1" and whether false relaunch, while status "2", or any status in edit mode,
                // submits.
                if (("0".equals(auditstatus) || "1".equals(auditstatus)) && !whether) {
                    Intent intent = new Intent(mContext, ImproveInsruceInfoActivity.class);
                    intent.putExtra("whether", true);
                    startActivity(intent);
                    finish();
                } else {
                    initSubmitImproveInsruceInfo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 刷新提交按钮状态
     */
    private void showBtnStatus() {
        // Exactly one of the two submit buttons is visible: the active one when isCanCommit
        // passes, the inactive one otherwise; clicks are handled only for the active one.
        if (isCanCommit()) {
            improve_insruce_info_submit_tv_none.setVisibility(View.GONE);
            improve_insruce_info_submit_tv.setVisibility(View.VISIBLE);
        } else {
            improve_insruce_info_submit_tv_none.setVisibility(View.VISIBLE);
            improve_insruce_info_submit_tv.setVisibility(View.GONE);
        }
    }

    /**
     * 判断是否可以提交
     */
    private boolean isCanCommit() {
        // View mode with status "1" enables the button without checks, so the "修改信息" relaunch is
        // always reachable; view mode with status "0" still goes through every check below.
        if (!whether && "1".equals(auditstatus)) {
            return true;
        }
        //保险编号
        String policyno = improve_insruce_info_policyno_et.getText().toString();
        //保险起始时间
        String starttime = dialog_improve_insruce_info_starttime.getText().toString();
        //保险结束时间
        String endtime = dialog_improve_insruce_info_endtime.getText().toString();
        //保险公司
        String company = improve_insruce_info_company_tv.getText().toString();
        //保险金额
        String amount = improve_insruce_info_amount_et.getText().toString();
        //商业险保单编号
        String commercialPolicyno = improve_insruce_info_commercialPolicyno_et.getText().toString();

        //商业险起始时间
        String commercialStarttime = dialog_improve_insruce_info_commercialStarttime.getText().toString();
        //商业险结束时间
        String commercialEndtime = dialog_improve_insruce_info_commercialEndtime.getText().toString();
        //商业险保险公司
        String commercialCompany = improve_insruce_info_commercialCompany_tv.getText().toString();
        //商业险保险金额
        String commercialAmount = improve_insruce_info_commercialAmount_et.getText().toString();
        //判断商业险照片是否填写
        if (!idv_improve_insruce_info_commercialPolicy.getCommitStatus()) {
            return false;
        }
        //判断保险照片是否填写
        if (!idv_improve_insruce_info_policy.getCommitStatus()) {
            return false;
        }
        //判断商业险截止时间是否显示温馨提示
        if (dialog_improve_insruce_info_commercialEndtime.isShowComments()) {
            return false;
        }
        //判断商业险起始时间是否显示温馨提示
        if (dialog_improve_insruce_info_commercialStarttime.isShowComments()) {
            return false;
        }
        //判断保险截止时间是否显示温馨提示
        if (dialog_improve_insruce_info_endtime.isShowComments()) {
            return false;
        }
        //判断保险起始时间是否显示温馨提示
        if (dialog_improve_insruce_info_starttime.isShowComments()) {
            return false;
        }

        // Each required text value must be non-empty according to StringUtil.isEmpty; the first
        // empty one ends the check with false.
        if (StringUtil.isEmpty(policyno)) {
            return false;
        }
        if (StringUtil.isEmpty(starttime)) {
            return false;
        }
        if (StringUtil.isEmpty(endtime)) {
            return false;
        }
        if (StringUtil.isEmpty(company)) {
            return false;
        }
        if (StringUtil.isEmpty(amount)) {
            return false;
        }
        if (StringUtil.isEmpty(commercialPolicyno)) {
            return false;
        }
        if (StringUtil.isEmpty(commercialStarttime)) {
            return false;
        }
        if (StringUtil.isEmpty(commercialEndtime)) {
            return false;
        }
        if (StringUtil.isEmpty(commercialCompany)) {
            return false;
        }
        // These are the uploaded image strings; delteImage resets them to "", which makes this
        // check fail until a new upload succeeds.
        if (StringUtil.isEmpty(policy)) {
            return false;
        }
        if (StringUtil.isEmpty(commercialPolicy)) {
            return false;
        }
        // Reached only when every photo, date comment, text and image check above passed.
        return true;
    }

    /**
     * 监听修改
     */
    private void setEditListener() {
        // Text fields share one TextWatcher, while the four date views get the shared date
        // callback, because their values are picked in a dialog and reported through onSelect;
        // both paths end in showBtnStatus.
        improve_insruce_info_policyno_et.addTextChangedListener(textWatcherListener);
        dialog_improve_insruce_info_starttime.setCallBack(dialogInterface);
        dialog_improve_insruce_info_endtime.setCallBack(dialogInterface);
        improve_insruce_info_company_tv.addTextChangedListener(textWatcherListener);
        improve_insruce_info_amount_et.addTextChangedListener(textWatcherListener);
        improve_insruce_info_commercialPolicyno_et.addTextChangedListener(textWatcherListener);
        dialog_improve_insruce_info_commercialStarttime.setCallBack(dialogInterface);
        dialog_improve_insruce_info_commercialEndtime.setCallBack(dialogInterface);
        improve_insruce_info_commercialCompany_tv.addTextChangedListener(textWatcherListener);
        improve_insruce_info_commercialAmount_et.addTextChangedListener(textWatcherListener);
    }

    /**
     * 监听文字变化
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
            // Runs after each change, so for example clearing the policy number swaps the active
            // submit button back to the inactive one at once.
            showBtnStatus();
        }
    };


    /**
     * Declared below its first use in setEditListener, but instance field initializers run during
     * construction, so it is already non-null when onCreateFinish attaches it.
     */
    private DialogDateInterface dialogInterface = new DialogDateInterface() {
        @Override
        public void onSelect(DateBean dateBean) {
            showBtnStatus();
        }
    };

    /**
     * 提交完善的保险信息
     */
    private void initSubmitImproveInsruceInfo() {
        //保险编号
        String policyno = improve_insruce_info_policyno_et.getText().toString();
        //保险起始时间
        String starttime = dialog_improve_insruce_info_starttime.getText().toString();
        //保险结束时间
        String endtime = dialog_improve_insruce_info_endtime.getText().toString();
        //保险公司
        String company = improve_insruce_info_company_tv.getText().toString();
        //保险金额
        String amount = improve_insruce_info_amount_et.getText().toString();
        //商业险保单编号
        String commercialPolicyno = improve_insruce_info_commercialPolicyno_et.getText().toString();

        //商业险起始时间
        String commercialStarttime = dialog_improve_insruce_info_commercialStarttime.getText().toString();
        //商业险结束时间
        String commercialEndtime = dialog_improve_insruce_info_commercialEndtime.getText().toString();
        //商业险保险公司
        String commercialCompany = improve_insruce_info_commercialCompany_tv.getText().toString();
        //商业险保险金额
        String commercialAmount = improve_insruce_info_commercialAmount_et.getText().toString();
        // Reads the current view texts the same way isCanCommit does and sends them together with
        // the stored image strings; the commercial amount is included in the request.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show("正在加载");
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }
        // A success reply of "0000" opens the success screen with type 5 and closes this one; any
        // other success string only dismisses the dialog and leaves the form as it was.
        mUserServer.submitImproveInsruceInfo(policy, policyno, starttime, endtime, company, amount, commercialPolicy, commercialPolicyno, commercialStarttime, commercialEndtime, commercialCompany, commercialAmount, new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String object) {
                progressDialog.dismiss();
                if ("0000".equals(object)) {
                    Intent intent = new Intent(mContext, ImproveSubmitsSuccessActivity.class);
                    intent.putExtra("type", 5);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            protected void handleFailMessage(String object) {
                // Failure shows the server's message as a toast before the base handler runs.
                progressDialog.dismiss();
                MyApplication.toast(object);
                super.handleFailMessage(object);
            }
        });

    }


    /**
     * 显示底部拍照弹出框
     */
    private void showBottomCameraDialog() {
        // The sheet and its three buttons are built once and reused; each button dismisses the
        // sheet before acting, so the permission prompt or picker is not covered by it.
        if (dialog == null) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.layout_bottomsheet_dialog2, null);
            dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);

            inflate.findViewById(R.id.btn_select).setOnClickListener(v -> {
                dialog.dismiss();
                selectByAlbum();
            });
            inflate.findViewById(R.id.btn_take).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    checkCameraPermission();
                }
            });
            inflate.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(inflate);
        }
        // Reapplied on every show: a touch outside does not close the sheet, while
        // setCancelable(true) still lets the back key cancel it, and the cancel listener then
        // dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // This parameter shadows the dialog field; the call acts on the dialog that was
                // cancelled.
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }


    /**
     * 检查拍照权限
     */
    private void checkCameraPermission() {
        String title = mContext.getString(R.string.permission_alert_title_camera);
        String message = mContext.getString(R.string.permission_alert_message_camera);

        // Asks for the camera permission with the shared alert text; when it is granted the
        // capture starts, and when it is refused only a toast is shown.
        EasyPermission.build().mRequestCode(REQUEST_CODE_CAMERA).mAlertInfo(AgreementMessageCode.REQUEST_CODE_CAMERA.getPermissionAlertInfo()).mPerms(Manifest.permission.CAMERA).mResult(new EasyPermissionResult() {
            @Override
            public void onPermissionsAccess(int requestCode) {
                super.onPermissionsAccess(requestCode);
                takePhotoFromPhone();
            }

            @Override
            public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                super.onPermissionsDismiss(requestCode, permissions);
                MyApplication.toast("相机权限被拒绝!");
            }
        }).requestPermission();
    }

    /**
     * 拍照
     */
    private void takePhotoFromPhone() {
        // A timestamped name keeps each capture in its own file in the external cache directory;
        // photoName is kept in a field because onActivityResult resolves the result path from it.
        photoName = "photo_" + System.currentTimeMillis() + ".jpg";
        //本地拍照的
        File file = new File(this.getExternalCacheDir(), photoName);
        // Creates the cache directory if it is missing, so the camera app has a place to write the
        // file.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //通过FileProvider创建一个content类型的Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            takePhoneUri = FileProvider.getUriForFile(mContext, StringUtil.getFileProvider(), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            takePhoneUri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhoneUri);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("orientation", 0);
        // When no app can handle the capture intent nothing is started and no result comes back,
        // so the sheet just closes.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, TAKEPHOTO_RESULTCODE);
        }
    }


    /**
     * Asks for the storage permissions, then opens the system gallery filtered to images; the
     * chosen item comes back under START_ALBUM_REQUESTCODE.
     */
    public void selectByAlbum() {
        String title = mContext.getString(R.string.permission_alert_title_storage);
        String message = mContext.getString(R.string.permission_alert_message_storage);

        EasyPermission.build().mRequestCode(REQUEST_CODE_EXTERNAL_STORAGE).mAlertInfo(AgreementMessageCode.REQUEST_CODE_EXTERNAL_STORAGE.getPermissionAlertInfo()).mPerms(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).mResult(new EasyPermissionResult() {
            @Override
            public void onPermissionsAccess(int requestCode) {
                super.onPermissionsAccess(requestCode);
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, START_ALBUM_REQUESTCODE);
            }

            @Override
            public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                super.onPermissionsDismiss(requestCode, permissions);
                MyApplication.toast("读写存储权限被拒绝!");
            }
        }).requestPermission();
    }

    /**
     * resultCode is not consulted; each branch relies on its own null or empty checks, and every
     * path ends in showBtnStatus.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKEPHOTO_RESULTCODE:
                //获取拍照完的图片
                if (takePhoneUri != null) {
                    // The path is resolved from the stored file name; an empty path skips the
                    // upload.
                    String path = Util.getRealPathFromURI(this, photoName);
                    if (!StringUtil.isEmpty(path)) {
                        initGetUploadPicture(path);
                    }
                }


                break;
            case START_ALBUM_REQUESTCODE:
                //获取相册的图片
                if (data != null) {
                    Uri uri = data.getData();
                    // The gallery Uri is converted to a local path, which is then uploaded to the
                    // side chosen by picture_type.
                    String realPathFromALBUM = Util.getRealPathFromALBUM(this, uri);
                    initGetUploadPicture(realPathFromALBUM);

                }
                break;
            case CROP_RESULT_CODE:
                //获取截切完的图片
                if (data != null) {
                    // The crop screen returns its output path under ClipImageActivity.RESULT_PATH.
                    String stringExtra = data.getStringExtra(ClipImageActivity.RESULT_PATH);
                    initGetUploadPicture(stringExtra);
                }
                break;
            // Reply from the company picker page: setjsdata must be a JSON object whose "data"
            // member is itself a JSON string with a "value" member. Example:
            // {"data":"{\"value\":\"X\"}"} writes X into the chosen company field.
            case 1:
                if (data != null) {
                    String setjsdata = data.getStringExtra("setjsdata");
                    switch (web_type) {
                        case 1:
                            try {
                                JSONObject companyjsonObj = new JSONObject(setjsdata);
                                // optString returns "" when "data" is missing, and new
                                // JSONObject("") throws JSONException; that is caught and printed,
                                // and the field keeps its old text.
                                String data1 = companyjsonObj.optString("data");
                                JSONObject companyjsondata = new JSONObject(data1);
                                String companyvalue = companyjsondata.optString("value");
                                improve_insruce_info_company_tv.setText(companyvalue);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        case 2:
                            try {
                                JSONObject commercialCompanyjsonObj = new JSONObject(setjsdata);
                                String data1 = commercialCompanyjsonObj.optString("data");
                                JSONObject commercialCompanyjsondata = new JSONObject(data1);
                                String commercialCompanyvalue = commercialCompanyjsondata.optString("value");
                                improve_insruce_info_commercialCompany_tv.setText(commercialCompanyvalue);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }
                break;
        }
        // Re-evaluates the submit button after any result, for example after a company was chosen.
        showBtnStatus();
    }

    /**
     * 打开截图界面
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
     * 上传文件
     */
    private void initGetUploadPicture(String path) {
        // Uploads the file, shows the shared progress dialog, and on success stores the returned
        // string as the image for the side chosen by picture_type.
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
            protected void handleSuccessMessage(String object) {
                progressDialog.dismiss();

                // picture_type is set in selectImage before the sheet opens; 1 fills the base
                // policy, 2 the commercial one, and any other value stores nothing but still
                // refreshes the button.
                switch (picture_type) {
                    case 1:
                        // A successful upload also shows that policy's tips and message sections,
                        // matching the hiding done in delteImage.
                        improve_insruce_info_policy_tips_tv.setVisibility(View.VISIBLE);
                        improve_insruce_info_policy_message_ll.setVisibility(View.VISIBLE);
                        policy = object;
                        idv_improve_insruce_info_policy.setImageUrl(policy);
                        break;
                    case 2:
                        improve_insruce_info_commercialPolicy_tips_tv.setVisibility(View.VISIBLE);
                        improve_insruce_info_commercialPolicy_message_ll.setVisibility(View.VISIBLE);
                        commercialPolicy = object;
                        idv_improve_insruce_info_commercialPolicy.setImageUrl(commercialPolicy);
                        break;
                }

                showBtnStatus();
            }

            @Override
            protected void handleFailMessage(String object) {
                // On failure the image string stays as it was and the server message is shown as a
                // toast.
                progressDialog.dismiss();
                MyApplication.toast(object);
                super.handleFailMessage(object);
            }
        });
    }

    /**
     * A tap opens the camera or album sheet only when that side has no image yet; an existing
     * image has to be removed through delteImage first.
     */
    @Override
    public void selectImage(View view) {
        switch (view.getId()) {
            //保险
            case R.id.idv_improve_insruce_info_policy:
                if (StringUtil.isEmpty(policy)) {
                    // Records which side the coming upload belongs to; initGetUploadPicture reads
                    // it when the upload succeeds.
                    picture_type = 1;
                    showBottomCameraDialog();
                }
                break;
            //商业险
            case R.id.idv_improve_insruce_info_commercialPolicy:
                if (StringUtil.isEmpty(commercialPolicy)) {
                    picture_type = 2;
                    showBottomCameraDialog();
                }
                break;
        }
    }

    /**
     * Clears the stored image string, hides that policy's tips and message sections and resets the
     * view, so isCanCommit fails until a new image is uploaded.
     */
    @Override
    public void delteImage(View view) {
        switch (view.getId()) {
            //保险
            case R.id.idv_improve_insruce_info_policy:
                policy = "";
                improve_insruce_info_policy_tips_tv.setVisibility(View.GONE);
                improve_insruce_info_policy_message_ll.setVisibility(View.GONE);
                idv_improve_insruce_info_policy.setImageUrl(policy);
                break;
            //商业险
            case R.id.idv_improve_insruce_info_commercialPolicy:
                commercialPolicy = "";
                improve_insruce_info_commercialPolicy_tips_tv.setVisibility(View.GONE);
                improve_insruce_info_commercialPolicy_message_ll.setVisibility(View.GONE);
                idv_improve_insruce_info_commercialPolicy.setImageUrl(commercialPolicy);
                break;
        }
        showBtnStatus();
    }

    /**
     * In edit mode the back arrow asks for confirmation that unsaved changes will be lost; "退出"
     * runs the base back behaviour and "继续填写" only closes the prompt. View mode leaves at once.
     */
    @Override
    protected void titleLeftonClick(TextView btn_left) {
        if (whether) {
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
        } else {
            super.titleLeftonClick(btn_left);
        }
    }

    /**
     * Back or home key presses in edit mode show the same confirmation prompt as the title back
     * arrow; other keys, and every key in view mode, go to the base handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) && whether) {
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
        } else {
            return super.onKeyDown(keyCode, event);
        }

        // Returns true so the key counts as handled and the base handling does not also close the
        // screen.
        return true;

    }
}
