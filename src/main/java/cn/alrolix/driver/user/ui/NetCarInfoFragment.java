/*
 * Collects up to four credential sections (net car certification, net car transport, taxi
 * certification, taxi transport) as one registration step: an uploaded image plus number, dates
 * and issuer for each. onActivityCreated binds views, hides every detail area, then reads the
 * fragment arguments to choose which sections appear and to prefill saved values. Each edit, date
 * pick, image result or image delete re-runs isCanCommit, which swaps between an active and an
 * inactive next button. Tapping an image view records picture_type, opens a camera/album sheet,
 * and the picked file is uploaded; the returned URL lands in the section that picture_type names.
 * The next button serializes all fields to JSON for UserServer and posts a RegisterStepsEvent on
 * EventBus once the server answers "0000".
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
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.bean.AgreementMessageCode;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.Util;
import cn.alrolix.driver.user.bean.DateBean;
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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts both as the click listener for the step buttons and date rows and as the
 * ImageDiscernInterface callback, so all four image views report taps and deletes to selectImage
 * and delteImage here.
 */
public class NetCarInfoFragment extends Fragment implements View.OnClickListener, ImageDiscernInterface {
    /**
     * Deserialized from the "message" argument in initMessage; supplies the type list that drives
     * section visibility and the saved values used for prefill.
     */
    private RegisterStepsUserinfoBean registerStepsUserinfoBean;
    /**
     * netcar_next_step_tv and netcar_next_step_tv_none share one spot: showBtnStatus keeps exactly
     * one of them visible, and only netcar_next_step_tv has a click listener registered in this
     * class.
     */
    private TextView netcar_last_step_tv, netcar_next_step_tv, netcar_next_step_tv_none;
    private RelativeLayout net_car_info_certification_issuedate_rl, net_car_info_certification_filingdate_rl, net_car_info_transport_starttime_rl, net_car_info_transport_endtime_rl;
    private RelativeLayout net_car_info_certification_starttime_rl, net_car_info_certification_endtime_rl;
    private LinearLayout net_car_info_certification_all_ll, net_car_info_transport_all_ll;
    /**
     * The message areas hold each section's text fields; they stay hidden until the section has an
     * image URL, from prefill or from an upload.
     */
    private LinearLayout net_car_info_certification_message_ll, net_car_info_transport_message_ll, taxi_info_certification_message_ll, taxi_info_transport_message_ll;
    //上传组件
    private ImageDiscernView idv_net_car_info_certification_license, idv_net_car_info_transport_license, idv_taxi_info_certification_license, idv_taxi_info_transport_license;
    //图片路径
    private String certification_license, transport_license, taxi_certification_license, taxi_transport_license;
    /**
     * Date pickers whose displayed text is read back as plain strings by isCanCommit and
     * initNext_step; each reports a selection through dialogInterface.
     */
    private DialogDateView dialog_net_car_info_certification_issuedate, dialog_net_car_info_certification_starttime, dialog_net_car_info_certification_endtime, dialog_net_car_info_certification_filingdate;
    private DialogDateView dialog_taxi_info_certification_issuedate, dialog_taxi_info_certification_starttime, dialog_taxi_info_certification_endtime;
    private DialogDateView dialog_net_car_info_transport_starttime, dialog_netcar_info_transport_endtime, dialog_taxi_info_transport_starttime, dialog_taxi_info_transport_endtime;
    private EditText net_car_info_certification_idnum_et, net_car_info_certification_issuer_et, net_car_info_transport_idnum_et, net_car_info_transport_issuer_et;
    private EditText taxi_info_certification_issuer_et, taxi_info_certification_idnum_et, taxi_info_transport_idnum_et, taxi_info_transport_issuer_et;
    private TextView net_car_info_certification_tips_tv, net_car_info_transport_tips_tv, taxi_info_certification_tips_tv, taxi_info_transport_tips_tv;
    private RelativeLayout taxi_info_certification_issuedate_rl, taxi_info_certification_starttime_rl, taxi_info_certification_endtime_rl;
    private RelativeLayout taxi_info_transport_starttime_rl, taxi_info_transport_endtime_rl, taxi_info_certification_issuer_rl, taxi_info_certification_idnum_rl,
    taxi_info_transport_issuer_rl, taxi_info_transport_idnum_rl;
    private LinearLayout taxi_info_certification_all_ll, taxi_info_transport_all_ll;
    /**
     * Read from the "isFinish" argument; picks the button label and is sent to the server through
     * setSubmit.
     */
    private boolean isFinish;
    /**
     * The four show flags start false and are set only inside initMessage; isCanCommit skips every
     * check of a section whose flag is false, so with no arguments or no type "3" entry the active
     * button appears straight away.
     */
    private boolean showCertification;//网约车证
    private boolean showTransport;//网约车运输证
    private boolean showTaxiCertification;//出租车证
    private boolean showTaxiTransport;//出租车运输证
    /**
     * Concatenation of every entry's type in list order, e.g. types "1", "2", "3" give "123"; a
     * null start is treated as empty so the first type is not prefixed with "null". Sent with both
     * back and forward events.
     */
    private String stepCode;//部分编码


    /**
     * File name of the latest camera shot; onActivityResult resolves the stored photo from this
     * name rather than from the URI.
     */
    private String photoName;
    /**
     * Set in takePhotoFromPhone before the camera starts; a null value makes onActivityResult
     * ignore a camera result.
     */
    private Uri takePhoneUri = null;
    /**
     * Which section the next upload belongs to: 1 net car certification, 2 net car transport, 3
     * taxi certification, 4 taxi transport. It is one shared field, so the URL goes to whichever
     * section was tapped last before the upload finished.
     */
    private int picture_type;//图片类型

