package cn.alrolix.driver.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 描边文字：先用描边色画一遍加粗的描边字，再画正常文字，地图标注上的文字更清晰
 */
public class StrokeTextView extends TextView {

    private final TextView outlineView;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        outlineView = new TextView(context, attrs, defStyleAttr);
        TextPaint paint = outlineView.getPaint();
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        outlineView.setTextColor(Color.WHITE);
        outlineView.setGravity(getGravity());
    }

    @Override
    public void setLayoutParams(android.view.ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        if (outlineView != null) {
            outlineView.setLayoutParams(params);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence text = getText();
        if (outlineView.getText() == null || !outlineView.getText().equals(text)) {
            outlineView.setText(text);
            postInvalidate();
        }
        outlineView.setTextSize(0, getTextSize());
        outlineView.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        outlineView.measure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        outlineView.layout(left, top, right, bottom);
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        outlineView.draw(canvas);
        super.onDraw(canvas);
    }
}
