/*
 * Shows the driver's own car. On creation it inflates the layout and asks DriverclientServer for
 * the car info, and the BaseHandler callbacks either fill the image, name and plate views or
 * reveal the no-result panel. No progress dialog is shown while the request runs, and the screen
 * handles no clicks.
 */
package cn.alrolix.driver.netcar.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.netcar.bean.MyCarInfo;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.wyc.driver.R;

import com.bumptech.glide.Glide;

public class DriverClientMyCarActivity extends BaseTranslucentActivity {

    private ImageView mycar_img;
    private TextView mycar_name;
    private TextView mycar_licenseplate;
    private RelativeLayout rv_noresult;

    DriverclientServer driverclientServer = new DriverclientServer();

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setTitle("我的车辆", R.drawable.back, 0);
        setContentView(R.layout.activity_driver_client_my_car);
        setdata();
    }

    @SuppressLint("HandlerLeak")
    private void setdata() {
        driverclientServer.getMyCarInfo(new BaseHandler<MyCarInfo>(){

            @Override
            protected void handleSuccessMessage(MyCarInfo myCarInfo) {
                // On success the no-result panel is hidden, and Glide loads the car image
                // asynchronously into mycar_img, tied to this activity's lifecycle.
                rv_noresult.setVisibility(View.GONE);
                Glide.with(DriverClientMyCarActivity.this)
                        .load(myCarInfo.getCarImg())
                        .into(mycar_img);
                mycar_name.setText(myCarInfo.getCarInfo());
                mycar_licenseplate.setText(myCarInfo.getVehicleno());
            }

            @Override
            protected void handleFailMessage(String errorMessage) {
               // A failure shows the no-result panel and ignores the message, so the car views
               // keep their inflated content.
               rv_noresult.setVisibility(View.VISIBLE);
            }

            @Override
            protected void showDialog(String mag) {

            }

            @Override
            protected void dismissDialog(String mag) {

            }
        });
    }

    @Override
    public void setListenerAction(View target) {

    }

}
