/*
 * Compound view that inflates a speed layout with two alternative panels, normal and over-speed,
 * and writes the latest speed into both. setSpeed stores the value and refreshes the view. Which
 * panel is shown depends on the limit held by the SpeedPresent singleton, which is read again at
 * each refresh.
 */
package cn.alrolix.driver.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrolix.driver.common.present.SpeedPresent;
import cn.alrolix.wyc.driver.R;

public class SpeedView extends RelativeLayout {

    private Context mContext;
    private RelativeLayout rl_normal_speed;
    private RelativeLayout rl_over_speed;
    private TextView tv_normal_speed;
    private TextView tv_over_speed;

    private int currentSpeed;

    public SpeedView(Context context) {
        this(context, null);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating must come before init, because init looks up the child views that this inflate
        // adds to the layout.
        LayoutInflater.from(context).inflate(R.layout.view_speed_show, this);
        this.mContext = context;
        init();
    }

    private void init() {
        rl_normal_speed = findViewById(R.id.rl_normal_speed);
        rl_over_speed = findViewById(R.id.rl_over_speed);
        tv_normal_speed = findViewById(R.id.tv_normal_speed);
        tv_over_speed = findViewById(R.id.tv_over_speed);
    }

    public void setSpeed(int speed) {
        currentSpeed = speed;
        showSpeed();
    }

    private void showSpeed() {
        // Both texts are kept current, so switching panels never shows a stale number.
        tv_normal_speed.setText(String.valueOf(currentSpeed));
        tv_over_speed.setText(String.valueOf(currentSpeed));

        // A limit of 0 keeps the normal panel. For example, with a limit of 60, a speed of 61
        // shows the over-speed panel and a speed of 60 stays normal.
        if (currentSpeed > SpeedPresent.getInstance().getSpeedLimit() && SpeedPresent.getInstance().getSpeedLimit() != 0) {
            rl_normal_speed.setVisibility(GONE);
            rl_over_speed.setVisibility(VISIBLE);
        } else {
            rl_normal_speed.setVisibility(VISIBLE);
            rl_over_speed.setVisibility(GONE);
        }
    }
}
