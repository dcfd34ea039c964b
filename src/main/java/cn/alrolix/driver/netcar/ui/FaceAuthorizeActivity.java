/*
 * Shows the face-recognition authorization page before starting face verification. The state of
 * the consent checkbox is stored in the app config under AppLiveData.faceCheckKey as "1" or "0",
 * and it switches between the active and the disabled confirm button. On creation the driver's
 * identity is fetched by driver number, and a bottom popup shows the name and a masked ID for the
 * driver to confirm or dispute. Tapping the confirm button, with the box checked, opens
 * RuncarFaceIDActivty and closes this page.
 */
package cn.alrolix.driver.netcar.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.netcar.bean.FaceIdentifyPreMessage;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.user.bean.VipUser;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.wyc.driver.R;

import com.ta.annotation.TAInject;

public class FaceAuthorizeActivity extends BaseTranslucentActivity {

    @TAInject
    private CheckBox checkbox;
    @TAInject
    private TextView tv_aggrement;
    @TAInject
    private View tv_sure, tv_sure_noclick;
    DriverclientServer driverclientServer;
    FaceIdentifyPreMessage faceIdentifyPreMessage;

    View viewPopup;
    PopupWindow popupWindow;
    ProgressDialog progressDialog;

    @Override
    public void setListenerAction(View v) {
        switch (v.getId()) {
            case R.id.tv_aggrement:
                WebBrowseActivity.startOneBrowser(mContext, GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/client/authorization_description.html", "授权声明");
                break;
            case R.id.tv_sure:
                // Without consent the page stays put and only a toast is shown.
                if (!checkbox.isChecked()) {
                    MyApplication.toast("请阅读并勾选授权声明");
                    return;
                }
                // The popup is dismissed before finish() so it is not left attached to the closing
                // activity.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                startOneActivity(RuncarFaceIDActivty.class);
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_face_authorize);
        setTitle("人脸识别示例", R.drawable.new_back, 0);
        init();

    }

    private void init() {
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_sure.setVisibility(View.VISIBLE);
                    tv_sure_noclick.setVisibility(View.GONE);
                    // The choice is persisted so the checkbox comes back checked the next time the
                    // page opens.
                    MyApplication.getConfig().setString(AppLiveData.faceCheckKey, "1");
                } else {
                    tv_sure.setVisibility(View.GONE);
                    tv_sure_noclick.setVisibility(View.VISIBLE);
                    MyApplication.getConfig().setString(AppLiveData.faceCheckKey, "0");
                }
            }
        });
        // The listener is set before setChecked, so restoring "1" also fires it and swaps in the
        // active button. Any other stored value leaves the layout's default state.
        if ("1".equals(MyApplication.getConfig().getString(AppLiveData.faceCheckKey, ""))) {
            checkbox.setChecked(true);
        }
        driverclientServer = DriverclientServer.getInstance();
        progressDialog = new ProgressDialog(FaceAuthorizeActivity.this);
        faceIdentifyPre();
    }

    private void faceIdentifyPre() {
        VipUser user = AppCacheData.getInstance().getUser();
        // The driver number comes from the cached user. A null result is ignored, and then no
        // popup is shown.
        driverclientServer.faceIdentifyPre(user.drivernum, new BaseHandler<FaceIdentifyPreMessage>() {
            @Override
            protected void handleSuccessMessage(FaceIdentifyPreMessage faceIdentifyPreMessage) {
                if (faceIdentifyPreMessage != null) {
                    // The field is stored before showCheckDialog runs, because that method reads
                    // the name and ID from it.
                    FaceAuthorizeActivity.this.faceIdentifyPreMessage = faceIdentifyPreMessage;
                    showCheckDialog();
                }
            }

            @Override
            protected void showDialog(String flag) {
                super.showDialog(flag);
            }

            @Override
            protected void dismissDialog(String flag) {
                super.dismissDialog(flag);
            }
        });
    }

    private void showCheckDialog() {
        // The view and the popup are created once and reused on later calls.
        if (viewPopup == null)
            viewPopup = LayoutInflater.from(this).inflate(R.layout.dialog_face_authorize, null);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(viewPopup, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The popup is not focusable, so the page underneath still receives touches.
            popupWindow.setFocusable(false);
            popupWindow.setBackgroundDrawable(null);
            popupWindow.setAnimationStyle(R.style.PopDownWindow);
        }
        bgAlpha(0.5f);
        View contentView = findViewById(R.id.cl_content);
        int[] location = new int[2];
        contentView.getLocationOnScreen(location);
        // y is the content area's top edge on screen. It is passed negated as the offset for
        // bottom-left gravity.
        int y = location[1];
        //在内容区底部弹出
        popupWindow.showAtLocation(contentView,
                Gravity.BOTTOM | Gravity.LEFT, 0, -y);
        TextView Name = viewPopup.findViewById(R.id.tv_name);
        Name.setText(faceIdentifyPreMessage.drivername);
        TextView idcardno = viewPopup.findViewById(R.id.tv_idnumber);
        // Only the first and last characters of the ID are kept, around one asterisk; for example
        // "ABCDE" is shown as "A*E".
        idcardno.setText(faceIdentifyPreMessage.idcardno.substring(0, 1) + "*"
                + faceIdentifyPreMessage.idcardno.charAt((faceIdentifyPreMessage.idcardno.length() - 1)));

        //有误 点击拨打客服电话
        viewPopup.findViewById(R.id.tv_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dispute link dials the customer service number from the app cache.
                MyApplication.callTelPhone(AppCacheData.getInstance().getServerPhone());
            }
        });

        //确认
        viewPopup.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // This popup has no dismiss listener, so the dimmed background is restored here by
                // hand.
                bgAlpha(1f);
            }
        });

    }
}
