/*
 * Shows the fixed list of one-character province prefixes for licence plates and tracks a single
 * selected entry. setLastPosition preselects a prefix by its text, a tap selects the tapped item,
 * and getSelectedPosition or getSelectedLicensePlate read the choice back. Every change rebinds
 * all items, so one item or none is highlighted.
 */
package cn.alrolix.driver.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.wyc.driver.R;

import java.util.ArrayList;
import java.util.List;

public class LicensePlatePrefixAdapter extends RecyclerView.Adapter<LicensePlatePrefixAdapter.MyViewHolder> {

    private Context mContext;
    private List<String> list;
    /**
     * Index into list of the selected prefix; -1 means nothing is selected.
     */
    private int mPosition = -1;

    public LicensePlatePrefixAdapter(Context context) {
        this.mContext = context;
        // Fills the list before any binding, so it is not null once the constructor returns.
        setData();
    }

    /**
     * 用户上次输入的车牌号省份简称
     *
     * @param province
     */
    public void setLastPosition(String province) {
        // An empty province leaves the selection as it was; a province not found also leaves it,
        // though items are still rebound.
        if (StringUtil.isEmpty(province))
            return;
        for (int i = 0; i < list.size(); i++) {
            if (province.equals(list.get(i))) {
                mPosition = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_license_plate_prefix, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String licensePlate = list.get(position);
        holder.tv_plate.setText(licensePlate);
        if (position == mPosition) {
            holder.ll_plate.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_circle_select_plate));
        } else {
            holder.ll_plate.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_circle_select_plate_blue));
        }
        holder.ll_plate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebinding all items moves the highlight off the previous selection; tapping the
                // selected item keeps it selected.
                mPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_plate;
        LinearLayout ll_plate;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_plate = itemView.findViewById(R.id.tv_plate);
            ll_plate = itemView.findViewById(R.id.ll_plate);
        }
    }

    public int getSelectedPosition() {
        return mPosition;
    }

    /**
     * Clears and refills with 34 prefixes; selected positions index this order, so reordering
     * changes which prefix a stored position means.
     */
    private void setData() {
        if (null == list) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        list.add("京");
        list.add("津");
        list.add("冀");
        list.add("晋");
        list.add("蒙");
        list.add("辽");
        list.add("吉");
        list.add("黑");
        list.add("沪");
        list.add("浙");
        list.add("苏");
        list.add("皖");
        list.add("闽");
        list.add("赣");
        list.add("鲁");
        list.add("台");
        list.add("豫");
        list.add("鄂");
        list.add("湘");
        list.add("粤");
        list.add("桂");
        list.add("琼");
        list.add("港");
        list.add("澳");
        list.add("渝");
        list.add("川");
        list.add("贵");
        list.add("云");
        list.add("藏");
        list.add("陕");
        list.add("青");
        list.add("宁");
        list.add("新");
        list.add("甘");
    }

    public String getSelectedLicensePlate() {
        // Returns an empty string when nothing is selected instead of indexing with -1.
        if (mPosition < 0)
            return "";
        return list.get(mPosition);
    }
}