    /**
     * Request codes for startActivityForResult; they must stay distinct because onActivityResult
     * dispatches on them.
     */
    private final static int TAKEPHOTO_RESULTCODE = 10001;// 拍照状态码
    private final static int START_ALBUM_REQUESTCODE = 10002;// 选取相册状态码
    private final static int CROP_RESULT_CODE = 10003;
    /**
     * Created on first use and shared by the upload and submit requests; each handler override
     * shown here dismisses it.
     */
    private ProgressDialog progressDialog;
    /**
     * Created lazily on first upload or submit and reused afterwards.
     */
    private UserServer mUserServer;
    /**
     * Built once on the first showBottomCameraDialog call and reused, so its button listeners are
     * attached only once.
     */
    private BottomSheetDialog dialog;

    /**
     * Inflates without attaching, since the fragment manager adds the returned view to the
     * container itself.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_net_car_info, container, false);
    }

    /**
     * The order matters: initView must fill the view fields before initData touches them, and
     * initMessage inside initData must set the show flags before showBtnStatus evaluates them.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView(getView());
        initData();
        // Prefill calls setText on watched EditTexts, which already triggers showBtnStatus
        // mid-way; this final call settles the button after every section and value is in place.
        showBtnStatus();
    }

    /**
     * Binds every widget from the inflated layout and then wires listeners; setEditListener is
     * called only after all EditTexts and DialogDateViews are bound because it registers on each
     * of them.
     */
    private void initView(View view) {
        idv_net_car_info_certification_license = view.findViewById(R.id.idv_net_car_info_certification_license);
        idv_net_car_info_transport_license = view.findViewById(R.id.idv_net_car_info_transport_license);
        idv_taxi_info_certification_license = view.findViewById(R.id.idv_taxi_info_certification_license);
        net_car_info_certification_issuedate_rl = view.findViewById(R.id.net_car_info_certification_issuedate_rl);
        taxi_info_certification_issuedate_rl = view.findViewById(R.id.taxi_info_certification_issuedate_rl);
        net_car_info_certification_starttime_rl = view.findViewById(R.id.net_car_info_certification_starttime_rl);
        net_car_info_certification_endtime_rl = view.findViewById(R.id.net_car_info_certification_endtime_rl);
        net_car_info_certification_filingdate_rl = view.findViewById(R.id.net_car_info_certification_filingdate_rl);
        net_car_info_transport_starttime_rl = view.findViewById(R.id.net_car_info_transport_starttime_rl);
        net_car_info_transport_endtime_rl = view.findViewById(R.id.net_car_info_transport_endtime_rl);
        netcar_last_step_tv = view.findViewById(R.id.netcar_last_step_tv);
        netcar_next_step_tv = view.findViewById(R.id.netcar_next_step_tv);

        //证件
        net_car_info_certification_idnum_et = view.findViewById(R.id.net_car_info_certification_idnum_et);
        taxi_info_certification_idnum_et = view.findViewById(R.id.taxi_info_certification_idnum_et);

        dialog_net_car_info_certification_issuedate = view.findViewById(R.id.dialog_net_car_info_certification_issuedate);
        dialog_net_car_info_certification_starttime = view.findViewById(R.id.dialog_net_car_info_certification_starttime);
        dialog_net_car_info_certification_endtime = view.findViewById(R.id.dialog_net_car_info_certification_endtime);
        net_car_info_certification_issuer_et = view.findViewById(R.id.net_car_info_certification_issuer_et);
        dialog_net_car_info_certification_filingdate = view.findViewById(R.id.dialog_net_car_info_certification_filingdate);
        //运输证
        net_car_info_transport_idnum_et = view.findViewById(R.id.net_car_info_transport_idnum_et);
        dialog_net_car_info_transport_starttime = view.findViewById(R.id.dialog_net_car_info_transport_starttime);
        dialog_netcar_info_transport_endtime = view.findViewById(R.id.dialog_netcar_info_transport_endtime);
        net_car_info_transport_issuer_et = view.findViewById(R.id.net_car_info_transport_issuer_et);

        net_car_info_certification_all_ll = view.findViewById(R.id.net_car_info_certification_all_ll);
        net_car_info_certification_message_ll = view.findViewById(R.id.net_car_info_certification_message_ll);
        taxi_info_certification_message_ll = view.findViewById(R.id.taxi_info_certification_message_ll);
        net_car_info_transport_all_ll = view.findViewById(R.id.net_car_info_transport_all_ll);
        net_car_info_transport_message_ll = view.findViewById(R.id.net_car_info_transport_message_ll);

        net_car_info_certification_tips_tv = view.findViewById(R.id.net_car_info_certification_tips_tv);
        taxi_info_certification_tips_tv = view.findViewById(R.id.taxi_info_certification_tips_tv);
        net_car_info_transport_tips_tv = view.findViewById(R.id.net_car_info_transport_tips_tv);

        netcar_next_step_tv_none = view.findViewById(R.id.netcar_next_step_tv_none);

        //出租车证件
        dialog_taxi_info_certification_issuedate = view.findViewById(R.id.dialog_taxi_info_certification_issuedate);
        dialog_taxi_info_certification_starttime = view.findViewById(R.id.dialog_taxi_info_certification_starttime);
        dialog_taxi_info_certification_endtime = view.findViewById(R.id.dialog_taxi_info_certification_endtime);
        taxi_info_certification_issuer_et = view.findViewById(R.id.taxi_info_certification_issuer_et);
        taxi_info_certification_starttime_rl = view.findViewById(R.id.taxi_info_certification_starttime_rl);
        taxi_info_certification_endtime_rl = view.findViewById(R.id.taxi_info_certification_endtime_rl);

        taxi_info_certification_all_ll = view.findViewById(R.id.taxi_info_certification_all_ll);
        taxi_info_transport_all_ll = view.findViewById(R.id.taxi_info_transport_all_ll);
        taxi_info_transport_message_ll = view.findViewById(R.id.taxi_info_transport_message_ll);

        taxi_info_certification_tips_tv = view.findViewById(R.id.taxi_info_certification_tips_tv);
        taxi_info_certification_tips_tv = view.findViewById(R.id.taxi_info_certification_tips_tv);
        taxi_info_transport_tips_tv = view.findViewById(R.id.taxi_info_transport_tips_tv);
        taxi_info_transport_message_ll = view.findViewById(R.id.taxi_info_transport_message_ll);
        idv_taxi_info_transport_license = view.findViewById(R.id.idv_taxi_info_transport_license);
        taxi_info_transport_tips_tv = view.findViewById(R.id.taxi_info_transport_tips_tv);

        taxi_info_transport_idnum_rl = view.findViewById(R.id.taxi_info_transport_idnum_rl);
        taxi_info_transport_starttime_rl = view.findViewById(R.id.taxi_info_transport_starttime_rl);
        taxi_info_transport_endtime_rl = view.findViewById(R.id.taxi_info_transport_endtime_rl);
        taxi_info_transport_issuer_rl = view.findViewById(R.id.taxi_info_transport_issuer_rl);

        taxi_info_transport_idnum_et = view.findViewById(R.id.taxi_info_transport_idnum_et);
        taxi_info_transport_issuer_et = view.findViewById(R.id.taxi_info_transport_issuer_et);

        dialog_taxi_info_transport_starttime = view.findViewById(R.id.dialog_taxi_info_transport_starttime);
        dialog_taxi_info_transport_endtime = view.findViewById(R.id.dialog_taxi_info_transport_endtime);

        setEditListener();

        // onClick matches only the two step buttons, so clicks from these date rows fall through
        // its switch without action in this class.
        net_car_info_certification_issuedate_rl.setOnClickListener(this);
        taxi_info_certification_issuedate_rl.setOnClickListener(this);
        net_car_info_certification_starttime_rl.setOnClickListener(this);
        net_car_info_certification_endtime_rl.setOnClickListener(this);
        net_car_info_certification_filingdate_rl.setOnClickListener(this);
        net_car_info_transport_starttime_rl.setOnClickListener(this);
        net_car_info_transport_endtime_rl.setOnClickListener(this);
        netcar_last_step_tv.setOnClickListener(this);
        netcar_next_step_tv.setOnClickListener(this);

        // Registering this fragment lets each image view call selectImage on a tap and delteImage
        // on removal; the view id tells which section.
        idv_net_car_info_certification_license.setCallBack(this);
        idv_net_car_info_transport_license.setCallBack(this);
        idv_taxi_info_certification_license.setCallBack(this);

        taxi_info_certification_starttime_rl.setOnClickListener(this);
        taxi_info_certification_endtime_rl.setOnClickListener(this);

        idv_taxi_info_transport_license.setCallBack(this);

    }

