package cn.alrolix.driver.app.view;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 三个右滑控件共用的拖动逻辑：按住滑块向右拖，松手时超过可滑距离的 80% 算滑到底，
 * 滑块回到起点并回调 onSlideEnd；否则滑块弹回。
 */
class SlideTouchHandler {

    interface Callback {
        void onSlideEnd();
    }

    private final ViewGroup parent;
    private final Callback callback;
    private View handle;
    private boolean enabled = true;
    private boolean dragging;
    private float downX;
    private final Rect handleRect = new Rect();

    SlideTouchHandler(ViewGroup parent, Callback callback) {
        this.parent = parent;
        this.callback = callback;
    }

    void setHandle(View handle) {
        this.handle = handle;
    }

    View getHandle() {
        return handle;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            reset();
        }
    }

    boolean isEnabled() {
        return enabled;
    }

    /** 滑块在 parent 坐标系中的位置（不含拖动的平移），滑块可以嵌在子容器里 */
    private Rect handleRect() {
        handleRect.set(0, 0, handle.getWidth(), handle.getHeight());
        if (handle.getParent() != null) {
            parent.offsetDescendantRectToMyCoords(handle, handleRect);
        }
        return handleRect;
    }

    private float maxOffset() {
        if (handle == null) {
            return 0;
        }
        return Math.max(0, parent.getWidth() - parent.getPaddingRight() - handleRect().right);
    }

    private boolean hitHandle(MotionEvent ev) {
        if (handle == null || handle.getVisibility() != View.VISIBLE) {
            return false;
        }
        float x = ev.getX() - handle.getTranslationX();
        float y = ev.getY();
        Rect r = handleRect();
        // 命中范围放宽到滑块左右各一个滑块宽度，便于按住
        int slop = handle.getWidth();
        return x >= r.left - slop && x <= r.right + slop
                && y >= r.top - slop && y <= r.bottom + slop;
    }

    boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && enabled && hitHandle(ev)) {
            dragging = true;
            downX = ev.getX();
            return true;
        }
        return dragging;
    }

    boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!enabled || !hitHandle(ev)) {
                    return false;
                }
                dragging = true;
                downX = ev.getX();
                if (parent.getParent() != null) {
                    parent.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                float dx = Math.max(0, Math.min(maxOffset(), ev.getX() - downX));
                handle.setTranslationX(dx);
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                float max = maxOffset();
                boolean reached = max > 0 && handle.getTranslationX() >= max * 0.8f;
                if (reached) {
                    handle.setTranslationX(0);
                    if (callback != null) {
                        callback.onSlideEnd();
                    }
                } else {
                    handle.animate().translationX(0).setDuration(200).start();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                reset();
                return true;
        }
        return dragging;
    }

    void reset() {
        if (handle != null) {
            handle.animate().cancel();
            handle.setTranslationX(0);
        }
    }
}
