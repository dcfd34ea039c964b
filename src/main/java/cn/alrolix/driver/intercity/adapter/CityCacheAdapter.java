/*
 * Feeds a ListView with one text row per City, showing only its cityName, and recycles rows
 * through a ViewHolder kept as the row view's tag so the TextView lookup runs once per inflated
 * row.
 */
package cn.alrolix.driver.intercity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.alrolix.driver.zdd.bean.City;
import cn.alrolix.wyc.driver.R;

import java.util.List;

public class CityCacheAdapter extends BaseAdapter {

    private List<City> list;

    public CityCacheAdapter(List<City> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public City getItem(int position) {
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
            // Passing parent with attachToRoot false applies the row root's layout params without
            // adding the row to the list here; the ListView adds it itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_cache_citiy, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The tag set when the row was first inflated is reused, so every recycled row already
            // carries its ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_city.setText(list.get(position).cityName);

        return convertView;
    }

    static class ViewHolder {
        private TextView tv_city;

        ViewHolder(View view) {
            tv_city = (TextView) view.findViewById(R.id.tv_city);
        }
    }

}
