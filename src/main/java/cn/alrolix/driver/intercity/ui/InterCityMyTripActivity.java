/*
 * Shows the driver's trip list. onCreateFinish reads the today flag, builds the list and adapter,
 * and requests schedules either for the current date or with a null date when the flag is absent.
 * The success callback stores the same list in mSheduleList and in the adapter, so a tapped
 * position indexes the row that was drawn. Each tap routes to one of three detail screens, chosen
 * by group model and operation type.
 */
package cn.alrolix.driver.intercity.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.CalendarUtil;
import cn.alrolix.driver.intercity.adapter.InterCityMyTripAdapter;
import cn.alrolix.driver.intercity.bean.Schedule;
import cn.alrolix.driver.intercity.business.InterCityServer;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.zdd.ui.OrderDetailActivity;
import cn.alrolix.wyc.driver.R;

import java.util.List;
import java.util.Objects;

/**
 * Describe : 我的行程列表
 */

public class InterCityMyTripActivity extends BaseTranslucentActivity {

    private boolean isToday = false;
    private InterCityMyTripAdapter adapter;
    private RelativeLayout rv_noresult;
    private ListView list;
    private ProgressDialog progressDialog;
    private InterCityServer mServer;
    private List<Schedule> mSheduleList;


    @Override
    public void onCreateFinish(Bundle bundle) {
        setTitle("我的行程", R.drawable.back, 0);
        setContentView(R.layout.activity_intercity_mytrip);
        isToday = getIntent().getBooleanExtra("today", false);

        initView();
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        requestData(isToday ? CalendarUtil.getCurrentDate() : null);
    }

    @Override
    public void setListenerAction(View v) {

    }

    private void initView() {
        // The adapter starts with no data, and rows appear only after handleSuccessMessage calls
        // setData.
        adapter = new InterCityMyTripAdapter(this, R.layout.inter_city_my_trip_list_item, null, ViewHolder.class, this);
        list.setAdapter(adapter);
        list.setEmptyView(rv_noresult);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bounds check covers taps that arrive before the data loads, or after a
                // shorter list has replaced a longer one.
                if (mSheduleList != null && mSheduleList.size() > position) {
                    Schedule schedule = mSheduleList.get(position);
                    startActivity(schedule.getInnerorderno(), schedule.getOperationType(), schedule.getGroupmodel());
                }
            }
        });
    }

    /**
     * Group model "1" opens InterCityOrderDetailActivity for operation types 1 to 3. Any other
     * group model, including null, opens OrderDetailActivity for types 0 and 1. All remaining
     * cases open InterCityTripOverActivity, which takes the order number under order_no instead of
     * orderno. Example: group model "1" with type 0 goes to the trip-over screen, while group
     * model "2" with type 0 goes to OrderDetailActivity.
     */
    private void startActivity(String orderNo, int operationType, String groupmodel) {
        Intent intent = new Intent();
        // groupmodel is put on every intent, whichever screen is chosen.
        intent.putExtra("groupmodel", groupmodel);
        if (Objects.equals(groupmodel, "1")) {
            if (operationType >= 1 && operationType <= 3) {
                intent.setClass(this, InterCityOrderDetailActivity.class);
                intent.putExtra("orderno", orderNo);
                intent.putExtra("operationType", String.valueOf(operationType));
            } else {
                intent.setClass(this, InterCityTripOverActivity.class);
                intent.putExtra("order_no", orderNo);
            }
        } else {
            if (operationType == 0 || operationType == 1) {
                intent.setClass(this, OrderDetailActivity.class);
                intent.putExtra("orderno", orderNo);
                intent.putExtra("operationType", String.valueOf(operationType));
            } else {
                intent.setClass(this, InterCityTripOverActivity.class);
                intent.putExtra("order_no", orderNo);
            }
        }

        startActivity(intent);
    }


    /**
     * The server is created once and reused; time is the current-date string or null and is passed
     * to getScheduleList unchanged.
     */
    private void requestData(String time) {
        if (mServer == null) {
            mServer = new InterCityServer();
        }
        mServer.getScheduleList(time, new BaseHandler<List<Schedule>>() {

            @Override
            protected void showDialog(String msg) {
                progressDialog.show(msg);
            }

            @Override
            protected void dismissDialog(String msg) {
                progressDialog.dismiss(msg);
            }

            @Override
            protected void handleSuccessMessage(List<Schedule> schedules) {
                // mSheduleList and the adapter are given the same list before notifying, so click
                // positions and drawn rows stay aligned.
                mSheduleList = schedules;
                adapter.setData(schedules);
                adapter.notifyDataSetChanged();
                progressDialog.dismiss();
            }

            @Override
            protected void handleFailMessage(String errMsg) {
                // A failure leaves the previous list and adapter data untouched and shows the
                // server's message as a toast.
                progressDialog.dismiss();
                Toast.makeText(InterCityMyTripActivity.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Row views read by InterCityMyTripAdapter.setItemView: title shows the business label and
     * tv_date the date header.
     */
    public static class ViewHolder {
        public TextView title, tv_date, tv_startname, tv_endname, tv_times, type, status;
    }


}
