package cn.alrolix.driver.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 订单详情底部改变行程状态的滑动条：左侧滑块向右滑到底松手后回调 OnReleasedListener。
 * 布局里有子 View 时第一个子 View 作滑块，否则自带一个白色圆角箭头滑块。
 */
public class SlideRightViewDragLayout extends FrameLayout {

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

    public SlideRightViewDragLayout(Context context) {
        super(context);
        ensureHandle();
    }

    public SlideRightViewDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideRightViewDragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureHandle();
    }

    private void ensureHandle() {
        if (getChildCount() > 0) {
            touchHandler.setHandle(getChildAt(0));
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        ImageView handle = new ImageView(getContext());
        handle.setImageResource(android.R.drawable.ic_media_play);
        handle.setScaleType(ImageView.ScaleType.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(6 * density);
        handle.setBackground(bg);
        LayoutParams lp = new LayoutParams((int) (56 * density), LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        int margin = (int) (4 * density);
        lp.setMargins(margin, margin, margin, margin);
        addView(handle, lp);
        touchHandler.setHandle(handle);
    }

    public void setOnReleasedListener(OnReleasedListener listener) {
        this.onReleasedListener = listener;
    }

    public void setBackgroudResource(int resId) {
        setBackgroundResource(resId);
    }

    /** 滑块显示与否；隐藏时不能滑动 */
    public void setDragVisible(int visibility) {
        View handle = touchHandler.getHandle();
        if (handle != null) {
            handle.setVisibility(visibility);
        }
        touchHandler.setEnabled(visibility == View.VISIBLE);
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
