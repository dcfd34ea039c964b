/*
 * Collects a driver's vehicle licence and insurance details for one step of a multi-step
 * registration flow, prefilled from a serialized bean passed in the fragment arguments. Values
 * come from four sources: typed input, OCR of the licence front and back photos, uploaded photos
 * for the people-and-vehicle shot and the two insurance policies, and web picker pages whose JSON
 * results arrive through updataUI. Every input change, picker result, upload or deletion ends in
 * showBtnStatus, which asks isCanCommit whether the form is complete and swaps a live next-step
 * button for an inert one. The live button serializes everything with Gson, posts it through
 * UserServer, and on status "0000" posts a RegisterStepsEvent on EventBus.
 */
package cn.alrolix.driver.user.ui;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.bean.AgreementMessageCode;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.Util;
import cn.alrolix.driver.user.bean.DateBean;
import cn.alrolix.driver.user.bean.OcrBean;
import cn.alrolix.driver.user.bean.RegisterStepsEvent;
import cn.alrolix.driver.user.bean.RegisterStepsUpdateMessageBean;
import cn.alrolix.driver.user.bean.RegisterStepsUserinfoBean;
import cn.alrolix.driver.user.bean.UpdateMessage;
import cn.alrolix.driver.user.bussiness.UserServer;
import cn.alrolix.driver.user.view.DialogView.DialogDateInterface;
import cn.alrolix.driver.user.view.DialogView.DialogDateView;
import cn.alrolix.driver.user.view.DialogView.DialogSeatInterface;
import cn.alrolix.driver.user.view.DialogView.DialogSeatView;
import cn.alrolix.driver.user.view.ImageDiscern.ImageDiscernInterface;
import cn.alrolix.driver.user.view.ImageDiscern.ImageDiscernView;
import cn.alrolix.driver.user.view.ScheduleHelper;
import cn.alrolix.driver.user.view.TextCommentView;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.wyc.driver.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车辆信息
 */

public class VehicleInfoFragment extends Fragment implements View.OnClickListener, ImageDiscernInterface {

    //行驶证正本图片
    private ImageDiscernView idv_driver_permit_front;
    //行驶证副本图片
    private ImageDiscernView idv_driver_permit_back;
    //人车合影图片
    private ImageDiscernView idv_driver_permit_peoplevehicle;
    //保险单强制险
    private ImageDiscernView idv_insruce_info_policy;
    //保险单商业险
    private ImageDiscernView idv_insruce_info_commercialPolicy;
    //车辆品牌
    private RelativeLayout driver_permit_brand_rl;
    //注册日期
    private RelativeLayout driver_permit_regdate_rl;
    //车辆型号
    private RelativeLayout driver_permit_vehicletype_rl;
    //燃油类型
    private RelativeLayout driver_permit_fueltype_rl;
    //客位数量
    private RelativeLayout driver_permit_guestno_rl;
    //下次年检日
    private RelativeLayout driver_permit_nextexamdate_rl;
    //车辆颜色
    private RelativeLayout driver_permit_color_rl;
    //车牌颜色
    private RelativeLayout driver_permit_brandcolor_rl;
    //保险单强制险起保日期
    private RelativeLayout insruce_info_starttime_rl;
    //保险单强制险到期日期
    private RelativeLayout insruce_info_endtime_rl;
    //保险公司(强制险)
    private RelativeLayout insruce_info_company_rl;
    //保险单商业险起保日期
    private RelativeLayout insruce_info_commercialStarttime_rl;
    //保险单商业险到期日期
    private RelativeLayout insruce_info_commercialEndtime_rl;
    //保险公司(商业险)
    private RelativeLayout insruce_info_commercialCompany_rl;
    //上一步
    private TextView vehicle_last_step_tv;
    //下一步
    private TextView vehicle_next_step_tv;
    //下一步(无点击)
    private TextView vehicle_next_step_tv_none;
    //车牌号码
    private TextCommentView driver_permit_plateno_et;
    //车主
    private EditText driver_permit_mastername_et;
    //品牌
    private TextView driver_permit_brand_tv;
    //注册日期
    private DialogDateView dialog_permit_regdate;
    //发动机号
    private EditText driver_permit_engineid_et;
    //车辆识别码
    private EditText driver_permit_vin_et;
    //车辆型号
    private TextView driver_permit_vehicletype_tv;
    //燃油类型
    private TextView driver_permit_fueltype_tv;
    //核定载人数
    private DialogSeatView dialog_driver_permit_guestno;
    //年检下次检验日期
    private DialogDateView dialog_driver_permit_nextexamdate;
    //车辆颜色
    private TextView driver_permit_color_tv;
    //车牌颜色
    private TextView driver_permit_brandcolor_tv;
    //保险单强制险保单号
    private EditText insruce_info_policyno_et;
    //保险单强制险起保日期
    private DialogDateView dialog_insruce_info_starttime;
    //保险单强制险到期日期
    private DialogDateView dialog_insruce_info_endtime;
    //保险公司(强制险)
    private TextView insruce_info_company_tv;
    //保费额度(强制险)
    private EditText insruce_info_amount_et;
    //保险单商业险保单号
    private EditText insruce_info_commercialPolicyno_et;
    //保险单商业险起保日期
    private DialogDateView dialog_insruce_info_commercialStarttime;
    //保险单商业险到期日期
    private DialogDateView dialog_insruce_info_commercialEndtime;
    //保险公司(商业险)
    private TextView insruce_info_commercialCompany_tv;
    //保费额度(商业险)
    private EditText insruce_info_commercialAmount_et;

    /**
     * Wraps the whole licence section; initMessage shows it when the step's registerInfo text
     * contains "4" and hides it otherwise.
     */
    private LinearLayout driver_permit_all_ll;
    /**
     * Detail blocks under each licence photo slot, hidden by initData, shown once saved data is
     * loaded or a photo is recognised or uploaded, and hidden again when that photo is deleted.
     */
    private LinearLayout driver_permit_front_message_ll, driver_permit_back_message_ll, driver_permit_peoplevehicle_message_ll;
    /**
     * Wraps the insurance section; it is shown only when registerInfo contains "6", and showInsure
     * is set to the same result so validation follows what the user can see.
     */
    private LinearLayout insruce_info_all_ll;
    private LinearLayout insruce_info_policy_message_ll, insruce_info_commercialPolicy_message_ll;
    /**
     * Prompt texts that appear only after the matching photo has been deleted, and disappear again
     * once a new upload succeeds or saved data is loaded.
     */
    private TextView driver_permit_peoplevehicle_comments_tv, insruce_info_policy_comments_tv, insruce_info_commercialPolicy_comments_tv;

    /**
     * Hint texts beside each photo slot, hidden at start and shown when the slot gets a recognised
     * or uploaded image.
     */
    private TextView driver_permit_front_tips_tv, driver_permit_back_tips_tv, driver_permit_peoplevehicle_tips_tv, insruce_info_policy_tips_tv, insruce_info_commercialPolicy_tips_tv;
    /**
     * Bottom sheet offering album, camera or cancel; built on first use and then reused for all
     * three upload slots, with picture_type deciding which slot the chosen image goes to.
     */
    private BottomSheetDialog dialog;

    /**
     * Request codes for the licence capture screen; they come back in onActivityResult and are
     * also used by executeSchedule to pick which ImageDiscernView shows progress.
     */
    private final int DRIVER_PERMIT_FRONT_CODE = 1001;
    private final int DRIVER_PERMIT_BACK_CODE = 1002;
    /**
     * Not passed to startActivityForResult in this class; it serves as the upload target code for
     * the people-and-vehicle photo in initGetUploadPicture and executeSchedule.
     */
    private final int DRIVER_PERMIT_PEOPLEVEHICLE_CODE = 1003;

    //图片类型 1 强制险 2 商业险 6 人车合影
    private int picture_type;

    /**
     * Request codes for the system camera and the gallery picker; results from both are routed by
     * picture_type rather than by which slot launched them.
     */
    private static final int TAKEPHOTO_RESULTCODE = 10004;
    private static final int START_ALBUM_REQUESTCODE = 10005;
    // 裁切
    private static final int CROP_RESULT_CODE = 10006;// 裁切

    /**
     * Both are created lazily on first need and then kept for the fragment's lifetime, so every
     * network call shares one UserServer and one progress dialog.
     */
    private ProgressDialog progressDialog;
    private UserServer mUserServer;

    /**
     * Concatenation of every category type in the order the server listed them, so types "1" then
     * "2" give "12"; it is sent with both the previous-step and next-step events.
     */
    private String stepCode;
    /**
     * Saved registration data read from the arguments under the key "message"; initMessage takes
     * the prefill values from it.
     */
    private RegisterStepsUserinfoBean registerStepsUserinfoBean;
    private ScheduleHelper scheduleHelper;

