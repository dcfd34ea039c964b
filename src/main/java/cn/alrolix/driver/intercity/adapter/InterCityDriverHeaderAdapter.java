/*
 * Shows one tab per passenger in a RecyclerView, labelled from the passenger's phone number, with
 * one tab selected at a time. The selected index lives in the adapter and moves when setSelect is
 * called or when a row's normal view is tapped. After either change every row is rebound, and on a
 * tap the registered listener, if any, gets the new index. Each row holds two text views with the
 * same label, and binding shows the selected one on the chosen row and the normal one on all
 * others.
 */
package cn.alrolix.driver.intercity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.intercity.bean.PassengerInfoBean;
import cn.alrolix.wyc.driver.R;

import java.util.List;

public class InterCityDriverHeaderAdapter extends RecyclerView.Adapter<InterCityDriverHeaderAdapter.ViewHolder> {
    /**
     * Null until setList is called; until then the adapter reports zero items.
     */
    private List<PassengerInfoBean.Passenger> list;

    /**
     * Starts at the first row. setSelect does not check the index against the list size, so a
     * value out of range leaves no row shown as selected.
     */
    private int currentSelectedPosition = 0;
    private boolean isShowNumber;

    public InterCityDriverHeaderAdapter(boolean isShowNumber) {
        this.isShowNumber = isShowNumber;
    }

    public void setList(List<PassengerInfoBean.Passenger> list) {
        this.list = list;
        // Rebinds every row so the new passengers and the current selection both appear.
        notifyDataSetChanged();
    }

    public void setSelect(int select) {
        this.currentSelectedPosition = select;
        // Rebinding all rows is what moves the highlight, because each row's visibility is set
        // from currentSelectedPosition during binding.
        notifyDataSetChanged();
    }

    @Override
    public InterCityDriverHeaderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_inter_city_driver, parent, false);
        return new InterCityDriverHeaderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InterCityDriverHeaderAdapter.ViewHolder holder, int position) {
        if (position == currentSelectedPosition) {
            holder.tv_select.setVisibility(View.VISIBLE);
            holder.tv_normal.setVisibility(View.GONE);
        } else {
            holder.tv_select.setVisibility(View.GONE);
            holder.tv_normal.setVisibility(View.VISIBLE);
        }

        // Only numbers of 11 or more characters are shown, as the characters from index 7 on; for
        // 11 digits that is the last four. Shorter or empty numbers leave both views blank.
        if (!StringUtil.isEmpty(list.get(position).getPassengerphone()) && list.get(position).getPassengerphone().length() >= 11) {
            String name = list.get(position).getPassengerphone().substring(7, list.get(position).getPassengerphone().length());
            holder.tv_select.setText(name);
            holder.tv_normal.setText(name);
        } else {
            holder.tv_select.setText("");
            holder.tv_normal.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows the slot rather than the passenger when the list
        // changes.
        return position;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Null until setOnItemClickListener is called; without a listener, taps still change the
     * selection.
     */
    private OnItemClickListener onItemClickListener;

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_normal;
        TextView tv_select;

        public ViewHolder(View view) {
            super(view);
            tv_select = view.findViewById(R.id.tv_select);
            tv_normal = view.findViewById(R.id.tv_normal);
            // Only tv_normal receives taps. The selected row shows tv_select instead, which has no
            // listener, so tapping the selected row again does nothing.
            tv_normal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be NO_POSITION (-1) while a layout is pending; such
                    // taps are ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // As an inner class, the holder writes the enclosing adapter's selection
                    // directly before all rows are redrawn.
                    currentSelectedPosition = position;
                    notifyDataSetChanged();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(currentSelectedPosition);
                    }

                }
            });
        }
    }
}
