/*
 * Fills one row of the active-message list from an ExtendMessage: the body text, the title passed
 * through StringUtil.getString, and msg_time formatted with a month, day and hour:minute pattern.
 */
package cn.alrolix.driver.app.adapter;

import android.content.Context;
import android.view.View;

import cn.alrolix.driver.app.util.CalendarUtil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.netcar.bean.ExtendMessage;
import cn.alrolix.driver.user.ui.ActiveMessageActivity;

import java.util.List;

public class ActiveMessageAdapter extends MyBaseAdapter<ActiveMessageActivity.ViewHolder, ExtendMessage> {


    public ActiveMessageAdapter(Context context, int resId, List<ExtendMessage> dataList, Class<ActiveMessageActivity.ViewHolder> holderClass, View.OnClickListener listener) {
        super(context, resId, dataList, holderClass, listener);
    }

    @Override
    protected void setItemView(ActiveMessageActivity.ViewHolder holder, ExtendMessage extendMessage, int position) {
        // Any exception while binding is printed and swallowed, so fields set before the failure
        // keep their new text and later fields keep whatever the recycled view already held.
        try {
            holder.tv_content.setText(extendMessage.content);
            holder.tv_title.setText(StringUtil.getString(extendMessage.title));
            String daystr = CalendarUtil.getNewDayString(extendMessage.msg_time, "MM月dd日 HH:mm");
            holder.tv_date.setText(daystr);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
