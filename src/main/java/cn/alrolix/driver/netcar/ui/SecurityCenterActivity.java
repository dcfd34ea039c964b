/*
 * Presents a driver safety hub. On creation it shows whether record-audio permission is granted
 * and whether the cached "verified" flag equals "1". Each tappable row opens the one-key alarm
 * screen, opens the voice-recording description, or hands a number to the phone dialer. The order
 * number arrives in the launching intent's "orderno" extra and is forwarded unchanged to the alarm
 * screen.
 */
package cn.alrolix.driver.netcar.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.netcar.util.SharedPrefrenceUtils;
import cn.alrolix.wyc.driver.R;

import com.ta.annotation.TAInject;
import com.zyq.easypermission.EasyPermission;

public class SecurityCenterActivity extends BaseTranslucentActivity {
    @TAInject
    private LinearLayout car_insurance_accident_ll;
    @TAInject
    private LinearLayout emergency_route_ll;
    @TAInject
    private LinearLayout call_the_police_ll;
    @TAInject
    private LinearLayout emergency_centerll;
    @TAInject
    private TextView look_particulars_tv;
    private TextView whether_authorization_tv;
    private TextView whether_authentication_tv;
    private String orderno;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setTitle("安全中心", R.drawable.new_back, 0);
        setContentView(R.layout.activity_security_center);
        orderno = getIntent().getStringExtra("orderno");

        // The permission label is set only here in onCreateFinish, so it is not refreshed when the
        // driver returns to this screen.
        if (EasyPermission.build().hasPermission(Manifest.permission.RECORD_AUDIO)) {
            whether_authorization_tv.setText("已授权");
        } else {
            whether_authorization_tv.setText("未授权");
        }
        // Any value other than the string "1", including a missing preference, is shown as not
        // verified.
        String verified = SharedPrefrenceUtils.getString(mContext, "verified");
        if ("1".equals(verified)) {
            whether_authentication_tv.setText("已认证");
        } else {
            whether_authentication_tv.setText("未认证");
        }
    }

    @Override
    public void setListenerAction(View v) {
        switch (v.getId()) {
            case R.id.call_the_police_ll:  //一键报警
                Intent intent = new Intent(mContext, NetCarOnekeyAlarmActivity.class);
                intent.putExtra("orderno",orderno);
                startActivity(intent);
                break;
            case R.id.car_insurance_accident_ll:  //车险报案
                // Starting the dial intent throws when no app can handle it; the catch only logs,
                // so the tap then has no visible effect.
                try {
                    diallPhone("122");
                }catch (Exception e){
                    Log.i("bus365","模拟器没有拨打电话功能,请更换真机试试");
                }
                break;
            case R.id.emergency_route_ll:
                // The number is whatever was last stored under the servicePhone preference.
                String phone = SharedPrefrenceUtils.getString(mContext, "servicePhone");
                try {
                    diallPhone(phone);
                }catch (Exception e){
                    Log.i("bus365","模拟器没有拨打电话功能,请更换真机试试");
                }
                break;
            case R.id.emergency_centerll:   //应急中心
                try {
                    diallPhone("120");
                }catch (Exception e){
                    Log.i("bus365","模拟器没有拨打电话功能,请更换真机试试");
                }
                break;
            case R.id.look_particulars_tv:  //查看详情
                startActivity(new Intent(SecurityCenterActivity.this,VoiceRecordDescActivity.class));
                break;
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, and the user still presses
     * call. Exceptions from startActivity reach the callers' try blocks.
     */
    public void diallPhone(String str) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + str);
        intent.setData(data);
        startActivity(intent);
    }

}
