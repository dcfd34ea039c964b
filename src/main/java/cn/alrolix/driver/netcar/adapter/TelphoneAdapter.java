package cn.alrolix.driver.netcar.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrolix.driver.netcar.bean.PassengerList;
import cn.alrolix.wyc.driver.R;

import java.util.List;

/**
 * 多位乘客时的联系电话列表(订单详情"联系乘客"弹窗):乘客名、人数,点电话图标回调位置。
 */
public class TelphoneAdapter extends BaseAdapter {
    private final Activity mContext;
    private final List<PassengerList> mList;
    private onItemClickListener listener;

    public interface onItemClickListener {
        void onPhoneClick(int position);
    }

    public TelphoneAdapter(Activity context, List<PassengerList> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public PassengerList getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_telphone, parent, false);
        }
        PassengerList passenger = mList.get(position);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvCount = convertView.findViewById(R.id.tv_count);
        ImageView ivPhone = convertView.findViewById(R.id.iv_phone);
        tvName.setText(passenger.name == null ? "" : passenger.name);
        tvCount.setText(passenger.count == null ? "" : passenger.count + "人");
        View.OnClickListener call = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPhoneClick(position);
                }
            }
        };
        ivPhone.setOnClickListener(call);
        convertView.setOnClickListener(call);
        return convertView;
    }
}
