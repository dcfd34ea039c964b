/*
 * Lists frequently run routes, one row per StationPoint showing its short departure and arrival
 * aliases, and hands the StationPoint of a tapped row to an optional listener.
 */
package cn.alrolix.driver.zdd.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.zdd.bean.StationPoint;
import cn.alrolix.wyc.driver.R;

import java.util.List;

/**
 * 常跑路线adapter
 */
public class CommonRouteAdapter extends RecyclerView.Adapter<CommonRouteAdapter.ViewHolder> {

    /**
     * The caller's list itself, not a copy, so changes made to it appear at the next notify; null
     * until setList, which shows as no rows.
     */
    private List<StationPoint> list;

    public void setList(List<StationPoint> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_common_route, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StationPoint stationPoint = list.get(position);
        holder.tv_start.setText(stationPoint.getDepartaliascut());
        holder.tv_reach.setText(stationPoint.getReachaliascut());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_start;
        private TextView tv_reach;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_start = itemView.findViewById(R.id.tv_start);
            tv_reach = itemView.findViewById(R.id.tv_reach);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind.
                    // NO_POSITION, meaning a row that is being removed or is not yet laid out, is
                    // ignored, so the listener gets the item currently under the row.
                    int position = getAdapterPosition();
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(list.get(position));
                    }
                }
            });
        }
    }

    /**
     * Read when a row is clicked, so it can be set before or after the rows are created; while it
     * is null, taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface  OnItemClickListener {
        void onItemClick(StationPoint stationPoint);
    }
}
