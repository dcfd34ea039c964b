/*
 * Shows one picture full screen in a pinch-zoom view. The image URL comes from the "picture_url"
 * intent extra and is loaded with Glide, and a bundled ID-card drawable is shown when the extra is
 * missing or empty.
 */
package cn.alrolix.driver.user.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.user.util.PinchImageView;
import cn.alrolix.wyc.driver.R;

import com.bumptech.glide.Glide;

public class LookPictureActivity extends BaseTranslucentActivity {
    private String picture_url;
    private PinchImageView look_picture_iv;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setTitle("查看大图", R.drawable.new_back, 0);
        setContentView(R.layout.activity_look_picture);
        initView();
    }

    private void initView() {
        picture_url = getIntent().getStringExtra("picture_url");
        // TextUtils.isEmpty treats both null and "" as missing, so either one shows the fallback
        // drawable and nothing is requested over the network.
        if (!TextUtils.isEmpty(picture_url)) {
            Glide.with(mContext).load(picture_url).into(look_picture_iv);
        }else {
            look_picture_iv.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.id_card_front));
        }
    }

    @Override
    public void setListenerAction(View v) {

    }
}
