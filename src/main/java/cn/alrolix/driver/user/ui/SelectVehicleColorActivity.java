/*
 * Shows the vehicle colors fetched from the server in a vertical list and returns the tapped one
 * to the caller with RESULT_OK under the "color" extra. initView creates the list, the adapter and
 * the click handler before it issues the request. The response is appended to that same list, and
 * the adapter is notified afterwards.
 */
package cn.alrolix.driver.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.user.adapter.SelectVehicleColorAdapter;
import cn.alrolix.driver.user.bean.VehicleColorBean;
import cn.alrolix.driver.user.bussiness.UserServer;
import cn.alrolix.wyc.driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择车辆颜色
 */
public class SelectVehicleColorActivity extends BaseTranslucentActivity {

    private RecyclerView rv_color;
    private List<VehicleColorBean.DictionariesBean> list;
    private SelectVehicleColorAdapter adapter;
    private UserServer userServer;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_vehicle_color);
        setTitle("选择车辆颜色", R.drawable.new_back, -1);
        initView();
    }

    private void initView() {
        if (userServer == null) {
            userServer = new UserServer();
        }
        // The adapter is built over this list object, so the response is added into it rather than
        // replacing the field.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new SelectVehicleColorAdapter(this, list);
        }
        rv_color.setLayoutManager(new LinearLayoutManager(this));
        rv_color.setAdapter(adapter);
        adapter.setClick(new SelectVehicleColorAdapter.Click() {
            @Override
            public void onItemClick(VehicleColorBean.DictionariesBean bean) {
                // The tapped DictionariesBean itself is placed in the result intent, and the
                // activity closes.
                Intent intent = new Intent();
                intent.putExtra("color", bean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        getVehicleColor();
    }

    @Override
    public void setListenerAction(View v) {
    }

    //获取车辆颜色
    private void getVehicleColor() {
        userServer.searchBrandColor(new BaseHandler<VehicleColorBean>() {
            protected void handleSuccessMessage(VehicleColorBean bean) {
                // A null or empty response leaves the list empty; failures are ignored, so no
                // message is shown in either case.
                if (bean == null || bean.getDictionaries() == null || bean.getDictionaries().size() == 0) {
                    return;
                }
                // Appends without clearing; the request is issued only once, from initView.
                list.addAll(bean.getDictionaries());
                adapter.notifyDataSetChanged();
            }
            protected void handleFailMessage(String resultMsg) {
            }
            protected void showDialog(String msg) {
            }
            protected void dismissDialog(String msg) {
            }
        });

    }
}
