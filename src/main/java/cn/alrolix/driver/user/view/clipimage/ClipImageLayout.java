package cn.alrolix.driver.user.view.clipimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.RelativeLayout;

/**
 * 图片裁剪区:图片可双指缩放、拖动,中间为裁剪框(宽为控件宽度减去左右边距,
 * 高按证件比例 HEIGHT_RATIO),框外蒙上半透明黑色。图片始终覆盖裁剪框。
 * clip() 返回框内的图片(按原图分辨率)。
 */
public class ClipImageLayout extends RelativeLayout {

    // 证件(85.6mm x 54mm)高宽比
    private static final float HEIGHT_RATIO = 54f / 85.6f;
    private static final float MAX_SCALE = 5f;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final RectF frame = new RectF();
    private final RectF tmp = new RectF();
    private final int horizontalPadding;
    private Bitmap bitmap;
    private boolean initialized;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
        horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                getResources().getDisplayMetrics());
        maskPaint.setColor(Color.argb(0xAA, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f,
                getResources().getDisplayMetrics()));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float current = currentScale();
                float max = minScale() * MAX_SCALE;
                if (current * factor > max) {
                    factor = max / current;
                }
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepCovered();
                invalidate();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                matrix.postTranslate(-distanceX, -distanceY);
                keepCovered();
                invalidate();
                return true;
            }
        });
    }

    /**
     * 设置要裁剪的图片
     */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        initialized = false;
        layoutImage();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initialized = false;
        layoutImage();
    }

    private void computeFrame() {
        float width = getWidth() - 2f * horizontalPadding;
        float height = width * HEIGHT_RATIO;
        if (height > getHeight()) {
            height = getHeight();
            width = height / HEIGHT_RATIO;
        }
        float left = (getWidth() - width) / 2f;
        float top = (getHeight() - height) / 2f;
        frame.set(left, top, left + width, top + height);
    }

    /**
     * 初始:图片刚好覆盖裁剪框并居中
     */
    private void layoutImage() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        computeFrame();
        if (bitmap == null || initialized) {
            return;
        }
        float scale = minScale();
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2f,
                frame.centerY() - bitmap.getHeight() * scale / 2f);
        initialized = true;
    }

    private float minScale() {
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return 1f;
        }
        return Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * 缩放不小于覆盖裁剪框的比例,并且图片边缘不进入裁剪框
     */
    private void keepCovered() {
        if (bitmap == null) {
            return;
        }
        float min = minScale();
        float current = currentScale();
        if (current < min) {
            matrix.postScale(min / current, min / current, frame.centerX(), frame.centerY());
        }
        tmp.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(tmp);
        float dx = 0, dy = 0;
        if (tmp.left > frame.left) dx = frame.left - tmp.left;
        else if (tmp.right < frame.right) dx = frame.right - tmp.right;
        if (tmp.top > frame.top) dy = frame.top - tmp.top;
        else if (tmp.bottom < frame.bottom) dy = frame.bottom - tmp.bottom;
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, null);
        }
        int w = getWidth(), h = getHeight();
        canvas.drawRect(0, 0, w, frame.top, maskPaint);
        canvas.drawRect(0, frame.bottom, w, h, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, maskPaint);
        canvas.drawRect(frame, borderPaint);
    }

    /**
     * 裁剪:返回裁剪框内的原图部分;未设置图片时返回 null
     */
    public Bitmap clip() {
        if (bitmap == null) {
            return null;
        }
        if (!initialized) {
            layoutImage();
        }
        if (!initialized) {
            // 控件尚未布局:返回整张图
            return bitmap;
        }
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return bitmap;
        }
        tmp.set(frame);
        inverse.mapRect(tmp);
        int left = Math.max(0, Math.round(tmp.left));
        int top = Math.max(0, Math.round(tmp.top));
        int right = Math.min(bitmap.getWidth(), Math.round(tmp.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(tmp.bottom));
        if (right <= left || bottom <= top) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }
}
