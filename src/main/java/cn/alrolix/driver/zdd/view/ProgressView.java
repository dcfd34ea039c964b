/*
 * Inflates a group-booking info layout into itself and gives its list a GroupBookingAdapter. It
 * holds no state and has no setters, and of the views it looks up, only the list is configured
 * here.
 */
package cn.alrolix.driver.zdd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.zdd.adapter.GroupBookingAdapter;
import cn.alrolix.wyc.driver.R;

public class ProgressView extends LinearLayout {

    public ProgressView(Context context) {
        // Every constructor inflates the layout.
        super(context,null);
        initView();
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the layout's children directly to this view, so
        // findViewById on the result searches them.
        View inflate = inflate(getContext(), R.layout.view_group_booking_info, this);
        RecyclerView rv_list = inflate.findViewById(R.id.rv_list);
        TextView tv_info = inflate.findViewById(R.id.tv_info);
        TextView tv_amount = inflate.findViewById(R.id.tv_amount);
        TextView tv_depart_time = inflate.findViewById(R.id.tv_depart_time);
        TextView tv_arrive_time = inflate.findViewById(R.id.tv_arrive_time);
        rv_list.setAdapter(new GroupBookingAdapter(getContext()));
    }
}
