/*
 * Shows and edits a driver's identity card record. On start it loads the saved card data through
 * UserServer, fills the form, and then uses the audit status either to lock the form for viewing
 * or to attach a review comment to each field. Card photos come back from NewPreTakePhotoActivity
 * and are sent as Base64 for OCR, and the recognised values overwrite the form. The activity
 * shares the photo URLs (front, back), auditstatus and the "whether" edit flag across its methods,
 * and each text, date or image change re-runs isCanCommit to choose which of the two submit views
 * is shown.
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
import cn.alrolix.driver.user.bean.ImproveCardInfoBean;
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

/**
 * 完善身份证信息
 */
public class ImproveCardInfoActivity extends BaseTranslucentActivity implements ImageDiscernInterface {
    @TAInject
    private RelativeLayout improve_card_info_nation_rl;         // 选择民族
    @TAInject
    private RelativeLayout improve_card_info_idvld_rl;          // 有效日期
    /**
     * Request code for the front photo; initGetUseraction and initOcr also use it to tell which
     * side an OCR result belongs to.
     */
    private final int CARD_FRONT_CODE = 1001;                   // 身份证正面
    /**
     * Request code for the back photo, used in the same three places as CARD_FRONT_CODE.
     */
    private final int CARD_BACK_CODE = 1002;
    @TAInject
    private TextView improve_card_info_submit_tv;               // 提交按钮
    /**
     * Placeholder shown instead of the real submit button whenever isCanCommit returns false;
     * showBtnStatus keeps exactly one of the two visible.
     */
    private TextView improve_card_info_submit_tv_none;          // 提交按钮
    private TextView improve_card_info_front_tips_tv;           // 身份证正面标题
    private TextView improve_card_info_back_tips_tv;            // 身份证反面标题
    private LinearLayout improve_card_info_front_message_ll;    // 身份证正面信息
    private LinearLayout improve_card_info_back_message_ll;     // 身份证反面信息
    private LinearLayout improve_card_info_audit_ll;            // 审核失败
    private View improve_card_info_audit_view;
    private ImageDiscernView idv_improve_card_info_front;       // 身份证正面
    private ImageDiscernView idv_improve_card_info_back;        // 身份证反面
    private TextCommentView improve_card_info_issuer_et;        // 发证机关
    private TextCommentView improve_card_info_address_et;       // 住址
    private TextCommentView et_improve_driver_license_vehicleclass;  // 姓名
    private TextCommentView improve_card_info_sex_tv;           // 性别
    private TextCommentView et_improve_card_info_idnum;         // 身份证号码
    private TextCommentView improve_card_info_nation_tv;        // 民族
    private TextCommentView improve_card_info_birthday_tv;      // 出生年月
    private DialogDateView dialog_improve_card_info_idvld;      // 有效日期
    private ProgressDialog progressDialog;
    /**
     * Image URLs of the two card sides: set from the server record or from OCR, cleared to "" on
     * delete, checked by isCanCommit and sent on submit.
     */
    private String front, back;
    /**
     * Raw audit status string from the server; it stays null until the first query succeeds, so
     * the string checks elsewhere compare with "0".equals(...) rather than calling a method on it.
     */
    private String auditstatus;                                 // 审核状态
    /**
     * Created lazily by whichever request runs first, then reused by the query, submit and OCR
     * calls.
     */
    private UserServer mUserServer;
    private boolean whether;                                    // True：进入可编辑的完善信息页面

