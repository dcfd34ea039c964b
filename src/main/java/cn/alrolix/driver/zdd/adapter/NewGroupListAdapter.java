/*
 * Lists ListGroup items built from new_list_item_group, filling in route, time, passenger and seat
 * counts and status text. It then derives the row's action buttons from the codes in the item's
 * button list. Each recognised code turns on one flag, and the flags decide which buttons are
 * visible and how the invite button looks. Every bind installs fresh click listeners that report
 * the bound position to the single GroupListClickListener. The list passed to the constructor is
 * kept as is and used for all later binds and counts.
 */
package cn.alrolix.driver.zdd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.zdd.bean.ListGroup;
import cn.alrolix.driver.zdd.bean.OncomingGroup;
import cn.alrolix.wyc.driver.R;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 拼团列表
 */
public class NewGroupListAdapter extends RecyclerView.Adapter<NewGroupListAdapter.ViewHolder> {
    private List<ListGroup> mList;
    private Context mContext;

    public NewGroupListAdapter(Context mContext, List<ListGroup> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_list_item_group, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Binding does nothing for a null or empty list; since getItemCount returns the size, an
        // empty list is never bound anyway.
        if (mList != null && mList.size() > 0) {
            ListGroup bean = mList.get(position);

            holder.tv_start.setText(bean.getDepartaddress());
            holder.tv_reach.setText(bean.getReachaddress());
            // The date and the interval are joined with no separator between them.
            holder.tv_time.setText(bean.getStartdate() + bean.getStarttimeinterval());
            holder.tv_passenger_num.setText(bean.getPeoplenumnow());
            holder.tv_seat_num.setText(bean.getRemainingseats());
            // The waiting image is loaded through Glide from a local drawable resource on every
            // bind.
            Glide.with(mContext).load(R.drawable.icon_wating).into(holder.iv_waiting);
            holder.tv_status.setText(bean.getTipsinfo());
            holder.tv_waitingforservicingnum.setText(bean.getTransportation_info());

            // All four flags start false on each bind, so a recycled row shows only the buttons
            // the current item asks for.
            boolean is_invite = false, is_search_route = false, is_cancel_route = false, is_contact_scheduling = false;

            List<OncomingGroup.ButtonBean> buttonlist = bean.getButtonlist();
            if (buttonlist != null) {
                if (bean.getButtonlist().size() > 0) {
                    for (OncomingGroup.ButtonBean button : bean.getButtonlist()) {
                        String buttoncode = button.getButtoncode();
                        // Codes other than these four are ignored, and a code that appears twice
                        // just sets the same flag again.
                        switch (buttoncode) {
                            case "invite":
                                is_invite = true;
                                break;
                            case "search_route":
                                is_search_route = true;
                                break;
                            case "cancel_route":
                                is_cancel_route = true;
                                break;
                            case "contact_scheduling":
                                is_contact_scheduling = true;
                                break;
                        }
                    }
                }
            }

            // Captured as a final value because is_invite is reassigned and so cannot be read from
            // the anonymous listener; "1" means the invite action is enabled.
            final String invitebutton;
            if (is_invite) {
                invitebutton = "1";
            } else {
                invitebutton = "0";
            }
            // The invite button stays visible in both cases. Only its background differs, and the
            // text is white either way.
            if (!is_invite) {
                holder.tv_invite.setBackgroundResource(R.drawable.shape_invite2);
                holder.tv_invite.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                holder.tv_invite.setBackgroundResource(R.drawable.shape_invite1);
                holder.tv_invite.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }

            if (is_contact_scheduling) {
                holder.relation_deploy_tv.setVisibility(View.VISIBLE);
            } else {
                holder.relation_deploy_tv.setVisibility(View.GONE);
            }

            if (is_cancel_route) {
                holder.cancel_trip_tv.setVisibility(View.VISIBLE);
            } else {
                holder.cancel_trip_tv.setVisibility(View.GONE);
            }
            if (is_search_route) {
                holder.tv_select_trip.setVisibility(View.VISIBLE);
            } else {
                holder.tv_select_trip.setVisibility(View.GONE);
            }

            // Listeners are replaced on every bind and capture position as it was at that bind. A
            // callback therefore reports that index even if rows shift later without a rebind.
            holder.tv_select_trip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (groupListClickListener != null) {
                        groupListClickListener.selectDetail(position);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (groupListClickListener != null) {
                        groupListClickListener.ItemClick(position);
                    }
                }
            });
            holder.tv_invite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on a disabled invite button is swallowed, because the enabled state is
                    // checked here rather than by hiding the view.
                    if (groupListClickListener != null && "1".equals(invitebutton)) {
                        groupListClickListener.InviteClick(position);
                    }
                }
            });
            holder.relation_deploy_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (groupListClickListener != null) {
                        groupListClickListener.Relation_deployClick(position);
                    }
                }
            });
            holder.cancel_trip_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (groupListClickListener != null) {
                        groupListClickListener.Cancel_tripClick(position);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_start, tv_reach, tv_time, tv_passenger_num, tv_seat_num, tv_status, tv_invite, relation_deploy_tv, cancel_trip_tv, tv_waitingforservicingnum, tv_select_trip;
        private ImageView iv_waiting;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_start = itemView.findViewById(R.id.tv_start);
            tv_reach = itemView.findViewById(R.id.tv_reach);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_passenger_num = itemView.findViewById(R.id.tv_passenger_num);
            tv_seat_num = itemView.findViewById(R.id.tv_seat_num);
            iv_waiting = itemView.findViewById(R.id.iv_waiting);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_invite = itemView.findViewById(R.id.tv_invite);
            relation_deploy_tv = itemView.findViewById(R.id.relation_deploy_tv);
            cancel_trip_tv = itemView.findViewById(R.id.cancel_trip_tv);
            tv_waitingforservicingnum = itemView.findViewById(R.id.tv_waitingforservicingnum);
            tv_select_trip = itemView.findViewById(R.id.tv_select_trip);
        }
    }

    /**
     * The single receiver for all five row actions; when it is null, every tap is ignored.
     */
    private GroupListClickListener groupListClickListener;

    public interface GroupListClickListener {
        void selectDetail(int position);//查看坐位详情

        void ItemClick(int position);//item点击查看详情

        void InviteClick(int position);//邀请

        void Relation_deployClick(int position);//联系调度

        void Cancel_tripClick(int position); //取消行程
    }

    public void setGroupListClickListener(GroupListClickListener groupListClickListener) {
        this.groupListClickListener = groupListClickListener;
    }
}
