/*
 * Drives one step of a multi-step registration flow, where a driver uploads up to two document
 * images and fills in their number, dates and issuer. The screen reads a serialized
 * RegisterStepsUserinfoBean from its arguments and decides which of the two sections to show. It
 * pre-fills a section when the server data says so, and enables the active next button only once
 * every field of each shown section is filled. Images come from the camera or the album and are
 * uploaded first, and the returned URL is kept in a field. Submitting sends both sections as JSON
 * through UserServer, and navigation back or forward is announced with a RegisterStepsEvent on
 * EventBus.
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
import android.view.View.OnClickListener;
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
 * Acts as the click listener for the date rows and step buttons. It is also the
 * ImageDiscernInterface callback for both image views, so selectImage and delteImage receive
 * whichever image view was tapped.
 */
public class TaxiInfoFragment extends Fragment implements OnClickListener, ImageDiscernInterface {


    private static final int START_ALBUM_REQUESTCODE = 10002;     //打开相册请求码
    private static final int TAKEPHOTO_RESULTCODE = 10001;        //启动相机请求码
    private static final int CROP_RESULT_CODE = 10003;
    /* 文件保存路径Uri **/
    private Uri takePhoneUri = null;
    /**
     * Stores the name of the file the camera writes to, set in takePhotoFromPhone. It must survive
     * until onActivityResult, which resolves the image path from this name rather than from the
     * returned intent.
     */
    private String photoName;

    /**
     * Two next-step buttons share one slot: netcar_next_step_tv is clickable and shown when input
     * is complete, while netcar_next_step_tv_none takes its place otherwise. showBtnStatus toggles
     * which one is visible.
     */
    private TextView netcar_last_step_tv, netcar_next_step_tv, netcar_next_step_tv_none,net_car_info_certification_tips_tv, net_car_info_transport_tips_tv;

    private RegisterStepsUserinfoBean registerStepsUserinfoBean;
    private LinearLayout net_car_info_certification_all_ll,net_car_info_certification_message_ll, net_car_info_transport_all_ll,net_car_info_transport_message_ll;

    private DialogDateView dialog_net_car_info_certification_issuedate, dialog_net_car_info_certification_starttime,
            dialog_net_car_info_certification_endtime, dialog_net_car_info_transport_starttime, dialog_netcar_info_transport_endtime;
    private EditText net_car_info_certification_idnum_et, net_car_info_certification_issuer_et,net_car_info_transport_idnum_et, net_car_info_transport_issuer_et;
    private RelativeLayout net_car_info_certification_issuedate_rl, net_car_info_certification_starttime_rl, net_car_info_certification_endtime_rl, net_car_info_transport_starttime_rl, net_car_info_transport_endtime_rl;

    /**
     * Records which section the pending image belongs to: 1 for the first section and 2 for the
     * second. It is set in selectImage before the picker opens and read when the upload succeeds,
     * so it decides where the returned URL goes.
     */
    private int picture_type;
    private ImageDiscernView idv_net_car_info_certification_license, idv_net_car_info_transport_license;

    /**
     * Uploaded image URLs for the two sections. They are filled from the pre-loaded bean or an
     * upload, and reset to "" on delete, and isCanCommit requires a non-empty value for each shown
     * section.
     */
    private String certification_license, transport_license;
    /**
     * Both the progress dialog and UserServer are created on first use and then shared by the
     * submit and upload requests.
     */
    private ProgressDialog progressDialog;
    private UserServer mUserServer;
    /**
     * Set only in initMessage for an entry of type "3". They stay false otherwise, and then
     * isCanCommit checks nothing and returns true.
     */
    private boolean showCertification, showTransport;
    private boolean isFinish;
    /**
     * Concatenation of every entry type in the top info list, in list order. For example, types
     * "2" then "3" give "23". It is sent with both the back and the forward events.
     */
    private String stepCode;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_taxi_info, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The order matters here. initView must bind the views before initData fills them, and
        // showBtnStatus runs last so it sees the pre-filled values and the section flags.
        super.onActivityCreated(savedInstanceState);