    /**
     * Starts every section collapsed: tips and message areas reappear only when prefill or an
     * upload supplies an image URL.
     */
    private void initData() {
        net_car_info_certification_message_ll.setVisibility(View.GONE);
        net_car_info_transport_message_ll.setVisibility(View.GONE);
        net_car_info_certification_tips_tv.setVisibility(View.GONE);
        net_car_info_transport_tips_tv.setVisibility(View.GONE);

        taxi_info_certification_message_ll.setVisibility(View.GONE);
        taxi_info_certification_tips_tv.setVisibility(View.GONE);
        taxi_info_transport_tips_tv.setVisibility(View.GONE);
        taxi_info_transport_message_ll.setVisibility(View.GONE);

        initMessage();
    }


    /**
     * Returns early without arguments, leaving all show flags false. Otherwise it labels the
     * buttons, then walks the type list; only entries of type "3" configure sections, while every
     * entry adds its type to stepCode.
     */
    private void initMessage() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // The bean is whatever Serializable the host put under "message"; later lines read its top
        // info list and prefill getters directly.
        registerStepsUserinfoBean = (RegisterStepsUserinfoBean) bundle.getSerializable("message");
        isFinish = bundle.getBoolean("isFinish");
        // "提交" is shown when this is the final step, "下一步" otherwise, on both button variants.
        if (isFinish) {
            netcar_next_step_tv.setText("提交");
            netcar_next_step_tv_none.setText("提交");
        } else {
            netcar_next_step_tv.setText("下一步");
            netcar_next_step_tv_none.setText("下一步");
        }
        // A null list ends processing here, so no section is shown and stepCode stays null.
        List<RegisterStepsUserinfoBean.RegisterTopInfo.TopInfoVOList> topInfoVOLists = registerStepsUserinfoBean.getRegisterTopInfo().getTopInfoVOList();
        if (topInfoVOLists == null || topInfoVOLists.size() < 0) {
            return;
        }
        // With two or three entries only the active button is relabelled to the submit text,
        // whatever isFinish said; the inactive button keeps the label set above.
        if (topInfoVOLists.size() == 2 || topInfoVOLists.size() == 3) {
            netcar_next_step_tv.setText("提交");
        }

