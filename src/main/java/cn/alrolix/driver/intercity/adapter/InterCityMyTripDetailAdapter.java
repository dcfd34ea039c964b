/*
 * Binds plain strings into the trip-detail row holder: each list entry becomes one row's text with
 * no formatting, and a null entry is passed to setText unchanged.
 */
package cn.alrolix.driver.intercity.adapter;

import android.content.Context;
import android.view.View;

import cn.alrolix.driver.app.adapter.MyBaseAdapter;
import cn.alrolix.driver.intercity.ui.InterCityTripDetailActivity;

import java.util.List;

public class InterCityMyTripDetailAdapter extends MyBaseAdapter<InterCityTripDetailActivity.ViewHolder, String> {


    public InterCityMyTripDetailAdapter(Context context, int resId, List<String> dataList, Class<InterCityTripDetailActivity.ViewHolder> holderClass, View.OnClickListener listener) {
        super(context, resId, dataList, holderClass, listener);
    }

    @Override
    protected void setItemView(InterCityTripDetailActivity.ViewHolder holder, String str, int position) {
        holder.text.setText(str);
    }
}
