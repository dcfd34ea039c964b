package cn.alrolix.driver.app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 在一行 LinearLayout 中生成标签（加价服务等）；可点击的标签回调 OnTagClickListener
 */
public class TagViewHelper {

    public interface TagInfo {
        String getTagText();

        String getTagId();

        boolean isClickable();
    }

    public interface OnTagClickListener {
        void onTagClick(TagInfo tagInfo);
    }

    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_CLICKABLE = Color.parseColor("#3474ee");

    public static void bindTagViews(Context context, LinearLayout container, List<? extends TagInfo> tags,
                                    final OnTagClickListener listener) {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        if (tags == null || tags.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        int pad = DrawableUtil.dp2px(context, 4);
        int margin = DrawableUtil.dp2px(context, 6);
        for (final TagInfo tag : tags) {
            if (tag == null || StringUtil.isEmpty(tag.getTagText())) {
                continue;
            }
            TextView tv = new TextView(context);
            tv.setText(tag.getTagText());
            tv.setTag(tag.getTagId());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setPadding(pad, pad / 2, pad, pad / 2);
            int color = tag.isClickable() ? COLOR_CLICKABLE : COLOR_NORMAL;
            tv.setTextColor(color);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(DrawableUtil.dp2px(context, 2));
            bg.setStroke(1, color);
            tv.setBackground(bg);
            if (tag.isClickable() && listener != null) {
                tv.setOnClickListener(v -> listener.onTagClick(tag));
            } else {
                tv.setClickable(false);
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (container.getChildCount() > 0) {
                lp.leftMargin = margin;
            }
            container.addView(tv, lp);
        }
        if (container.getChildCount() == 0) {
            container.setVisibility(View.GONE);
        }
    }
}
