/*
 * Lists the driver's trip orders, one row each. A row shows the business name, label, highway and
 * risk-control tags, sub-label tags, status, receive time and stations. Outside today mode the
 * rows read as a timeline: a date header shows on the first row and on each row whose start time
 * differs from the row above. Only adjacent rows are compared, so the list must arrive sorted by
 * start time for each date to appear once. Row taps report the position to MyTripClickListener.
 */
package cn.alrolix.driver.netcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.view.TagListView;
import cn.alrolix.driver.netcar.bean.OrderListBean;
import cn.alrolix.wyc.driver.R;

import com.noober.background.view.BLTextView;

import java.util.ArrayList;

public class NewMyTripAdapter extends RecyclerView.Adapter<NewMyTripAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The initializer is replaced by the constructor argument, so this can still be null. The bind
     * guard and getItemCount treat null as empty.
     */
    private ArrayList<OrderListBean> mList = new ArrayList<>();
    private MyTripClickListener myTripClickListener;
    /**
     * Fixed at construction. When true, every date header is hidden.
     */
    private boolean isToday = false;

    public NewMyTripAdapter(Context context, ArrayList<OrderListBean> list, boolean todayTrip) {
        this.mContext = context;
        this.mList = list;
        this.isToday = todayTrip;
    }


    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_today_route, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, final int position) {
        if (mList == null || mList.size() <= position) {
            return;
        }
        final OrderListBean orderListBean = mList.get(position);
        if (orderListBean == null) {
            return;
        }
        if (!isToday) {
            // The header shows when this start time and the previous one are both non-empty and
            // differ, and it always shows on position 0. For start times A, A, B, "", B the
            // headers are shown, hidden, shown, hidden, hidden. The last B stays hidden because
            // the row above it is empty.
            if (!TextUtils.isEmpty(orderListBean.getOrderstarttime()) && position > 0 && !TextUtils.isEmpty(mList.get(position - 1).getOrderstarttime()) && !orderListBean.getOrderstarttime().equals(mList.get(position - 1).getOrderstarttime())) {
                holder.tv_date.setVisibility(View.VISIBLE); //用于显示不同时间项目前的时间
            } else {
                if (position == 0) {
                    holder.tv_date.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_date.setVisibility(View.GONE);
                }
            }
            // The text is set even when the header is hidden.
            holder.tv_date.setText(orderListBean.getOrderstarttime());
        } else {
            holder.tv_date.setVisibility(View.GONE);
        }
        // The business name is hidden when empty or null, but its text is still assigned.
        holder.tv_business_type_today_route.setVisibility(TextUtils.isEmpty(orderListBean.businessname) ? View.GONE : View.VISIBLE);
        holder.tv_business_type_today_route.setText(orderListBean.businessname);
        holder.tv_type_today_route.setText(orderListBean.showLabelText);
        holder.tvWayType.setText(StringUtil.getString(orderListBean.showLabelhighway));
        holder.tvWayType.setVisibility(StringUtil.isEmpty(orderListBean.showLabelhighway) ? View.GONE : View.VISIBLE);
        //风控标签
        holder.tv_risk_type.setText(StringUtil.getString(orderListBean.getRiskControlType()));
        holder.tv_risk_type.setVisibility(StringUtil.isEmpty(orderListBean.getRiskControlType()) ? View.GONE : View.VISIBLE);

        // Any non-null sub-label list, even an empty one, makes the tag view visible.
        if (orderListBean.showSubLabel == null) {
            holder.tlv_tag.setVisibility(View.GONE);
        } else {
            holder.tlv_tag.setVisibility(View.VISIBLE);
            holder.tlv_tag.setData(orderListBean.showSubLabel);
        }
        holder.tv_meet_emperor_today_route.setText(orderListBean.getStatusName());
        // Only the exact, case-sensitive value "orange" gets the orange colour. Everything else,
        // including null, uses the regular text colour.
        holder.tv_meet_emperor_today_route.setTextColor(ContextCompat.getColor(mContext,
                "orange".equals(orderListBean.getStatusColor()) ? R.color.common_orange : R.color.common_text_3));
        holder.tv_time_today_route.setText(orderListBean.getReceivetime());
        holder.tv_start_today_route.setText(orderListBean.getDepartstationname());
        String reachStationName = orderListBean.getReachstationname();
        // A null or empty destination shows a placeholder about confirming the destination with
        // the passenger, in orange instead of the theme blue.
        if (!TextUtils.isEmpty(reachStationName)) {
            holder.tv_reach_today_route.setText(reachStationName);
            holder.tv_reach_today_route.setTextColor(mContext.getResources().getColor(R.color.blue_theme2));
        } else {
            holder.tv_reach_today_route.setText("等待与乘客确认目的地");
            holder.tv_reach_today_route.setTextColor(mContext.getResources().getColor(R.color.common_text_orange));
        }
        // The listener is replaced on each bind and carries the position given at that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myTripClickListener != null) {
                    myTripClickListener.MyTripClick(position);
                }
            }
        });

    }



    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    public void setMyTripClickListener(MyTripClickListener myTripClickListener) {
        this.myTripClickListener = myTripClickListener;
    }


    /**
     * Caches the row's views once per inflation so binds don't repeat the lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_date;
        private final TextView tv_business_type_today_route;
        private final TextView tv_type_today_route;
        private final TextView tv_meet_emperor_today_route;
        private final TextView tv_time_today_route;
        private final TextView tv_start_today_route;
        private final TextView tv_reach_today_route;
        private final TagListView tlv_tag;
        private final BLTextView tvWayType;
        private final TextView tv_risk_type;

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_business_type_today_route = (TextView) itemView.findViewById(R.id.tv_business_type_today_route);
            tv_type_today_route = (TextView) itemView.findViewById(R.id.tv_type_today_route);
            tv_meet_emperor_today_route = (TextView) itemView.findViewById(R.id.tv_meet_emperor_today_route);
            tv_time_today_route = (TextView) itemView.findViewById(R.id.tv_time_today_route);
            tv_start_today_route = (TextView) itemView.findViewById(R.id.tv_start_today_route);
            tv_reach_today_route = (TextView) itemView.findViewById(R.id.tv_reach_today_route);
            tlv_tag = itemView.findViewById(R.id.tlv_tag);
            tvWayType = itemView.findViewById(R.id.tvWayType);
            tv_risk_type = itemView.findViewById(R.id.tv_risk_type);
        }
    }

    /**
     * 我的行程点击监听器
     */
    public interface MyTripClickListener {

        //查看详情
        void MyTripClick(int position);
    }
}
