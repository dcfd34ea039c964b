/*
 * Shows route-planning options as fixed-width cards in a RecyclerView, highlighting the card at
 * selectIndex and greying the rest. The caller passes the list through setData and the highlighted
 * position through setSelectIndex; neither call notifies the adapter, so the cards redraw only
 * when the caller triggers a refresh. Each bind turns the option's seconds into whole hours and
 * minutes, divides its distance by 1000 for the 公里 label, and stores the position as the card's
 * tag. A tap on a card passes that tag to NavPlanningEvent.select, and the adapter does not change
 * selectIndex itself.
 */
package cn.alrolix.driver.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.ui.bean.NavPlanning;
import cn.alrolix.wyc.driver.R;

import java.util.List;

/**
 * 导航路线规划适配器
 */

public class NavPlanningAdapter extends RecyclerView.Adapter<NavPlanningAdapter.ViewHolder> {
    /**
     * May stay null until setData is called; getItemCount then reports zero items, so
     * onBindViewHolder never reads it.
     */
    List<NavPlanning> navPlanningList;
    Context mContext;
    /**
     * Defaults to 0, so the first card is highlighted until setSelectIndex is called.
     */
    int selectIndex;
    NavPlanningEvent navPlanningEvent;
    /**
     * Width given to every card's layout params, in pixels as LayoutParams expects.
     */
    int item_width;

    public NavPlanningAdapter(Context context, NavPlanningEvent navPlanningEvent, int item_width) {
        this.mContext = context;
        this.navPlanningEvent = navPlanningEvent;
        this.item_width = item_width;
    }

    /**
     * Keeps the caller's list reference without copying it or notifying the adapter.
     */
    public void setData(List<NavPlanning> data) {
        navPlanningList = data;
    }

    public void setSelectIndex(int index) {
        selectIndex = index;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nav_planning, parent, false);
        // Each card gets the constructor's fixed width, and its height wraps its content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(item_width, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    //刷新界面显示
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both branches set every styled view, because a recycled holder would otherwise keep the
        // colours and icons from its previous position.
        if (selectIndex == position) {
            holder.bl_planning.setBackgroundResource(R.drawable.shape_navplanning_select);
            holder.ll_top.setBackgroundResource(R.drawable.shape_navplanning_top_select);
            holder.strategy_name.setTextColor(ContextCompat.getColorStateList(mContext, R.color.blue_text1));
            holder.hour_time.setTextColor(ContextCompat.getColorStateList(mContext, R.color.blue_text1));
            holder.minute_time.setTextColor(ContextCompat.getColorStateList(mContext, R.color.blue_text1));
            holder.time_text_1.setTextColor(ContextCompat.getColorStateList(mContext, R.color.blue_text1));
            holder.time_text_2.setTextColor(ContextCompat.getColorStateList(mContext, R.color.blue_text1));
            holder.distance.setTextColor(ContextCompat.getColorStateList(mContext, R.color.blue_text1));
            holder.linght_count.setTextColor(ContextCompat.getColorStateList(mContext, R.color.blue_text1));
            holder.iv_light.setImageResource(R.drawable.icon_traffic_light);
        } else {
            holder.bl_planning.setBackgroundResource(R.drawable.shape_navplanning_noselect);
            holder.ll_top.setBackgroundResource(R.drawable.shape_navplanning_top_noselect);
            holder.strategy_name.setTextColor(ContextCompat.getColorStateList(mContext, R.color.gray_text_1));
            holder.hour_time.setTextColor(ContextCompat.getColorStateList(mContext, R.color.gray_text_1));
            holder.minute_time.setTextColor(ContextCompat.getColorStateList(mContext, R.color.gray_text_1));
            holder.time_text_1.setTextColor(ContextCompat.getColorStateList(mContext, R.color.gray_text_1));
            holder.time_text_2.setTextColor(ContextCompat.getColorStateList(mContext, R.color.gray_text_1));
            holder.distance.setTextColor(ContextCompat.getColorStateList(mContext, R.color.gray_text_1));
            holder.linght_count.setTextColor(ContextCompat.getColorStateList(mContext, R.color.gray_text_1));
            holder.iv_light.setImageResource(R.drawable.icon_traffic_light_gray);
        }

        NavPlanning navPlanning = navPlanningList.get(position);
        holder.strategy_name.setText(navPlanning.getStrategyName());
        //时间
        int hour =showHourStr(navPlanning.showTime);
        float minute =showMinuteStr(navPlanning.showTime);
        if(hour>0){
            holder.time_text_1.setVisibility(View.VISIBLE);
            holder.hour_time.setVisibility(View.VISIBLE);
        }else{
            holder.time_text_1.setVisibility(View.GONE);
            holder.hour_time.setVisibility(View.GONE);
        }

        holder.hour_time.setText(String.valueOf(hour));
        // minute is already a whole number from showMinuteStr, so the ceil leaves it unchanged and
        // only converts it to int.
        int minutes= (int) Math.ceil(minute);
        holder.minute_time.setText(String.valueOf(minutes));
        // Divides by 1000 and keeps one decimal, e.g. a distance of 12345 is shown as 12.3公里.
        holder.distance.setText(String.format("%.1f", navPlanning.distance /1000) + "公里");
        holder.linght_count.setText(String.valueOf(navPlanning.linghtCount));

        // Set on every bind so that a recycled card reports its current position to the click
        // listener.
        holder.bl_planning.setTag(position);
        holder.tv_name.setText(navPlanning.name);

    }

    @Override
    public int getItemCount() {
        return navPlanningList == null ? 0 : navPlanningList.size();
    }

    /**
     * Looks up the card's views once per holder and attaches the single click listener to the card
     * container.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout bl_planning, ll_top;
        TextView hour_time, minute_time, distance, linght_count, strategy_name, tv_name, time_text_1, time_text_2;
        ImageView iv_light;

        public ViewHolder(View view) {
            super(view);
            bl_planning = view.findViewById(R.id.bl_planning);
            ll_top = view.findViewById(R.id.ll_top);
            strategy_name = view.findViewById(R.id.strategy_name);
            hour_time = view.findViewById(R.id.hour_time);
            distance = view.findViewById(R.id.distance);
            iv_light = view.findViewById(R.id.iv_light);
            linght_count = view.findViewById(R.id.linght_count);
            tv_name = view.findViewById(R.id.tv_name);
            time_text_1 = view.findViewById(R.id.time_text_1);
            minute_time = view.findViewById(R.id.minute_time);
            time_text_2 = view.findViewById(R.id.time_text_2);
            bl_planning.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position stored by onBindViewHolder; the callback decides whether
                    // to call setSelectIndex and refresh.
                    navPlanningEvent.select((int) view.getTag());
                }
            });
        }

    }

    public interface NavPlanningEvent {
        void select(int index);
    }


    /**
     * Rounds the seconds up to whole minutes and keeps those left after whole hours, for example
     * 3661 s gives 62 minutes and then 2.
     */
    private float showMinuteStr(float timeSec) {
        // The int result of the modulo is widened to float, so the return value is always a whole
        // number from 0 to 59.
        return (int) Math.ceil(timeSec / 60.0f) % 60;
    }


    /**
     * Rounds up to whole minutes first, then drops the remainder, so 7199 s gives 2 hours and
     * 7140 s gives 1 hour.
     */
    private int showHourStr(float timeSec) {
        return (int) Math.ceil(timeSec / 60.0f) / 60;
    }

}
