/*
 * Shows each CallPhoneMessage's title as one clickable row and passes the tapped row's adapter
 * position to the listener given at construction. setData only stores the list reference and does
 * not notify RecyclerView, so a refresh is up to the caller; a null list counts as empty.
 */
package cn.alrolix.driver.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.app.bean.CallPhoneMessage;
import cn.alrolix.wyc.driver.R;

import java.util.List;

public class CallPassengerListAdapter extends RecyclerView.Adapter<CallPassengerListAdapter.ViewHolder> {
    List<CallPhoneMessage> callPhoneMessageList;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public CallPassengerListAdapter(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's own list rather than a copy made here, so later binds read whatever that
     * list holds then.
     */
    public void setData(List<CallPhoneMessage> callPhoneMessageList) {
        this.callPhoneMessageList = callPhoneMessageList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_call_passenger_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only positions below getItemCount reach this method, so a null list never gets here.
        // Only the title is bound.
        holder.tv_passenger.setText(callPhoneMessageList.get(position).getTitle());

    }

    @Override
    public int getItemCount() {
        return callPhoneMessageList == null ? 0 : callPhoneMessageList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_passenger;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_passenger = (TextView) itemView.findViewById(R.id.tv_passenger);
            // The listener is attached once per holder, not on each bind, so the position is
            // looked up when the click happens.
            tv_passenger.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While the row is being removed or waits for layout, getAdapterPosition
                    // returns RecyclerView.NO_POSITION (-1), and that value is passed on
                    // unchanged.
                    int pos = getAdapterPosition();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(pos);
                    }
                }
            });
        }
    }
}
