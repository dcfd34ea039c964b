/*
 * Shows the progress history of an order as a vertical timeline. Each row has a time, a status
 * dot, a title, a description and a connecting line. setList reverses the given list before
 * display, so the last entry received is shown first. The line under the final row is hidden so
 * the timeline ends at the last dot.
 */
package cn.alrolix.driver.netcar.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.wyc.driver.R;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class RiskAdapter extends RecyclerView.Adapter<RiskAdapter.ViewHolder> {
    private List<OrderInfo.OrderInfoBean.Status> list;

    public void setList(List<OrderInfo.OrderInfoBean.Status> list) {
        this.list = list;
        // Reverses the caller's list in place, so the caller sees the new order too; passing the
        // same list a second time restores its first order.
        Collections.reverse(list);
        notifyDataSetChanged();
    }

    @Override
    public RiskAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_progress, parent, false);
        return new RiskAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RiskAdapter.ViewHolder holder, int position) {
        OrderInfo.OrderInfoBean.Status status = list.get(position);
        // Every space becomes a line break, so "x y" is shown as two lines; an empty time or a
        // time without a space is shown unchanged.
        if (!TextUtils.isEmpty(status.getTime()) && status.getTime().contains(" ")) {
            String time = status.getTime().replace(" ", "\n");
            holder.tv_time.setText(time);
        } else {
            holder.tv_time.setText(status.getTime());
        }

        // Only the exact string "1" gives the orange dot. Any other value, including null, gives
        // grey; Objects.equals lets a null status be compared without throwing.
        holder.img_status.setImageResource(Objects.equals(status.getStatus(), "1") ? R.drawable.shape_oval_orange_13 : R.drawable.shape_oval_grey_13);
        // INVISIBLE rather than GONE hides the line under the last row while keeping the row's
        // layout size. Every other row shows the line, which also restores it on recycled rows.
        holder.view_line.setVisibility(list.size() - 1 == position ? View.INVISIBLE : View.VISIBLE);
        holder.tv_title.setText(status.getTitle());
        holder.tv_content.setText(status.getDesc());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_time;
        private TextView tv_content;
        private ImageView img_status;
        private View view_line;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_content = itemView.findViewById(R.id.tv_content);
            img_status = itemView.findViewById(R.id.img_status);
            view_line = itemView.findViewById(R.id.view_line);
        }
    }
}
