/*
 * Lists the account and security entries and opens the matching screen for each: real-name
 * verification, a password reset, or an account-cancellation web page in the in-app browser. The
 * driver phone number read from preferences at creation is handed on to the reset flow.
 */
package cn.alrolix.driver.user.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.wyc.driver.R;

import com.ta.annotation.TAInject;

/**
 * 账户和安全界面
 */
public class AccountsAndSecurityActivity extends BaseTranslucentActivity {

    @TAInject
    RelativeLayout rl_certificate;//实名认证
    @TAInject
    RelativeLayout rl_reset_password;//重置密码
    @TAInject
    RelativeLayout rl_write_off_account;//注销账号

    /**
     * 司机手机号
     */
    private String driverphone;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setTitle("账户和安全", R.drawable.new_back, 0);
        setContentView(R.layout.activity_accounts_security);
        // Reads the stored phone number from the "driverphone" preferences file. If nothing is
        // stored, it stays an empty string, and that empty string is still passed to the reset
        // screen.
        SharedPreferences preferences = getSharedPreferences("driverphone", Context.MODE_PRIVATE);
        if (preferences != null) {
            driverphone = preferences.getString("driverphone", "");
        }
    }

    @Override
    public void setListenerAction(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_certificate://实名认证
                intent = new Intent(AccountsAndSecurityActivity.this, AuthenticationActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_reset_password: //重置密码
                intent = new Intent(mContext, FindAccountActivity.class);
                intent.putExtra("driverphone", driverphone);
                // The reset screen receives the phone number under "driverphone" and the value 3
                // under "type". These keys must match the names the receiving activity reads.
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.rl_write_off_account://注销账号
                // The cancellation page address is built on GlobalUrlConfig.MAIN_HOST, so changing
                // the host also moves this target.
                WebBrowseActivity.startOneBrowser(mContext,
                        GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/privacy/privacy-withdraw.html", "账号注销");
                break;
        }
    }
}
