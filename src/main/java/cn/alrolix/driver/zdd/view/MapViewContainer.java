/*
 * Wraps an AMap MapView, which must be its first child, and decides which touches the map
 * receives. onInterceptTouchEvent passes downs, ups and multi-finger moves to the map, and takes
 * single-finger moves only while intercept is true. Gestures it takes reach onTouchEvent, which
 * converts each point to a LatLng through the map projection and reports it, together with the
 * previous point, to the OnClickLatLngListener. lastPoint and singleFinger are tracked so that
 * lifting one of two fingers does not produce a jump.
 */
package cn.alrolix.driver.zdd.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;

public class MapViewContainer extends FrameLayout {
    private Point lastPoint = new Point();//上一次事件的坐标点
    private Point currentPoint = new Point();

    // 单指移动时是否拦截事件
    private boolean intercept;
    /**
     * Becomes false when a second finger lifts and stays false until the next single-pointer move
     * resets lastPoint.
     */
    boolean singleFinger = true;

    private AMap aMap;

    public MapViewContainer(Context context) {
        super(context);
    }

    public MapViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 子布局加载完成时调用，然后在子布局MapView中获取AMap对象的引用
        MapView mapView = (MapView) getChildAt(0);
        aMap = mapView.getMap();
    }

    /**
     * 重写父布局onInterceptTouchEvent,控制地图的手势操作，单指移动时按intercept决定是否拦截，其余交给地图处理
     *
     * @param ev
     * @return
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastPoint.x = (int) ev.getX();
                lastPoint.y = (int) ev.getY();
                // Returning false keeps the map receiving the gesture, while the down position is
                // still recorded.
                return false;
            case MotionEvent.ACTION_UP:
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                return false;
            case MotionEvent.ACTION_MOVE:
                if (ev.getPointerCount() > 1) {
                    return false;
                }
                // Returning true here sends the rest of the gesture to onTouchEvent, and the map
                // receives ACTION_CANCEL.
                return intercept;
            default:
                return super.onInterceptTouchEvent(ev);
        }
    }

    /**
     * 如果事件被拦截，那么走到此方法
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Point touchPoint = new Point((int) event.getX(), (int) event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastPoint = touchPoint;
                break;
            case MotionEvent.ACTION_MOVE:
                // On the first single-finger move after a finger lifts, the base point is reset
                // and nothing is reported, so no delta is measured from the other finger's
                // position.
                if (!singleFinger && event.getPointerCount() == 1) {
                    lastPoint = touchPoint;
                    singleFinger  = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_POINTER_UP:
                lastPoint = touchPoint;
                singleFinger = false;
                break;
        }

        // getX/getY read the first pointer, and the listener is only called when exactly one
        // pointer is down.
        LatLng latLng = aMap.getProjection().fromScreenLocation(touchPoint);
        if (onClickLatLngListener != null && event.getPointerCount() == 1) {
            onClickLatLngListener.onPixelClick(latLng, lastPoint, touchPoint);
        }
        // The reported point becomes the base for the next move's delta.
        lastPoint = touchPoint;
        return true;
    }

    /**
     * true makes single-finger moves intercepted and reported instead of panning the map.
     */
    public void setDisableIntercept(boolean disableIntercept) {
        intercept = disableIntercept;
    }

    public void setOnClickLatLngListener(OnClickLatLngListener listener) {
        onClickLatLngListener = listener;
    }

    private OnClickLatLngListener onClickLatLngListener;

    public interface OnClickLatLngListener {
        /**
         * 地图一指点击
         *
         * @param latLng
         * @param lastPoint 上一次点击坐标
         * @param thisPoint 当前点击坐标
         */
        void onPixelClick(LatLng latLng, Point lastPoint, Point thisPoint);
    }
}
