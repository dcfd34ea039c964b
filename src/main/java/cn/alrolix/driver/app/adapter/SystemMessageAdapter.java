package cn.alrolix.driver.app.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrolix.driver.app.util.CalendarUtil;
import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.user.bean.MessageDetail;
import cn.alrolix.wyc.driver.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 消息适配器--系统消息
 */
public class SystemMessageAdapter extends MyBaseAdapter<SystemMessageAdapter.ViewHolder, MessageDetail> {
    public SystemMessageAdapter(Context context, List<MessageDetail> data, Class<ViewHolder> viewHolder, View.OnClickListener listener) {
        // The layout is fixed, so the holder's field names must match the views in
        // list_item_trip_message.
        super(context, R.layout.list_item_trip_message, data, viewHolder, listener);
    }

    @Override
    protected void setItemView(ViewHolder holder, MessageDetail model, int positon) {
        try {
            holder.tv_title.setText(StringUtil.getString(model.title));
            holder.tv_date.setText(CalendarUtil.getNewDayString(model.sendtime, "MM月dd日 HH:mm"));
            // Messages with a URL show the synopsis and a "details" entry. Others render their
            // content as HTML.
            if (StringUtil.isNotEmpty(model.url)) {
                holder.v_look_detail.setVisibility(View.VISIBLE);
                holder.tv_content.setText(model.synopsis);
            } else {
                holder.v_look_detail.setVisibility(View.GONE);
                holder.tv_content.setText(Html.fromHtml(model.getShowContent()));
            }

            // Level "2" gets a gray background, and every other level, including null, gets white.
            if ("2".equals(model.level)) {
                holder.v_message_item.setBackgroundResource(R.drawable.bg_item_rectangle_gray_5);
            } else {
                holder.v_message_item.setBackgroundResource(R.drawable.bg_item_rectangle_white_5);
            }
            // The top image is hidden when there is no picture. This keeps a recycled row from
            // showing the previous item's image.
            if (StringUtil.isNotEmpty(model.picture)) {
                holder.iv_top.setVisibility(View.VISIBLE);
                // The 5dp corner radius is converted to pixels.
                Glide.with(context).load(model.picture).apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(5)))).into(holder.iv_top);
            } else {
                holder.iv_top.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class ViewHolder {
        public TextView tv_date, tv_content, tv_title;
        public View v_look_detail;
        public ImageView iv_top;
        public View v_message_item;
    }
}
