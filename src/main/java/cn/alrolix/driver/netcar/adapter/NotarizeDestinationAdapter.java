/*
 * Lists candidate destination places, each row showing a place name and its address, and reports
 * the row the user taps through NotarizeDestinationClickListener. The list is held by reference,
 * so a caller that changes it must call a notify method to redraw. The listener may be set before
 * or after binding, because each click reads it when it happens.
 */
package cn.alrolix.driver.netcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.netcar.bean.NotarizeDestinationInfo;
import cn.alrolix.wyc.driver.R;

import java.util.List;

public class NotarizeDestinationAdapter extends RecyclerView.Adapter<NotarizeDestinationAdapter.ViewHolder> {
    private Context mContext;
    private List<NotarizeDestinationInfo.PoisBean> mList;
    private NotarizeDestinationClickListener notarizeDestinationClickListener;

    public NotarizeDestinationAdapter(Context context, List<NotarizeDestinationInfo.PoisBean> mList) {
        mContext = context;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_location_notarize, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Name and address both come from the item at this position.
        holder.tv_location_notarize_location1.setText(mList.get(position).getName());
        holder.tv_location_notarize_location2.setText(mList.get(position).getAddress());
        // A new click listener is attached on every bind. The position it passes on is the one
        // from this bind, so it is only current while rows have not moved since.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(notarizeDestinationClickListener != null){
                    notarizeDestinationClickListener.NotarizeDestinationClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, since its size is read directly.
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_location_notarize_location1;
        private TextView tv_location_notarize_location2;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_location_notarize_location1 = itemView.findViewById(R.id.tv_location_notarize_location1);
            tv_location_notarize_location2 = itemView.findViewById(R.id.tv_location_notarize_location2);
        }
    }

    /**
     * Setting null turns every row click into a no-op.
     */
    public void setNotarizeDestinationClickListener(NotarizeDestinationClickListener notarizeDestinationClickListener){
        this.notarizeDestinationClickListener = notarizeDestinationClickListener;
    }
    public interface NotarizeDestinationClickListener{
        void NotarizeDestinationClick(int position);
    }
}
