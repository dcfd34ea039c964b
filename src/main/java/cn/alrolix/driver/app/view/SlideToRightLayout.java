package cn.alrolix.driver.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrolix.wyc.driver.R;

/**
 * 底部“右滑确认”条（layout_bottom_drag_view 的根）：滑块 slide_1 滑到最右松手后回调 OnReleasedListener；
 * 中间文字 tv_bottom_center，右侧文字 tv_right_price。
 */
public class SlideToRightLayout extends RelativeLayout {

    public interface OnReleasedListener {
        void onReleased();
    }

    private OnReleasedListener onReleasedListener;
    private final SlideTouchHandler touchHandler = new SlideTouchHandler(this, new SlideTouchHandler.Callback() {
        @Override
        public void onSlideEnd() {
            if (onReleasedListener != null) {
                onReleasedListener.onReleased();
            }
        }
    });
    private TextView centerText;
    private TextView rightText;

    public SlideToRightLayout(Context context) {
        super(context);
    }

    public SlideToRightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideToRightLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        touchHandler.setHandle(findViewById(R.id.slide_1));
        centerText = findViewById(R.id.tv_bottom_center);
        rightText = findViewById(R.id.tv_right_price);
    }

    public void setOnReleasedListener(OnReleasedListener listener) {
        this.onReleasedListener = listener;
    }

    public void setCenterText(String text) {
        if (centerText != null) {
            centerText.setText(text);
        }
    }

    public void setRightText(String text) {
        if (rightText != null) {
            rightText.setText(text);
        }
    }

    public void setRightChildViewVisible(int visibility) {
        if (rightText != null) {
            rightText.setVisibility(visibility);
        }
    }

    /** 是否允许滑动，不可滑时滑块半透明 */
    public void setEnable(boolean enable) {
        touchHandler.setEnabled(enable);
        View handle = touchHandler.getHandle();
        if (handle != null) {
            handle.setAlpha(enable ? 1f : 0.5f);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return touchHandler.onInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchHandler.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