    /**
     * Server URLs of the five images; an empty or null value means the slot has no image and
     * isCanCommit refuses the form. They are set by prefill, OCR or upload and reset to "" by
     * delteImage.
     */
    private String front, back, peoplevehicle, policy, commercialPolicy;
    /**
     * Ids and codes chosen through the web pickers or loaded from the saved bean; isCanCommit
     * checks these and initNext_step sends them, so a label shown in a TextView alone does not
     * count as a choice.
     */
    private String brandid, brand, brandtype, vehicletypeid, vehicletype, fueltype;
    /**
     * Plate colour code, kept apart from the colour name shown in driver_permit_brandcolor_tv.
     */
    private String brandcolor;
    /**
     * Set by initMessage; when false, isCanCommit skips every insurance check so the hidden
     * section cannot block the button.
     */
    private boolean showInsure;
    /**
     * Read from the arguments; it switches both buttons' labels between submit and next, and is
     * sent as the submit flag in initNext_step.
     */
    private boolean isFinish;
    /**
     * Set just before the camera starts; onActivityResult needs a non-null takePhoneUri to accept
     * the camera result, and photoName to find the file.
     */
    private Uri takePhoneUri = null;
    private String photoName = "";

    /**
     * Only inflates the layout; binding waits for onActivityCreated, which reads the inflated tree
     * through getView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vehicle_info, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Order matters: initView binds views and registers listeners, initData hides optional
        // blocks and prefills, and showBtnStatus then sets the button from the final prefilled
        // state.
        super.onActivityCreated(savedInstanceState);
        initView(getView());
        initData();
        showBtnStatus();
    }

    /**
     * Binds every view, then registers text watchers and click listeners; nothing else may touch
     * the views before this has run.
     */
    private void initView(View view) {
        idv_driver_permit_front = (ImageDiscernView) view.findViewById(R.id.idv_driver_permit_front);
        idv_driver_permit_back = (ImageDiscernView) view.findViewById(R.id.idv_driver_permit_back);
        idv_driver_permit_peoplevehicle = (ImageDiscernView) view.findViewById(R.id.idv_driver_permit_peoplevehicle);
        idv_insruce_info_policy = (ImageDiscernView) view.findViewById(R.id.idv_insruce_info_policy);
        idv_insruce_info_commercialPolicy = (ImageDiscernView) view.findViewById(R.id.idv_insruce_info_commercialPolicy);
        driver_permit_brand_rl = (RelativeLayout) view.findViewById(R.id.driver_permit_brand_rl);
        driver_permit_regdate_rl = (RelativeLayout) view.findViewById(R.id.driver_permit_regdate_rl);
        driver_permit_vehicletype_rl = (RelativeLayout) view.findViewById(R.id.driver_permit_vehicletype_rl);
        driver_permit_fueltype_rl = (RelativeLayout) view.findViewById(R.id.driver_permit_fueltype_rl);
        driver_permit_guestno_rl = (RelativeLayout) view.findViewById(R.id.driver_permit_guestno_rl);
        driver_permit_nextexamdate_rl = (RelativeLayout) view.findViewById(R.id.driver_permit_nextexamdate_rl);
        driver_permit_color_rl = (RelativeLayout) view.findViewById(R.id.driver_permit_color_rl);
        driver_permit_brandcolor_rl = (RelativeLayout) view.findViewById(R.id.driver_permit_brandcolor_rl);
        insruce_info_starttime_rl = (RelativeLayout) view.findViewById(R.id.insruce_info_starttime_rl);
        insruce_info_endtime_rl = (RelativeLayout) view.findViewById(R.id.insruce_info_endtime_rl);
        insruce_info_company_rl = (RelativeLayout) view.findViewById(R.id.insruce_info_company_rl);
        insruce_info_commercialStarttime_rl = (RelativeLayout) view.findViewById(R.id.insruce_info_commercialStarttime_rl);
        insruce_info_commercialEndtime_rl = (RelativeLayout) view.findViewById(R.id.insruce_info_commercialEndtime_rl);
        insruce_info_commercialCompany_rl = (RelativeLayout) view.findViewById(R.id.insruce_info_commercialCompany_rl);
        vehicle_last_step_tv = (TextView) view.findViewById(R.id.vehicle_last_step_tv);
        vehicle_next_step_tv = (TextView) view.findViewById(R.id.vehicle_next_step_tv);
        vehicle_next_step_tv_none = (TextView) view.findViewById(R.id.vehicle_next_step_tv_none);

        driver_permit_plateno_et = (TextCommentView) view.findViewById(R.id.driver_permit_plateno_et);
        driver_permit_mastername_et = (EditText) view.findViewById(R.id.driver_permit_mastername_et);
        driver_permit_brand_tv = (TextView) view.findViewById(R.id.driver_permit_brand_tv);
        dialog_permit_regdate = (DialogDateView) view.findViewById(R.id.dialog_permit_regdate);
        driver_permit_engineid_et = (EditText) view.findViewById(R.id.driver_permit_engineid_et);
        driver_permit_vin_et = (EditText) view.findViewById(R.id.driver_permit_vin_et);
        driver_permit_vehicletype_tv = (TextView) view.findViewById(R.id.driver_permit_vehicletype_tv);
        driver_permit_fueltype_tv = (TextView) view.findViewById(R.id.driver_permit_fueltype_tv);
        dialog_driver_permit_guestno = (DialogSeatView) view.findViewById(R.id.dialog_driver_permit_guestno);
        dialog_driver_permit_nextexamdate = (DialogDateView) view.findViewById(R.id.dialog_driver_permit_nextexamdate);
        driver_permit_color_tv = (TextView) view.findViewById(R.id.driver_permit_color_tv);
        driver_permit_brandcolor_tv = (TextView) view.findViewById(R.id.driver_permit_brandcolor_tv);

        insruce_info_policyno_et = (EditText) view.findViewById(R.id.insruce_info_policyno_et);
        dialog_insruce_info_starttime = (DialogDateView) view.findViewById(R.id.dialog_insruce_info_starttime);
        dialog_insruce_info_endtime = (DialogDateView) view.findViewById(R.id.dialog_insruce_info_endtime);
        insruce_info_company_tv = (TextView) view.findViewById(R.id.insruce_info_company_tv);
        insruce_info_amount_et = (EditText) view.findViewById(R.id.insruce_info_amount_et);

        insruce_info_commercialPolicyno_et = (EditText) view.findViewById(R.id.insruce_info_commercialPolicyno_et);
        dialog_insruce_info_commercialStarttime = (DialogDateView) view.findViewById(R.id.dialog_insruce_info_commercialStarttime);
        dialog_insruce_info_commercialEndtime = (DialogDateView) view.findViewById(R.id.dialog_insruce_info_commercialEndtime);
        insruce_info_commercialCompany_tv = (TextView) view.findViewById(R.id.insruce_info_commercialCompany_tv);
        insruce_info_commercialAmount_et = (EditText) view.findViewById(R.id.insruce_info_commercialAmount_et);

        driver_permit_all_ll = (LinearLayout) view.findViewById(R.id.driver_permit_all_ll);

        driver_permit_front_message_ll = (LinearLayout) view.findViewById(R.id.driver_permit_front_message_ll);
        driver_permit_back_message_ll = (LinearLayout) view.findViewById(R.id.driver_permit_back_message_ll);
        driver_permit_peoplevehicle_message_ll = (LinearLayout) view.findViewById(R.id.driver_permit_peoplevehicle_message_ll);

        insruce_info_all_ll = (LinearLayout) view.findViewById(R.id.insruce_info_all_ll);

        insruce_info_policy_message_ll = (LinearLayout) view.findViewById(R.id.insruce_info_policy_message_ll);
        insruce_info_commercialPolicy_message_ll = (LinearLayout) view.findViewById(R.id.insruce_info_commercialPolicy_message_ll);

        driver_permit_peoplevehicle_comments_tv = (TextView) view.findViewById(R.id.driver_permit_peoplevehicle_comments_tv);
        insruce_info_policy_comments_tv = (TextView) view.findViewById(R.id.insruce_info_policy_comments_tv);
        insruce_info_commercialPolicy_comments_tv = (TextView) view.findViewById(R.id.insruce_info_commercialPolicy_comments_tv);

        driver_permit_front_tips_tv = (TextView) view.findViewById(R.id.driver_permit_front_tips_tv);
        driver_permit_back_tips_tv = (TextView) view.findViewById(R.id.driver_permit_back_tips_tv);
        driver_permit_peoplevehicle_tips_tv = (TextView) view.findViewById(R.id.driver_permit_peoplevehicle_tips_tv);
        insruce_info_policy_tips_tv = (TextView) view.findViewById(R.id.insruce_info_policy_tips_tv);
        insruce_info_commercialPolicy_tips_tv = (TextView) view.findViewById(R.id.insruce_info_commercialPolicy_tips_tv);

        // Must come after every findViewById above, because each watcher calls isCanCommit, which
        // reads every field and would fail on a view that is still null.
        setEditListener();

        // The date and seat rows have empty cases in onClick; their values arrive through the
        // callbacks set in setEditListener. The other rows open web pickers.
        driver_permit_brand_rl.setOnClickListener(this);
        driver_permit_regdate_rl.setOnClickListener(this);
        driver_permit_vehicletype_rl.setOnClickListener(this);
        driver_permit_fueltype_rl.setOnClickListener(this);
        driver_permit_guestno_rl.setOnClickListener(this);
        driver_permit_nextexamdate_rl.setOnClickListener(this);
        driver_permit_color_rl.setOnClickListener(this);
        driver_permit_brandcolor_rl.setOnClickListener(this);
        insruce_info_starttime_rl.setOnClickListener(this);
        insruce_info_endtime_rl.setOnClickListener(this);
        insruce_info_company_rl.setOnClickListener(this);
        insruce_info_commercialStarttime_rl.setOnClickListener(this);
        insruce_info_commercialEndtime_rl.setOnClickListener(this);
        insruce_info_commercialCompany_rl.setOnClickListener(this);
        vehicle_last_step_tv.setOnClickListener(this);
        vehicle_next_step_tv.setOnClickListener(this);


        // The image views report taps back through ImageDiscernInterface, which lands in
        // selectImage and delteImage; both methods switch on the tapped view's id.
        idv_driver_permit_front.setCallBack(this);
        idv_driver_permit_back.setCallBack(this);
        idv_driver_permit_peoplevehicle.setCallBack(this);
        idv_insruce_info_policy.setCallBack(this);
        idv_insruce_info_commercialPolicy.setCallBack(this);
    }

