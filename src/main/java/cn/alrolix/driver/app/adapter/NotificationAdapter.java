/*
 * Binds ExtendMessage rows on the news-notification screen: content, title, an icon picked from
 * business_scene, and a time re-formatted from the full timestamp string. setItemView hands the
 * icon choice to getResourcesId, and any failure inside binding is caught and printed.
 */
package cn.alrolix.driver.app.adapter;

import android.content.Context;
import android.view.View;

import cn.alrolix.driver.app.util.CalendarUtil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.netcar.bean.ExtendMessage;
import cn.alrolix.driver.user.ui.NewsNotificationActivity;
import cn.alrolix.wyc.driver.R;

import java.util.List;

public class NotificationAdapter extends MyBaseAdapter<NewsNotificationActivity.ViewHolder, ExtendMessage> {


    public NotificationAdapter(Context context, int resId, List<ExtendMessage> dataList, Class<NewsNotificationActivity.ViewHolder> holderClass, View.OnClickListener listener) {
        super(context, resId, dataList, holderClass, listener);
    }

    @Override
    protected void setItemView(NewsNotificationActivity.ViewHolder holder, ExtendMessage extendMessage, int position) {
        try {
            holder.tv_content.setText(extendMessage.content);
            holder.tv_title.setText(StringUtil.getString(extendMessage.title));
            // A null business_scene makes the String switch in getResourcesId throw
            // NullPointerException, which the catch below absorbs, leaving the icon and time unset
            // for this row.
            holder.icon.setImageResource(getResourcesId(extendMessage.business_scene));

            // msg_time is first parsed with the full second-level pattern and only then formatted,
            // so the shown text drops the year and seconds and keeps two spaces before the hour.
            String  s= CalendarUtil.getNewDayString(CalendarUtil.getNewDate(extendMessage.msg_time, "yyyy-MM-dd HH:mm:ss"),"MM/dd  HH:mm");
            holder.tv_time.setText(s);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Scene codes 201 and 301 each get their own drawable; every other non-null code, including
     * unknown ones, falls back to icon_schdule_message.
     */
    private int getResourcesId(String business_scene) {
        int image;
        // icon shown before the title, chosen by business scene code
        switch (business_scene) {
            case "201":
                image = R.drawable.icon_pay_message;
                break;
            case "301":
                image = R.drawable.icon_system_message;
                break;
            default:
                image = R.drawable.icon_schdule_message;
                break;
        }

        return image;

    }

    /**
     * Uses the same code-to-category split as getResourcesId but returns a label string, so the
     * two switches must stay in step if scene codes change.
     */
    private String getTypeName(String business_scene) {
        String mText;
        switch (business_scene) {
            case "201":
                mText = "支付消息";
                break;
            case "301":
                mText = "系统消息";
                break;
            default:
                mText = "行程消息";
                break;
        }
        return mText;
    }
}
