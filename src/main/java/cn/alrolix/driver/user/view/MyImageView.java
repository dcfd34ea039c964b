package cn.alrolix.driver.user.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 拍照取景框:在控件四角画出直角边框,框的颜色由 setbagColor 选择,
 * setMaringTop 为取景框距控件顶部的距离(与遮罩框对齐)。
 */
public class MyImageView extends ImageView {

    // 0 白, 1 绿, 2 红, 3 蓝(默认)
    private static final int[] COLORS = {Color.WHITE, Color.parseColor("#19BE6B"),
            Color.parseColor("#F25C5C"), Color.parseColor("#3474EE")};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int marginTop;

    public MyImageView(Context context) {
        this(context, null);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                context.getResources().getDisplayMetrics()));
        paint.setColor(COLORS[3]);
    }

    public void setbagColor(int index) {
        paint.setColor(COLORS[Math.max(0, Math.min(COLORS.length - 1, index))]);
        invalidate();
    }

    public void setMaringTop(int top) {
        this.marginTop = top;
        // 与遮罩框对齐:设置在父布局中的上边距
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) getLayoutParams()).topMargin = marginTop;
            requestLayout();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2;
        float left = half, top = half, right = getWidth() - half, bottom = getHeight() - half;
        float len = Math.min(getWidth(), getHeight()) / 8f;
        // 四个角
        canvas.drawLine(left, top, left + len, top, paint);
        canvas.drawLine(left, top, left, top + len, paint);
        canvas.drawLine(right - len, top, right, top, paint);
        canvas.drawLine(right, top, right, top + len, paint);
        canvas.drawLine(left, bottom, left + len, bottom, paint);
        canvas.drawLine(left, bottom - len, left, bottom, paint);
        canvas.drawLine(right - len, bottom, right, bottom, paint);
        canvas.drawLine(right, bottom - len, right, bottom, paint);
    }
}
