/*
 * Shows the front and back photos of the driver's licence, taken as image URLs from the intent
 * extras "licenceImg" and "licenceImgBack" and loaded by Glide into two image views; the screen
 * handles no clicks.
 */
package cn.alrolix.driver.netcar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.wyc.driver.R;

import com.bumptech.glide.Glide;

public class DrivingLicenceActivity extends BaseTranslucentActivity {


    private ImageView drivinglicence_zheng_img;
    private ImageView drivinglicence_fan_img;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {

        setContentView(R.layout.activity_driving_licence);
        setTitle("驾驶证照片", R.drawable.back, 0);
        Intent intent = getIntent();
        String licenceImgUrl = intent.getStringExtra("licenceImg");
        String licenceImgUrlBack = intent.getStringExtra("licenceImgBack");
        // Each Glide load runs asynchronously and is tied to this activity's lifecycle, so the
        // images appear after onCreateFinish returns.
        Glide.with(DrivingLicenceActivity.this)
                .load(licenceImgUrl)
                .into(drivinglicence_zheng_img);
        Glide.with(DrivingLicenceActivity.this)
                .load(licenceImgUrlBack)
                .into(drivinglicence_fan_img);

    }

    @Override
    public void setListenerAction(View target) {

    }
}
