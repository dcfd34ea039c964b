/*
 * Shows a fixed list of app permissions, each with an icon, a title and an explanation, in a
 * RecyclerView. The constructor builds the list once, and onBindViewHolder copies each bean's
 * fields into its row.
 */
package cn.alrolix.driver.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.user.bean.PermissionListBean;
import cn.alrolix.wyc.driver.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionListAdapter extends RecyclerView.Adapter<PermissionListAdapter.PermissionViewHolder> {

    private Context mContext;
    /**
     * Assigned only in the constructor and never replaced, so the null check in getItemCount does
     * not trigger in this class.
     */
    private List<PermissionListBean> list;

    public PermissionListAdapter(Context mContext) {
        this.mContext = mContext;
        list = new ArrayList<>();
        setListData();
    }

    @NonNull
    @Override
    public PermissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_access_permission, parent, false);
        return new PermissionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PermissionViewHolder holder, int position) {
        // Rows map one-to-one onto list positions, with no header or view-type offset.
        PermissionListBean bean = list.get(position);
        holder.iv_icon.setImageResource(bean.getIcon());
        holder.tv_title.setText(bean.getTitle());
        holder.tv_explain.setText(bean.getExplain());
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    public class PermissionViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_title;
        TextView tv_explain;

        public PermissionViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_explain = itemView.findViewById(R.id.tv_explain);
        }
    }

    /**
     * Adds six entries: location, storage, phone, notifications, audio recording and camera.
     * Insertion order is display order, and nothing changes the list after construction.
     */
    private void setListData() {
        list.add(new PermissionListBean(R.drawable.icon_location_permission, "定位服务", "导航、派单、计费等功能需要使用定位服务"));
        list.add(new PermissionListBean(R.drawable.icon_store_permission, "文件存储", "系统记录、截图等需要文件存储权限"));
        list.add(new PermissionListBean(R.drawable.icon_call_permission, "使用电话", "联系乘客、拨打客服电话需要使用电话功能"));
        list.add(new PermissionListBean(R.drawable.icon_message_permission, "消息通知", "及时接收订单、奖励活动等通知信息"));
        list.add(new PermissionListBean(R.drawable.icon_audio_permission, "录音功能", "为保障司乘权益，安全需要使用录单功能取证"));
        list.add(new PermissionListBean(R.drawable.icon_camera_permission, "使用相机", "人脸识别等安全功能需要使用相机"));
    }
}