    /**
     * Builds the screen with the default title, then binds listeners before loading data, so that
     * values filled in from the server already pass through the text watchers.
     */
    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setTitle("完善身份证信息", R.drawable.new_back, 0);
        setContentView(R.layout.activity_improve_card_info);
        initView();
        initData();
    }

    /**
     * In edit mode the toolbar back button asks for confirmation first; in view mode it goes
     * straight to the base behaviour.
     */
    @Override
    protected void titleLeftonClick(final TextView view) {
        if (whether){
            new PopWindow.Builder(mContext)
                    .setStyle(PopWindow.PopWindowStyle.PopAlert)
                    .setTitle("温馨提示")
                    .setMessage("现在退出，修改资料将不会保存，确定退出吗？")
                    .setIsShowCircleBackground(true)
                    .addBottomButton(new PopItemAction("退出", PopItemAction.PopItemStyle.Bottom_Left,new PopItemAction.PopItemAction1Callback() {
                        @Override
                        public void onItemClick() {
                            // Calls the base class handler through the outer class, because a
                            // plain super call inside the anonymous callback would refer to the
                            // callback's own superclass.
                            ImproveCardInfoActivity.super.titleLeftonClick(view);
                        }
                    }))
                    .addBottomButton(new PopItemAction("继续填写", PopItemAction.PopItemStyle.Bottom_Right,new PopItemAction.PopItemAction1Callback() {
                        // "Continue editing" does nothing further, so the user stays on the form.
                        @Override
                        public void onItemClick() {

                        }
                    }))
                    .show();
        }else{
            super.titleLeftonClick(view);
        }
    }

    /**
     * Uses the same confirmation as the toolbar button, but only in edit mode; in view mode the
     * key goes to the base activity unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) && whether) {
            new PopWindow.Builder(mContext)
                    .setStyle(PopWindow.PopWindowStyle.PopAlert)
                    .setTitle("温馨提示")
                    .setMessage("现在退出，修改资料将不会保存，确定退出吗？")
                    .setIsShowCircleBackground(true)
                    .addBottomButton(new PopItemAction("退出", PopItemAction.PopItemStyle.Bottom_Left,new PopItemAction.PopItemAction1Callback() {
                        @Override
                        public void onItemClick() {
                            // btn_left is the base activity's toolbar button, passed here so that
                            // quitting by key takes the same exit path as tapping it.
                            ImproveCardInfoActivity.super.titleLeftonClick(btn_left);
                        }
                    }))
                    .addBottomButton(new PopItemAction("继续填写", PopItemAction.PopItemStyle.Bottom_Right,new PopItemAction.PopItemAction1Callback() {
                        @Override
                        public void onItemClick() {

                        }
                    }))
                    .show();
            // Returning true consumes the key event, so the activity is not closed before the user
            // answers the popup.
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initView() {
        // The "whether" extra defaults to false, so a plain launch opens the read-only view, and
        // the title is chosen to match.
        whether = getIntent().getBooleanExtra("whether",false);
        if (whether) {
            setTitle("完善身份证信息", R.drawable.new_back, 0);
        } else {
            setTitle("身份证信息", R.drawable.new_back, 0);
        }
        // Watches the ID number and, once it is at least 18 characters long, writes the birthday
        // and sex taken from fixed positions.
        et_improve_card_info_idnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String idnum = s.toString();
                // For example, "123456199001021234" gives year "1990", month "01" and day "02", so
                // the birthday becomes "1990-01-02".
                if (idnum.length() > 17) {
                    String year = idnum.substring(6, 10);
                    String month = idnum.substring(10, 12);
                    String day = idnum.substring(12, 14);
                    improve_card_info_birthday_tv.setText(year + "-" + month + "-" + day);
                    // Takes the second-to-last character; in the example it is '3', which is odd,
                    // so sex is set to 男, while an even digit gives 女.
                    String gender = idnum.substring(idnum.length() - 2, idnum.length() - 1);
                    if (Integer.parseInt(gender) % 2 == 0) {
                        improve_card_info_sex_tv.setText("女");
                    } else {
                        improve_card_info_sex_tv.setText("男");
                    }
                }
                // Runs on every edit, including short input, so the submit button follows the
                // number as it is typed.
                showBtnStatus();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 图片检测
        idv_improve_card_info_front.setCallBack(this);
        // Both image views report taps to this activity's selectImage and delteImage, and the
        // view's id picks the side.
        idv_improve_card_info_back.setCallBack(this);
        // Registers the shared watchers on the other fields; the ID number already has its own
        // watcher above.
        setEditListener();
    }

    private void initData( ) {
        // A single server query drives the first fill of the whole form.
        initInquireImproveCardInfo();
    }

    /**
     * <p>
     * (查询完善身份证信息) 数据
     */
    private void initInquireImproveCardInfo() {
        // The dialog and the server object are made on first use and shared with the submit and
        // OCR requests.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show("正在加载");

        if (mUserServer == null) {
            mUserServer = new UserServer();
        }

        // The handler dismisses the loading dialog on both paths, and on failure shows the
        // server's message as a toast before passing it to the base handler.
        mUserServer.inquireImproveCardInfo(new BaseHandler<ImproveCardInfoBean>() {

            @Override
            protected void handleSuccessMessage(ImproveCardInfoBean resObj) {
                progressDialog.dismiss();
                // A null result leaves the form empty, but the button state is still refreshed
                // below.
                if (resObj != null) {
                    initPerfectInformation(resObj);
                }
                showBtnStatus();
            }

            @Override
            protected void handleFailMessage(String msgStr) {
                progressDialog.dismiss();
                MyApplication.toast(msgStr);
                super.handleFailMessage(msgStr);
            }
        });
    }

    /**
     * 完善身份证信息
     */
    private void initPerfectInformation(ImproveCardInfoBean bean) {
        // Fixes the audit status first, because both the submit button's label and isCanCommit
        // depend on it after this call.
        auditstatus = bean.getAuditstatus();
        String isLoadData = bean.getIsLoadData();
        // Status "0" and "1" lock the form in view mode; "2" and "3" attach the reviewer's
        // per-field comments; any other value just hides the audit area.
        switch (auditstatus) {
            case "0":
                // In view mode with status "0" the audit-failure area is shown, photo deletion and
                // every field are disabled, and the button turns into "修改信息", which reopens the
                // page in edit mode.
                if (!whether) {
                    improve_card_info_audit_ll.setVisibility(View.VISIBLE);
                    improve_card_info_audit_view.setVisibility(View.VISIBLE);
                    idv_improve_card_info_front.setCloseEnabled(false);
                    idv_improve_card_info_back.setCloseEnabled(false);
                    improve_card_info_nation_rl.setEnabled(false);
                    improve_card_info_idvld_rl.setEnabled(false);
                    et_improve_driver_license_vehicleclass.setEnabled(false);
                    et_improve_card_info_idnum.setEnabled(false);
                    improve_card_info_sex_tv.setEnabled(false);
                    improve_card_info_nation_tv.setEnabled(false);
                    improve_card_info_birthday_tv.setEnabled(false);
                    improve_card_info_address_et.setEnabled(false);
                    improve_card_info_issuer_et.setEnabled(false);
                    dialog_improve_card_info_idvld.setEnabled(false);
                    improve_card_info_submit_tv.setText("修改信息");
                    improve_card_info_submit_tv.setBackgroundResource(R.drawable.homebtn_normal);
                }
                break;
            // Status "1" applies the same lock without the audit-failure area; isCanCommit then
            // returns true at once, so the "修改信息" button stays visible even though the fields are
            // locked.
            case "1":
                improve_card_info_audit_ll.setVisibility(View.GONE);
                improve_card_info_audit_view.setVisibility(View.GONE);
                if (!whether) {
                    improve_card_info_nation_rl.setEnabled(false);
                    improve_card_info_idvld_rl.setEnabled(false);
                    et_improve_driver_license_vehicleclass.setEnabled(false);
                    et_improve_card_info_idnum.setEnabled(false);
                    improve_card_info_sex_tv.setEnabled(false);
                    improve_card_info_nation_tv.setEnabled(false);
                    improve_card_info_birthday_tv.setEnabled(false);
                    improve_card_info_address_et.setEnabled(false);
                    improve_card_info_issuer_et.setEnabled(false);
                    dialog_improve_card_info_idvld.setEnabled(false);
                    improve_card_info_submit_tv.setText("修改信息");
                    improve_card_info_submit_tv.setBackgroundResource(R.drawable.homebtn_normal);
                    idv_improve_card_info_back.setCloseEnabled(false);
                    idv_improve_card_info_front.setCloseEnabled(false);
                }
                break;
            // Status "2" keeps the detail blocks as they are and only sets a comment on each field
            // and on both images.
            case "2":
                improve_card_info_audit_ll.setVisibility(View.GONE);
                improve_card_info_audit_view.setVisibility(View.GONE);
                // 增加提示语
                et_improve_driver_license_vehicleclass.setCommments(bean.getDrivername_comments());
                et_improve_card_info_idnum.setCommments(bean.getIdnum_comments());
                improve_card_info_sex_tv.setCommments(bean.getSex_comments());
                improve_card_info_nation_tv.setCommments(bean.getNation_comments());
                improve_card_info_birthday_tv.setCommments(bean.getBirthday_comments());
                improve_card_info_address_et.setCommments(bean.getAddress_comments());
                improve_card_info_issuer_et.setCommments(bean.getIssuer_comments());
                dialog_improve_card_info_idvld.setCommments(bean.getIdvld_comments());
                idv_improve_card_info_back.setCommments(bean.getBack_comments());
                idv_improve_card_info_front.setCommments(bean.getFront_comments());
                dialog_improve_card_info_idvld.setCommments(bean.getIdvld_comments());
                break;
            // Status "3" also hides both titles and detail blocks, although the isLoadData switch
            // below may show them again because it runs afterwards.
            case "3":
                improve_card_info_audit_ll.setVisibility(View.GONE);
                improve_card_info_audit_view.setVisibility(View.GONE);
                improve_card_info_front_tips_tv.setVisibility(View.GONE);
                improve_card_info_back_tips_tv.setVisibility(View.GONE);
                improve_card_info_front_message_ll.setVisibility(View.GONE);
                improve_card_info_back_message_ll.setVisibility(View.GONE);
                // 增加提示语
                et_improve_driver_license_vehicleclass.setCommments(bean.getDrivername_comments());
                et_improve_card_info_idnum.setCommments(bean.getIdnum_comments());
                improve_card_info_sex_tv.setCommments(bean.getSex_comments());
                improve_card_info_nation_tv.setCommments(bean.getNation_comments());
                improve_card_info_birthday_tv.setCommments(bean.getBirthday_comments());
                improve_card_info_address_et.setCommments(bean.getAddress_comments());
                improve_card_info_issuer_et.setCommments(bean.getIssuer_comments());
                dialog_improve_card_info_idvld.setCommments(bean.getIdvld_comments());
                idv_improve_card_info_back.setCommments(bean.getBack_comments());
                idv_improve_card_info_front.setCommments(bean.getFront_comments());
                dialog_improve_card_info_idvld.setCommments(bean.getIdvld_comments());
                break;
            default:
                improve_card_info_audit_ll.setVisibility(View.GONE);
                improve_card_info_audit_view.setVisibility(View.GONE);
                break;
        }
        // An isLoadData of "1" shows both sides' titles and detail blocks, "0" hides them, and any
        // other value leaves them as the audit switch set them.
        switch (isLoadData) {
            case "0":
                improve_card_info_front_tips_tv.setVisibility(View.GONE);
                improve_card_info_back_tips_tv.setVisibility(View.GONE);
                improve_card_info_front_message_ll.setVisibility(View.GONE);
                improve_card_info_back_message_ll.setVisibility(View.GONE);
                break;
            case "1":
                improve_card_info_front_tips_tv.setVisibility(View.VISIBLE);
                improve_card_info_back_tips_tv.setVisibility(View.VISIBLE);
                improve_card_info_front_message_ll.setVisibility(View.VISIBLE);
                improve_card_info_back_message_ll.setVisibility(View.VISIBLE);
                break;
        }
        // Stores the server's URLs so that isCanCommit and the submit request see the existing
        // photos even if no new one is taken.
        front = bean.getFront();
        back = bean.getBack();
        if (!TextUtils.isEmpty(front)) {
            idv_improve_card_info_front.setImageUrl(front);
        } else {
            idv_improve_card_info_front.setImageUrl("");
        }
        if (!TextUtils.isEmpty(back)) {
            idv_improve_card_info_back.setImageUrl(back);
        }else {
            idv_improve_card_info_back.setImageUrl(back);
        }
        // The ID number is set before sex and birthday, so the server values written next take the
        // place of any the number watcher derives.
        et_improve_driver_license_vehicleclass.setText(bean.getDrivername());
        et_improve_card_info_idnum.setText(bean.getIdnum());
        // Maps the stored code to a label: "0" becomes 女 and anything else 男; the submit request
        // turns the label back into "0" or "1".
        improve_card_info_sex_tv.setText(bean.getSex().equals("0") ? "女" : "男");
        improve_card_info_nation_tv.setText(bean.getNation());
        improve_card_info_birthday_tv.setText(bean.getBirthday());
        improve_card_info_address_et.setText(bean.getAddress());

        improve_card_info_issuer_et.setText(bean.getIssuer());
        dialog_improve_card_info_idvld.setText(bean.getIdvld());
    }


    /**
     * Receives clicks from the submit button and the nation row.
     */
    @Override
    public void setListenerAction(View v) {
        switch (v.getId()) {
            case R.id.improve_card_info_submit_tv:      // 完善信息
                // In view mode with status "0" or "1" the button does not submit; it starts a new
                // copy of this page with whether=true and closes the current one, so back
                // navigation does not return to the locked page.
                if (("0".equals(auditstatus) || "1".equals(auditstatus)) && !whether) {
                    Intent intent = new Intent(mContext,ImproveCardInfoActivity.class);
                    intent.putExtra("whether",true);
                    startActivity(intent);
                    finish();
                } else {
                    // In every other case, the edit mode and the other statuses, the button
                    // submits the current form.
                    initSubmitImproveCardInfo();
                }
                break;
            // Opens a web page for choosing the nation; the result comes back through
            // onActivityResult with request code 1.
            case R.id.improve_card_info_nation_rl:
                WebBrowseActivity.startOneBrowserResult(
                        mContext,
                        GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information2314/nations.html",
                        "选择民族");
                break;
            default:
                break;
        }
    }

    /**
     * Swaps the live submit button and its placeholder so that only one of them is ever visible.
     */
    private void showBtnStatus() {
        if (isCanCommit()) {
            improve_card_info_submit_tv_none.setVisibility(View.GONE);
            improve_card_info_submit_tv.setVisibility(View.VISIBLE);
        } else {
            improve_card_info_submit_tv_none.setVisibility(View.VISIBLE);
            improve_card_info_submit_tv.setVisibility(View.GONE);
        }
    }

    /**
     * Decides whether the submit button can be used from the audit state, both images, the date
     * comment and every field of the form.
     */
    private boolean isCanCommit() {
        // A status-"1" record seen in view mode can always go on to edit mode, so no field checks
        // are needed.
        if (!whether && "1".equals(auditstatus)){
            return true;
        }else{
            String drivers_name = et_improve_driver_license_vehicleclass.getText().toString();
            String drivers_idnum = et_improve_card_info_idnum.getText().toString();
            String drivers_sex = improve_card_info_sex_tv.getText().toString();
            String drivers_nation = improve_card_info_nation_tv.getText().toString();
            String drivers_birthday = improve_card_info_birthday_tv.getText().toString();
            String drivers_address = improve_card_info_address_et.getText().toString();
            String drivers_issuer = improve_card_info_issuer_et.getText().toString();
            String drivers_idvld = dialog_improve_card_info_idvld.getText().toString();
            // Each image view reports through getCommitStatus whether its photo can be submitted;
            // a false from either side blocks submission.
            if (!idv_improve_card_info_back.getCommitStatus()) {
                return false;
            }
            if (!idv_improve_card_info_front.getCommitStatus()) {
                return false;
            }
            // A comment still shown on the validity date blocks submission even when the date has
            // text.
            if (dialog_improve_card_info_idvld.isShowComments()){
                return false;
            }
            if (StringUtil.isEmpty(drivers_name)) {
                return false;
            }
            if (StringUtil.isEmpty(drivers_idnum)) {
                return false;
            }
            if (StringUtil.isEmpty(drivers_sex)) {
                return false;
            }
            if (StringUtil.isEmpty(drivers_nation)) {
                return false;
            }
            if (StringUtil.isEmpty(drivers_birthday)) {
                return false;
            }
            if (StringUtil.isEmpty(drivers_address)) {
                return false;
            }
            if (StringUtil.isEmpty(drivers_issuer)) {
                return false;
            }
            if (StringUtil.isEmpty(drivers_idvld)) {
                return false;
            }
            // The photo URLs are checked last; delteImage sets them to "", which makes this check
            // fail.
            if (StringUtil.isEmpty(front)) {
                return false;
            }
            if (StringUtil.isEmpty(back)) {
                return false;
            }
        }
        return true;
    }

    /* 输入变化时刷新提交按钮状态 */
    private TextWatcher textWatcherListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }
        // Refreshes the button after the edit has been applied, so isCanCommit reads the new text.
        @Override
        public void afterTextChanged(Editable s) {
            showBtnStatus();
        }
    };

    /**
     * The six text fields share one watcher; the ID number field is left out because its own
     * watcher already refreshes the button.
     */
    private void setEditListener(){
        et_improve_driver_license_vehicleclass.addTextChangedListener(textWatcherListener);
        improve_card_info_sex_tv.addTextChangedListener(textWatcherListener);
        improve_card_info_nation_tv.addTextChangedListener(textWatcherListener);
        improve_card_info_birthday_tv.addTextChangedListener(textWatcherListener);
        improve_card_info_address_et.addTextChangedListener(textWatcherListener);
        improve_card_info_issuer_et.addTextChangedListener(textWatcherListener);
        // The validity date comes from a dialog rather than typing, so its select callback takes
        // the place of a text watcher.
        dialog_improve_card_info_idvld.setCallBack(dialogInterface);
    }

    /**
     * Re-checks the submit button once a date has been picked.
     */
    private DialogDateInterface dialogInterface = new DialogDateInterface() {
        @Override
        public void onSelect(DateBean bean) {
            showBtnStatus();
        }
    };


    /**
     * <p>
     * (提交完善信息) 数据
     */
    private void initSubmitImproveCardInfo() {
        // Reads the form values as they are shown, so whatever the user edited after OCR is what
        // gets sent.
        String drivers_name = et_improve_driver_license_vehicleclass.getText().toString();
        String drivers_idnum = et_improve_card_info_idnum.getText().toString();
        String drivers_sex = improve_card_info_sex_tv.getText().toString();
        String drivers_nation = improve_card_info_nation_tv.getText().toString();
        String drivers_birthday = improve_card_info_birthday_tv.getText().toString();
        String drivers_address = improve_card_info_address_et.getText().toString();
        String drivers_issuer = improve_card_info_issuer_et.getText().toString();
        String drivers_idvld = dialog_improve_card_info_idvld.getText().toString();
        // Turns the label back into the stored code: 女 becomes "0", and any other text, including
        // an empty one, becomes "1".
        drivers_sex = drivers_sex.equals("女") ? "0" : "1";
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show("正在加载");
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }
        // Sends both photo URLs together with the eight text fields, in the order this UserServer
        // call takes them.
        mUserServer.submitImproveCardInfo(front, back, drivers_name, drivers_idnum, drivers_sex,
                drivers_nation, drivers_birthday, drivers_address, drivers_issuer, drivers_idvld, new BaseHandler<String>() {
                    @Override
                    protected void handleSuccessMessage(String resObj) {
                        progressDialog.dismiss();
                        // Only the result string "0000" opens the success page (type 0) and closes
                        // this form; any other result just dismisses the dialog and leaves the
                        // form as it is.
                        if ("0000".equals(resObj)) {
                            Intent intent = new Intent(mContext, ImproveSubmitsSuccessActivity.class);
                            intent.putExtra("type", 0);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    protected void handleFailMessage(String msgStr) {
                        progressDialog.dismiss();
                        MyApplication.toast(msgStr);
                        super.handleFailMessage(msgStr);
                    }
                });
    }

    /**
     * Handles three kinds of result: the nation pick and the front and back photos.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Android's Activity.RESULT_OK, so cancelled pages change no data, though the button
        // state is still refreshed at the end.
        if (resultCode == -1) {
            switch (requestCode) {
                // The nation page returns a JSON string whose "data" field holds more JSON; its
                // "value" field becomes the nation text, and a parse error leaves the field as it
                // was.
                case 1:
                    String jsonStr = data.getStringExtra("setjsdata");
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        String dataStr = jsonObject.optString("data");
                        JSONObject jsonObject1 = new JSONObject(dataStr);
                        String valueStr = jsonObject1.optString("value");
                        improve_card_info_nation_tv.setText(valueStr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // The front photo path goes to OCR as page type "homepage", and the back photo
                // below as "subpage", both with card type "idcard".
                case CARD_FRONT_CODE:
                    String path11 = data.getStringExtra("path");
                    // An empty path returns at once, skipping the showBtnStatus call at the end of
                    // this method.
                    if (StringUtil.isEmpty(path11)) {
                        return;
                    }
                    initGetUseraction(CARD_FRONT_CODE, path11, "idcard", "homepage");
                    break;
                case CARD_BACK_CODE:
                    String path22 = data.getStringExtra("path");
                    if (StringUtil.isEmpty(path22)) {
                        return;
                    }
                    initGetUseraction(CARD_BACK_CODE, path22, "idcard", "subpage");
                    break;
            }
        }
        // Reached after every handled or unrecognised result, except for the early returns on an
        // empty path.
        showBtnStatus();
    }


    /**
     * Uploads one photo for OCR and passes the request code on to initOcr, so the result fills the
     * matching side.
     */
    private void initGetUseraction(final int code, String path, String cardType, String pageType) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show("正在加载");
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }
        // The image file at the given path is sent as a Base64 string rather than as a file
        // upload.
        String base64 = Util.imageToBase64(path);
        mUserServer.getUseraction(base64, cardType, pageType, new BaseHandler<OcrBean>() {
            @Override
            protected void handleSuccessMessage(OcrBean resObj) {
                progressDialog.dismiss();
                // A null OCR result changes nothing and asks the user to upload again; a non-null
                // one fills the form, and the button is refreshed either way.
                if (resObj != null) {
                    initOcr(code, resObj);
                    showBtnStatus();
                } else {
                    MyApplication.toast("识别错误，请重新上传");
                }
                showBtnStatus();
            }

            @Override
            protected void handleFailMessage(String msgStr) {
                progressDialog.dismiss();
                MyApplication.toast(msgStr);
                super.handleFailMessage(msgStr);
            }
        });
    }

    /**
     * Fills one side of the card from an OCR result, overwriting what the user typed earlier for
     * the same fields.
     */
    private void initOcr(final int code, OcrBean bean) {
        switch (code) {
            case CARD_FRONT_CODE:
                improve_card_info_front_tips_tv.setVisibility(View.VISIBLE);
                improve_card_info_front_message_ll.setVisibility(View.VISIBLE);
                // The OCR reply returns the stored image URL, and this URL replaces the earlier
                // front value that will be submitted.
                front = bean.getIdcardimgurl();
                idv_improve_card_info_front.setImageUrl(front);
                et_improve_driver_license_vehicleclass.setText(bean.getName());
                et_improve_card_info_idnum.setText(bean.getIdnum());
                // Sex is written after the ID number, so the OCR sex takes the place of any value
                // the number watcher derived.
                improve_card_info_sex_tv.setText(bean.getSex());
                improve_card_info_nation_tv.setText(bean.getNation());
                improve_card_info_address_et.setText(bean.getAddress());

                // The birthday is sliced from the OCR number the same way as in the text watcher.
                // An empty or too short number leaves the birthday blank.
                String idnum = bean.getIdnum();
                StringBuilder builder = new StringBuilder("");
                // This check needs only 14 characters, for example "12345619900102" gives
                // "1990-01-02", whereas the text watcher waits for 18.
                if (!StringUtil.isEmpty(idnum) && idnum.length() >= 14) {
                    String year = idnum.substring(6, 10);
                    String month = idnum.substring(10, 12);
                    String day = idnum.substring(12, 14);
                    builder.append(year);
                    builder.append("-");
                    builder.append(month);
                    builder.append("-");
                    builder.append(day);
                }
                // A missing or short number writes an empty birthday, which keeps the submit
                // button disabled until a birthday is entered.
                improve_card_info_birthday_tv.setText(builder.toString());

                /* 检测是否可用图片 */
                String idcardimgurlText = bean.getIdcardimgurlText();
                // Replaces the front image's comment with the OCR reply's text, which
                // getCommitStatus may then use to judge the photo.
                idv_improve_card_info_front.setCommments(idcardimgurlText);
                break;
            case CARD_BACK_CODE:
                improve_card_info_back_tips_tv.setVisibility(View.VISIBLE);
                improve_card_info_back_message_ll.setVisibility(View.VISIBLE);
                // The back side takes its own stored image URL, the issuing authority and the
                // validity period from the OCR reply.
                back = bean.getIdcardimgreverse();
                idv_improve_card_info_back.setImageUrl(back);
                improve_card_info_issuer_et.setText(bean.getOrganization());
                // The validity comment is cleared next, because isCanCommit keeps submission
                // blocked while that view reports a shown comment.
                dialog_improve_card_info_idvld.setText(bean.getIdcardvalidity());
                // 清空有效日期的提示
                dialog_improve_card_info_idvld.setCommments(null);
                // 替换图片提示信息
                String idcardimgreverseText = bean.getIdcardimgreverseText();
                idv_improve_card_info_back.setCommments(idcardimgreverseText);
                break;
        }
    }

    /**
     * Opens the photo page for the tapped side; type 1 is the front and type 2 the back, and the
     * request code sends the result to the matching OCR call.
     */
    @Override
    public void selectImage(View v) {
        switch (v.getId()) {
            case R.id.idv_improve_card_info_front:
                Intent intent = new Intent(mContext, NewPreTakePhotoActivity.class);
                intent.putExtra("type", 1);        // 身份证正面
                startActivityForResult(intent, CARD_FRONT_CODE);
                break;
            case R.id.idv_improve_card_info_back:
                Intent intent1 = new Intent(mContext, NewPreTakePhotoActivity.class);
                intent1.putExtra("type", 2);
                startActivityForResult(intent1, CARD_BACK_CODE);
                break;
        }
    }

    /**
     * Clears a side's URL and hides its title and details, so isCanCommit fails until a new photo
     * is uploaded, except for a status-"1" record in view mode.
     */
    @Override
    public void delteImage(View v) {
        switch (v.getId()) {
            case R.id.idv_improve_card_info_front:
                front = "";
                improve_card_info_front_tips_tv.setVisibility(View.GONE);
                improve_card_info_front_message_ll.setVisibility(View.GONE);
                idv_improve_card_info_front.setImageUrl(front);
                break;
            case R.id.idv_improve_card_info_back:
                back = "";
                improve_card_info_back_tips_tv.setVisibility(View.GONE);
                improve_card_info_back_message_ll.setVisibility(View.GONE);
                idv_improve_card_info_back.setImageUrl(back);
                break;
        }
        // Refreshes the button once, whichever side was deleted.
        showBtnStatus();
    }
}
