/*
 * Binds a list of unfinished-order items to RecyclerView rows, using one inflated item layout per
 * row, and reports row taps as positions. The driver join type is read from the cached user once,
 * at construction, and together with each item's fields it decides which labels, price and group
 * name are shown. onCreateViewHolder stores each holder as its view's tag and registers the
 * adapter itself as the click listener, so onClick can recover the row position from any tapped
 * view. setData swaps in a new list and redraws every row, and both getItemCount and
 * onBindViewHolder tolerate a null list.
 */
package cn.alrolix.driver.netcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.netcar.bean.UnfinishedOrderVO;
import cn.alrolix.wyc.driver.R;

import java.util.List;

/**
 * Also acts as the single View.OnClickListener shared by every row view, rather than one listener
 * per holder.
 */
public class UnfinishOrderAdapter extends RecyclerView.Adapter<UnfinishOrderAdapter.MyViewHolder> implements View.OnClickListener {

    private Context mContext;
    /**
     * Held by reference and not copied; getItemCount and onBindViewHolder read it live, so callers
     * that change it must still notify the adapter.
     */
    private List<UnfinishedOrderVO> mList;
    private ItemClickListener clickListener;
    /**
     * Stays -1 until the constructor reads the cached user's driverjointype, and is compared with
     * 1 in onBindViewHolder to hide the price. It is read only once, so a later change in the
     * cache shows up only in a new adapter.
     */
    private int driverType = -1;

