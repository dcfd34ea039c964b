/*
 * Lists orders waiting for payment, one line per order, built from a string resource and the
 * ending of the passenger's phone number. The adapter itself is the single click listener attached
 * to every row. Each row view carries its holder as a tag, so a click can be mapped back to a
 * position for the ItemClickListener. setData replaces the list and rebinds all rows.
 */
package cn.alrolix.driver.intercity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.intercity.bean.WaitPayOrderInfo;
import cn.alrolix.wyc.driver.R;

import java.util.List;

/**
 * 待支付列表
 */
public class InterCityWaitpayAdapter extends RecyclerView.Adapter<InterCityWaitpayAdapter.MyViewHolder> implements View.OnClickListener {
    private Context mContext;
    private ItemClickListener clickListener;
    private List<WaitPayOrderInfo> mList;

    public InterCityWaitpayAdapter(Context context, List<WaitPayOrderInfo> mList) {
        mContext = context;
        this.mList = mList;
    }

    public void setOnItemClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setData(List<WaitPayOrderInfo> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 设置布局文件
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_citycar_item_waitpay, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // The holder is stored as the tag so onClick can recover it from the clicked view.
        view.setTag(holder);
        // 设置 item 点击事件，内部实现了onItemClick()方法
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A null list or a position past its end leaves the row unchanged, keeping whatever text
        // it had before.
        if (mList == null || mList.size() <= position) {
            return;
        }

        WaitPayOrderInfo item = mList.get(position);
        if (item == null)
            return;

        // The phone ending comes from StringUtil.getEndString with length 4 and is formatted into
        // tip_citycar_waitpay_phoneorder.
        String phone = StringUtil.getEndString(item.passengerphone, 4);
        holder.tv_tip.setText(mContext.getResources().getString(R.string.tip_citycar_waitpay_phoneorder, phone) );
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onClick(View v) {
        // Each check returns silently, so a click with no listener set, or on a view without a
        // MyViewHolder tag, is dropped.
        if (v == null)
            return;

        if (v.getTag() == null)
            return;

        if (clickListener == null)
            return;

        if (!(v.getTag() instanceof MyViewHolder))
            return;

        // The layout position is the row's index as currently laid out, which matches what the
        // list shows at the moment of the tap.
        int position = ((RecyclerView.ViewHolder) v.getTag()).getLayoutPosition();
        clickListener.onItemClick(position);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_tip;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_tip = itemView.findViewById(R.id.tv_tip);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
