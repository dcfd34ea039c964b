/*
 * Shows the appointment orders that are open for grabbing in a RecyclerView, with one row for each
 * AppointGrabOrderVO in the caller's list. The adapter keeps the list reference it is given and
 * replaces it as a whole through setData, which redraws every row. Each inflated row stores its
 * own holder as a tag and uses the adapter itself as its click listener. This lets onClick recover
 * the holder and report the row's layout position to the single registered ItemClickListener.
 */
package cn.alrolix.driver.netcar.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.netcar.bean.AppointGrabOrderVO;
import cn.alrolix.wyc.driver.R;

import java.util.List;

public class AppointmentAdapter extends RecyclerView.Adapter<AppointmentAdapter.MyViewHolder> implements View.OnClickListener{

    private Context mContext;
    /**
     * Held by reference, not copied. It may be null, and getItemCount and onBindViewHolder both
     * treat null as an empty list.
     */
    private List<AppointGrabOrderVO> mList;

    public AppointmentAdapter(Context context, List<AppointGrabOrderVO> dataList) {
        this.mContext = context;
        this.mList = dataList;
    }

    /**
     * There is at most one listener. While it is null, row clicks are ignored.
     */
    private ItemClickListener clickListener;

    public void setOnItemClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ItemClickListener {

        /**
         * Receives the holder's layout position, which is an index into the list as currently laid
         * out, not the row's data.
         */
        void onItemClick(int position);
    }


    /**
     * Replaces the list reference and redraws all rows. Passing null leaves the list showing no
     * rows.
     */
    public void setData(List<AppointGrabOrderVO> dataList) {
        this.mList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_driver_client_forwardorder, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        // The tag lets onClick find this holder again from the clicked view.
        view.setTag(viewHolder);
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // If the list is null or the position is past its end, binding stops early and the row
        // keeps whatever text it last held.
        if (mList == null || mList.size() <= position) {
            return;
        }
        AppointGrabOrderVO bean = mList.get(position);
        if (bean == null) {
            return;
        }
        holder.tv_distance.setText("距您" + StringUtil.getString(bean.distance) + "km");
        // Date and time are joined with no separator between them.
        holder.tv_time.setText(StringUtil.getString(bean.appointDate) + StringUtil.getString(bean.appointTime));
        holder.tv_site.setText(StringUtil.getString(bean.departstationname));
        holder.tv_down_site.setText(StringUtil.getString(bean.reachstationname));

        // A timeEffectType of 1 picks the real-time background. Every other value, including the
        // default 0, picks the appointment background.
        holder.tv_type.setBackgroundResource(bean.timeEffectType == 1 ? R.drawable.shape_driver_real_time : R.drawable.shape_driver_airport_appointment);

        holder.tv_type.setText(bean.showLabelName);

        // Taxi orders, whose business code is czc, get a fixed background. Other orders get back
        // the background saved when the holder was built, because a recycled holder may still
        // carry the taxi background.
        if ("czc".equals(bean.businesscode)) {
            holder.tv_business_type.setBackgroundResource(R.drawable.shape_driver_taxi);
        } else {
            holder.tv_business_type.setBackground(holder.defaultBusinessTypeBg);
        }
        holder.tv_business_type.setText(bean.showLabelText);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);
            tv_distance = (TextView) view.findViewById(R.id.tv_distance);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_site = (TextView) view.findViewById(R.id.tv_site);
            tv_down_site = (TextView) view.findViewById(R.id.tv_down_site);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_business_type = (TextView) view.findViewById(R.id.tv_business_type);
            // Saves the layout's own background before any binding changes it, so non-taxi rows
            // can restore it.
            defaultBusinessTypeBg = tv_business_type.getBackground();
        }

        TextView tv_distance;
        TextView tv_time;
        TextView tv_site;
        TextView tv_down_site;
        TextView tv_type;
        TextView tv_business_type;
        Drawable defaultBusinessTypeBg;
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public void onClick(View view) {

        if (view == null) {
            return;
        }
        if (view.getTag() == null) {
            return;
        }

        if (clickListener == null) {
            return;
        }
        // Only a tag that is a holder counts, so any other tagged view passed here is ignored.
        if (!(view.getTag() instanceof MyViewHolder)) {
            return;
        }
        MyViewHolder mVh = (MyViewHolder) view.getTag();

        // The layout position is read at click time, so it reflects the current layout rather than
        // the position at bind time.
        int position = mVh.getLayoutPosition();

        clickListener.onItemClick(position);
    }
}
