/*
 * Binds Schedule rows for the my-trip list and decides per row whether to show a date header above
 * it. That decision compares the row's departure string with the previous row's, so the adapter
 * keeps its own reference to the data list, set in the constructor and refreshed in setData.
 * Status 3 is drawn in orange, all other statuses in dark grey.
 */
package cn.alrolix.driver.intercity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.alrolix.driver.app.adapter.MyBaseAdapter;
import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.app.util.TimeUtil;
import cn.alrolix.driver.intercity.bean.Schedule;
import cn.alrolix.driver.intercity.ui.InterCityMyTripActivity;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;

public class InterCityMyTripAdapter extends MyBaseAdapter<InterCityMyTripActivity.ViewHolder, Schedule> {


    public InterCityMyTripAdapter(Context context, int resId, List<Schedule> dataList, Class<InterCityMyTripActivity.ViewHolder> holderClass, View.OnClickListener listener) {
        super(context, resId, dataList, holderClass, listener);
        // Kept so setItemView can look up the row at position - 1.
        this.list = dataList;
    }

    private List<Schedule> list;
    private LinkedBlockingQueue blockingQueue;
    private LinkedBlockingDeque blockingDeque;

    @Override
    protected void setItemView(InterCityMyTripActivity.ViewHolder holder, Schedule schedule, int position) {
        holder.tv_startname.setText(schedule.getStartaddress());
        holder.tv_endname.setText(schedule.getReachaddress());
        holder.status.setTextColor(Color.parseColor(schedule.getStatus() == 3 ? "#ff720e" : "#333333"));
        holder.status.setText(schedule.getStatusName());
        holder.tv_times.setText(schedule.getDeparttimestr());
        holder.type.setText(schedule.getScheduleName());

        // The params are rewritten on every bind, in both branches, because a recycled row may
        // carry the hidden-header sizes from another position.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.tv_date.getLayoutParams();

        // Short-circuit order matters: position <= 0 is tested before list.get(position - 1), so
        // row 0 never indexes -1. Example: departure strings A, A, B show a header at row 0, hide
        // it at row 1 (same as the previous row) and show it at row 2 (different).
        if (TextUtils.isEmpty(schedule.getDeparttimestr()) || position <= 0 || TextUtils.isEmpty(list.get(position - 1).getDeparttimestr()) || schedule.getDeparttimestr().equals(list.get(position - 1).getDeparttimestr())) {
            // A row that repeats the previous departure string, or has an empty one, keeps an
            // invisible 8dp strip with no margins as a gap instead of a header.
            if (position != 0) {
                holder.tv_date.setVisibility(View.INVISIBLE);
                int dp2px = DensityUtil.dp2px(0);
                params.height = DensityUtil.dp2px(8);
                params.topMargin = dp2px;
                params.bottomMargin = dp2px;
            } else {
                int d2px = DensityUtil.dp2px(8);
                params.topMargin = d2px;
                params.bottomMargin = d2px;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.tv_date.setVisibility(View.VISIBLE);
            }

            holder.title.setText(Objects.equals("zdd", schedule.businesscode) ? "座多多" : "同行");
            holder.tv_date.setText(TimeUtil.convertTime(schedule.getDeparttimestr()));
            holder.tv_date.setLayoutParams(params);
        } else {
            int d2px = DensityUtil.dp2px(8);
            params.topMargin = d2px;
            params.bottomMargin = d2px;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.tv_date.setVisibility(View.VISIBLE);
            holder.title.setText(Objects.equals("zdd", schedule.businesscode) ? "座多多" : "同行");
            holder.tv_date.setText(TimeUtil.convertTime(schedule.getDeparttimestr()));
            holder.tv_date.setLayoutParams(params);
        }

    }

    @Override
    public void setData(List<Schedule> dataList) {
        this.list = dataList;
        super.setData(dataList);
    }
}
