package cn.alrolix.driver.user.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 相机预览 + 遮罩:预览铺满控件,遮罩框(水平居中,距顶部 top)以外的区域蒙上半透明黑色。
 * 预览的相机由 CameraHelper 管理。
 */
public class MaskSurfaceView extends FrameLayout implements SurfaceHolder.Callback {

    private final SurfaceView surfaceView;
    private final MaskView maskView;
    private int maskWidth, maskHeight, maskTop;

    public MaskSurfaceView(Context context) {
        this(context, null);
    }

    public MaskSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView = new MaskView(context);
        addView(maskView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置遮罩框大小和上边距(像素)
     */
    public void setMaskSizeTop(int width, int height, int top) {
        this.maskWidth = width;
        this.maskHeight = height;
        this.maskTop = top;
        updateMask();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMask();
    }

    private Rect maskRect() {
        int w = getWidth(), h = getHeight();
        if (w <= 0 || h <= 0 || maskWidth <= 0 || maskHeight <= 0) {
            return null;
        }
        int mw = Math.min(maskWidth, w);
        int mh = Math.min(maskHeight, h);
        int left = (w - mw) / 2;
        int top = Math.max(0, Math.min(maskTop, h - mh));
        return new Rect(left, top, left + mw, top + mh);
    }

    private void updateMask() {
        Rect rect = maskRect();
        maskView.rect = rect;
        maskView.invalidate();
        CameraHelper.getInstance().setMaskRect(rect, getWidth(), getHeight());
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        CameraHelper.getInstance().setMaskRect(maskRect(), getWidth(), getHeight());
        CameraHelper.getInstance().setSurface(getContext(), holder, getWidth(), getHeight());
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        CameraHelper.getInstance().surfaceDestroyed(holder);
    }

    private static class MaskView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect;

        MaskView(Context context) {
            super(context);
            paint.setColor(Color.argb(0x99, 0, 0, 0));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth(), h = getHeight();
            if (rect == null) {
                return;
            }
            canvas.drawRect(0, 0, w, rect.top, paint);
            canvas.drawRect(0, rect.bottom, w, h, paint);
            canvas.drawRect(0, rect.top, rect.left, rect.bottom, paint);
            canvas.drawRect(rect.right, rect.top, w, rect.bottom, paint);
        }
    }
}