    public UnfinishOrderAdapter(Context context, List<UnfinishedOrderVO> list) {
        mContext=context;
        mList=list;
        driverType = AppCacheData.getInstance().getUser().driverjointype;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        clickListener = itemClickListener;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row rebinds;
     * passing null empties the view, because getItemCount then returns 0.
     */
    public void setData(List<UnfinishedOrderVO> list){
        mList = list;
        notifyDataSetChanged();
    }
    @Override
    public MyViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {

        // attachToRoot is false so that RecyclerView adds the view itself while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_driver_client_unfinishorder, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // The tag links the view back to its holder; onClick depends on it to find the position,
        // and without it taps are ignored.
        view.setTag(holder);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder( MyViewHolder holder, int position) {
        // A null list or an out-of-range position binds nothing; a null item also returns early,
        // leaving the holder's views as they were.
        if(mList != null && mList.size() > position){
            UnfinishedOrderVO orderVO = mList.get(position);
            if(orderVO == null){
                return;
            }

            holder.tv_status.setText(StringUtil.getString(orderVO.getStatusName()));
            holder.tv_time.setText(orderVO.getShowDateAndTime());
            holder.tv_site.setText(StringUtil.getString(orderVO.getDepartstationname()));
            // For service type "10" the drop-off station is not shown, and a fixed prompt text
            // replaces the reach station name.
            if("10".equals(orderVO.getServiceType())){
                holder.tv_down_site.setText("等待与乘客确认目的地");
            }else{
                holder.tv_down_site.setText(StringUtil.getString(orderVO.getReachstationname()));
            }

            // Taxi orders get the taxi background and all others the generic one; the label is
            // hidden when its text is empty.
            holder.tv_type.setBackgroundResource(orderVO.isTaxi()?R.drawable.shape_driver_taxi:R.drawable.shape_driver_type);
            holder.tv_type.setText(orderVO.getShowLabelName());
            holder.tv_type.setVisibility(StringUtil.isEmpty(orderVO.getShowLabelName())?View.GONE:View.VISIBLE);

            holder.tv_business_type.setText(orderVO.getShowLabelText());
            // CJPC is tested before appointment, so an order for which both isCJPC and isApoint
            // are true gets the airport background; the real-time background applies only when
            // neither holds.
            holder.tv_business_type.setBackgroundResource(orderVO.isCJPC()?R.drawable.shape_driver_airport:
                    (orderVO.isApoint()?R.drawable.shape_driver_appoint:R.drawable.shape_driver_real_time));
            holder.tv_business_type.setVisibility(StringUtil.isEmpty(orderVO.getShowLabelText())?View.GONE:View.VISIBLE);

            // The flight and delay texts each hide when empty; the flight visibility must be set
            // here because the bottom-row decision below reads it back.
            holder.tv_flight.setVisibility(StringUtil.isEmpty(orderVO.flight)?View.GONE:View.VISIBLE);
            holder.tv_flight.setText(orderVO.flight);
            holder.tv_late_time.setVisibility(StringUtil.isEmpty(orderVO.flightDynamicInfo)?View.GONE:View.VISIBLE);
            holder.tv_late_time.setText(orderVO.flightDynamicInfo);

            // The price hides when driverType is 1 or the amount is empty; otherwise an amount of
            // "35.5" shows as 预计￥35.5元.
            if(driverType == 1 || StringUtil.isEmpty(orderVO.getDriverIncomeAmount())){
                holder.tv_price.setVisibility(View.GONE);
            }else{
                holder.tv_price.setText("预计￥" + orderVO.getDriverIncomeAmount() + "元");
                holder.tv_price.setVisibility(View.VISIBLE);
            }
            // This must run after the price and flight visibility are set above, since it reads
            // them back. When both are hidden, the whole bottom row hides. When only the flight
            // shows, it gets zero left padding. Otherwise the flight keeps a 15dp left inset
            // beside the price. Padding is set in every branch that shows the row, because
            // recycled holders keep the previous row's padding.
            if(holder.tv_price.getVisibility() == View.GONE && holder.tv_flight.getVisibility() == View.GONE){
                holder.bottom_layout.setVisibility(View.GONE);
            }else{
                holder.bottom_layout.setVisibility(View.VISIBLE);
                if(holder.tv_price.getVisibility() == View.GONE && holder.tv_flight.getVisibility() == View.VISIBLE){
                    holder.tv_flight.setPadding(0,0,0,0);
                }else{
                    holder.tv_flight.setPadding(DensityUtil.dp2px(15),0,0,0);
                }
            }

            // Only zdd and cjpc orders can show the group name and its divider, and the two appear
            // together when the group name is non-empty, prefixed by 团名称：. Every other business
            // code hides both.
            if ("zdd".equals(orderVO.getBusinesscode())
                    || "cjpc".equals(orderVO.getBusinesscode())) {
                int status = orderVO.getStatus();
                if (status != 2 && status != 16) {
                    orderVO.getOrderNum();
                }
                orderVO.getPassengernum();
                if(StringUtil.isEmpty(orderVO.getGroupname())){
                    holder.tv_name.setVisibility(View.GONE);
                    holder.line.setVisibility(View.GONE);
                }else{
                    holder.line.setVisibility(View.VISIBLE);
                    holder.tv_name.setVisibility(View.VISIBLE);
                    holder.tv_name.setText("团名称：" + orderVO.getGroupname());
                }
            } else {
                holder.line.setVisibility(View.GONE);
                holder.tv_name.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }


    /**
     * Each guard returns silently, so a view with no holder tag, or a tap while no listener is
     * registered, produces no callback.
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        if (v.getTag() == null) {
            return;
        }

        if (clickListener == null) {
            return;
        }

        if (!(v.getTag() instanceof MyViewHolder)) {
            return;
        }
        // getLayoutPosition is the position from the last layout pass, which can differ from the
        // adapter position while updates are pending. Only the index is passed, so the listener
        // must look the item up in the same list.
        int position = ((MyViewHolder)v.getTag()).getLayoutPosition();
        clickListener.onItemClick(position);
    }

    /**
     * Caches each child view of the item layout once, looked up by id; the casts rely on those ids
     * being TextViews and a LinearLayout in that layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_status;
        private TextView tv_time;
        private TextView tv_site;
        private TextView tv_down_site;
        private TextView tv_type;
        private TextView tv_business_type;
        private TextView tv_flight;
        private TextView tv_price;
        private View line;
        private TextView tv_name;
        private LinearLayout bottom_layout;


        private TextView tv_late_time;
        public MyViewHolder(View view) {
            super(view);

            tv_status = (TextView)view.findViewById(R.id.tv_status);
            tv_time = (TextView)view.findViewById(R.id.tv_time);
            tv_site = (TextView)view.findViewById(R.id.tv_site);
            tv_down_site = (TextView)view.findViewById(R.id.tv_down_site);
            tv_type = (TextView)view.findViewById(R.id.tv_type);
            tv_business_type = (TextView)view.findViewById(R.id.tv_business_type);
            tv_flight = (TextView)view.findViewById(R.id.tv_flight);
            tv_price = (TextView)view.findViewById(R.id.tv_price);
            line = view.findViewById(R.id.line);
            tv_name = (TextView)view.findViewById(R.id.tv_name);
            bottom_layout = (LinearLayout)view.findViewById(R.id.bottom_layout);
            tv_late_time = (TextView)view.findViewById(R.id.tv_late_time);

        }
    }


    /**
     * Receives only the tapped row's position.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

}
