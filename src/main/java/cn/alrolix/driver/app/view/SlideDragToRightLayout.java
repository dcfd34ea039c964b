package cn.alrolix.driver.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 右滑容器（activity_test）：其中的 SlideImageView 可向右拖动，滑到底松手后滑块复位
 */
public class SlideDragToRightLayout extends RelativeLayout {

    private final SlideTouchHandler touchHandler = new SlideTouchHandler(this, null);

    public SlideDragToRightLayout(Context context) {
        super(context);
    }

    public SlideDragToRightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideDragToRightLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SlideImageView) {
                touchHandler.setHandle(child);
                break;
            }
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
