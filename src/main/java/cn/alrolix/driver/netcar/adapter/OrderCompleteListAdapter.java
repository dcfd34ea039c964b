/*
 * Shows the same pay detail rows as OrderCompleteAdapter, with the same row layout, but for an
 * AdapterView through BaseAdapter. getView inflates a row only when no recycled view is offered.
 * It stores the looked-up text views in the row's tag, so reused rows skip findViewById.
 */
package cn.alrolix.driver.netcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.alrolix.driver.netcar.bean.FinishedOrderDetail;
import cn.alrolix.wyc.driver.R;

import java.util.ArrayList;

public class OrderCompleteListAdapter extends BaseAdapter {
    Context context;
    ArrayList<FinishedOrderDetail.PayDetailBean> list;
    public OrderCompleteListAdapter(Context context, ArrayList<FinishedOrderDetail.PayDetailBean> list) {
        this.context = context;
        this.list = list;
    }
    @Override
    public int getCount() {
        // The list must not be null, since its size is read directly.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled convertView always carries a holder in its tag, because only this branch
        // creates rows and it always sets one.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_driver_client_order_complete, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.name = (TextView) convertView.findViewById(R.id.OrderComplete_name);
            viewHolder.value = (TextView) convertView.findViewById(R.id.OrderComplete_value);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        FinishedOrderDetail.PayDetailBean bean = list.get(position);
        viewHolder.name.setText(bean.getName());
        viewHolder.value.setText(bean.getValue());

        return convertView;
    }

    private class ViewHolder {
        TextView name, value;
    }
}
