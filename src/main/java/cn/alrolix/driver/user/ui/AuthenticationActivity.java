/*
 * Shows the driver's real-name verification details. On creation it prepares a progress dialog and
 * requests the verification record from InterCityServer. The handler routes its show and dismiss
 * calls to that dialog. On success, setData fills in the masked name, the masked ID number and the
 * avatar. The dialog is dismissed whether the request succeeds or fails.
 */
package cn.alrolix.driver.user.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.intercity.business.InterCityServer;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.imageview.CircleImageView;
import cn.alrolix.wyc.driver.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import org.json.JSONObject;

public class AuthenticationActivity extends BaseTranslucentActivity {
    private TextView name;
    private TextView card_no;
    private CircleImageView head_iv;
    private InterCityServer mServer;
    private ProgressDialog progressDialog;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setTitle("实名认证", R.drawable.new_back, 0);
        setContentView(R.layout.activity_authentication);
        // Created before requestData runs, because the handler callbacks below use it.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this);
        requestData();
    }

    @Override
    public void setListenerAction(View view) {
    }

    private void setData(JSONObject data) {

        // optString returns an empty string for a missing key, so an absent name leaves the name
        // view unchanged.
        String drivername = data.optString("drivername");

        if (!TextUtils.isEmpty(drivername)) {
            name.setText(StringUtil.convertToStar(drivername, 0, 1, false));
        }

        String idcardno = data.optString("idcardno");
        String cardNo = "";
        // Only an 18-character ID number is shown, masked through convertToStar with 3 and 13. Any
        // other length leaves the card view untouched.
        if (!TextUtils.isEmpty(idcardno) && idcardno.length()==18) {
            cardNo = StringUtil.convertToStar(idcardno, 3, 13, true);
            card_no.setText(cardNo);
        }

        // The avatar comes from AppLiveData.head_url rather than from the response. A failed load
        // shows image_head_ico instead.
        Glide.with(mContext)
                .load(AppLiveData.head_url).apply(new RequestOptions().error(R.drawable.image_head_ico)).into(head_iv);

    }

    private void requestData() {
        if (mServer == null) mServer = new InterCityServer();
        mServer.realNameVerfied(new BaseHandler<JSONObject>(){
            @Override
            protected void showDialog(String msg) {
                progressDialog.show(msg);
            }

            @Override
            protected void dismissDialog(String msg) {
                progressDialog.dismiss(msg);
            }

            @Override
            protected void handleSuccessMessage(JSONObject object) {
                // A null object skips setData, but the dialog is still dismissed.
                if(object != null){
                    setData(object);
                }
                progressDialog.dismiss();
            }

            @Override
            protected void handleFailMessage(String msg) {
                progressDialog.dismiss(msg);
            }
        });
    }
}
