/*
 * Paints a blue LinearLayout with a white region whose top edge is a downward-curving wave. init
 * sets the color, fill paint and reusable path once. Each onDraw rebuilds the path from the
 * current size: a curve from the left to the right edge at the margin height, then down both sides
 * to the bottom. Children are drawn after onDraw, so they appear above the white shape.
 */
package cn.alrolix.driver.zdd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.alrolix.driver.app.util.DensityUtil;

public class WaveLayout extends LinearLayout {

    private Paint mPaint;
    private Path mPath;
    private int height,width,margin;
    public WaveLayout(Context context) {
        super(context);
        init();
    }

    public WaveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WaveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public WaveLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // The ends of the curve sit 20 dp below the top.
        margin = DensityUtil.dp2px(20);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setColor(Color.WHITE);
        setBackgroundColor(Color.parseColor("#3474ee"));
        mPath = new Path();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is reused across draws, so it must be cleared before it is rebuilt from the
        // current size.
        mPath.reset();
        //路线起点移动到(0,margin)
        mPath.moveTo(0,margin);
        //控制点在(width/2,150dp)，路线结束点在(width,margin)
        mPath.quadTo(getWidth() / 2, DensityUtil.dp2px(150), getWidth(), margin);
        mPath.lineTo(getWidth(), getHeight());
        mPath.lineTo(0, getHeight());
        //close方法会自动去连接最后一个点和起点
        mPath.close();
        canvas.drawPath(mPath,mPaint);
    }
}
