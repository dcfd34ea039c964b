/*
 * Lets the driver search for the passenger's destination in a given city and return the chosen
 * place to the calling screen. A search runs on open and again on every text change, and each
 * reply replaces the shared result list that the RecyclerView adapter shows. Tapping a result puts
 * its name and location into the launching intent, sets it as the result and closes the screen.
 */
package cn.alrolix.driver.netcar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.netcar.adapter.NotarizeDestinationAdapter;
import cn.alrolix.driver.netcar.bean.NotarizeDestinationInfo;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.wyc.driver.R;

import java.util.ArrayList;
import java.util.List;

public class NotarizeDestinationActivity extends BaseTranslucentActivity implements NotarizeDestinationAdapter.NotarizeDestinationClickListener {

    /**
     * City name from the intent, sent with every search request.
     */
    private String cityName;
    private String location;
    private EditText et_notarize_destination;
    private RecyclerView rv_notarize_destination;

    /**
     * Shared with the adapter and changed in place, so each change is followed by
     * notifyDataSetChanged.
     */
    private List<NotarizeDestinationInfo.PoisBean> mList = new ArrayList<>();
    private NotarizeDestinationAdapter notarizeDestinationAdapter;
    private ProgressDialog progressDialog;
    private DriverclientServer driverclientServer;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setTitle("与乘客确认目的地", "", "", R.drawable.new_back, 0);
        setContentView(R.layout.activity_notarize_destination);

        Intent intent = getIntent();
        cityName = intent.getStringExtra("cityName");
        location = intent.getStringExtra("location");

        rv_notarize_destination.setLayoutManager(new LinearLayoutManager(this));
        notarizeDestinationAdapter = new NotarizeDestinationAdapter(this, mList);
        rv_notarize_destination.setAdapter(notarizeDestinationAdapter);
        notarizeDestinationAdapter.setNotarizeDestinationClickListener(this);
        // The loading dialog is shown only for the first search; later searches only dismiss it
        // when they finish.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.show("加载中");
        }
        //初始化搜索页面
        initSearch();

        //监听输入框
        et_notarize_destination.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Old results are cleared at once, so the list is empty until the new reply
                // arrives.
                if (mList != null && mList.size() > 0) {
                    mList.clear();
                }
                notarizeDestinationAdapter.notifyDataSetChanged();
                initSearch();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * @description 初始化搜索页面
     */
    private void initSearch() {
        // Created on the first search and reused by every later one.
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        // Sends the city, an empty second argument and the current input text, so the opening
        // search runs with an empty query.
        driverclientServer.notarizeDestination(cityName, "", et_notarize_destination.getText().toString(), new BaseHandler<List<NotarizeDestinationInfo.PoisBean>>() {
            @Override
            protected void handleSuccessMessage(List<NotarizeDestinationInfo.PoisBean> poisBeans) {
                progressDialog.dismiss();
                // Each successful reply replaces the whole list; a null or empty reply leaves it
                // empty.
                if (mList != null && mList.size() > 0) {
                    mList.clear();
                }
                if (poisBeans != null && poisBeans.size() > 0) {
                    mList.addAll(poisBeans);
                }
                notarizeDestinationAdapter.notifyDataSetChanged();
            }

            @Override
            protected void handleFailMessage(String msg) {
                // A failed search shows no message and keeps whatever the list holds.
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void NotarizeDestinationClick(int position) {
        // Reuses the launching intent, so its original extras go back with the chosen name and
        // location; the position indexes mList as the adapter shows it.
        Intent intent = getIntent();
        intent.putExtra("name", mList.get(position).getName());
        intent.putExtra("location", mList.get(position).getLocation());
        setResult(NavActivity.NAV_RESULT_SETDATA, intent);
        finish();

    }

    @Override
    public void setListenerAction(View view) {

    }
}
