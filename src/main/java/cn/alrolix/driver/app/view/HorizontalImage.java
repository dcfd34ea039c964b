/*
 * An ImageView that, while dragged, scrolls its parent's content so the image slides horizontally
 * between its start and the parent's inner right edge. Touch moves adjust the parent's scroll
 * offset with clamping at both ends; on release, a Scroller animates the parent either back to the
 * start or on to the end, depending on whether the image passed the parent's midpoint. Reaching
 * the end side calls the custom OnClickListener once; restore() animates back and rearms it.
 * onWindowFocusChanged must have run before the first touch, since it supplies the parent
 * reference and width.
 */
package cn.alrolix.driver.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Scroller;

public class HorizontalImage extends ImageView {

    /**
     * Set in onWindowFocusChanged and read on every touch.
     */
    private ViewGroup mParentView;
    private int lastX;
    private int x;
    private int deltaX;
    private Scroller mScroller;
    /**
     * Parent width minus its horizontal padding: the room the image can travel in.
     */
    private int mParentWidth;
    private OnClickListener onClickListener;
    /**
     * Lets the listener fire once per slide; restore() resets it.
     */
    private boolean canClick = true;

    public HorizontalImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalImage(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Drives the parent's scroll animation through computeScroll.
        mScroller = new Scroller(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        mParentView = (ViewGroup) getParent();
        // Re-read whenever focus changes, so it follows the parent's latest measured size.
        mParentWidth = mParentView.getMeasuredWidth()
                - mParentView.getPaddingLeft() - mParentView.getPaddingRight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // lastX is not updated on moves; because the image moves with the parent's scroll,
                // each move's x in view coordinates still reflects only the finger movement not
                // yet applied.
                lastX = (int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                x = (int) event.getX();
                deltaX = x - lastX;
                // 最左侧
                if (-mParentView.getScrollX() + getWidth() == mParentWidth
                        && deltaX < 0)
                    return true;
                // 最右侧
                else if (mParentView.getScrollX() - deltaX > 0) {
                    ((View)getParent()).scrollTo(0, 0);
                    // 中间
                } else if (-mParentView.getScrollX() + deltaX + getWidth() > mParentWidth) {
                    ((View)getParent()).scrollTo(-mParentWidth + getWidth(), 0);
                    // 中间
                } else {
                    ((View)getParent()).scrollBy(-deltaX, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                // 最左侧
                if (-mParentView.getScrollX() + getWidth() == mParentWidth
                        && deltaX < 0)
                    return true;
                View view = (View) this.getParent();
                // 回弹
                if (-mParentView.getScrollX() + deltaX + getWidth() < mParentView
                        .getMeasuredWidth() / 2) {
                    mScroller.startScroll(view.getScrollX(), 0, -view
                            .getScrollX(), 0, 500);
                } else
                // 回弹后弹出菜单
                {
                    Log.e("<<<<<<<<<<<<<<<<<<<<", canClick+"");
                    // Target is scrollX plus (width - parentWidth - scrollX), i.e. a scroll of
                    // width - parentWidth, the end position.
                    mScroller
                            .startScroll(view
                                            .getScrollX(),
                                    0,
                                    -mParentView
                                            .getScrollX()
                                            + this.getWidth() - mParentWidth, 0,
                                    500);

                    if(onClickListener==null){
                        Log.e("<<<<<<<<<<2<<<<<<<<<<", canClick+"");
                    }
                    // canClick blocks repeat calls from later releases until restore().
                    if (onClickListener != null && canClick) {
                        canClick = false;
                        onClickListener.onClick();
                        Log.e("<<<<<<<<<<1<<<<<<<<<<", canClick+"");
                    }
                }
                // Starts the frame loop that calls computeScroll.
                invalidate();
                break;
        }
        // Consumes every event so this view keeps receiving the whole gesture.
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // True while the animation runs; each frame scrolls the parent and requests another frame.
        if (mScroller.computeScrollOffset()) {
            ((View) this.getParent()).scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }

    /**
     * Shadows View.OnClickListener inside this class, so setOnClickListener below is a separate
     * overload, fired on sliding past the midpoint rather than on a tap.
     */
    public interface OnClickListener {
        public void onClick();
    }

    /**
     * 让菜单自动回弹
     */
    public void restore() {
        // Builds the animation from this view's own scroll offset, and computeScroll applies each
        // step to the parent.
        mScroller.startScroll(-this.getScrollX(), 0, this.getScrollX(), 0, 500);
        invalidate();
        canClick = true;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
