/*
 * Shows a list of station points as rows with departure and arrival aliases, a radio icon and a
 * divider, and tracks one selected row. setList swaps the data and clears the selection. A row tap
 * stores the tapped position, rebinds every row so only that row shows the checked icon, then
 * reports the position to the listener. getCurrentRoute reads the same position back. Taps are
 * ignored until a listener is set, so nothing can be selected before setOnItemClickListener is
 * called.
 */
package cn.alrolix.driver.zdd.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.zdd.bean.StationPoint;
import cn.alrolix.wyc.driver.R;

import java.util.ArrayList;

public class RouteAdapter extends RecyclerView.Adapter<RouteAdapter.ViewHolder> {
    private ArrayList<StationPoint> list;
    /**
     * -1 means no row is selected; onBindViewHolder compares each bound position against this
     * value.
     */
    private int currentPosition = -1;
    private OnItemClickListener onItemClickListener;

    public void setList(ArrayList<StationPoint> list) {
        this.list = list;
        // Reset because the old index could point past the end of the new list, or at a different
        // row in it.
        currentPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_zuu_route, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

        holder.itemView.setLayoutParams(layoutParams);
        holder.tv_start.setText(list.get(position).getDepartalias());
        holder.tv_reach.setText(list.get(position).getReachalias());
        if (currentPosition == position) {
            holder.iv_check_status.setImageResource(R.drawable.icon_radio_checked);
        } else {
            holder.iv_check_status.setImageResource(R.drawable.icon_radio_uncheck);
        }
        // Only the last row hides its divider; for example, with 3 items, position 2 gets GONE and
        // positions 0 and 1 stay VISIBLE.
        holder.view_diver.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView binds nothing before the first setList.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_start;

        private TextView tv_reach;

        private ImageView iv_check_status;

        private View view_diver;

        public ViewHolder(View view) {
            super(view);
            tv_start = view.findViewById(R.id.tv_start);
            tv_reach = view.findViewById(R.id.tv_reach);
            iv_check_status = view.findViewById(R.id.iv_check_status);
            view_diver = view.findViewById(R.id.view_diver);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, the tap changes nothing, not even the selection.
                    if (onItemClickListener != null) {
                        currentPosition = getAdapterPosition();
                        // A full refresh is needed so the previously checked row is rebound with
                        // the unchecked icon.
                        notifyDataSetChanged();
                        onItemClickListener.onItemClick(currentPosition);
                    }
                }
            });
        }
    }

    /**
     * Returns null when nothing has been tapped; setList resets currentPosition, so a new list
     * starts with nothing selected.
     */
    public StationPoint getCurrentRoute() {
        if (currentPosition != -1) {
            return list.get(currentPosition);
        } else {
            return null;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
