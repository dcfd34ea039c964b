// Stand-in for the Baidu face SDK sample's FaceRoundView (com.baidu.aip.fl.widget.FaceRoundView): the overlay that
// dims the camera preview outside a central circle where the face goes.
package com.baidu.aip.fl.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class FaceRoundView extends View {
    private final Paint shade = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public FaceRoundView(Context context) {
        this(context, null);
    }

    public FaceRoundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceRoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shade.setColor(Color.WHITE);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        ring.setColor(0xff00baf2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(getWidth(), getHeight()) / 3f;
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        path.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.drawPath(path, shade);
        canvas.drawCircle(cx, cy, r, ring);
    }
}
