/*
 * Shows the current driver's car-type order settings and saves each toggle to the server. The list
 * is fetched by the driver number in AppCacheData and put into CarTypeAdapter; a toggle sends that
 * item and its new state through saveSetup. After the save succeeds or fails the list is fetched
 * again, so the shown switches follow the server. The progress dialog is shown only around saves.
 */
package cn.alrolix.driver.netcar.station;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.intercity.view.ListViewInScrollView;
import cn.alrolix.driver.netcar.adapter.CarTypeAdapter;
import cn.alrolix.driver.netcar.bean.CarType;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.wyc.driver.R;

import java.util.List;
import java.util.Objects;

public class OrderSettingActivity extends BaseTranslucentActivity{
    private ListViewInScrollView listView;
    private LinearLayout ll_label;
    private CarTypeAdapter adapter;
    private ProgressDialog progressDialog;
    private DriverclientServer driverclientServer;
    private boolean zdd;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_setting);
        setTitle("接单设置", R.drawable.new_back, 0);
        initView();
        initData();
    }

    private void initView() {
        listView = (ListViewInScrollView) findViewById(R.id.list);
        ll_label = (LinearLayout) findViewById(R.id.ll_label);
    }

    private void initData() {
        // Objects.equals makes this false when isZddDriver is null or anything other than "1".
        zdd = Objects.equals(AppCacheData.getInstance().getUser().isZddDriver, "1");
        adapter = new CarTypeAdapter();
        listView.setAdapter(adapter);
        // Each toggle looks up the item by position in the adapter, so the adapter must already
        // hold the list shown.
        adapter.setOnItemClickListener(new CarTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean on) {
                saveCarTypeStatus(adapter.getItem(position), on);
            }
        });
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        // The server client and adapter are set up above, before this first request can call back.
        requestData(AppCacheData.getInstance().getUser().drivernum);
    }

    private void requestData(String drivernum) {
            driverclientServer.getSetupList(drivernum, new BaseHandler<List<CarType>>() {
                @Override
                protected void handleSuccessMessage(List<CarType> carTypes) {
                    // A null or empty result keeps whatever list the adapter already shows.
                    if (carTypes == null) return;
                    if (carTypes.size() == 0) return;
                    adapter.setList(carTypes);
                }

                @Override
                protected void handleFailMessage(String errorMsg) {
                    super.handleFailMessage(errorMsg);
                    // Shows the error text after the base handler's own handling; the list stays
                    // as it was.
                    MyApplication.toast(errorMsg);
                }
            });
    }


    private void saveCarTypeStatus(CarType item, boolean change) {
        driverclientServer.saveSetup(item, change, new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String s) {
                // Re-fetches so the switches show the stored state instead of only the local
                // toggle.
                requestData(AppCacheData.getInstance().getUser().drivernum);
            }

            @Override
            protected void handleFailMessage(String errorMsg) {
                super.handleFailMessage(errorMsg);
                // Also re-fetches after a failed save, so the list shows the server's state again
                // rather than the local toggle.
                requestData(AppCacheData.getInstance().getUser().drivernum);
            }

            @Override
            protected void showDialog(String msg) {
                super.showDialog(msg);
                progressDialog.show(msg);
            }

            @Override
            protected void dismissDialog(String msg) {
                super.dismissDialog(msg);
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void setListenerAction(View v) {

    }
}