    private void initData() {
        // Starts with every detail, prompt and hint block hidden, so a fresh form shows only the
        // photo slots; initMessage then reopens the blocks that have saved data.
        driver_permit_front_message_ll.setVisibility(View.GONE);
        driver_permit_back_message_ll.setVisibility(View.GONE);
        driver_permit_peoplevehicle_message_ll.setVisibility(View.GONE);

        insruce_info_policy_message_ll.setVisibility(View.GONE);
        insruce_info_commercialPolicy_message_ll.setVisibility(View.GONE);

        driver_permit_peoplevehicle_comments_tv.setVisibility(View.GONE);
        insruce_info_policy_comments_tv.setVisibility(View.GONE);
        insruce_info_commercialPolicy_comments_tv.setVisibility(View.GONE);

        driver_permit_front_tips_tv.setVisibility(View.GONE);
        driver_permit_back_tips_tv.setVisibility(View.GONE);
        driver_permit_peoplevehicle_tips_tv.setVisibility(View.GONE);
        insruce_info_policy_tips_tv.setVisibility(View.GONE);
        insruce_info_commercialPolicy_tips_tv.setVisibility(View.GONE);
        scheduleHelper = new ScheduleHelper();
        initMessage();
    }


    /**
     * 基本信息
     */
    private void initMessage() {
        // Without arguments the method returns at once, leaving the form blank and every image URL
        // and code null, so isCanCommit keeps the button inert.
        Bundle bundle = getArguments();
        if (bundle == null) return;
        // When arguments exist, the bean is expected to be present, since its getters are called
        // below with no null check.
        registerStepsUserinfoBean = (RegisterStepsUserinfoBean) bundle.getSerializable("message");
        isFinish = bundle.getBoolean("isFinish");
        // The live and inert buttons always carry the same label, so the label does not change
        // when showBtnStatus swaps them.
        if (isFinish) {
            vehicle_next_step_tv.setText("提交");
            vehicle_next_step_tv_none.setText("提交");
        } else {
            vehicle_next_step_tv.setText("下一步");
            vehicle_next_step_tv_none.setText("下一步");
        }
        // Codes and ids are copied before the category loop, so picker-backed values are in place
        // even when the loop later skips loading saved data; the brand label is set only when both
        // parts exist, giving for example "B/M" for brand "B" and model "M".
        this.brandcolor = registerStepsUserinfoBean.getBoardcolor();
        this.fueltype = registerStepsUserinfoBean.getFueltype();
        this.brandid = registerStepsUserinfoBean.getVehiclebrandid();
        this.brand = registerStepsUserinfoBean.getBrandname();
        this.vehicletypeid = registerStepsUserinfoBean.getVehiclebrandtypeid();
        this.brandtype = registerStepsUserinfoBean.getModel();
        this.vehicletype = registerStepsUserinfoBean.getVehitype();
        if (!StringUtil.isEmpty(brand) && !StringUtil.isEmpty(brandtype))
            driver_permit_brand_tv.setText(brand + "/" + brandtype);
        driver_permit_vehicletype_tv.setText(registerStepsUserinfoBean.getVehitypename());
        // Each category entry supplies a type, a load flag and a list of the parts it requires.
        List<RegisterStepsUserinfoBean.RegisterTopInfo.TopInfoVOList> categoryList = registerStepsUserinfoBean.getRegisterTopInfo().getTopInfoVOList();
        if (categoryList == null || categoryList.size() < 0)
            return;

        // With exactly two categories the live button reads "提交" no matter what isFinish said,
        // while the inert button keeps its earlier label.
        if (categoryList.size() == 2) {
            vehicle_next_step_tv.setText("提交");
        }
        // Every category adds to stepCode, but only type "2" changes this screen; any other type
        // falls through the switch with no effect.
        for (int i = 0; i < categoryList.size(); i++) {
            String title = categoryList.get(i).getType();
            String isLoadData = categoryList.get(i).getIsLoadData();
            // Appending "" turns the value into its string form (a null becomes "null"), and the
            // checks below look for the digits "4" and "6" anywhere in that text, so "[4, 6]"
            // shows both sections while "null" hides both.
            String registerInfo = categoryList.get(i).getRegisterInfoList() + "";
            // stepCode starts as null, so the first pass uses "" as its prefix instead of
            // producing "null".
            stepCode = (stepCode == null ? "" : stepCode) + title;

            // title must not be null here, because a switch on a null String throws
            // NullPointerException.
            switch (title) {
                case "2"://车辆
                    // Section visibility is decided by registerInfo alone; isLoadData only decides
                    // below whether saved values are filled in.
                    if (registerInfo.contains("4")) {
                        driver_permit_all_ll.setVisibility(View.VISIBLE);
                    } else {
                        driver_permit_all_ll.setVisibility(View.GONE);
                    }
                    if (registerInfo.contains("6")) {
                        showInsure = true;
                        insruce_info_all_ll.setVisibility(View.VISIBLE);
                    } else {
                        showInsure = false;
                        insruce_info_all_ll.setVisibility(View.GONE);
                    }

                    // isLoadData must be non-null for equals; "1" means the saved licence data is
                    // filled in and its detail blocks are opened.
                    if (registerInfo.contains("4") && isLoadData.equals("1")) {
                        driver_permit_front_tips_tv.setVisibility(View.VISIBLE);
                        driver_permit_front_message_ll.setVisibility(View.VISIBLE);

                        driver_permit_back_tips_tv.setVisibility(View.VISIBLE);
                        driver_permit_back_message_ll.setVisibility(View.VISIBLE);

                        // The people-and-vehicle block opens with its prompt text hidden; unlike
                        // the two licence slots, its hint text stays hidden.
                        driver_permit_peoplevehicle_comments_tv.setVisibility(View.GONE);
                        driver_permit_peoplevehicle_message_ll.setVisibility(View.VISIBLE);

                        // Each saved image URL goes both to the view and to its field, because
                        // isCanCommit and initNext_step read the field, not the view.
                        idv_driver_permit_front.setImageUrl(registerStepsUserinfoBean.getDrivingimgurl());
                        this.front = registerStepsUserinfoBean.getDrivingimgurl();

                        // setText fires platenoTextWatcherListener, so a saved plate is uppercased
                        // and checked against the plate pattern just as typed input would be.
                        driver_permit_plateno_et.setText(registerStepsUserinfoBean.getDefaultvehicleno());
                        driver_permit_mastername_et.setText(registerStepsUserinfoBean.getMastername());
                        if (!StringUtil.isEmpty(registerStepsUserinfoBean.getBrandname()) && !StringUtil.isEmpty(registerStepsUserinfoBean.getModel()))
                            driver_permit_brand_tv.setText(registerStepsUserinfoBean.getBrandname() + "/" + registerStepsUserinfoBean.getModel());
                        dialog_permit_regdate.setText(registerStepsUserinfoBean.getVehregisdate());
                        driver_permit_engineid_et.setText(registerStepsUserinfoBean.getEngineid());
                        driver_permit_vin_et.setText(registerStepsUserinfoBean.getVin());
                        driver_permit_vehicletype_tv.setText(registerStepsUserinfoBean.getVehitypename());
                        driver_permit_fueltype_tv.setText(registerStepsUserinfoBean.getFueltypename());

                        idv_driver_permit_back.setImageUrl(registerStepsUserinfoBean.getDrivingimgreverse());
                        this.back = registerStepsUserinfoBean.getDrivingimgreverse();
                        dialog_driver_permit_guestno.setText(registerStepsUserinfoBean.getFixseatnum());
                        dialog_driver_permit_nextexamdate.setText(registerStepsUserinfoBean.getNextexamdate());

                        idv_driver_permit_peoplevehicle.setImageUrl(registerStepsUserinfoBean.getPeoplevehicle());
                        this.peoplevehicle = registerStepsUserinfoBean.getPeoplevehicle();

                        driver_permit_color_tv.setText(registerStepsUserinfoBean.getVehiclecolor());

                        driver_permit_brandcolor_tv.setText(registerStepsUserinfoBean.getBoardcolorname());

                    }

                    // Fills the compulsory and commercial policy blocks together; both image URLs
                    // are copied into policy and commercialPolicy so validation sees them.
                    if (registerInfo.contains("6") && isLoadData.equals("1")) {
                        insruce_info_policy_comments_tv.setVisibility(View.GONE);
                        insruce_info_policy_tips_tv.setVisibility(View.VISIBLE);
                        insruce_info_policy_message_ll.setVisibility(View.VISIBLE);
                        insruce_info_commercialPolicy_comments_tv.setVisibility(View.GONE);
                        insruce_info_commercialPolicy_tips_tv.setVisibility(View.VISIBLE);
                        insruce_info_commercialPolicy_message_ll.setVisibility(View.VISIBLE);
                        idv_insruce_info_policy.setImageUrl(registerStepsUserinfoBean.getCompulsoryurl());
                        this.policy = registerStepsUserinfoBean.getCompulsoryurl();

                        insruce_info_policyno_et.setText(registerStepsUserinfoBean.getCompulsorycode());
                        dialog_insruce_info_starttime.setText(registerStepsUserinfoBean.getCompulsoryvaliddate());
                        dialog_insruce_info_endtime.setText(registerStepsUserinfoBean.getCompulsoryenddate());
                        insruce_info_company_tv.setText(registerStepsUserinfoBean.getCompulsorycompany());
                        insruce_info_amount_et.setText(registerStepsUserinfoBean.getCompulsoryamount());

                        idv_insruce_info_commercialPolicy.setImageUrl(registerStepsUserinfoBean.getCommercialurl());
                        this.commercialPolicy = registerStepsUserinfoBean.getCommercialurl();

                        insruce_info_commercialPolicyno_et.setText(registerStepsUserinfoBean.getCommercialcode());
                        dialog_insruce_info_commercialStarttime.setText(registerStepsUserinfoBean.getCommercialvaliddate());
                        dialog_insruce_info_commercialEndtime.setText(registerStepsUserinfoBean.getCommercialenddate());
                        insruce_info_commercialCompany_tv.setText(registerStepsUserinfoBean.getCommercialcompany());
                        insruce_info_commercialAmount_et.setText(registerStepsUserinfoBean.getCommercialamount());
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Picker rows open a web page through WebBrowseActivity.startOneBrowserResult; updataUI
        // handles the result tags CLPP, CLXH, RYLX, CLYS, CPYS, BXGSJQX and BXGSSYX for the
        // matching fields.
        switch (v.getId()) {
            case R.id.driver_permit_brand_rl://品牌
                WebBrowseActivity.startOneBrowserResult(getActivity(), GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information2314/carbrand.html", "选择车辆品牌");
                break;
            // Empty on purpose: the date and seat values arrive through the callbacks registered
            // in setEditListener.
            case R.id.driver_permit_regdate_rl://注册日期

                break;
            case R.id.driver_permit_vehicletype_rl://车辆型号
                WebBrowseActivity.startOneBrowserResult(getActivity(), GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information2314/cartype.html", "选择车辆型号");
                break;
            case R.id.driver_permit_fueltype_rl://燃油类型
                WebBrowseActivity.startOneBrowserResult(getActivity(), GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information2314/oiltype.html", "车辆燃油类型");

                break;
            case R.id.driver_permit_guestno_rl://客位数量

                break;
            case R.id.driver_permit_nextexamdate_rl://下次年检日

                break;
            case R.id.driver_permit_color_rl://车辆颜色
                WebBrowseActivity.startOneBrowserResult(getActivity(), GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information2314/carcolor.html", "选择车辆颜色");

                break;
            case R.id.driver_permit_brandcolor_rl://车牌颜色
                WebBrowseActivity.startOneBrowserResult(getActivity(), GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information2314/carbrandcolor.html", "选择车牌颜色");
                break;
            case R.id.insruce_info_starttime_rl://保险单强制险起保日期

                break;
            case R.id.insruce_info_endtime_rl://保险单强制险到期日期

                break;
            case R.id.insruce_info_company_rl://保险公司(强制险)
                // The query parameter picks the insurance company list; updataUI fills the
                // compulsory company from tag BXGSJQX and the commercial one from BXGSSYX.
                WebBrowseActivity.startOneBrowserResult(getActivity(), GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information2314/insurancecompany.html?type=JQX", "选择保险公司");

                break;
            case R.id.insruce_info_commercialStarttime_rl://保险单商业险起保日期

                break;
            case R.id.insruce_info_commercialEndtime_rl://保险单商业险到期日期

                break;
            case R.id.insruce_info_commercialCompany_rl://保险公司(商业险)

                WebBrowseActivity.startOneBrowserResult(getActivity(), GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information2314/insurancecompany.html?type=SYX", "选择保险公司");
                break;
            // Posted straight away with no validation; apart from the second argument it matches
            // the success event, but carries an empty approval status.
            case R.id.vehicle_last_step_tv://上一步
                EventBus.getDefault()
                        .post(new RegisterStepsEvent(2, 1, stepCode, ""));
                break;
            // Only the live button has a click listener, and showBtnStatus shows it only when
            // isCanCommit passes, so this path runs with a complete form.
            case R.id.vehicle_next_step_tv://下一步
                initNext_step();
                break;
            default:
                break;
        }
    }

    /**
     * 监听
     */
    private void setEditListener() {
        // The plate field gets its own watcher, which normalises and validates; the other text
        // fields share a watcher that only refreshes the button, and the date and seat views
        // report through callbacks that do the same.
        driver_permit_plateno_et.addTextChangedListener(platenoTextWatcherListener);
        driver_permit_mastername_et.addTextChangedListener(textWatcherListener);
        dialog_permit_regdate.setCallBack(dialogInterface);
        driver_permit_engineid_et.addTextChangedListener(textWatcherListener);
        driver_permit_vin_et.addTextChangedListener(textWatcherListener);
        driver_permit_color_tv.addTextChangedListener(textWatcherListener);
        dialog_driver_permit_guestno.setCallBack(dialogSeatInterface);
        dialog_driver_permit_nextexamdate.setCallBack(dialogInterface);
        driver_permit_brandcolor_tv.addTextChangedListener(textWatcherListener);
        insruce_info_policyno_et.addTextChangedListener(textWatcherListener);
        dialog_insruce_info_starttime.setCallBack(dialogInterface);
        dialog_insruce_info_endtime.setCallBack(dialogInterface);
        insruce_info_company_tv.addTextChangedListener(textWatcherListener);
        insruce_info_amount_et.addTextChangedListener(textWatcherListener);
        insruce_info_commercialPolicyno_et.addTextChangedListener(textWatcherListener);
        dialog_insruce_info_commercialStarttime.setCallBack(dialogInterface);
        dialog_insruce_info_commercialEndtime.setCallBack(dialogInterface);
        insruce_info_commercialCompany_tv.addTextChangedListener(textWatcherListener);
        insruce_info_commercialAmount_et.addTextChangedListener(textWatcherListener);
    }

    /**
     * 车牌号码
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
            // Lowercase input is rewritten in upper case; the watcher is removed first so setText
            // does not call afterTextChanged again and recurse, then the cursor is moved to the
            // end and the watcher is added back. For example "京a12345" becomes "京A12345".
            String str = editable.toString();
            if (!str.equals(str.toUpperCase())) {
                driver_permit_plateno_et.removeTextChangedListener(this);
                String upper = str.toUpperCase();// 转大写
                driver_permit_plateno_et.setText(upper);
                driver_permit_plateno_et.setSelection(upper.length());// 光标移动到最后
                driver_permit_plateno_et.addTextChangedListener(this);
            }
            // A plate must be one province character, one capital letter, then five or six
            // capitals or digits: "京A12345" and "京A123456" pass, while "京A1234" fails and sets the
            // error comment that isCanCommit checks through isShowComments.
            Pattern p = Pattern.compile("^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼港澳][A-Z][A-Z0-9]{5,6}$");
            if (!p.matcher(driver_permit_plateno_et.getText().toString()).matches()) {
                driver_permit_plateno_et.setCommments("请填写正确的车牌号");
                showBtnStatus();
                return;
            }
            // A second check flags any whitespace or ASCII and full-width punctuation in a
            // non-empty plate, using a different comment text.
            if (!StringUtil.isEmpty(driver_permit_plateno_et.getText().toString())) {
                p = Pattern.compile(".*[\\s`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？\\\\]+.*");
                Matcher m = p.matcher(driver_permit_plateno_et.getText().toString());

                if (m.matches()) {
                    driver_permit_plateno_et.setCommments("车牌号码有误");
                }

            }
            // Runs after the checks, so the button reflects any comment set just above.
            showBtnStatus();
        }
    };

    /**
     * 输入监听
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
            // Only refreshes the button; isCanCommit reads the current text of every field
            // directly, so the edit itself needs no handling.
            showBtnStatus();

        }
    };


    /**
     * 日期选择监听
     */
    private DialogDateInterface dialogInterface = new DialogDateInterface() {

        @Override
        public void onSelect(DateBean bean) {
            // The chosen DateBean is ignored; isCanCommit and initNext_step later read the date
            // view's own text.
            showBtnStatus();
        }
    };

    /**
     * 核定载人数
     */
    private DialogSeatInterface dialogSeatInterface = new DialogSeatInterface() {

        @Override
        public void onSelect(String seat) {
            // The chosen seat count is ignored for the same reason; the value is read back from
            // the seat view's text.
            showBtnStatus();
        }
    };

    /**
     * 是否达到提交标准
     */
    private void showBtnStatus() {
        // The two buttons are swapped rather than one being enabled or disabled; the inert one has
        // no click listener, so tapping it does nothing.
        if (isCanCommit()) {
            vehicle_next_step_tv_none.setVisibility(View.GONE);
            vehicle_next_step_tv.setVisibility(View.VISIBLE);
        } else {
            vehicle_next_step_tv_none.setVisibility(View.VISIBLE);
            vehicle_next_step_tv.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false at the first missing value. The licence checks always apply, even when that
     * section is hidden; only the insurance checks depend on showInsure.
     */
    private boolean isCanCommit() {
        String plateno = driver_permit_plateno_et.getText().toString();
        String mastername = driver_permit_mastername_et.getText().toString();
        String regdate = dialog_permit_regdate.getText().toString();
        String engineid = driver_permit_engineid_et.getText().toString();
        String vin = driver_permit_vin_et.getText().toString();
        String guestno = dialog_driver_permit_guestno.getText().toString();
        String nextexamdate = dialog_driver_permit_nextexamdate.getText().toString();
        String vehiclecolor = driver_permit_color_tv.getText().toString();
        // For brand, model, vehicle type, fuel type and plate colour, the checks below use the
        // stored ids and codes rather than the displayed text, so those values must come from a
        // picker, OCR or saved data.
        String boardcolor = driver_permit_brandcolor_tv.getText().toString();

        String insruce_info_policyno = insruce_info_policyno_et.getText().toString();
        String insruce_info_starttime = dialog_insruce_info_starttime.getText().toString();
        String insruce_info_endttime = dialog_insruce_info_endtime.getText().toString();
        String insruce_info_company = insruce_info_company_tv.getText().toString();
        String insruce_info_amount = insruce_info_amount_et.getText().toString();
        String insruce_info_commercialPolicyno = insruce_info_commercialPolicyno_et.getText().toString();
        String insruce_info_commercialStarttime = dialog_insruce_info_commercialStarttime.getText().toString();
        String insruce_info_commercialEndttime = dialog_insruce_info_commercialEndtime.getText().toString();
        String insruce_info_commercialCompany = insruce_info_commercialCompany_tv.getText().toString();
        String insruce_info_commercialAmount = insruce_info_commercialAmount_et.getText().toString();

        // A plate carrying a validation or OCR comment blocks the form even when the text is
        // filled in.
        if (driver_permit_plateno_et.isShowComments())
            return false;
        // An image counts only once its server URL is stored; a slot still uploading or deleted
        // leaves this empty.
        if (StringUtil.isEmpty(front))
            return false;

        if (StringUtil.isEmpty(plateno))
            return false;
        if (StringUtil.isEmpty(mastername))
            return false;
        // All four brand values come together from the CLPP picker result or the saved bean, and
        // each one is required.
        if (StringUtil.isEmpty(brandid))
            return false;
        if (StringUtil.isEmpty(brand))
            return false;
        if (StringUtil.isEmpty(vehicletypeid))
            return false;
        if (StringUtil.isEmpty(brandtype))
            return false;
        if (StringUtil.isEmpty(regdate))
            return false;
        if (StringUtil.isEmpty(engineid))
            return false;
        if (StringUtil.isEmpty(vin))
            return false;
        if (StringUtil.isEmpty(vehicletype))
            return false;
        if (StringUtil.isEmpty(fueltype))
            return false;

        if (StringUtil.isEmpty(back))
            return false;


        if (StringUtil.isEmpty(guestno))
            return false;
        if (StringUtil.isEmpty(nextexamdate))
            return false;

        if (StringUtil.isEmpty(peoplevehicle))
            return false;

        if (StringUtil.isEmpty(vehiclecolor))
            return false;
        if (StringUtil.isEmpty(brandcolor))
            return false;

        // Each image view also gives its own commit status, which must be true on top of a
        // non-empty URL.
        if (!idv_driver_permit_front.getCommitStatus())
            return false;

        if (!idv_driver_permit_back.getCommitStatus())
            return false;

        if (!idv_driver_permit_peoplevehicle.getCommitStatus())
            return false;

        // Both policies are required together whenever insurance is shown: image, number, start
        // and end dates, company and amount for each.
        if (showInsure) {
            if (!idv_insruce_info_policy.getCommitStatus())
                return false;

            if (!idv_insruce_info_commercialPolicy.getCommitStatus())
                return false;

            if (StringUtil.isEmpty(policy))
                return false;
            if (StringUtil.isEmpty(insruce_info_policyno))
                return false;
            if (StringUtil.isEmpty(insruce_info_starttime))
                return false;
            if (StringUtil.isEmpty(insruce_info_endttime))
                return false;
            if (StringUtil.isEmpty(insruce_info_company))
                return false;
            if (StringUtil.isEmpty(insruce_info_amount))
                return false;

            if (StringUtil.isEmpty(commercialPolicy))
                return false;
            if (StringUtil.isEmpty(insruce_info_commercialPolicyno))
                return false;
            if (StringUtil.isEmpty(insruce_info_commercialStarttime))
                return false;
            if (StringUtil.isEmpty(insruce_info_commercialEndttime))
                return false;
            if (StringUtil.isEmpty(insruce_info_commercialCompany))
                return false;
            if (StringUtil.isEmpty(insruce_info_commercialAmount))
                return false;
        }
        return true;
    }


    //下一步
    private void initNext_step() {
        // Reads every field again at tap time. The locals brand, vehicletype and fueltype hold
        // display text and shadow the fields of the same name, so the setters below use this. to
        // send the stored codes instead.
        String plateno = driver_permit_plateno_et.getText().toString();
        String mastername = driver_permit_mastername_et.getText().toString();
        String brand = driver_permit_brand_tv.getText().toString();
        String regdate = dialog_permit_regdate.getText().toString();
        String engineid = driver_permit_engineid_et.getText().toString();
        String vin = driver_permit_vin_et.getText().toString();
        String vehicletype = driver_permit_vehicletype_tv.getText().toString();
        String fueltype = driver_permit_fueltype_tv.getText().toString();
        String guestno = dialog_driver_permit_guestno.getText().toString();
        String nextexamdate = dialog_driver_permit_nextexamdate.getText().toString();
        String vehiclecolor = driver_permit_color_tv.getText().toString();
        String boardcolor = driver_permit_brandcolor_tv.getText().toString();

        String insruce_info_policyno = insruce_info_policyno_et.getText().toString();
        String insruce_info_starttime = dialog_insruce_info_starttime.getText().toString();
        String insruce_info_endttime = dialog_insruce_info_endtime.getText().toString();
        String insruce_info_company = insruce_info_company_tv.getText().toString();
        String insruce_info_amount = insruce_info_amount_et.getText().toString();
        String insruce_info_commercialPolicyno = insruce_info_commercialPolicyno_et.getText().toString();
        String insruce_info_commercialStarttime = dialog_insruce_info_commercialStarttime.getText().toString();
        String insruce_info_commercialEndttime = dialog_insruce_info_commercialEndtime.getText().toString();
        String insruce_info_commercialCompany = insruce_info_commercialCompany_tv.getText().toString();
        String insruce_info_commercialAmount = insruce_info_commercialAmount_et.getText().toString();

        // The bean mixes view text (plate, owner, dates, VIN, amounts, company names) with stored
        // codes and ids (brand, model, vehicle type, fuel, plate colour); insurance values are
        // sent even when showInsure is false.
        RegisterStepsUpdateMessageBean bean = new RegisterStepsUpdateMessageBean();
        bean.setUpdatepart("2");
        bean.setDrivingimgurl(front);
        bean.setPlateno(plateno);
        bean.setOwner(mastername);
        bean.setVehiclebrandid(brandid);
        bean.setBrandname(this.brand);
        bean.setVehiclebrandtypeid(vehicletypeid);
        bean.setBrandtypename(brandtype);
        bean.setVehregisdate(regdate);
        bean.setEngineid(engineid);
        bean.setVin(vin);
        bean.setVehitype(this.vehicletype);
        bean.setFueltype(this.fueltype);

        bean.setDrivingimgreverse(back);
        bean.setFixseatnum(guestno);
        bean.setNextexamdate(nextexamdate);

        bean.setPeoplevehicle(peoplevehicle);
        bean.setVehiclecolor(vehiclecolor);
        bean.setBoardcolor(this.brandcolor);

        bean.setCompulsoryurl(policy);
        bean.setCompulsorycode(insruce_info_policyno);
        bean.setCompulsoryvaliddate(insruce_info_starttime);

        bean.setCompulsoryenddate(insruce_info_endttime);
        bean.setCompulsorycompany(insruce_info_company);
        bean.setCompulsoryamount(insruce_info_amount);

        bean.setCommercialurl(commercialPolicy);
        bean.setCommercialcode(insruce_info_commercialPolicyno);
        bean.setCommercialvaliddate(insruce_info_commercialStarttime);

        bean.setCommercialenddate(insruce_info_commercialEndttime);
        bean.setCommercialcompany(insruce_info_commercialCompany);
        bean.setCommercialamount(insruce_info_commercialAmount);
        // The submit flag follows isFinish from the arguments, not the button label.
        bean.setSubmit(isFinish);
        // The whole bean goes to registerStepsUpdateMessage as one JSON string.
        String message = new Gson().toJson(bean);
        if (progressDialog == null)
            progressDialog = new ProgressDialog(getActivity());
        // The progress dialog is dismissed in every callback below so it cannot stay on screen
        // after the request ends.
        progressDialog.show("正在加载");
        if (mUserServer == null)
            mUserServer = new UserServer();
        mUserServer.registerStepsUpdateMessage(message, new BaseHandler<UpdateMessage>() {
            @Override
            protected void handleSuccessMessage(UpdateMessage message) {
                progressDialog.dismiss();

                // Comparing from the literal side means a null status just fails the test; any
                // status other than "0000" closes the dialog and stays on this screen without a
                // message.
                if ("0000".equals(message.getStatus())) {

                    EventBus.getDefault()
                            .post(new RegisterStepsEvent(2, 2, stepCode, message.getApprovalstatus()));

                }
            }

            @Override
            protected void handleFailMessage(String message) {
                progressDialog.dismiss();
                // Shows the failure text as a toast before the base handler's own handling.
                MyApplication.toast(message);
                super.handleFailMessage(message);
            }

            @Override
            protected void handleFailMessageDialog(String message) {
                progressDialog.dismiss();
                // A tip dialog with a single button whose listener does nothing, so the user just
                // reads and closes it.
                new TipDialog(VehicleInfoFragment.this.getContext(), "温馨提示", message, null, new View.OnClickListener[]{
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }
                }).show();
                super.handleFailMessageDialog(message);
            }
        });


    }

    /**
     * Built on the first call and reused after; the caller must set picture_type before calling so
     * the chosen image reaches the right slot.
     */
    private void showBottomCameraDialog() {
        if (dialog == null) {
            //加载自定义的View
            View mView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_bottomsheet_dialog2, null);
            //在这里实例化dialog
            dialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
            // Each button closes the sheet first, then starts the album flow, which needs storage
            // permission, or the camera flow, which needs camera permission.
            mView.findViewById(R.id.btn_select).setOnClickListener(v -> {
                dialog.dismiss();
                selectByAlbum();
            });
            mView.findViewById(R.id.btn_take).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    checkCameraPermission();
                }
            });
            mView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            //将自定义的View设置给dialog
            dialog.setContentView(mView);
        }
        // These settings are applied again on every show, although they only need to be set once.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // The parameter named dialog shadows the field, so this dismisses the
                // DialogInterface passed to the callback.
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.show();

    }

    //相机权限检查
    private void checkCameraPermission() {
        // The prompt shown to the user comes from AgreementMessageCode's alert info; a grant goes
        // straight to takePhotoFromPhone and a denial shows a toast.
        String titie = getActivity().getString(R.string.permission_alert_title_camera);
        String sub_titie = getActivity().getString(R.string.permission_alert_message_camera);
        EasyPermission.build().mRequestCode(BaseTranslucentActivity.REQUEST_CODE_CAMERA)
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
     * Each shot gets a unique name from the current time in milliseconds, such as "photo_123.jpg",
     * stored in the app's external cache directory; photoName is kept for onActivityResult.
     */
    private void takePhotoFromPhone() {

        photoName = "photo_" + System.currentTimeMillis() + ".jpg";
        File file = new File(getActivity().getExternalCacheDir(), photoName);
        // Creates the cache directory if missing so the camera app can write the file.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 根据版本号适配
        if (Build.VERSION.SDK_INT >= 24) {
            takePhoneUri = FileProvider.getUriForFile(getActivity(), StringUtil.getFileProvider(), file);
            photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, takePhoneUri);
            // 添加权限
            photoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Before API 24 a plain file URI is accepted by the camera app.
            takePhoneUri = Uri.fromFile(file);
            photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, takePhoneUri);
        }
        photoIntent.addCategory(Intent.CATEGORY_DEFAULT);
        photoIntent.putExtra("orientation", 0);
        // When no app can handle the capture intent, nothing starts and no result comes back.
        if (photoIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(photoIntent, TAKEPHOTO_RESULTCODE);
        }
    }

    /**
     * Asks for read and write storage permission, then opens the image picker; the chosen image's
     * URI returns in data.getData under START_ALBUM_REQUESTCODE.
     */
    public void selectByAlbum() {
        String titie = getActivity().getString(R.string.permission_alert_title_storage);
        String sub_titie = getActivity().getString(R.string.permission_alert_message_storage);
        EasyPermission.build().mRequestCode(BaseTranslucentActivity.REQUEST_CODE_EXTERNAL_STORAGE)
                .mAlertInfo(AgreementMessageCode.REQUEST_CODE_EXTERNAL_STORAGE.getPermissionAlertInfo())
                .mPerms(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        //            打开相册
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        // Limits the picker to images on external storage.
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

    /**
     * Only RESULT_OK results are processed; a cancel skips the switch but still reaches
     * showBtnStatus at the end.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {

                // The capture screen returns a file path under "path"; data is used without a null
                // check here, and an empty path returns early, which also skips the final
                // showBtnStatus.
                case DRIVER_PERMIT_FRONT_CODE:
                    // The licence front and back go through OCR instead of a plain upload, with
                    // "homepage" for the front and "subpage" for the back.
                    String path = data.getStringExtra("path");
                    if (StringUtil.isEmpty(path))
                        return;
                    //获取行驶证正本信息
                    initGetUseraction(DRIVER_PERMIT_FRONT_CODE, path, "vehiclelicense", "homepage", requestCode);
                    break;
                case DRIVER_PERMIT_BACK_CODE:
                    path = data.getStringExtra("path");
                    if (StringUtil.isEmpty(path))
                        return;
                    //获取行驶证副本信息
                    initGetUseraction(DRIVER_PERMIT_BACK_CODE, path, "vehiclelicense", "subpage", requestCode);
                    break;

                // The cropped file path is uploaded under CROP_RESULT_CODE, which stores the
                // resulting URL by picture_type, 1 or 2.
                case CROP_RESULT_CODE:
                    if (data != null) {
                        String cropUrl = data.getStringExtra(ClipImageActivity.RESULT_PATH);
                        //保险单图片信息
                        initGetUploadPicture(CROP_RESULT_CODE, cropUrl, requestCode);
                    }
                    break;
                // Both insurance types use the CROP_RESULT_CODE path, which picks the policy field
                // by picture_type, while type 6 uses the people-and-vehicle code; passing
                // TAKEPHOTO_RESULTCODE as requestCode makes executeSchedule also pick the view by
                // picture_type.
                case TAKEPHOTO_RESULTCODE:

                    //调用系统相机返回
                    if (takePhoneUri != null)
                        switch (picture_type) {
                            case 1://强制险
                            case 2://商业险
                                // The file is found again by photoName, the name given when the
                                // camera started.
                                initGetUploadPicture(CROP_RESULT_CODE, Util.getRealPathFromURI(getContext(), photoName), requestCode);
                                break;
                            case 6://人车合影

                                initGetUploadPicture(DRIVER_PERMIT_PEOPLEVEHICLE_CODE, Util.getRealPathFromURI(getContext(), photoName), requestCode);
                                break;
                        }
                    break;
                // Same routing as the camera case, but the path is resolved from the picked
                // content URI; a null data skips the upload.
                case START_ALBUM_REQUESTCODE:
                    //从相册选取图片返回
                    if (data != null)
                        switch (picture_type) {
                            case 1://强制险
                            case 2://商业险
                                initGetUploadPicture(CROP_RESULT_CODE, Util.getRealPathFromALBUM(getContext(), data.getData()), requestCode);
                                break;
                            case 6://人车合影
                                initGetUploadPicture(DRIVER_PERMIT_PEOPLEVEHICLE_CODE, Util.getRealPathFromALBUM(getContext(), data.getData()), requestCode);
                                break;
                        }
                    break;


            }


        }
        showBtnStatus();
    }

    /**
     * 图片剪裁
     *
     * @param uri
     */
    private void startCropImageActivity(Uri uri) {
        // A null URI returns with no effect; otherwise ClipImageActivity gets the URI and its
        // result returns under CROP_RESULT_CODE.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), ClipImageActivity.class);
        intent.putExtra("uri", uri);
        startActivityForResult(intent, CROP_RESULT_CODE);
    }


    /**
     * 获取上传成功的图片
     *
     * @param code
     * @param path
     */
    private void initGetUploadPicture(int code, String path, int requestCode) {
        // code decides which field gets the uploaded URL, and requestCode decides which image view
        // shows progress; the two are separate because camera and album results share one request
        // code for all three slots.
        File imgFile = new File(path);
        if (progressDialog == null)
            progressDialog = new ProgressDialog(getActivity());

        if (mUserServer == null)
            mUserServer = new UserServer();
        // Progress is shown on the image view rather than through progressDialog, and both
        // callbacks turn it off before doing anything else.
        executeSchedule(true, requestCode);
        mUserServer.getUploadPicture(imgFile, new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String url) {
                executeSchedule(false, requestCode);
                // For example, code CROP_RESULT_CODE with picture_type 2 sets commercialPolicy and
                // shows the commercial policy blocks; with any picture_type other than 1 or 2 the
                // URL is dropped.
                switch (code) {
                    case CROP_RESULT_CODE:
                        switch (picture_type) {
                            case 1:
                                insruce_info_policy_comments_tv.setVisibility(View.GONE);
                                insruce_info_policy_tips_tv.setVisibility(View.VISIBLE);
                                insruce_info_policy_message_ll.setVisibility(View.VISIBLE);
                                policy = url;
                                idv_insruce_info_policy.setImageUrl(policy);
                                break;
                            case 2:
                                insruce_info_commercialPolicy_comments_tv.setVisibility(View.GONE);
                                insruce_info_commercialPolicy_tips_tv.setVisibility(View.VISIBLE);
                                insruce_info_commercialPolicy_message_ll.setVisibility(View.VISIBLE);
                                commercialPolicy = url;
                                idv_insruce_info_commercialPolicy.setImageUrl(commercialPolicy);
                                break;
                        }
                        break;

                    case DRIVER_PERMIT_PEOPLEVEHICLE_CODE:
                        driver_permit_peoplevehicle_comments_tv.setVisibility(View.GONE);
                        driver_permit_peoplevehicle_message_ll.setVisibility(View.VISIBLE);
                        peoplevehicle = url;
                        idv_driver_permit_peoplevehicle.setImageUrl(peoplevehicle);
                        break;
                }
                // Refreshes the button now that a new image URL is stored.
                showBtnStatus();

            }

            @Override
            protected void handleFailMessage(String message) {
                // On failure no field changes, so the slot stays as it was, and the base handler
                // deals with the message.
                executeSchedule(false, requestCode);
                super.handleFailMessage(message);

            }
        });
    }

    /**
     * 识别证件图片信息
     *
     * @param code
     * @param path
     */
    private void initGetUseraction(int code, String path, String familyName, String type, int requestCode) {
        // The image is sent as Base64 along with the document family and side; the returned
        // OcrBean fills the matching licence fields.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(getActivity());
        if (mUserServer == null)
            mUserServer = new UserServer();
        executeSchedule(true, requestCode);
        mUserServer.getUseraction(Util.imageToBase64(path), familyName, type, new BaseHandler<OcrBean>() {

            @Override
            protected void handleSuccessMessage(OcrBean bean) {
                executeSchedule(false, requestCode);
                if (bean != null) {
                    // initOcr runs first so showBtnStatus sees the new values and comments; a null
                    // bean changes nothing and asks the user to upload again.
                    initOcr(code, bean);
                    showBtnStatus();
                } else {
                    MyApplication.toast("识别错误，请重新上传");
                }

            }

            @Override
            protected void handleFailMessage(String message) {
                executeSchedule(false, requestCode);
                super.handleFailMessage(message);

            }
        });
    }


    /**
     * Front results fill plate, owner, dates, engine number, VIN and vehicle type, while brand and
     * fuel still come from pickers; back results fill seats and next inspection date.
     */
    private void initOcr(int code, OcrBean message) {
        switch (code) {
            case DRIVER_PERMIT_FRONT_CODE:
                driver_permit_front_tips_tv.setVisibility(View.VISIBLE);
                driver_permit_front_message_ll.setVisibility(View.VISIBLE);
                this.front = message.getDrivingimgurl();
                idv_driver_permit_front.setImageUrl(front);
                // setText fires the plate watcher, which may set its own comment; the OCR plate
                // comment set afterwards replaces it, so the server's verdict wins.
                driver_permit_plateno_et.setText(message.getPlateno());
                driver_permit_mastername_et.setText(message.getOwner());
                dialog_permit_regdate.setText(message.getRegisterdate());
                driver_permit_engineid_et.setText(message.getEngineid());
                driver_permit_vin_et.setText(message.getVin());
                // The vehicle type code goes into the field that is checked and sent, and only its
                // name is shown.
                this.vehicletype = message.getVehitype();
                driver_permit_vehicletype_tv.setText(message.getVehitypename());
                // Server remarks on the image itself are shown on the image view.
                idv_driver_permit_front.setCommments(message.getDrivingimgurlText());
                driver_permit_plateno_et.setCommments(message.getVehiclenoText());
                break;
            case DRIVER_PERMIT_BACK_CODE:
                driver_permit_back_tips_tv.setVisibility(View.VISIBLE);
                driver_permit_back_message_ll.setVisibility(View.VISIBLE);
                // As with the front, the back image URL is taken from the OCR response rather than
                // the local path.
                this.back = message.getDrivingimgreverse();
                idv_driver_permit_back.setImageUrl(back);
                dialog_driver_permit_guestno.setText(message.getFixseatnum());
                dialog_driver_permit_nextexamdate.setText(message.getNextexamdate());
                idv_driver_permit_back.setCommments(message.getDrivingimgreverseText());

                break;
        }
    }

    /**
     * where is the picker tag and uri is a JSON string whose "data" member is parsed again as its
     * own JSON object; for {"data":{"value":"V","code":"C"}} code C is stored and V is shown.
     * Malformed JSON, or a missing "data" (giving ""), throws JSONException, which is caught and
     * leaves the fields unchanged.
     */
    public void updataUI(String where, String uri) {
        switch (where) {
            case "CLPP"://车辆品牌
                try {
                    JSONObject jsonObject = new JSONObject(uri);
                    String data = jsonObject.optString("data");
                    JSONObject dataJson = new JSONObject(data);
                    // All four values are replaced even when empty, but the label changes only
                    // when both names are present, so a partial result can leave an old label over
                    // empty ids.
                    this.brandtype = dataJson.optString("type_name");//型号名称
                    this.vehicletypeid = dataJson.optString("name_id");//型号ID
                    this.brand = dataJson.optString("brandname");//品牌名称
                    this.brandid = dataJson.optString("brand_id");//品牌ID

                    if (!StringUtil.isEmpty(brand) && !StringUtil.isEmpty(brandtype))
                        driver_permit_brand_tv.setText(StringUtil.getString(brand) + "/" + StringUtil.getString(brandtype));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            // Company choices store only the shown text, which is what isCanCommit and
            // initNext_step read.
            case "BXGSJQX"://保险公司（交强险）
                try {
                    JSONObject jsonObject = new JSONObject(uri);
                    String data = jsonObject.optString("data");
                    JSONObject dataJson = new JSONObject(data);
                    String value = dataJson.optString("value");
                    insruce_info_company_tv.setText(StringUtil.getString(value));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case "BXGSSYX"://保险公司（商业险）
                try {
                    JSONObject jsonObject = new JSONObject(uri);
                    String data = jsonObject.optString("data");
                    JSONObject dataJson = new JSONObject(data);
                    String value = dataJson.optString("value");
                    insruce_info_commercialCompany_tv.setText(StringUtil.getString(value));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Both parts are needed: isCanCommit checks the stored code, and setting the label
            // fires the text watcher.
            case "CPYS"://车牌颜色
                try {
                    JSONObject jsonObject = new JSONObject(uri);
                    String data = jsonObject.optString("data");
                    JSONObject dataJson = new JSONObject(data);
                    String value = dataJson.optString("value");
                    this.brandcolor = dataJson.optString("code");
                    driver_permit_brandcolor_tv.setText(StringUtil.getString(value));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Vehicle colour keeps only the label, which is what isCanCommit checks and
            // initNext_step sends.
            case "CLYS"://车辆颜色
                try {
                    JSONObject jsonObject = new JSONObject(uri);
                    String data = jsonObject.optString("data");
                    JSONObject dataJson = new JSONObject(data);
                    String value = dataJson.optString("value");
                    driver_permit_color_tv.setText(StringUtil.getString(value));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // The code goes into vehicletype, the field that is sent, and the name only to the
            // label; this view has no text watcher, so the showBtnStatus call below covers it.
            case "CLXH"://车辆型号
                try {
                    JSONObject jsonObject = new JSONObject(uri);
                    String data = jsonObject.optString("data");
                    JSONObject dataJson = new JSONObject(data);
                    String value = dataJson.optString("value");
                    this.vehicletype = dataJson.optString("code");
                    driver_permit_vehicletype_tv.setText(StringUtil.getString(value));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Same pattern as vehicle type: code to fueltype, name to the label.
            case "RYLX"://燃油类型
                try {
                    JSONObject jsonObject = new JSONObject(uri);
                    String data = jsonObject.optString("data");
                    JSONObject dataJson = new JSONObject(data);
                    String value = dataJson.optString("value");
                    this.fueltype = dataJson.optString("code");
                    driver_permit_fueltype_tv.setText(StringUtil.getString(value));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
        // Runs for every tag, even an unknown one or a failed parse, so the button always matches
        // the current state.
        showBtnStatus();
    }

    /**
     * The licence request codes map directly to their views; camera, album and crop codes are
     * shared by three slots, so picture_type decides: 6 is people-and-vehicle, 1 compulsory, 2
     * commercial, and any other value toggles nothing.
     */
    private void executeSchedule(boolean schedule, int requestCode) {
        switch (requestCode) {
            case DRIVER_PERMIT_FRONT_CODE:
                idv_driver_permit_front.executeSchedule(schedule);
                break;
            case DRIVER_PERMIT_BACK_CODE:
                idv_driver_permit_back.executeSchedule(schedule);
                break;
            case DRIVER_PERMIT_PEOPLEVEHICLE_CODE:
                idv_driver_permit_peoplevehicle.executeSchedule(schedule);
                break;
            case TAKEPHOTO_RESULTCODE:
            case START_ALBUM_REQUESTCODE:
            case CROP_RESULT_CODE:
                if (picture_type == 6)
                    idv_driver_permit_peoplevehicle.executeSchedule(schedule);
                else if (picture_type == 1)
                    idv_insruce_info_policy.executeSchedule(schedule);
                else if (picture_type == 2)
                    idv_insruce_info_commercialPolicy.executeSchedule(schedule);
                break;
        }

    }

    @Override
    public void selectImage(View view) {
        switch (view.getId()) {
            case R.id.idv_driver_permit_front://行驶证正本
                // A front photo is only captured when none is stored; once set, tapping it does
                // nothing here and it must be deleted first.
                if (StringUtil.isEmpty(front)) {
                    Intent intent = new Intent(getActivity(), NewPreTakePhotoActivity.class);
                    intent.putExtra("type", 4);
                    startActivityForResult(intent, DRIVER_PERMIT_FRONT_CODE);
                }
                break;
            case R.id.idv_driver_permit_back://行驶证副本
                // The back slot opens the capture screen when empty and otherwise shows the stored
                // image full screen.
                if (StringUtil.isEmpty(back)) {
                    Intent intent = new Intent(getActivity(), NewPreTakePhotoActivity.class);
                    intent.putExtra("type", 5);
                    startActivityForResult(intent, DRIVER_PERMIT_BACK_CODE);
                } else {
                    Intent intent = new Intent(getActivity(), LookPictureActivity.class);
                    intent.putExtra("picture_url", back);
                    startActivity(intent);
                }
                break;
            case R.id.idv_driver_permit_peoplevehicle://人车合影
                // picture_type must be set before the sheet opens, because onActivityResult,
                // initGetUploadPicture and executeSchedule all read it once the image comes back.
                picture_type = 6;
                showBottomCameraDialog();

                break;
            case R.id.idv_insruce_info_policy://保险单强制险
                picture_type = 1;
                showBottomCameraDialog();

                break;
            case R.id.idv_insruce_info_commercialPolicy://保险单商业险
                picture_type = 2;
                showBottomCameraDialog();
                break;
        }
    }

    /**
     * Clearing the URL to "" makes isCanCommit fail for that slot; values OCR put into the licence
     * text fields are left in place.
     */
    @Override
    public void delteImage(View view) {
        switch (view.getId()) {
            case R.id.idv_driver_permit_front://行驶证正本
                front = "";
                driver_permit_front_tips_tv.setVisibility(View.GONE);
                driver_permit_front_message_ll.setVisibility(View.GONE);
                idv_driver_permit_front.setImageUrl(front);


                break;
            case R.id.idv_driver_permit_back://行驶证副本
                back = "";
                driver_permit_back_tips_tv.setVisibility(View.GONE);
                driver_permit_back_message_ll.setVisibility(View.GONE);
                idv_driver_permit_back.setImageUrl(back);

                break;
            case R.id.idv_driver_permit_peoplevehicle://人车合影
                // The people-and-vehicle and policy slots show their prompt text again and hide
                // the hint and detail blocks.
                peoplevehicle = "";
                driver_permit_peoplevehicle_comments_tv.setVisibility(View.VISIBLE);
                driver_permit_peoplevehicle_tips_tv.setVisibility(View.GONE);
                driver_permit_peoplevehicle_message_ll.setVisibility(View.GONE);
                idv_driver_permit_peoplevehicle.setImageUrl(peoplevehicle);
                break;
            case R.id.idv_insruce_info_policy://保险单强制险
                policy = "";
                insruce_info_policy_comments_tv.setVisibility(View.VISIBLE);
                insruce_info_policy_tips_tv.setVisibility(View.GONE);
                insruce_info_policy_message_ll.setVisibility(View.GONE);
                idv_insruce_info_policy.setImageUrl(policy);
                break;
            case R.id.idv_insruce_info_commercialPolicy://保险单商业险
                commercialPolicy = "";
                insruce_info_commercialPolicy_comments_tv.setVisibility(View.VISIBLE);
                insruce_info_commercialPolicy_tips_tv.setVisibility(View.GONE);
                insruce_info_commercialPolicy_message_ll.setVisibility(View.GONE);
                idv_insruce_info_commercialPolicy.setImageUrl(commercialPolicy);

                break;
        }
        // Refreshes the button so the deleted image at once makes the form incomplete.
        showBtnStatus();
    }


}
