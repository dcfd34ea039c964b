/*
 * Collects a driver's ID card (front and back) and driving licence details during a registration
 * step, fills them from photo recognition or from data passed in the fragment arguments, and
 * submits them as JSON. Setup runs in onActivityCreated: views are bound and listeners attached,
 * argument data is loaded, and then the submit button state is computed. Tapping an empty image
 * slot opens a capture screen, whose result path is sent as Base64 to the recognition service; the
 * reply fills the form and stores the returned image URL in front, back or license. Each text
 * edit, date pick, recognition result or image removal calls showBtnStatus, which swaps between
 * the active and inactive next-step buttons according to isCanCommit. The active button sends the
 * collected values and, on a success status, posts a RegisterStepsEvent carrying stepCode on the
 * default EventBus.
 */
package cn.alrolix.driver.user.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.alrolix.driver.MyApplication;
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
import cn.alrolix.driver.user.view.ImageDiscern.ImageDiscernInterface;
import cn.alrolix.driver.user.view.ImageDiscern.ImageDiscernView;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.wyc.driver.R;

import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 身份信息
 */

public class IDCardInfoFragment extends Fragment implements View.OnClickListener, ImageDiscernInterface {
    /**
     * Image slots that call back into selectImage and delteImage through the ImageDiscernInterface
     * set in initView, and whose getCommitStatus is part of the submit check.
     */
    private ImageDiscernView idv_card_info_front;
    private ImageDiscernView idv_card_info_back;
    private ImageDiscernView idv_driver_license_license;
    private RelativeLayout card_info_nation_rl, card_info_idvld_rl, driver_license_issuedate_rl, driver_license_starttime_rl, driver_license_endtime_rl, driver_license_vehicleclass_rl;
    private EditText card_info_drivername_et, card_info_idnum_et, card_info_address_et, card_info_issuer_et;
    /**
     * Date fields read back through getText; a date pick reaches this fragment through
     * dialogInterface rather than a TextWatcher, so the button state still refreshes.
     */
    private DialogDateView dialog_card_info_idvld, dialog_driver_license_issuedate, dialog_driver_license_starttime, dialog_driver_license_endtime;
    private TextView card_info_sex_tv, card_info_nation_tv, driver_license_vehicleclass_tv;
    private TextView tv_card_info_birthday;
    /**
     * The *_all_* containers show or hide a whole section according to the server's register info
     * list, while the *_message_ll panels show the detail fields only after an image is loaded or
     * recognised.
     */
    private LinearLayout card_info_all_iv, card_info_front_message_ll, card_info_back_message_ll, driver_license_all_ll, driver_license_license_message_ll;
    private TextView card_info_front_tips_tv, card_info_back_tips_tv, driver_license_license_tips_tv;
    /**
     * Two copies of the next-step button: only idcard_next_step_tv gets a click listener, and
     * showBtnStatus keeps exactly one of the two visible.
     */
    private TextView idcard_next_step_tv, idcard_next_step_tv_none;
    /**
     * Read from the arguments; it picks the 提交 label over 下一步 and is sent as the submit flag in
     * initNext_step.
     */
    private boolean isFinish;
    //图片地址
    private String front, back, license;
    /**
     * Created lazily by whichever of submission or recognition runs first; only submission shows
     * and dismisses it.
     */
    private ProgressDialog progressDialog;
    /**
     * Created lazily and reused for both the recognition request and the submission request.
     */
    private UserServer mUserServer;
    /**
     * Data passed in the arguments under the key message; used while prefilling the form.
     */
    private RegisterStepsUserinfoBean registerStepsUserinfoBean;
    /**
     * Concatenation of the type of every top-info entry, so types 1 then 3 give 13; sent unchanged
     * in the RegisterStepsEvent after a successful submit.
     */
    private String stepCode;
    /**
     * Request codes for the capture screen; executeSchedule repeats the same numbers as literals,
     * so the two places must change together.
     */
    private final int CARD_FRONT_CODE = 1001;
    private final int CARD_BACK_CODE = 1002;
    private final int DRIVER_LICENSE_CODE = 1003;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_id_card_info, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views must be bound first because initData and showBtnStatus read them; getView returns
        // the view created in onCreateView.
        initView(getView());
        initData();
        // Runs after prefilling so the button reflects any data already loaded from the arguments.
        showBtnStatus();
    }


    private void initView(View views) {
        idv_card_info_front = views.findViewById(R.id.idv_card_info_front);
        idv_card_info_back = views.findViewById(R.id.idv_card_info_back);
        idv_driver_license_license = views.findViewById(R.id.idv_driver_license_license);
        card_info_nation_rl = views.findViewById(R.id.card_info_nation_rl);
        card_info_idvld_rl = views.findViewById(R.id.card_info_idvld_rl);
        driver_license_issuedate_rl = views.findViewById(R.id.driver_license_issuedate_rl);
        driver_license_starttime_rl = views.findViewById(R.id.driver_license_starttime_rl);
        driver_license_endtime_rl = views.findViewById(R.id.driver_license_endtime_rl);
        driver_license_vehicleclass_rl = views.findViewById(R.id.driver_license_vehicleclass_rl);
        idcard_next_step_tv = views.findViewById(R.id.idcard_next_step_tv);
        card_info_drivername_et = views.findViewById(R.id.card_info_drivername_et);
        card_info_idnum_et = views.findViewById(R.id.card_info_idnum_et);
        card_info_sex_tv = views.findViewById(R.id.card_info_sex_tv);
        card_info_nation_tv = views.findViewById(R.id.card_info_nation_tv);
        tv_card_info_birthday = views.findViewById(R.id.tv_card_info_birthday);
        card_info_address_et = views.findViewById(R.id.card_info_address_et);
        card_info_issuer_et = views.findViewById(R.id.card_info_issuer_et);
        dialog_card_info_idvld = views.findViewById(R.id.dialog_card_info_idvld);
        dialog_driver_license_issuedate = views.findViewById(R.id.dialog_driver_license_issuedate);
        dialog_driver_license_starttime = views.findViewById(R.id.dialog_driver_license_starttime);
        dialog_driver_license_endtime = views.findViewById(R.id.dialog_driver_license_endtime);
        driver_license_vehicleclass_tv = views.findViewById(R.id.driver_license_vehicleclass_tv);
        card_info_all_iv = views.findViewById(R.id.card_info_all_iv);
        card_info_front_message_ll = views.findViewById(R.id.card_info_front_message_ll);
        card_info_back_message_ll = views.findViewById(R.id.card_info_back_message_ll);
        driver_license_all_ll = views.findViewById(R.id.driver_license_all_ll);
        driver_license_license_message_ll = views.findViewById(R.id.driver_license_license_message_ll);
        card_info_front_tips_tv = views.findViewById(R.id.card_info_front_tips_tv);
        card_info_back_tips_tv = views.findViewById(R.id.card_info_back_tips_tv);
        driver_license_license_tips_tv = views.findViewById(R.id.driver_license_license_tips_tv);
        idcard_next_step_tv_none = views.findViewById(R.id.idcard_next_step_tv_none);
        // Listeners are attached before any prefilled text is set, so the later setText calls from
        // arguments or recognition also refresh the button.
        setEditListener();
        card_info_nation_rl.setOnClickListener(this);
        driver_license_issuedate_rl.setOnClickListener(this);
        driver_license_starttime_rl.setOnClickListener(this);
        driver_license_endtime_rl.setOnClickListener(this);
        driver_license_vehicleclass_rl.setOnClickListener(this);
        idcard_next_step_tv.setOnClickListener(this);
        idv_card_info_front.setCallBack(this);
        idv_card_info_back.setCallBack(this);
        idv_driver_license_license.setCallBack(this);
        // The birthday field is not editable by the driver; it is filled from the ID number, from
        // argument data or from a recognition result.
        tv_card_info_birthday.setEnabled(false);
    }

    private void initData() {
        // Every detail panel and tip starts hidden and appears only once an image is loaded from
        // arguments or recognised.
        card_info_front_message_ll.setVisibility(View.GONE);
        card_info_back_message_ll.setVisibility(View.GONE);
        driver_license_license_message_ll.setVisibility(View.GONE);
        card_info_front_tips_tv.setVisibility(View.GONE);
        card_info_back_tips_tv.setVisibility(View.GONE);
        driver_license_license_tips_tv.setVisibility(View.GONE);

        // Derives birthday and sex from the ID number whenever it is typed or set; this is a
        // second watcher on the field, separate from textWatcherListener, which only handles the
        // button state.
        card_info_idnum_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String idnum = s.toString();
                // Runs only once at least 18 characters are present. Characters 6 to 13 give the
                // date, so 19900307 there shows 1990-03-07; the second-to-last character gives the
                // sex, an odd digit such as 3 showing 男 and an even one such as 4 showing 女.
                if (idnum.length() > 17) {
                    String stryear = idnum.substring(6, 10);
                    String strmonth = idnum.substring(10, 12);
                    String strday = idnum.substring(12, 14);
                    tv_card_info_birthday.setText(stryear + "-" + strmonth + "-" + strday);
                    int numberSex = Integer.parseInt(idnum.substring(idnum.length() - 2, idnum.length() - 1)) % 2;
                    if (numberSex == 0) {
                        //女
                        card_info_sex_tv.setText("女");
                    } else {
                        //男
                        card_info_sex_tv.setText("男");
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Runs after the watcher is attached, so an ID number set from the arguments also derives
        // birthday and sex before the server's own values overwrite them.
        fillFromArguments();

    }

    /**
     * 从参数填充信息
     */
    private void fillFromArguments() {
        Bundle arguments = getArguments();
        // Without arguments the form stays empty and both buttons keep the labels from the layout.
        if (arguments == null) {
            return;
        }
        // When arguments exist, the message entry and its top-info container must be present; the
        // list decides which sections show and whether server data is loaded.
        registerStepsUserinfoBean = (RegisterStepsUserinfoBean) arguments.getSerializable("message");
        List<RegisterStepsUserinfoBean.RegisterTopInfo.TopInfoVOList> topInfoVOLists = registerStepsUserinfoBean.getRegisterTopInfo().getTopInfoVOList();

        // A null list returns here, before isFinish is read and before any label is set.
        if (null == topInfoVOLists || topInfoVOLists.size() < 0) {
            return;
        }
        // Read only after the list check, so an early return leaves isFinish at its default of
        // false.
        isFinish = arguments.getBoolean("isFinish");
        if (isFinish) {
            idcard_next_step_tv.setText("提交");
            idcard_next_step_tv_none.setText("提交");
        } else {
            idcard_next_step_tv.setText("下一步");
            idcard_next_step_tv_none.setText("下一步");
        }

        // A list with a single entry forces the active button to read 提交 even when isFinish is
        // false; the inactive button keeps the label set above.
        if (topInfoVOLists.size() == 1) {
            idcard_next_step_tv.setText("提交");
        }

        for (int i = 0; i < topInfoVOLists.size(); i++) {
            String type = topInfoVOLists.get(i).getType();
            String isLoadData = topInfoVOLists.get(i).getIsLoadData();
            // The register info list is matched through its string form, so contains tests
            // characters: a list printing as [1, 2] shows both the ID card section (1) and the
            // licence section (2).
            String registerInfoList = String.valueOf(topInfoVOLists.get(i).getRegisterInfoList());
            // Every entry's type is appended, including types other than 1 that the switch below
            // ignores.
            stepCode = (stepCode == null ? "" : stepCode) + type;
            switch (type) {
                case "1":
                    if (registerInfoList.contains("1")) {
                        card_info_all_iv.setVisibility(View.VISIBLE);
                    } else {
                        card_info_all_iv.setVisibility(View.GONE);
                    }

                    if (registerInfoList.contains("2")) {
                        driver_license_all_ll.setVisibility(View.VISIBLE);
                    } else {
                        driver_license_all_ll.setVisibility(View.GONE);
                    }

                    //判断 身份信息 - 正面 是否需要刷新，否则就不展示后台返回的数据
                    if (registerInfoList.contains("1") && isLoadData.equals("1")) {
                        // Server data is shown only when isLoadData is 1; otherwise the section
                        // can be visible but its panels stay hidden and its URL stays unset, so
                        // the driver must capture the images again.
                        card_info_front_tips_tv.setVisibility(View.VISIBLE);
                        card_info_front_message_ll.setVisibility(View.VISIBLE);
                        card_info_back_tips_tv.setVisibility(View.VISIBLE);
                        card_info_back_message_ll.setVisibility(View.VISIBLE);
                        // Storing the URL counts the front image as present for isCanCommit and
                        // keeps selectImage from reopening the capture screen for that slot.
                        front = registerStepsUserinfoBean.getIdcardimgurl();
                        idv_card_info_front.setImageUrl(registerStepsUserinfoBean.getIdcardimgurl());
                        card_info_drivername_et.setText(registerStepsUserinfoBean.getDrivername());
                        // Setting the ID number fires the derivation watcher; the sex and birthday
                        // lines that follow then replace the derived values with the server's own.
                        card_info_idnum_et.setText(registerStepsUserinfoBean.getIdcardno());
                        // A server sex of 0 maps to 女 and any other value maps to 男.
                        card_info_sex_tv.setText(registerStepsUserinfoBean.getSex().equals("0") ? "女" : "男");
                        card_info_nation_tv.setText(registerStepsUserinfoBean.getDriverNation());
                        tv_card_info_birthday.setText(registerStepsUserinfoBean.getDriverBirthday());
                        card_info_address_et.setText(registerStepsUserinfoBean.getDriveraddress());
                        back = registerStepsUserinfoBean.getIdcardimgreverse();
                        idv_card_info_back.setImageUrl(registerStepsUserinfoBean.getIdcardimgreverse());
                        card_info_issuer_et.setText(registerStepsUserinfoBean.getDrivercensus());
                        dialog_card_info_idvld.setText(registerStepsUserinfoBean.getIdcardvalidity());
                    }

                    if (registerInfoList.contains("2") && isLoadData.equals("1")) {
                        driver_license_license_tips_tv.setVisibility(View.VISIBLE);
                        driver_license_license_message_ll.setVisibility(View.VISIBLE);
                        // The licence URL comes from getLicencescanShow and is what initNext_step
                        // later sends as the licence scan URL.
                        license = registerStepsUserinfoBean.getLicencescanShow();
                        idv_driver_license_license.setImageUrl(registerStepsUserinfoBean.getLicencescanShow());
                        dialog_driver_license_issuedate.setText(registerStepsUserinfoBean.getGetDirverLicenseDate());
                        dialog_driver_license_starttime.setText(registerStepsUserinfoBean.getLicencestartdate());
                        dialog_driver_license_endtime.setText(registerStepsUserinfoBean.getValidity());
                        driver_license_vehicleclass_tv.setText(registerStepsUserinfoBean.getDrivertype());
                    }

                    // The same visibility and fill steps run a second time with the same inputs,
                    // so the resulting view state is unchanged.
                    if (registerInfoList.contains("1")) {
                        card_info_all_iv.setVisibility(View.VISIBLE);
                    } else {
                        card_info_all_iv.setVisibility(View.GONE);
                    }

                    if (registerInfoList.contains("2")) {
                        driver_license_all_ll.setVisibility(View.VISIBLE);
                    } else {
                        driver_license_all_ll.setVisibility(View.GONE);
                    }

                    //判断 身份信息 - 正面 是否需要刷新，否则就不展示后台返回的数据
                    if (registerInfoList.contains("1") && isLoadData.equals("1")) {
                        card_info_front_tips_tv.setVisibility(View.VISIBLE);
                        card_info_front_message_ll.setVisibility(View.VISIBLE);
                        card_info_back_tips_tv.setVisibility(View.VISIBLE);
                        card_info_back_message_ll.setVisibility(View.VISIBLE);
                        front = registerStepsUserinfoBean.getIdcardimgurl();
                        idv_card_info_front.setImageUrl(registerStepsUserinfoBean.getIdcardimgurl());
                        card_info_drivername_et.setText(registerStepsUserinfoBean.getDrivername());
                        card_info_idnum_et.setText(registerStepsUserinfoBean.getIdcardno());
                        card_info_sex_tv.setText(registerStepsUserinfoBean.getSex().equals("0") ? "女" : "男");
                        card_info_nation_tv.setText(registerStepsUserinfoBean.getDriverNation());
                        tv_card_info_birthday.setText(registerStepsUserinfoBean.getDriverBirthday());
                        card_info_address_et.setText(registerStepsUserinfoBean.getDriveraddress());
                        back = registerStepsUserinfoBean.getIdcardimgreverse();
                        idv_card_info_back.setImageUrl(registerStepsUserinfoBean.getIdcardimgreverse());
                        card_info_issuer_et.setText(registerStepsUserinfoBean.getDrivercensus());
                        dialog_card_info_idvld.setText(registerStepsUserinfoBean.getIdcardvalidity());
                    }

                    if (registerInfoList.contains("2") && isLoadData.equals("1")) {
                        driver_license_license_tips_tv.setVisibility(View.VISIBLE);
                        driver_license_license_message_ll.setVisibility(View.VISIBLE);
                        license = registerStepsUserinfoBean.getLicencescanShow();
                        idv_driver_license_license.setImageUrl(registerStepsUserinfoBean.getLicencescanShow());
                        dialog_driver_license_issuedate.setText(registerStepsUserinfoBean.getGetDirverLicenseDate());
                        dialog_driver_license_starttime.setText(registerStepsUserinfoBean.getLicencestartdate());
                        dialog_driver_license_endtime.setText(registerStepsUserinfoBean.getValidity());
                        driver_license_vehicleclass_tv.setText(registerStepsUserinfoBean.getDrivertype());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 添加点击事件
     */
    @Override
    public void onClick(View v) {
        // Cases exist only for the active next-step button and the nation and vehicle-class rows;
        // the other rows registered with this listener do nothing on click.
        switch (v.getId()) {
            case R.id.idcard_next_step_tv:
                initNext_step();
                break;
            // Both pickers open a page under GlobalUrlConfig.MAIN_HOST in WebBrowseActivity;
            // updataUI applies values tagged MZ to the nation field and ZJCX to the vehicle class.
            case R.id.card_info_nation_rl:
                //选择民族
                WebBrowseActivity.startOneBrowserResult(getActivity(), GlobalUrlConfig.MAIN_HOST
                        + "/public/www/netcar/driver/driver-information2314/nations.html", "选择民族");
                break;
            case R.id.driver_license_vehicleclass_rl:
                WebBrowseActivity.startOneBrowserResult(getActivity(), GlobalUrlConfig.MAIN_HOST
                        + "/public/www/netcar/driver/driver-information2314/approvedmodel.html", "选择准驾车型");
                break;
        }
    }

    /**
     * 显示按钮--下一步
     */
    private void showBtnStatus() {
        // Exactly one of the two buttons is visible at a time, so the driver can tap submit only
        // when every required value is present.
        if (isCanCommit()) {
            idcard_next_step_tv_none.setVisibility(View.GONE);
            idcard_next_step_tv.setVisibility(View.VISIBLE);
        } else {
            idcard_next_step_tv_none.setVisibility(View.VISIBLE);
            idcard_next_step_tv.setVisibility(View.GONE);
        }
    }

    /**
     * 判断能否提交的方法
     */
    private boolean isCanCommit() {
        // Returns false at the first missing value, in this order: front URL, name, ID number,
        // nation, address, back URL, issuer, ID validity, licence URL, the three licence dates,
        // vehicle class, then each image view's commit status. Sex and birthday are not required.
        String driverName = card_info_drivername_et.getText().toString();
        String idCard = card_info_idnum_et.getText().toString();
        String sex = card_info_sex_tv.getText().toString();
        String nation = card_info_nation_tv.getText().toString();
        String timeYear = tv_card_info_birthday.getText().toString();
        String address = card_info_address_et.getText().toString();
        String issuer = card_info_issuer_et.getText().toString();
        String timeYear1 = dialog_card_info_idvld.getText().toString();
        String timeYear2 = dialog_driver_license_issuedate.getText().toString();
        String timeYear3 = dialog_driver_license_starttime.getText().toString();
        String timeYear4 = dialog_driver_license_endtime.getText().toString();
        String driver_vehicleclass = driver_license_vehicleclass_tv.getText().toString();

        if (StringUtil.isEmpty(front)) {
            return false;
        } else if (StringUtil.isEmpty(driverName)) {
            return false;
        } else if (StringUtil.isEmpty(idCard)) {
            return false;
        } else if (StringUtil.isEmpty(nation)) {
            return false;
        } else if (StringUtil.isEmpty(address)) {
            return false;
        } else if (StringUtil.isEmpty(back)) {
            return false;
        } else if (StringUtil.isEmpty(issuer)) {
            return false;
        } else if (StringUtil.isEmpty(timeYear1)) {
            return false;
        } else if (StringUtil.isEmpty(license)) {
            return false;
        } else if (StringUtil.isEmpty(timeYear2)) {
            return false;
        } else if (StringUtil.isEmpty(timeYear3)) {
            return false;
        } else if (StringUtil.isEmpty(timeYear4)) {
            return false;
        } else if (StringUtil.isEmpty(driver_vehicleclass)) {
            return false;
        } else if (!idv_driver_license_license.getCommitStatus()) {
            return false;
        } else if (!idv_card_info_back.getCommitStatus()) {
            return false;
        } else if (!idv_card_info_front.getCommitStatus()) {
            return false;
        }
        return true;
    }

    /**
     * One watcher shared by all text fields, used only to re-evaluate the button. As an instance
     * field initializer it already exists when initView calls setEditListener, even though it is
     * declared further down.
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
            // Runs after each edit is applied, so the check sees the final text.
            showBtnStatus();
        }
    };

    private void setEditListener() {
        card_info_drivername_et.addTextChangedListener(textWatcherListener);
        card_info_idnum_et.addTextChangedListener(textWatcherListener);
        card_info_sex_tv.addTextChangedListener(textWatcherListener);
        card_info_nation_tv.addTextChangedListener(textWatcherListener);
        tv_card_info_birthday.addTextChangedListener(textWatcherListener);
        card_info_address_et.addTextChangedListener(textWatcherListener);
        card_info_issuer_et.addTextChangedListener(textWatcherListener);

        // The date views take a selection callback instead of a text watcher.
        dialog_card_info_idvld.setCallBack(dialogInterface);
        dialog_driver_license_issuedate.setCallBack(dialogInterface);
        dialog_driver_license_starttime.setCallBack(dialogInterface);
        dialog_driver_license_endtime.setCallBack(dialogInterface);

        driver_license_vehicleclass_tv.addTextChangedListener(textWatcherListener);
    }

    /**
     * Plays the role of textWatcherListener for the date views; the selected DateBean is ignored
     * and the dates are read back from the views' text.
     */
    private DialogDateInterface dialogInterface = new DialogDateInterface() {
        @Override
        public void onSelect(DateBean dateBean) {
            showBtnStatus();
        }
    };

    /**
     * 点击下一步获得 信息
     */
    private void initNext_step() {
        // Every value is read from the views and URL fields at tap time, so edits made after
        // recognition or prefilling are what gets sent.
        String picture1 = front;
        String name = card_info_drivername_et.getText().toString();
        String id_num = card_info_idnum_et.getText().toString();
        String sex = card_info_sex_tv.getText().toString();
        String nation = card_info_nation_tv.getText().toString();
        String birth = tv_card_info_birthday.getText().toString();
        String address = card_info_address_et.getText().toString();
        String picture2 = back;
        String organization = card_info_issuer_et.getText().toString();
        String idcardvalidity = dialog_card_info_idvld.getText().toString();
        String picture3 = license;
        String dateoffirstissue = dialog_driver_license_issuedate.getText().toString();
        String licencestartdate = dialog_driver_license_starttime.getText().toString();
        String validity = dialog_driver_license_endtime.getText().toString();
        String drivertype = driver_license_vehicleclass_tv.getText().toString();

        RegisterStepsUpdateMessageBean messageBean = new RegisterStepsUpdateMessageBean();
        // Every request from this screen carries an updatepart of 1, and the submit flag carries
        // isFinish.
        messageBean.setUpdatepart("1");
        messageBean.setIdcardimgurl(picture1);
        messageBean.setName(name);
        messageBean.setIdcardno(id_num);
        messageBean.setNation(nation);
        messageBean.setAddress(address);
        messageBean.setIdcardimgreverse(picture2);
        messageBean.setOrganization(organization);
        messageBean.setIdcardvalidity(idcardvalidity);
        messageBean.setLicencescanurl(picture3);
        messageBean.setDateoffirstissue(dateoffirstissue);
        messageBean.setLicencestartdate(licencestartdate);
        messageBean.setValidity(validity);
        messageBean.setDrivertype(drivertype);
        messageBean.setSubmit(isFinish);
        // The bean is serialised with Gson and the JSON string is what the request sends.
        String json = new Gson().toJson(messageBean);
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.show("正在加载");
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }
        mUserServer.registerStepsUpdateMessage(json, new BaseHandler<UpdateMessage>() {
            @Override
            protected void handleSuccessMessage(UpdateMessage response) {
                progressDialog.dismiss();
                // Only status 0000 moves the flow on; any other status just closes the progress
                // dialog with no message.
                if ("0000".equals(response.getStatus())) {
                    // Posts to the default EventBus with the fixed values 1 and 2, the accumulated
                    // stepCode and the server's approval status; this fragment does not navigate
                    // by itself.
                    EventBus.getDefault().post(new RegisterStepsEvent(1, 2, stepCode, response.getApprovalstatus()));
                }
            }

            @Override
            protected void handleFailMessage(String desc) {
                // The progress dialog is dismissed before the error is shown so it does not stay
                // over the message.
                progressDialog.dismiss();
                MyApplication.toast(desc);
                super.handleFailMessage(desc);
            }

            @Override
            protected void handleFailMessageDialog(String desc) {
                progressDialog.dismiss();
                // Shows the server message in a tip dialog whose single button listener takes no
                // further action.
                new TipDialog(getContext(), "温馨提示", desc, null, new View.OnClickListener[]{new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }}).show();
                super.handleFailMessageDialog(desc);
            }
        });
    }

    /**
     * 获得图片信息的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed captures skip recognition but still fall through to showBtnStatus.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CARD_FRONT_CODE://正面
                    String imgName = data.getStringExtra("path");
                    // A missing or empty path returns without refreshing the button, leaving the
                    // form as it was.
                    if (StringUtil.isEmpty(imgName)) {
                        return;
                    }
                    // The front and licence requests send the homepage side and the back sends
                    // subpage; the document types are idcard and drivinglicense.
                    initGetUseraction(CARD_FRONT_CODE, imgName, "idcard", "homepage", requestCode);
                    break;
                case CARD_BACK_CODE://反面
                    String imgName1 = data.getStringExtra("path");
                    if (StringUtil.isEmpty(imgName1)) {
                        return;
                    }
                    initGetUseraction(CARD_BACK_CODE, imgName1, "idcard", "subpage", requestCode);
                    break;
                case DRIVER_LICENSE_CODE://驾驶证
                    String imgName2 = data.getStringExtra("path");
                    if (StringUtil.isEmpty(imgName2)) {
                        return;
                    }
                    initGetUseraction(DRIVER_LICENSE_CODE, imgName2, "drivinglicense", "homepage", requestCode);
                    break;
            }
        }
        // Recognition is asynchronous, so the new URL is not yet stored here; the success callback
        // refreshes the button again once initOcr has run.
        showBtnStatus();
    }

    /**
     * OCR识别
     */
    private void initGetUseraction(int code, String imgName, String type, String page, int requestCode) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }
        // Starts the progress indicator on the image view matching requestCode; both callbacks
        // stop it before doing anything else.
        executeSchedule(true, requestCode);
        // The image file at imgName is encoded to Base64 before sending; the URL in the response,
        // not the local path, becomes the stored image value.
        mUserServer.getUseraction(Util.imageToBase64(imgName), type, page, new BaseHandler<OcrBean>() {
            @Override
            protected void handleSuccessMessage(OcrBean response) {
                executeSchedule(false, requestCode);
                // A null response leaves URLs and fields unchanged and asks the driver to upload
                // again.
                if (response != null) {
                    initOcr(code, response);
                    // Refreshes after initOcr has stored the URL and filled the fields.
                    showBtnStatus();
                } else {
                    MyApplication.toast("识别错误，请重新上传");
                }
            }

            @Override
            protected void handleFailMessage(String desc) {
                executeSchedule(false, requestCode);
                super.handleFailMessage(desc);
            }
        });
    }

    /**
     * 图片穿过来设置数据
     *
     * @param code 请求码
     */
    private void initOcr(int code, OcrBean ocrMessage) {
        // code is one of the three request codes; any other value changes nothing.
        switch (code) {
            case CARD_FRONT_CODE://身份证正面
                card_info_front_tips_tv.setVisibility(View.VISIBLE);
                card_info_front_message_ll.setVisibility(View.VISIBLE);
                String idCardFrontUrl = ocrMessage.getIdcardimgurl();
                // The URL returned by recognition becomes the stored front image, which satisfies
                // the commit check and blocks a new capture for this slot.
                front = idCardFrontUrl;
                idv_card_info_front.setImageUrl(idCardFrontUrl);
                // The recognition text for the image is handed to the image view through
                // setCommments.
                idv_card_info_front.setCommments(ocrMessage.getIdcardimgurlText());
                card_info_drivername_et.setText(ocrMessage.getName());
                // Setting the ID number fires the derivation watcher; the recognised sex set on
                // the next line then replaces the watcher's value.
                card_info_idnum_et.setText(ocrMessage.getIdnum());
                card_info_sex_tv.setText(ocrMessage.getSex());
                card_info_nation_tv.setText(ocrMessage.getNation());
                card_info_address_et.setText(ocrMessage.getAddress());
                String timeDate = ocrMessage.getIdnum();
                // With no ID number the birthday is cleared and the method returns; this is the
                // last step of the case, so nothing else is skipped.
                if (StringUtil.isEmpty(timeDate)) {
                    tv_card_info_birthday.setText("");
                    return;
                }
                // Uses the same positions as the watcher: characters 6 to 9 for the year, 10 to 11
                // for the month and 12 to 13 for the day, so 19900307 there gives 1990-03-07.
                String year = timeDate.substring(6, 10);
                String month = timeDate.substring(10, 12);
                String day = timeDate.substring(12, 14);
                tv_card_info_birthday.setText(year + "-" + month + "-" + day);
                break;
            case CARD_BACK_CODE://身份证反面
                card_info_back_tips_tv.setVisibility(View.VISIBLE);
                card_info_back_message_ll.setVisibility(View.VISIBLE);
                // The back side supplies only the image URL, its comment text, the issuing
                // authority and the ID validity.
                String idCardBackUrl = ocrMessage.getIdcardimgreverse();
                back = idCardBackUrl;
                idv_card_info_back.setImageUrl(idCardBackUrl);
                idv_card_info_back.setCommments(ocrMessage.getIdcardimgreverseText());
                card_info_issuer_et.setText(ocrMessage.getOrganization());
                dialog_card_info_idvld.setText(ocrMessage.getIdcardvalidity());
                break;
            case DRIVER_LICENSE_CODE://驾驶证
                driver_license_license_tips_tv.setVisibility(View.VISIBLE);
                driver_license_license_message_ll.setVisibility(View.VISIBLE);
                String driverLicense = ocrMessage.getLicencescanurl();
                license = driverLicense;
                idv_driver_license_license.setImageUrl(driverLicense);
                idv_driver_license_license.setCommments(ocrMessage.getLicencescanurlText());
                dialog_driver_license_issuedate.setText(ocrMessage.getDateoffirstissue());
                dialog_driver_license_starttime.setText(ocrMessage.getLicencestartdate());
                dialog_driver_license_endtime.setText(ocrMessage.getValidity());
                // The vehicle class is taken from getClasss on the recognition result.
                driver_license_vehicleclass_tv.setText(ocrMessage.getClasss());
                break;
        }
    }

    /**
     * 选择各信息的回调
     */
    public void updataUI(String action, String data) {
        // Each action expects data such as an object whose data field holds a JSON string or
        // object with a value field, so an inner value of A sets the text to A. A missing data
        // field gives an empty string, the inner parse throws, and the exception is only printed,
        // leaving the view unchanged; other actions do nothing.
        switch (action) {
            case "MZ":
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String value = jsonObject.optString("data");
                    JSONObject jsonObject1 = new JSONObject(value);
                    String value1 = jsonObject1.optString("value");
                    card_info_nation_tv.setText(StringUtil.getString(value1));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "ZJCX":
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String value = jsonObject.optString("data");
                    JSONObject jsonObject1 = new JSONObject(value);
                    String value1 = jsonObject1.optString("value");
                    driver_license_vehicleclass_tv.setText(StringUtil.getString(value1));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Maps a request code to its image view and starts or stops that view's progress; codes
     * outside 1001 to 1003 do nothing.
     */
    private void executeSchedule(boolean isSchedule, int code) {
        switch (code) {
            case 1001:
                idv_card_info_front.executeSchedule(isSchedule);
                break;
            case 1002:
                idv_card_info_back.executeSchedule(isSchedule);
                break;
            case 1003:
                idv_driver_license_license.executeSchedule(isSchedule);
                break;
        }
    }

    /**
     * 选择图片
     */
    @Override
    public void selectImage(View view) {
        // A slot that already holds an image URL ignores the tap, so the driver must delete the
        // image first. Otherwise the capture screen opens with type 1 for the front, 2 for the
        // back or 3 for the licence, and its result returns to onActivityResult under the matching
        // request code.
        switch (view.getId()) {
            case R.id.idv_card_info_back://身份证反面
                if (!StringUtil.isEmpty(back)) {
                    return;
                }
                Intent intentCardBack = new Intent(getActivity(), NewPreTakePhotoActivity.class);
                intentCardBack.putExtra("type", 2);
                startActivityForResult(intentCardBack, CARD_BACK_CODE);
                break;
            case R.id.idv_card_info_front://身份证正面
                if (!StringUtil.isEmpty(front)) {
                    return;
                }
                Intent intentCardFront = new Intent(getActivity(), NewPreTakePhotoActivity.class);
                intentCardFront.putExtra("type", 1);
                startActivityForResult(intentCardFront, CARD_FRONT_CODE);
                break;
            case R.id.idv_driver_license_license://驾驶证
                if (!StringUtil.isEmpty(license)) {
                    return;
                }
                Intent intentDriverLicense = new Intent(getActivity(), NewPreTakePhotoActivity.class);
                intentDriverLicense.putExtra("type", 3);
                startActivityForResult(intentDriverLicense, DRIVER_LICENSE_CODE);
                break;
        }
    }

    /**
     * 删除图片
     */
    @Override
    public void delteImage(View view) {
        // Clears only the stored URL and hides that slot's tips and detail panel; the field values
        // filled earlier stay in the views, and the button state is rechecked afterwards.
        switch (view.getId()) {
            case R.id.idv_card_info_back:
                back = "";
                card_info_back_tips_tv.setVisibility(View.GONE);
                card_info_back_message_ll.setVisibility(View.GONE);
                break;
            case R.id.idv_card_info_front:
                front = "";
                card_info_front_tips_tv.setVisibility(View.GONE);
                card_info_front_message_ll.setVisibility(View.GONE);
                break;
            case R.id.idv_driver_license_license:
                license = "";
                driver_license_license_tips_tv.setVisibility(View.GONE);
                driver_license_license_message_ll.setVisibility(View.GONE);
                break;
        }
        showBtnStatus();
    }


    public interface ShceduleInterface {
        /**
         * 完成
         */
        void doEnd();
    }

}