        for (int i = 0; i < topInfoVOLists.size(); i++) {
            String type = topInfoVOLists.get(i).getType();
            String isLoadData = topInfoVOLists.get(i).getIsLoadData();
            // The register info list is turned into its string form and searched by substring, so
            // a list printing as [3, 11] shows the net car certification and taxi transport
            // sections and hides the other two.
            String registerInfoString = String.valueOf(topInfoVOLists.get(i).getRegisterInfoList());
            stepCode = (stepCode == null ? "" : stepCode) + type;
            // Entries whose type is not "3" match no case and only contribute to stepCode.
            switch (type) {
                case "3":
                    if (registerInfoString.contains("3")) {
                        //网约车证
                        showCertification = true;
                        net_car_info_certification_all_ll.setVisibility(View.VISIBLE);
                    } else {
                        showCertification = false;
                        net_car_info_certification_all_ll.setVisibility(View.GONE);
                    }
                    if (registerInfoString.contains("5")) {
                        //网约车运输证
                        showTransport = true;
                        net_car_info_transport_all_ll.setVisibility(View.VISIBLE);
                    } else {
                        showTransport = false;
                        net_car_info_transport_all_ll.setVisibility(View.GONE);
                    }
                    if (registerInfoString.contains("10")) {
                        //出租车证
                        showTaxiCertification = true;
                        taxi_info_certification_all_ll.setVisibility(View.VISIBLE);
                    } else {
                        showTaxiCertification = false;
                        taxi_info_certification_all_ll.setVisibility(View.GONE);
                    }
                    if (registerInfoString.contains("11")) {
                        //出租车运输证
                        showTaxiTransport = true;
                        taxi_info_transport_all_ll.setVisibility(View.VISIBLE);
                    } else {
                        showTaxiTransport = false;
                        taxi_info_transport_all_ll.setVisibility(View.GONE);
                    }

                    // When isLoadData is "1", saved values are copied into the section; setting
                    // certification_license here counts as an existing image for isCanCommit and
                    // for selectImage.
                    if (registerInfoString.contains("3") && isLoadData.equals("1")) {
                        //回显网约车证
                        net_car_info_certification_tips_tv.setVisibility(View.VISIBLE);
                        net_car_info_certification_message_ll.setVisibility(View.VISIBLE);
                        certification_license = registerStepsUserinfoBean.getNetworkCarProofImgurl();
                        idv_net_car_info_certification_license.setImageUrl(registerStepsUserinfoBean.getNetworkCarProofImgurl());
                        net_car_info_certification_idnum_et.setText(registerStepsUserinfoBean.getCertificateNo());
                        dialog_net_car_info_certification_issuedate.setText(registerStepsUserinfoBean.getGetNetworkCarProofDate());
                        dialog_net_car_info_certification_starttime.setText(registerStepsUserinfoBean.getNetworkCarProofOn());
                        dialog_net_car_info_certification_endtime.setText(registerStepsUserinfoBean.getNetworkCarProofOff());
                        net_car_info_certification_issuer_et.setText(registerStepsUserinfoBean.getNetworkCarIssueOrganization());
                        dialog_net_car_info_certification_filingdate.setText(registerStepsUserinfoBean.getRegisterDate());
                    }

                    // Same prefill for the net car transport section, keyed on "5"; its number and
                    // issuer come from getCertificateno and getCertificate.
                    if (registerInfoString.contains("5") && isLoadData.equals("1")) {
                        //回显网约车运输证
                        net_car_info_transport_tips_tv.setVisibility(View.VISIBLE);
                        net_car_info_transport_message_ll.setVisibility(View.VISIBLE);
                        transport_license = registerStepsUserinfoBean.getTransportimgurl();
                        idv_net_car_info_transport_license.setImageUrl(registerStepsUserinfoBean.getTransportimgurl());
                        net_car_info_transport_idnum_et.setText(registerStepsUserinfoBean.getCertificateno());
                        dialog_net_car_info_transport_starttime.setText(registerStepsUserinfoBean.getTransdatestart());
                        dialog_netcar_info_transport_endtime.setText(registerStepsUserinfoBean.getTransdatestop());
                        net_car_info_transport_issuer_et.setText(registerStepsUserinfoBean.getCertificate());
                    }

                    // Taxi certification prefill, keyed on "10"; there is no filing date in this
                    // section.
                    if (registerInfoString.contains("10") && isLoadData.equals("1")) {
                        //回显出租车证
                        taxi_info_certification_tips_tv.setVisibility(View.VISIBLE);
                        taxi_info_certification_message_ll.setVisibility(View.VISIBLE);
                        taxi_certification_license = registerStepsUserinfoBean.getTaxiQualifiImgurl();
                        idv_taxi_info_certification_license.setImageUrl(registerStepsUserinfoBean.getTaxiQualifiImgurl());
                        taxi_info_certification_idnum_et.setText(registerStepsUserinfoBean.getTaxiQualifiNo());
                        dialog_taxi_info_certification_issuedate.setText(registerStepsUserinfoBean.getGetTaxiQualifiIssueDate());
                        dialog_taxi_info_certification_starttime.setText(registerStepsUserinfoBean.getTaxiQualifiProofOn());
                        dialog_taxi_info_certification_endtime.setText(registerStepsUserinfoBean.getTaxiQualifiProofOff());
                        taxi_info_certification_issuer_et.setText(registerStepsUserinfoBean.getTaxiQualifiIssueOrganization());
                    }

                    // Taxi transport prefill, keyed on "11", using the road transport getters.
                    if (registerInfoString.contains("11") && isLoadData.equals("1")) {
                        //回显出租车运输证
                        taxi_info_transport_tips_tv.setVisibility(View.VISIBLE);
                        taxi_info_transport_message_ll.setVisibility(View.VISIBLE);
                        taxi_transport_license = registerStepsUserinfoBean.getRoadtransportimgurl();
                        idv_taxi_info_transport_license.setImageUrl(registerStepsUserinfoBean.getRoadtransportimgurl());
                        taxi_info_transport_idnum_et.setText(registerStepsUserinfoBean.getRoadcertificateno());
                        dialog_taxi_info_transport_starttime.setText(registerStepsUserinfoBean.getRoadtransdatestart());
                        dialog_taxi_info_transport_endtime.setText(registerStepsUserinfoBean.getRoadtransdatestop());
                        taxi_info_transport_issuer_et.setText(registerStepsUserinfoBean.getRoadcertificate());
                    }

            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Goes back by posting an event with 3 and 1 and an empty last argument; the forward
            // path posts 3 and 2 with the approval status.
            case R.id.netcar_last_step_tv:
                //上一步
                EventBus.getDefault().post(new RegisterStepsEvent(3, 1, stepCode, ""));
                break;
            // The handler is attached only to the active variant, so this runs only when
            // isCanCommit returned true at the last refresh.
            case R.id.netcar_next_step_tv:
                //下一步
                initNext_step();
                break;
        }
    }

