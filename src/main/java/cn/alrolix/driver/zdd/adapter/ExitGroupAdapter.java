/*
 * Lists passengers' requests to leave a group. Each row shows a photo and a phone tail number,
 * with agree and disagree buttons. A button tap goes to a two-entry listener array along with the
 * row's route id, a result code and the row's current position. The caller can then drop the row
 * with removeItem.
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
import cn.alrolix.driver.zdd.chatbean.QueryPassengerExitListBean;
import cn.alrolix.driver.zdd.loader.ImageLoader;
import cn.alrolix.wyc.driver.R;

import com.noober.background.view.BLButton;

import java.util.List;

public class ExitGroupAdapter extends RecyclerView.Adapter<ExitGroupAdapter.ViewHolder> {
    private List<QueryPassengerExitListBean.Data> list;

    /**
     * The array must hold exactly two listeners: index 0 handles disagree and index 1 handles
     * agree. With any other length, or null, both buttons do nothing.
     */
    public void setOnClickListeners(OnAgreeClickListener[] onClickListeners) {
        this.onClickListeners = onClickListeners;
    }

    private OnAgreeClickListener[] onClickListeners;

    public void setList(List<QueryPassengerExitListBean.Data> list) {
        // Keeps the caller's list itself, so removeItem also removes the entry from that list.
        this.list = list;
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // The position must be a valid index in the current list. notifyItemRemoved animates only
        // that row and shifts the positions of later rows, which is why the click handlers read
        // getAdapterPosition.
        list.remove(position);
        notifyItemRemoved(position);
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exit_group, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageLoader.getDefault().loadImage(list.get(position).getUserimgurl(), holder.iv_user_photo, DensityUtil.dp2px(15));
        holder.tv_user_name.setText(list.get(position).getPhonetailnum());
        // The listeners are set again on every bind, replacing the ones from the holder's previous
        // item.
        holder.btn_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bound position goes stale after removeItem, so read the current one
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                if (onClickListeners != null && onClickListeners.length == 2) {
                    // Disagree sends result "2" along with the row's route id.
                    onClickListeners[0].onAgreeClick(list.get(currentPosition).getRouteid(), "2",currentPosition);
                }
            }
        });

        holder.btn_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                if (onClickListeners != null && onClickListeners.length == 2) {
                    // Agree sends result "1" along with the row's route id.
                    onClickListeners[1].onAgreeClick(list.get(currentPosition).getRouteid(), "1",currentPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private BLButton btn_disagree;
        private BLButton btn_agree;
        private ImageView iv_user_photo;
        private TextView tv_user_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            btn_disagree = itemView.findViewById(R.id.btn_disagree);
            btn_agree = itemView.findViewById(R.id.btn_agree);
            iv_user_photo = itemView.findViewById(R.id.iv_user_photo);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
        }
    }


    public interface OnAgreeClickListener {
        void onAgreeClick(String routeId, String result,int position);
    }
}
