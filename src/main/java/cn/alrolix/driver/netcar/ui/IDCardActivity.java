/*
 * Shows the front and back photos of an ID card, taken as image URLs from the intent extras
 * "idcardImg" and "idcardImgBack" and loaded by Glide into two image views; the screen handles no
 * clicks.
 */
package cn.alrolix.driver.netcar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.wyc.driver.R;

import com.bumptech.glide.Glide;

public class IDCardActivity extends BaseTranslucentActivity {

    private ImageView idcard_zheng_img;
    private ImageView idcard_fan_img;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_idcard);
        setTitle("身份证照片", R.drawable.back, 0);
        Intent intent = getIntent();
        String idcardImgUrl = intent.getStringExtra("idcardImg");
        String idcardImgUrlBack = intent.getStringExtra("idcardImgBack");
        // Each Glide load runs asynchronously and is tied to this activity's lifecycle, so the
        // images appear after onCreateFinish returns.
        Glide.with(IDCardActivity.this)
                .load(idcardImgUrl)
                .into(idcard_zheng_img);
        Glide.with(IDCardActivity.this)
                .load(idcardImgUrlBack)
                .into(idcard_fan_img);
    }

    @Override
    public void setListenerAction(View target) {

    }
}
