/*
 * Builds a full-width card 120 dp tall, with 12 dp side margins, a 10 dp top margin and 15 dp
 * padding, and exposes setters that write to its time, title, content and action TextViews.
 */
package cn.alrolix.driver.netcar.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrolix.driver.app.util.DrawableUtil;
import cn.alrolix.wyc.driver.R;

public class ReminderView extends RelativeLayout {

    /**
     * Kept for the dp-to-pixel conversions in initView, which the constructor calls.
     */
    private Context mContext;

    private TextView tvTime;
    private TextView tvMainTitle;
    private TextView tvContent;
    private TextView tvActionTitle;
    private RelativeLayout rlContent;
    private ImageView imgClose;

    private OnReminderCloseListener onReminderCloseListener;

    public void setOnReminderCloseListener(OnReminderCloseListener onReminderCloseListener) {
        this.onReminderCloseListener = onReminderCloseListener;
    }

    public interface OnReminderCloseListener {
        public void onReminderClose();
    }


    public ReminderView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * Sets RelativeLayout.LayoutParams directly, so this code fixes the card's size and margins
     * rather than any parent XML; the bottom margin is 0.
     */
    private void initView() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(120));
        layoutParams.setMargins(dpToPx(12), dpToPx(10), dpToPx(12), 0);
        setLayoutParams(layoutParams);
        setBackgroundResource(R.drawable.circle_bg_unorver_order);
        setPadding(dpToPx(15), dpToPx(15), dpToPx(15), dpToPx(15));
    }

    /**
     * Converts against mContext, so it depends on the constructor assigning that field before
     * initView runs.
     */
    private int dpToPx(float dpVal) {
        return DrawableUtil.dp2px(mContext, dpVal);
    }

    public void setMainTitle(String MainTitle){
        this.tvMainTitle.setText(MainTitle);
    }

    public void setTime(String time){
        this.tvTime.setText(time);
    }

    public void setContent(String content){
        this.tvContent.setText(content);
    }

    public void setActionTitle(String ActionTitle){
        this.tvActionTitle.setText(ActionTitle);
    }

}
