package cn.alrolix.driver.intercity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.alrolix.driver.intercity.bean.Address;
import cn.alrolix.wyc.driver.databinding.ListItemInterCitySelectAddressBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地点列表：每行显示地点名称和详细地址。setList(null) 清空列表。
 */
public class InterCitySelectAddressAdapter extends BaseAdapter {

    private final List<Address> list = new ArrayList<>();

    public void setList(List<Address> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Address getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemInterCitySelectAddressBinding binding;
        if (convertView == null) {
            binding = ListItemInterCitySelectAddressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ListItemInterCitySelectAddressBinding) convertView.getTag();
        }
        Address address = list.get(position);
        // 没有名称时用地址简称代替
        String name = address.getName() != null ? address.getName() : address.getAddressname();
        binding.tvName.setText(name);
        binding.tvAddress.setText(address.getAddress());
        return convertView;
    }
}
