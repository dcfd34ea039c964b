package cn.alrolix.driver.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.alrolix.driver.app.util.TimeUtil;
import cn.alrolix.driver.user.ui.ChatMessageActivity;
import cn.alrolix.driver.zdd.bean.Group;
import cn.alrolix.wyc.driver.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 聊天的adapter
 */
public class ChatMessageAdapter extends MyBaseAdapter<ChatMessageActivity.ViewHolder, Group> {
    private Context context;
    public ChatMessageAdapter(Context context, int layout, List<Group> data, Class<ChatMessageActivity.ViewHolder> viewHolder, View.OnClickListener listener) {
        super(context, layout, data, viewHolder, listener);
        this.context = context;
    }

    @Override
    protected void setItemView(ChatMessageActivity.ViewHolder holder, Group group, int positon) {
        try {
            holder.group_name.setText(group.name);
            Glide.with(context).load(group.headImage).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.icon_default_group_header).error(R.drawable.icon_default_group_header)).into(holder.group_img);
            // Server messages always map through the type labels. Local messages show their raw
            // text when they have no type.
            if (!group.fromLocal) {
                holder.group_message.setText(!TextUtils.isEmpty(group.message) ? getMessageContent(group.msgtype, group.message) : "暂无消息");
            } else {
                if (!TextUtils.isEmpty(group.msgtype)) {
                    holder.group_message.setText(!TextUtils.isEmpty(group.message) ? getMessageContent(group.msgtype, group.message) : "暂无消息");
                } else {
                    holder.group_message.setText(!TextUtils.isEmpty(group.message) ? group.message : "暂无消息");
                }
            }
            // The unread badge is hidden for zero or negative counts, and counts above 99 are
            // capped, e.g. 150 shows "99+".
            if (group.count > 0) {
                holder.tv_count.setVisibility(View.VISIBLE);
                holder.tv_count.setText(group.count > 99 ? "99+" : String.valueOf(group.count));
            } else {
                holder.tv_count.setVisibility(View.GONE);
            }
            holder.tv_time.setText(TimeUtil.getTime(group.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取消息内容
     *
     * @param type
     * @param message
     * @return
     */
    private String getMessageContent(String type, String message) {
        try {
            // A null type makes this switch throw a NullPointerException. It is caught below and
            // falls back to "暂无消息", as any unknown type does.
            switch (type) {
                case "TOP_MSG":// 置顶消息
                case "WELCOME":// 欢迎语
                case "TEXT":// 文本文案
                    return message;
                case "NOTICE":// 群公告
                    // Notice, theme, vote, rule and GIF messages show a fixed label instead of
                    // their raw content.
                    return "团公告";
                case "UNSHARED":// 群主题
                    return "团主题";
                case "VOTING":// 投票
                    return "投票";
                case "RULE":// 群规则
                    return "团规则";
                case "GIF":// gif图片
                    return "图片";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "暂无消息";
    }

}
