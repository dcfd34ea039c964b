/*
 * Loads the driver's stored vehicle-licence record from the server, fills an editable form and
 * photo slots with it, and sends the edited record back. Startup runs setEditListener, then
 * initData, then initInquireImproveDriverPermit, whose reply reaches initPerfectInformation and
 * then showBtnStatus. Photos come from a capture screen (front and back, read by server OCR
 * through initGetUseraction and initOcr) or from camera or album (the person-and-vehicle photo,
 * through initGetUploadPicture). Choice fields open web pickers whose replies onActivityResult
 * decodes by web_type. Fields keep server codes and ids next to the displayed names, and every
 * input path ends in showBtnStatus, which decides through isCanCommit whether the submit button
 * appears.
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
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.Util;
import cn.alrolix.driver.user.bean.DateBean;
import cn.alrolix.driver.user.bean.ImproveDriverPermitBean;
import cn.alrolix.driver.user.bean.OcrBean;
import cn.alrolix.driver.user.bussiness.UserServer;
import cn.alrolix.driver.user.view.DialogView.DialogDateInterface;
import cn.alrolix.driver.user.view.DialogView.DialogDateView;
import cn.alrolix.driver.user.view.DialogView.DialogSeatInterface;
import cn.alrolix.driver.user.view.DialogView.DialogSeatView;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for viewing or editing vehicle-licence details; the "whether" intent extra picks
 * read-only viewing (false) or editing (true), and ImageDiscernInterface delivers taps on the
 * three photo slots to selectImage and delteImage.
 */
public class ImproveDriverPermitActivity extends BaseTranslucentActivity implements ImageDiscernInterface {
    /**
     * Request codes for the licence front, back and person-with-vehicle captures; executeSchedule
     * switches on the same numbers written as literals, so a change here must be made there too.
     */
    private final int DRIVER_PERMIT_FRONT_CODE = 1001;
    private final int DRIVER_PERMIT_BACK_CODE = 1002;
    private final int DRIVER_PERMIT_PEOPLEVEHICLE_CODE = 1003;
    /**
     * The ids handled in setListenerAction are this submit view and the annotated picker rows
     * below; the unannotated views get no click handling from that method.
     */
    @TAInject
    private TextView improve_driver_permit_submit_tv;
    /**
     * Input views below are TextCommentView, DialogDateView and DialogSeatView; each can show a
     * server or validation comment, and isCanCommit treats a shown comment as blocking.
     */
    private TextCommentView improve_driver_permit_plateno_et;//车牌号码
    private TextCommentView improve_driver_permit_mastername_et;//所有人
    private TextCommentView improve_driver_permit_brand_tv;//品牌型号
    private DialogDateView dialog_improve_driver_permit_regdate;//注册日期
    private TextCommentView improve_driver_permit_engineid_et;//发动机号码
    private TextCommentView improve_driver_permit_vin_et;//车辆识别代号
    private TextCommentView improve_driver_permit_vehicletype_tv;//车辆型号
    private TextCommentView improve_driver_permit_fueltype_tv;//车辆燃油
    private DialogSeatView dialog_improve_driver_permit_guestno;//核定载人数
    private DialogDateView dialog_improve_driver_permit_nextexamdate;//下次检验日期
    private TextCommentView improve_driver_permit_color_tv;//车辆颜色
    private TextCommentView improve_driver_permit_brandcolor_tv;//车牌颜色
    @TAInject
    private RelativeLayout improve_driver_permit_brand_rl;//品牌型号
    @TAInject
    private RelativeLayout improve_driver_permit_regdate_rl;//注册日期
    @TAInject
    private RelativeLayout improve_driver_permit_vehicletype_rl;//车辆型号
    @TAInject
    private RelativeLayout improve_driver_permit_fueltype_rl;//车辆燃料类型
    @TAInject
    private RelativeLayout improve_driver_permit_guestno_rl;//核载人数
    @TAInject
    private RelativeLayout improve_driver_permit_nextexamdate_rl;//下次检验日期
    @TAInject
    private RelativeLayout improve_driver_permit_color_rl;//车辆颜色
    @TAInject
    private RelativeLayout improve_driver_permit_brandcolor_rl;//车牌颜色
    private ImageDiscernView idv_improve_driver_permit_front;//正面照
    private ImageDiscernView idv_improve_driver_permit_back;//反面照
    private ImageDiscernView idv_improve_driver_permit_peoplevehicle;//人车照
    private TextView improve_driver_permit_front_tips_tv;
    private TextView improve_driver_permit_back_tips_tv;
    private TextView improve_driver_permit_peoplevehicle_tips_tv;
    private LinearLayout improve_driver_permit_front_message_ll;
    private LinearLayout improve_driver_permit_back_message_ll;
    private LinearLayout mprove_driver_permit_peoplevehicle_message_ll;
    /**
     * Bottom sheet offering camera or album; it is built on first use and reused afterwards.
     */
    private BottomSheetDialog dialog;
    private UserServer mUserServer;
    /**
     * Loading dialog created lazily and shared by the load, submit and upload requests.
     */
    private ProgressDialog progressDialog;

