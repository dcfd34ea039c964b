/*
 * Shows home-screen operation messages as reminder rows, each with an icon chosen by message type,
 * the type name, the title, a close button and a details area. The adapter takes no action on taps
 * itself. Both the close button and the details area report the row position to the
 * RemindClickListener set through setRemindClickListener, and the host maps that position back to
 * its own list. setData swaps the list and rebinds every row.
 */
package cn.alrolix.driver.netcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import cn.alrolix.driver.netcar.bean.HomeRemindInfo;
import cn.alrolix.wyc.driver.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class HomeRemindAdapter extends RecyclerView.Adapter<HomeRemindAdapter.ViewHolder> {

    private Context mContext;
    /**
     * May be null; the bind guard and getItemCount treat null as an empty list.
     */
    private List<HomeRemindInfo.OperationMessage> mList;
    /**
     * Optional. Until it is set, taps on close and on details do nothing.
     */
    private RemindClickListener remindClickListener;

    public HomeRemindAdapter(Context context, List<HomeRemindInfo.OperationMessage> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setData(List<HomeRemindInfo.OperationMessage> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_home_remind, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, final int position) {
        // Returns early for a missing list or a stale position, leaving the row's views as they
        // were.
        if (mList == null || mList.size() <= position) {
            return;
        }
        final HomeRemindInfo.OperationMessage operationMessage = mList.get(position);
        if (operationMessage == null) {
            return;
        }
        // getType must be non-null, because a switch on a null String throws. Types "1" and "2"
        // get their own icons, and any other type leaves the image view untouched.
        switch (operationMessage.getType()) {
            case "1":
                Glide.with(mContext).load(R.drawable.system_messages).into(holder.iv_remind_icon_type);
                break;
            case "2":
                Glide.with(mContext).load(R.drawable.active_message).into(holder.iv_remind_icon_type);
                break;
            default:
                break;
        }
        holder.tv_remind_message_type.setText(operationMessage.getTypename());
        holder.tv_remind_content_type.setText(operationMessage.getTitle());
        // The position is the one given at this bind, so after the host changes its list it must
        // rebind, for example through setData, for later taps to point at the right message.
        holder.img_remind_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (remindClickListener != null) {
                    remindClickListener.CloseClick(position);
                }
            }
        });
        // Details open only from taps on this relative layout, not from the rest of the row.
        holder.rl_remind_jump_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (remindClickListener != null) {
                    remindClickListener.LookDetailsClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setRemindClickListener(RemindClickListener remindClickListener) {
        this.remindClickListener = remindClickListener;
    }


    /**
     * Caches the row's views once per inflation so binds don't repeat the lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_remind_icon_type;
        private final ImageView img_remind_close;
        private final TextView tv_remind_message_type;
        private final TextView tv_remind_content_type;
        private final TextView tv_remind_jump_type;
        private final RelativeLayout rl_remind_jump_type;

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            iv_remind_icon_type = (ImageView) itemView.findViewById(R.id.iv_remind_icon_type);
            img_remind_close = (ImageView) itemView.findViewById(R.id.img_remind_close);
            tv_remind_message_type = (TextView) itemView.findViewById(R.id.tv_remind_message_type);
            tv_remind_content_type = (TextView) itemView.findViewById(R.id.tv_remind_content_type);
            tv_remind_jump_type = (TextView) itemView.findViewById(R.id.tv_remind_jump_type);
            rl_remind_jump_type = (RelativeLayout) itemView.findViewById(R.id.rl_remind_jump_type);
        }
    }

    /**
     * 首页运营消息点击监听器
     */
    public interface RemindClickListener {

        //查看详情
        void LookDetailsClick(int position);

        //关闭
        void CloseClick(int position);
    }
}
