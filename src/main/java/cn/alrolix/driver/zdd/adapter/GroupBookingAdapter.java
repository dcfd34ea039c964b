/*
 * Renders a fixed column of five progress-style rows from item_group_booking, with no backing data
 * list. onCreateViewHolder inflates each row through the context given at construction.
 * onBindViewHolder then picks the images by position alone: row 0 gets the orange circle and
 * orange bar, and every other row gets the grey circle and the line colour.
 */
package cn.alrolix.driver.zdd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.wyc.driver.R;

public class GroupBookingAdapter extends RecyclerView.Adapter<GroupBookingAdapter.ViewHolder> {

    private Context mContext;

    public GroupBookingAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_group_booking, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the first row is highlighted. Both branches set both images, so a recycled holder
        // never keeps the orange look.
        if(position == 0){
            holder.iv_circle.setImageResource(R.drawable.icon_hollow_circle_orange);
            holder.iv_line.setImageResource(R.drawable.bg_progress_orange);
        }else{
            holder.iv_circle.setImageResource(R.drawable.icon_hollow_circle_gray);
            holder.iv_line.setImageResource(R.color.line);
        }
    }

    @Override
    public int getItemCount() {
        // The count is constant, so the position passed to onBindViewHolder is always 0 through 4.
        return 5;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView iv_circle;
        ImageView iv_line;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_circle = itemView.findViewById(R.id.iv_circle);
            iv_line = itemView.findViewById(R.id.iv_line);
        }
    }
}
