/*
 * Renders member avatars from a list of route entries, each with a role label and a people-count
 * badge, and can append one extra add tile. setList stores the list together with a flag, and
 * getItemCount adds one slot when that flag is 1. onBindViewHolder treats any position at or past
 * the list size as the add tile, whose click goes to the info callback's clickShareJourney.
 * Holders are recycled between avatar rows and the tile, so each branch sets the click listener
 * and visibilities it relies on.
 */
package cn.alrolix.driver.zdd.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.zdd.chatbean.Routelist;
import cn.alrolix.driver.zdd.loader.ImageLoader;
import cn.alrolix.driver.zdd.view.GroupInfoView;
import cn.alrolix.wyc.driver.R;

import java.util.List;

public class UserHeadPhotoAdapter extends RecyclerView.Adapter<UserHeadPhotoAdapter.ViewHolder> {
    private List<Routelist> list;
    private GroupInfoView.InfoCallBack mInfoCallBack;
    /**
     * Only the value 1 adds the trailing add tile; any other value shows just the list entries.
     */
    private int shareflag = 0;

    public void setInfoCallBack(GroupInfoView.InfoCallBack infoCallBack) {
        mInfoCallBack = infoCallBack;
    }

    public void setList(List<Routelist> list, int flag) {
        this.list = list;
        this.shareflag = flag;
        notifyDataSetChanged();
    }

    @Override
    public UserHeadPhotoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_head_photo, parent, false);
        return new UserHeadPhotoAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserHeadPhotoAdapter.ViewHolder holder, int position) {

        // For example, a list of 3 with shareflag 1 gives a count of 4: positions 0–2 are avatars
        // and position 3 is the add tile.
        int max = list == null ? 0 : list.size();
        if (position >= max){

            holder.iv_head.setImageResource(R.drawable.chat_group_addnew);
            holder.iv_head_peoplenum.setVisibility(View.GONE);
            holder.tv_label.setVisibility(View.GONE);
            holder.iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mInfoCallBack is read at click time, so a callback set after binding still
                    // receives the click.
                    if (position >= max && mInfoCallBack != null){
                        mInfoCallBack.clickShareJourney();
                    }
                }
            });

        }else {

            // Cleared because this holder may have served as the add tile before and would
            // otherwise keep that click handler.
            holder.iv_head.setOnClickListener(null);
            String headUrl = list.get(position).getUserimgurl();
            ImageLoader.getDefault().loadImage(headUrl, holder.iv_head, DensityUtil.dp2px(15.0F), R.drawable.passenger_img);

            String is_driver = list.get(position).getIsdriver();
            String is_monitor = list.get(position).getIsmonitor();
            // When both flags are "1", the driver label wins over the monitor label; flags are
            // compared as strings, so null or any other value counts as not set.
            if ("1".equals(is_driver) && "1".equals(is_monitor)) {
                holder.tv_label.setText("司机");
                holder.tv_label.setVisibility(View.VISIBLE);
            } else if ("1".equals(is_driver)) {
                holder.tv_label.setText("司机");
                holder.tv_label.setVisibility(View.VISIBLE);
            } else if ("1".equals(is_monitor)) {
                holder.tv_label.setText("团长");
                holder.tv_label.setVisibility(View.VISIBLE);
            } else {
                holder.tv_label.setVisibility(View.GONE);
            }

            String peopleNum = list.get(position).getPeoplenum();
            // The badge appears only for a non-empty count other than "1"; for example, "3" is
            // shown, while "1" or an empty value hides it.
            if (StringUtil.isNotEmpty(peopleNum) && !"1".equals(peopleNum)) {
                holder.iv_head_peoplenum.setText(peopleNum);
                holder.iv_head_peoplenum.setVisibility(View.VISIBLE);
            } else {
                holder.iv_head_peoplenum.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero entries, so with the flag at 1 only the add tile appears.
        int max = list == null ? 0 : list.size();
        if (shareflag == 1){
            max += 1;
        }
        return max;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_head;
        private TextView tv_label;
        private TextView iv_head_peoplenum;


        public ViewHolder(View view) {
            super(view);
            iv_head = view.findViewById(R.id.iv_head);
            tv_label = view.findViewById(R.id.tv_label);
            iv_head_peoplenum = view.findViewById(R.id.iv_head_peoplenum);
        }
    }
}