    /**
     * Audit status string from the server; initPerfectInformation branches on "0" to "3", and the
     * submit logic treats "0" and "1" differently from all other values.
     */
    private String auditstatus;//审核状态
    private LinearLayout improve_driver_permit_audit_ll;
    private View improve_driver_permit_audit_view;
    private TextView improve_driver_permit_submit_tv_none;
    /**
     * True when opened with the "whether" extra set, meaning the form is editable and leaving asks
     * for confirmation; false (the default) locks the form for statuses "0" and "1".
     */
    private boolean whether;
    /**
     * Records which web picker was opened last, because the picker result carries no type of its
     * own; onActivityResult interprets the returned JSON by this value.
     */
    private int web_type;//1 品牌型号，2 车辆型号，3 车辆燃油，4 车辆颜色，5 车牌颜色
    /**
     * The brand, type, plate-colour, vehicle-type and fuel values are codes and ids kept apart
     * from the visible text, because submission sends these fields, not the displayed names.
     */
    private String brand;//品牌
    private String brandid;//品牌id
    private String brandtype;//品牌类型
    private String brandcolor;//车牌颜色编号
    private String vehicletypeid;//车辆型号id
    private String vehicletype;//车辆型号
    private String fueltype;//车辆燃料类型
    /**
     * Server URLs of the three photos; an empty value means no photo, which makes selectImage
     * offer capture instead of preview and makes isCanCommit return false.
     */
    private String front;//正面照
    private String back;//反面照
    private String peoplevehicle;//人车照
    /**
     * Name of the camera output file in the external cache directory, set just before capture and
     * resolved to a path when the camera result returns.
     */
    private String photoName;
    private static final int TAKEPHOTO_RESULTCODE = 10001;
    private static final int START_ALBUM_REQUESTCODE = 10002;
    /**
     * Only the value 6 is ever set (when the person-with-vehicle slot is empty), and camera or
     * album results are processed only when it holds 6.
     */
    private int picture_type;//上传图片种类


    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        // This title is replaced in initData once the "whether" extra has been read.
        setTitle("完善行驶证信息", R.drawable.new_back, 0);
        setContentView(R.layout.activity_improve_driver_permit);
        // Listeners are attached before any data is loaded, so values written later by
        // initPerfectInformation, OCR or pickers pass through the watchers and refresh the button.
        setEditListener();
        initData();
    }

    private void initData() {
        // The activity is the callback for all three photo views, so their select and delete taps
        // arrive at selectImage and delteImage.
        idv_improve_driver_permit_back.setCallBack(this);
        idv_improve_driver_permit_front.setCallBack(this);
        idv_improve_driver_permit_peoplevehicle.setCallBack(this);
        whether = getIntent().getBooleanExtra("whether", false);
        if (whether) {
            setTitle("完善行程驶证信息", R.drawable.new_back, 0);
        } else {
            setTitle("行驶证信息", R.drawable.new_back, 0);
        }
        initInquireImproveDriverPermit();
    }

    /**
     * 获取默认用户完善的行驶证信息---以及审核状态
     */
    private void initInquireImproveDriverPermit() {
        // Both the dialog and the service object are created only if absent, so repeated calls
        // reuse one instance.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show("正在加载");
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }
        // The reply arrives asynchronously; the dialog is dismissed in both outcomes before
        // anything else happens.
        mUserServer.inquireImproveDriverPermit(new BaseHandler<ImproveDriverPermitBean>() {
            @Override
            protected void handleSuccessMessage(ImproveDriverPermitBean info) {
                progressDialog.dismiss();
                // A null record leaves the form empty, but the button state is still recalculated
                // so the placeholder shows.
                if (info != null) {
                    initPerfectInformation(info);
                }
                showBtnStatus();
            }

            @Override
            protected void handleFailMessage(String msgCode) {
                progressDialog.dismiss();
                MyApplication.toast(msgCode);
                super.handleFailMessage(msgCode);
            }
        });
    }

    /**
     * Applies the audit status (locking, banner, per-field comments), then photo-tip visibility
     * from isLoadData, then copies every value into views and hidden fields; the isLoadData step
     * must come after the status step because it overrides tip visibility.
     */
    private void initPerfectInformation(ImproveDriverPermitBean info) {
        auditstatus = info.getAuditstatus();
        String isLoadData = info.getIsLoadData();
        // Switching on a String needs a non-null value, so the server must always supply
        // auditstatus (and isLoadData below).
        switch (auditstatus) {
            case "0":
                improve_driver_permit_front_tips_tv.setVisibility(View.VISIBLE);//正面提示
                improve_driver_permit_back_tips_tv.setVisibility(View.VISIBLE);//反面提示
                improve_driver_permit_peoplevehicle_tips_tv.setVisibility(View.VISIBLE);//人车照提示
                improve_driver_permit_front_message_ll.setVisibility(View.VISIBLE);//正面审核提示
                improve_driver_permit_back_message_ll.setVisibility(View.VISIBLE);//反面审核提示
                mprove_driver_permit_peoplevehicle_message_ll.setVisibility(View.VISIBLE);//人车照审核提示
                // In read-only mode every photo delete control, picker row and input is disabled
                // and the submit button is relabelled so that pressing it opens the editable copy
                // of this screen.
                if (!whether) {
                    improve_driver_permit_audit_ll.setVisibility(View.VISIBLE);
                    improve_driver_permit_audit_view.setVisibility(View.VISIBLE);
                    idv_improve_driver_permit_front.setCloseEnabled(false);
                    idv_improve_driver_permit_back.setCloseEnabled(false);
                    idv_improve_driver_permit_peoplevehicle.setCloseEnabled(false);
                    improve_driver_permit_brand_rl.setEnabled(false);
                    improve_driver_permit_regdate_rl.setEnabled(false);
                    improve_driver_permit_vehicletype_rl.setEnabled(false);
                    improve_driver_permit_fueltype_rl.setEnabled(false);
                    improve_driver_permit_guestno_rl.setEnabled(false);
                    improve_driver_permit_nextexamdate_rl.setEnabled(false);
                    improve_driver_permit_color_rl.setEnabled(false);
                    improve_driver_permit_brandcolor_rl.setEnabled(false);
                    improve_driver_permit_plateno_et.setEnabled(false);
                    improve_driver_permit_mastername_et.setEnabled(false);
                    improve_driver_permit_brand_tv.setEnabled(false);
                    dialog_improve_driver_permit_regdate.setEnabled(false);
                    improve_driver_permit_engineid_et.setEnabled(false);
                    improve_driver_permit_vin_et.setEnabled(false);
                    improve_driver_permit_vehicletype_tv.setEnabled(false);
                    improve_driver_permit_fueltype_tv.setEnabled(false);
                    dialog_improve_driver_permit_guestno.setEnabled(false);
                    dialog_improve_driver_permit_nextexamdate.setEnabled(false);
                    improve_driver_permit_color_tv.setEnabled(false);
                    improve_driver_permit_brandcolor_tv.setEnabled(false);
                    improve_driver_permit_submit_tv.setText("修改信息");
                    improve_driver_permit_submit_tv.setBackgroundResource(R.drawable.homebtn_normal);
                }
                break;
            // Same locking as status "0" but without showing the audit banner or changing the tip
            // visibility.
            case "1":
                improve_driver_permit_audit_ll.setVisibility(View.GONE);
                improve_driver_permit_audit_view.setVisibility(View.GONE);
                if (!whether) {
                    improve_driver_permit_submit_tv.setText("修改信息");
                    improve_driver_permit_submit_tv.setBackgroundResource(R.drawable.homebtn_normal);
                    idv_improve_driver_permit_front.setCloseEnabled(false);
                    idv_improve_driver_permit_back.setCloseEnabled(false);
                    idv_improve_driver_permit_peoplevehicle.setCloseEnabled(false);
                    improve_driver_permit_brand_rl.setEnabled(false);
                    improve_driver_permit_regdate_rl.setEnabled(false);
                    improve_driver_permit_vehicletype_rl.setEnabled(false);
                    improve_driver_permit_fueltype_rl.setEnabled(false);
                    improve_driver_permit_guestno_rl.setEnabled(false);
                    improve_driver_permit_nextexamdate_rl.setEnabled(false);
                    improve_driver_permit_color_rl.setEnabled(false);
                    improve_driver_permit_brandcolor_rl.setEnabled(false);
                    improve_driver_permit_plateno_et.setEnabled(false);
                    improve_driver_permit_mastername_et.setEnabled(false);
                    improve_driver_permit_brand_tv.setEnabled(false);
                    dialog_improve_driver_permit_regdate.setEnabled(false);
                    improve_driver_permit_engineid_et.setEnabled(false);
                    improve_driver_permit_vin_et.setEnabled(false);
                    improve_driver_permit_vehicletype_tv.setEnabled(false);
                    improve_driver_permit_fueltype_tv.setEnabled(false);
                    dialog_improve_driver_permit_guestno.setEnabled(false);
                    dialog_improve_driver_permit_nextexamdate.setEnabled(false);
                    improve_driver_permit_color_tv.setEnabled(false);
                    improve_driver_permit_brandcolor_tv.setEnabled(false);
                }
                break;
            // Statuses "2" and "3" take identical steps: each field and photo gets the server's
            // comment for it, and any comment that shows then keeps isCanCommit false until it is
            // cleared.
            case "2":
                improve_driver_permit_audit_ll.setVisibility(View.GONE);
                improve_driver_permit_audit_view.setVisibility(View.GONE);
                idv_improve_driver_permit_front.setCommments(info.getFront_comments());
                idv_improve_driver_permit_back.setCommments(info.getBack_comments());
                idv_improve_driver_permit_peoplevehicle.setCommments(info.getPeoplevehicle_comments());
                improve_driver_permit_plateno_et.setCommments(info.getPlateno_comments());
                improve_driver_permit_mastername_et.setCommments(info.getMastername_comments());
                improve_driver_permit_brand_tv.setCommments(info.getBrand_comments());
                dialog_improve_driver_permit_regdate.setCommments(info.getRegdate_comments());
                improve_driver_permit_engineid_et.setCommments(info.getEngineid_comments());
                improve_driver_permit_vin_et.setCommments(info.getVin_comments());
                improve_driver_permit_vehicletype_tv.setCommments(info.getVehicletype_comments());
                improve_driver_permit_fueltype_tv.setCommments(info.getFueltype_comments());
                dialog_improve_driver_permit_guestno.setCommments(info.getGuestno_comments());
                dialog_improve_driver_permit_nextexamdate.setCommments(info.getNextexamdate_comments());
                improve_driver_permit_color_tv.setCommments(info.getColor_comments());
                improve_driver_permit_brandcolor_tv.setCommments(info.getBrandcolor_comments());
                break;
            case "3":
                improve_driver_permit_audit_ll.setVisibility(View.GONE);
                improve_driver_permit_audit_view.setVisibility(View.GONE);
                idv_improve_driver_permit_front.setCommments(info.getFront_comments());
                idv_improve_driver_permit_back.setCommments(info.getBack_comments());
                idv_improve_driver_permit_peoplevehicle.setCommments(info.getPeoplevehicle_comments());
                improve_driver_permit_plateno_et.setCommments(info.getPlateno_comments());
                improve_driver_permit_mastername_et.setCommments(info.getMastername_comments());
                improve_driver_permit_brand_tv.setCommments(info.getBrand_comments());
                dialog_improve_driver_permit_regdate.setCommments(info.getRegdate_comments());
                improve_driver_permit_engineid_et.setCommments(info.getEngineid_comments());
                improve_driver_permit_vin_et.setCommments(info.getVin_comments());
                improve_driver_permit_vehicletype_tv.setCommments(info.getVehicletype_comments());
                improve_driver_permit_fueltype_tv.setCommments(info.getFueltype_comments());
                dialog_improve_driver_permit_guestno.setCommments(info.getGuestno_comments());
                dialog_improve_driver_permit_nextexamdate.setCommments(info.getNextexamdate_comments());
                improve_driver_permit_color_tv.setCommments(info.getColor_comments());
                improve_driver_permit_brandcolor_tv.setCommments(info.getBrandcolor_comments());
                break;
            // Any other status, such as an empty string, only hides the audit banner and divider.
            default:
                improve_driver_permit_audit_ll.setVisibility(View.GONE);
                improve_driver_permit_audit_view.setVisibility(View.GONE);
                break;
        }
        // "0" hides all photo tips and messages, even if status "0" just showed them; "1" shows
        // them; any other value leaves them as the status step set them.
        switch (isLoadData) {
            case "0"://无数据
                improve_driver_permit_front_tips_tv.setVisibility(View.GONE);//正面提示
                improve_driver_permit_back_tips_tv.setVisibility(View.GONE);//反面提示
                improve_driver_permit_peoplevehicle_tips_tv.setVisibility(View.GONE);//人车照提示
                improve_driver_permit_front_message_ll.setVisibility(View.GONE);//正面审核提示
                improve_driver_permit_back_message_ll.setVisibility(View.GONE);//反面审核提示
                mprove_driver_permit_peoplevehicle_message_ll.setVisibility(View.GONE);//人车照审核提示
                break;
            case "1"://有数据
                improve_driver_permit_front_tips_tv.setVisibility(View.VISIBLE);//正面提示
                improve_driver_permit_back_tips_tv.setVisibility(View.VISIBLE);//反面提示
                improve_driver_permit_peoplevehicle_tips_tv.setVisibility(View.VISIBLE);//人车照提示
                improve_driver_permit_front_message_ll.setVisibility(View.VISIBLE);//正面审核提示
                improve_driver_permit_back_message_ll.setVisibility(View.VISIBLE);//反面审核提示
                mprove_driver_permit_peoplevehicle_message_ll.setVisibility(View.VISIBLE);//人车照审核提示
                break;
        }
        front = info.getFront();
        back = info.getBack();
        peoplevehicle = info.getPeoplevehicle();
        // Each photo view receives the stored value whether it is empty or not.
        if (!TextUtils.isEmpty(front)) {
            idv_improve_driver_permit_front.setImageUrl(front);
        } else {
            idv_improve_driver_permit_front.setImageUrl(front);
        }
        if (!TextUtils.isEmpty(back)) {
            idv_improve_driver_permit_back.setImageUrl(back);
        } else {
            idv_improve_driver_permit_back.setImageUrl(back);
        }
        if (!TextUtils.isEmpty(peoplevehicle)) {
            idv_improve_driver_permit_peoplevehicle.setImageUrl(peoplevehicle);
        } else {
            idv_improve_driver_permit_peoplevehicle.setImageUrl(peoplevehicle);
        }
        improve_driver_permit_plateno_et.setText(info.getPlateno());
        improve_driver_permit_mastername_et.setText(info.getMastername());
        // Shown as brand and type joined by a slash, for example "A" and "B" give "A/B"; the brand
        // picker writes the same format.
        improve_driver_permit_brand_tv.setText(info.getBrand() + "/" + info.getBrandtype());
        dialog_improve_driver_permit_regdate.setText(info.getRegdate());
        improve_driver_permit_engineid_et.setText(info.getEngineid());
        improve_driver_permit_vin_et.setText(info.getVin());
        improve_driver_permit_vehicletype_tv.setText(info.getVehicletypename());
        improve_driver_permit_fueltype_tv.setText(info.getFueltypename());
        dialog_improve_driver_permit_guestno.setText(info.getGuestno());
        dialog_improve_driver_permit_nextexamdate.setText(info.getNextexamdate());
        improve_driver_permit_color_tv.setText(info.getColor());
        improve_driver_permit_brandcolor_tv.setText(info.getBrandcolorname());
        // These ids and codes must be restored as well as the texts, because isCanCommit checks
        // them and initSubmitImproveDriverPermit sends them.
        brand = info.getBrand();
        brandid = info.getBrandid();
        brandtype = info.getBrandtype();
        vehicletypeid = info.getVehicletypeid();
        vehicletype = info.getVehicletype();
        fueltype = info.getFueltype();
        brandcolor = info.getBrandcolor();
    }


    @Override
    public void setListenerAction(View v) {
        switch (v.getId()) {
            case R.id.improve_driver_permit_brand_rl://品牌/型号
                web_type = 1;
                // The page result returns to onActivityResult under request code 1, with the
                // choice in the "setjsdata" extra.
                WebBrowseActivity.startOneBrowserResult(mContext, GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information2314/carbrand.html", "选择车辆品牌");
                break;
            case R.id.improve_driver_permit_vehicletype_rl://车辆型号
                web_type = 2;
                WebBrowseActivity.startOneBrowserResult(mContext, GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information2314/cartype.html", "选择车辆型号");
                break;
            case R.id.improve_driver_permit_fueltype_rl://车辆燃料类型
                web_type = 3;
                WebBrowseActivity.startOneBrowserResult(mContext, GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information2314/oiltype.html", "车辆燃油类型");
                break;
            case R.id.improve_driver_permit_color_rl://车辆颜色
                web_type = 4;
                WebBrowseActivity.startOneBrowserResult(mContext, GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information2314/carcolor.html", "选择车辆颜色");
                break;
            case R.id.improve_driver_permit_brandcolor_rl://车牌颜色
                web_type = 5;
                WebBrowseActivity.startOneBrowserResult(mContext, GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information2314/carbrandcolor.html", "选择车牌颜色");
                break;
            case R.id.improve_driver_permit_submit_tv:
                // For statuses "0" and "1" the button submits only in editable mode; in read-only
                // mode it reopens this screen with "whether" true and closes the current one.
                // Every other status submits directly.
                if ("0".equals(auditstatus) || "1".equals(auditstatus)) {
                    if (whether) {
                        initSubmitImproveDriverPermit();
                    } else {
                        Intent intent = new Intent(mContext, ImproveDriverPermitActivity.class);
                        intent.putExtra("whether", true);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    initSubmitImproveDriverPermit();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交按钮状态
     */
    private void showBtnStatus() {
        // Exactly one of the two buttons is visible: the real submit view when isCanCommit passes,
        // otherwise the placeholder.
        if (isCanCommit()) {
            improve_driver_permit_submit_tv_none.setVisibility(View.GONE);
            improve_driver_permit_submit_tv.setVisibility(View.VISIBLE);
        } else {
            improve_driver_permit_submit_tv_none.setVisibility(View.VISIBLE);
            improve_driver_permit_submit_tv.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in a fixed order and return false at the first failure: photo commit states, then
     * visible comments, then empty texts, then photo URLs, then hidden codes.
     */
    private boolean isCanCommit() {
        // A read-only screen with status "1" can always press the button, since pressing it only
        // opens the editable screen; status "0" gets no such shortcut and must pass every check.
        if (!whether && "1".equals(auditstatus)) {
            return true;
        }
        String plateno = improve_driver_permit_plateno_et.getText().toString();
        String mastername = improve_driver_permit_mastername_et.getText().toString();
        String regdate = dialog_improve_driver_permit_regdate.getText().toString();
        String engineid = improve_driver_permit_engineid_et.getText().toString();
        String vin = improve_driver_permit_vin_et.getText().toString();
        String guestno = dialog_improve_driver_permit_guestno.getText().toString();
        String nextexamdate = dialog_improve_driver_permit_nextexamdate.getText().toString();
        String color = improve_driver_permit_color_tv.getText().toString();

        String brands = improve_driver_permit_brand_tv.getText().toString();
        String vehicletypes = improve_driver_permit_vehicletype_tv.getText().toString();
        // Each photo view reports its own readiness through getCommitStatus; all three must be
        // ready.
        if (!idv_improve_driver_permit_peoplevehicle.getCommitStatus()) {
            return false;
        } else if (!idv_improve_driver_permit_back.getCommitStatus()) {
            return false;
        } else if (!idv_improve_driver_permit_front.getCommitStatus()) {
            return false;
        }
        // A visible comment on any of these eight fields blocks submission; the brand,
        // vehicle-type, fuel and plate-colour views are not checked for comments.
        if (improve_driver_permit_plateno_et.isShowComments()) {
            return false;
        }
        if (improve_driver_permit_mastername_et.isShowComments()) {
            return false;
        }
        if (improve_driver_permit_engineid_et.isShowComments()) {
            return false;
        }
        if (improve_driver_permit_vin_et.isShowComments()) {
            return false;
        }
        if (improve_driver_permit_color_tv.isShowComments()) {
            return false;
        }
        if (dialog_improve_driver_permit_guestno.isShowComments()) {
            return false;
        }
        if (dialog_improve_driver_permit_nextexamdate.isShowComments()) {
            return false;
        }
        if (dialog_improve_driver_permit_regdate.isShowComments()) {
            return false;
        }
        // Brand and vehicle-type texts are checked, but fuel and plate-colour texts are not; for
        // those two only the hidden codes further down are checked.
        if (StringUtil.isEmpty(brands)) {
            return false;
        }
        if (StringUtil.isEmpty(vehicletypes)) {
            return false;
        }
        if (StringUtil.isEmpty(plateno)) {
            return false;
        }
        if (StringUtil.isEmpty(mastername)) {
            return false;
        }
        if (StringUtil.isEmpty(regdate)) {
            return false;
        }
        if (StringUtil.isEmpty(engineid)) {
            return false;
        }
        if (StringUtil.isEmpty(vin)) {
            return false;
        }
        if (StringUtil.isEmpty(guestno)) {
            return false;
        }
        if (StringUtil.isEmpty(nextexamdate)) {
            return false;
        }
        if (StringUtil.isEmpty(color)) {
            return false;
        }
        // The photo URLs must all be non-empty; delteImage sets them to "" and so blocks
        // submission.
        if (StringUtil.isEmpty(front)) {
            return false;
        }
        if (StringUtil.isEmpty(back)) {
            return false;
        } else if (StringUtil.isEmpty(peoplevehicle)) {
            return false;
        }
        // The hidden ids and codes come only from the loaded record or from the web pickers; OCR
        // fills the visible texts but not these, so after OCR the pickers may still be needed.
        if (StringUtil.isEmpty(brand)) {
            return false;
        }
        if (StringUtil.isEmpty(brandid)) {
            return false;
        }
        if (StringUtil.isEmpty(brandtype)) {
            return false;
        }
        if (StringUtil.isEmpty(vehicletypeid)) {
            return false;
        }
        if (StringUtil.isEmpty(vehicletype)) {
            return false;
        }
        if (StringUtil.isEmpty(fueltype)) {
            return false;
        }
        if (StringUtil.isEmpty(brandcolor)) {
            return false;
        }
        return true;
    }

    /**
     * 校验车牌号
     */
    private TextWatcher platenoTextWatcherListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String srcStr = editable.toString();
            // For example "京a12345" is rewritten as "京A12345".
            if (!srcStr.equals(srcStr.toUpperCase()))//如果输入内容有小写字母则转为大写，再监听这个改变后的大写字符串
            {
                // The watcher is removed while it writes the upper-case text back, because setText
                // would otherwise fire this method again; the cursor is then placed at the end.
                improve_driver_permit_plateno_et.removeTextChangedListener(this);
                String capitalStr = srcStr.toUpperCase();
                improve_driver_permit_plateno_et.setText(capitalStr);
                improve_driver_permit_plateno_et.setSelection(capitalStr.length());
                improve_driver_permit_plateno_et.addTextChangedListener(this);
            }
            // One character from the listed province set, then a letter A-Z, then 5 or 6 capital
            // letters or digits, so 7 or 8 characters in all; "京A12345" matches, but "京A1234" has
            // only four trailing characters and fails.
            Pattern p = Pattern.compile("^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽粤贵青藏川宁琼港澳][A-Z][A-Z0-9]{5,6}$");
            Matcher m = p.matcher(improve_driver_permit_plateno_et.getText().toString());
            // On a mismatch the method returns here, after setting the comment and before
            // showBtnStatus.
            if (!m.matches()) {
                improve_driver_permit_plateno_et.setCommments("请填写正确的车牌号");
                return;
            }
            // Matches any string containing whitespace or common ASCII or full-width punctuation;
            // the comment is set only when the text is not empty.
            Pattern p1 = Pattern.compile(".*[\\s`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？\\\\]+.*");
            Matcher m1 = p1.matcher(improve_driver_permit_plateno_et.getText().toString());
            if (!StringUtil.isEmpty(improve_driver_permit_plateno_et.getText().toString()) && m1.matches()) {
                improve_driver_permit_plateno_et.setCommments("车牌号码有误");
            }
            showBtnStatus();
        }
    };
    /**
     * Shared watcher for the plain text fields; it only refreshes the submit button after each
     * edit.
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

    /**
     * The plate field gets the validating watcher; the date and seat dialogs have no text watcher
     * and report changes through their callbacks instead.
     */
    private void setEditListener() {
        improve_driver_permit_plateno_et.addTextChangedListener(platenoTextWatcherListener);
        improve_driver_permit_mastername_et.addTextChangedListener(textWatcherListener);
        improve_driver_permit_brand_tv.addTextChangedListener(textWatcherListener);
        dialog_improve_driver_permit_regdate.setCallBack(dialogInterface);
        improve_driver_permit_engineid_et.addTextChangedListener(textWatcherListener);
        improve_driver_permit_vin_et.addTextChangedListener(textWatcherListener);
        improve_driver_permit_vehicletype_tv.addTextChangedListener(textWatcherListener);
        improve_driver_permit_fueltype_tv.addTextChangedListener(textWatcherListener);
        dialog_improve_driver_permit_guestno.setCallBack(dialogSeatInterface);
        dialog_improve_driver_permit_nextexamdate.setCallBack(dialogInterface);
        improve_driver_permit_color_tv.addTextChangedListener(textWatcherListener);
        improve_driver_permit_brandcolor_tv.addTextChangedListener(textWatcherListener);
    }

    /**
     * Used by both the registration date and next inspection date dialogs; a selection only
     * refreshes the button.
     */
    private DialogDateInterface dialogInterface = new DialogDateInterface() {
        @Override
        public void onSelect(DateBean str) {
            showBtnStatus();
        }
    };
    /**
     * Called when a seat count is chosen; only refreshes the button.
     */
    private DialogSeatInterface dialogSeatInterface = new DialogSeatInterface() {
        @Override
        public void onSelect(String str) {
            showBtnStatus();
        }
    };


    /**
     * Sends the form: plate, owner, dates, engine number, VIN, seat count and colour are read from
     * the views, while the photos, brand, type, fuel and plate-colour values come from the fields.
     */
    private void initSubmitImproveDriverPermit() {
        String plateno = improve_driver_permit_plateno_et.getText().toString();
        String mastername = improve_driver_permit_mastername_et.getText().toString();
        String brands = improve_driver_permit_brand_tv.getText().toString();
        String regdate = dialog_improve_driver_permit_regdate.getText().toString();
        String engineid = improve_driver_permit_engineid_et.getText().toString();
        String vin = improve_driver_permit_vin_et.getText().toString();
        String vehicletypes = improve_driver_permit_vehicletype_tv.getText().toString();
        String fueltypes = improve_driver_permit_fueltype_tv.getText().toString();
        String guestno = dialog_improve_driver_permit_guestno.getText().toString();
        String nextexamdate = dialog_improve_driver_permit_nextexamdate.getText().toString();
        String color = improve_driver_permit_color_tv.getText().toString();
        String brandcolors = improve_driver_permit_brandcolor_tv.getText().toString();
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show("正在加载");
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }
        // Argument order must match the server method's parameter list exactly, since all values
        // are Strings and a swap would not be caught by the compiler.
        mUserServer.submitImproveDriverPermit(front, back, peoplevehicle, plateno, mastername, brand, brandid, brandtype, vehicletypeid,
                regdate, engineid, vin, vehicletype, fueltype, guestno, nextexamdate, color, brandcolor, new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String status) {
                progressDialog.dismiss();
                // Only status "0000" leads to the success screen and closes this one; any other
                // status closes the dialog and leaves the form as it is, with no message.
                if ("0000".equals(status)) {
                    Intent intent = new Intent(mContext, ImproveSubmitsSuccessActivity.class);
                    // Tells the success screen which kind of submission finished.
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            protected void handleFailMessage(String msgCode) {
                progressDialog.dismiss();
                MyApplication.toast(msgCode);
                super.handleFailMessage(msgCode);
            }
        });
    }


    /**
     * 开启或停止识别进度显示
     */
    private void executeSchedule(boolean isExecute, int requestCode) {
        // Starts or stops the recognition spinner on the photo view whose capture code is given;
        // codes other than 1001 to 1003 are ignored.
        switch (requestCode) {
            case 1001:
                idv_improve_driver_permit_front.executeSchedule(isExecute);
                break;
            case 1002:
                idv_improve_driver_permit_back.executeSchedule(isExecute);
                break;
            case 1003:
                idv_improve_driver_permit_peoplevehicle.executeSchedule(isExecute);
                break;
        }
    }

    /**
     * Routes every returned result: web picker replies under code 1, licence captures to OCR, and
     * camera or album images to upload; after any result, including a cancelled one, the button is
     * refreshed.
     */
    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled or failed results skip every branch.
        if (resultCode == -1) {
            switch (requestCode) {
                case 1:
                    // The extra holds a JSON object whose "data" member is itself a JSON-encoded
                    // string, so it is parsed twice, for example
                    // {"data":"{\"value\":\"V\",\"code\":\"C\"}"}. On a parse error the trace is
                    // printed and nothing changes.
                    String setjsdata = data.getStringExtra("setjsdata");
                    switch (web_type) {
                        case 1:
                            try {
                                JSONObject object1 = new JSONObject(setjsdata);
                                String data1 = object1.optString("data");
                                JSONObject object2 = new JSONObject(data1);
                                // The brand choice sets four fields at once, including
                                // vehicletypeid, and rebuilds the displayed "brand/type" text.
                                brandtype = object2.optString("type_name");
                                vehicletypeid = object2.optString("name_id");
                                brand = object2.optString("brandname");
                                brandid = object2.optString("brand_id");
                                improve_driver_permit_brand_tv.setText(brand + "/" + brandtype);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        case 2:
                            try {
                                JSONObject object1 = new JSONObject(setjsdata);
                                String data1 = object1.optString("data");
                                JSONObject object2 = new JSONObject(data1);
                                String value = object2.optString("value");
                                // The "code" is kept for submission and the "value" is the label
                                // that is shown.
                                vehicletype = object2.optString("code");
                                improve_driver_permit_vehicletype_tv.setText(value);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        case 3:
                            try {
                                JSONObject object1 = new JSONObject(setjsdata);
                                String data1 = object1.optString("data");
                                JSONObject object2 = new JSONObject(data1);
                                String value = object2.optString("value");
                                fueltype = object2.optString("code");
                                improve_driver_permit_fueltype_tv.setText(value);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        case 4:
                            try {
                                JSONObject object1 = new JSONObject(setjsdata);
                                String data1 = object1.optString("data");
                                JSONObject object2 = new JSONObject(data1);
                                // Only the name is kept for the vehicle colour, and that shown
                                // text is what gets submitted as the colour.
                                String colorName = object2.optString("value");
                                improve_driver_permit_color_tv.setText(colorName);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        case 5:
                            try {
                                JSONObject object1 = new JSONObject(setjsdata);
                                String data1 = object1.optString("data");
                                JSONObject object2 = new JSONObject(data1);
                                String colorName = object2.optString("value");
                                String code = object2.optString("code");
                                // The plate-colour code is kept for submission and the name is
                                // only displayed.
                                brandcolor = code;
                                improve_driver_permit_brandcolor_tv.setText(colorName);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                    break;
                case DRIVER_PERMIT_FRONT_CODE://行驶证正面照
                    // The capture screen returns a local file path; an empty path returns from the
                    // whole method, so showBtnStatus below is skipped.
                    String path1 = data.getStringExtra("path");
                    if (StringUtil.isEmpty(path1)) {
                        return;
                    }
                    //获取行驶证正面OCR识别信息
                    initGetUseraction(DRIVER_PERMIT_FRONT_CODE, path1, "vehiclelicense", "homepage", requestCode);
                    break;
                case DRIVER_PERMIT_BACK_CODE://行驶证反面照
                    String path2 = data.getStringExtra("path");
                    if (StringUtil.isEmpty(path2)) {
                        return;
                    }
                    //获取行驶证反面OCR识别信息
                    initGetUseraction(DRIVER_PERMIT_BACK_CODE, path2, "vehiclelicense", "subpage", requestCode);
                    break;
                case TAKEPHOTO_RESULTCODE:
                    // The camera writes to the file named by photoName, so that name, not the
                    // returned Intent, locates the image.
                    if (picture_type == 6) {
                        String path = Util.getRealPathFromURI(this, photoName);
                        if (StringUtil.isEmpty(path)) {
                            return;
                        }
                        initGetUploadPicture(path);
                    }
                    break;
                case START_ALBUM_REQUESTCODE:
                    if (picture_type == 6) {
                        // The album pick returns a content Uri, which Util converts to a file path
                        // before upload.
                        Uri uri = data.getData();
                        String path = Util.getRealPathFromALBUM(this, uri);
                        if (StringUtil.isEmpty(path)) {
                            return;
                        }
                        initGetUploadPicture(path);
                    }
                    break;
            }
        }
        // Runs for every result code except the early returns above.
        showBtnStatus();
    }

    /**
     * 上传人车照
     */
    private void initGetUploadPicture(String path) {
        // Uploads a person-with-vehicle image file; the server replies with the stored image URL,
        // which becomes peoplevehicle and the view's image.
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
            protected void handleSuccessMessage(String info) {
                progressDialog.dismiss();
                // The tip and message rows are shown again here because delteImage hides them.
                improve_driver_permit_peoplevehicle_tips_tv.setVisibility(View.VISIBLE);//人车照提示
                mprove_driver_permit_peoplevehicle_message_ll.setVisibility(View.VISIBLE);//人车照审核提示
                peoplevehicle = info;
                idv_improve_driver_permit_peoplevehicle.setImageUrl(peoplevehicle);
                showBtnStatus();
            }

            @Override
            protected void handleFailMessage(String msgCode) {
                progressDialog.dismiss();
                MyApplication.toast(msgCode);
                super.handleFailMessage(msgCode);
            }
        });
    }

    /**
     * 上传行驶证照片并获取OCR识别信息
     */
    private void initGetUseraction(int actionType, String path, String typeCode, String deststatus, int requestCode) {
        // Uploads a licence photo for OCR; instead of the loading dialog it shows a spinner on the
        // matching photo view, which is stopped in both outcomes.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }
        executeSchedule(true, requestCode);
        // The image is sent Base64-encoded along with the document type and page codes;
        // requestCode and actionType are captured by the callback to find the view and the OCR
        // branch.
        mUserServer.getUseraction(Util.imageToBase64(path), typeCode, deststatus, new BaseHandler<OcrBean>() {
            @Override
            protected void handleSuccessMessage(OcrBean info) {
                executeSchedule(false, requestCode);
                // A null result means nothing was recognised: the user is told to upload again and
                // the form is left unchanged.
                if (info != null) {
                    initOcr(actionType, info);
                    showBtnStatus();
                } else {
                    MyApplication.toast("识别错误，请重新上传");
                }
                showBtnStatus();
            }

            @Override
            protected void handleFailMessage(String msgCode) {
                executeSchedule(false, requestCode);
                MyApplication.toast(msgCode);
                super.handleFailMessage(msgCode);
            }
        });
    }

    /**
     * Copies OCR results into the form: the front fills plate, owner, model, registration date,
     * engine number, VIN and vehicle type; the back fills seat count and next inspection date.
     * Codes other than the two licence sides do nothing.
     */
    private void initOcr(int type, OcrBean bean) {
        switch (type) {
            case DRIVER_PERMIT_FRONT_CODE:
                improve_driver_permit_front_tips_tv.setVisibility(View.VISIBLE);//正面提示
                improve_driver_permit_front_message_ll.setVisibility(View.VISIBLE);//正面审核提示
                // 设置上传的行驶证正面照
                front = bean.getDrivingimgurl();
                idv_improve_driver_permit_front.setImageUrl(front);
                improve_driver_permit_plateno_et.setText(bean.getPlateno());//车牌号
                improve_driver_permit_mastername_et.setText(bean.getOwner());//拥有者
                // Only the displayed brand text is set; brand, brandid and brandtype keep their
                // old values, and isCanCommit still requires them.
                improve_driver_permit_brand_tv.setText(bean.getModel());//品牌型号
                dialog_improve_driver_permit_regdate.setText(bean.getRegisterdate());//注册日期
                // Old comments on the freshly filled date fields are cleared, so a stale server
                // remark no longer blocks submission.
                dialog_improve_driver_permit_regdate.setCommments(null);
                improve_driver_permit_engineid_et.setText(bean.getEngineid());//发动机号码
                improve_driver_permit_vin_et.setText(bean.getVin());//vin
                improve_driver_permit_vehicletype_tv.setText(bean.getVehitypename());//识别的车辆型号

                // Remarks returned by OCR for the plate and the front image become comments, and a
                // visible one blocks submission.
                improve_driver_permit_plateno_et.setCommments(bean.getVehiclenoText());
                idv_improve_driver_permit_front.setCommments(bean.getDrivingimgurlText());
                break;
            case DRIVER_PERMIT_BACK_CODE:
                improve_driver_permit_back_tips_tv.setVisibility(View.VISIBLE);//反面提示
                improve_driver_permit_back_message_ll.setVisibility(View.VISIBLE);//反面审核提示
                // The back image URL likewise comes from the OCR reply.
                back = bean.getDrivingimgreverse();
                idv_improve_driver_permit_back.setImageUrl(back);
                dialog_improve_driver_permit_guestno.setText(bean.getFixseatnum());
                dialog_improve_driver_permit_guestno.setCommments(null);
                dialog_improve_driver_permit_nextexamdate.setText(bean.getNextexamdate());
                dialog_improve_driver_permit_nextexamdate.setCommments(null);
                idv_improve_driver_permit_back.setCommments(bean.getDrivingimgreverseText());

                String drivingimgreverseText = bean.getDrivingimgreverseText();
                idv_improve_driver_permit_back.setCommments(drivingimgreverseText);
                break;
        }
    }

    @Override
    public void selectImage(View v) {
        switch (v.getId()) {
            case R.id.idv_improve_driver_permit_front:
                if (StringUtil.isEmpty(front)) {
                    Intent intent = new Intent(mContext, NewPreTakePhotoActivity.class);
                    // The extra tells the capture screen which document side to frame; the result
                    // returns under the matching request code.
                    intent.putExtra("type", 4);
                    startActivityForResult(intent, DRIVER_PERMIT_FRONT_CODE);
                }
                break;
            case R.id.idv_improve_driver_permit_back:
                if (StringUtil.isEmpty(back)) {
                    Intent intent = new Intent(mContext, NewPreTakePhotoActivity.class);
                    intent.putExtra("type", 5);
                    startActivityForResult(intent, DRIVER_PERMIT_BACK_CODE);
                } else {
                    Intent intent = new Intent(mContext, LookPictureActivity.class);
                    intent.putExtra("picture_url", back);
                    startActivity(intent);
                }

                break;
            case R.id.idv_improve_driver_permit_peoplevehicle:
                if (StringUtil.isEmpty(peoplevehicle)) {
                    // Marks that the next camera or album result belongs to the
                    // person-with-vehicle slot.
                    picture_type = 6;
                    showBottomCameraDialog();
                } else {
                    Intent intent = new Intent(mContext, LookPictureActivity.class);
                    intent.putExtra("picture_url", peoplevehicle);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void delteImage(View v) {
        switch (v.getId()) {
            case R.id.idv_improve_driver_permit_back://行驶证反面
                back = "";
                //反面提示
                improve_driver_permit_back_tips_tv.setVisibility(View.GONE);
                improve_driver_permit_back_message_ll.setVisibility(View.GONE);
                idv_improve_driver_permit_back.setImageUrl(back);
                break;
            case R.id.idv_improve_driver_permit_front://行驶证正面
                front = "";
                improve_driver_permit_front_tips_tv.setVisibility(View.GONE);
                improve_driver_permit_front_message_ll.setVisibility(View.GONE);
                idv_improve_driver_permit_front.setImageUrl(front);
                break;
            case R.id.idv_improve_driver_permit_peoplevehicle://人车照
                peoplevehicle = "";
                improve_driver_permit_peoplevehicle_tips_tv.setVisibility(View.GONE);
                mprove_driver_permit_peoplevehicle_message_ll.setVisibility(View.GONE);
                idv_improve_driver_permit_peoplevehicle.setImageUrl(peoplevehicle);
                break;
        }
        showBtnStatus();
    }

    /**
     * 底部弹框相机相册
     */
    private void showBottomCameraDialog() {
        // The view, its three button listeners and the content are set up only once; later calls
        // reuse the same dialog.
        if (dialog == null) {
            View dailogView = LayoutInflater.from(this).inflate(R.layout.layout_bottomsheet_dialog2, null);
            dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);

            // Each option dismisses the sheet before starting the album or camera flow.
            dailogView.findViewById(R.id.btn_select).setOnClickListener(v -> {
                dialog.dismiss();
                selectByAlbum();
            });

            dailogView.findViewById(R.id.btn_take).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    checkCameraPermission();

                }
            });

            dailogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.setContentView(dailogView);
        }
        //点击dialog外侧不消失，返回键可取消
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

    // 打开相册
    public void selectByAlbum() {
        // The two strings read here are not passed on; the permission prompt text comes from
        // AgreementMessageCode.
        String storage_title = mContext.getString(R.string.permission_alert_title_storage);
        String storage_message = mContext.getString(R.string.permission_alert_message_storage);
        // Asks for storage permissions; on grant it opens the image picker, whose result returns
        // under START_ALBUM_REQUESTCODE. On denial it shows a toast.
        EasyPermission.build()
                .mRequestCode(REQUEST_CODE_EXTERNAL_STORAGE)
                .mAlertInfo(AgreementMessageCode.REQUEST_CODE_EXTERNAL_STORAGE.getPermissionAlertInfo())
                .mPerms(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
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

    private void checkCameraPermission() {
        String camera_title = mContext.getString(R.string.permission_alert_title_camera);
        String camera_message = mContext.getString(R.string.permission_alert_message_camera);
        // Asks for camera permission; on grant the capture starts, on denial a toast is shown.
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
     * Uri of the file the camera will write, set again on every capture.
     */
    private Uri takePhoneUri = null;

    //打开照相机
    private void takePhotoFromPhone() {
        // 创建File对象，用于存储拍照后的图片
        photoName = "photo_" + System.currentTimeMillis() + ".jpg";
        // The name has the form "photo_<millis>.jpg", so each capture gets a new file in the app's
        // external cache directory, created first if missing.
        File outputImage = new File(getExternalCacheDir(), photoName);
        if (!outputImage.getParentFile().exists()) {
            outputImage.getParentFile().mkdirs();
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果在Android7.0以上,使用FileProvider获取Uri
            takePhoneUri = FileProvider.getUriForFile(mContext, StringUtil.getFileProvider(), outputImage);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhoneUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhoneUri = Uri.fromFile(outputImage));
        }
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("orientation", 0);
        // If no camera app can handle the intent, nothing is started and no message is shown.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, TAKEPHOTO_RESULTCODE);
        }
    }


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

    @Override
    public boolean onKeyDown(int keyCode, final KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) || keyCode == KeyEvent.KEYCODE_HOME) {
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
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

}
