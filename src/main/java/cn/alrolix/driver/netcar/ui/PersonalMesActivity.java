/*
 * Shows the signed-in driver's profile and vehicle details, fetched once on start, and opens the
 * ID card or driving licence image screens when their rows are tapped. The success callback fills
 * the text views, loads the avatar with Glide, keeps the four image URLs in fields and copies the
 * avatar URL into AppLiveData.head_url. The image screens are given those stored URLs, so a tap
 * before the response arrives passes null extras.
 */
package cn.alrolix.driver.netcar.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.netcar.bean.MyInfo;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.view.imageview.CircleImageView;
import cn.alrolix.wyc.driver.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ta.annotation.TAInject;

public class PersonalMesActivity extends BaseTranslucentActivity {

    private CircleImageView personal_headimg;
    private TextView personal_name;
    private TextView personal_sex;
    private TextView personal_identity;
    private TextView personal_phone;
    private TextView personal_drivingdata;
    private TextView personal_platephone;
    private TextView personal_cartype;
    private TextView personal_carperson;
    private TextView personal_drivingtime;

    /**
     * Rows marked with TAInject; setListenerAction handles taps on their ids.
     */
    @TAInject
    private RelativeLayout drivinglicence_rl;
    @TAInject
    private RelativeLayout idcard_rl;
    DriverclientServer driverclientServer;

    /**
     * Front and back image URLs from the profile response, passed on as extras when a row is
     * tapped.
     */
    private String idcardImg;
    private String licenceImg;
    private String getIdcardImgBack;
    private String getLicenceImgBack;

    @Override
    public void onCreateFinish(Bundle bundle) {
        setContentView(R.layout.activity_personal_mes);
        setTitle("个人资料", R.drawable.back, 0);

        initData();

    }

    @SuppressLint("HandlerLeak")
    private void initData(){
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        // showDialog, dismissDialog and handleFailMessage are overridden with empty bodies, so a
        // failed request leaves the screen unchanged and shows nothing.
        driverclientServer.getMyInfo(new BaseHandler<MyInfo>() {

            @Override
            protected void showDialog(String msg) {
            }

            @Override
            protected void dismissDialog(String msg) {
            }

            @Override
            protected void handleSuccessMessage(MyInfo myInfo) {


                idcardImg = myInfo.getIdcardImg();
                licenceImg = myInfo.getLicenceImg();
                getIdcardImgBack = myInfo.getIdcardImgBack();
                getLicenceImgBack = myInfo.getLicenceImgBack();
                // Stored in shared app state so the avatar URL is available outside this screen.
                AppLiveData.head_url = myInfo.getDriverhead();

                personal_name.setText(StringUtil.getString(myInfo.getDrivername()));
                // Falls back to the default head icon if the avatar fails to load.
                Glide.with(PersonalMesActivity.this)
                        .load(myInfo.getDriverhead())
                        .apply(new RequestOptions()
                                .error(R.drawable.image_head_ico))
                        .into(personal_headimg);
                personal_sex.setText(StringUtil.getString(myInfo.getSex()));
                personal_identity.setText(StringUtil.getString(String.valueOf(myInfo.getIdcard())));
                personal_phone.setText(StringUtil.getString(myInfo.getPhone()));
                personal_drivingdata.setText(StringUtil.getString(String.valueOf(myInfo.getGetDirverLicenseDate())));
                personal_platephone.setText(StringUtil.getString(myInfo.getVehicleno()));
                personal_cartype.setText(StringUtil.getString(String.valueOf(myInfo.getVehicletype())));
                personal_carperson.setText(StringUtil.getString(myInfo.getMastername()));
                personal_drivingtime.setText(StringUtil.getString(String.valueOf(myInfo.getValidity())));
            }

            @Override
            protected void handleFailMessage(String errMsg) {
            }

        });
    }

    @Override
    public void setListenerAction(View v) {
        // The ID card row sends idcardImg and idcardImgBack, the licence row licenceImg and
        // licenceImgBack; other ids are ignored.
        switch (v.getId()){
            case R.id.idcard_rl:
                Intent intent = new Intent(this, IDCardActivity.class);
                intent.putExtra("idcardImg", idcardImg);
                intent.putExtra("idcardImgBack", getIdcardImgBack);
                startActivity(intent);

                break;
            case R.id.drivinglicence_rl:
                Intent intentDri = new Intent(this, DrivingLicenceActivity.class);
                intentDri.putExtra("licenceImg", licenceImg);
                intentDri.putExtra("licenceImgBack", getLicenceImgBack);
                startActivity(intentDri);

                break;

            default:
                break;
        }
    }
}
