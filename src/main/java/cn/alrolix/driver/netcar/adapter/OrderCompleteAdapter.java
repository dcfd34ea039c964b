/*
 * Shows the payment breakdown of a finished order in a RecyclerView, one row per pay detail with
 * its name and value in two text views. The list is kept by reference and never changed here, so
 * any edit by the caller needs a notify call to appear.
 */
package cn.alrolix.driver.netcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.netcar.bean.FinishedOrderDetail;
import cn.alrolix.wyc.driver.R;

import java.util.ArrayList;

public class OrderCompleteAdapter extends RecyclerView.Adapter<OrderCompleteAdapter.ViewHolder> {
    Context context;
    ArrayList<FinishedOrderDetail.PayDetailBean> list;
    public OrderCompleteAdapter(Context context, ArrayList<FinishedOrderDetail.PayDetailBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       View view = LayoutInflater.from(context).inflate(R.layout.item_driver_client_order_complete, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Name and value are shown exactly as the bean holds them; any formatting must already be
        // in those strings.
        FinishedOrderDetail.PayDetailBean bean = list.get(position);
        holder.OrderComplete_name.setText(bean.getName());
        holder.OrderComplete_value.setText(bean.getValue());
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return list.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView OrderComplete_name;
        TextView OrderComplete_value;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            OrderComplete_name = itemView.findViewById(R.id.OrderComplete_name);
            OrderComplete_value = itemView.findViewById(R.id.OrderComplete_value);
        }
    }
}
