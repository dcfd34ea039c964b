/*
 * Clips an AppCompat image view to a rounded rectangle before the image is drawn. onLayout caches
 * the view's size, and onDraw builds the outline from that size and the current radius. The radius
 * starts at 15 pixels; setImageViewRadius replaces it with a dp value converted to pixels, so call
 * it before the next draw.
 */
package cn.alrolix.driver.zdd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends androidx.appcompat.widget.AppCompatImageView{

    /**
     * Cached in onLayout so that onDraw can build the outline without querying the size again.
     */
    private float width,height;
    /**
     * Pixels, not dp, until setImageViewRadius converts a dp value.
     */
    private float radius = 15;
    private Context context;

    public RoundImageView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        this.context = context;
        //API 18 以下使用软件绘制
        if(Build.VERSION.SDK_INT <  Build.VERSION_CODES.JELLY_BEAN_MR2){
            // Canvas.clipPath is not supported on hardware-accelerated canvases before API 18, so
            // the view falls back to a software layer there.
            this.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        }
    }

    public RoundImageView(Context context){
        // The one- and two-argument constructors both chain to the three-argument one, so the
        // layer-type check runs for every construction path.
        this(context,null);
        this.context = context;
    }

    public RoundImageView(Context context,AttributeSet attrs)
    {
        this(context, attrs,0);
        this.context = context;
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {

        // The outline is only built when both sides exceed the radius. A smaller view is drawn
        // unclipped, because its corner curves would overlap.
        if(width > radius && height> radius){
            Path path = new Path();
            // 从上边左侧圆角结束处开始，向右
            path.moveTo(radius, 0);
            // Each corner is a quadratic curve whose control point is the corner itself. This
            // gives a rounded corner that starts and ends radius pixels from the corner.
            path.lineTo(width - radius, 0);
            // 右上角圆弧
            path.quadTo(width, 0, width, radius);
            // 右边，向下
            path.lineTo(width, height - radius);
            // 右下角圆弧
            path.quadTo(width, height, width - radius, height);
            // 下边，向左
            path.lineTo(radius, height);
            // 左下角圆弧
            path.quadTo(0, height, 0, height - radius);
            // 左边，向上
            path.lineTo(0, radius);
            // 左上角圆弧
            path.quadTo(0, 0, radius, 0);

            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
    public  int dip2px(Context context, float dipValue)
    {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.05 gives 20.5 + 0.5 = 21.
        return (int) (dipValue * scale + 0.5f);
    }
    public void setImageViewRadius(Context context ,float rad)
    {
        radius = dip2px(context,rad);
    }
}
