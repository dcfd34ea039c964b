/*
 * A ListView that measures with a very large AT_MOST height and filters touch dispatch by action.
 * Down, up and other events still reach the list, so item taps keep working.
 */
package cn.alrolix.driver.intercity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/*
嵌套在ScrollView中的ListView：高度完全展开，并丢弃滑动(MOVE)事件
 */
public class ListViewInScrollView extends ListView {
    public ListViewInScrollView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

    public ListViewInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewInScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is capped at MAX_VALUE >> 2 so it fits in the 30 bits a spec leaves for size
        // after its two mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Returning false reports the move as unhandled, and neither the list nor its
                // children ever see it.
                return false;
            default:
                return super.dispatchTouchEvent(ev);
        }
    }
}
