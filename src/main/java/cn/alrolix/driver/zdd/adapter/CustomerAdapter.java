/*
 * Shows voter avatars inside a vote card, each with a badge for how that voter voted, for the
 * agree and disagree lists that ChatListAdapter builds while binding a vote.
 */
package cn.alrolix.driver.zdd.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.zdd.chatbean.Userlist;
import cn.alrolix.driver.zdd.loader.ImageLoader;
import cn.alrolix.wyc.driver.R;

import java.util.List;

/**
 * 投票用户头像及结果
 */
public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.ViewHolder>{

    private List<Userlist> list;

    public CustomerAdapter(List<Userlist> list) {
        // The list is fixed at construction. ChatListAdapter makes a new adapter on each bind
        // instead of updating an existing one.
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_customer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageLoader.getDefault().loadImage(list.get(position).getUserphoto(), holder.iv_head,DensityUtil.dp2px(15));
        // A result of "1" gets the yes badge and any other value gets the no badge. Both branches
        // set a badge, so a recycled row never keeps the previous voter's badge.
        if ("1".equals(list.get(position).getResult())) {
            holder.iv_status.setBackgroundResource(R.drawable.icon_applyyes);
        }else {
            holder.iv_status.setBackgroundResource(R.drawable.iconapplyno);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_head;
        private ImageView iv_status;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            iv_status = itemView.findViewById(R.id.iv_status);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
