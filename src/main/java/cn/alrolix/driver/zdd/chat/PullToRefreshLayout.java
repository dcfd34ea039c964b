package cn.alrolix.driver.zdd.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.alrolix.wyc.driver.databinding.PullToRefreshHeaderLayoutBinding;

/**
 * 聊天列表的上下拉容器：内容（第一个子 View，如 RecyclerView）已在顶部时下拉超过阈值触发
 * onPullDownToRefresh 并显示加载头；已在底部时上拉超过阈值触发 onPullUpToRefresh。
 * 刷新结束后由调用方 setRefreshing(false) 收起加载头。
 */
public class PullToRefreshLayout extends LinearLayout {

    private final FrameLayout header;
    private final int headerHeight;
    private final int touchSlop;
    private OnRefreshListener onRefreshListener;
    private boolean refreshing;
    private float downY;
    private int pullState;//0 无，1 下拉，-1 上拉

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerHeight = (int) (50 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new FrameLayout(context);
        PullToRefreshHeaderLayoutBinding.inflate(LayoutInflater.from(context), header);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        setHeaderHeight(refreshing ? headerHeight : 0);
    }

    private View getContent() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private void setHeaderHeight(int height) {
        LayoutParams params = (LayoutParams) header.getLayoutParams();
        params.height = Math.max(0, height);
        header.setLayoutParams(params);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (content == null || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullState = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && !content.canScrollVertically(-1)) {
                    pullState = 1;
                    return true;
                }
                if (dy < -touchSlop && !content.canScrollVertically(1)) {
                    pullState = -1;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pullState == 1) {
                    // 阻尼：头部高度为手指移动距离的一半
                    setHeaderHeight((int) (dy / 2));
                }
                return pullState != 0;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int state = pullState;
                pullState = 0;
                boolean cancel = event.getActionMasked() == MotionEvent.ACTION_CANCEL;
                if (state == 1) {
                    if (!cancel && dy / 2 >= headerHeight) {
                        setRefreshing(true);
                        if (onRefreshListener != null) {
                            onRefreshListener.onPullDownToRefresh();
                        }
                    } else {
                        setRefreshing(false);
                    }
                } else if (state == -1 && !cancel && -dy >= headerHeight && onRefreshListener != null) {
                    onRefreshListener.onPullUpToRefresh();
                }
                return state != 0;
            default:
                return false;
        }
    }

    /**
     * 上下拉回调
     */
    public interface OnRefreshListener {
        void onPullDownToRefresh();

        void onPullUpToRefresh();
    }
}