        initView(getView());
        initData();
        showBtnStatus();
    }

    /**
     * Binds every view from the inflated layout and wires the listeners. setEditListener is called
     * only after all the edit and date views are found, because it registers callbacks on them.
     */
    private void initView(View root) {
        idv_net_car_info_certification_license = root.findViewById(R.id.idv_net_car_info_certification_license);
        idv_net_car_info_transport_license = root.findViewById(R.id.idv_net_car_info_transport_license);

        net_car_info_certification_issuedate_rl = root.findViewById(R.id.net_car_info_certification_issuedate_rl);
        net_car_info_certification_starttime_rl = root.findViewById(R.id.net_car_info_certification_starttime_rl);
        net_car_info_certification_endtime_rl = root.findViewById(R.id.net_car_info_certification_endtime_rl);

        net_car_info_transport_starttime_rl = root.findViewById(R.id.net_car_info_transport_starttime_rl);
        net_car_info_transport_endtime_rl = root.findViewById(R.id.net_car_info_transport_endtime_rl);

        netcar_last_step_tv = root.findViewById(R.id.netcar_last_step_tv);
        netcar_next_step_tv = root.findViewById(R.id.netcar_next_step_tv);


        net_car_info_certification_idnum_et = root.findViewById(R.id.net_car_info_certification_idnum_et);
        dialog_net_car_info_certification_issuedate = root.findViewById(R.id.dialog_net_car_info_certification_issuedate);
        dialog_net_car_info_certification_starttime = root.findViewById(R.id.dialog_net_car_info_certification_starttime);
        dialog_net_car_info_certification_endtime = root.findViewById(R.id.dialog_net_car_info_certification_endtime);
        net_car_info_certification_issuer_et = root.findViewById(R.id.net_car_info_certification_issuer_et);

        net_car_info_transport_idnum_et = root.findViewById(R.id.net_car_info_transport_idnum_et);
        dialog_net_car_info_transport_starttime = root.findViewById(R.id.dialog_net_car_info_transport_starttime);
        dialog_netcar_info_transport_endtime = root.findViewById(R.id.dialog_netcar_info_transport_endtime);
        net_car_info_transport_issuer_et = root.findViewById(R.id.net_car_info_transport_issuer_et);

        net_car_info_certification_all_ll = root.findViewById(R.id.net_car_info_certification_all_ll);
        net_car_info_certification_message_ll = root.findViewById(R.id.net_car_info_certification_message_ll);
        net_car_info_transport_all_ll = root.findViewById(R.id.net_car_info_transport_all_ll);
        net_car_info_transport_message_ll = root.findViewById(R.id.net_car_info_transport_message_ll);
        net_car_info_certification_tips_tv = root.findViewById(R.id.net_car_info_certification_tips_tv);
        net_car_info_transport_tips_tv = root.findViewById(R.id.net_car_info_transport_tips_tv);
        netcar_next_step_tv_none = root.findViewById(R.id.netcar_next_step_tv_none);
        setEditListener();
        net_car_info_certification_issuedate_rl.setOnClickListener(this);
        net_car_info_certification_starttime_rl.setOnClickListener(this);
        net_car_info_certification_endtime_rl.setOnClickListener(this);

        net_car_info_transport_starttime_rl.setOnClickListener(this);
        net_car_info_transport_endtime_rl.setOnClickListener(this);

        netcar_last_step_tv.setOnClickListener(this);
        netcar_next_step_tv.setOnClickListener(this);


        // Routes taps and delete actions on either image view back to selectImage and delteImage.
        idv_net_car_info_certification_license.setCallBack(this);
        idv_net_car_info_transport_license.setCallBack(this);
    }

    /**
     * Hides both detail blocks and both tips first, so that only initMessage or a successful
     * upload can reveal them.
     */
    private void initData() {
        net_car_info_certification_message_ll.setVisibility(View.GONE);
        net_car_info_transport_message_ll.setVisibility(View.GONE);
        net_car_info_certification_tips_tv.setVisibility(View.GONE);
        net_car_info_transport_tips_tv.setVisibility(View.GONE);
        initMessage();
    }

    /**
     * Reads the step configuration from the fragment arguments. With no arguments it returns at
     * once, leaving both section flags false and the layout's default section visibility.
     */
    private void initMessage() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // When arguments exist, they must carry the bean under "message", because the bean is
        // dereferenced below without a check.
        registerStepsUserinfoBean = (RegisterStepsUserinfoBean) arguments.getSerializable("message");

        isFinish = arguments.getBoolean("isFinish");
        // The label reads "提交" (submit) when this is the final step and "下一步" (next step)
        // otherwise, set on both twin buttons.
        if(isFinish){
            netcar_next_step_tv.setText("提交");
            netcar_next_step_tv_none.setText("提交");
        }else{
            netcar_next_step_tv.setText("下一步");
            netcar_next_step_tv_none.setText("下一步");
        }

        List<RegisterStepsUserinfoBean.RegisterTopInfo.TopInfoVOList> topInfoVOList = registerStepsUserinfoBean.getRegisterTopInfo().getTopInfoVOList();
        if (topInfoVOList == null||topInfoVOList.size()<0) {
            return;
        }


        // With exactly two or three entries, the clickable button is relabelled "提交" whatever
        // isFinish says. The disabled twin keeps the label chosen above.
        if(topInfoVOList.size() == 2||topInfoVOList.size() == 3){
            netcar_next_step_tv.setText("提交");
        }

        for (int i = 0; i < topInfoVOList.size(); i++) {
            String type = topInfoVOList.get(i).getType();
            String isLoadData = topInfoVOList.get(i).getIsLoadData();
            // registerInfo is the string form of the whole list, and the contains checks below
            // look for the characters "3" and "5" anywhere in that text.
            String registerInfo = String.valueOf(topInfoVOList.get(i).getRegisterInfoList());
            // stepCode starts null and is treated as "" on the first pass, so the first type is
            // not prefixed with "null".
            stepCode = (stepCode == null ? "" : stepCode) + type;
            // Only type "3" affects this screen's sections. Any other type only contributes its
            // code to stepCode.
            switch (type) {
                case "3":
                    // "3" in the register info shows the first section and "5" shows the second.
                    // Each flag is set by the last type "3" entry in the list.
                    if (registerInfo.contains("3")) {
                        showCertification = true;
                        net_car_info_certification_all_ll.setVisibility(View.VISIBLE);
                    } else {
                        showCertification = false;
                        net_car_info_certification_all_ll.setVisibility(View.GONE);
                    }

                    if (registerInfo.contains("5")) {
                        showTransport = true;
                        net_car_info_transport_all_ll.setVisibility(View.VISIBLE);
                    } else {
                        showTransport = false;
                        net_car_info_transport_all_ll.setVisibility(View.GONE);
                    }
                    // When isLoadData is "1", the section's detail block and tip are revealed and
                    // filled from the bean. The image URL is also stored, so isCanCommit sees an
                    // existing image without a new upload.
                    if (registerInfo.contains("3") && isLoadData.equals("1")) {
                        net_car_info_certification_tips_tv.setVisibility(View.VISIBLE);
                        net_car_info_certification_message_ll.setVisibility(View.VISIBLE);

                        certification_license = registerStepsUserinfoBean.getNetworkCarProofImgurl();

                        idv_net_car_info_certification_license.setImageUrl(registerStepsUserinfoBean.getNetworkCarProofImgurl());
                        net_car_info_certification_idnum_et.setText(registerStepsUserinfoBean.getCertificateNo());
                        dialog_net_car_info_certification_issuedate.setText(registerStepsUserinfoBean.getGetNetworkCarProofDate());
                        dialog_net_car_info_certification_starttime.setText(registerStepsUserinfoBean.getNetworkCarProofOn());
                        dialog_net_car_info_certification_endtime.setText(registerStepsUserinfoBean.getNetworkCarProofOff());
                        net_car_info_certification_issuer_et.setText(registerStepsUserinfoBean.getNetworkCarIssueOrganization());
                    }

                    if (registerInfo.contains("5") && isLoadData.equals("1")) {
                        net_car_info_transport_tips_tv.setVisibility(View.VISIBLE);
                        net_car_info_transport_message_ll.setVisibility(View.VISIBLE);

                        transport_license = registerStepsUserinfoBean.getTransportimgurl();
                        idv_net_car_info_transport_license.setImageUrl(registerStepsUserinfoBean.getTransportimgurl());
                        // The second section reads getCertificateno and getCertificate. These are
                        // separate bean fields from getCertificateNo and
                        // getNetworkCarIssueOrganization used by the first section.
                        net_car_info_transport_idnum_et.setText(registerStepsUserinfoBean.getCertificateno());
                        dialog_net_car_info_transport_starttime.setText(registerStepsUserinfoBean.getTransdatestart());
                        dialog_netcar_info_transport_endtime.setText(registerStepsUserinfoBean.getTransdatestop());
                        net_car_info_transport_issuer_et.setText(registerStepsUserinfoBean.getCertificate());
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The back button posts a RegisterStepsEvent of (3, 1) with the current stepCode and an
        // empty last argument. Forward navigation posts (3, 2), but only after the server accepts
        // the submission.
        switch (v.getId()) {
            case R.id.netcar_last_step_tv:
                EventBus.getDefault().post(new RegisterStepsEvent(3,1,stepCode,""));
                break;
            case R.id.netcar_next_step_tv:
                initNext_step();
                break;
        }
    }

    private BottomSheetDialog dialog;

    /**
     * Shows exactly one of the two twin buttons, based on isCanCommit. It is called on start,
     * after every edit, date pick, activity result and image delete.
     */
    private void showBtnStatus() {
        if (isCanCommit()) {
            netcar_next_step_tv_none.setVisibility(View.GONE);
            netcar_next_step_tv.setVisibility(View.VISIBLE);
        } else {
            netcar_next_step_tv_none.setVisibility(View.VISIBLE);
            netcar_next_step_tv.setVisibility(View.GONE);
        }

    }

    /**
     * Reads all nine inputs, then checks only the sections whose flags are set, returning false at
     * the first failed check. For example, with only the first section shown, an image uploaded
     * and all five of its fields filled, the result is true even if every field of the second
     * section is empty.
     */
    private boolean isCanCommit() {

        String certification_idnum = net_car_info_certification_idnum_et.getText().toString();
        String certification_issuetime = dialog_net_car_info_certification_issuedate.getText().toString();
        String certification_starttime = dialog_net_car_info_certification_starttime.getText().toString();
        String certification_endtime = dialog_net_car_info_certification_endtime.getText().toString();
        String certification_issuer = net_car_info_certification_issuer_et.getText().toString();

        String transport_idnum = net_car_info_transport_idnum_et.getText().toString();
        String transport_starttime = dialog_net_car_info_transport_starttime.getText().toString();
        String transport_endtime = dialog_netcar_info_transport_endtime.getText().toString();
        String transport_issuer = net_car_info_transport_issuer_et.getText().toString();
        if (showCertification) {

            // The image view's own commit status must pass before the stored URL is checked.
            if (!idv_net_car_info_certification_license.getCommitStatus()) {
                return false;
            }
            if (StringUtil.isEmpty(certification_license)) {
                return false;
            }

            if (StringUtil.isEmpty(certification_idnum)) {
                return false;
            }
            if (StringUtil.isEmpty(certification_issuetime)) {
                return false;
            }
            if (StringUtil.isEmpty(certification_starttime)) {
                return false;
            }
            if (StringUtil.isEmpty(certification_endtime)) {
                return false;
            }
            if (StringUtil.isEmpty(certification_issuer)) {
                return false;
            }
        }
        if (showTransport) {
            if (!idv_net_car_info_transport_license.getCommitStatus()) {
                return false;
            }
            if (StringUtil.isEmpty(transport_license)) {
                return false;
            }

            if (StringUtil.isEmpty(transport_idnum)) {
                return false;
            }
            if (StringUtil.isEmpty(transport_starttime)) {
                return false;
            }
            if (StringUtil.isEmpty(transport_endtime)) {
                return false;
            }
            if (StringUtil.isEmpty(transport_issuer)) {
                return false;
            }

        }

        return true;
    }


    /**
     * Shared by the four edit fields. Only afterTextChanged does work, re-evaluating the button
     * after each change.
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
     * Shared by all five date views. Picking a date re-evaluates the button, since date views are
     * not EditTexts and so have no text watcher.
     */
    private DialogDateInterface dialogInterface = new DialogDateInterface() {
        @Override
        public void onSelect(DateBean bean) {
            showBtnStatus();
        }
    };

    /**
     * Attaches the shared watcher to the four text inputs and the shared date callback to the five
     * date views, so that any change to an input that isCanCommit reads refreshes the buttons.
     */
    private void setEditListener() {
        net_car_info_certification_idnum_et.addTextChangedListener(textWatcherListener);
        dialog_net_car_info_certification_issuedate.setCallBack(dialogInterface);
        dialog_net_car_info_certification_starttime.setCallBack(dialogInterface);
        dialog_net_car_info_certification_endtime.setCallBack(dialogInterface);
        net_car_info_certification_issuer_et.addTextChangedListener(textWatcherListener);

        net_car_info_transport_idnum_et.addTextChangedListener(textWatcherListener);
        dialog_net_car_info_transport_starttime.setCallBack(dialogInterface);
        dialog_netcar_info_transport_endtime.setCallBack(dialogInterface);
        net_car_info_transport_issuer_et.addTextChangedListener(textWatcherListener);

    }

    /**
     * Builds the update bean from both sections, whether or not each section is shown, tags it
     * with update part "3" and the isFinish flag, and serializes it with Gson. It then sends it
     * through UserServer while a progress dialog is shown.
     */
    private void initNext_step() {
        String certification_idnum = net_car_info_certification_idnum_et.getText().toString();
        String certification_issuetime = dialog_net_car_info_certification_issuedate.getText().toString();
        String certification_starttime = dialog_net_car_info_certification_starttime.getText().toString();
        String certification_endtime = dialog_net_car_info_certification_endtime.getText().toString();
        String certification_issuer = net_car_info_certification_issuer_et.getText().toString();

        String transport_idnum = net_car_info_transport_idnum_et.getText().toString();
        String transport_starttime = dialog_net_car_info_transport_starttime.getText().toString();
        String transport_endtime = dialog_netcar_info_transport_endtime.getText().toString();
        String transport_issuer = net_car_info_transport_issuer_et.getText().toString();


        RegisterStepsUpdateMessageBean registerStepsUpdateMessageBean = new RegisterStepsUpdateMessageBean();

        registerStepsUpdateMessageBean.setUpdatepart("3");
        registerStepsUpdateMessageBean.setNetworkCarProofImgurl(certification_license);
        registerStepsUpdateMessageBean.setCertificateNo(certification_idnum);
        registerStepsUpdateMessageBean.setGetNetworkCarProofDate(certification_issuetime);
        registerStepsUpdateMessageBean.setNetworkCarProofOn(certification_starttime);
        registerStepsUpdateMessageBean.setNetworkCarProofOff(certification_endtime);
        registerStepsUpdateMessageBean.setNetworkCarIssueOrganization(certification_issuer);

        registerStepsUpdateMessageBean.setTransportimgurl(transport_license);
        registerStepsUpdateMessageBean.setCertificateno(transport_idnum);
        registerStepsUpdateMessageBean.setTransdatestart(transport_starttime);
        registerStepsUpdateMessageBean.setTransdatestop(transport_endtime);
        registerStepsUpdateMessageBean.setCertificate(transport_issuer);

        registerStepsUpdateMessageBean.setSubmit(isFinish);

        Gson gson = new Gson();
        String postData = gson.toJson(registerStepsUpdateMessageBean);
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.show("正在加载");
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }
        // Every callback dismisses the progress dialog first, so the dialog closes on success and
        // on both failure paths.
        mUserServer.registerStepsUpdateMessage(postData
                , new BaseHandler<UpdateMessage>() {
                    @Override
                    protected void handleSuccessMessage(UpdateMessage data) {
                        progressDialog.dismiss();
                        // Only a status of "0000" posts the forward event, carrying the approval
                        // status from the response. Any other status leaves the user on this
                        // screen with nothing further shown.
                        if ("0000".equals(data.getStatus())) {
                            EventBus.getDefault().post(new RegisterStepsEvent(3, 2, stepCode,data.getApprovalstatus()));
                        }
                    }

                    @Override
                    protected void handleFailMessage(String result) {
                        // Shows the failure text as a toast, then lets the base handler run its
                        // own handling.
                        progressDialog.dismiss();
                        MyApplication.toast(result);
                        super.handleFailMessage(result);
                    }

                    @Override
                    protected void handleFailMessageDialog(String message) {
                        progressDialog.dismiss();
                        // Shows the failure message in a tip dialog whose button does nothing but
                        // close it, then defers to the base handler.
                        new TipDialog(getContext(), "温馨提示", message, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                        super.handleFailMessageDialog(message);
                    }
                });
    }


    /**
     * Offers album, camera or cancel in a bottom sheet. The sheet and its button listeners are
     * built once and reused, and each choice dismisses the sheet before acting.
     */
    private void showBottomCameraDialog() {

        if (dialog == null) {
            View sheetView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_bottomsheet_dialog2, null);
            dialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
            sheetView.findViewById(R.id.btn_select).setOnClickListener(v -> {
                dialog.dismiss();
                selectByAlbum();
            });
            sheetView.findViewById(R.id.btn_take).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    checkCameraPermission();
                }
            });
            sheetView.findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(sheetView);
        }


        // These settings are reapplied on every show: outside taps do not close the sheet, but the
        // back key still cancels it.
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
     * Asks for the camera permission and opens the camera only once it is granted. A refusal shows
     * a toast instead.
     */
    private void checkCameraPermission() {
        String title = getActivity().getString(R.string.permission_alert_title_camera);
        String message = getActivity().getString(R.string.permission_alert_message_camera);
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
                    public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                        super.onPermissionsDismiss(requestCode, permissions);
                        MyApplication.toast("相机权限被拒绝!");
                    }
                }).requestPermission();
    }


    private void takePhotoFromPhone(){
        // Uses a timestamp-based name such as photo_<millis>.jpg, so each capture gets its own
        // file in the app's external cache directory.
        photoName = "photo_" + System.currentTimeMillis() + ".jpg";
        File file = new File(getActivity().getExternalCacheDir(), photoName);      //创建照片文件
        if(!file.getParentFile().exists()) {                  //判断文件路径是否存在，不存在就创建
            file.getParentFile().mkdirs();
        }
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //android7.0的适配
            takePhoneUri = FileProvider.getUriForFile(getActivity(), StringUtil.getFileProvider(), file);
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, takePhoneUri);
            takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            takePhoneUri = Uri.fromFile(file);
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, takePhoneUri);
        }
        takePhotoIntent.addCategory(Intent.CATEGORY_DEFAULT);
        takePhotoIntent.putExtra("orientation", 0);//设置拍照的屏幕方向
        // If no activity can handle the capture intent, nothing is launched and no result comes
        // back.
        if(takePhotoIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            //启动照相Activity，requestCode为TAKEPHOTO_RESULTCODE
            startActivityForResult(takePhotoIntent, TAKEPHOTO_RESULTCODE);
        }
    }

    /**
     * 启动相册
     */
    public void selectByAlbum(){
        // Needs both storage permissions before opening the system image picker, and toasts if
        // they are refused.
        String title = getActivity().getString(R.string.permission_alert_title_storage);
        String message = getActivity().getString(R.string.permission_alert_message_storage);
        EasyPermission.build()
                .mRequestCode(BaseTranslucentActivity.REQUEST_CODE_EXTERNAL_STORAGE)
                .mAlertInfo(AgreementMessageCode.REQUEST_CODE_EXTERNAL_STORAGE.getPermissionAlertInfo())
                .mPerms(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        // ACTION_PICK on the external images collection returns the chosen image's
                        // content URI in the result intent's data.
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
     * Turns a picker or camera result into a local file path and uploads it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult( requestCode, resultCode,intent);

        switch (requestCode) {
            case TAKEPHOTO_RESULTCODE:
                // The camera case ignores the returned intent and resolves the path from
                // photoName. An empty path returns early, which also skips the button refresh at
                // the end.
                if (takePhoneUri != null) {
                    String imagPath = Util.getRealPathFromURI(getContext(),photoName);
                    if (StringUtil.isEmpty(imagPath)) {
                        return;
                    }
                    initGetUploadPicture(imagPath);
                }
                break;
            case START_ALBUM_REQUESTCODE:
                // The album case needs the result intent, because the chosen image's URI comes
                // from its data.
                if(intent != null) {
                    String path = Util.getRealPathFromALBUM(getContext(),intent.getData());
                    if (StringUtil.isEmpty(path)) {
                        return;
                    }
                    initGetUploadPicture(path);
                }
                break;
            case CROP_RESULT_CODE:
                //裁剪完成，上传裁剪后的图片
                if(intent != null){
                   String url =  intent.getStringExtra(ClipImageActivity.RESULT_PATH);
                   initGetUploadPicture(url);
                }
                break;
        }
        // Re-evaluates the button after any handled result. The upload itself finishes later,
        // asynchronously.
        showBtnStatus();
    }

    /**
     * Uploads the file at the given path. On success the returned string becomes the image URL of
     * the section named by picture_type, and that section's detail block and tip are revealed so
     * its fields can be filled.
     */
    private void initGetUploadPicture(String path) {

        File file = new File(path);
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.show("正在加载");
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }
        mUserServer.getUploadPicture(file, new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String data) {
                progressDialog.dismiss();
                // A picture_type other than 1 or 2, such as the default 0, drops the returned URL.
                switch (picture_type) {
                    case 1:
                        net_car_info_certification_tips_tv.setVisibility(View.VISIBLE);
                        net_car_info_certification_message_ll.setVisibility(View.VISIBLE);

                        certification_license = data;
                        idv_net_car_info_certification_license.setImageUrl(certification_license);

                        break;
                    case 2:
                        net_car_info_transport_tips_tv.setVisibility(View.VISIBLE);
                        net_car_info_transport_message_ll.setVisibility(View.VISIBLE);

                        transport_license = data;
                        idv_net_car_info_transport_license.setImageUrl(transport_license);
                        break;
                }
            }

            @Override
            protected void handleFailMessage(String result) {
                // On failure no URL is stored, so the section keeps its previous image state.
                progressDialog.dismiss();
                super.handleFailMessage(result);
            }
        });
    }



    /**
     * A tap on an image view either starts a new capture for the matching section or, for the
     * second section when it already has an image, opens that image in LookPictureActivity.
     */
    @Override
    public void selectImage(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.idv_net_car_info_certification_license:
                if (!StringUtil.isEmpty(certification_license)) {

                } else {
                    // The section type is recorded before the sheet opens, because the upload
                    // result is routed later by picture_type.
                    picture_type = 1;
                    showBottomCameraDialog();
                }
                break;
            case R.id.idv_net_car_info_transport_license:
                if (!StringUtil.isEmpty(transport_license)) {
                    intent = new Intent(getActivity(), LookPictureActivity.class);
                    intent.putExtra("picture_url", transport_license);
                    startActivity(intent);
                } else {
                    picture_type = 2;
                    showBottomCameraDialog();
                }
                break;
        }
    }

    /**
     * Clears the section's URL to "", hides its details and tip, and passes the empty URL to the
     * image view. The button is then refreshed, and it becomes disabled if that section is shown.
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

        }
        showBtnStatus();
    }
}
