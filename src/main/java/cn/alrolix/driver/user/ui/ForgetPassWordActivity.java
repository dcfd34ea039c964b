/*
 * Sets the forgot-password screen's title and back icon, then shows its layout; the view-click
 * hook is left empty, so taps here do nothing.
 */
package cn.alrolix.driver.user.ui;

import android.os.Bundle;
import android.view.View;

import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.wyc.driver.R;

public class ForgetPassWordActivity extends BaseTranslucentActivity {


    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setTitle("忘记密码", R.drawable.back, 0);
        setContentView(R.layout.forgetsecret);
    }

    @Override
    public void setListenerAction(View v) {

    }

}
