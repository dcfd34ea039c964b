/*
 * Binds a Schedule to a trip-over row, showing only the tail of the passenger phone and setting
 * the driver avatar image.
 */
package cn.alrolix.driver.intercity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.alrolix.driver.app.adapter.MyBaseAdapter;
import cn.alrolix.driver.app.image.ImageLoader;
import cn.alrolix.driver.intercity.bean.Schedule;
import cn.alrolix.driver.intercity.ui.InterCityTripOverActivity;
import cn.alrolix.wyc.driver.R;

import java.util.List;

public class InterCityDriverAdapter extends MyBaseAdapter<InterCityTripOverActivity.ViewHolder, Schedule> {


    public InterCityDriverAdapter(Context context, int resId, List<Schedule> dataList, Class holderClass, View.OnClickListener listener) {
        super(context, resId, dataList, holderClass, listener);
    }

    @Override
    protected void setItemView(InterCityTripOverActivity.ViewHolder holder, Schedule schedule, int position) {
        String phone = schedule.getPassengerphone();
        // Only an 11-character phone is masked: substring(7) keeps the last four characters, so
        // 12345678901 shows as 尾号8901. Any other length hides the view with INVISIBLE, which keeps
        // its space in the layout.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            holder.tv_phone.setText("尾号" + phone.substring(7));
            holder.tv_phone.setVisibility(View.VISIBLE);
        } else {
            holder.tv_phone.setVisibility(View.INVISIBLE);
        }

        //司机头像
        ImageLoader.get().load(null, R.drawable.icon_driver_header,R.drawable.icon_driver_header, holder.img_head);
    }
}
