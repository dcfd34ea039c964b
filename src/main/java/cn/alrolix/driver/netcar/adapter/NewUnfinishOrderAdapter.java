/*
 * Binds a list of unfinished orders into rows. Each row gets a business-type icon, labels, status,
 * flight info, departure and destination, a row of service tags, and a nested horizontal list of
 * detail strings drawn by NewUnfinishOrderListAdapter. Row clicks go from the shared onClick,
 * through the ViewHolder stored as the row's tag, to ItemClickListener.onItemClick. Service tag
 * clicks go to onServiceTagClick with the order's position. setData replaces the whole list and
 * redraws every row. The listener may be set at any time, because both click paths read it when
 * the click happens.
 */
package cn.alrolix.driver.netcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.TagViewHelper;
import cn.alrolix.driver.netcar.bean.AddServiceItem;
import cn.alrolix.driver.netcar.bean.UnfinishedOrderVO;
import cn.alrolix.wyc.driver.R;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.List;

public class NewUnfinishOrderAdapter extends RecyclerView.Adapter<NewUnfinishOrderAdapter.ViewHolder> implements View.OnClickListener{
    /**
     * Null until setOnItemClickListener is called; both click paths check it and drop the click
     * while it is null.
     */
    private ItemClickListener clickListener;
    private Context mContext;
    /**
     * May be null, in which case getItemCount returns 0 and nothing is bound.
     */
    private List<UnfinishedOrderVO> mList;
    private int driverType = -1;

