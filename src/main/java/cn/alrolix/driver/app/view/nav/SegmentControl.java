package cn.alrolix.driver.app.view.nav;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 分段选择控件：一排等宽的分段，点击某段即选中并回调 OnSegmentControlClickListener。
 * 分段文字用 setText(String[]) 设置；布局里也可写 android:text="段一|段二"。
 */
public class SegmentControl extends LinearLayout {

    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final int COLOR_SELECTED = 0xFF3B7BFF;

    private OnSegmentControlClickListener listener;
    private int selectedIndex = 0;
    private String[] texts = new String[0];

    public SegmentControl(Context context) {
        super(context);
        init(null);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SegmentControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void init(AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(4));
        bg.setStroke(dp(1), COLOR_SELECTED);
        bg.setColor(Color.TRANSPARENT);
        setBackground(bg);
        if (attrs != null) {
            String text = null;
            int resId = attrs.getAttributeResourceValue(ANDROID_NS, "text", 0);
            if (resId != 0) {
                text = getResources().getString(resId);
            } else {
                text = attrs.getAttributeValue(ANDROID_NS, "text");
            }
            if (text != null && text.length() > 0) {
                setText(text.split("\\|"));
            }
        }
    }

    public void setText(String[] texts) {
        this.texts = texts == null ? new String[0] : texts;
        removeAllViews();
        for (int i = 0; i < this.texts.length; i++) {
            final int index = i;
            TextView tv = new TextView(getContext());
            tv.setText(this.texts[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setSingleLine(true);
            tv.setPadding(dp(8), dp(6), dp(8), dp(6));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedIndex(index);
                    if (listener != null) {
                        listener.onSegmentControlClick(index);
                    }
                }
            });
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (selectedIndex >= this.texts.length) {
            selectedIndex = 0;
        }
        refreshState();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        selectedIndex = index;
        refreshState();
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
        this.listener = listener;
    }

    private void refreshState() {
        int count = getChildCount();
        float r = dp(4);
        for (int i = 0; i < count; i++) {
            TextView tv = (TextView) getChildAt(i);
            boolean selected = i == selectedIndex;
            tv.setSelected(selected);
            tv.setTextColor(selected ? Color.WHITE : COLOR_SELECTED);
            if (selected) {
                GradientDrawable d = new GradientDrawable();
                d.setColor(COLOR_SELECTED);
                float left = i == 0 ? r : 0;
                float right = i == count - 1 ? r : 0;
                d.setCornerRadii(new float[]{left, left, right, right, right, right, left, left});
                tv.setBackground(d);
            } else {
                tv.setBackground(null);
            }
        }
    }
}
