/*
 * A text view with a highlighted state. showBottomLine sets the flag, the text color and the size,
 * and onDraw then paints a thick rounded line after the normal text drawing.
 */
package cn.alrolix.driver.intercity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import cn.alrolix.driver.app.util.DensityUtil;

public class UnderLineTextView extends AppCompatTextView {
    /**
     * The paint is set up identically in every constructor, and the round cap extends each end of
     * the line by half the stroke width.
     */
    private Paint mPaint;
    private boolean visible = false;

    public UnderLineTextView(Context context) {
        super(context);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#ff7e02"));
        mPaint.setStrokeWidth(DensityUtil.dp2px(8.0f));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public UnderLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#ff7e02"));
        mPaint.setStrokeWidth(DensityUtil.dp2px(8.0f));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public UnderLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#ff7e02"));
        mPaint.setStrokeWidth(DensityUtil.dp2px(8.0f));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (visible) {
            // The line's y is 2 dp below getHeight(), which lies outside the view's own bounds,
            // and the line runs 20 px past the right edge.
            canvas.drawLine(0, getHeight() + DensityUtil.dp2px(2.0f), getWidth() + 20, getHeight() + DensityUtil.dp2px(2.0f), mPaint);
        }
    }

    public void showBottomLine(boolean showLine) {
        visible = showLine;
        setTextColor(Color.parseColor(visible ? "#ff8000" : "#999999"));
        // invalidate redraws for the color and line change, and the size change that follows also
        // makes TextView lay out again.
        invalidate();
        setTextSize(TypedValue.COMPLEX_UNIT_SP,visible ? (float) 18 : 16);
    }
}
