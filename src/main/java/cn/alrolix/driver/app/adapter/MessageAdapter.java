package cn.alrolix.driver.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrolix.driver.netcar.bean.NotifyMessage;
import cn.alrolix.wyc.driver.R;

import java.util.List;

/**
 * 消息适配器
 */
public class MessageAdapter extends MyBaseAdapter<MessageAdapter.ViewHolder, NotifyMessage> {
    public MessageAdapter(Context context, int layout, List<NotifyMessage> data, Class<ViewHolder> viewHolder, View.OnClickListener listener) {
        super(context, layout, data, viewHolder, listener);
    }

    @Override
    protected void setItemView(ViewHolder holder, NotifyMessage model, int positon) {
        try {
            holder.tv_content.setText(model.content);
            holder.tv_title.setText(getTypeName(model.message_type));
            holder.icon.setImageResource(getResourcesId(model.message_type));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取图片id
     * 1-系统消息 2-行程消息 4-系统活动
     *
     * @param message_type
     * @return
     */
    private int getResourcesId(String message_type) {
        int icon=R.drawable.icon_message_system;
        // Type "3" and any other unknown type keep the system-message icon.
        switch (message_type){
            case "1":// 系统消息
                icon=R.drawable.icon_message_system;
                break;
            case "2":// 行程消息
                icon=R.drawable.icon_message_trip;
                break;
            case "4":// 系统活动
                icon=R.drawable.icon_message_active;
                break;
        }
        return icon;
    }

    /**
     * 获取类型
     * @param message_type
     * @return
     */
    private String getTypeName(String message_type) {
        String type="系统消息";
        // Unknown types fall back to the "系统消息" title, the same default as the icon.
        switch (message_type){
            case "1":// 系统消息
                type="系统消息";
                break;
            case "2":// 行程消息
                type="行程消息";
                break;
            case "4":// 系统活动
                type="活动消息";
                break;
        }
        return type;
    }

    /**
     * Field names must match view ids in the layout, because MyBaseAdapter finds each view by its
     * field name.
     */
    public static class ViewHolder {
        public TextView tv_time, tv_content, tv_title;
        public ImageView icon;
    }
}
