/*
 * Shows unfinished intercity orders in a RecyclerView. Each order gets its route, status and time
 * line, plus a price that depends on the driver type and labels and a group name that depend on
 * the business code. The driver type is read once, from the cached user, when the adapter is
 * built. Row taps are reported by position through the listener each view holder sets up.
 */
package cn.alrolix.driver.netcar.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.intercity.bean.CJYCOrdersVO;
import cn.alrolix.wyc.driver.R;

import java.util.List;
import java.util.Objects;

public class CjpcUnfinishOrderAdapter extends RecyclerView.Adapter<CjpcUnfinishOrderAdapter.ViewHolder> implements View.OnClickListener {

    private List<CJYCOrdersVO> list;
    /**
     * Item taps go through this listener; while it is null, taps do nothing.
     */
    public OnItemClickListener onItemClickListener;
    /**
     * Stays 1 unless the cached user has a non-empty drivertoken, in which case it becomes
     * driverjointype. With 1, prices are never shown.
     */
    private int driverType = 1;

    public CjpcUnfinishOrderAdapter() {
        if (StringUtil.isNotEmpty(AppCacheData.getInstance().getUser().drivertoken)) {
            driverType = AppCacheData.getInstance().getUser().driverjointype;
        }
    }

    public void setList(List<CJYCOrdersVO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_driver_client_cjpc_unfinish_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The last row gets a 150dp bottom margin and all others get 0. The reset matters because
        // holders are recycled, so a former last row would otherwise keep its margin.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (position == list.size() - 1) {
            params.bottomMargin = DensityUtil.dp2px(150);
        } else {
            params.bottomMargin = DensityUtil.dp2px(0);
        }
        holder.itemView.setLayoutParams(params);
        CJYCOrdersVO item = list.get(position);
        holder.tv_start_address.setText(item.startareaname);
        holder.tv_reach_address.setText(item.reachareaname);
        holder.tv_order_status.setText(item.statusName);
        // The price is shown only when the driver type is not 1 and totalprice is non-empty; a
        // totalprice of "45" displays as "¥45元".
        if (driverType == 1 || item == null || TextUtils.isEmpty(item.totalprice)) {
            holder.tv_route_price.setVisibility(View.GONE);
        } else {
            holder.tv_route_price.setText("¥" + item.totalprice + "元");
            holder.tv_route_price.setVisibility(View.VISIBLE);
        }
        // The centre line starts with the pickup time. For orders with business code "zdd" it goes
        // on to the order count, except when status is "2" or "16", and then the passenger count.
        // For example, orderNum 3, passengernum 4 and status "5" give "<time> 3单 乘客4人".
        StringBuilder sb = new StringBuilder();
        sb.append(item.departtaketimestr);
        if ("zdd".equals(item.businesscode)) {
            if (Objects.equals(item.status, "2") || Objects.equals(item.status, "16")) {
                sb.append(" ");
            } else {
                sb.append(" " + item.orderNum + "单 ");
            }

            sb.append("乘客" + item.passengernum + "人");
            holder.order_type_1.setText("座多多");
            holder.order_type_2.setVisibility(View.GONE);
            // With no group name, the divider is made INVISIBLE, keeping its space, and the name
            // is GONE; otherwise both show, with a fixed prefix.
            if (TextUtils.isEmpty(item.groupname)) {
                holder.tv_name.setVisibility(View.GONE);
                holder.line.setVisibility(View.INVISIBLE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
                holder.tv_name.setVisibility(View.VISIBLE);
                holder.tv_name.setText("团名称：" + item.groupname);
            }
        } else {
            // Every business code other than "zdd" shows the schedule name plus a fixed second
            // label and hides the group name. Both branches set every view they touch, because
            // recycled holders keep earlier states.
            holder.order_type_2.setVisibility(View.VISIBLE);
            holder.order_type_2.setText("同行");
            holder.order_type_1.setText(item.scheduleName);
            holder.line.setVisibility(View.INVISIBLE);
            holder.tv_name.setVisibility(View.GONE);
        }
        holder.tv_center.setText(sb.toString());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_route_price;
        private TextView tv_center;
        private TextView tv_start_address;
        private TextView tv_reach_address;
        private TextView order_type_1;
        private TextView order_type_2;
        private TextView tv_order_status;
        private TextView tv_name;
        private View line;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_route_price = (TextView) itemView.findViewById(R.id.tv_route_price);
            tv_center = (TextView) itemView.findViewById(R.id.tv_center);
            tv_start_address = (TextView) itemView.findViewById(R.id.tv_start_address);
            tv_reach_address = (TextView) itemView.findViewById(R.id.tv_reach_address);
            order_type_1 = (TextView) itemView.findViewById(R.id.order_type_1);
            order_type_2 = (TextView) itemView.findViewById(R.id.order_type_2);
            tv_order_status = (TextView) itemView.findViewById(R.id.tv_order_status);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            line = itemView.findViewById(R.id.line);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Passes the holder's current adapter position at click time, not the one
                        // it was bound with, so inserts or removals since binding are taken into
                        // account.
                        onItemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Not used for rows; row taps are handled by the listener each view holder sets on its item
     * view.
     */
    @Override
    public void onClick(View v) {
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
