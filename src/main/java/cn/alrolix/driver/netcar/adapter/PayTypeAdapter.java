/*
 * Lists payment methods for an AdapterView, each row with an icon and a display name. setList
 * replaces the list and redraws. Until setList is called the list is null and getCount reports
 * zero. Each row's icon is picked by getResourceId from the method's numeric code, and its name
 * comes from a separate display value.
 */
package cn.alrolix.driver.netcar.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrolix.driver.netcar.bean.CJYCPaymentVO;
import cn.alrolix.wyc.driver.R;

import java.util.List;

/**
 * 支付方式适配器
 * */
public class PayTypeAdapter extends BaseAdapter {
    private List<CJYCPaymentVO> list;

    public void setList(List<CJYCPaymentVO> arrayList) {
        this.list = arrayList;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return list==null?0:list.size();
    }

    @Override
    public CJYCPaymentVO getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflates with the parent's context, since this adapter keeps no context of its own.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_pay_type, parent,false);
            holder=new ViewHolder();
            holder.icon=(ImageView) convertView.findViewById(R.id.icon);
            holder.name=(TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        }else{
            // Rows are only created in the branch above, which always stores a holder, so the cast
            // holds for any recycled view.
            holder=(ViewHolder) convertView.getTag();
        }
        // The numeric code chooses the icon, while the name shown is the separate display value.
        holder.icon.setImageResource(getResourceId(list.get(position).getPaytradename()));
        holder.name.setText(list.get(position).getPaytradenameval());
        return convertView;
    }

    class ViewHolder {
        ImageView icon;
        TextView name;
    }

    /**
     * Code 1 maps to the Alipay icon; every other code, such as 0 or 2, keeps the WeChat Pay icon
     * set as the default.
     */
    private int getResourceId(int cat){
        int id=R.drawable.icon_wechat_pay;
        switch (cat){
            case 1://支付宝
                id=R.drawable.icon_alipay;
                break;
        }
        return id;
    }
}
