package cn.alrolix.driver.app.adapter;

import android.content.Context;
import android.view.View;

import cn.alrolix.driver.app.util.CalendarUtil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.netcar.bean.NotifyMessage;
import cn.alrolix.driver.user.ui.TripListMessageActivity;

import java.util.List;

/**
 * 消息适配器--行程消息
 */
public class TripMessageAdapter extends MyBaseAdapter<TripListMessageActivity.ViewHolder, NotifyMessage> {
    public TripMessageAdapter(Context context, int layout, List<NotifyMessage> data, Class<TripListMessageActivity.ViewHolder> viewHolder, View.OnClickListener listener) {
        super(context, layout, data, viewHolder, listener);
    }

    @Override
    protected void setItemView(TripListMessageActivity.ViewHolder holder, NotifyMessage model, int positon) {
        // Any exception while binding is printed and swallowed, which can leave some views showing
        // values from a recycled row.
        try {
            holder.tv_content.setText(model.content);
            holder.tv_title.setText(StringUtil.getString(model.title));
            // msg_time is reformatted for display, e.g. as "03月15日 14:30".
            holder.tv_date.setText(CalendarUtil.getNewDayString(model.msg_time, "MM月dd日 HH:mm"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
