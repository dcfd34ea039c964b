package cn.alrolix.driver.app.view.pickerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * 滚轮选择器：上下拖动或快速滑动选择一项，停下时吸附到最近的一项并回调 OnItemSelectedListener。
 * 可循环(setCyclic)、可设可见行数(setItemsVisible)、单位文字(setLabel，isCenterLabel 为 true 时只画在中间项)。
 */
public class WheelView extends View {

    private static final int TEXT_COLOR_OUT = 0xFFAFAFAF;
    private static final int TEXT_COLOR_CENTER = 0xFF2A2A2A;
    private static final int DIVIDER_COLOR = 0xFFD5D5D5;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private int itemsVisible = 7;
    private boolean cyclic = true;
    private boolean centerLabel = true;
    private String label;
    private int gravity = Gravity.CENTER;

    /** 相对 currentItem 的滚动偏移（像素），向上为正 */
    private float offset;
    private float lastY;
    private float downY;
    private ValueAnimator animator;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private final GestureDetector gestureDetector;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float sp = getResources().getDisplayMetrics().scaledDensity;
        float textSize = 18 * sp;
        paintOuter.setTextSize(textSize);
        paintOuter.setColor(TEXT_COLOR_OUT);
        paintCenter.setTextSize(textSize);
        paintCenter.setColor(TEXT_COLOR_CENTER);
        paintDivider.setColor(DIVIDER_COLOR);
        paintDivider.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        itemHeight = textSize * 2.2f;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                fling(velocityY);
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        offset = 0;
        if (currentItem >= getItemsCount()) {
            currentItem = Math.max(0, getItemsCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        stopAnimation();
        int count = getItemsCount();
        this.currentItem = count == 0 ? 0 : Math.max(0, Math.min(count - 1, currentItem));
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** 可见行数，偶数时加一使选中项居中 */
    public void setItemsVisible(int visibleCount) {
        if (visibleCount % 2 == 0) {
            visibleCount += 1;
        }
        this.itemsVisible = Math.max(1, visibleCount);
        requestLayout();
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** true：单位只画在中间选中项；false：每一项后面都带单位 */
    public void isCenterLabel(boolean isCenterLabelOnly) {
        this.centerLabel = isCenterLabelOnly;
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defWidth = (int) (100 * getResources().getDisplayMetrics().density);
        int w = resolveSize(defWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize((int) (itemHeight * itemsVisible) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(getPaddingLeft(), top, getWidth() - getPaddingRight(), top, paintDivider);
        canvas.drawLine(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom, paintDivider);
        if (count == 0) {
            return;
        }
        int half = itemsVisible / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            float distance = Math.abs(y - centerY);
            if (distance > itemHeight * (itemsVisible / 2f + 0.5f)) {
                continue;
            }
            boolean isCenter = distance < itemHeight / 2f;
            Paint paint = isCenter ? paintCenter : paintOuter;
            String text = String.valueOf(adapter.getItem(index));
            if (label != null && (!centerLabel || isCenter)) {
                text = text + label;
            }
            float textWidth = paint.measureText(text);
            float x;
            int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (horizontal == Gravity.LEFT || horizontal == Gravity.START) {
                x = getPaddingLeft();
            } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
                x = getWidth() - getPaddingRight() - textWidth;
            } else {
                x = (getWidth() - textWidth) / 2f;
            }
            float baseline = y - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(text, x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return false;
        }
        if (gestureDetector.onTouchEvent(event) && event.getActionMasked() == MotionEvent.ACTION_UP) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                lastY = event.getY();
                downY = lastY;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(lastY - event.getY());
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (animator == null) {
                    float slop = android.view.ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    if (Math.abs(event.getY() - downY) < slop) {
                        // 点击上下某一行：滚到那一行
                        float centerY = getHeight() / 2f;
                        int steps = Math.round((event.getY() - centerY) / itemHeight);
                        smoothScrollTo(steps * itemHeight);
                    } else {
                        smoothScrollTo(Math.round(offset / itemHeight) * itemHeight);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                smoothScrollTo(Math.round(offset / itemHeight) * itemHeight);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** 滚动 dy 像素，跨过整行时更新 currentItem；不循环时停在两端 */
    private void scrollBy(float dy) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        offset += dy;
        while (offset >= itemHeight / 2f) {
            if (!cyclic && currentItem >= count - 1) {
                offset = Math.min(offset, itemHeight / 2f);
                break;
            }
            currentItem = cyclic ? (currentItem + 1) % count : currentItem + 1;
            offset -= itemHeight;
        }
        while (offset <= -itemHeight / 2f) {
            if (!cyclic && currentItem <= 0) {
                offset = Math.max(offset, -itemHeight / 2f);
                break;
            }
            currentItem = cyclic ? (currentItem - 1 + count) % count : currentItem - 1;
            offset += itemHeight;
        }
        invalidate();
    }

    private void fling(float velocityY) {
        float distance = -velocityY * 0.2f;
        float target = offset + distance;
        target = Math.round(target / itemHeight) * itemHeight;
        smoothScrollTo(target);
    }

    /** 平滑滚动到相对当前 offset 坐标系中的 target，结束时吸附并回调 */
    private void smoothScrollTo(final float target) {
        stopAnimation();
        final float start = offset;
        if (Math.abs(target - start) < 0.5f) {
            scrollBy(target - start);
            offset = 0;
            invalidate();
            notifySelected();
            return;
        }
        animator = ValueAnimator.ofFloat(start, target);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration((long) Math.min(600, 150 + Math.abs(target - start) / itemHeight * 40));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private float last = start;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                scrollBy(value - last);
                last = value;
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                if (!canceled) {
                    offset = 0;
                    invalidate();
                    notifySelected();
                }
            }
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            ValueAnimator a = animator;
            animator = null;
            a.cancel();
        }
    }

    private void notifySelected() {
        if (onItemSelectedListener != null && getItemsCount() > 0) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }
}
