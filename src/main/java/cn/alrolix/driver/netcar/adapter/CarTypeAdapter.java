/*
 * Lists car types in a ListView, each row showing a name and a switch whose state comes from the
 * item's flag. When the user flips a switch, the new state goes to the listener with the row
 * position. The adapter itself never changes the beans, so the listener has to update the flag and
 * refresh the list (setList or setChecked) for the switch to stay changed.
 */
package cn.alrolix.driver.netcar.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.alrolix.driver.app.view.UISwitchButton;
import cn.alrolix.driver.netcar.bean.CarType;
import cn.alrolix.wyc.driver.R;

import java.util.List;

public class CarTypeAdapter extends BaseAdapter {

    private List<CarType> list;
    private OnItemClickListener onItemClickListener;

    public void setList(List<CarType> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The argument is not read; the call only redraws, so every switch goes back to its item's
     * flag.
     */
    public void setChecked(boolean checked) {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows zero rows, so getView and getItem are never asked for a row.
        return list == null ? 0 : list.size();
    }

    @Override
    public CarType getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        final CarType carType = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_car_type, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A new listener is attached on every bind, so a recycled row reports the position and
        // item it now shows. The flag comparison keeps the setChecked call below from reporting: a
        // change made by code always equals the flag, so only a user toggle reaches the listener.
        viewHolder.compat_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onItemClickListener != null) {
                    if (carType.isFlag() != isChecked) {
                        onItemClickListener.onItemClick(position, isChecked);
                    }
                }
            }
        });
        viewHolder.tv_name.setText(carType.getSetupvttypename());
        viewHolder.compat_switch.setChecked(carType.isFlag());
        return convertView;
    }

    static class ViewHolder {
        private TextView tv_name;
        private UISwitchButton compat_switch;

        ViewHolder(View view) {
            this.tv_name = (TextView) view.findViewById(R.id.tv_name);
            this.compat_switch = (UISwitchButton) view.findViewById(R.id.compat_switch);
        }
    }

    /**
     * Receives the row position and the switch's new state.
     */
    public interface OnItemClickListener {
        void onItemClick(int index, boolean flag);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
