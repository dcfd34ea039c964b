/*
 * Shows the time slots of a group-creation list as single-choice rows. Each slot string is split
 * into a pickup start time and a latest departure time, and a selected or unselected icon reflects
 * the slot's own select flag. A tap clears the flag on every slot, sets it on the tapped one and
 * reports that slot to the registered listener. The icons are redrawn only when the adapter is
 * bound again, because the click handler itself sends no change notification.
 */
package cn.alrolix.driver.zdd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.zdd.bean.NewPreCreateGroupBean;
import cn.alrolix.wyc.driver.R;

import java.util.List;

/**
 * Describe: 拼团时间段Adapter
 */
public class NewPreCreateGroupAdapter extends RecyclerView.Adapter<NewPreCreateGroupAdapter.ViewHolder> {
    private Context mContext;
    private List<NewPreCreateGroupBean.DataBean.DatatimelistBean.SlotlistBean> mList;

    public NewPreCreateGroupAdapter(Context mContext, List<NewPreCreateGroupBean.DataBean.DatatimelistBean.SlotlistBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public NewPreCreateGroupAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zdd_adjustment_time, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(NewPreCreateGroupAdapter.ViewHolder holder, final int position) {
        String slotText = mList.get(position).getSlot();
        // The slot text is read as a start time in its first five characters, one separator
        // character, then the end time. For "08:00-09:00" this gives "08:00" and "09:00"; a string
        // shorter than six characters makes substring throw.
        String slotTimeText1 = slotText.substring(0, 5);
        String slotTimeText2 = slotText.substring(6, slotText.length());
        holder.item_zdd_adjustment_time_tv1.setText(slotTimeText1 + "开始接人");
        holder.item_zdd_adjustment_time_tv2.setText("最晚出发: " + slotTimeText2);
        if (mList.get(position).isSelect()) {
            holder.item_zdd_adjustment_time_iv2.setBackgroundResource(R.drawable.icon_zdd_select_time);
        } else {
            holder.item_zdd_adjustment_time_iv2.setBackgroundResource(R.drawable.icon_zdd_unselect_time);
        }
        holder.item_zdd_adjustment_time_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every slot first keeps at most one selected. The position used is the
                // index captured when this row was bound.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSelect(false);
                }
                mList.get(position).setSelect(true);
                // The listener runs after the flags are updated, so it sees the new selection.
                if (newPreCreateGroupClickListener != null) {
                    newPreCreateGroupClickListener.NewPreCreateGroupClick(position, mList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout item_zdd_adjustment_time_ll;
        private TextView item_zdd_adjustment_time_tv1, item_zdd_adjustment_time_tv2;
        private ImageView item_zdd_adjustment_time_iv2;

        public ViewHolder(View itemView) {
            super(itemView);
            item_zdd_adjustment_time_ll = itemView.findViewById(R.id.item_zdd_adjustment_time_ll);
            item_zdd_adjustment_time_tv1 = itemView.findViewById(R.id.item_zdd_adjustment_time_tv1);
            item_zdd_adjustment_time_tv2 = itemView.findViewById(R.id.item_zdd_adjustment_time_tv2);
            item_zdd_adjustment_time_iv2 = itemView.findViewById(R.id.item_zdd_adjustment_time_iv2);
        }
    }

    private NewPreCreateGroupClickListener newPreCreateGroupClickListener;

    public interface NewPreCreateGroupClickListener {
        void NewPreCreateGroupClick(int position, NewPreCreateGroupBean.DataBean.DatatimelistBean.SlotlistBean slotlistBean);
    }

    public void setNewPreCreateGroupClickListener(NewPreCreateGroupClickListener newPreCreateGroupClickListener) {
        this.newPreCreateGroupClickListener = newPreCreateGroupClickListener;
    }
}
