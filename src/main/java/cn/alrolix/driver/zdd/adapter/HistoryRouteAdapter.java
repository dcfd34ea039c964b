/*
 * Shows each StationPoint's arrival address as a small grey tag, using a plain TextView built in
 * code instead of an inflated layout. setList swaps in the data and redraws all rows. A tap hands
 * the tapped point to the listener set by setOnItemClickListener.
 */
package cn.alrolix.driver.zdd.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.zdd.bean.StationPoint;
import cn.alrolix.wyc.driver.R;

import java.util.List;

public class HistoryRouteAdapter extends RecyclerView.Adapter<HistoryRouteAdapter.ViewHolder> {

    private List<StationPoint> list;

    /**
     * The paddings are converted from dp to pixels once per adapter, 9 dp horizontally and 5 dp
     * vertically, and reused for every row.
     */
    private int leftAndRightPadding = DensityUtil.dp2px(9);
    private int bottomAndTopPadding = DensityUtil.dp2px(5);

    public void setList(List<StationPoint> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No layout params are set here, so the tag's size is left to the layout manager's
        // defaults.
        TextView text = new TextView(parent.getContext());
        ViewHolder holder = new ViewHolder(text);
        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // All styling happens here rather than at creation, so each bind sets the text size,
        // colour, background and padding again.
        TextView textView = (TextView) holder.itemView;
        StationPoint point = list.get(position);
        textView.setText(point.getReachaddress());
        textView.setTextSize(12);
        textView.setTextColor(Color.parseColor("#888888"));
        textView.setBackgroundResource(R.drawable.shape_coners_grey_4);
        textView.setPadding(leftAndRightPadding,bottomAndTopPadding,leftAndRightPadding,bottomAndTopPadding);
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time; NO_POSITION or a missing listener turns
                    // the tap into a no-op.
                    int position = getAdapterPosition();
                    if(onItemClickListener != null && position != RecyclerView.NO_POSITION){
                        onItemClickListener.onItemClick(list.get(position));
                    }
                }
            });
        }
    }

    public OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener{
        void onItemClick(StationPoint point);
    }
}
