/*
 * AMap MapView that records when the map last intercepted a touch and reports whether enough time
 * has passed to allow scaling.
 */
package cn.alrolix.driver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.amap.api.maps.MapView;

public class CustomMapView extends MapView {

    private long opearteMapCurrentTime = 0;

    public CustomMapView(Context context) {
        super(context);
    }

    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        opearteMapCurrentTime = System.currentTimeMillis();
        return super.onInterceptTouchEvent(ev);
    }

    public boolean canScale() {
        long currentTime = System.currentTimeMillis();
        long distance = currentTime - opearteMapCurrentTime;
        // A stored time of 0 means no touch yet, so scaling is allowed. Otherwise more than 10 s
        // must pass: a touch at t checked at t+10000 ms gives 0, not above 0, so false; t+10001
        // gives true.
        if (opearteMapCurrentTime == 0) return true;
        return (distance - 10 * 1000 > 0);
    }

    public void setOperteMapCurrentTime(long currentTime) {
        // Passing 0 makes canScale return true at once.
        opearteMapCurrentTime = currentTime;
    }
}
