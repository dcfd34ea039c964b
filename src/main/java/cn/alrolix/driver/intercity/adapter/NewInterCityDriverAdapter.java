/*
 * Shows one tab per order in a RecyclerView, labelled from the order's passenger phone, with one
 * tab selected at a time. The selection index is kept in the adapter, starts at the first row and
 * changes only when a row's normal view is tapped. After a tap every row is rebound, and the
 * listener, if set, receives the new index. The list is given once in the constructor and has no
 * setter.
 */
package cn.alrolix.driver.intercity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.wyc.driver.R;

import java.util.List;

public class NewInterCityDriverAdapter extends RecyclerView.Adapter<NewInterCityDriverAdapter.ViewHolder> {
    private Context mContext;
    /**
     * May be null, which counts as zero items, so onBindViewHolder is never reached for it.
     */
    private List<OrderInfo.OrderInfoBean> mList;

    private int currentSelectedPosition = 0;

    public NewInterCityDriverAdapter(Context context, List<OrderInfo.OrderInfoBean> list) {
        mContext = context;
        mList = list;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Optional; the selection still changes on a tap when no listener is set.
     */
    private OnItemClickListener onItemClickListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_list_item_inter_city_driver_header, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderInfo.OrderInfoBean item = mList.get(position);
        // The chosen row shows tv_select and hides tv_normal, and all other rows do the reverse,
        // so each row shows exactly one of the pair.
        if (position == currentSelectedPosition) {
            holder.tv_select.setVisibility(View.VISIBLE);
            holder.tv_normal.setVisibility(View.GONE);
        } else {
            holder.tv_select.setVisibility(View.GONE);
            holder.tv_normal.setVisibility(View.VISIBLE);
        }

        // The same rule as the header adapter: numbers of 11 or more characters show from index 7
        // on; shorter ones show no text.
        if (!StringUtil.isEmpty(item.getPassengerphone()) && item.getPassengerphone().length() >= 11) {
            String name = item.getPassengerphone().substring(7, item.getPassengerphone().length());
            holder.tv_select.setText(name);
            holder.tv_normal.setText(name);
        } else {
            holder.tv_select.setText("");
            holder.tv_normal.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_normal;
        TextView tv_select;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_select = itemView.findViewById(R.id.tv_select);
            tv_normal = itemView.findViewById(R.id.tv_normal);

            // One listener per holder reads the position at tap time, so it stays correct after
            // the holder is rebound to another position.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Can be -1 during a pending layout; such a tap is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The holder writes the adapter's field directly; notifyDataSetChanged then
                    // redraws every row so the previous selection loses its highlight.
                    currentSelectedPosition = position;
                    notifyDataSetChanged();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(currentSelectedPosition);
                    }

                }
            };

            // Only tv_normal is clickable; tapping the already selected row, whose tv_normal is
            // hidden, changes nothing.
            tv_normal.setOnClickListener(onClickListener);
        }
    }
}
