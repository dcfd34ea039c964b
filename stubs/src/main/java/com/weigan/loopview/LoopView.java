// Stand-in for LoopView (com.weigan.loopview.LoopView): a wheel picker showing a list of strings, the selected one
// in the middle. Dragging moves the selection item by item; when the finger lifts, the listener gets the new index.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final List<String> items = new ArrayList<>();
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final float itemHeight;
    private int selected;
    private float dragOffset;
    private float downY;
    private int downSelected;
    private OnItemSelectedListener listener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(0xff313131);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(textSize);
        outerPaint.setColor(0xffafafaf);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xffd5d5d5);
        itemHeight = textSize * 2.4f;
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        if (selected >= items.size()) {
            selected = Math.max(0, items.size() - 1);
        }
        invalidate();
    }

    public void setCurrentPosition(int position) {
        if (position >= 0 && (position < items.size() || items.isEmpty())) {
            selected = position;
            invalidate();
        }
    }

    public int getSelectedItem() {
        return selected;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = resolveSize((int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawLine(0, cy - itemHeight / 2, getWidth(), cy - itemHeight / 2, linePaint);
        canvas.drawLine(0, cy + itemHeight / 2, getWidth(), cy + itemHeight / 2, linePaint);
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = selected + i;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = cy + i * itemHeight + dragOffset;
            canvas.drawText(items.get(index), cx, y + baseline, i == 0 && dragOffset == 0 ? centerPaint : outerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downSelected = selected;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - downY;
                int steps = Math.round(-dy / itemHeight);
                selected = Math.max(0, Math.min(items.size() - 1, downSelected + steps));
                dragOffset = (downSelected - selected) * itemHeight + dy;
                dragOffset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, dragOffset));
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                if (Math.abs(event.getY() - downY) < itemHeight / 4 && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A tap above or below the middle moves to that item.
                    int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    selected = Math.max(0, Math.min(items.size() - 1, selected + steps));
                    performClick();
                }
                if (listener != null) {
                    final int index = selected;
                    post(() -> listener.onItemSelected(index));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
