/*
 * Shows a list of PermissionBean rows, each with a name, a description and a status label, and
 * reports taps on a row's status area to a single listener. setList keeps the given list by
 * reference. A caller can therefore change that list's beans and call notifyDataSetChanged to
 * redraw, without calling setList again.
 */
package cn.alrolix.driver.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.user.bean.PermissionBean;
import cn.alrolix.wyc.driver.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionManagerAdapter extends RecyclerView.Adapter<PermissionManagerAdapter.ViewHolder> {
    
    private List<PermissionBean> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    
    public interface OnItemClickListener {
        void onItemClick(PermissionBean data, int position);
    }
    
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    
    /**
     * A null list is replaced by an empty one, so getItemCount and getItem never see null.
     */
    public void setList(List<PermissionBean> list) {
        this.mData = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    
    /**
     * Returns null instead of throwing for any index outside 0..size-1.
     */
    public PermissionBean getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_permission, parent, false);
        return new ViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PermissionBean data = mData.get(position);
        
        holder.tvPermissionName.setText(data.getPermissionName());
        holder.tvPermissionDescription.setText(data.getPermissionDescription());

        // -1 shows a "去设置" prompt in the theme blue, and 1 shows "已开启" in green; these are the two
        // values PermissionBean documents.
        int status = data.isPermissionEnabled();
        if(status == -1){
            holder.tvPermissionStatus.setText("去设置");
            holder.tvPermissionStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.blue_theme1));
        }else if (status == 1){
            holder.tvPermissionStatus.setText("已开启");
            holder.tvPermissionStatus.setTextColor(0xFF4CAF50); // 绿色
        }

        // A new listener is attached on every bind, replacing the one from the row this holder
        // showed before.
        holder.layoutPermissionStatus.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The position is read at click time because the bound position may be stale after
                // list changes; on NO_POSITION the tap is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(mData.get(adapterPosition), adapterPosition);
                }
            }
        });
    }
    
    @Override
    public int getItemCount() {
        return mData.size();
    }
    
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPermissionName;
        TextView tvPermissionDescription;
        TextView tvPermissionStatus;
        LinearLayout layoutPermissionStatus;
        
        ViewHolder(View itemView) {
            super(itemView);
            tvPermissionName = itemView.findViewById(R.id.tv_permission_name);
            tvPermissionDescription = itemView.findViewById(R.id.tv_permission_description);
            tvPermissionStatus = itemView.findViewById(R.id.tv_permission_status);
            layoutPermissionStatus = itemView.findViewById(R.id.layout_permission_status);
        }
    }
}
