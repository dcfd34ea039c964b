/*
 * A TextView that paints a filled circle centered in its bounds and draws its text centered over
 * that circle, in place of TextView's own text drawing. onSizeChanged supplies the circle geometry
 * and setText supplies the text offsets, and onDraw combines both.
 */
package cn.alrolix.driver.intercity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class CircleTextView extends TextView {
    private Paint mPaint = new Paint();
    private int radius;
    private int width;
    private int height;
    private Rect rect;
    private int offsetY = 0;
    private int offsetX = 0;

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rect = new Rect(0, 0, 0, 0);
        init();
}

    private void init() {
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setColor(Color.parseColor("#50000000"));
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CircleTextView(Context context) {
        this(context, null);
        // -1 is opaque white as an ARGB int, and only this constructor sets the text paint to it.
        getPaint().setColor(-1);
}

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        radius = Math.min(w, h) / 2;
}

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        if (!TextUtils.isEmpty(text)) {
            // setText can run from the TextView constructor before this class's field initializers
            // have run, so rect may still be null at that point.
            if (rect == null) {
                rect = new Rect(0, 0, 0, 0);
            }
            getPaint().getTextBounds(text.toString(),0,text.length(),rect);
            //rect.bottom 到baseline的距离
            offsetY = (rect.top+rect.bottom)/2;
            offsetX = (rect.right+rect.left)/2;
        }
}

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle((float)
                (width / 2), (float) (height / 2),(float) radius, mPaint);
        // super.onDraw is never called, so only this circle and this text appear.
        canvas.drawText(getText().toString(), (float) (width / 2 - offsetX), (float) (height / 2 - offsetY), getPaint());
}

}
