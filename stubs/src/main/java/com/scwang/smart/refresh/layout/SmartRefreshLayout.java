// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.layout.SmartRefreshLayout): a layout holding an optional
// RefreshHeader child and a content child. Pulling the content down past the header height (when the content is at
// its top) refreshes; pulling up at its bottom loads more. The header is told of every move and state change.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;

    protected RefreshHeader refreshHeader;
    protected View refreshContent;
    protected OnRefreshListener refreshListener;
    protected OnLoadMoreListener loadMoreListener;
    protected RefreshState state = RefreshState.None;
    protected int headerHeight = SmartUtil.dp2px(100);
    protected int footerHeight = SmartUtil.dp2px(60);
    protected int spinner;
    protected boolean enableRefresh = true;
    protected boolean enableLoadMore;
    protected boolean disableContentWhenRefresh;
    protected boolean disableContentWhenLoading;
    private final int touchSlop;
    private float downY;
    private boolean dragging;

    private final RefreshKernel kernel = () -> SmartRefreshLayout.this;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipToPadding(false);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RefreshHeader) {
            if (refreshHeader == null) {
                refreshHeader = (RefreshHeader) child;
            }
        } else if (refreshContent == null) {
            refreshContent = child;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (refreshHeader != null) {
            refreshHeader.onInitialized(kernel, headerHeight, (int) (headerHeight * MAX_DRAG_RATE));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxW = 0;
        int maxH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (refreshHeader != null && child == refreshHeader.getView()) {
                child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), LayoutParams.MATCH_PARENT),
                        MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                maxW = Math.max(maxW, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                maxH = Math.max(maxH, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        maxW += getPaddingLeft() + getPaddingRight();
        maxH += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(maxW, getSuggestedMinimumWidth()), widthMeasureSpec),
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? maxH : resolveSize(maxH, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (refreshHeader != null && child == refreshHeader.getView()) {
                int bottom = top + Math.max(spinner, 0);
                child.layout(left, bottom - child.getMeasuredHeight(), left + child.getMeasuredWidth(), bottom);
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int ct = top + lp.topMargin + spinner;
                child.layout(left + lp.leftMargin, ct, left + lp.leftMargin + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---- touch ----

    private boolean contentBlocked() {
        return (state == RefreshState.Refreshing && disableContentWhenRefresh)
                || (state == RefreshState.Loading && disableContentWhenLoading);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (contentBlocked()) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (state.isOpening()) {
                    break;
                }
                if (dy > touchSlop && enableRefresh && !canScroll(-1)) {
                    dragging = true;
                } else if (dy < -touchSlop && enableLoadMore && loadMoreListener != null && !canScroll(1)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    private boolean canScroll(int direction) {
        return refreshContent != null && refreshContent.canScrollVertically(direction);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentBlocked()) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state.isOpening()) {
                    return true;
                }
                moveSpinner((int) ((ev.getY() - downY) * DRAG_RATE), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                release();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void moveSpinner(int offset, boolean isDragging) {
        int max = (int) (headerHeight * MAX_DRAG_RATE);
        if (offset > 0 && !enableRefresh) {
            offset = 0;
        }
        if (offset < 0 && (!enableLoadMore || loadMoreListener == null)) {
            offset = 0;
        }
        spinner = Math.max(-footerHeight * 2, Math.min(offset, max));
        if (isDragging && !state.isOpening()) {
            if (spinner >= headerHeight) {
                setState(RefreshState.ReleaseToRefresh);
            } else if (spinner > 0) {
                setState(RefreshState.PullDownToRefresh);
            } else if (spinner <= -footerHeight) {
                setState(RefreshState.ReleaseToLoad);
            } else if (spinner < 0) {
                setState(RefreshState.PullUpToLoad);
            }
        }
        if (refreshHeader != null && spinner >= 0) {
            refreshHeader.onMoving(isDragging, headerHeight == 0 ? 0 : spinner * 1f / headerHeight, spinner, headerHeight, max);
        }
        requestLayout();
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            if (refreshHeader != null) {
                refreshHeader.onReleased(this, headerHeight, (int) (headerHeight * MAX_DRAG_RATE));
            }
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            startLoad();
        } else if (!state.isOpening()) {
            setState(spinner > 0 ? RefreshState.PullDownCanceled : spinner < 0 ? RefreshState.PullUpCanceled : state);
            moveSpinner(0, false);
            setState(RefreshState.None);
        }
    }

    private void startRefresh() {
        moveSpinner(headerHeight, false);
        setState(RefreshState.Refreshing);
        if (refreshHeader != null) {
            refreshHeader.onStartAnimator(this, headerHeight, (int) (headerHeight * MAX_DRAG_RATE));
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoad() {
        moveSpinner(-footerHeight, false);
        setState(RefreshState.Loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    protected void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        if (refreshHeader != null) {
            refreshHeader.onStateChanged(this, old, newState);
        }
    }

    // ---- RefreshLayout ----

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        this.enableLoadMore = enableLoadMore || listener != null;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setHeaderHeight(float dp) {
        headerHeight = SmartUtil.dp2px(dp);
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setFooterHeight(float dp) {
        footerHeight = SmartUtil.dp2px(dp);
        return this;
    }

    @Override
    public RefreshLayout setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
        return this;
    }

    @Override
    public RefreshLayout setDisableContentWhenLoading(boolean disable) {
        disableContentWhenLoading = disable;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finish(0, success, true);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finish(delayed, true, true);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finish(0, success, false);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finish(delayed, true, false);
    }

    private RefreshLayout finish(int delayed, boolean success, boolean refresh) {
        postDelayed(() -> {
            if (refresh && state == RefreshState.Refreshing) {
                setState(RefreshState.RefreshFinish);
                int wait = refreshHeader != null ? refreshHeader.onFinish(this, success) : 0;
                postDelayed(() -> {
                    moveSpinner(0, false);
                    setState(RefreshState.None);
                }, Math.max(wait, 0));
            } else if (!refresh && state == RefreshState.Loading) {
                setState(RefreshState.LoadFinish);
                moveSpinner(0, false);
                setState(RefreshState.None);
            }
        }, Math.max(delayed, 0));
        return this;
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    @Override
    public boolean autoRefresh(int delayed) {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        postDelayed(() -> {
            if (state == RefreshState.None) {
                setState(RefreshState.PullDownToRefresh);
                setState(RefreshState.ReleaseToRefresh);
                startRefresh();
            }
        }, Math.max(delayed, 0));
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (state != RefreshState.None || loadMoreListener == null) {
            return false;
        }
        post(this::startLoad);
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return state == RefreshState.Loading;
    }

    @Override
    public RefreshState getState() {
        return state;
    }
}
