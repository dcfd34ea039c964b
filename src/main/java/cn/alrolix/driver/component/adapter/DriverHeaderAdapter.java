/*
 * Shows a horizontal row of passengers, where each row has two text views and only one of them is
 * visible, depending on whether that row is the selected one. The selected index lives in
 * currentSelectedPosition. setSelect and a tap on a row both change it, and both redraw every row.
 * A tap also reports the new index to the registered listener. Each row shows the passenger phone
 * number from the eighth character onward.
 */
package cn.alrolix.driver.component.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.component.bean.DriverHeaderBean;
import cn.alrolix.wyc.driver.R;

import java.util.List;

/**
 * 司机页头adapter
 */
public class DriverHeaderAdapter extends RecyclerView.Adapter<DriverHeaderAdapter.ViewHolder> {
    private List<DriverHeaderBean> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Starts at 0, so the first row is drawn as selected until setSelect or a tap moves it; it is
     * not checked against the list size.
     */
    private int currentSelectedPosition = 0;

    public void setList(List<DriverHeaderBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSelect(int select) {
        this.currentSelectedPosition = select;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_inter_city_driver, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (position == currentSelectedPosition) {
            holder.tv_select.setVisibility(View.VISIBLE);
            holder.tv_normal.setVisibility(View.GONE);
        } else {
            holder.tv_select.setVisibility(View.GONE);
            holder.tv_normal.setVisibility(View.VISIBLE);
        }
        // Only numbers of 11 or more characters get text; a shorter or empty number clears
        // whatever a recycled holder showed before.
        if (!StringUtil.isEmpty(list.get(position).getPassengerphone()) &&
                list.get(position).getPassengerphone().length() >= 11) {
            // Example: the 11-character number 13812345678 becomes "5678", its last four digits; a
            // longer number keeps everything after the seventh character.
            String replacePhone = list.get(position).getPassengerphone().substring(7, list.get(position).getPassengerphone().length());
            holder.tv_select.setText(replacePhone);
            holder.tv_normal.setText(replacePhone);
        } else {
            holder.tv_select.setText("");
            holder.tv_normal.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Before setList is called the list is null and the count is zero, so onBindViewHolder
        // never calls list.get on a null list.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_select, tv_normal;

        public ViewHolder(View view) {
            super(view);
            tv_select = view.findViewById(R.id.tv_select);
            tv_normal = view.findViewById(R.id.tv_normal);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition can be NO_POSITION (-1) during a pending layout; such
                    // taps are ignored.
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // A full refresh is used because the previously selected row has to switch
                    // back to its normal view as well as the new row switching to its selected
                    // view.
                    currentSelectedPosition = adapterPosition;
                    notifyDataSetChanged();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(currentSelectedPosition);
                    }
                }
            };
            // Only tv_normal has the click handler, so tapping the row that is already selected
            // (where tv_normal is hidden) does nothing.
            tv_normal.setOnClickListener(onClickListener);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so ids follow positions and move when the list changes.
        return position;
    }
}
