/*
 * Lists the driver's trips in a RecyclerView, one row per OrderListBean, showing times, status,
 * stations, labels and a risk-control note. The adapter owns its own ArrayList. addList appends to
 * it, refresh replaces its contents, and both redraw every row. During binding, a row shows its
 * date header only if it is the first row, or if its order start time is non-empty and differs
 * from the non-empty start time of the row above. Rows that share the same start-time text
 * therefore collapse under one header. Clicking a row passes the bound bean to the single
 * registered onItemClickListener.
 */
package cn.alrolix.driver.netcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.netcar.bean.OrderListBean;
import cn.alrolix.wyc.driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的行程界面适配器
 */

public class MyTripAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the adapter. addList and refresh copy elements into it instead of keeping the
     * caller's list.
     */
    ArrayList<OrderListBean> lists;
    private Context context;

    public MyTripAdapter(Context context) {
        this.context = context;
        lists = new ArrayList<>();
    }

    /**
     * Appends after the existing rows. For example, a second batch of 10 after the first 10 gives
     * 20 rows. The argument must not be null, because addAll rejects null.
     */
    public void addList(List<OrderListBean> list) {
        if (lists == null) {
            lists = new ArrayList<>();
        }
        lists.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills in place, so the list object stays the same and only the caller's
     * elements are copied.
     */
    public void refresh(List<OrderListBean> list) {
        if (lists == null) {
            lists = new ArrayList<>();
            lists.addAll(list);
        } else {
            lists.clear();
            lists.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_netcar_trip, null);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myHolder = (MyViewHolder) holder;
        if (lists == null || lists.size() <= position) {
            return;
        }
        final OrderListBean orderList = lists.get(position);
        if (orderList == null) {
            return;
        }
        myHolder.tv_times.setText(orderList.getReceivetime());
        myHolder.tv_statusNames.setText(orderList.getStatusName());

        // For orders flagged by isZdd or isCJPC, status 3 is shown in orange. For all other
        // orders, status 5 is the orange one. Every other status uses the normal text color.
        if (orderList.isZdd() || orderList.isCJPC()) {
            myHolder.tv_statusNames.setTextColor(
                    ContextCompat.getColor(context, !orderList.getStatus().equals("3") ? R.color.common_text : R.color.common_orange));

        } else {
            myHolder.tv_statusNames.setTextColor(
                    ContextCompat.getColor(context, !orderList.getStatus().equals("5") ? R.color.common_text : R.color.common_orange));
        }

        myHolder.tv_startname.setText(orderList.getDepartstationname());
        myHolder.tv_endname.setText(orderList.getReachstationname());
        // The position tag is set here, but the click handler below uses the bean captured at bind
        // time instead.
        myHolder.item_ll.setTag(position);

        // A new listener is attached on each bind so it captures this row's bean. Later changes to
        // the list reach the handler only after the row is bound again.
        myHolder.item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(orderList);
                }
            }
        });
        // These params are changed and then set back below. Both header states assign every field
        // explicitly, so a recycled holder never keeps the previous row's sizing.
        RelativeLayout.LayoutParams layoutMarginParams = (RelativeLayout.LayoutParams) myHolder.tv_date.getLayoutParams();

        // For example, start times A, A, B show the header on rows 0 and 2 and hide it on row 1.
        if (!TextUtils.isEmpty(orderList.getOrderstarttime())
                && (position > 0
                && !TextUtils.isEmpty(lists.get(position - 1).getOrderstarttime())
                && !orderList.getOrderstarttime().equals(lists.get(position - 1).getOrderstarttime()))) {
            layoutMarginParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutMarginParams.topMargin = DensityUtil.dp2px(8);
            layoutMarginParams.bottomMargin = DensityUtil.dp2px(8);
            myHolder.tv_date.setVisibility(View.VISIBLE);

        } else {
            if (position == 0) {
                layoutMarginParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutMarginParams.topMargin = DensityUtil.dp2px(8);
                layoutMarginParams.bottomMargin = DensityUtil.dp2px(8);
                myHolder.tv_date.setVisibility(View.VISIBLE);
            } else {
                // A hidden header still takes an 8dp strip with no margins, because INVISIBLE
                // keeps it in the layout. This strip acts as the gap between rows of the same
                // group.
                layoutMarginParams.height = DensityUtil.dp2px(8);
                layoutMarginParams.topMargin = DensityUtil.dp2px(0);
                layoutMarginParams.bottomMargin = DensityUtil.dp2px(0);
                myHolder.tv_date.setVisibility(View.INVISIBLE);
            }
        }
        myHolder.tv_date.setLayoutParams(layoutMarginParams);

        // The date text is always set, even when the header is hidden.
        myHolder.tv_date.setText(orderList.getOrderstarttime());
        myHolder.tv_type.setText(orderList.showLabelText);
        // The business-type label collapses entirely when the name is empty.
        myHolder.tv_businesstype.setVisibility(TextUtils.isEmpty(orderList.businessname) ? View.GONE : View.VISIBLE);
        myHolder.tv_businesstype.setText(orderList.businessname);

        if (TextUtils.isEmpty(orderList.getRiskControlType())) { //无风控时隐藏
            myHolder.tv_risk.setVisibility(View.GONE);
        } else {
            myHolder.tv_risk.setText(orderList.getRiskControlType());
            myHolder.tv_risk.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }

    public void setOnItemClickListener(onItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * There is only one listener. While it is null, row clicks do nothing.
     */
    private onItemClickListener mOnItemClickListener;

    public interface onItemClickListener {
        void onItemClick(OrderListBean bean);
    }

    /**
     * Looks each view up once when the holder is created, so binding does not repeat the
     * findViewById calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_date;
        RelativeLayout rl_staute_2;
        LinearLayout item_ll;
        TextView tv_time, tv_type, tv_startname, tv_endname, tv_times, tv_statusNames, tv_businesstype, tv_risk;

        public MyViewHolder(View view) {

            super(view);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            rl_staute_2 = (RelativeLayout) view.findViewById(R.id.rl_staute_2);
            item_ll = (LinearLayout) view.findViewById(R.id.item_ll);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_startname = (TextView) view.findViewById(R.id.tv_startname);
            tv_endname = (TextView) view.findViewById(R.id.tv_endname);
            tv_times = (TextView) view.findViewById(R.id.tv_times);
            tv_statusNames = (TextView) view.findViewById(R.id.tv_statusNames);
            tv_businesstype = (TextView) view.findViewById(R.id.tv_business_type);
            tv_risk = (TextView) view.findViewById(R.id.tv_risk);
        }
    }
}
