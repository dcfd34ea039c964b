/*
 * Binds order-hall orders into cards. Each card shows an icon chosen by business code, label
 * texts, highway and flight-status hints, departure and arrival stations, a single-row list of
 * detail chips and a row of service tags. Card taps, including taps that land on the nested chip
 * list, report the position to DetailsClick, while the grab button reports it to RaceControlClick.
 * The list passed to the constructor is the only data source, since there is no setter to replace
 * it. Each bind builds a new chip layout manager, chip adapter and tag list.
 */
package cn.alrolix.driver.netcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.TagViewHelper;
import cn.alrolix.driver.netcar.bean.AppointGrabOrderVO;
import cn.alrolix.wyc.driver.R;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public class NewAppointmentAdapter extends RecyclerView.Adapter<NewAppointmentAdapter.ViewHolder> {

    private Context mContext;
    /**
     * May be null; the bind guard and getItemCount treat null as an empty list.
     */
    private List<AppointGrabOrderVO> mList;
    /**
     * Optional. While it is unset, taps on the card and on the grab button do nothing.
     */
    private AppointmentClickListener appointmentClickListener;

    public NewAppointmentAdapter(Context context, List<AppointGrabOrderVO> list) {
        this.mContext = context;
        this.mList = list;
    }


    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_menu_hall, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull NewAppointmentAdapter.ViewHolder holder, final int position) {
        // Skips binding for a missing list or a stale position, leaving the row's views as they
        // were.
        if (mList == null || mList.size() <= position) {
            return;
        }
        final AppointGrabOrderVO dataBean = mList.get(position);
        if (dataBean == null) {
            return;
        }
        // A null business code is treated as unknown. An unknown code clears the image, so a
        // recycled row doesn't keep its previous icon.
        switch (dataBean.getBusinesscode() == null ? "" : dataBean.getBusinesscode()) {
            case "czc":
                Glide.with(mContext).load(R.drawable.menu_hall_taxi).into(holder.img_menu_hall);
                break;
            case "jsj":
                Glide.with(mContext).load(R.drawable.menu_hall_airport_transportation).into(holder.img_menu_hall);
                break;
            case "jsz":
                Glide.with(mContext).load(R.drawable.menu_hall_transport_station).into(holder.img_menu_hall);
                break;
            case "wykc":
                Glide.with(mContext).load(R.drawable.menu_hall_fast_line).into(holder.img_menu_hall);
                break;
            case "cjpc":
                Glide.with(mContext).load(R.drawable.menu_hall_car_sharing).into(holder.img_menu_hall);
                break;
            default:
                Glide.with(mContext).clear(holder.img_menu_hall);
                break;
        }
        // The highway label is hidden when empty, but its text is still set.
        holder.tvWayType.setText(StringUtil.getString(dataBean.showLabelhighway));
        holder.tvWayType.setVisibility(StringUtil.isEmpty(dataBean.showLabelhighway) ? View.GONE : View.VISIBLE);

        holder.tv_type_menu_hall.setText(dataBean.getShowLabelName());
        holder.tv_car_type_menu_hall.setText(dataBean.getShowLabelText());
        // Flight dynamic info is shown only when non-empty. The text is assigned either way, so a
        // hidden view still holds the current value.
        holder.tv_late_time_menu_hall.setVisibility(!StringUtil.isEmpty(dataBean.flightDynamicInfo) ? View.VISIBLE : View.GONE);
        holder.tv_late_time_menu_hall.setText(dataBean.flightDynamicInfo);
        holder.tv_start_menu_hall.setText(StringUtil.getString(dataBean.getDepartstationname()));
        holder.tv_reach_menu_hall.setText(StringUtil.getString(dataBean.getReachstationname()));



        List<String> detailList = dataBean.getShowDetails();
        // When there are no details, the nested list is cleared, so a recycled holder does not keep
        // the previous order's chips.
        if (detailList != null && detailList.size() > 0) {
            // A new manager is created on every bind. Chips run in one row without wrapping, are
            // centred vertically, and leftover width is split into equal gaps between them.
            FlexboxLayoutManager debrisListViewManager = new FlexboxLayoutManager(mContext);
            debrisListViewManager.setFlexDirection(FlexDirection.ROW);
            debrisListViewManager.setFlexWrap(FlexWrap.NOWRAP);
            debrisListViewManager.setAlignItems(AlignItems.CENTER);
            debrisListViewManager.setJustifyContent(JustifyContent.SPACE_BETWEEN);

            holder.rv_menu_hall.setLayoutManager(debrisListViewManager);
            // The nested adapter receives the order's detail list directly.
            NewUnfinishOrderListAdapter newUnfinishOrderListAdapter = new NewUnfinishOrderListAdapter(mContext, detailList);
            holder.rv_menu_hall.setAdapter(newUnfinishOrderListAdapter);
        } else {
            holder.rv_menu_hall.setAdapter(null);
        }
        // Setting a click listener makes itemView clickable, so its onTouchEvent returns true. The
        // nested list's own touch handling is then skipped, and a tap on the chips acts as a tap
        // on the card.
        holder.rv_menu_hall.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return holder.itemView.onTouchEvent(motionEvent);
            }
        });
        // Captures this bind's position, which the host maps back to its own list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (appointmentClickListener != null) {
                    appointmentClickListener.DetailsClick(position);
                }
            }
        });

        // The grab button has its own listener, so its taps go to RaceControlClick rather than to
        // the card's DetailsClick.
        holder.tv_race_control_menu_hall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (appointmentClickListener != null) {
                    appointmentClickListener.RaceControlClick(position);
                }
            }
        });

        // Null and blank sub-labels are dropped. For example, ["A", " ", null] yields the single
        // tag "A".
        List<AddServiceItemTagAdapter.StringTagInfo> stringTagInfoList = new ArrayList<>();
        if (dataBean.showSubLabel != null) {
            for (String item : dataBean.showSubLabel) {
                if (item == null || item.trim().isEmpty()) {
                    continue;
                }
                stringTagInfoList.add(new AddServiceItemTagAdapter.StringTagInfo(item));
            }
        }
        // Called even when the tag list is empty, so the tag row is always rebound for the current
        // order.
        TagViewHelper.bindTagViews(mContext, holder.ll_service_tags, stringTagInfoList, null);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setAppointmentClickListener(AppointmentClickListener appointmentClickListener) {
        this.appointmentClickListener = appointmentClickListener;
    }

    /**
     * Caches the card's views once per inflation so binds don't repeat the lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView img_menu_hall;
        private final TextView tv_type_menu_hall;
        private final TextView tv_car_type_menu_hall;
        private final TextView tv_view_details_menu_hall;
        private final RecyclerView rv_menu_hall;
        private final TextView tv_start_menu_hall;
        private final TextView tv_reach_menu_hall;
        private final TextView tv_late_time_menu_hall;
        private final TextView tv_race_control_menu_hall;
        private final TextView tvWayType;
        private final LinearLayout ll_service_tags;

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            img_menu_hall = (ImageView) itemView.findViewById(R.id.img_menu_hall);
            tv_type_menu_hall = (TextView) itemView.findViewById(R.id.tv_type_menu_hall);
            tv_car_type_menu_hall = (TextView) itemView.findViewById(R.id.tv_car_type_menu_hall);
            tv_view_details_menu_hall = (TextView) itemView.findViewById(R.id.tv_view_details_menu_hall);
            rv_menu_hall = (RecyclerView) itemView.findViewById(R.id.rv_menu_hall);
            tv_start_menu_hall = (TextView) itemView.findViewById(R.id.tv_start_menu_hall);
            tv_reach_menu_hall = (TextView) itemView.findViewById(R.id.tv_reach_menu_hall);
            tv_late_time_menu_hall = (TextView) itemView.findViewById(R.id.tv_late_time_menu_hall);
            tv_race_control_menu_hall = (TextView) itemView.findViewById(R.id.tv_race_control_menu_hall);
            tvWayType = itemView.findViewById(R.id.tvWayType);
            ll_service_tags = itemView.findViewById(R.id.ll_service_tags);
        }
    }

    /**
     * 选单大厅点击监听器
     */
    public interface AppointmentClickListener {

        //查看详情
        void DetailsClick(int position);

        //抢单
        void RaceControlClick(int position);
    }
}