    /**
     * Shared by every EditText; only afterTextChanged acts, so the button state is recomputed
     * after each edit is applied.
     */
    private TextWatcher textWatcherListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            showBtnStatus();
        }
    };
    /**
     * Shared by every DialogDateView; a picked date re-runs the button check just as a text edit
     * does.
     */
    private DialogDateInterface dialogInterface = new DialogDateInterface() {
        @Override
        public void onSelect(DateBean dateBean) {
            showBtnStatus();
        }
    };

    /**
     * Exactly one of the two buttons is visible after each call; the inactive variant has no click
     * listener here, so tapping it does nothing.
     */
    private void showBtnStatus() {
        //按钮的状态
        if (isCanCommit()) {
            netcar_next_step_tv_none.setVisibility(View.GONE);
            netcar_next_step_tv.setVisibility(View.VISIBLE);
        } else {
            netcar_next_step_tv_none.setVisibility(View.VISIBLE);
            netcar_next_step_tv.setVisibility(View.GONE);
        }
    }

    /**
     * All field texts are read up front, even for hidden sections, but a section is tested only
     * when its show flag is true. Checks stop at the first failure.
     */
    private boolean isCanCommit() {
        String certificationIdNum = net_car_info_certification_idnum_et.getText().toString();
        String certificationIssueDate = dialog_net_car_info_certification_issuedate.getText().toString();
        String certificationStartTime = dialog_net_car_info_certification_starttime.getText().toString();
        String certificationEndTime = dialog_net_car_info_certification_endtime.getText().toString();
        String certificationIssuer = net_car_info_certification_issuer_et.getText().toString();
        String certificationFilingDate = dialog_net_car_info_certification_filingdate.getText().toString();

        String transportIdNum = net_car_info_transport_idnum_et.getText().toString();
        String transportStartTime = dialog_net_car_info_transport_starttime.getText().toString();
        String transportEndTime = dialog_netcar_info_transport_endtime.getText().toString();
        String transportIssuer = net_car_info_transport_issuer_et.getText().toString();

        String taxiCertificationIdNum = taxi_info_certification_idnum_et.getText().toString();
        String taxiCertificationIssueDate = dialog_taxi_info_certification_issuedate.getText().toString();
        String taxiCertificationStartTime = dialog_taxi_info_certification_starttime.getText().toString();
        String taxiCertificationEndTime = dialog_taxi_info_certification_endtime.getText().toString();
        String taxiCertificationIssuer = taxi_info_certification_issuer_et.getText().toString();

        String taxiTransportIdNum = taxi_info_transport_idnum_et.getText().toString();
        String taxiTransportStartTime = dialog_taxi_info_transport_starttime.getText().toString();
        String taxiTransportEndTime = dialog_taxi_info_transport_endtime.getText().toString();
        String taxiTransportIssuer = taxi_info_transport_issuer_et.getText().toString();

        // Net car certification needs eight things: the image view's commit status, a non-empty
        // image URL, and non-empty number, issue date, start, end, issuer and filing date.
        if (showCertification) {
            if (!idv_net_car_info_certification_license.getCommitStatus()) {
                return false;
            }
            if (StringUtil.isEmpty(certification_license)) {
                return false;
            }
            if (StringUtil.isEmpty(certificationIdNum)) {
                return false;
            }
            if (StringUtil.isEmpty(certificationIssueDate)) {
                return false;
            }
            if (StringUtil.isEmpty(certificationStartTime)) {
                return false;
            }
            if (StringUtil.isEmpty(certificationEndTime)) {
                return false;
            }
            if (StringUtil.isEmpty(certificationIssuer)) {
                return false;
            }
            if (StringUtil.isEmpty(certificationFilingDate)) {
                return false;
            }
        }

        // Net car transport needs commit status, URL, number, start, end and issuer: six checks,
        // with no issue or filing date.
        if (showTransport) {
            if (!idv_net_car_info_transport_license.getCommitStatus()) {
                return false;
            }
            if (StringUtil.isEmpty(transport_license)) {
                return false;
            }
            if (StringUtil.isEmpty(transportIdNum)) {
                return false;
            }
            if (StringUtil.isEmpty(transportStartTime)) {
                return false;
            }
            if (StringUtil.isEmpty(transportEndTime)) {
                return false;
            }
            if (StringUtil.isEmpty(transportIssuer)) {
                return false;
            }
        }

        // Taxi certification has seven checks: commit status, URL, number, issue date, start, end
        // and issuer.
        if (showTaxiCertification) {
            if (!idv_taxi_info_certification_license.getCommitStatus()) {
                return false;
            }
            if (StringUtil.isEmpty(taxi_certification_license)) {
                return false;
            }
            if (StringUtil.isEmpty(taxiCertificationIdNum)) {
                return false;
            }
            if (StringUtil.isEmpty(taxiCertificationIssueDate)) {
                return false;
            }
            if (StringUtil.isEmpty(taxiCertificationStartTime)) {
                return false;
            }
            if (StringUtil.isEmpty(taxiCertificationEndTime)) {
                return false;
            }
            if (StringUtil.isEmpty(taxiCertificationIssuer)) {
                return false;
            }
        }

        // Taxi transport mirrors the net car transport checks, six in all.
        if (showTaxiTransport) {
            if (!idv_taxi_info_transport_license.getCommitStatus()) {
                return false;
            }
            if (StringUtil.isEmpty(taxi_transport_license)) {
                return false;
            }
            if (StringUtil.isEmpty(taxiTransportIdNum)) {
                return false;
            }
            if (StringUtil.isEmpty(taxiTransportStartTime)) {
                return false;
            }
            if (StringUtil.isEmpty(taxiTransportEndTime)) {
                return false;
            }
            if (StringUtil.isEmpty(taxiTransportIssuer)) {
                return false;
            }
        }
        // Reached when every shown section passed, or when no section is shown at all.
        return true;
    }

    /**
     * Every input of all four sections is wired to the same two listeners, so any change anywhere
     * re-evaluates the whole form.
     */
    private void setEditListener() {
        net_car_info_certification_idnum_et.addTextChangedListener(textWatcherListener);
        dialog_net_car_info_certification_issuedate.setCallBack(dialogInterface);
        dialog_net_car_info_certification_starttime.setCallBack(dialogInterface);
        dialog_net_car_info_certification_endtime.setCallBack(dialogInterface);
        net_car_info_certification_issuer_et.addTextChangedListener(textWatcherListener);
        dialog_net_car_info_certification_filingdate.setCallBack(dialogInterface);

        net_car_info_transport_idnum_et.addTextChangedListener(textWatcherListener);
        dialog_net_car_info_transport_starttime.setCallBack(dialogInterface);
        dialog_netcar_info_transport_endtime.setCallBack(dialogInterface);
        net_car_info_transport_issuer_et.addTextChangedListener(textWatcherListener);

        taxi_info_certification_idnum_et.addTextChangedListener(textWatcherListener);
        dialog_taxi_info_certification_issuedate.setCallBack(dialogInterface);
        dialog_taxi_info_certification_starttime.setCallBack(dialogInterface);
        dialog_taxi_info_certification_endtime.setCallBack(dialogInterface);
        taxi_info_certification_issuer_et.addTextChangedListener(textWatcherListener);

        taxi_info_transport_idnum_et.addTextChangedListener(textWatcherListener);
        dialog_taxi_info_transport_starttime.setCallBack(dialogInterface);
        dialog_taxi_info_transport_endtime.setCallBack(dialogInterface);
        taxi_info_transport_issuer_et.addTextChangedListener(textWatcherListener);
    }

    //下一步

    private void initNext_step() {
        //证件
        String certificationIdNum = net_car_info_certification_idnum_et.getText().toString();
        // Reads every field of all four sections regardless of the show flags, so hidden sections
        // contribute their current text (empty unless prefilled).
        String certificationIssueDate = dialog_net_car_info_certification_issuedate.getText().toString();
        String certificationStartTime = dialog_net_car_info_certification_starttime.getText().toString();
        String certificationEndTime = dialog_net_car_info_certification_endtime.getText().toString();
        String certificationIssuer = net_car_info_certification_issuer_et.getText().toString();
        String certificationFilingDate = dialog_net_car_info_certification_filingdate.getText().toString();
        //运输证
        String transportIdNum = net_car_info_transport_idnum_et.getText().toString();
        String transportStartTime = dialog_net_car_info_transport_starttime.getText().toString();
        String transportEndTime = dialog_netcar_info_transport_endtime.getText().toString();
        String transportIssuer = net_car_info_transport_issuer_et.getText().toString();

        //出租车
        String taxiCertificationIdNum = taxi_info_certification_idnum_et.getText().toString();
        String taxiCertificationIssueDate = dialog_taxi_info_certification_issuedate.getText().toString();
        String taxiCertificationStartTime = dialog_taxi_info_certification_starttime.getText().toString();
        String taxiCertificationEndTime = dialog_taxi_info_certification_endtime.getText().toString();
        String taxiCertificationIssuer = taxi_info_certification_issuer_et.getText().toString();

        String taxiTransportIdNum = taxi_info_transport_idnum_et.getText().toString();
        String taxiTransportStartTime = dialog_taxi_info_transport_starttime.getText().toString();
        String taxiTransportEndTime = dialog_taxi_info_transport_endtime.getText().toString();
        String taxiTransportIssuer = taxi_info_transport_issuer_et.getText().toString();

        // One bean carries all four sections with update part "3"; no show flag filters what is
        // sent.
        RegisterStepsUpdateMessageBean registerStepsUpdateMessageBean = new RegisterStepsUpdateMessageBean();
        registerStepsUpdateMessageBean.setUpdatepart("3");
        registerStepsUpdateMessageBean.setNetworkCarProofImgurl(certification_license);
        registerStepsUpdateMessageBean.setCertificateNo(certificationIdNum);
        registerStepsUpdateMessageBean.setGetNetworkCarProofDate(certificationIssueDate);
        registerStepsUpdateMessageBean.setNetworkCarProofOn(certificationStartTime);
        registerStepsUpdateMessageBean.setNetworkCarProofOff(certificationEndTime);
        registerStepsUpdateMessageBean.setNetworkCarIssueOrganization(certificationIssuer);
        registerStepsUpdateMessageBean.setRegisterDate(certificationFilingDate);
        registerStepsUpdateMessageBean.setTransportimgurl(transport_license);
        registerStepsUpdateMessageBean.setCertificateno(transportIdNum);
        registerStepsUpdateMessageBean.setTransdatestart(transportStartTime);
        registerStepsUpdateMessageBean.setTransdatestop(transportEndTime);
        registerStepsUpdateMessageBean.setCertificate(transportIssuer);
        // Tells the server whether this submission completes the registration, taken from the
        // isFinish argument.
        registerStepsUpdateMessageBean.setSubmit(isFinish);
        registerStepsUpdateMessageBean.setTaxiQualifiNo(taxiCertificationIdNum);
        registerStepsUpdateMessageBean.setGetTaxiQualifiIssueDate(taxiCertificationIssueDate);
        registerStepsUpdateMessageBean.setTaxiQualifiProofOn(taxiCertificationStartTime);
        registerStepsUpdateMessageBean.setTaxiQualifiProofOff(taxiCertificationEndTime);
        registerStepsUpdateMessageBean.setTaxiQualifiIssueOrganization(taxiCertificationIssuer);
        registerStepsUpdateMessageBean.setTaxiQualifiImgurl(taxi_certification_license);

        registerStepsUpdateMessageBean.setRoadtransportimgurl(taxi_transport_license);
        registerStepsUpdateMessageBean.setRoadcertificateno(taxiTransportIdNum);
        registerStepsUpdateMessageBean.setRoadtransdatestart(taxiTransportStartTime);
        registerStepsUpdateMessageBean.setRoadtransdatestop(taxiTransportEndTime);
        registerStepsUpdateMessageBean.setRoadcertificate(taxiTransportIssuer);

        // Gson by default leaves out null fields, so a license URL never set is absent from the
        // JSON, while one cleared by delteImage is sent as an empty string.
        Gson gson = new Gson();
        String json = gson.toJson(registerStepsUpdateMessageBean);
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        // Shown before the request; each of the three handler overrides below dismisses it first.
        progressDialog.show("正在加载");
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }

        // Only a response whose status equals "0000" advances the flow; any other status just
        // closes the dialog.
        mUserServer.registerStepsUpdateMessage(json, new BaseHandler<UpdateMessage>() {
            @Override
            protected void handleSuccessMessage(UpdateMessage updateMessage) {
                progressDialog.dismiss();
                if ("0000".equals(updateMessage.getStatus())) {
                    //更新成功
                    EventBus.getDefault().post(new RegisterStepsEvent(3, 2, stepCode, updateMessage.getApprovalstatus()));
                }
            }

            // Shows the failure text as a toast and then lets BaseHandler run its own handling.
            @Override
            protected void handleFailMessage(String payload) {
                progressDialog.dismiss();
                MyApplication.toast(payload);
                super.handleFailMessage(payload);
            }

            // Shows the message in a TipDialog whose click listener has an empty body, then defers
            // to BaseHandler.
            @Override
            protected void handleFailMessageDialog(final String msg) {
                progressDialog.dismiss();
                new TipDialog(getContext(), "温馨提示", msg, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).show();
                super.handleFailMessageDialog(msg);
            }
        });
    }

    /**
     * Lazily builds the camera/album sheet; each button dismisses it before acting. Album goes
     * through selectByAlbum and camera through checkCameraPermission, both of which need a
     * permission grant first.
     */
    private void showBottomCameraDialog() {
        if (dialog == null) {
            View sheetView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.layout_bottomsheet_dialog2, null);
            dialog = new BottomSheetDialog(getActivity(),
                    R.style.BottomSheetDialog);
            sheetView.findViewById(R.id.btn_select).setOnClickListener(view -> {
                dialog.dismiss();
                selectByAlbum();
            });
            sheetView.findViewById(R.id.btn_take).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    checkCameraPermission();
                }
            });
            sheetView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(sheetView);
        }
        // These settings are reapplied on every show: outside taps do not close the sheet, but
        // back does, and a cancel dismisses it.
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
     * Requests the camera permission through EasyPermission; a grant starts takePhotoFromPhone, a
     * refusal only shows a toast and leaves picture_type set.
     */
    private void checkCameraPermission() {
        getActivity().getString(R.string.permission_alert_title_camera);
        getActivity().getString(R.string.permission_alert_message_camera);
        EasyPermission.build()
                .mRequestCode(BaseTranslucentActivity.REQUEST_CODE_CAMERA)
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
     * Prepares a file under the external cache named photo_ plus the current milliseconds and asks
     * a camera app to write into it; the result returns under TAKEPHOTO_RESULTCODE.
     */
    private void takePhotoFromPhone() {
        photoName = "photo_" + System.currentTimeMillis() + ".jpg";
        File photoFile = new File(getActivity().getExternalCacheDir(), photoName);
        // Creates the cache directory when it is missing so the camera app has somewhere to write.
        if (!photoFile.getParentFile().exists()) {
            photoFile.getParentFile().mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //7.0及以上需通过FileProvider提供uri
        if (Build.VERSION.SDK_INT >= 24) {
            takePhoneUri = FileProvider.getUriForFile(getActivity(), StringUtil.getFileProvider(), photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhoneUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            takePhoneUri = Uri.fromFile(photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhoneUri);
        }
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("orientation", 0);
        // Without an activity that handles the capture intent nothing is launched and no message
        // is shown.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(intent, TAKEPHOTO_RESULTCODE);
        }
    }

    // 从相册选取
    public void selectByAlbum() {
        getActivity().getString(R.string.permission_alert_title_storage);
        getActivity().getString(R.string.permission_alert_message_storage);
        // Asks for both storage permissions, then opens the system picker limited to images; the
        // chosen item comes back under START_ALBUM_REQUESTCODE.
        EasyPermission.build()
                .mRequestCode(BaseTranslucentActivity.REQUEST_CODE_EXTERNAL_STORAGE)
                .mAlertInfo(AgreementMessageCode.REQUEST_CODE_EXTERNAL_STORAGE.getPermissionAlertInfo())
                .mPerms(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);

                        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, null);
                        photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(photoPickerIntent, START_ALBUM_REQUESTCODE);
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
     * Branches rely on takePhoneUri, data and the resolved path instead of resultCode. Each valid
     * path is handed to initGetUploadPicture, whose upload finishes asynchronously.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKEPHOTO_RESULTCODE://相机
                if (takePhoneUri != null) {
                    // The camera path is rebuilt from photoName; an empty result returns at once,
                    // which also skips the showBtnStatus call at the end.
                    String path = Util.getRealPathFromURI(getContext(), photoName);
                    if (StringUtil.isEmpty(path)) {
                        return;
                    }
                    initGetUploadPicture(path);
                }
                break;
            case START_ALBUM_REQUESTCODE://图库
                // A pick without data is ignored; otherwise the content URI is turned into a file
                // path first.
                if (data != null) {
                    String path = Util.getRealPathFromALBUM(getContext(), data.getData());
                    if (StringUtil.isEmpty(path)) {
                        return;
                    }
                    initGetUploadPicture(path);
                }
                break;
            // The cropped file path arrives as a string extra under ClipImageActivity.RESULT_PATH.
            case CROP_RESULT_CODE:
                if (data != null) {
                    initGetUploadPicture(data.getStringExtra(ClipImageActivity.RESULT_PATH));
                }
                break;
        }
        // Runs for every request code, including unmatched ones, unless a branch returned early.
        showBtnStatus();
    }

    /**
     * 裁剪图片
     */
    private void startCropImageActivity(Uri imageUri) {
        // A null URI does nothing; otherwise ClipImageActivity receives the URI as the "uri" extra
        // and its result returns under CROP_RESULT_CODE.
        if (imageUri == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), ClipImageActivity.class);
        intent.putExtra("uri", imageUri);
        startActivityForResult(intent, CROP_RESULT_CODE);
    }

    /**
     * 上传图片并获取图片的url
     */
    private void initGetUploadPicture(String path) {

        // Uploads the file at path and, on success, stores the returned URL in the section picked
        // by picture_type, reusing the shared progress dialog and server instance.
        File pictureFile = new File(path);
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.show("正在加载");
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }
        mUserServer.getUploadPicture(pictureFile, new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String url) {
                progressDialog.dismiss();
                // picture_type is read when the upload completes, not when it started; e.g. a
                // value of 2 stores the URL as transport_license and reveals the net car transport
                // fields. A value outside 1 to 4 drops the URL.
                switch (picture_type) {
                    case 1:
                        //网约车证件
                        net_car_info_certification_tips_tv.setVisibility(View.VISIBLE);
                        net_car_info_certification_message_ll.setVisibility(View.VISIBLE);
                        certification_license = url;
                        idv_net_car_info_certification_license.setImageUrl(certification_license);
                        break;
                    case 2:
                        //网约车运输证
                        net_car_info_transport_tips_tv.setVisibility(View.VISIBLE);
                        net_car_info_transport_message_ll.setVisibility(View.VISIBLE);
                        transport_license = url;
                        idv_net_car_info_transport_license.setImageUrl(transport_license);
                        break;
                    case 3:
                        //出租车证件
                        taxi_info_certification_tips_tv.setVisibility(View.VISIBLE);
                        taxi_info_certification_message_ll.setVisibility(View.VISIBLE);
                        taxi_certification_license = url;
                        idv_taxi_info_certification_license.setImageUrl(taxi_certification_license);
                        break;
                    case 4:
                        //出租车运输证
                        taxi_info_transport_tips_tv.setVisibility(View.VISIBLE);
                        taxi_info_transport_message_ll.setVisibility(View.VISIBLE);
                        taxi_transport_license = url;
                        idv_taxi_info_transport_license.setImageUrl(taxi_transport_license);
                        break;
                }

            }

            // On failure the dialog closes and the section keeps its previous URL, so its fields
            // stay hidden if there was none.
            @Override
            protected void handleFailMessage(String payload) {
                progressDialog.dismiss();
                super.handleFailMessage(payload);
            }
        });
    }

    /**
     * A tap on an empty section records its picture_type and opens the source sheet; a tap on a
     * section that already has a URL opens LookPictureActivity with "picture_url".
     */
    @Override
    public void selectImage(View view) {
        switch (view.getId()) {
            case R.id.idv_net_car_info_certification_license:
                // This case has no else branch, so tapping the net car certification image while
                // its URL is set does nothing here.
                if (StringUtil.isEmpty(certification_license)) {
                    //网约车证件
                    picture_type = 1;
                    showBottomCameraDialog();
                }

                break;
            case R.id.idv_net_car_info_transport_license:
                if (StringUtil.isEmpty(transport_license)) {
                    //网约车运输证
                    picture_type = 2;
                    showBottomCameraDialog();
                } else {
                    //查看大图

                    Intent intent = new Intent(getActivity(), LookPictureActivity.class);
                    intent.putExtra("picture_url", transport_license);
                    startActivity(intent);

                }

                break;

            case R.id.idv_taxi_info_certification_license:
                if (StringUtil.isEmpty(taxi_certification_license)) {
                    //出租车证件
                    picture_type = 3;
                    showBottomCameraDialog();
                } else {
                    //查看大图

                    Intent intent = new Intent(getActivity(), LookPictureActivity.class);
                    intent.putExtra("picture_url", taxi_certification_license);
                    startActivity(intent);

                }

                break;
            case R.id.idv_taxi_info_transport_license:
                //出租车运输证件
                if (StringUtil.isEmpty(taxi_transport_license)) {
                    picture_type = 4;
                    showBottomCameraDialog();
                } else {
                    //查看大图

                    Intent intent = new Intent(getActivity(), LookPictureActivity.class);
                    intent.putExtra("picture_url", taxi_transport_license);
                    startActivity(intent);

                }

                break;
        }
    }

    /**
     * Clears the section's URL to an empty string and hides its tips and fields; the typed values
     * stay in their inputs and reappear with the next upload.
     */
    @Override
    public void delteImage(View view) {
        switch (view.getId()) {
            case R.id.idv_net_car_info_certification_license:
                certification_license = "";
                net_car_info_certification_tips_tv.setVisibility(View.GONE);
                net_car_info_certification_message_ll.setVisibility(View.GONE);
                idv_net_car_info_certification_license.setImageUrl(certification_license);
                break;
            case R.id.idv_net_car_info_transport_license:
                transport_license = "";
                net_car_info_transport_tips_tv.setVisibility(View.GONE);
                net_car_info_transport_message_ll.setVisibility(View.GONE);
                idv_net_car_info_transport_license.setImageUrl(transport_license);
                break;

            case R.id.idv_taxi_info_certification_license:
                taxi_certification_license = "";
                taxi_info_certification_tips_tv.setVisibility(View.GONE);
                taxi_info_certification_message_ll.setVisibility(View.GONE);
                idv_taxi_info_certification_license.setImageUrl(taxi_certification_license);
                break;
            case R.id.idv_taxi_info_transport_license:
                taxi_transport_license = "";
                taxi_info_transport_tips_tv.setVisibility(View.GONE);
                taxi_info_transport_message_ll.setVisibility(View.GONE);
                idv_taxi_info_transport_license.setImageUrl(taxi_transport_license);
                break;
        }
        // A shown section with an empty URL fails isCanCommit, so deleting its image switches to
        // the inactive button.
        showBtnStatus();
    }
}
