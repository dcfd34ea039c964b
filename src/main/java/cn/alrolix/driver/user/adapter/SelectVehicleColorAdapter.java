/*
 * Lists vehicle colour entries in a RecyclerView and passes a tapped entry out through the Click
 * callback; each row shows the entry's value text.
 */
package cn.alrolix.driver.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.user.bean.VehicleColorBean;
import cn.alrolix.wyc.driver.R;

import java.util.List;

public class SelectVehicleColorAdapter extends RecyclerView.Adapter<SelectVehicleColorAdapter.MyViewHolder> {
    private Context mContext;
    private List<VehicleColorBean.DictionariesBean> list;
    /**
     * Must be set with setClick before the first tap, since onClick calls it without a null check.
     */
    private Click click;
    public void setClick(Click click) {
        this.click = click;
    }

    /**
     * The list reference is stored as given, so the caller's later changes to it show after the
     * next notify.
     */
    public SelectVehicleColorAdapter(Context context, List<VehicleColorBean.DictionariesBean> list) {
        this.mContext = context;
        this.list=list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_vehicle_color, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        VehicleColorBean.DictionariesBean dictionariesBean=list.get(position);
        holder.tv_color.setText(StringUtil.getString(dictionariesBean.getValue()));
        holder.tv_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the item again through the position captured at bind time instead of
                // reusing the bound bean.
                click.onItemClick(list.get(position));
            }
        });



    }

    @Override
    public int getItemCount() {
        // A null list gives zero items instead of failing.
        return null == list ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_color;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_color = itemView.findViewById(R.id.tv_color);
        }
    }
    public interface Click{
        void onItemClick(VehicleColorBean.DictionariesBean item);
    }
}