    public NewUnfinishOrderAdapter(Context context, List<UnfinishedOrderVO> mList) {
        mContext = context;
        this.mList = mList;
        // Read once from the cached user when the adapter is built, so a later change to the
        // cached user does not reach this adapter.
        driverType = AppCacheData.getInstance().getUser().driverjointype;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * Swaps in the new list by reference and redraws every row without per-item change animations;
     * passing null empties the list.
     */
    public void setData(List<UnfinishedOrderVO> list){
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_driver_client_unfinishorder, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The holder is stored as the tag so the single shared onClick can find the row's position
        // without a listener per row.
        view.setTag(holder);
        // The adapter itself is the click listener of every row.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The size check skips any position beyond the current list, leaving that row's views as
        // they were.
        if(mList != null && mList.size() > position){
            UnfinishedOrderVO unfinishedOrderVO = mList.get(position);
            if(unfinishedOrderVO == null){
                return;
            }
            // For example "czc" and "jfczc" both load the taxi icon, while any code not listed,
            // including an empty one, reaches the default branch.
            String businesscode = unfinishedOrderVO.getBusinesscode();
            // A null business code is treated as unknown. An unknown code clears the image, so a
            // recycled row doesn't keep its previous icon.
            switch (businesscode == null ? "" : businesscode){
                case "jsj":
                    Glide.with(mContext).load(R.drawable.menu_hall_airport_transportation).into(holder.unfinish_order_img);
                    break;
                case "jsz":
                    Glide.with(mContext).load(R.drawable.menu_hall_transport_station).into(holder.unfinish_order_img);
                    break;
                case "czc":
                case "jfczc":
                    Glide.with(mContext).load(R.drawable.menu_hall_taxi).into(holder.unfinish_order_img);
                    break;
                case "cjpc":
                    Glide.with(mContext).load(R.drawable.menu_hall_car_sharing).into(holder.unfinish_order_img);
                    break;
                case "wykc":
                    Glide.with(mContext).load(R.drawable.menu_hall_fast_line).into(holder.unfinish_order_img);
                    break;
                default:
                    Glide.with(mContext).clear(holder.unfinish_order_img);
                    break;
            }
            //标签
            holder.tvWayType.setText(StringUtil.getString(unfinishedOrderVO.getShowLabelhighway()));
            // Text and visibility are both set on every bind so a recycled row never keeps a label
            // from its previous order; an empty highway label hides the view.
            holder.tvWayType.setVisibility(StringUtil.isEmpty(unfinishedOrderVO.getShowLabelhighway()) ? View.GONE : View.VISIBLE);
            holder.unfinish_order_tv_type1.setText(unfinishedOrderVO.getShowLabelName());
            holder.unfinish_order_tv_type2.setText(unfinishedOrderVO.getShowLabelText());
            holder.unfinish_order_tv_stay_meet_emperor.setText(StringUtil.getString(unfinishedOrderVO.getStatusName()));
            // The flight delay line is shown only when flightDynamicInfo has text; its text is set
            // either way.
            holder.unfinish_order_tv_late_time.setVisibility(!StringUtil.isEmpty(unfinishedOrderVO.flightDynamicInfo) ? View.VISIBLE : View.GONE);
            holder.unfinish_order_tv_late_time.setText(unfinishedOrderVO.flightDynamicInfo);
            holder.unfinish_order_tv_start.setText(StringUtil.getString(unfinishedOrderVO.getDepartstationname()));

            // An empty destination shows an orange prompt to confirm the destination with the
            // passenger. Otherwise the colour is set back to the theme blue, so a recycled row
            // does not stay orange.
            if (TextUtils.isEmpty(unfinishedOrderVO.getReachstationname())){
                holder.unfinish_order_tv_reach.setText("等待与乘客确认目的地");
                holder.unfinish_order_tv_reach.setTextColor(mContext.getResources().getColor(R.color.common_text_orange));
            }else {
                holder.unfinish_order_tv_reach.setText(StringUtil.getString(unfinishedOrderVO.getReachstationname()));
                holder.unfinish_order_tv_reach.setTextColor(mContext.getResources().getColor(R.color.blue_theme2));
            }
            //牌子
            List<AddServiceItem> addServiceList = unfinishedOrderVO.getAddservicelist();
            // The service tags are rebuilt on every bind from the order's add-service list,
            // converted into tag infos first.
            TagViewHelper.bindTagViews(mContext,
                    holder.ll_service_tags,
                    AddServiceItemTagAdapter.convertToTagInfoList(addServiceList),
                    new TagViewHelper.OnTagClickListener() {
                        @Override
                        public void onTagClick(TagViewHelper.TagInfo tag) {
                            // The listener is read at tap time, so one set after binding still
                            // gets the click. The position, though, is the value from this bind,
                            // so it can lag if rows move without a rebind. Tags of any other
                            // TagInfo type are ignored.
                            if (clickListener != null) {
                                // 通过父类接口强转
                                if (tag instanceof AddServiceItemTagAdapter.AddServiceItemTag) {
                                    AddServiceItem serviceItem = ((AddServiceItemTagAdapter.AddServiceItemTag) tag).getServiceItem();
                                    clickListener.onServiceTagClick(position, serviceItem);
                                }
                            }
                        }
                    });
            //订单详情
            if (null != unfinishedOrderVO.getShowDetails() && unfinishedOrderVO.getShowDetails().size() > 0) {
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW); // 设置排列方向为水平
                flexboxLayoutManager.setFlexWrap(FlexWrap.NOWRAP); // 设置不自动换行
                flexboxLayoutManager.setAlignItems(AlignItems.CENTER); // 设置子项居中对齐
                flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_BETWEEN); // 设置子项间距相等
                holder.rv_unfinish_order.setLayoutManager(flexboxLayoutManager);
                NewUnfinishOrderListAdapter newUnfinishOrderListAdapter = new NewUnfinishOrderListAdapter(mContext, unfinishedOrderVO.getShowDetails());
                holder.rv_unfinish_order.setAdapter(newUnfinishOrderListAdapter);
            } else {
                // Clearing the adapter removes details left over from a recycled row when this
                // order has none.
                holder.rv_unfinish_order.setAdapter(null);
            }
            // Touches on the nested list are passed to the row's own onTouchEvent, so tapping the
            // details area presses and clicks the row like the rest of it. The returned value
            // tells the nested list whether the row consumed the event.
            holder.rv_unfinish_order.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return holder.itemView.onTouchEvent(event);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Reads the row's current layout position at click time from the holder in the tag and hands
     * it to onItemClick. A missing view, tag or listener drops the click silently.
     */
    @Override
    public void onClick(View v) {
        if (v == null) return;
        if (v.getTag() == null) return;
        if(clickListener == null) return;
        if(!(v.getTag() instanceof ViewHolder)) return;
        int pos = ((ViewHolder) v.getTag()).getLayoutPosition();
        clickListener.onItemClick(pos);
    }
    /**
     * Holds the row's child views, looked up once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout ll_service_tags;
        private final ImageView unfinish_order_img;
        private final TextView unfinish_order_tv_type1;
        private final TextView unfinish_order_tv_type2;
        private final TextView unfinish_order_tv_stay_meet_emperor;
        private final TextView unfinish_order_tv_late_time;
        private final TextView unfinish_order_tv_start;
        private final TextView unfinish_order_tv_reach;
        private RecyclerView rv_unfinish_order;
        private final TextView tvWayType;

        public ViewHolder(View itemView) {
            super(itemView);
            unfinish_order_img = itemView.findViewById(R.id.unfinish_order_img);
            unfinish_order_tv_type1 = itemView.findViewById(R.id.unfinish_order_tv_type1);
            unfinish_order_tv_type2 = itemView.findViewById(R.id.unfinish_order_tv_type2);
            unfinish_order_tv_stay_meet_emperor = itemView.findViewById(R.id.unfinish_order_tv_stay_meet_emperor);
            rv_unfinish_order = itemView.findViewById(R.id.rv_unfinish_order);
            unfinish_order_tv_start = itemView.findViewById(R.id.unfinish_order_tv_start);
            unfinish_order_tv_reach = itemView.findViewById(R.id.unfinish_order_tv_reach);
            unfinish_order_tv_late_time = itemView.findViewById(R.id.unfinish_order_tv_late_time);
            tvWayType = itemView.findViewById(R.id.tvWayType);
            ll_service_tags = itemView.findViewById(R.id.ll_service_tags);
        }
    }
    /**
     * Callbacks for a tap on a whole row and for a tap on one of a row's service tags.
     */
    public interface ItemClickListener {
        void onItemClick(int pos);
        
        /**
         * 处理服务标签点击事件
         * @param orderPosition 订单位置
         * @param serviceItem 服务项
         */
        void onServiceTagClick(int orderPosition, AddServiceItem serviceItem);
    }
}
